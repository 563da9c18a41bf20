/*
 * Maps each storage performance metric to the steps that fill report data and chart descriptions
 * for it. Each single-metric constant, such as READ_IOPS, reads one value from a
 * TPDSysReporterStats record into a sample wrapper and registers chart series under a category.
 * The aggregate constants IOPS, BANDWIDTH, SERVICE_TIME and IO_SIZE_KB hold no logic of their own
 * and delegate to their read, write and total members, while ALL and DEFAULTS fan samples out to
 * the fourteen single metrics. The static helpers resolve constants from their metric or
 * compare-by strings and list the categories offered for real-time and historical reports. The
 * only state is two strings per constant, set once by the constructors.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.wrappers.PerformanceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Enum of all performance report metrics.
 *
 */

public enum PerformanceMetrics implements ReportMetricInterface, CompareByInterface {
    /**
     * Reads read IOPS. "readIops" is returned by toString and getMetricName and is used as the
     * JSON property of its chart series, while "read_iops" is the compare-by name matched by
     * toEnumFromComapreByMetricName. Its chart series fall under the IOPS chart unless the caller
     * names another category.
     */
    READ_IOPS("readIops", "read_iops") {
        // Adds one read-IOPS sample keyed by a numeric timestamp. Callers that already hold a
        // formatted sample label use the String overload below instead.
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Builds a DataSampleWrapperV1 from the timestamp, the read IOPS value of stats and a
            // "#.##" formatter. In DecimalFormat syntax that pattern shows at most two fraction
            // digits and drops trailing zeros. PerformanceWrapperConstruction then attaches the
            // sample to the read-IOPS series of the wrapper.
            PerformanceWrapperConstruction.addReadIopsSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getIopsRead(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Same as the timestamp overload, but the sample is labelled by a caller-supplied string
        // instead of a Long. The value and the "#.##" formatting are the same.
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addReadIopsSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getIopsRead(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        // Registers one read-IOPS series for a normal (non compare-by) chart. The method returns
        // void, so its whole effect comes through the ChartMetadataUtils calls, which receive the
        // caller's chartMetaDataWrappers map and the metadata object. IOPS calls this with its own
        // category, so read, write and total IOPS can share one chart.
        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // A null category falls back to IOPS. A direct call on READ_IOPS therefore asks for
            // the "IOPS" chart rather than a "READ_IOPS" chart. The parameter is reassigned here,
            // which is why it is not declared final like the others.
            if (category == null) {
                category = IOPS;
            }
            // Looks up or builds the chart by the category's enum name, such as "IOPS", tagged
            // with the simple class name "PerformanceMetrics". Summary versus detail and the
            // PerfDataType are passed through unchanged.
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            // A statType qualifies both identifiers. With statType null they are "READ_IOPS" and
            // "readIops". With a statType whose name() is S and whose getMetricName() is m, they
            // become "S.READ_IOPS" and "m,readIops", so the same metric can appear once per stat
            // type without name clashes.
            if(statType != null) {
                metricName = statType.name() + "." +  READ_IOPS.name();
                metricJsonProperty = statType.getMetricName() + "," + READ_IOPS.toString();
            } else {
            metricName = READ_IOPS.name();
            metricJsonProperty = READ_IOPS.toString();
            }
            // The series index is always the string "0". Only one data set backs a normal chart,
            // unlike compare-by charts, where each compared object gets its own index.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Registers one read-IOPS series per compared object for a compare-by chart. The chart is
        // keyed by READ_IOPS itself, never by a category. Each entry of viewPerfData becomes its
        // own series, with the entry's id as the legend.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // Unlike the normal chart method, the chart key is always "READ_IOPS". IOPS, which
            // calls this, therefore produces three separate compare-by charts instead of one
            // shared chart.
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PerformanceMetrics.READ_IOPS.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = PerformanceMetrics.READ_IOPS.name();
            String metricJsonProperty = PerformanceMetrics.READ_IOPS.toString();
            // Builds the same statType-prefixed name and property as the normal chart method. For
            // example, S.READ_IOPS pairs with m,readIops, and with no statType the values are
            // READ_IOPS and readIops.
            if (statType != null) {
                metricName = statType.name() + "." + PerformanceMetrics.READ_IOPS.name();
                metricJsonProperty = statType.getMetricName() +"," + PerformanceMetrics.READ_IOPS.toString();
            }

            // With a null or empty list, no series are added. The chart metadata has still been
            // requested above, so an empty chart may already exist in the caller's map.
            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    // By default the data index is the entry's position in viewPerfData. The first
                    // compared object reads data set "0", the second "1", and so on.
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        // With a statType, the legend id gets the stat type's string form and a
                        // dash in front, so "vv1" shown under stat type S reads "S-vv1". The index
                        // then comes from RemoteCopyStatType.getDataIndex() instead of the loop
                        // position.
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    // Adds the series with only the id as its legend. The metric name and JSON
                    // property are the same for every entry; only id and dataIndex vary.
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        // Registers a read-IOPS series for a compare-with chart, where the system name is passed
        // to the series. The storage array argument is accepted but not used here.
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            // Compare-with charts always use detail data: isSummaryData is fixed to false and the
            // type to PerfDataType.DETAIL, whatever the request asked for. The chart is keyed by
            // READ_IOPS itself.
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, READ_IOPS.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = READ_IOPS.name();
            String metricJsonProperty = READ_IOPS.toString();
            // Passes index "0" together with reportType and systemName. The identifiers are never
            // statType-prefixed on this path.
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }

        // Returns a new list on every call, so callers may change it freely. It holds only the
        // read-IOPS sort option, and the storage array does not affect the result.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.READ_IOPS);
            return supportedOrderBy;
        }

        // Returns the name of the matching PerformanceOrderBy constant, so the default sort for a
        // read-IOPS report is by read IOPS.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.READ_IOPS.name();
        }

    },
    /**
     * Reads write IOPS, with "writeIops" as the metric and JSON name and "write_iops" as the
     * compare-by name. Its chart series default to the IOPS category.
     */
    WRITE_IOPS("writeIops", "write_iops") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Takes getIopsWrite from stats and adds it to the write-IOPS series with the same
            // "#.##" formatting used for read IOPS.
            PerformanceWrapperConstruction.addWriteIopsSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getIopsWrite(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addWriteIopsSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getIopsWrite(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.WRITE_IOPS);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.WRITE_IOPS.name();
        }

        // Adds the write-IOPS series to the category chart. When IOPS delegates here, the category
        // is already IOPS. A direct call with null also lands in the "IOPS" chart, next to total
        // and read IOPS.
        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            if (category == null) {
                category = IOPS;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            // With a statType whose name() is S and getMetricName() is m, this yields
            // "S.WRITE_IOPS" and "m,writeIops"; without one, it yields "WRITE_IOPS" and
            // "writeIops".
            if(statType != null) {
                metricName = statType.name() + "." + WRITE_IOPS.name();
                metricJsonProperty = statType.getMetricName() + "," + WRITE_IOPS.toString();
            } else {
                metricName = WRITE_IOPS.name();
                metricJsonProperty = WRITE_IOPS.toString();
            }
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Builds the compare-by chart keyed "WRITE_IOPS", with one legend-only series per entry of
        // viewPerfData. The steps are the same as for read IOPS; only the metric differs.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PerformanceMetrics.WRITE_IOPS.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = PerformanceMetrics.WRITE_IOPS.name();
            String metricJsonProperty = PerformanceMetrics.WRITE_IOPS.toString();
            if (statType != null) {
                metricName = statType.name() + "." + PerformanceMetrics.WRITE_IOPS.name();
                metricJsonProperty = statType.getMetricName() +"," + PerformanceMetrics.WRITE_IOPS.toString();
            }

            // Three compared objects give data indices 0, 1 and 2, unless a statType is set, in
            // which case every entry takes the index from RemoteCopyStatType.getDataIndex() and
            // gets an S- prefix on its id.
            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        // Adds a single detail-level series with index "0" and the system name to the "WRITE_IOPS"
        // compare-with chart.
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, WRITE_IOPS.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = WRITE_IOPS.name();
            String metricJsonProperty = WRITE_IOPS.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * Reads total IOPS, with "totalIops" and "total_iops" as its names. It is the series the IOPS
     * aggregate always charts, and the aggregate's default sort.
     */
    TOTAL_IOPS("totalIops", "total_iops") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Uses getIopsTotal from the stats record as reported, and formats it with "#.##". The
            // code does not add the read and write values together.
            PerformanceWrapperConstruction.addTotalIopsSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getIopsTotal(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addTotalIopsSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getIopsTotal(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.TOTAL_IOPS);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.TOTAL_IOPS.name();
        }

        // Adds the total-IOPS series under the category chart, defaulting to IOPS. This is the one
        // series IOPS registers even when per-series charting is off.
        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            if (category == null) {
                category = IOPS;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + TOTAL_IOPS.name();
                metricJsonProperty = statType.getMetricName() + "," + TOTAL_IOPS.toString();
            } else {
                metricName = TOTAL_IOPS.name();
                metricJsonProperty = TOTAL_IOPS.toString();
            }
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Builds the compare-by chart for total IOPS alone, keyed "TOTAL_IOPS". It adds one series
        // per compared object, and each series reads the data set at its position, or at the
        // statType data index when a statType is given.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PerformanceMetrics.TOTAL_IOPS.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = PerformanceMetrics.TOTAL_IOPS.name();
            String metricJsonProperty = PerformanceMetrics.TOTAL_IOPS.toString();
            if (statType != null) {
                metricName = statType.name() + "." + PerformanceMetrics.TOTAL_IOPS.name();
                metricJsonProperty = statType.getMetricName() +"," + PerformanceMetrics.TOTAL_IOPS.toString();
            }

            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        // Registers the detail-level total-IOPS series for the named system on the "TOTAL_IOPS"
        // compare-with chart.
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, TOTAL_IOPS.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = TOTAL_IOPS.name();
            String metricJsonProperty = TOTAL_IOPS.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * An aggregate with only the metric "iops" and no compare-by name.
     * toEnumFromComapreByMetricName therefore never returns it, while toEnumFromMetricName("iops")
     * does. Its methods delegate to READ_IOPS, WRITE_IOPS and TOTAL_IOPS.
     */
    IOPS("iops") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // One stats record yields three samples in a fixed order: read, write, then total.
            // Each is added to its own series of the same wrapper.
            READ_IOPS.addSample(wrapper, stats, timestamp);
            WRITE_IOPS.addSample(wrapper, stats, timestamp);
            TOTAL_IOPS.addSample(wrapper, stats, timestamp);
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            READ_IOPS.addSample(wrapper, stats, sample);
            WRITE_IOPS.addSample(wrapper, stats, sample);
            TOTAL_IOPS.addSample(wrapper, stats, sample);
        }

        // Lists the three IOPS sort options in read, write, total order, in a new list built on
        // each call.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.READ_IOPS);
            supportedOrderBy.add(PerformanceOrderBy.WRITE_IOPS);
            supportedOrderBy.add(PerformanceOrderBy.TOTAL_IOPS);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
           // Reports on the aggregate sort by total IOPS by default.
           return PerformanceOrderBy.TOTAL_IOPS.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // Fixes the category before delegating, so all three child calls see IOPS even when
            // the caller passed null.
            if (category == null) {
                category = IOPS;
            }
            // Total IOPS is always charted first. With the shared category, its series lands in
            // the same "IOPS" chart that the read and write series would join.
            TOTAL_IOPS.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
            // Read and write series are added only when PerformanceReportsUtil says the query
            // parameters need per-series metadata. Otherwise the IOPS chart carries the total
            // series alone.
            if (PerformanceReportsUtil.needPerSeriesChartMetaDataAndSeries(queryParameters)) {
                READ_IOPS.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
                WRITE_IOPS.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
            }
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // For compare-by, each child builds its own chart keyed by its own name, so one call
            // yields up to three charts: read, write and total IOPS. Each chart has one series per
            // compared object.
            READ_IOPS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
            WRITE_IOPS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
            TOTAL_IOPS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            // Compare-with also yields three separate charts, one per child metric, each with one
            // detail series for the given system.
            READ_IOPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            WRITE_IOPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            TOTAL_IOPS.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
        }
    },

    /**
     * Reads read bandwidth. "readBandwidth" is its metric and JSON name, "read_kbps" its
     * compare-by name, and its series default to the BANDWIDTH chart.
     */
    READ_BANDWIDTH("readBandwidth", "read_kbps") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Takes getIoKBpsRead, the read rate in kilobytes per second, and adds it to the
            // read-bandwidth series with two-decimal "#.##" formatting.
            PerformanceWrapperConstruction.addReadBandwidthSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getIoKBpsRead(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addReadBandwidthSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getIoKBpsRead(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.READ_BANDWIDTH);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.READ_BANDWIDTH.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // The default category here is BANDWIDTH, not IOPS. A direct call with null adds the
            // series to the "BANDWIDTH" chart.
            if (category == null) {
                category = BANDWIDTH;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + READ_BANDWIDTH.name();
                metricJsonProperty = statType.getMetricName() + "," + READ_BANDWIDTH.toString();
            } else {
                metricName = READ_BANDWIDTH.name();
                metricJsonProperty = READ_BANDWIDTH.toString();
            }
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Compare-by chart keyed "READ_BANDWIDTH". With statType S and metric name m, the property
        // is "m,readBandwidth" and each legend id is prefixed "S-".
        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PerformanceMetrics.READ_BANDWIDTH.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = PerformanceMetrics.READ_BANDWIDTH.name();
            String metricJsonProperty = PerformanceMetrics.READ_BANDWIDTH.toString();
            if (statType != null) {
                metricName = statType.name() + "." + PerformanceMetrics.READ_BANDWIDTH.name();
                metricJsonProperty = statType.getMetricName() +"," + PerformanceMetrics.READ_BANDWIDTH.toString();
            }

            // Each compared object adds one legend series. An empty or null viewPerfData leaves
            // the chart without series.
            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        // Compare-with uses a fixed detail-level chart keyed "READ_BANDWIDTH" and adds one series
        // with index "0" for the system.
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, READ_BANDWIDTH.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = READ_BANDWIDTH.name();
            String metricJsonProperty = READ_BANDWIDTH.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }

    },
    /**
     * Reads write bandwidth, with "writeBandwidth" and "write_kbps" as its names and BANDWIDTH as
     * its default chart category.
     */
    WRITE_BANDWIDTH("writeBandwidth", "write_kbps") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds getIoKBpsWrite to the write-bandwidth series, formatted "#.##".
            PerformanceWrapperConstruction.addWriteBandwidthSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getIoKBpsWrite(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addWriteBandwidthSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getIoKBpsWrite(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.WRITE_BANDWIDTH);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.WRITE_BANDWIDTH.name();
        }

        // Write-bandwidth series for the category chart. A null category becomes BANDWIDTH, and
        // the statType prefix rules match the other metrics, giving e.g. "S.WRITE_BANDWIDTH" and
        // "m,writeBandwidth".
        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            if (category == null) {
                category = BANDWIDTH;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + WRITE_BANDWIDTH.name();
                metricJsonProperty = statType.getMetricName() + "," + WRITE_BANDWIDTH.toString();
            } else {
                metricName = WRITE_BANDWIDTH.name();
                metricJsonProperty = WRITE_BANDWIDTH.toString();
            }
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Compare-by chart keyed "WRITE_BANDWIDTH", with data index i for entry i unless a
        // statType replaces it with RemoteCopyStatType.getDataIndex().
        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PerformanceMetrics.WRITE_BANDWIDTH.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = PerformanceMetrics.WRITE_BANDWIDTH.name();
            String metricJsonProperty = PerformanceMetrics.WRITE_BANDWIDTH.toString();
            if (statType != null) {
                metricName = statType.name() + "." + PerformanceMetrics.WRITE_BANDWIDTH.name();
                metricJsonProperty = statType.getMetricName() +"," + PerformanceMetrics.WRITE_BANDWIDTH.toString();
            }

            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData,id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, WRITE_BANDWIDTH.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = WRITE_BANDWIDTH.name();
            String metricJsonProperty = WRITE_BANDWIDTH.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * Reads total bandwidth, with "totalBandwidth" and "total_kbps" as its names. BANDWIDTH always
     * charts it and sorts by it by default.
     */
    TOTAL_BANDWIDTH("totalBandwidth", "total_kbps") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds getIoKBpsTotal as reported by the stats record to the total-bandwidth series.
            // No sum of read and write is computed here.
            PerformanceWrapperConstruction.addTotalBandwidthSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getIoKBpsTotal(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addTotalBandwidthSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getIoKBpsTotal(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.TOTAL_BANDWIDTH);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.TOTAL_BANDWIDTH.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // A null category becomes BANDWIDTH, so the total series joins the shared bandwidth
            // chart; statType, when given, prefixes the name and JSON property.
            if (category == null) {
                category = BANDWIDTH;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + TOTAL_BANDWIDTH.name();
                metricJsonProperty = statType.getMetricName() + "," + TOTAL_BANDWIDTH.toString();
            } else {
                metricName = TOTAL_BANDWIDTH.name();
                metricJsonProperty = TOTAL_BANDWIDTH.toString();
            }

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Compare-by chart keyed "TOTAL_BANDWIDTH", with one legend-only series per compared
        // object, in list order.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PerformanceMetrics.TOTAL_BANDWIDTH.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = PerformanceMetrics.TOTAL_BANDWIDTH.name();
            String metricJsonProperty = PerformanceMetrics.TOTAL_BANDWIDTH.toString();
            if (statType != null) {
                metricName = statType.name() + "." + PerformanceMetrics.TOTAL_BANDWIDTH.name();
                metricJsonProperty = statType.getMetricName() +"," + PerformanceMetrics.TOTAL_BANDWIDTH.toString();
            }

            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, TOTAL_BANDWIDTH.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = TOTAL_BANDWIDTH.name();
            String metricJsonProperty = TOTAL_BANDWIDTH.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * Bandwidth aggregate, named "bandwidth", with no compare-by name. Samples, charts and sort
     * options come from its read, write and total children.
     */
    BANDWIDTH("bandwidth") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds read, write and total bandwidth samples to the same wrapper, in that order,
            // from one stats record.
            READ_BANDWIDTH.addSample(wrapper, stats, timestamp);
            WRITE_BANDWIDTH.addSample(wrapper, stats, timestamp);
            TOTAL_BANDWIDTH.addSample(wrapper, stats, timestamp);
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            READ_BANDWIDTH.addSample(wrapper, stats, sample);
            WRITE_BANDWIDTH.addSample(wrapper, stats, sample);
            TOTAL_BANDWIDTH.addSample(wrapper, stats, sample);
        }

        // Unlike IOPS and SERVICE_TIME, this list is in read, total, write order, so callers that
        // show it as given list total bandwidth second.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.READ_BANDWIDTH);
            supportedOrderBy.add(PerformanceOrderBy.TOTAL_BANDWIDTH);
            supportedOrderBy.add(PerformanceOrderBy.WRITE_BANDWIDTH);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.TOTAL_BANDWIDTH.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            if (category == null) {
                category = BANDWIDTH;
            }
            // Total bandwidth is always added to the shared BANDWIDTH chart first, even when the
            // caller passed null, because the category was defaulted just above.
            TOTAL_BANDWIDTH.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
            // Read and write bandwidth join the chart only when per-series chart metadata is
            // requested through the query parameters.
            if (PerformanceReportsUtil.needPerSeriesChartMetaDataAndSeries(queryParameters)) {
                READ_BANDWIDTH.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
                WRITE_BANDWIDTH.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
            }
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                RemoteCopyStatType statType, List<BasePerformanceDataV1> viewPerfData, boolean isSummaryData,
                PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            // Produces three compare-by charts keyed READ_BANDWIDTH, WRITE_BANDWIDTH and
            // TOTAL_BANDWIDTH, each with a series per compared object.
            READ_BANDWIDTH.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
            WRITE_BANDWIDTH.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
            TOTAL_BANDWIDTH.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            // Produces three compare-with charts, read then write then total, each with one detail
            // series for the system.
            READ_BANDWIDTH.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            WRITE_BANDWIDTH.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            TOTAL_BANDWIDTH.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
        }
    },
    /**
     * Reads read service time, with "readServiceTime" and "read_svctms" as its names and
     * SERVICE_TIME as its default chart category.
     */
    READ_SERVICE_TIME("readServiceTime", "read_svctms") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds getSvcTimeMsRead from the stats record, formatted to at most two decimals, to
            // the read service-time series.
            PerformanceWrapperConstruction.addReadServiceTimeSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getSvcTimeMsRead(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addReadServiceTimeSample(wrapper,
                  new DataSampleWrapperV1(sample, stats.getSvcTimeMsRead(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.READ_SERVICE_TIME);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.READ_SERVICE_TIME.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // A null category becomes SERVICE_TIME. The qualified PerformanceMetrics.SERVICE_TIME
            // names the same constant as the bare SERVICE_TIME used elsewhere.
            if (category == null) {
                category = PerformanceMetrics.SERVICE_TIME;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            // With statType S and metric name m, the identifiers become "S.READ_SERVICE_TIME" and
            // "m,readServiceTime"; without a statType they are "READ_SERVICE_TIME" and
            // "readServiceTime".
            if(statType != null) {
                metricName = statType.name() + "." + READ_SERVICE_TIME.name();
                metricJsonProperty = statType.getMetricName() + "," + READ_SERVICE_TIME.toString();
            } else {
                metricName = READ_SERVICE_TIME.name();
                metricJsonProperty = READ_SERVICE_TIME.toString();
            }
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Compare-by chart keyed "READ_SERVICE_TIME". Each compared object adds a legend-only
        // series reading data index i, or the statType data index when a statType is set.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    READ_SERVICE_TIME.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = READ_SERVICE_TIME.name();
            String metricJsonProperty = READ_SERVICE_TIME.toString();
            if (statType != null) {
                metricName = statType.name() + "." + READ_SERVICE_TIME.name();
                metricJsonProperty = statType.getMetricName() +"," + READ_SERVICE_TIME.toString();
            }

            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        // Detail-level compare-with chart keyed "READ_SERVICE_TIME", with one series for the named
        // system at index "0".
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, READ_SERVICE_TIME.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = READ_SERVICE_TIME.name();
            String metricJsonProperty = READ_SERVICE_TIME.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * Reads write service time, with "writeServiceTime" and "write_svctms" as its names and
     * SERVICE_TIME as its default chart category.
     */
    WRITE_SERVICE_TIME("writeServiceTime", "write_svctms") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds getSvcTimeMsWrite, formatted "#.##", to the write service-time series.
            PerformanceWrapperConstruction.addWriteServiceTimeSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getSvcTimeMsWrite(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addWriteServiceTimeSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getSvcTimeMsWrite(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.WRITE_SERVICE_TIME);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.WRITE_SERVICE_TIME.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // Defaults the category to SERVICE_TIME, so a direct call with null adds this series
            // to the shared service-time chart.
            if (category == null) {
                category = SERVICE_TIME;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + WRITE_SERVICE_TIME.name();
                metricJsonProperty = statType.getMetricName() + "," + WRITE_SERVICE_TIME.toString();
            } else {
                metricName = WRITE_SERVICE_TIME.name();
                metricJsonProperty = WRITE_SERVICE_TIME.toString();
            }
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    WRITE_SERVICE_TIME.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = WRITE_SERVICE_TIME.name();
            String metricJsonProperty = WRITE_SERVICE_TIME.toString();
            if (statType != null) {
                metricName = statType.name() + "." + WRITE_SERVICE_TIME.name();
                metricJsonProperty = statType.getMetricName() +"," + WRITE_SERVICE_TIME.toString();
            }

            // Loops over the compared objects in list order. Two objects without a statType read
            // data indices 0 and 1; with a statType, both use RemoteCopyStatType.getDataIndex().
            if (viewPerfData != null) {
                for (int i = 0; i <viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, WRITE_SERVICE_TIME.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = WRITE_SERVICE_TIME.name();
            String metricJsonProperty = WRITE_SERVICE_TIME.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * Reads total service time, with "totalServiceTime" and "total_svctms" as its names. It is the
     * series and sort key that SERVICE_TIME always uses.
     */
    TOTAL_SERVICE_TIME("totalServiceTime", "total_svctms") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds getSvcTimeMsTotal as the stats record reports it, formatted "#.##". Nothing
            // here derives it from the read and write values.
            PerformanceWrapperConstruction.addTotalServiceTimeSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getSvcTimeMsTotal(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addTotalServiceTimeSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getSvcTimeMsTotal(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.TOTAL_SERVICE_TIME);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.TOTAL_SERVICE_TIME.name();
        }


        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // A null category becomes SERVICE_TIME, so the total series lands in the shared
            // service-time chart.
            if (category == null) {
                category = SERVICE_TIME;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + TOTAL_SERVICE_TIME.name();
                metricJsonProperty = statType.getMetricName() + "," + TOTAL_SERVICE_TIME.toString();
            } else {
                metricName = TOTAL_SERVICE_TIME.name();
                metricJsonProperty = TOTAL_SERVICE_TIME.toString();
            }
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PerformanceMetrics.TOTAL_SERVICE_TIME.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = PerformanceMetrics.TOTAL_SERVICE_TIME.name();
            String metricJsonProperty = PerformanceMetrics.TOTAL_SERVICE_TIME.toString();
            if (statType != null) {
                metricName = statType.name() + "." + PerformanceMetrics.TOTAL_SERVICE_TIME.name();
                metricJsonProperty = statType.getMetricName() +"," + PerformanceMetrics.TOTAL_SERVICE_TIME.toString();
            }

            // One legend-only series per compared object goes into the "TOTAL_SERVICE_TIME"
            // compare-by chart. A null list adds none.
            if (viewPerfData != null) {
                for (int i = 0; i <viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, TOTAL_SERVICE_TIME.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = TOTAL_SERVICE_TIME.name();
            String metricJsonProperty = TOTAL_SERVICE_TIME.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);

        }
    },
    /**
     * Service-time aggregate, named "serviceTime", with no compare-by name. All of its work goes
     * to its read, write and total children.
     */
    SERVICE_TIME("serviceTime") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds three samples in read, write, total order from the same stats record into the
            // same wrapper.
            READ_SERVICE_TIME.addSample(wrapper, stats, timestamp);
            WRITE_SERVICE_TIME.addSample(wrapper, stats, timestamp);
            TOTAL_SERVICE_TIME.addSample(wrapper, stats, timestamp);
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            READ_SERVICE_TIME.addSample(wrapper, stats, sample);
            WRITE_SERVICE_TIME.addSample(wrapper, stats, sample);
            TOTAL_SERVICE_TIME.addSample(wrapper, stats, sample);
        }

        // Lists read, write and total service-time sort options in a new list on each call,
        // ignoring the storage array.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.READ_SERVICE_TIME);
            supportedOrderBy.add(PerformanceOrderBy.WRITE_SERVICE_TIME);
            supportedOrderBy.add(PerformanceOrderBy.TOTAL_SERVICE_TIME);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.TOTAL_SERVICE_TIME.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            if (category == null) {
                category = SERVICE_TIME;
            }
            // Adds total service time first, always, under the SERVICE_TIME category fixed above.
            TOTAL_SERVICE_TIME.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
            // Adds read and write service time to the same chart only when the query parameters
            // call for per-series chart metadata.
            if (PerformanceReportsUtil.needPerSeriesChartMetaDataAndSeries(queryParameters)) {
                READ_SERVICE_TIME.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
                WRITE_SERVICE_TIME.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
            }
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // Builds three separate compare-by charts, read, write and total service time, each
            // keyed by the child's own name.
            READ_SERVICE_TIME.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
            WRITE_SERVICE_TIME.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
            TOTAL_SERVICE_TIME.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            // Builds the three compare-with charts in read, write, total order, each holding one
            // detail series for the system.
            READ_SERVICE_TIME.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            WRITE_SERVICE_TIME.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            TOTAL_SERVICE_TIME.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);

        }
    },
    /**
     * Reads read I/O size in KB, with "readIOSizeKB" and "read_ioszkb" as its names and IO_SIZE_KB
     * as its default chart category.
     */
    READ_IO_SIZE_KB("readIOSizeKB", "read_ioszkb") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds getIoSizeKBRead, formatted to at most two decimals, to the read I/O-size
            // series.
            PerformanceWrapperConstruction.addReadIoSizeKBSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getIoSizeKBRead(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addReadIoSizeKBSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getIoSizeKBRead(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.READ_IO_SIZE_KB);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
           return PerformanceOrderBy.READ_IO_SIZE_KB.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns, final String systemName, final String time,
                final RemoteCopyStatType statType, PerformanceMetrics category, final boolean isSummaryData,
                final PerfDataType perfDataType, final QueryParameters queryParameters) throws BaseException {
            // A null category becomes IO_SIZE_KB, so the series joins the shared I/O-size chart.
            if (category == null) {
                category = IO_SIZE_KB;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + READ_IO_SIZE_KB.name();
                metricJsonProperty = statType.getMetricName() + "," + READ_IO_SIZE_KB.toString();
            } else {
                metricName = READ_IO_SIZE_KB.name();
                metricJsonProperty = READ_IO_SIZE_KB.toString();
            }
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Compare-by chart keyed "READ_IO_SIZE_KB". With statType S and metric name m, the
        // property is "m,readIOSizeKB" and each legend id is prefixed "S-".
        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, READ_IO_SIZE_KB.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = READ_IO_SIZE_KB.name();
            String metricJsonProperty = READ_IO_SIZE_KB.toString();
            if (statType != null) {
                metricName = statType.name() + "." + READ_IO_SIZE_KB.name();
                metricJsonProperty = statType.getMetricName() +"," + READ_IO_SIZE_KB.toString();
            }

            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, READ_IO_SIZE_KB.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = READ_IO_SIZE_KB.name();
            String metricJsonProperty = READ_IO_SIZE_KB.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * Reads write I/O size in KB, with "writeIOSizeKB" and "write_ioszkb" as its names and
     * IO_SIZE_KB as its default chart category.
     */
    WRITE_IO_SIZE_KB("writeIOSizeKB", "write_ioszkb") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds getIoSizeKBWrite to the write I/O-size series with "#.##" formatting.
            PerformanceWrapperConstruction.addWriteIoSizeKBSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getIoSizeKBWrite(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addWriteIoSizeKBSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getIoSizeKBWrite(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.WRITE_IO_SIZE_KB);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
           return PerformanceOrderBy.WRITE_IO_SIZE_KB.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns, final String systemName, final String time,
                final RemoteCopyStatType statType, PerformanceMetrics category, final boolean isSummaryData,
                final PerfDataType perfDataType, final QueryParameters queryParameters) throws BaseException {
            // Defaults to the IO_SIZE_KB category, so a direct call with null shares the I/O-size
            // chart with the total and read series.
            if (category == null) {
                category = IO_SIZE_KB;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + WRITE_IO_SIZE_KB.name();
                metricJsonProperty = statType.getMetricName() + "," + WRITE_IO_SIZE_KB.toString();
            } else {
                metricName = WRITE_IO_SIZE_KB.name();
                metricJsonProperty = WRITE_IO_SIZE_KB.toString();
            }

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    WRITE_IO_SIZE_KB.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = WRITE_IO_SIZE_KB.name();
            String metricJsonProperty = WRITE_IO_SIZE_KB.toString();
            if (statType != null) {
                metricName = statType.name() + "." + WRITE_IO_SIZE_KB.name();
                metricJsonProperty = statType.getMetricName() +"," + WRITE_IO_SIZE_KB.toString();
            }

            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, WRITE_IO_SIZE_KB.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = WRITE_IO_SIZE_KB.name();
            String metricJsonProperty = WRITE_IO_SIZE_KB.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * Reads total I/O size in KB, with "totalIOSizeKB" and "total_ioszkb" as its names. It is the
     * always-charted series and default sort of IO_SIZE_KB.
     */
    TOTAL_IO_SIZE_KB("totalIOSizeKB", "total_ioszkb") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds getIoSizeKBTotal from the stats record, formatted "#.##", to the total I/O-size
            // series.
            PerformanceWrapperConstruction.addTotalIoSizeKBSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getIoSizeKBTotal(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addTotalIoSizeKBSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getIoSizeKBTotal(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.TOTAL_IO_SIZE_KB);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
           return PerformanceOrderBy.TOTAL_IO_SIZE_KB.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns, final String systemName, final String time,
                final RemoteCopyStatType statType, PerformanceMetrics category, final boolean isSummaryData,
                final PerfDataType perfDataType, final QueryParameters queryParameters) throws BaseException {
            // A null category becomes IO_SIZE_KB, so the total series lands in the shared I/O-size
            // chart.
            if (category == null) {
                category = IO_SIZE_KB;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + TOTAL_IO_SIZE_KB.name();
                metricJsonProperty = statType.getMetricName() + "," + TOTAL_IO_SIZE_KB.toString();
            } else {
                metricName = TOTAL_IO_SIZE_KB.name();
                metricJsonProperty = TOTAL_IO_SIZE_KB.toString();
            }

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_IO_SIZE_KB.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = TOTAL_IO_SIZE_KB.name();
            String metricJsonProperty = TOTAL_IO_SIZE_KB.toString();
            if (statType != null) {
                metricName = statType.name() + "." + TOTAL_IO_SIZE_KB.name();
                metricJsonProperty = statType.getMetricName() +"," + TOTAL_IO_SIZE_KB.toString();
            }

            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, TOTAL_IO_SIZE_KB.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = TOTAL_IO_SIZE_KB.name();
            String metricJsonProperty = TOTAL_IO_SIZE_KB.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * I/O-size aggregate, named "ioSizeKB", with no compare-by name. It delegates to its read,
     * write and total children.
     */
    IO_SIZE_KB("ioSizeKB") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds read, write and total I/O-size samples in that order from one stats record.
            READ_IO_SIZE_KB.addSample(wrapper, stats, timestamp);
            WRITE_IO_SIZE_KB.addSample(wrapper, stats, timestamp);
            TOTAL_IO_SIZE_KB.addSample(wrapper, stats, timestamp);
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            READ_IO_SIZE_KB.addSample(wrapper, stats, sample);
            WRITE_IO_SIZE_KB.addSample(wrapper, stats, sample);
            TOTAL_IO_SIZE_KB.addSample(wrapper, stats, sample);
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.READ_IO_SIZE_KB);
            supportedOrderBy.add(PerformanceOrderBy.WRITE_IO_SIZE_KB);
            supportedOrderBy.add(PerformanceOrderBy.TOTAL_IO_SIZE_KB);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.TOTAL_IO_SIZE_KB.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns, final String systemName, final String time,
                final RemoteCopyStatType statType, PerformanceMetrics category, final boolean isSummaryData,
                final PerfDataType perfDataType, final QueryParameters queryParameters) throws BaseException {
            if (category == null) {
                category = IO_SIZE_KB;
            }
            // Total I/O size is added first under IO_SIZE_KB; the read and write series follow
            // only when per-series metadata is needed.
            TOTAL_IO_SIZE_KB.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
            if (PerformanceReportsUtil.needPerSeriesChartMetaDataAndSeries(queryParameters)) {
                READ_IO_SIZE_KB.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
                WRITE_IO_SIZE_KB.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, category, isSummaryData, perfDataType, queryParameters);
            }
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // Builds three separate compare-by charts, read, write and total I/O size, each with a
            // series per compared object.
            READ_IO_SIZE_KB.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
            WRITE_IO_SIZE_KB.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
            TOTAL_IO_SIZE_KB.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, statType, viewPerfData, isSummaryData, perfDataType, queryParameters);
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            READ_IO_SIZE_KB.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            WRITE_IO_SIZE_KB.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
            TOTAL_IO_SIZE_KB.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, tpdStorageArray, queryParameters);
        }
    },
    /**
     * Reads the total queue length. Its metric and JSON name is "qlength" and its compare-by name
     * is "total_qlen". There is no read or write counterpart, so it serves as its own category.
     */
    TOTAL_QLEN("qlength", "total_qlen") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds getTotalQLen to the queue-length series with "#.##" formatting.
            PerformanceWrapperConstruction.addTotalQlenSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getTotalQLen(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addTotalQlenSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getTotalQLen(), CustomDecimalFormat.getDecimalFormatter("#.##")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.TOTAL_QLEN);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.TOTAL_QLEN.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns, final String systemName, final String time,
                final RemoteCopyStatType statType, PerformanceMetrics category, final boolean isSummaryData,
                final PerfDataType perfDataType, final QueryParameters queryParameters) throws BaseException {
            // The category defaults to TOTAL_QLEN itself, so a direct call with null uses a chart
            // named "TOTAL_QLEN", the same key its compare-by chart uses.
            if (category == null) {
                category = TOTAL_QLEN;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + TOTAL_QLEN.name();
                metricJsonProperty = statType.getMetricName() + "," + TOTAL_QLEN.toString();
            } else {
                metricName = TOTAL_QLEN.name();
                metricJsonProperty = TOTAL_QLEN.toString();
            }

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Compare-by chart keyed "TOTAL_QLEN". With statType S the identifiers are "S.TOTAL_QLEN"
        // and "m,qlength", where m is the stat type's metric name.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_QLEN.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = TOTAL_QLEN.name();
            String metricJsonProperty = TOTAL_QLEN.toString();
            if (statType != null) {
                metricName = statType.name() + "." + TOTAL_QLEN.name();
                metricJsonProperty = statType.getMetricName() +"," + TOTAL_QLEN.toString();
            }

            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, TOTAL_QLEN.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = TOTAL_QLEN.name();
            String metricJsonProperty = TOTAL_QLEN.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },
    /**
     * Reads average busy percent, with "avgBusyPercent" and "busy_pct" as its names. Like
     * TOTAL_QLEN, it has no read or write variants and is its own category.
     */
    AVG_BUSY_PERCENT("avgBusyPercent", "busy_pct") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Uses the "#" pattern instead of "#.##", so samples carry no fraction digits. In
            // DecimalFormat syntax, a value such as 37.6 is shown as a whole number.
            PerformanceWrapperConstruction.addAvgBusyPercentSample(wrapper,
                    new DataSampleWrapperV1(timestamp, stats.getAvgBusyPercent(), CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats, final String sample) {
            PerformanceWrapperConstruction.addAvgBusyPercentSample(wrapper,
                    new DataSampleWrapperV1(sample, stats.getAvgBusyPercent(), CustomDecimalFormat.getDecimalFormatter("#")));
        }

        @Override
        public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) {
            final List<OrderByInterface> supportedOrderBy = new ArrayList<>();
            supportedOrderBy.add(PerformanceOrderBy.AVG_BUSY_PERCENT);
            return supportedOrderBy;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            return PerformanceOrderBy.AVG_BUSY_PERCENT.name();
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                final String reportType, final String groupByColumns, final String systemName, final String time,
                final RemoteCopyStatType statType, PerformanceMetrics category, final boolean isSummaryData,
                final PerfDataType perfDataType, final QueryParameters queryParameters) throws BaseException {
            // The category defaults to AVG_BUSY_PERCENT itself, giving a chart named
            // "AVG_BUSY_PERCENT" when the caller passes null.
            if (category == null) {
                category = AVG_BUSY_PERCENT;
            }
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, isSummaryData, perfDataType);
            String metricName = null;
            String metricJsonProperty = null;
            if(statType != null) {
                metricName = statType.name() + "." + AVG_BUSY_PERCENT.name();
                metricJsonProperty = statType.getMetricName() + "," + AVG_BUSY_PERCENT.toString();
            } else {
                metricName = AVG_BUSY_PERCENT.name();
                metricJsonProperty = AVG_BUSY_PERCENT.toString();
            }

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    AVG_BUSY_PERCENT.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, isSummaryData, perfDataType);
            String metricName = AVG_BUSY_PERCENT.name();
            String metricJsonProperty = AVG_BUSY_PERCENT.toString();
            if (statType != null) {
                metricName = statType.name() + "." + AVG_BUSY_PERCENT.name();
                metricJsonProperty = statType.getMetricName() +"," + AVG_BUSY_PERCENT.toString();
            }

            if (viewPerfData != null) {
                for (int i = 0; i < viewPerfData.size(); i++) {
                    int dataIndex = i;
                    String id = viewPerfData.get(i).getId();
                    if (statType != null) {
                        id = statType+"-"+id;
                        dataIndex = RemoteCopyStatType.getDataIndex();
                    }
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, id,
                            PerformanceMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(dataIndex), queryParameters);
                }
            }
        }

        // Compare-with chart keyed "AVG_BUSY_PERCENT", detail data only, with one series for the
        // named system at index "0".
        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            final ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, AVG_BUSY_PERCENT.name(),
                    PerformanceMetrics.class.getSimpleName(), reportType, groupByColumns,
                    systemName, time, false, PerfDataType.DETAIL);
            String metricName = AVG_BUSY_PERCENT.name();
            String metricJsonProperty = AVG_BUSY_PERCENT.toString();
            ChartMetadataUtils.addChartSeriesWithIndexAndSystem(chartMetaData, PerformanceMetrics.class.getSimpleName(),
                    metricName, metricJsonProperty, Integer.toString(0),
                    reportType, systemName, queryParameters);
        }
    },

    /**
     * Samples every single metric but supports no chart building. It does not override
     * getSupportedOrderBys, so calls to that method reach the enum-level version, which throws
     * BaseException. It has no compare-by name.
     */
    ALL("all") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds fourteen samples per stats record, in this order: IOPS, bandwidth, I/O size,
            // service time, then queue length and busy percent. All go into the same wrapper.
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
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper,
                final TPDSysReporterStats stats, final String sample) {
            // The String-keyed overload adds the same fourteen samples in the same order as the
            // timestamp overload.
            READ_IOPS.addSample(wrapper, stats, sample);
            WRITE_IOPS.addSample(wrapper, stats, sample);
            TOTAL_IOPS.addSample(wrapper, stats, sample);
            READ_BANDWIDTH.addSample(wrapper, stats, sample);
            WRITE_BANDWIDTH.addSample(wrapper, stats, sample);
            TOTAL_BANDWIDTH.addSample(wrapper, stats, sample);
            READ_IO_SIZE_KB.addSample(wrapper, stats, sample);
            WRITE_IO_SIZE_KB.addSample(wrapper, stats, sample);
            TOTAL_IO_SIZE_KB.addSample(wrapper, stats, sample);
            READ_SERVICE_TIME.addSample(wrapper, stats, sample);
            WRITE_SERVICE_TIME.addSample(wrapper, stats, sample);
            TOTAL_SERVICE_TIME.addSample(wrapper, stats, sample);
            TOTAL_QLEN.addSample(wrapper, stats, sample);
            AVG_BUSY_PERCENT.addSample(wrapper, stats, sample);
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // Chart building is rejected for ALL. Callers must pick a concrete metric or aggregate
            // before asking for chart metadata.
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                RemoteCopyStatType statType, List<BasePerformanceDataV1> viewPerfData, boolean isSummaryData,
                PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
           }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        // Has no default sort: returns null instead of a PerformanceOrderBy name, so callers must
        // handle the null.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return null;
           }

    },
    /**
     * Named "iops_service_time_bandwidth", but its samples come from ALL, so it covers all
     * fourteen metrics, including I/O size, queue length and busy percent. Like ALL, it has no
     * compare-by name and rejects chart and sort-option requests.
     */
    DEFAULTS("iops_service_time_bandwidth") {
        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper, final TPDSysReporterStats stats,
                final Long timestamp) {
            // Adds the same fourteen samples as ALL by passing the call through unchanged.
            ALL.addSample(wrapper, stats, timestamp);
        }

        @Override
        public void addSample(final BasePerformanceDataWrapperV1 wrapper,
                final TPDSysReporterStats stats, final String sample) {
            ALL.addSample(wrapper, stats, sample);
        }

        @Override
        public void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
                PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
                final QueryParameters queryParameters) throws BaseException {
            // Chart metadata is not supported for DEFAULTS; any call throws BaseException.
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                String reportType, String groupByColumns, String systemName, String time,
                RemoteCopyStatType statType, List<BasePerformanceDataV1> viewPerfData, boolean isSummaryData,
                PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        @Override
        public void getCompareWithChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
                final String groupByColumns, final String systemName, final String time, final TPDStorageArray tpdStorageArray,
                final QueryParameters queryParameters) throws BaseException {
            throw new BaseException("Unsupported Operation");
        }

        // Like ALL, DEFAULTS has no default sort and returns null.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return null;
           }

    };

    /**
     * The metric string returned by toString and getMetricName and matched by
     * toEnumFromMetricName. Every constant supplies a non-null literal, and only the constructors
     * assign it.
     */
    private String metric;
    /**
     * The compare-by name. The one-argument constructor leaves it null, so IOPS, BANDWIDTH,
     * SERVICE_TIME, IO_SIZE_KB, ALL and DEFAULTS have no compare-by name.
     */
    private String compareBymetric;

    /**
     * Used by the aggregate constants and ALL and DEFAULTS, which cannot be looked up by
     * compare-by name.
     */
    private PerformanceMetrics(final String metric) {
        this.metric = metric;
    }

    /**
     * Used by the fourteen single-metric constants, which can all be resolved from both of their
     * strings.
     */
    private PerformanceMetrics(final String metric, final String compareBymetric) {
        this.metric = metric;
        this.compareBymetric = compareBymetric;
    }

    /**
     * Returns the metric string, not the enum name. READ_IOPS prints as "readIops", and the chart
     * methods rely on this for the JSON property of each series.
     */
    @Override
    public String toString() {
        return metric;
    }

    /**
     * Returns the same string as toString, such as "qlength" for TOTAL_QLEN.
     */
    @Override
    public String getMetricName() {
        return metric;
    }

    /**
     * Returns the constant's declared name, such as "TOTAL_QLEN", which differs from the metric
     * name "qlength".
     */
    @Override
    public String getMetricEnumName() {
        return name();
    }

    /**
     * Finds the constant whose compare-by name equals value. For example, "read_iops" gives
     * READ_IOPS, while "iops", the metric name of IOPS, gives null because IOPS has no compare-by
     * name. A null or unknown value also gives null.
     */
    public static PerformanceMetrics toEnumFromComapreByMetricName(final String value, final TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceMetrics returnValue = null;
        for (final PerformanceMetrics enumObj : PerformanceMetrics.values()) {
            // The null check skips constants without a compare-by name. Since the names are
            // unique, the first match is the only match, and the loop stops there.
            if (enumObj.getCompareByEnumName(tpdStorageArray) != null && enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
                returnValue = enumObj;
                break;
            }
        }
        // Returns null when nothing matched, so callers must check before using the result.
        return returnValue;
    }

    /**
     * Finds the constant whose metric string equals value exactly, case included. "bandwidth"
     * gives BANDWIDTH, "all" gives ALL, and "Bandwidth" or null gives null.
     */
    public static PerformanceMetrics toEnumFromMetricName(final String value) {
        PerformanceMetrics returnValue = null;
        for (final PerformanceMetrics enumObj : PerformanceMetrics.values()) {
            // Every metric string is unique, so the break returns the single match; the null guard
            // covers a constant built with no metric.
            if (enumObj.getMetricName() != null && enumObj.getMetricName().equals(value)) {
                returnValue = enumObj;
                break;
            }
        }
        return returnValue;
    }

    /**
     * Ignores the storage array and returns the fixed compare-by name, which is null for the
     * aggregate constants, ALL and DEFAULTS.
     */
    @Override
    public String getCompareByEnumName(final TPDStorageArray tpdStorageArray) throws BaseException {
        return compareBymetric;
    }

    /**
     * Every constant must define how one stats record becomes samples in the wrapper, keyed by a
     * numeric timestamp. Aggregates fan out to their children.
     */
    public abstract void addSample(final BasePerformanceDataWrapperV1 wrapper,
            final TPDSysReporterStats stats, final Long timestamp);

    /**
     * The String-labelled variant of sample adding; each constant implements it with the same
     * fan-out as its timestamp variant.
     */
    public abstract void addSample(final BasePerformanceDataWrapperV1 wrapper,
            final TPDSysReporterStats stats, final String sample);

    /**
     * @param isOnlyAggregated whether child metrics are grouped under their aggregated category
     * @return Category list of realtime performance report metric with list of child metrics
     * For example:
     * IOPS - for e.g. Total IOPS, Read IOPs and Write IOPs
     * Service Time - for e.g. Total Service Time, Read Service Time and Write Service Time
     * Bandwidth - for e.g. Total Bandwidth, Read Bandwidth and Write Bandwidth
     */
    public static Map<ReportMetricInterface, List<ReportMetricInterface>> getRealTimeCategoryList(
            final Boolean isOnlyAggregated) throws BaseException {
        // A LinkedHashMap keeps insertion order, so callers see categories in the order put below:
        // IOPS, service time, bandwidth, I/O size, queue length, busy percent. This order differs
        // from the declaration order of the enum.
        final Map<ReportMetricInterface, List<ReportMetricInterface>> category = new LinkedHashMap<>();
        // A null Boolean counts as false, so callers that omit the flag get the flat per-metric
        // listing.
        if (isOnlyAggregated != null && isOnlyAggregated) {
            category.put(IOPS, new ArrayList<>(Arrays.asList(READ_IOPS, WRITE_IOPS, TOTAL_IOPS)));
            category.put(SERVICE_TIME, new ArrayList<>(Arrays.asList(READ_SERVICE_TIME, WRITE_SERVICE_TIME, TOTAL_SERVICE_TIME)));
            category.put(BANDWIDTH, new ArrayList<>(Arrays.asList(READ_BANDWIDTH, WRITE_BANDWIDTH, TOTAL_BANDWIDTH)));
            category.put(IO_SIZE_KB, new ArrayList<>(Arrays.asList(READ_IO_SIZE_KB, WRITE_IO_SIZE_KB, TOTAL_IO_SIZE_KB)));
            // TOTAL_QLEN and AVG_BUSY_PERCENT have no aggregate, so each serves as its own key
            // with a one-element list of itself.
            category.put(TOTAL_QLEN, new ArrayList<>(Arrays.asList(TOTAL_QLEN)));
            category.put(AVG_BUSY_PERCENT, new ArrayList<>(Arrays.asList(AVG_BUSY_PERCENT)));
        } else {
            // The flat form maps each of the fourteen single metrics to a one-element list of
            // itself, in the same group order as the aggregated form. Each list is a new ArrayList
            // that callers may change.
            category.put(READ_IOPS, new ArrayList<>(Arrays.asList(READ_IOPS)));
            category.put(WRITE_IOPS, new ArrayList<>(Arrays.asList(WRITE_IOPS)));
            category.put(TOTAL_IOPS, new ArrayList<>(Arrays.asList(TOTAL_IOPS)));
            category.put(READ_SERVICE_TIME, new ArrayList<>(Arrays.asList(READ_SERVICE_TIME)));
            category.put(WRITE_SERVICE_TIME, new ArrayList<>(Arrays.asList(WRITE_SERVICE_TIME)));
            category.put(TOTAL_SERVICE_TIME, new ArrayList<>(Arrays.asList(TOTAL_SERVICE_TIME)));
            category.put(READ_BANDWIDTH, new ArrayList<>(Arrays.asList(READ_BANDWIDTH)));
            category.put(WRITE_BANDWIDTH, new ArrayList<>(Arrays.asList(WRITE_BANDWIDTH)));
            category.put(TOTAL_BANDWIDTH, new ArrayList<>(Arrays.asList(TOTAL_BANDWIDTH)));
            category.put(READ_IO_SIZE_KB, new ArrayList<>(Arrays.asList(READ_IO_SIZE_KB)));
            category.put(WRITE_IO_SIZE_KB, new ArrayList<>(Arrays.asList(WRITE_IO_SIZE_KB)));
            category.put(TOTAL_IO_SIZE_KB, new ArrayList<>(Arrays.asList(TOTAL_IO_SIZE_KB)));
            category.put(TOTAL_QLEN, new ArrayList<>(Arrays.asList(TOTAL_QLEN)));
            category.put(AVG_BUSY_PERCENT, new ArrayList<>(Arrays.asList(AVG_BUSY_PERCENT)));
        }
        return category;
    }

    /**
     * @param isCompareBy whether the list is for a compare by report
     * @return Category list of historical performance report metric names.
     * For compare by, the individual metrics are listed along with their aggregated categories;
     * otherwise only the aggregated categories are listed.
     */
    public static List<String> getHistoricalCategoryList(final boolean isCompareBy) throws BaseException {
        // Returns enum names, not metric strings, such as "IOPS" rather than "iops", so they match
        // the category names the chart methods pass to getChartMetaData.
        final List<String> category = new ArrayList<>();
        // The compare-by listing has eighteen names: for each of the four groups, read, write and
        // total followed by the aggregate, then TOTAL_QLEN and AVG_BUSY_PERCENT.
        if (isCompareBy) {
            category.add(PerformanceMetrics.READ_IOPS.name());
            category.add(PerformanceMetrics.WRITE_IOPS.name());
            category.add(PerformanceMetrics.TOTAL_IOPS.name());
            category.add(PerformanceMetrics.IOPS.name());
            category.add(PerformanceMetrics.READ_SERVICE_TIME.name());
            category.add(PerformanceMetrics.WRITE_SERVICE_TIME.name());
            category.add(PerformanceMetrics.TOTAL_SERVICE_TIME.name());
            category.add(PerformanceMetrics.SERVICE_TIME.name());
            category.add(PerformanceMetrics.READ_BANDWIDTH.name());
            category.add(PerformanceMetrics.WRITE_BANDWIDTH.name());
            category.add(PerformanceMetrics.TOTAL_BANDWIDTH.name());
            category.add(PerformanceMetrics.BANDWIDTH.name());
            category.add(PerformanceMetrics.READ_IO_SIZE_KB.name());
            category.add(PerformanceMetrics.WRITE_IO_SIZE_KB.name());
            category.add(PerformanceMetrics.TOTAL_IO_SIZE_KB.name());
            category.add(PerformanceMetrics.IO_SIZE_KB.name());
            category.add(PerformanceMetrics.TOTAL_QLEN.name());
            category.add(PerformanceMetrics.AVG_BUSY_PERCENT.name());
        } else {
            // Without compare-by, only the six categories are listed, so historical charts are
            // requested by group rather than by single metric.
            category.add(PerformanceMetrics.IOPS.name());
            category.add(PerformanceMetrics.SERVICE_TIME.name());
            category.add(PerformanceMetrics.BANDWIDTH.name());
            category.add(PerformanceMetrics.IO_SIZE_KB.name());
            category.add(PerformanceMetrics.TOTAL_QLEN.name());
            category.add(PerformanceMetrics.AVG_BUSY_PERCENT.name());
        }
        return category;
    }

    /**
     * Fallback for constants that do not override it. Only ALL and DEFAULTS reach this, and it
     * throws BaseException for them.
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(final TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }


    /**
     * Every constant must register normal chart series. Single metrics default a null category to
     * their group, aggregates delegate to their children, and ALL and DEFAULTS throw.
     */
    public abstract void getChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
            final String groupByColumns, final String systemName, final String time, final RemoteCopyStatType statType,
            PerformanceMetrics category, final boolean isSummaryData, final PerfDataType perfDataType,
            final QueryParameters queryParameters) throws BaseException;

    /**
     * Every constant must register compare-by series, one per entry in viewPerfData. Aggregates
     * produce one chart per child, and ALL and DEFAULTS throw.
     */
    public abstract void getCompareByChartMetaDataAndChartSeries(final Map<String, ChartMetaDataV1> chartMetaDataWrappers, final String reportType,
            final String groupByColumns, final String systemName, final String time,  final RemoteCopyStatType statType,
            List<BasePerformanceDataV1> viewPerfData, final boolean isSummaryData, final PerfDataType perfDataType,
            final QueryParameters queryParameters) throws BaseException;

    /**
     * Returns the name of the PerformanceOrderBy used when a report gives no sort. Aggregates
     * return their total metric's order; ALL and DEFAULTS return null.
     */
    public abstract String getDefaultOrderBy() throws BaseException;
}
