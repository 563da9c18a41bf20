/*
 * Overall view for remote copy volume performance: a list of per-system remote copy volume data
 * plus the RC_VOLUME_DATA type marker stored in inherited state.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllRCopyVolumeViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.SystemViewRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Overall view of the per-system data of a report. Every instance starts with its type set to
 * RC_VOLUME_DATA.
 */
public class OverAllRCopyVolumeViewPerformanceDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllRCopyVolumeViewPerformanceDataV1 {

	private List<SystemViewRCopyVolumePerformanceDataV1> data;

	/**
	 * The type is set once here, ahead of any data; data stays null until setData is called.
	 */
	public OverAllRCopyVolumeViewPerformanceDataWrapperV1() {
		setType(ReportDataType.RC_VOLUME_DATA.toString());
	}

	/**
	 * Uses the same inputs as equals, so equal views hash alike; a null list adds 0 to the hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), data);
	}

	/**
	 * Checks null, identity and exact class in that order, then requires the inherited state and
	 * the data list to match. List equality follows element order and each element's equals.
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
			final OverAllRCopyVolumeViewPerformanceDataWrapperV1 rhs = (OverAllRCopyVolumeViewPerformanceDataWrapperV1) o;
			return new EqualsBuilder().appendSuper(super.equals(o)).append(data, rhs.data).isEquals();
		}
	}

	@Override
	public List<SystemViewRCopyVolumePerformanceDataV1> getData() {
		return data;
	}

	@Override
	public void setData(List<SystemViewRCopyVolumePerformanceDataV1> data) {
		this.data = data;
	}
}
