/*
 * Adds a port stats record type to the selected series wrapper, with a setter that stores the
 * value. It also includes that value in equality, hashing and ordering. Two series that differ
 * only in record type are unequal. compareTo orders by hash value and accepts any
 * SelectedSeriesV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortSelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortSelectedSeriesWrapperV1 extends SelectedSeriesWrapperV1 implements PortSelectedSeriesV1 {

	private String portStatsRecordType;
	
	@Override
	public String getPortStatsRecordType() {
		return portStatsRecordType;
	}
	@Override
	public void setPortStatsRecordType(String portStatsRecordType) {
		this.portStatsRecordType = portStatsRecordType;		
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) { return false; }
		if (obj == this) { return true; }
		// Exact class match; a subclass instance with identical fields still returns false.
		if (obj.getClass() != getClass()) {
			return false;
		}


		PortSelectedSeriesWrapperV1 that = (PortSelectedSeriesWrapperV1) obj;		
		return new EqualsBuilder().appendSuper(super.equals(obj))
				.append(portStatsRecordType, that.portStatsRecordType)
				.isEquals();
	}
	
	@Override
	public int hashCode() {
		// Superclass hash combined with the record type, kept in step with equals.
		return Objects.hash(super.hashCode(), portStatsRecordType);
	}
	@Override
	public int compareTo(SelectedSeriesV1 obj) {
		// No cast is done, so any SelectedSeriesV1 can be compared; for example, hashes 3 and 3
		// give 0.
		return Integer.compare(hashCode(), obj.hashCode());
	}
}
