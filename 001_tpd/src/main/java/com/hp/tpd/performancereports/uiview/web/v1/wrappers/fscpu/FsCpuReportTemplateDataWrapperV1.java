/*
 * Reads the CPU selection of a stored file services CPU report template from the wrapped API
 * object. The setter discards its argument, and the node selection is inherited from
 * FsReportTemplateDataWrapperV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fscpu;

import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.FsCpuReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs.FsReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDFsCpuReportTemplate;

public class FsCpuReportTemplateDataWrapperV1 extends FsReportTemplateDataWrapperV1
		implements FsCpuReportTemplateDataV1 {

	@Override
	public String getFsCpus() {
		// The wrapped object must be a TPDFsCpuReportTemplate, or this cast throws
		// ClassCastException.
		return ((TPDFsCpuReportTemplate)super.getApiObject()).getFsCpus();
	}

	@Override
	public void setFsCpus(String fsCpus) {
		// Read-only: the value is taken from the underlying template.
	}

}
