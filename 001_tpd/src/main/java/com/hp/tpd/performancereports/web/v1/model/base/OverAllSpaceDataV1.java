package com.hp.tpd.performancereports.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The Interface OverAllSpaceDataV1.
 */
public interface OverAllSpaceDataV1 extends OverAllSrStatStatusV1 {

    /**
     * Get the list of system space data.
     * 
     * @return List<SystemSpaceDataV1>
     */
    @JsonProperty("data")
    List<SystemSpaceDataV1> getData();

    /**
     * Set the list of system space data.
     * 
     * @param data
     *            List<SystemSpaceDataV1>
     */
    @JsonProperty("data")
    void setData(List<SystemSpaceDataV1> data);
}
