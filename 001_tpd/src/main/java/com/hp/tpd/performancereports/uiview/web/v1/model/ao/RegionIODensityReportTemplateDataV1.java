/*
 * Extends AO report template data with stored region IO density settings. Here cumulative, withVV
 * and readWrite are Strings, while the create payload holds them as Boolean, so their values do
 * not copy across without conversion. objectSelectionByAO stays Boolean in both types.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RegionIODensityReportTemplateDataV1 extends
		AOReportTemplateDataV1 {

	@JsonProperty("chartDetail")
	public String getChartDetail();

	@JsonProperty("chartDetail")
	public void setChartDetail(String chartDetail);

	@JsonProperty("cumulative")
	public String getCumulative();

	@JsonProperty("cumulative")
	public void setCumulative(String cumulative);

	@JsonProperty("withVV")
	public String getWithVV();

	@JsonProperty("withVV")
	public void setWithVV(String withVV);

	@JsonProperty("objectSelectionByAO")
	public Boolean getObjectSelectionByAO();

	@JsonProperty("objectSelectionByAO")
	public void setObjectSelectionByAO(Boolean objectSelectionByAO);

	/**
	 * The JSON key cpgNames maps to the SelectedCpgNames accessors, as in the create payload.
	 */
	@JsonProperty("cpgNames")
	public String getSelectedCpgNames();

	@JsonProperty("cpgNames")
	public void setSelectedCpgNames(String selectedCpgNames);

	@JsonProperty("readWrite")
	public String getReadWrite();

	@JsonProperty("readWrite")
	public void setReadWrite(String readWrite);

	@JsonProperty("selectedVVObjectSelectionOption")
	public String getSelectedVVObjectSelectionOption();

	@JsonProperty("selectedVVObjectSelectionOption")
	public void setSelectedVVObjectSelectionOption(
			String selectedVVObjectSelectionOption);
}
