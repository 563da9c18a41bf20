/*
 * Adds an fpgs string to the file service report template create contract. The accessors carry an
 * Fs prefix, but the JSON key is plain fpgs.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.FsReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsFpgReportTemplateCreateV1
        extends FsReportTemplateCreateV1 {

    @JsonProperty("fpgs")
    String getFsFpgs();

    @JsonProperty("fpgs")
    void setFsFpgs(String fsFpgs);
}
