/*
 * Builds the ordered chart metadata for one system's file-system network report. There are two
 * chart categories, BYTES and PACKETS. Each requested metric picks its category chart from a
 * shared map and adds receive and/or transmit series to it; the combined BYTES and PACKETS metrics
 * add both directions. After chart config is applied, the charts are returned with bytes first,
 * then packets.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FsNetMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FsNetChartMetadataWrapperConstruction
{
    private static final Logger logger = Logger.getLogger(FsNetChartMetadataWrapperConstruction.class);


    /**
     * Unlike the memory report, it has no compare-by path; every metric is handled by the switch
     * below.
     */
    public static List<ChartMetaDataV1> generateChartMetaData(String metrics,String reportType,String groupByColumns,URI baseUri,String sessionToken,String systemName,String systemWWN,Long timestamp,QueryParameters queryParameters)throws BaseException {

        // The result is cast to FsNetMetrics one by one, so the validator must yield only those
        // constants.
        List<ReportMetricInterface> metricTypeList = ValidationUtils.validateFsNetMetrics(metrics);
        HashMap<String,ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String,ChartMetaDataV1>();

        // One localized time label is shared by every chart of this system.
        String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN, reportType, timestamp);
        buildFsNetPerfChartMetaData(metricTypeList,reportType,groupByColumns,systemName,time,chartMetaDataWrappers,queryParameters);
        List<String> categoryList = new ArrayList<String>();
        // Fixed order: the bytes chart comes before the packets chart in the result.
        categoryList.add(FsNetMetrics.BYTES.name());
        categoryList.add(FsNetMetrics.PACKETS.name());
        ChartMetadataUtils.setChartConfig(reportType,chartMetaDataWrappers);
        return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers,categoryList);
    }

    /**
     * Maps each metric to its category chart and series, keeping all charts in the caller's map.
     * For example, the list [RX_BYTES, BYTES] asks for the BYTES category chart twice and adds the
     * series RX_BYTES, then RX_BYTES and TX_BYTES.
     */
    public static void buildFsNetPerfChartMetaData(List<ReportMetricInterface> metricTypeList, String reportType, String groupByColumns, String systemName,
            String time, Map<String, ChartMetaDataV1> chartMetaDataWrappers, QueryParameters queryParameters) throws BaseException
    {

        ChartMetaDataV1 chartMetaData = null;
        for (ReportMetricInterface reportMetricInterface : metricTypeList)
        {

            FsNetMetrics metricType = (FsNetMetrics) reportMetricInterface;

            // Rx and tx metrics add one series; BYTES and PACKETS add both directions to the same
            // chart.
            switch (metricType)
            {
            case RX_BYTES:
                chartMetaData = getBytesChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, systemName, time);
                addRxBytesChartSeries(chartMetaData,queryParameters);
                break;
            case TX_BYTES:
                chartMetaData = getBytesChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, systemName, time);
                addTxBytesChartSeries(chartMetaData,queryParameters);
                break;
            case BYTES:
                chartMetaData = getBytesChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, systemName, time);
                addRxBytesChartSeries(chartMetaData,queryParameters);
                addTxBytesChartSeries(chartMetaData,queryParameters);
                break;
            case RX_PACKETS:
                chartMetaData = getPacketsChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, systemName, time);
                addRxPacketsChartSeries(chartMetaData,queryParameters);
                break;
            case TX_PACKETS:

                chartMetaData = getPacketsChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, systemName, time);
                addTxPacketsChartSeries(chartMetaData,queryParameters);
                break;
            case PACKETS:
                chartMetaData = getPacketsChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, systemName, time);
                addRxPacketsChartSeries(chartMetaData,queryParameters);
                addTxPacketsChartSeries(chartMetaData,queryParameters);
            // Any other metric adds nothing and creates no chart.
            default:
                break;
            }
        }
    }

    /**
     * Keeps every bytes metric in the BYTES category chart, so they share one chart.
     */
    public static ChartMetaDataV1 getBytesChartMetaData(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
            String systemName, String time) throws BaseException
    {
        return getFsNetPerfChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, FsNetMetrics.BYTES);
    }

    /**
     * Keeps every packets metric in the PACKETS category chart.
     */
    public static ChartMetaDataV1 getPacketsChartMetaData(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
            String systemName, String time) throws BaseException
    {
        return getFsNetPerfChartMetaData(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, FsNetMetrics.PACKETS);
    }

 

    /**
     * Each of the four helpers fixes the metric constant and hands off to the shared series
     * builder.
     */
    private static void addRxBytesChartSeries(ChartMetaDataV1 chartMetaData,QueryParameters queryParameters) throws BaseException
    {
        addFsNetPerfMetricsChartSeries(chartMetaData, FsNetMetrics.RX_BYTES,queryParameters);
    }

    private static void addTxBytesChartSeries(ChartMetaDataV1 chartMetaData,QueryParameters queryParameters) throws BaseException
    {
        addFsNetPerfMetricsChartSeries(chartMetaData, FsNetMetrics.TX_BYTES,queryParameters);
    }

    private static void addRxPacketsChartSeries(ChartMetaDataV1 chartMetaData,QueryParameters queryParameters) throws BaseException
    {
        addFsNetPerfMetricsChartSeries(chartMetaData, FsNetMetrics.RX_PACKETS,queryParameters);
    }

    private static void addTxPacketsChartSeries(ChartMetaDataV1 chartMetaData,QueryParameters queryParameters) throws BaseException
    {
        addFsNetPerfMetricsChartSeries(chartMetaData, FsNetMetrics.TX_PACKETS,queryParameters);
    }

    /**
     * Method to add a perf metrics data as a chart serie(metrics) to ChartMetadata(category).
     * 
     * @exception BaseException
     *                with the associated error type detailing the error. Thrown on query error in adding metrics to chart metadata.
     */
    private static void addFsNetPerfMetricsChartSeries(ChartMetaDataV1 chartMetaData, FsNetMetrics metrics,QueryParameters queryParameters) throws BaseException
    {

        // The series perf data type comes from the request, while the chart lookup fixes DETAIL;
        // every series is added with index "0".
        PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());
        ChartMetadataUtils.addChartSeriesWithIndex(chartMetaData, FsNetMetrics.class.getSimpleName(), metrics.name(), metrics.toString(), perfDataType,queryParameters,Integer.toString(0));

    }
    /**
     * 
     * Method fetches the chart meta data for fsnet perf metrics.
     * 
     * @param Map
     *            <String,ChartMetadataV1> chartMetaDataWrappers,
     *            String reportType,
     *            String groupByColumns,
     *            String systemName,
     *            String time,
     *            FsNetMetrics category
     * @exception BaseException
     *                with the associated error type detailing the error. Thrown on query error in building and fetching chart metadata related perf metrics.
     */
    private static ChartMetaDataV1 getFsNetPerfChartMetaData(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType, String groupByColumns,
            String systemName, String time, FsNetMetrics category) throws BaseException
    {
        // The category name selects the chart. The false flag and DETAIL are fixed for every
        // network chart, and the metric class's simple name is passed as the chart type.
        return ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers, category.name(), FsNetMetrics.class.getSimpleName(), reportType, groupByColumns,
            systemName, time,false,PerfDataType.DETAIL);
    }
}
