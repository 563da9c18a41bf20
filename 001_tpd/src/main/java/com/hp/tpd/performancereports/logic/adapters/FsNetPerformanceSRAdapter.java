/*
 * Builds and runs an Fs network statistics query for one storage array. Callers set the optional
 * node list and ethernet device name list. generateSysReportOp copies both onto a
 * TPDGetSRStatFsNetOp, along with the report type, group-by columns and a two-entry time range.
 * fetch casts the held op back, sends it through getSRStats and logs how long it ran.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsNetOp;

import java.util.List;

public class FsNetPerformanceSRAdapter extends BaseSRAdapter {

    /**
     * Nodes list
     */
    private List<Integer> nodes;

    /**
     * devNames list
     */
    private List<String> devNames;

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
     * @return the devNames
     */
    public List<String> getDevNames() {
        return devNames;
    }

    /**
     * @param devNames the devNames to set
     */
    public void setDevNames(List<String> devNames) {
        this.devNames = devNames;
    }

    /**
     * The held op must be a TPDGetSRStatFsNetOp, or the cast throws ClassCastException. A
     * TPDException from getSRStats skips the timing log.
     */
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray tpdStorageArray) throws TPDException {
        List<TPDBaseObject> fsNetPerformance = null;

        TPDGetSRStatFsNetOp statFsNetOp = (TPDGetSRStatFsNetOp) this.getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStats(tpdStorageArray, statFsNetOp);
        long endOfCollection = System.currentTimeMillis();

        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                FsNetPerformanceSRAdapter.class, statFsNetOp, tpdStorageArray);

        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        // This op takes nodes through setNodeFilterList rather than setNodeList. Both lists are
        // passed without a null check, so unset filters reach the op as null.
        TPDGetSRStatFsNetOp statFsNetOp = new TPDGetSRStatFsNetOp();
        statFsNetOp.setArrayUID(tpdStorageArray.getArrayUID());

        // Set all filter params
        // Set node id filter - optional
        statFsNetOp.setNodeFilterList(nodes);

        // set filter list of ethernet device names - optional
        statFsNetOp.setEthDevNameList(devNames);

        // Compare-by params are not set on this op. Entries 0 and 1 of timeRangeInMsSecs must
        // exist, or IndexOutOfBoundsException is thrown.
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, statFsNetOp, getReportType(),
                getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1),
                isCompareWithEnabled());
        // With no resolution chosen, the op's resolution after setSysReporterOpParams is stored
        // back on the adapter for later builds.
        if (getResolution() == null)
            this.setResolution(statFsNetOp.getResolution());

        return statFsNetOp;
    }
}
