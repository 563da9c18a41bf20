/*
 * Combines SystemNodePerformanceDataV1 and BaseGet, then adds chart metadata and a primarySystem
 * flag. It is the element type held in the data list of OverAllViewNodePerformanceDataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemNodePerformanceDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewNodePerformanceDataV1 extends
		SystemNodePerformanceDataV1, BaseGet {

	@JsonProperty("chartMetadata")
	public List<ChartMetaDataV1> getChartMetadata();

	@JsonProperty("chartMetadata")
	public void setChartMetadata(List<ChartMetaDataV1> chartMetadata);

	/**
	 * Primitive boolean, so the flag cannot be null. The getter uses an is prefix, and the
	 * annotation still pins the JSON key to primarySystem.
	 */
	@JsonProperty("primarySystem")
	public boolean isThisPrimarySystem();

	@JsonProperty("primarySystem")
	public void setPrimarySystem(boolean isThisPrimarySystem);

}
