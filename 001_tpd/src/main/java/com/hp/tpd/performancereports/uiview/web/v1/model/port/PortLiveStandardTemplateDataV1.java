package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveStandardTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. uses the {@link LiveStandardTemplateDataV1} as a
 * base.
 * 
 */
public interface PortLiveStandardTemplateDataV1 extends LiveStandardTemplateDataV1 {
    
    /**
     * The Java name says "selected", but the JSON key is the plain "livePortStatsRecordType".
     * Renaming the method leaves the wire format unchanged.
     */
    @JsonProperty("livePortStatsRecordType")
    public String getSelectedPortStatsRecordType();
    
    @JsonProperty("livePortStatsRecordType")
    public void setSelectedPortStatsRecordType(String selectedPortStatsRecordType);
}
