/*
 * Builds and runs an Fs FPG statistics query for one storage array. Callers set the optional node
 * list and file storage pool list. generateSysReportOp places both, with the report type, group-by
 * columns and a two-entry time range, on a TPDGetSRStatFsFpgOp. fetch casts the held op back,
 * sends it through getSRStats and logs the elapsed milliseconds.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.file.TPDFileStoragePool;
import com.tpd.inform.data.provisioning.op.TPDGetSRStatFsFpgOp;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;

import java.util.List;

public class FsFpgPerformanceSRAdapter extends BaseSRAdapter {

    /**
     * TPDFileStoragePool list
     */
    private List<TPDFileStoragePool> storagePool;

    /**
     * Nodes list
     */
    private List<Integer> nodes;

    /**
     * @return the storagePool
     */
    public List<TPDFileStoragePool> getStoragePool() {
        return storagePool;
    }

    /**
     * @param storagePool the storagePool to set
     */
    public void setStoragePool(List<TPDFileStoragePool> storagePool) {
        this.storagePool = storagePool;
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
     * The held op must be a TPDGetSRStatFsFpgOp, or the cast throws ClassCastException. A
     * TPDException from getSRStats propagates before the timing is logged.
     */
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {
        List<TPDBaseObject> fsFpgPerformance = null;

        TPDGetSRStatFsFpgOp statFsFpgOp = (TPDGetSRStatFsFpgOp) this.getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStats(storageArray, statFsFpgOp);
        long endOfCollection = System.currentTimeMillis();

        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                FsFpgPerformanceSRAdapter.class, statFsFpgOp, storageArray);

        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        // Both filter lists are handed over as they stand, with no null check, so unset filters
        // arrive as null.
        TPDGetSRStatFsFpgOp statFsFpgOp = new TPDGetSRStatFsFpgOp();
        statFsFpgOp.setArrayUID(tpdStorageArray.getArrayUID());

        // Set all filter params
        // Set node id filter - optional
        statFsFpgOp.setNodeList(nodes);

        // Set File storage pool filter - optional
        statFsFpgOp.setFileProvisioningGroupList(storagePool);

        // Compare-by params are not set on this op, and group-by columns reach it only through
        // this call. Entries 0 and 1 of the time range are required.
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, statFsFpgOp, getReportType(),
                getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1),
                isCompareWithEnabled());

        // A missing resolution is filled from the op after setSysReporterOpParams, so the adapter
        // keeps it for later builds.
        if (getResolution() == null)
            this.setResolution(statFsFpgOp.getResolution());

        return statFsFpgOp;
    }
}
