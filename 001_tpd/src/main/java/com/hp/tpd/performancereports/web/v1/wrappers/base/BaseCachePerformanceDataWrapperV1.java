/*
 * Carries cache statistics for one performance data item as eight time-series lists of
 * DataSampleV1: read and write hits, misses, hit percentages and counts. These sit on top of the
 * id and data type held by BaseDataWrapperV1. Every list starts as null, and each accessor pair
 * just stores or returns the caller's list reference. Equality and hashing compare the six hit,
 * hit-percentage and count lists, and ordering reuses the resulting hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.BaseCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class BaseCachePerformanceDataWrapperV1 extends BaseDataWrapperV1 implements BaseCachePerformanceDataV1 {

    private List<DataSampleV1> readHitSamples = null;
    private List<DataSampleV1> writeHitSamples = null;
    private List<DataSampleV1> readMissSamples = null;
    private List<DataSampleV1> writeMissSamples = null;
    private List<DataSampleV1> readHitPercentageSamples = null;
    private List<DataSampleV1> writeHitPercentageSamples = null;
    private List<DataSampleV1> readCountSamples = null;

    /**
     * Returns the stored reference itself, so later changes the caller makes to that list show up
     * in this wrapper.
     */
    @Override
    public List<DataSampleV1> getReadMiss() { return readMissSamples; }

    @Override
    public void setReadMiss(final List<DataSampleV1> readMissSamples) { this.readMissSamples = readMissSamples; }

    @Override
    public List<DataSampleV1> getWriteMiss() { return writeMissSamples; }

    @Override
    public void setWriteMiss(final List<DataSampleV1> writeMissSamples) {this.writeMissSamples = writeMissSamples; }

    /**
     * Declared apart from the other lists, but like them it starts as null and is read and written
     * only through the count accessors below.
     */
    private List<DataSampleV1> writeCountSamples = null;

    @Override
    public List<DataSampleV1> getReadHits() {
        return readHitSamples;
    }

    @Override
    public void setReadHits(final List<DataSampleV1> readHitsSamples) {
        this.readHitSamples = readHitsSamples;
    }

    @Override
    public List<DataSampleV1> getWriteHits() {
        return writeHitSamples;
    }

    @Override
    public void setWriteHits(final List<DataSampleV1> writeHitsSamples) {
        this.writeHitSamples = writeHitsSamples;
    }

    @Override
    public List<DataSampleV1> getReadHitPercentage() { return readHitPercentageSamples; }

    @Override
    public void setReadHitPercentage(final List<DataSampleV1> readHitPercentageSamples) {
        this.readHitPercentageSamples = readHitPercentageSamples;
    }

    @Override
    public List<DataSampleV1> getWriteHitPercentage() { return writeHitPercentageSamples; }

    @Override
    public void setWriteHitPercentage(final List<DataSampleV1> writeHitPercentageSamples) {
        this.writeHitPercentageSamples = writeHitPercentageSamples;
    }

    @Override
    public List<DataSampleV1> getReadCounts() {
        return readCountSamples;
    }

    @Override
    public void setReadCounts(final List<DataSampleV1> readCountsSamples) {
        this.readCountSamples = readCountsSamples;
    }

    @Override
    public List<DataSampleV1> getWriteCounts() {
        return writeCountSamples;
    }

    @Override
    public void setWriteCounts(final List<DataSampleV1> writeCountsSamples) {
        this.writeCountSamples = writeCountsSamples;
    }

    /**
     * Hashes the six hit, percentage and count lists in this order with Objects.hash. Each list
     * contributes its List.hashCode and a null contributes 0, so a fresh wrapper hashes to 31^6 =
     * 887503681.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
            readHitSamples, writeHitSamples, readHitPercentageSamples, writeHitPercentageSamples, readCountSamples, writeCountSamples
        );
    }

    /**
     * Requires the exact same runtime class and then compares the same six lists. Two lists match
     * when both are null or when List.equals finds them equal element by element in order.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final BaseCachePerformanceDataWrapperV1 rhs = (BaseCachePerformanceDataWrapperV1) obj;

        return new EqualsBuilder()
            .append(readHitSamples, rhs.readHitSamples)
            .append(writeHitSamples, rhs.writeHitSamples)
            .append(readHitPercentageSamples, rhs.readHitPercentageSamples)
            .append(writeHitPercentageSamples, rhs.writeHitPercentageSamples)
            .append(readCountSamples, rhs.readCountSamples)
            .append(writeCountSamples, rhs.writeCountSamples)
            .isEquals();
    }

    /**
     * Overrides the base ordering but still compares hash codes. Because o.hashCode() dispatches
     * to o's own class, a plain BaseDataWrapperV1 argument is measured by its id-and-type hash.
     */
    @Override
    public int compareTo(final BaseDataWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }
}
