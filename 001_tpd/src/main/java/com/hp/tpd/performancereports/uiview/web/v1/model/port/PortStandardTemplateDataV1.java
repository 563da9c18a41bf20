/*
 * Adds port types and ports, each held as a single string, to the standard template data for JSON
 * exchange.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the {@link StandardTemplateDataV1} as a base.
 * 
 */
public interface PortStandardTemplateDataV1 extends StandardTemplateDataV1 {

    /**
     * Each getter and its setter name one key, so a value written out reads back into the same
     * property.
     */
    @JsonProperty("portTypes")
    public String getPortTypes();

    @JsonProperty("portTypes")
    public void setPortTypes(String portTypes);

    @JsonProperty("ports")
    public String getPorts();

    @JsonProperty("ports")
    public void setPorts(String ports);
}
