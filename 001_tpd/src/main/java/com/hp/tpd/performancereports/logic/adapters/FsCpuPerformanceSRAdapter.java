/*
 * Builds and runs an Fs CPU statistics query for one storage array. Callers set the optional node
 * and CPU id filters. generateSysReportOp then copies them, with the compare-by and group-by
 * settings and a two-entry time range, into a TPDGetSRStatFsCpuOp. fetch casts the held op back,
 * sends it to the shared getSRStats call and logs how long it took.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsCpuOp;

import java.util.List;

public class FsCpuPerformanceSRAdapter extends BaseSRAdapter {

    /**
     * CpuIds list
     */
    private List<Integer> cpuIds;

    /**
     * Nodes list
     */
    private List<Integer> nodes;

    /**
     * @return the cpuIds
     */
    public List<Integer> getCpuIds() {
        return cpuIds;
    }

    /**
     * @param cpuIds the cpuIds to set
     */
    public void setCpuIds(List<Integer> cpuIds) {
        this.cpuIds = cpuIds;
    }

    /**
     * @return the nodes
     */
    public List<Integer> getNodes() {
        return nodes;
    }

    /**
     * @param nodes the nodes to set
     */
    public void setNodes(List<Integer> nodes) {
        this.nodes = nodes;
    }

    /**
     * The held op must be a TPDGetSRStatFsCpuOp, or the cast throws ClassCastException. If
     * getSRStats throws TPDException, the timing log is skipped.
     */
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {
        List<TPDBaseObject> fsCpuStats = null;

        TPDGetSRStatFsCpuOp statFsCpuOp = (TPDGetSRStatFsCpuOp) this.getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStats(storageArray, statFsCpuOp);
        long endOfCollection = System.currentTimeMillis();

        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                FsCpuPerformanceSRAdapter.class, statFsCpuOp, storageArray);

        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        // A fresh op is built on each call. The node and CPU id lists go to it without a null
        // check, so an unset filter reaches the op as null.
        TPDGetSRStatFsCpuOp statFsCpuOp = new TPDGetSRStatFsCpuOp();
        statFsCpuOp.setArrayUID(tpdStorageArray.getArrayUID());

        // Set all filter params
        // Set node id filter - optional
        statFsCpuOp.setNodeList(nodes);

        // Set CPU id filter - optional
        statFsCpuOp.setCpuList(cpuIds);

        // Different controllers
        statFsCpuOp.setCompareByParams(this.getCompareByParams());
        statFsCpuOp.setGroupbyColumns(this.getGroupbyColumns());

        // Entries 0 and 1 of timeRangeInMsSecs are read, so the list needs at least two entries or
        // IndexOutOfBoundsException is thrown.
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, statFsCpuOp, getReportType(),
                getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1),
                isCompareWithEnabled());

        // With no resolution chosen yet, the op's resolution after setSysReporterOpParams is
        // stored back, so later builds pass it in.
        if (getResolution() == null)
            this.setResolution(statFsCpuOp.getResolution());

        return statFsCpuOp;
    }
}
