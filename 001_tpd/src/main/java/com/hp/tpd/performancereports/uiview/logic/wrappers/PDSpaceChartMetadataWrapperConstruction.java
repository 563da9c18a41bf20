/*
 * Builds the ordered chart metadata for physical-disk space reports. The metrics string is
 * validated into metric constants, and each one writes its chart metadata and series into one
 * shared map, using either its compare-by method, which also receives the view's space data, or
 * its plain method. After every metric has been processed, report-type chart configuration is
 * applied to the map. The map is then flattened into a list ordered by category names, and the
 * category set depends on the compare mode.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.PDSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PDSpaceChartMetadataWrapperConstruction {

	private static final Logger logger = Logger
			.getLogger(PDSpaceChartMetadataWrapperConstruction.class);

	public static List<ChartMetaDataV1> generateChartMetaData(String metrics,
			String reportType, String groupByColumns, URI baseUri,
			String sessionToken, String systemName, String systemWWN,
			Long timestamp, boolean isCompareBy, SystemSpaceDataV1 viewData,
			QueryParameters queryParameters) throws BaseException {

		// The later cast to PDSpaceMetrics relies on this validator returning only that enum's
		// constants.
		List<ReportMetricInterface> metricTypeList = ValidationUtils
				.validatePDSpaceMetrics(metrics);
		// Keyed by string and filled in place by each metric call, so all metrics contribute to
		// one collection of charts.
		HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
		ChartMetaDataV1 chartMetaData = null;

		// extract the perf data type
		PerfDataType perfDataType = ValidationUtils
				.getPerfDataType(queryParameters.getPerfDataType());

		// The localized time label is resolved once, before the loop, so every chart in this call
		// shares the same time text.
		String time = ChartMetadataUtils.getLocalizedTime(baseUri,
				sessionToken, systemWWN, reportType, timestamp);
		for (ReportMetricInterface reportMetricInterface : metricTypeList) {
			PDSpaceMetrics metricType = (PDSpaceMetrics) reportMetricInterface;
			if (isCompareBy) {
				// viewData is dereferenced only on this branch, so it may be null when isCompareBy
				// is false.
				metricType.getCompareByChartMetaDataAndChartSeries(
						chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, viewData.getSpaceData(), perfDataType,queryParameters);
			} else {

				metricType.getChartMetaDataAndChartSerise(
						chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, perfDataType,queryParameters);
			}
		}

		// The category names fix the order of the returned list, and the category set follows the
		// compare mode.
		List<String> categoryList = getPdSpaceCategoryList(isCompareBy);

		// Configuration runs only after the loop, so it sees every chart the metrics created.
		ChartMetadataUtils.setChartConfig(reportType, chartMetaDataWrappers);
		return ChartMetadataUtils.getOrderedChartMetadata(
				chartMetaDataWrappers, categoryList);
	}

	private static List<String> getPdSpaceCategoryList(boolean isCompareBy)
			throws BaseException {
		List<String> category = new ArrayList<String>();
		// Compare-by mode orders eleven categories: total space, then normal and spare space, each
		// split into available and used states. Otherwise only chunklet usage is listed.
		if (isCompareBy) {
			category.add(PDSpaceMetrics.TOTAL_SPACE.name());
			category.add(PDSpaceMetrics.NORMAL_AVAIL_CLEAN.name());
			category.add(PDSpaceMetrics.NORMAL_AVAIL_DIRTY.name());
			category.add(PDSpaceMetrics.NORMAL_AVAIL_FAIL.name());
			category.add(PDSpaceMetrics.NORMAL_USED_OK.name());
			category.add(PDSpaceMetrics.NORMAL_USED_FAIL.name());
			category.add(PDSpaceMetrics.SPARE_AVAIL_CLEAN.name());
			category.add(PDSpaceMetrics.SPARE_AVAIL_DIRTY.name());
			category.add(PDSpaceMetrics.SPARE_AVAIL_FAIL.name());
			category.add(PDSpaceMetrics.SPARE_USED_OK.name());
			category.add(PDSpaceMetrics.SPARE_USED_FAIL.name());
		} else {
			category.add(PDSpaceMetrics.CHUNKLET_USAGE.name());
		}
		return category;
	}
}
