package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * API for the Node Data for report template creation.
 *
 */
public interface NodeReportTemplateCreateDataV1 extends ReportTemplateCreateV1 {

    /**
     * The key is singular node, while NodeReportTemplateDataV1 uses nodes; each payload keeps its
     * own key.
     */
    @JsonProperty("node")
    public String getNode();

    @JsonProperty("node")
    public void setNode(String node);

}
