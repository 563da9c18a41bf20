/*
 * Extends the base system wrapper with one showsr summary and the capacity unit used to present
 * it. Both are plain fields set through the interface's setters, and equality and hashing add them
 * to the base class's fields.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.showsr;

import com.hp.tpd.performancereports.web.v1.model.showsr.ShowSrDataV1;
import com.hp.tpd.performancereports.web.v1.model.showsr.SystemShowSrDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemShowSrDataWrapperV1 extends SystemDataWrapperV1 implements SystemShowSrDataV1 {

    private ShowSrDataV1 showSrData;
    private CapacityUnit capacityUnit;

    public ShowSrDataV1 getShowSrData() {
        return showSrData;
    }

    @Override
    public void setShowsSrData(ShowSrDataV1 showSrData) {
        this.showSrData = showSrData;
    }

    public CapacityUnit getCapacityUnit() {
        return capacityUnit;
    }

    @Override
    public void setCapacityUnit(CapacityUnit capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        // The argument must be a SystemShowSrDataWrapperV1; any other SystemDataWrapperV1 subclass
        // throws ClassCastException on the cast.
        return Integer.compare(this.hashCode(), ((SystemShowSrDataWrapperV1) o).hashCode());
    }

    @Override
    public int hashCode() {
        // Folding in the base hash keeps this consistent with equals, which also includes the base
        // class comparison.
        return Objects.hash(super.hashCode(), showSrData, capacityUnit);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final SystemShowSrDataWrapperV1 that = (SystemShowSrDataWrapperV1) obj;

        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(showSrData, that.showSrData)
                .append(capacityUnit, that.capacityUnit)
                .isEquals();
    }
}
