/*
 * Lists the keys by which FsFpg results can be sorted. FsFpgMetrics group constants hand out
 * subsets of these as their supported orderings and use name() for their defaults. Each label
 * matches a FsFpgMetrics leaf label, plus GROUPING.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;

public enum FsFpgOrderBy implements OrderByInterface {
    CREATES("creates"),
    ERRORS("errors"),
    FREEBLOCKS("freeBlocks"),
    BYTES_READ("bytesRead"),
    BYTES_WRITTEN("bytesWritten"),
    READS("reads"),
    WRITES("writes"),
    READ_LATENCY("readLatency"),
    REMOVES("removes"),
    TOTALBLOCKS("totalBlocks"),
    WRITE_LATENCY("writeLatency"),
    GROUPING("grouping");

    /**
     * Label returned by toString. getOrderByEnumName returns the constant name instead.
     */
    private String metric;

    FsFpgOrderBy(String metric) {
        this.metric = metric;
    }

    @Override
    public String toString() {
        return metric;
    }

    public String getOrderByEnumName() {
        return this.name();
    }
}
