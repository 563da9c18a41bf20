/*
 * Adds one string to FsReportTemplateDataV1, which Jackson reads and writes under the JSON key
 * devNames rather than the getter's name.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsnet;

import com.hp.tpd.performancereports.uiview.web.v1.model.fs.FsReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsNetReportTemplateDataV1 extends
		FsReportTemplateDataV1 {

	@JsonProperty("devNames")
	public String getFsEthDevNames();

	@JsonProperty("devNames")
	public void setFsEthDevNames(String fsEthDevs);

}
