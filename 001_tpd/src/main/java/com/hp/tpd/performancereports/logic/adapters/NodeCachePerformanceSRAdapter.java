/*
 * Builds a system reporter compare-stats query for a list of node IDs and runs it against one
 * storage array. generateSysReportOp fills a TPDGetSRStatCmpOp with the adapter's node list,
 * compare-by parameters, group-by columns and the shared report settings, and copies the op's
 * resolution back into the adapter when none was set. fetch later casts the op held by the base
 * class back to that type, times the getSRStatCmp call and logs the duration with the op and
 * array.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCmpOp;

import java.util.List;

/**
 * Class to fetch node cache performace compare stats data from SR.
 */
public class NodeCachePerformanceSRAdapter extends NodePerformanceSRAdapter {

    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray tpdStorageArray)
            throws TPDException {
        List<TPDBaseObject> cachePerformance = null;
        // The cast throws ClassCastException unless the op held by the base class is a
        // TPDGetSRStatCmpOp, such as the one generateSysReportOp returns.
        TPDGetSRStatCmpOp statCmpOps = (TPDGetSRStatCmpOp) getSysReporterOp();
        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStatCmp(tpdStorageArray, statCmpOps);
        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                NodeCachePerformanceSRAdapter.class, statCmpOps, tpdStorageArray);

        return result;

    }

    @Override
    public TPDBaseOp generateSysReportOp(final TPDStorageArray tpdStorageArray,
            final List<Long> timeRangeInMsSecs) {
        TPDGetSRStatCmpOp statCmpOps = new TPDGetSRStatCmpOp();
        statCmpOps.setArrayUID(tpdStorageArray.getArrayUID());
        statCmpOps.setNodeList(getNodeIdsList());
        statCmpOps.setCompareByParams(getCompareByParams());
        statCmpOps.setGroupbyColumns(getGroupbyColumns());
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, statCmpOps, getReportType(),
                getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0),
                timeRangeInMsSecs.get(1), isCompareWithEnabled(), getPerfDataType(),
                getPerfDataOptions());
        /* Setting the resolution if not set, to internal resolution value. */
        if (getResolution() == null) {
            // Runs after setSysReporterOpParams, which was given the null resolution, so the value
            // read back is whatever resolution the op holds once the shared parameters are
            // applied.
            setResolution(statCmpOps.getResolution());
        }
        return statCmpOps;

    }
}
