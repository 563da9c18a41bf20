/*
 * Builds the ordered chart list for one system's FsNfs report. The metrics string is validated
 * into metric constants, and each metric adds its charts and series into one shared map. The
 * compare-by variant also reads the system's performance samples; the plain variant does not.
 * Chart configs for the report type are then applied to the whole map, and the map is returned
 * ordered by the FsNfsMetrics category list.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FsNfsMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.SystemFsNfsPerformanceDataV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 *         Wrapping class for StorageArrayFsNfsPerformance
 *
 */
public class FsNfsChartMetadataWrapperConstruction {

	/**
	 * Construct the chart metadata and chart series
	 *
	 * @param metrics
	 * @param reportType
	 * @param groupByColumns
	 * @param baseUri
	 * @param sessionToken
	 * @param systemName
	 * @param systemWWN
	 * @param timestamp
	 * @param isCompareBy
	 * @param viewData
	 * @return
	 * @throws BaseException
	 */
	public static List<ChartMetaDataV1> generateChartMetaData(String metrics, String reportType,
																  String groupByColumns, URI baseUri, String sessionToken,
																  String systemName, String systemWWN, Long timestamp, boolean isCompareBy,
																  SystemFsNfsPerformanceDataV1 viewData, QueryParameters queryParameters) throws BaseException {
		// The loop below casts every entry to FsNfsMetrics, so each validated metric has to be of
		// that type.
		List<ReportMetricInterface> metricTypeList = ValidationUtils.validateFsNfsMetrics(metrics);
		// Every metric call receives this same map, so charts and series accumulate across metrics
		// under their string keys.
		HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<>();

		// The localized time is computed once from the timestamp and the system WWN, and the same
		// label goes to every chart.
		String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN, reportType, timestamp);
		ChartMetaDataV1 chartMetaData = null;

		// The perf data type is resolved once from the query and shared by all metric calls.
		PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());

		// find all graphs
		for (ReportMetricInterface reportMetricInterface : metricTypeList) {
			FsNfsMetrics metric = (FsNfsMetrics) reportMetricInterface;

			// Only the compare-by path needs viewData's performance samples, so viewData is read
			// only when isCompareBy is true.
			if (isCompareBy) {
				metric.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewData.getPerformanceData(), perfDataType, queryParameters);
			} else {
				metric.getChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, perfDataType, queryParameters);
			}
		}

		// gets chart metadata categories
		List<String> categoryList = new ArrayList<>();
		// The list created just above is discarded; the categories from FsNfsMetrics define the
		// final chart order.
		categoryList = FsNfsMetrics.getCategoryList();

		// generates chart metadata configs
		ChartMetadataUtils.setChartConfig(reportType, chartMetaDataWrappers);

		// Configs are applied before ordering, so the returned list holds configured charts in
		// category order.
		return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);
	}

}
