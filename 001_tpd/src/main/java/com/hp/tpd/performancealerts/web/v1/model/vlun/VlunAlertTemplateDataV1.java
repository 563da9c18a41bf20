/*
 * Extends the standard alert template with six string filters (volumes, LUN IDs, hosts, host set,
 * VV sets and ports), each getter and setter pair bound to one JSON key.
 */
package com.hp.tpd.performancealerts.web.v1.model.vlun;

import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface VlunAlertTemplateDataV1 extends StandardAlertTemplateDataV1 {

	@JsonProperty("volumes")
	String getVolumes();

	@JsonProperty("volumes")
	void setVolumes(String volumes);

	/**
	 * The annotation fixes the key as lunIds, whatever the spelling of the method names.
	 */
	@JsonProperty("lunIds")
	String getLunIDs();

	@JsonProperty("lunIds")
	void setLunIDs(String lunids);

	@JsonProperty("hosts")
	String getHosts();

	@JsonProperty("hosts")
	void setHosts(String hosts);

	@JsonProperty("hostSet")
	String getHostSet();

	@JsonProperty("hostSet")
	void setHostSet(String hostSets);

	@JsonProperty("vvSets")
	String getVVSets();

	@JsonProperty("vvSets")
	void setVVSets(String vvSets);

	@JsonProperty("ports")
	String getPorts();

	@JsonProperty("ports")
	void setPorts(String ports);

}
