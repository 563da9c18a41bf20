/*
 * Holds four sample series for physical-disk capacity (allocated, free, failed and total) on top
 * of the shared space-data base, and gives them value semantics. Equality and hashing combine the
 * base class's result with all four lists. Ordering compares hash codes, so a list held here
 * should not be changed while the object sits in a hash-based or sorted collection.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseSpaceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PDCapacityDistributionDataWrapperV1 extends BaseSpaceDataWrapperV1 implements PDCapacityDistributionDataV1 {

    private List<DataSampleV1> allocatedCapacitySamples;
    private List<DataSampleV1> freeCapacitySamples;
    private List<DataSampleV1> failedCapacitySamples;
    private List<DataSampleV1> totalCapacitySamples;

    @Override
    public List<DataSampleV1> getAllocatedCapacitySamples() {
        return allocatedCapacitySamples;
    }

    @Override
    public void setAllocatedCapacitySamples(final List<DataSampleV1> allocatedCapacitySamples) {
        this.allocatedCapacitySamples = allocatedCapacitySamples;
    }

    @Override
    public List<DataSampleV1> getFreeCapacitySamples() {
        return freeCapacitySamples;
    }

    @Override
    public void setFreeCapacitySamples(final List<DataSampleV1> freeCapacitySamples) {
        this.freeCapacitySamples = freeCapacitySamples;
    }

    @Override
    public List<DataSampleV1> getFailedCapacitySamples() {
        return failedCapacitySamples;
    }

    @Override
    public void setFailedCapacitySamples(final List<DataSampleV1> failedCapacitySamples) {
        this.failedCapacitySamples = failedCapacitySamples;
    }

    @Override
    public List<DataSampleV1> getTotalCapacitySamples() {
        return totalCapacitySamples;
    }

    @Override
    public void setTotalCapacitySamples(final List<DataSampleV1> totalCapacitySamples) {
        this.totalCapacitySamples = totalCapacitySamples;
    }

    @Override
    public int hashCode(){

        // Mixing in super.hashCode() keeps the hash in step with equals, which also appends
        // super.equals, so equal objects always produce equal hashes.
        return Objects.hash(super.hashCode(), allocatedCapacitySamples, freeCapacitySamples, failedCapacitySamples, totalCapacitySamples);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals an instance of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        PDCapacityDistributionDataWrapperV1 that = (PDCapacityDistributionDataWrapperV1) o;
        // EqualsBuilder checks the base state first and stops comparing once a difference is
        // found; two null lists in the same slot count as equal.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(allocatedCapacitySamples, that.allocatedCapacitySamples)
                .append(freeCapacitySamples, that.freeCapacitySamples)
                .append(failedCapacitySamples, that.failedCapacitySamples)
                .append(totalCapacitySamples, that.totalCapacitySamples)
                .isEquals();
    }

    @Override
    public int compareTo(BaseSpaceDataWrapperV1 o) {
        // Ordering is by hash code only, so two unequal objects whose hashes collide compare as 0.
        // The argument must be a PDCapacityDistributionDataWrapperV1, or the cast throws
        // ClassCastException.
        return Integer.compare(this.hashCode(), ((PDCapacityDistributionDataWrapperV1)o).hashCode());
    }
}
