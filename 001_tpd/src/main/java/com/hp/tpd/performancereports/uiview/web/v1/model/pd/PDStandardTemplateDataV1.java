/*
 * Adds to StandardTemplateDataV1 the same three keys as PDReportTemplateCreateDataV1: diskType,
 * driveIds and capacity.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDStandardTemplateDataV1 extends StandardTemplateDataV1 {

    /**
     * Without a modifier, these methods are still public because they are interface members.
     */
    @JsonProperty("diskType")
    String getDiskTypes();

    @JsonProperty("diskType")
    void setDiskTypes(String standardDiskTypes);

    @JsonProperty("driveIds")
    public String getDiskIds();

    @JsonProperty("driveIds")
    void setDiskIds(String diskIds);

    /**
     * Boxed Boolean, so capacity may be null.
     */
    @JsonProperty("capacity")
    public Boolean getCapacityOption();

    @JsonProperty("capacity")
    public void setCapacityOption(Boolean selectedCapacityOption);

}
