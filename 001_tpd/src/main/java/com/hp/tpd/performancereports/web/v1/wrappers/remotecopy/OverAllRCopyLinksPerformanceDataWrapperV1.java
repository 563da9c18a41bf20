/*
 * Holds an overall remote-copy links result: the status fields that OverAllSrStatStatusWrapperV1
 * keeps, plus a list of per-system entries read and written through the
 * OverAllRCopyLinksPerformanceDataV1 getter and setter.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSrStatStatusWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Adds the list of per-system data to the fields that OverAllSrStatStatusWrapperV1 compares.
 */
public class OverAllRCopyLinksPerformanceDataWrapperV1 extends OverAllSrStatStatusWrapperV1 implements OverAllRCopyLinksPerformanceDataV1 {

    /**
     * The setter stores the list it is given without copying it, so null and an empty list stay
     * distinct.
     */
    private List<SystemRCopyLinksPerformanceDataV1> data;

    @Override
    public int hashCode() {
        // Combines the superclass hash with the list's hash, so objects that equals accepts hash
        // alike. A null list hashes as 0 inside Objects.hash.
        return Objects.hash(super.hashCode(), data);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class rather than instanceof, so a subclass instance never
        // equals this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OverAllRCopyLinksPerformanceDataWrapperV1 that = (OverAllRCopyLinksPerformanceDataWrapperV1) o;
        // Equal only when the superclass fields match and the lists match element by element. Two
        // null lists count as equal.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(data, that.data).isEquals();
    }

    @Override
    public List<SystemRCopyLinksPerformanceDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemRCopyLinksPerformanceDataV1> data) {
        this.data = data;
    }
}
