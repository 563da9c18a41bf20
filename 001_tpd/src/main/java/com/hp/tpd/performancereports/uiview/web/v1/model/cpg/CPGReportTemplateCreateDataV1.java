/*
 * Adds disk type and RAID type selections, each held as a single string, to the report template
 * create contract.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.cpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface CPGReportTemplateCreateDataV1
        extends ReportTemplateCreateV1 {

    /**
     * Both accessors bind to the singular JSON key diskType, even though the methods are named
     * DiskTypes.
     */
    @JsonProperty("diskType")
    String getDiskTypes();

    @JsonProperty("diskType")
    void setDiskTypes(String diskType);

    @JsonProperty("raidTypes")
    String getRaidTypes();

    @JsonProperty("raidTypes")
    void setRaidTypes(String raidTypes);
}
