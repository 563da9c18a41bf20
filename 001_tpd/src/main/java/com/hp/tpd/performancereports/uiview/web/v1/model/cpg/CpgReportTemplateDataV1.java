/*
 * Extends the base report template data with three string fields, for CPGs, disk types and RAID
 * types, each read and written under its own JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.cpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface CpgReportTemplateDataV1
        extends ReportTemplateDataV1 {

    @JsonProperty("cpgs")
    String getCpgs();

    @JsonProperty("cpgs")
    void setCpgs(String cpgs);

    /**
     * The key here is the plural diskTypes, unlike the singular diskType used by
     * CPGReportTemplateCreateDataV1.
     */
    @JsonProperty("diskTypes")
    String getDiskTypes();

    @JsonProperty("diskTypes")
    void setDiskTypes(String diskType);

    @JsonProperty("raidTypes")
    String getRaidTypes();

    @JsonProperty("raidTypes")
    void setRaidTypes(String raidTypes);
}
