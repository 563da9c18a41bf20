/*
 * Sort keys for rows of CPG space statistics. Each metric constant casts both untyped rows to
 * TPDSysReporterCpgSpace, reads one space or ratio getter, and hands the two numbers to
 * CompareUtils.compareDoubles. GROUPING instead compares the rows' group-by column values, and it
 * uses the first group-by column of a TPDGetSRCpgSpaceOp to choose between numeric and string
 * comparison. Each constant stores a metric string that toString returns, while getOrderByEnumName
 * returns the constant's name.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareUtils;
import com.tpd.inform.data.sysreporter.TPDSysReporterCpgSpace;
import com.tpd.inform.data.sysreporter.op.TPDGetSRCpgSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

/**
 * Every constant supplies its own compareValue body. Only GROUPING reads the third argument; the
 * metric constants ignore it, so passing any op, even null, makes no difference to them.
 */
public enum CPGSpaceOrderBy implements OrderByInterface {

	/**
	 * ADMIN_USED and ADMIN_FREE read the suffixed getters, while ADMIN_TOTAL below reads the bare
	 * getAdmin getter. The USER and SNAP triads follow the same pattern.
	 */
	ADMIN_USED ("ADMIN_USED"){
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			// These casts have no instanceof guard. Passing rows of any other report type throws
			// ClassCastException, and the same cast is repeated in every metric constant.
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getAdminUsed(),stat2.getAdminUsed());
		}
	},
	ADMIN_FREE ("ADMIN_FREE"){
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getAdminFree(),stat2.getAdminFree());
		}
	},
	ADMIN_TOTAL ("ADMIN_TOTAL"){
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getAdmin(),stat2.getAdmin());
		}
	},
	/**
	 * TOTAL_USED, TOTAL_FREE and TOTAL compare the combined figures from getTotalUsed,
	 * getTotalFree and getTotal.
	 */
	TOTAL_USED ("TOTAL_USED"){
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getTotalUsed(),stat2.getTotalUsed());
		}
	},
	TOTAL_FREE ("TOTAL_FREE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getTotalFree(),stat2.getTotalFree());
		}
	},
	/**
	 * TOTAL reads getTotal, which is a different getter from the getTotalSpace read by TOTAL_SPACE
	 * further down. The two keys are not interchangeable.
	 */
	TOTAL ("TOTAL") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getTotal(),stat2.getTotal());
		}
	},
	USER_USED ("USER_USED") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getUserUsed(),stat2.getUserUsed());
		}
	},
	USER_FREE ("USER_FREE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getUserFree(),stat2.getUserFree());
		}
	},
	/**
	 * USER_TOTAL reads getUser, not a getter with a Total suffix.
	 */
	USER_TOTAL ("USER_TOTAL") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getUser(),stat2.getUser());			
		}
	},
	SNAP_USED ("SNAP_USED") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getSnapUsed(),stat2.getSnapUsed());
		}
	},
	SNAP_FREE ("SNAP_FREE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getSnapFree(),stat2.getSnapFree());
		}
	},
	/**
	 * SNAP_TOTAL reads getSnap, matching the naming used by ADMIN_TOTAL and USER_TOTAL.
	 */
	SNAP_TOTAL ("SNAP_TOTAL") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;			
			return CompareUtils.compareDoubles(stat1.getSnap(),stat2.getSnap());
		}
	},

	/**
	 * The key name differs from the getter it reads, getGrowthAvail. Callers select the key by
	 * GROWTH_SPACE, since that is both its name and its metric string.
	 */
	GROWTH_SPACE ("GROWTH_SPACE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getGrowthAvail(), stat2.getGrowthAvail());
		}
	},
	
	/**
	 * COMPACTION_RATIO and the ratio keys after it compare ratio values as doubles, exactly as the
	 * space keys compare capacities.
	 */
	COMPACTION_RATIO ("COMPACTION_RATIO") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getCompactionRatio(), stat2.getCompactionRatio());
		}
	},
	
	DEDUP_RATIO ("DEDUP_RATIO") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getDedupRatio(), stat2.getDedupRatio());
		}
	},
	
	OVERPROV_RATIO ("OVERPROV_RATIO") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getOverProvRatio(), stat2.getOverProvRatio());
		}
	},
	
	COMPRESSION_RATIO ("COMPRESSION_RATIO") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getCompressionRatio(), stat2.getCompressionRatio());
		}
	},
	
	/**
	 * PRIVATE_BASE, PRIVATE_SNAP, SHARED, FREE and DATA_REDUCE each compare the getter of the same
	 * name, without any conversion.
	 */
	PRIVATE_BASE ("PRIVATE_BASE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getPrivateBase(), stat2.getPrivateBase());
		}
	},
	
	PRIVATE_SNAP ("PRIVATE_SNAP") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getPrivateSnap(), stat2.getPrivateSnap());
		}
	},

	SHARED ("SHARED") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getShared(), stat2.getShared());
		}
	},
	
	FREE ("FREE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getFree(), stat2.getFree());
		}
	},

	DATA_REDUCE ("DATA_REDUCE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getDataReduce(), stat2.getDataReduce());
		}
	},
	
	/**
	 * TOTAL_SPACE is a separate key from TOTAL and compares the value from getTotalSpace.
	 */
	TOTAL_SPACE ("TOTAL_SPACE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			TPDSysReporterCpgSpace stat1 = (TPDSysReporterCpgSpace) object1;
			TPDSysReporterCpgSpace stat2 = (TPDSysReporterCpgSpace) object2;
			return CompareUtils.compareDoubles(stat1.getTotalSpace(), stat2.getTotalSpace());
		}
	},

	/**
	 * GROUPING sorts rows by their group-by labels instead of by a measured value. It is the only
	 * constant that needs the op argument.
	 */
	GROUPING ("GROUPING") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp) {
			// The op must be a TPDGetSRCpgSpaceOp, because compareBasedOnGroupBy reads its
			// group-by column list. Any other op type throws ClassCastException here.
			TPDGetSRCpgSpaceOp tpdGetSRCpgSpaceOp = (TPDGetSRCpgSpaceOp) tpdSysReporterOp;
			return compareBasedOnGroupBy(((TPDSysReporterCpgSpace) object1).getGroupByColumnValues(), ((TPDSysReporterCpgSpace) object2).getGroupByColumnValues(), tpdGetSRCpgSpaceOp);
		}
	};

	/**
	 * Set once for each constant by the constructor. Every constant passes its own name, so
	 * toString and getOrderByEnumName currently return the same text. Adding a constant with a
	 * different string would make them disagree.
	 */
	private String metric;

	private CPGSpaceOrderBy(String metric){
		this.metric = metric;
	}

	/**
	 * Returns the metric string rather than relying on Enum's default toString.
	 */
	@Override
	public String toString(){
		return this.metric;
	}

	/**
	 * super.name() is the final Enum.name, so this always returns the declared constant name,
	 * whatever the metric string holds.
	 */
	@Override
	public String getOrderByEnumName(){
		return super.name();
	}

	/**
	 * Being abstract, this method makes every constant provide its own comparison body.
	 */
	public abstract int compareValue(Object object1, Object object2, TPDSysReporterOp tpdSysReporterOp);
	
	/**
	 * Only the first group-by column and the first value of each list are consulted, so later
	 * grouping columns never break ties. The column is compared by identity, which is valid when
	 * TPDSysReporterGroupbyColumn is an enum.
	 */
	protected int compareBasedOnGroupBy(List<String> l1, List<String> l2, TPDGetSRCpgSpaceOp params){
		// If the group-by column list or either value list is empty, get(0) throws
		// IndexOutOfBoundsException.
		if(params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.CPGID){
			// CPGID values are parsed as numbers so ordering is numeric. For example, "10" versus
			// "9" compares 10.0 with 9.0, whereas a string comparison would place "10" before "9".
			// A value that is not numeric throws NumberFormatException, and a null value throws
			// NullPointerException.
			return CompareUtils.compareDoubles(Double.parseDouble(l1.get(0)), Double.parseDouble(l2.get(0)));
		}else if(params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.CPG_NAME){
			// CPG_NAME, DISK_TYPE, RAID_TYPE and DOM_NAME all share the same string comparison on
			// the first value of each list.
			return CompareUtils.compareString(l1.get(0), l2.get(0));
		}else if(params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DISK_TYPE){
			return CompareUtils.compareString(l1.get(0), l2.get(0));
		}else if(params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.RAID_TYPE){
			return CompareUtils.compareString(l1.get(0), l2.get(0));
		}else if(params.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DOM_NAME){
			return CompareUtils.compareString(l1.get(0), l2.get(0));
		}

		// Any other first group-by column makes every pair compare equal. A stable sort would then
		// leave rows in their input order.
		return 0;
	}

}
