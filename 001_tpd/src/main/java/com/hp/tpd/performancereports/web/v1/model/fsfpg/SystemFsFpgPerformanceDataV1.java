package com.hp.tpd.performancereports.web.v1.model.fsfpg;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemFsFpgPerformanceDataV1 extends SystemDataV1 {

	/**
	 * @return Returns the performance data collection for each file storage pool on a platform
	 */
	@JsonProperty("performanceData")
	List<FsFpgPerformanceDataV1> getPerformanceData();

	/**
	 * Uses the same performanceData key as the getter so the list deserializes into the same
	 * property.
	 */
	@JsonProperty("performanceData")
	void setPerformanceData(List<FsFpgPerformanceDataV1> performanceData);

}
