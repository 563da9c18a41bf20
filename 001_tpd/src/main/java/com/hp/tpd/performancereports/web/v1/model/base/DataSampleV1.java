/*
 * Represents one point of a series. Timestamp and value are boxed, so either can be null.
 * getSample and setSample map to the JSON key key.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface DataSampleV1 extends BaseGet {

	@JsonProperty("timestamp")
	Long getTimestamp();
	
	@JsonProperty("timestamp")
	void setTimestamp(Long timestamp);

	@JsonProperty("value")
	Double getValue();
	
	@JsonProperty("value")
	void setValue(Double value);

	@JsonProperty("key")
	String getSample();

	@JsonProperty("key")
	void setSample(String sample);
}
