/*
 * Extends ReportTemplateCreateV1 directly and declares the fsNodes string itself, bound to the
 * JSON key fsNodes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsmem;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsMemReportTemplateCreateV1
        extends ReportTemplateCreateV1 {

    @JsonProperty("fsNodes")
    String getFsNodes();

    @JsonProperty("fsNodes")
    void setFsNodes(String fsNodes);
}
