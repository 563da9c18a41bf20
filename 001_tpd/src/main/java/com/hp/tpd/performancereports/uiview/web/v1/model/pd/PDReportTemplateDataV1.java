/*
 * Adds disk types, ids and a capacity flag to ReportTemplateDataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDReportTemplateDataV1 extends ReportTemplateDataV1 {

    /**
     * The keys here are diskTypes and ids, which differ from the diskType and driveIds keys used
     * by PDReportTemplateCreateDataV1.
     */
    @JsonProperty("diskTypes")
    public String getDiskTypes();

    @JsonProperty("diskTypes")
    public void setDiskTypes(String disktypes);

    @JsonProperty("ids")
    public String getIds();

    @JsonProperty("ids")
    public void setIds(String ids);

    /**
     * Boxed Boolean, so an unset capacity is null.
     */
    @JsonProperty("capacity")
    public Boolean getCapacity();

    @JsonProperty("capacity")
    public void setCapacity(Boolean capacity);

}
