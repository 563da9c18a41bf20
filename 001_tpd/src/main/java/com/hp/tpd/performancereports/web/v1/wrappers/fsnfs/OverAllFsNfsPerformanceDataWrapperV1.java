/*
 * Carries the FsNfs performance result of a report as one list entry per system, alongside the
 * overall stats request state from the superclass; the list is kept by reference, not copied.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsnfs;

import com.hp.tpd.performancereports.web.v1.model.fsnfs.OverAllFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.SystemFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSrStatStatusWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Adds the list of per-system data to the fields that OverAllSrStatStatusWrapperV1 compares.
 */
public class OverAllFsNfsPerformanceDataWrapperV1 extends OverAllSrStatStatusWrapperV1 implements OverAllFsNfsPerformanceDataV1 {

    private List<SystemFsNfsPerformanceDataV1> data;

    @Override
    public int hashCode() {
        // Includes super.hashCode so that hashing stays consistent with the equals below, which
        // also calls the superclass.
        return Objects.hash(super.hashCode(), data);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // Requires the exact runtime class, so no subclass instance equals this one.
            return false;
        }
        OverAllFsNfsPerformanceDataWrapperV1 that = (OverAllFsNfsPerformanceDataWrapperV1) o;
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, that.data).isEquals();
    }

    @Override
    public List<SystemFsNfsPerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemFsNfsPerformanceDataV1> data) {
        // Stores the given list itself; null is accepted.
        this.data = data;
    }
}
