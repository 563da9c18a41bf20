/*
 * Performance ordering keys exposed through OrderByInterface. Each constant's metric text equals
 * its name, so toString and getOrderByEnumName return the same string, e.g. "TOTAL_IOPS". Changing
 * one metric string would make the two differ for that constant.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;

public enum PerformanceOrderBy implements OrderByInterface {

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
    GROUPING("GROUPING");

    private String metric;

    PerformanceOrderBy(String metric) {
        this.metric = metric;
    }

    public String toString() {
        return metric;
    }

	@Override
	public String getOrderByEnumName() {
		return this.name();
	}


}
