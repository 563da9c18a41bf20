/*
 * Wraps a list of ReportTemplateDataV1 entries under the JSON key reportsInfo, so several
 * templates fit in one BaseGet body.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ReportMultiInfoV1 extends BaseGet{

    @JsonProperty("reportsInfo")
    List<ReportTemplateDataV1> getReportsInfo();

    @JsonProperty("reportsInfo")
    void setReportsInfo(List<ReportTemplateDataV1> reportsInfo);
}
