/*
 * Builds the ordered list of chart metadata for one system's SMB file-service performance view.
 * generateChartMetaData parses the requested metrics, resolves a localized time string and the
 * perf data type, and then lets each metric enum add its chart metadata and series into one shared
 * map. The compare-by and pop-up flags decide which builder each metric uses. setChartConfig then
 * styles every chart already in the map according to the report type. The map is returned in the
 * fixed category order from getFsSmbCategoryList. Styling has to run after every metric has filled
 * the map, because it only touches entries that already exist.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.ChartType;
import com.hp.tpd.performancereports.logic.constants.FsSmbMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.Stacking;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fssmb.SystemFsSmbPerformanceDataV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FsSmbChartMetadataWrapperConstruction {

	/**
	 * This method will populate the generic metadata wrapper with the chart specific 
	 * configuration and the corresponding series
	 * @param metrics
	 * @param reportType
	 * @param groupByColumns
	 * @param baseUri
	 * @param sessionToken
	 * @param systemName
	 * @param systemWWN
	 * @param timestamp
	 * @param isCompareBy
	 * @param atTimePopUp
	 * @param viewData
	 * @param queryParameters
	 * @return
	 * @throws BaseException
	 */
	public static List<ChartMetaDataV1> generateChartMetaData(String metrics, String reportType,
			String groupByColumns, URI baseUri, String sessionToken, String systemName,
			String systemWWN, Long timestamp, boolean isCompareBy, boolean atTimePopUp, SystemFsSmbPerformanceDataV1 viewData, QueryParameters queryParameters) throws BaseException{

		// Each parsed entry is cast to FsSmbMetrics in the loop below, so this list must hold only
		// that enum.
		List<ReportMetricInterface> metricTypeList = ValidationUtils.validateFsSmbMetrics(metrics);
		// This map is shared by every metric call below, and each call adds its charts and series
		// into it. The keys are later compared with FsSmbMetrics names, both for the stacking rule
		// and for the final ordering.
		HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
		// The time string is resolved once from the timestamp and reused for every metric. The
		// caller passes the system's end time as that timestamp.
		String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN, reportType, timestamp);
		ChartMetaDataV1 chartMetaData = null;
		PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters
				.getPerfDataType());
		
		for (ReportMetricInterface reportMetricInterface : metricTypeList) {
			FsSmbMetrics metric = (FsSmbMetrics)reportMetricInterface;
			// There are three paths. Compare-by without the pop-up uses the compare-by builder,
			// fed with the system's raw performance data list. Compare-by inside the at-time
			// pop-up uses the normal builder and passes the metric itself as an extra argument.
			// Otherwise the normal builder runs with null in that position.
			if(isCompareBy){
				if(!atTimePopUp){
					metric.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
							groupByColumns, systemName, time, viewData.getPerformanceData(), queryParameters);
				}else{
					metric.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
							systemName, time, metric, perfDataType, queryParameters);
				}
			}else{
				metric.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, null, perfDataType, queryParameters);
			}
		}
		
		
		List<String> categoryList = new ArrayList<String>();
		// This fixed list sets the order of the returned charts: round-trip response time,
		// operations, round-trip packets, then total operations.
		categoryList = getFsSmbCategoryList();
		// This runs only after the loop, so it can style every chart that the metrics produced.
		setChartConfig(reportType, chartMetaDataWrappers);
		return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);
		
	}

	/**
	 * Applies chart type, stacking and clickability to each chart according to the report type.
	 * @param reportType
	 * @param chartMetaDataWrappers
	 * @throws BaseException
	 */
	private static void setChartConfig(String reportType, Map<String, ChartMetaDataV1> chartMetaDataWrappers) throws BaseException {
		ReportType enumeratedReportType = ValidationUtils.validateReportType(reportType);

		// Only VSTIME and ATTIME change anything here. Any other report type leaves the charts
		// exactly as the metric builders configured them.
		switch (enumeratedReportType) {
		// For over-time reports, every chart becomes an unstacked spline and is marked clickable.
		case VSTIME:
			for (String key : chartMetaDataWrappers.keySet()) {
				chartMetaDataWrappers.get(key).setChartType(ChartType.SPLINE.toString());
				chartMetaDataWrappers.get(key).setStacking(Stacking.NULL.toString());
				chartMetaDataWrappers.get(key).setClickable(true);

			}
			break;
		// For at-time reports, every chart becomes a column chart and none is clickable.
		case ATTIME:
			for (String key : chartMetaDataWrappers.keySet()) {
				chartMetaDataWrappers.get(key).setChartType(ChartType.COLUMN.toString());
				// Of the at-time charts, only the round-trip packets chart stacks its series
				// normally; all the others stay unstacked.
				if(key.equals(FsSmbMetrics.ROUND_TRIP_PACKETS.name())){
					chartMetaDataWrappers.get(key).setStacking(Stacking.NORMAL.toString());
				}else{
					chartMetaDataWrappers.get(key).setStacking(Stacking.NULL.toString());
				}
				chartMetaDataWrappers.get(key).setClickable(false);
			}

			break;

		default:
			break;

		}
	}

	private static List<String> getFsSmbCategoryList() {
		List<String> categoryList = new ArrayList<String>();
		categoryList.add(FsSmbMetrics.ROUND_TRIP_RESPONSE_TIME.name());
		categoryList.add(FsSmbMetrics.OPERATIONS.name());
		categoryList.add(FsSmbMetrics.ROUND_TRIP_PACKETS.name());
		categoryList.add(FsSmbMetrics.TOTAL_OPERATIONS.name());
		return categoryList;
	}
	
}
