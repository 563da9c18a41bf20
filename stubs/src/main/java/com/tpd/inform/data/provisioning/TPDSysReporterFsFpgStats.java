// Stand-in for the array client library: System Reporter file provisioning group row
package com.tpd.inform.data.provisioning;

import com.tpd.inform.data.sysreporter.TPDSysReporterData;

public class TPDSysReporterFsFpgStats extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double creates;
    private double errors;
    private double freeBlocks;
    private double numBytesRead;
    private double numBytesWritten;
    private double numReads;
    private double numWrites;
    private double readLatency;
    private double removes;
    private double totalBlocks;
    private double writeLatency;

    public double getCreates() {
        return creates;
    }

    public void setCreates(double creates) {
        this.creates = creates;
    }

    public double getErrors() {
        return errors;
    }

    public void setErrors(double errors) {
        this.errors = errors;
    }

    public double getFreeBlocks() {
        return freeBlocks;
    }

    public void setFreeBlocks(double freeBlocks) {
        this.freeBlocks = freeBlocks;
    }

    public double getNumBytesRead() {
        return numBytesRead;
    }

    public void setNumBytesRead(double numBytesRead) {
        this.numBytesRead = numBytesRead;
    }

    public double getNumBytesWritten() {
        return numBytesWritten;
    }

    public void setNumBytesWritten(double numBytesWritten) {
        this.numBytesWritten = numBytesWritten;
    }

    public double getNumReads() {
        return numReads;
    }

    public void setNumReads(double numReads) {
        this.numReads = numReads;
    }

    public double getNumWrites() {
        return numWrites;
    }

    public void setNumWrites(double numWrites) {
        this.numWrites = numWrites;
    }

    public double getReadLatency() {
        return readLatency;
    }

    public void setReadLatency(double readLatency) {
        this.readLatency = readLatency;
    }

    public double getRemoves() {
        return removes;
    }

    public void setRemoves(double removes) {
        this.removes = removes;
    }

    public double getTotalBlocks() {
        return totalBlocks;
    }

    public void setTotalBlocks(double totalBlocks) {
        this.totalBlocks = totalBlocks;
    }

    public double getWriteLatency() {
        return writeLatency;
    }

    public void setWriteLatency(double writeLatency) {
        this.writeLatency = writeLatency;
    }
}
