/*
 * Overall view holding real-time per-system performance data. It stores the same PERFORMANCE_DATA
 * type as the plain performance view, so only the class and its list element type tell the two
 * apart.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewRealTimeDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewRealTimePerformanceDataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Overall view of the per-system data of a report. Every instance starts with its type set to
 * PERFORMANCE_DATA.
 */
public class OverAllViewRealDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllViewRealTimeDataV1 {

	private List<SystemViewRealTimePerformanceDataV1> data;

	public OverAllViewRealDataWrapperV1() {
		setType(ReportDataType.PERFORMANCE_DATA.toString());
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), data);
	}

	/**
	 * Because of the exact-class check, a real-time view never equals a plain performance view,
	 * even when both have the same type and null data.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (o == this) {
			return true;
		} else if (o.getClass() != this.getClass()) {
			return false;
		} else {
			final OverAllViewRealDataWrapperV1 rhs = (OverAllViewRealDataWrapperV1) o;
			return new EqualsBuilder().appendSuper(super.equals(o)).append(data, rhs.data).isEquals();
		}
	}

	@Override
	public List<SystemViewRealTimePerformanceDataV1> getData() {
		return data;
	}

	/**
	 * Stores the list reference as given.
	 */
	@Override
	public void setData(List<SystemViewRealTimePerformanceDataV1> data) {
		this.data = data;
	}
}
