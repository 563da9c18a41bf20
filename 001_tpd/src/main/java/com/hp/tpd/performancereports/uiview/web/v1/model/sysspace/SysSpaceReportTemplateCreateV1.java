package com.hp.tpd.performancereports.uiview.web.v1.model.sysspace;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Disk types travel as one String under the singular JSON key "diskType". Both accessors must keep
 * that key.
 */
public interface SysSpaceReportTemplateCreateV1 extends ReportTemplateCreateV1
{
	/**
	 * Get the Disk Types.
	 * 
	 * @return Selected Disk Types from the user
	 */
	@JsonProperty("diskType")
	String getDiskTypes();
	
	/**
	 * Set the Disk Types.
	 * 
	 * @param diskTypes
	 *            disk types
	 */
	@JsonProperty("diskType")
	void setDiskTypes(String diskTypes);

}
