/*
 * Extends SystemFsNetPerformanceDataV1 with a list of ChartMetaDataV1 entries under chartMetadata.
 * This is the element type held in the data list of OverAllViewFsNetPerformanceDataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsnet;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.SystemFsNetPerformanceDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewFsNetPerformanceDataV1 extends
		SystemFsNetPerformanceDataV1 {

	@JsonProperty("chartMetadata")
	public List<ChartMetaDataV1> getChartMetadata();

	@JsonProperty("chartMetadata")
	public void setChartMetadata(List<ChartMetaDataV1> chartMetadata);

}
