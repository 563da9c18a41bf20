/*
 * Adds a list of SystemViewFsCpuPerformanceDataV1 entries, bound to the JSON key data, to the
 * fields of OverAllViewDataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fscpu;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllViewFsCpuPerformanceDataV1
        extends OverAllViewDataV1 {

    @JsonProperty("data")
    List<SystemViewFsCpuPerformanceDataV1> getData();

    @JsonProperty("data")
    void setData(List<SystemViewFsCpuPerformanceDataV1> data);

}
