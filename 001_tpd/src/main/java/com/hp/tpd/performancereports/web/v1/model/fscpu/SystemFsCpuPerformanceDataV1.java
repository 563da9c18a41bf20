package com.hp.tpd.performancereports.web.v1.model.fscpu;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemFsCpuPerformanceDataV1 extends SystemDataV1 {

	/**
	 * @return Returns the performance data collection for each file system cpu
	 */

	@JsonProperty("performanceData")
	List<FsCpuPerformanceDataV1> getPerformanceData();

	/**
	 * Uses the same performanceData key as the getter so the list deserializes into the same
	 * property.
	 */
	@JsonProperty("performanceData")
	void setPerformanceData(List<FsCpuPerformanceDataV1> performanceData);

}
