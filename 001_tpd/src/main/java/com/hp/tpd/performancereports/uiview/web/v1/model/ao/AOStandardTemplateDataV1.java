/*
 * Adds the AO report category string, under aoReportCategory, to standard template data; both the
 * AO moves and the region IO density standard types extend it.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOStandardTemplateDataV1 extends StandardTemplateDataV1 {

	@JsonProperty("aoReportCategory")
	public String getAoReportCategory();

	@JsonProperty("aoReportCategory")
	public void setAoReportCategory(String aoReportCategory);
}
