/*
 * Adds a list of AO region IO density entries to the shared per-system wrapper. Parent fields and
 * the list together decide equals and hashCode, and compareTo orders by that hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.AORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemAORegionIODensityDataWrapperV1
        extends SystemDataWrapperV1
        implements SystemAORegionIODensityDataV1 {

    private List<AORegionIODensityDataV1> regionIODensityData;

    @Override
    public List<AORegionIODensityDataV1> getAORegionIODensityData() {
        return regionIODensityData;
    }

    @Override
    public void setAORegionIODensityData(List<AORegionIODensityDataV1> regionIODensityData) {
        // Keeps the caller's list itself, so later changes to it alter this object's equality and
        // hash.
        this.regionIODensityData = regionIODensityData;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), regionIODensityData);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final SystemAORegionIODensityDataWrapperV1 that = (SystemAORegionIODensityDataWrapperV1) obj;

        // appendSuper folds in the parent's result first; if that is false, the whole comparison
        // is false whatever the lists hold.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(this.regionIODensityData, that.regionIODensityData)
                .isEquals();
    }

    public int compareTo(SystemDataWrapperV1 dataWrapper) {
        // Casts the argument to this class, so another SystemDataWrapperV1 subtype throws
        // ClassCastException; otherwise the result orders by hash code.
        return Integer.compare(this.hashCode(), ((SystemAORegionIODensityDataWrapperV1)dataWrapper).hashCode());
    }
}
