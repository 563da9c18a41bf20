/*
 * Turns remote-copy volume performance data into chart metadata and series. Each constant chooses
 * which part of every volume record to chart: REMOTE takes the remote-side data, LOCAL takes the
 * local-side data, and NA takes the sync-time data. Each constant's getChartMetaDataAndChartSerise
 * resets the per-thread dataIndex, walks the volumes, and passes each volume's chosen data as a
 * one-element list to a static builder. It advances dataIndex after each volume, so getDataIndex
 * reports the position of the current volume while building runs. The builders pick a
 * compare-with, compare-by or plain chart path for each metric from the flags. When
 * compare-with-system is on, REMOTE and LOCAL then relabel the finished series through
 * updateChartMetaDataAndSeriesForCompareWith.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SyncTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyVolumePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public enum RemoteCopyStatType {

    REMOTE("remote") {
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<ReportMetricInterface> metricTypeList,
                SystemRCopyVolumePerformanceDataV1 viewData, boolean isCompareBy, boolean atTimePopUp, boolean isCompareWithSystemEnabled, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            // Starts counting at the first volume of this call rather than wherever an earlier
            // call on the same thread left the counter.
            dataIndex.set(0);
            for (RCopyVolumePerformanceDataV1 rCopyVolumePerformanceData : viewData.getPerformanceData()) {
                buildChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                        metricTypeList, REMOTE,
                        Arrays.asList(rCopyVolumePerformanceData.getRemotePerformanceData()), isCompareBy, atTimePopUp, isCompareWithSystemEnabled, tpdStorageArray, perfDataType, queryParameters);
                // Advanced after the builder returns, so index 0 is in effect while the first
                // volume is built, and after the loop the counter equals the number of volumes.
                dataIndex.set(dataIndex.get() + 1);
            }

            // Relabeling runs once after all volumes are built, because it rewrites the series of
            // every entry in the map.
            if (isCompareWithSystemEnabled) {
                updateChartMetaDataAndSeriesForCompareWith(chartMetaDataWrappers, reportType,
                        systemName, REMOTE, queryParameters);
            }
        }

        @Override
        public String getCompareByStat() {
            // Prefix that tells remote-side statistics apart in compare-by output; LOCAL uses
            // "lcl_" and NA uses "NA_".
            return "rmt_";
        }
    },
    LOCAL("local") {
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<ReportMetricInterface> metricTypeList,
                SystemRCopyVolumePerformanceDataV1 viewData, boolean isCompareBy, boolean atTimePopUp, boolean isCompareWithSystemEnabled, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            dataIndex.set(0);
            for (RCopyVolumePerformanceDataV1 rCopyVolumePerformanceData : viewData.getPerformanceData()) {
                buildChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                        metricTypeList, LOCAL,
                        Arrays.asList(rCopyVolumePerformanceData.getLocalPerformanceData()), isCompareBy, atTimePopUp, isCompareWithSystemEnabled, tpdStorageArray, perfDataType, queryParameters);
                dataIndex.set(dataIndex.get() + 1);
            }

            if (isCompareWithSystemEnabled) {
                updateChartMetaDataAndSeriesForCompareWith(chartMetaDataWrappers, reportType,
                        systemName, LOCAL, queryParameters);
            }
        }

        @Override
        public String getCompareByStat() {
            return "lcl_";
        }

    },
    /**
     * Sync-time data takes its own builder, which receives no stat type, and unlike REMOTE and
     * LOCAL there is no compare-with relabeling pass afterwards.
     */
    NA("NA") {
        @Override
        public void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                String groupByColumns, String systemName, String time, List<ReportMetricInterface> metricTypeList,
                SystemRCopyVolumePerformanceDataV1 viewData, boolean isCompareBy, boolean atTimePopUp, boolean isCompareWithSystemEnabled, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
                throws BaseException {
            dataIndex.set(0);
            for (RCopyVolumePerformanceDataV1 rCopyVolumePerformanceData : viewData.getPerformanceData()) {
                buildSynTimeChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                        metricTypeList, null,
                        Arrays.asList(rCopyVolumePerformanceData.getRemoteCopySyncTimePerformanceData()), isCompareBy, atTimePopUp, isCompareWithSystemEnabled, tpdStorageArray, perfDataType, queryParameters);
                dataIndex.set(dataIndex.get() + 1);
            }
        }

        @Override
        public String getCompareByStat() {
            return "NA_";
        }
    };


    /**
     * Lower-case label returned by toString and getMetricName; it becomes the first part of the
     * series data key written during compare-with relabeling.
     */
    private String metric;
    /**
     * One counter shared by REMOTE, LOCAL and NA rather than held per constant, but held per thread,
     * so that requests building charts at the same time do not move each other's index.
     */
    private static final ThreadLocal<Integer> dataIndex = ThreadLocal.withInitial(() -> 0);

    RemoteCopyStatType(String metric) {
        this.metric = metric;
    }

    public String toString() {
        return metric;
    }

    /**
     * Reads the current thread's volume position, which is 0 if no chart building has run on this
     * thread.
     */
    public static int getDataIndex() {
        return dataIndex.get();
    }

    /**
     * Lets a caller set the position directly; the next getChartMetaDataAndChartSerise call resets
     * it to 0 anyway.
     */
    public static void setDataIndex(int index) {
        dataIndex.set(index);
    }

    public String getMetricName() {
        return metric;
    }

    public abstract void getChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                                                        String groupByColumns, String systemName, String time,
                                                        List<ReportMetricInterface> metricTypeList, SystemRCopyVolumePerformanceDataV1 viewData, boolean isCompareBy, boolean atTimePopUp, boolean isCompareWithSystemEnabled, TPDStorageArray tpdStorageArray, PerfDataType perfDataType,
                                                        QueryParameters queryParameters) throws BaseException ;

    /**
     * Charts one volume's remote or local data once for each requested metric. Every element of
     * metricTypeList must be a PerformanceMetrics, or the cast throws ClassCastException.
     */
    private static void buildChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                                                         String groupByColumns, String systemName, String time,
                                                         List<ReportMetricInterface> metricTypeList,
                                                         RemoteCopyStatType statType,
                                                         List<BasePerformanceDataV1> viewData, boolean isCompareBy, boolean atTimePopUp, boolean isCompareWithSystemEnabled, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
            throws BaseException {
        for (ReportMetricInterface reportMetricInterface : metricTypeList) {
            PerformanceMetrics metricType = (PerformanceMetrics) reportMetricInterface;
            // Compare-with takes precedence over compare-by. For example, isCompareBy=true with
            // atTimePopUp=true and compare-with off falls through to the plain path, which
            // receives null instead of viewData.
            if (!isCompareWithSystemEnabled) {
                if (isCompareBy && !atTimePopUp) {
                    // The compare-by path always asks for PerfDataType.DETAIL, whatever
                    // perfDataType the caller passed.
                    metricType.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                            systemName, time, statType, viewData, false, PerfDataType.DETAIL, queryParameters);
                } else
                    metricType.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                            statType, null, false, perfDataType, queryParameters);
            } else {
                metricType.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, queryParameters);
            }

        }
    }


    /**
     * For each chart in the map, builds a key such as "LOCAL.X" from the stat type name and the
     * metric constant name. It uses that key to look up the legend and column header, and for
     * VSTIME reports it appends the system name to both. It then gives every series that has not
     * already been relabeled that legend, that header, and a data key such as "local,x".
     */
    public static void updateChartMetaDataAndSeriesForCompareWith(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String systemName, RemoteCopyStatType statType, QueryParameters queryParameters) throws BaseException {
        // The loop only rewrites series objects that are already in the map and never adds or
        // removes keys, so iterating the key set while it runs is allowed.
        Iterator<String> keyIterator = chartMetaDataWrappers.keySet().iterator();
        while (keyIterator.hasNext()) {
            String keyMetric = keyIterator.next();
            // The validator must return at least one metric for the key, or get(0) fails.
            RCVolumeMetrics keyPerfMetric = (RCVolumeMetrics) ValidationUtils.validateRCVolumeMetrics(keyMetric).get(0);
            String metric = statType.name() + "." + keyPerfMetric.name();
            String mapData = statType.getMetricName() + "," + keyPerfMetric.toString();
            String legend = ChartMetadataUtils.getChartLegend("PerformanceMetrics", metric);
            String columnHeader = ChartMetadataUtils
                    .getMetricColumnHeader("PerformanceMetrics", metric);
            StringBuilder legendBuilder = new StringBuilder();
            StringBuilder columnHeaderBuilder = new StringBuilder();
            legendBuilder.append(legend);
            columnHeaderBuilder.append(columnHeader);

            if (ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
                legendBuilder.append(" ").append(systemName);
                columnHeaderBuilder.append(" ").append(systemName);
            }

            // The entry is looked up by the resolved constant's name, so each map key has to match
            // that name for the lookup to find its chart.
            List<ChartSeriesV1> chartSeriesV1List = chartMetaDataWrappers.get(keyPerfMetric.name()).getChartSeriesLabels();
            for (ChartSeriesV1 chartSeries : chartSeriesV1List) {
                // Data keys that already contain a comma have been rewritten before, so calling
                // this again does not relabel them a second time.
                if (!chartSeries.getData().contains(",")) {
                    chartSeries.setLegend(legendBuilder.toString());
                    chartSeries.setColumnHeader(columnHeaderBuilder.toString());
                    chartSeries.setData(mapData);
                }
            }
        }

    }

    /**
     * Charts one volume's sync-time data. It uses only the first metric, which must be an
     * RCVolumeMetrics, and only the first data element, which must be a SyncTimePerformanceDataV1.
     */
    private static void buildSynTimeChartMetaDataAndChartSerise(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
                                                                String groupByColumns, String systemName, String time,
                                                                List<ReportMetricInterface> metrics,
                                                                RemoteCopyStatType statType,
                                                                List<BaseDataV1> viewData , boolean isCompareBy, boolean atTimePopUp, boolean isCompareWithSystemEnabled, TPDStorageArray tpdStorageArray, PerfDataType perfDataType, QueryParameters queryParameters)
            throws BaseException {
        RCVolumeMetrics metricType = (RCVolumeMetrics) metrics.get(0);
        SyncTimePerformanceDataV1 syncTimePerformanceDataV1 = (SyncTimePerformanceDataV1) viewData.get(0);

        // The compare-by and plain paths build nothing when the volume has no sync-time samples
        // (null or empty), while the compare-with path runs whatever the sample count.
        if (!isCompareWithSystemEnabled) {
            if (isCompareBy && !atTimePopUp) {
                // Unlike the remote and local builder, this compare-by path passes the caller's
                // perfDataType through instead of forcing DETAIL.
                if (syncTimePerformanceDataV1.getRemoteCopySyncTimeSamples() != null && syncTimePerformanceDataV1.getRemoteCopySyncTimeSamples().size() > 0)
                    metricType.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                            systemName, time, statType, viewData, perfDataType, queryParameters);
            } else if (syncTimePerformanceDataV1.getRemoteCopySyncTimeSamples() != null && syncTimePerformanceDataV1.getRemoteCopySyncTimeSamples().size() > 0) {
                metricType.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                        null, null, perfDataType, queryParameters);
            }
        } else {
            metricType.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                    systemName, time, tpdStorageArray, queryParameters);
        }

    }

    public abstract String getCompareByStat();

}
