/*
 * Adds a stat type ordering under statTypeOrderBy to the remote copy volume request, next to the
 * inherited statType.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RemoteCopyVolumeReportTemplateCreateV1 extends RCopyVolumeReportTemplateCreateV1 {

    @JsonProperty(value = "statTypeOrderBy")
    String getStatTypeOrderBy();

    @JsonProperty(value = "statTypeOrderBy")
    void setStatTypeOrderBy(final String statTypeOrderBy);

}
