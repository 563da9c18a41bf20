/*
 * Builds the ordered chart metadata for one system's remote copy link performance. It parses the
 * requested metrics and localizes the timestamp once. Then each RCopyLinksMetrics constant adds
 * its charts and series into a shared map, by one of three routes: compare-with-system,
 * compare-by, or plain. Chart configuration for the chosen mode is applied to the map, and the
 * charts are returned ordered by the data transfer, throughput and heartbeat RTT categories.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksMetrics;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyLinksPerformanceDataV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RCopyLinksPerfChartMetadataWrapperConstruction {
    public static List<ChartMetaDataV1> generateChartMetaData(String metrics, String reportType,
            String groupByColumns, String targets, URI baseUri, String sessionToken, Long timestamp,
            boolean isCompareBy, boolean isCompareWithSystemEnabled,
            SystemRCopyLinksPerformanceDataV1 systemData, QueryParameters queryParameters) throws BaseException {

        // System name and WWN come from the system record, which must be present on systemData.
        String systemName = systemData.getSystem().getName();
        String systemWWN = systemData.getSystem().getWWN();
        List<RCopyLinksPerformanceDataV1> linksPerfDataList = systemData.getPerformanceData();
        List<ReportMetricInterface> metricTypeList = ValidationUtils.validateRcopyLinksPerfMetrics(metrics);
        PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());

        HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<>();
        ChartMetaDataV1 chartMetaData = null;

        // A single localized time string is shared by the charts of every metric.
        String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken,  systemWWN,
                reportType, timestamp);

        // With no link data, no metric adds anything, yet configuration and ordering still run on
        // the empty map.
        if(linksPerfDataList!= null && linksPerfDataList.size() > 0) {
            for (ReportMetricInterface reportMetricInterface : metricTypeList) {
                RCopyLinksMetrics metricType = (RCopyLinksMetrics) reportMetricInterface;
                // Compare-with-system takes precedence: when it is on, isCompareBy is ignored and
                // the perf data type is not passed.
                if(!isCompareWithSystemEnabled) {
                    if (isCompareBy) {
                        metricType.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                                systemName, time, systemData.getPerformanceData(), perfDataType, queryParameters);
                    } else {
                        metricType.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
                                systemName, time, systemData.getPerformanceData(), perfDataType, queryParameters);
                    }
                } else {
                    metricType.getCompareWithChartMetaDataAndChartSeriesForRcLink(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, systemData.getPerformanceData(),
                            queryParameters);
                }
            }
        }

        // These three categories set the output order of the charts collected in the unordered
        // HashMap.
        List<String> categoryList = new ArrayList<>();
        categoryList.add(RCopyLinksMetrics.DATA_TRANSFER.name());
        categoryList.add(RCopyLinksMetrics.THROUGHPUT.name());
        categoryList.add(RCopyLinksMetrics.HEARTBEAT_RTT.name());

        // The same compare-with flag that chose the series route also chooses the chart
        // configuration, so series and configuration stay in the same mode.
        if(!isCompareWithSystemEnabled) {
            ChartMetadataUtils.setChartConfig(reportType, chartMetaDataWrappers);
        } else {
            ChartMetadataUtils.setChartConfigForCompareWith(reportType, chartMetaDataWrappers);
        }

        return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);
    }
}
