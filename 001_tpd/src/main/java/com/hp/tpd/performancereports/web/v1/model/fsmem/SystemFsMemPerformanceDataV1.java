/*
 * Middle level of the memory report. It extends SystemDataV1 with a performanceData list, so the
 * JSON nests as data[].performanceData[].usage_pct.
 */
package com.hp.tpd.performancereports.web.v1.model.fsmem;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface 
SystemFsMemPerformanceDataV1 extends SystemDataV1 {
    
    @JsonProperty("performanceData")					
    List<FsMemPerformanceDataV1> getPerformanceData();
    
    @JsonProperty("performanceData")
    void setPerformanceData(List<FsMemPerformanceDataV1> performanceData);
}
