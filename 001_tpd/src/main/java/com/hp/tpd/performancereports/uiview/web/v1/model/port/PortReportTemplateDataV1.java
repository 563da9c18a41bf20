package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. uses the {@link ReportTemplateDataV1} as a base.
 * 
 */
public interface PortReportTemplateDataV1 extends ReportTemplateDataV1 {

    /**
     * Port types are carried as one String, not a list, under the same key as the create model.
     */
    @JsonProperty("portTypes")
    public String getPortTypes();

    @JsonProperty("portTypes")
    public void setPortTypes(String portTypes);

    /**
     * Ports likewise travel as one String.
     */
    @JsonProperty("ports")
    public String getPorts();

    @JsonProperty("ports")
    public void setPorts(String ports);
}
