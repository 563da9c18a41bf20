/*
 * Middle level of the fsnet report. It extends SystemDataV1 with a performanceData list, which
 * nests as data[].performanceData[].rxBytes in JSON.
 */
package com.hp.tpd.performancereports.web.v1.model.fsnet;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface 
SystemFsNetPerformanceDataV1 extends SystemDataV1 {
    
    @JsonProperty("performanceData")					
    List<FsNetPerformanceDataV1> getPerformanceData();
    
    @JsonProperty("performanceData")
    void setPerformanceData(List<FsNetPerformanceDataV1> performanceData);
}
