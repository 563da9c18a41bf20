/*
 * Extends the chart metadata wrapper with an I/O type string. The constructors pass the metric
 * category, axis labels, title and optional legend header to the parent and keep ioType here.
 * equals and hashCode extend the parent's versions with ioType, and compareTo orders by the
 * resulting hash.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramChartMetaDataV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class HistogramChartMetaDataWrapperV1 extends ChartMetaDataWrapperV1
		implements HistogramChartMetaDataV1 {

	private String ioType;

	public HistogramChartMetaDataWrapperV1(String metricCategory, String ioType,
										   String xAxisLabel, String yAxisLabel, String chartTitle) {
		super(metricCategory, xAxisLabel, yAxisLabel, chartTitle);
		this.ioType = ioType;
	}

	public HistogramChartMetaDataWrapperV1(String metricCategory, String ioType,
		                                   String xAxisLabel, String yAxisLabel, String chartTitle,String legendHeader) {
		super(metricCategory, xAxisLabel, yAxisLabel, chartTitle, legendHeader);
		this.ioType = ioType;
	}

	/**
	 * Leaves ioType null and the parent fields as the parent's no-argument constructor leaves
	 * them.
	 */
	public HistogramChartMetaDataWrapperV1() { }

	@Override
	public String getIOType() {
		return ioType;
	}

	@Override
	public void setIOType(String ioType) {
		this.ioType = ioType;
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), this.ioType);
	}

	@Override

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		if (o == this) {
			return true;
		}

		if (o.getClass() != this.getClass()) {
			return false;
		}

		HistogramChartMetaDataWrapperV1 that = (HistogramChartMetaDataWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(o)).append(this.ioType,
				that.ioType).isEquals();
	}

	/**
	 * The cast requires the argument to be a HistogramChartMetaDataWrapperV1; any other
	 * ChartMetaDataWrapperV1 throws ClassCastException, and null throws NullPointerException.
	 */
	@Override
	public int compareTo(ChartMetaDataWrapperV1 o) {
		return Integer.compare(this.hashCode(), ((HistogramChartMetaDataWrapperV1) o)
				.hashCode());
	}
}
