/*
 * Builds chart metadata for real-time performance reports in two shapes. generateChartMetaData
 * turns the requested metrics into charts keyed by category name, gives each metric one aggregated
 * series or one series per performance record, then configures the charts and orders them by
 * category. generateRealTimeChartMetaData builds a single chart whose series come from the
 * selected real-time objects of each component. Each metric of those objects yields a SeriesDataV1
 * holding a legend and map data, and the series are grouped by the metric's MetricData, one chart
 * series per group. The metric-to-series map is the shared state: the construct methods fill it
 * and constructRealTimeChartSeriesWrapper reads it.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ChartType;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.Stacking;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.data.MetricData;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.RealTimeChartSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SeriesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewRealTimePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.RealTimeChartSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SeriesDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class acts as a wrapper for system view performance charts
 */
public class RealTimePerformanceChartMetadataWrapperConstruction {

    /**
     * The steps run in a fixed order: validate the metric string, find out whether the report is
     * aggregated only, fetch the category map for that mode, build charts per category, apply
     * chart config to every chart in the map, and finally list the charts in the iteration order
     * of the category map's keys.
     */
    public static List<ChartMetaDataV1> generateChartMetaData(String metrics,
                                                              List<BasePerformanceDataV1> perfDataList,
                                                              TPDPerformanceReportTemplate report,
                                                              QueryParameters queryParameters)
            throws BaseException {
        // The order of this list decides the order in which series are added to each chart.
        List<ReportMetricInterface> metricTypeList = ValidationUtils.validatePerformanceMetrics(metrics);
        boolean isOnlyAggregated = PerformanceReportsLiveUtils.isOnlyAggregated(report);

        // Each key is a category and its value holds the metrics that belong to it. The values
        // decide each metric's category, and the key set later decides the order of the charts.
        Map<ReportMetricInterface, List<ReportMetricInterface>> categoryList = PerformanceMetrics
                .getRealTimeCategoryList(isOnlyAggregated);

        // The returned map is keyed by category name, as produced from categoryType.name() below.
        Map<String, ChartMetaDataV1> chartMetaDataWrappers = getVsTimePerformanceChartMetadata(categoryList,
                isOnlyAggregated, metricTypeList, perfDataList, queryParameters);

        // populate chart config attributes
        ChartMetadataUtils.setRealTimeChartConfig(chartMetaDataWrappers);
        return ChartMetadataUtils.getOrderedChartMetadataWithMetricInterface(chartMetaDataWrappers,
                categoryList.keySet());
    }

    /**
     * Always returns a list holding exactly one chart. Its series come from the report's selected
     * objects, its chart type and x-axis label depend on the report type, and its title is the
     * report name. It is not clickable and uses the NULL stacking value.
     */
    public static List<ChartMetaDataV1> generateRealTimeChartMetaData(
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            SystemViewRealTimePerformanceDataV1 systemViewPerfDataWrappper,
            TPDCompareComponentsReportTemplate samplerReport)
            throws BaseException {
        List<ChartMetaDataV1> chartMetaDataList = new ArrayList<ChartMetaDataV1>();
        ChartMetaDataV1 chartMetadata = new ChartMetaDataWrapperV1();
        // One chart series is produced for each distinct MetricData found among the selected
        // objects' metrics.
        List<ChartSeriesV1> realTimeChartSeries = constructRealTimeChartSeries(
                systemViewPerfDataWrappper, componentSelectedObjectsMap, samplerReport);
        chartMetadata.setChartSeriesLabels(realTimeChartSeries);
        // Stays null when the report type is neither VSTIME nor ATTIME.
        chartMetadata
                .setxAxisLabel(getXAxisLabelBasedOnReportType(samplerReport));
        chartMetadata
                .setChartType(getChartTypeBasedOnReportType(samplerReport));
        chartMetadata.setClickable(false);
        chartMetadata.setStacking(Stacking.NULL.toString());
        chartMetadata.setChartTitle(samplerReport.getName());
        chartMetaDataList.add(chartMetadata);
        return chartMetaDataList;

    }

