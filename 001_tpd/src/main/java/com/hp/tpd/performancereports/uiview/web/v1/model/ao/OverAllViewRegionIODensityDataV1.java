/*
 * Narrows the overall view payload to a list of per-system region IO density entries under the
 * JSON key data, and each entry carries its own chart metadata.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllViewRegionIODensityDataV1 extends OverAllViewDataV1 {

    @JsonProperty("data")
    public List<SystemViewRegionIODensityDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemViewRegionIODensityDataV1> data);
}
