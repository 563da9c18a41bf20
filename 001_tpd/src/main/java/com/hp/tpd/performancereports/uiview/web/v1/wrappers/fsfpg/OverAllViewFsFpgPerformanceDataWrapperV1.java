/*
 * Top-level FS FPG performance result holding a list of per-system view data, marked at
 * construction as performance data. The list takes part in equality, hashing and ordering.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.OverAllViewFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.SystemViewFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllViewFsFpgPerformanceDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllViewFsFpgPerformanceDataV1 {
    private List<SystemViewFsFpgPerformanceDataV1> data;

    public OverAllViewFsFpgPerformanceDataWrapperV1() {
        // Sets the type in the constructor so every instance reports PERFORMANCE_DATA without the
        // caller setting it.
        this.setType(ReportDataType.PERFORMANCE_DATA.toString());
    }

    @Override
    public int hashCode() {
        // Adds data to the inherited hash so it stays consistent with equals, which compares super
        // state and data.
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

        if (o.getClass() != this.getClass()) {
            return false;
        }

        OverAllViewFsFpgPerformanceDataWrapperV1 rhs = (OverAllViewFsFpgPerformanceDataWrapperV1)o;

        // The inherited comparison receives the original object; it is already known to be this
        // exact class.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(data, rhs.data)
                .isEquals();
    }

    @Override
    public int compareTo(OverAllViewDataWrapperV1 o) {
        // The argument must be this same class, or the cast throws ClassCastException. Ordering
        // then follows hash codes.
        return Integer.compare(this.hashCode(), ((OverAllViewFsFpgPerformanceDataWrapperV1)o).hashCode());
    }

    @Override
    public List<SystemViewFsFpgPerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemViewFsFpgPerformanceDataV1> data) {
        this.data = data;
    }
}
