/*
 * Adds the remote copy targets to the base report request, held as one String under the singular
 * key rcTarget.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RemoteCopyReportTemplateCreateV1 extends ReportTemplateCreateV1 {

    @JsonProperty(value = "rcTarget")
    String getRcTargets();

    @JsonProperty(value = "rcTarget")
    void setRcTargets(final String rcTargets);

}
