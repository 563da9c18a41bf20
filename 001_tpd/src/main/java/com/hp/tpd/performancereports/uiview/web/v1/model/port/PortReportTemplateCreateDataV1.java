package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the ReportTemplateCreateV1 as a base.
 * 
 */
public interface PortReportTemplateCreateDataV1 extends ReportTemplateCreateV1 {

    /**
     * The Java name is singular but the JSON key is plural "portTypes". The value is still one
     * String.
     */
    @JsonProperty("portTypes")
    public String getPortType();

    @JsonProperty("portTypes")
    public void setPortType(String portType);
}
