/*
 * Describes one chart series: its data string, legend, column header and an index into time-based
 * data. Instances are built with two values, four values or none, and filled in by setters. They
 * are the elements that ChartMetaDataWrapperV1 deduplicates through equals. Equality and hashing
 * use all four stored fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartSeriesV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Basic implementation of the series data for a chart
 * 
 *
 */
public class ChartSeriesWrapperV1 extends BaseGetWrapper<ChartSeriesWrapperV1> implements ChartSeriesV1 {

	private String mapData;
	private String legend;
	private String vsTimeDataIndex;
	private String columnHeader;

	/**
	 * The argument order differs from the field order: the third argument is the column header and
	 * the fourth is the time data index.
	 */
	public ChartSeriesWrapperV1(String mapData, String legend, String columnHeader, String vsTimeDataIndex) {
		this.mapData = mapData;
		this.legend = legend;
		this.columnHeader = columnHeader;
		this.vsTimeDataIndex = vsTimeDataIndex;
	}

	public ChartSeriesWrapperV1(String mapData, String legend) {
		this.mapData = mapData;
		this.legend = legend;
	}

	public ChartSeriesWrapperV1() {
	}

	@Override
	public String getVsTimeDataIndex() {
		return vsTimeDataIndex;
	}

	@Override
	public void setVsTimeDataIndex(String vsTimeDataIndex) {
		this.vsTimeDataIndex = vsTimeDataIndex;
	}

	@Override
	public String getLegend() {
		// Never returns null, because an unset legend falls back to a fixed placeholder character.
		// equals and hashCode read the raw field, so a null legend and one explicitly set to the
		// placeholder are unequal even though both read back the same.
		return legend == null ? "\u2014" : legend;
	}

	@Override
	public void setLegend(String legend) {
		this.legend = legend;
	}

	@Override
	public String getData() {
		return mapData;
	}

	@Override
	public void setData(String mapData) {
		this.mapData = mapData;
	}

	@Override
	public String getColumnHeader() {
		return columnHeader;
	}

	@Override
	public void setColumnHeader(String columnHeader) {
		this.columnHeader = columnHeader;
	}

	@Override
	public int hashCode() {
		return Objects.hash(mapData, legend, vsTimeDataIndex, columnHeader);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (o == this) {
			return true;
		} else if (o.getClass() != getClass()) {
			return false;
		} else {
			ChartSeriesWrapperV1 that = (ChartSeriesWrapperV1) o;
			return new EqualsBuilder().append(mapData, that.mapData).append(legend, that.legend)
					.append(vsTimeDataIndex, that.vsTimeDataIndex).append(columnHeader, that.columnHeader).isEquals();
		}
	}

	@Override
	public int compareTo(ChartSeriesWrapperV1 o) {
		return Integer.compare(this.hashCode(), o.hashCode());
	}
}
