/*
 * Builds and runs a CPU statistics query for one storage array. generateSysReportOp fills a
 * TPDGetSRStatCpuOp from the inherited node list, the compare-by and group-by settings, the perf
 * data type and options, and a two-entry time range. fetch casts the held op back, sends it to
 * getSRStatCpu and logs the call's duration.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCpuOp;

import java.util.List;

public class CpuPerformanceSRAdapter extends NodePerformanceSRAdapter {

    /**
     * The held op must be a TPDGetSRStatCpuOp, or the cast throws ClassCastException. A
     * TPDException from the query propagates and skips the timing log.
     */
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {
        List<TPDBaseObject> cpuPerformance = null;

        TPDGetSRStatCpuOp statCpuOp = (TPDGetSRStatCpuOp) this.getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStatCpu(storageArray, statCpuOp);
        long endOfCollection = System.currentTimeMillis();

        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection, CpuPerformanceSRAdapter.class, statCpuOp, storageArray);

        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDGetSRStatCpuOp statCpuOp = new TPDGetSRStatCpuOp();
        statCpuOp.setArrayUID(tpdStorageArray.getArrayUID());

        // Set all filter params
        statCpuOp.setNodeList(this.getNodeIdsList());

        // Different controllers
        statCpuOp.setCompareByParams(this.getCompareByParams());
        statCpuOp.setGroupbyColumns(this.getGroupbyColumns());

        // This overload also passes the perf data type and options. Entries 0 and 1 of the time
        // range are read, so a shorter list throws IndexOutOfBoundsException.
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, statCpuOp, getReportType(), getGroupbyColumns(),
                getResolution(), timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1), isCompareWithEnabled(),
                getPerfDataType(), getPerfDataOptions());

        // A null resolution is replaced by the one the op holds after setSysReporterOpParams, so
        // later builds reuse it.
        if (getResolution() == null)
            this.setResolution(statCpuOp.getResolution());
        return statCpuOp;
    }

}
