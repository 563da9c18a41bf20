/*
 * Holds eleven sample series for one id, covering creates, removes, errors, free and total blocks,
 * bytes read and written, read and write operation counts, and read and write latency. Each series
 * is a list of DataSampleV1 values that is set and returned by reference, with no copying,
 * defaulting or validation, so an unset series stays null. Equality and hashing use the id plus
 * all eleven lists, and compareTo orders wrappers by the resulting hash. The series are
 * independent of one another, and nothing here requires them to share a length or align sample by
 * sample.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsfpg;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FsFpgPerformanceDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsFpgPerformanceDataWrapperV1 extends BaseGetWrapper<FsFpgPerformanceDataWrapperV1> implements
        FsFpgPerformanceDataV1 {

    /**
     * The id is compared first in equals and is the first value in the hash fold. Changing it
     * therefore changes the hash code and the compareTo position.
     */
    private String id;

    private List<DataSampleV1> createsSamples;

    private List<DataSampleV1> errorsSamples;

    private List<DataSampleV1> freeBlocksSamples;

    private List<DataSampleV1> numBytesReadSamples;

    private List<DataSampleV1> numBytesWrittenSamples;


    private List<DataSampleV1> numReadsSamples;

    private List<DataSampleV1> numWritesSamples;


    private List<DataSampleV1> readLatencySamples;

    private List<DataSampleV1> removesSamples;

    private List<DataSampleV1> totalBlocksSamples;

    private List<DataSampleV1> writeLatencySamples;

    public FsFpgPerformanceDataWrapperV1() {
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
    public List<DataSampleV1> getCreatesSamples() {
        return createsSamples;
    }

    @Override
    public void setCreatesSamples(List<DataSampleV1> createsSamples) {
        // The caller's list itself is kept, so edits made later through that reference alter this
        // wrapper's equality and hash. Every other setter here behaves the same way.
        this.createsSamples = createsSamples;
    }

    @Override
    public List<DataSampleV1> getErrorsSamples() {
        return errorsSamples;
    }

    @Override
    public void setErrorsSamples(List<DataSampleV1> errorsSamples) {
        this.errorsSamples = errorsSamples;
    }

    @Override
    public List<DataSampleV1> getFreeBlocksSamples() {
        return freeBlocksSamples;
    }

    @Override
    public void setFreeBlocksSamples(List<DataSampleV1> freeBlocksSamples) {
        this.freeBlocksSamples = freeBlocksSamples;
    }

    @Override
    public List<DataSampleV1> getNumBytesReadSamples() {
        return numBytesReadSamples;
    }

    @Override
    public void setNumBytesReadSamples(List<DataSampleV1> numBytesReadSamples) {
        this.numBytesReadSamples = numBytesReadSamples;
    }

    @Override
    public List<DataSampleV1> getNumBytesWrittenSamples() {
        return numBytesWrittenSamples;
    }

    @Override
    public void setNumBytesWrittenSamples(List<DataSampleV1> numBytesWrittenSamples) {
        this.numBytesWrittenSamples = numBytesWrittenSamples;
    }

    @Override
    public List<DataSampleV1> getNumReadsSamples() {
        return numReadsSamples;
    }

    @Override
    public void setNumReadsSamples(List<DataSampleV1> numReadsSamples) {
        this.numReadsSamples = numReadsSamples;
    }

    @Override
    public List<DataSampleV1> getNumWritesSamples() {
        return numWritesSamples;
    }

    @Override
    public void setNumWritesSamples(List<DataSampleV1> numWritesSamples) {
        this.numWritesSamples = numWritesSamples;
    }

    @Override
    public List<DataSampleV1> getReadLatencySamples() {
        return readLatencySamples;
    }

    @Override
    public void setReadLatencySamples(List<DataSampleV1> readLatencySamples) {
        this.readLatencySamples = readLatencySamples;
    }

    @Override
    public List<DataSampleV1> getRemovesSamples() {
        return removesSamples;
    }

    @Override
    public void setRemovesSamples(List<DataSampleV1> removesSamples) {
        this.removesSamples = removesSamples;
    }

    @Override
    public List<DataSampleV1> getTotalBlocksSamples() {
        return totalBlocksSamples;
    }

    @Override
    public void setTotalBlocksSamples(List<DataSampleV1> totalBlocksSamples) {
        this.totalBlocksSamples = totalBlocksSamples;
    }

    @Override
    public List<DataSampleV1> getWriteLatencySamples() {
        return writeLatencySamples;
    }

    @Override
    public void setWriteLatencySamples(List<DataSampleV1> writeLatencySamples) {
        this.writeLatencySamples = writeLatencySamples;
    }

    /**
     * Folds twelve values, id first, as 31 × h + fieldHash starting from 1, with null counting as
     * 0. Reordering the arguments changes every hash code and so every compareTo result, even
     * though equals is unaffected.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id,
                this.createsSamples, this.errorsSamples, this.freeBlocksSamples,
                this.numBytesReadSamples, this.numBytesWrittenSamples, this.numReadsSamples, this.numWritesSamples,
                this.readLatencySamples, this.removesSamples, this.totalBlocksSamples,
                this.writeLatencySamples);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a subclass instance never equals this one, whatever
        // its fields hold.
        if (o == null || getClass() != o.getClass()) return false;
        FsFpgPerformanceDataWrapperV1 that = (FsFpgPerformanceDataWrapperV1) o;
        // Comparison stops at the first differing field. The lists compare with List.equals, so
        // the count and order of samples both matter, and two null series count as equal.
        return new EqualsBuilder()
                .append(this.id, that.id)
                .append(this.createsSamples, that.createsSamples)
                .append(this.errorsSamples, that.errorsSamples)
                .append(this.freeBlocksSamples, that.freeBlocksSamples)
                .append(this.numBytesReadSamples, that.numBytesReadSamples)
                .append(this.numBytesWrittenSamples, that.numBytesWrittenSamples)
                .append(this.numReadsSamples, that.numReadsSamples)
                .append(this.numWritesSamples, that.numWritesSamples)
                .append(this.readLatencySamples, that.readLatencySamples)
                .append(this.removesSamples, that.removesSamples)
                .append(this.totalBlocksSamples, that.totalBlocksSamples)
                .append(this.writeLatencySamples, that.writeLatencySamples)
                .isEquals();
    }

    /**
     * The order follows hash codes only, not sample values: it shifts whenever any series or the
     * id changes, and wrappers whose hashes match compare as 0. A null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(FsFpgPerformanceDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

}
