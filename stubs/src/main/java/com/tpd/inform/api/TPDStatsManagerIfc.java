// Stand-in for the array client library: the System Reporter queries of an array.
package com.tpd.inform.api;

import com.tpd.inform.data.ao.TPDRegionIODensityInfo;
import com.tpd.inform.data.ao.op.TPDGetRegionIODensity;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.stats.TPDNodeXcbQueue;
import com.tpd.inform.data.sysreporter.TPDSRGrowCapacity;
import com.tpd.inform.data.sysreporter.TPDSysReporterInfo;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRAoMovesOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCmpOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCpuOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsMemOp;
import com.tpd.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

/**
 * Each query answers from the array's sample rows of the op's kind: rows inside the op's time
 * window, narrowed by its object filters, grouped by its group-by columns at its resolution.
 */
public interface TPDStatsManagerIfc {

    /** Performance statistics of the kind the op's class asks for. */
    TPDSysReporterResult getSRStats(TPDStorageArray array, TPDSysReporterOp op) throws TPDException;

    TPDSysReporterResult getSRStatCpu(TPDStorageArray array, TPDGetSRStatCpuOp op) throws TPDException;

    TPDSysReporterResult getSRStatCmp(TPDStorageArray array, TPDGetSRStatCmpOp op) throws TPDException;

    TPDSysReporterResult getSRStatFsMem(TPDStorageArray array, TPDGetSRStatFsMemOp op) throws TPDException;

    /** Space history of CPGs, volumes, physical disks or the system. */
    TPDSysReporterResult getSRSpace(TPDStorageArray array, TPDSysReporterOp op) throws TPDException;

    TPDSysReporterResult getSRHistogram(TPDStorageArray array, TPDSRHistogramOp op) throws TPDException;

    TPDSysReporterResult getSRAoMoves(TPDStorageArray array, TPDGetSRAoMovesOp op) throws TPDException;

    TPDRegionIODensityInfo getRegionIODensityStats(TPDGetRegionIODensity op) throws TPDException;

    /** The System Reporter database of the array, as it stands now. */
    TPDSysReporterInfo getSystemReporterInfo(TPDStorageArray array) throws TPDException;

    /** Grows the System Reporter database of the array. */
    void growSRmodify(TPDStorageArray array, TPDSRGrowCapacity capacity) throws TPDException;

    /** The inter-node link queues of the node. */
    List<TPDNodeXcbQueue> getXcbQueues(TPDControllerNode node) throws TPDException;
}
