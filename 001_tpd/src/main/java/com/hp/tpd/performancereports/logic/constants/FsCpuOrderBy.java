/*
 * Each constant ranks two TPDSysReporterFsCpuStats rows by one field, so a caller can sort FsCpu
 * results by whichever constant it picks. compareValue casts both rows, and for GROUPING also the
 * op, to concrete types, so an argument of any other type raises ClassCastException. toString
 * yields the label given at construction, while getOrderByEnumName yields the constant name.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareUtils;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsCpuStats;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsCpuOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

public enum FsCpuOrderBy implements OrderByInterface {
    USAGE_PERCENTAGE(" USAGE_PERCENTAGE") {
        @Override
        public int compareValue(Object o1, Object o2, TPDSysReporterOp op) {
            // The casts assume both arguments are TPDSysReporterFsCpuStats. The three percentage
            // orderings never read op.
            TPDSysReporterFsCpuStats curStat1 = (TPDSysReporterFsCpuStats)o1;
            TPDSysReporterFsCpuStats curStat2 = (TPDSysReporterFsCpuStats)o2;

            return CompareUtils.compareDoubles(curStat1.getUsagePercentage(), curStat2.getUsagePercentage());
        }
    },
    IO_WAIT_PERCENTAGE("IO_WAIT_PERCENTAGE") {
        @Override
        public int compareValue(Object o1, Object o2, TPDSysReporterOp op) {
            TPDSysReporterFsCpuStats curStat1 = (TPDSysReporterFsCpuStats)o1;
            TPDSysReporterFsCpuStats curStat2 = (TPDSysReporterFsCpuStats)o2;

            return CompareUtils.compareDoubles(curStat1.getIoWaitPercentage(), curStat2.getIoWaitPercentage());
        }
    },
    IDLE_PERCENTAGE("IDLE_PERCENTAGE"){
        @Override
        public int compareValue(Object o1, Object o2, TPDSysReporterOp op) {
            TPDSysReporterFsCpuStats curStat1 = (TPDSysReporterFsCpuStats)o1;
            TPDSysReporterFsCpuStats curStat2 = (TPDSysReporterFsCpuStats)o2;

            return CompareUtils.compareDoubles(curStat1.getIdlePercentage(), curStat2.getIdlePercentage());
        }
    },
    GROUPING("GROUPING"){
        @Override
        public int compareValue(Object o1, Object o2, TPDSysReporterOp op) {
            // GROUPING is the only constant that reads op. Its first group-by column decides
            // whether the first grouping value is compared as a number or as text.
            TPDGetSRStatFsCpuOp curOp = (TPDGetSRStatFsCpuOp)op;

            List<String> curStat1 = ((TPDSysReporterFsCpuStats)o1).getGroupByColumnValues();
            List<String> curStat2 = ((TPDSysReporterFsCpuStats)o2).getGroupByColumnValues();

            // NODE values are parsed as doubles, so "10" ranks after "9", not between "1" and "2"
            // as text would. A non-numeric value throws NumberFormatException, and an empty
            // group-by or value list throws IndexOutOfBoundsException.
            if (curOp.getGroupbyColumns().get(0)  == TPDSysReporterGroupbyColumn.NODE) {
                return CompareUtils.compareDoubles(Double.parseDouble(curStat1.get(0)),
                    Double.parseDouble(curStat2.get(0)));
            } else if (curOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.CPU) {
                return CompareUtils.compareString(curStat1.get(0), curStat2.get(0));
            }
            // With any other first group-by column, every pair compares as equal.
            return 0;
        }
    };

    private String metric;

    FsCpuOrderBy(String metric) {
        this.metric = metric;
    }

    @Override
    public String toString() {
        return metric;
    }

    public String getOrderByEnumName() {
        return this.name();
    }

    /**
     * Each constant overrides this with its own field comparison, and callers reach it through the
     * constant they chose as the sort key.
     */
    public abstract int compareValue(Object o1, Object o2, TPDSysReporterOp op);

}
