/*
 * Adds a port stats record type string to the base localized component metadata wrapper, and folds
 * that string into equality, hashing and ordering. The two constructors differ only in whether a
 * metric sub path is passed to the superclass. Both constructors assign the record type after the
 * super call. The record type can also be replaced later through the setter.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.port.LocalizedPortComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class LocalizedPortComponentMetadataWrapperV1 extends
		LocalizedComponentMetadataWrapperV1 implements
		LocalizedPortComponentMetadataV1 {

	private String portStatsRecordType;

	public LocalizedPortComponentMetadataWrapperV1(String localizedText,
			String metricName, String metricSubPath, String portStatsRecordType) {
		
		super(localizedText, metricName, metricSubPath);
		this.portStatsRecordType = portStatsRecordType;
		
	}

	public LocalizedPortComponentMetadataWrapperV1(String localizedText,
				String metricName, String portStatsRecordType) {
		
		super(localizedText, metricName);
		this.portStatsRecordType = portStatsRecordType;
		
	}
	
	@Override
	public String getPortStatsRecordType() {
		return portStatsRecordType;
	}

	@Override
	public void setPortStatsRecordType(String portStatsRecordType) {
		this.portStatsRecordType = portStatsRecordType;
	}

	@Override
	public int hashCode() {
		// Combines the superclass hash with the record type, so two wrappers that are equal under
		// equals also hash alike.
		return Objects.hash(super.hashCode(), portStatsRecordType);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) { return false; }
		if (obj == this) { return true; }
		// Exact class comparison: an instance of a subclass never equals this one, even with
		// identical fields.
		if (obj.getClass() != getClass()) {
			return false;
		}

		LocalizedPortComponentMetadataWrapperV1 that = (LocalizedPortComponentMetadataWrapperV1) obj;		
		// Superclass fields are compared first, then the record type; EqualsBuilder treats two
		// null record types as equal.
		return new EqualsBuilder().appendSuper(super.equals(obj))
					.append(portStatsRecordType, that.portStatsRecordType)
					.isEquals(); 	
	}

	@Override
	public int compareTo(LocalizedComponentMetadataWrapperV1 obj) {
		// Orders by hash value alone, e.g. hashes 7 and 12 give a negative result; two objects
		// with the same hash compare as 0.
		return Integer.compare(hashCode(), obj.hashCode());
	}

}
