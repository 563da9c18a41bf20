// Stand-in for the array client library: System Reporter histogram row (service-time and I/O-size buckets)
package com.tpd.inform.data.sysreporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts of I/Os per service-time bucket and per I/O-size bucket (read, write and total) for one
 * object or group at one sample. The lists hold the columns the op asked for, starting at bucket
 * index timeFirstCol (service time) and sizeFirstCol (I/O size). Percent lists give each bucket's
 * share of the row's list; the sums take absolute bucket indexes.
 */
public class TPDSysReporterHistogram extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private List<Double> timeRead = new ArrayList<>();
    private List<Double> timeWrite = new ArrayList<>();
    private List<Double> timeTotal = new ArrayList<>();
    private List<Double> sizeKBRead = new ArrayList<>();
    private List<Double> sizeKBWrite = new ArrayList<>();
    private List<Double> sizeKBTotal = new ArrayList<>();
    private int timeFirstCol;
    private int sizeFirstCol;

    public List<Double> getTimeRead() {
        return timeRead;
    }

    public void setTimeRead(List<Double> timeRead) {
        this.timeRead = timeRead;
    }

    public List<Double> getTimeWrite() {
        return timeWrite;
    }

    public void setTimeWrite(List<Double> timeWrite) {
        this.timeWrite = timeWrite;
    }

    public List<Double> getTimeTotal() {
        return timeTotal;
    }

    public void setTimeTotal(List<Double> timeTotal) {
        this.timeTotal = timeTotal;
    }

    public List<Double> getSizeKBRead() {
        return sizeKBRead;
    }

    public void setSizeKBRead(List<Double> sizeKBRead) {
        this.sizeKBRead = sizeKBRead;
    }

    public List<Double> getSizeKBWrite() {
        return sizeKBWrite;
    }

    public void setSizeKBWrite(List<Double> sizeKBWrite) {
        this.sizeKBWrite = sizeKBWrite;
    }

    public List<Double> getSizeKBTotal() {
        return sizeKBTotal;
    }

    public void setSizeKBTotal(List<Double> sizeKBTotal) {
        this.sizeKBTotal = sizeKBTotal;
    }

    public int getTimeFirstCol() {
        return timeFirstCol;
    }

    public void setTimeFirstCol(int timeFirstCol) {
        this.timeFirstCol = timeFirstCol;
    }

    public int getSizeFirstCol() {
        return sizeFirstCol;
    }

    public void setSizeFirstCol(int sizeFirstCol) {
        this.sizeFirstCol = sizeFirstCol;
    }

    public List<Double> getTimeReadPercent() {
        return percent(timeRead);
    }

    public List<Double> getTimeWritePercent() {
        return percent(timeWrite);
    }

    public List<Double> getTimeTotalPercent() {
        return percent(timeTotal);
    }

    public List<Double> getSizeReadPercent() {
        return percent(sizeKBRead);
    }

    public List<Double> getSizeWritePercent() {
        return percent(sizeKBWrite);
    }

    public List<Double> getSizeTotalPercent() {
        return percent(sizeKBTotal);
    }

    public double calcSumTimeReadList(List<Integer> indexes) {
        return sum(timeRead, timeFirstCol, indexes);
    }

    public double calcSumTimeWriteList(List<Integer> indexes) {
        return sum(timeWrite, timeFirstCol, indexes);
    }

    public double calcSumTimeTotalList(List<Integer> indexes) {
        return sum(timeTotal, timeFirstCol, indexes);
    }

    public double calcSumSizeReadList(List<Integer> indexes) {
        return sum(sizeKBRead, sizeFirstCol, indexes);
    }

    public double calcSumSizeWriteList(List<Integer> indexes) {
        return sum(sizeKBWrite, sizeFirstCol, indexes);
    }

    public double calcSumSizeTotalList(List<Integer> indexes) {
        return sum(sizeKBTotal, sizeFirstCol, indexes);
    }

    public double calcSumTimeReadPercentList(List<Integer> indexes) {
        return sum(getTimeReadPercent(), timeFirstCol, indexes);
    }

    public double calcSumTimeWritePercentList(List<Integer> indexes) {
        return sum(getTimeWritePercent(), timeFirstCol, indexes);
    }

    public double calcSumTimeTotalPercentList(List<Integer> indexes) {
        return sum(getTimeTotalPercent(), timeFirstCol, indexes);
    }

    public double calcSumSizeReadPercentList(List<Integer> indexes) {
        return sum(getSizeReadPercent(), sizeFirstCol, indexes);
    }

    public double calcSumSizeWritePercentList(List<Integer> indexes) {
        return sum(getSizeWritePercent(), sizeFirstCol, indexes);
    }

    public double calcSumSizeTotalPercentList(List<Integer> indexes) {
        return sum(getSizeTotalPercent(), sizeFirstCol, indexes);
    }

    /** Each value as a percent of the list's sum; all 0 when the sum is 0. */
    private static List<Double> percent(List<Double> values) {
        double total = 0;
        for (double value : values) {
            total += value;
        }
        List<Double> percents = new ArrayList<>();
        for (double value : values) {
            percents.add(total == 0 ? 0 : value * 100 / total);
        }
        return percents;
    }

    /** The sum of the buckets at the given absolute indexes that the list holds. */
    private static double sum(List<Double> values, int firstCol, List<Integer> indexes) {
        double total = 0;
        for (int index : indexes) {
            int position = index - firstCol;
            if (position >= 0 && position < values.size()) {
                total += values.get(position);
            }
        }
        return total;
    }
}
