/*
 * Orders system reporter result rows for sorting. Two rows of the same class are compared by the
 * single metric named in metricType or, when that metric is GROUPING, by their group-by column
 * values. compare checks that both rows share one runtime class and picks the compareStats
 * overload for that class; each overload parses metricType into its own order-by enum with valueOf
 * on every call. Some overloads read one numeric getter through compareDoubles, while the space,
 * CPU, cache, flash cache and QoS ones pass both rows and the stored operation to the enum
 * constant's compareValue. For GROUPING, the class of the stored operation selects a
 * compareBasedOnGroupBy overload, which uses the operation's first group-by column to choose
 * numeric or text ordering. Results are ascending, and a pair that no branch handles compares as
 * equal.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.CPGSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.CpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsCpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsFpgOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsNetOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsNfsOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsSmbOrderBy;
import com.hp.tpd.performancereports.logic.constants.HistogramOrderByBuckets;
import com.hp.tpd.performancereports.logic.constants.NodeCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDCapacityOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceOrderBy;
import com.hp.tpd.performancereports.logic.constants.QoSOrderBy;
import com.hp.tpd.performancereports.logic.constants.RCVolumeOrderBy;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksOrderBy;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.VVSpaceOrderBy;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDSysReporterFsFpgStats;
import com.tpd.inform.data.provisioning.op.TPDGetSRStatFsFpgOp;
import com.tpd.inform.data.rc.TPDSysReporterStatRCopyLink;
import com.tpd.inform.data.rc.op.TPDGetSRStatRCVVOp;
import com.tpd.inform.data.rc.op.TPDGetSRStatRCopyLinkOp;
import com.tpd.inform.data.sysreporter.TPDSysReporterCpgSpace;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsCpuStats;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsNetStats;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsNfsStats;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsSmbStats;
import com.tpd.inform.data.sysreporter.TPDSysReporterHistogram;
import com.tpd.inform.data.sysreporter.TPDSysReporterPdSpace;
import com.tpd.inform.data.sysreporter.TPDSysReporterPdSpaceCapacity;
import com.tpd.inform.data.sysreporter.TPDSysReporterRCVVSyncTime;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCmp;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCpu;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatFlashCache;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatQos;
import com.tpd.inform.data.sysreporter.TPDSysReporterStats;
import com.tpd.inform.data.sysreporter.TPDSysReporterSystemSpace;
import com.tpd.inform.data.sysreporter.TPDSysReporterVVSpace;
import com.tpd.inform.data.sysreporter.op.TPDGetSRHistPdOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRHistVlunOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRPdSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsNetOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsNfsOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsSmbOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatPdOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatPortOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatVlunOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.Comparator;
import java.util.List;

/**
 * The constructor sets both fields once, and every call reads both public fields again, so
 * reassigning metricType or sysReporterOp while a sort is running changes the ordering partway
 * through and can break the consistency a sort relies on.
 */
public class AtTimeComparator implements Comparator<TPDBaseObject> {
	
	/**
	 * Used only by compare, to warn when it is handed two rows of different classes.
	 */
	private static final Logger logger = Logger.getLogger(AtTimeComparator.class);
	/**
	 * Name of an enum constant, matched case-sensitively by valueOf against whichever order-by
	 * enum fits the row class. A name missing from that enum makes valueOf throw
	 * IllegalArgumentException, and null throws NullPointerException, at comparison time rather
	 * than at construction.
	 */
	public String metricType;
	/**
	 * Its runtime class picks the compareBasedOnGroupBy overload for GROUPING, and it is passed
	 * unchanged to every enum compareValue call. Several GROUPING branches cast it without an
	 * instanceof check, so it must match the kind of rows being sorted. A null value passes those
	 * casts but fails when its group-by columns are read.
	 */
	public TPDSysReporterOp sysReporterOp;
	
	/**
	 * 
	 * @param metricType This can be any one from PerformanceOrderBy.java, CPGSpaceOrderBy.java, VVSpaceOrderBy.java, PDSpaceOrderBy.java etc
	 */
	public AtTimeComparator(String metricType, TPDSysReporterOp sysReporterOp) {
		// Nothing is validated here; a bad metric name only surfaces when the first comparison
		// parses it.
		this.metricType = metricType;
		this.sysReporterOp = sysReporterOp;
	}

