/*
 * Wraps a list of SystemNodePerformanceDataV1 under the JSON key data, on top of the
 * OverAllSrStatStatusV1 fields.
 */
package com.hp.tpd.performancereports.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllNodePerformanceDataV1 extends OverAllSrStatStatusV1 {
    @JsonProperty("data")
    List<SystemNodePerformanceDataV1> getData();

    @JsonProperty("data")
    void setData(List<SystemNodePerformanceDataV1> data);
}
