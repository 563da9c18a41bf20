/*
 * Builds and runs an Fs memory statistics query for one storage array. A caller sets the optional
 * node list. generateSysReportOp copies it, with the compare-by and group-by settings and a
 * two-entry time range, into a TPDGetSRStatFsMemOp. fetch casts the held op back, sends it through
 * the dedicated getSRStatFsMem call and logs the time taken.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsMemOp;

import java.util.List;

public class FsMemPerformanceSRAdapter extends BaseSRAdapter {

    /**
     * Nodes list
     */
    private List<Integer> nodes;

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
     * The held op must be a TPDGetSRStatFsMemOp, or the cast throws ClassCastException. If
     * getSRStatFsMem throws TPDException, no timing is logged.
     */
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {
        List<TPDBaseObject> fsMemStats = null;

        TPDGetSRStatFsMemOp statFsMemOp = (TPDGetSRStatFsMemOp) this.getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStatFsMem(storageArray, statFsMemOp);
        long endOfCollection = System.currentTimeMillis();

        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                FsMemPerformanceSRAdapter.class, statFsMemOp, storageArray);

        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        // The node list is passed without a null check, so an unset filter reaches the op as null.
        TPDGetSRStatFsMemOp statFsMemOp = new TPDGetSRStatFsMemOp();
        statFsMemOp.setArrayUID(tpdStorageArray.getArrayUID());

        // Set all filter params
        // Set node id filter - optional
        statFsMemOp.setNodeList(nodes);

        // Different controllers
        statFsMemOp.setCompareByParams(this.getCompareByParams());
        statFsMemOp.setGroupbyColumns(this.getGroupbyColumns());

        // Entries 0 and 1 of timeRangeInMsSecs are read, so a shorter list throws
        // IndexOutOfBoundsException.
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, statFsMemOp, getReportType(),
                getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1),
                isCompareWithEnabled());

        // When no resolution was chosen, the op's resolution after setSysReporterOpParams is
        // copied back, so later builds reuse it.
        if (getResolution() == null)
            this.setResolution(statFsMemOp.getResolution());

        return statFsMemOp;
    }

}
