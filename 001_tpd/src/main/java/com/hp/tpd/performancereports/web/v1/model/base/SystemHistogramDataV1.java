package com.hp.tpd.performancereports.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The Interface SystemHistogramDataV1.
 */
public interface SystemHistogramDataV1 extends SystemDataV1 {

    /**
     * Get the list of histogram data.
     * 
     * @return List<BaseHistogramDataV1>
     */
    @JsonProperty("histogramData")
    List<BaseHistogramDataV1> getHistogramData();

    /**
     * Set the list of histogram data.
     * 
     * @param histogramData
     *            List<BaseHistogramDataV1>
     */
    @JsonProperty("histogramData")
    void setHistogramData(List<BaseHistogramDataV1> histogramData);
}
