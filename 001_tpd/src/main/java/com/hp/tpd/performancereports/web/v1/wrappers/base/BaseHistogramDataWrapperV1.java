/*
 * Holds histogram data for one item identified by uid. It keeps six maps, for read, write and
 * total service time and for read, write and total size, each from a string key to a list of
 * DataSampleV1 samples, plus unit strings for time and size. The fields are public, so code can
 * set them directly as well as through the BaseHistogramDataV1 accessors. Those accessors store
 * and return the caller's map references unchanged. Equality, hashing and ordering are all
 * computed from the six maps.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class BaseHistogramDataWrapperV1 extends BaseGetWrapper<BaseHistogramDataWrapperV1>
        implements BaseHistogramDataV1 {
    /**
     * No accessor in this class reads or writes the two unit strings, so they are reached only as
     * public fields.
     */
    public String serviceTimeUnits;
    public String sizeUnits;
    public String uid;
    public Map<String, List<DataSampleV1>> readTimes;
    public Map<String, List<DataSampleV1>> writeTimes;
    public Map<String, List<DataSampleV1>> totalTimes;
    public Map<String, List<DataSampleV1>> readSize;
    public Map<String, List<DataSampleV1>> writeSize;
    public Map<String, List<DataSampleV1>> totalSize;

    @Override
    public String getUID() { return uid; }

    @Override
    public void setUID(String uid) { this.uid = uid;}

    @Override
    public Map<String, List<DataSampleV1>> getReadTime() { return readTimes; }

    @Override
    public void setReadTime(Map<String, List<DataSampleV1>> readTime) { this.readTimes = readTime; }

    @Override
    public Map<String, List<DataSampleV1>> getWriteTime() { return writeTimes; }

    @Override
    public void setWriteTime(Map<String, List<DataSampleV1>> writeTime) { this.writeTimes = writeTime; }

    @Override
    public Map<String, List<DataSampleV1>> getTotalTime() {
        return totalTimes;
    }

    @Override
    public void setTotalTime(Map<String, List<DataSampleV1>> totalTime) {
        this.totalTimes = totalTime;
    }

    @Override
    public Map<String, List<DataSampleV1>> getReadSize() {
        return readSize;
    }

    @Override
    public void setReadSize(Map<String, List<DataSampleV1>> readSize) {
        this.readSize = readSize;
    }

    @Override
    public Map<String, List<DataSampleV1>> getWriteSize() {
        return writeSize;
    }

    @Override
    public void setWriteSize(Map<String, List<DataSampleV1>> writeSize) {
        this.writeSize = writeSize;
    }

    @Override
    public Map<String, List<DataSampleV1>> getTotalSize() {
        return totalSize;
    }

    @Override
    public void setTotalSize(Map<String, List<DataSampleV1>> totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Computes Objects.hash over the six maps, with a null map counting as 0. Map.hashCode sums
     * its entry hashes, so the result does not depend on the order in which a map iterates its
     * keys.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                readTimes, writeTimes, totalTimes,
                readSize, writeSize, totalSize
        );
    }

    /**
     * Each map is compared with Map.equals: it needs the same key set with equal lists per key,
     * and lists are compared element by element in order. The uid and the unit strings take no
     * part.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final BaseHistogramDataWrapperV1 rhs = (BaseHistogramDataWrapperV1) obj;

        return new EqualsBuilder()
                .append(readTimes, rhs.readTimes)
                .append(writeTimes, rhs.writeTimes)
                .append(totalTimes, rhs.totalTimes)
                .append(readSize, rhs.readSize)
                .append(writeSize, rhs.writeSize)
                .append(totalSize, rhs.totalSize)
                .isEquals();
    }

    /**
     * Orders by the six-map hash. Six null maps give 31^6 = 887503681, so any two empty wrappers
     * compare as 0.
     */
    @Override
    public int compareTo(BaseHistogramDataWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }
}
