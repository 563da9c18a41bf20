/*
 * Adds a chartMetadata list and a primary-system flag to what SystemPerformanceDataV1 and BaseGet
 * already carry.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewPerformanceDataV1 extends SystemPerformanceDataV1, BaseGet {
	
	@JsonProperty("chartMetadata")
	List<ChartMetaDataV1> getChartMetadata();	
	
	@JsonProperty("chartMetadata")
	void setChartMetadata( List<ChartMetaDataV1> chartMetaData );

	/**
	 * The getter isThisPrimarySystem and the setter setPrimarySystem imply different Java property
	 * names; the shared primarySystem annotation is what joins them into one primitive boolean
	 * JSON property.
	 */
	@JsonProperty("primarySystem")
	public boolean isThisPrimarySystem();

	@JsonProperty("primarySystem")
	public void setPrimarySystem(boolean b);
}
