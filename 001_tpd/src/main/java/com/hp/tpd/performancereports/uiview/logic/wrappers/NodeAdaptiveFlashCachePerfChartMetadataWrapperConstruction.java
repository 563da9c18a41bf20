/*
 * Builds ordered chart metadata for adaptive flash cache node charts. The metrics string is
 * validated into a metric list, and each metric fills a shared map keyed by metric name. Without
 * compare-with-system, a metric fills its entry from the node performance rows. With it, the
 * storage array is used instead. Chart type, stacking and clickability are then set on every map
 * entry according to the report type. Finally the map is returned as a list ordered by a fixed
 * category list.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.ChartType;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.Stacking;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.node.SystemNodePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeAdaptiveFlashCachePerfChartMetadataWrapperConstruction {

    /**
     * The timestamp is localized once and the same time string is used for every metric. viewData
     * is read only when compare-with-system is off, and the perf data type comes from
     * queryParameters.
     */
    public static List<ChartMetaDataV1> generateChartMetaData(
            String metrics,
            String reportType,
            String groupByColumns,
            URI baseUri,
            String sessionToken,
            String systemName,
            String systemWWN,
            Long timestamp,
            boolean isCompareBy,
            SystemNodePerformanceDataV1 viewData,
            boolean isCompareWithSystemEnabled,
            QueryParameters queryParameters) throws BaseException {

        // get the metric list
        List<ReportMetricInterface> metricTypeList = ValidationUtils
                .validateAdaptiveFlashCacheMetrics(metrics);

        // Fill in chartMetaDataWrapper for available metrics
        HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
        ChartMetaDataV1 chartMetaData = null;

        // get the perf data type
        PerfDataType perfDataType = ValidationUtils
                .getPerfDataType(queryParameters.getPerfDataType());

        // get StorageArray
        TPDStorageArray tpdStorageArray = SystemUtil
                .getStorageArray(systemWWN);

        // get the localized time of the report
        String time = ChartMetadataUtils.getLocalizedTime(baseUri,
                sessionToken, systemWWN, reportType, timestamp);

        // The cast assumes the validation returns only AdaptiveFlashCacheMetrics values. Any other
        // implementation would throw ClassCastException here.
        for (ReportMetricInterface reportMetricInterface : metricTypeList) {
            AdaptiveFlashCacheMetrics metric = (AdaptiveFlashCacheMetrics) reportMetricInterface;

            // The choice is made per metric but depends on one flag, so all metrics in a call take
            // the same branch.
            if (!isCompareWithSystemEnabled) {

                metric.getChartMetaDataAndChartSerise(chartMetaDataWrappers,
                        reportType, groupByColumns, systemName, time,
                        viewData.getNodePerformanceData(), isCompareBy,
                        perfDataType, queryParameters);

            } else {

                metric.getCompareWithChartMetaDataAndChartSeries(
                        chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, queryParameters);

            }
        }

        // This fixes the order of the returned charts. The entries are enum names, matching the
        // map keys the metrics write.
        List<String> categoryList = new ArrayList<String>();

        categoryList.add(AdaptiveFlashCacheMetrics.FMP_HIT_PCT.name());
        categoryList.add(AdaptiveFlashCacheMetrics.FMP_USED_PCT.name());
        categoryList.add(AdaptiveFlashCacheMetrics.CMP_HIT_PCT.name());
        categoryList.add(AdaptiveFlashCacheMetrics.ACCESS_COUNTS.name());
        categoryList.add(AdaptiveFlashCacheMetrics.IOPS.name());
        categoryList.add(AdaptiveFlashCacheMetrics.BANDWIDTH.name());
        categoryList.add(AdaptiveFlashCacheMetrics.FMP_QUEUE.name());
        categoryList.add(AdaptiveFlashCacheMetrics.CMP_QUEUE.name());

        // Runs after the loop, so the chart config covers every entry the metrics added.
        adaptiveFlashCacheSetChartConfig(reportType, chartMetaDataWrappers);

        return ChartMetadataUtils.getOrderedChartMetadata(
                chartMetaDataWrappers, categoryList);
    }

    /**
     * Every map key must be an AdaptiveFlashCacheMetrics name. Otherwise valueOf throws
     * IllegalArgumentException during VSTIME handling.
     */
    private static void adaptiveFlashCacheSetChartConfig(String reportType,
            Map<String, ChartMetaDataV1> chartMetaDataWrappers)
            throws BaseException {

        // validate and get the report type
        ReportType enumeratedReportType = ValidationUtils
                .validateReportType(reportType);

        switch (enumeratedReportType) {
        // Over time, FMP_USED_PCT is drawn as a normally stacked area and every other metric as an
        // unstacked spline. All of them stay clickable.
        case VSTIME:
            for (String key : chartMetaDataWrappers.keySet()) {
                if (AdaptiveFlashCacheMetrics.valueOf(key).equals(
                        AdaptiveFlashCacheMetrics.FMP_USED_PCT)) {
                    chartMetaDataWrappers.get(key).setChartType(
                            ChartType.AREA.toString());
                    chartMetaDataWrappers.get(key).setStacking(
                            Stacking.NORMAL.toString());
                    chartMetaDataWrappers.get(key).setClickable(true);
                } else {
                    chartMetaDataWrappers.get(key).setChartType(
                            ChartType.SPLINE.toString());
                    chartMetaDataWrappers.get(key).setStacking(
                            Stacking.NULL.toString());
                    chartMetaDataWrappers.get(key).setClickable(true);
                }
            }
            break;
        // At a single time, every chart is a normally stacked column and is not clickable.
        case ATTIME:
            for (String key : chartMetaDataWrappers.keySet()) {
                chartMetaDataWrappers
                        .get(key)
                        .setChartType(
                                ChartType.COLUMN.toString());
                chartMetaDataWrappers
                        .get(key)
                        .setStacking(
                                Stacking.NORMAL.toString());
                chartMetaDataWrappers.get(key).setClickable(false);
            }
            break;
        // Other report types keep whatever chart settings the metrics set.
        default:
            break;
        }
    }
}
