/*
 * Adds an fpgs string to FsReportTemplateDataV1, on top of the inherited fsNodes string. The key
 * is plain fpgs.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.fs.FsReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsFpgReportTemplateDataV1
        extends FsReportTemplateDataV1 {

    @JsonProperty("fpgs")
    String getFsFpgs();

    @JsonProperty("fpgs")
    void setFsFpgs(String fsFpgs);
}
