/*
 * Describes region IO density chart options. It holds paired available and selected lists of
 * localized metadata for access counts and chart details. It also has boxed Boolean flags for
 * cumulative, withVV, objectSelectionByAO and readWrite, and a list for the selected VV object
 * selection option. Each getter and setter pair shares one JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RegionIODensityGenericMetadataV1 extends GenericMetadataV1 {

	@JsonProperty("availableAccessCounts")
	public List<LocalizedMetadataV1> getAvailableAccessCounts();

	@JsonProperty("availableAccessCounts")
	public void setAvailableAccessCounts(
			List<LocalizedMetadataV1> availableAccessCounts);

	@JsonProperty("selectedAccessCounts")
	public List<LocalizedMetadataV1> getSelectedAccessCounts();

	@JsonProperty("selectedAccessCounts")
	public void setSelectedAccessCounts(
			List<LocalizedMetadataV1> selectedAccessCounts);

	@JsonProperty("availableChartDetails")
	public List<LocalizedMetadataV1> getAvailableChartDetails();

	@JsonProperty("availableChartDetails")
	public void setAvailableChartDetails(
			List<LocalizedMetadataV1> availableChartDetails);

	@JsonProperty("selectedChartDetails")
	public List<LocalizedMetadataV1> getSelectedChartDetails();

	@JsonProperty("selectedChartDetails")
	public void setSelectedChartDetails(
			List<LocalizedMetadataV1> selectedChartDetails);

	/**
	 * These flags are boxed Booleans, so null is a possible value, and unboxing a null in a
	 * condition throws NullPointerException.
	 */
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

	/**
	 * Here this option is a list of localized metadata, while the template create and template
	 * data types hold it as a single String.
	 */
	@JsonProperty("selectedVVObjectSelectionOption")
	public List<LocalizedMetadataV1> getSelectedVVObjectSelectionOption();

	@JsonProperty("selectedVVObjectSelectionOption")
	public void setSelectedVVObjectSelectionOption(
			List<LocalizedMetadataV1> selectedVVObjectSelectionOption);
}
