/*
 * Extends MetaDataV1 with a map from String to lists of LocalizedMetadataV2, sent as controls;
 * StandardTemplateDataV1 carries the same map type under the key resolution.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public interface TimeIntervalResolutionMapMetaDataV1 extends MetaDataV1 {
	@JsonProperty("controls")
	Map<String, List<LocalizedMetadataV2>> getTimeIntervalResolutionMap();
	@JsonProperty("controls")
	void setTimeIntervalResolutionMap(Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap);
}
