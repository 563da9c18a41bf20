/*
 * Supplies the comparisons used to order system-space rows. Each constant except GROUPING picks
 * one numeric field of TPDSysReporterSystemSpace and compares it through
 * CompareUtils.compareDoubles. GROUPING compares rows by their group-by values, chosen by the
 * operation's first group-by column. Callers hand in both rows as Object plus the
 * TPDSysReporterOp, and only GROUPING reads that op. toString yields the metric key and
 * getOrderByEnumName yields the constant name; the two differ for every constant except GROUPING.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareUtils;
import com.tpd.inform.data.sysreporter.TPDSysReporterSystemSpace;
import com.tpd.inform.data.sysreporter.op.TPDGetSRSysSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

public enum SystemSpaceOrderBy implements OrderByInterface {
   /**
    * Both arguments are cast without a check, so anything other than a TPDSysReporterSystemSpace
    * throws ClassCastException; the op argument is ignored here and in every metric constant
    * below.
    */
   ALLOCATED_SPACE("allocatedSpace") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDSysReporterSystemSpace stat1 = (TPDSysReporterSystemSpace) object1;
         final TPDSysReporterSystemSpace stat2 = (TPDSysReporterSystemSpace) object2;

         return CompareUtils.compareDoubles(stat1.getAllocated(), stat2.getAllocated());
      }
   },

   FREE_SPACE("freeSpace") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDSysReporterSystemSpace stat1 = (TPDSysReporterSystemSpace) object1;
         final TPDSysReporterSystemSpace stat2 = (TPDSysReporterSystemSpace) object2;

         return CompareUtils.compareDoubles(stat1.getFree(), stat2.getFree());
      }
   },

   FAILED_SPACE("failedSpace") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDSysReporterSystemSpace stat1 = (TPDSysReporterSystemSpace) object1;
         final TPDSysReporterSystemSpace stat2 = (TPDSysReporterSystemSpace) object2;

         return CompareUtils.compareDoubles(stat1.getFailed(), stat2.getFailed());
      }
   },

   TOTAL_SPACE("totalSpace") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDSysReporterSystemSpace stat1 = (TPDSysReporterSystemSpace) object1;
         final TPDSysReporterSystemSpace stat2 = (TPDSysReporterSystemSpace) object2;

         return CompareUtils.compareDoubles(stat1.getTotal(), stat2.getTotal());
      }
   },

   USED_SPACE("usedSpace") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDSysReporterSystemSpace stat1 = (TPDSysReporterSystemSpace) object1;
         final TPDSysReporterSystemSpace stat2 = (TPDSysReporterSystemSpace) object2;

         return CompareUtils.compareDoubles(stat1.getUsed(), stat2.getUsed());
      }
   },

   SYSTEM_SPACE("systemSpace") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDSysReporterSystemSpace stat1 = (TPDSysReporterSystemSpace) object1;
         final TPDSysReporterSystemSpace stat2 = (TPDSysReporterSystemSpace) object2;

         return CompareUtils.compareDoubles(stat1.getSystem(), stat2.getSystem());
      }
   },

   /**
    * The key "compaction" drops the word ratio that the constant name carries, as do "dedup" and
    * "overprovisioning"; toString returns these shorter keys.
    */
   COMPACTION_RATIO("compaction") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDSysReporterSystemSpace stat1 = (TPDSysReporterSystemSpace) object1;
         final TPDSysReporterSystemSpace stat2 = (TPDSysReporterSystemSpace) object2;

         return CompareUtils.compareDoubles(stat1.getCompaction(), stat2.getCompaction());
      }
   },

   DEDUP_RATIO("dedup") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDSysReporterSystemSpace stat1 = (TPDSysReporterSystemSpace) object1;
         final TPDSysReporterSystemSpace stat2 = (TPDSysReporterSystemSpace) object2;

         return CompareUtils.compareDoubles(stat1.getDedup(), stat2.getDedup());
      }
   },

   OVERPROVISIONING_RATIO("overprovisioning") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDSysReporterSystemSpace stat1 = (TPDSysReporterSystemSpace) object1;
         final TPDSysReporterSystemSpace stat2 = (TPDSysReporterSystemSpace) object2;

         return CompareUtils.compareDoubles(stat1.getOverprovisioning(), stat2.getOverprovisioning());
      }
   },

   /**
    * The op is cast to TPDGetSRSysSpaceOp, so grouping only works when the rows come with that
    * operation type; any other TPDSysReporterOp subtype throws ClassCastException.
    */
   GROUPING("GROUPING") {

      @Override
      public int compareValue(final Object object1, final Object object2, final TPDSysReporterOp tpdSysReporterOp) {

         final TPDGetSRSysSpaceOp tpdGetSRSysSpaceOp = (TPDGetSRSysSpaceOp) tpdSysReporterOp;

         return compareBasedOnGroupBy(((TPDSysReporterSystemSpace) object1).getGroupByColumnValues(),
               ((TPDSysReporterSystemSpace) object2).getGroupByColumnValues(), tpdGetSRSysSpaceOp);
      }
   };

   /**
    * Only the first entry of the op's group-by columns and the first value of each row's list are
    * read, so the column list and both value lists must be non-empty or get(0) throws. For a
    * DISK_TYPE grouping with rows ["A"] and ["B"], the result is compareString("A", "B"). Any
    * other first column returns 0, which makes every pair equal and leaves the rows in whatever
    * order the sort keeps for ties.
    */
   protected int compareBasedOnGroupBy(final List<String> l1,
         final List<String> l2,
         final TPDGetSRSysSpaceOp params) {

      // The == test compares references, so a null first column does not throw; it falls through
      // to the return of 0.
      if (params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DISK_TYPE) {
         return CompareUtils.compareString(l1.get(0), l2.get(0));
      } else if (params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DOM_NAME) {
         // This is the same comparison as the DISK_TYPE branch, so both groupings sort on the
         // first group-by value as a string.
         return CompareUtils.compareString(l1.get(0), l2.get(0));
      }
      return 0;
   }

   /**
    * Set once by the constructor and never changed afterwards; it is the text that toString
    * reports.
    */
   private String metric;

   private SystemSpaceOrderBy(final String metric) {

      this.metric = metric;
   }

   /**
    * Returns the metric key rather than the name, so valueOf(constant.toString()) fails for every
    * constant except GROUPING; use getOrderByEnumName when the constant name is needed.
    */
   @Override
   public String toString() {

      return metric;
   }

   /**
    * Every constant implements this; the sign of the result is exactly what the CompareUtils
    * helper returns, with no negation here.
    */
   public abstract int compareValue(Object first, Object second, TPDSysReporterOp tpdSysReporterOp);

   /**
    * Returns the declared constant name, such as OVERPROVISIONING_RATIO, no matter what the metric
    * key is.
    */
   @Override
   public String getOrderByEnumName() {
      return name();
   }
}
