package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the {@link LocalizedComponentMetadataV1} as a
 * base.
 * 
 */
public interface LocalizedPortComponentMetadataV1 extends LocalizedComponentMetadataV1 {

    /**
     * The JSON key has a "live" prefix that the Java name lacks. Getter and setter must keep the
     * same key so the value round-trips.
     */
    @JsonProperty("livePortStatsRecordType")
    public String getPortStatsRecordType();
    
    @JsonProperty("livePortStatsRecordType")
    public void setPortStatsRecordType(String portStatsRecordType);
    
}
