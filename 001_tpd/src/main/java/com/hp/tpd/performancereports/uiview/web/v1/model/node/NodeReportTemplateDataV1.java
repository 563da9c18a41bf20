/*
 * Adds to ReportTemplateDataV1 a single String carried under the JSON key nodes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface NodeReportTemplateDataV1 extends ReportTemplateDataV1 {
	/**
	 * The key is plural but the value is one String, so any list of nodes travels inside that
	 * string.
	 */
	@JsonProperty("nodes")
	public String getNodes();

	@JsonProperty("nodes")
	public void setNodes(String nodes);
}
