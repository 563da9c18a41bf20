/*
 * Builds the ordered chart metadata for one system's remote-copy volume performance data. The
 * requested metrics are split into two lists. The first list is charted once under the NA stat
 * type, and the second once for each requested stat type, all into one shared map. The map is then
 * configured for either the normal layout or the compare-with-system layout and returned in the
 * order of a category list.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.SystemReporterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyVolumePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builder Class for {@link ChartMetaDataV1} 
 */

public class RCopyVolumePerformanceChartMetadataWrapperConstruction {


	public static List<ChartMetaDataV1> generateRCopyVolumeChartMetaData(String metrics, String statTypes,
			String reportType, String groupByColumns, URI baseUri, String sessionToken, String systemName,
			String systemWWN, Long timestamp, boolean isCompareBy, SystemRCopyVolumePerformanceDataV1 viewData,
			boolean atTimePopUp, boolean isCompareWithSystemEnabled, QueryParameters queryParameters)
			throws BaseException {
		List<ReportMetricInterface> metricTypeList = ValidationUtils.validateRCVolumeMetrics(metrics);
		PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());
		HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<>();
		// The timestamp is localized once, using the system WWN, and the same text is shared by
		// every chart built below.
		String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN, reportType, timestamp);
		List<RemoteCopyStatType> statTypeList = ValidationUtils.validateRemoteCopyStatType(statTypes);
		List<ReportMetricInterface> rcVolumePerformanceMetrics = new ArrayList<>();
		List<ReportMetricInterface> rcVolumeNewMetrics = new ArrayList<>();
		// splitMetrics fills the two empty lists. The new metrics are the second argument and the
		// performance metrics the third.
		SystemReporterUtils.splitMetrics(metricTypeList, rcVolumeNewMetrics, rcVolumePerformanceMetrics);
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
		if (rcVolumeNewMetrics.size() > 0) {
			// New metrics are charted once under NA, whatever stat types were requested.
			RemoteCopyStatType.NA.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
					systemName, time, rcVolumeNewMetrics, viewData, isCompareBy, atTimePopUp, isCompareWithSystemEnabled, tpdStorageArray, perfDataType, queryParameters);
		}
		if (rcVolumePerformanceMetrics.size() > 0) {
			// Every stat type writes into the same map. If the stat type list is empty, the
			// performance metrics produce no charts.
			for (RemoteCopyStatType statType : statTypeList) {
				statType.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns, systemName,
						time, rcVolumePerformanceMetrics, viewData, isCompareBy, atTimePopUp, isCompareWithSystemEnabled, tpdStorageArray, perfDataType, queryParameters);
			}
		}
		List<String> categoryList = new ArrayList<>();
		// When compare-with-system is off, isCompareBy chooses the category list. When it is on,
		// the compare-by list is always used, and the charts get the compare-with configuration
		// instead.
		if (!isCompareWithSystemEnabled) {
			categoryList = RCVolumeMetrics.getHistoricalCategoryList(isCompareBy);
			ChartMetadataUtils.setChartConfig(reportType, chartMetaDataWrappers);

		}else{
			categoryList = RCVolumeMetrics.getHistoricalCategoryList(true);
			ChartMetadataUtils.setChartConfigForCompareWith(reportType, chartMetaDataWrappers);
		}
		// The charts are returned in the order given by categoryList, so the order does not depend
		// on the order in which the stat types filled the map.
		return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);
	}
}
