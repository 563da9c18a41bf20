/*
 * Describes every node-cache report metric. For each one it sets how values are copied from a
 * TPDSysReporterStatCmp into a BaseCachePerformanceDataWrapperV1, and how chart series are
 * registered in a caller-supplied map of ChartMetaDataV1. Each constant carries a metric string,
 * which toString and getMetricName return and toEnum matches; some also carry a compare-by column
 * string. Member metrics fetch the chart stored under a group constant's name, such as
 * ACCESS_COUNTS or DACKS. Group constants call their members in a fixed order, with storage-array
 * checks choosing among the FC and SSD100 members. Methods a constant does not override throw
 * BaseException.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.wrappers.utils.CachePerformanceWrapperConstructionUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCmp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** enumeration for node-cache reports
 */
public enum NodeCacheMetrics implements ReportMetricInterface, CompareByInterface {
    /**
     * Read-hit rate. It adds one series to the chart shared under ACCESS_COUNTS, gets a chart of
     * its own in compare-by mode, and getCompareByEnumName returns "rd_hit_ps" for it. It has no
     * sample logic of its own, so its values reach a wrapper only through grouped calls such as
     * those made by ALL and DEFAULT.
     */
    READ_HIT_ACCESS_COUNT("readHits", "rd_hit_ps") {
        // Adds nothing to the wrapper, so a sample pass keyed by this constant leaves the wrapper
        // unchanged. Unlike HITS, it does not throw.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Not Required
        }

