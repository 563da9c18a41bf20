/*
 * Holds one SMB file service performance record: an id string plus twelve lists of DataSampleV1,
 * each read and written through an overriding getter and setter pair. The setters keep the list
 * object they are given, so caller and record share each list, and later changes to it show up in
 * equality and hashing. equals and hashCode both use the id and all twelve lists, so equal records
 * always hash alike. compareTo orders records by that same hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fssmb;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.FsSmbPerformanceDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper for the set of SMB file service performance data.
 *
 */
public class FsSmbPerformanceDataWrapperV1
    extends BaseGetWrapper<FsSmbPerformanceDataWrapperV1>
    implements FsSmbPerformanceDataV1 {

	/**
	 * Starts null until setId runs and takes part in equals, hashCode and therefore compareTo, so
	 * two records with the same samples but different ids are unequal.
	 */
	private String id;
	
    /**
     * Every list field below stays null until its setter runs. A null list equals only another
     * null list, and Objects.hash counts it as 0, while an empty list hashes to 1.
     */
    private List<DataSampleV1> readSamplesRecordedSamples;

    private List<DataSampleV1> readSumRecordedSamples;

    private List<DataSampleV1> writeSamplesRecordedSamples;

    private List<DataSampleV1> writeSumRecordedSamples;

    private List<DataSampleV1> maxConnectionsSamples;

    private List<DataSampleV1> maxOpenFilesSamples;

    private List<DataSampleV1> maxSessionsSamples;

    private List<DataSampleV1> maxTreeConnectsSamples;

    private List<DataSampleV1> connectionsSamples;

    private List<DataSampleV1> openFilesSamples;

    private List<DataSampleV1> sessionsSamples;

    private List<DataSampleV1> treeConnectsSamples;

    @Override
    public String getId() { return id; }

    @Override
    public void setId(String id) { this.id = id; }

    @Override
    public List<DataSampleV1> getReadSamplesRecordedSamples() {
        // Returns the stored list itself, so a caller that adds or removes samples through it
        // changes this record.
        return readSamplesRecordedSamples;
    }

    @Override
    public void setReadSamplesRecordedSamples(List<DataSampleV1> readSamplesRecordedSamples) {
        this.readSamplesRecordedSamples = readSamplesRecordedSamples;
    }

    @Override
    public List<DataSampleV1> getReadSumRecordedSamples() {
        return readSumRecordedSamples;
    }

    @Override
    public void setReadSumRecordedSamples(List<DataSampleV1> readSumRecordedSamples) {
        this.readSumRecordedSamples = readSumRecordedSamples;
    }

    @Override
    public List<DataSampleV1> getWriteSamplesRecordedSamples() {
        return writeSamplesRecordedSamples;
    }

    @Override
    public void setWriteSamplesRecordedSamples(List<DataSampleV1> writeSamplesRecordedSamples) {
        this.writeSamplesRecordedSamples = writeSamplesRecordedSamples;
    }

    @Override
    public List<DataSampleV1> getWriteSumRecordedSamples() {
        return writeSumRecordedSamples;
    }

    @Override
    public void setWriteSumRecordedSamples(List<DataSampleV1> writeSumRecordedSamples) {
        this.writeSumRecordedSamples = writeSumRecordedSamples;
    }

    @Override
    public List<DataSampleV1> getMaxConnectionsSamples() {
        return maxConnectionsSamples;
    }

    @Override
    public void setMaxConnectionsSamples(List<DataSampleV1> maxConnectionsSamples) {
        this.maxConnectionsSamples = maxConnectionsSamples;
    }

    @Override
    public List<DataSampleV1> getMaxOpenFilesSamples() {
        return maxOpenFilesSamples;
    }

    @Override
    public void setMaxOpenFilesSamples(List<DataSampleV1> maxOpenFilesSamples) {
        this.maxOpenFilesSamples = maxOpenFilesSamples;
    }

    @Override
    public List<DataSampleV1> getMaxSessionsSamples() {
        return maxSessionsSamples;
    }

    @Override
    public void setMaxSessionsSamples(List<DataSampleV1> maxSessionsSamples) {
        this.maxSessionsSamples = maxSessionsSamples;
    }

    @Override
    public List<DataSampleV1> getMaxTreeConnectsSamples() {
        return maxTreeConnectsSamples;
    }

    @Override
    public void setMaxTreeConnectsSamples(List<DataSampleV1> maxTreeConnectsSamples) {
        this.maxTreeConnectsSamples = maxTreeConnectsSamples;
    }

    @Override
    public List<DataSampleV1> getConnectionsSamples() {
        return connectionsSamples;
    }

    @Override
    public void setConnectionsSamples(List<DataSampleV1> connectionsSamples) {
        this.connectionsSamples = connectionsSamples;
    }

    @Override
    public List<DataSampleV1> getOpenFilesSamples() {
        return openFilesSamples;
    }

    @Override
    public void setOpenFilesSamples(List<DataSampleV1> openFilesSamples) {
        this.openFilesSamples = openFilesSamples;
    }

    @Override
    public List<DataSampleV1> getSessionsSamples() {
        return sessionsSamples;
    }

    @Override
    public void setSessionsSamples(List<DataSampleV1> sessionsSamples) {
        this.sessionsSamples = sessionsSamples;
    }

    @Override
    public List<DataSampleV1> getTreeConnectsSamples() {
        return treeConnectsSamples;
    }

    @Override
    public void setTreeConnectsSamples(List<DataSampleV1> treeConnectsSamples) {
        this.treeConnectsSamples = treeConnectsSamples;
    }

    @Override
    public int hashCode() {
        // Objects.hash feeds these 13 values in this order into the rolling hash of
        // Arrays.hashCode: start at 1, then for each value multiply by 31 and add its hash, with
        // null counting as 0. A record with every field null therefore hashes to 31 to the 13th
        // power, wrapped to int. Each list adds its element-based List.hashCode, so records with
        // equal contents hash alike, which matches equals.
        return Objects.hash(
            id,
            readSamplesRecordedSamples,
            readSumRecordedSamples,
            writeSamplesRecordedSamples,
            writeSumRecordedSamples,
            maxConnectionsSamples,
            maxOpenFilesSamples,
            maxSessionsSamples,
            maxTreeConnectsSamples,
            connectionsSamples,
            openFilesSamples,
            sessionsSamples,
            treeConnectsSamples);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class, even when all fields match.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        FsSmbPerformanceDataWrapperV1 that = (FsSmbPerformanceDataWrapperV1) o;
        // EqualsBuilder compares each pair with equals and treats two nulls as equal and one null
        // as unequal. List equality goes element by element and depends on order, so the same
        // samples in a different order make two records differ.
        return new EqualsBuilder()
            .append(id, that.id)
                .append(readSamplesRecordedSamples, that.readSamplesRecordedSamples)
                .append(readSumRecordedSamples, that.readSumRecordedSamples)
                .append(writeSamplesRecordedSamples, that.writeSamplesRecordedSamples)
                .append(writeSumRecordedSamples, that.writeSumRecordedSamples)
                .append(maxConnectionsSamples, that.maxConnectionsSamples)
                .append(maxOpenFilesSamples, that.maxOpenFilesSamples)
                .append(maxSessionsSamples, that.maxSessionsSamples)
                .append(maxTreeConnectsSamples, that.maxTreeConnectsSamples)
                .append(connectionsSamples, that.connectionsSamples)
                .append(openFilesSamples, that.openFilesSamples)
                .append(sessionsSamples, that.sessionsSamples)
                .append(treeConnectsSamples, that.treeConnectsSamples)
                .isEquals();
    }

    @Override
    public int compareTo(FsSmbPerformanceDataWrapperV1 o) {
		// Integer.compare avoids the overflow that subtracting could cause. For hashes
		// Integer.MIN_VALUE and 1, subtraction wraps to a positive result, while Integer.compare
		// returns -1. A null argument throws NullPointerException when its hashCode is called.
		return Integer.compare(hashCode(), o.hashCode());
	}
}
