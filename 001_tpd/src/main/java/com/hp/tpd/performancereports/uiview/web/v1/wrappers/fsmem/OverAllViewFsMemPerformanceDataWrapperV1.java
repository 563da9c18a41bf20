/*
 * Groups a list of per-system file-system memory performance entries into one overall-view result.
 * The constructor tags each instance with the performance-data report type. Equality and hashing
 * combine the inherited state with the list, and ordering is derived from hash codes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.OverAllViewFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.SystemViewFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllViewFsMemPerformanceDataWrapperV1 extends OverAllViewDataWrapperV1
        implements OverAllViewFsMemPerformanceDataV1 {

    /**
     * Null until setData is called; the caller's list reference is kept, so later changes to that
     * list show through getData.
     */
    private List<SystemViewFsMemPerformanceDataV1> data;

    public OverAllViewFsMemPerformanceDataWrapperV1() {
        super();
        // Setting the type here means every new instance starts as performance data without the
        // caller having to set it.
        super.setType(ReportDataType.PERFORMANCE_DATA.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), data);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        if (o.getClass() != this.getClass())
            return false;
        OverAllViewFsMemPerformanceDataWrapperV1 rhs = (OverAllViewFsMemPerformanceDataWrapperV1) o;
        // Passing o rather than rhs to super.equals makes no difference, because both refer to the
        // same object.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, rhs.data).isEquals();
    }

    @Override
    public int compareTo(OverAllViewDataWrapperV1 o) {
        // Orders instances by their hash codes, so any two with equal hashes compare as 0. The
        // argument must be this exact class, or the cast throws ClassCastException.
        return Integer.compare(this.hashCode(), ((OverAllViewFsMemPerformanceDataWrapperV1) o).hashCode());
    }

    @Override
    public List<SystemViewFsMemPerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemViewFsMemPerformanceDataV1> data) {
        this.data = data;

    }

}
