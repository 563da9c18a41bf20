/*
 * Builds the ordered chart metadata for one system's node cache report. Each requested metric name
 * is validated into a NodeCacheMetrics constant. Each constant adds its charts and series to a
 * shared map keyed by string. The map then gets report-type chart configuration and is passed,
 * with a list of category names, to ChartMetadataUtils to produce the returned list. The
 * compare-by layout is used only when compare-by is on and the data is not summary data.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.node.SystemCachePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NodeCachePerfChartMetadataWrapperConstruction {
	/**
	 * The storage array and the localized time string are looked up once, before the loop, and
	 * every metric shares them. The time is derived from the timestamp, which the shown caller
	 * passes as the system's end time.
	 */
	public static List<ChartMetaDataV1> generateChartMetaData(String metrics, String reportType, String groupByColumns,
			URI baseUri, String sessionToken, String systemName, String systemWWN, Long timestamp,
			SystemCachePerformanceDataV1 viewData, boolean isCompareBy, boolean isSummaryData,
			 QueryParameters queryParameters)
			throws BaseException {
		List<ReportMetricInterface> metricTypeList = ValidationUtils.validateNodeCacheMetrics(metrics);
		// Shared accumulator: each metric call below adds or updates entries in this map, so the
		// charts for all metrics are in one collection before ordering.
		HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();

		PerfDataType perfDataType=ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());
		ChartMetaDataV1 chartMetaData = null;
		TPDStorageArray tpdStorageArray=SystemUtil.getStorageArray(systemWWN);
		String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN, reportType, timestamp);
		for (ReportMetricInterface reportMetricInterface : metricTypeList) {
			// The cast relies on validateNodeCacheMetrics returning NodeCacheMetrics constants;
			// any other ReportMetricInterface implementation would raise ClassCastException here.
			NodeCacheMetrics metricType = (NodeCacheMetrics) reportMetricInterface;
			// Compare-by with summary data falls through to the plain chart path. For example,
			// isCompareBy=true with isSummaryData=true uses getChartMetadataAndChartSeries. Only
			// the compare-by path reads the per-system cache data from viewData.
			if (isCompareBy && !isSummaryData) {
				metricType.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
						time, viewData.getCachePerformanceData(), isSummaryData, systemWWN,perfDataType,queryParameters);
			} else {
				metricType.getChartMetadataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns, systemName,
						time,tpdStorageArray, isSummaryData,perfDataType, queryParameters);
			}
		}
		// Uses the same condition as the loop, so the category names match the kind of charts just
		// generated: fifteen per-metric names for compare-by, seven grouped names otherwise.
		List<String> categoryList = getNodeCacheCategoryList(isCompareBy, isSummaryData);
		// Configuration is applied to the whole map only after every metric has contributed. The
		// map and the category names then yield the returned list.
		ChartMetadataUtils.setChartConfig(reportType, chartMetaDataWrappers);
		 return	ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);

	}

	/**
	 * Returns a new list on each call, and its entry order follows the add calls below.
	 */
	private static List<String> getNodeCacheCategoryList(boolean isCompareBy, boolean isSummaryData){
		List<String> categoryList = new ArrayList<String>();
		if (isCompareBy && !isSummaryData) {
			categoryList.add(NodeCacheMetrics.READ_HIT_PERCENTAGE.name());
			categoryList.add(NodeCacheMetrics.WRITE_HIT_PERCENTAGE.name());
			categoryList.add(NodeCacheMetrics.NL_DACKS.name());
			categoryList.add(NodeCacheMetrics.FC_DACKS.name());
			categoryList.add(NodeCacheMetrics.FC10_DACKS.name());
			categoryList.add(NodeCacheMetrics.FC15_DACKS.name());
			categoryList.add(NodeCacheMetrics.SSD100_DACKS.name());
			categoryList.add(NodeCacheMetrics.SSD150_DACKS.name());
			categoryList.add(NodeCacheMetrics.WRITE_HIT_ACCESS_COUNT.name());
			categoryList.add(NodeCacheMetrics.READ_HIT_ACCESS_COUNT.name());
			categoryList.add(NodeCacheMetrics.READ_MISS_ACCESS_COUNT.name());
			categoryList.add(NodeCacheMetrics.WRITE_MISS_ACCESS_COUNT.name());
			categoryList.add(NodeCacheMetrics.READ_ACCESS_COUNT.name());
			categoryList.add(NodeCacheMetrics.WRITE_ACCESS_COUNT.name());
			categoryList.add(NodeCacheMetrics.TOTAL_ACCESS_COUNT.name());
		} else {
			categoryList.add(NodeCacheMetrics.ACCESS_COUNTS.name());
			categoryList.add(NodeCacheMetrics.HIT_PERCENTAGE.name());
			categoryList.add(NodeCacheMetrics.LOCKED_BLOCKS.name());
			categoryList.add(NodeCacheMetrics.PAGE_STATES.name());
			categoryList.add(NodeCacheMetrics.DACKS.name());
			categoryList.add(NodeCacheMetrics.DIRTY_PAGES.name());
			categoryList.add(NodeCacheMetrics.MAX_DIRTY_PAGES.name());
		}
		return categoryList;
	}

}
