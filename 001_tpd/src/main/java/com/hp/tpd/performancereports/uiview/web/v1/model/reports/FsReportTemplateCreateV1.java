/*
 * Adds file-service nodes, held as one String under fsNodes, to the base report creation request.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsReportTemplateCreateV1 extends ReportTemplateCreateV1 {

    @JsonProperty(value = "fsNodes")
    String getFsNodes();

    @JsonProperty(value = "fsNodes")
    void setFsNodes(final String fsNodes);

}
