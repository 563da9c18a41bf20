/*
 * Adds a list of SystemViewFsFpgPerformanceDataV1 entries, bound to the JSON key data, to the
 * fields of OverAllViewDataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllViewFsFpgPerformanceDataV1
        extends OverAllViewDataV1 {

    @JsonProperty("data")
    List<SystemViewFsFpgPerformanceDataV1> getData();

    @JsonProperty("data")
    void setData(List<SystemViewFsFpgPerformanceDataV1> data);

}
