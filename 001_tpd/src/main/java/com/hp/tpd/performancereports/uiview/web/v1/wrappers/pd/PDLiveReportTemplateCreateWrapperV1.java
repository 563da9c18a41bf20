/*
 * Carries the physical disk filters for creating a live report template: disk speeds, disk types
 * and disk IDs, each held as one string. These sit on top of the inherited live template fields.
 * The three strings feed equals and hashCode after the parent's result; capacity is fixed and
 * takes no part.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.google.common.base.Objects;
import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PDLiveReportTemplateCreateWrapperV1 extends
		LiveReportTemplateCreateWrapperV1 implements
		PDReportTemplateCreateDataV1, LiveReportTemplateCreateV1 {

	private String diskSpeeds;

	private String diskTypes;

	/**
	 * Exposed as getDiskIds/setDiskIds, while equals and hashCode refer to it by this field name.
	 */
	private String pdIds;

	public String getDiskSpeeds() {
		return diskSpeeds;
	}

	public void setDiskSpeeds(String diskSpeeds) {
		this.diskSpeeds = diskSpeeds;
	}

	public String getDiskTypes() {
		return diskTypes;
	}

	public void setDiskTypes(String diskTypes) {
		this.diskTypes = diskTypes;
	}

	public String getDiskIds() {
		return pdIds;
	}

	public void setDiskIds(String diskIds) {
		this.pdIds = diskIds;
	}

	// Always null and cannot be set.
	public Boolean getCapacity() {
		return null;
	}

	public void setCapacity(Boolean capacity) {
		// Always null and cannot be set.
	}

	@Override
	public int hashCode() {
		// Uses Guava's Objects.hashCode over the parent's hash and the three filter strings; any
		// of the strings may be null.
		return Objects.hashCode(super.hashCode(), diskSpeeds, diskTypes, pdIds);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (o == this) {
			return true;
		} else if (o.getClass() != this.getClass()) {
			return false;
		} else {
			final PDLiveReportTemplateCreateWrapperV1 rhs = (PDLiveReportTemplateCreateWrapperV1) o;

			return new EqualsBuilder().appendSuper(super.equals(rhs))
					.append(diskSpeeds, rhs.diskSpeeds)
					.append(diskTypes, rhs.diskTypes)
					.append(pdIds, rhs.pdIds).isEquals();
		}
	}

}
