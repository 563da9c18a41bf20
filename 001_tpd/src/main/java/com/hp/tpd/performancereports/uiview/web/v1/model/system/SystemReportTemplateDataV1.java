/*
 * Read-only view of a saved system report template. It extends the common template data with the
 * component categories, the supported report categories and the two PDF settings.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemReportTemplateDataV1 extends ReportTemplateDataV1
{	
	@JsonProperty("componentCategories")
	public Map<String, List<SystemReportTemplateDataWrapperV1.SystemReportSummary>> getComponentCategories()
		        throws BaseException;
	
	@JsonProperty("supportedReportCategory")
	List<LocalizedMetadataV1> getSupportedReportCategory();
	
	/**
	 * Unlike SystemReportPDFConfiguration, the PDF settings here are flattened to plain strings
	 * under the perfDataType and includeContents keys.
	 */
	@JsonProperty("perfDataType")
	String getPDFConfigPerfDataType();
	
	@JsonProperty("includeContents")
	String getPDFConfigIncludeContents();
	
}
