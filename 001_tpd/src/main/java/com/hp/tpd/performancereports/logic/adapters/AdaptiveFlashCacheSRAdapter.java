/*
 * Collects adaptive flash cache statistics for selected nodes of a storage array.
 * generateSysReportOp builds a TPDSysReporterFlashCache op from the node list and compare-by and
 * group-by settings inherited from NodePerformanceSRAdapter and BaseSRAdapter.
 * PerformanceReportsUtil then fills in the report type, resolution and time range. fetch runs the
 * stored op through the stats manager and logs how long the call took.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterFlashCache;

import java.util.List;

public class AdaptiveFlashCacheSRAdapter extends NodePerformanceSRAdapter {

    public TPDBaseObject fetch(
            TPDStatsManagerIfc statsMgr,
            TPDStorageArray storageArray)
            throws TPDException {

        List<TPDBaseObject> cacheDataList = null;
        // The stored op must be the TPDSysReporterFlashCache that generateSysReportOp produced,
        // otherwise this cast throws.
        TPDSysReporterFlashCache srStatAfcOp = (TPDSysReporterFlashCache) getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();

        TPDSysReporterResult result = statsMgr.getSRStats(storageArray, srStatAfcOp);

        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                AdaptiveFlashCacheSRAdapter.class, srStatAfcOp, storageArray);

        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDSysReporterFlashCache srStatAfcOp = new TPDSysReporterFlashCache();

        srStatAfcOp.setArrayUID(tpdStorageArray.getArrayUID());
        srStatAfcOp.setNodeList(getNodeIdsList());
        srStatAfcOp.setCompareByParams(getCompareByParams());
        srStatAfcOp.setGroupbyColumns(getGroupbyColumns());

        // Report type, resolution and the begin and end times from indexes 0 and 1 of the time
        // range are applied here, after the node, compare-by and group-by settings.
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, srStatAfcOp, getReportType(), getGroupbyColumns(), getResolution(),
                timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1), isCompareWithEnabled());
        // When no resolution was chosen, the op's resolution after the call above is copied back.
        // This matters because the base class's lease and update-frequency calculations read the
        // adapter's resolution.
        if (getResolution() == null) {
            setResolution(srStatAfcOp.getResolution());
        }

        return srStatAfcOp;
    }
}
