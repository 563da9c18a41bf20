/*
 * Lists the columns an SMB report can sort by, pairing each constant with a display string
 * returned by toString. getOrderByEnumName returns the constant name instead.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;

public enum FsSmbOrderBy implements OrderByInterface {
    READ_SAMPLE_RECORDED("readSampleRecorded"),
    READ_SUM_RECORDED("readSumRecorded"),
    WRITE_SAMPLE_RECORDED("writeSampleRecorded"),
    WRITE_SUM_RECORDED("writeSumRecorded"),

    /**
     * Connection, file, session and tree-connect counts follow the read and write columns, with a
     * maximum and a current form for each.
     */
    MAX_CONNECTIONS("maxConnections"),
    MAX_OPEN_FILES("maxOpenFiles"),
    MAX_SESSIONS("maxSessions"),
    MAX_TREE_CONNECTS("maxTreeConnects"),
    CONNECTIONS("connections"),
    OPEN_FILES("openFiles"),
    SESSIONS("sessions"),
    TREE_CONNECTS("treeConnects"),
    GROUPING("grouping");

    private String metric;

    private FsSmbOrderBy(String value) {
        metric = value;
    }

    /**
     * Gives "openFiles" for OPEN_FILES, whereas getOrderByEnumName gives "OPEN_FILES".
     */
    @Override
    public String toString() {
        return metric;
    }

    @Override
    public String getOrderByEnumName() { return name();}
}
