/*
 * Overall-view payload that adds, to the OverAllViewDataV1 fields, a data list of
 * SystemViewNodePerformanceDataV1 entries.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Overall view data
 *
 */
public interface OverAllViewNodePerformanceDataV1 extends OverAllViewDataV1 {

    /**
     * Getter and setter share the data key, so input and output agree.
     */
    @JsonProperty("data")
    public List<SystemViewNodePerformanceDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemViewNodePerformanceDataV1> data);

}
