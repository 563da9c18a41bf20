/*
 * Exposes fsNodes by reading it on each call from the wrapped API object rather than keeping its
 * own copy.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem;

import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.FsMemReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;

public class FsMemReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1
        implements FsMemReportTemplateDataV1 {
    @Override
    public String getFsNodes() {
        // The API object must be a TPDFsReportTemplate or this cast throws ClassCastException.
        return ((TPDFsReportTemplate) super.getApiObject()).getFsNodes();
    }

    @Override
    public void setFsNodes(String fsNodes) {
    }

}
