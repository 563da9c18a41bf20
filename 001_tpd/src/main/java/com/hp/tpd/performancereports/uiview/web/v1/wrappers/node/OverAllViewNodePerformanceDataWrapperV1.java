/*
 * Holds the overall-view node performance payload: a list of per-system node performance entries
 * on top of the inherited overall-view state. The report type is fixed to performance data when
 * the object is built. Equality and hashing both fold in the parent's result and then the list, so
 * two wrappers match only when the inherited state and the list contents match.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.SystemViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Overall view for node metrics
 *
 *
 */
public class OverAllViewNodePerformanceDataWrapperV1 extends
		OverAllViewDataWrapperV1 implements
		OverAllViewNodePerformanceDataV1 {

	/**
	 * Null until setData is called; equals and hashCode both accept a null list.
	 */
	private List<SystemViewNodePerformanceDataV1> data;

	public OverAllViewNodePerformanceDataWrapperV1() {
		setType(ReportDataType.PERFORMANCE_DATA.toString());
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), data);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (o == this) {
			return true;
		} else if (o.getClass() != this.getClass()) {
			return false;
		} else {
			final OverAllViewNodePerformanceDataWrapperV1 rhs = (OverAllViewNodePerformanceDataWrapperV1) o;

			return new EqualsBuilder().appendSuper(super.equals(o))
					.append(data, rhs.data).isEquals();
		}
	}

	@Override
	public int compareTo(OverAllViewDataWrapperV1 o) {
		// Orders by hash code only. The argument is cast to this class, so passing another
		// OverAllViewDataWrapperV1 subtype throws ClassCastException.
		return Integer.compare(hashCode(),
				((OverAllViewNodePerformanceDataWrapperV1) o).hashCode());
	}

	@Override
	public List<SystemViewNodePerformanceDataV1> getData() {
		return data;
	}

	@Override
	public void setData(List<SystemViewNodePerformanceDataV1> data) {
		this.data = data;
	}

}
