package com.hp.tpd.performancereports.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The Interface OverAllHistogramDataV1.
 */
public interface OverAllHistogramDataV1 extends OverAllSrStatStatusV1 {
    /**
     * Get the list of histogram data.
     * 
     * @return List<SystemHistogramDataV1>
     */
    @JsonProperty("data")
    List<SystemHistogramDataV1> getData();

    /**
     * Set the list of histogram data.
     * 
     * @param data
     *            List<SystemHistogramDataV1>
     */
    @JsonProperty("data")
    void setData(List<SystemHistogramDataV1> data);
}
