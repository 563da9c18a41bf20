/*
 * Read-side view of a stored FS FPG template: fsFpgs is read through from the wrapped API object
 * instead of being held here.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.FsFpgReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs.FsReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDFsFpgReportTemplate;

public class FsFpgReportTemplateDataWrapperV1 extends FsReportTemplateDataWrapperV1 implements FsFpgReportTemplateDataV1 {
    @Override
    public String getFsFpgs() {
        // The wrapped API object must be a TPDFsFpgReportTemplate, or this cast throws
        // ClassCastException.
        return ((TPDFsFpgReportTemplate)super.getApiObject()).getFsFpgs();
    }

    @Override
    public void setFsFpgs(String fsFpgs) {
        // Read-only: the value comes from the underlying template object
    }
}
