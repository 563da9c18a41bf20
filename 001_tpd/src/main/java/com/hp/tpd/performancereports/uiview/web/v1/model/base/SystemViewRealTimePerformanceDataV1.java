/*
 * Extends SystemDataV1 with performance data grouped by component and a list of chart metadata for
 * rendering it.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewRealTimePerformanceDataV1 extends SystemDataV1 {
	/**
	 * Map keys are PerformanceComponentSubComponent values, which Jackson must turn into JSON
	 * field names; each value list may hold any BaseDataV1 subtype, and the wildcard alone does
	 * not tell Jackson which subtype to build when reading.
	 */
	@JsonProperty("performanceData")
	Map<PerformanceComponentSubComponent, List<? extends BaseDataV1>> getComponentPerformanceData();
	@JsonProperty("performanceData")
	void setComponentPerformanceData( Map<PerformanceComponentSubComponent, List<? extends BaseDataV1>> systemPerfData );
	
	@JsonProperty("chartMetadata")
	List<ChartMetaDataV1> getChartMetadata();
	
	@JsonProperty("chartMetadata")
	void setChartMetadata( List<ChartMetaDataV1> chartMetaData );
}
