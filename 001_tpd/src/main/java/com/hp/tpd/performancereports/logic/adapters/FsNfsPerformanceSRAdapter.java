/*
 * Builds and runs an Fs NFS statistics query for one storage array. A caller sets the optional
 * node list. generateSysReportOp copies it, with the compare-by and group-by settings and a
 * two-entry time range, into a TPDGetSRStatFsNfsOp. fetch casts the held op back, sends it through
 * getSRStats and logs the elapsed milliseconds.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsNfsOp;

import java.util.List;

public class FsNfsPerformanceSRAdapter extends BaseSRAdapter {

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
     * The held op must be a TPDGetSRStatFsNfsOp, or the cast throws ClassCastException. A
     * TPDException from getSRStats propagates before timing is logged.
     */
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {
        List<TPDBaseObject> fsNfsStats = null;

        TPDGetSRStatFsNfsOp statFsNfsOp = (TPDGetSRStatFsNfsOp) this.getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStats(storageArray, statFsNfsOp);
        long endOfCollection = System.currentTimeMillis();

        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                FsNfsPerformanceSRAdapter.class, statFsNfsOp, storageArray);

        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        // The node list is passed without a null check, so an unset filter arrives as null.
        TPDGetSRStatFsNfsOp statFsNfsOp = new TPDGetSRStatFsNfsOp();
        statFsNfsOp.setArrayUID(tpdStorageArray.getArrayUID());

        // Set all filter params
        // Set node id filter - optional
        statFsNfsOp.setNodeList(nodes);

        // Different controllers
        statFsNfsOp.setCompareByParams(this.getCompareByParams());
        statFsNfsOp.setGroupbyColumns(this.getGroupbyColumns());

        // Entries 0 and 1 of timeRangeInMsSecs are read, so a shorter list throws
        // IndexOutOfBoundsException.
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, statFsNfsOp, getReportType(),
                getGroupbyColumns(), getResolution(), timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1),
                isCompareWithEnabled());

        // When no resolution was chosen, the op's resolution after setSysReporterOpParams is saved
        // back, so later builds pass it in.
        if (getResolution() == null)
            this.setResolution(statFsNfsOp.getResolution());

        return statFsNfsOp;
    }
}
