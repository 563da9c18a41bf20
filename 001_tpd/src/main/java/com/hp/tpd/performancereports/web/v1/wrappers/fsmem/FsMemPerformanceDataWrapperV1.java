/*
 * Holds one memory record: an id and three lists of data samples for usage, swap and free
 * percentages, which callers fill through the setters and read back through the getters. Equality
 * and hashing both cover the id and all three lists, so two records match only when every list
 * holds equal samples in the same order. Ordering is done by hash code.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsmem;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.fsmem.FsMemPerformanceDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsMemPerformanceDataWrapperV1 extends BaseGetWrapper<FsMemPerformanceDataWrapperV1>
        implements FsMemPerformanceDataV1 {

    String id;

    /**
     * Each setter keeps the caller's list itself, so a later change to that list changes this
     * record's hash code and its equality.
     */
    private List<DataSampleV1> usagePctSamples;
    private List<DataSampleV1> swapPctSamples;
    private List<DataSampleV1> freePctSamples;

    @Override
    public int hashCode() {
        return Objects.hash(id, usagePctSamples, swapPctSamples, freePctSamples);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The check uses getClass rather than instanceof, so an instance of any subclass never
        // equals this one, even when all its fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FsMemPerformanceDataWrapperV1 that = (FsMemPerformanceDataWrapperV1) o;
        return new EqualsBuilder().append(id, that.id).append(usagePctSamples, that.usagePctSamples)
                .append(swapPctSamples, that.swapPctSamples).append(freePctSamples, that.freePctSamples).isEquals();
    }

    /**
     * Records are ordered by hash code alone, so the order follows Objects.hash over the id and
     * lists rather than any single field value. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(FsMemPerformanceDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public List<DataSampleV1> getUsagePctSamples() {
        return this.usagePctSamples;
    }

    @Override
    public void setUsagePctSamples(List<DataSampleV1> usagePctSamples) {
        this.usagePctSamples = usagePctSamples;
    }

    @Override
    public List<DataSampleV1> getSwapPctSamples() {
        return this.swapPctSamples;
    }

    @Override
    public void setSwapPctSamples(List<DataSampleV1> swapPctSamples) {
        this.swapPctSamples = swapPctSamples;
    }

    @Override
    public List<DataSampleV1> getFreePctSamples() {
        return this.freePctSamples;
    }

    @Override
    public void setFreePctSamples(List<DataSampleV1> freePctSamples) {
        this.freePctSamples = freePctSamples;
    }
}
