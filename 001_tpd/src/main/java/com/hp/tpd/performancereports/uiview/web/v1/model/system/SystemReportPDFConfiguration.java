/*
 * Holds the PDF output options for a system report: the performance data type and which contents
 * to include. Each option is a MetaDataV1 value under its own Jackson key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemReportPDFConfiguration extends BaseGet
{
	@JsonProperty("perfDataType")
	void setPerfDataType(MetaDataV1 perfDataType);

	@JsonProperty("perfDataType")
	MetaDataV1 getPerfDataType();

	 @JsonProperty("includeContents")
	 void setIncludeContents(MetaDataV1 includeContents);
	
	 @JsonProperty("includeContents")
	 MetaDataV1 getIncludeContents();
}
