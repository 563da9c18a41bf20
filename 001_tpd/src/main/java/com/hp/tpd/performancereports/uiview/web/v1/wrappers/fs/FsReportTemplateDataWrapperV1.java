/*
 * Reads the file services node selection of a stored report template from the wrapped API object.
 * The setter discards its argument.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs;

import com.hp.tpd.performancereports.uiview.web.v1.model.fs.FsReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;

public class FsReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1
		implements FsReportTemplateDataV1 {
	@Override
	public String getFsNodes() {
		// The wrapped object must be a TPDFsReportTemplate; any other type makes this cast throw
		// ClassCastException.
		return ((TPDFsReportTemplate)super.getApiObject()).getFsNodes();
	}

	@Override
	public void setFsNodes(String fsNodes) {
		// Read-only: the value is taken from the underlying template.
	}

 
}
