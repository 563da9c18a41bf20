/*
 * Middle level of the fssmb report. It extends SystemDataV1 with a performanceData list of
 * FsSmbPerformanceDataV1, nested as data[].performanceData[].
 */
package com.hp.tpd.performancereports.web.v1.model.fssmb;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface 
SystemFsSmbPerformanceDataV1 extends SystemDataV1{
	@JsonProperty("performanceData")					
	List<FsSmbPerformanceDataV1> getPerformanceData();

	@JsonProperty("performanceData")
	void setPerformanceData(List<FsSmbPerformanceDataV1> performanceData);
}
