/*
 * Builds the ordered chart metadata list for virtual volume space reports. generateChartMetaData
 * validates the requested metrics and looks up the perf data type, localized time and storage
 * array once. It then has each metric fill one shared map, using one of three modes.
 * getVvCapacityCategoryList picks the category order that ChartMetadataUtils uses to turn that map
 * into the returned list.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.VVMetrics;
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

public class VVSpaceChartMetadataWrapperConstruction {

    public static List<ChartMetaDataV1> generateChartMetaData(String metrics,
            String reportType, String groupByColumns, URI baseUri,
            String sessionToken, String systemName, String systemWWN,
            Long timestamp, boolean isCompareBy, boolean compareWithSystems,
            SystemSpaceDataV1 viewData, QueryParameters queryParameters)
            throws BaseException {

        // The cast below depends on this returning only VVMetrics entries; any other
        // ReportMetricInterface would throw ClassCastException.
        List<ReportMetricInterface> metricTypeList = ValidationUtils
                .validateVVMetrics(metrics);
        PerfDataType perfDataType = ValidationUtils
                .getPerfDataType(queryParameters.getPerfDataType());

        // Every metric writes into this single map, so entries from different metrics that share a
        // key overwrite one another.
        HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
        // Time and storage array are resolved once, before the loop, and then shared by every
        // metric.
        String time = ChartMetadataUtils.getLocalizedTime(baseUri,
                sessionToken, systemWWN, reportType, timestamp);
        TPDStorageArray tpdStorageArray = SystemUtil
                .getStorageArray(systemWWN);

        for (ReportMetricInterface reportMetricInterface : metricTypeList) {
            VVMetrics metricType = (VVMetrics) reportMetricInterface;

            // compareWithSystems is tested first, so when both flags are true the compare-by
            // branch never runs.
            if (compareWithSystems) {

                metricType.getCompareWithChartMetaDataAndChartSeries(
                        chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, queryParameters);

            } else if (isCompareBy) {

                // Only this branch reads viewData, so the other modes never dereference it.
                metricType.getCompareByChartMetaDataAndChartSeries(
                        chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, viewData.getSpaceData(),
                        tpdStorageArray, perfDataType, queryParameters);
            } else {

                metricType.getChartMetaDataAndChartSerise(
                        chartMetaDataWrappers, reportType, groupByColumns,
                        systemName, time, tpdStorageArray, perfDataType,
                        queryParameters);

            }

        }
        // The same two flags choose the categories, so the order always matches the mode used in
        // the loop.
        List<String> categoryList = getVvCapacityCategoryList(isCompareBy,
                compareWithSystems, tpdStorageArray);
        // HashMap iteration order means nothing, so this call alone fixes the output order.
        return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers,
                categoryList);

    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static List<String> getVvCapacityCategoryList(boolean isCompareBy,
            boolean compareWithSystems, TPDStorageArray tpdStorageArray)
            throws BaseException {
        List<String> categoryList = new ArrayList();
        // The plain list is used only when neither compare flag is set, and only the compare list
        // reads the storage array; the empty ArrayList above is always replaced.
        if ((!compareWithSystems) && (!isCompareBy)) {
            categoryList = VVMetrics.getCategoryList();
        } else {
            categoryList = VVMetrics.getCompareWithCategoryList(tpdStorageArray);
        }
        return categoryList;
    }

}
