/*
 * Enumerates the sort keys for flash cache statistic rows. Each constant pairs a camelCase key,
 * returned by toString, with its own compareValue, which casts both rows to
 * TPDSysReporterStatFlashCache and compares one statistic through CompareUtils.compareDoubles. A
 * caller picks a constant and uses compareValue to compare two rows, passing the reporter
 * operation that produced them. Only GROUPING reads that operation: it orders rows by their
 * group-by values through compareBasedOnGroupBy, which tells rows apart only when the first
 * group-by column is the node.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareUtils;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatFlashCache;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterFlashCache;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

/** Constants for Adaptive Flash Cache Order By option */
public enum AdaptiveFlashCacheOrderBy implements OrderByInterface {
    /** Read IOPS order by option */
    READS_PER_SEC("readsPerSec") {
        // Both arguments must be TPDSysReporterStatFlashCache rows, or the cast throws
        // ClassCastException. The result is whatever CompareUtils.compareDoubles gives for
        // object1's value against object2's, so swapping the arguments reverses the order.
        // tpdSysReporterOp is not read here, so null is accepted. Every constant from here through
        // CMP_Q_DCOWPROC follows this pattern and differs only in the getter it reads.
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getReadsPerSec(),
                    ((TPDSysReporterStatFlashCache) object2).getReadsPerSec());
        }
    },
    /** Write IOPS order by option */
    WRITES_PER_SEC("writesPerSec") {
        // Each key matches its getter's name with "get" dropped and the first letter lowercased:
        // "writesPerSec" goes with getWritesPerSec, and "readBackIops" goes with getReadBackIops.
        // Every metric constant keeps this match.
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getWritesPerSec(),
                    ((TPDSysReporterStatFlashCache) object2).getWritesPerSec());
        }
    },
    /** Read hit ratio order by option */
    CMP_READ_HIT_PCT("cmpReadHitPct") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpReadHitPct(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpReadHitPct());
        }
    },
    /** Write hit ratio order by option */
    CMP_WRITE_HIT_PCT("cmpWriteHitPct") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpWriteHitPct(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpWriteHitPct());
        }
    },
    /** Flash Read hit ratio order by option */
    FMP_READ_HIT_PCT("fmpReadHitPct") {
        // The FMP constants read the getFmp getters, while CMP_READ_HIT_PCT and CMP_WRITE_HIT_PCT
        // read the getCmp getters, so the two read hit keys sort on separate values.
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpReadHitPct(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpReadHitPct());
        }
    },
    /** Flash Write hit ratio order by option */
    FMP_WRITE_HIT_PCT("fmpWriteHitPct") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpWriteHitPct(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpWriteHitPct());
        }
    },
    /** Back End Read IOPS order by option */
    READ_BACK_IOPS("readBackIops") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getReadBackIops(),
                    ((TPDSysReporterStatFlashCache) object2).getReadBackIops());
        }
    },
    /** Back End Read Transfer Rate order by option */
    READ_BACK_MBPS("readBackMbps") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getReadBackMbps(),
                    ((TPDSysReporterStatFlashCache) object2).getReadBackMbps());
        }
    },
    /** Back End Write IOPS order by option */
    DESTAGE_WRITE_IOPS("destageWriteIops") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            // Compares the destage write figure, not WRITES_PER_SEC's front-end count. Sorting by
            // the two keys can therefore give different orders for the same rows.
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getDestageWriteIops(),
                    ((TPDSysReporterStatFlashCache) object2).getDestageWriteIops());
        }
    },
    /** Back End Write Transfer Rate order by option */
    DESTAGE_WRITE_MBPS("destageWriteMbps") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getDestageWriteMbps(),
                    ((TPDSysReporterStatFlashCache) object2).getDestageWriteMbps());
        }
    },
    /** Pct Flash Memory Used order by option */
    FMP_USED_PCT("fmpUsedPct") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpUsedPct(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpUsedPct());
        }
    },
    /** Dormant pages order by option */
    FMP_Q_DORMANT("fmpQDormant") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpQDormant(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpQDormant());
        }
    },
    /** Cold pages order by option */
    FMP_Q_COLD("fmpQCold") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpQCold(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpQCold());
        }
    },
    /** Normal pages order by option */
    FMP_Q_NORM("fmpQNorm") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpQNorm(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpQNorm());
        }
    },
    /** Warm pages order by option */
    FMP_Q_WARM("fmpQWarm") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpQWarm(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpQWarm());
        }
    },
    /** Hot pages order by option */
    FMP_Q_HOT("fmpQHot") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpQHot(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpQHot());
        }
    },
    /** Write back pages order by option */
    FMP_Q_DESTAGE("fmpQDestage") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            // FMP_Q_DESTAGE and FMP_Q_WRTBACK carry the same description, but they read
            // getFmpQDestage and getFmpQWrtback respectively, so they sort on different values.
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpQDestage(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpQDestage());
        }
    },
    /** Read pages order by option */
    FMP_Q_READ("fmpQRead") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpQRead(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpQRead());
        }
    },
    /** Flush pages order by option */
    FMP_Q_FLUSH("fmpQFlush") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpQFlush(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpQFlush());
        }
    },
    /** Write back pages order by option */
    FMP_Q_WRTBACK("fmpQWrtback") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getFmpQWrtback(),
                    ((TPDSysReporterStatFlashCache) object2).getFmpQWrtback());
        }
    },
    /** Free (previously allocated) pages order by option */
    CMP_Q_FREE("cmpQFree") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpQFree(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpQFree());
        }
    },
    /** Clean pages order by option */
    CMP_Q_CLEAN("cmpQClean") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpQClean(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpQClean());
        }
    },
    /** Scheduled pages order by option */
    CMP_Q_WRITE1("cmpQWrite1") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpQWrite1(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpQWrite1());
        }
    },
    /** Outstanding pages order by option */
    CMP_Q_WRITEN("cmpQWriteN") {
        // The key "cmpQWriteN" keeps an uppercase N, following the getter getCmpQWriteN.
        // Lowercasing the constant name would not give this key.
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpQWriteN(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpQWriteN());
        }
    },
    /** Wait schedule by option */
    CMP_Q_WRTSCHED("cmpQWrtsched") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpQWrtsched(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpQWrtsched());
        }
    },
    /** Wait write back order by option */
    CMP_Q_WRITING("cmpQWriting") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpQWriting(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpQWriting());
        }
    },
    /** Attempt Deferred COW order by option */
    CMP_Q_DCOWPEND("cmpQDcowpend") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpQDcowpend(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpQDcowpend());
        }
    },
    /** In process Deferred COW order by option */
    CMP_Q_DCOWPROC("cmpQDcowproc") {
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            return CompareUtils.compareDoubles(((TPDSysReporterStatFlashCache) object1).getCmpQDcowproc(),
                    ((TPDSysReporterStatFlashCache) object2).getCmpQDcowproc());
        }
    },
    /** GROUPING order by option */
    GROUPING("GROUPING") {

        // The only constant whose key, "GROUPING", is uppercase, and the only one that uses
        // tpdSysReporterOp.
        @Override
        public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
            // tpdSysReporterOp must be a TPDSysReporterFlashCache, or the cast throws
            // ClassCastException. A null op passes the cast, but compareBasedOnGroupBy then throws
            // NullPointerException when it reads the group-by columns.
            return compareBasedOnGroupBy(((TPDSysReporterStatFlashCache) object1).getGroupByColumnValues(),
                    ((TPDSysReporterStatFlashCache) object2).getGroupByColumnValues(),
                    (TPDSysReporterFlashCache) tpdSysReporterOp);
        }
    };

    /**
     * The camelCase sort key that toString returns, for example "fmpQHot" for FMP_Q_HOT. It is set
     * once, by the constructor.
     */
    private String metric;

    /**
     * Orders two rows by their group-by values, where l1 and l2 are in the same column order as
     * the op's group-by columns. It is not private, so the GROUPING constant body, which is an
     * anonymous subclass, can call it as an inherited method.
     */
    protected int compareBasedOnGroupBy(List<String> l1, List<String> l2,
            TPDSysReporterFlashCache tpdSysReporterFlashCache) {
        // compare the Node ID
        if (tpdSysReporterFlashCache.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.NODE) {
            // The first value is the node ID text, and parsing it compares nodes by number. For
            // example, "10" against "2" compares 10.0 with 2.0, so node 2 comes first, whereas a
            // string comparison would put "10" before "2". Non-numeric text throws
            // NumberFormatException, and a null value throws NullPointerException.
            return CompareUtils.compareDoubles(Double.parseDouble(l1.get(0)),
                    Double.parseDouble(l2.get(0)));
        }

        // Any other leading group-by column makes every pair of rows compare as equal, so GROUPING
        // imposes no order on them.
        return 0;
    }

    /**
     * Stores the key for toString. Every constant passes a distinct key.
     */
    AdaptiveFlashCacheOrderBy(String metric) {
        this.metric = metric;
    }

    @Override
    public String toString() {
        return metric;
    }

    @Override
    public String getOrderByEnumName() {
        // Returns the Java constant name, such as "READS_PER_SEC", unlike toString, which gives
        // "readsPerSec". Callers must use the accessor that matches the form they hold.
        return name();
    }

    /**
     * Abstract, so every constant must supply its own body. Each constant is therefore an
     * anonymous subclass, and its getClass() differs from AdaptiveFlashCacheOrderBy, while
     * getDeclaringClass() still returns the enum.
     */
    public abstract int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp);
}
