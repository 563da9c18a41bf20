/*
 * Fills the view envelope's "data" key with a list of system real-time performance entries.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllViewRealTimeDataV1 extends
        OverAllViewDataV1 {

    @JsonProperty("data")
    public List<SystemViewRealTimePerformanceDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemViewRealTimePerformanceDataV1> data);

}
