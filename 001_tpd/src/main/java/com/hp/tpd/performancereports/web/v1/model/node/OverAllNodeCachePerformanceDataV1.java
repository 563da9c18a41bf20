/*
 * Wraps a list of SystemCachePerformanceDataV1 under the JSON key data, adding it to whatever
 * status fields OverAllSrStatStatusV1 declares.
 */
package com.hp.tpd.performancereports.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllNodeCachePerformanceDataV1 extends OverAllSrStatStatusV1 {
    @JsonProperty("data")
    List<SystemCachePerformanceDataV1> getData();

    @JsonProperty("data")
    void setData(List<SystemCachePerformanceDataV1> data);
}
