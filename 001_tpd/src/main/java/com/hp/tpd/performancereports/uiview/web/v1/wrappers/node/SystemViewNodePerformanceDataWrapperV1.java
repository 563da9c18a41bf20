/*
 * Builds the system-view form of one system's node performance data. The constructor takes an
 * existing SystemNodePerformanceDataV1 and feeds its node data, status, system, time window, time
 * zone, error messages and state through the inherited setters. The view then adds chart metadata
 * and a primary-system flag, and these two fields join the parent's state in equals, hashCode and
 * compareTo.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.SystemViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.SystemNodePerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * System wise Node performance data
 *
 *
 */
public class SystemViewNodePerformanceDataWrapperV1 extends
		SystemNodePerformanceDataWrapperV1 implements
		SystemViewNodePerformanceDataV1 {
	/**
	 * Not filled by the constructor; stays null until setChartMetadata is called.
	 */
	private List<ChartMetaDataV1> chartMetadata;
	/**
	 * False after construction; only setPrimarySystem changes it.
	 */
	private boolean primarySystem;

	/**
	 * The argument must be non-null, since its getters are called directly. Chart metadata and the
	 * primary-system flag are not taken from it.
	 */
	public SystemViewNodePerformanceDataWrapperV1(
			SystemNodePerformanceDataV1 systemPerformanceData) {
		setNodePerformanceData(systemPerformanceData.getNodePerformanceData());
		setSrStatStatus(systemPerformanceData.getSrStatStatus());
		setSystem(systemPerformanceData.getSystem());
		setBeginTime(systemPerformanceData.getBeginTime());
		setEndTime(systemPerformanceData.getEndTime());
		setTimeZone(systemPerformanceData.getTimeZone());
		setLocalizedErrorMessage(systemPerformanceData
				.getLocalizedErrorMessage());
		setExceptionMessages(systemPerformanceData.getExceptionMessages());
		setTpdState(systemPerformanceData.getTpdState());

	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), chartMetadata, primarySystem);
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
			final SystemViewNodePerformanceDataWrapperV1 rhs = (SystemViewNodePerformanceDataWrapperV1) o;

			return new EqualsBuilder().appendSuper(super.equals(rhs))
					.append(chartMetadata, rhs.chartMetadata)
					.append(primarySystem, rhs.primarySystem).isEquals();
		}
	}

	@Override
	public int compareTo(SystemDataWrapperV1 o) {
		// Ordering follows hash codes, so objects that hash alike compare as 0. The argument must
		// be this class or the cast throws ClassCastException.
		return Integer.compare(this.hashCode(),
				((SystemViewNodePerformanceDataWrapperV1) o).hashCode());
	}

	@Override
	public List<ChartMetaDataV1> getChartMetadata() {
		return chartMetadata;
	}

	@Override
	public void setChartMetadata(List<ChartMetaDataV1> chartMetadata) {
		this.chartMetadata = chartMetadata;
	}

	@Override
	public boolean isThisPrimarySystem() {
		return primarySystem;
	}

	@Override
	public void setPrimarySystem(boolean primarySystem) {
		this.primarySystem = primarySystem;
	}

}
