/*
 * Template-creation payload on top of ReportTemplateCreateV1, carrying string filters and a
 * capacity flag.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDReportTemplateCreateDataV1 extends ReportTemplateCreateV1 {

    /**
     * The JSON key diskSpeed is singular while the methods are plural, so clients must send
     * diskSpeed.
     */
    @JsonProperty("diskSpeed")
    public String getDiskSpeeds();

    @JsonProperty("diskSpeed")
    public void setDiskSpeeds(String diskSpeeds);

    @JsonProperty("diskType")
    public String getDiskTypes();

    @JsonProperty("diskType")
    public void setDiskTypes(String diskTypes);

    /**
     * The key is driveIds while the methods say DiskIds; JSON uses driveIds.
     */
    @JsonProperty("driveIds")
    public String getDiskIds();

    @JsonProperty("driveIds")
    public void setDiskIds(String diskIds);

    /**
     * Boxed Boolean, so capacity may be null when not set.
     */
    @JsonProperty("capacity")
    public Boolean getCapacity();

    @JsonProperty("capacity")
    public void setCapacity(Boolean capacity);

}
