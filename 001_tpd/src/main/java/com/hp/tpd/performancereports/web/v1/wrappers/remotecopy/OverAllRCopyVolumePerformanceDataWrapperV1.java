/*
 * Holds an overall remote-copy volume result. It has the status fields of
 * OverAllSrStatStatusWrapperV1 and a list of per-system volume entries, which equals and hashCode
 * both take into account.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSrStatStatusWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Adds the list of per-system data to the fields that OverAllSrStatStatusWrapperV1 compares.
 */
public class OverAllRCopyVolumePerformanceDataWrapperV1 extends OverAllSrStatStatusWrapperV1 implements OverAllRCopyVolumePerformanceDataV1 {

    /**
     * Kept as the same list object the caller passed in, so a later change to that list shows up
     * here and in equals.
     */
    private List<SystemRCopyVolumePerformanceDataV1> data;

    @Override
    public int hashCode() {
        // Objects.hash folds in the superclass hash first, then the list's. A null list adds 0, so
        // it never throws.
        return Objects.hash(super.hashCode(), data);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so two wrappers of different subclasses are never
        // equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OverAllRCopyVolumePerformanceDataWrapperV1 that = (OverAllRCopyVolumePerformanceDataWrapperV1) o;
        // The superclass comparison comes first, then List.equals on the data. Two null lists are
        // equal, and null against an empty list is not.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, that.data).isEquals();
    }

    @Override
    public List<SystemRCopyVolumePerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemRCopyVolumePerformanceDataV1> data) {
        this.data = data;
    }
}
