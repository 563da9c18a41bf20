// Stand-in for the array client library: System Reporter remote-copy link row
package com.tpd.inform.data.rc;

import com.tpd.inform.data.sysreporter.TPDSysReporterData;

public class TPDSysReporterStatRCopyLink extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double heartBeartRTT;
    private double totalKBps;
    private double totalKBytes;

    public double getHeartBeartRTT() {
        return heartBeartRTT;
    }

    public void setHeartBeartRTT(double heartBeartRTT) {
        this.heartBeartRTT = heartBeartRTT;
    }

    public double getTotalKBps() {
        return totalKBps;
    }

    public void setTotalKBps(double totalKBps) {
        this.totalKBps = totalKBps;
    }

    public double getTotalKBytes() {
        return totalKBytes;
    }

    public void setTotalKBytes(double totalKBytes) {
        this.totalKBytes = totalKBytes;
    }
}
