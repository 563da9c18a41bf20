/*
 * Holds the sample series for one id: usage, idle and I/O-wait percentages, each as a list of
 * DataSampleV1 values. Callers fill it through the setters, and the getters return the same list
 * references, so later edits to a list show through the wrapper. Equality and hashing use all four
 * fields. compareTo then orders wrappers by that hash rather than by any sample value.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fscpu;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.FsCpuPerformanceDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsCpuPerformanceDataWrapperV1 extends BaseGetWrapper<FsCpuPerformanceDataWrapperV1> implements
        FsCpuPerformanceDataV1 {

    private String id;

    private List<DataSampleV1> usagePercentageSamples;

    private List<DataSampleV1> idlePercentageSamples;

    private List<DataSampleV1> ioWaitPercentageSamples;

    public FsCpuPerformanceDataWrapperV1() {
        super();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public List<DataSampleV1> getIdlePercentageSamples() {
        return idlePercentageSamples;
    }

    @Override
    public void setIdlePercentageSamples(List<DataSampleV1> idlePercentageSamples) {
        this.idlePercentageSamples = idlePercentageSamples;
    }

    @Override
    public List<DataSampleV1> getIoWaitPercentageSamples() {
        return ioWaitPercentageSamples;
    }

    @Override
    public void setIoWaitPercentageSamples(List<DataSampleV1> ioWaitPercentageSamples) {
        this.ioWaitPercentageSamples = ioWaitPercentageSamples;
    }

    @Override
    public List<DataSampleV1> getUsagePercentageSamples() { return usagePercentageSamples; }

    @Override
    public void setUsagePercentageSamples(List<DataSampleV1> usagePercentageSamples) {
        this.usagePercentageSamples = usagePercentageSamples;
    }
    
    /**
     * Objects.hash starts from 1 and folds each field as 31 × h + fieldHash, with null counting as
     * 0, so a fresh wrapper with all four fields null hashes to 31^4 = 923521.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id,
                this.usagePercentageSamples,
                this.ioWaitPercentageSamples,
                this.idlePercentageSamples);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so an instance of a subclass never equals this one, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        FsCpuPerformanceDataWrapperV1 that = (FsCpuPerformanceDataWrapperV1) o;
        // Lists compare with List.equals, element by element and in order, so sample count and
        // order both matter. Two null fields count as equal, and the builder skips the remaining
        // fields after the first mismatch.
        return new EqualsBuilder()
                .append(this.id, that.id)
                .append(this.usagePercentageSamples, that.usagePercentageSamples)
                .append(this.ioWaitPercentageSamples, that.ioWaitPercentageSamples)
                .append(this.idlePercentageSamples, that.idlePercentageSamples)
                .isEquals();
    }

    /**
     * The ordering depends only on hash codes, so it moves whenever any field changes, and
     * wrappers whose hashes match compare as 0. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(FsCpuPerformanceDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

}
