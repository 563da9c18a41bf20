/*
 * Groups a list of network records under the system-level fields of SystemDataWrapperV1. Equality,
 * hashing and ordering all take in both the parent's state and the list.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsnet;

import com.hp.tpd.performancereports.web.v1.model.fsnet.FsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.SystemFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemFsNetPerformanceDataWrapperV1 extends SystemDataWrapperV1
        implements SystemFsNetPerformanceDataV1 {

    /**
     * Package-private, and the setter stores the caller's reference, so a later change to the
     * passed list shows up here and alters the hash.
     */
    List<FsNetPerformanceDataV1> performanceData;

    @Override
    public List<FsNetPerformanceDataV1> getPerformanceData() {
        return performanceData;
    }

    @Override
    public void setPerformanceData(List<FsNetPerformanceDataV1> performanceData) {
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
        SystemFsNetPerformanceDataWrapperV1 that = (SystemFsNetPerformanceDataWrapperV1) o;

        return new EqualsBuilder().appendSuper(super.equals(o)).append(performanceData, that.performanceData)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), performanceData);
    }

    /**
     * The cast means this works only against another SystemFsNetPerformanceDataWrapperV1. A
     * different subtype throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), ((SystemFsNetPerformanceDataWrapperV1) o).hashCode());
    }

}
