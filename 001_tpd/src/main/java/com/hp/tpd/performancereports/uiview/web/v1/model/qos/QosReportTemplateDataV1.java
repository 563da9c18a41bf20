package com.hp.tpd.performancereports.uiview.web.v1.model.qos;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the {@link ReportTemplateDataV1} as a base.
 * 
 */
public interface QosReportTemplateDataV1 extends ReportTemplateDataV1 {

    /**
     * Rules are one String, keyed "rules" like the QoS create model, so both map the same field.
     */
    @JsonProperty("rules")
    public String getRules();

    @JsonProperty("rules")
    public void setRules(String rules);
}
