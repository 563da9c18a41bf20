/*
 * Builds the ordered chart metadata for one system's PD capacity report. Each requested metric is
 * validated into a PDCapacityMetrics constant and adds its charts to one shared map. Each metric
 * produces compare-with-system, compare-by or plain charts, depending on the flags. Capacity chart
 * configuration is then applied, and ChartMetadataUtils turns the map and the chosen category
 * names into the returned list.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.PDCapacityMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PDCapacityChartMetadataWrapperConstruction {
	
	private static final Logger logger = Logger
			.getLogger(PDCapacityChartMetadataWrapperConstruction.class);

	/**
	 * Compare-with takes precedence over compare-by. For example, both flags true yields
	 * compare-with series and the compare-with category list. viewData is read only in the
	 * compare-by branch.
	 */
	public static List<ChartMetaDataV1> generateChartMetaData(String metrics, String reportType, String groupByColumns,
			URI baseUri, String sessionToken, String systemName, String systemWWN, Long timestamp,
			boolean isCompareBy, boolean isCompareWithSystemEnabled,
			SystemSpaceDataV1 viewData,QueryParameters queryParameters) throws BaseException {
		List<ReportMetricInterface> metricTypeList = ValidationUtils.validatePdCapacityMetrics(metrics);
		HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
		TPDStorageArray tpdStorageArray=SystemUtil.getStorageArray(systemWWN);
		

		ChartMetaDataV1 chartMetaData=null;
		PerfDataType perfDataType=ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());
		// Resolved once before the loop and shared by all metrics, like the storage array and
		// perfDataType.
		String time=ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken, systemWWN, reportType, timestamp);
		for (ReportMetricInterface reportMetricInterface : metricTypeList) {
			PDCapacityMetrics pdCapDistMetric = (PDCapacityMetrics)reportMetricInterface;
			if (isCompareWithSystemEnabled) {
				pdCapDistMetric.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time, tpdStorageArray, queryParameters);
			} else if (isCompareBy) {
				pdCapDistMetric.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time,viewData.getSpaceData(), perfDataType,queryParameters);
			} else {
				pdCapDistMetric.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
						systemName, time,perfDataType, queryParameters);
			}
		}
		// The category choice follows the same flags as the loop. Compare-with and compare-by both
		// give ALLOCATED, FAILED, FREE and TOTAL capacity in that order, while the plain view
		// gives only DISTRIBUTION.
		List<String> categoryList = new ArrayList<String>();
		if (!isCompareWithSystemEnabled){
			categoryList=getPdCapacityCategoryList(isCompareBy);
		}else{
			categoryList=getSystemCapacityMetricCategoriesForCompareWith();
		}
	
		// Uses the capacity variant of the chart configuration, applied once after every metric
		// has added to the map.
		ChartMetadataUtils.setCapacityChartConfig(reportType, chartMetaDataWrappers);
		return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);
	}

	private static List<String> getPdCapacityCategoryList(boolean isCompareBy) throws BaseException{
		List<String> category = new ArrayList<String>();

		if (isCompareBy) {
			category.add(PDCapacityMetrics.ALLOCATED_CAPACITY.name());
			category.add(PDCapacityMetrics.FAILED_CAPACITY.name());
			category.add(PDCapacityMetrics.FREE_CAPACITY.name());
			category.add(PDCapacityMetrics.TOTAL_CAPACITY.name());
		} else {
			category.add(PDCapacityMetrics.DISTRIBUTION.name());
		}
		return category;

	}

	/**
	 * Same four names in the same order as the compare-by list, used when compare-with-system is
	 * enabled.
	 */
	private static List<String> getSystemCapacityMetricCategoriesForCompareWith() {
		List<String> categoryList = new ArrayList<String>();
		categoryList.add(PDCapacityMetrics.ALLOCATED_CAPACITY.name());
		categoryList.add(PDCapacityMetrics.FAILED_CAPACITY.name());
		categoryList.add(PDCapacityMetrics.FREE_CAPACITY.name());
		categoryList.add(PDCapacityMetrics.TOTAL_CAPACITY.name());
		return categoryList;
	}
	
	
}
