package com.hp.tpd.performancereports.uiview.web.v1.model.sysspace;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * This uses the same "diskType" key and String type as SysSpaceReportTemplateCreateV1, so both
 * carry disk types in one JSON field.
 */
public interface SysSpaceReportTemplateDataV1 extends ReportTemplateDataV1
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
