/*
 * Builds chart descriptions for FsFpg statistics. A leaf constant adds one series to a chart, and
 * a group constant delegates to the leaves it covers. Each leaf looks up chart metadata in the
 * caller's map, keyed by the name of its group constant (READS and WRITES both use PACKETS), and
 * then appends its own series. As a result, one group call leaves all of its series under a single
 * chart key. The five group constants also report which FsFpgOrderBy values can sort their data
 * and which one is the default. Every method a constant does not override throws BaseException,
 * and DEFAULTS and ALL throw for chart building too.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum FsFpgMetrics implements ReportMetricInterface {
    /**
     * Leaf metric whose series goes to the chart keyed by OPERATIONS, which it shares with REMOVES
     * and ERRORS. When OPERATIONS builds the chart, this series is added first.
     */
    CREATES("creates") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            // The lookup always passes PerfDataType.DETAIL, whatever perfDataType the caller gave.
            // The caller's value only reaches the series added below. Naming OPERATIONS here is
            // legal even though it is declared later, because the body runs only after every
            // constant exists.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    OPERATIONS.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            // The series is registered under the constant name CREATES with the display label
            // creates and index string "0". Every leaf uses "0", so series on a shared chart
            // differ by name, not by index.
            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    CREATES.name(), CREATES.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * Third series of the OPERATIONS chart when OPERATIONS builds it, after CREATES and REMOVES.
     */
    ERRORS("errors") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            // Uses the same OPERATIONS key as CREATES and REMOVES, so all three calls hand the
            // same key to getChartMetaData.
            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    OPERATIONS.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    ERRORS.name(), ERRORS.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * Shares the BLOCKS chart key with TOTALBLOCKS. BLOCKS adds TOTALBLOCKS first and this series
     * second.
     */
    FREEBLOCKS("freeBlocks") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    BLOCKS.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    FREEBLOCKS.name(), FREEBLOCKS.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * Paired with BYTES_WRITTEN under the chart key BYTES. BYTES adds this series first.
     */
    BYTES_READ("bytesRead") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    BYTES.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    BYTES_READ.name(), BYTES_READ.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * Called on its own, this leaf still files its series under the BYTES chart key, not under a
     * key named after itself.
     */
    BYTES_WRITTEN("bytesWritten") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    BYTES.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    BYTES_WRITTEN.name(), BYTES_WRITTEN.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * Read and write counts are charted under the PACKETS key, not under a key named after reads.
     */
    READS("reads") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PACKETS.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    READS.name(), READS.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * Second series of the PACKETS chart, added after READS.
     */
    WRITES("writes") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    PACKETS.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    WRITES.name(), WRITES.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * Shares the LATENCY chart key with WRITE_LATENCY. LATENCY adds this series first.
     */
    READ_LATENCY("readLatency") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    LATENCY.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    READ_LATENCY.name(), READ_LATENCY.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * Declared among the latency and block leaves, but its chart key is OPERATIONS. The key passed
     * to getChartMetaData decides the grouping, not the declaration order.
     */
    REMOVES("removes") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    OPERATIONS.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    REMOVES.name(), REMOVES.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * First series of the BLOCKS chart, ahead of FREEBLOCKS.
     */
    TOTALBLOCKS("totalBlocks") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    BLOCKS.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    TOTALBLOCKS.name(), TOTALBLOCKS.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },
    /**
     * Second series of the LATENCY chart, added after READ_LATENCY.
     */
    WRITE_LATENCY("writeLatency") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
                    LATENCY.name(), FsFpgMetrics.class.getSimpleName(), componentType, groupCol, groupName, componentId,
                    false,
                    PerfDataType.DETAIL);

            ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsFpgMetrics.class.getSimpleName(),
                    WRITE_LATENCY.name(), WRITE_LATENCY.toString(),
                    perfDataType, params, Integer.toString(0));
        }
    },

    /**
     * Group metric that builds no series of its own. Instead it runs the two byte leaves in order
     * with unchanged arguments, so the BYTES key gets bytesRead and then bytesWritten.
     */
    BYTES("bytes") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            BYTES_READ.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId,perfDataType, params);

            // Runs only if the BYTES_READ call returned normally. A BaseException from the first
            // leaf skips this one.
            BYTES_WRITTEN.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId, perfDataType, params);
        }

        // Offers the two byte orderings. A new list is built on each call, so changing the
        // returned list does not affect later calls.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(FsFpgOrderBy.BYTES_READ);
            supportedOrderBys.add(FsFpgOrderBy.BYTES_WRITTEN);
            return supportedOrderBys;
        }
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Returns the enum name BYTES_READ, not the label bytesRead, so the value matches
            // FsFpgOrderBy.valueOf input rather than toString output.
            return FsFpgOrderBy.BYTES_READ.name();
        }
    },
    /**
     * Group metric for read and write counts. It delegates to READS and then WRITES, both of which
     * target the PACKETS key.
     */
    PACKETS("packets") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            READS.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId,perfDataType, params);

            WRITES.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId, perfDataType, params);
        }
        // Orderings are listed in the same order the series are added: READS, then WRITES.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(FsFpgOrderBy.READS);
            supportedOrderBys.add(FsFpgOrderBy.WRITES);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Defaults to sorting by read count, given as the enum name READS.
            return FsFpgOrderBy.READS.name();
        }
        },
    /**
     * Group metric that delegates to READ_LATENCY and then WRITE_LATENCY, both of which target the
     * LATENCY key.
     */
    LATENCY("latency") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            READ_LATENCY.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId,perfDataType, params);

            WRITE_LATENCY.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId, perfDataType, params);
        }
        // Offers the two latency orderings. The list is built fresh per call, like the other group
        // constants.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(FsFpgOrderBy.READ_LATENCY);
            supportedOrderBys.add(FsFpgOrderBy.WRITE_LATENCY);
            return supportedOrderBys;
        }
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Defaults to READ_LATENCY, returned as the enum name rather than the label
            // readLatency.
            return FsFpgOrderBy.READ_LATENCY.name();
        }
        },
    /**
     * Group metric with three leaves, the most of any constant. They run in the order CREATES,
     * REMOVES, ERRORS, so the OPERATIONS key gets its series in that order.
     */
    OPERATIONS("operations") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            CREATES.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId,perfDataType, params);
            REMOVES.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId,perfDataType, params);
            ERRORS.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId,perfDataType, params);
        }
        // Orderings follow the same CREATES, REMOVES, ERRORS order as the series.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<>();
            supportedOrderBys.add(FsFpgOrderBy.CREATES);
            supportedOrderBys.add(FsFpgOrderBy.REMOVES);
            supportedOrderBys.add(FsFpgOrderBy.ERRORS);
            return supportedOrderBys;
        }
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Defaults to the first listed ordering, CREATES.
            return FsFpgOrderBy.CREATES.name();
        }
    },
    /**
     * Group metric that adds TOTALBLOCKS before FREEBLOCKS to the BLOCKS key.
     */
    BLOCKS("blocks") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {
            TOTALBLOCKS.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId, perfDataType, params);
            FREEBLOCKS.getChartMetadataAndChartSeries(chartMetaDataWrappers, componentType, groupCol, groupName, componentId, perfDataType, params);

        }
        // The supported list puts FREEBLOCKS first, while the chart adds TOTALBLOCKS first.
        @Override
        public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsFpgOrderBy.FREEBLOCKS);
            supportedOrderBys.add(FsFpgOrderBy.TOTALBLOCKS);
            return supportedOrderBys;
        }
        @Override
        public String getDefaultOrderBy() throws BaseException {
            // Defaults to TOTALBLOCKS, the second entry in the supported list.
            return FsFpgOrderBy.TOTALBLOCKS.name();
        }
    },
    /**
     * DEFAULTS builds no chart and throws. It overrides neither getSupportedOrderBys nor
     * getDefaultOrderBy, so those calls throw as well.
     */
    DEFAULTS("defaults") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {
            throw new BaseException ("Unsupported Operation");
        }
    },
    /**
     * ALL behaves like DEFAULTS: chart building, order-by listing and default lookup all throw
     * BaseException.
     */
    ALL("all") {
        @Override
        public void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                   String componentType, String groupCol, String groupName,
                                                   String componentId, PerfDataType perfDataType,
                                                   QueryParameters params) throws BaseException {

            throw new BaseException ("Unsupported Operation");
        }
    };

    /**
     * Lower-camel label fixed at construction and returned by both toString and getMetricName. For
     * each leaf it equals the label of the FsFpgOrderBy constant with the same name, such as
     * bytesRead.
     */
    private String metric;

    FsFpgMetrics(String metric) {
        this.metric = metric;
    }

    @Override
    public String toString() {
        return metric;
    }

    /**
     * Returns the same label as toString, for example "freeBlocks" for FREEBLOCKS.
     */
    @Override
    public String getMetricName() {
        return metric;
    }

    /**
     * Returns the constant name, for example "FREEBLOCKS". Both this and the label are the same
     * for every call on a constant.
     */
    @Override
    public String getMetricEnumName() {
        return this.name();
    }

    /**
     * Fallback for the eleven leaves and for DEFAULTS and ALL. Only the five group constants
     * override it, so asking a leaf such as READS for its orderings throws BaseException.
     */
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException ("Unsupported operation");
    }

    /**
     * Same fallback as getSupportedOrderBys, so only BYTES, PACKETS, LATENCY, OPERATIONS and
     * BLOCKS return a default.
     */
    public String getDefaultOrderBy() throws BaseException {
        throw new BaseException ("Unsupported operation");
    }
    /**
     * Each constant must supply a body. Group constants implement it by calling their leaves with
     * the same arguments, so the chartMetaDataWrappers map is the state the calls share.
     */
    public abstract void getChartMetadataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                        String componentType, String groupCol, String groupName,
                                                        String componentId, PerfDataType perfDataType,
                                                        QueryParameters params) throws BaseException;


    /**
     * No constant overrides this, so a comparison chart for any FsFpg metric always throws
     * BaseException.
     */
    @Override
    public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
                                                          String reportType, String groupByColumn, String groupName, String componentId,
                                                          TPDStorageArray tpdStorageArray,
                                                          QueryParameters queryParameters) throws BaseException {
        throw new BaseException ("Unsupported operation");
    }
}
