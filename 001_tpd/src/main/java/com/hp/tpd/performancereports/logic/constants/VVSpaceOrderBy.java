/*
 * Defines the sort keys for volume space report rows: each constant compares two
 * TPDSysReporterVVSpace records by one numeric field through CompareUtils.compareDoubles, or, for
 * GROUPING, by the first group-by value chosen on a TPDGetSRVVSpaceOp. Callers pass two row
 * objects plus the operation that produced them to compareValue, and only GROUPING reads that
 * operation. toString returns the stored metric text and getOrderByEnumName the constant name,
 * which are the same string for every constant here. The metric field is set only by the
 * constructor, so the constants hold no changing state.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareUtils;
import com.tpd.inform.data.sysreporter.TPDSysReporterVVSpace;
import com.tpd.inform.data.sysreporter.op.TPDGetSRVVSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.List;

/**
 * Each constant overrides the abstract compareValue with its own body, so choosing a sort key is
 * done by choosing a constant; adding a key means adding a constant with its own compareValue
 * body.
 */
public enum VVSpaceOrderBy implements OrderByInterface {

	/**
	 * Every field-based constant follows this pattern: both arguments are cast to
	 * TPDSysReporterVVSpace, so passing any other row type throws ClassCastException, and the
	 * sysReporterOp argument is ignored.
	 */
	VIRTUAL_SIZE("VIRTUAL_SIZE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			// The result sign and tie handling come entirely from CompareUtils.compareDoubles
			// applied to the two getter values.
			return CompareUtils.compareDoubles(stat1.getVirtualSizeMB(), stat2.getVirtualSizeMB());
		}
	},
	/**
	 * The ADMIN_ constants compare the admin-side used, free, reserved, raw reserved and virtual
	 * copy figures, one getter each, in the same way as VIRTUAL_SIZE.
	 */
	ADMIN_USED("ADMIN_USED") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getAdminUsed(), stat2.getAdminUsed());
		}
	},
	ADMIN_FREE("ADMIN_FREE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getAdminFree(), stat2.getAdminFree());
		}
	},
	ADMIN_RSVD("ADMIN_RSVD") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getAdminRsvd(), stat2.getAdminRsvd());
		}
	},
	ADMIN_RAWRSVD("ADMIN_RAWRSVD") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getAdminRawRsvd(), stat2.getAdminRawRsvd());
		}
	},
	ADMIN_VCOPY("ADMIN_VCOPY") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getAdminVCopy(), stat2.getAdminVCopy());
		}
	},
	/**
	 * The SNAP_ constants repeat the same five-field pattern for the snapshot-side getters.
	 */
	SNAP_USED("SNAP_USED") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getSnapUsed(), stat2.getSnapUsed());
		}
	},
	SNAP_FREE("SNAP_FREE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getSnapFree(), stat2.getSnapFree());
		}
	},
	SNAP_RSVD("SNAP_RSVD") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getSnapRsvd(), stat2.getSnapRsvd());
		}
	},
	SNAP_RAWRSVD("SNAP_RAWRSVD") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getSnapRawRsvd(), stat2.getSnapRawRsvd());
		}
	},
	SNAP_VCOPY("SNAP_VCOPY") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getSnapVCopy(), stat2.getSnapVCopy());
		}
	},
	/**
	 * The USER_ constants compare the user-side getters.
	 */
	USER_USED("USER_USED") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getUserUsed(), stat2.getUserUsed());
		}
	},
	USER_FREE("USER_FREE") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getUserFree(), stat2.getUserFree());
		}
	},
	USER_RSVD("USER_RSVD") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getUserRsvd(), stat2.getUserRsvd());
		}
	},
	USER_RAWRSVD("USER_RAWRSVD") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getUserRawRsvd(), stat2.getUserRawRsvd());
		}
	},
	/**
	 * The TOTAL_ constants compare the summed figures exposed by the row's getTotal getters.
	 */
	TOTAL_USED("TOTAL_USED") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getTotalUsed(), stat2.getTotalUsed());
		}
	},
	TOTAL_RSVD("TOTAL_RSVD") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getTotalRsvd(), stat2.getTotalRsvd());
		}
	},
	TOTAL_RAWRSVD("TOTAL_RAWRSVD") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getTotalRawRsvd(), stat2.getTotalRawRsvd());
		}
	},
	TOTAL_VCOPY("TOTAL_VCOPY") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getTotalVCopy(), stat2.getTotalVCopy());
		}
	},
	/**
	 * The three ratio constants compare ratio getters as doubles, so rows are ordered by their
	 * numeric ratio values.
	 */
	COMPACTION_RATIO("COMPACTION_RATIO") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getCompactionRatio(), stat2.getCompactionRatio());
		}
	},
	DEDUP_RATIO("DEDUP_RATIO") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getDedupRatio(), stat2.getDedupRatio());
		}
	},
	COMPRESSION_RATIO("COMPRESSION_RATIO") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getCompressionRatio(), stat2.getCompressionRatio());
		}
	},
	/**
	 * Last field-based key; after it only GROUPING, which compares group labels, not measurements.
	 */
	HOST_WRITES("HOST_WRITES") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			TPDSysReporterVVSpace stat1 = (TPDSysReporterVVSpace) object1;
			TPDSysReporterVVSpace stat2 = (TPDSysReporterVVSpace) object2;
			return CompareUtils.compareDoubles(stat1.getHostWrites(), stat2.getHostWrites());
		}
	},
	/**
	 * Orders rows by their group-by column values instead of a measurement, which needs the
	 * operation to know which column was grouped on.
	 */
	GROUPING("GROUPING") {
		@Override
		public int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp) {
			// Casting here means GROUPING only works when the caller passes a TPDGetSRVVSpaceOp;
			// any other TPDSysReporterOp subtype throws ClassCastException.
			TPDGetSRVVSpaceOp op = (TPDGetSRVVSpaceOp) sysReporterOp;
			return compareBasedOnGroupBy(((TPDSysReporterVVSpace) object1).getGroupByColumnValues(),
					((TPDSysReporterVVSpace) object2).getGroupByColumnValues(), op);
		}
	};

	/**
	 * Text returned by toString; every constant passes its own name, so this always equals name().
	 */
	private String	metric;

	private VVSpaceOrderBy(final String metric) {
		this.metric = metric;
	}

	/**
	 * Returns the metric string, not the default enum text, though the two currently match.
	 */
	@Override
    public String toString() {
		return this.metric;
	}

    /**
     * Required by OrderByInterface; returns the Java constant name, so it stays fixed even if a
     * metric string is changed.
     */
    @Override
    public String getOrderByEnumName() {
		return name();
	}

	/**
	 * Only the first configured group-by column and the first value in each list decide the order;
	 * later columns and values are never looked at. An empty column list or empty value list
	 * throws IndexOutOfBoundsException.
	 */
	protected int compareBasedOnGroupBy(List<String> list1, List<String> list2, TPDGetSRVVSpaceOp op) {
        // The column list is re-read for each branch; the chosen branch decides whether values are
        // compared as text or as numbers.
        if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.DOM_NAME) {
			return CompareUtils.compareString(list1.get(0), list2.get(0));
		} else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VVID) {
			// VVID values are parsed before comparing, so "10" and "9" are compared as the numbers
			// 10.0 and 9.0 rather than as text; a non-numeric value throws NumberFormatException.
			return CompareUtils.compareDoubles(Double.parseDouble(list1.get(0)), Double.parseDouble(list2.get(0)));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VV_NAME) {
			return CompareUtils.compareString(list1.get(0), list2.get(0));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.BSID) {
			// BSID is the only other column parsed as a number, with the same parse failure on
			// non-numeric text.
			return CompareUtils.compareDoubles(Double.parseDouble(list1.get(0)), Double.parseDouble(list2.get(0)));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.WWN) {
			// The remaining named columns are compared as strings.
			return CompareUtils.compareString(list1.get(0), list2.get(0));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.SNP_CPG_NAME) {
			return CompareUtils.compareString(list1.get(0), list2.get(0));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.USR_CPG_NAME) {
			return CompareUtils.compareString(list1.get(0), list2.get(0));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.PROV_TYPE) {
			return CompareUtils.compareString(list1.get(0), list2.get(0));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VV_TYPE) {
			return CompareUtils.compareString(list1.get(0), list2.get(0));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.VVSET_NAME) {
			return CompareUtils.compareString(list1.get(0), list2.get(0));
        } else if (op.getGroupbyColumns().get(0) == TPDSysReporterGroupbyColumn.COMPR) {
			return CompareUtils.compareString(list1.get(0), list2.get(0));
		}
		// Any first group-by column not listed above makes every pair compare equal, leaving the
		// rows' relative order to the sort that calls this.
		return 0;
	}

    /**
     * Implemented by every constant; the third argument may be anything for field-based keys but
     * must be a TPDGetSRVVSpaceOp for GROUPING.
     */
    public abstract int compareValue(Object object1, Object object2, TPDSysReporterOp sysReporterOp);
}
