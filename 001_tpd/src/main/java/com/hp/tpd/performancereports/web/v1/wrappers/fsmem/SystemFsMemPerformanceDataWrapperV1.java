/*
 * Groups a list of memory records under the system-level fields kept by SystemDataWrapperV1, and
 * adds that list to the parent's equality and hashing.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsmem;

import com.hp.tpd.performancereports.web.v1.model.fsmem.FsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsmem.SystemFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemFsMemPerformanceDataWrapperV1 extends SystemDataWrapperV1
        implements SystemFsMemPerformanceDataV1 {

    List<FsMemPerformanceDataV1> performanceData;

    @Override
    public List<FsMemPerformanceDataV1> getPerformanceData() {
        return performanceData;
    }

    @Override
    public void setPerformanceData(List<FsMemPerformanceDataV1> performanceData) {
        this.performanceData = performanceData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SystemFsMemPerformanceDataWrapperV1 that = (SystemFsMemPerformanceDataWrapperV1) o;

        // The parent's equals must hold first. EqualsBuilder then compares the two lists with
        // equals, element by element and in order, and two null lists count as equal.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(performanceData, that.performanceData)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), performanceData);
    }

    /**
     * The argument must be another SystemFsMemPerformanceDataWrapperV1, because any other
     * SystemDataWrapperV1 subtype fails the cast with ClassCastException. The order then follows
     * the two hash codes.
     */
    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), ((SystemFsMemPerformanceDataWrapperV1) o).hashCode());
    }

}
