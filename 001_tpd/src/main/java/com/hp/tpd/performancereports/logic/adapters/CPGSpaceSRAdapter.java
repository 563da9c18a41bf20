/*
 * Builds and runs a CPG space query for one storage array. Callers first set the optional CPG,
 * disk-type and RAID-type filter lists, because generateSysReportOp reads them only while building
 * the op. generateSysReportOp combines those lists with the compare-by and group-by settings, the
 * forecast flag and a two-entry time range into a TPDGetSRCpgSpaceOp. fetch then takes the op back
 * through getSysReporterOp, sends it to getSRSpace and logs how long the call took.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRCpgSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterDiskType;

import java.util.List;

public class CPGSpaceSRAdapter extends SpaceSRAdapter {

    private List<TPDSysReporterDiskType> tpdDiskTypes;
    private List<TPDRaid> tpdRaidTypes;
    private List<TPDCpg> tpdCpgs;

    /**
     * The held op is cast to TPDGetSRCpgSpaceOp, so an op of any other type throws
     * ClassCastException. A TPDException from getSRSpace propagates and skips the timing log.
     */
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {

        List<TPDBaseObject> cpgSpaceDataList = null;

        TPDGetSRCpgSpaceOp cpgSpaceOp = (TPDGetSRCpgSpaceOp) this.getSysReporterOp();

        // Wall-clock milliseconds are taken just around the single query, so op building is not
        // counted.
        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRSpace(storageArray, cpgSpaceOp);
        long endOfCollection = System.currentTimeMillis();

        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection, CPGSpaceSRAdapter.class, cpgSpaceOp, storageArray);

        return result;
    }

    /**
     * @return the tpdRaidTypes
     */
    public List<TPDRaid> getTpdRaidTypes() {
        return tpdRaidTypes;
    }

    /**
     * @param tpdRaidTypes the tpdRaidTypes to set
     */
    public void setTpdRaidTypes(List<TPDRaid> tpdRaidTypes) {
        this.tpdRaidTypes = tpdRaidTypes;
    }

    /**
     * @return the tpdCpgs
     */
    public List<TPDCpg> getTpdCpgs() {
        return tpdCpgs;
    }

    /**
     * @param tpdCpgs the tpdCpgs to set
     */
    public void setTpdCpgs(List<TPDCpg> tpdCpgs) {
        this.tpdCpgs = tpdCpgs;
    }

    /**
     * @return the tpdDiskTypes
     */
    public List<TPDSysReporterDiskType> getTpdDiskTypes() {
        return tpdDiskTypes;
    }

    /**
     * @param tpdDiskTypes the tpdDiskTypes to set
     */
    public void setTpdDiskTypes(List<TPDSysReporterDiskType> tpdDiskTypes) {
        this.tpdDiskTypes = tpdDiskTypes;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDGetSRCpgSpaceOp cpgSpaceOp = new TPDGetSRCpgSpaceOp();
        cpgSpaceOp.setArrayUID(tpdStorageArray.getArrayUID());
        cpgSpaceOp.setCompareByParams(this.getCompareByParams());
        cpgSpaceOp.setGroupbyColumns(this.getGroupbyColumns());
        // Each filter is applied only when non-null, so unset filters leave the op's own value. An
        // empty list is still passed on.
        if (getTpdCpgs() != null)
            cpgSpaceOp.setCpgFilterList(getTpdCpgs());

        if (getTpdDiskTypes() != null)
            cpgSpaceOp.setDiskType(tpdDiskTypes);

        if (getTpdRaidTypes() != null)
            cpgSpaceOp.setRaidType(tpdRaidTypes);

        cpgSpaceOp.setForecastData(isForecastData());

        // Entries 0 and 1 of timeRangeInMsSecs are read, so a list shorter than two throws
        // IndexOutOfBoundsException.
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, cpgSpaceOp, getReportType(), getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0),
                timeRangeInMsSecs.get(1), isCompareWithEnabled());
        // With no resolution chosen, the resolution the op carries after setSysReporterOpParams is
        // stored back in the adapter, so later builds pass that value instead of null.
        if (getResolution() == null)
            this.setResolution(cpgSpaceOp.getResolution());
        return cpgSpaceOp;
    }

}
