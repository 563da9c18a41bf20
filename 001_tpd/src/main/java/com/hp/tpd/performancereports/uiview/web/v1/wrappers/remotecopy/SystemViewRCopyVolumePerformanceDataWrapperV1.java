/*
 * Adds chart metadata to the system remote-copy volume performance data for the system view, and
 * includes it in equality, hashing and ordering on top of the parent's fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.SystemViewRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.SystemRCopyVolumePerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewRCopyVolumePerformanceDataWrapperV1 extends SystemRCopyVolumePerformanceDataWrapperV1 implements
		SystemViewRCopyVolumePerformanceDataV1 {

	/**
	 * Chart descriptions for the view; the setter stores the given list itself, and the getter
	 * returns it.
	 */
	private List<ChartMetaDataV1> chartMetadata;

	@Override
	public List<ChartMetaDataV1> getChartMetadata() {
		return this.chartMetadata;
	}

	@Override
	public void setChartMetadata(List<ChartMetaDataV1> chartMetadata) {
		this.chartMetadata = chartMetadata;
	}

	@Override
	public int hashCode() {
		// Combines the parent hash with the chart list, matching what equals compares.
		return Objects.hash(super.hashCode(), this.chartMetadata);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		// Only an instance of exactly this class can compare equal, never the parent type.
		if (obj.getClass() != getClass()) {
			return false;
		}
		SystemViewRCopyVolumePerformanceDataWrapperV1 rhs = (SystemViewRCopyVolumePerformanceDataWrapperV1) obj;
		return new EqualsBuilder()
				.appendSuper(super.equals(obj))
				.append(this.chartMetadata, rhs.chartMetadata)
				.isEquals();
	}

	@Override
	public int compareTo(SystemDataWrapperV1 obj) {
		// Casts the argument, so any other SystemDataWrapperV1 subtype throws ClassCastException;
		// a result of 0 means only that the hashes match.
		return Integer.compare(this.hashCode(), ((SystemViewRCopyVolumePerformanceDataWrapperV1) obj).hashCode());
	}
}
