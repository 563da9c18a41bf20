/*
 * Adds a target string to the standard alert template; the annotation binds getTarget and
 * setTarget to the JSON key targets.
 */
package com.hp.tpd.performancealerts.web.v1.model.rc;

import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RCopyAlertTemplateDataV1 extends StandardAlertTemplateDataV1 {

	@JsonProperty("targets")
	String getTarget();

	@JsonProperty("targets")
	void setTarget(String targets);

}
