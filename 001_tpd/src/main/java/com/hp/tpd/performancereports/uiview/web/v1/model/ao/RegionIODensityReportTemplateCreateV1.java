/*
 * Extends the AO report template create payload with region IO density settings. It holds a chart
 * detail string and boxed Boolean flags for cumulative, withVV, objectSelectionByAO and readWrite.
 * It also holds plain strings for the chosen CPG names, the VV object selection option and the VV
 * UIDs.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RegionIODensityReportTemplateCreateV1 extends
		AOReportTemplateCreateV1 {

	@JsonProperty("chartDetail")
	public String getChartDetail();

	@JsonProperty("chartDetail")
	public void setChartDetail(String chartDetail);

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

	/**
	 * The Java names say SelectedCpgNames, but the JSON key is cpgNames, so renaming the key on
	 * either side breaks the mapping.
	 */
	@JsonProperty("cpgNames")
	public String getSelectedCpgNames();

	@JsonProperty("cpgNames")
	public void setSelectedCpgNames(String selectedCpgNames);

	@JsonProperty("readWrite")
	public Boolean getReadWrite();

	@JsonProperty("readWrite")
	public void setReadWrite(Boolean readWrite);

	@JsonProperty("selectedVVObjectSelectionOption")
	public String getSelectedVVObjectSelectionOption();

	@JsonProperty("selectedVVObjectSelectionOption")
	public void setSelectedVVObjectSelectionOption(
			String selectedVVObjectSelectionOption);

	/**
	 * The VV UIDs arrive as one String, not a list; this field exists in the create payload but
	 * not in the template data type.
	 */
	@JsonProperty("selectedVVUIDs")
	public String getSelectedVVUIDs();

	@JsonProperty("selectedVVUIDs")
	public void setSelectedVVUIDs(String selectedVVUIDs);
}
