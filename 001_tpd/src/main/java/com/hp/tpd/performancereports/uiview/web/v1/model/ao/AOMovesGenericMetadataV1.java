/*
 * Adds a nullable Boolean aggregate flag, under the JSON key aggregate, to generic metadata for AO
 * moves views.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOMovesGenericMetadataV1 extends GenericMetadataV1 {

	@JsonProperty("aggregate")
	public Boolean isAggregate();

	@JsonProperty("aggregate")
	public void setAggregate(Boolean aggregate);
}
