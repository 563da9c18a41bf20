/*
 * Extends custom report validation with three message strings for region IO density fields: chart
 * detail, access count and volume filter.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.CustomReportValidationV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RegionIODensityReportValidationV1 extends
		CustomReportValidationV1 {
	@JsonProperty("chartDetailValidationMessage")
	public String getChartDetailValidationMessage();

	@JsonProperty("chartDetailValidationMessage")
	public void setChartDetailValidationMessage(String chartDetailValidationMessage);

	@JsonProperty("accessCountValidationMessage")
	public String getAccessCountValidationMessage();

	@JsonProperty("accessCountValidationMessage")
	public void setAccessCountValidationMessage(String accessCountValidationMessage);

	/**
	 * The accessor names leave out the word Validation, but the JSON key is
	 * volumeFilterValidationMessage, in line with the other two keys.
	 */
	@JsonProperty("volumeFilterValidationMessage")
	public String getVolumeFilterMessage();

	@JsonProperty("volumeFilterValidationMessage")
	public void setVolumeFilterMessage(String volumeFilterMessage);
}
