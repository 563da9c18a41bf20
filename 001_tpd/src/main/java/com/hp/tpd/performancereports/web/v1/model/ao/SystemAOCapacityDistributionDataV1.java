/*
 * Groups one system's AO capacity distributions: the system wrapper goes under the JSON key system
 * and the per-configuration list under configCapDistribution. The JSON keys differ from the
 * accessor names, so renaming a method leaves the output unchanged.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemAOCapacityDistributionDataV1 extends BaseGet {

    @JsonProperty("system")
    public SystemWrapperV1 getSystemWrapper();

    @JsonProperty("system")
    public void setSystemWrapper(SystemWrapperV1 systemWrapper);

    @JsonProperty("configCapDistribution")
    public List<AOCapacityDistributionDataV1> getConfigCapacityDistribution();

    @JsonProperty("configCapDistribution")
    public void setConfigCapacityDistribution(List<AOCapacityDistributionDataV1> configCapacityDistribution);
}
