/*
 * Builds the ordered chart metadata for QoS reports. The metrics string is parsed into QoS metric
 * constants, and each one adds its charts and series into one shared map. With compare-with-system
 * on, the charts are built from the storage array and query parameters instead of the view's
 * performance data. A common chart configuration is then applied to every entry, and the map is
 * returned ordered by the matching QoS category list.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.QoSMetrics;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.HashMap;
import java.util.List;

/**
 * This class constructs the QoS chart metadata for selected metrics and
 * category.
 */

public class QoSPerformanceChartMetadataWrapperConstruction {

	private static final Logger logger = Logger.getLogger(QoSPerformanceChartMetadataWrapperConstruction.class);

	/**
	 * Returns ordered chart metadata list for qos reports.
	 * 
	 * @param metrics
	 * @param reportType
	 * @param groupByColumns
	 * @param baseUri
	 * @param sessionToken
	 * @param systemName
	 * @param systemWWN
	 * @param timestamp
	 * @param isOneObject
	 * @param viewPerfData
	 * @param isCompareWithSystemEnabled
	 * @param queryParameters
	 * @return List<ChartMetaDataV1>
	 * @throws BaseException
	 */
	public static List<ChartMetaDataV1> generateQoSChartMetaData(
			String metrics,
			String reportType,
			String groupByColumns,
			URI baseUri, String sessionToken, String systemName,String systemWWN, Long timestamp, boolean isOneObject,SystemViewPerformanceDataV1 viewPerfData,boolean isCompareWithSystemEnabled,
			QueryParameters queryParameters) 
					throws BaseException {

		// Every element of this list is cast to QoSMetrics below.
		List<ReportMetricInterface> metricTypeList = ValidationUtils.validateQoSMetrics(metrics);

		// The localized time is computed once and shared by every metric's charts.
		String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken,systemWWN, reportType, timestamp);

		// The same map is passed to every metric, and it is the only thing collected before
		// ordering.
		HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();

		// The array is used only in the compare-with-system branch.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
		
		PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());
		
		
		ChartMetaDataV1 chartMetaData = null;
		for (ReportMetricInterface reportMetricInterface : metricTypeList) {
			QoSMetrics metricType = (QoSMetrics) reportMetricInterface;
			// Normal mode builds charts from this system's performance data. Compare-with mode
			// ignores viewPerfData and builds them from the array and query parameters.
			if (!isCompareWithSystemEnabled) {
				metricType.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName, time, viewPerfData.getPerformanceData(), isOneObject, perfDataType,queryParameters);
			}else {
				metricType.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, tpdStorageArray, queryParameters);
			}
		}
		// The category list must match the mode, because it sets the order of the returned charts.
		List<String> categoryList = isCompareWithSystemEnabled ? QoSMetrics.getCompareCategoryList(): QoSMetrics.getCategoryList();
		// Configuration is applied to all map entries before ordering, so each returned chart
		// carries it.
		ChartMetadataUtils.setChartConfig(reportType, chartMetaDataWrappers);
		return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);

	}
}
