/*
 * Holds a list of ReportTemplateDataV1 entries under the JSON key reportDeleteInfo; its shape
 * matches ReportMultiInfoV1 except for the key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ReportMultipleDeleteInfoV1 extends BaseGet{

    @JsonProperty("reportDeleteInfo")
    List<ReportTemplateDataV1> getReportDeleteInfo();

    @JsonProperty("reportDeleteInfo")
    void setReportDeleteInfo(List<ReportTemplateDataV1> reportDeleteInfo);
}
