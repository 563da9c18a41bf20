/*
 * Builds the ordered chart metadata for performance reports in one of three modes: plain or
 * summary charts, compare-by charts, or compare-with-system charts. Validated metric constants
 * each write their chart metadata and series into one shared map. The branch taken per metric
 * depends on the compare flags, the summary data type and the at-time pop-up flag. Afterwards,
 * chart configuration and the category order are chosen by whether compare-with-system is enabled,
 * and the map is returned as a list in that category order.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PerformanceChartMetadataWrapperConstruction {

	private static final Logger logger = Logger
			.getLogger(PerformanceChartMetadataWrapperConstruction.class);

	public static List<ChartMetaDataV1> generateChartMetaData(String metrics,
			String reportType, String groupByColumns, URI baseUri,
			String sessionToken, String systemName, String systemWWN,
			Long timestamp, boolean isCompareBy,
			SystemPerformanceDataV1 viewData, boolean isCompareWithSystemEnabled, boolean atTimePopUp, QueryParameters queryParameters)
			throws BaseException {

		List<ReportMetricInterface> metricTypeList = ValidationUtils
				.validatePerformanceMetrics(metrics);
		HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();

		String time = ChartMetadataUtils.getLocalizedTime(baseUri,
				sessionToken, systemWWN, reportType, timestamp);

		// The raw data-type string is read once and used twice: to test for summary data and to
		// resolve the enum passed to the metric calls.
		String perfDataType = queryParameters.getPerfDataType();
		boolean isSummaryChart = ValidationUtils
				.validateSummaryDataType(perfDataType);
		PerfDataType perfDataTypeEnum = ValidationUtils.getPerfDataType(perfDataType);

		// Only used by performance compare with system.
		TPDStorageArray tpdStorageArray = null;
		
			// The storage array is looked up on every call, whatever the mode, but it is passed on
			// only in the compare-with-system branch.
			tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
		
		ChartMetaDataV1 chartMetaData = null;
		for (ReportMetricInterface reportMetricInterface : metricTypeList) {
			PerformanceMetrics metricType = (PerformanceMetrics) reportMetricInterface;
			// Compare-with-system takes priority over all other flags. Summary charts take the
			// plain path even when compare-by is set. Compare-by without the pop-up receives the
			// view's performance data.
			if (!isCompareWithSystemEnabled) {
				if (!isCompareBy || isSummaryChart) {
					metricType.getChartMetaDataAndChartSeries(
							chartMetaDataWrappers, reportType, groupByColumns,
							systemName, time, null, null, isSummaryChart, perfDataTypeEnum, queryParameters);
				}else {
					if(!atTimePopUp){
						metricType.getCompareByChartMetaDataAndChartSeries(
								chartMetaDataWrappers, reportType, groupByColumns,
								systemName, time, null, viewData
										.getPerformanceData(), isSummaryChart, perfDataTypeEnum, queryParameters);
					}else{
						// At-time pop-up in compare-by mode uses the plain method and passes the
						// metric itself in the slot where the compare-by path passes view data.
						metricType.getChartMetaDataAndChartSeries(
								chartMetaDataWrappers, reportType, groupByColumns,
								systemName, time, null, metricType, isSummaryChart, perfDataTypeEnum, queryParameters);
					}
				}
			} else {
				// This path receives neither isSummaryChart nor the data-type enum, so those
				// settings do not reach compare-with-system charts.
				metricType.getCompareWithChartMetaDataAndChartSeries(
						chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, tpdStorageArray, queryParameters);
			}
		}

		// The empty list is a placeholder that both branches replace.
		List<String> categoryList = new ArrayList<String>();
		if (!isCompareWithSystemEnabled) {
			// The historical order comes from the enum and varies with isCompareBy.
			categoryList = PerformanceMetrics
					.getHistoricalCategoryList(isCompareBy);
			// The summary flag is passed on, so configuration can differ for summary charts.
			ChartMetadataUtils.setChartConfig(reportType, chartMetaDataWrappers,isSummaryChart);
		} else {
			categoryList = getPerformanceMetricCategoriesForCompareWith();
			ChartMetadataUtils.setChartConfigForCompareWith(reportType,
					chartMetaDataWrappers);
		}

		// The ordering is based on the map's keys and on categoryList.
		return ChartMetadataUtils.getOrderedChartMetadata(
				chartMetaDataWrappers, categoryList);
	}

	/**
	 * Gives the compare-with-system order: fourteen categories, with read, write and total for
	 * IOPS, service time, bandwidth and I/O size, then queue length and busy percent.
	 */
	private static List<String> getPerformanceMetricCategoriesForCompareWith() {
		List<String> categoryList = new ArrayList<String>();
		categoryList.add(PerformanceMetrics.READ_IOPS.name());
		categoryList.add(PerformanceMetrics.WRITE_IOPS.name());
		categoryList.add(PerformanceMetrics.TOTAL_IOPS.name());
		categoryList.add(PerformanceMetrics.READ_SERVICE_TIME.name());
		categoryList.add(PerformanceMetrics.WRITE_SERVICE_TIME.name());
		categoryList.add(PerformanceMetrics.TOTAL_SERVICE_TIME.name());
		categoryList.add(PerformanceMetrics.READ_BANDWIDTH.name());
		categoryList.add(PerformanceMetrics.WRITE_BANDWIDTH.name());
		categoryList.add(PerformanceMetrics.TOTAL_BANDWIDTH.name());
		categoryList.add(PerformanceMetrics.READ_IO_SIZE_KB.name());
		categoryList.add(PerformanceMetrics.WRITE_IO_SIZE_KB.name());
		categoryList.add(PerformanceMetrics.TOTAL_IO_SIZE_KB.name());
		categoryList.add(PerformanceMetrics.TOTAL_QLEN.name());
		categoryList.add(PerformanceMetrics.AVG_BUSY_PERCENT.name());
		return categoryList;
	}

}
