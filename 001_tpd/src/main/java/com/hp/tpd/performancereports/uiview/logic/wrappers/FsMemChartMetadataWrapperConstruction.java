/*
 * Builds the ordered chart metadata list for one system's file-system memory report. The metric
 * string is validated into metric constants, and a localized time label is made from the
 * timestamp. Each metric then adds its chart metadata and series to one shared map, using the
 * compare-by variant when compare-by is on. Finally, chart config is applied to the map, and its
 * entries are returned in the order of a category list that also depends on the compare-by flag.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FsMemMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsmem.SystemFsMemPerformanceDataV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FsMemChartMetadataWrapperConstruction
{

    /**
     * Called once per system that has performance data; viewData supplies the per-object
     * performance rows that compare-by charts need.
     */
    public static List<ChartMetaDataV1> generateChartMetaData(String metrics,String reportType,String groupByColumns,URI baseUri,String sessionToken,String systemName,String systemWWN,Long timestamp,boolean isCompareBy,SystemFsMemPerformanceDataV1  viewData,QueryParameters queryParameters)throws BaseException {

        // Each element is cast to FsMemMetrics below, so the validator must return only
        // FsMemMetrics values, or a ClassCastException ends the call.
        List<ReportMetricInterface> metricTypeList = ValidationUtils.validateFsMemMetrics(metrics);
        HashMap<String,ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String,ChartMetaDataV1>();
        // Computed once and shared by every chart built in the loop.
        String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN, reportType, timestamp);
        ChartMetaDataV1 chartMetaData = null;
        
   
        for (ReportMetricInterface reportMetricInterface : metricTypeList) {
        FsMemMetrics metricType = (FsMemMetrics) reportMetricInterface;
        // Both branches fix the perf data type to DETAIL; only the compare-by branch reads
        // viewData's performance rows.
        if(isCompareBy){

            metricType.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers,reportType,groupByColumns,systemName,time,viewData.getPerformanceData(),PerfDataType.DETAIL,queryParameters);

        }else{
          metricType.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, PerfDataType.DETAIL,queryParameters);
           
        }
        }
        List<String> categoryList = new ArrayList<String>();
        categoryList = getFsMemCategoryList(isCompareBy);
        // Config is set on every map entry before ordering, so the returned charts already carry
        // it.
        ChartMetadataUtils.setChartConfig(reportType,chartMetaDataWrappers);
        return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers,categoryList);
    }

 

    /**
     * Get category list in an order <FsMem> metrics in time based report.
     * 
     * @return List<String> Order of category in Fs Mem report.
     */
    private static List<String> getFsMemCategoryList(boolean isCompare)throws BaseException{

        List<String> categoryList = new ArrayList<String>();
        // The compare-by report uses its own category order, which must match the entries its
        // metrics put in the map, or they are not placed in order.
        if(isCompare){
            categoryList = FsMemMetrics.getCompareCategoryList();

        }else{
            categoryList = FsMemMetrics.getCategoryList();

        }
        return categoryList;
    }

}
