/*
 * Builds and runs a system space query against a storage array's system reporter.
 * generateSysReportOp creates a TPDGetSRSysSpaceOp filtered by disk type and carrying the forecast
 * flag from SpaceSRAdapter. The grouping, comparison, time range and resolution settings come from
 * BaseSRAdapter. fetch sends the op held by the base class to the stats manager's getSRSpace
 * rather than getSRStats and logs the time taken.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRSysSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterDiskType;

import java.util.List;

public class SysSpaceSRAdapter extends SpaceSRAdapter {

    /**
     * Copied onto the op as the disk type filter, null included, each time generateSysReportOp
     * runs.
     */
    private List<TPDSysReporterDiskType> diskTypes;

    public List<TPDSysReporterDiskType> getDiskTypes() {
        return diskTypes;
    }

    public void setDiskTypes(List<TPDSysReporterDiskType> disktypes) {
        this.diskTypes = disktypes;
    }

    public SysSpaceSRAdapter() {
    }

    @Override
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {
        List<TPDBaseObject> sysSpaceDataList = null;

        // The base class must hold a TPDGetSRSysSpaceOp, or this cast throws ClassCastException.
        TPDGetSRSysSpaceOp sysSpaceOps = (TPDGetSRSysSpaceOp) getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRSpace(storageArray, sysSpaceOps);

        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection, SysSpaceSRAdapter.class, sysSpaceOps,
                storageArray);
        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDGetSRSysSpaceOp sysSpaceOps = new TPDGetSRSysSpaceOp();
        sysSpaceOps.setArrayUID(tpdStorageArray.getArrayUID());
        sysSpaceOps.setDiskType(getDiskTypes());
        sysSpaceOps.setCompareByParams(getCompareByParams());
        sysSpaceOps.setGroupbyColumns(getGroupbyColumns());
        // The flag inherited from SpaceSRAdapter is false unless setForecastData changed it before
        // the op was built.
        sysSpaceOps.setForecastData(isForecastData());

        // Uses the overload without performance data type and options. Time range elements 0 and 1
        // are passed in order, so the list needs at least two entries.
        PerformanceReportsUtil
                .setSysReporterOpParams(tpdStorageArray, sysSpaceOps, getReportType(), getGroupbyColumns(), getResolution(),
                        timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1), isCompareWithEnabled());

        // A missing resolution is taken from the op after setSysReporterOpParams, so getResolution
        // then reports the value used.
        if (getResolution() == null) {
            setResolution(sysSpaceOps.getResolution());
        }
        return sysSpaceOps;
    }

}
