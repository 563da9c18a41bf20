package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the PortReportTemplateDataV1 and
 * LiveReportTemplateDataV1 as a base.
 * 
 */
public interface PortLiveReportTemplateDataV1 extends PortReportTemplateDataV1, LiveReportTemplateDataV1 {
    /**
     * Serialized as "livePortStatsRecordType", the same key the other port models use, so clients
     * read one field name across them.
     */
    @JsonProperty("livePortStatsRecordType")
    public String getPortStatsRecordType();

    @JsonProperty("livePortStatsRecordType")
    public void setPortStatsRecordType(String portStatsRecordType);
}
