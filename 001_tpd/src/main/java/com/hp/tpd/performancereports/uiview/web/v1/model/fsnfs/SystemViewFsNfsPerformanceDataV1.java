/*
 * Extends SystemFsNfsPerformanceDataV1 with a list of ChartMetaDataV1 entries under chartMetadata.
 * This is the element type held in the data list of OverAllViewFsNfsPerformanceDataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsnfs;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.SystemFsNfsPerformanceDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewFsNfsPerformanceDataV1 extends SystemFsNfsPerformanceDataV1 {

	@JsonProperty("chartMetadata")
	public List<ChartMetaDataV1> getChartMetadata();

	@JsonProperty("chartMetadata")
	public void setChartMetadata(List<ChartMetaDataV1> chartMetadata);

}
