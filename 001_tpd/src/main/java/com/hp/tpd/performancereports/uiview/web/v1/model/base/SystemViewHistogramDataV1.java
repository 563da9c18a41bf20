/*
 * Adds a chartMetadata list to SystemHistogramDataV1 and BaseGet; its entries are typed
 * HistogramChartMetaDataV1 rather than the ChartMetaDataV1 that the other system views here use.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancereports.web.v1.model.base.SystemHistogramDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewHistogramDataV1 extends SystemHistogramDataV1, BaseGet {

	@JsonProperty("chartMetadata")
	List<HistogramChartMetaDataV1> getChartMetadata();
	@JsonProperty("chartMetadata")
	void setChartMetadata( List<HistogramChartMetaDataV1> chartMetaData );	
}
