/*
 * Adds a y-axis label and a list of series data points to the inherited chart series, and bases
 * equality and hashing on those two fields alone.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.RealTimeChartSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SeriesDataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class RealTimeChartSeriesWrapperV1 extends ChartSeriesWrapperV1 implements
        RealTimeChartSeriesV1 {

    private String yAxisLabel;

    private List<SeriesDataV1> seriesData;

    /**
     * Leaves both fields null; the label and series list are then filled through setters.
     */
    public RealTimeChartSeriesWrapperV1() {

    }

    public RealTimeChartSeriesWrapperV1(String mapData, String legend, String yAxisLabel) {
        // The parent receives the map data and legend; seriesData is not taken here and stays null
        // until setSeriesData is called.
        super(mapData, legend);
        this.yAxisLabel = yAxisLabel;
    }

    @Override
    public String getYAxisLabel() {
        return this.yAxisLabel;
    }

    @Override
    public void setYAxisLabel(String yAxisLabel) {
        this.yAxisLabel = yAxisLabel;
    }

    @Override
    public List<SeriesDataV1> getSeriesData() {
        return this.seriesData;
    }

    @Override
    public void setSeriesData(List<SeriesDataV1> seriesData) {
        this.seriesData = seriesData;
    }

    @Override
    public int hashCode() {
        // Inherited fields are left out, consistent with equals, so series that differ only in
        // inherited state hash and compare the same.
        return Objects.hash(this.yAxisLabel, this.seriesData);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o.getClass() != getClass()) {
            return false;
        }
        RealTimeChartSeriesWrapperV1 that = (RealTimeChartSeriesWrapperV1) o;
        return new EqualsBuilder()
                .append(yAxisLabel, that.yAxisLabel)
                .append(seriesData, that.seriesData)
                .isEquals();
    }
}
