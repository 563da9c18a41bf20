/*
 * Serves as a value key for cached chart data, built from a TPDBaseOp, an optional TimeRange and
 * an SsmcSRCacheCategory. Two keys are equal only when all three fields are equal by their own
 * equals, with null matching only null. hashCode uses the same three fields.
 */
package com.hp.tpd.performancereports.logic.data.cache;

import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.constants.SsmcSRCacheCategory;
import com.tpd.inform.data.base.op.TPDBaseOp;

import java.util.Objects;

import org.apache.commons.lang.builder.EqualsBuilder;

public class SsmcSrChartKey {
	TPDBaseOp tpdBaseOp;
	TimeRange timeRange;
	SsmcSRCacheCategory srCacheCategory;

	public SsmcSrChartKey(TPDBaseOp tpdBaseOp, TimeRange timeRange, SsmcSRCacheCategory srCacheCategory){
		this.tpdBaseOp = tpdBaseOp;
		this.timeRange = timeRange;
		this.srCacheCategory = srCacheCategory;
	}

	/**
	 * Leaves timeRange null, so this key equals only keys that also have no time range.
	 */
	public SsmcSrChartKey(TPDBaseOp tpdBaseOp, SsmcSRCacheCategory srCacheCategory){
		this.tpdBaseOp = tpdBaseOp;
		this.srCacheCategory = srCacheCategory;
	}
	public TPDBaseOp getTpdBaseOp() {
		return tpdBaseOp;
	}

	/**
	 * Every setter changes a field that equals and hashCode read, so a key must not be modified
	 * while it is stored in a hash-based map.
	 */
	public void setTpdBaseOp(TPDBaseOp tpdBaseOp) {
		this.tpdBaseOp = tpdBaseOp;
	}

	public TimeRange getTimeRange() {
		return timeRange;
	}

	public void setTimeRange(TimeRange timeRange) {
		this.timeRange = timeRange;
	}

	public SsmcSRCacheCategory getSrCacheCategory() {
		return srCacheCategory;
	}

	public void setSrCacheCategory(SsmcSRCacheCategory srCacheCategory) {
		this.srCacheCategory = srCacheCategory;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		// Exact class comparison means a subclass instance never equals a plain SsmcSrChartKey.
		if (obj.getClass() != getClass()) {
			return false;
		}
		SsmcSrChartKey that = (SsmcSrChartKey) obj;
		return new EqualsBuilder().append(this.tpdBaseOp, that.tpdBaseOp).append(this.timeRange, that.timeRange).append(this.srCacheCategory, that.srCacheCategory).isEquals();
	}

	@Override
	public int hashCode() {
		return Objects.hash(tpdBaseOp, timeRange, srCacheCategory);

	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("SsmcSrChartKey{");
		if (this.tpdBaseOp != null) {
			sb.append("tpdBaseOp=").append(tpdBaseOp.toString());
		}
		if (this.timeRange != null) {
			sb.append(", timeRange=").append(timeRange.toString());
		}
		// srCacheCategory is not null-checked like the two fields above, so toString needs a
		// non-null category.
		sb.append(", srCacheCategory=").append(srCacheCategory.name());
		sb.append('}');
		return sb.toString();
	}
}
