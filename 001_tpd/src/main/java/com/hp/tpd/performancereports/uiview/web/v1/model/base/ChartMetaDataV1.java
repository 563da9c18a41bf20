/*
 * Jackson-mapped description of a single chart: titles, axis labels, a category, display options
 * and the list of series to plot. Most properties pair a getter and setter under one JSON key.
 * Three methods are excluded from mapping: a series adder and the report type pair.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public interface ChartMetaDataV1 extends BaseGet {

    @JsonProperty("metricCategory")
    String getMetricCategory();

    @JsonProperty("metricCategory")
    void setMetricCategory(String metricCategory);

    @JsonProperty("xAxisLabel")
    public String getxAxisLabel();

    @JsonProperty("xAxisLabel")
    public void setxAxisLabel(String xAxisLabel);

    @JsonProperty("yAxisLabel")
    public String getyAxisLabel();

    @JsonProperty("yAxisLabel")
    public void setyAxisLabel(String yAxisLabel);

    /**
     * The key says labels, but each element is a full ChartSeriesV1 carrying legend, data, index
     * and column header.
     */
    @JsonProperty("chartSeriesLabels")
    List<ChartSeriesV1> getChartSeriesLabels();

    @JsonProperty("chartSeriesLabels")
    void setChartSeriesLabels(List<ChartSeriesV1> chartSeriesLabels);

    @JsonProperty("chartTitle")
    public String getChartTitle();

    @JsonProperty("chartTitle")
    public void setChartTitle(String chartTitle);

    @JsonProperty("chartType")
    String getChartType();

    /**
     * Chart type and stacking are plain strings, so the interface sets no rule on which values are
     * allowed.
     */
    @JsonProperty("chartType")
    void setChartType(String isLine);

    @JsonProperty("stacking")
    String getStacking();

    @JsonProperty("stacking")
    void setStacking(String isStacking);

    /**
     * Boolean rather than boolean, so clickable can be null as well as true or false.
     */
    @JsonProperty("clickable")
    Boolean getClickable();

    @JsonProperty("clickable")
    void setClickable(Boolean isClickable);

    /**
     * Ignored by Jackson so the adder is not taken as a property. It gives code a way to add one
     * series besides replacing the whole list through setChartSeriesLabels.
     */
    @JsonIgnore
    public void addChartSeries(ChartSeriesV1 series);

    /**
     * Ignored in both directions, so the report type is never written to or read from the JSON.
     */
    @JsonIgnore
    public void setReportType(String reportType);

    @JsonIgnore
    public String getReportType();

    @JsonProperty("chartLegendsHeader")
    void setChartLegendsHeader(String chartLegendsHeader);

    @JsonProperty("chartLegendsHeader")
    public String getChartLegendsHeader();
}
