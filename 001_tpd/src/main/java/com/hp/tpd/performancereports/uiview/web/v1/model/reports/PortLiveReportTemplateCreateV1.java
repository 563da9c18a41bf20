/*
 * Joins the live and port report requests over their one shared base, and adds a port stats record
 * type under livePortStatsRecordType.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PortLiveReportTemplateCreateV1 extends LiveReportTemplateCreateV1,
        PortReportTemplateCreateV1 {

    @JsonProperty(value = "livePortStatsRecordType")
    public String getPortStatsRecordType();

    @JsonProperty(value = "livePortStatsRecordType")
    public void setPortStatsRecordType(final String portStatsRecordType);
}
