/*
 * Holds the overall-view response for FsSmb performance: a list of per-system view entries on top
 * of whatever the base overall-view wrapper carries, tagged as performance data when constructed.
 * Equality and hashing cover both the inherited state and the list, and ordering is derived from
 * the hash.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fssmb;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.fssmb.OverAllViewFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fssmb.SystemViewFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllViewFsSmbPerformanceDataWrapperV1 extends OverAllViewDataWrapperV1
        implements OverAllViewFsSmbPerformanceDataV1 {

    /**
     * Per-system entries, null until setData runs; the list is stored by reference, so later
     * changes to the caller's list show through here.
     */
    private List<SystemViewFsSmbPerformanceDataV1> data;

    public OverAllViewFsSmbPerformanceDataWrapperV1() {
        // Fixes the type string at construction, so every instance reports as PERFORMANCE_DATA
        // without the caller setting it.
        setType(com.hp.tpd.performancereports.logic.constants.ReportDataType.PERFORMANCE_DATA.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), data);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never equals this one even with
        // matching fields.
        if (o.getClass() != getClass()) {
            return false;
        }
        OverAllViewFsSmbPerformanceDataWrapperV1 rhs = (OverAllViewFsSmbPerformanceDataWrapperV1) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(data, rhs.data)
                .isEquals();
    }

    @Override
    public int compareTo(OverAllViewDataWrapperV1 o) {
        // Orders by hash code only, so equal hashes give 0; the argument must be this class or the
        // cast throws ClassCastException.
        return Integer.compare(this.hashCode(), ((OverAllViewFsSmbPerformanceDataWrapperV1) o).hashCode());
    }

    @Override
    public List<SystemViewFsSmbPerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemViewFsSmbPerformanceDataV1> systemViews) {
        this.data = systemViews;
    }
}
