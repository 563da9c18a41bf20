/*
 * Middle level of the fsnfs report. It extends SystemDataV1 with a performanceData list of
 * FsNfsPerformanceDataV1 entries, nested under data[].performanceData[].
 */
package com.hp.tpd.performancereports.web.v1.model.fsnfs;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface 
SystemFsNfsPerformanceDataV1 extends SystemDataV1 {

	@JsonProperty("performanceData")					
	List<FsNfsPerformanceDataV1> getPerformanceData();

	@JsonProperty("performanceData")
	void setPerformanceData(List<FsNfsPerformanceDataV1> performanceData);
}
