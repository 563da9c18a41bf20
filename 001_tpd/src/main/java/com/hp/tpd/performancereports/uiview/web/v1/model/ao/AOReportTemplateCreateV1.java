/*
 * Adds the AO report category, a String under aoReportCategory, to the report template create
 * payload; both the AO moves and the region IO density create types extend it.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOReportTemplateCreateV1 extends ReportTemplateCreateV1 {

	@JsonProperty("aoReportCategory")
	public String getAoReportCategory();

	@JsonProperty("aoReportCategory")
	public void setAoReportCategory(String aoReportCategory);
}
