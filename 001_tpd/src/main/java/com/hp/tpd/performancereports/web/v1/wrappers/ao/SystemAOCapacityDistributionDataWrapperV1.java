/*
 * Pairs one system's wrapper with its list of AO capacity distribution entries. The hash uses
 * Guava's Objects.hashCode over both fields, while equals uses EqualsBuilder over the same two, so
 * equal objects hash alike. compareTo orders by that hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.google.common.base.Objects;
import com.hp.tpd.performancereports.web.v1.model.ao.AOCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAOCapacityDistributionDataV1;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemAOCapacityDistributionDataWrapperV1
        extends BaseGetWrapper<SystemAOCapacityDistributionDataWrapperV1>
        implements SystemAOCapacityDistributionDataV1 {

    /**
     * Exposed as getSystemWrapper and setSystemWrapper. It is part of equality, so two entries for
     * the same system with different lists are unequal.
     */
    private SystemWrapperV1 systemWWN;
    /**
     * Stored as passed without copying; equality compares it element by element in order.
     */
    private List<AOCapacityDistributionDataV1> aoConfigCapDistribution;

    public SystemWrapperV1 getSystemWrapper() {
        return systemWWN;
    }

    public void setSystemWrapper(SystemWrapperV1 systemWWN) {
        this.systemWWN = systemWWN;
    }

    public List<AOCapacityDistributionDataV1> getConfigCapacityDistribution() {
        return aoConfigCapDistribution;
    }

    public void setConfigCapacityDistribution(List<AOCapacityDistributionDataV1> aoCapacityDistribution) {
        this.aoConfigCapDistribution = aoCapacityDistribution;
    }

    @Override
    public int hashCode() {
        // Guava's varargs Objects.hashCode combines the fields like Arrays.hashCode, so null
        // fields hash without throwing.
        return Objects.hashCode(systemWWN, aoConfigCapDistribution);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final SystemAOCapacityDistributionDataWrapperV1 that = (SystemAOCapacityDistributionDataWrapperV1) obj;

        return new EqualsBuilder()
                .append(this.systemWWN, that.systemWWN)
                .append(this.aoConfigCapDistribution, that.aoConfigCapDistribution)
                .isEquals();
    }

    public int compareTo(SystemAOCapacityDistributionDataWrapperV1 dataWrapper) {
        return Integer.compare(this.hashCode(), dataWrapper.hashCode());
    }
}
