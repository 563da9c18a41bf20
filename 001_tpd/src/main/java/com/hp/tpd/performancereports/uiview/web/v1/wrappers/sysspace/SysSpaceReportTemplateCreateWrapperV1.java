/*
 * Mutable holder for the disk-type string that a system-space report template is created with,
 * added to the fields the parent create wrapper carries; the value is stored exactly as given,
 * null included.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.sysspace;

import com.hp.tpd.performancereports.uiview.web.v1.model.sysspace.SysSpaceReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

public class SysSpaceReportTemplateCreateWrapperV1 extends ReportTemplateCreateWrapperV1 implements
		SysSpaceReportTemplateCreateV1 {

	private String diskTypes;

	@Override
	public String getDiskTypes() {
		return diskTypes;
	}

	@Override
	public void setDiskTypes(String diskTypes) {
		this.diskTypes = diskTypes;
	}
}