        // The label-keyed overload is equally empty. It still declares BaseException because the
        // abstract signature does.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                String sample) throws BaseException {
            // Not Required
        }

        // Builds a new list on each call. Callers may therefore add to or reorder the result
        // without affecting later calls. The only order-by offered is the matching
        // NodeCacheOrderBy constant.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // A fresh ArrayList rather than a shared constant list keeps callers from changing
            // what other requests see.
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.READ_HIT_ACCESS_COUNT);
            return supportedOrderBys;
        }

        // Returns the declared constant name, here "READ_HIT_ACCESS_COUNT", not a metric string.
        // NodeCacheOrderBy.valueOf can turn it back into the constant.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // The text matches the one entry returned by getSupportedOrderBys, so the default is
            // always one of the supported choices.
            return NodeCacheOrderBy.READ_HIT_ACCESS_COUNT.name();
        }

        // Adds this metric's single series to the chart stored under ACCESS_COUNTS.name(), not
        // under its own name. As a result, all six per-kind access metrics and the total draw into
        // one chart when ACCESS_COUNTS delegates to them.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // The reference to ACCESS_COUNTS, which is declared further down, is valid here.
            // Method bodies run only after every enum constant has been constructed.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ACCESS_COUNTS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // The series id is name(), "READ_HIT_ACCESS_COUNT", and the metric label is
            // toString(), "readHits". Renaming either one changes what the series is registered
            // under. The index is "0" because this path draws exactly one series for the metric.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    READ_HIT_ACCESS_COUNT.name(), READ_HIT_ACCESS_COUNT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // In compare-by mode the chart is keyed by this metric's own name, which gives one chart
        // per metric instead of the shared access-count chart.
        // updateCompareByChartMetaDataAndChartSeries then adds one series for each compared object
        // in viewData.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // name() gives the key of this metric's compare-by chart in the shared map.
            final String metricName = READ_HIT_ACCESS_COUNT.name();
            // toString() gives the metric string "readHits". It is passed on as the JSON property
            // of each added series.
            final String metricJsonProperty = READ_HIT_ACCESS_COUNT.toString();
            // Every compare-by call for this metric reuses the same map key, so repeated calls
            // work on the same chart entry.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // If viewData is null, the helper adds no series, and the chart fetched above is left
            // with whatever it already held.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);

        }
    },

    /**
     * Write-hit rate, with compare-by column "wr_hit_ps". Its chart, sample and order-by behaviour
     * mirrors READ_HIT_ACCESS_COUNT; only the labels differ.
     */
    WRITE_HIT_ACCESS_COUNT("writeHits", "wr_hit_ps") {
        // Adds nothing. Write-hit values are not copied by this constant alone.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Not Required
        }

        // The label overload is empty in the same way.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                String sample) throws BaseException {
            // Not Required
        }

        // Offers only the WRITE_HIT_ACCESS_COUNT ordering, in a newly built list.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.WRITE_HIT_ACCESS_COUNT);
            return supportedOrderBys;
        }

        // The default ordering is the same single order-by that getSupportedOrderBys lists.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.WRITE_HIT_ACCESS_COUNT.name();
        }

        // Joins the shared ACCESS_COUNTS chart as one series with index "0", labelled
        // "WRITE_HIT_ACCESS_COUNT" and "writeHits".
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Fetches the chart by the group name so it lands beside the read-hit series added by
            // the same ACCESS_COUNTS pass.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ACCESS_COUNTS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // The series id and metric label come from this constant, so the chart can tell this
            // series apart from its neighbours.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    WRITE_HIT_ACCESS_COUNT.name(), WRITE_HIT_ACCESS_COUNT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // Compare-by mode uses a chart keyed "WRITE_HIT_ACCESS_COUNT", separate from every other
        // metric's compare chart.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for this metric's compare-by chart.
            final String metricName = WRITE_HIT_ACCESS_COUNT.name();
            // The JSON property "writeHits" is handed to every series the helper adds.
            final String metricJsonProperty = WRITE_HIT_ACCESS_COUNT.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds one series per viewData entry, indexed from "0" upward. Nothing is added for a
            // null list.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }
    },

    /**
     * Read-miss rate, with compare-by column "rd_miss_ps". Charts go to ACCESS_COUNTS in normal
     * mode and to a chart of its own in compare-by mode.
     */
    READ_MISS_ACCESS_COUNT("readMiss", "rd_miss_ps") {
        // No sample logic: this overload returns without touching the wrapper.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Not Required
        }

        // No sample logic for the label-keyed overload either.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                String sample) throws BaseException {
            // Not Required
        }

        // Supports ordering only by READ_MISS_ACCESS_COUNT.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.READ_MISS_ACCESS_COUNT);
            return supportedOrderBys;
        }

        // Default ordering matches the single supported order-by.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.READ_MISS_ACCESS_COUNT.name();
        }

        // Adds the read-miss series to the shared access-count chart, labelled
        // "READ_MISS_ACCESS_COUNT" and "readMiss".
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Passing ACCESS_COUNTS.name() as the key is what groups this series with the other
            // access-count metrics.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ACCESS_COUNTS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Index "0" marks the single series this metric contributes in normal mode.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    READ_MISS_ACCESS_COUNT.name(), READ_MISS_ACCESS_COUNT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // Builds the per-metric compare chart keyed "READ_MISS_ACCESS_COUNT".
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Key of this metric's own compare-by chart.
            final String metricName = READ_MISS_ACCESS_COUNT.name();
            // Metric string "readMiss", carried into each compare series.
            final String metricJsonProperty = READ_MISS_ACCESS_COUNT.toString();
            // Uses the same grouping and time arguments as the normal path, but keyed by this
            // metric's own name.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Dispatches on reportType inside the helper. An ATTIME report gets indexed series;
            // any other report type gets legend-only series named by each viewData id.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }
    },

    /**
     * Write-miss rate, with compare-by column "wr_miss_ps". Its layout is the same as the other
     * per-kind access metrics.
     */
    WRITE_MISS_ACCESS_COUNT("writeMiss", "wr_miss_ps") {
        // Empty: no write-miss sample is added here.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Not Required
        }

        // Empty label overload.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                String sample) throws BaseException {
            // Not Required
        }

        // Single order-by, WRITE_MISS_ACCESS_COUNT, in a fresh list.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.WRITE_MISS_ACCESS_COUNT);
            return supportedOrderBys;
        }

        // Returns "WRITE_MISS_ACCESS_COUNT", matching the supported list.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.WRITE_MISS_ACCESS_COUNT.name();
        }

        // Contributes one series, "writeMiss", to the ACCESS_COUNTS chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key lookup. Without it, this series would sit in a chart apart from the other
            // access counts.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ACCESS_COUNTS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Series labels come from this constant; the index is fixed at "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    WRITE_MISS_ACCESS_COUNT.name(), WRITE_MISS_ACCESS_COUNT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // Compare-by chart of its own, keyed "WRITE_MISS_ACCESS_COUNT".
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = WRITE_MISS_ACCESS_COUNT.name();
            // JSON property "writeMiss" for each compare series.
            final String metricJsonProperty = WRITE_MISS_ACCESS_COUNT.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // One series is added per compared object. An empty viewData leaves the chart without
            // series.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }
    },

    /**
     * Total read rate, with compare-by column "rd_ps". ACCESS_COUNTS lists it, together with
     * WRITE_ACCESS_COUNT, as its category metrics.
     */
    READ_ACCESS_COUNT("readCounts", "rd_ps") {
        // Empty; read counts are not copied by this constant alone.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Not Required
        }

        // Empty label overload.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                String sample) throws BaseException {
            // Not Required
        }

        // Supports ordering only by READ_ACCESS_COUNT.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.READ_ACCESS_COUNT);
            return supportedOrderBys;
        }

        // Default ordering name "READ_ACCESS_COUNT".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.READ_ACCESS_COUNT.name();
        }

        // Adds the "readCounts" series to the shared access-count chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Uses the ACCESS_COUNTS key so this series shares the grouped chart.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ACCESS_COUNTS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Series id "READ_ACCESS_COUNT", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    READ_ACCESS_COUNT.name(), READ_ACCESS_COUNT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // Compare-by mode uses its own chart keyed "READ_ACCESS_COUNT".
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = READ_ACCESS_COUNT.name();
            // Metric string "readCounts" for each compare series.
            final String metricJsonProperty = READ_ACCESS_COUNT.toString();
            // Looks up this metric's own compare chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // The helper adds one series per viewData entry, in list order.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);

        }
    },

    /**
     * Total write rate, with compare-by column "wr_ps". It is the second of the two category
     * metrics returned by ACCESS_COUNTS.
     */
    WRITE_ACCESS_COUNT("writeCounts", "wr_ps") {
        // Empty sample overload.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Not Required
        }

        // Empty label overload.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                String sample) throws BaseException {
            // Not Required
        }

        // Single order-by, WRITE_ACCESS_COUNT.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.WRITE_ACCESS_COUNT);
            return supportedOrderBys;
        }

        // Default ordering name "WRITE_ACCESS_COUNT".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.WRITE_ACCESS_COUNT.name();
        }

        // Adds the "writeCounts" series to the access-count chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // The shared ACCESS_COUNTS key groups it with the other six access series.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ACCESS_COUNTS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Series labels come from this constant; the index is "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    WRITE_ACCESS_COUNT.name(), WRITE_ACCESS_COUNT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // Compare chart keyed "WRITE_ACCESS_COUNT".
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = WRITE_ACCESS_COUNT.name();
            // Metric string "writeCounts".
            final String metricJsonProperty = WRITE_ACCESS_COUNT.toString();
            // Looks up the per-metric compare chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds series per compared object. A null viewData adds none.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }
    },

    /**
     * Total access rate. It is built with the one-argument constructor, so its compareByMetric
     * stays null and getCompareByEnumName returns null. It is the only per-kind access metric here
     * that copies its own samples.
     */
    TOTAL_ACCESS_COUNT("totalCounts") {
        // Wraps stats.getAccessPsec(), cast to double, in a timestamp-keyed sample formatted with
        // the "#.##" pattern, and hands it to addTotalAccessCountSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Same call as in ACCESS_COUNTS, ALL and DEFAULT, so whichever of these drives a
            // sample pass, the total access value goes into the same wrapper slot.
            CachePerformanceWrapperConstructionUtils.addTotalAccessCountSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getAccessPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Same as the timestamp overload, except the sample is keyed by a String label instead of
        // a Long timestamp.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            // Only the first argument of DataSampleWrapperV1 differs between the two overloads;
            // value and format are identical.
            CachePerformanceWrapperConstructionUtils.addTotalAccessCountSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getAccessPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Supports ordering only by TOTAL_ACCESS_COUNT.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.TOTAL_ACCESS_COUNT);
            return supportedOrderBys;
        }

        // Returns "TOTAL_ACCESS_COUNT". ACCESS_COUNTS uses the same text as its own default.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.TOTAL_ACCESS_COUNT.name();
        }

        // Adds the "totalCounts" series as the last of the seven series that ACCESS_COUNTS places
        // in the shared chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Fetches the grouped chart by the ACCESS_COUNTS key.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ACCESS_COUNTS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Series id "TOTAL_ACCESS_COUNT", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    TOTAL_ACCESS_COUNT.name(), TOTAL_ACCESS_COUNT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // The compare-by chart is keyed by this metric's name even though getCompareByEnumName
        // returns null for it.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = TOTAL_ACCESS_COUNT.name();
            // Metric string "totalCounts".
            final String metricJsonProperty = TOTAL_ACCESS_COUNT.toString();
            // Looks up this metric's compare chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds series per compared object through the shared helper.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }
    },

    /**
     * Group for the seven access-count metrics, with compare-by column "accesses_ps". Its chart
     * name is the key every member uses, and its chart and compare calls delegate to the members
     * in a fixed order.
     */
    ACCESS_COUNTS("accessCounts", "accesses_ps") {
        // Copies only the total access rate. The per-kind counts are added by
        // addAccessCountSample, which in this enum only ALL and DEFAULT call.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Adding samples for total access count
            CachePerformanceWrapperConstructionUtils.addTotalAccessCountSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getAccessPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // The label-keyed variant adds the same single total-access sample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            // Uses the same getter and "#.##" pattern as the timestamp overload, so both overloads
            // yield matching values.
            CachePerformanceWrapperConstructionUtils.addTotalAccessCountSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getAccessPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Lists all seven access-count orderings in declaration order, the same order in which the
        // chart methods below add series.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // New list per call, so the caller owns it.
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.READ_HIT_ACCESS_COUNT);
            supportedOrderBys.add(NodeCacheOrderBy.WRITE_HIT_ACCESS_COUNT);
            supportedOrderBys.add(NodeCacheOrderBy.READ_MISS_ACCESS_COUNT);
            supportedOrderBys.add(NodeCacheOrderBy.WRITE_MISS_ACCESS_COUNT);
            supportedOrderBys.add(NodeCacheOrderBy.READ_ACCESS_COUNT);
            supportedOrderBys.add(NodeCacheOrderBy.WRITE_ACCESS_COUNT);
            supportedOrderBys.add(NodeCacheOrderBy.TOTAL_ACCESS_COUNT);
            return supportedOrderBys;
        }

        // Runs the compare-by routine of each member in turn, so one call fills seven separate
        // compare charts in the shared map. If any member throws, the later members are not
        // processed.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // First member: read hits. Its chart is keyed by its own name, not by ACCESS_COUNTS.
            READ_HIT_ACCESS_COUNT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            // Write hits, second in the compare sequence.
            WRITE_HIT_ACCESS_COUNT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            // Read misses.
            READ_MISS_ACCESS_COUNT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            // Write misses.
            WRITE_MISS_ACCESS_COUNT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            // Total reads.
            READ_ACCESS_COUNT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            // Total writes.
            WRITE_ACCESS_COUNT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            // Total accesses, last. Each member passes the same viewData, so every compare chart
            // gets the same number of series.
            TOTAL_ACCESS_COUNT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);

        }

        // Fills the one shared ACCESS_COUNTS chart, because every member looks it up under the
        // group key. The call order below is the order in which the seven series are added, each
        // with index "0".
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Read-hit series first.
            READ_HIT_ACCESS_COUNT.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Write-hit series.
            WRITE_HIT_ACCESS_COUNT.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Read-miss series.
            READ_MISS_ACCESS_COUNT.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Write-miss series.
            WRITE_MISS_ACCESS_COUNT.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Total-read series.
            READ_ACCESS_COUNT.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Total-write series.
            WRITE_ACCESS_COUNT.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Total-access series last. The chart then holds seven series labelled by member
            // names.
            TOTAL_ACCESS_COUNT.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
        }

        // Returns only READ_ACCESS_COUNT and WRITE_ACCESS_COUNT, not all seven members.
        // Arrays.asList gives a fixed-size list, so a caller calling add or remove on it gets
        // UnsupportedOperationException.
        @Override
        public List<NodeCacheMetrics> getCategoryBasedMetrics() throws BaseException {
            // The list order puts reads before writes.
            return Arrays.asList(READ_ACCESS_COUNT, WRITE_ACCESS_COUNT);
        }

        // Defaults to ordering by total accesses, one of the seven orderings listed above.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Returns the text "TOTAL_ACCESS_COUNT".
            return NodeCacheOrderBy.TOTAL_ACCESS_COUNT.name();
        }
    },

    /**
     * Grouping handle for the two hit-rate metrics. Only getCategoryBasedMetrics works; sample,
     * chart, compare and order-by calls all throw. getDefaultOrderBy is not overridden, so the
     * base version throws too.
     */
    HITS("hits") {
        // Throws instead of adding a sample, so a sample pass must not be keyed by HITS.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) throws BaseException {
            // The exception text carries no metric name, so callers cannot tell from the message
            // which constant failed.
            throw new BaseException("Unsupported Operation");
        }

        // The label-keyed overload throws in the same way.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // No order-by list; callers needing orderings must use a member constant.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        // No chart support.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        // Names the two member metrics: read hits, then write hits.
        @Override
        public List<NodeCacheMetrics> getCategoryBasedMetrics() throws BaseException {
            // Fixed-size list from Arrays.asList.
            return Arrays.asList(READ_HIT_ACCESS_COUNT, WRITE_HIT_ACCESS_COUNT);
        }
    },

    /**
     * Read-hit percentage, with compare-by column "rd_hit_perc". It draws into the HIT_PERCENTAGE
     * chart and has no sample logic of its own; ALL and DEFAULT add its values with the "#"
     * pattern.
     */
    READ_HIT_PERCENTAGE("readHitPercentage", "rd_hit_perc") {
        // Empty sample overload.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Not Required
        }

        // Empty label overload.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                String sample) throws BaseException {
            // Not Required
        }

        // Compare-by mode uses a chart keyed "READ_HIT_PERCENTAGE", separate from the grouped
        // percentage chart.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = READ_HIT_PERCENTAGE.name();
            // Metric string "readHitPercentage".
            final String metricJsonProperty = READ_HIT_PERCENTAGE.toString();
            // Looks up the per-metric chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds one series per compared object.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }

        // Adds one series to the chart stored under HIT_PERCENTAGE.name(). The write-hit
        // percentage lands in the same chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key HIT_PERCENTAGE, a forward reference that is valid inside a method body.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    HIT_PERCENTAGE.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Series id "READ_HIT_PERCENTAGE", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    READ_HIT_PERCENTAGE.name(), READ_HIT_PERCENTAGE.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // Single order-by, READ_HIT_PERCENTAGE.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.READ_HIT_PERCENTAGE);
            return supportedOrderBys;
        }

        // Returns "READ_HIT_PERCENTAGE". HIT_PERCENTAGE uses the same text as its default.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.READ_HIT_PERCENTAGE.name();
        }
    },

    /**
     * Write-hit percentage, with compare-by column "wr_hit_perc". Its overrides appear in a
     * different order from READ_HIT_PERCENTAGE; the order of method declarations has no effect on
     * behaviour.
     */
    WRITE_HIT_PERCENTAGE("writeHitPercentage", "wr_hit_perc") {
        // Empty sample overload.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Not Required
        }

        // Compare chart keyed "WRITE_HIT_PERCENTAGE".
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = WRITE_HIT_PERCENTAGE.name();
            // Metric string "writeHitPercentage".
            final String metricJsonProperty = WRITE_HIT_PERCENTAGE.toString();
            // Looks up the per-metric chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds series per compared object through the shared helper.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }

        // Empty label overload.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                String sample) throws BaseException {
            // Not Required
        }

        // Adds its series to the grouped HIT_PERCENTAGE chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Same group key as READ_HIT_PERCENTAGE, so both series share one chart.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    HIT_PERCENTAGE.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Series id "WRITE_HIT_PERCENTAGE", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    WRITE_HIT_PERCENTAGE.name(), WRITE_HIT_PERCENTAGE.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // Single order-by, WRITE_HIT_PERCENTAGE.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.WRITE_HIT_PERCENTAGE);
            return supportedOrderBys;
        }

        // Default ordering name "WRITE_HIT_PERCENTAGE".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.WRITE_HIT_PERCENTAGE.name();
        }
    },

    /**
     * Group for the two hit percentages, built with the one-argument constructor, so its
     * compare-by column is null. Chart and compare calls go to both members; the sample overloads
     * do nothing.
     */
    HIT_PERCENTAGE("hitPercentage") {
        // Empty: no percentage samples are added here, unlike in ALL and DEFAULT.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Not Required
        }

        // Empty label overload.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                String sample) throws BaseException {
            // Not Required
        }

        // Runs both members' compare-by routines, giving two separate compare charts.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Read-hit percentage first.
            READ_HIT_PERCENTAGE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            // Write-hit percentage second.
            WRITE_HIT_PERCENTAGE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
        }

        // Fills the single HIT_PERCENTAGE chart with two series, read first, then write.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Read series.
            READ_HIT_PERCENTAGE.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Write series.
            WRITE_HIT_PERCENTAGE.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
        }

        // Lists both percentage orderings, read then write.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.READ_HIT_PERCENTAGE);
            supportedOrderBys.add(NodeCacheOrderBy.WRITE_HIT_PERCENTAGE);
            return supportedOrderBys;
        }

        // Defaults to the read-hit percentage, the first listed ordering.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.READ_HIT_PERCENTAGE.name();
        }

        // Returns the two members in the same read-then-write order as the chart methods, as a
        // fixed-size list.
        @Override
        public List<NodeCacheMetrics> getCategoryBasedMetrics() throws BaseException {
            return Arrays.asList(READ_HIT_PERCENTAGE, WRITE_HIT_PERCENTAGE);
        }
    },

    /**
     * Locked blocks per second, with compare-by column "lockblk_ps". It keys its chart by its own
     * name, is its own single category metric, and rejects compare-by.
     */
    LOCKED_BLOCKS("cacheLockedBlocks", "lockblk_ps") {
        // Wraps stats.getLockBlockPsec(), cast to double, with the "#.##" pattern. ALL and DEFAULT
        // make the same addLockedBlockSample call.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addLockedBlockSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getLockBlockPsec(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant with the same value and format.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addLockedBlockSample(cacheWrapper,
                    new DataSampleWrapperV1(sample, (double) stats.getLockBlockPsec(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Compare-by throws even though a compare-by column is defined, so getCompareByEnumName
        // returns "lockblk_ps" while the compare chart call fails.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Uses LOCKED_BLOCKS.name() both as the chart key and as the series id, giving a
        // one-series chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // The chart key is this constant itself because there is no wider group for locked
            // blocks.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    LOCKED_BLOCKS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Index "0" for the only series.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    LOCKED_BLOCKS.name(), LOCKED_BLOCKS.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Single order-by, LOCKED_BLOCKS.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.LOCKED_BLOCKS);
            return supportedOrderBys;
        }

        // Default ordering name "LOCKED_BLOCKS".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.LOCKED_BLOCKS.name();
        }

        // A one-element fixed-size list holding this constant.
        @Override
        public List<NodeCacheMetrics> getCategoryBasedMetrics() throws BaseException {
            return Arrays.asList(LOCKED_BLOCKS);
        }
    },

    /**
     * Free cache pages, with compare-by column "pg_free"; it belongs to the PAGE_STATES chart. It
     * does not override getSupportedOrderBys or getDefaultOrderBy, so both calls throw for it.
     */
    FREE_PAGES("freePages", "pg_free") {
        // Wraps stats.getPageFree(), cast to double, with the "#.##" pattern, and passes it to
        // addFreePageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFreePageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getPageFree(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Same value, keyed by the String label.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFreePageSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getPageFree(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by chart for page states.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds the "freePages" series to the chart stored under PAGE_STATES.name().
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key shared by all seven page-state members.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PAGE_STATES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, isSummaryData, perfDataType);
            // Series id "FREE_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    FREE_PAGES.name(), FREE_PAGES.toString(), perfDataType, queryParameters, Integer.toString(0));
        }
    },

    /**
     * Clean pages, with compare-by column "pg_clean", in the PAGE_STATES chart. Order-by calls
     * throw for it.
     */
    CLEAN_PAGES("cleanPages", "pg_clean") {
        // Copies stats.getPageClean() through addCleanPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addCleanPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getPageClean(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant with the same getter and format.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addCleanPageSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getPageClean(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds the "cleanPages" series to the page-state chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key PAGE_STATES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PAGE_STATES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, isSummaryData, perfDataType);
            // Series id "CLEAN_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    CLEAN_PAGES.name(), CLEAN_PAGES.toString(), perfDataType, queryParameters, Integer.toString(0));
        }
    },

    /**
     * Pages counted by getPageWrite1, with compare-by column "pg_write1", in the PAGE_STATES
     * chart.
     */
    WRITE1_PAGES("write1Pages", "pg_write1") {
        // Copies stats.getPageWrite1() through addWrite1PageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addWrite1PageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getPageWrite1(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addWrite1PageSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getPageWrite1(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds the "write1Pages" series to the page-state chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key PAGE_STATES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PAGE_STATES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, isSummaryData, perfDataType);
            // Series id "WRITE1_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    WRITE1_PAGES.name(), WRITE1_PAGES.toString(), perfDataType, queryParameters, Integer.toString(0));
        }
    },

    /**
     * Pages counted by getPageWriten, with compare-by column "pg_writen", in the PAGE_STATES
     * chart.
     */
    WRITEN_PAGES("writeNPages", "pg_writen") {
        // Copies stats.getPageWriten() through addWriteNPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {

            CachePerformanceWrapperConstructionUtils.addWriteNPageSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getPageWriten(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addWriteNPageSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getPageWriten(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds the "writeNPages" series to the page-state chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Group key PAGE_STATES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PAGE_STATES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, isSummaryData, perfDataType);
            // Series id "WRITEN_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    WRITEN_PAGES.name(), WRITEN_PAGES.toString(), perfDataType, queryParameters, Integer.toString(0));
        }
    },

    /**
     * Write-scheduled pages, with compare-by column "pg_wrtsched", in the PAGE_STATES chart.
     */
    WRITE_SCHEDULED_PAGES("writeScheduledPages", "pg_wrtsched") {
        // Copies stats.getPageWriteSched() through addWriteScheduledPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addWriteScheduledPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getPageWriteSched(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addWriteScheduledPageSample(cacheWrapper,
                    new DataSampleWrapperV1(sample, (double) stats.getPageWriteSched(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds the "writeScheduledPages" series to the page-state chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key PAGE_STATES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PAGE_STATES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, isSummaryData, perfDataType);
            // Series id "WRITE_SCHEDULED_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    WRITE_SCHEDULED_PAGES.name(), WRITE_SCHEDULED_PAGES.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }
    },

    /**
     * Writing pages, with compare-by column "pg_writing", in the PAGE_STATES chart.
     */
    WRITING_PAGES("writingPages", "pg_writing") {
        // Copies stats.getPageWriting() through addWritingPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addWritingPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getPageWriting(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addWritingPageSample(cacheWrapper,
                    new DataSampleWrapperV1(sample, (double) stats.getPageWriting(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds the "writingPages" series to the page-state chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key PAGE_STATES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PAGE_STATES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, isSummaryData, perfDataType);
            // Series id "WRITING_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    WRITING_PAGES.name(), WRITING_PAGES.toString(), perfDataType, queryParameters, Integer.toString(0));
        }
    },

    /**
     * Recovering pages, with compare-by column "pg_recov", the last member of the PAGE_STATES
     * chart.
     */
    RECOVERING_PAGES("recoveringPages", "pg_recov") {
        // Copies stats.getPageRecov() through addRecoveringPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {

            CachePerformanceWrapperConstructionUtils.addRecoveringPageSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getPageRecov(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addRecoveringPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getPageRecov(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds the "recoveringPages" series to the page-state chart.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key PAGE_STATES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PAGE_STATES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, isSummaryData, perfDataType);
            // Series id "RECOVERING_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    RECOVERING_PAGES.name(), RECOVERING_PAGES.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }
    },
    /**
     * Group for the seven page-state members. Samples are added by one grouped helper rather than
     * through the members. The chart is filled by delegating to each member, and compare-by is
     * rejected.
     */
    PAGE_STATES("pageStates") {
        // Hands the whole stats object to addPageStateSamples, which receives the stats and the
        // format rather than a single value. ALL makes the same call.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addPageStateSamples(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));
        }

        // Label-keyed grouped variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addPageStateSamples(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));
        }

        // No compare-by support for page states as a group.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Lists all seven page-state orderings in the same order as the chart delegation below.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.FREE_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.CLEAN_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.WRITE1_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.WRITEN_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.WRITE_SCHEDULED_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.WRITING_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.RECOVERING_PAGES);
            return supportedOrderBys;
        }

        // Defaults to ordering by free pages, the first listed entry.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.FREE_PAGES.name();
        }

        // Each member adds its series to the single PAGE_STATES chart, so the chart ends with
        // seven series in the call order below.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Free pages first.
            FREE_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Clean pages.
            CLEAN_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Write1 pages.
            WRITE1_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // WriteN pages.
            WRITEN_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Write-scheduled pages.
            WRITE_SCHEDULED_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Writing pages.
            WRITING_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Recovering pages last.
            RECOVERING_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
        }

        // Returns the seven members in chart order, as a fixed-size list.
        @Override
        public List<NodeCacheMetrics> getCategoryBasedMetrics() throws BaseException {
            // The order of this list matches both getSupportedOrderBys and the chart calls.
            return Arrays.asList(FREE_PAGES, CLEAN_PAGES, WRITE1_PAGES, WRITEN_PAGES, WRITE_SCHEDULED_PAGES,
                    WRITING_PAGES, RECOVERING_PAGES);
        }
    },

    /**
     * NL delayed acknowledgements, with compare-by column "delack_nl_7_ps". DACKS always includes
     * it, whatever the storage array reports.
     */
    NL_DACKS("nlDacks", "delack_nl_7_ps") {
        // Copies stats.getDelayAckNL() through addNLDackSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addNLDackSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDelayAckNL(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addNLDackSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getDelayAckNL(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Compare chart keyed "NL_DACKS". DACKS always calls this, before any array-dependent
        // member.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = NL_DACKS.name();
            // Metric string "nlDacks".
            final String metricJsonProperty = NL_DACKS.toString();
            // Looks up the per-metric chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds series per compared object.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }

        // Adds the series to the chart stored under DACKS.name() with no array check, unlike the
        // FC and SSD100 members.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key DACKS, shared by all dack members.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, DACKS.name(),
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Series id "NL_DACKS", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    NL_DACKS.name(), NL_DACKS.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Single order-by, NL_DACKS.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.NL_DACKS);
            return supportedOrderBys;
        }

        // Default ordering name "NL_DACKS".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.NL_DACKS.name();
        }
    },

    /**
     * Consolidated FC dacks. It is built with the one-argument constructor, so
     * getCompareByEnumName returns null for it. It reads getDelayAckFC10, the same getter
     * FC10_DACKS uses, and charts only when the array reports consolidated FC metrics.
     */
    FC_DACKS("fcDacks") {
        // Value comes from stats.getDelayAckFC10(), passed to addFCDackSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFCDackSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDelayAckFC10(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant with the same getter.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFCDackSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getDelayAckFC10(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Single order-by, FC_DACKS. DACKS also lists this one rather than the FC10 and FC15
        // orderings.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.FC_DACKS);
            return supportedOrderBys;
        }

        // Default ordering name "FC_DACKS".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.FC_DACKS.name();
        }

        // The compare chart is keyed "FC_DACKS" with no array check here; DACKS makes the choice
        // before calling.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = FC_DACKS.name();
            // Metric string "fcDacks".
            final String metricJsonProperty = FC_DACKS.toString();
            // Looks up the per-metric chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds series per compared object.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }

        // Adds a series only for arrays where PerformanceReportsUtil reports consolidated FC
        // metrics; otherwise the shared map is left untouched.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // This condition is the complement of the one in FC10_DACKS and FC15_DACKS, so for a
            // given array either this series or those two are added.
            if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Fetches the chart inside the branch, so an array without consolidation never
                // looks up the DACKS chart through this method.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        DACKS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                        time, isSummaryData, perfDataType);
                // Series id "FC_DACKS", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        FC_DACKS.name(), FC_DACKS.toString(), perfDataType, queryParameters, Integer.toString(0));
            }
        }
    },

    /**
     * FC10 dacks, with compare-by column "delack_fc_10_ps". It charts only when FC metrics are not
     * consolidated.
     */
    FC10_DACKS("fc10Dacks", "delack_fc_10_ps") {
        // Copies stats.getDelayAckFC10() through addFC10DackSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFC10DackSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDelayAckFC10(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFC10DackSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getDelayAckFC10(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Single order-by, FC10_DACKS.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.FC10_DACKS);
            return supportedOrderBys;
        }

        // Default ordering name "FC10_DACKS".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.FC10_DACKS.name();
        }

        // Compare chart keyed "FC10_DACKS". DACKS calls it only for arrays without FC
        // consolidation.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = FC10_DACKS.name();
            // Metric string "fc10Dacks".
            final String metricJsonProperty = FC10_DACKS.toString();
            // Looks up the per-metric chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds series per compared object.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);

        }

        // Adds a series only when FC metrics are not consolidated for the given array.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Negated consolidation check; the opposite branch of FC_DACKS.
            if (!PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Looks up the DACKS chart only inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        DACKS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                        time, isSummaryData, perfDataType);
                // Series id "FC10_DACKS", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        FC10_DACKS.name(), FC10_DACKS.toString(), perfDataType, queryParameters, Integer.toString(0));
            }
        }
    },
    /**
     * FC15 dacks, with compare-by column "delack_fc_15_ps". It follows the same consolidation rule
     * as FC10_DACKS.
     */
    FC15_DACKS("fc15Dacks", "delack_fc_15_ps") {
        // Copies stats.getDelayAckFC15() through addFC15DackSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFC15DackSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDelayAckFC15(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFC15DackSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getDelayAckFC15(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Single order-by, FC15_DACKS.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.FC15_DACKS);
            return supportedOrderBys;
        }

        // Default ordering name "FC15_DACKS".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.FC15_DACKS.name();
        }

        // Compare chart keyed "FC15_DACKS", reached from DACKS only in the non-consolidated
        // branch.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {

            // Map key for the compare chart.
            final String metricName = FC15_DACKS.name();
            // Metric string "fc15Dacks".
            final String metricJsonProperty = FC15_DACKS.toString();
            // Looks up the per-metric chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds series per compared object.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);

        }

        // Adds a series only when FC metrics are not consolidated.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Same negated check as FC10_DACKS, so the two FC sub-series always appear or
            // disappear together.
            if (!PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Looks up the DACKS chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        DACKS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                        time, isSummaryData, perfDataType);
                // Series id "FC15_DACKS", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        FC15_DACKS.name(), FC15_DACKS.toString(), perfDataType, queryParameters, Integer.toString(0));
            }
        }
    },
    /**
     * SSD100 dacks, with compare-by column "delack_ssd_100_ps". It charts only on arrays for which
     * PerformanceReportsUtil.ssd100Supported is true.
     */
    SSD100_DACKS("ssd100Dacks", "delack_ssd_100_ps") {
        // Copies stats.getDelayAckSSD100() through addSSD100DackSample, with no support check on
        // the sample path.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addSSD100DackSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getDelayAckSSD100(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addSSD100DackSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getDelayAckSSD100(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Single order-by, SSD100_DACKS.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.SSD100_DACKS);
            return supportedOrderBys;
        }

        // Default ordering name "SSD100_DACKS".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.SSD100_DACKS.name();
        }

        // Compare chart keyed "SSD100_DACKS". DACKS calls it only when SSD100 is supported.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = SSD100_DACKS.name();
            // Metric string "ssd100Dacks".
            final String metricJsonProperty = SSD100_DACKS.toString();
            // Looks up the per-metric chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds series per compared object.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);
        }

        // Adds a series only when the array supports SSD100; otherwise the map is not touched.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Support check on the passed array. The compare-by path gets the same answer through
            // DACKS, which resolves the array from the WWN.
            if (PerformanceReportsUtil.ssd100Supported(tpdStorageArray)) {
                // Looks up the DACKS chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        DACKS.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                        time, isSummaryData, perfDataType);
                // Series id "SSD100_DACKS", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        SSD100_DACKS.name(), SSD100_DACKS.toString(), perfDataType, queryParameters, Integer.toString(0));
            }
        }
    },
    /**
     * SSD150 dacks, with compare-by column "delack_ssd_150_ps". Like NL_DACKS, it is charted for
     * every array without a support check.
     */
    SSD150_DACKS("ssd150Dacks", "delack_ssd_150_ps") {
        // Copies stats.getDelayAckSSD150() through addSSD150DackSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {

            CachePerformanceWrapperConstructionUtils.addSSD150DackSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getDelayAckSSD150(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addSSD150DackSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getDelayAckSSD150(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Single order-by, SSD150_DACKS.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.SSD150_DACKS);
            return supportedOrderBys;
        }

        // Default ordering name "SSD150_DACKS".
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.SSD150_DACKS.name();
        }

        // Compare chart keyed "SSD150_DACKS"; DACKS always calls it last.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Map key for the compare chart.
            final String metricName = SSD150_DACKS.name();
            // Metric string "ssd150Dacks".
            final String metricJsonProperty = SSD150_DACKS.toString();
            // Looks up the per-metric chart in the shared map.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Adds series per compared object.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType,
                    viewData, perfDataType, queryParameters);

        }

        // Adds its series to the DACKS chart unconditionally.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key DACKS.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, DACKS.name(),
                    NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData,
                    perfDataType);
            // Series id "SSD150_DACKS", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    SSD150_DACKS.name(), SSD150_DACKS.toString(), perfDataType, queryParameters, Integer.toString(0));
        }
    },

    /**
     * Group for delayed-acknowledgement metrics, built with the one-argument constructor. Samples
     * come from one grouped helper, while chart and compare calls pick members by storage-array
     * capability in a fixed order.
     */
    DACKS("dacks") {
        // Passes the whole stats object to addDackSamples with the "#.##" pattern. ALL makes the
        // same call.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addDackSamples(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));
        }

        // Label-keyed grouped variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addDackSamples(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));
        }

        // The compare-by signature carries only a WWN, so the array is resolved here before the
        // capability checks. It then runs NL, then FC (consolidated) or FC10 and FC15, then SSD100
        // if supported, and SSD150 last, each in its own compare chart.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Resolves the array once and reuses it for both checks below, so both decisions use
            // the same array object.
            TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
            // NL first, with no capability check.
            NL_DACKS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            // Consolidated arrays get the single FC chart; others get separate FC10 and FC15
            // charts.
            if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Consolidated branch: one FC compare chart.
                FC_DACKS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            } else {
                // Non-consolidated branch: FC10 first.
                FC10_DACKS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
                // Then FC15.
                FC15_DACKS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            }
            // SSD100 compare chart only on supporting arrays.
            if (PerformanceReportsUtil.ssd100Supported(tpdStorageArray)) {
                // Adds the SSD100 compare series.
                SSD100_DACKS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);
            }
            // SSD150 is always last.
            SSD150_DACKS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, isSummaryData, systemWWN, perfDataType, queryParameters);

        }

        // Lists four orderings: NL, consolidated FC, SSD100 and SSD150. FC10 and FC15 orderings
        // are not offered here, and the list is built without any capability check.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.NL_DACKS);
            supportedOrderBys.add(NodeCacheOrderBy.FC_DACKS);
            supportedOrderBys.add(NodeCacheOrderBy.SSD100_DACKS);
            supportedOrderBys.add(NodeCacheOrderBy.SSD150_DACKS);
            return supportedOrderBys;
        }

        // Returns the GROUPING order-by name. That entry is not in the list above, so a caller
        // checking the default against the supported list will not find it there.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Returns the text "GROUPING".
            return NodeCacheOrderBy.GROUPING.name();
        }

        // Calls each member's chart method. The FC and SSD100 members also check the array
        // themselves, so both this routing and the members' own checks must agree on the same
        // array.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // NL series first.
            NL_DACKS.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Consolidated arrays get one FC series.
            if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // FC_DACKS repeats the same consolidation check and adds its series.
                FC_DACKS.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                        time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            } else {
                // Otherwise FC10 first.
                FC10_DACKS.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
                // Then FC15.
                FC15_DACKS.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            }
            // SSD100 series only on supporting arrays.
            if (PerformanceReportsUtil.ssd100Supported(tpdStorageArray)) {
                // The member repeats the ssd100Supported check before adding.
                SSD100_DACKS.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            }
            // SSD150 series last, always added.
            SSD150_DACKS.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
        }

        // Lists all six members, including both the consolidated FC entry and the FC10 and FC15
        // entries, with no array check. Callers needing only what an array supports must filter it
        // themselves.
        @Override
        public List<NodeCacheMetrics> getCategoryBasedMetrics() throws BaseException {
            // A mutable ArrayList, unlike the Arrays.asList results of other groups, so callers
            // may add to it.
            List<NodeCacheMetrics> metrics = new ArrayList<NodeCacheMetrics>();
            metrics.add(NL_DACKS);
            metrics.add(FC_DACKS);
            metrics.add(FC10_DACKS);
            metrics.add(FC15_DACKS);
            metrics.add(SSD100_DACKS);
            metrics.add(SSD150_DACKS);
            return metrics;
        }
    },

    /**
     * NL dirty pages, with compare-by column "cm_dirty_nl_7". It always charts in the DIRTY_PAGES
     * chart, rejects compare-by, and inherits the throwing order-by methods.
     */
    NL_DIRTY_PAGES("nlDirtyPages", "cm_dirty_nl_7") {
        // Copies stats.getDirtyPagesNL() through addNLDirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addNLDirtyPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDirtyPagesNL(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addNLDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getDirtyPagesNL(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support for dirty pages.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds the "nlDirtyPages" series to the chart stored under DIRTY_PAGES.name(), with no
        // array check.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key DIRTY_PAGES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, isSummaryData, perfDataType);
            // Series id "NL_DIRTY_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    NL_DIRTY_PAGES.name(), NL_DIRTY_PAGES.toString(), perfDataType, queryParameters, Integer.toString(0));

        }
    },

    /**
     * Consolidated FC dirty pages, with a null compare-by column. It reads getDirtyPagesFC10, the
     * same getter FC10_DIRTY_PAGES uses, and charts only for consolidated arrays.
     */
    FC_DIRTY_PAGES("fcDirtyPages") {
        // Value from stats.getDirtyPagesFC10(), passed to addFCDirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFCDirtyPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDirtyPagesFC10(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFCDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getDirtyPagesFC10(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds a series only for arrays with consolidated FC metrics, the opposite case from FC10
        // and FC15.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Add Chart Series Which Are Supported For a Given SA
            if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Looks up the DIRTY_PAGES chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                        systemName, time, isSummaryData, perfDataType);
                // Series id "FC_DIRTY_PAGES", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        FC_DIRTY_PAGES.name(), FC_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }
    },

    /**
     * FC10 dirty pages, with compare-by column "cm_dirty_fc_10". It charts only when FC metrics
     * are not consolidated.
     */
    FC10_DIRTY_PAGES("fc10DirtyPages", "cm_dirty_fc_10") {
        // Copies stats.getDirtyPagesFC10() through addFC10DirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFC10DirtyPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDirtyPagesFC10(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFC10DirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getDirtyPagesFC10(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Negated consolidation check, matching FC15_DIRTY_PAGES so the pair appears together.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Add Chart Series Which Are Supported For a Given SA
            if (!PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Looks up the DIRTY_PAGES chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                        systemName, time, isSummaryData, perfDataType);
                // Series id "FC10_DIRTY_PAGES", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        FC10_DIRTY_PAGES.name(), FC10_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }
    },
    /**
     * FC15 dirty pages, with compare-by column "cm_dirty_fc_15". It follows the same rule as
     * FC10_DIRTY_PAGES.
     */
    FC15_DIRTY_PAGES("fc15DirtyPages", "cm_dirty_fc_15") {
        // Copies stats.getDirtyPagesFC15() through addFC15DirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFC15DirtyPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDirtyPagesFC15(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFC15DirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getDirtyPagesFC15(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds a series only when FC metrics are not consolidated.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Add Chart Series Which Are Supported For a Given SA
            if (!PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Looks up the DIRTY_PAGES chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                        systemName, time, isSummaryData, perfDataType);
                // Series id "FC15_DIRTY_PAGES", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        FC15_DIRTY_PAGES.name(), FC15_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }
    },
    /**
     * SSD100 dirty pages, with compare-by column "cm_dirty_ssd_100". It charts only when
     * ssd100Supported is true.
     */
    SSD100_DIRTY_PAGES("ssd100DirtyPages", "cm_dirty_ssd_100") {
        // Copies stats.getDirtyPagesSSD100() through addSSD100DirtyPageSample, with no support
        // check on the sample path.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addSSD100DirtyPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDirtyPagesSSD100(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addSSD100DirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getDirtyPagesSSD100(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds a series only on arrays that support SSD100.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Add Chart Series Which Are Supported For a Given SA
            if (PerformanceReportsUtil.ssd100Supported(tpdStorageArray)) {
                // Looks up the DIRTY_PAGES chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                        systemName, time, isSummaryData, perfDataType);
                // Series id "SSD100_DIRTY_PAGES", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        SSD100_DIRTY_PAGES.name(), SSD100_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }
    },
    /**
     * SSD150 dirty pages, with compare-by column "cm_dirty_ssd_150". It charts for every array.
     */
    SSD150_DIRTY_PAGES("ssd150DirtyPages", "cm_dirty_ssd_150") {
        // Copies stats.getDirtyPagesSSD150() through addSSD150DirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addSSD150DirtyPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getDirtyPagesSSD150(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addSSD150DirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getDirtyPagesSSD150(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds its series to the DIRTY_PAGES chart unconditionally.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Group key DIRTY_PAGES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, isSummaryData, perfDataType);
            // Series id "SSD150_DIRTY_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    SSD150_DIRTY_PAGES.name(), SSD150_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }
    },

    /**
     * Group for dirty-page metrics, built with the one-argument constructor. Samples come from one
     * grouped helper, charting delegates by array capability as DACKS does, and compare-by is
     * rejected.
     */
    DIRTY_PAGES("dirtyPages") {
        // Passes the whole stats object to addDirtyPageSamples. ALL makes the same call.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addDirtyPageSamples(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));
        }

        // Label-keyed grouped variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addDirtyPageSamples(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));
        }

        // No compare-by support for the dirty-page group, unlike DACKS.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Lists four orderings: NL, consolidated FC, SSD100 and SSD150. No FC10 or FC15 ordering
        // is offered.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.NL_DIRTY_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.FC_DIRTY_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.SSD100_DIRTY_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.SSD150_DIRTY_PAGES);
            return supportedOrderBys;
        }

        // Returns "GROUPING", which is not among the listed orderings.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.GROUPING.name();
        }

        // Fills the DIRTY_PAGES chart in the order NL, then FC or FC10 and FC15, then SSD100 if
        // supported, then SSD150.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // NL series first, always.
            NL_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Picks the consolidated FC series or the FC10 and FC15 pair.
            if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // The consolidated FC member repeats the check before adding.
                FC_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            } else {
                // FC10 first in the non-consolidated branch.
                FC10_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
                // Then FC15.
                FC15_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            }
            // SSD100 only when supported.
            if (PerformanceReportsUtil.ssd100Supported(tpdStorageArray)) {
                // The member repeats the support check.
                SSD100_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            }
            // SSD150 last, always added.
            SSD150_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
        }

        // All six members, unfiltered, in a mutable ArrayList.
        @Override
        public List<NodeCacheMetrics> getCategoryBasedMetrics() throws BaseException {
            // A fresh list per call, so caller changes do not leak into later calls.
            List<NodeCacheMetrics> metrics = new ArrayList<NodeCacheMetrics>();
            metrics.add(NL_DIRTY_PAGES);
            metrics.add(FC_DIRTY_PAGES);
            metrics.add(FC10_DIRTY_PAGES);
            metrics.add(FC15_DIRTY_PAGES);
            metrics.add(SSD100_DIRTY_PAGES);
            metrics.add(SSD150_DIRTY_PAGES);
            return metrics;
        }
    },

    /**
     * NL max dirty pages, with compare-by column "cm_max_nl_7". It always charts in the
     * MAX_DIRTY_PAGES chart, rejects compare-by, and inherits the throwing order-by methods.
     */
    NL_MAX_DIRTY_PAGES("nlMaxDirtyPages", "cm_max_nl_7") {
        // Copies stats.getMaxDirtyPagesNL() through addNLMaxDirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addNLMaxDirtyPageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getMaxDirtyPagesNL(),
                            CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addNLMaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getMaxDirtyPagesNL(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support for max dirty pages.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds the "nlMaxDirtyPages" series to the chart stored under MAX_DIRTY_PAGES.name(), with
        // no array check.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key MAX_DIRTY_PAGES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    MAX_DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Series id "NL_MAX_DIRTY_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    NL_MAX_DIRTY_PAGES.name(), NL_MAX_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                    Integer.toString(0));

        }
    },

    /**
     * Consolidated FC max dirty pages, with a null compare-by column. It reads
     * getMaxDirtyPagesFC10, the same getter FC10_MAX_DIRTY_PAGES uses, and charts only for
     * consolidated arrays.
     */
    FC_MAX_DIRTY_PAGES("fcMaxDirtyPages") {
        // Value from stats.getMaxDirtyPagesFC10(), passed to addFCMaxDirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFCMaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getMaxDirtyPagesFC10(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFCMaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getMaxDirtyPagesFC10(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds a series only when FC metrics are consolidated.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Add Chart Series Which Are Supported For a Given SA
            if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Looks up the MAX_DIRTY_PAGES chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        MAX_DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                        systemName, time, isSummaryData, perfDataType);
                // Series id "FC_MAX_DIRTY_PAGES", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        FC_MAX_DIRTY_PAGES.name(), FC_MAX_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }
    },

    /**
     * FC10 max dirty pages, with compare-by column "cm_max_fc_10". It charts only when FC metrics
     * are not consolidated.
     */
    FC10_MAX_DIRTY_PAGES("fc10MaxDirtyPages", "cm_max_fc_10") {
        // Copies stats.getMaxDirtyPagesFC10() through addFC10MaxDirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFC10MaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getMaxDirtyPagesFC10(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFC10MaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getMaxDirtyPagesFC10(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Negated consolidation check, paired with FC15_MAX_DIRTY_PAGES.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Add Chart Series Which Are Supported For a Given SA
            if (!PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Looks up the MAX_DIRTY_PAGES chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        MAX_DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                        systemName, time, isSummaryData, perfDataType);
                // Series id "FC10_MAX_DIRTY_PAGES", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        FC10_MAX_DIRTY_PAGES.name(), FC10_MAX_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }
    },
    /**
     * FC15 max dirty pages, with compare-by column "cm_max_fc_15". It follows the same rule as
     * FC10_MAX_DIRTY_PAGES.
     */
    FC15_MAX_DIRTY_PAGES("fc15MaxDirtyPages", "cm_max_fc_15") {
        // Copies stats.getMaxDirtyPagesFC15() through addFC15MaxDirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addFC15MaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getMaxDirtyPagesFC15(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addFC15MaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getMaxDirtyPagesFC15(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds a series only when FC metrics are not consolidated.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Add Chart Series Which Are Supported For a Given SA
            if (!PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // Looks up the MAX_DIRTY_PAGES chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        MAX_DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                        systemName, time, isSummaryData, perfDataType);
                // Series id "FC15_MAX_DIRTY_PAGES", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        FC15_MAX_DIRTY_PAGES.name(), FC15_MAX_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }
    },
    /**
     * SSD100 max dirty pages, with compare-by column "cm_max_ssd_100". It charts only when
     * ssd100Supported is true.
     */
    SSD100_MAX_DIRTY_PAGES("ssd100MaxDirtyPages", "cm_max_ssd_100") {
        // Copies stats.getMaxDirtyPagesSSD100() through addSSD100MaxDirtyPageSample, with no
        // support check on the sample path.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addSSD100MaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getMaxDirtyPagesSSD100(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addSSD100MaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getMaxDirtyPagesSSD100(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds a series only on arrays that support SSD100.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // The same support check that MAX_DIRTY_PAGES makes before calling this method.
            if (PerformanceReportsUtil.ssd100Supported(tpdStorageArray)) {
                // Looks up the MAX_DIRTY_PAGES chart inside the branch.
                ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                        MAX_DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                        systemName, time, isSummaryData, perfDataType);
                // Series id "SSD100_MAX_DIRTY_PAGES", index "0".
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                        SSD100_MAX_DIRTY_PAGES.name(), SSD100_MAX_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }
    },
    /**
     * SSD150 max dirty pages, with compare-by column "cm_max_ssd_150". It charts for every array.
     */
    SSD150_MAX_DIRTY_PAGES("ssd150MaxDirtyPages", "cm_max_ssd_150") {
        // Copies stats.getMaxDirtyPagesSSD150() through addSSD150MaxDirtyPageSample.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addSSD150MaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getMaxDirtyPagesSSD150(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // Label-keyed variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addSSD150MaxDirtyPageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getMaxDirtyPagesSSD150(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Adds its series to the MAX_DIRTY_PAGES chart unconditionally.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Group key MAX_DIRTY_PAGES.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    MAX_DIRTY_PAGES.name(), NodeCacheMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            // Series id "SSD150_MAX_DIRTY_PAGES", index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                    SSD150_MAX_DIRTY_PAGES.name(), SSD150_MAX_DIRTY_PAGES.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }
    },

    /**
     * Group for max-dirty-page metrics, built with the one-argument constructor. It follows the
     * same pattern as DIRTY_PAGES: a grouped sample helper, capability-routed charting, and no
     * compare-by.
     */
    MAX_DIRTY_PAGES("maxDirtyPages") {
        // Passes the whole stats object to addMaxDirtyPageSamples. ALL makes the same call.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            CachePerformanceWrapperConstructionUtils.addMaxDirtyPageSamples(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));
        }

        // Label-keyed grouped variant.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            CachePerformanceWrapperConstructionUtils.addMaxDirtyPageSamples(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));
        }

        // No compare-by support for this group.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // Lists four orderings: NL, consolidated FC, SSD100 and SSD150.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(NodeCacheOrderBy.NL_MAX_DIRTY_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.FC_MAX_DIRTY_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.SSD100_MAX_DIRTY_PAGES);
            supportedOrderBys.add(NodeCacheOrderBy.SSD150_MAX_DIRTY_PAGES);
            return supportedOrderBys;
        }

        // Returns "GROUPING", which is not among the listed orderings.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return NodeCacheOrderBy.GROUPING.name();
        }

        // Fills the MAX_DIRTY_PAGES chart in the order NL, then FC or FC10 and FC15, then SSD100
        // if supported, then SSD150.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // NL series first, always.
            NL_MAX_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            // Chooses the consolidated FC series or the FC10 and FC15 pair.
            if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdStorageArray)) {
                // The consolidated member repeats the check.
                FC_MAX_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            } else {
                // FC10 first when FC metrics are not consolidated.
                FC10_MAX_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
                // Then FC15.
                FC15_MAX_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            }
            // SSD100 only when supported.
            if (PerformanceReportsUtil.ssd100Supported(tpdStorageArray)) {
                // The member repeats the support check.
                SSD100_MAX_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
            }
            // SSD150 last, always added.
            SSD150_MAX_DIRTY_PAGES.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, isSummaryData, perfDataType, queryParameters);
        }

        // All six members, unfiltered, in a mutable ArrayList.
        @Override
        public List<NodeCacheMetrics> getCategoryBasedMetrics() throws BaseException {
            // A fresh list per call.
            List<NodeCacheMetrics> metrics = new ArrayList<NodeCacheMetrics>();
            metrics.add(NL_MAX_DIRTY_PAGES);
            metrics.add(FC_MAX_DIRTY_PAGES);
            metrics.add(FC10_MAX_DIRTY_PAGES);
            metrics.add(FC15_MAX_DIRTY_PAGES);
            metrics.add(SSD100_MAX_DIRTY_PAGES);
            metrics.add(SSD150_MAX_DIRTY_PAGES);
            return metrics;
        }
    },

    /**
     * Sample-only constant that copies every node-cache value group into the wrapper in one pass.
     * Its chart and compare calls throw, and its order-by and category methods inherit the
     * throwing base versions.
     */
    ALL("all") {
        // Adds nine groups in order: page states, dacks, dirty pages, max dirty pages, per-kind
        // access counts, total access, read-hit percentage, write-hit percentage and locked
        // blocks. Percentages use the "#" pattern; all others use "#.##".
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Add Page States Samples
            CachePerformanceWrapperConstructionUtils.addPageStateSamples(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Dack Samples
            CachePerformanceWrapperConstructionUtils.addDackSamples(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Dirty Page Samples
            CachePerformanceWrapperConstructionUtils.addDirtyPageSamples(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Max Dirty Page Samples
            CachePerformanceWrapperConstructionUtils.addMaxDirtyPageSamples(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Access Count Samples
            CachePerformanceWrapperConstructionUtils.addAccessCountSample(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Total Access Count Samples
            CachePerformanceWrapperConstructionUtils.addTotalAccessCountSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getAccessPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));

            // Add Read Hit Percentage Samples
            CachePerformanceWrapperConstructionUtils.addReadHitPercentageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getReadHitPercent(),
                            CustomDecimalFormat.getDecimalFormatter("#")));

            // Add Write Hit Percentage Samples
            CachePerformanceWrapperConstructionUtils.addWriteHitPercentageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getWriteHitPercent(),
                            CustomDecimalFormat.getDecimalFormatter("#")));

            // Add Locked Blocks Samples
            CachePerformanceWrapperConstructionUtils.addLockedBlockSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getLockBlockPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant, with the same nine steps in the same order and the same patterns.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            // Add Page States Samples
            CachePerformanceWrapperConstructionUtils.addPageStateSamples(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Dack Samples
            CachePerformanceWrapperConstructionUtils.addDackSamples(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Dirty Page Samples
            CachePerformanceWrapperConstructionUtils.addDirtyPageSamples(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Max Dirty Page Samples
            CachePerformanceWrapperConstructionUtils.addMaxDirtyPageSamples(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Access Count Samples
            CachePerformanceWrapperConstructionUtils.addAccessCountSample(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Total Access Count Samples
            CachePerformanceWrapperConstructionUtils.addTotalAccessCountSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getAccessPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));

            // Add Read Hit Percentage Samples
            CachePerformanceWrapperConstructionUtils.addReadHitPercentageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getReadHitPercent(), CustomDecimalFormat.getDecimalFormatter("#")));

            // Add Write Hit Percentage Samples
            CachePerformanceWrapperConstructionUtils.addWriteHitPercentageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getWriteHitPercent(), CustomDecimalFormat.getDecimalFormatter("#")));

            // Add Locked Blocks Samples
            CachePerformanceWrapperConstructionUtils.addLockedBlockSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getLockBlockPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));

        }

        // No compare-by support for ALL.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // No chart support; ALL exists only for collecting samples.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
    },

    /**
     * Default sample set. Its metric string joins the three group metric strings "accessCounts",
     * "hitPercentage" and "lockedBlocks" with underscores. Note that the standalone locked-blocks
     * metric is "cacheLockedBlocks", so toEnum("lockedBlocks") matches nothing.
     */
    DEFAULT("accessCounts_hitPercentage_lockedBlocks") {
        // Adds five groups: per-kind access counts, total access, read-hit and write-hit
        // percentages with the "#" pattern, and locked blocks. Page states, dacks and dirty pages
        // are left out.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats,
                Long timestamp) {
            // Add Access Count Samples
            CachePerformanceWrapperConstructionUtils.addAccessCountSample(cacheWrapper, stats, timestamp,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Total Access Count Samples
            CachePerformanceWrapperConstructionUtils.addTotalAccessCountSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getAccessPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));

            // Add Read Hit Percentage Samples
            CachePerformanceWrapperConstructionUtils.addReadHitPercentageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getReadHitPercent(),
                            CustomDecimalFormat.getDecimalFormatter("#")));

            // Add Write Hit Percentage Samples
            CachePerformanceWrapperConstructionUtils.addWriteHitPercentageSample(cacheWrapper,
                    new DataSampleWrapperV1(timestamp, (double) stats.getWriteHitPercent(),
                            CustomDecimalFormat.getDecimalFormatter("#")));

            // Add Locked Blocks Samples
            CachePerformanceWrapperConstructionUtils.addLockedBlockSample(cacheWrapper, new DataSampleWrapperV1(
                    timestamp, (double) stats.getLockBlockPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Label-keyed variant with the same five steps.
        @Override
        public void addSample(BaseCachePerformanceDataWrapperV1 cacheWrapper, TPDSysReporterStatCmp stats, String sample)
                throws BaseException {
            // Add Access Count Samples
            CachePerformanceWrapperConstructionUtils.addAccessCountSample(cacheWrapper, stats, sample,
                    CustomDecimalFormat.getDecimalFormatter("#.##"));

            // Add Total Access Count Samples
            CachePerformanceWrapperConstructionUtils.addTotalAccessCountSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getAccessPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));

            // Add Read Hit Percentage Samples
            CachePerformanceWrapperConstructionUtils.addReadHitPercentageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getReadHitPercent(), CustomDecimalFormat.getDecimalFormatter("#")));

            // Add Write Hit Percentage Samples
            CachePerformanceWrapperConstructionUtils.addWriteHitPercentageSample(cacheWrapper, new DataSampleWrapperV1(
                    sample, (double) stats.getWriteHitPercent(), CustomDecimalFormat.getDecimalFormatter("#")));

            // Add Locked Blocks Samples
            CachePerformanceWrapperConstructionUtils.addLockedBlockSample(cacheWrapper, new DataSampleWrapperV1(sample,
                    (double) stats.getLockBlockPsec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // No compare-by support for DEFAULT.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
                boolean isSummaryData, String systemWWN, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // No chart support for DEFAULT.
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                TPDStorageArray tpdStorageArray, boolean isSummaryData, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
    };

    /**
     * Metric string set by both constructors and never reassigned. toString, getMetricName and
     * toEnum all read it.
     */
    private String metric;
    /**
     * Compare-by column name. It stays null for constants built with the one-argument constructor,
     * such as the group constants and the consolidated FC members.
     */
    private String compareByMetric;

    /**
     * Used by constants that have no compare-by column; compareByMetric keeps its default of null.
     */
    private NodeCacheMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Used by per-column metrics. The second string is what getCompareByEnumName later returns.
     */
    private NodeCacheMetrics(final String metric, final String compareByMetric) {
        this.metric = metric;
        this.compareByMetric = compareByMetric;

    }

    /**
     * Returns the metric string, not the constant name. String concatenation therefore yields, for
     * example, "readHits", while Enum.valueOf still needs "READ_HIT_ACCESS_COUNT".
     */
    @Override
    public String toString() {
        return this.metric;
    }

    /**
     * Same value as toString.
     */
    @Override
    public String getMetricName() {
        return this.metric;

    }

    /**
     * Reverse lookup from a metric string, by case-sensitive equals over values(). Every metric
     * string here is distinct, so at most one constant matches. An unknown string or null returns
     * null rather than throwing, so callers must check the result.
     */
    public static NodeCacheMetrics toEnum(String value) {
        // Stays null unless a match is found.
        NodeCacheMetrics returnValue = null;
        // values() returns a new array on each call, so the loop always scans all constants in
        // declaration order.
        for (NodeCacheMetrics enumObj : values()) {
            // The constant's metric is the receiver, so a null value simply never matches.
            // Example: "dacks" matches DACKS, while "DACKS" matches nothing.
            if (enumObj.metric.equals(value)) {
                returnValue = enumObj;
            }
        }
        return returnValue;
    }

    /**
     * Returns the declared constant name, for example "FC10_DACKS", as opposed to getMetricName's
     * "fc10Dacks".
     */
    @Override
    public String getMetricEnumName() {
        return name();
    }

    /**
     * Copies one timestamp-keyed sample for this metric from the stats into the wrapper. Several
     * constants implement it as a no-op, and HITS throws.
     */
    public abstract void addSample(BaseCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatCmp stats,
            Long timestamp) throws BaseException;

    /**
     * Same as the timestamp overload, but the sample is keyed by a String label.
     */
    public abstract void addSample(BaseCachePerformanceDataWrapperV1 wrapper, TPDSysReporterStatCmp stats, String sample)
            throws BaseException;

    /**
     * Registers this metric's series in the shared chart map. Group constants fill a whole chart
     * through their members.
     */
    public abstract void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String systemName, String time,
            TPDStorageArray tpdStorageArray, final boolean isSummaryData, final PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException;

    /**
     * Registers per-metric compare charts using viewData. Many constants throw instead.
     */
    public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData,
            final boolean isSummaryData, final String systemWWN, final PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException;

    /**
     * Fallback for constants without orderings, such as the page-state, dirty-page and
     * max-dirty-page members, ALL and DEFAULT.
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * No constant overrides this, so compare-with throws for every metric in this enum.
     */
    @Override
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
            QueryParameters queryParameters) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * Fallback for constants that are not groups. Only ACCESS_COUNTS, HITS, HIT_PERCENTAGE,
     * LOCKED_BLOCKS, PAGE_STATES, DACKS, DIRTY_PAGES and MAX_DIRTY_PAGES override it.
     */
    public List<NodeCacheMetrics> getCategoryBasedMetrics() throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * Returns the compare-by column from the two-argument constructor, or null for single-argument
     * constants. The array argument has no effect on the result.
     */
    @Override
    public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
        return compareByMetric;
    }

    /**
     * Adds one compare series per viewData entry to the given chart. An ATTIME report uses indexed
     * series ("0", "1", and so on); any other report type uses legend-only series named by each
     * entry's id.
     */
    private static void updateCompareByChartMetaDataAndChartSeries(final String metricName,
            final String metricJsonProperty, final ChartMetaDataV1 chartMetaData, final String reportType,
            final List<BaseDataV1> viewData, final PerfDataType perfDataType, final QueryParameters queryParameters)
            throws BaseException {
        // A null viewData adds nothing. An empty list adds nothing either, and then reportType is
        // never parsed.
        if (viewData != null) {
            // The index i becomes the series index string, so three entries give "0", "1" and "2".
            for (int i = 0; i < viewData.size(); i++) {
                // Enum.valueOf throws IllegalArgumentException for a reportType that names no
                // ReportType constant, and NullPointerException for null. This happens on the
                // first entry.
                if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
                    // ATTIME: an indexed series per entry, labelled by the metric name and
                    // property rather than by the entry id.
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, NodeCacheMetrics.class.getSimpleName(),
                            metricName, metricJsonProperty, perfDataType, queryParameters, Integer.toString(i));
                } else {
                    // Other report types: the entry's getId() becomes the legend, and i is still
                    // passed as the index.
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, viewData.get(i).getId(),
                            NodeCacheMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }
        }
    }

    /**
     * Fallback that throws for constants with no default ordering, including HITS, ALL, DEFAULT
     * and the page-state, dirty-page and max-dirty-page members.
     */
    public String getDefaultOrderBy() throws BaseException {
        throw new BaseException("Unsupported operation");
    }
}
