// Stand-in for the array client library: System Reporter remote-copy volume last-sync-time row
package com.tpd.inform.data.sysreporter;

/**
 * The sync time of a remote-copy volume row, in seconds.
 */
public class TPDSysReporterRCVVSyncTime extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double syncTime;

    public double getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(double syncTime) {
        this.syncTime = syncTime;
    }
}
