/*
 * Adds a capacity flag to GenericMetadataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDSpaceGenericMetadataV1 extends GenericMetadataV1 {

    /**
     * The JSON key is capacity while the methods say CapacityOption; the value is a boxed,
     * nullable Boolean.
     */
    @JsonProperty("capacity")
    public Boolean getCapacityOption();

    @JsonProperty("capacity")
    public void setCapacityOption(Boolean selectedCapacityOption);

}
