/*
 * Extends AO standard template data with region IO density options. It holds available and
 * selected lists of localized metadata for access counts and chart details, plus boxed Boolean
 * flags for cumulative, withVV, objectSelectionByAO and readWrite.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RegionIODensityStandardTemplateDataV1 extends
		AOStandardTemplateDataV1 {

	@Override
	@JsonProperty("availableAccessCounts")
	public List<LocalizedMetadataV1> getAvailableAccessCounts();

	@Override
	@JsonProperty("availableAccessCounts")
	public void setAvailableAccessCounts(
			List<LocalizedMetadataV1> availableAccessCounts);

	/**
	 * The Java names are singular (SelectedAccessCount), but the JSON key is the plural
	 * selectedAccessCounts, the same key the generic metadata type uses.
	 */
	@JsonProperty("selectedAccessCounts")
	public List<LocalizedMetadataV1> getSelectedAccessCount();

	@JsonProperty("selectedAccessCounts")
	public void setSelectedAccessCount(
			List<LocalizedMetadataV1> selectedAccessCount);

	@JsonProperty("availableChartDetails")
	public List<LocalizedMetadataV1> getAvailableChartDetails();

	@JsonProperty("availableChartDetails")
	public void setAvailableChartDetails(
			List<LocalizedMetadataV1> availableChartDetails);

	/**
	 * The JSON key here is the singular selectedChartDetail, while the generic metadata type uses
	 * selectedChartDetails, so clients must use the key of the type they actually receive.
	 */
	@JsonProperty("selectedChartDetail")
	public List<LocalizedMetadataV1> getSelectedChartDetail();

	@JsonProperty("selectedChartDetail")
	public void setSelectedChartDetail(
			List<LocalizedMetadataV1> selectedChartDetail);

	@JsonProperty("cumulative")
	public Boolean getCumulative();

	@JsonProperty("cumulative")
	public void setCumulative(Boolean cumulative);

	@JsonProperty("withVV")
	public Boolean getWithVV();

	@JsonProperty("withVV")
	public void setWithVV(Boolean withVV);

	@JsonProperty("objectSelectionByAO")
	public Boolean getObjectSelectionByAO();

	@JsonProperty("objectSelectionByAO")
	public void setObjectSelectionByAO(Boolean objectSelectionByAO);

	@JsonProperty("readWrite")
	public Boolean getReadWrite();

	@JsonProperty("readWrite")
	public void setReadWrite(Boolean readWrite);
}
