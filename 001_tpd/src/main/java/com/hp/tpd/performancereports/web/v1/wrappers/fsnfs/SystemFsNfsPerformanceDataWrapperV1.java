/*
 * Groups a list of NFS records under the system-level fields of SystemDataWrapperV1, and adds that
 * list to the parent's equality, hashing and hash-based ordering.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsnfs;

import com.hp.tpd.performancereports.web.v1.model.fsnfs.FsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.SystemFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemFsNfsPerformanceDataWrapperV1 extends SystemDataWrapperV1
        implements SystemFsNfsPerformanceDataV1 {

    private List<FsNfsPerformanceDataV1> performanceData;

    @Override
    public List<FsNfsPerformanceDataV1> getPerformanceData() {
        return performanceData;
    }

    @Override
    public void setPerformanceData(List<FsNfsPerformanceDataV1> performanceData) {
        this.performanceData = performanceData;
    }

    /**
     * Mixes the parent's hash with the list's hash, so a change in either, or in any NFS record
     * inside the list, changes the result.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), performanceData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SystemFsNfsPerformanceDataWrapperV1 that = (SystemFsNfsPerformanceDataWrapperV1) o;

        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(performanceData, that.performanceData).isEquals();
    }

    /**
     * The argument must be a SystemFsNfsPerformanceDataWrapperV1, or the cast throws
     * ClassCastException. The comparison then uses both hash codes.
     */
    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), ((SystemFsNfsPerformanceDataWrapperV1) o).hashCode());
    }

}
