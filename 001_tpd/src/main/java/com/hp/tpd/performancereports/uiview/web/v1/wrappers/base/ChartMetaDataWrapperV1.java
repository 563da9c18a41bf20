/*
 * Holds the descriptive metadata a chart needs (category, axis labels, title, type, stacking,
 * report type, clickability and legend header) plus the list of series labels to draw. The
 * constructors set the core labels and the remaining fields come from setters. Series are added
 * either as a whole list or one at a time through addChartSeries. All ten fields take part in both
 * hashCode and equals, so two instances built the same way are equal, and compareTo orders by the
 * hash.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartSeriesV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * The basic chart metatdata implementation
 * 
 *
 */
public class ChartMetaDataWrapperV1 extends BaseGetWrapper<ChartMetaDataWrapperV1> implements ChartMetaDataV1 {

	private String metricCategory;
	private String xAxisLabel;
	private String yAxisLabel;
	/**
	 * Null until a list is set or the first series is added. The setter stores the caller's own
	 * list, so later addChartSeries calls modify that same list.
	 */
	private List<ChartSeriesV1> chartSeriesLabels;
	private String chartTitle;
	private String reportType;
	private String chartType;
	private String stacking;
	/**
	 * Boxed so it can stay null when clickability was never set.
	 */
	private Boolean clickable;
	private String chartLegendsHeader;

	/**
	 * Leaves the series list, report type, chart type, stacking, clickable and legend header null.
	 */
	public ChartMetaDataWrapperV1(String metricCategory, String xAxisLabel, String yAxisLabel, String chartTitle) {
		this.metricCategory = metricCategory;
		this.xAxisLabel = xAxisLabel;
		this.yAxisLabel = yAxisLabel;
		this.chartTitle = chartTitle;
	}

	public ChartMetaDataWrapperV1(String metricCategory, String xAxisLabel, String yAxisLabel, String chartTitle,
			String chartLegendsHeader) {
		this.metricCategory = metricCategory;
		this.xAxisLabel = xAxisLabel;
		this.yAxisLabel = yAxisLabel;
		this.chartTitle = chartTitle;
		this.chartLegendsHeader = chartLegendsHeader;
	}

	public ChartMetaDataWrapperV1() {
	}

	@Override
	public String getReportType() {
		return this.reportType;
	}

	@Override
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	@Override
	public String getMetricCategory() {
		return metricCategory;
	}

	@Override
	public void setMetricCategory(String metricCategory) {
		this.metricCategory = metricCategory;
	}

	@Override
	public String getxAxisLabel() {
		return xAxisLabel;
	}

	@Override
	public void setxAxisLabel(String xAxisLabel) {
		this.xAxisLabel = xAxisLabel;
	}

	@Override
	public String getyAxisLabel() {
		return yAxisLabel;
	}

	@Override
	public void setyAxisLabel(String yAxisLabel) {
		this.yAxisLabel = yAxisLabel;
	}

	@Override
	public List<ChartSeriesV1> getChartSeriesLabels() {
		return chartSeriesLabels;
	}

	@Override
	public void setChartSeriesLabels(List<ChartSeriesV1> chartSeriesLabels) {
		this.chartSeriesLabels = chartSeriesLabels;
	}

	@Override
	public String getChartTitle() {
		return chartTitle;
	}

	@Override
	public void setChartLegendsHeader(String comparedByLabel) {
		this.chartLegendsHeader = comparedByLabel;
	}

	@Override
	public String getChartLegendsHeader() {
		return chartLegendsHeader;
	}

	@Override
	public void addChartSeries(ChartSeriesV1 chartSeries) {
		// Creates the list lazily on first use, so a metadata object with no series keeps a null
		// list rather than an empty one.
		if (chartSeriesLabels == null) {
			this.chartSeriesLabels = new LinkedList<ChartSeriesV1>();
		}
		// Skips a series that is already present, as judged by its equals. For
		// ChartSeriesWrapperV1 that means all four fields must match, so adding the same data and
		// legend twice keeps one entry. The check is a linear scan, so each add takes time in
		// proportion to the list size.
		if (!this.chartSeriesLabels.contains(chartSeries)) {
			this.chartSeriesLabels.add(chartSeries);
		}
	}

	@Override
	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}

	@Override
	public String getChartType() {
		return chartType;
	}

	@Override
	public void setChartType(String chartType) {
		this.chartType = chartType;

	}

	@Override
	public String getStacking() {
		return stacking;
	}

	@Override
	public void setStacking(String stacking) {
		this.stacking = stacking;
	}

	@Override
	public Boolean getClickable() {
		return clickable;
	}

	@Override
	public void setClickable(Boolean clickable) {
		this.clickable = clickable;

	}

	@Override
	public int hashCode() {
		// Uses exactly the fields compared in equals, so equal instances always get equal hash
		// codes.
		return Objects.hash(metricCategory, xAxisLabel, yAxisLabel, chartSeriesLabels, chartTitle, chartType, stacking,
				reportType, clickable, chartLegendsHeader);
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
			ChartMetaDataWrapperV1 that = (ChartMetaDataWrapperV1) o;
			return new EqualsBuilder().append(metricCategory, that.metricCategory).append(xAxisLabel, that.xAxisLabel)
					.append(yAxisLabel, that.yAxisLabel).append(chartSeriesLabels, that.chartSeriesLabels)
					.append(chartTitle, that.chartTitle).append(reportType, that.reportType)
					.append(chartType, that.chartType).append(stacking, that.stacking)
					.append(clickable, that.clickable).append(chartLegendsHeader, that.chartLegendsHeader).isEquals();
		}
	}

	@Override
	public int compareTo(ChartMetaDataWrapperV1 o) {
		return Integer.compare(this.hashCode(), o.hashCode());
	}
}
