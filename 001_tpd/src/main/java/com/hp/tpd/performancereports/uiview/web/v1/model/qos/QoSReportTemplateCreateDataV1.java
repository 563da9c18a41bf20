package com.hp.tpd.performancereports.uiview.web.v1.model.qos;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the {@link ReportTemplateCreateV1} as a base.
 * 
 */
public interface QoSReportTemplateCreateDataV1 extends ReportTemplateCreateV1 {

    /**
     * Rules travel as a single String under "rules", the same key QosReportTemplateDataV1 uses.
     */
    @JsonProperty("rules")
    public String getRules();

    @JsonProperty("rules")
    public void setRules(String rules);
}
