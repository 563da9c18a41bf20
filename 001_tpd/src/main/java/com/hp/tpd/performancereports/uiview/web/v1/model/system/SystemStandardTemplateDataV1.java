/*
 * Read-only view of a system standard template, exposing the supported report categories, the
 * component category map and the PDF configuration object.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.share.BaseException;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemStandardTemplateDataV1 extends StandardTemplateDataV1
{
	@JsonProperty("supportedReportCategory")
	List<LocalizedMetadataV1> getSupportedReportCategory();
	
	/**
	 * Unlike the saved template view, the entries here are full ComponentCategoryMetaDataV1
	 * objects, and reading the map may throw BaseException.
	 */
	@JsonProperty("componentCategories")
	Map<String, List<ComponentCategoryMetaDataV1>> getComponentCategories()
		        throws BaseException;

	@JsonProperty("pdfConfiguration")
	SystemReportPDFConfiguration getPDFConfiguration();
}
