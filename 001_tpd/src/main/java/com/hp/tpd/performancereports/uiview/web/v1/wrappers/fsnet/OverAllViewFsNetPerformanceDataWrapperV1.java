/*
 * Overall view for file-system network performance: a list of per-system FsNet data plus the
 * PERFORMANCE_DATA type marker that the constructor stores in inherited state.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsnet;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnet.OverAllViewFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnet.SystemViewFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Overall view of the per-system data of a report. Every instance starts with its type set to
 * PERFORMANCE_DATA.
 */
public class OverAllViewFsNetPerformanceDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllViewFsNetPerformanceDataV1 {

	private List<SystemViewFsNetPerformanceDataV1> data;

	/**
	 * The type is set at construction, before any data; data stays null until setData is called.
	 */
	public OverAllViewFsNetPerformanceDataWrapperV1() {
		setType(ReportDataType.PERFORMANCE_DATA.toString());
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), data);
	}

	/**
	 * Checks null, identity, then exact class, so it never equals another overall view with the
	 * same PERFORMANCE_DATA type. After that, inherited state and data must both match, list order
	 * included.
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
			final OverAllViewFsNetPerformanceDataWrapperV1 rhs = (OverAllViewFsNetPerformanceDataWrapperV1) o;
			return new EqualsBuilder().appendSuper(super.equals(o)).append(data, rhs.data).isEquals();
		}
	}

	@Override
	public List<SystemViewFsNetPerformanceDataV1> getData() {
		return data;
	}

	/**
	 * Keeps the given list reference.
	 */
	@Override
	public void setData(List<SystemViewFsNetPerformanceDataV1> data) {
		this.data = data;
	}
}
