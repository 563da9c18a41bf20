/*
 * Identifies a report by three Strings, component, subComponent and reportCategory, each a getter
 * and setter bound to the JSON key of the same name; beyond BaseGet it adds nothing else.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ReportDetailsV1 extends BaseGet {

    @JsonProperty("component")
    String getComponent();

    @JsonProperty("component")
    void setComponent(String component);

    @JsonProperty("subComponent")
    String getSubComponent();

    @JsonProperty("subComponent")
    void setSubComponent(String subComponent);

    @JsonProperty("reportCategory")
    String getReportCategory();

    @JsonProperty("reportCategory")
    void setReportCategory(String reportCategory);

}
