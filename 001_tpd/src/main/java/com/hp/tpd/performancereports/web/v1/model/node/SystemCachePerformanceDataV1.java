/*
 * Attaches a list of BaseDataV1 entries, under the key performanceData, to the SystemDataV1
 * fields; any BaseDataV1, such as AdaptiveFlashCachePerformanceDataV1, fits the list.
 */
package com.hp.tpd.performancereports.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemCachePerformanceDataV1 extends SystemDataV1 {

    @JsonProperty("performanceData")
    List<BaseDataV1> getCachePerformanceData();

    @JsonProperty("performanceData")
    void setCachePerformanceData(List<BaseDataV1> performanceData);
}
