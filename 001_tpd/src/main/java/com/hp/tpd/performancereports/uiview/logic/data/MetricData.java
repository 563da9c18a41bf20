/*
 * Holds a metric class and category pair, and uses the pair both to look up a localized Y-axis
 * label and as the identity for hashing, equality and ordering. Both fields can be changed through
 * setters.
 */
package com.hp.tpd.performancereports.uiview.logic.data;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class MetricData {

	private static String chartMetadataKeyStartText = "PerformanceReports.ChartMetadata";
	private String metricClass;
	private String category;

	public MetricData(String metricClass, String category) {
		this.metricClass = metricClass;
		this.category = category;
	}

	/**
	 * The key joins fixed segments, the metric class and the category with dots. For example,
	 * class "Node" and category "CPU" give
	 * "PerformanceReports.ChartMetadata.Node.CPU.RealTime.Chart.YAxis", and "Y-Axis" is passed as
	 * the second argument.
	 */
	public String getLocalizedYAxisLabel() {
		final StringBuilder metricColumnKeyStartText = new StringBuilder();
		metricColumnKeyStartText.append(chartMetadataKeyStartText).append(".").append(metricClass).append(".").append(category).append(".")
				.append("RealTime").append(".").append("Chart").append(".")
				.append("YAxis");
		return PerformanceReportsUtil.getLocalizedString(metricColumnKeyStartText.toString(), "Y-Axis");
	}

	public String getCategory(){
		return category;
	}
	
	public void setCategory(String category1) {
		category = category1;
	}

	public String getMetricClass() {
		return metricClass;
	}

	public void setMetricClass(String metricClass1) {
		metricClass = metricClass1;
	}

	@Override
	public int hashCode() {
		// Both fields feed the hash, so a setter call made after the object is stored in a
		// hash-based collection can make it unfindable.
		return Objects.hash(this.metricClass, this.category);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		// The exact class is compared, so an instance of a subclass never equals a plain
		// MetricData.
		if (o.getClass() != this.getClass()) {
			return false;
		}
		MetricData that = (MetricData) o;
		return new EqualsBuilder().append(this.metricClass, that.metricClass).append(this.category, that.category).isEquals();
	}

	/**
	 * This returns 0 whenever the two hash codes match, even when the fields differ. A
	 * non-MetricData argument throws ClassCastException.
	 */
	public int compareTo(Object o) {
		Integer lhash = hashCode();
		Integer rhash = ((MetricData) o).hashCode();
		return lhash.compareTo(rhash);
	}
}
