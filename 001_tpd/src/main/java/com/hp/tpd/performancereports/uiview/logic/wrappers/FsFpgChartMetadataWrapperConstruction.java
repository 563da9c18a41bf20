/*
 * Builds the chart metadata list for one system's file-system FPG report. The metric string is
 * parsed into FsFpgMetrics values, and each metric adds its series to a map keyed by chart name,
 * so one chart can overlay several series. setChartConfig then styles every chart in that map
 * according to the report type. The charts are returned in a fixed category order: bytes, packets,
 * latency, operations, blocks.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.ChartType;
import com.hp.tpd.performancereports.logic.constants.FsFpgMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.Stacking;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FsFpgChartMetadataWrapperConstruction {

    public FsFpgChartMetadataWrapperConstruction() {

    }

    /**
     * Charts are styled before ordering, and both steps work on the same ChartMetaDataV1 objects
     * held in the map. Any BaseException from validation or from the utility calls propagates to
     * the caller.
     */
    public static List<ChartMetaDataV1> generateChartMetaData(String metrics, String reportType, String groupByColumns, URI baseUri,
                                                              String sessionToken, String systemName, String systemWWN, Long timestamp,
                                                              QueryParameters queryParameters)
            throws BaseException {

        // The parsed metric list drives which charts exist. A metric string that fails validation
        // stops the whole build here.
        List<ReportMetricInterface> metricTypeList = ValidationUtils.validateFsFpgMetrics(metrics);

        /* The concept of this function is that a chartmetadata object can be an overlay/combined chart which can have one or more series.*/
        HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<>();
        // The timestamp is localized once and shared by every series added below.
        String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN, reportType,
                timestamp);

        ChartMetaDataV1 chartMetaData = null;
        PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());
        for (ReportMetricInterface reportMetricInterface : metricTypeList) {

            // The cast relies on the validator returning only FsFpgMetrics values; anything else
            // would throw ClassCastException.
            FsFpgMetrics metricType = (FsFpgMetrics) reportMetricInterface;
            metricType.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, perfDataType,
                    queryParameters);
        }
        // This list fixes the display order of the charts handed to getOrderedChartMetadata.
        List<String> categoryList = new ArrayList<String>();
        categoryList.add(FsFpgMetrics.BYTES.name());
        categoryList.add(FsFpgMetrics.PACKETS.name());
        categoryList.add(FsFpgMetrics.LATENCY.name());
        categoryList.add(FsFpgMetrics.OPERATIONS.name());
        categoryList.add(FsFpgMetrics.BLOCKS.name());
        setChartConfig(reportType, chartMetaDataWrappers);
        return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);
    }


    /**
     * VSTIME charts become clickable, unstacked splines. ATTIME charts become non-clickable
     * columns, with bytes and packets stacked normally and the rest unstacked. Any other report
     * type has no case here, so its charts are returned without this styling.
     */
    private static void setChartConfig(String reportType, Map<String, ChartMetaDataV1> chartMetaDataWrappers) throws BaseException {
        ReportType enumeratedReportType = ValidationUtils.validateReportType(reportType);
        switch (enumeratedReportType) {
            case VSTIME:
                // Each key is looked up again in the map, so every chart object is changed in
                // place.
                Iterator<String> iterator = chartMetaDataWrappers.keySet().iterator();
                while (iterator.hasNext()) {

                    String key = iterator.next();
                    chartMetaDataWrappers.get(key).setChartType(ChartType.SPLINE.toString());
                    chartMetaDataWrappers.get(key).setStacking(Stacking.NULL.toString());
                    chartMetaDataWrappers.get(key).setClickable(true);
                }
                break;
            case ATTIME:

                Iterator<String> iterator4 = chartMetaDataWrappers.keySet().iterator();
                while (iterator4.hasNext()) {

                    String key = iterator4.next();
                    chartMetaDataWrappers.get(key).setChartType(ChartType.COLUMN.toString());
                    // bytes and packets charts are stacked
                    if (key.equals(FsFpgMetrics.BYTES.name()) || key.equals(FsFpgMetrics.PACKETS.name())) {
                        chartMetaDataWrappers.get(key).setStacking(Stacking.NORMAL.toString());
                    } else {
                        chartMetaDataWrappers.get(key).setStacking(Stacking.NULL.toString());
                    }
                    chartMetaDataWrappers.get(key).setClickable(false);
                }
                break;
        }
    }
}
