/*
 * Carries the parameters of one performance report query as mostly string fields, plus boolean
 * switches read and written through plain accessors. The constructors chain into one another: the
 * shorter ones fill the common fields, and the ones that take a report UID then derive
 * isSystemReport and compareWith from PerformanceReportsUtil and recompute cacheResult. The
 * category constructor instead builds compareBy from compareMetric, topN and bottomN. Derived
 * values are only computed inside constructors, so later setter calls do not refresh them.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QueryParameters {
    private String               reportType;
    private String               metrics;
    private String               resolution;
    private String               timePeriod;
    private String               beginTime;
    private String               endTime;
    private String               groupBy;
    private String               orderBy;
    private String               topN;
    private String               bottomN;
    private String               compareBy;
    private String               reportCategory;
    private boolean              isCustomTime;
    private boolean              isCapacity;
    private boolean              isCompareBySelected;
    private boolean              isAtTimePopUp;
    private boolean              isSystemMapView;
    private boolean              isSummaryViewSupported;
    /**
     * The only protected field, so subclasses can read or change the caching decision directly;
     * the report UID constructors overwrite it after chaining.
     */
    protected boolean            cacheResult;
    private boolean              isSystemReport;
    private String               perfDataType;
    private String               perfDataOptions;
    private String               componentCategory;
    /**
     * Starts null and is only filled through setForecastPeriod; no constructor sets it.
     */
    private String               forecastPeriod  = null;
    private String               compareMetric;
    private boolean              cacheSytemPerfView;
    /**
     * False unless a report UID constructor enables it through PerformanceReportsUtil, or
     * setCompareWith is called.
     */
    private boolean              compareWith     = false;
    private String               percentile;
    private String               topNBottomN;
    /**
     * Raw Class reference, set and read only through its accessors.
     */
    private Class                metricClass;
    private String               orderOfObjectSelection;
    private boolean              isComponentSelected;
    private String               percentilePlot;
    private String               reportUID;

    /**
     * Leaves every field at its default, strings null and booleans false, so callers fill
     * everything through setters.
     */
    public QueryParameters() {

    }

    /**
     * Extends the twelve-argument form with perf data type, perf data options and the system map
     * view flag, set after the chained call.
     */
    public QueryParameters(String reportType, String metricType, String beginTime, String endTime,
            String groupBy, String orderBy, String compareBy, String topn, String bottomn,
            String resolution, String timePeriod, String perfDataType, String perfDataOptions,
            boolean isSystemsView, boolean cacheResult) {
        // Chains to the twelve-argument constructor, which in turn chains to the ten-argument one,
        // so the common fields and topN/bottomN are in place before the three extra values below.
        this(reportType, metricType, beginTime, endTime, groupBy, orderBy, compareBy, topn, bottomn,
                resolution, timePeriod, cacheResult);
        this.perfDataType = perfDataType;
        this.perfDataOptions = perfDataOptions;
        this.isSystemMapView = isSystemsView;
    }

    /**
     * Assigns every field itself instead of chaining and also records compareMetric; unlike the
     * category constructor it does not derive compareBy from it, and isSystemReport keeps its
     * default false.
     */
    public QueryParameters(String reportType, String metricType, String beginTime, String endTime,
            String groupBy, String orderBy, String topn, String bottomn,
            String resolution, String timePeriod, String perfDataType, String perfDataOptions,
            boolean isSystemsView, boolean cacheResult, String compareMetric) {
        this.reportType = reportType;
        this.metrics = metricType;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.groupBy = groupBy;
        this.orderBy = orderBy;
        this.compareBy = compareBy;
        this.topN = topn;
        this.bottomN = bottomn;
        this.resolution = resolution;
        this.timePeriod = timePeriod;
        this.perfDataType = perfDataType;
        this.perfDataOptions = perfDataOptions;
        this.isSystemMapView = isSystemsView;
        this.cacheResult = cacheResult;
        this.compareMetric = compareMetric;
    }

    public QueryParameters(String reportType, String metricType, String beginTime, String endTime,
            String groupBy, String orderBy, String compareBy, String topn, String bottomn,
            String resolution, String timePeriod, boolean cacheResult) {
        // The ten-argument constructor has no topN/bottomN parameters, so they are assigned right
        // after the chained call.
        this(reportType, metricType, beginTime, endTime, groupBy, orderBy, compareBy, resolution,
                timePeriod,
                cacheResult);
        this.topN = topn;
        this.bottomN = bottomn;
    }

    public QueryParameters(String reportType, String metricType, String beginTime, String endTime,
            String groupBy, String orderBy, String compareBy, String topn, String bottomn,
            String resolution, String timePeriod, boolean cacheResult, String reportUID) {
        // Runs the twelve-argument chain first so the fields, including the caller's cacheResult,
        // are in place before the UID-based values are derived.
        this(reportType, metricType, beginTime, endTime, groupBy, orderBy, compareBy, topn, bottomn,
                resolution,
                timePeriod, cacheResult);
        this.reportUID = reportUID;
        // The system-report and compare-with flags come only from the report UID, not from the
        // other arguments.
        this.isSystemReport = PerformanceReportsUtil.isHistoricalSystemReport(reportUID);
        this.compareWith = PerformanceReportsUtil.isCompareWithEnabled(reportUID);
        // Must run after the chained constructor because it reads the cacheResult stored there and
        // replaces it.
        updateCacheResult(reportType, metricType, beginTime, endTime, groupBy, orderBy, compareBy,
                topn, bottomn, resolution, timePeriod);
    }

    public QueryParameters(String reportType, String metricType, String beginTime, String endTime,
            String groupBy, String orderBy, String compareBy, String resolution, String timePeriod,
            boolean cacheResult) {
        this.reportType = reportType;
        this.metrics = metricType;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.groupBy = groupBy;
        this.orderBy = orderBy;
        this.compareBy = compareBy;
        this.resolution = resolution;
        this.timePeriod = timePeriod;
        this.cacheResult = cacheResult;
        // Explicitly false here; only the UID constructors derive it from the report UID.
        this.isSystemReport = false;

    }

    public QueryParameters(String reportType, String metrics, String beginTime, String endTime,
            String groupbyColumns, String orderBy, String compareBy, String resolution,
            String timeIntervals, boolean cacheResult, String reportUID) {
        // Same UID handling as the thirteen-argument constructor, but with no top or bottom count,
        // so null is passed for both to updateCacheResult.
        this(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy, compareBy, resolution,
                timeIntervals, cacheResult);
        this.reportUID = reportUID;
        this.isSystemReport = PerformanceReportsUtil.isHistoricalSystemReport(reportUID);
        this.compareWith = PerformanceReportsUtil.isCompareWithEnabled(reportUID);
        updateCacheResult(reportType, metrics, beginTime, endTime, groupbyColumns, orderBy,
                compareBy, null, null, resolution, timeIntervals);
    }

    /**
     * Builds a query from component and report categories, storing the compare metric and
     * top/bottom counts and then deriving compareBy from them.
     */
    public QueryParameters(String componentCategory, String reportCategory, String reportType,
            String timeIntervals, String resolution, String perfDataType, String topN,
            String bottomN,
            String compareByMetric, String groupbyColumns, String metrics, String beginTime,
            String endTime, String orderBy, boolean isCacheResult) {
        this.componentCategory = componentCategory;
        this.reportCategory = reportCategory;
        this.reportType = reportType;
        this.timePeriod = timeIntervals;
        this.resolution = resolution;
        this.perfDataType = perfDataType;
        this.topN = topN;
        this.bottomN = bottomN;
        this.compareMetric = compareByMetric;
        this.groupBy = groupbyColumns;
        this.metrics = metrics;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.orderBy = orderBy;
        this.cacheResult = isCacheResult;
        // Must stay last: populateCompareByData reads compareMetric, topN and bottomN, which are
        // only set by the assignments above.
        this.compareBy = populateCompareByData();
    }

    /**
     * Builds a comma-separated compare-by string only when compareMetric is set; topN wins over
     * bottomN when both are present. Examples: compareMetric "iops" with topN "10" gives
     * "TOP,10,iops"; with only bottomN "5" gives "BOTTOM,5,iops"; with neither gives "iops"; with
     * compareMetric null the result is null even if topN is set.
     */
    private String populateCompareByData() {
        String compareByData = null;
        List<String> compareByParams = new ArrayList<String>();
        if (this.compareMetric != null) {
            if (this.topN != null) {
                compareByParams.add(CompareByDirection.TOP.name());
                compareByParams.add(topN);
            } else if (this.bottomN != null) {
                compareByParams.add(CompareByDirection.BOTTOM.name());
                compareByParams.add(this.bottomN);
            }
            compareByParams.add(this.compareMetric);
        }
        // The list is empty only when compareMetric is null, and then null is returned rather than
        // an empty string.
        if (!compareByParams.isEmpty()) {
            compareByData = StringUtils.join(compareByParams, ",");
        }
        return compareByData;

    }

    /**
     * @return the compareMetric
     */
    public String getCompareMetric() {
        return compareMetric;
    }

    /**
     * @param compareMetric the compareMetric to set
     */
    public void setCompareMetric(String compareMetric) {
        // Does not rebuild compareBy; that string is only derived once, in the category
        // constructor.
        this.compareMetric = compareMetric;
    }

    /**
     * @return the reportType
     */
    public String getReportType() {
        return reportType;
    }

    /**
     * @param reportType the reportType to set
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * @return the metrics
     */
    public String getMetrics() {
        return metrics;
    }

    /**
     * @param metrics the metrics to set
     */
    public void setMetrics(String metrics) {
        this.metrics = metrics;
    }

    /**
     * @return the resolution
     */
    public String getResolution() {
        return resolution;
    }

    /**
     * @param resolution the resolution to set
     */
    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * @return the timePeriod
     */
    public String getTimePeriod() {
        return timePeriod;
    }

    /**
     * @param timePeriod the timePeriod to set
     */
    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    /**
     * @return the beginTime
     */
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * @param beginTime the beginTime to set
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the groupBy
     */
    public String getGroupBy() {
        return groupBy;
    }

    /**
     * @param groupBy the groupBy to set
     */
    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    /**
     * @return the orderBy
     */
    public String getOrderBy() {
        return orderBy;
    }

    /**
     * @param orderBy the orderBy to set
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * @return the topN
     */
    public String getTopN() {
        return topN;
    }

    /**
     * @param topN the topN to set
     */
    public void setTopN(String topN) {
        // Leaves compareBy unchanged; it is not recomputed from the new count.
        this.topN = topN;
    }

    /**
     * @return the bottomN
     */
    public String getBottomN() {
        return bottomN;
    }

    /**
     * @param bottomN the bottomN to set
     */
    public void setBottomN(String bottomN) {
        this.bottomN = bottomN;
    }

    /**
     * @return the compareBy
     */
    public String getCompareBy() {
        return compareBy;
    }

    /**
     * @param compareBy the compareBy to set
     */
    public void setCompareBy(String compareBy) {
        // Overwrites whatever compareBy the category constructor derived; no consistency with
        // compareMetric, topN or bottomN is checked.
        this.compareBy = compareBy;
    }

    /**
     * @return the reportCategory
     */
    public String getReportCategory() {
        return reportCategory;
    }

    /**
     * @param reportCategory the reportCategory to set
     */
    public void setReportCategory(String reportCategory) {
        this.reportCategory = reportCategory;
    }

    /**
     * @return the isCustomTime
     */
    public boolean isCustomTime() {
        return isCustomTime;
    }

    /**
     * @param isCustomTime the isCustomTime to set
     */
    public void setCustomTime(boolean isCustomTime) {
        this.isCustomTime = isCustomTime;
    }

    /**
     * @return the isCapacity
     */
    public boolean isCapacity() {
        return isCapacity;
    }

    /**
     * @return the perfDataType
     */
    public String getPerfDataType() {
        return perfDataType;
    }

    /**
     * @param perfDataType the perfDataType to set
     */
    public void setPerfDataType(String perfDataType) {
        this.perfDataType = perfDataType;
    }

    /**
     * @return the perfDataOptions
     */
    public String getPerfDataOptions() {
        return perfDataOptions;
    }

    /**
     * @param perfDataOptions the perfDataOptions to set
     */
    public void setPerfDataOptions(String perfDataOptions) {
        this.perfDataOptions = perfDataOptions;
    }

    /**
     * @param isCapacity the isCapacity to set
     */
    public void setCapacity(boolean isCapacity) {
        this.isCapacity = isCapacity;
    }

    /**
     * @return the isCompareBySelected
     */
    public boolean isCompareBySelected() {
        return isCompareBySelected;
    }

    /**
     * @param isCompareBySelected the isCompareBySelected to set
     */
    public void setCompareBySelected(boolean isCompareBySelected) {
        this.isCompareBySelected = isCompareBySelected;
    }

    public boolean isAtTimePopUp() {
        return isAtTimePopUp;
    }

    public void setAtTimePopUp(boolean isAtTimePopUp) {
        this.isAtTimePopUp = isAtTimePopUp;
    }

    public boolean isSystemMapView() {
        return isSystemMapView;
    }

    public void setSystemMapView(boolean isSystemMapView) {
        this.isSystemMapView = isSystemMapView;
    }

    public boolean isSummaryViewSupported() {
        return isSummaryViewSupported;
    }

    public void setSummaryViewSupported(boolean isSummaryViewSupported) {
        this.isSummaryViewSupported = isSummaryViewSupported;
    }

    /**
     * @return the componentCategory
     */
    public String getComponentCategory() {
        return componentCategory;
    }

    /**
     * @param selectedMapViewComponent the componentCategory to set
     */
    public void setComponentCategory(String selectedMapViewComponent) {
        // The parameter name differs from the field, but the value is stored as the component
        // category unchanged.
        this.componentCategory = selectedMapViewComponent;
    }

    /**
     * @return the cacheResult
     */
    public boolean isCacheResult() {
        return cacheResult;
    }

    /**
     * @param cacheResult the cacheResult to set
     */
    public void setCacheResult(boolean cacheResult) {
        // Replaces the value the UID constructors computed in updateCacheResult.
        this.cacheResult = cacheResult;
    }

    /**
     * @return the isSystemReport
     */
    public boolean isSystemReport() {
        return isSystemReport;
    }

    /**
     * @param isSystemReport the isSystemReport to set
     */
    public void setSystemReport(boolean isSystemReport) {
        // Replaces the flag derived from the report UID in the UID constructors.
        this.isSystemReport = isSystemReport;
    }

    /**
     * @return the forecastPeriod
     */
    public String getForecastPeriod() {
        return forecastPeriod;
    }

    /**
     * @param forecastPeriod the forecastPeriod to set
     */
    public void setForecastPeriod(String forecastPeriod) {
        this.forecastPeriod = forecastPeriod;
    }

    /**
     * @return the cacheSytemPerfView
     */
    public boolean isCacheSytemPerfView() {
        return cacheSytemPerfView;
    }

    /**
     * @param cacheSytemPerfView the cacheSytemPerfView to set
     */
    public void setCacheSytemPerfView(boolean cacheSytemPerfView) {
        this.cacheSytemPerfView = cacheSytemPerfView;
    }

    /**
     * @return the compareWith
     */
    public boolean isCompareWith() {
        return compareWith;
    }

    /**
     * @param compareWith the compareWith to set
     */
    public void setCompareWith(boolean compareWith) {
        this.compareWith = compareWith;
    }

    /**
     * @return the percentile
     */
    public String getPercentile() {
        return percentile;
    }

    /**
     * @param percentile the percentile to set
     */
    public void setPercentile(String percentile) {
        this.percentile = percentile;
    }

    /**
     * @return the topNBottomN
     */
    public String getTopNBottomN() {
        return topNBottomN;
    }

    /**
     * @param topNBottomN the topNBottomN to set
     */
    public void setTopNBottomN(String topNBottomN) {
        this.topNBottomN = topNBottomN;
    }

    /**
     * @return the metricClass
     */
    public Class getMetricClass() {
        return metricClass;
    }

    /**
     * @param metricClass the metricClass to set
     */
    public void setMetricClass(Class metricClass) {
        this.metricClass = metricClass;
    }

    /**
     * @return the orderOfObjectSelection
     */
    public String getOrderOfObjectSelection() {
        return orderOfObjectSelection;
    }

    /**
     * @param orderOfObjectSelection the orderOfObjectSelection to set
     */
    public void setOrderOfObjectSelection(String orderOfObjectSelection) {
        this.orderOfObjectSelection = orderOfObjectSelection;
    }

    /**
     * @return the isComponentSelected
     */
    public boolean getIsComponentSelected() {
        // Boolean getter named with get rather than is, unlike the other flags here.
        return isComponentSelected;
    }

    /**
     * @param isComponentSelected the isComponentSelected to set
     */
    public void setIsComponentSelected(boolean isComponentSelected) {
        this.isComponentSelected = isComponentSelected;
    }

    /**
     * @return the percentilePlot
     */
    public String getPercentilePlot() {
        return percentilePlot;
    }

    /**
     * @param percentilePlot the percentilePlot to set
     */
    public void setPercentilePlot(String percentilePlot) {
        this.percentilePlot = percentilePlot;
    }

    public String getReportUID() {
        return reportUID;
    }

    public void setReportUID(String reportUID) {
        // Setting the UID later does not re-derive isSystemReport, compareWith or cacheResult;
        // those are computed only in the UID constructors.
        this.reportUID = reportUID;
    }

    /**
     * Keeps caching on only when every passed query value is null and the cacheResult stored by
     * the chained constructor is already true; any non-null value turns it off. For example,
     * reportType "X" with cacheResult true gives false, all nulls with cacheResult true gives
     * true, and all nulls with cacheResult false stays false. The parameter names shadow the
     * fields, so the checks read the arguments, while cacheResult is the field.
     */
    private void updateCacheResult(String reportType, String metrics, String beginTime,
            String endTime, String groupbyColumns, String orderBy, String compareBy, String topN,
            String bottomN, String resolution, String timeIntervals) {
        if (reportType == null && metrics == null && beginTime == null && endTime == null
                && groupbyColumns == null && orderBy == null && compareBy == null && topN == null
                && bottomN == null && resolution == null && timeIntervals == null && cacheResult) {
            this.cacheResult = true;
        } else {
            this.cacheResult = false;
        }
    }
}
