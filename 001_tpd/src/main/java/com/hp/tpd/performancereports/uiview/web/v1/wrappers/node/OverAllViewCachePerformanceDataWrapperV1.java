/*
 * Overall-view response for cache performance: a list of per-system cache views on top of the base
 * overall-view wrapper, tagged as performance data when constructed. Equality and hashing include
 * both the inherited fields and the list, and ordering compares hash codes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewCachePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewCachePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllViewCachePerformanceDataWrapperV1 extends OverAllViewDataWrapperV1
        implements OverAllViewCachePerformanceDataV1 {

    /**
     * Per-system cache views, null until setData runs and stored by reference.
     */
    private List<SystemViewCachePerformanceDataV1> data;

    public OverAllViewCachePerformanceDataWrapperV1() {
        // Fixes the type string at construction so every instance reports as PERFORMANCE_DATA
        // without the caller setting it.
        setType(com.hp.tpd.performancereports.logic.constants.ReportDataType.PERFORMANCE_DATA.toString());
    }

    @Override
    public List<SystemViewCachePerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemViewCachePerformanceDataV1> systemViews) {
        this.data = systemViews;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), data);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Exact runtime class match, so a subclass instance never equals this one.
        if (obj.getClass() != getClass()) {
            return false;
        }
        OverAllViewCachePerformanceDataWrapperV1 that = (OverAllViewCachePerformanceDataWrapperV1) obj;
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(data, that.data)
                .isEquals();
    }

    @Override
    public int compareTo(OverAllViewDataWrapperV1 o) {
        // Orders by hash code only, so equal hashes give 0; the argument must be this class or the
        // cast throws ClassCastException.
        return Integer.compare(this.hashCode(), ((OverAllViewCachePerformanceDataWrapperV1) o).hashCode());
    }

}
