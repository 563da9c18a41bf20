/*
 * Adds a targets string to the standard alert template; the getter and setter share the JSON key
 * targets.
 */
package com.hp.tpd.performancealerts.web.v1.model.qos;

import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface QosAlertTemplateDataV1 extends StandardAlertTemplateDataV1 {

	@JsonProperty("targets")
	String getTargets();

	@JsonProperty("targets")
	void setTargets(String targets);

}
