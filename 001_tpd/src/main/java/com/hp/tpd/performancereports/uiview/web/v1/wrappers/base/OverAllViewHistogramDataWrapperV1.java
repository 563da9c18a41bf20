/*
 * Overall histogram view: a list of per-system histogram data plus the type marker that the
 * constructor stores in the inherited state.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewHistogramDataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Overall view of the per-system data of a report. Every instance starts with its type set to
 * HISTOGRAM_DATA.
 */
public class OverAllViewHistogramDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllViewHistogramDataV1 {

	private List<SystemViewHistogramDataV1> data;

	/**
	 * The type goes in through the inherited setter before any data is set; data stays null until
	 * setData is called.
	 */
	public OverAllViewHistogramDataWrapperV1() {
		setType(ReportDataType.HISTOGRAM_DATA.toString());
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), data);
	}

	/**
	 * Requires the exact same class, so an overall performance view with equal data never matches;
	 * the inherited state and the list must both match.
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
			final OverAllViewHistogramDataWrapperV1 rhs = (OverAllViewHistogramDataWrapperV1) o;
			return new EqualsBuilder().appendSuper(super.equals(o)).append(data, rhs.data).isEquals();
		}
	}

	@Override
	public List<SystemViewHistogramDataV1> getData() {
		return data;
	}

	@Override
	public void setData(List<SystemViewHistogramDataV1> data) {
		this.data = data;
	}
}
