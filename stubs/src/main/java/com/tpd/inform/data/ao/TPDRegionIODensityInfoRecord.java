// Stand-in for the array client library: region I/O density record (space and access rate per I/O density bucket)
package com.tpd.inform.data.ao;

import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions of a CPG (or of a volume in it) by I/O density: the space in bytes, the access rate range,
 * and per density bucket (lower bounds in columnHeaders, ascending) the space in MB and the I/O rate, in total
 * and for reads and writes. Group-by values: CPG name, then the volume ID when volumes were asked for.
 * Chart columns join neighbouring buckets; see getColumnHeadersForColumnMultiplier.
 */
public class TPDRegionIODensityInfoRecord extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private long spaceBytes;
    private String cpgName;
    private double minIORate;
    private double maxIORate;
    private double avgIORate;
    private double readMinIORate;
    private double readMaxIORate;
    private double readAvgIORate;
    private double writeMinIORate;
    private double writeMaxIORate;
    private double writeAvgIORate;
    private List<Double> columnHeaders = new ArrayList<>();
    private List<Double> spaceMBBuckets = new ArrayList<>();
    private List<Double> readSpaceMBBuckets = new ArrayList<>();
    private List<Double> writeSpaceMBBuckets = new ArrayList<>();
    private List<Double> ioRateBuckets = new ArrayList<>();
    private List<Double> readIORateBuckets = new ArrayList<>();
    private List<Double> writeIORateBuckets = new ArrayList<>();

    public long getSpaceBytes() {
        return spaceBytes;
    }

    public void setSpaceBytes(long spaceBytes) {
        this.spaceBytes = spaceBytes;
    }

    public String getCpgName() {
        return cpgName;
    }

    public void setCpgName(String cpgName) {
        this.cpgName = cpgName;
    }

    public double getMinIORate() {
        return minIORate;
    }

    public void setMinIORate(double minIORate) {
        this.minIORate = minIORate;
    }

    public double getMaxIORate() {
        return maxIORate;
    }

    public void setMaxIORate(double maxIORate) {
        this.maxIORate = maxIORate;
    }

    public double getAvgIORate() {
        return avgIORate;
    }

    public void setAvgIORate(double avgIORate) {
        this.avgIORate = avgIORate;
    }

    public double getReadMinIORate() {
        return readMinIORate;
    }

    public void setReadMinIORate(double readMinIORate) {
        this.readMinIORate = readMinIORate;
    }

    public double getReadMaxIORate() {
        return readMaxIORate;
    }

    public void setReadMaxIORate(double readMaxIORate) {
        this.readMaxIORate = readMaxIORate;
    }

    public double getReadAvgIORate() {
        return readAvgIORate;
    }

    public void setReadAvgIORate(double readAvgIORate) {
        this.readAvgIORate = readAvgIORate;
    }

    public double getWriteMinIORate() {
        return writeMinIORate;
    }

    public void setWriteMinIORate(double writeMinIORate) {
        this.writeMinIORate = writeMinIORate;
    }

    public double getWriteMaxIORate() {
        return writeMaxIORate;
    }

    public void setWriteMaxIORate(double writeMaxIORate) {
        this.writeMaxIORate = writeMaxIORate;
    }

    public double getWriteAvgIORate() {
        return writeAvgIORate;
    }

    public void setWriteAvgIORate(double writeAvgIORate) {
        this.writeAvgIORate = writeAvgIORate;
    }

    public List<Double> getColumnHeaders() {
        return columnHeaders;
    }

    public void setColumnHeaders(List<Double> columnHeaders) {
        this.columnHeaders = columnHeaders;
    }

    public List<Double> getSpaceMBBuckets() {
        return spaceMBBuckets;
    }

    public void setSpaceMBBuckets(List<Double> spaceMBBuckets) {
        this.spaceMBBuckets = spaceMBBuckets;
    }

    public List<Double> getReadSpaceMBBuckets() {
        return readSpaceMBBuckets;
    }

    public void setReadSpaceMBBuckets(List<Double> readSpaceMBBuckets) {
        this.readSpaceMBBuckets = readSpaceMBBuckets;
    }

    public List<Double> getWriteSpaceMBBuckets() {
        return writeSpaceMBBuckets;
    }

    public void setWriteSpaceMBBuckets(List<Double> writeSpaceMBBuckets) {
        this.writeSpaceMBBuckets = writeSpaceMBBuckets;
    }

    public List<Double> getIoRateBuckets() {
        return ioRateBuckets;
    }

    public void setIoRateBuckets(List<Double> ioRateBuckets) {
        this.ioRateBuckets = ioRateBuckets;
    }

    public List<Double> getReadIORateBuckets() {
        return readIORateBuckets;
    }

    public void setReadIORateBuckets(List<Double> readIORateBuckets) {
        this.readIORateBuckets = readIORateBuckets;
    }

    public List<Double> getWriteIORateBuckets() {
        return writeIORateBuckets;
    }

    public void setWriteIORateBuckets(List<Double> writeIORateBuckets) {
        this.writeIORateBuckets = writeIORateBuckets;
    }

    /**
     * The lower bound of each chart column: columns start at the first bucket, and a column ends at
     * the first bucket bound at least multiplier times the column's lower bound.
     */
    public List<Double> getColumnHeadersForColumnMultiplier(int multiplier) {
        List<Double> headers = new ArrayList<>();
        for (int[] column : columns(multiplier)) {
            headers.add(columnHeaders.get(column[0]));
        }
        return headers;
    }

    public List<Double> getSpaceMBBucketsForColumnMultiplier(int multiplier) {
        return columnValues(spaceMBBuckets, multiplier, false, false);
    }

    public List<Double> getSpaceMBBucketsPercentage(int multiplier) {
        return columnValues(spaceMBBuckets, multiplier, true, false);
    }

    public List<Double> getSpaceMBBucketsCumulativeWithoutPercentage(int multiplier) {
        return columnValues(spaceMBBuckets, multiplier, false, true);
    }

    public List<Double> getSpaceMBBucketsCumulativePercentage(int multiplier) {
        return columnValues(spaceMBBuckets, multiplier, true, true);
    }

    public List<Double> getReadSpaceMBBucketsForColumnMultiplier(int multiplier) {
        return columnValues(readSpaceMBBuckets, multiplier, false, false);
    }

    public List<Double> getReadSpaceMBBucketsPercentage(int multiplier) {
        return columnValues(readSpaceMBBuckets, multiplier, true, false);
    }

    public List<Double> getReadSpaceMBBucketsCumulativeWithoutPercentage(int multiplier) {
        return columnValues(readSpaceMBBuckets, multiplier, false, true);
    }

    public List<Double> getReadSpaceMBBucketsCumulativePercentage(int multiplier) {
        return columnValues(readSpaceMBBuckets, multiplier, true, true);
    }

    public List<Double> getWriteSpaceMBBucketsForColumnMultiplier(int multiplier) {
        return columnValues(writeSpaceMBBuckets, multiplier, false, false);
    }

    public List<Double> getWriteSpaceMBBucketsPercentage(int multiplier) {
        return columnValues(writeSpaceMBBuckets, multiplier, true, false);
    }

    public List<Double> getWriteSpaceMBBucketsCumulativeWithoutPercentage(int multiplier) {
        return columnValues(writeSpaceMBBuckets, multiplier, false, true);
    }

    public List<Double> getWriteSpaceMBBucketsCumulativePercentage(int multiplier) {
        return columnValues(writeSpaceMBBuckets, multiplier, true, true);
    }

    public List<Double> getIORateBucketsForColumnMultiplier(int multiplier) {
        return columnValues(ioRateBuckets, multiplier, false, false);
    }

    public List<Double> getIORateBucketsPercentage(int multiplier) {
        return columnValues(ioRateBuckets, multiplier, true, false);
    }

    public List<Double> getIORateBucketsCumulativeWithoutPercentage(int multiplier) {
        return columnValues(ioRateBuckets, multiplier, false, true);
    }

    public List<Double> getIORateBucketsCumulativePercentage(int multiplier) {
        return columnValues(ioRateBuckets, multiplier, true, true);
    }

    public List<Double> getReadIORateBucketsForColumnMultiplier(int multiplier) {
        return columnValues(readIORateBuckets, multiplier, false, false);
    }

    public List<Double> getReadIORateBucketsPercentage(int multiplier) {
        return columnValues(readIORateBuckets, multiplier, true, false);
    }

    public List<Double> getReadIORateBucketsCumulativeWithoutPercentage(int multiplier) {
        return columnValues(readIORateBuckets, multiplier, false, true);
    }

    public List<Double> getReadIORateBucketsCumulativePercentage(int multiplier) {
        return columnValues(readIORateBuckets, multiplier, true, true);
    }

    public List<Double> getWriteIORateBucketsForColumnMultiplier(int multiplier) {
        return columnValues(writeIORateBuckets, multiplier, false, false);
    }

    public List<Double> getWriteIORateBucketsPercentage(int multiplier) {
        return columnValues(writeIORateBuckets, multiplier, true, false);
    }

    public List<Double> getWriteIORateBucketsCumulativeWithoutPercentage(int multiplier) {
        return columnValues(writeIORateBuckets, multiplier, false, true);
    }

    public List<Double> getWriteIORateBucketsCumulativePercentage(int multiplier) {
        return columnValues(writeIORateBuckets, multiplier, true, true);
    }

    /** The bucket index ranges [first, end) that make up the chart columns. */
    private List<int[]> columns(int multiplier) {
        List<int[]> columns = new ArrayList<>();
        int first = 0;
        while (first < columnHeaders.size()) {
            double bound = columnHeaders.get(first) * multiplier;
            int end = first + 1;
            while (end < columnHeaders.size() && columnHeaders.get(end) < bound) {
                end++;
            }
            columns.add(new int[] {first, end});
            first = end;
        }
        return columns;
    }

    /**
     * The bucket values summed per column; cumulative: summed over the column and all busier
     * (higher density) columns; percent: as a percent of the sum of all buckets.
     */
    private List<Double> columnValues(List<Double> buckets, int multiplier, boolean percent, boolean cumulative) {
        List<int[]> columns = columns(multiplier);
        double[] values = new double[columns.size()];
        double total = 0;
        for (int c = 0; c < values.length; c++) {
            for (int i = columns.get(c)[0]; i < columns.get(c)[1] && i < buckets.size(); i++) {
                values[c] += buckets.get(i);
            }
            total += values[c];
        }
        List<Double> result = new ArrayList<>();
        double busier = 0;
        for (int c = values.length - 1; c >= 0; c--) {
            busier += values[c];
            double value = cumulative ? busier : values[c];
            result.add(0, percent ? (total == 0 ? 0 : value * 100 / total) : value);
        }
        return result;
    }
}
