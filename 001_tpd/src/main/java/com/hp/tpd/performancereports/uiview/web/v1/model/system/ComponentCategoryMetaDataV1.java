/*
 * Declares the JSON shape of one component category entry in system report metadata. The entry
 * carries a component, its sub-component and a localized display name, a category string, a report
 * category, an internal report identifier, a metric type and a selection flag. Each getter and
 * setter pair is bound to one Jackson key, so a value written by a client is read back under that
 * same key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ComponentCategoryMetaDataV1 extends BaseGet
{
	@JsonProperty("component")
	public String getComponent();

	@JsonProperty("component")
	public void setComponent(String component);

	/**
	 * The JSON key is subComponentName, while the accessors are named getSubComponent and
	 * setSubComponent.
	 */
	@JsonProperty("subComponentName")
	public String getSubComponent();

	@JsonProperty("subComponentName")
	public void setSubComponent(String string);

	@JsonProperty("localizedComponentName")
	public String getLocalizedComponentName();

	@JsonProperty("localizedComponentName")
	public void setLocalizedComponentName(String componentLoc);

	@JsonProperty("componentCategory")
	String getComponentCategory();

	@JsonProperty("componentCategory")
	void setComponentCategory(String componentCategory);

	@JsonProperty("reportCategory")
	public LocalizedMetadataV1 getReportCategoryMetaData();

	@JsonProperty("reportCategory")
	public void setReportCategoryMetaData(LocalizedMetadataV1 reportCategory);

	@JsonProperty("internalReportUID")
	public void setInternalReportUID(String reportCategory);

	@JsonProperty("internalReportUID")
	public String getInternalReportUID();

	@JsonProperty("metricType")
	MetaDataV1 getMetricCategory();

	@JsonProperty("metricType")
	void setMetricCategory(MetaDataV1 metricCategory);

	/**
	 * Both accessors name the key isSelected explicitly, so Jackson uses that key for the flag.
	 */
	@JsonProperty("isSelected")
	boolean isSelected();

	@JsonProperty("isSelected")
	void setIsSelected(boolean isSelected);

}
