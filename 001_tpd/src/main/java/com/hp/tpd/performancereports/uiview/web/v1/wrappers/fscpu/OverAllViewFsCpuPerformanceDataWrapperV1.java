/*
 * Holds the overall-view result of a file services CPU performance report as a list of per-system
 * view entries. The constructor tags each instance as performance data. Equality and hashing
 * combine the superclass state with the list.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fscpu;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.OverAllViewFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.SystemViewFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllViewFsCpuPerformanceDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllViewFsCpuPerformanceDataV1 {

	private List<SystemViewFsCpuPerformanceDataV1> data;

	public OverAllViewFsCpuPerformanceDataWrapperV1() {

		// Every new instance starts typed as PERFORMANCE_DATA, so callers do not need to set the
		// type themselves.
		setType(ReportDataType.PERFORMANCE_DATA.toString());
	}

	@Override
	public int hashCode() {

		return Objects.hash(super.hashCode(), this.data);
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

		final OverAllViewFsCpuPerformanceDataWrapperV1 rhs = (OverAllViewFsCpuPerformanceDataWrapperV1) o;
		// The superclass state is compared first, then the per-system list element by element
		// through its own equals.
		return new EqualsBuilder().appendSuper(super.equals(o))
									.append(data, rhs.data)
									.isEquals();
	}

	@Override
	public int compareTo(OverAllViewDataWrapperV1 o) {

		// The argument is cast to this class, so passing any other OverAllViewDataWrapperV1
		// subclass throws ClassCastException. The ordering is by hash code alone.
		return Integer.compare(hashCode(), ((OverAllViewFsCpuPerformanceDataWrapperV1) o).hashCode());
	}

	@Override
	public List<SystemViewFsCpuPerformanceDataV1> getData() {
		return this.data;
	}

	@Override
	public void setData(List<SystemViewFsCpuPerformanceDataV1> data) {
		this.data = data;

	}
}
