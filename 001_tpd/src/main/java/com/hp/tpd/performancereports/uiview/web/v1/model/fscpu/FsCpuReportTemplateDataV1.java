/*
 * Adds a cpus string to FsReportTemplateDataV1, on top of the fsNodes string inherited from it.
 * The key is plain cpus, without the Fs prefix the accessors use.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.fscpu;

import com.hp.tpd.performancereports.uiview.web.v1.model.fs.FsReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsCpuReportTemplateDataV1
        extends FsReportTemplateDataV1 {

    @JsonProperty("cpus")
    String getFsCpus();

    @JsonProperty("cpus")
    void setFsCpus(String fsCpus);
}
