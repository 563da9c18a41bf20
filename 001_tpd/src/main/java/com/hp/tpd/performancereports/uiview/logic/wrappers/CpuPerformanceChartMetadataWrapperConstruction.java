/*
 * Builds the ordered chart metadata list for node CPU performance of one system. Each validated
 * CPU metric adds its charts and series to a shared map through a compare-with-system, compare-by
 * or plain path. After that, a chart configuration matching the mode is applied to the map, and
 * the entries are returned in the order of a category list. Summary data turns off the compare-by
 * layout in both series generation and category choice.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.CpuMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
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

public class CpuPerformanceChartMetadataWrapperConstruction {

    /**
     * Unlike the CPG builder, perfDataType is supplied by the caller rather than read from the
     * query parameters, and isSummaryData changes which path each metric takes.
     */
    public static List<ChartMetaDataV1> generateChartMetaData(String metrics,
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
            boolean isSummaryData,
            PerfDataType perfDataType,
            QueryParameters queryParameters) throws BaseException {
        List<ReportMetricInterface> metricTypeList = ValidationUtils.validateNodeCpuMetrics(metrics);
        HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
        // The localized time is computed once, before the loop, and shared by every metric.
        final String time = ChartMetadataUtils.getLocalizedTime(baseUri,
                sessionToken,
                systemWWN,
                reportType,
                timestamp);
        // The storage array is fetched on every call but is only passed to metrics in the
        // compare-with-system branch.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

        for (ReportMetricInterface reportMetricInterface : metricTypeList) {
            // The cast assumes validateNodeCpuMetrics yields only CpuMetrics values; anything else
            // would throw ClassCastException.
            CpuMetrics metricType = (CpuMetrics) reportMetricInterface;
            if (!isCompareWithSystemEnabled) {
                // Compare-by applies only to non-summary data. With summary data and isCompareBy
                // set, the plain path runs instead, and isSummaryData is passed as true.
                if (isCompareBy && !isSummaryData) {
                    metricType.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers,
                            reportType,
                            groupByColumns,
                            systemName,
                            time,
                            viewData.getNodePerformanceData(),
                            isSummaryData,
                            perfDataType,
                            queryParameters);
                } else {
                    metricType.getChartMetaDataAndChartSerise(chartMetaDataWrappers,
                            reportType,
                            groupByColumns,
                            systemName,
                            time,
                            isSummaryData,
                            perfDataType,
                            queryParameters);
                }
            } else {
                metricType.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers,
                        reportType,
                        groupByColumns,
                        systemName,
                        time,
                        tpdStorageArray,
                        queryParameters);
            }
        }
        // Category choice and chart configuration follow the same compare-with-system split as the
        // loop. The configuration is applied to the map before ordering, so the ordered list
        // carries it.
        List<String> categoryList = new ArrayList<String>();
        if (!isCompareWithSystemEnabled) {
            categoryList = getNodeCpuCategoryList(isCompareBy,
                    isSummaryData);
            ChartMetadataUtils.setChartConfig(reportType, chartMetaDataWrappers);
        } else {
            // for compare with systems category will be only compareby mode
            categoryList = getNodeCpuCategoryList(true,
                    isSummaryData);
            // Compare-with mode uses its own chart configuration, while its categories are chosen
            // as in compare mode by forcing the compare flag to true.
            ChartMetadataUtils.setChartConfigForCompareWith(reportType, chartMetaDataWrappers);
        }
        return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers,
                categoryList);
    }

    /**
     * The compare category list is returned only when compare mode is on and the data is not
     * summary data. For example, isCompare true with isSummaryData true gives the plain category
     * list, which also happens in compare-with mode for summary data.
     */
    private static List<String> getNodeCpuCategoryList(boolean isCompare,
            boolean isSummaryData) throws BaseException {
        List<String> categoryList = new ArrayList<String>();
        if (isCompare && !isSummaryData) {
            categoryList = CpuMetrics.getCompareCategoryList();
        } else {
            categoryList = CpuMetrics.getCategoryList();
        }

        return categoryList;
    }
}
