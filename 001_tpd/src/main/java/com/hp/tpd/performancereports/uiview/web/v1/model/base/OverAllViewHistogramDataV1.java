/*
 * Fills the view envelope's "data" key with a list of system histogram entries.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllViewHistogramDataV1 extends OverAllViewDataV1 {

    @JsonProperty("data")
    public List<SystemViewHistogramDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemViewHistogramDataV1> data);

}
