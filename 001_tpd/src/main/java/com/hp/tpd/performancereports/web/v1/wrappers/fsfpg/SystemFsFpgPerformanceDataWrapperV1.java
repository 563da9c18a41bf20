/*
 * Bundles a list of per-id FsFpgPerformanceDataV1 series with the system-level state of
 * SystemDataWrapperV1. Equality and hashing cover both parts, and ordering follows the combined
 * hash. The list is kept by reference.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsfpg;

import com.hp.tpd.performancereports.web.v1.model.fsfpg.FsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.SystemFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemFsFpgPerformanceDataWrapperV1 extends SystemDataWrapperV1 implements SystemFsFpgPerformanceDataV1 {

    private List<FsFpgPerformanceDataV1> performanceData;

    public SystemFsFpgPerformanceDataWrapperV1() {
        super();
    }

    @Override
    public List<FsFpgPerformanceDataV1> getPerformanceData() {
        return performanceData;
    }

    @Override
    public void setPerformanceData(List<FsFpgPerformanceDataV1> performanceData) {
        this.performanceData = performanceData;
    }

    /**
     * The cast accepts only this exact wrapper type: any other SystemDataWrapperV1 subtype throws
     * ClassCastException, and null throws NullPointerException when hashCode is called.
     */
    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), ((SystemFsFpgPerformanceDataWrapperV1) o).hashCode());
    }

    /**
     * Objects.hash(parentHash, list) equals 961 + 31 × parentHash + listHash. A null list
     * contributes 0 and an empty list contributes 1, so the two hash differently.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.performanceData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SystemFsFpgPerformanceDataWrapperV1 that = (SystemFsFpgPerformanceDataWrapperV1) o;
        // super.equals runs before the list comparison, and the builder skips the list once the
        // parent state differs.
        return new EqualsBuilder().appendSuper(super.equals(o)).append(this.performanceData, that.performanceData).isEquals();
    }

}
