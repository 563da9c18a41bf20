/*
 * Extends ReportTemplateDataV1 directly rather than FsReportTemplateDataV1, so it declares its own
 * fsNodes string under the JSON key fsNodes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fsmem;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsMemReportTemplateDataV1
        extends ReportTemplateDataV1 {

    @JsonProperty("fsNodes")
    String getFsNodes();

    @JsonProperty("fsNodes")
    void setFsNodes(String fsNodes);
}
