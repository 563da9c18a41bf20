/*
 * Adds a primitive boolean aggregate flag, under the JSON key aggregate, to AO standard template
 * data, so it cannot be null.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOMovesStandardTemplateDataV1 extends AOStandardTemplateDataV1 {

	@JsonProperty("aggregate")
	public boolean getAggregate();

	@JsonProperty("aggregate")
	public void setAggregate(boolean aggregate);
}
