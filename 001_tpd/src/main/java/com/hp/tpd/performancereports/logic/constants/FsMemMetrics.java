/*
 * Lists the filesystem-memory report metrics. For each metric it builds chart metadata and series,
 * lists the allowed orderings, and copies samples from a stats record into a performance data
 * wrapper. Three constants each handle one percentage. MEMORY_PERCENTAGE combines those three, ALL
 * adds samples for all three, and DEFAULT forwards sampling to ALL. The chart methods take a
 * caller-owned map of chart metadata plus report parameters and add series to the metadata
 * obtained from ChartMetadataUtils, so they work through side effects rather than return values.
 * Any operation a constant does not support throws BaseException.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.wrappers.FsMemWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsmem.FsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsmem.FsMemPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatFsMem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Only USAGE_PCT, SWAP_PCT and FREE_PCT pass a compare-by name. The other three keep
 * compareBymetric null, so a compare-by lookup can never return them.
 */
public enum FsMemMetrics implements ReportMetricInterface, CompareByInterface {
    /**
     * Each single-metric constant passes the same string as its metric and its compare-by name.
     */
    USAGE_PCT("usage_pct", "usage_pct") {
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            // The metadata is fetched with PerfDataType.DETAIL whatever perfDataType was passed,
            // while the series below uses the caller's perfDataType. The series index is fixed at
            // "0" because this chart holds a single series.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, USAGE_PCT.name(), FsMemMetrics.class.getSimpleName(), reportType,
                    groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsMemMetrics.class.getSimpleName(), USAGE_PCT.name(), USAGE_PCT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, List<FsMemPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            // name() gives the constant name used as the metric key, and toString() gives the
            // lowercase metric string used as the JSON property, e.g. USAGE_PCT and usage_pct.
            final String metricName = USAGE_PCT.name();
            final String metricJsonProperty = USAGE_PCT.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsMemMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // A new list is built on each call, so a caller may change it. usage_pct is the only
            // ordering offered for this metric.
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsMemOrderBy.USAGE_PCT);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsMemOrderBy.USAGE_PCT.name();
        }

        @Override
        public void addSample(FsMemPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatFsMem stats, Long timestamp) {
            // Pairs the timestamp with the record's memory usage percentage and the "#.##"
            // pattern, then hands the sample to FsMemWrapperConstruction for the usage-percent
            // samples.
            FsMemWrapperConstruction.addUsagePctSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, stats.getMemusagePct(),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
            // Compare-with charts are not offered for a single percentage metric, so every call
            // fails with BaseException.
            throw new BaseException("Unsupported Operation");
        }
    },
    /**
     * Follows the same steps as USAGE_PCT, applied to the swap percentage.
     */
    SWAP_PCT("swap_pct", "swap_pct") {
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, SWAP_PCT.name(), FsMemMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsMemMetrics.class.getSimpleName(), SWAP_PCT.name(), SWAP_PCT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, List<FsMemPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            final String metricName = SWAP_PCT.name();
            final String metricJsonProperty = SWAP_PCT.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsMemMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsMemOrderBy.SWAP_PCT);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsMemOrderBy.SWAP_PCT.name();
        }

        @Override
        public void addSample(FsMemPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatFsMem stats, Long timestamp) {
            // Reads getSwapPct from the stats record; otherwise identical to the usage sample
            // step.
            FsMemWrapperConstruction.addSwapPctSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, stats.getSwapPct(),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
    },
    /**
     * Follows the same steps as USAGE_PCT, applied to the free percentage.
     */
    FREE_PCT("free_pct", "free_pct") {
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, FREE_PCT.name(), FsMemMetrics.class.getSimpleName(), reportType,
                    groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsMemMetrics.class.getSimpleName(), FREE_PCT.name(), FREE_PCT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, List<FsMemPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            final String metricName = FREE_PCT.name();
            final String metricJsonProperty = FREE_PCT.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName, FsMemMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData, perfDataType, queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsMemOrderBy.FREE_PCT);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsMemOrderBy.FREE_PCT.name();
        }

        @Override
        public void addSample(FsMemPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatFsMem stats, Long timestamp) {
            // Reads getFreePct from the stats record; otherwise identical to the usage sample
            // step.
            FsMemWrapperConstruction.addFreePctSamples(performanceDataWrapper, new DataSampleWrapperV1(timestamp, stats.getFreePct(),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
    },
    /**
     * The combined constant has no compare-by name, so it only takes part in compare views through
     * the three constants it delegates to.
     */
    MEMORY_PERCENTAGE("memPercentage") {
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            // One chart under the MEMORY_PERCENTAGE key gets three series, one per single metric,
            // each with index "0". The series are told apart by metric name, not by index.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, MEMORY_PERCENTAGE.name(), FsMemMetrics.class.getSimpleName(), reportType,
                    groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsMemMetrics.class.getSimpleName(), USAGE_PCT.name(), USAGE_PCT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsMemMetrics.class.getSimpleName(), SWAP_PCT.name(), SWAP_PCT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsMemMetrics.class.getSimpleName(), FREE_PCT.name(), FREE_PCT.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, List<FsMemPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            // Each delegate fetches metadata under its own metric name rather than
            // MEMORY_PERCENTAGE, so compare-by series go to the three per-metric charts.
            USAGE_PCT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
            SWAP_PCT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
            FREE_PCT.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, viewData, perfDataType, queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // Offers all three percentage orderings with usage first, and the default below is
            // also usage_pct.
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsMemOrderBy.USAGE_PCT);
            supportedOrderBys.add(FsMemOrderBy.SWAP_PCT);
            supportedOrderBys.add(FsMemOrderBy.FREE_PCT);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsMemOrderBy.USAGE_PCT.name();
        }

        @Override
        public void addSample(FsMemPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatFsMem stats, Long timestamp) {
            // Adds one sample to each of the three series, all with the same timestamp, in usage,
            // swap, free order.
            USAGE_PCT.addSample(performanceDataWrapper, stats, timestamp);
            SWAP_PCT.addSample(performanceDataWrapper, stats, timestamp);
            FREE_PCT.addSample(performanceDataWrapper, stats, timestamp);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
            // Each single metric throws on this call. The USAGE_PCT call therefore ends the method
            // with BaseException, and the swap and free calls are never reached.
            USAGE_PCT.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            SWAP_PCT.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            FREE_PCT.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
        }
    },
    /**
     * ALL supports only sampling. It does not override the order-by methods, so those fall back to
     * the throwing defaults further down.
     */
    ALL("all") {
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, List<FsMemPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void addSample(FsMemPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatFsMem stats, Long timestamp) {
            // Uses the same three-way sampling as MEMORY_PERCENTAGE.
            USAGE_PCT.addSample(performanceDataWrapper, stats, timestamp);
            SWAP_PCT.addSample(performanceDataWrapper, stats, timestamp);
            FREE_PCT.addSample(performanceDataWrapper, stats, timestamp);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
    },
    /**
     * DEFAULT shares the metric string "all" with ALL, so toString and getMetricName cannot tell
     * them apart; only name() differs.
     */
    DEFAULT("all") {
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, List<FsMemPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void addSample(FsMemPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatFsMem stats, Long timestamp) {
            // Forwards to ALL, so a default request records all three percentages.
            ALL.addSample(performanceDataWrapper, stats, timestamp);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
                String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
    };

    /**
     * Metric string returned by toString and getMetricName. The chart methods also use it as the
     * series property name.
     */
    private String metric;
    /**
     * Compare-by name; null for constants built with the one-argument constructor.
     */
    private String compareBymetric;

    /**
     * Leaves compareBymetric null, which excludes the constant from compare-by lookup.
     */
    FsMemMetrics(String metric) {
        this.metric = metric;
    }

    FsMemMetrics(String metric, String compareBymetric) {
        this.metric = metric;
        this.compareBymetric = compareBymetric;
    }

    /**
     * Returns the lowercase metric string, not the constant name, so String.valueOf or
     * concatenation on FREE_PCT yields "free_pct".
     */
    @Override
    public String toString() {
        return metric;
    }

    @Override
    public String getMetricName() {
        return metric;
    }

    @Override
    public String getMetricEnumName() {
        return this.name();
    }

    /**
     * Scans the constants in declaration order and returns the first whose compare-by name equals
     * value, or null if none does. A null value, "all" or "memPercentage" also yields null,
     * because those constants have no compare-by name. For example, "swap_pct" returns SWAP_PCT.
     * The storage array is only passed through, since getCompareByEnumName here ignores it.
     */
    public static FsMemMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray) throws BaseException {
        FsMemMetrics returnValue = null;
        for (FsMemMetrics enumObj : FsMemMetrics.values()) {
            // The null check is needed because equals is called on the constant's compare-by name,
            // not on value.
            if (enumObj.getCompareByEnumName(tpdStorageArray) != null && enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
                returnValue = enumObj;
                break;
            }
        }
        return returnValue;
    }

    /**
     * Ignores the storage array and returns the stored compare-by name, which may be null.
     */
    @Override
    public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
        return compareBymetric;
    }

    /**
     * Fallback for ALL and DEFAULT, which do not override it; it always throws.
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * Fallback for ALL and DEFAULT, which do not override it; it always throws.
     */
    public String getDefaultOrderBy() throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * The single metrics and MEMORY_PERCENTAGE add series to metadata taken from the shared map,
     * while ALL and DEFAULT throw.
     */
    public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time,
            PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException;

    /**
     * viewData holds one entry per compared object, and its size sets how many series each metric
     * adds.
     */
    public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName,
            String time, List<FsMemPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException;

    /**
     * Declares no checked exception, so every constant implements sampling without throwing
     * BaseException.
     */
    public abstract void addSample(FsMemPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatFsMem stats, Long timestamp);

    private static void updateCompareByChartMetaDataAndChartSeries(String metricName, String metricJsonProperty, ChartMetaDataV1 chartMetaData, String reportType,
        List<FsMemPerformanceDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
        // A null viewData adds no series, and an empty list adds none either.
        if (viewData != null) {
            for (int i = 0; i < viewData.size(); i++) {
                // reportType must exactly match a ReportType constant name, or Enum.valueOf throws
                // IllegalArgumentException. It is only evaluated when viewData has entries.
                if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
                    // At-time reports index series by position: three entries give series indexes
                    // "0", "1" and "2".
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsMemMetrics.class.getSimpleName(), metricName, metricJsonProperty, perfDataType, queryParameters,
                            Integer.toString(i));
                } else {
                    // Other report types use each entry's id as the series legend, still keyed by
                    // the position index.
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, viewData.get(i).getId(), FsMemMetrics.class.getSimpleName(), metricName,
                            metricJsonProperty.toString(), Integer.toString(i), queryParameters);
                }
            }
        }
    }

    /**
     * Only the combined MEMORY_PERCENTAGE chart is listed as a category, by constant name.
     */
    public static List<String> getCategoryList() {
        List<String> categoryList = new ArrayList<String>();
        categoryList.add(MEMORY_PERCENTAGE.name());
        return categoryList;
    }

    /**
     * Compare views list the three single metrics, since MEMORY_PERCENTAGE hands compare-by charts
     * to them.
     */
    public static List<String> getCompareCategoryList() {
        List<String> categoryList = new ArrayList<String>();
        categoryList.add(USAGE_PCT.name());
        categoryList.add(SWAP_PCT.name());
        categoryList.add(FREE_PCT.name());
        return categoryList;
    }
}
