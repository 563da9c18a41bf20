/*
 * Adds a list of strings to a chart series; the Java accessors are named getMapData and
 * setMapData, but the JSON key is mapDataList.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartSeriesV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RegionIODensityChartSeriesV1 extends ChartSeriesV1 {

	@JsonProperty("mapDataList")
	public List<String> getMapData();

	@JsonProperty("mapDataList")
	public void setMapData(List<String> mapDataList);
}
