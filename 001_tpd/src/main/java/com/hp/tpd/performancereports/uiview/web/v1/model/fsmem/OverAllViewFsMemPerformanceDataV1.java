/*
 * Adds a list of SystemViewFsMemPerformanceDataV1 entries, bound to the JSON key data, to the
 * fields of OverAllViewDataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsmem;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllViewFsMemPerformanceDataV1
        extends OverAllViewDataV1 {

    @JsonProperty("data")
    List<SystemViewFsMemPerformanceDataV1> getData();

    @JsonProperty("data")
    void setData(List<SystemViewFsMemPerformanceDataV1> data);

}
