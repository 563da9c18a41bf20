/*
 * Describes the interactive controls offered with a report view: grouping, ordering, top or bottom
 * selection, time resolution and range, metric kinds, forecasting, comparison and percentiles.
 * Most options are a MetaDataV1 entry carrying a query key, a localized label and its own
 * controls, while the time range comes as an end calendar plus from and to millisecond strings.
 * Each getter and setter pair is bound to one JSON key, so the wire names stay fixed when Java
 * names change.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SysReporterLocalizedCalendar;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface InteractiveMetaDataV1 extends BaseGet {
    
    /**
     * Here and in several pairs below the Java name is plural while the JSON key is singular; the
     * JSON key is what clients read and send.
     */
    @JsonProperty("groupBy")
    public MetaDataV1 getGroupBys();

    @JsonProperty("groupBy")
    public void setGroupBys(MetaDataV1 groupBys);

    @JsonProperty("orderBy")
    public MetaDataV1 getOrderBy();

    @JsonProperty("orderBy")
    public void setOrderBy(MetaDataV1 orderBy);

    @JsonProperty("topNBottomN")
    public MetaDataV1 getTopNBottomN();

    @JsonProperty("topNBottomN")
    public void setTopNBottomN(MetaDataV1 topNBottomN);

    /**
     * Resolution is the only option here with its own metadata type rather than a plain MetaDataV1
     * entry.
     */
    @JsonProperty("resolution")
    public TimeIntervalResolutionMapMetaDataV1 getTimeIntervalResolutionMapMetaData();

    @JsonProperty("resolution")
    public void setTimeIntervalResolutionMapMetaData(
            TimeIntervalResolutionMapMetaDataV1 timeIntervalResolutionMapMetaData);

    @JsonProperty("endTime")
    public SysReporterLocalizedCalendar getEndTime();

    @JsonProperty("endTime")
    public void setEndTime(SysReporterLocalizedCalendar endTime);

    @JsonProperty("timeIntervals")
    public MetaDataV1 getTimeIntervals();

    @JsonProperty("timeIntervals")
    public void setTimeIntervals(MetaDataV1 timeIntervals);

    @JsonProperty("metricType")
    public MetaDataV1 getMetricCategory();

    @JsonProperty("metricType")
    public void setMetricCategory(MetaDataV1 metricCategory);

    @JsonProperty("fieldsToBeDisplayed")
    public List<String> getFieldsToBeDisplayed();

    @JsonProperty("fieldsToBeDisplayed")
    public void setFieldsToBeDisplayed(List<String> fieldsToBeDisplayed);

    /**
     * Both time bounds travel as strings of milliseconds, so callers must parse them and keep the
     * from and to values in the same format.
     */
    @JsonProperty("fromTimeInMilliSecs")
    public String getFromTimeInMilliSec();

    @JsonProperty("fromTimeInMilliSecs")
    public void setFromTimeInMilliSec(String fromTimeInMilliSec);

    @JsonProperty("toTimeInMilliSecs")
    public String getToTimeInMilliSec();

    @JsonProperty("toTimeInMilliSecs")
    public void setToTimeInMilliSec(String toTimeInMilliSec);

    /**
     * The setter is declared before the getter here and for the category pair; order has no effect
     * on the JSON binding.
     */
    @JsonProperty("perfDataType")
    public void setPerfDataType(MetaDataV1 perfDataType);

    @JsonProperty("perfDataType")
    public MetaDataV1 getPerfDataType();

    /**
     * Bound to the JSON key "category" although the Java name speaks of a map view component.
     */
    @JsonProperty("category")
    public void setMapViewComponent(MetaDataV1 mapViewComponent);

    @JsonProperty("category")
    public MetaDataV1 getMapViewComponent();

    @JsonProperty("forecastIntervals")
    public MetaDataV1 getForecastIntervals();

    @JsonProperty("forecastIntervals")
    public void setForecastIntervals(MetaDataV1 fIntervals);

    @JsonProperty("compareByMetric")
    public MetaDataV1 getCompareByMetricMetaData();

    @JsonProperty("compareByMetric")
    public void setCompareByMetricMetaData(
            MetaDataV1 compareByMetricMetaData);

    @JsonProperty("percentile")
    public MetaDataV1 getPercentiles();

    @JsonProperty("percentile")
    public void setPercentiles(MetaDataV1 percentiles);

    @JsonProperty("percentilePlot")
    public MetaDataV1 getPercentilePlots();

    @JsonProperty("percentilePlot")
    public void setPercentilePlots(MetaDataV1 percentilePlots);


}
