/*
 * Top-level real-time response: extends BaseGet and carries a list of SystemRealTimeDataV1 entries
 * under the JSON key data, for both reading and writing.
 */
package com.hp.tpd.performancereports.web.v1.model.realtime;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllRealTimeDataV1 extends BaseGet {

	@JsonProperty("data")
	List<SystemRealTimeDataV1> getData();

	@JsonProperty("data")
	void setData(List<SystemRealTimeDataV1> data);

}
