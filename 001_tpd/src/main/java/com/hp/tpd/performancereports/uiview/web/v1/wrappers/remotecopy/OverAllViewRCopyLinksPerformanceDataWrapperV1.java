/*
 * Carries the overall-view result for remote-copy link performance: a list of per-system link
 * performance records added to the state held by the base overall-view wrapper. Every new instance
 * is tagged as performance data by its constructor. Equality, hashing and ordering all combine the
 * list with the base state.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllViewRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.SystemViewRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllViewRCopyLinksPerformanceDataWrapperV1 extends OverAllViewDataWrapperV1
		implements OverAllViewRCopyLinksPerformanceDataV1 {

	private List<SystemViewRCopyLinksPerformanceDataV1> data;

	public OverAllViewRCopyLinksPerformanceDataWrapperV1() {

		// The report type is set here as the string form of the PERFORMANCE_DATA constant, so a
		// freshly built wrapper already carries it before any data is set.
		setType(ReportDataType.PERFORMANCE_DATA.toString());
	}

	@Override
	public List<SystemViewRCopyLinksPerformanceDataV1> getData() {
		return data;
	}

	@Override
	public void setData(final List<SystemViewRCopyLinksPerformanceDataV1> data) {
		this.data = data;
	}

	@Override
	public int hashCode() {
		// Mixes the base wrapper's hash with the list's hash, so two wrappers with the same base
		// fields but different data lists normally hash differently.
		return Objects.hash(super.hashCode(), data);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		} else if (obj == this) {
			return true;
		} else if (obj.getClass() != this.getClass()) {
			return false;
		}

		final OverAllViewRCopyLinksPerformanceDataWrapperV1 rhs = (OverAllViewRCopyLinksPerformanceDataWrapperV1) obj;
		// Equal only when the runtime classes match, the base fields are equal per the superclass,
		// and the data lists are equal element by element.
		return new EqualsBuilder().appendSuper(super.equals(rhs)).append(this.data, rhs.data).isEquals();
	}

	@Override
	public int compareTo(final OverAllViewDataWrapperV1 o) {
		// Orders by hash value, for example hash 3 before hash 7. The argument must be an instance
		// of this class because it is cast before its hash is read.
		return ((Integer) this.hashCode()).compareTo(((OverAllViewRCopyLinksPerformanceDataWrapperV1) o).hashCode());
	}

}
