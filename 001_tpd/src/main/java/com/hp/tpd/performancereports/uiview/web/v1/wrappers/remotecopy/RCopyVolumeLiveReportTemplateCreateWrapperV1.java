/*
 * Request body for creating a live remote-copy volume report. It adds the statType, rcModes,
 * rcGroups, vvSets and rcTargets strings to the live report template fields. Each value is stored
 * as given and returned unchanged, with no parsing or validation.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCopyVolumeLiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;

public class RCopyVolumeLiveReportTemplateCreateWrapperV1 extends LiveReportTemplateCreateWrapperV1
		implements RCopyVolumeLiveReportTemplateCreateV1 {

	private String statType;
	private String rcModes;
	private String rcGroups;
	private String vvSets;
	private String rcTargets;

	@Override
	public String getStatType() {
		return statType;
	}

	@Override
	public void setStatType(final String statType) {
		this.statType = statType;
	}

	@Override
	public String getRCModes() {
		// The interface's getRCModes and setRCModes accessors read and write the lower-case
		// rcModes field.
		return rcModes;
	}

	@Override
	public void setRCModes(final String modes) {
		this.rcModes = modes;
	}

	@Override
	public String getRCGroups() {
		// Likewise, getRCGroups and setRCGroups are backed by the rcGroups field.
		return rcGroups;
	}

	@Override
	public void setRCGroups(final String groups) {
		this.rcGroups = groups;
	}

	@Override
	public String getVvSets() {
		return vvSets;
	}

	@Override
	public void setVvSets(final String vvSets) {
		this.vvSets = vvSets;
	}

    @Override
    public String getRcTargets() {
        return rcTargets;
    }

    @Override
    public void setRcTargets(String rcTargets) {
        this.rcTargets = rcTargets;
    }
}
