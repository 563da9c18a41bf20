/*
 * Holds the overall request state of the statistics collection as a single SRStatsRequestState
 * field, and that field alone drives equals, hashCode and compareTo.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllSrStatStatusWrapperV1
		extends
			BaseGetWrapper<OverAllSrStatStatusWrapperV1>
		implements
			OverAllSrStatStatusV1 {
	private SRStatsRequestState srStatStatus;

	@Override
	public SRStatsRequestState getSrStatStatus() {

		return srStatStatus;
	}

	@Override
	public void setSrStatStatus(SRStatsRequestState srStatStatus) {
		this.srStatStatus = srStatStatus;

	}

	@Override
	public boolean equals(Object o) {

		if (this == o)
			return true;
		// Requires the exact same runtime class, so a subclass instance is never equal to this
		// one; a null status equals another null status.
		if ((o == null) || (getClass() != o.getClass()))
			return false;

		OverAllSrStatStatusWrapperV1 that = (OverAllSrStatStatusWrapperV1) o;
		return new EqualsBuilder().append(srStatStatus, that.srStatStatus)
				.isEquals();
	}

	@Override
	public int hashCode() {
		return Objects.hash(srStatStatus);
	}

	@Override
	public int compareTo(OverAllSrStatStatusWrapperV1 o) {

		// Orders by the hash of the status, not by the enum's declared order.
		return Integer.compare(hashCode(), o.hashCode());
	}

}
