/*
 * Lists the columns a network-traffic report can sort by, pairing each constant name with a
 * display string.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;

public enum FsNetOrderBy implements OrderByInterface {
    RX_BYTES("rxBytes"),
    TX_BYTES("txBytes"),
    RX_PACKETS("rxPackets"),
    TX_PACKETS("txPackets"),
    GROUPING("grouping");


    private String metric;

    private FsNetOrderBy(String value) {
        metric = value;
    }

    /**
     * Returns the display string, for example "rxBytes", instead of the constant name.
     */
    @Override
    public String toString() {
        return metric;
    }

    @Override
    public String getOrderByEnumName() {
        return name();
    }

}
