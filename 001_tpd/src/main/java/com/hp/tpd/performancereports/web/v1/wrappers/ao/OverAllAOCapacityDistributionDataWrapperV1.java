/*
 * Wraps a list of per-system AO capacity distribution entries as one response object, with
 * equality, hashing and ordering all based on that list alone.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAOCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAOCapacityDistributionDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllAOCapacityDistributionDataWrapperV1 extends BaseGetWrapper<OverAllAOCapacityDistributionDataWrapperV1>
        implements OverAllAOCapacityDistributionDataV1 {

    /**
     * Held as given with no copy, so later changes the caller makes to the list show up here; null
     * until setData is called.
     */
    private List<SystemAOCapacityDistributionDataV1> data;

    public List<SystemAOCapacityDistributionDataV1> getData() {
        return data;
    }

    public void setData(List<SystemAOCapacityDistributionDataV1> data) {
        this.data = data;
    }

    @Override
    public int hashCode() {
        return Objects.hash(data);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final OverAllAOCapacityDistributionDataWrapperV1 that = (OverAllAOCapacityDistributionDataWrapperV1) obj;

        // Lists compare element by element in order through their own equals, so the same systems
        // in a different order are unequal; two null lists are equal.
        return new EqualsBuilder()
                .append(this.data, that.data)
                .isEquals();
    }

    public int compareTo(OverAllAOCapacityDistributionDataWrapperV1 dataWrapper) {
        return Integer.compare(this.hashCode(), dataWrapper.hashCode());
    }
}
