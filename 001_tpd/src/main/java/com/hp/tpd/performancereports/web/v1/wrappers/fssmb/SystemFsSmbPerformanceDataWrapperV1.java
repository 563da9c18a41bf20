/*
 * Holds the system-wide SMB file service report: the inherited SystemDataWrapperV1 state plus one
 * list of FsSmbPerformanceDataV1 records, which the setter stores by reference. equals and
 * hashCode each combine the parent's result with that list, and compareTo orders reports by the
 * combined hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fssmb;

import com.hp.tpd.performancereports.web.v1.model.fssmb.FsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.SystemFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper for the system-wide set of SMB file service performance data.
 *
 */
public class SystemFsSmbPerformanceDataWrapperV1
    extends SystemDataWrapperV1
    implements SystemFsSmbPerformanceDataV1 {

    private List<FsSmbPerformanceDataV1> performanceData;

    @Override
    public List<FsSmbPerformanceDataV1> getPerformanceData() {
        return performanceData;
    }

    @Override
    public void setPerformanceData(List<FsSmbPerformanceDataV1> performanceData) {
        this.performanceData = performanceData;
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        // The argument must be a SystemFsSmbPerformanceDataWrapperV1. Any other
        // SystemDataWrapperV1 subtype makes the cast throw ClassCastException, and null throws
        // NullPointerException when its hashCode is called.
        return Integer.compare(hashCode(), ((SystemFsSmbPerformanceDataWrapperV1) o).hashCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            super.hashCode(),
            performanceData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SystemFsSmbPerformanceDataWrapperV1 that = (SystemFsSmbPerformanceDataWrapperV1) o;
        // Folds in the parent's equality result first, so two reports with equal lists still
        // differ when their inherited state differs.
        return new EqualsBuilder()
            .appendSuper(super.equals(o))
                .append(performanceData, that.performanceData)
                .isEquals();
    }
}
