/*
 * Adds chart metadata to the system remote-copy link performance data for the system view, and
 * includes it in equality, hashing and ordering on top of the parent's fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.SystemViewRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.SystemRCopyLinksPerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewRCopyLinksPerformanceDataWrapperV1 extends SystemRCopyLinksPerformanceDataWrapperV1 implements
		SystemViewRCopyLinksPerformanceDataV1 {

	/**
	 * Chart descriptions that go with the performance data; the list is stored and returned by
	 * reference.
	 */
	private List<ChartMetaDataV1> chartMetadata;

	@Override
	public int hashCode() {
		// Combines the parent hash with the chart list so that wrappers equal under equals hash
		// alike.
		return Objects.hash(super.hashCode(), this.chartMetadata);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		// The exact-class check rules out equality with the parent type or other subtypes.
		if (o.getClass() != getClass()) {
			return false;
		}
		SystemViewRCopyLinksPerformanceDataWrapperV1 rhs = (SystemViewRCopyLinksPerformanceDataWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(rhs)).append(this.chartMetadata, rhs.chartMetadata)
				.isEquals();
	}

	/**
	 * The argument must be an instance of this class; any other SystemDataWrapperV1 throws
	 * ClassCastException. Ordering is by hash code only.
	 */
	@Override
	public int compareTo(SystemDataWrapperV1 o) {
		return Integer.compare(this.hashCode(), ((SystemViewRCopyLinksPerformanceDataWrapperV1) o).hashCode());
	}

	@Override
	public List<ChartMetaDataV1> getChartMetadata() {
		return this.chartMetadata;
	}

	@Override
	public void setChartMetadata(List<ChartMetaDataV1> chartMetadata) {
		this.chartMetadata = chartMetadata;
	}
}
