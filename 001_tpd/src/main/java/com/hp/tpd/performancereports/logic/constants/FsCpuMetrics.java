/*
 * Defines the filesystem CPU report metrics as enum constants, each carrying a metric name that
 * serves as the JSON property and, for the three single percentages, a separate CompareBy name.
 * Each constant supplies its own chart setup, compare-by chart setup, order-by choices and sample
 * extraction. The usage, IO wait and idle constants do the real work through ChartMetadataUtils
 * and FsCpuWrapperConstruction, while CPU_PERCENTAGE, ALL and DEFAULT delegate to those three.
 * Charts are looked up in the shared chartMetaDataWrappers map under a constant's name, so callers
 * pass one map across calls to collect every chart. Operations a constant does not support throw
 * BaseException.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.wrappers.FsCpuWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fscpu.FsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fscpu.FsCpuPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterFsCpuStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every constant overrides the three abstract methods and the compare-with method.
 * getSupportedOrderBys and getDefaultOrderBy fall back to the throwing enum-level versions unless
 * a constant overrides them, and ALL and DEFAULT do not.
 */
public enum FsCpuMetrics implements ReportMetricInterface, CompareByInterface {

    // Enums for compare category List:
    USAGE_PERCENTAGE("usagePercentage", "usage_pct") {
        // Builds the single-metric usage chart: fetches the chart metadata keyed by this
        // constant's name, then adds one series at index "0" whose metric name is the enum name
        // and whose JSON property is the toString value.
        @Override
        public void getChartMetaDataAndChartSerise(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // The metadata lookup always passes false and PerfDataType.DETAIL, whatever
            // perfDataType the caller gave; only the series added below receives the caller's
            // perfDataType.
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils
                    .getChartMetaData(chartMetaDataWrappers,
                            USAGE_PERCENTAGE.name(),
                            FsCpuMetrics.class.getSimpleName(), reportType,
                            groupByColumns, systemName, time, false,
                            PerfDataType.DETAIL);
            // Both locals are assigned right below, so these null initial values never reach the
            // series call.
            String metricName = null;
            String metricJsonProperty = null;
            metricName = USAGE_PERCENTAGE.name();
            // toString returns the metric field, so this is "usagePercentage", not the enum name
            // "USAGE_PERCENTAGE".
            metricJsonProperty = USAGE_PERCENTAGE.toString();
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                    FsCpuMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // Builds the compare-by chart for usage: one series per viewData entry, labelled only by
        // that entry's id, with the entry's list position as the series index. For three entries
        // with ids a, b and c, the series get indices "0", "1" and "2". A null or empty viewData
        // still fetches the chart metadata but adds no series.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final List<FsCpuPerformanceDataV1> viewData,
                final QueryParameters queryParameters)
                        throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils
                    .getChartMetaData(chartMetaDataWrappers,
                            USAGE_PERCENTAGE.name(),
                            FsCpuMetrics.class.getSimpleName(), reportType,
                            groupByColumns, systemName, time, false,
                            PerfDataType.DETAIL);
            // Metric name and JSON property are the same for every entry; only the id and the
            // index change inside the loop.
            final String metricName = USAGE_PERCENTAGE.name();
            final String metricJsonProperty = USAGE_PERCENTAGE.toString();
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    final String id = viewData.get(i).getId();
                    // The series index is the loop position i, so series order and numbering
                    // follow the order of viewData as passed in.
                    ChartMetadataUtils
                            .addCompareByChartSeriesIdOnlyAsLegend(
                                    chartMetaData, id,
                                    FsCpuMetrics.class.getSimpleName(), metricName,
                                    metricJsonProperty.toString(), Integer.toString(i),
                                    queryParameters);
                }
            }
        }

        // Usage charts can only be ordered by usage. A new list is built on each call, so a caller
        // changing it affects no other caller.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) throws BaseException {
            final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsCpuOrderBy.USAGE_PERCENTAGE);
            return supportedOrderBys;
        }

        // The default matches the single order-by offered above, returned as the FsCpuOrderBy
        // constant's name.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsCpuOrderBy.USAGE_PERCENTAGE.name();
        }

        // Reads the usage percentage from the stats record, boxes it as a Double and appends it
        // with the given timestamp to the wrapper's usage series, formatted with the "#" pattern.
        @Override
        public void addSample(final FsCpuPerformanceDataWrapperV1 performanceDataWrapper,
                final TPDSysReporterFsCpuStats stats, final Long timestamp) {
            FsCpuWrapperConstruction.addUsagePercenatageSample(performanceDataWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getUsagePercentage()),
                            CustomDecimalFormat.getDecimalFormatter("#")));
        }

        // Compare-with charts are not offered for this metric; every call fails with
        // BaseException.
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported operation");
        }
    },
    /**
     * Mirrors USAGE_PERCENTAGE step for step, but uses the IO wait getter, the IO wait order-by
     * and the JSON property "ioWaitPercentage". The three single-metric constants differ only in
     * these names, so a change to one of them normally needs the same change in the other two.
     */
    IO_WAIT_PERCENTAGE("ioWaitPercentage", "ioWait_pct") {
        @Override
        public void getChartMetaDataAndChartSerise(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // The lookup key is IO_WAIT_PERCENTAGE.name(), so this chart is separate from the
            // combined chart stored under CPU_PERCENTAGE.
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils
                    .getChartMetaData(chartMetaDataWrappers,
                            IO_WAIT_PERCENTAGE.name(),
                            FsCpuMetrics.class.getSimpleName(), reportType,
                            groupByColumns, systemName, time, false,
                            PerfDataType.DETAIL);
            final String metricName = IO_WAIT_PERCENTAGE.name();
            final String metricJsonProperty = IO_WAIT_PERCENTAGE.toString();
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                    FsCpuMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final List<FsCpuPerformanceDataV1> viewData,
                final QueryParameters queryParameters)
                        throws BaseException {
            // CPU_PERCENTAGE's compare-by delegates here, so this chart is also built when the
            // combined metric is compared.
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils
                    .getChartMetaData(chartMetaDataWrappers,
                            IO_WAIT_PERCENTAGE.name(),
                            FsCpuMetrics.class.getSimpleName(), reportType,
                            groupByColumns, systemName, time, false,
                            PerfDataType.DETAIL);
            final String metricName = IO_WAIT_PERCENTAGE.name();
            final String metricJsonProperty = IO_WAIT_PERCENTAGE.toString();
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    final String id = viewData.get(i).getId();
                    ChartMetadataUtils
                            .addCompareByChartSeriesIdOnlyAsLegend(
                                    chartMetaData, id,
                                    FsCpuMetrics.class.getSimpleName(), metricName,
                                    metricJsonProperty.toString(), Integer.toString(i),
                                    queryParameters);
                }
            }
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) throws BaseException {
            final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsCpuOrderBy.IO_WAIT_PERCENTAGE);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsCpuOrderBy.IO_WAIT_PERCENTAGE.name();
        }

        @Override
        public void addSample(final FsCpuPerformanceDataWrapperV1 performanceDataWrapper,
                final TPDSysReporterFsCpuStats stats, final Long timestamp) {
            // Takes getIoWaitPercentage from the stats. CPU_PERCENTAGE and ALL reach this code
            // through delegation as well as direct calls.
            FsCpuWrapperConstruction.addIoWaitPercenatageSample(performanceDataWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getIoWaitPercentage()),
                            CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported operation");
        }
    },
    /**
     * Third single-metric constant, matching the other two but reading the idle value. Its
     * CompareBy name is one of the three values toEnumFromComapreByMetricName can match.
     */
    IDLE_PERCENTAGE("idlePercentage", "idle_pct") {
        @Override
        public void getChartMetaDataAndChartSerise(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils
                    .getChartMetaData(chartMetaDataWrappers,
                            IDLE_PERCENTAGE.name(),
                            FsCpuMetrics.class.getSimpleName(), reportType,
                            groupByColumns, systemName, time, false,
                            PerfDataType.DETAIL);
            final String metricName = IDLE_PERCENTAGE.name();
            final String metricJsonProperty = IDLE_PERCENTAGE.toString();
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                    FsCpuMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final List<FsCpuPerformanceDataV1> viewData,
                final QueryParameters queryParameters)
                        throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils
                    .getChartMetaData(chartMetaDataWrappers,
                            IDLE_PERCENTAGE.name(),
                            FsCpuMetrics.class.getSimpleName(), reportType,
                            groupByColumns, systemName, time, false,
                            PerfDataType.DETAIL);
            final String metricName = IDLE_PERCENTAGE.name();
            final String metricJsonProperty = IDLE_PERCENTAGE.toString();
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    final String id = viewData.get(i).getId();
                    ChartMetadataUtils
                            .addCompareByChartSeriesIdOnlyAsLegend(
                                    chartMetaData, id,
                                    FsCpuMetrics.class.getSimpleName(), metricName,
                                    metricJsonProperty.toString(), Integer.toString(i),
                                    queryParameters);
                }
            }
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) throws BaseException {
            final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsCpuOrderBy.IDLE_PERCENTAGE);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsCpuOrderBy.IDLE_PERCENTAGE.name();
        }

        @Override
        public void addSample(final FsCpuPerformanceDataWrapperV1 performanceDataWrapper,
                final TPDSysReporterFsCpuStats stats, final Long timestamp) {
            // Fills the wrapper's idle series with the same timestamp and "#" pattern used for the
            // usage and IO wait samples.
            FsCpuWrapperConstruction.addIdlePercenatageSample(performanceDataWrapper,
                    new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getIdlePercentage()),
                            CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported operation");
        }
    },
    // (end) Enums for compare category List

    // Combined chart of the usage, IO wait and idle percentages.
    CPU_PERCENTAGE("cpuPercentage") {
        // Puts all three percentage series into one chart keyed CPU_PERCENTAGE, added in the order
        // usage, IO wait, idle. All three share index "0"; unlike the compare-by charts, the index
        // does not vary from series to series here.
        @Override
        public void getChartMetaDataAndChartSerise(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils
                    .getChartMetaData(chartMetaDataWrappers,
                            CPU_PERCENTAGE.name(),
                            FsCpuMetrics.class.getSimpleName(), reportType,
                            groupByColumns, systemName, time, false,
                            PerfDataType.DETAIL);
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                    FsCpuMetrics.class.getSimpleName(), USAGE_PERCENTAGE.name(),
                    USAGE_PERCENTAGE.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                    FsCpuMetrics.class.getSimpleName(), IO_WAIT_PERCENTAGE.name(),
                    IO_WAIT_PERCENTAGE.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                    FsCpuMetrics.class.getSimpleName(), IDLE_PERCENTAGE.name(),
                    IDLE_PERCENTAGE.toString(), perfDataType, queryParameters,
                    Integer.toString(0));
        }

        // Compare-by has no combined form. It delegates to the three single metrics, so one call
        // yields three separate charts in chartMetaDataWrappers, keyed USAGE_PERCENTAGE,
        // IO_WAIT_PERCENTAGE and IDLE_PERCENTAGE, each with one series per viewData entry. With
        // two entries that makes three charts of two series each. If an earlier delegate throws,
        // the later charts are not built.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final List<FsCpuPerformanceDataV1> viewData,
                final QueryParameters queryParameters)
                        throws BaseException {
            USAGE_PERCENTAGE.getCompareByChartMetaDataAndChartSeries(
                    chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);
            IO_WAIT_PERCENTAGE.getCompareByChartMetaDataAndChartSeries(
                    chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);
            IDLE_PERCENTAGE.getCompareByChartMetaDataAndChartSeries(
                    chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);
        }

        // Fills all three series of the wrapper from one stats record and timestamp, in the order
        // usage, IO wait, idle.
        @Override
        public void addSample(final FsCpuPerformanceDataWrapperV1 performanceDataWrapper,
                final TPDSysReporterFsCpuStats stats, final Long timestamp) {
            USAGE_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            IO_WAIT_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            IDLE_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported operation");
        }

        // The combined chart can be ordered by any of the three percentages; usage is the default
        // returned below.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) throws BaseException {
            final List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsCpuOrderBy.USAGE_PERCENTAGE);
            supportedOrderBys.add(FsCpuOrderBy.IO_WAIT_PERCENTAGE);
            supportedOrderBys.add(FsCpuOrderBy.IDLE_PERCENTAGE);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsCpuOrderBy.USAGE_PERCENTAGE.name();
        }
    },

    /**
     * ALL supports sample collection only. It fills the same three series as CPU_PERCENTAGE, while
     * its chart methods throw and its order-by methods, lacking overrides, use the throwing
     * enum-level versions. It has no CompareBy name, so toEnumFromComapreByMetricName never
     * returns it.
     */
    ALL("all") {

        @Override
        public void getChartMetaDataAndChartSerise(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // ALL builds no chart, and neither getCategoryList nor getCompareCategoryList lists
            // it.
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final List<FsCpuPerformanceDataV1> viewData,
                final QueryParameters queryParameters)
                        throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void addSample(final FsCpuPerformanceDataWrapperV1 performanceDataWrapper,
                final TPDSysReporterFsCpuStats stats, final Long timestamp) {
            USAGE_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            IO_WAIT_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            IDLE_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
    },

    /**
     * DEFAULT has the same metric name "all" as ALL, so toString and getMetricName cannot tell the
     * two apart; only name() differs. It forwards sample collection to ALL and throws for every
     * chart operation.
     */
    DEFAULT("all") {

        @Override
        public void getChartMetaDataAndChartSerise(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(
                final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns,
                final String systemName, final String time,
                final List<FsCpuPerformanceDataV1> viewData,
                final QueryParameters queryParameters)
                        throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void addSample(final FsCpuPerformanceDataWrapperV1 performanceDataWrapper,
                final TPDSysReporterFsCpuStats stats, final Long timestamp) {
            // Delegation runs from DEFAULT to ALL and on to the three single metrics, so the
            // result equals calling ALL directly.
            FsCpuMetrics.ALL.addSample(performanceDataWrapper, stats, timestamp);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
    };

    /**
     * Returned by toString and getMetricName. The chart code uses it as each series' JSON
     * property.
     */
    private String metric;

    // Name used for CompareBy lookups; null for metrics that cannot be compared.
    private String compareBymetric;

    /**
     * Used by CPU_PERCENTAGE, ALL and DEFAULT, so their compareBymetric stays null.
     */
    FsCpuMetrics(final String metric) {
        this.metric = metric;
    }

    FsCpuMetrics(final String metric, final String compareBymetric) {
        this.metric = metric;
        this.compareBymetric = compareBymetric;
    }

    /**
     * Returns the metric name rather than the constant name, so string concatenation or logging of
     * IDLE_PERCENTAGE shows "idlePercentage". Use name() or getMetricEnumName where
     * "IDLE_PERCENTAGE" is needed, for example with valueOf.
     */
    @Override
    public String toString() {
        return metric;
    }

    @Override
    public String getMetricName() {
        return metric;
    }

    /**
     * Returns the declared constant name, such as "USAGE_PERCENTAGE", which the chart code above
     * uses both as the chart key and as the series metric name.
     */
    @Override
    public String getMetricEnumName() {
        return this.name();
    }

    /**
     * Finds the enum whose CompareBy name equals the given value.
     *
     * @param value
     * @param tpdStorageArray
     * @return Enum, or null if none matches
     * @throws BaseException
     */
    public static FsCpuMetrics toEnumFromComapreByMetricName(final String value, final TPDStorageArray tpdStorageArray) throws BaseException {
        // Scans constants in declaration order and stops at the first match. With the current
        // names, "ioWait_pct" gives IO_WAIT_PERCENTAGE, while "ioWaitPercentage", a metric name
        // rather than a CompareBy name, gives null. A null value also gives null, since equals
        // never matches null. The storage array is passed on, but the enum-level
        // getCompareByEnumName ignores it.
        FsCpuMetrics returnValue = null;
        for (final FsCpuMetrics enumObj : FsCpuMetrics.values()) {
            // The null check skips constants built with the one-argument constructor before equals
            // would be called on their missing name.
            if (enumObj.getCompareByEnumName(tpdStorageArray) != null && enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
                returnValue = enumObj;
                break;
            }
        }
        return returnValue;
    }

    /**
     * Returns the fixed CompareBy name whatever storage array is given: null for CPU_PERCENTAGE,
     * ALL and DEFAULT.
     */
    @Override
    public String getCompareByEnumName(final TPDStorageArray tpdStorageArray) throws BaseException {
        return compareBymetric;
    }

    /**
     * Fallback for constants that do not override it; of the six constants, only ALL and DEFAULT
     * reach it.
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    // Abstract Methods :

    // Chart Methods.
    public abstract void getChartMetaDataAndChartSerise(
            final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
            final String reportType, final String groupByColumns,
            final String systemName, final String time,
            final PerfDataType perfDataType,
            final QueryParameters queryParameters)
                    throws BaseException;

    /**
     * The three single metrics add one series per viewData entry to their own chart,
     * CPU_PERCENTAGE fans out to those three, and ALL and DEFAULT throw.
     */
    public abstract void getCompareByChartMetaDataAndChartSeries(
            final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
            final String reportType, final String groupByColumns,
            final String systemName, final String time,
            final List<FsCpuPerformanceDataV1> viewData,
            final QueryParameters queryParameters)
                    throws BaseException;

    /**
     * Appends one timestamped sample per covered metric to the wrapper. Unlike the chart methods
     * it declares no checked exception.
     */
    public abstract void addSample(
            FsCpuPerformanceDataWrapperV1 performanceDataWrapperV1,
            TPDSysReporterFsCpuStats stats, Long timestamp);

    /**
     * Lists only the combined CPU_PERCENTAGE chart as a regular category, in a new list built on
     * each call.
     */
    public static List<String> getCategoryList() {
        final List<String> categoryList = new ArrayList<String>();
        categoryList.add(FsCpuMetrics.CPU_PERCENTAGE.name());
        return categoryList;
    }

    /**
     * The compare categories are exactly the three constants that CPU_PERCENTAGE's compare-by
     * delegates to; each call returns a new list.
     */
    public static List<String> getCompareCategoryList() {
        final List<String> categoryList = new ArrayList<String>();
        categoryList.add(FsCpuMetrics.USAGE_PERCENTAGE.name());
        categoryList.add(FsCpuMetrics.IO_WAIT_PERCENTAGE.name());
        categoryList.add(FsCpuMetrics.IDLE_PERCENTAGE.name());
        return categoryList;
    }

    /**
     * Fallback for ALL and DEFAULT; the four other constants override it to return the name of an
     * FsCpuOrderBy constant.
     */
    public String getDefaultOrderBy() throws BaseException {
        throw new BaseException("Unsupported operation");
    }
}
