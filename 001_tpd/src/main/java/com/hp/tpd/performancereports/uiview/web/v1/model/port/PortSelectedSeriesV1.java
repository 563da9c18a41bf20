package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the {@link SelectedSeriesV1} as a base.
 * 
 */
public interface PortSelectedSeriesV1 extends SelectedSeriesV1 {
    
    /**
     * Adds the live record type to a selected series, under the shared "livePortStatsRecordType"
     * key used by the port templates.
     */
    @JsonProperty("livePortStatsRecordType")
    public String getPortStatsRecordType();

    @JsonProperty("livePortStatsRecordType") 
    public void setPortStatsRecordType(String portStatsRecordType);

}
