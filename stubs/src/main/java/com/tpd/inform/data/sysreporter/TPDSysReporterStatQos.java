// Stand-in for the array client library: System Reporter QoS rule performance row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterStatQos extends TPDSysReporterStats {
    private static final long serialVersionUID = 1L;

    private double waitTimeRead;
    private double waitTimeWrite;
    private double waitTimeTotal;
    private double totalWaitQLen;
    private double totalIoRejected;
    private double minGoalIops;
    private double minGoalBandwidth;
    private double recordsPerRow;
    private double maxLimitIops;
    private double maxLimitBandwidth;
    private double latencyGoal;
    private double latency;

    public double getWaitTimeRead() {
        return waitTimeRead;
    }

    public void setWaitTimeRead(double waitTimeRead) {
        this.waitTimeRead = waitTimeRead;
    }

    public double getWaitTimeWrite() {
        return waitTimeWrite;
    }

    public void setWaitTimeWrite(double waitTimeWrite) {
        this.waitTimeWrite = waitTimeWrite;
    }

    public double getWaitTimeTotal() {
        return waitTimeTotal;
    }

    public void setWaitTimeTotal(double waitTimeTotal) {
        this.waitTimeTotal = waitTimeTotal;
    }

    public double getTotalWaitQLen() {
        return totalWaitQLen;
    }

    public void setTotalWaitQLen(double totalWaitQLen) {
        this.totalWaitQLen = totalWaitQLen;
    }

    public double getTotalIoRejected() {
        return totalIoRejected;
    }

    public void setTotalIoRejected(double totalIoRejected) {
        this.totalIoRejected = totalIoRejected;
    }

    public double getMinGoalIops() {
        return minGoalIops;
    }

    public void setMinGoalIops(double minGoalIops) {
        this.minGoalIops = minGoalIops;
    }

    public double getMinGoalBandwidth() {
        return minGoalBandwidth;
    }

    public void setMinGoalBandwidth(double minGoalBandwidth) {
        this.minGoalBandwidth = minGoalBandwidth;
    }

    public double getRecordsPerRow() {
        return recordsPerRow;
    }

    public void setRecordsPerRow(double recordsPerRow) {
        this.recordsPerRow = recordsPerRow;
    }

    public double getMaxLimitIops() {
        return maxLimitIops;
    }

    public void setMaxLimitIops(double maxLimitIops) {
        this.maxLimitIops = maxLimitIops;
    }

    public double getMaxLimitBandwidth() {
        return maxLimitBandwidth;
    }

    public void setMaxLimitBandwidth(double maxLimitBandwidth) {
        this.maxLimitBandwidth = maxLimitBandwidth;
    }

    public double getLatencyGoal() {
        return latencyGoal;
    }

    public void setLatencyGoal(double latencyGoal) {
        this.latencyGoal = latencyGoal;
    }

    public double getLatency() {
        return latency;
    }

    public void setLatency(double latency) {
        this.latency = latency;
    }
}
