/*
 * Extends the standard alert template contract with port types and ports, each a string read and
 * written under the same JSON key.
 */
package com.hp.tpd.performancealerts.web.v1.model.port;

import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PortAlertTemplateDataV1 extends StandardAlertTemplateDataV1 {

	@JsonProperty("portTypes")
	String getPortTypes();

	@JsonProperty("portTypes")
	void setPortTypes(String portTypes);

	@JsonProperty("ports")
	String getPorts();

	@JsonProperty("ports")
	void setPorts(String ports);

}
