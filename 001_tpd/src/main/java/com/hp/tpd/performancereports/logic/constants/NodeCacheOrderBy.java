/*
 * Lists the node cache metrics that result rows can be sorted by. Each constant pairs a metric key
 * with a comparator over two TPDSysReporterStatCmp rows and with a version window in which the
 * sort is offered. A caller first asks getSupportedOrderBys for the constants whose window
 * contains the array's TPDVersion. It then uses the chosen constant's compareValue to order the
 * rows, passing the request op as well. Every metric comparator reads one getter from each row and
 * hands the pair to CompareUtils.compareDoubles; only GROUPING looks at the op, and the constants'
 * fields are written only by the constructor.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareUtils;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCmp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCmpOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.util.TPDCalculateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant is an anonymous subclass that overrides compareValue. Declaration order matters,
 * because getSupportedOrderBys walks values() and so returns the supported constants in this
 * order.
 */
public enum NodeCacheOrderBy implements OrderByInterface {
  //@formatter:off
  READ_HIT_ACCESS_COUNT("READ_HIT_ACCESS_COUNT", "3.1.0.0", "99.9.9.999") {
    // Both arguments must be TPDSysReporterStatCmp rows or the casts below throw
    // ClassCastException. The op argument goes unused here, as in every metric constant except
    // GROUPING, and the same cast-then-compare shape repeats for each metric with only the getter
    // changing.
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      // The result is whatever CompareUtils.compareDoubles gives for the first row's
      // getReadHitsPsec value against the second's, so swapping the arguments swaps the order
      // being asked about.
      return CompareUtils.compareDoubles(stat1.getReadHitsPsec(), stat2.getReadHitsPsec());
    }
  },
  WRITE_HIT_ACCESS_COUNT("WRITE_HIT_ACCESS_COUNT", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getWriteHitsPsec(), stat2.getWriteHitsPsec());
    }
  },
  READ_MISS_ACCESS_COUNT("READ_MISS_ACCESS_COUNT", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getReadMissPsec(), stat2.getReadMissPsec());
    }
  },
  WRITE_MISS_ACCESS_COUNT("WRITE_MISS_ACCESS_COUNT", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getWriteMissPsec(), stat2.getWriteMissPsec());
    }
  },
  READ_ACCESS_COUNT("READ_ACCESS_COUNT", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getReadPsec(), stat2.getReadPsec());
    }
  },
  WRITE_ACCESS_COUNT("WRITE_ACCESS_COUNT", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getWritePsec(), stat2.getWritePsec());
    }
  },

  TOTAL_ACCESS_COUNT("TOTAL_ACCESS_COUNT", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getAccessPsec(), stat2.getAccessPsec());
    }
  },

  READ_HIT_PERCENTAGE("READ_HIT_PERCENTAGE", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getReadHitPercent(), stat2.getReadHitPercent());
    }
  },

  WRITE_HIT_PERCENTAGE("WRITE_HIT_PERCENTAGE", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getWriteHitPercent(), stat2.getWriteHitPercent());
    }
  },
  LOCKED_BLOCKS("LOCKED_BLOCKS", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getLockBlockPsec(), stat2.getLockBlockPsec());
    }
  },
  FREE_PAGES("FREE_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getPageFree(), stat2.getPageFree());
    }
  },
  CLEAN_PAGES("CLEAN_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getPageClean(), stat2.getPageClean());
    }
  },
  WRITE1_PAGES("WRITE1_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getPageWrite1(), stat2.getPageWrite1());
    }
  },
  WRITEN_PAGES("WRITEN_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getPageWriten(), stat2.getPageWriten());
    }
  },
  WRITE_SCHEDULED_PAGES("WRITE_SCHEDULED_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getPageWriteSched(), stat2.getPageWriteSched());
    }
  },
  WRITING_PAGES("WRITING_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getPageWriting(), stat2.getPageWriting());
    }
  },
  RECOVERING_PAGES("RECOVERING_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getPageRecov(), stat2.getPageRecov());
    }
  },
  NL_DACKS("NL_DACKS", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDelayAckNL(), stat2.getDelayAckNL());
    }
  },
  FC_DACKS("FC_DACKS", "3.2.1.46", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      // Reads getDelayAckFC10, the same getter FC10_DACKS uses, so this constant orders rows
      // exactly as FC10_DACKS would on older versions.
      return CompareUtils.compareDoubles(stat1.getDelayAckFC10(), stat2.getDelayAckFC10());
    }
  },
  FC10_DACKS("FC10_DACKS", "3.1.0.0", "3.2.1.46") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDelayAckFC10(), stat2.getDelayAckFC10());
    }
  },
  FC15_DACKS("FC15_DACKS", "3.1.0.0", "3.2.1.46") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDelayAckFC15(), stat2.getDelayAckFC15());
    }
  },
  SSD100_DACKS("SSD100_DACKS", "3.1.3.226", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDelayAckSSD100(), stat2.getDelayAckSSD100());
    }
  },
  SSD150_DACKS("SSD150_DACKS", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDelayAckSSD150(), stat2.getDelayAckSSD150());
    }
  },
  NL_DIRTY_PAGES("NL_DIRTY_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDirtyPagesNL(), stat2.getDirtyPagesNL());
    }
  },
  FC_DIRTY_PAGES("FC_DIRTY_PAGES", "3.2.1.46", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDirtyPagesFC10(), stat2.getDirtyPagesFC10());
    }
  },
  FC10_DIRTY_PAGES("FC10_DIRTY_PAGES", "3.1.0.0", "3.2.1.46") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDirtyPagesFC10(), stat2.getDirtyPagesFC10());
    }
  },
  FC15_DIRTY_PAGES("FC15_DIRTY_PAGES", "3.1.0.0", "3.2.1.46") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDirtyPagesFC15(), stat2.getDirtyPagesFC15());
    }
  },
  SSD100_DIRTY_PAGES("SSD100_DIRTY_PAGES", "3.1.3.226", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDirtyPagesSSD100(), stat2.getDirtyPagesSSD100());
    }
  },
  SSD150_DIRTY_PAGES("SSD150_DIRTY_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getDirtyPagesSSD150(), stat2.getDirtyPagesSSD150());
    }
  },
  NL_MAX_DIRTY_PAGES("NL_MAX_DIRTY_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getMaxDirtyPagesNL(), stat2.getMaxDirtyPagesNL());
    }
  },
  FC_MAX_DIRTY_PAGES("FC_MAX_DIRTY_PAGES", "3.2.1.46", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getMaxDirtyPagesFC10(), stat2.getMaxDirtyPagesFC10());
    }
  },
  FC10_MAX_DIRTY_PAGES("FC10_MAX_DIRTY_PAGES", "3.1.0.0", "3.2.1.46") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getMaxDirtyPagesFC10(), stat2.getMaxDirtyPagesFC10());
    }
  },
  FC15_MAX_DIRTY_PAGES("FC15_MAX_DIRTY_PAGES", "3.1.0.0", "3.2.1.46") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getMaxDirtyPagesFC15(), stat2.getMaxDirtyPagesFC15());
    }
  },
  SSD100_MAX_DIRTY_PAGES("SSD100_MAX_DIRTY_PAGES", "3.1.3.226", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getMaxDirtyPagesSSD100(), stat2.getMaxDirtyPagesSSD100());
    }
  },
  SSD150_MAX_DIRTY_PAGES("SSD150_MAX_DIRTY_PAGES", "3.1.0.0", "99.9.9.999") {
    @Override
    public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDSysReporterStatCmp stat1 = (TPDSysReporterStatCmp)object1;
      TPDSysReporterStatCmp stat2 = (TPDSysReporterStatCmp)object2;
      return CompareUtils.compareDoubles(stat1.getMaxDirtyPagesSSD150(), stat2.getMaxDirtyPagesSSD150());
    }
  },
  GROUPING("GROUPING", "3.1.0.0", "99.9.9.999") {
    // Orders rows by their group-by key rather than by a metric. Unlike the other constants it
    // needs the op, which must be a TPDGetSRStatCmpOp or the cast throws ClassCastException.
    @Override public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
      TPDGetSRStatCmpOp tpdGetSRStatCpuOp = (TPDGetSRStatCmpOp)tpdSysReporterOp;
      // The group-by values arrive as strings, so they have to be parsed before they can be
      // compared numerically.
      List<String> l1 = ((TPDSysReporterStatCmp)object1).getGroupByColumnValues();
      List<String> l2 = ((TPDSysReporterStatCmp)object2).getGroupByColumnValues();
      // Only the first group-by column is checked, and get(0) on an empty column list throws
      // IndexOutOfBoundsException. When that column is NODE, each row's first value is parsed, so
      // "3" and "12" become 3.0 and 12.0 and node 3 sorts first, whereas a string compare would
      // put "12" first. A value that is not numeric makes parseDouble throw NumberFormatException.
      if (tpdGetSRStatCpuOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.NODE) {
        return CompareUtils.compareDoubles(Double.parseDouble(l1.get(0)), Double.parseDouble(l2.get(0)));
      }
      // For any other first column every pair compares equal, so this constant imposes no order on
      // the rows.
      return 0;
    }
  };

  //@formatter:on
  private String metric;

  /**
   * Inclusive lower bound on the version, turned into a TPDVersion by
   * TPDCalculateUtil.makeTpdVersion on every getSupportedOrderBys call.
   */
  private String minRequiredVersion;
  /**
   * Exclusive upper bound: a version equal to it is not offered, which is how FC10_DACKS can end
   * at the very version where FC_DACKS begins without the two overlapping.
   */
  private String maxSupportedVersion;

  /**
   * Runs once per constant when the enum is initialized and stores the three strings as given.
   */
  NodeCacheOrderBy(String metric, String minRequiredVersion, String maxSupportedVersion) {
    this.metric = metric;
    this.minRequiredVersion = minRequiredVersion;
    this.maxSupportedVersion = maxSupportedVersion;
  }

  /**
   * Compares two result rows for the ordering this constant names. The result comes from
   * CompareUtils.compareDoubles, except that GROUPING returns 0 when its first column is not NODE.
   */
  public abstract int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp);

  /**
   * Returns the metric key, which for every constant here matches name(), so toString and
   * getOrderByEnumName yield the same text.
   */
  @Override public String toString() {
    return this.metric;
  }

  /**
   * These private getters are still reachable from the static getSupportedOrderBys because it is
   * declared in the same enum.
   */
  private String getMinRequiredVersion() {
    return minRequiredVersion;
  }

  private String getMaxSupportedVersion() {
    return maxSupportedVersion;
  }

  /**
   * Returns the Java constant name through OrderByInterface; name() is final, so no constant can
   * override what this returns.
   */
  @Override public String getOrderByEnumName() {
    return this.name();
  }

  /**
   * Builds a fresh list on each call, holding every constant whose window contains tpdVersion. It
   * returns an empty list when none match, and a null tpdVersion throws NullPointerException at
   * the first comparison.
   */
  public static List<OrderByInterface> getSupportedOrderBys(TPDVersion tpdVersion) {
    List<OrderByInterface> suportedOrderBy = new ArrayList<OrderByInterface>();
    for (NodeCacheOrderBy nodeCacheOrderBy : NodeCacheOrderBy.values()) {
      if (tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion(nodeCacheOrderBy.getMinRequiredVersion())) &&
          tpdVersion.lessThan(TPDCalculateUtil.makeTpdVersion(nodeCacheOrderBy.getMaxSupportedVersion()))) {
        suportedOrderBy.add(nodeCacheOrderBy);
      }
    }
    // The list is a new ArrayList per call, so a caller may sort or change it without affecting
    // later calls.
    return suportedOrderBy;
  }

}
