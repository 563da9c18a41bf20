/*
 * Jackson contract for show SR results across all requested systems: the inherited overall
 * srStatStatus plus a data list with one SystemShowSrDataV1 per system.
 */
package com.hp.tpd.performancereports.web.v1.model.showsr;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The show SR data of all requested systems.
 */
public interface OverAllShowSrDataV1 extends OverAllSrStatStatusV1 {
    @JsonProperty("data")
    List<SystemShowSrDataV1> getData();

    @JsonProperty("data")
    void setData(List<SystemShowSrDataV1> data);
}
