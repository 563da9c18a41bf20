/*
 * Adds a selected port stats record type, held as one string, to the live performance metadata.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.PerformanceLiveGenericMetadataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the {@link PerformanceLiveGenericMetadataV1} as a base.
 * 
 */
public interface PortPerformanceLiveGenericMetadataV1 extends PerformanceLiveGenericMetadataV1 {
    
    /**
     * The getter and setter both bind to livePortStatsRecordType, so that key reads and writes one
     * property.
     */
    @JsonProperty("livePortStatsRecordType")
    public String getSelectedPortStatsRecordType();
    @JsonProperty("livePortStatsRecordType")
    public void setSelectedPortStatsRecordType(String selectedPortStatsRecordType);  
}
