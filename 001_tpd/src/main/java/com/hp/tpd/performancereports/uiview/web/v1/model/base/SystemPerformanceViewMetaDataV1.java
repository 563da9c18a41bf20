/*
 * Carries, under the JSON key mapViewMetaData, a list of SystemMapViewMetaData entries on top of
 * BaseGet's properties; the getter and setter share that key so it reads and writes the same way.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemMapViewMetaData;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemPerformanceViewMetaDataV1 extends BaseGet {
	@JsonProperty("mapViewMetaData")
	List<SystemMapViewMetaData> getMapViewMetaData();
	
	@JsonProperty("mapViewMetaData")
	void setMapViewMetaData( List<SystemMapViewMetaData> mapViewMetaData );
}
