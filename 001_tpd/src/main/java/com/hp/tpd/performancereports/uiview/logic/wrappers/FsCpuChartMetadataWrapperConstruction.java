package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.FsCpuMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fscpu.SystemFsCpuPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helper class to Construct the Meta Data for the Charts. 
 * 
 *
 */
public class FsCpuChartMetadataWrapperConstruction {
	
	private static final Logger logger = Logger.getLogger(FsCpuChartMetadataWrapperConstruction.class);

	/**
	 * This Method will Generate the Chart Meta Data Wrapper and populate with the required Details
	 * @param metrics 
	 * @param reportType 
	 * @param groupByColumns 
	 * @param baseUri 
	 * @param sessionToken 
	 * @param systemName 
	 * @param systemWWN 
	 * @param timestamp 
	 * @param isCompareWithSystemEnabled 
	 * @param viewData 
	 * @param queryParameters 
	 * @param isCompareBy 
	 * @param atTimePopUp 
	 * @return
	 * @throws BaseException 
	 */
	public static List<ChartMetaDataV1> generateChartMetaData(String metrics, 
			String reportType,
			String groupByColumns,
			URI baseUri,
			String sessionToken,
			String systemName,
			String systemWWN,
			Long timestamp,
			boolean isCompareBy,
			SystemFsCpuPerformanceDataV1 viewData, boolean isCompareWithSystemEnabled, boolean atTimePopUp, 
			QueryParameters queryParameters) throws BaseException{
		// The cast in the loop relies on this list holding only FsCpuMetrics. Any other element
		// would throw ClassCastException.
		List<ReportMetricInterface> metricTypeList = ValidationUtils.validateFsCpuMetrics(metrics);
		
		// All metrics add their charts to this shared map. The map order is not kept; the final
		// order comes from the category list.
		HashMap<String, ChartMetaDataV1> chartMetaDataWrappers = new HashMap<String, ChartMetaDataV1>();
		// The time is localized once and shared by every chart of this system.
		String time = ChartMetadataUtils.getLocalizedTime(baseUri, sessionToken,
				systemWWN,  reportType, timestamp);
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

		ChartMetaDataV1 chartMetaData = null;
		PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());
		
		for(ReportMetricInterface reportMetricInterface : metricTypeList ){

			FsCpuMetrics metricType = (FsCpuMetrics) reportMetricInterface;
			 // Compare-with-system takes precedence over compare-by. With compare-by in an at-time
			 // pop-up, plain charts are built instead.
			 if (!isCompareWithSystemEnabled) {
				if (isCompareBy) {						
					if (!atTimePopUp) {
						metricType.getCompareByChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType,
								groupByColumns, systemName, time, viewData.getPerformanceData(), queryParameters);
					} else {
					    metricType.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
	                            systemName, time, perfDataType, queryParameters);
					}
				} else {
					metricType.getChartMetaDataAndChartSerise(chartMetaDataWrappers, reportType, groupByColumns,
							systemName, time, perfDataType, queryParameters);
				}
		     }else {
			    // Retrieve CompareWith Chart Meta Data Wrapper
				metricType.getCompareWithChartMetaDataAndChartSeries(chartMetaDataWrappers, reportType, groupByColumns,
		                systemName, time, tpdStorageArray, queryParameters);
		   }
		}
		
		List<String> categoryList = new ArrayList<String>();
		// The category list follows only isCompareBy, even when compare-with-system produced the
		// charts.
		if(isCompareBy) {
			// Retrieve the Category for Compare By
			categoryList = FsCpuMetrics.getCompareCategoryList();
		}else {
			// Retrieve the Category
			categoryList = FsCpuMetrics.getCategoryList();
		}
		// Set the Relevant Chart Config
		ChartMetadataUtils.setChartConfig(reportType, chartMetaDataWrappers);
		
		// Charts come back in category list order, not in metric order.
		return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);
	}
}
