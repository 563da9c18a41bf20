package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatPdOp;

import java.util.List;

/**
 * Class to fetch PD performace compare stats data from SR.
 * 
 */
public class PDPerformanceSRAdapter extends PDSRAdapter {

    /**
     * Runs the op stored by generateSysReportOp, which must be a TPDGetSRStatPdOp or the cast
     * throws ClassCastException. Only the stats call is timed, and the result is returned
     * unchanged.
     */
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray)
            throws TPDException {
        List<TPDBaseObject> pdPerformance = null;

        TPDGetSRStatPdOp statPdOp = (TPDGetSRStatPdOp) getSysReporterOp();
        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStats(storageArray, statPdOp);
        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                PDPerformanceSRAdapter.class, statPdOp, storageArray);
        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray,
            List<Long> timeRangeInMsSecs) {

        /*
         * Create a SR query op for PD performance data fetch.
         */
        TPDGetSRStatPdOp statPdOp = new TPDGetSRStatPdOp();

        /*
         * Set array uid.
         */
        statPdOp.setArrayUID(tpdStorageArray.getArrayUID());
        /*
         * Set query parameters for disk type, disk speed and system disk list.
         */
        statPdOp.setDiskTypes(getDiskTypes());
        statPdOp.setDiskSpeeds(getDiskSpeeds());
        statPdOp.setSystemDisksList(getDisksList());
        // Compare-by and group-by go onto the op directly. Group-by, perf data type and options
        // are also passed to the common parameters below.
        statPdOp.setCompareByParams(getCompareByParams());
        statPdOp.setGroupbyColumns(getGroupbyColumns());

        /*
         * Set the query parameters common to all fetches.
         */
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, statPdOp, getReportType(),
                getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0),
                timeRangeInMsSecs.get(1), isCompareWithEnabled(), getPerfDataType(),
                getPerfDataOptions());

        /* Setting the resolution if not set, to internal resolution value. */
        if (getResolution() == null) {
            // Read back only after setSysReporterOpParams has run, so the adapter's resolution
            // matches the one held by the op.
            setResolution(statPdOp.getResolution());
        }
        return statPdOp;

    }
}