	/**
	 * Ordering comes from Double.compareTo rather than the < operator, so NaN sorts after every
	 * other value, including positive infinity, and -0.0 sorts before 0.0. This keeps the order
	 * total, which a sort needs.
	 */
	public int compareDoubles(double value1,double value2){
		return Double.valueOf(value1).compareTo(Double.valueOf(value2));
	}
	/**
	 * The boxed compareTo returns -1, 0 or 1, with none of the overflow that subtracting the two
	 * ints could cause, for example Integer.MIN_VALUE minus 1.
	 */
	private int compareIntegers (int value1,int value2){
		return Integer.valueOf(value1).compareTo(Integer.valueOf(value2));
	}
	/**
	 * Lexicographic and case-sensitive by UTF-16 code unit, so "Zeta" sorts before "alpha" and
	 * "10" before "9". A null on either side throws NullPointerException.
	 */
	private int compareString(String value1, String value2){
		return value1.compareTo(value2);
	}
	/**
	 * Only the operation's first group-by column and the first value in each row's list are used,
	 * so rows grouped by several columns are ordered by the leading one alone, with no tie-break.
	 * PDID, port and speed values are parsed as doubles; text that is not a number throws
	 * NumberFormatException. An empty value list throws IndexOutOfBoundsException, and a leading
	 * column not listed here yields 0.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1, List<String> groupByColumnValues2, TPDGetSRStatPdOp statPdOp) {
		int compareVal = 0;
		
		// The == test compares references, so the operation must hold the same
		// TPDSysReporterGroupbyColumn constants that are named here.
		if(statPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PDID){
			// "12" against "3" parses to 12.0 and 3.0, so the result is positive and PD 12 sorts
			// after PD 3, whereas a text comparison would put it first.
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DISK_TYPE){
			// Disk type values are compared as text, in plain string order.
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_N){
			// Port position parts are parsed as numbers, so "0" and "10" compare as 0.0 and 10.0.
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_S){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_P){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.SPEED){
			// Double.parseDouble accepts both "15" and "15.0", so either form of speed text orders
			// correctly.
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}
		return compareVal;
	}
	/**
	 * Follows the PD overload's scheme for port rows: PORT_TYPE sorts as text, while the node,
	 * slot, port and GBITPS values sort numerically from the first value only. Any other leading
	 * column gives 0.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1, List<String> groupByColumnValues2, TPDGetSRStatPortOp statPortOp) {
		int compareVal = 0;
		
		if(statPortOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_TYPE){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statPortOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_N){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statPortOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_S){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statPortOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_P){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statPortOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.GBITPS){
			// Parsing as double accepts fractional text, so "2.5" and "16" compare as 2.5 and
			// 16.0, and the 2.5 row comes first.
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}
		return compareVal;
	}
	/**
	 * LUN and port positions are numeric, while host, WWN, volume, domain and set names are text.
	 * A host WWN is therefore compared as a string rather than as a number.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2, TPDGetSRStatVlunOp statVlunOp) {
		int compareVal = 0;
		
		if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.LUN){
			// LUN "100" against "20" gives 100.0 > 20.0, a positive result, so LUN 20 sorts first.
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.HOST_NAME){
			// Host names compare case-sensitively, so "HostB" sorts before "hosta".
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.HOST_WWN){
			compareVal  = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VV_NAME){
			compareVal  = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DOM_NAME){
			compareVal  = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_N){
			compareVal  = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_S){
			compareVal  = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_P){
			compareVal  = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.HOSTSET_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VVSET_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}
		return compareVal;
	}
	/**
	 * Mirrors the VLUN statistics overload column for column, for histogram operations grouped by
	 * VLUN attributes. It has the same first-column, first-value rule.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2, TPDGetSRHistVlunOp histVlunOp) {
		int compareVal = 0;
	
		if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.LUN){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.HOST_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.HOST_WWN){
			compareVal  = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VV_NAME){
			compareVal  = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DOM_NAME){
			compareVal  = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_N){
			compareVal  = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_S){
			compareVal  = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_P){
			compareVal  = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.HOSTSET_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(histVlunOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VVSET_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}
		return compareVal;
	}
	/**
	 * Mirrors the PD statistics overload for histogram operations, with the same numeric and text
	 * columns and the same fallback to 0.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2, TPDGetSRHistPdOp histPdOp) {
		int compareVal = 0;
		
		if(histPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PDID){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(histPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DISK_TYPE){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(histPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_N){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(histPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_S){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(histPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_P){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(histPdOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.SPEED){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}
		return compareVal;
	}
	/**
	 * Unlike the other overloads, this one parses numeric columns with Integer.parseInt, so values
	 * must be whole numbers in int range. Text such as "1.5" or "3000000000" throws
	 * NumberFormatException, although the double-based overloads would accept it.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2,
			TPDGetSRStatRCopyLinkOp statRCopyLinkOp) {
		
		int compareVal = 0;
		if(statRCopyLinkOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.TARGET_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statRCopyLinkOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.LINK_ID){
			// Link id "10" against "2" gives 10 > 2, so link 2 sorts before link 10.
			compareVal = compareIntegers(Integer.parseInt(groupByColumnValues1.get(0)), Integer.parseInt(groupByColumnValues2.get(0)));
		}else if(statRCopyLinkOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.LINK_ADDR){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statRCopyLinkOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_N){
			compareVal = compareIntegers(Integer.parseInt(groupByColumnValues1.get(0)), Integer.parseInt(groupByColumnValues2.get(0)));
		}else if(statRCopyLinkOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_S){
			compareVal = compareIntegers(Integer.parseInt(groupByColumnValues1.get(0)), Integer.parseInt(groupByColumnValues2.get(0)));
		}else if(statRCopyLinkOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_P){
			compareVal = compareIntegers(Integer.parseInt(groupByColumnValues1.get(0)), Integer.parseInt(groupByColumnValues2.get(0)));
		} 
		return compareVal;
		
	}
	/**
	 * Only the NODE column is handled. SMB rows grouped by any other column all compare equal, so
	 * a stable sort such as Collections.sort keeps their input order.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2,
			TPDGetSRStatFsSmbOp statsmb) {
		int compareVal = 0;
		
		if(statsmb.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.NODE){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}
		return compareVal;
	}
	/**
	 * Handles only NODE, numerically, just like the SMB overload; any other leading column leaves
	 * NFS rows equal.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2,
			TPDGetSRStatFsNfsOp statfsnfs) {
		int compareVal = 0;
		
		if(statfsnfs.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.NODE){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}
		return compareVal;
	}
	/**
	 * NODE sorts numerically, while FPG_ID is compared as text, like FPG_NAME. Ids "10" and "9"
	 * therefore come out with "10" first.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2,
			TPDGetSRStatFsFpgOp statfsfpgOp) {
		int compareVal = 0;
		
		if(statfsfpgOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.NODE){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statfsfpgOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.FPG_ID) {
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statfsfpgOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.FPG_NAME) {
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}
		return compareVal;
	}
	/**
	 * NODE sorts numerically and DEV_NAME as text; any other leading column gives 0.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2,
			TPDGetSRStatFsNetOp statfsnetOp) {
		int compareVal = 0;
		
		if(statfsnetOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.NODE){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statfsnetOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DEV_NAME) {
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}
		return compareVal;
	}
	/**
	 * Fallback for operations without a dedicated overload. Every value in each list is joined
	 * with no separator, and the two results are compared as text. Because nothing marks the
	 * boundaries, ["a","bc"] and ["ab","c"] both become "abc" and compare equal, and numbers order
	 * as text, so ["10"] precedes ["9"]. A null list throws NullPointerException in the loop.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2) {
		int compareVal = 0;
		
		StringBuilder groupBy1 = new StringBuilder();
		for(String tempVal : groupByColumnValues1){
			groupBy1.append(tempVal);
		}
		StringBuilder groupBy2 = new StringBuilder();
		for(String tempVal : groupByColumnValues2){
			groupBy2.append(tempVal);
		}
		
		compareVal  = compareString(groupBy1.toString(), groupBy2.toString());
		return compareVal;
	}
	/**
	 * For remote copy volume rows, names, domain, port type, group name and target fields compare
	 * as text, and port positions compare numerically. GROUP_ROLE is also parsed as a number, so
	 * its value must be numeric text or a NumberFormatException follows.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1,
			List<String> groupByColumnValues2,
			TPDGetSRStatRCVVOp statRcVvOp) {
		int compareVal = 0;
		if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VV_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VVSET_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DOM_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_N){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_S){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_P){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_TYPE){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.GROUP_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.GROUP_ROLE){
			// A role of "1" against "2" parses to 1.0 and 2.0, giving a negative result.
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.TARGET_NAME){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(statRcVvOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.TARGET_MODE){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}
		return compareVal;
	}
	/**
	 * Used for PD capacity rows; it applies the same column handling as the PD statistics
	 * overload.
	 */
	private int compareBasedOnGroupBy(List<String> groupByColumnValues1, List<String> groupByColumnValues2, TPDGetSRPdSpaceOp spaceOp) {
		int compareVal = 0;
		
		if(spaceOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PDID){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(spaceOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DISK_TYPE){
			compareVal = compareString(groupByColumnValues1.get(0), groupByColumnValues2.get(0));
		}else if(spaceOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_N){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(spaceOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_S){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(spaceOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PORT_P){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}else if(spaceOp.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.SPEED){
			compareVal = compareDoubles(Double.parseDouble(groupByColumnValues1.get(0)), Double.parseDouble(groupByColumnValues2.get(0)));
		}
		return compareVal;
	}
	
	
	/**
	 * Rows of different runtime classes, even a subclass paired with its superclass, are never
	 * compared: a warning is logged and 0 is returned. A row whose class is not in the chain below
	 * also yields 0, and a null argument throws NullPointerException from getClass.
	 */
	@Override
	public int compare(TPDBaseObject object1, TPDBaseObject object2) {
		int returnValue = 0;
		
		// The test is strict class equality, not instanceof, so both objects take the same branch
		// and the casts below cannot fail.
		if(object1.getClass() == (object2.getClass())) {
			// Tested before the general statistics branch. The first matching instanceof decides
			// the overload, so if a listed class extends another listed class, moving its branch
			// lower would route its rows to the wrong comparison.
			if(object1 instanceof TPDSysReporterStatQos) {
				returnValue = compareStats((TPDSysReporterStatQos) object1,(TPDSysReporterStatQos) object2);
			} else if(object1 instanceof TPDSysReporterStats) {
				returnValue = compareStats((TPDSysReporterStats) object1,(TPDSysReporterStats) object2);
			} else if(object1 instanceof TPDSysReporterHistogram) {
				returnValue = compareStats((TPDSysReporterHistogram) object1,(TPDSysReporterHistogram) object2);
			} else if(object1 instanceof TPDSysReporterPdSpace){
				returnValue = compareStats((TPDSysReporterPdSpace) object1,(TPDSysReporterPdSpace) object2);
			}else if(object1 instanceof TPDSysReporterCpgSpace){
				returnValue = compareStats((TPDSysReporterCpgSpace) object1,(TPDSysReporterCpgSpace) object2);
			}else if(object1 instanceof TPDSysReporterVVSpace){
				returnValue = compareStats((TPDSysReporterVVSpace) object1,(TPDSysReporterVVSpace) object2);
			}else if(object1 instanceof TPDSysReporterStatCpu){
				returnValue = compareStats((TPDSysReporterStatCpu) object1,(TPDSysReporterStatCpu) object2);
			}else if(object1 instanceof TPDSysReporterStatCmp){
				returnValue = compareStats((TPDSysReporterStatCmp) object1,(TPDSysReporterStatCmp) object2);
			}else if(object1 instanceof TPDSysReporterStatRCopyLink){
				returnValue = compareStats((TPDSysReporterStatRCopyLink)object1,(TPDSysReporterStatRCopyLink)object2);
			}else  if(object1 instanceof TPDSysReporterFsSmbStats){
				returnValue = compareStats((TPDSysReporterFsSmbStats)object1,(TPDSysReporterFsSmbStats)object2);
			}else if(object1 instanceof TPDSysReporterFsNfsStats){
				returnValue = compareStats((TPDSysReporterFsNfsStats)object1,(TPDSysReporterFsNfsStats)object2);
			}else if(object1 instanceof TPDSysReporterFsFpgStats){
				returnValue = compareStats((TPDSysReporterFsFpgStats)object1,(TPDSysReporterFsFpgStats)object2);
			}else if(object1 instanceof TPDSysReporterFsCpuStats){
				returnValue = compareStats((TPDSysReporterFsCpuStats)object1,(TPDSysReporterFsCpuStats)object2);
			}else if(object1 instanceof TPDSysReporterSystemSpace){
				returnValue = compareStats((TPDSysReporterSystemSpace)object1,(TPDSysReporterSystemSpace)object2);
			}else if(object1 instanceof TPDSysReporterFsNetStats){
				returnValue = compareStats((TPDSysReporterFsNetStats)object1,(TPDSysReporterFsNetStats)object2);
			}else if(object1 instanceof TPDSysReporterPdSpaceCapacity){
				returnValue = compareStats((TPDSysReporterPdSpaceCapacity)object1,(TPDSysReporterPdSpaceCapacity)object2);
			}else if(object1 instanceof TPDSysReporterStatFlashCache){
				returnValue = compareStats((TPDSysReporterStatFlashCache)object1,(TPDSysReporterStatFlashCache)object2);
			}
		}else {
			// Sorting goes on with this pair treated as equal, so the final order of a mixed list
			// can depend on which pairs the sort happens to compare.
			logger.warn("Can not compare ",object1.getClass().toString()," object with ",object2.getClass().toString(), " object.");
		}
		return returnValue;
	}

	/**
	 * Parses metricType as a PerformanceOrderBy on every call, and each metric case compares one
	 * getter of both rows in ascending order. For example, READ_IOPS with 120.0 and 80.5 returns a
	 * positive value, which places the 80.5 row first. Equal values return 0 with no secondary
	 * key, and a constant without a case falls to default and gives 0.
	 */
	public int compareStats(TPDSysReporterStats object1, TPDSysReporterStats object2) {
		int returnValue = 0;
		
		switch(PerformanceOrderBy.valueOf(metricType)) {
		
			case READ_IOPS: returnValue = compareDoubles(object1.getIopsRead(), object2.getIopsRead());
			break;
			
			case WRITE_IOPS: returnValue = compareDoubles(object1.getIopsWrite(), object2.getIopsWrite());
			break;
			
			case TOTAL_IOPS: returnValue = compareDoubles(object1.getIopsTotal(), object2.getIopsTotal());
			break;
			
			case READ_BANDWIDTH: returnValue = compareDoubles(object1.getIoKBpsRead(), object2.getIoKBpsRead());
			break;
			
			case WRITE_BANDWIDTH: returnValue = compareDoubles(object1.getIoKBpsWrite(), object2.getIoKBpsWrite());
			break; 
			
			case TOTAL_BANDWIDTH: returnValue = compareDoubles(object1.getIoKBpsTotal(), object2.getIoKBpsTotal());
			break;
			
			case READ_SERVICE_TIME: returnValue = compareDoubles(object1.getSvcTimeMsRead(), object2.getSvcTimeMsRead());
			break;
	
			case WRITE_SERVICE_TIME: returnValue = compareDoubles(object1.getSvcTimeMsWrite(), object2.getSvcTimeMsWrite());
			break;
			
			case TOTAL_SERVICE_TIME: returnValue = compareDoubles(object1.getSvcTimeMsTotal(), object2.getSvcTimeMsTotal());
			break;
		
			case READ_IO_SIZE_KB: returnValue = compareDoubles(object1.getIoSizeKBRead(), object2.getIoSizeKBRead());
			break;
			
			case WRITE_IO_SIZE_KB: returnValue = compareDoubles(object1.getIoSizeKBWrite(), object2.getIoSizeKBWrite());
			break;
			
			case TOTAL_IO_SIZE_KB: returnValue = compareDoubles(object1.getIoSizeKBTotal(), object2.getIoSizeKBTotal());
			break;
			
			case TOTAL_QLEN: returnValue = compareDoubles(object1.getTotalQLen(), object2.getTotalQLen());
			break;
			
			case AVG_BUSY_PERCENT: returnValue = compareDoubles(object1.getAvgBusyPercent(), object2.getAvgBusyPercent());
			break;
			
			// The operation's class chooses the column-aware overload: PD, VLUN, remote copy
			// volume and port operations each have one. Any other operation, including null (for
			// which instanceof is false), falls back to the concatenated-text comparison.
			case GROUPING:if(sysReporterOp instanceof TPDGetSRStatPdOp) {
							returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
																(TPDGetSRStatPdOp)sysReporterOp);
						  }else if(sysReporterOp instanceof TPDGetSRStatVlunOp) {
						  	returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
																(TPDGetSRStatVlunOp)sysReporterOp);
						  }else if(sysReporterOp instanceof TPDGetSRStatRCVVOp) {
							  returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
																  (TPDGetSRStatRCVVOp)sysReporterOp);
						  }else if(sysReporterOp instanceof TPDGetSRStatPortOp) {
							  returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
						
									  								(TPDGetSRStatPortOp)sysReporterOp);
						  }  else {
							  returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues());
						  }
				break;
				
