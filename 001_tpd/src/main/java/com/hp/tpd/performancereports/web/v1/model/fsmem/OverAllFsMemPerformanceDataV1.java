/*
 * Top level of the memory report. It adds a data list to the OverAllSrStatStatusV1 members, with
 * one SystemFsMemPerformanceDataV1 in the list for each system.
 */
package com.hp.tpd.performancereports.web.v1.model.fsmem;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllFsMemPerformanceDataV1 extends
OverAllSrStatStatusV1 {
    
    @JsonProperty("data")					
    List<SystemFsMemPerformanceDataV1> getData();
    
    @JsonProperty("data")
    void setData(List<SystemFsMemPerformanceDataV1> performanceData);
}
