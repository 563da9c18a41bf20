/*
 * Holds the capacity split of one adaptive optimization configuration: its ID, its name and three
 * tier info objects. Callers fill it through the setters and read it back unchanged, since nothing
 * here is derived or checked. equals and hashCode use the same five fields, so equal objects
 * always share a hash. compareTo orders instances by hash value, not by ID or name.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.AOCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.TierInfoDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class AOCapacityDistributionrDataWrappeV1 extends BaseGetWrapper<AOCapacityDistributionrDataWrappeV1> implements
        AOCapacityDistributionDataV1 {
    /**
     * Declared as Long here, while the moves wrapper in this package keeps its configuration ID as
     * Integer.
     */
    private Long               aoConfigID;

    private String             aoConfigName;

    private TierInfoDataV1     tier0Info;

    private TierInfoDataV1     tier1Info;

    private TierInfoDataV1     tier2Info;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAOConfigurationName(String aoConfigName) {
        this.aoConfigName = aoConfigName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAOConfigurationName() {
        return aoConfigName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAOConfigurationID(Long aoConfigID) {
        this.aoConfigID = aoConfigID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getAOConfigurationID() {
        return aoConfigID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TierInfoDataV1 getTier0Info() {
        return tier0Info;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTier0Info(TierInfoDataV1 tier0Info) {
        this.tier0Info = tier0Info;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TierInfoDataV1 getTier1Info() {
        return tier1Info;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTier1Info(TierInfoDataV1 tier1Info) {
        this.tier1Info = tier1Info;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TierInfoDataV1 getTier2Info() {
        return tier2Info;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTier2Info(TierInfoDataV1 tier2Info) {
        this.tier2Info = tier2Info;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // The hashed fields are the same five that equals compares. This keeps hashCode consistent
        // with equals when instances are used as keys in hash maps or sets.
        return Objects.hash(aoConfigID, aoConfigName, tier1Info, tier2Info, tier0Info);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check, rather than instanceof, means a subclass instance is never equal to
        // an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AOCapacityDistributionrDataWrappeV1 that = (AOCapacityDistributionrDataWrappeV1) o;

        // EqualsBuilder compares each pair with null-safe equals, so two wrappers whose fields are
        // all null count as equal.
        return new EqualsBuilder().append(aoConfigID, that.aoConfigID).append(aoConfigName, that.aoConfigName)
                .append(tier1Info, that.tier1Info).append(tier2Info, that.tier2Info).append(tier0Info, that.tier0Info)
                .isEquals();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(AOCapacityDistributionrDataWrappeV1 o) {
        // The order follows hash values only. For example, hashes 5 and 9 give a negative result,
        // whatever the IDs or names are.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

}
