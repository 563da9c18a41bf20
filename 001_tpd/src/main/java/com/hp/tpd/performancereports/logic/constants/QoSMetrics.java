/*
 * Turns the QoS statistics of one TPDSysReporterStatQos row into report metrics. Each metric can
 * copy its value into a performance wrapper, give a compare-by name for reverse lookup, add a
 * hidden tooltip entry and register chart series. Leaf members each handle one statistic. Grouping
 * members such as IOPS, BANDWIDTH, SERVICE_TIME, IO_SIZE_KB, WAIT_TIME, QLEN and REJECT only
 * forward to their leaves, and ALL and DEFAULTS forward sample writing to every leaf. In category
 * charts a leaf attaches its series under its group's key; in compare-with charts it uses its own
 * name as the key. Static helpers map a compare-by name back to a member and list the names
 * offered as categories.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.QosUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.PerformanceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.qos.QoSPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatQos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every constant body here overrides the same five methods: addSample, getCompareByEnumName,
 * addHiddenInfo and the two chart methods. Constants refer to each other only inside method
 * bodies, which run after the whole enum has been initialised. So a call to a member declared
 * further down, such as IOPS calling MAX_LIMIT_IOPS, resolves without ordering problems.
 */
public enum QoSMetrics implements ReportMetricInterface, CompareByInterface {

    /**
     * Leaf metric for read IOPS. Its metric string "readIops" serves as the hidden tooltip key,
     * and getMetricName passes the same string to the chart helpers as the series property.
     */
    READ_IOPS("readIops") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Wraps getIopsRead as a Double with the caller's timestamp and a "#.##" formatter.
            // Every leaf except AVG_BUSY_PERCENT builds its own formatter from that same pattern,
            // so changing display precision means editing each leaf.
            PerformanceWrapperConstruction.addReadIopsSample(wrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getIopsRead()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Fixed compare-by name. toEnumFromComapreByMetricName returns the first member in
            // declaration order whose compare-by name equals the request, so this string must not
            // be reused by another member.
            return "read_iops";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // Leaf tooltips ignore eReportType and isAggregatedData; only the grouping members use
            // them. The localisation key is startKety with "readIops" appended, so a prefix "p."
            // yields "p.readIops". "readIops" is also the second argument of getLocalizedString.
            localizedToolTip.addHiddenToolTip("readIops",
                    PerformanceReportsUtil.getLocalizedString(startKety + "readIops",
                            "readIops"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // The chart entry is requested under IOPS.name(), the group key every IOPS-family leaf
            // uses, not under READ_IOPS. The lookup always passes false and PerfDataType.DETAIL;
            // the caller's perfDataType reaches only the single-series branch below.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.IOPS.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            // Per-object series are added only when viewPerfData is non-null, more than one object
            // is shown and the report type string validates to VSTIME. A null list, a single
            // object or any other report type falls to the single series with index "0". An empty,
            // non-null list that passes the test adds no series at all, because the loop runs zero
            // times.
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                // The loop index becomes the series index. With three objects the series get "0",
                // "1" and "2", each tied to that object's getId(), so the order of the list
                // decides which index an object receives.
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            READ_IOPS.name(), READ_IOPS.getMetricName(), Integer.toString(i));
                }
            } else {
                // Single-series path with index "0". Only here are perfDataType and
                // queryParameters handed to the series helper.
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), READ_IOPS.name(),
                        READ_IOPS.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Compare-with mode keys the chart on READ_IOPS itself rather than on the IOPS group,
            // so each compared metric is requested as its own chart entry.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.READ_IOPS.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = READ_IOPS.name();
            String metricJsonProperty = READ_IOPS.getMetricName();