			default:
				break;
				
		}
		
		return returnValue;
	}
	
	
	/**
	 * Arguments are typed as TPDSysReporterData and cast inside each case. Rows must be
	 * TPDSysReporterStats for the I/O metrics and TPDSysReporterRCVVSyncTime for RPO, or a
	 * ClassCastException is thrown. metricType is parsed as RCVolumeOrderBy here, not
	 * PerformanceOrderBy.
	 */
	public int compareRCVVStats(TPDSysReporterData object1, TPDSysReporterData object2) {
		int returnValue = 0;
		
		switch(RCVolumeOrderBy.valueOf(metricType)) {
		
			case READ_IOPS: returnValue = compareDoubles(((TPDSysReporterStats)object1).getIopsRead(), ((TPDSysReporterStats)object2).getIopsRead());
			break;
			
			case WRITE_IOPS: returnValue = compareDoubles(((TPDSysReporterStats)object1).getIopsWrite(), ((TPDSysReporterStats)object2).getIopsWrite());
			break;
			
			case TOTAL_IOPS: returnValue = compareDoubles(((TPDSysReporterStats)object1).getIopsTotal(), ((TPDSysReporterStats)object2).getIopsTotal());
			break;
			
			case READ_BANDWIDTH: returnValue = compareDoubles(((TPDSysReporterStats)object1).getIoKBpsRead(), ((TPDSysReporterStats)object2).getIoKBpsRead());
			break;
			
			case WRITE_BANDWIDTH: returnValue = compareDoubles(((TPDSysReporterStats)object1).getIoKBpsWrite(), ((TPDSysReporterStats)object2).getIoKBpsWrite());
			break; 
			
			case TOTAL_BANDWIDTH: returnValue = compareDoubles(((TPDSysReporterStats)object1).getIoKBpsTotal(), ((TPDSysReporterStats)object2).getIoKBpsTotal());
			break;
			
			case READ_SERVICE_TIME: returnValue = compareDoubles(((TPDSysReporterStats)object1).getSvcTimeMsRead(), ((TPDSysReporterStats)object2).getSvcTimeMsRead());
			break;
	
			case WRITE_SERVICE_TIME: returnValue = compareDoubles(((TPDSysReporterStats)object1).getSvcTimeMsWrite(), ((TPDSysReporterStats)object2).getSvcTimeMsWrite());
			break;
			
			case TOTAL_SERVICE_TIME: returnValue = compareDoubles(((TPDSysReporterStats)object1).getSvcTimeMsTotal(), ((TPDSysReporterStats)object2).getSvcTimeMsTotal());
			break;
		
			case READ_IO_SIZE_KB: returnValue = compareDoubles(((TPDSysReporterStats)object1).getIoSizeKBRead(), ((TPDSysReporterStats)object2).getIoSizeKBRead());
			break;
			
			case WRITE_IO_SIZE_KB: returnValue = compareDoubles(((TPDSysReporterStats)object1).getIoSizeKBWrite(), ((TPDSysReporterStats)object2).getIoSizeKBWrite());
			break;
			
			case TOTAL_IO_SIZE_KB: returnValue = compareDoubles(((TPDSysReporterStats)object1).getIoSizeKBTotal(), ((TPDSysReporterStats)object2).getIoSizeKBTotal());
			break;
			
			case TOTAL_QLEN: returnValue = compareDoubles(((TPDSysReporterStats)object1).getTotalQLen(), ((TPDSysReporterStats)object2).getTotalQLen());
			break;
			
			case AVG_BUSY_PERCENT: returnValue = compareDoubles(((TPDSysReporterStats)object1).getAvgBusyPercent(), ((TPDSysReporterStats)object2).getAvgBusyPercent());
			break;
			
			// Orders by sync time, ascending, so the smaller sync time sorts first.
			case RPO: returnValue = compareDoubles(((TPDSysReporterRCVVSyncTime)object1).getSyncTime(), ((TPDSysReporterRCVVSyncTime)object2).getSyncTime());
			break;
			
			// GROUPING compares only when the stored operation is a TPDGetSRStatRCVVOp; with any
			// other operation the rows stay equal.
			case GROUPING:if(sysReporterOp instanceof TPDGetSRStatRCVVOp) {
						  	returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
																(TPDGetSRStatRCVVOp)sysReporterOp);
						  }
				break;
				
			default:
				break;
				
		}
		
		return returnValue;
	}
	/**
	 * Only GROUPING produces an order; every other HistogramOrderByBuckets constant returns 0,
	 * although valueOf still rejects a name missing from that enum. PD and VLUN histogram
	 * operations use their column-aware overloads, and anything else uses the concatenated-text
	 * fallback.
	 */
	public int compareStats(TPDSysReporterHistogram object1, TPDSysReporterHistogram object2) {
		int returnValue = 0;
		
		switch(HistogramOrderByBuckets.valueOf(metricType)) {
		case GROUPING:if(sysReporterOp instanceof TPDGetSRHistPdOp) {
						returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
															(TPDGetSRHistPdOp)sysReporterOp);
					  } else if(sysReporterOp instanceof TPDGetSRHistVlunOp) {
						returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
																(TPDGetSRHistVlunOp)sysReporterOp);
					  }else {
						  returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues());
					  }
					break;
			default:
				break;
				
		}
		
		
		return returnValue;
	}
	
	/**
	 * Delegates to the CPGSpaceOrderBy constant, which receives both rows and the stored
	 * operation. The VV space, PD space, CPU, FsCpu, system space, node cache, flash cache and QoS
	 * overloads below use the same pattern, each with its own enum.
	 */
	private int compareStats(TPDSysReporterCpgSpace object1, TPDSysReporterCpgSpace object2) {
		return CPGSpaceOrderBy.valueOf(metricType).compareValue(object1,object2,sysReporterOp);
	}

	private int compareStats(TPDSysReporterVVSpace object1, TPDSysReporterVVSpace object2) {
		return VVSpaceOrderBy.valueOf(metricType).compareValue(object1,object2,sysReporterOp);
	}

	private int compareStats(TPDSysReporterPdSpace object1, TPDSysReporterPdSpace object2) {
		return PDSpaceOrderBy.valueOf(metricType).compareValue(object1,object2,sysReporterOp);
	}

	private int compareStats(TPDSysReporterStatCpu object1, TPDSysReporterStatCpu object2) {
		return CpuOrderBy.valueOf(metricType).compareValue(object1,object2,sysReporterOp);
	}
	private int compareStats(TPDSysReporterFsCpuStats object1, TPDSysReporterFsCpuStats object2) {
		return FsCpuOrderBy.valueOf(metricType).compareValue(object1,object2,sysReporterOp);
	}
	private int compareStats(TPDSysReporterSystemSpace object1, TPDSysReporterSystemSpace object2) {
		return SystemSpaceOrderBy.valueOf(metricType).compareValue(object1,object2,sysReporterOp);
	}
	private int compareStats(TPDSysReporterStatCmp object1, TPDSysReporterStatCmp object2) {
		return NodeCacheOrderBy.valueOf(metricType).compareValue(object1,object2,sysReporterOp);
	}
	
	private int compareStats(TPDSysReporterStatFlashCache object1, TPDSysReporterStatFlashCache object2) {
		return AdaptiveFlashCacheOrderBy.valueOf(metricType).compareValue(object1,object2,sysReporterOp);
	}
	/**
	 * DATA_TRANSFER, THROUGHPUT and HEARTBEAT_RTT each compare one numeric getter, ascending.
	 * GROUPING casts sysReporterOp to TPDGetSRStatRCopyLinkOp without checking it, so sorting link
	 * rows by group needs that operation type or a ClassCastException is thrown.
	 */
	private int compareStats(TPDSysReporterStatRCopyLink object1, TPDSysReporterStatRCopyLink object2) {
		int returnValue =0;
		switch(RCopyLinksOrderBy.valueOf(metricType)){
			case DATA_TRANSFER:	returnValue = compareDoubles(object1.getTotalKBytes(),object2.getTotalKBytes());
							break;
			case THROUGHPUT :returnValue = compareDoubles(object1.getTotalKBps(),object2.getTotalKBps());
							break;
			case HEARTBEAT_RTT:returnValue = compareDoubles(object1.getHeartBeartRTT(),object2.getHeartBeartRTT());
							break;
			case GROUPING:
				returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
													(TPDGetSRStatRCopyLinkOp)sysReporterOp);
				break;
			default:
				break;
		
		}
		return returnValue;
	}
	private int compareStats(TPDSysReporterStatQos object1, TPDSysReporterStatQos object2) {
		return QoSOrderBy.valueOf(metricType).compareValue(object1,object2,sysReporterOp);
	}
	/**
	 * Each counter case compares one getter numerically; for example, CONNECTIONS with 4 and 4
	 * returns 0. GROUPING casts sysReporterOp to TPDGetSRStatFsSmbOp unchecked, so that operation
	 * type is required.
	 */
	private int compareStats(TPDSysReporterFsSmbStats object1, TPDSysReporterFsSmbStats object2){
		int returnValue = 0;
		 
		
		switch(FsSmbOrderBy.valueOf(metricType)){
		
		  case  READ_SAMPLE_RECORDED:  returnValue = compareDoubles(object1.getReadSampleRecorded(),object2.getReadSampleRecorded());
		  								break;
		  case  READ_SUM_RECORDED:    returnValue = compareDoubles(object1.getReadSumRecorded(),object2.getReadSumRecorded());
		  								break;
		  case  WRITE_SAMPLE_RECORDED:   returnValue = compareDoubles(object1.getWriteSampleRecorded(),object2.getWriteSampleRecorded());
		  								break;
		  case  WRITE_SUM_RECORDED:  returnValue = compareDoubles(object1.getWriteSumRecorded(),object2.getWriteSumRecorded());
		  								break;
		  case  MAX_CONNECTIONS: returnValue = compareDoubles(object1.getMaxConnections(),object2.getMaxConnections());
		  								break;
		  case  MAX_OPEN_FILES: returnValue = compareDoubles(object1.getMaxOpenFiles(),object2.getMaxOpenFiles());
		  								break;
		  case  MAX_SESSIONS: returnValue = compareDoubles(object1.getMaxSessions(),object2.getMaxSessions());
										break;
		  case  MAX_TREE_CONNECTS: returnValue = compareDoubles(object1.getMaxTreeConnects(),object2.getMaxTreeConnects());
		  								break;
		  case  CONNECTIONS: returnValue = compareDoubles(object1.getConnections(),object2.getConnections());
		  								break;
		  case  OPEN_FILES: returnValue = compareDoubles(object1.getOpenFiles(),object2.getOpenFiles());
		  								break;
		  case  SESSIONS:  returnValue = compareDoubles(object1.getSessions(),object2.getSessions());
		  								break;
		  case  TREE_CONNECTS: returnValue = compareDoubles(object1.getTreeConnects(),object2.getTreeConnects());
		  								break;
		  case GROUPING:
			  						returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
								  											(TPDGetSRStatFsSmbOp)sysReporterOp);
		  								break;
			default:  					break;
		}
		
		return returnValue;	
	}
	/**
	 * Follows the same pattern with FsNfsOrderBy. GROUPING needs a TPDGetSRStatFsNfsOp, whose
	 * overload orders only by NODE.
	 */
	private int compareStats(TPDSysReporterFsNfsStats object1,TPDSysReporterFsNfsStats object2){
		int returnValue=0;
		switch(FsNfsOrderBy.valueOf(metricType)){
		
			case CLIENT_RPC_CALLS: returnValue = compareDoubles(object1.getClientRpcCalls(),object2.getClientRpcCalls());
								break;
			case CLIENT_RPC_RETRANS: returnValue = compareDoubles(object1.getClientRpcRetrans(),object2.getClientRpcRetrans());
								break;
			case SERVER_RPC_CALLS: returnValue = compareDoubles(object1.getServerRpcCalls(),object2.getServerRpcCalls());
								break;
			case SERVER_RPC_BAD_CALLS: returnValue = compareDoubles(object1.getServerRpcBadCalls(),object2.getServerRpcBadCalls());
								break;
			case V3_READ : returnValue = compareDoubles(object1.getV3Read(),object2.getV3Read());
								break; 
			case V3_WRITE : returnValue = compareDoubles(object1.getV3Write(),object2.getV3Write());
								break; 
			case V3_CREATE : returnValue = compareDoubles(object1.getV3Create(),object2.getV3Create());
								break; 
			case V3_READ_DIR : returnValue = compareDoubles(object1.getV3ReadDir(),object2.getV3ReadDir());
								break; 
			case V3_READ_DIR_PLUS : returnValue = compareDoubles(object1.getV3ReadDirPlus(),object2.getV3ReadDirPlus());
								break;
			case V4_READ : returnValue = compareDoubles(object1.getV4Read(),object2.getV4Read());
								break; 
			case V4_WRITE : returnValue = compareDoubles(object1.getV4Write(),object2.getV4Write());
								break; 
			case V4_CREATE : returnValue = compareDoubles(object1.getV4Create(),object2.getV4Create());
								break; 
			case V4_READ_DIR : returnValue = compareDoubles(object1.getV4ReDdir(),object2.getV4ReDdir());
								break;
			
			case GROUPING:
				returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
                                                   (TPDGetSRStatFsNfsOp)sysReporterOp);
            default:
             break;
			
		}
		return returnValue;
	}
	
	/**
	 * Each FsFpgOrderBy metric compares one getter numerically; for example, READ_LATENCY with 2.0
	 * and 2.5 returns a negative value. GROUPING requires a TPDGetSRStatFsFpgOp.
	 */
	private int compareStats(TPDSysReporterFsFpgStats object1,TPDSysReporterFsFpgStats object2){
		int returnValue=0;
		switch(FsFpgOrderBy.valueOf(metricType)){
		
			case CREATES: returnValue = compareDoubles(object1.getCreates(),object2.getCreates());
								break;
			case ERRORS: returnValue = compareDoubles(object1.getErrors(),object2.getErrors());
								break;
			case FREEBLOCKS: returnValue = compareDoubles(object1.getFreeBlocks(),object2.getFreeBlocks());
								break;
			case BYTES_READ: returnValue = compareDoubles(object1.getNumBytesRead(),object2.getNumBytesRead());
								break;
			case BYTES_WRITTEN: returnValue = compareDoubles(object1.getNumBytesWritten(),object2.getNumBytesWritten());
								break;
			case READS: returnValue = compareDoubles(object1.getNumReads(),object2.getNumReads());
								break;
			case WRITES: returnValue = compareDoubles(object1.getNumWrites(),object2.getNumWrites());
								break;
			case READ_LATENCY: returnValue = compareDoubles(object1.getReadLatency(),object2.getReadLatency());
								break;
			case REMOVES: returnValue = compareDoubles(object1.getRemoves(),object2.getRemoves());
								break;
			case TOTALBLOCKS: returnValue = compareDoubles(object1.getTotalBlocks(),object2.getTotalBlocks());
								break;
			case WRITE_LATENCY: returnValue = compareDoubles(object1.getWriteLatency(),object2.getWriteLatency());
								break;
			
			case GROUPING:
				returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
												   (TPDGetSRStatFsFpgOp)sysReporterOp);
								break;
			
		default:
				break;
		}
		return returnValue;
	}
	/**
	 * Received and transmitted byte and packet counts compare numerically. GROUPING requires a
	 * TPDGetSRStatFsNetOp, which orders by NODE or DEV_NAME.
	 */
	private int compareStats(TPDSysReporterFsNetStats object1,TPDSysReporterFsNetStats object2){
		int returnValue=0;
		switch(FsNetOrderBy.valueOf(metricType)){
		
			case RX_BYTES: returnValue = compareDoubles(object1.getRxBytes(),object2.getRxBytes());
								break;
			case TX_BYTES: returnValue = compareDoubles(object1.getTxBytes(),object2.getTxBytes());
								break;
			case RX_PACKETS: returnValue = compareDoubles(object1.getRxPackets(),object2.getRxPackets());
								break;
			case TX_PACKETS: returnValue = compareDoubles(object1.getTxPackets(),object2.getTxPackets());
								break;
			case GROUPING:
					returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
													   (TPDGetSRStatFsNetOp)sysReporterOp);
								break;
				default:
								break;
		}
		return returnValue;
	}
	/**
	 * Allocated, free, failed and total capacity compare numerically, ascending. GROUPING requires
	 * a TPDGetSRPdSpaceOp, whose overload orders by PD id, disk type, port position or speed.
	 */
	private int compareStats(TPDSysReporterPdSpaceCapacity object1, TPDSysReporterPdSpaceCapacity object2){
		int returnValue =0;
		
		switch(PDCapacityOrderBy.valueOf(metricType)){
			case ALLOCATED_CAPACITY : returnValue = compareDoubles(object1.getAllocated(),object2.getAllocated());
									  break;
			case FREE_CAPACITY : returnValue = compareDoubles(object1.getFree(),object2.getFree());
									  break; 
			case FAILED_CAPACITY : returnValue = compareDoubles(object1.getFailed(),object2.getFailed());
									  break; 
			case TOTAL_CAPACITY : returnValue = compareDoubles(object1.getTotal(),object2.getTotal());
								  	  break; 
			case GROUPING : returnValue = compareBasedOnGroupBy(object1.getGroupByColumnValues(), object2.getGroupByColumnValues(),
																(TPDGetSRPdSpaceOp)sysReporterOp);
								  		break;
			
		default:
			break;
		}
		
		return returnValue;
	}
	
}
