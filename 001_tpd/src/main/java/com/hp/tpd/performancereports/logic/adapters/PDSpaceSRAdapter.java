/*
 * Builds and runs a system reporter space query for the physical disks of one storage array.
 * generateSysReportOp copies the inherited disk type, speed and system disk filters, compare-by
 * parameters and group-by columns onto a TPDGetSRPdSpaceOp. It then applies the shared report
 * settings and the capacity flag, and copies the op's resolution back into the adapter when it has
 * none. fetch casts the base class's op back to that type, runs getSRSpace and logs how long the
 * call took.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRPdSpaceOp;

import java.util.List;

/**
 * Class to fetch PD space data from SR.
 * 
 */
public class PDSpaceSRAdapter extends PDSRAdapter {

    /**
     * Passed to the op unchanged by generateSysReportOp, even when it is null.
     */
    private Boolean isCapacity;

    public Boolean getIsCapacity() {
        return isCapacity;
    }

    public void setIsCapacity(Boolean isCapacity) {
        this.isCapacity = isCapacity;
    }

    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray)
            throws TPDException {

        List<TPDBaseObject> pdSpaceDataList = null;

        // Throws ClassCastException unless the base class holds a TPDGetSRPdSpaceOp.
        TPDGetSRPdSpaceOp pdSpaceOp = (TPDGetSRPdSpaceOp) getSysReporterOp();
        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRSpace(storageArray, pdSpaceOp);
        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                PDSpaceSRAdapter.class, pdSpaceOp, storageArray);

        return result;
    }

    /**
     * Unlike the compare-stats adapters, this method calls setSysReporterOpParams without the perf
     * data type and options arguments. timeRangeInMsSecs must hold at least two elements.
     */
    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray,
            List<Long> timeRangeInMsSecs) {

        /*
         * Create a SR query op for PD space data fetch.
         */

        TPDGetSRPdSpaceOp pdSpaceOp = new TPDGetSRPdSpaceOp();

        /*
         * Set array uid.
         */
        pdSpaceOp.setArrayUID(tpdStorageArray.getArrayUID());
        /*
         * Set query parameters for disk type.
         */
        pdSpaceOp.setDiskType(getDiskTypes());
        pdSpaceOp.setDiskSpeeds(getDiskSpeeds());
        pdSpaceOp.setSystemDisksList(getDisksList());
        pdSpaceOp.setCompareByParams(getCompareByParams());
        pdSpaceOp.setGroupbyColumns(getGroupbyColumns());

        /*
         * Set the query parameters common to all fetches.
         */
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, pdSpaceOp, getReportType(),
                getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0),
                timeRangeInMsSecs.get(1), isCompareWithEnabled());

        /*
         * Set capacity field.
         */
        pdSpaceOp.setCapacity(isCapacity);

        /* Setting the resolution if not set, to internal resolution value. */
        if (getResolution() == null) {
            // Must follow setSysReporterOpParams, since only after that call does the op hold the
            // resolution the adapter adopts.
            setResolution(pdSpaceOp.getResolution());
        }
        return pdSpaceOp;

    }
}