            // The series index is always "0", and the series is tied to systemName and reportType
            // instead of an object id, so one call adds one series for the system being compared.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }

    },

    /**
     * Leaf metric for write IOPS. It mirrors READ_IOPS and differs only in the statistic getter,
     * the wrapper setter and its names.
     */
    WRITE_IOPS("writeIops") {

        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Reads getIopsWrite and passes the timestamp unchanged to the write-IOPS setter on
            // PerformanceWrapperConstruction.
            PerformanceWrapperConstruction.addWriteIopsSample(wrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getIopsWrite()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // A compare request for "write_iops" resolves to this member.
            return "write_iops";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // Key suffix and second argument are both "writeIops"; with a prefix "p." the lookup
            // key is "p.writeIops".
            localizedToolTip.addHiddenToolTip("writeIops",
                    PerformanceReportsUtil.getLocalizedString(startKety + "writeIops",
                            "writeIops"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Same IOPS group key as READ_IOPS, so the read and write series are requested against
            // one entry in chartMetaDataWrappers.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.IOPS.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            // Same three-part test as the read leaf: non-null data, several objects and a VSTIME
            // report type select one series per object.
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            WRITE_IOPS.name(), WRITE_IOPS.getMetricName(), Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), WRITE_IOPS.name(),
                        WRITE_IOPS.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Own name as chart key, so a compare-with request for write IOPS gets a chart entry
            // separate from read IOPS.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WRITE_IOPS.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = WRITE_IOPS.name();
            String metricJsonProperty = WRITE_IOPS.getMetricName();

            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for total IOPS. IOPS shows this leaf's tooltip for every report type other than
     * VSTIME.
     */
    TOTAL_IOPS("totalIops") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Reads getIopsTotal exactly as the stats row reports it; it is not computed from the
            // read and write samples.
            PerformanceWrapperConstruction.addTotalIopsSample(wrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getIopsTotal()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "total_iops".
            return "total_iops";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("totalIops",
                    PerformanceReportsUtil.getLocalizedString(startKety + "totalIops",
                            "totalIops"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Also keyed on IOPS.name(). IOPS calls this leaf first when building its chart, ahead
            // of read and write.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.IOPS.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            TOTAL_IOPS.name(), TOTAL_IOPS.getMetricName(), Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), TOTAL_IOPS.name(),
                        TOTAL_IOPS.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Keyed on TOTAL_IOPS, so compare-with charts for total IOPS stay apart from the read
            // and write entries.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.TOTAL_IOPS.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            String metricName = TOTAL_IOPS.name();
            String metricJsonProperty = TOTAL_IOPS.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }

    },

    /**
     * Grouping member for the IOPS chart. It owns no statistic and fans every call out to its
     * leaves. Its compare-by name is null, so the reverse lookup never yields it.
     */
    IOPS("iops") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Writes five samples per row in this order: read, write and total IOPS, then the
            // minimum-goal and maximum-limit IOPS. The last two turn a -1 reading into a null
            // value.
            READ_IOPS.addSample(wrapper, stats, timestamp);
            WRITE_IOPS.addSample(wrapper, stats, timestamp);
            TOTAL_IOPS.addSample(wrapper, stats, timestamp);
            MIN_GOAL_IOPS.addSample(wrapper, stats, timestamp);
            MAX_LIMIT_IOPS.addSample(wrapper, stats, timestamp);
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
            // null keeps grouping members out of toEnumFromComapreByMetricName, which skips any
            // member whose compare-by name is null.
            return null;

        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // A VSTIME report gets separate read and write tooltip entries. Any other report type,
            // including a null eReportType, gets only the total entry.
            if (eReportType == ReportType.VSTIME) {
                READ_IOPS.addHiddenInfo(localizedToolTip, startKety, eReportType, isAggregatedData);
                WRITE_IOPS.addHiddenInfo(localizedToolTip, startKety, eReportType, isAggregatedData);
            } else {
                TOTAL_IOPS.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            }

            // Goal and limit tooltips are withheld for aggregated data. The chart methods of
            // MIN_GOAL_IOPS and MAX_LIMIT_IOPS behave the same way: they add no series when the
            // first data object reports aggregated data.
            if (!isAggregatedData) {
                MIN_GOAL_IOPS.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
                MAX_LIMIT_IOPS.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            }
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Total is registered first, then read, write, minimum goal and maximum limit. All
            // five leaves request the chart under IOPS.name(), and the goal and limit leaves add
            // series only for non-aggregated data.
            TOTAL_IOPS.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            READ_IOPS.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            WRITE_IOPS.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            MIN_GOAL_IOPS.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            MAX_LIMIT_IOPS.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with covers only read, write and total IOPS. Goal and limit series are not
            // added in this mode, and each leaf keys the chart on its own name.
            READ_IOPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            WRITE_IOPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            TOTAL_IOPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
        }
    },

    /**
     * Leaf metric for read bandwidth, taken from getIoKBpsRead; its series go under the BANDWIDTH
     * group key.
     */
    READ_BANDWIDTH("readBandwidth") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // No scaling or unit conversion happens here. The getIoKBpsRead value is boxed as a
            // Double and stored with the "#.##" formatter.
            PerformanceWrapperConstruction.addReadBandwidthSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getIoKBpsRead()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "read_kbps".
            return "read_kbps";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // Tooltip entry keyed "readBandwidth", localised from startKety plus the same suffix.
            localizedToolTip.addHiddenToolTip("readBandwidth",
                    PerformanceReportsUtil.getLocalizedString(startKety + "readBandwidth",
                            "readBandwidth"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Keyed on BANDWIDTH.name(), the group key shared by all bandwidth leaves and by the
            // minimum-goal and maximum-limit bandwidth members.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.BANDWIDTH.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            READ_BANDWIDTH.name(), READ_BANDWIDTH.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), READ_BANDWIDTH.name(),
                        READ_BANDWIDTH.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Compare-with keys the chart on READ_BANDWIDTH itself, not on the group.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.READ_BANDWIDTH.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = READ_BANDWIDTH.name();
            String metricJsonProperty = READ_BANDWIDTH.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for write bandwidth, built like READ_BANDWIDTH around getIoKBpsWrite.
     */
    WRITE_BANDWIDTH("writeBandwidth") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getIoKBpsWrite and hands it to the write-bandwidth setter with the caller's
            // timestamp.
            PerformanceWrapperConstruction.addWriteBandwidthSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getIoKBpsWrite()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "write_kbps".
            return "write_kbps";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("writeBandwidth",
                    PerformanceReportsUtil.getLocalizedString(startKety + "writeBandwidth",
                            "writeBandwidth"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // BANDWIDTH group key, so write bandwidth shares the chart entry requested by the read
            // and total leaves.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.BANDWIDTH.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            WRITE_BANDWIDTH.name(), WRITE_BANDWIDTH.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), WRITE_BANDWIDTH.name(),
                        WRITE_BANDWIDTH.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Own key WRITE_BANDWIDTH for the compare-with chart.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WRITE_BANDWIDTH.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = WRITE_BANDWIDTH.name();
            String metricJsonProperty = WRITE_BANDWIDTH.getMetricName();

            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for total bandwidth. BANDWIDTH shows its tooltip for report types other than
     * VSTIME and registers its series first.
     */
    TOTAL_BANDWIDTH("totalBandwidth") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Reads getIoKBpsTotal as reported, with no derivation from the read and write values.
            PerformanceWrapperConstruction.addTotalBandwidthSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getIoKBpsTotal()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "total_kbps". For example,
            // toEnumFromComapreByMetricName("total_kbps", array) skips every null or non-matching
            // name and returns TOTAL_BANDWIDTH.
            return "total_kbps";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("totalBandwidth",
                    PerformanceReportsUtil.getLocalizedString(startKety + "totalBandwidth",
                            "totalBandwidth"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Same BANDWIDTH key; with several objects under VSTIME, one series per object id is
            // added.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.BANDWIDTH.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            TOTAL_BANDWIDTH.name(), TOTAL_BANDWIDTH.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), TOTAL_BANDWIDTH.name(),
                        TOTAL_BANDWIDTH.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // TOTAL_BANDWIDTH as its own compare-with chart key.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.TOTAL_BANDWIDTH.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = TOTAL_BANDWIDTH.name();
            String metricJsonProperty = TOTAL_BANDWIDTH.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Grouping member for bandwidth. Like IOPS, it forwards every call to the three bandwidth
     * leaves plus the bandwidth goal and limit members.
     */
    BANDWIDTH("bandwidth") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Five samples per row: read, write and total bandwidth, then minimum-goal and
            // maximum-limit bandwidth, where a -1 reading becomes a null value.
            READ_BANDWIDTH.addSample(wrapper, stats, timestamp);
            WRITE_BANDWIDTH.addSample(wrapper, stats, timestamp);
            TOTAL_BANDWIDTH.addSample(wrapper, stats, timestamp);
            MIN_GOAL_BANDWIDTH.addSample(wrapper, stats, timestamp);
            MAX_LIMIT_BANDWIDTH.addSample(wrapper, stats, timestamp);
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
            // null compare-by name, so bandwidth as a group cannot be chosen through the reverse
            // lookup.
            return null;
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // VSTIME reports get separate read and write tooltips; every other type, null
            // included, gets the total one.
            if (eReportType == ReportType.VSTIME) {
                READ_BANDWIDTH.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
                WRITE_BANDWIDTH.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            } else {
                TOTAL_BANDWIDTH.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            }

            // The bandwidth goal and limit tooltips appear only when isAggregatedData is false.
            if (!isAggregatedData) {
                MIN_GOAL_BANDWIDTH.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
                MAX_LIMIT_BANDWIDTH.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            }
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Registration order is total, read, write, then goal and limit, all under the
            // BANDWIDTH key.
            TOTAL_BANDWIDTH.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            READ_BANDWIDTH.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            WRITE_BANDWIDTH.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            MIN_GOAL_BANDWIDTH.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            MAX_LIMIT_BANDWIDTH.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // As in IOPS, compare-with leaves out the goal and limit members.
            READ_BANDWIDTH.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            WRITE_BANDWIDTH.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            TOTAL_BANDWIDTH.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
        }

    },

    /**
     * Leaf metric for read service time from getSvcTimeMsRead. Its series go under the
     * SERVICE_TIME key together with those of LATENCY and LATENCY_GOAL.
     */
    READ_SERVICE_TIME("readServiceTime") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getSvcTimeMsRead without conversion and stores it with the timestamp.
            PerformanceWrapperConstruction.addReadServiceTimeSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getSvcTimeMsRead()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "read_svctms".
            return "read_svctms";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("readServiceTime",
                    PerformanceReportsUtil.getLocalizedString(
                            startKety + "readServiceTime", "readServiceTime"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // SERVICE_TIME key, shared with LATENCY and LATENCY_GOAL, so latency series join the
            // same chart entry.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.SERVICE_TIME.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            READ_SERVICE_TIME.name(), READ_SERVICE_TIME.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), READ_SERVICE_TIME.name(),
                        READ_SERVICE_TIME.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Compare-with chart keyed on READ_SERVICE_TIME.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.READ_SERVICE_TIME.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = READ_SERVICE_TIME.name();
            String metricJsonProperty = READ_SERVICE_TIME.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }

    },

    /**
     * Leaf metric for write service time, built like READ_SERVICE_TIME around getSvcTimeMsWrite.
     */
    WRITE_SERVICE_TIME("writeServiceTime") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getSvcTimeMsWrite for the write service time setter.
            PerformanceWrapperConstruction.addWriteServiceTimeSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getSvcTimeMsWrite()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "write_svctms".
            return "write_svctms";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("writeServiceTime",
                    PerformanceReportsUtil.getLocalizedString(
                            startKety + "writeServiceTime", "writeServiceTime"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Shares the SERVICE_TIME chart key with the other service time leaves.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.SERVICE_TIME.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            WRITE_SERVICE_TIME.name(), WRITE_SERVICE_TIME.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), WRITE_SERVICE_TIME.name(),
                        WRITE_SERVICE_TIME.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Own key WRITE_SERVICE_TIME in compare-with mode.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WRITE_SERVICE_TIME.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = WRITE_SERVICE_TIME.name();
            String metricJsonProperty = WRITE_SERVICE_TIME.getMetricName();

            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for total service time, the tooltip SERVICE_TIME shows outside VSTIME reports.
     */
    TOTAL_SERVICE_TIME("totalServiceTime") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Reads getSvcTimeMsTotal as reported.
            PerformanceWrapperConstruction.addTotalServiceTimeSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getSvcTimeMsTotal()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "total_svctms".
            return "total_svctms";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("totalServiceTime",
                    PerformanceReportsUtil.getLocalizedString(
                            startKety + "totalServiceTime", "totalServiceTime"));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // SERVICE_TIME key; SERVICE_TIME calls this leaf first when building its chart.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.SERVICE_TIME.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            TOTAL_SERVICE_TIME.name(), TOTAL_SERVICE_TIME.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), TOTAL_SERVICE_TIME.name(),
                        TOTAL_SERVICE_TIME.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // TOTAL_SERVICE_TIME as its own compare-with key.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.TOTAL_SERVICE_TIME.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = TOTAL_SERVICE_TIME.name();
            String metricJsonProperty = TOTAL_SERVICE_TIME.getMetricName();

            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Grouping member for service time. Unlike IOPS and BANDWIDTH, its extra members are
     * LATENCY_GOAL and LATENCY rather than goal and limit pairs, and LATENCY's tooltip is added
     * even for aggregated data.
     */
    SERVICE_TIME("serviceTime") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Five samples per row: read, write and total service time, then the latency goal
            // (null when -1) and latency.
            READ_SERVICE_TIME.addSample(wrapper, stats, timestamp);
            WRITE_SERVICE_TIME.addSample(wrapper, stats, timestamp);
            TOTAL_SERVICE_TIME.addSample(wrapper, stats, timestamp);
            LATENCY_GOAL.addSample(wrapper, stats, timestamp);
            LATENCY.addSample(wrapper, stats, timestamp);
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
            // null compare-by name, like every grouping member.
            return null;
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // Same VSTIME split as the other groups: read and write tooltips for VSTIME, total
            // otherwise.
            if (eReportType == ReportType.VSTIME) {
                READ_SERVICE_TIME.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
                WRITE_SERVICE_TIME.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            } else {
                TOTAL_SERVICE_TIME.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            }

            // LATENCY's tooltip is added for every report type and for aggregated data. Only
            // LATENCY_GOAL's is held back when isAggregatedData is true, matching its chart series
            // being skipped for aggregated data.
            LATENCY.addHiddenInfo(localizedToolTip, startKety, eReportType, isAggregatedData);
            if (!isAggregatedData) {
                LATENCY_GOAL.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            }
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Total, read and write come first, then the latency goal and latency; all five
            // request the SERVICE_TIME chart key.
            TOTAL_SERVICE_TIME.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            READ_SERVICE_TIME.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            WRITE_SERVICE_TIME.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            // LATENCY_GOAL checks the aggregation flag of viewPerfData itself, so its series may
            // be skipped while LATENCY's is still added.
            LATENCY_GOAL.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            LATENCY.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with covers read, write and total service time only. LATENCY and
            // LATENCY_GOAL have their own compare-with methods, but they are not called from here.
            READ_SERVICE_TIME.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            WRITE_SERVICE_TIME.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            TOTAL_SERVICE_TIME.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
        }

    },

    /**
     * Leaf metric for read IO size from getIoSizeKBRead, charted under the IO_SIZE_KB key.
     */
    READ_IO_SIZE_KB("readIOSizeKB") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getIoSizeKBRead with the "#.##" formatter.
            PerformanceWrapperConstruction.addReadIoSizeKBSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getIoSizeKBRead()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "read_ioszkb".
            return "read_ioszkb";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("readIOSizeKB",
                    PerformanceReportsUtil.getLocalizedString(startKety + "readIOSizeKB",
                            "readIOSizeKB"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // IO_SIZE_KB group key, shared by the three size leaves only.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.IO_SIZE_KB.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            READ_IO_SIZE_KB.name(), READ_IO_SIZE_KB.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), READ_IO_SIZE_KB.name(),
                        READ_IO_SIZE_KB.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Compare-with keyed on READ_IO_SIZE_KB.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.READ_IO_SIZE_KB.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = READ_IO_SIZE_KB.name();
            String metricJsonProperty = READ_IO_SIZE_KB.getMetricName();

            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for write IO size from getIoSizeKBWrite.
     */
    WRITE_IO_SIZE_KB("writeIOSizeKB") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getIoSizeKBWrite for the write IO size setter.
            PerformanceWrapperConstruction.addWriteIoSizeKBSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getIoSizeKBWrite()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "write_ioszkb".
            return "write_ioszkb";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("writeIOSizeKB",
                    PerformanceReportsUtil.getLocalizedString(startKety + "writeIOSizeKB",
                            "writeIOSizeKB"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Same IO_SIZE_KB key as the read leaf.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.IO_SIZE_KB.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            WRITE_IO_SIZE_KB.name(), WRITE_IO_SIZE_KB.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), WRITE_IO_SIZE_KB.name(),
                        WRITE_IO_SIZE_KB.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Own key WRITE_IO_SIZE_KB for compare-with.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WRITE_IO_SIZE_KB.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = WRITE_IO_SIZE_KB.name();
            String metricJsonProperty = WRITE_IO_SIZE_KB.getMetricName();

            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for total IO size; IO_SIZE_KB shows its tooltip outside VSTIME reports.
     */
    TOTAL_IO_SIZE_KB("totalIOSizeKB") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Reads getIoSizeKBTotal as reported.
            PerformanceWrapperConstruction.addTotalIoSizeKBSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getIoSizeKBTotal()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "total_ioszkb".
            return "total_ioszkb";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("totalIOSizeKB",
                    PerformanceReportsUtil.getLocalizedString(startKety + "totalIOSizeKB",
                            "totalIOSizeKB"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // IO_SIZE_KB key; registered first by IO_SIZE_KB.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.IO_SIZE_KB.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject

                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            TOTAL_IO_SIZE_KB.name(), TOTAL_IO_SIZE_KB.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), TOTAL_IO_SIZE_KB.name(),
                        TOTAL_IO_SIZE_KB.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // TOTAL_IO_SIZE_KB as its own compare-with key.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.TOTAL_IO_SIZE_KB.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = TOTAL_IO_SIZE_KB.name();
            String metricJsonProperty = TOTAL_IO_SIZE_KB.getMetricName();

            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Grouping member for IO size. It has no goal or limit members, so it forwards only to the
     * three size leaves.
     */
    IO_SIZE_KB("ioSizeKB") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Three samples per row: read, write and total size.
            READ_IO_SIZE_KB.addSample(wrapper, stats, timestamp);
            WRITE_IO_SIZE_KB.addSample(wrapper, stats, timestamp);
            TOTAL_IO_SIZE_KB.addSample(wrapper, stats, timestamp);
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
            return null;
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // Read and write tooltips for VSTIME, total otherwise. There is no aggregated-data
            // branch because the group has no goal members.
            if (eReportType == ReportType.VSTIME) {
                READ_IO_SIZE_KB.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
                WRITE_IO_SIZE_KB.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            } else {
                TOTAL_IO_SIZE_KB.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            }
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Total first, then read and write, all under the IO_SIZE_KB key.
            TOTAL_IO_SIZE_KB.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            READ_IO_SIZE_KB.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            WRITE_IO_SIZE_KB.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with adds read, write and total, each keyed on its own name.
            READ_IO_SIZE_KB.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            WRITE_IO_SIZE_KB.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            TOTAL_IO_SIZE_KB.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
        }

    },

    /**
     * Leaf metric for average busy percentage, outside every grouping member. Only ALL writes its
     * sample, it adds no tooltip, its chart key is its own name, and it is absent from both
     * category lists.
     */
    AVG_BUSY_PERCENT("avgBusyPercent") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // The only leaf formatted with "#" instead of "#.##"; the getAvgBusyPercent value is
            // otherwise stored as is.
            PerformanceWrapperConstruction.addAvgBusyPercentSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getAvgBusyPercent()), CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // The compare-by name depends on the array: when
            // QosUtils.isRefinedNamesForQlenAndBusyPct is true the name is "busy_pct", otherwise
            // "avg_busy". So toEnumFromComapreByMetricName("avg_busy", array) returns this member
            // only for arrays where that check is false; for other arrays the same input returns
            // null.
            if (QosUtils.isRefinedNamesForQlenAndBusyPct(tpdStorageArray)) {
                return "busy_pct";
            }
            return "avg_busy";
        }

        // Empty: localizedToolTip is left unchanged, and no grouping member calls this method.
        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Keyed on AVG_BUSY_PERCENT itself rather than a group, so in category mode busy
            // percentage is requested as its own chart entry.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.AVG_BUSY_PERCENT.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            AVG_BUSY_PERCENT.name(), AVG_BUSY_PERCENT.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), AVG_BUSY_PERCENT.name(),
                        AVG_BUSY_PERCENT.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // The compare-with chart uses the same AVG_BUSY_PERCENT key as the category chart.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.AVG_BUSY_PERCENT.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            String metricName = AVG_BUSY_PERCENT.name();
            String metricJsonProperty = AVG_BUSY_PERCENT.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for read wait time from getWaitTimeRead, charted under the WAIT_TIME key.
     */
    WAIT_TIME_READ("waitTimeRead") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getWaitTimeRead with the "#.##" formatter.
            PerformanceWrapperConstruction.addWaitTimeReadSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getWaitTimeRead()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "read_wait_ms".
            return "read_wait_ms";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("waitTimeRead",
                    PerformanceReportsUtil.getLocalizedString(startKety + "waitTimeRead",
                            "waitTimeRead"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // WAIT_TIME group key, shared by the three wait leaves.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WAIT_TIME.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            WAIT_TIME_READ.name(), WAIT_TIME_READ.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), WAIT_TIME_READ.name(),
                        WAIT_TIME_READ.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with keyed on WAIT_TIME_READ.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WAIT_TIME_READ.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            String metricName = WAIT_TIME_READ.name();
            String metricJsonProperty = WAIT_TIME_READ.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for write wait time from getWaitTimeWrite.
     */
    WAIT_TIME_WRITE("waitTimeWrite") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getWaitTimeWrite for the write wait setter.
            PerformanceWrapperConstruction.addWaitTimeWriteSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getWaitTimeWrite()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "write_wait_ms".
            return "write_wait_ms";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("waitTimeWrite",
                    PerformanceReportsUtil.getLocalizedString(startKety + "waitTimeWrite",
                            "waitTimeWrite"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Same WAIT_TIME key as the read wait leaf.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WAIT_TIME.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject

                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            WAIT_TIME_WRITE.name(), WAIT_TIME_WRITE.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), WAIT_TIME_WRITE.name(),
                        WAIT_TIME_WRITE.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Own key WAIT_TIME_WRITE for compare-with.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WAIT_TIME_WRITE.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            String metricName = WAIT_TIME_WRITE.name();
            String metricJsonProperty = WAIT_TIME_WRITE.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for total wait time; WAIT_TIME shows its tooltip outside VSTIME reports.
     */
    WAIT_TIME_TOTAL("waitTimeTotal") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Reads getWaitTimeTotal as reported.
            PerformanceWrapperConstruction.addWaitTimeTotalSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getWaitTimeTotal()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "total_wait_ms".
            return "total_wait_ms";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("waitTimeTotal",
                    PerformanceReportsUtil.getLocalizedString(startKety + "waitTimeTotal",
                            "waitTimeTotal"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // WAIT_TIME key; registered first by WAIT_TIME.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WAIT_TIME.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            WAIT_TIME_TOTAL.name(), WAIT_TIME_TOTAL.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), WAIT_TIME_TOTAL.name(),
                        WAIT_TIME_TOTAL.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // WAIT_TIME_TOTAL as its own compare-with key.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.WAIT_TIME_TOTAL.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            String metricName = WAIT_TIME_TOTAL.name();
            String metricJsonProperty = WAIT_TIME_TOTAL.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Grouping member for wait time, with three leaves and no goal members.
     */
    WAIT_TIME("waitTime") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Three samples per row: read, write and total wait time.
            WAIT_TIME_READ.addSample(wrapper, stats, timestamp);
            WAIT_TIME_WRITE.addSample(wrapper, stats, timestamp);
            WAIT_TIME_TOTAL.addSample(wrapper, stats, timestamp);
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
            return null;
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {

            // Read and write tooltips for VSTIME, total for every other report type.
            if (eReportType == ReportType.VSTIME) {
                WAIT_TIME_READ.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
                WAIT_TIME_WRITE.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            } else {
                WAIT_TIME_TOTAL.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            }
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Total, read, write order, all under the WAIT_TIME key.
            WAIT_TIME_TOTAL.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            WAIT_TIME_READ.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            WAIT_TIME_WRITE.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with here also runs total first, then read and write; the IOPS, bandwidth,
            // service time and IO size groups start with read.
            WAIT_TIME_TOTAL.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            WAIT_TIME_READ.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
            WAIT_TIME_WRITE.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray,queryParameters);
        }
    },

    /**
     * Leaf metric for total queue length. Its metric string is "qlength", while its group QLEN
     * uses "qosQlength".
     */
    TOTAL_QLEN("qlength") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Value from getTotalQLen, stored with the "#.##" formatter.
            PerformanceWrapperConstruction.addTotalQlenSample(wrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTotalQLen()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Same array-dependent naming as AVG_BUSY_PERCENT, driven by the same QosUtils check:
            // "total_qlen" when it is true, "qlen" otherwise.
            if (QosUtils.isRefinedNamesForQlenAndBusyPct(tpdStorageArray)) {
                return "total_qlen";
            }
            // Example: a request for "qlen" matches here only while the check is false. With the
            // check true, "total_qlen" matches instead and "qlen" resolves to no member.
            return "qlen";
        }

        // Empty, and QLEN never calls it, so total queue length gets no tooltip entry.
        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Keyed on QLEN.name(), shared with TOTAL_WAIT_QLEN.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.QLEN.name(), QoSMetrics.class.getSimpleName(), reportType,
                    groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            TOTAL_QLEN.name(), TOTAL_QLEN.getMetricName(), Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), TOTAL_QLEN.name(),
                        TOTAL_QLEN.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Compare-with keyed on TOTAL_QLEN.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.TOTAL_QLEN.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = TOTAL_QLEN.name();
            String metricJsonProperty = TOTAL_QLEN.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for the total wait queue length, the only queue metric with a tooltip.
     */
    TOTAL_WAIT_QLEN("totalWaitQLen") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // getTotalWaitQLen boxed into a Double with the timestamp.
            PerformanceWrapperConstruction.addTotalWaitQLenSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getTotalWaitQLen()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "total_wqlen".
            return "total_wqlen";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // QLEN adds this entry only for VSTIME reports.
            localizedToolTip.addHiddenToolTip("totalWaitQLen",
                    PerformanceReportsUtil.getLocalizedString(startKety + "totalWaitQLen",
                            "totalWaitQLen"));
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Same QLEN key as TOTAL_QLEN, so both queue series are requested against one chart
            // entry.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.QLEN.name(), QoSMetrics.class.getSimpleName(), reportType,
                    groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            TOTAL_WAIT_QLEN.name(), TOTAL_WAIT_QLEN.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), TOTAL_WAIT_QLEN.name(),
                        TOTAL_WAIT_QLEN.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {

            // Own key TOTAL_WAIT_QLEN for compare-with.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.TOTAL_WAIT_QLEN.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = TOTAL_WAIT_QLEN.name();
            String metricJsonProperty = TOTAL_WAIT_QLEN.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Grouping member for queue lengths, with two leaves and no goal members.
     */
    QLEN("qosQlength") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Two samples per row: total queue length, then total wait queue length.
            TOTAL_QLEN.addSample(wrapper, stats, timestamp);
            TOTAL_WAIT_QLEN.addSample(wrapper, stats, timestamp);
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
            return null;
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {

            // Only VSTIME reports get a tooltip, and only for the wait queue. Other report types
            // add nothing, since TOTAL_QLEN has no tooltip.
            if (eReportType == ReportType.VSTIME) {
                TOTAL_WAIT_QLEN.addHiddenInfo(localizedToolTip, startKety, eReportType,
                        isAggregatedData);
            }
        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // TOTAL_QLEN then TOTAL_WAIT_QLEN, both under the QLEN key.
            TOTAL_QLEN.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
            TOTAL_WAIT_QLEN.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            // Compare-with adds both queue leaves, each keyed on its own name.
            TOTAL_QLEN.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            TOTAL_WAIT_QLEN.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray, queryParameters);

        }

    },

    /**
     * Leaf metric for rejected IO counts, the only leaf under REJECT; it has no tooltip.
     */
    TOTAL_IO_REJECTED("totalIoRejected") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getTotalIoRejected with the "#.##" formatter.
            PerformanceWrapperConstruction.addTotalIoRejectedSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getTotalIoRejected()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "total_io_rej".
            return "total_io_rej";
        }

        // Empty: rejected IO adds no tooltip entry, and REJECT's own addHiddenInfo is empty as
        // well.
        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {

        };

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Keyed on REJECT.name(), used by this leaf alone.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.REJECT.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            TOTAL_IO_REJECTED.name(), TOTAL_IO_REJECTED.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), TOTAL_IO_REJECTED.name(),
                        TOTAL_IO_REJECTED.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {

            // Compare-with keyed on TOTAL_IO_REJECTED.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.TOTAL_IO_REJECTED.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = TOTAL_IO_REJECTED.name();
            String metricJsonProperty = TOTAL_IO_REJECTED.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Grouping member with a single leaf. Every method forwards to TOTAL_IO_REJECTED except
     * addHiddenInfo, which does nothing, and getCompareByEnumName, which returns null.
     */
    REJECT("rejected") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // One sample per row, the rejected IO count.
            TOTAL_IO_REJECTED.addSample(wrapper, stats, timestamp);
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {

        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
            return null;
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Forwards unchanged, so the series lands under the REJECT key.
            TOTAL_IO_REJECTED.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, viewPerfData, isOneObject, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
                throws BaseException {
            // Forwards to the leaf's compare-with chart.
            TOTAL_IO_REJECTED.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
                    groupByColumns, systemName, time, tpdStorageArray, queryParameters);
        }

    },

    /**
     * Leaf metric for the minimum IOPS goal. A reading of -1 is stored as a null sample, and the
     * category chart adds no series for aggregated data.
     */
    MIN_GOAL_IOPS("minGoalIops") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // The reading is cast to double before boxing, so whatever numeric type getMinGoalIops
            // returns, the comparison below is made on a double.
            Double minGoalIops = Double.valueOf((double)stats.getMinGoalIops());
            // minGoalIops is a Double compared with the primitive -1.0, so Java unboxes it and
            // compares numerically, not by reference. Example: a reading of 500 is stored as
            // 500.0, and a reading of -1 takes the else branch.
            if(minGoalIops !=-1.0){
                PerformanceWrapperConstruction.addIoLimitSample(wrapper, new DataSampleWrapperV1(timestamp,
                        minGoalIops, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }else{
                // A sample is still added for this timestamp, only with a null value in place of
                // -1.
                PerformanceWrapperConstruction.addIoLimitSample(wrapper, new DataSampleWrapperV1(timestamp,
                        null, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }

        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "io_guarantee".
            return "io_guarantee";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // Tooltip entry keyed "minGoalIops"; IOPS adds it only for non-aggregated data.
            localizedToolTip.addHiddenToolTip("minGoalIops",
                    PerformanceReportsUtil.getLocalizedString(startKety + "minGoalIops",
                            "minGoalIops"));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Keyed on the IOPS group, so the goal line joins the IOPS chart entry.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, QoSMetrics.IOPS.name(),QoSMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false,PerfDataType.DETAIL);
            // No series is added when the first object in viewPerfData reports aggregated data. A
            // null or empty list counts as non-aggregated and continues to the usual branch, where
            // a null list yields the single series at index "0".
            if (!getIsAggregatedData(viewPerfData)) {
                if (viewPerfData != null && !isOneObject
                        && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                    for (int i = 0; i < viewPerfData.size(); i++) {
                        ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                                viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                                MIN_GOAL_IOPS.name(), MIN_GOAL_IOPS.getMetricName(),
                                Integer.toString(i));
                    }
                } else {
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                            QoSMetrics.class.getSimpleName(), MIN_GOAL_IOPS.name(),
                            MIN_GOAL_IOPS.getMetricName(), perfDataType, queryParameters,
                            Integer.toString(0));
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Compare-with does not check aggregation; it always adds one series keyed on
            // MIN_GOAL_IOPS.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.MIN_GOAL_IOPS.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = MIN_GOAL_IOPS.name();
            String metricJsonProperty = MIN_GOAL_IOPS.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for the minimum bandwidth goal, grouped under BANDWIDTH; -1 readings become null
     * samples.
     */
    MIN_GOAL_BANDWIDTH("minGoalBandwidth") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Cast to double, then boxed, as for MIN_GOAL_IOPS.
            Double minGoalBandwidth = Double.valueOf((double)stats.getMinGoalBandwidth());
            // -1 becomes a null-valued sample through addBwLimitSample; any other reading is
            // stored unchanged.
            if(minGoalBandwidth != -1.0){
                PerformanceWrapperConstruction.addBwLimitSample(wrapper, new DataSampleWrapperV1(timestamp,
                        minGoalBandwidth, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }else{
                PerformanceWrapperConstruction.addBwLimitSample(wrapper, new DataSampleWrapperV1(timestamp,
                        null, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }

        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "bw_guarantee".
            return "bw_guarantee";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // Tooltip entry keyed "minGoalBandwidth"; BANDWIDTH adds it only for non-aggregated
            // data.
            localizedToolTip.addHiddenToolTip("minGoalBandwidth",
                    PerformanceReportsUtil.getLocalizedString(
                            startKety + "minGoalBandwidth", "minGoalBandwidth"));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // BANDWIDTH group key, so the goal joins the bandwidth chart entry.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, QoSMetrics.BANDWIDTH.name(), QoSMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time,false, PerfDataType.DETAIL);
            // The aggregation flag from the first data object suppresses all series; otherwise the
            // usual per-object or single-series choice applies.
            if (!getIsAggregatedData(viewPerfData)) {
                if (viewPerfData != null && !isOneObject
                        && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                    for (int i = 0; i < viewPerfData.size(); i++) {
                        ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                                viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                                MIN_GOAL_BANDWIDTH.name(), MIN_GOAL_BANDWIDTH.getMetricName(),
                                Integer.toString(i));
                    }
                } else {
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                            QoSMetrics.class.getSimpleName(), MIN_GOAL_BANDWIDTH.name(),
                            MIN_GOAL_BANDWIDTH.getMetricName(), perfDataType, queryParameters,
                            Integer.toString(0));
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with keyed on MIN_GOAL_BANDWIDTH, with no aggregation check.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.MIN_GOAL_BANDWIDTH.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            String metricName = MIN_GOAL_BANDWIDTH.name();
            String metricJsonProperty = MIN_GOAL_BANDWIDTH.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for records per row. Like AVG_BUSY_PERCENT, only ALL writes it, it has no
     * tooltip and it uses its own name as chart key.
     */
    RECORDS_PER_ROW("recordsPerRow") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getRecordsPerRow with the "#.##" formatter.
            PerformanceWrapperConstruction.addRecordsPerRowSample(wrapper, new DataSampleWrapperV1(timestamp,
                    Double.valueOf(stats.getRecordsPerRow()), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "records_per_row".
            return "records_per_row";
        }

        // Empty; no grouping member calls it.
        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {

        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Keyed on RECORDS_PER_ROW itself, so it is requested as its own chart entry.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, QoSMetrics.RECORDS_PER_ROW.name(), QoSMetrics.class.getSimpleName(), reportType,
                    groupByColumns, systemName, time,false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            RECORDS_PER_ROW.name(), RECORDS_PER_ROW.getMetricName(),
                            Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), RECORDS_PER_ROW.name(),
                        RECORDS_PER_ROW.getMetricName(), perfDataType, queryParameters,
                        Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Same RECORDS_PER_ROW key in compare-with mode.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.RECORDS_PER_ROW.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false,  PerfDataType.DETAIL);
            String metricName = RECORDS_PER_ROW.name();
            String metricJsonProperty = RECORDS_PER_ROW.getMetricName();

            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for the maximum IOPS limit. Its metric string "maxLimitIpos" is also the tooltip
     * key and the series property, so all three uses share that spelling.
     */
    MAX_LIMIT_IOPS("maxLimitIpos") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Cast to double and boxed, as for the goal members.
            Double maxLimitIops = Double.valueOf((double)stats.getMaxLimitIops());
            // Numeric comparison after unboxing: -1 becomes a null-valued sample through
            // addGuaranteedIoLimitSample, and any other reading, such as 2000, is stored as
            // 2000.0.
            if(maxLimitIops != -1.0){
                PerformanceWrapperConstruction.addGuaranteedIoLimitSample(wrapper, new DataSampleWrapperV1(timestamp,
                        maxLimitIops, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }else{
                PerformanceWrapperConstruction.addGuaranteedIoLimitSample(wrapper, new DataSampleWrapperV1(timestamp,
                        null, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "io_limit".
            return "io_limit";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // Key suffix and second argument are both "maxLimitIpos", prefixed by startKety for
            // the lookup.
            localizedToolTip.addHiddenToolTip("maxLimitIpos",
                    PerformanceReportsUtil.getLocalizedString(startKety + "maxLimitIpos",
                            "maxLimitIpos"));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Keyed on the IOPS group, next to the minimum goal.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, QoSMetrics.IOPS.name(), QoSMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time,false, PerfDataType.DETAIL);
            // Series are skipped entirely when the first data object reports aggregated data.
            if (!getIsAggregatedData(viewPerfData)) {
                if (viewPerfData != null && !isOneObject
                        && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                    for (int i = 0; i < viewPerfData.size(); i++) {
                        ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                                viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                                MAX_LIMIT_IOPS.name(), MAX_LIMIT_IOPS.getMetricName(),
                                Integer.toString(i));
                    }
                } else {
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                            QoSMetrics.class.getSimpleName(), MAX_LIMIT_IOPS.name(),
                            MAX_LIMIT_IOPS.getMetricName(), perfDataType, queryParameters,
                            Integer.toString(0));
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Compare-with keyed on MAX_LIMIT_IOPS, with no aggregation check.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.MAX_LIMIT_IOPS.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);

            String metricName = MAX_LIMIT_IOPS.name();
            String metricJsonProperty = MAX_LIMIT_IOPS.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for the maximum bandwidth limit, grouped under BANDWIDTH.
     */
    MAX_LIMIT_BANDWIDTH("maxLimitBandwidth") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Cast to double and boxed before the -1 test.
            Double maxLimitBandwidth = Double.valueOf((double)stats.getMaxLimitBandwidth());
            // -1 becomes a null-valued sample through addGuaranteedBwLimitSample; other readings
            // are stored as they are.
            if(maxLimitBandwidth !=-1.0){
                PerformanceWrapperConstruction.addGuaranteedBwLimitSample(wrapper, new DataSampleWrapperV1(timestamp,
                        maxLimitBandwidth, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }else{
                PerformanceWrapperConstruction.addGuaranteedBwLimitSample(wrapper, new DataSampleWrapperV1(timestamp,
                        null, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }

        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "bw_limit".
            return "bw_limit";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("maxLimitBandwidth",
                    PerformanceReportsUtil.getLocalizedString(
                            startKety + "maxLimitBandwidth", "maxLimitBandwidth"));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // BANDWIDTH group key, shared with the minimum bandwidth goal.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    QoSMetrics.BANDWIDTH.name(), QoSMetrics.class.getSimpleName(),reportType, groupByColumns, systemName, time,
                    false, PerfDataType.DETAIL);
            // Aggregated data, judged by the first object only, suppresses both the per-object and
            // the single-series path.
            if (!getIsAggregatedData(viewPerfData)) {
                if (viewPerfData != null && !isOneObject
                        && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                    for (int i = 0; i < viewPerfData.size(); i++) {
                        ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                                viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                                MAX_LIMIT_BANDWIDTH.name(), MAX_LIMIT_BANDWIDTH.getMetricName(),
                                Integer.toString(i));
                    }
                } else {
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                            QoSMetrics.class.getSimpleName(), MAX_LIMIT_BANDWIDTH.name(),
                            MAX_LIMIT_BANDWIDTH.getMetricName(), perfDataType, queryParameters,
                            Integer.toString(0));
                }
            }

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with keyed on MAX_LIMIT_BANDWIDTH.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.MAX_LIMIT_BANDWIDTH.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false, PerfDataType.DETAIL);
            String metricName = MAX_LIMIT_BANDWIDTH.name();
            String metricJsonProperty = MAX_LIMIT_BANDWIDTH.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Leaf metric for the latency goal, grouped under SERVICE_TIME. -1 becomes a null sample, and
     * the category chart adds no series for aggregated data.
     */
    LATENCY_GOAL("latencyGoal") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Unlike the IOPS and bandwidth goals there is no explicit cast; the value is taken as
            // getLatencyGoal returns it.
            Double latencyGoal = stats.getLatencyGoal();
            // Example: a goal of 5.0 is stored as 5.0, and a goal of -1.0 as a null-valued sample.
            if(latencyGoal !=-1.0){
                PerformanceWrapperConstruction.addLatencyGoalSample(wrapper, new DataSampleWrapperV1(timestamp,
                        latencyGoal, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }else{
                PerformanceWrapperConstruction.addLatencyGoalSample(wrapper, new DataSampleWrapperV1(timestamp,
                        null, CustomDecimalFormat.getDecimalFormatter("#.##")));
            }
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "latency_target_ms".
            return "latency_target_ms";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            // Tooltip entry keyed "latencyGoal"; SERVICE_TIME adds it only for non-aggregated
            // data.
            localizedToolTip.addHiddenToolTip("latencyGoal",
                    PerformanceReportsUtil.getLocalizedString(startKety + "latencyGoal",
                            "latencyGoal"));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // SERVICE_TIME key, so the goal joins the service time chart entry.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, QoSMetrics.SERVICE_TIME.name(), QoSMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time,false, PerfDataType.DETAIL);
            // Same first-object aggregation test as the goal and limit members.
            if (!getIsAggregatedData(viewPerfData)) {
                if (viewPerfData != null && !isOneObject
                        && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                    for (int i = 0; i < viewPerfData.size(); i++) {
                        ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                                viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                                LATENCY_GOAL.name(), LATENCY_GOAL.getMetricName(),
                                Integer.toString(i));
                    }
                } else {
                    ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                            QoSMetrics.class.getSimpleName(), LATENCY_GOAL.name(),
                            LATENCY_GOAL.getMetricName(), perfDataType, queryParameters,
                            Integer.toString(0));
                }
            }

        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Compare-with keyed on LATENCY_GOAL.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.LATENCY_GOAL.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false,  PerfDataType.DETAIL);

            String metricName = LATENCY_GOAL.name();
            String metricJsonProperty = LATENCY_GOAL.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);

        }

    },

    /**
     * Leaf metric for latency, grouped under SERVICE_TIME. Unlike LATENCY_GOAL, it is charted and
     * given a tooltip for aggregated data too.
     */
    LATENCY("latency") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Boxes getLatency with the "#.##" formatter; there is no -1 handling here.
            PerformanceWrapperConstruction.addLatencySample(wrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getLatency()),
                    CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) {
            // Compare-by name "latency_ms".
            return "latency_ms";
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
            localizedToolTip.addHiddenToolTip("latency",
                    PerformanceReportsUtil.getLocalizedString(startKety + "latency",
                            "latency"));
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // SERVICE_TIME key with no aggregation check, so the latency series is requested even
            // where the goal series is skipped.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,QoSMetrics.SERVICE_TIME.name(), QoSMetrics.class.getSimpleName(),reportType,  groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            if (viewPerfData != null && !isOneObject
                    && ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    ChartMetadataUtils.addCompareByChartSeries(chartMetaData,
                            viewPerfData.get(i).getId(), QoSMetrics.class.getSimpleName(),
                            LATENCY.name(), LATENCY.getMetricName(), Integer.toString(i));
                }
            } else {
                ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData,
                        QoSMetrics.class.getSimpleName(), LATENCY.name(), LATENCY.getMetricName(),
                        perfDataType, queryParameters, Integer.toString(0));
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {

            // Compare-with keyed on LATENCY.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(
                    chartMetaDataWrappers, QoSMetrics.LATENCY.name(), QoSMetrics.class.getSimpleName(),
                    reportType, groupByColumns, systemName, time, false,  PerfDataType.DETAIL);

            String metricName = LATENCY.name();
            String metricJsonProperty = LATENCY.getMetricName();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, QoSMetrics.class.getSimpleName(), metricName,
                    metricJsonProperty, Integer.toString(0), reportType,systemName,queryParameters);
        }
    },

    /**
     * Writes every leaf sample in one pass but supports neither chart method. Its tooltip method
     * is empty and its compare-by name is null.
     */
    ALL("all") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Calls addSample on each of the twenty-six leaf members once and on no grouping
            // member, so no sample is written twice. A new leaf has to be added to this list to be
            // included.
            READ_IOPS.addSample(wrapper, stats, timestamp);
            WRITE_IOPS.addSample(wrapper, stats, timestamp);
            TOTAL_IOPS.addSample(wrapper, stats, timestamp);
            READ_BANDWIDTH.addSample(wrapper, stats, timestamp);
            WRITE_BANDWIDTH.addSample(wrapper, stats, timestamp);
            TOTAL_BANDWIDTH.addSample(wrapper, stats, timestamp);
            READ_IO_SIZE_KB.addSample(wrapper, stats, timestamp);
            WRITE_IO_SIZE_KB.addSample(wrapper, stats, timestamp);
            TOTAL_IO_SIZE_KB.addSample(wrapper, stats, timestamp);
            READ_SERVICE_TIME.addSample(wrapper, stats, timestamp);
            WRITE_SERVICE_TIME.addSample(wrapper, stats, timestamp);
            TOTAL_SERVICE_TIME.addSample(wrapper, stats, timestamp);
            TOTAL_QLEN.addSample(wrapper, stats, timestamp);
            AVG_BUSY_PERCENT.addSample(wrapper, stats, timestamp);
            WAIT_TIME_READ.addSample(wrapper, stats, timestamp);
            WAIT_TIME_WRITE.addSample(wrapper, stats, timestamp);
            WAIT_TIME_TOTAL.addSample(wrapper, stats, timestamp);
            TOTAL_WAIT_QLEN.addSample(wrapper, stats, timestamp);
            TOTAL_IO_REJECTED.addSample(wrapper, stats, timestamp);
            MIN_GOAL_IOPS.addSample(wrapper, stats, timestamp);
            MIN_GOAL_BANDWIDTH.addSample(wrapper, stats, timestamp);
            RECORDS_PER_ROW.addSample(wrapper, stats, timestamp);
            MAX_LIMIT_IOPS.addSample(wrapper, stats, timestamp);
            MAX_LIMIT_BANDWIDTH.addSample(wrapper, stats, timestamp);
            LATENCY_GOAL.addSample(wrapper, stats, timestamp);
            LATENCY.addSample(wrapper, stats, timestamp);
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
            return null;
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Chart building is not supported for ALL; callers get a BaseException with
            // "Unsupported Operation".
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with charts are likewise unsupported for ALL.
            throw new BaseException("Unsupported Operation");

        }

    },

    /**
     * Behaves as ALL for samples and, like ALL, throws for both chart methods; its metric string
     * is "iops_service_time_bandwidth".
     */
    DEFAULTS("iops_service_time_bandwidth") {
        @Override
        public void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
                Long timestamp) {
            // Forwards to ALL, so DEFAULTS writes the same twenty-six samples in the same order.
            ALL.addSample(wrapper, stats, timestamp);
        }

        @Override
        public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
            return null;
        }

        @Override
        public void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
                ReportType eReportType, boolean isAggregatedData) throws BaseException {
        }

        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {
            // Category charts are unsupported for DEFAULTS.
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray,
                QueryParameters queryParameters) throws BaseException {
            // Compare-with charts are unsupported for DEFAULTS.
            throw new BaseException("Unsupported Operation");

        }
    };

    /**
     * Per-constant metric string, assigned only in the constructor. getMetricName exposes it, and
     * the chart methods pass it as the series property.
     */
    private String metric;

    /**
     * Enum constructors are implicitly private; each constant passes its string here, for example
     * READ_IOPS passes "readIops".
     */
    QoSMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Returns the constructor string, for example "totalIops" for TOTAL_IOPS.
     */
    @Override
    public String getMetricName() {
        return metric;
    }

    /**
     * Returns the constant name, for example "TOTAL_IOPS", which differs from getMetricName's
     * "totalIops". The chart methods pass name() as the metric name and getMetricName as the
     * property.
     */
    @Override
    public String getMetricEnumName() {
        return name();
    }

    /**
     * Reverse of getCompareByEnumName: scans values() in declaration order and returns the first
     * member whose compare-by name for the given array equals value, or null when none does.
     * Grouping members always return null and are skipped. A null value matches nothing because
     * equals(null) is false, so it also yields null.
     */
    public static QoSMetrics toEnumFromComapreByMetricName(String value,
            TPDStorageArray tpdStorageArray) throws BaseException {
        QoSMetrics returnValue = null;
        // Example: value "total_kbps" passes all four IOPS members, READ_BANDWIDTH and
        // WRITE_BANDWIDTH, then matches TOTAL_BANDWIDTH and stops.
        for (QoSMetrics enumObj : QoSMetrics.values()) {
            // getCompareByEnumName runs twice per member, once for the null test and once for
            // equals. For AVG_BUSY_PERCENT and TOTAL_QLEN this repeats the QosUtils check with the
            // same array.
            if (enumObj.getCompareByEnumName(tpdStorageArray) != null
                    && enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
                returnValue = enumObj;
                break;
            }
        }
        // null means no member matched, so callers have to handle it.
        return returnValue;
    }

    /**
     * Writes this member's statistic from one stats row into the wrapper under the given
     * timestamp; a grouping member writes its leaves' statistics instead.
     */
    public abstract void addSample(BasePerformanceDataWrapperV1 wrapper, TPDSysReporterStatQos stats,
            Long timestamp);

    /**
     * Registers series for a category chart in chartMetaDataWrappers. Leaves choose between
     * per-object series for VSTIME and a single series at index "0", grouping members forward to
     * their leaves, and ALL and DEFAULTS throw.
     */
    public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time, List<BasePerformanceDataV1> viewPerfData, boolean isOneObject, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException;

    /**
     * Adds entries to localizedToolTip, with startKety as the prefix of every localisation key.
     * eReportType and isAggregatedData decide which leaf entries a grouping member adds.
     */
    public abstract void addHiddenInfo(GenericMetadataV1 localizedToolTip, String startKety,
            ReportType eReportType, boolean isAggregatedData) throws BaseException;

    /**
     * Aggregation flag for a chart request, taken from the first element only; a null or empty
     * list gives false.
     */
    private static boolean getIsAggregatedData(List<BasePerformanceDataV1> viewPerfData){
        boolean isAggregatedData = false;
        if(viewPerfData !=null && !viewPerfData.isEmpty()){
        // The cast assumes the list holds QoSPerformanceDataWrapperV1 objects; any other type at
        // index 0 throws ClassCastException. Only MIN_GOAL_IOPS, MIN_GOAL_BANDWIDTH,
        // MAX_LIMIT_IOPS, MAX_LIMIT_BANDWIDTH and LATENCY_GOAL call this.
        QoSPerformanceDataWrapperV1 perfData = (QoSPerformanceDataWrapperV1)viewPerfData.get(0);
            isAggregatedData = perfData.getIsAggregatedData();
        }
        return isAggregatedData;
    }
    /**
     * Ordering is unsupported for every member: each call throws BaseException with "Unsupported
     * operation".
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray)
            throws BaseException {
        throw new BaseException("Unsupported operation");

    }

    /**
     * Names of the seven grouping members offered as chart categories, in the order IOPS,
     * SERVICE_TIME, BANDWIDTH, WAIT_TIME, IO_SIZE_KB, REJECT, QLEN; ALL and DEFAULTS are left out.
     * A new list is built on every call, so callers may change it.
     */
    public static List<String> getCategoryList() {
        List<String> categoryList = new ArrayList<>();
        categoryList.add(IOPS.name());
        categoryList.add(SERVICE_TIME.name());
        categoryList.add(BANDWIDTH.name());
        categoryList.add(WAIT_TIME.name());
        categoryList.add(IO_SIZE_KB.name());
        categoryList.add(REJECT.name());
        categoryList.add(QLEN.name());
        return categoryList;
    }

    /**
     * Names of the eighteen leaves offered for compare-with, grouped by read, write and total
     * except the last three. AVG_BUSY_PERCENT, RECORDS_PER_ROW, LATENCY and the goal and limit
     * members are not listed, although each has a compare-by name.
     */
    public static List<String> getCompareCategoryList() {
        List<String> categoryList = new ArrayList<>();
        categoryList.add(READ_IOPS.name());
        categoryList.add(WRITE_IOPS.name());
        categoryList.add(TOTAL_IOPS.name());
        categoryList.add(READ_SERVICE_TIME.name());
        categoryList.add(WRITE_SERVICE_TIME.name());
        categoryList.add(TOTAL_SERVICE_TIME.name());
        categoryList.add(READ_BANDWIDTH.name());
        categoryList.add(WRITE_BANDWIDTH.name());
        categoryList.add(TOTAL_BANDWIDTH.name());
        categoryList.add(WAIT_TIME_READ.name());
        categoryList.add(WAIT_TIME_WRITE.name());
        categoryList.add(WAIT_TIME_TOTAL.name());
        categoryList.add(READ_IO_SIZE_KB.name());
        categoryList.add(WRITE_IO_SIZE_KB.name());
        categoryList.add(TOTAL_IO_SIZE_KB.name());
        categoryList.add(TOTAL_IO_REJECTED.name());
        categoryList.add(TOTAL_QLEN.name());
        categoryList.add(TOTAL_WAIT_QLEN.name());
        return categoryList;
    }
}
