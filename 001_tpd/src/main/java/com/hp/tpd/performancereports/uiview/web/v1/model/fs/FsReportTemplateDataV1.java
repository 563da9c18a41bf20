/*
 * Extends the base report template data with the file service nodes, held as one string under the
 * JSON key fsNodes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fs;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsReportTemplateDataV1
        extends ReportTemplateDataV1 {

    @JsonProperty("fsNodes")
    String getFsNodes();

    @JsonProperty("fsNodes")
    void setFsNodes(String fsNodes);
}
