package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.constants.RCVolumeOrderBy;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.rc.TPDSysReporterRCVVStats;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

/**
 * Comparator for Remote Copy At-Time Reports
 *
 */
public class RCopyVolumeAtTimeComparator extends AtTimeComparator {

    /** The Remote Copy Data Type */
    private RemoteCopyStatType remoteCopyDataType;

    /**
     * Constructor - Base Class implementation
     *
     * @param metricType - The metric to sort by
     * @param sysReporterOp - contains the sorting details
     * @param remoteCopyDataType - Volume Data Type (REMOTE or LOCAL are compared)
     */
    public RCopyVolumeAtTimeComparator(String metricType,
                                       TPDSysReporterOp sysReporterOp,
                                       RemoteCopyStatType remoteCopyDataType) {
        super(metricType, sysReporterOp);
        this.remoteCopyDataType = remoteCopyDataType;
    }

    @Override
    public int compare(TPDBaseObject object1, TPDBaseObject object2) {

        /* Objects that are not remote copy volume stats compare as equal */
        int returnValue = 0;

        if ((Object) object1 instanceof TPDSysReporterRCVVStats && (Object) object2 instanceof TPDSysReporterRCVVStats) {
                // A null data type throws NullPointerException at the switch. Types other than
                // REMOTE and LOCAL leave every pair comparing as equal.
                switch (this.remoteCopyDataType) {
                case REMOTE:
                    /* RPO sorts by last sync time, other metrics by the remote stats */
                    if (RCVolumeOrderBy.valueOf(this.metricType) == RCVolumeOrderBy.RPO) {
                        // metricType must be the name of an RCVolumeOrderBy constant, or valueOf
                        // throws IllegalArgumentException. RPO compares last sync times whichever
                        // side is selected.
                        returnValue = compareRCVVStats(
                                ((TPDSysReporterRCVVStats) (Object) object1).getTpdSysReporterRCVVSyncTime(),
                                ((TPDSysReporterRCVVStats) (Object) object2).getTpdSysReporterRCVVSyncTime());
                    } else {
                        returnValue = compareRCVVStats(
                                ((TPDSysReporterRCVVStats) (Object) object1).getRemoteSysreporterStats(),
                                ((TPDSysReporterRCVVStats) (Object) object2).getRemoteSysreporterStats());
                    }
                    break;
                case LOCAL:
                    /* RPO sorts by last sync time, other metrics by the local stats */
                    if (RCVolumeOrderBy.valueOf(this.metricType) == RCVolumeOrderBy.RPO) {
                        returnValue = compareRCVVStats(
                                ((TPDSysReporterRCVVStats) (Object) object1).getTpdSysReporterRCVVSyncTime(),
                                ((TPDSysReporterRCVVStats) (Object) object2).getTpdSysReporterRCVVSyncTime());
                    } else {
                        // Non-RPO metrics compare the local side's stats, mirroring the remote
                        // branch.
                        returnValue = compareRCVVStats(
                                ((TPDSysReporterRCVVStats) (Object) object1).getLocalSysreporterStats(),
                                ((TPDSysReporterRCVVStats) (Object) object2).getLocalSysreporterStats());
                    }
                    break;
                default:
                    break;
                }
        }

        return returnValue;
    }

}
