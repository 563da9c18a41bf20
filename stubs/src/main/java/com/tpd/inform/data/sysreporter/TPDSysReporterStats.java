// Stand-in for the array client library: System Reporter performance row
package com.tpd.inform.data.sysreporter;

/**
 * Performance of one object or group (VLUN, VV, port, physical disk, remote-copy volume side) at one sample:
 * I/O rates, bandwidth, service time, I/O size, queue length and busy percent.
 */
public class TPDSysReporterStats extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double iopsRead;
    private double iopsWrite;
    private double iopsTotal;
    private double ioKBpsRead;
    private double ioKBpsWrite;
    private double ioKBpsTotal;
    private double svcTimeMsRead;
    private double svcTimeMsWrite;
    private double svcTimeMsTotal;
    private double ioSizeKBRead;
    private double ioSizeKBWrite;
    private double ioSizeKBTotal;
    private double totalQLen;
    private double avgBusyPercent;

    public double getIopsRead() {
        return iopsRead;
    }

    public void setIopsRead(double iopsRead) {
        this.iopsRead = iopsRead;
    }

    public double getIopsWrite() {
        return iopsWrite;
    }

    public void setIopsWrite(double iopsWrite) {
        this.iopsWrite = iopsWrite;
    }

    public double getIopsTotal() {
        return iopsTotal;
    }

    public void setIopsTotal(double iopsTotal) {
        this.iopsTotal = iopsTotal;
    }

    public double getIoKBpsRead() {
        return ioKBpsRead;
    }

    public void setIoKBpsRead(double ioKBpsRead) {
        this.ioKBpsRead = ioKBpsRead;
    }

    public double getIoKBpsWrite() {
        return ioKBpsWrite;
    }

    public void setIoKBpsWrite(double ioKBpsWrite) {
        this.ioKBpsWrite = ioKBpsWrite;
    }

    public double getIoKBpsTotal() {
        return ioKBpsTotal;
    }

    public void setIoKBpsTotal(double ioKBpsTotal) {
        this.ioKBpsTotal = ioKBpsTotal;
    }

    public double getSvcTimeMsRead() {
        return svcTimeMsRead;
    }

    public void setSvcTimeMsRead(double svcTimeMsRead) {
        this.svcTimeMsRead = svcTimeMsRead;
    }

    public double getSvcTimeMsWrite() {
        return svcTimeMsWrite;
    }

    public void setSvcTimeMsWrite(double svcTimeMsWrite) {
        this.svcTimeMsWrite = svcTimeMsWrite;
    }

    public double getSvcTimeMsTotal() {
        return svcTimeMsTotal;
    }

    public void setSvcTimeMsTotal(double svcTimeMsTotal) {
        this.svcTimeMsTotal = svcTimeMsTotal;
    }

    public double getIoSizeKBRead() {
        return ioSizeKBRead;
    }

    public void setIoSizeKBRead(double ioSizeKBRead) {
        this.ioSizeKBRead = ioSizeKBRead;
    }

    public double getIoSizeKBWrite() {
        return ioSizeKBWrite;
    }

    public void setIoSizeKBWrite(double ioSizeKBWrite) {
        this.ioSizeKBWrite = ioSizeKBWrite;
    }

    public double getIoSizeKBTotal() {
        return ioSizeKBTotal;
    }

    public void setIoSizeKBTotal(double ioSizeKBTotal) {
        this.ioSizeKBTotal = ioSizeKBTotal;
    }

    public double getTotalQLen() {
        return totalQLen;
    }

    public void setTotalQLen(double totalQLen) {
        this.totalQLen = totalQLen;
    }

    public double getAvgBusyPercent() {
        return avgBusyPercent;
    }

    public void setAvgBusyPercent(double avgBusyPercent) {
        this.avgBusyPercent = avgBusyPercent;
    }
}
