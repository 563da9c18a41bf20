/*
 * Adds Ethernet device names to the file-system template data, reading them on each call from the
 * wrapped API object, which must be a TPDFsNetReportTemplate.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsnet;

import com.hp.tpd.performancereports.uiview.web.v1.model.fsnet.FsNetReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs.FsReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDFsNetReportTemplate;

public class FsNetReportTemplateDataWrapperV1 extends FsReportTemplateDataWrapperV1
        implements FsNetReportTemplateDataV1 {

    @Override
    public String getFsEthDevNames() {
        // The UI property fsEthDevNames is served by the template's getDevNames; any other API
        // object type makes this cast fail.
        return ((TPDFsNetReportTemplate) super.getApiObject()).getDevNames();
    }

    @Override
    public void setFsEthDevNames(String fsEthDevNames) {
    }

}
