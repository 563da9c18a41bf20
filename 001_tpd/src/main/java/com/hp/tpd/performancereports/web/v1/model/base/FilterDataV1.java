/*
 * Adds only a read accessor for id, exposed under the JSON key id.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.web.model.base.DeviceGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FilterDataV1 extends DeviceGet {

	@JsonProperty("id")
	String getIDString();


}
