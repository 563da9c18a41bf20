/*
 * Names the orderings for filesystem-memory reports. toString gives the metric string and
 * getOrderByEnumName gives the constant name.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;

public enum FsMemOrderBy implements OrderByInterface {
    USAGE_PCT("usage_pct"),
    SWAP_PCT("swap_pct"),
    FREE_PCT("free_pct"),
    GROUPING("GROUPING");

    private String metric;

    FsMemOrderBy(String metric) {
        this.metric = metric;
    }

    @Override
    public String toString() {
        return metric;
    }

    @Override
    public String getOrderByEnumName() {
        return this.name();
    }
}
