/*
 * Pairs a preferred capacity unit with one system's show SR data for the grow SR dialog. Both are
 * set once in the constructor and there are no setters, so the object keeps them for its whole
 * life. The constructor takes the concrete SystemShowSrDataWrapperV1, but the field holds it as
 * the interface. Equality, hashing and ordering are all derived from these two values.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.growsr;

import com.hp.tpd.performancereports.web.v1.model.growsr.GrowSRSystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.showsr.SystemShowSrDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.showsr.SystemShowSrDataWrapperV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Grow SR dialog data. The show SR data keeps its own capacity unit; capacityUnit is the unit the
 * user prefers for entering the growth.
 */
public class GrowSrDataWrapperV1 extends BaseGetWrapper<GrowSrDataWrapperV1> implements GrowSRSystemDataV1 {

    private CapacityUnit capacityUnit;
    private SystemShowSrDataV1 showSrData;

    /**
     * There is no no-argument constructor, so an instance always receives both values here; either
     * may be null and is stored as is.
     */
    public GrowSrDataWrapperV1(CapacityUnit preferredUnit, SystemShowSrDataWrapperV1 showSrData) {
        this.capacityUnit = preferredUnit;
        this.showSrData = showSrData;
    }

    @Override
    public CapacityUnit getCapacityUnit() {
        return capacityUnit;
    }

    @Override
    public SystemShowSrDataV1 getShowSrData() {
        return showSrData;
    }

    @Override
    public int hashCode() {
        // The hash includes the nested show SR data, so it depends on that object's own hashCode
        // and changes if that object is changed.
        return Objects.hash(capacityUnit, showSrData);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final GrowSrDataWrapperV1 rhs = (GrowSrDataWrapperV1) obj;
        // Compares the unit and the nested data; two dialogs with the same data but different
        // preferred units are unequal.
        return new EqualsBuilder().append(capacityUnit, rhs.capacityUnit).append(showSrData, rhs.showSrData)
                .isEquals();
    }

    @Override
    public int compareTo(GrowSrDataWrapperV1 o) {
        // Orders by hash only, so two unequal objects can compare as 0 and the order has no
        // meaning for users.
        return Integer.compare(hashCode(), o.hashCode());
    }
}
