/*
 * Extends the histogram generic metadata with what a system report offers. This covers the
 * supported report categories, the component categories grouped under string keys, a title for the
 * component category section and the PDF configuration.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemGenericMetadataV1 extends HistogramGenericMetadataV1
{
	@JsonProperty("supportedReportCategory")
	List<LocalizedMetadataV1> getSupportedReportCategories();

	@JsonProperty("supportedReportCategory")
	void setSupportedReportCategories(List<LocalizedMetadataV1> supportedMetrics);

	/**
	 * Maps a string key to the list of component category entries under it. Both the getter and
	 * the setter declare BaseException, so any caller that reads or writes this map must handle
	 * it.
	 */
	@JsonProperty("componentCategories")
	Map<String, List<ComponentCategoryMetaDataV1>> getComponentCategories() throws BaseException;

	@JsonProperty("componentCategories")
	void setComponentCategories(Map<String, List<ComponentCategoryMetaDataV1>> componentCategoies)
	        throws BaseException;

	@JsonProperty("componentCategoryTitle")
	String getComponentCategoryTitle();

	@JsonProperty("componentCategoryTitle")
	void setComponentCategoryTitle(String componentCategoryTitle);

	@JsonProperty("pdfConfiguration")
	SystemReportPDFConfiguration getPDFConfiguration();

	@JsonProperty("pdfConfiguration")
	void setPDFConfiguration(SystemReportPDFConfiguration pdfConfiguration);
}
