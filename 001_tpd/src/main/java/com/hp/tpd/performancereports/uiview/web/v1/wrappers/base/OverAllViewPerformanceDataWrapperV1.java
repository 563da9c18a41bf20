/*
 * Overall performance view: a list of per-system performance data plus a type marker and,
 * optionally, a performance data type. Both values are kept in inherited state set by the
 * constructors.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewPerformanceDataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Overall view of the per-system data of a report. Every instance starts with its type set to
 * PERFORMANCE_DATA.
 */
public class OverAllViewPerformanceDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllViewPerformanceDataV1 {

	private List<SystemViewPerformanceDataV1> data;

	public OverAllViewPerformanceDataWrapperV1() {
		setType(ReportDataType.PERFORMANCE_DATA.toString());
	}

	/**
	 * Also sets the perfDataType of the view to the given performance data type.
	 */
	public OverAllViewPerformanceDataWrapperV1(String perfDataType) {
		// Delegating to this() first sets the PERFORMANCE_DATA type, so both constructors leave
		// the same type and this one only adds the data type.
		this();
		setPerformanceReportDataType(perfDataType);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), data);
	}

	/**
	 * The exact-class check keeps this view unequal to other overall views that share the
	 * PERFORMANCE_DATA type, even when their inherited values are the same.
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
			final OverAllViewPerformanceDataWrapperV1 rhs = (OverAllViewPerformanceDataWrapperV1) o;
			return new EqualsBuilder().appendSuper(super.equals(o)).append(data, rhs.data).isEquals();
		}
	}

	@Override
	public List<SystemViewPerformanceDataV1> getData() {
		return data;
	}

	@Override
	public void setData(List<SystemViewPerformanceDataV1> data) {
		this.data = data;
	}
}
