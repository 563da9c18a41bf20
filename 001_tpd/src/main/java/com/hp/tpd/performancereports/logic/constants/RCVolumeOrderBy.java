/*
 * Each constant's metric text is identical to its name, so toString and getOrderByEnumName return
 * the same string, e.g. "RPO" for RPO. Unlike QoSOrderBy, the constants hold no comparison code.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;

/**
 * Order-by metrics for remote copy volume statistics.
 */
public enum RCVolumeOrderBy implements OrderByInterface {
    READ_IOPS("READ_IOPS"),
    WRITE_IOPS("WRITE_IOPS"),
    TOTAL_IOPS("TOTAL_IOPS"),
    READ_BANDWIDTH("READ_BANDWIDTH"),
    WRITE_BANDWIDTH("WRITE_BANDWIDTH"),
    TOTAL_BANDWIDTH("TOTAL_BANDWIDTH"),
    READ_SERVICE_TIME("READ_SERVICE_TIME"),
    WRITE_SERVICE_TIME("WRITE_SERVICE_TIME"),
    TOTAL_SERVICE_TIME("TOTAL_SERVICE_TIME"),
    READ_IO_SIZE_KB("READ_IO_SIZE_KB"),
    WRITE_IO_SIZE_KB("WRITE_IO_SIZE_KB"),
    TOTAL_IO_SIZE_KB("TOTAL_IO_SIZE_KB"),
    TOTAL_QLEN("TOTAL_QLEN"),
    AVG_BUSY_PERCENT("AVG_BUSY_PERCENT"),
    RPO("RPO"),
    GROUPING("GROUPING");
    
    /** metric string. */
    private String metric;

    /**
     * Instantiates a new rC volume order by.
     */
    private RCVolumeOrderBy(String metric) {
        this.metric = metric;
    }

    /**
     * toString.
     *
     * @return rc order by 
    */
    @Override
    public String toString() {
        return this.metric;
    }

    /**
     * Reads Enum.name(), which stays the declared constant name even if the metric text passed to
     * the constructor were changed.
     */
    public String getOrderByEnumName() {
        return super.name();
    }
}