    /**
     * VSTIME maps to a spline chart and ATTIME to a column chart. Any other validated report type
     * falls through the switch, so the result is null.
     */
    private static String getChartTypeBasedOnReportType(
            TPDCompareComponentsReportTemplate samplerReport)
            throws BaseException {

        ReportType enumeratedReportType = ValidationUtils
                .validateReportType(samplerReport.getReportType());
        String chartType = null;
        switch (enumeratedReportType) {
            case VSTIME:
                chartType = ChartType.SPLINE.toString();
                break;
            case ATTIME:
                chartType = ChartType.COLUMN.toString();
                break;
        }
        return chartType;
    }

    /**
     * VSTIME uses the shared vs-time axis label, ATTIME gets a label of two spaces, and any other
     * type yields null.
     */
    private static String getXAxisLabelBasedOnReportType(
            TPDCompareComponentsReportTemplate samplerReport)
            throws BaseException {

        ReportType enumeratedReportType = ValidationUtils
                .validateReportType(samplerReport.getReportType());
        String xAxisLabel = null;
        switch (enumeratedReportType) {
            case VSTIME:
                xAxisLabel = ChartMetadataUtils.getVsTimeXAxisLabel();
                break;
            case ATTIME:
                xAxisLabel = "  ";
                break;
        }
        return xAxisLabel;
    }

