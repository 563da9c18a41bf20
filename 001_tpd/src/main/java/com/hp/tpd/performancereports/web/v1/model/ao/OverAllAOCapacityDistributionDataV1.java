/*
 * Top-level wrapper for capacity-distribution results. It holds a list of per-system entries under
 * the JSON key data, and each entry holds its own configuration list.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllAOCapacityDistributionDataV1  extends BaseGet {

    @JsonProperty("data")
    public List<SystemAOCapacityDistributionDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemAOCapacityDistributionDataV1> systemAOCapacityDistributionData);

}
