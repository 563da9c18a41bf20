/*
 * Holds the VV filter values for a report template create request as plain fields on top of
 * ReportTemplateCreateWrapperV1. It extends equals and hashCode to cover all nine fields, so two
 * requests compare equal only when the base data and every VV field match.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.uiview.web.v1.model.vv.VVReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * This class represents data model for creating virtual volume report templates.
 *
 */

public class VVReportTemplateCreateDataWrapperV1 extends ReportTemplateCreateWrapperV1 implements
		VVReportTemplateCreateDataV1 {

	/**
	 * Each VV filter is kept as one unparsed string; nothing here splits or validates it.
	 */
	private String userCpg;
	private String snapCpg;
	private String vvSet;
	private String provType;
	private String vmNames;
	private String vvolSCs;
	private String vmHosts;
	private String vvolState;
	private String compression;



	@Override
	public String getUserCpg() {
		return this.userCpg;
	}

	@Override
	public void setUserCpg(final String userCpg) {
		this.userCpg = userCpg;
	}

	@Override
	public String getSnapCpg() {
		return this.snapCpg;
	}

	@Override
	public void setSnapCpg(final String snapCpg) {
		this.snapCpg = snapCpg;
	}

	@Override
	public String getVvSet() {
		return this.vvSet;
	}

	@Override
	public void setVvSet(final String vvSet) {
		this.vvSet = vvSet;
	}

	@Override
	public String getProvType() {
		return this.provType;
	}

	@Override
	public void setProvType(final String provType) {
		this.provType = provType;
	}

	@Override
	public String getVmNames() {
		return this.vmNames;
	}

	@Override
	public void setVmNames(final String vmNames) {
		this.vmNames = vmNames;
	}

	@Override
	public String getVmHosts() {
		return this.vmHosts;
	}

	@Override
	public void setVmHosts(final String vmHosts) {
		this.vmHosts = vmHosts;
	}

	/**
	 * The singular VvolSC accessors read and write the plural vvolSCs field.
	 */
	@Override
	public String getVvolSC() {
		return this.vvolSCs;
	}

	@Override
	public void setVvolSC(final String vvolSC) {
		this.vvolSCs = vvolSC;
	}

	@Override
	public String getVvolState() {
		return this.vvolState;
	}

	@Override
	public void setVvolState(final String vvolState) {
		this.vvolState = vvolState;
	}

	@Override
	public String getCompression() {
		return this.compression;
	}

	@Override
	public void setCompression(final String compression) {
		this.compression = compression;
	}

	/**
	 * Uses the same nine fields as equals, so equal objects hash alike; null fields hash as 0
	 * inside Objects.hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), this.userCpg, this.snapCpg, this.provType, this.vvSet, this.vmNames, this.vmHosts, this.vvolSCs,
				this.vvolState, this.compression);
	}

	@Override
    public boolean equals(final Object obj) {
        // Without this null test the getClass call below would throw on null.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Exact class comparison means a subclass instance never equals an instance of this class,
        // which keeps equals symmetric.
        if (obj.getClass() != getClass()) {
            return false;
        }
        final VVReportTemplateCreateDataWrapperV1 rhs = (VVReportTemplateCreateDataWrapperV1) obj;
        // Field order differs from hashCode, but the set of fields is identical; appendSuper folds
        // in the base class comparison first.
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(this.snapCpg, rhs.snapCpg)
                .append(this.userCpg, rhs.userCpg).append(this.vvSet, rhs.vvSet)
                .append(this.provType, rhs.provType).append(this.vmNames, rhs.vmNames)
                .append(this.vmHosts, rhs.vmHosts).append(this.vvolSCs, rhs.vvolSCs)
                .append(this.vvolState, rhs.vvolState).append(this.compression, rhs.compression).isEquals();
    }
}
