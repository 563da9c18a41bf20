package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;

/**
 * Sort columns for NFS statistics.
 */
public enum FsNfsOrderBy implements OrderByInterface {
    CLIENT_RPC_CALLS("clientRpcCalls"),
    CLIENT_RPC_RETRANS("clientRpcRetrans"),
    SERVER_RPC_BAD_CALLS("serverRpcBadCalls"),
    SERVER_RPC_CALLS("serverRpcCalls"),
    V3_READ("v3Read"),
    V3_WRITE("v3Write"),
    V3_CREATE("v3Create"),
    V3_READ_DIR("v3ReadDir"),
    V3_READ_DIR_PLUS("v3ReadDirPlus"),
    V4_READ("v4Read"),
    V4_WRITE("v4Write"),
    V4_CREATE("v4Create"),
    V4_READ_DIR("v4ReDdir"),
    GROUPING("grouping");

    private String metric;

    private FsNfsOrderBy(String value) {
        metric = value;
    }

    /**
     * Returns the stored metric column, such as "v3Read".
     * That matches the network and SMB order-by enums, which return their stored strings.
     */
    @Override
    public String toString() {
        return metric;
    }

    @Override
    public String getOrderByEnumName() { return name();}
}
