/*
 * Defines the sort keys for QoS statistics rows: each constant compares two TPDSysReporterStatQos
 * objects and returns the CompareUtils result, so a caller orders rows by choosing a constant and
 * applying compareValue to pairs. Every constant except GROUPING reads one getter from each row
 * and ignores the operation argument. GROUPING instead compares the rows' group-by values
 * according to the first group-by column of the TPDGetSRStatQosOp it is given. toString yields
 * each constant's metric text, while getOrderByEnumName yields the constant name.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareUtils;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatQos;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatQosOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

public enum QoSOrderBy implements OrderByInterface {

    /**
     * Every constant but GROUPING has this shape: cast both objects to TPDSysReporterStatQos, read
     * the same getter on each and pass the two values to CompareUtils.compareDoubles; the third
     * argument is never read, so it may be null.
     */
    READ_IOPS("readIops") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            // An argument of any other type makes this cast throw ClassCastException before any
            // comparison takes place.
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getIopsRead(), stat2.getIopsRead());
        }
    },
    WRITE_IOPS("writeIops") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getIopsWrite(), stat2.getIopsWrite());
        }
    },
    /**
     * The total constants compare the getter for the combined figure directly, rather than summing
     * the read and write getters.
     */
    TOTAL_IOPS("totalIops") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getIopsTotal(), stat2.getIopsTotal());
        }
    },
    /**
     * Bandwidth constants read getIoKBpsRead, getIoKBpsWrite and getIoKBpsTotal, so the metric
     * text and the getter names differ.
     */
    READ_BANDWIDTH("readBandwidth") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getIoKBpsRead(), stat2.getIoKBpsRead());
        }
    },
    WRITE_BANDWIDTH("writeBandwidth") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getIoKBpsWrite(), stat2.getIoKBpsWrite());
        }
    },
    TOTAL_BANDWIDTH("totalBandwidth") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getIoKBpsTotal(), stat2.getIoKBpsTotal());
        }
    },
    /**
     * Service-time constants compare the getSvcTimeMsRead, getSvcTimeMsWrite and getSvcTimeMsTotal
     * values of each row.
     */
    READ_SERVICE_TIME("readServiceTime") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getSvcTimeMsRead(), stat2.getSvcTimeMsRead());
        }
    },
    WRITE_SERVICE_TIME("writeServiceTime") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getSvcTimeMsWrite(), stat2.getSvcTimeMsWrite());
        }
    },
    TOTAL_SERVICE_TIME("totalServiceTime") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getSvcTimeMsTotal(), stat2.getSvcTimeMsTotal());
        }
    },
    /**
     * The metric text keeps the capitalized IO and KB, so "readIOSizeKB" is the exact string
     * toString returns.
     */
    READ_IO_SIZE_KB("readIOSizeKB") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getIoSizeKBRead(), stat2.getIoSizeKBRead());
        }
    },
    WRITE_IO_SIZE_KB("writeIOSizeKB") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getIoSizeKBWrite(), stat2.getIoSizeKBWrite());
        }
    },
    TOTAL_IO_SIZE_KB("totalIOSizeKB") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getIoSizeKBTotal(), stat2.getIoSizeKBTotal());
        }
    },
    /**
     * Its metric text is "qlength", not a camel-case form of the constant name as it is for most
     * constants, so a lookup by text must use that string.
     */
    TOTAL_QLEN("qlength") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getTotalQLen(), stat2.getTotalQLen());
        }
    },
    AVG_BUSY_PERCENT("avgBusyPercent") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getAvgBusyPercent(), stat2.getAvgBusyPercent());
        }
    },
    /**
     * Wait-time constants compare getWaitTimeRead, getWaitTimeWrite and getWaitTimeTotal in the
     * same single-getter way.
     */
    WAIT_TIME_READ("waitTimeRead") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getWaitTimeRead(), stat2.getWaitTimeRead());
        }
    },
    WAIT_TIME_WRITE("waitTimeWrite") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getWaitTimeWrite(), stat2.getWaitTimeWrite());
        }
    },
    WAIT_TIME_TOTAL("waitTimeTotal") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getWaitTimeTotal(), stat2.getWaitTimeTotal());
        }
    },
    /**
     * Compares getTotalWaitQLen, a different getter from the getTotalQLen used by TOTAL_QLEN.
     */
    TOTAL_WAIT_QLEN("totalWaitQLen") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getTotalWaitQLen(), stat2.getTotalWaitQLen());
        }
    },
    TOTAL_IO_REJECTED("totalIoRejected") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getTotalIoRejected(), stat2.getTotalIoRejected());
        }
    },
    /**
     * The goal and limit constants from here through LATENCY_GOAL use the same single-getter
     * comparison as the measured metrics.
     */
    MIN_GOAL_IOPS("minGoalIops") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getMinGoalIops(), stat2.getMinGoalIops());
        }
    },
    MIN_GOAL_BANDWIDTH("minGoalBandwidth") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getMinGoalBandwidth(), stat2.getMinGoalBandwidth());
        }
    },
    RECORDS_PER_ROW("recordsPerRow") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getRecordsPerRow(), stat2.getRecordsPerRow());
        }
    },
    /**
     * toString returns "maxLimitIpos" for this constant, with that letter order, so a match on the
     * metric text must use exactly this spelling.
     */
    MAX_LIMIT_IOPS("maxLimitIpos") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getMaxLimitIops(), stat2.getMaxLimitIops());
        }
    },
    MAX_LIMIT_BANDWIDTH("maxLimitBandwidth") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getMaxLimitBandwidth(), stat2.getMaxLimitBandwidth());
        }
    },
    LATENCY_GOAL("latencyGoal") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getLatencyGoal(), stat2.getLatencyGoal());
        }
    },
    LATENCY("latency") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            TPDSysReporterStatQos stat1 = (TPDSysReporterStatQos) object1;
            TPDSysReporterStatQos stat2 = (TPDSysReporterStatQos) object2;
            return CompareUtils.compareDoubles(stat1.getLatency(), stat2.getLatency());
        }
    },
    /**
     * The only constant that reads the third argument. It casts that argument to
     * TPDGetSRStatQosOp, so any other operation type throws ClassCastException, and it compares
     * the rows' group-by values instead of a metric.
     */
    GROUPING("GROUPING") {
        @Override
        public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {
            return compareBasedOnGroupBy(((TPDSysReporterStatQos) object1).getGroupByColumnValues(),
                                         ((TPDSysReporterStatQos) object2).getGroupByColumnValues(),
                                         (TPDGetSRStatQosOp) tpdSysReporterOp);
        }
    };
    

    /**
     * Text returned by toString; only the constructor writes it, once for each constant.
     */
    private String metric;

    QoSOrderBy(final String metric) {
        this.metric = metric;
    }

    /**
     * Each constant overrides this with its own body; the sign of the result comes from
     * CompareUtils, so which row ranks first follows that helper's convention.
     */
    public abstract int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp);

    @Override
    public String toString() {
        return this.metric;
    }

    /**
     * Returns the declared name, e.g. "READ_IOPS", which is what Enum.valueOf accepts; name() is
     * final in Enum, so super.name() gives the same result.
     */
    public String getOrderByEnumName() {
        return super.name();
    }

    /**
     * Uses only the first group-by column of params and the first value in each row's list. The
     * column list and both value lists must be non-empty, or get(0) throws
     * IndexOutOfBoundsException, and any further columns never affect the order.
     */
    protected int compareBasedOnGroupBy(final List<String> l1, final List<String> l2, final TPDGetSRStatQosOp params) {
        //domain names compare alphabetically
        if (params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DOM_NAME) {
            // The column checks use ==, which matches enum constants by identity because each
            // constant exists only once.
            return CompareUtils.compareString(l1.get(0), l2.get(0));
        }
        //target types compare alphabetically
        else if (params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.TARGET_TYPE) {
            return CompareUtils.compareString(l1.get(0), l2.get(0));
        }
        //target names compare alphabetically
        else if (params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.TARGET_NAME) {
            return CompareUtils.compareString(l1.get(0), l2.get(0));
        }
        //IOPS limits compare numerically
        else if (params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.IOPS_LIMIT) {
            // Parsing gives numeric order, so a limit of "900" ranks below "1000", whereas
            // comparing the text character by character would put "1000" first. Non-numeric text
            // makes Double.parseDouble throw NumberFormatException, and null makes it throw
            // NullPointerException.
            return CompareUtils.compareDoubles(Double.parseDouble(l1.get(0)), Double.parseDouble(l2.get(0)));
        }
        //bandwidth limits compare numerically
        else if (params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.BW_LIMIT_KBPS) {
            return CompareUtils.compareDoubles(Double.parseDouble(l1.get(0)), Double.parseDouble(l2.get(0)));
        }
        else {
            // Any other first column makes every pair compare equal, so in that case this key
            // imposes no order.
            return 0;
        }
    }
}
