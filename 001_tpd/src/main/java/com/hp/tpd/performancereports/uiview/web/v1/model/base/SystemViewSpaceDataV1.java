/*
 * Adds chart metadata to SystemSpaceDataV1 and BaseGet, plus a flag marking whether this system is
 * the primary one.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewSpaceDataV1 extends SystemSpaceDataV1, BaseGet {
	@JsonProperty("chartMetadata")
	List<ChartMetaDataV1> getChartMetadata();	
	
	@JsonProperty("chartMetadata")
	void setChartMetadata( List<ChartMetaDataV1> chartMetaData );

	/**
	 * The differently named getter and setter share the primarySystem key, which makes them one
	 * boolean JSON property that is never null.
	 */
	@JsonProperty("primarySystem")
	public boolean isThisPrimarySystem();

	@JsonProperty("primarySystem")
	public void setPrimarySystem(boolean b);
}