    /**
     * For each requested metric, finds its category and skips metrics that belong to no category.
     * The shared map and the category name are passed to getVsTimeRealTimeChartMetaData, and the
     * chart it returns receives this metric's series. In aggregated mode the metric gets one
     * DETAIL series with index "0". Otherwise it gets one series per performance record, so two
     * records with ids h1 and h2 give series indexed "0" and "1".
     */
    private static Map<String, ChartMetaDataV1> getVsTimePerformanceChartMetadata(
            Map<ReportMetricInterface, List<ReportMetricInterface>> categoryList,
            boolean isOnlyAggregated,
            List<ReportMetricInterface> metricTypeList,
            List<BasePerformanceDataV1> perfDataList,
            QueryParameters queryParameters)
            throws BaseException {

        Map<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<>(); // Chart
        // metadata
        // for
        // all
        // perf
        // metrics
        ChartMetaDataV1 chartMetaData = null; // Chart metadata for single perf
        // metric

        for (ReportMetricInterface reportMetricInterface : metricTypeList) {
            // Every metric returned by validation must be a PerformanceMetrics constant, or this
            // cast throws ClassCastException.
            PerformanceMetrics metric = (PerformanceMetrics) reportMetricInterface;
            // The category key is cast the same way, so category maps must hold PerformanceMetrics
            // keys.
            PerformanceMetrics categoryType = (PerformanceMetrics) getRealTimeCategory(
                    categoryList, metric);
            if (categoryType != null) {
                String metricClassName = PerformanceMetrics.class
                        .getSimpleName();
                chartMetaData = ChartMetadataUtils
                        .getVsTimeRealTimeChartMetaData(chartMetaDataWrappers,
                                categoryType.name(), metricClassName);
                /* For aggregated report type create a single chart series */
                if (isOnlyAggregated) {
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                            metricClassName, metric.getMetricEnumName(),
                            metric.getMetricName(), PerfDataType.DETAIL,
                            queryParameters, Integer.toString(0));
                } else {
                    // With a null or empty list, this metric adds no series to its chart.
                    if (perfDataList != null) {
                        /*
                 * For vsTime report type, create chart series based on
                 * performance data(HOSTs)
                 */
                        for (int index = 0; index < perfDataList.size(); index++) {
                            BasePerformanceDataV1 perfData = perfDataList.get(index);
                            String id = perfData.getId();
                            // The index string ties the series to the record's position in
                            // perfDataList, so reordering that list changes which record each
                            // series points to.
                            chartMetaData.addChartSeries(new ChartSeriesWrapperV1(
                                    metric.getMetricName(), id, null, Integer.toString(index)));
                        }
                    }
                }
            }

        }
        return chartMetaDataWrappers;
    }

    /**
     * Scans the category entries in map iteration order and returns the key of the first list that
     * contains the metric. A metric listed under several categories goes to whichever comes first.
     * Returns null when no list contains it.
     */
    private static ReportMetricInterface getRealTimeCategory(
            Map<ReportMetricInterface, List<ReportMetricInterface>> categoryList,
            ReportMetricInterface metric) {
        ReportMetricInterface category = null;
        for (Map.Entry<ReportMetricInterface, List<ReportMetricInterface>> categoryEntry : categoryList.entrySet()) {
            if (categoryEntry.getValue().contains(metric)) {
                category = categoryEntry.getKey();
                break;
            }
        }
        return category;
    }

    /**
     * Starts with an empty metric-to-series map, lets getRealTimeChartSeries fill it, and then
     * builds the chart series from that map. proxyReport is not read here.
     */
    public static List<ChartSeriesV1> constructRealTimeChartSeries(
            SystemViewRealTimePerformanceDataV1 systemViewPerfDataWrappper,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            TPDCompareComponentsReportTemplate proxyReport)
            throws BaseException {
        Map<MetricData, List<SeriesDataV1>> metricCategorySeriesDataMap = new HashMap<>();
        List<ChartSeriesV1> realTimeChartSeries = getRealTimeChartSeries(
                systemViewPerfDataWrappper,
                componentSelectedObjectsMap, metricCategorySeriesDataMap);
        // The result comes entirely from the filled map. The list returned by the previous call is
        // always empty and is replaced here.
        realTimeChartSeries = constructRealTimeChartSeriesWrapper(metricCategorySeriesDataMap);
        return realTimeChartSeries;
    }

    /**
     * Delegates to the generic builder with supportAtTimeStackedBars set to false.
     */
    private static List<ChartSeriesV1> getRealTimeChartSeries(
            SystemViewRealTimePerformanceDataV1 systemViewPerfDataWrappper,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            Map<MetricData, List<SeriesDataV1>> metricCategorySeriesDataMap)
            throws BaseException {
        List<ChartSeriesV1> realTimeChartSeries;
        realTimeChartSeries = getGenericSeriesDataMap(systemViewPerfDataWrappper,
                componentSelectedObjectsMap, metricCategorySeriesDataMap, false);
        return realTimeChartSeries;
    }

    /**
     * For each component that has performance data, takes only the first selected object and
     * builds a record identifier from that object and the report's array UID. Each metric of the
     * object is added through the PD variant with a null map index. Every component key in the
     * performance data needs a non-empty list in componentSelectedObjectsMap, or the lookup fails
     * with an exception. Entries already in the caller's map are kept and appear in the returned
     * series.
     */
    public static List<ChartSeriesV1> getAtTimePdSeriesDataMap(
            SystemViewRealTimePerformanceDataV1 systemViewPerfDataWrappper,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            Map<MetricData, List<SeriesDataV1>> metricCategorySeriesDataMap,
            boolean supportAtTimeStackedBars,
            TPDCompareComponentsReportTemplate proxyReport)
            throws BaseException {
        List<ChartSeriesV1> realTimeChartSeries = new ArrayList<ChartSeriesV1>();
        for (Map.Entry<PerformanceComponentSubComponent, List<? extends BaseDataV1>> componentsData : systemViewPerfDataWrappper
                .getComponentPerformanceData().entrySet()) {
            PerformanceComponentSubComponent componentSubComponent = componentsData
                    .getKey();
            List<RealTimeObjects> selectedObjectsForComponent = componentSelectedObjectsMap
                    .get(componentSubComponent);
            // Any further selected objects for this component are ignored.
            RealTimeObjects realTimeObject = selectedObjectsForComponent.get(0);
            String recordIdentifier = PerformanceReportsLiveUtils
                    .buildAtTimePdPerformanceDataId(realTimeObject,
                            proxyReport.getArrayUID());
            for (String metric : realTimeObject.getMetric()) {
                consturctRealTimePdChartSeriesDataMap(
                        metricCategorySeriesDataMap, componentSubComponent,
                        recordIdentifier, metric, null, realTimeObject, supportAtTimeStackedBars
                );
            }
        }
        realTimeChartSeries = constructRealTimeChartSeriesWrapper(metricCategorySeriesDataMap);
        return realTimeChartSeries;
    }

    /**
     * For each component, each selected object and each of its metrics, finds the position of the
     * object's record in that component's performance data and adds a series only when a matching
     * record exists. The returned list is always empty; the real output goes into
     * metricCategorySeriesDataMap. Each component key needs a non-null selected-objects list, or
     * the loop throws NullPointerException.
     */
    private static List<ChartSeriesV1> getGenericSeriesDataMap(
            SystemViewRealTimePerformanceDataV1 systemViewPerfDataWrappper,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            Map<MetricData, List<SeriesDataV1>> metricCategorySeriesDataMap,
            boolean supportAtTimeStackedBars)
            throws BaseException {
        List<ChartSeriesV1> realTimeChartSeries = new ArrayList<ChartSeriesV1>();
        for (Map.Entry<PerformanceComponentSubComponent, List<? extends BaseDataV1>> componentsData : systemViewPerfDataWrappper
                .getComponentPerformanceData().entrySet()) {
            PerformanceComponentSubComponent componentSubComponent = componentsData
                    .getKey();
            List<RealTimeObjects> selectedObjectsForComponent = componentSelectedObjectsMap
                    .get(componentSubComponent);
            for (RealTimeObjects realTimeObject : selectedObjectsForComponent) {

                String recordIdentifier = PerformanceReportsLiveUtils
                        .buildGenericPerformanceDataId(realTimeObject,
                                componentSubComponent);
                for (String metric : realTimeObject.getMetric()) {
                    // The lookup depends only on the record identifier, so it returns the same
                    // index for every metric of the object.
                    String mapDataIndex = getComponentPerformanceDataIndexForIdentifier(
                            recordIdentifier, componentsData.getValue());
                    // A null index means no performance record matches this object, so this metric
                    // gets no series.
                    if (mapDataIndex != null) {
                        consturctRealTimeChartSeriesDataMap(
                                metricCategorySeriesDataMap,
                                componentSubComponent, recordIdentifier,
                                metric, mapDataIndex, realTimeObject, supportAtTimeStackedBars);
                    }
                }
            }
        }
        return realTimeChartSeries;
    }

    /**
     * Creates one RealTimeChartSeriesV1 per MetricData key, with that key's localized y-axis label
     * and its series list. With the HashMap built in this class, series order follows hash
     * iteration, not insertion order. An empty map gives an empty list.
     */
    private static List<ChartSeriesV1> constructRealTimeChartSeriesWrapper(
            Map<MetricData, List<SeriesDataV1>> metricCategorySeriesDataMap) {
        List<ChartSeriesV1> realTimeChartSeriesList = new ArrayList<ChartSeriesV1>();

        for (MetricData metricData : metricCategorySeriesDataMap.keySet()) {
            RealTimeChartSeriesV1 realTimeChartSeries = new RealTimeChartSeriesWrapperV1();
            realTimeChartSeries.setYAxisLabel(metricData
                    .getLocalizedYAxisLabel());
            realTimeChartSeries
                    .setSeriesData(metricCategorySeriesDataMap.get(metricData));
            realTimeChartSeriesList.add(realTimeChartSeries);
        }
        return realTimeChartSeriesList;
    }

    /**
     * Resolves the component's ComponentInterface from the component and subcomponent names,
     * builds the series data (legend plus indexed map data) and appends it under the metric's
     * MetricData. A null metric adds nothing. supportAtTimeStackedBars is not read.
     */
    private static void consturctRealTimeChartSeriesDataMap(
            Map<MetricData, List<SeriesDataV1>> metricCategorySeriesDataMap,
            PerformanceComponentSubComponent componentSubComponent,
            String recordIdentifier, String metric, String mapDataIndex,
            RealTimeObjects realTimeObject, boolean supportAtTimeStackedBars) throws BaseException {
        SeriesDataV1 seriesData = null;
        // Retrieve the corresponding ComponentInterface for
        // componentSubComponent
        ComponentInterface componentInterface = PerformanceReportsUtil
                .getComponentInterface(componentSubComponent.getComponentName(),
                        componentSubComponent.getSubComponentName());


        if (metric != null) {
            seriesData = generateSeriesData(componentSubComponent,
                    componentInterface, recordIdentifier, metric, mapDataIndex,
                    realTimeObject);
            // The value returned here is not used; addSeriesDataToMap looks the MetricData up
            // again.
            componentInterface.getMetricData(metric);
            addSeriesDataToMap(componentInterface, metricCategorySeriesDataMap,
                    metric, seriesData);
        }
    }

    /**
     * Works like the generic variant but builds the series with generateAtTimePdSeriesData, whose
     * map data is just the metric name. The caller passes a null mapDataIndex.
     */
    private static void consturctRealTimePdChartSeriesDataMap(
            Map<MetricData, List<SeriesDataV1>> metricCategorySeriesDataMap,
            PerformanceComponentSubComponent componentSubComponent,
            String recordIdentifier, String metric, String mapDataIndex,
            RealTimeObjects realTimeObject, boolean supportAtTimeStackedBars) throws BaseException {
        SeriesDataV1 seriesData = null;
        // Retrieve the corresponding ComponentInterface for
        // componentSubComponent
        ComponentInterface componentInterface = PerformanceReportsUtil
                .getComponentInterface(componentSubComponent.getComponentName(),
                        componentSubComponent.getSubComponentName());

        if (metric != null) {
            seriesData = generateAtTimePdSeriesData(componentSubComponent,
                    componentInterface, recordIdentifier, metric, mapDataIndex,
                    realTimeObject);
            componentInterface.getMetricData(metric);
            addSeriesDataToMap(componentInterface, metricCategorySeriesDataMap,
                    metric, seriesData);
        }
    }

    /**
     * Groups series by MetricData equality. For example, if metrics A and B resolve to equal
     * MetricData, both series go into one list in the order they were added, and together they
     * become a single chart series. The first series for a MetricData creates its list.
     */
    private static void addSeriesDataToMap(ComponentInterface componentInterface,
                                           Map<MetricData, List<SeriesDataV1>> metricCategorySeriesDataMap,
                                           String metric, SeriesDataV1 seriesData)
            throws BaseException {
        MetricData metricData = componentInterface.getMetricData(metric);
        if (metricCategorySeriesDataMap.containsKey(metricData)) {
            metricCategorySeriesDataMap.get(metricData).add(seriesData);
        } else {
            List<SeriesDataV1> seriesDataList = new ArrayList<SeriesDataV1>();
            seriesDataList.add(seriesData);
            metricCategorySeriesDataMap.put(metricData, seriesDataList);
        }
    }

    /**
     * The legend joins the localized component text, the localized metric value and the record
     * identifier. The map data comes from the component interface, built from the
     * component/subcomponent string, the record index and the validated metric name.
     */
    public static SeriesDataV1 generateSeriesData(
            PerformanceComponentSubComponent componentSubComponent,
            ComponentInterface componentInterface, String recordIdentifier,
            String metric, String mapIndex, RealTimeObjects realTimeObject)
            throws BaseException {
        SeriesDataV1 seriesData = new SeriesDataWrapperV1();

        String metricClassName = componentInterface
                .getComponentMetricClassName();

        String localizedComponentText = componentInterface
                .getLocalizedComponentForLegend(
                        componentSubComponent.getComponentName(),
                        componentSubComponent.getSubComponentName(),
                        realTimeObject);

        String legend = getRealTimeChartSeriesLegend(localizedComponentText,
                recordIdentifier, metric, metricClassName, componentInterface, realTimeObject);
        String mapData = getRealTimeChartSeriesMapData(
                componentSubComponent.toString(),
                mapIndex, metric, componentInterface, realTimeObject);

        seriesData.setLegend(legend);
        seriesData.setMapData(mapData);

        return seriesData;
    }

    /**
     * The legend comes from a localized string whose key is built as
     * PerformanceReports.ChartMetadata.<metricClassName>.<metric>.Legend, passing the metric and
     * "0" as the further arguments. The map data is only the validated metric name.
     * recordIdentifier and mapIndex are not used.
     */
    public static SeriesDataV1 generateAtTimePdSeriesData(
            PerformanceComponentSubComponent componentSubComponent,
            ComponentInterface componentInterface, String recordIdentifier,
            String metric, String mapIndex, RealTimeObjects realTimeObject)
            throws BaseException {
        SeriesDataV1 seriesData = new SeriesDataWrapperV1();

        String metricClassName = componentInterface
                .getComponentMetricClassName();

        // For example, metric class Foo and metric bar give the key
        // PerformanceReports.ChartMetadata.Foo.bar.Legend.
        String legend = PerformanceReportsUtil
                .getLocalizedString(new StringBuilder()
                        .append("PerformanceReports.ChartMetadata").append(".")
                        .append(metricClassName).append(".").append(metric)
                        .append(".").append("Legend").toString(), metric,
                        Integer.toString(0));

        seriesData.setLegend(legend);

        String metricName = validateAndGetMetricName(componentInterface, metric);
        seriesData.setMapData(metricName);

        return seriesData;
    }


    /**
     * Checks the metric name first, so the component interface always receives a validated metric
     * name together with the component string and record index.
     */
    private static String getRealTimeChartSeriesMapData(String componentAndSubComponent,
                                                        String mapIndex, String metric,
                                                        ComponentInterface componentInterface,
                                                        RealTimeObjects realTimeObject)
            throws BaseException {

        String metricName = validateAndGetMetricName(componentInterface, metric);
        return componentInterface.getRealTimeMapData(componentAndSubComponent,
                mapIndex, metricName, realTimeObject);
    }

    /**
     * Looks the metric up through the component's live-metric validation and returns its metric
     * name. Any BaseException thrown here propagates through every series builder in this class.
     */
    private static String validateAndGetMetricName(
            ComponentInterface componentInterface, String metric)
            throws BaseException {
        ReportMetricInterface reportMetricInterface = componentInterface
                .validateLiveMetric(metric);
        return reportMetricInterface.getMetricName();
    }

    /**
     * The metric value text is localized by the component interface using the metric class name
     * and the real-time object. For example, component text C, metric value M and identifier R
     * give the legend "C - M - R".
     */
    private static String getRealTimeChartSeriesLegend(
            String localizedComponentText, String recordIdentifier,
            String metric, String metricClassName,
            ComponentInterface componentInterface, RealTimeObjects realTimeObject) {

        String localizedMetricDataValue = componentInterface
                .getRealTimeLocalizedMetricDataValue(metric, metricClassName, realTimeObject);

        // Construct the legend
        StringBuilder legend = new StringBuilder();
        legend.append(localizedComponentText).append(" - ")
                .append(localizedMetricDataValue).append(" - ")
                .append(recordIdentifier);

        return legend.toString();
    }


    /**
     * Searches linearly for the first record whose id equals recordIdentifier and returns its
     * position as a string, or null if none matches. For example, ids a, b, c and identifier b
     * give "1". Each record's id must be non-null, because equals is called on it.
     */
    private static String getComponentPerformanceDataIndexForIdentifier(
            String recordIdentifier, List<? extends BaseDataV1> perfDataList) {
        String mapDataIndex = null;
        for (int i = 0; i < perfDataList.size(); i++) {
            BaseDataV1 perfData = perfDataList.get(i);
            if (perfData.getId().equals(recordIdentifier)) {
                mapDataIndex = Integer.toString(i);
                break;
            }
        }
        return mapDataIndex;
    }
}
