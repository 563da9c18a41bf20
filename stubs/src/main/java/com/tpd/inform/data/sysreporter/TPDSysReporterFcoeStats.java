// Stand-in for the array client library: System Reporter FCoE port row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterFcoeStats extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double framesRxPerSec;
    private double framesTxPerSec;
    private double framesTotalRxTxPerSec;
    private double kbSRxPerSec;
    private double kbSTxPerSec;
    private double kbSTotalRxTxPerSec;

    public double getFramesRxPerSec() {
        return framesRxPerSec;
    }

    public void setFramesRxPerSec(double framesRxPerSec) {
        this.framesRxPerSec = framesRxPerSec;
    }

    public double getFramesTxPerSec() {
        return framesTxPerSec;
    }

    public void setFramesTxPerSec(double framesTxPerSec) {
        this.framesTxPerSec = framesTxPerSec;
    }

    public double getFramesTotalRxTxPerSec() {
        return framesTotalRxTxPerSec;
    }

    public void setFramesTotalRxTxPerSec(double framesTotalRxTxPerSec) {
        this.framesTotalRxTxPerSec = framesTotalRxTxPerSec;
    }

    public double getKbSRxPerSec() {
        return kbSRxPerSec;
    }

    public void setKbSRxPerSec(double kbSRxPerSec) {
        this.kbSRxPerSec = kbSRxPerSec;
    }

    public double getKbSTxPerSec() {
        return kbSTxPerSec;
    }

    public void setKbSTxPerSec(double kbSTxPerSec) {
        this.kbSTxPerSec = kbSTxPerSec;
    }

    public double getKbSTotalRxTxPerSec() {
        return kbSTotalRxTxPerSec;
    }

    public void setKbSTotalRxTxPerSec(double kbSTotalRxTxPerSec) {
        this.kbSTotalRxTxPerSec = kbSTotalRxTxPerSec;
    }
}
