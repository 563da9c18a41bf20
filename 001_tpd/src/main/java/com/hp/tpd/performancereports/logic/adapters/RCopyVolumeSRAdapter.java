/*
 * Builds and runs a remote copy volume statistics query against a storage array's system reporter.
 * generateSysReportOp creates a TPDGetSRStatRCVVOp and copies five filter lists from this adapter
 * onto it: volumes, volume sets, remote copy modes, targets and groups. It adds the grouping,
 * comparison, time range, resolution and performance data settings kept by BaseSRAdapter. fetch
 * sends the op held by the base class to getSRStats and logs the elapsed time. The filters are
 * read only while the op is being built, so any change after generateSysReportOp has no effect on
 * an op already built.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.rc.TPDRemoteCopyGroup;
import com.tpd.inform.data.rc.TPDRemoteCopyTarget;
import com.tpd.inform.data.rc.op.TPDGetSRStatRCVVOp;
import com.tpd.inform.data.rc.op.TPDRemoteCopyMode;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;

import java.util.List;

public class RCopyVolumeSRAdapter extends BaseSRAdapter {
    /**
     * Each of these filter lists is handed to the op as it stands, including null, with no null
     * check.
     */
    private List<TPDVolume>           tpdVolumes;
    private List<TPDRemoteCopyMode>   modes;
    private List<String>              volumeSets;
    private List<TPDRemoteCopyGroup>  groups;
    private List<TPDRemoteCopyTarget> targets;
    private RemoteCopyStatType        statTypeOrderBy;

    public RCopyVolumeSRAdapter() {
    }

    @Override
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray tpdStorageArray) throws TPDException {
        List<TPDBaseObject> rcVVPerfDataList = null;
        // Fails with ClassCastException unless the base class holds a TPDGetSRStatRCVVOp, such as
        // one built by generateSysReportOp.
        TPDGetSRStatRCVVOp rcVVOp = (TPDGetSRStatRCVVOp) getSysReporterOp();
        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStats(tpdStorageArray, rcVVOp);
        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection, RCopyVolumeSRAdapter.class, rcVVOp,
                tpdStorageArray);
        return result;
    }

    public List<TPDVolume> getTpdVolumes() {
        return tpdVolumes;
    }

    public void setTpdVolumes(List<TPDVolume> tpdVolumes) {
        this.tpdVolumes = tpdVolumes;
    }

    public List<String> getVolumeSets() {
        return volumeSets;
    }

    public void setVolumeSets(List<String> volumeSets) {
        this.volumeSets = volumeSets;
    }

    public List<TPDRemoteCopyMode> getModes() {
        return modes;
    }

    public void setModes(List<TPDRemoteCopyMode> modes) {
        this.modes = modes;
    }

    public List<TPDRemoteCopyGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<TPDRemoteCopyGroup> groups) {
        this.groups = groups;
    }

    public List<TPDRemoteCopyTarget> getTargets() {
        return targets;
    }

    public void setTargets(List<TPDRemoteCopyTarget> targets) {
        this.targets = targets;
    }

    public RemoteCopyStatType getStatTypeOrderBy() {
        return statTypeOrderBy;
    }

    public void setStatTypeOrderBy(RemoteCopyStatType statTypeOrderBy) {
        this.statTypeOrderBy = statTypeOrderBy;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDGetSRStatRCVVOp rcVVOp = new TPDGetSRStatRCVVOp();
        rcVVOp.setArrayUID(tpdStorageArray.getArrayUID());
        // All five filters are set every time, unlike the port adapter, which skips null lists, so
        // a null here reaches the op as a null filter.
        rcVVOp.setVolumesFilterList(getTpdVolumes());
        rcVVOp.setVolumeSetsFilterList(getVolumeSets());
        rcVVOp.setModesFilterList(modes);
        rcVVOp.setTargetsFilterList(targets);
        rcVVOp.setGroupsFilterList(groups);
        rcVVOp.setCompareByParams(getCompareByParams());
        rcVVOp.setGroupbyColumns(getGroupbyColumns());

        // The time range list must hold at least two entries; elements 0 and 1 are passed in that
        // order.
        PerformanceReportsUtil
                .setSysReporterOpParams(tpdStorageArray, rcVVOp, getReportType(), getGroupbyColumns(), getResolution(),
                        timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1), isCompareWithEnabled(), getPerfDataType(),
                        getPerfDataOptions());
        // When no resolution was chosen, the adapter adopts the one the op holds after
        // configuration, so later reads match this query.
        if (getResolution() == null) {
            setResolution(rcVVOp.getResolution());
        }
        return rcVVOp;
    }
}
