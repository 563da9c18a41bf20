// Stand-in for the array client library: a System Reporter histogram query
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.util.TPDCollectionUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A histogram query: which service-time and I/O-size bucket columns to return, and whether the
 * caller reads the buckets as percentages.
 */
public class TPDSRHistogramOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private boolean percentCalc;
    private ShowColumnOptions timeCols;
    private ShowColumnOptions sizeCols;

    public boolean isPercentCalc() {
        return percentCalc;
    }

    public void setPercentCalc(boolean percentCalc) {
        this.percentCalc = percentCalc;
    }

    public ShowColumnOptions getTimeCols() {
        return timeCols;
    }

    public void setTimeCols(ShowColumnOptions timeCols) {
        this.timeCols = timeCols;
    }

    public ShowColumnOptions getSizeCols() {
        return sizeCols;
    }

    public void setSizeCols(ShowColumnOptions sizeCols) {
        this.sizeCols = sizeCols;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(percentCalc, timeCols, sizeCols));
        return values;
    }

    /** The first and last bucket index (inclusive) of the columns to return. */
    public class ShowColumnOptions implements Serializable {
        private static final long serialVersionUID = 1L;

        private int firstCol;
        private int lastCol;

        public int getFirstCol() {
            return firstCol;
        }

        public void setFirstCol(int firstCol) {
            this.firstCol = firstCol;
        }

        public int getLastCol() {
            return lastCol;
        }

        public void setLastCol(int lastCol) {
            this.lastCol = lastCol;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ShowColumnOptions && ((ShowColumnOptions) other).firstCol == firstCol
                    && ((ShowColumnOptions) other).lastCol == lastCol;
        }

        @Override
        public int hashCode() {
            return Objects.hash(firstCol, lastCol);
        }

        @Override
        public String toString() {
            return firstCol + ".." + lastCol;
        }
    }
}
