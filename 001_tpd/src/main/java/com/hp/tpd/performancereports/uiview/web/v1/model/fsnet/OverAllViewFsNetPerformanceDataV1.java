/*
 * Overall-view payload that adds, to the OverAllViewDataV1 fields, a data list of
 * SystemViewFsNetPerformanceDataV1 entries.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsnet;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Overall view data
 *
 */
public interface OverAllViewFsNetPerformanceDataV1 extends OverAllViewDataV1 {

    /**
     * Getter and setter share the data key, so output and input use one JSON name.
     */
    @JsonProperty("data")
    public List<SystemViewFsNetPerformanceDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemViewFsNetPerformanceDataV1> data);

}
