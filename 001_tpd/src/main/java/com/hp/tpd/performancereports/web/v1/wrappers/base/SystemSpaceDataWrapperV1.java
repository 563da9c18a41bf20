/*
 * Adds capacity information to the system report data: a list of space entries, the capacity unit
 * they are expressed in, and the metrics offered for choosing a forecast. All three fields join
 * the parent's fields in equals and hashCode, and ordering follows the resulting hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemSpaceDataWrapperV1 extends SystemDataWrapperV1
		implements
			SystemSpaceDataV1 {

	private List<BaseSpaceDataV1> spaceDataWrapper;

	/**
	 * Part of equality, so the same space entries reported in two different units make two
	 * wrappers unequal.
	 */
	private CapacityUnit capacityUnit;
	private List<ReportMetricInterface> forecastMetric;

	@Override
	public List<BaseSpaceDataV1> getSpaceData() {
		return this.spaceDataWrapper;
	}

	@Override
	public void setSpaceData(List<BaseSpaceDataV1> spaceData) {
		this.spaceDataWrapper = spaceData;
	}

	@Override
	public CapacityUnit getCapacityUnit() {
		return this.capacityUnit;
	}

	@Override
	public void setCapacityUnit(CapacityUnit capacityUnit) {
		this.capacityUnit = capacityUnit;
	}

	/**
	 * a list containing possible metrics {@link ReportMetricInterface} for
	 * selection as Forecast Metric.
	 */
	@Override
	public List<ReportMetricInterface> getForecastMetric() {
		return forecastMetric;
	}

	@Override
	public void setForecastMetric(List<ReportMetricInterface> forecastMetric) {
		this.forecastMetric = forecastMetric;
	}

	@Override
	public int hashCode() {

		// Includes the parent's hash, so every field that equals compares also feeds the hash.
		return Objects.hash(super.hashCode(), spaceDataWrapper, capacityUnit,
				forecastMetric);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;

		SystemSpaceDataWrapperV1 that = (SystemSpaceDataWrapperV1) o;

		return new EqualsBuilder().appendSuper(super.equals(o))
				.append(spaceDataWrapper, that.spaceDataWrapper)
				.append(capacityUnit, that.capacityUnit)
				.append(forecastMetric, that.forecastMetric).isEquals();
	}

	@Override
	public int compareTo(SystemDataWrapperV1 o) {
		// The argument must be a SystemSpaceDataWrapperV1; any other SystemDataWrapperV1 makes the
		// cast throw ClassCastException.
		return Integer.compare(hashCode(),
				((SystemSpaceDataWrapperV1) o).hashCode());
	}

}
