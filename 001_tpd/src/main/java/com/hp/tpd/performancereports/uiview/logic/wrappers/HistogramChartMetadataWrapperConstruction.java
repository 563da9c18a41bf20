/*
 * Builds the chart metadata for histogram performance reports, one chart per IO type (read, write,
 * total) and category (IO time or IO size). For each requested metric, generateChartMetaData
 * fetches or creates the matching chart through getHistogramChartMetaData, then adds one series
 * per bucket in the requested range. All charts live in one map keyed "IOTYPE.CATEGORY" that is
 * passed to every helper. A chart must exist in that map before series are added to it, and
 * setChartConfig runs only after all charts are built. The result is returned in a fixed
 * read/write/total order, time charts before size charts.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.ChartType;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.Stacking;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramChartMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistogramChartMetadataWrapperConstruction {

    private static final Logger logger = Logger
            .getLogger(HistogramChartMetadataWrapperConstruction.class);

    /**
     * Entry point. The query parameters supply the report type, grouping, access count, bucket
     * bounds and requested metrics. The returned list holds only the charts that the requested
     * metrics caused to be created, so an empty metric list yields an empty result once ordering
     * and transformation run.
     */
    public static List<HistogramChartMetaDataV1> generateChartMetaData(URI baseUri, String sessionToken,
            String systemName, String systemWWN, Long timestamp, HistogramQueryParameters queryParameters) throws BaseException {

        String reportType = queryParameters.getReportType();
        String groupByColumns = queryParameters.getGroupBy();
        String accessCount = queryParameters.getAccessCount();
        // Validation turns the raw metric names into enum constants; a BaseException from it
        // aborts the whole build before any chart is made.
        List<ReportMetricInterface> metricTypeList = ValidationUtils.validateHistogramMetrics(queryParameters.getIoTypeMetrics());

        // Shared chart registry keyed by IO type and category, for example "READ.IO_TIME". Being a
        // HashMap, its iteration order carries no meaning, which is why an explicit category order
        // is built below.
        HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
        ChartMetaDataV1 chartMetaData = null;

        // Computed once and reused in every chart title, so all charts in one response show the
        // same localized time.
        String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN,
                queryParameters.getReportType(), timestamp);

        // Time buckets and size buckets are sliced separately because each category has its own
        // ordered bucket list and its own low/high bounds in the query.
        List<String> ioTimeBucketsList = getBucketsList(queryParameters.getLowServiceBucket(),
                queryParameters.getHighServiceBucket(), PerformanceReportsUtil.getOrderedHistogramIOTimeBuckets());

        List<String> ioSizeBucketsList = getBucketsList(queryParameters.getLowSizeBucket(),
                queryParameters.getHighSizeBucket(), PerformanceReportsUtil.getOrderedHistogramIOSizeBuckets());

        for (ReportMetricInterface reportMetricInterface : metricTypeList) {
            // The cast relies on the validation above returning only HistogramMetrics entries in
            // this list.
            HistogramMetrics metricType = (HistogramMetrics) reportMetricInterface;
            // There is no default branch, so a metric constant not listed here adds no chart. A
            // metric requested twice, or IO_TIME together with IO_READ_TIME, reuses the existing
            // chart from the map and runs its series step again with the same arguments.
            switch (metricType) {
            case IO_READ_TIME:
                chartMetaData = getIOReadTimeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addReadIOTimeChartSeries(chartMetaData, ioTimeBucketsList);
                break;
            case IO_WRITE_TIME:
                chartMetaData = getIOWriteTimeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addWriteIOTimeChartSeries(chartMetaData, ioTimeBucketsList);
                break;
            case IO_TOTAL_TIME:
                chartMetaData = getIOTotalTimeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addTotalIOTimeChartSeries(chartMetaData, ioTimeBucketsList);
                break;
            // The combined time metric expands into all three time charts (read, write, total),
            // each with its own series set, in that order.
            case IO_TIME:
                chartMetaData = getIOReadTimeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addReadIOTimeChartSeries(chartMetaData, ioTimeBucketsList);
                chartMetaData = getIOWriteTimeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addWriteIOTimeChartSeries(chartMetaData, ioTimeBucketsList);
                chartMetaData = getIOTotalTimeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addTotalIOTimeChartSeries(chartMetaData, ioTimeBucketsList);
                break;
            case IO_READ_SIZE:
                chartMetaData = getIOReadSizeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addReadIOSizeChartSeries(chartMetaData, ioSizeBucketsList);
                break;
            case IO_WRITE_SIZE:
                chartMetaData = getIOWriteSizeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addWriteIOSizeChartSeries(chartMetaData, ioSizeBucketsList);
                break;
            case IO_TOTAL_SIZE:
                chartMetaData = getIOTotalSizeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addTotalIOSizeChartSeries(chartMetaData, ioSizeBucketsList);
                break;
            // The combined size metric expands into the read, write and total size charts,
            // mirroring the IO_TIME case but using the size buckets.
            case IO_SIZE:
                chartMetaData = getIOReadSizeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addReadIOSizeChartSeries(chartMetaData, ioSizeBucketsList);
                chartMetaData = getIOWriteSizeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addWriteIOSizeChartSeries(chartMetaData, ioSizeBucketsList);
                chartMetaData = getIOTotalSizeChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                        systemName, time);
                addTotalIOSizeChartSeries(chartMetaData, ioSizeBucketsList);
                break;
            }
        }

        // This list gives the ChartMetadataUtils utility method the proper order for the chart metadata,
        // keeping the io read, write and total charts together for IO Time and IO Size.
        List<String> categoryList = new ArrayList<String>();
        // These strings must match the map keys built in getHistogramChartMetaData (IO type name,
        // dot, category name), or the ordering step cannot pair them with the charts.
        categoryList.add(IOType.READ.name() + "." + HistogramMetrics.IO_TIME.name());
        categoryList.add(IOType.WRITE.name() + "." + HistogramMetrics.IO_TIME.name());
        categoryList.add(IOType.TOTAL.name() + "." + HistogramMetrics.IO_TIME.name());
        categoryList.add(IOType.READ.name() + "." + HistogramMetrics.IO_SIZE.name());
        categoryList.add(IOType.WRITE.name() + "." + HistogramMetrics.IO_SIZE.name());
        categoryList.add(IOType.TOTAL.name() + "." + HistogramMetrics.IO_SIZE.name());

        // Placed after the loop so every chart created above receives the same chart type,
        // stacking and clickability.
        setChartConfig(reportType, chartMetaDataWrappers, accessCount);

        // Orders the charts by categoryList and then converts them to the HistogramChartMetaDataV1
        // type that the response uses.
        return PerformanceReportsUtil.transformCollection(
                ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList),
                HistogramChartMetaDataV1.class);
    }

    /**
     * Applies display settings to every chart according to the report type. For VSTIME, a
     * PERCENTAGE_AREA access count gives normally stacked area charts, and any other count gives
     * unstacked spline charts; both are clickable. ATTIME gives stacked, non-clickable column
     * charts. Any other report type leaves the charts as built. Invalid report type or access
     * count values surface as BaseException.
     */
    private static void setChartConfig(String reportType, Map<String, ChartMetaDataV1> chartMetaDataWrappers, String accessCount)
            throws BaseException {
        ReportType enumeratedReportType = ValidationUtils.validateReportType(reportType);
        switch (enumeratedReportType) {
        case VSTIME:
            // The access count is validated only on the VSTIME path, since only that path uses it.
            AccessCount accessCountEnum = ValidationUtils.validateAccessCount(accessCount);
            String chartType = null;
            String stacking = null;
            if (accessCountEnum.equals(AccessCount.PERCENTAGE_AREA)) {
                chartType = ChartType.AREA.toString();
                stacking = Stacking.NORMAL.toString();
            } else {
                chartType = ChartType.SPLINE.toString();
                stacking = Stacking.NULL.toString();
            }
            for (String key : chartMetaDataWrappers.keySet()) {
                chartMetaDataWrappers.get(key).setChartType(chartType);
                chartMetaDataWrappers.get(key).setStacking(stacking);
                chartMetaDataWrappers.get(key).setClickable(true);
            }
            break;
        case ATTIME:
            for (String key : chartMetaDataWrappers.keySet()) {
                chartMetaDataWrappers.get(key).setChartType(ChartType.COLUMN.toString());
                chartMetaDataWrappers.get(key).setStacking(Stacking.NORMAL.toString());
                chartMetaDataWrappers.get(key).setClickable(false);
            }
            break;
        }
    }

    /**
     * Returns the buckets from lowBucket through highBucket, both included, in the order of
     * orderedBuckets. For example, with ordered [a, b, c, d], low b and high c, the result is [b,
     * c]. When lowBucket matches no entry, only highBucket is returned if it matches, and null
     * bounds match nothing. When low and high name the same bucket, only that bucket is returned.
     */
    private static List<String> getBucketsList(String lowBucket, String highBucket, List<String> orderedBuckets) {
        List<String> bucketsList = new ArrayList<String>();
        boolean addValues = false;
        for (String bucket : orderedBuckets) {
            // A null lowBucket never equals a bucket string, so with a null low bound collection
            // never starts.
            if (bucket.equals(lowBucket)) {
                addValues = true;
            }
            // The high check runs before the add check so the high bucket is added exactly once
            // and collection stops after it. If high precedes low in the order, high is added
            // alone and then everything from low to the end follows: with [a, b, c, d], low c and
            // high b, the result is [b, c, d].
            if (bucket.equals(highBucket)) {
                bucketsList.add(bucket);
                addValues = false;
            }
            if (addValues) {
                bucketsList.add(bucket);
            }
        }
        return bucketsList;
    }

    /**
     * Adds one series per bucket to the given chart. The series category is "IOTYPE.CATEGORY", for
     * example "READ.IO_TIME", and the series id is the specific metric plus the bucket, as in
     * "IO_READ_TIME,<bucket>". The label is looked up under the category's key prefix plus
     * ".<bucket>". An empty bucket list leaves the chart with no new series.
     */
    private static void addHistogramMetricsChartSeries(ChartMetaDataV1 chartMetaData, List<String> bucketsList,
            HistogramMetrics metrics, HistogramMetrics bucketCategory, IOType ioType) {
        String bucket;
        String key;
        String localizedBucketValue;
        for (String bucketSize : bucketsList) {
            bucket = bucketSize;
            key = ChartMetadataUtils.getMetricCategoryKeyStartText(HistogramMetrics.class.getSimpleName(), bucketCategory.name())
                    + "." + bucket;
            // The bucket text is passed as the second argument of the lookup, so the label can be
            // formed even when the key lookup does not resolve.
            localizedBucketValue = PerformanceReportsUtil.getLocalizedString(key, bucket);
            ChartMetadataUtils.addChartSeries(chartMetaData, HistogramMetrics.class.getSimpleName(), ioType.name() + "."
                    + bucketCategory.name(), metrics.toString() + "," + bucket, localizedBucketValue);
        }
    }

    /**
     * Get-or-create for one chart. If the "IOTYPE.CATEGORY" key is already in the map, the stored
     * chart is returned and no labels or title are recomputed. Otherwise labels, title and legend
     * header are derived, and the new chart is stored under that key. For example, IO_SIZE with
     * WRITE yields the key "WRITE.IO_SIZE".
     */
    private static ChartMetaDataV1 getHistogramChartMetaData(HashMap<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String accessCount, String systemName, String time, HistogramMetrics metric,
            IOType ioType) throws BaseException {

        String ioTypeAndMetric = ioType.name() + "." + metric.name();
        if (chartMetaDataWrappers.containsKey(ioTypeAndMetric)) {
            return chartMetaDataWrappers.get(ioTypeAndMetric);
        }

        String metricClass = HistogramMetrics.class.getSimpleName();
        // The y axis label is keyed by the access count, so charts with different access counts
        // show different y axis text.
        String yAxisCategory = accessCount;
        String keyStartText = ChartMetadataUtils.getMetricCategoryKeyStartText(metricClass, ioTypeAndMetric);
        String xAxisLabel = ChartMetadataUtils.getXAxisLabel(reportType, groupByColumns);
        String yAxisLabel = ChartMetadataUtils.getYAxisLabel(metricClass, yAxisCategory);
        String chartTitle = ChartMetadataUtils.getChartTitle(keyStartText, ioTypeAndMetric, reportType, systemName, time);
        String chartLegendHeader = getChartLegendHeader(metric);

        // The chart records the category name (IO_TIME or IO_SIZE) and the IO type name, not the
        // specific read/write/total metric; the specific metric appears only in the series ids.
        ChartMetaDataV1 chartMetadata = new HistogramChartMetaDataWrapperV1(metric.name(), ioType.name(), xAxisLabel,
                yAxisLabel, chartTitle, chartLegendHeader);

        // Storing the chart here is what lets later calls for the same key, and setChartConfig,
        // reach it.
        chartMetaDataWrappers.put(ioTypeAndMetric, chartMetadata);

        return chartMetadata;
    }

    /**
     * Legend header key is the report summary prefix followed by ".HistogramMetrics.<category>",
     * for example "<prefix>.HistogramMetrics.IO_TIME", with the category name passed as the second
     * lookup argument.
     */
    private static String getChartLegendHeader(HistogramMetrics metric) {
        StringBuilder localizedLegendKey = new StringBuilder();
        localizedLegendKey.append(ChartMetadataUtils.reportSummaryKeyStartText).append(".").append("HistogramMetrics")
                .append(".").append(metric.name());
        return PerformanceReportsUtil.getLocalizedString(localizedLegendKey.toString(), metric.name());
    }

    /**
     * Each get method fixes the category and IO type for getHistogramChartMetaData; this one fixes
     * IO_TIME with READ.
     */
    private static ChartMetaDataV1 getIOReadTimeChartMetaData(HashMap<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String accessCount, String systemName, String time) throws BaseException {
        ChartMetaDataV1 chartMetaData = getHistogramChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                systemName, time, HistogramMetrics.IO_TIME, IOType.READ);
        return chartMetaData;
    }

    /**
     * Each add method pairs a chart with the specific metric used in its series ids; read time
     * charts get IO_READ_TIME series.
     */
    private static void addReadIOTimeChartSeries(ChartMetaDataV1 chartMetaData, List<String> bucketsList) {
        addHistogramMetricsChartSeries(chartMetaData, bucketsList, HistogramMetrics.IO_READ_TIME, HistogramMetrics.IO_TIME,
                IOType.READ);
    }

    /**
     * Fixes IO_TIME with WRITE, so it shares the "WRITE.IO_TIME" chart with the IO_TIME case.
     */
    private static ChartMetaDataV1 getIOWriteTimeChartMetaData(HashMap<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String accessCount, String systemName, String time) throws BaseException {
        ChartMetaDataV1 chartMetaData = getHistogramChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                systemName, time, HistogramMetrics.IO_TIME, IOType.WRITE);
        return chartMetaData;
    }

    private static void addWriteIOTimeChartSeries(ChartMetaDataV1 chartMetaData, List<String> bucketsList) {
        addHistogramMetricsChartSeries(chartMetaData, bucketsList, HistogramMetrics.IO_WRITE_TIME, HistogramMetrics.IO_TIME,
                IOType.WRITE);
    }

    private static ChartMetaDataV1 getIOTotalTimeChartMetaData(HashMap<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String accessCount, String systemName, String time) throws BaseException {
        ChartMetaDataV1 chartMetaData = getHistogramChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                systemName, time, HistogramMetrics.IO_TIME, IOType.TOTAL);
        return chartMetaData;
    }

    /**
     * Total time series carry IO_TOTAL_TIME ids but are placed under the "TOTAL.IO_TIME" category.
     */
    private static void addTotalIOTimeChartSeries(ChartMetaDataV1 chartMetaData, List<String> bucketsList) {
        addHistogramMetricsChartSeries(chartMetaData, bucketsList, HistogramMetrics.IO_TOTAL_TIME, HistogramMetrics.IO_TIME,
                IOType.TOTAL);
    }

    /**
     * Size charts use the IO_SIZE category, so their labels come from the size keys and their
     * buckets from the size range.
     */
    private static ChartMetaDataV1 getIOReadSizeChartMetaData(HashMap<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String accessCount, String systemName, String time) throws BaseException {
        ChartMetaDataV1 chartMetaData = getHistogramChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                systemName, time, HistogramMetrics.IO_SIZE, IOType.READ);
        return chartMetaData;
    }

    private static void addReadIOSizeChartSeries(ChartMetaDataV1 chartMetaData, List<String> bucketsList) {
        addHistogramMetricsChartSeries(chartMetaData, bucketsList, HistogramMetrics.IO_READ_SIZE, HistogramMetrics.IO_SIZE,
                IOType.READ);
    }

    private static ChartMetaDataV1 getIOWriteSizeChartMetaData(HashMap<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String accessCount, String systemName, String time) throws BaseException {
        ChartMetaDataV1 chartMetaData = getHistogramChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                systemName, time, HistogramMetrics.IO_SIZE, IOType.WRITE);
        return chartMetaData;
    }

    private static void addWriteIOSizeChartSeries(ChartMetaDataV1 chartMetaData, List<String> bucketsList) {
        addHistogramMetricsChartSeries(chartMetaData, bucketsList, HistogramMetrics.IO_WRITE_SIZE, HistogramMetrics.IO_SIZE,
                IOType.WRITE);
    }

    /**
     * Fixes IO_SIZE with TOTAL, giving the key "TOTAL.IO_SIZE", the last entry in the category
     * order.
     */
    private static ChartMetaDataV1 getIOTotalSizeChartMetaData(HashMap<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String accessCount, String systemName, String time) throws BaseException {
        ChartMetaDataV1 chartMetaData = getHistogramChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, accessCount,
                systemName, time, HistogramMetrics.IO_SIZE, IOType.TOTAL);
        return chartMetaData;
    }

    /**
     * Total size series carry IO_TOTAL_SIZE ids under the "TOTAL.IO_SIZE" category.
     */
    private static void addTotalIOSizeChartSeries(ChartMetaDataV1 chartMetaData, List<String> bucketsList) {
        addHistogramMetricsChartSeries(chartMetaData, bucketsList, HistogramMetrics.IO_TOTAL_SIZE, HistogramMetrics.IO_SIZE,
                IOType.TOTAL);
    }
}
