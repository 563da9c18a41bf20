/*
 * Adds to ChartSeriesV1 a y-axis label String and a list of SeriesDataV1 entries, with each getter
 * and setter bound to one JSON key, yAxisLabel or seriesData.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * model object for real time chart series.
 *
 */
public interface RealTimeChartSeriesV1 extends ChartSeriesV1 {

    @JsonProperty("yAxisLabel")
    String getYAxisLabel();

    @JsonProperty("yAxisLabel")
    void setYAxisLabel(String yAxisLabel);

    @JsonProperty("seriesData")
    List<SeriesDataV1> getSeriesData();

    @JsonProperty("seriesData")
    void setSeriesData(List<SeriesDataV1> seriesData);

}
