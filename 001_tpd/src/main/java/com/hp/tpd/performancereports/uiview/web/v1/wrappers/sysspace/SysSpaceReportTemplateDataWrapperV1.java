/*
 * Read-only view of the disk types of an existing system-space template: the getter reads the
 * wrapped API object on every call, so it reflects that object's current value.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.sysspace;

import com.hp.tpd.performancereports.uiview.web.v1.model.sysspace.SysSpaceReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDSysSpaceReportTemplate;

public class SysSpaceReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements SysSpaceReportTemplateDataV1 {

	@Override
	public String getDiskTypes() {
		// The wrapped API object must be a TPDSysSpaceReportTemplate; any other type makes this
		// cast throw ClassCastException.
		return ((TPDSysSpaceReportTemplate)super.getApiObject()).getDiskTypes();
	}

	// Disk types come from the underlying template and cannot be changed here.
	@Override
	public void setDiskTypes(String diskTypes) {
	}

}
