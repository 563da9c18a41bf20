/*
 * Describes each CPU report metric and, per metric, how to build chart metadata and series, which
 * order-by options it offers, and how to copy a value from a CPU stats record into a CPU
 * performance data wrapper. Five constants are single metrics, each backed by one stats getter and
 * a short compare-by column name. CPU_PERCENTAGE groups the user, system and idle percentages, ALL
 * covers every single metric, and DEFAULT forwards sampling to ALL; all three work by calling the
 * single-metric constants in turn. Callers pass in a shared map of chart metadata, and each chart
 * method fetches its chart from that map through ChartMetadataUtils before adding series to it.
 * Compare-by charts from every single metric go through one private helper, which adds one series
 * per row of view data.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.wrappers.CpuWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.CpuPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCpu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * CPU Metrics constants
 */
public enum CpuMetrics implements ReportMetricInterface, CompareByInterface {

    /**
     * Each single metric passes two arguments to the constructor, so its compareBymetric is set
     * and toEnumFromComapreByMetricName can find it by "user_pct".
     */
    USER_CPU_PERCENTAGE("userCpuPercentage", "user_pct") {
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String reportType, String groupByColumns, String systemName, String time,
                                                   boolean isSummaryData, PerfDataType perfDataType, QueryParameters queryParameters)
        throws BaseException {
            // The plain chart for this metric is not built here; CPU_PERCENTAGE adds the user
            // series to its own combined chart, and a direct call fails with BaseException.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
            String reportType, String groupByColumns, String systemName, String time, List<BaseDataV1> viewData, boolean isSummaryData,
            PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            // name() yields the constant name "USER_CPU_PERCENTAGE", while toString() is
            // overridden to return the metric field, "userCpuPercentage", which is passed on as
            // the series JSON property.
            String metricName = USER_CPU_PERCENTAGE.name();
            String metricJsonProperty = USER_CPU_PERCENTAGE.toString();
            // The chart is looked up in the caller's map using the constant name and the simple
            // class name "CpuMetrics", so this metric's compare-by series land on their own chart,
            // not on the CPU_PERCENTAGE chart.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            // The helper adds one series per view data row; with null or empty viewData it adds
            // nothing to the chart it was given.
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData, perfDataType,
                queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // A new list is built on each call, so a caller may change it without touching other
            // callers' lists.
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(CpuOrderBy.USER_CPU_PERCENTAGE);
            return supportedOrderBys;
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return CpuOrderBy.USER_CPU_PERCENTAGE.name();
        }
        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, Long timestamp) {
            // The user percentage is wrapped with the "#" formatter pattern, the same as system
            // and idle; the two per-second rates use "#.##" instead.
            CpuWrapperConstruction.addUserCpuPercenatageSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getUserPercent(), CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, String timestamp) {
            // Same as the Long overload; only the type of timestamp handed to DataSampleWrapperV1
            // differs.
            CpuWrapperConstruction.addUserCpuPercenatageSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getUserPercent(), CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with charts always ask for detail data with isSummaryData false, whatever
            // the report would use otherwise, so the chart lookup key does not change with the
            // caller's summary setting.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                CpuMetrics.USER_CPU_PERCENTAGE.name(), CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
                false, PerfDataType.DETAIL);
            String metricName = USER_CPU_PERCENTAGE.name();
            String metricJsonProperty = USER_CPU_PERCENTAGE.toString();
            // Each compare-with chart gets a single series at index "0", tagged with systemName,
            // so charts for different systems can be told apart.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CpuMetrics.class.getSimpleName(), metricName,
                metricJsonProperty,  Integer.toString(0), reportType, 
                systemName,queryParameters);
        }

    },

    /**
     * Same pattern as USER_CPU_PERCENTAGE, but backed by getSysPercent and the compare-by column
     * "sys_pct".
     */
    SYSTEM_CPU_PERCENTAGE("systemCpuPercentage", "sys_pct") {
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                                                   String systemName, String time, boolean isSummaryData, PerfDataType perfDataType, QueryParameters queryParameters)
        throws BaseException {
            // Like the user metric, this percentage is charted only as a series inside the
            // CPU_PERCENTAGE chart, so a direct call throws.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, List<BaseDataV1> viewData, boolean isSummaryData, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
            String metricName = SYSTEM_CPU_PERCENTAGE.name();
            String metricJsonProperty = SYSTEM_CPU_PERCENTAGE.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData, perfDataType,
                queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(CpuOrderBy.SYSTEM_CPU_PERCENTAGE);
            return supportedOrderBys;
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return CpuOrderBy.SYSTEM_CPU_PERCENTAGE.name();
        }
        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, Long timestamp) {
            // The system percentage goes through addSystemCpuPercenatageSample; it is a separate
            // wrapper entry from the user and idle values.
            CpuWrapperConstruction.addSystemCpuPercenatageSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getSysPercent(), CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, String timestamp) {
            CpuWrapperConstruction.addSystemCpuPercenatageSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getSysPercent(), CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                CpuMetrics.SYSTEM_CPU_PERCENTAGE.name(), CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                time, false, PerfDataType.DETAIL);
            String metricName = SYSTEM_CPU_PERCENTAGE.name();
            String metricJsonProperty = SYSTEM_CPU_PERCENTAGE.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CpuMetrics.class.getSimpleName(), metricName,
                metricJsonProperty, Integer.toString(0), reportType, 
                systemName,queryParameters);
        }

    },

    /**
     * Same pattern again, backed by getIdlePercent with compare-by column "idle_pct".
     */
    IDLE_CPU_PERCENTAGE("idleCpuPercentage", "idle_pct") {
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                                                   String systemName, String time, boolean isSummaryData, PerfDataType perfDataType, QueryParameters queryParameters)
        throws BaseException {
            throw new BaseException("Unsupported operation");
        }
        
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, List<BaseDataV1> viewData, boolean isSummaryData, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
            String metricName = IDLE_CPU_PERCENTAGE.name();
            String metricJsonProperty = IDLE_CPU_PERCENTAGE.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData, perfDataType,
                queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(CpuOrderBy.IDLE_CPU_PERCENTAGE);
            return supportedOrderBys;
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return CpuOrderBy.IDLE_CPU_PERCENTAGE.name();
        }
        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, Long timestamp) {
            // The idle percentage is stored as its own sample and is not computed from the user
            // and system values.
            CpuWrapperConstruction.addIdleCpuPercenatageSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getIdlePercent(), CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, String timestamp) {
            CpuWrapperConstruction.addIdleCpuPercenatageSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getIdlePercent(), CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                CpuMetrics.IDLE_CPU_PERCENTAGE.name(), CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                time, false, PerfDataType.DETAIL);
            String metricName = IDLE_CPU_PERCENTAGE.name();
            String metricJsonProperty = IDLE_CPU_PERCENTAGE.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CpuMetrics.class.getSimpleName(), metricName,
                metricJsonProperty, Integer.toString(0), reportType,
                systemName, queryParameters);
        }

    },

    /**
     * Built with the one-argument constructor, so compareBymetric stays null and this combined
     * metric can never be returned by toEnumFromComapreByMetricName.
     */
    CPU_PERCENTAGE("cpuPercentage") {
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                                                   String systemName, String time, boolean isSummaryData, PerfDataType perfDataType, QueryParameters queryParameters)
        throws BaseException {
            // One chart is keyed by "CPU_PERCENTAGE", and all of its series below are added to
            // that same chart object.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, CpuMetrics.CPU_PERCENTAGE.name(),
                CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);

            // The series carry the names and JSON properties of the single-metric constants, not
            // "cpuPercentage", so each one reads the matching per-metric values that addSample
            // stored.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CpuMetrics.class.getSimpleName(),
                CpuMetrics.USER_CPU_PERCENTAGE.name(),
                CpuMetrics.USER_CPU_PERCENTAGE.toString(), perfDataType, queryParameters, Integer.toString(0));

            // The user series is always present; system and idle are added only when
            // needPerSeriesChartMetaDataAndSeries returns true for these query parameters,
            // otherwise the chart has the user series alone.
            if (PerformanceReportsUtil.needPerSeriesChartMetaDataAndSeries(queryParameters)) {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CpuMetrics.class.getSimpleName(),
                    CpuMetrics.SYSTEM_CPU_PERCENTAGE.name(),
                    CpuMetrics.SYSTEM_CPU_PERCENTAGE.toString(), perfDataType, queryParameters, Integer.toString(0));

                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CpuMetrics.class.getSimpleName(),
                    CpuMetrics.IDLE_CPU_PERCENTAGE.name(),
                    CpuMetrics.IDLE_CPU_PERCENTAGE.toString(), perfDataType, queryParameters, Integer.toString(0));
            }
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, List<BaseDataV1> viewData, boolean isSummaryData, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
            // Unlike the plain chart, compare-by produces three separate charts, one per single
            // metric, each keyed by its own constant name in the shared map.
            USER_CPU_PERCENTAGE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                viewData, isSummaryData, perfDataType, queryParameters);
            SYSTEM_CPU_PERCENTAGE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                time, viewData, isSummaryData, perfDataType, queryParameters);
            IDLE_CPU_PERCENTAGE.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                viewData, isSummaryData, perfDataType, queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // The list order is user, system, idle, matching the order of the series above.
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(CpuOrderBy.USER_CPU_PERCENTAGE);
            supportedOrderBys.add(CpuOrderBy.SYSTEM_CPU_PERCENTAGE);
            supportedOrderBys.add(CpuOrderBy.IDLE_CPU_PERCENTAGE);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            // User percentage is the default, the same as the first series that is always charted.
            return CpuOrderBy.USER_CPU_PERCENTAGE.name();
        }
        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, Long timestamp) {
            // Sampling is delegated so that each percentage is stored exactly as its own constant
            // would store it; changing a single metric's formatting changes it here too.
            USER_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            SYSTEM_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            IDLE_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
        }

        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, String timestamp) {
            USER_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            SYSTEM_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            IDLE_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Like compare-by, compare-with makes one chart per single percentage metric rather
            // than one combined chart.
            USER_CPU_PERCENTAGE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                tpdStorageArray, queryParameters);
            SYSTEM_CPU_PERCENTAGE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                time, tpdStorageArray, queryParameters);
            IDLE_CPU_PERCENTAGE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                tpdStorageArray, queryParameters);
        }

    },

    /**
     * Per-second rate metric backed by getIntrPs, with compare-by column "intr_ps"; unlike the
     * percentages, it is charted directly.
     */
    CPU_INTERRUPTS_PER_SECOND("cpuInterrupts", "intr_ps") {
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                                                   String systemName, String time, boolean isSummaryData, PerfDataType perfDataType, QueryParameters queryParameters)
        throws BaseException {
            // The chart is keyed by this constant's own name, so interrupts always get their own
            // chart with one series at index "0".
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                CpuMetrics.CPU_INTERRUPTS_PER_SECOND.name(), CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                time, isSummaryData, perfDataType);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CpuMetrics.class.getSimpleName(),
                CpuMetrics.CPU_INTERRUPTS_PER_SECOND.name(), CpuMetrics.CPU_INTERRUPTS_PER_SECOND.toString(), perfDataType, queryParameters,
                Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, List<BaseDataV1> viewData, boolean isSummaryData, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
            String metricName = CPU_INTERRUPTS_PER_SECOND.name();
            String metricJsonProperty = CPU_INTERRUPTS_PER_SECOND.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData, perfDataType,
                queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(CpuOrderBy.CPU_INTERRUPTS_PER_SECOND);
            return supportedOrderBys;
        }
        
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return CpuOrderBy.CPU_INTERRUPTS_PER_SECOND.name();
        }
        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, Long timestamp) {
            // Rates use the "#.##" pattern rather than the "#" used for percentages.
            CpuWrapperConstruction.addCpuInterruptSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getIntrPs(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, String timestamp) {
            CpuWrapperConstruction.addCpuInterruptSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getIntrPs(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                CpuMetrics.CPU_INTERRUPTS_PER_SECOND.name(), CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                time, false, PerfDataType.DETAIL);
            String metricName = CPU_INTERRUPTS_PER_SECOND.name();
            String metricJsonProperty = CPU_INTERRUPTS_PER_SECOND.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CpuMetrics.class.getSimpleName(), metricName,
                metricJsonProperty, Integer.toString(0), reportType, 
                systemName,queryParameters);
        }

    },

    /**
     * Per-second rate metric backed by getCtxtPs, with compare-by column "ctxt_ps"; its chart and
     * sampling follow the same pattern as CPU_INTERRUPTS_PER_SECOND.
     */
    CPU_CONTEXT_SWITCHES_PER_SECOND("cpuContextSwitches", "ctxt_ps") {
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                                                   String systemName, String time, boolean isSummaryData, PerfDataType perfDataType, QueryParameters queryParameters)
        throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND.name(), CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                time, isSummaryData, perfDataType);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CpuMetrics.class.getSimpleName(),
                CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND.name(), CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND.toString(), perfDataType,
                queryParameters, Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, List<BaseDataV1> viewData, boolean isSummaryData, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
            String metricName = CPU_CONTEXT_SWITCHES_PER_SECOND.name();
            String metricJsonProperty = CPU_CONTEXT_SWITCHES_PER_SECOND.toString();
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, metricName,
                CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            updateCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData, reportType, viewData, perfDataType,
                queryParameters);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(CpuOrderBy.CPU_CONTEXT_SWITCHES_PER_SECOND);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return CpuOrderBy.CPU_CONTEXT_SWITCHES_PER_SECOND.name();
        }
        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, Long timestamp) {
            // Stored through addCpuContextSwitchSample, with the "#.##" pattern like the interrupt
            // rate.
            CpuWrapperConstruction.addCpuContextSwitchSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getCtxtPs(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, String timestamp) {
            CpuWrapperConstruction.addCpuContextSwitchSample(performanceDataWrapper,
                new DataSampleWrapperV1(timestamp, stats.getCtxtPs(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND.name(), CpuMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                time, false, PerfDataType.DETAIL);
            String metricName = CPU_CONTEXT_SWITCHES_PER_SECOND.name();
            String metricJsonProperty = CPU_CONTEXT_SWITCHES_PER_SECOND.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, CpuMetrics.class.getSimpleName(), metricName,
                metricJsonProperty, Integer.toString(0), reportType,
                systemName, queryParameters);
        }

    },

    /**
     * ALL only supports sampling; every chart method throws, and because it does not override
     * getSupportedOrderBys or getDefaultOrderBy, the enum-level versions that throw are used.
     */
    ALL("all") {
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
                                                   String systemName, String time, boolean isSummaryData, PerfDataType perfDataType, QueryParameters queryParameters)
        throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, List<BaseDataV1> viewData, boolean isSummaryData, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, Long timestamp) {
            // All five single metrics are sampled from the same stats record and timestamp, so one
            // call fills every CPU series in the wrapper.
            USER_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            SYSTEM_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            IDLE_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            CPU_INTERRUPTS_PER_SECOND.addSample(performanceDataWrapper, stats, timestamp);
            CPU_CONTEXT_SWITCHES_PER_SECOND.addSample(performanceDataWrapper, stats, timestamp);

        }

        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats, String timestamp) {
            USER_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            SYSTEM_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            IDLE_CPU_PERCENTAGE.addSample(performanceDataWrapper, stats, timestamp);
            CPU_INTERRUPTS_PER_SECOND.addSample(performanceDataWrapper, stats, timestamp);
            CPU_CONTEXT_SWITCHES_PER_SECOND.addSample(performanceDataWrapper, stats, timestamp);

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

    },

    /**
     * DEFAULT shares the metric string "all" with ALL, so toString and getMetricName cannot tell
     * the two apart; use name() or getMetricEnumName when the constant matters.
     */
    DEFAULT("all") {
        
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, boolean isSummaryData, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
        
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, List<BaseDataV1> viewData, boolean isSummaryData, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
        
        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats,
            Long timestamp) {
            // Forwarding to ALL keeps one list of sampled metrics; a metric added to ALL is also
            // sampled through DEFAULT.
            ALL.addSample(performanceDataWrapper, stats, timestamp);
        }
        
        @Override
        public void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatCpu stats,
            String timestamp) {
            ALL.addSample(performanceDataWrapper, stats, timestamp);            
        }
        
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
            throws BaseException {
            throw new BaseException("Unsupported Operation");
        }
    };

    /**
     * Camel-case metric string, returned by toString and getMetricName and used as the series JSON
     * property.
     */
    private String metric;
    /**
     * Short compare-by column name; it stays null for constants built with the one-argument
     * constructor (CPU_PERCENTAGE, ALL, DEFAULT).
     */
    private String compareBymetric;

    /**
     * Leaves compareBymetric null, which keeps the constant out of compare-by name lookups.
     */
    CpuMetrics(String metric) {
        this.metric = metric;
    }

    CpuMetrics(String metric, String compareBymetric) {
        this.metric = metric;
        this.compareBymetric = compareBymetric;
    }

    /**
     * Returns the metric string instead of the constant name, so string concatenation and any
     * other toString use give, for example, "cpuPercentage" rather than "CPU_PERCENTAGE".
     */
    @Override
    public String toString() {
        return this.metric;
    }

    @Override
    public String getMetricName() {
        return this.metric;
    }

    /**
     * Returns the constant name, such as "CPU_CONTEXT_SWITCHES_PER_SECOND", which is the form used
     * as chart keys and in the category lists.
     */
    @Override
    public String getMetricEnumName() {
        return this.name();
    }
    
    /**
     * Scans the constants in declaration order and returns the first whose compare-by name equals
     * value; for example "idle_pct" gives IDLE_CPU_PERCENTAGE.
     */
    public static CpuMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray)
        throws BaseException {
        CpuMetrics returnValue = null;

        for (CpuMetrics enumObj : CpuMetrics.values()) {
            // The null check skips constants without a compare-by name; because equals is called
            // on the stored name, a null value never matches and gives null instead of throwing.
            if (enumObj.getCompareByEnumName(tpdStorageArray) != null && enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
                returnValue = enumObj;
                break;
            }
        }

        // Null means no constant matched, so callers must handle a null result.
        return returnValue;
    }

    /**
     * The storage array argument is ignored here; the result depends only on the constant.
     */
    @Override
    public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
        return this.compareBymetric;
    }
    
    /**
     * Fallback for constants that do not override it, namely ALL and DEFAULT; every other constant
     * returns its own list.
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * Adds the plain report chart for a metric to the shared map; USER, SYSTEM and IDLE
     * percentages, ALL and DEFAULT throw BaseException instead.
     */
    public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
        String groupByColumns, String systemName, String time, boolean isSummaryData, PerfDataType perfDataType,
        QueryParameters queryParameters) throws BaseException;

    /**
     * Adds compare-by charts, one series per view data row; composite constants either fan out to
     * single metrics (CPU_PERCENTAGE) or throw (ALL, DEFAULT).
     */
    public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
        String groupByColumns, String systemName, String time, List<BaseDataV1> viewData, boolean isSummaryData, PerfDataType perfDataType,
        QueryParameters queryParameters) throws BaseException;

    /**
     * Copies this metric's value from stats into the wrapper at a numeric timestamp; composite
     * constants call the single metrics in turn.
     */
    public abstract void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, final TPDSysReporterStatCpu stats, Long timestamp);

    /**
     * Same as the Long overload, for callers that hold the timestamp as a string.
     */
    public abstract void addSample(CpuPerformanceDataWrapperV1 performanceDataWrapper, final TPDSysReporterStatCpu stats, String timestamp);

    /**
     * Shared by every single metric's compare-by method; it changes the given chart in place and
     * returns nothing.
     */
    private static void updateCompareByChartMetaDataAndChartSeries(String metricName, String metricJsonProperty,
        ChartMetaDataV1 chartMetaData, String reportType, List<BaseDataV1> viewData, PerfDataType perfDataType, QueryParameters queryParameters)
        throws BaseException {
        // A null viewData is treated like an empty list: no series are added and no exception is
        // raised.
        if (viewData != null) {
            for (int i = 0; i < viewData.size(); i++) {
                // ReportType.valueOf is evaluated for each row and throws IllegalArgumentException
                // when reportType is not a ReportType constant name, and NullPointerException when
                // it is null; neither can happen when viewData is empty, because the check sits
                // inside the loop.
                if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
                    // For an at-time report, series are numbered only by position, so three rows
                    // give series indices "0", "1" and "2" with no per-row identity.
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, CpuMetrics.class.getSimpleName(), metricName,
                        metricJsonProperty, perfDataType, queryParameters, Integer.toString(i));
                }
                else {
                    // For other report types, each row's id becomes the series legend, still
                    // paired with its position index, so the id order in viewData sets the series
                    // order.
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, viewData.get(i).getId(),
                        CpuMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(), Integer.toString(i), queryParameters);
                }
            }
        }
    }

    /**
     * Returns the three chart categories for plain reports: the combined percentage chart and the
     * two rates; the three single percentages are left out because they are series inside the
     * CPU_PERCENTAGE chart.
     */
    public static List<String> getCategoryList() {
        List<String> categoryList = new ArrayList<String>();
        categoryList.add(CPU_PERCENTAGE.name());
        categoryList.add(CPU_INTERRUPTS_PER_SECOND.name());
        categoryList.add(CPU_CONTEXT_SWITCHES_PER_SECOND.name());

        return categoryList;
    }

    /**
     * Compare reports chart each single metric separately, so this returns all five single-metric
     * names and leaves out CPU_PERCENTAGE, ALL and DEFAULT.
     */
    public static List<String> getCompareCategoryList() {
        List<String> categoryList = new ArrayList<String>();
        categoryList.add(USER_CPU_PERCENTAGE.name());
        categoryList.add(SYSTEM_CPU_PERCENTAGE.name());
        categoryList.add(IDLE_CPU_PERCENTAGE.name());
        categoryList.add(CPU_INTERRUPTS_PER_SECOND.name());
        categoryList.add(CPU_CONTEXT_SWITCHES_PER_SECOND.name());

        return categoryList;
    }

    /**
     * Fallback for ALL and DEFAULT; every other constant returns a CpuOrderBy name.
     */
    public String getDefaultOrderBy() throws BaseException {
        throw new BaseException("Unsupported operation");
    }
}
