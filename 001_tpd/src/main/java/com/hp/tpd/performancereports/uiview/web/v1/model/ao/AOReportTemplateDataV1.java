/*
 * Adds the AO report category string, under aoReportCategory, to report template data; both the AO
 * moves and the region IO density template data types build on it.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOReportTemplateDataV1 extends ReportTemplateDataV1 {

	@JsonProperty("aoReportCategory")
	public String getAoReportCategory();

	@JsonProperty("aoReportCategory")
	public void setAoReportCategory(String aoReportCategory);
}
