/*
 * Describes one AO configuration's capacity split across three tiers, identified by configuration
 * name and Long ID. Each getter and setter pair carries the same JSON key, so a value is written
 * and read back under one name.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOCapacityDistributionDataV1 extends BaseGet {

    @JsonProperty("aoConfigurationName")
    public void setAOConfigurationName(String aoConfigurationName);

    @JsonProperty("aoConfigurationName")
    public String getAOConfigurationName();

    @JsonProperty("aoConfigurationID")
    public void setAOConfigurationID(Long aoConfigurationID);

    @JsonProperty("aoConfigurationID")
    public Long getAOConfigurationID();

    /**
     * The accessors are named getTierNInfo, but they map to the JSON keys tier0, tier1 and tier2,
     * so JSON clients see the shorter names.
     */
    @JsonProperty("tier0")
    public TierInfoDataV1 getTier0Info();

    @JsonProperty("tier0")
    public void setTier0Info(TierInfoDataV1 tier0Info);

    @JsonProperty("tier1")
    public TierInfoDataV1 getTier1Info();

    @JsonProperty("tier1")
    public void setTier1Info(TierInfoDataV1 tier1Info);

    @JsonProperty("tier2")
    public TierInfoDataV1 getTier2Info();

    @JsonProperty("tier2")
    public void setTier2Info(TierInfoDataV1 tier2Info);
}
