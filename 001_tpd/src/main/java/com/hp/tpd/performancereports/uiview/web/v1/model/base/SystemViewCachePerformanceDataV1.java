/*
 * Extends SystemCachePerformanceDataV1 with a chartMetadata list of ChartMetaDataV1, so one JSON
 * object carries both the inherited cache performance data and the chart settings for it,
 * alongside BaseGet's properties.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancereports.web.v1.model.node.SystemCachePerformanceDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewCachePerformanceDataV1 extends SystemCachePerformanceDataV1, BaseGet {
	@JsonProperty("chartMetadata")
	List<ChartMetaDataV1> getChartMetadata();
	@JsonProperty("chartMetadata")
	void setChartMetadata( List<ChartMetaDataV1> chartMetaData );
}
