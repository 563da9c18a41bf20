/*
 * Builds the ordered chart metadata list for the CPG space report of one system. The requested
 * metrics are validated, and each metric then adds its charts and series into one shared map,
 * using the compare-with-system, compare-by or plain path. A category list chosen from the same
 * flags decides the order in which ChartMetadataUtils returns the map's entries.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CPGSpaceChartMetadataWrapperConstruction {

    /**
     * The compare-with-system flag takes precedence: when it is set, isCompareBy is ignored for
     * series generation, but it still affects the category list. The perf data type is read from
     * the query parameters inside this method rather than being passed in.
     */
    public static List<ChartMetaDataV1> generateChartMetaData(String metrics,
            String reportType,
            String groupByColumns,
            URI baseUri,
            String sessionToken,
            String systemName,
            String systemWWN,
            Long timestamp,
            boolean isCompareWithSystemEnabled,
            boolean isCompareBy,
            SystemSpaceDataV1 viewData,
            QueryParameters queryParameters) throws BaseException {
        List<ReportMetricInterface> metricTypeList = ValidationUtils.validateCPGMetrics(metrics);
        // A single map is shared by every metric's call, so charts from different metrics
        // accumulate in it before ordering.
        HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
        ChartMetaDataV1 chartMetaData = null;
        PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters
                .getPerfDataType());
        // The storage array is fetched once by WWN and reused both by every metric and by the
        // category list lookup.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
        // The localized time is computed once and the same string is passed to every metric.
        String time = ChartMetadataUtils.getLocalizedTime(baseUri,
                sessionToken,
                systemWWN,
                reportType,
                timestamp);
        for (ReportMetricInterface reportMetricInterface : metricTypeList) {
            // The cast relies on validateCPGMetrics returning CPGMetrics values; any other
            // ReportMetricInterface would throw ClassCastException here.
            CPGMetrics metricType = (CPGMetrics) reportMetricInterface;
            if (!isCompareWithSystemEnabled) {
                if (isCompareBy) {
                    // Only the compare-by path receives the system's space data from viewData.
                    // Both non-compare-with paths pass false as the sixth argument.
                    metricType.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers,
                            reportType,
                            groupByColumns,
                            systemName,
                            time,
                            viewData.getSpaceData(),
                            false,
                            tpdStorageArray,
                            perfDataType,
                            queryParameters);
                } else {
                    metricType.getChartMetaDataAndChartSerise(chartMetaDataWrappers,
                            reportType,
                            groupByColumns,
                            systemName,
                            time,
                            false,
                            tpdStorageArray,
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
        // The category list is chosen from both flags after all metrics have filled the map, and
        // it fixes the order of the returned list.
        List<String> categoryList = getCpgCapacityCategoryList(isCompareBy,
                isCompareWithSystemEnabled,
                tpdStorageArray);

        return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers,
                categoryList);
    }

    /**
     * The plain category list is used only when both flags are false. Any other combination uses
     * the compare-with list; for example, isCompareBy true with compare-with false still gives the
     * compare-with list.
     */
    private static List<String> getCpgCapacityCategoryList(boolean isCompareBy,
            boolean isCompareWithSystemEnabled,
            TPDStorageArray tpdStorageArray) throws BaseException {
        List<String> categoryList = new ArrayList<String>();
        if (!isCompareWithSystemEnabled && !isCompareBy) {
            categoryList = CPGMetrics.getCategoryList(tpdStorageArray);
        } else {
            categoryList = CPGMetrics.getCompareWithCategoryList(tpdStorageArray);
        }
        return categoryList;
    }
}
