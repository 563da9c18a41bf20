package com.hp.tpd.performancealerts.web.v1.model.base;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Metric metadata that adds a description and an isDeltaMetric flag to the selected flag.
 */
public interface AlertMetricLocalizedMetadataV1 extends LocalizedMetadataV2 {
	
	@JsonProperty("description")
	public String getDescription();
	
	@JsonProperty("description")
	public void setDescription(String description);	
 	
	/**
	 * This property represent whether a metric is based on cumulative numbers
	 * @return true/false
	 */
	@JsonProperty("isDeltaMetric")
	public boolean getIsDeltaMetric();
	
	/**
	 * The bean name is getIsDeltaMetric, so the annotation is what fixes the key as isDeltaMetric.
	 */
	@JsonProperty("isDeltaMetric")
	public void setIsDeltaMetric(boolean isDeltaMetric);
}
