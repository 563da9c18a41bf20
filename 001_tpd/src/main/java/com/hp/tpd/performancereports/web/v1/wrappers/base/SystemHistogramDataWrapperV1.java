/*
 * Adds a list of histogram entries to the system report data, and widens equality, hashing and
 * ordering to include that list.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemHistogramDataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemHistogramDataWrapperV1 extends SystemDataWrapperV1
		implements
			SystemHistogramDataV1 {

	private List<BaseHistogramDataV1> histogramData;

	@Override
	public List<BaseHistogramDataV1> getHistogramData() {
		return this.histogramData;
	}

	@Override
	public void setHistogramData(List<BaseHistogramDataV1> histogramData) {
		this.histogramData = histogramData;
	}

	@Override
	public int compareTo(SystemDataWrapperV1 o) {
		// The argument must be a SystemHistogramDataWrapperV1; passing any other
		// SystemDataWrapperV1 makes the cast throw ClassCastException.
		return Integer.compare(hashCode(), ((SystemHistogramDataWrapperV1) o)
				.hashCode());
	}

	@Override
	public int hashCode() {
		// Combines the parent's hash of all system fields with the histogram list, matching the
		// fields that equals compares.
		return Objects.hash(super.hashCode(), histogramData);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;

		SystemHistogramDataWrapperV1 that = (SystemHistogramDataWrapperV1) o;

		return new EqualsBuilder().appendSuper(super.equals(o))
				.append(histogramData, that.histogramData).isEquals();
	}
}
