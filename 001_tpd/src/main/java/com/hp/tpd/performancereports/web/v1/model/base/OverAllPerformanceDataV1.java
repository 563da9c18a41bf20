package com.hp.tpd.performancereports.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The Interface OverAllPerformanceDataV1.
 */
public interface OverAllPerformanceDataV1 extends OverAllSrStatStatusV1 {
    /**
     * Get the list of performance data.
     * 
     * @return List<SystemPerformanceDataV1>
     */
    @JsonProperty("data")
    List<SystemPerformanceDataV1> getData();

    /**
     * Set the list of performance data.
     * 
     * @param data
     *            List<SystemPerformanceDataV1>
     */
    @JsonProperty("data")
    void setData(List<SystemPerformanceDataV1> data);
}
