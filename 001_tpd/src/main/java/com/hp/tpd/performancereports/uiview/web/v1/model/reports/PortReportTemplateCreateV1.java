/*
 * Adds port types and port selections to the base report request, each held as one String under
 * portTypes and ports.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PortReportTemplateCreateV1 extends ReportTemplateCreateV1 {

    @JsonProperty(value = "portTypes")
    String getPortTypes();

    @JsonProperty(value = "portTypes")
    void setPortTypes(final String selectedPortTypes);

    @JsonProperty(value = "ports")
    String getPorts();

    @JsonProperty(value = "ports")
    void setPorts(final String ports);

}
