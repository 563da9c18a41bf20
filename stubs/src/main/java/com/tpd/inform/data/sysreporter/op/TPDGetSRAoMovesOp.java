// Stand-in for the array client library: System Reporter query for adaptive optimization region moves
package com.tpd.inform.data.sysreporter.op;

/**
 * Region moves of the array's AO configurations between the op's begin and end times.
 */
public class TPDGetSRAoMovesOp extends TPDSysReporterBaseOp {
    private static final long serialVersionUID = 1L;
}
