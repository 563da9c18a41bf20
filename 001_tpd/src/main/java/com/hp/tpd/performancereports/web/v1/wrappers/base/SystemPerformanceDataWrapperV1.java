/*
 * Adds a list of performance samples to the system report data, with equality, hashing and
 * ordering widened to cover it.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemPerformanceDataWrapperV1 extends SystemDataWrapperV1
		implements
			SystemPerformanceDataV1 {

	private List<BasePerformanceDataV1> performanceData;
	/**
	 * A private field of this class, distinct from the parent's count; this class has no setter
	 * for it, so setNumberOfObjects writes the parent's copy, yet hashCode and equals here include
	 * both.
	 */
	private String numberOfObjects;

	@Override
	public List<BasePerformanceDataV1> getPerformanceData() {
		return this.performanceData;
	}

	@Override
	public void setPerformanceData(List<BasePerformanceDataV1> performanceData) {
		this.performanceData = performanceData;
	}

	@Override
	public int compareTo(SystemDataWrapperV1 o) {
		// The argument must be a SystemPerformanceDataWrapperV1, or the cast throws
		// ClassCastException.
		return Integer.compare(hashCode(),
				((SystemPerformanceDataWrapperV1) o).hashCode());
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), performanceData, numberOfObjects);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;

		SystemPerformanceDataWrapperV1 that = (SystemPerformanceDataWrapperV1) o;

		return new EqualsBuilder().appendSuper(super.equals(o))
				.append(performanceData, that.performanceData)
				.append(numberOfObjects, that.numberOfObjects).isEquals();
	}
}
