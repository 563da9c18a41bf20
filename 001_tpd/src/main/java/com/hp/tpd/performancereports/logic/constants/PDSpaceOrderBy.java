/*
 * Orders TPDSysReporterPdSpace records by one space measure, and each constant supplies its own
 * compareValue. Ten constants compare a single space field through CompareUtils.compareDoubles,
 * TOTAL_SPACE compares the sum of all ten, and GROUPING compares the records' group-by keys using
 * the column list held by the report operation. Callers must pass PdSpace records, and only
 * GROUPING reads the op argument. toString and getOrderByEnumName both return the constant name,
 * so valueOf accepts the output of either.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareUtils;
import com.tpd.inform.data.sysreporter.TPDSysReporterPdSpace;
import com.tpd.inform.data.sysreporter.op.TPDGetSRPdSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

/**
 * @see com.tpd.inform.data.sysreporter.TPDSysReporterPdSpace
 *
 * enumeration of PD space dimensions against which ordering can be based
 */
public enum PDSpaceOrderBy implements OrderByInterface {

    /**
     * Both arguments are cast to TPDSysReporterPdSpace, so any other record type raises
     * ClassCastException; op is ignored. Each of the ten single-field constants follows this same
     * pattern and differs only in the getter it reads.
     */
    NORMAL_USED_OK("NORMAL_USED_OK") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getNormalUsedOK(), pdSpace2.getNormalUsedOK());
        }
    },
    NORMAL_USED_FAIL("NORMAL_USED_FAIL") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getNormalUsedFail(), pdSpace2.getNormalUsedFail());
        }
    },
    NORMAL_AVAIL_CLEAN("NORMAL_AVAIL_CLEAN") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getNormalAvailClean(), pdSpace2.getNormalAvailClean());
        }
    },
    NORMAL_AVAIL_DIRTY("NORMAL_AVAIL_DIRTY") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getNormalAvailDirty(), pdSpace2.getNormalAvailDirty());
        }
    },
    NORMAL_AVAIL_FAIL("NORMAL_AVAIL_FAIL") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getNormalAvailFail(), pdSpace2.getNormalAvailFail());
        }
    },
    SPARE_USED_OK("SPARE_USED_OK") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getSpareUsedOK(), pdSpace2.getSpareUsedOK());
        }
    },
    SPARE_USED_FAIL("SPARE_USED_FAIL") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getSpareUsedFail(), pdSpace2.getSpareUsedFail());
        }
    },
    SPARE_AVAIL_CLEAN("SPARE_AVAIL_CLEAN") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getSpareAvailClean(), pdSpace2.getSpareAvailClean());
        }
    },
    SPARE_AVAIL_DIRTY("SPARE_AVAIL_DIRTY") {
        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getSpareAvailDirty(), pdSpace2.getSpareAvailDirty());

        }
    },
    SPARE_AVAIL_FAIL("SPARE_AVAIL_FAIL") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;
            return CompareUtils.compareDoubles(pdSpace1.getSpareAvailFail(), pdSpace2.getSpareAvailFail());
        }
    },
    /**
     * Ranks by the sum of all ten space fields rather than by any one of them; op is not used.
     */
    TOTAL_SPACE("TOTAL_SPACE") {

        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {

            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;

            // Worked example: normalUsedOK 100, normalAvailClean 50 and spareAvailClean 20 with
            // the rest zero give total1 = 170. A second record holding only normalUsedOK 170 gives
            // the same total, so the two compare as equal here even though several single-field
            // constants would tell them apart.
            long total1 = (pdSpace1.getNormalUsedOK() + pdSpace1.getNormalUsedFail() + pdSpace1.getNormalAvailClean() +
                    pdSpace1.getNormalAvailDirty() + pdSpace1.getNormalAvailFail() + pdSpace1.getSpareUsedOK() +
                    pdSpace1.getSpareUsedFail() + pdSpace1.getSpareAvailClean() + pdSpace1.getSpareAvailDirty() +
                    pdSpace1.getSpareAvailFail());

            // Must list the same ten getters as total1; a getter added or dropped on only one side
            // would skew every comparison.
            long total2 = (pdSpace2.getNormalUsedOK() + pdSpace2.getNormalUsedFail() + pdSpace2.getNormalAvailClean() +
                    pdSpace2.getNormalAvailDirty() + pdSpace2.getNormalAvailFail() + pdSpace2.getSpareUsedOK() +
                    pdSpace2.getSpareUsedFail() + pdSpace2.getSpareAvailClean() + pdSpace2.getSpareAvailDirty() +
                    pdSpace2.getSpareAvailFail());
            return CompareUtils.compareDoubles(total1, total2);
        }
    },
    /**
     * Orders by the record's group-by key instead of a space figure. This is the only constant
     * that reads op, and it needs op to be a TPDGetSRPdSpaceOp, or the cast fails.
     */
    GROUPING("GROUPING") {
        @Override
        public int compareValue(Object obj1, Object obj2, TPDSysReporterOp op) {
            TPDSysReporterPdSpace pdSpace1 = (TPDSysReporterPdSpace) obj1;
            TPDSysReporterPdSpace pdSpace2 = (TPDSysReporterPdSpace) obj2;

            return compareBasedOnGroupBy(((TPDSysReporterPdSpace) obj1).getGroupByColumnValues(), ((TPDSysReporterPdSpace) obj2).getGroupByColumnValues(), (TPDGetSRPdSpaceOp) op);
        }
    };

    /**
     * Text returned by toString; for every constant it equals the constant's name.
     */
    private String metric;

    PDSpaceOrderBy(String metric) {
        this.metric = metric;
    }


    public String toString() {
        return metric;
    }

	/**
	 * Returns the constant name through OrderByInterface, which here matches toString, e.g.
	 * "TOTAL_SPACE".
	 */
	@Override
	public String getOrderByEnumName() {
		return this.name();
	}


    /**
     * Compares two group-by key lists using only their first entries and the first group-by column
     * set on op. Both key lists and op's column list must be non-empty, or get(0) throws
     * IndexOutOfBoundsException.
     */
    protected int compareBasedOnGroupBy(List<String> mainGroupByList, List<String> opList, TPDGetSRPdSpaceOp op) {
        // Identity comparison on the enum column picks how the first key is read. PDID, PORT_N,
        // PORT_S, PORT_P and SPEED are parsed as numbers, and DISK_TYPE is compared as text.
        if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PDID) {
            // Double.parseDouble parses the keys, so "9" and "10" compare as 9.0 and 10.0 rather
            // than character by character. A non-numeric key throws NumberFormatException, and a
            // null key throws NullPointerException.
            return CompareUtils.compareDoubles(Double.parseDouble(mainGroupByList.get(0)), Double.parseDouble(opList.get(0)));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DISK_TYPE) {
            // Disk type keys are text, so they go to compareString without parsing.
            return CompareUtils.compareString(mainGroupByList.get(0), opList.get(0));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_N) {
            return CompareUtils.compareDoubles(Double.parseDouble(mainGroupByList.get(0)), Double.parseDouble(opList.get(0)));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_S) {
            return CompareUtils.compareDoubles(Double.parseDouble(mainGroupByList.get(0)), Double.parseDouble(opList.get(0)));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_P) {
            return CompareUtils.compareDoubles(Double.parseDouble(mainGroupByList.get(0)), Double.parseDouble(opList.get(0)));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.SPEED) {
            return CompareUtils.compareDoubles(Double.parseDouble(mainGroupByList.get(0)), Double.parseDouble(opList.get(0)));
        }
        // With any other first group-by column every pair compares equal, so grouping imposes no
        // order at all.
        return 0;
    }

    /**
     * compare two records based on the dimension identify by the constant
     *
     * @param obj1
     * @param obj2
     * @param op
     * @return
     */
    public abstract int compareValue(Object obj1, Object obj2, TPDSysReporterOp op);
}
