/*
 * Holds a per-system statistics request status and is the base of the system report wrappers,
 * which add their own fields to the equality and hash defined here. Its generic parameter and its
 * compareTo argument are typed as OverAllSrStatStatusWrapperV1 rather than this class.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.SystemSrStatStatusV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemSrStatStatusWrapperV1
		extends
			BaseGetWrapper<OverAllSrStatStatusWrapperV1>
		implements
			SystemSrStatStatusV1 {

	private SRStatsRequestState srStatStatus;

	@Override
	public SRStatsRequestState getSrStatStatus() {
		return srStatStatus;
	}

	public void setSrStatStatus(SRStatsRequestState srStatStatus) {
		this.srStatStatus = srStatStatus;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires identical runtime classes, which is what lets subclasses call this through
		// appendSuper after their own class check.
		if ((o == null) || (getClass() != o.getClass())) return false;

		SystemSrStatStatusWrapperV1 that = (SystemSrStatStatusWrapperV1) o;

		return new EqualsBuilder().append(srStatStatus, that.srStatStatus)
				.isEquals();
	}

	@Override
	public int hashCode() {
		return Objects.hash(srStatStatus);
	}

	@Override
	public int compareTo(OverAllSrStatStatusWrapperV1 o) {
		return Integer.compare(hashCode(), o.hashCode());
	}
}
