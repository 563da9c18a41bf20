/*
 * Builds the ordered chart metadata for system-level space metrics. The metrics string is parsed
 * into SystemSpaceMetrics values. Each value then adds its charts and series to one shared map,
 * using the compare-with-system, compare-by or plain variant. Finally the map is ordered by a
 * category list that is chosen from the same two flags.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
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

public class SysSpaceChartMetadataWrapperConstruction {

    public static List<ChartMetaDataV1> generateChartMetaData(String metrics, String reportType, String groupByColumns, URI baseUri,
            String sessionToken, String systemName, String systemWWN, Long timestamp, boolean isCompareWithSystemEnabled, boolean isCompareBy,
            SystemSpaceDataV1 viewData, QueryParameters queryParameters) throws BaseException {

        // Every entry is cast to SystemSpaceMetrics in the loop, so the validator's result must
        // hold only that type.
        List<ReportMetricInterface> metricTypeList = ValidationUtils.validateSysSpaceMetrics(metrics);
        // One map is shared by all metrics, so metrics that use the same key add to a single chart
        // entry.
        HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
        ChartMetaDataV1 chartMetaData = null;
        PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());
        // The localized time is computed once from the timestamp and used for every metric.
        String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN, reportType, timestamp);
        // The array is looked up every time, but only the compare-with-system branch passes it on.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

        for (ReportMetricInterface reportMetricInterface : metricTypeList) {
            SystemSpaceMetrics metricType = (SystemSpaceMetrics) reportMetricInterface;

            // Compare-with-system takes precedence. With both flags true, the compare-with variant
            // runs and compare-by is ignored. Only the compare-by variant receives the raw space
            // data.
            if (!isCompareWithSystemEnabled) {
                if (isCompareBy) {
                    metricType.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                            viewData.getSpaceData(), perfDataType, queryParameters);
                } else {
                    metricType.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, perfDataType,
                            queryParameters);
                }
            } else {
                metricType.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time,
                        tpdStorageArray, queryParameters);
            }
        }
        // The plain category list is used only when both flags are false. For example, compareBy
        // false with compare-with true still gets the compare-by category list.
        List<String> categoryList = getSysSpaceCategoryList(isCompareBy, isCompareWithSystemEnabled);

        // Map entries are returned in the order of categoryList, not in the order the metrics were
        // processed.
        return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);
    }

    private static List<String> getSysSpaceCategoryList(boolean isCompareBy, boolean isCompareWithSystemEnabled) throws BaseException {
        List<String> categoryList = new ArrayList<String>();
        if (!isCompareBy && !isCompareWithSystemEnabled) {
            categoryList = SystemSpaceMetrics.getCategoryList();
        } else {
            categoryList = SystemSpaceMetrics.getCompareByCategoryList();
        }
        return categoryList;

    }
}
