/*
 * Adds the selected port stats record type to the live generic metadata wrapper, with a setter
 * that stores the value. It also folds that value into equals, hashCode and compareTo. Equality
 * requires the exact same class, and the superclass state must also be equal. Ordering compares
 * hash values only.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortPerformanceLiveGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.PerformanceLiveGenericMetadataWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortPerformanceLiveGenericMetadataWrapperV1 extends PerformanceLiveGenericMetadataWrapperV1 implements
		PortPerformanceLiveGenericMetadataV1 {
	
	private String selectedPortStatsRecordType;
	
	@Override
	public String getSelectedPortStatsRecordType() {
		return selectedPortStatsRecordType;
	}

	@Override
	public void setSelectedPortStatsRecordType(String selectedPortStatsRecordType) {
		this.selectedPortStatsRecordType = selectedPortStatsRecordType;		
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) { return false; }
		if (obj == this) { return true; }
		// A subclass instance never equals this one, even with identical fields.
		if (obj.getClass() != getClass()) {
			return false;
		}

		PortPerformanceLiveGenericMetadataWrapperV1 rhs = (PortPerformanceLiveGenericMetadataWrapperV1) obj;
		
		return new EqualsBuilder().appendSuper(super.equals(obj)).append(selectedPortStatsRecordType, rhs.selectedPortStatsRecordType).isEquals();
	}

	@Override
	public int hashCode() {
		// Kept in step with equals: the superclass hash plus the record type.
		return Objects.hash(super.hashCode(), selectedPortStatsRecordType);
	}

	@Override
	public int compareTo(GenericMetadataWrapperV1 obj) {
		// The argument is cast to this class first, so passing another GenericMetadataWrapperV1
		// subtype throws ClassCastException. When the cast succeeds, the result depends only on
		// the two hash values.
		return Integer.compare(hashCode(), ((PortPerformanceLiveGenericMetadataWrapperV1)obj).hashCode());
	}
}
