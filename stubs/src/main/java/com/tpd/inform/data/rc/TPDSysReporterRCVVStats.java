// Stand-in for the array client library: System Reporter remote-copy volume row
package com.tpd.inform.data.rc;

import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterRCVVSyncTime;
import com.tpd.inform.data.sysreporter.TPDSysReporterStats;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A remote-copy volume row: the performance of the local and of the remote side, and the volume's
 * last sync time. These three rows describe the same sample and group as this row; where they
 * carry no time or group-by values of their own, they get this row's.
 */
public class TPDSysReporterRCVVStats extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private TPDSysReporterStats localSysreporterStats;
    private TPDSysReporterStats remoteSysreporterStats;
    private TPDSysReporterRCVVSyncTime tpdSysReporterRCVVSyncTime;

    public TPDSysReporterStats getLocalSysreporterStats() {
        return sameRow(localSysreporterStats);
    }

    public void setLocalSysreporterStats(TPDSysReporterStats localSysreporterStats) {
        this.localSysreporterStats = localSysreporterStats;
    }

    public TPDSysReporterStats getRemoteSysreporterStats() {
        return sameRow(remoteSysreporterStats);
    }

    public void setRemoteSysreporterStats(TPDSysReporterStats remoteSysreporterStats) {
        this.remoteSysreporterStats = remoteSysreporterStats;
    }

    /** The sync-time row; when none was set, an empty one is made for this row. */
    public TPDSysReporterRCVVSyncTime getTpdSysReporterRCVVSyncTime() {
        if (tpdSysReporterRCVVSyncTime == null) {
            tpdSysReporterRCVVSyncTime = new TPDSysReporterRCVVSyncTime();
        }
        return sameRow(tpdSysReporterRCVVSyncTime);
    }

    public void setTpdSysReporterRCVVSyncTime(TPDSysReporterRCVVSyncTime tpdSysReporterRCVVSyncTime) {
        this.tpdSysReporterRCVVSyncTime = tpdSysReporterRCVVSyncTime;
    }

    /** The x item of this row, the sample it describes. */
    @JsonIgnore
    public String getCurrentXitem() {
        return getXitem();
    }

    private <T extends TPDSysReporterData> T sameRow(T row) {
        if (row != null && row.getTime() == null) {
            row.setTime(getTime());
        }
        if (row != null && row.getGroupByColumnValues() == null) {
            row.setGroupByColumnValues(getGroupByColumnValues());
        }
        return row;
    }
}
