/*
 * Maps file-system SMB performance metrics onto chart descriptions. Twelve single-metric constants
 * each add their own series, and four category constants chart a fixed group of those metrics by
 * delegating to them in a set order. ALL and DEFAULTS throw BaseException for every chart request.
 * Each metric asks ChartMetadataUtils.getChartMetaData for the wrapper of its category in the
 * caller's map and adds its series there, so metrics of one category share a wrapper. The
 * compare-by path adds one series per viewData row instead, order-by choices come from
 * FsSmbOrderBy, and compare-by names are resolved back to constants by a linear search.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fssmb.FsSmbPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each constant has its own body that implements both abstract chart methods. All constants except
 * ALL and DEFAULTS also override getSupportedOrderBys and getDefaultOrderBy, so on those two the
 * class-level versions run and throw. No constant overrides
 * getCompareWithChartMetaDataAndChartSeries, so it throws for every constant.
 */
public enum FsSmbMetrics implements ReportMetricInterface, CompareByInterface {

    /**
     * "readSampleRecorded" is the metric returned by toString and getMetricName and used as the
     * series JSON property. "ReadSampleRecorded" is the compare-by name that
     * toEnumFromComapreByMetricName matches exactly and with case. The default category is
     * ROUND_TRIP_PACKETS, which is also the constant that delegates to this one.
     */
    READ_SAMPLE_RECORDED("readSampleRecorded", "ReadSampleRecorded") {
        // Adds exactly one series to the category's wrapper. When ROUND_TRIP_PACKETS calls this
        // method, it passes a non-null category, so the null default below applies only to direct
        // calls.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category,
                PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // Reassigning the parameter changes only this call's local copy. The caller's own
                // variable keeps its value.
                category = ROUND_TRIP_PACKETS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // The wrapper lookup always asks for PerfDataType.DETAIL, and the caller's
            // perfDataType reaches only the series. name() gives the series metric name
            // "READ_SAMPLE_RECORDED" and toString() gives the property "readSampleRecorded". The
            // index is always the string "0", even when a category adds several metrics to one
            // wrapper.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(),
                    READ_SAMPLE_RECORDED.name(), READ_SAMPLE_RECORDED.toString(), perfDataType, queryParameters,
                    Integer.toString(0));

        }

        // Builds a new one-element list on each call, so callers can change it without affecting
        // later calls. The storage array argument is not read.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            // A fresh ArrayList per call means no list is shared between requests or constants.
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.READ_SAMPLE_RECORDED);
            return supportedOrderBys;
        }

        // Returns the string "READ_SAMPLE_RECORDED", the name of the only entry in
        // getSupportedOrderBys, so the default is always among the supported choices.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.READ_SAMPLE_RECORDED.name();
        }

        // Takes no category parameter and always charts into the ROUND_TRIP_PACKETS wrapper. It
        // adds one series per viewData row, so each compared object gets its own line for this
        // metric.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ROUND_TRIP_PACKETS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            // The metric name, legend and JSON property do not depend on the row, so they are
            // computed once before the loop. The legend comes from
            // ChartMetadataUtils.getChartLegend for this class name and metric name.
            String metricName = READ_SAMPLE_RECORDED.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = READ_SAMPLE_RECORDED.toString();

            // With null viewData the wrapper is still fetched through getChartMetaData, but no
            // series is added. An empty list has the same result because the loop body never runs.
            if (viewData != null) {
                // The loop position becomes the series index in list order. For example, rows with
                // ids "a" and "b" give series legend + ":a" with index "0" and legend + ":b" with
                // index "1".
                for (int i = 0; i < viewData.size(); i++) {
                    // The row id becomes the suffix that tells this row's series apart from the
                    // others for the same metric.
                    String id = viewData.get(i).getId();

                    // Builds the series id as legend, a colon, then the row id. A null id is
                    // appended as the text "null" by StringBuilder. Two rows with the same id
                    // produce the same series id but different indexes.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    // Passes the composed id, class name, metric name, JSON property and row index
                    // so the series can be matched to this metric's values in each row.
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Uses "readSumRecorded" as metric and JSON property and "ReadSumRecorded" as compare-by name.
     * Its default category is ROUND_TRIP_RESPONSE_TIME, not ROUND_TRIP_PACKETS like the sample
     * counters.
     */
    READ_SUM_RECORDED("readSumRecorded", "ReadSumRecorded") {
        // Works like the sample metrics, but a null category puts this series in the
        // ROUND_TRIP_RESPONSE_TIME wrapper.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // This default matches the wrapper that getCompareByChartMetaDataAndChartSeries
                // always uses for this metric, so both paths share a chart unless the caller names
                // another category.
                category = ROUND_TRIP_RESPONSE_TIME;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds the single series "READ_SUM_RECORDED" with property "readSumRecorded" at index
            // "0". The perfDataType given by the caller is passed through to this series only.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), READ_SUM_RECORDED.name(),
                    READ_SUM_RECORDED.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Offers only FsSmbOrderBy.READ_SUM_RECORDED, in a new list for each call.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.READ_SUM_RECORDED);
            return supportedOrderBys;
        }

        // Returns "READ_SUM_RECORDED", the only supported order-by for this metric.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.READ_SUM_RECORDED.name();
        }
        // Always targets the ROUND_TRIP_RESPONSE_TIME wrapper and adds one series per row, with
        // indexes counted from 0 in viewData order.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ROUND_TRIP_RESPONSE_TIME.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            // These values are the same for every row. Only the id suffix and index change inside
            // the loop.
            String metricName = READ_SUM_RECORDED.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = READ_SUM_RECORDED.toString();

            // A null or empty list adds no series, but the wrapper lookup above has already run.
            if (viewData != null) {
                // For three rows the indexes are "0", "1" and "2", in viewData order.
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Gives the series id the form legend:rowId, so each compared object gets its
                    // own series.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    // One compare-by series per row, keyed by the composed id and tied to the
                    // "readSumRecorded" property.
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Uses "writeSampleRecorded" as metric and JSON property and "WriteSampleRecorded" as
     * compare-by name. It falls back to the ROUND_TRIP_PACKETS category, the same one as
     * READ_SAMPLE_RECORDED.
     */
    WRITE_SAMPLE_RECORDED("writeSampleRecorded", "WriteSampleRecorded") {
        // Adds one write-sample series to the category wrapper. Through ROUND_TRIP_PACKETS it runs
        // right after the read-sample series, into the same wrapper.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category,
                PerfDataType perfDataType, QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // Same fallback as the read-sample metric, so both sample counters share a chart
                // by default.
                category = ROUND_TRIP_PACKETS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Like the read-sample series, this one also gets index "0". When both are added to
            // one ROUND_TRIP_PACKETS wrapper, they differ only in metric name and property.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(),
                    WRITE_SAMPLE_RECORDED.name(), WRITE_SAMPLE_RECORDED.toString(), perfDataType, queryParameters,
                    Integer.toString(0));

        }

        // Returns a new list holding only FsSmbOrderBy.WRITE_SAMPLE_RECORDED. The storage array is
        // ignored.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.WRITE_SAMPLE_RECORDED);
            return supportedOrderBys;
        }

        // Returns "WRITE_SAMPLE_RECORDED", the only entry of the supported list.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.WRITE_SAMPLE_RECORDED.name();
        }

        // Adds one write-sample series per viewData row to the ROUND_TRIP_PACKETS wrapper. Any
        // category the caller holds is not used here.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ROUND_TRIP_PACKETS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            // The metric name also feeds getChartLegend, so the legend part of each series id is
            // the same for all rows of this metric.
            String metricName = WRITE_SAMPLE_RECORDED.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = WRITE_SAMPLE_RECORDED.toString();

            // No rows, or a null list, leaves the fetched wrapper without write-sample compare
            // series.
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Each id is legend:rowId, for example legend + ":x" for a row whose id is
                    // "x".
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    // The index passed is the row position as a string, counted afresh from "0"
                    // for this metric.
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Uses "writeSumRecorded" as metric and property and "WriteSumRecorded" for compare-by lookup.
     * The default category is ROUND_TRIP_RESPONSE_TIME.
     */
    WRITE_SUM_RECORDED("writeSumRecorded", "WriteSumRecorded") {
        // Adds the write-sum series to the category wrapper. Through ROUND_TRIP_RESPONSE_TIME it
        // follows READ_SUM_RECORDED into the same wrapper.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // The fallback pairs this metric with READ_SUM_RECORDED in one wrapper.
                category = ROUND_TRIP_RESPONSE_TIME;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds the single series "WRITE_SUM_RECORDED" at index "0", using the caller's
            // perfDataType.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), WRITE_SUM_RECORDED.name(),
                    WRITE_SUM_RECORDED.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Supports only ordering by FsSmbOrderBy.WRITE_SUM_RECORDED, in a new list for each call.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.WRITE_SUM_RECORDED);
            return supportedOrderBys;
        }

        // Returns "WRITE_SUM_RECORDED", always a member of the supported list above.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.WRITE_SUM_RECORDED.name();
        }

        // Always uses the ROUND_TRIP_RESPONSE_TIME wrapper and adds a series for each row in
        // viewData order.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    ROUND_TRIP_RESPONSE_TIME.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            String metricName = WRITE_SUM_RECORDED.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = WRITE_SUM_RECORDED.toString();

            // Guarding null lets callers skip compare data entirely. The wrapper is still looked
            // up.
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // The series id joins the legend and row id with a colon, so ids stay distinct
                    // as long as row ids are distinct.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Unlike the first four metrics, metric and compare-by name are both "maxConnections",
     * lowercase. So toEnumFromComapreByMetricName("maxConnections") returns this constant. Its
     * default category is TOTAL_OPERATIONS.
     */
    MAX_CONNECTIONS("maxConnections", "maxConnections") {
        // Adds one series to the category wrapper. Through TOTAL_OPERATIONS this is the first of
        // the four maximum counters added.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // A null category falls back to TOTAL_OPERATIONS, the group of the four maximum
                // counters.
                category = TOTAL_OPERATIONS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds series "MAX_CONNECTIONS" with property "maxConnections" at index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), MAX_CONNECTIONS.name(),
                    MAX_CONNECTIONS.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // A new one-entry list with FsSmbOrderBy.MAX_CONNECTIONS. The storage array is not read.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.MAX_CONNECTIONS);
            return supportedOrderBys;
        }

        // Returns "MAX_CONNECTIONS", the only supported order-by.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.MAX_CONNECTIONS.name();
        }
        // Always charts into the TOTAL_OPERATIONS wrapper and adds one series per row, with the
        // row position as index.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_OPERATIONS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            // Computed once per call, since only the row id and index vary across rows.
            String metricName = MAX_CONNECTIONS.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = MAX_CONNECTIONS.toString();

            // Null or empty viewData adds nothing after the wrapper lookup.
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Series id is legend:rowId for each row.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    // Each row's series points at the "maxConnections" property with the row's
                    // position as its index.
                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Metric and compare-by name are both "maxOpenFiles". The default category is
     * TOTAL_OPERATIONS.
     */
    MAX_OPEN_FILES("maxOpenFiles", "maxOpenFiles") {
        // Adds one series to the category wrapper. TOTAL_OPERATIONS adds it second in the
        // non-compare path but third in the compare path.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // Same fallback as the other three maximum counters.
                category = TOTAL_OPERATIONS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds series "MAX_OPEN_FILES" with property "maxOpenFiles" at index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), MAX_OPEN_FILES.name(),
                    MAX_OPEN_FILES.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Returns a new list with only FsSmbOrderBy.MAX_OPEN_FILES.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.MAX_OPEN_FILES);
            return supportedOrderBys;
        }

        // Returns "MAX_OPEN_FILES", which is in the supported list.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.MAX_OPEN_FILES.name();
        }
        // Charts one series per row into the TOTAL_OPERATIONS wrapper, regardless of any category
        // the caller holds.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_OPERATIONS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            String metricName = MAX_OPEN_FILES.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = MAX_OPEN_FILES.toString();

            // The loop runs only for a non-null list, and for an empty one it runs zero times.
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Builds legend:rowId as the series id.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Metric and compare-by name are both "maxSessions". It falls back to TOTAL_OPERATIONS.
     */
    MAX_SESSIONS("maxSessions", "maxSessions") {
        // Adds the max-sessions series to the category wrapper. It is the third maximum counter in
        // the non-compare order.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // With no category, this series joins the TOTAL_OPERATIONS wrapper.
                category = TOTAL_OPERATIONS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds series "MAX_SESSIONS" with property "maxSessions" at index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), MAX_SESSIONS.name(),
                    MAX_SESSIONS.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Offers only FsSmbOrderBy.MAX_SESSIONS, in a fresh list.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.MAX_SESSIONS);
            return supportedOrderBys;
        }

        // Returns "MAX_SESSIONS", the only supported order-by.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.MAX_SESSIONS.name();
        }
        // Adds per-row max-sessions series to the TOTAL_OPERATIONS wrapper. TOTAL_OPERATIONS calls
        // it last in compare mode.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_OPERATIONS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            String metricName = MAX_SESSIONS.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = MAX_SESSIONS.toString();

            // Without rows only the wrapper lookup happens.
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Series id has the form legend:rowId.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Metric and compare-by name are both "maxTreeConnects". The default category is
     * TOTAL_OPERATIONS.
     */
    MAX_TREE_CONNECTS("maxTreeConnects", "maxTreeConnects") {
        // Adds one series to the category wrapper. TOTAL_OPERATIONS adds it last in the
        // non-compare path but second in the compare path.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // The fallback keeps all four maximum counters in one wrapper.
                category = TOTAL_OPERATIONS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds series "MAX_TREE_CONNECTS" with property "maxTreeConnects" at index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), MAX_TREE_CONNECTS.name(),
                    MAX_TREE_CONNECTS.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Returns a fresh list with only FsSmbOrderBy.MAX_TREE_CONNECTS.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.MAX_TREE_CONNECTS);
            return supportedOrderBys;
        }

        // Returns "MAX_TREE_CONNECTS", matching the single supported entry.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.MAX_TREE_CONNECTS.name();
        }
        // Charts one series per row into the TOTAL_OPERATIONS wrapper, with indexes counted from
        // 0.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    TOTAL_OPERATIONS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            String metricName = MAX_TREE_CONNECTS.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = MAX_TREE_CONNECTS.toString();

            // A null list adds nothing, and row order sets the indexes.
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Joins legend and row id with a colon to form the series id.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Metric and compare-by name are both "connections". This is a current counter grouped under
     * OPERATIONS, not TOTAL_OPERATIONS.
     */
    CONNECTIONS("connections", "connections") {
        // Adds the connections series to the category wrapper. OPERATIONS adds it first in both
        // paths.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // With no category this series goes to the OPERATIONS wrapper.
                category = OPERATIONS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds series "CONNECTIONS" with property "connections" at index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), CONNECTIONS.name(),
                    CONNECTIONS.toString(), perfDataType, queryParameters, Integer.toString(0));
        }

        // Returns a new one-element list with FsSmbOrderBy.CONNECTIONS.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.CONNECTIONS);
            return supportedOrderBys;
        }

        // Returns "CONNECTIONS", the only supported order-by.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.CONNECTIONS.name();
        }
        // Always uses the OPERATIONS wrapper and adds one series per viewData row.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    OPERATIONS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            String metricName = CONNECTIONS.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = CONNECTIONS.toString();

            // Null or empty viewData leaves the wrapper without connection series.
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Series id is legend:rowId, so the legend prefix is the same for all rows of
                    // this metric.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Metric and compare-by name are both "openFiles". The default category is OPERATIONS.
     */
    OPEN_FILES("openFiles", "openFiles") {
        // Adds the open-files series to the category wrapper. OPERATIONS adds it third, after tree
        // connects.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // Falls back to OPERATIONS, like the other current counters.
                category = OPERATIONS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds series "OPEN_FILES" with property "openFiles" at index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), OPEN_FILES.name(),
                    OPEN_FILES.toString(), perfDataType, queryParameters, Integer.toString(0));

        }

        // A new list with only FsSmbOrderBy.OPEN_FILES. The storage array is not read.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.OPEN_FILES);
            return supportedOrderBys;
        }

        // Returns "OPEN_FILES", which the supported list contains.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.OPEN_FILES.name();
        }
        // Adds per-row open-files series to the OPERATIONS wrapper.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    OPERATIONS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            String metricName = OPEN_FILES.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = OPEN_FILES.toString();

            // Rows are indexed by list position, starting from "0".
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Builds each series id as legend:rowId.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Metric and compare-by name are both "sessions". The default category is OPERATIONS.
     */
    SESSIONS("sessions", "sessions") {
        // Adds the sessions series to the category wrapper. OPERATIONS adds it last.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // A null category sends this series to the OPERATIONS wrapper.
                category = OPERATIONS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds series "SESSIONS" with property "sessions" at index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), SESSIONS.name(),
                    SESSIONS.toString(), perfDataType, queryParameters, Integer.toString(0));

        }

        // Returns a fresh list with FsSmbOrderBy.SESSIONS as its only entry.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.SESSIONS);
            return supportedOrderBys;
        }

        // Returns "SESSIONS", the only supported order-by.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.SESSIONS.name();
        }
        // One session series per row goes into the OPERATIONS wrapper.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    OPERATIONS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            String metricName = SESSIONS.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = SESSIONS.toString();

            // Skips series creation when viewData is null. An empty list also adds none.
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Series id is legend:rowId.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },
    /**
     * Metric and compare-by name are both "treeConnects". The default category is OPERATIONS.
     */
    TREE_CONNECTS("treeConnects", "treeConnects") {
        // Adds the tree-connects series to the category wrapper. OPERATIONS adds it second, after
        // connections.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // Falls back to OPERATIONS so all four current counters share one chart.
                category = OPERATIONS;
            }

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(),
                    FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time, false,
                    PerfDataType.DETAIL);

            // Adds series "TREE_CONNECTS" with property "treeConnects" at index "0".
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsSmbMetrics.class.getSimpleName(), TREE_CONNECTS.name(),
                    TREE_CONNECTS.toString(), perfDataType, queryParameters, Integer.toString(0));

        }

        // Returns a new list with only FsSmbOrderBy.TREE_CONNECTS.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.TREE_CONNECTS);
            return supportedOrderBys;
        }

        // Returns "TREE_CONNECTS", always present in the supported list.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.TREE_CONNECTS.name();
        }
        // Charts one tree-connects series per row into the OPERATIONS wrapper.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // Get category wrapper
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    OPERATIONS.name(), FsSmbMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
                    time, false, PerfDataType.DETAIL);

            String metricName = TREE_CONNECTS.name();
            String legend = ChartMetadataUtils.getChartLegend(FsSmbMetrics.class.getSimpleName(), metricName);
            String metricJsonProperty = TREE_CONNECTS.toString();

            // A null list adds no series, and each row's position becomes its index.
            if (viewData != null) {
                for (int i = 0; i < viewData.size(); i++) {
                    String id = viewData.get(i).getId();

                    // Series id has the form legend:rowId.
                    StringBuilder idBuilder = new StringBuilder();
                    idBuilder = idBuilder.append(legend);
                    idBuilder = idBuilder.append(":");
                    idBuilder = idBuilder.append(id);

                    ChartMetadataUtils.addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, idBuilder.toString(),
                            FsSmbMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                            Integer.toString(i), queryParameters);
                }
            }

        }
    },

    /**
     * A category constant built with the one-argument constructor, so its compare-by name is null
     * and toEnumFromComapreByMetricName never returns it. It charts the read-sum and write-sum
     * metrics together.
     */
    ROUND_TRIP_RESPONSE_TIME("roundTripResponseTime") {
        // Has no series of its own and hands the call to its two member metrics.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // Defaulting to itself before delegating means the members receive a non-null
                // category, so their own fallbacks are skipped. A caller-supplied category sends
                // both members to that other wrapper instead.
                category = ROUND_TRIP_RESPONSE_TIME;
            }

            // Read sum goes first and write sum second. Both look up the same category wrapper and
            // each adds a series with index "0".
            READ_SUM_RECORDED.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, category, perfDataType, queryParameters);

            WRITE_SUM_RECORDED.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
                    time, category, perfDataType, queryParameters);
        }

        // Lists both member order-bys in read-then-write order, in a new list for each call.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.READ_SUM_RECORDED);
            supportedOrderBys.add(FsSmbOrderBy.WRITE_SUM_RECORDED);
            return supportedOrderBys;
        }

        // Returns "READ_SUM_RECORDED", the first entry of the supported list.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.READ_SUM_RECORDED.name();
        }

        // Each member fetches the ROUND_TRIP_RESPONSE_TIME wrapper itself and adds one series per
        // row. With three rows that is six series: read indexes "0" to "2", then write indexes "0"
        // to "2" again.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            READ_SUM_RECORDED.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

            WRITE_SUM_RECORDED.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

        }
    },
    /**
     * A category constant with a null compare-by name that charts the read-sample and write-sample
     * metrics together.
     */
    ROUND_TRIP_PACKETS("roundTripPackets") {
        // Delegates to the two sample metrics in read-then-write order.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // Setting the category to itself keeps both members in one wrapper unless the
                // caller passed another category.
                category = ROUND_TRIP_PACKETS;
            }

            // Both calls add to the same wrapper, and each adds its series with index "0".
            READ_SAMPLE_RECORDED.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, category, perfDataType, queryParameters);

            WRITE_SAMPLE_RECORDED.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, category, perfDataType, queryParameters);
        }

        // Offers both sample order-bys, read first, in a fresh list.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.READ_SAMPLE_RECORDED);
            supportedOrderBys.add(FsSmbOrderBy.WRITE_SAMPLE_RECORDED);
            return supportedOrderBys;
        }

        // Returns "READ_SAMPLE_RECORDED", the first supported entry.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.READ_SAMPLE_RECORDED.name();
        }

        // Each member adds one series per row to the ROUND_TRIP_PACKETS wrapper. Indexes restart
        // at "0" for the write series.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            READ_SAMPLE_RECORDED.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

            WRITE_SAMPLE_RECORDED.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

        }
    },
    /**
     * A category constant with a null compare-by name that groups the four current counters:
     * connections, tree connects, open files and sessions.
     */
    OPERATIONS("operations") {
        // Calls the four member metrics in a fixed order, so one OPERATIONS wrapper ends up with
        // four series.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // The member calls below receive this non-null category, so none of their own
                // fallbacks applies.
                category = OPERATIONS;
            }

            // Order here is connections, tree connects, open files, sessions, and each member adds
            // its series at index "0".
            CONNECTIONS.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                    category, perfDataType, queryParameters);

            TREE_CONNECTS.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                    category, perfDataType, queryParameters);

            OPEN_FILES.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                    category, perfDataType, queryParameters);

            SESSIONS.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                    category, perfDataType, queryParameters);

        }

        // Lists the four order-bys in the same order as the chart calls, in a new list per call.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.CONNECTIONS);
            supportedOrderBys.add(FsSmbOrderBy.TREE_CONNECTS);
            supportedOrderBys.add(FsSmbOrderBy.OPEN_FILES);
            supportedOrderBys.add(FsSmbOrderBy.SESSIONS);
            return supportedOrderBys;
        }

        // Returns "CONNECTIONS", the first entry of the supported list.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.CONNECTIONS.name();
        }

        // Each member adds one series per row to the OPERATIONS wrapper. Four metrics over n rows
        // give 4n series, with indexes "0" to n-1 repeated for each metric.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            CONNECTIONS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

            TREE_CONNECTS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

            OPEN_FILES.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

            SESSIONS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

        }
    },
    /**
     * A category constant with a null compare-by name that groups the four maximum counters.
     */
    TOTAL_OPERATIONS("totalOperations") {
        // Delegates to the maximum counters in this order: connections, open files, sessions, tree
        // connects. The compare path and the order-by list use a different order.
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // If no category is passed set a default
            if (category == null) {
                // Passing itself as category puts all four series into the TOTAL_OPERATIONS
                // wrapper unless the caller chose another.
                category = TOTAL_OPERATIONS;
            }

            // Each member adds its series at index "0" to the same wrapper.
            MAX_CONNECTIONS.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                    category, perfDataType, queryParameters);

            MAX_OPEN_FILES.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                    category, perfDataType, queryParameters);

            MAX_SESSIONS.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                    category, perfDataType, queryParameters);

            MAX_TREE_CONNECTS.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                    category, perfDataType, queryParameters);

        }

        // The order-by order is connections, tree connects, open files, sessions, the same as the
        // compare path below.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsSmbOrderBy.MAX_CONNECTIONS);
            supportedOrderBys.add(FsSmbOrderBy.MAX_TREE_CONNECTS);
            supportedOrderBys.add(FsSmbOrderBy.MAX_OPEN_FILES);
            supportedOrderBys.add(FsSmbOrderBy.MAX_SESSIONS);
            return supportedOrderBys;
        }

        // Returns "MAX_CONNECTIONS", the first supported entry.
        @Override
        public String getDefaultOrderBy() throws BaseException {
            return FsSmbOrderBy.MAX_CONNECTIONS.name();
        }
        // Each member adds one series per row to the TOTAL_OPERATIONS wrapper, with row indexes
        // restarting for each metric.
        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            MAX_CONNECTIONS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

            MAX_TREE_CONNECTS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

            MAX_OPEN_FILES.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

            MAX_SESSIONS.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, viewData, queryParameters);

        }
    },
    /**
     * Carries only the metric "all", with a null compare-by name. Both chart methods throw, and
     * because the order-by methods are not overridden, they throw through the class-level
     * versions.
     */
    ALL("all") {
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Any attempt to chart this constant fails with BaseException and does not touch the
            // wrapper map.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // The compare-by path fails the same way, before viewData is read.
            throw new BaseException("Unsupported Operation");

        }

    },
    /**
     * Carries only the metric "defaults", with a null compare-by name. Every chart and order-by
     * method on it throws BaseException.
     */
    DEFAULTS("defaults") {
        @Override
        public void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
                QueryParameters queryParameters) throws BaseException {

            // Throws before any wrapper is fetched, so the map stays unchanged.
            throw new BaseException("Unsupported operation");
        }

        @Override
        public void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException {

            // The compare-by request is rejected, whatever viewData holds.
            throw new BaseException("Unsupported Operation");

        }
    };

    /**
     * The camel-case metric key, set for every constant. toString and getMetricName return it, and
     * the leaf methods use it as the series JSON property.
     */
    private String metric;
    /**
     * The compare-by key. It stays null for the six constants built with the one-argument
     * constructor, which is why the lookup below checks for null.
     */
    private String compareBymetric;

    /**
     * Used by the four category constants and by ALL and DEFAULTS, which leaves compareBymetric
     * null.
     */
    private FsSmbMetrics(String metric) {
        this.metric = metric;
    }

    /**
     * Used by the twelve single metrics. For the first four the compare-by name differs from the
     * metric only by its capital first letter.
     */
    private FsSmbMetrics(String metric, String compareBymetric) {
        this.metric = metric;
        this.compareBymetric = compareBymetric;
    }

    /**
     * Returns the metric key instead of the constant name. The leaf methods rely on this when they
     * pass toString() as the JSON property, for example "maxSessions" for MAX_SESSIONS.
     */
    @Override
    public String toString() {
        return metric;
    }

    /**
     * Returns the same value as toString, the camel-case key.
     */
    @Override
    public String getMetricName() {
        return metric;
    }

    /**
     * Returns the Java constant name, for example "OPEN_FILES", which the leaf methods also use as
     * the series metric name.
     */
    @Override
    public String getMetricEnumName() {
        return name();
    }

    /**
     * Returns the stored compare-by key. The storage array argument is not read, so the result is
     * fixed for each constant.
     */
    @Override
    public String getCompareByEnumName(TPDStorageArray tpdStorageArray) throws BaseException {
        return compareBymetric;
    }

    /**
     * Finds the constant whose compare-by name equals value exactly, with case. "ReadSumRecorded"
     * gives READ_SUM_RECORDED, while "readSumRecorded" or "operations" gives null.
     */
    public static FsSmbMetrics toEnumFromComapreByMetricName(String value, TPDStorageArray tpdStorageArray) throws BaseException {
        FsSmbMetrics returnValue = null;

        // Scans constants in declaration order and stops at the first match, so if two compare-by
        // names were ever equal, the earlier constant would win.
        for (FsSmbMetrics enumObj : FsSmbMetrics.values()) {
            // The null check skips the six constants without a compare-by name. Calling equals on
            // their null value would throw NullPointerException. A null value matches nothing,
            // because equals(null) is false.
            if (enumObj.getCompareByEnumName(tpdStorageArray) != null
                    && enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
                returnValue = enumObj;
                break;
            }
        }

        // Returns null when no constant matches, so callers must handle a missing result.
        return returnValue;
    }

    /**
     * Implemented by every constant. Leaves add their own series, categories delegate to their
     * members, and ALL and DEFAULTS throw.
     */
    public abstract void getChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, FsSmbMetrics category, PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException;

    /**
     * Implemented by every constant. Leaves add one series per viewData row to a fixed category
     * wrapper, categories call their members, and ALL and DEFAULTS throw.
     */
    public abstract void getCompareByChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
            String groupByColumns, String systemName, String time, List<FsSmbPerformanceDataV1> viewData, QueryParameters queryParameters) throws BaseException;


    /**
     * This fallback runs only for constants without their own override, which here means ALL and
     * DEFAULTS.
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");

    }

    /**
     * Like getSupportedOrderBys, this is reached only by ALL and DEFAULTS, since every other
     * constant returns an FsSmbOrderBy name.
     */
    public String getDefaultOrderBy() throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * No constant overrides this method, so a compare-with request throws BaseException for every
     * value of the enum.
     */
    @Override
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns, String systemName, String time,
            TPDStorageArray tpdStorageArray, QueryParameters queryParameters) throws BaseException {
        throw new BaseException("Unsupported operation");

    }

}
