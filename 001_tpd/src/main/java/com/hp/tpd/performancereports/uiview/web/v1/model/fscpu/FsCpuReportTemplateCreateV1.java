/*
 * Adds a cpus string to the file service report template create contract. The accessors carry an
 * Fs prefix, but the JSON key is plain cpus.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fscpu;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.FsReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsCpuReportTemplateCreateV1
        extends FsReportTemplateCreateV1 {

    @JsonProperty("cpus")
    String getFsCpus();

    @JsonProperty("cpus")
    void setFsCpus(String fsCpus);
}
