/*
 * Extends the standard alert template with volumes and vvSets strings; each getter and setter pair
 * shares one JSON key, so reads and writes match.
 */
package com.hp.tpd.performancealerts.web.v1.model.rcvv;

import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RCVolumeAlertTemplateDataV1 extends StandardAlertTemplateDataV1 {

	@JsonProperty("volumes")
	String getVolumes();

	@JsonProperty("volumes")
	void setVolumes(String volumes);

	@JsonProperty("vvSets")
	String getVVSets();

	@JsonProperty("vvSets")
	void setVVSets(String vvSets);
}
