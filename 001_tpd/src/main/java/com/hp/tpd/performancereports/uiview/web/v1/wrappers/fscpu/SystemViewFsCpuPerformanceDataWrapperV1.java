/*
 * Adds chart metadata to the system-level file services CPU performance data for use in the UI
 * view. Equality and hashing extend the superclass state with the chart metadata list, and
 * ordering compares hash codes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fscpu;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.SystemViewFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fscpu.SystemFsCpuPerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewFsCpuPerformanceDataWrapperV1 extends SystemFsCpuPerformanceDataWrapperV1
		implements SystemViewFsCpuPerformanceDataV1 {

	private List<ChartMetaDataV1> chartMetadata;

	@Override
	public int hashCode() {
		// Combines the superclass hash with chartMetadata, in line with equals.
		return Objects.hash(super.hashCode(), chartMetadata);

	}

	@Override
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}

		if (o == this) {
			return true;
		}

		if (o.getClass() != this.getClass()) {
			return false;
		}

		final SystemViewFsCpuPerformanceDataWrapperV1 rhs = (SystemViewFsCpuPerformanceDataWrapperV1) o;
		// The superclass fields must match first; only then is the chart metadata list compared.
		return new EqualsBuilder().appendSuper(super.equals(rhs))
				                  .append(chartMetadata, rhs.chartMetadata)
				                  .isEquals();
	}

	@Override
	public int compareTo(SystemDataWrapperV1 o) {
		// Casts the argument to this class, so any other SystemDataWrapperV1 subclass throws
		// ClassCastException here. Two objects with equal hashes compare as 0.
		return Integer.compare(hashCode(), ((SystemViewFsCpuPerformanceDataWrapperV1) o).hashCode());
	}

	@Override
	public List<ChartMetaDataV1> getChartMetadata() {

		return chartMetadata;
	}

	@Override
	public void setChartMetadata(List<ChartMetaDataV1> chartMetadata) {
		this.chartMetadata = chartMetadata;

	}
}
