/*
 * Builds and runs a remote copy link statistics query against a storage array's system reporter.
 * generateSysReportOp creates a TPDGetSRStatRCopyLinkOp that is filtered by this adapter's target
 * list and carries the grouping, comparison, time range, resolution and performance data settings
 * from BaseSRAdapter. fetch sends the op held by the base class to getSRStats and logs the time
 * taken.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.rc.op.TPDGetSRStatRCopyLinkOp;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;

import java.util.List;

public class RCopyLinksPerformanceSRAdapter extends BaseSRAdapter {
    /**
     * Passed to the op exactly as set, including null, each time generateSysReportOp runs.
     */
    private List<String> targetList;

    public RCopyLinksPerformanceSRAdapter() {
    }

    public List<String> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<String> targetList) {
        this.targetList = targetList;
    }

    @Override
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {
        List<TPDBaseObject> rCopyLinksPerformance = null;
        // The cast requires the op held by the base class to be a TPDGetSRStatRCopyLinkOp; any
        // other type throws ClassCastException.
        TPDGetSRStatRCopyLinkOp statRCopyLinkOp = (TPDGetSRStatRCopyLinkOp) getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStats(storageArray, statRCopyLinkOp);
        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection, RCopyLinksPerformanceSRAdapter.class,
                statRCopyLinkOp, storageArray);
        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDGetSRStatRCopyLinkOp statRCopyLinkOp = new TPDGetSRStatRCopyLinkOp();
        statRCopyLinkOp.setArrayUID(tpdStorageArray.getArrayUID());
        statRCopyLinkOp.setTargetFilterList(targetList);
        statRCopyLinkOp.setCompareByParams(getCompareByParams());
        statRCopyLinkOp.setGroupbyColumns(getGroupbyColumns());

        // The first two elements of the time range list are forwarded in order; a shorter list
        // throws IndexOutOfBoundsException.
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, statRCopyLinkOp, getReportType(), getGroupbyColumns(),
                getResolution(), timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1), isCompareWithEnabled(), getPerfDataType(),
                getPerfDataOptions());
        // An unset resolution is filled in from the op after the utility has configured it.
        if (getResolution() == null) {
            setResolution(statRCopyLinkOp.getResolution());
        }
        return statRCopyLinkOp;
    }
}
