package com.hp.tpd.performancereports.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The Interface SystemPerformanceDataV1.
 */
public interface SystemPerformanceDataV1 extends SystemDataV1 {
    /**
     * Get the list of performance data.
     * 
     * @return List<BasePerformanceDataV1>
     */
    @JsonProperty("performanceData")
    List<BasePerformanceDataV1> getPerformanceData();

    /**
     * Set the list of performance data.
     * 
     * @param performanceData
     *            List<BasePerformanceDataV1>
     */
    @JsonProperty("performanceData")
    void setPerformanceData(List<BasePerformanceDataV1> performanceData);
}
