/*
 * Turns node cache performance data for one or more systems into the view model returned to the
 * UI. Both public builders share constructSystemViewNodeCachePerformanceData, which wraps each
 * system's data and attaches chart metadata from NodeCachePerfChartMetadataWrapperConstruction.
 * The saved-report builder takes report details and times from the first system, records the
 * report state, and builds summary and interactive metadata. The other builder takes report
 * details from its caller and builds generic and interactive metadata instead. For at-time
 * reports, both may write the first system's end time back into the caller's QueryParameters.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportDetailsV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewCachePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewCachePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemViewCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.OverAllViewCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodeCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemCachePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public class NodeCachePerformanceViewWrapperConstruction {
	
	/**
	 * Saved-report path: report must be non-null, since its period flag, description and
	 * compare-with option are always read. When the per-system list is empty, no report state is
	 * updated and the begin and end times stay null.
	 */
	public static OverAllViewCachePerformanceDataV1 constructOverAllViewNodeCachePerfData(URI baseUri,String sessionToken, String selectedSystems,
			QueryParameters queryParameters, List<ReportMetricInterface> viewMetricTypes,
			PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent,
			List<TPDSysReporterGroupbyColumn> supportedGroupBy, List<ReportMetricInterface> supportedMetrics,
			OverAllNodeCachePerformanceDataV1 overAllPerfData, OrderByInterface selectedOrderBy,
			ObjectSelectionOptions selectedObjectSelectionOptions, GenericMetadataV1 genericMetadataV1,
			TPDPerformanceReportTemplate report, ComponentInterface componentInterface) throws BaseException {
		OverAllViewCachePerformanceDataV1 viewPerfData = new OverAllViewCachePerformanceDataWrapperV1();
		viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
		// Resolved once from selectedSystems and reused for the zoom settings and the interactive
		// metadata.
		TPDStorageArray tpdStorageArray=SystemUtil.getStorageArray(selectedSystems);
		
		List<SystemViewCachePerformanceDataV1> perfViewDataList = constructSystemViewNodeCachePerformanceData(baseUri,sessionToken,queryParameters, overAllPerfData);
		// Only the first system's state is recorded against the report UID; with several systems,
		// the states of the other systems are not consulted here.
		if (!perfViewDataList.isEmpty()) {
			PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), perfViewDataList.get(0).getTpdState());
		}
		
		// construct the report details from the created data.
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(component.name());
		reportDetails.setSubComponent(subComponent.name());
		reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());
		
		String beginTime = null;
		String endTime = null;
		
		// Times come from the first system only, each converted with toString and left null when
		// that system has no value. For example, a null begin time with a set end time gives
		// beginTime null and endTime set.
		if (!perfViewDataList.isEmpty()) {
			if(perfViewDataList.get(0).getBeginTime() != null) {
				beginTime = perfViewDataList.get(0).getBeginTime().toString();
			}
			
			if(perfViewDataList.get(0).getEndTime() != null) {
				endTime = perfViewDataList.get(0).getEndTime().toString();
				
				// For an at-time report, matched case-insensitively, the caller's QueryParameters
				// is changed in place before the summary and interactive metadata calls below
				// receive it. Other report types keep their own end time.
				if ((queryParameters.getReportType() != null) && queryParameters.getReportType().equalsIgnoreCase("attime")) {
					queryParameters.setEndTime(endTime);
				}
			}
		}
		
		// Here summary mode only sets the flag stored in the result; the chart layout choice for
		// it is made inside the chart metadata builder.
		boolean isSummaryData = ValidationUtils.validateSummaryDataType(queryParameters.getPerfDataType());
		ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken, component, subComponent, selectedSystems, queryParameters.getReportType(),
				queryParameters.getTimePeriod(), report.isPeriodSelected(), beginTime, endTime,
				queryParameters.getResolution(), supportedGroupBy, queryParameters.getGroupBy(),
				supportedMetrics, viewMetricTypes, NodeCacheMetrics.class, null,
				null, report, selectedOrderBy, selectedObjectSelectionOptions, null, report.getDescription(),
				genericMetadataV1);
		// Called after the summary and before the interactive metadata, both of which receive
		// queryParameters; moving this call changes which of the two is built after it.
		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
		PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray, isCompareWithSystemEnabled);
		// construct the interactive metadata from the created data.
		InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();

		InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters, viewMetricTypes,
				selectedOrderBy, NodeCacheMetrics.class,tpdStorageArray,componentInterface, interactiveMetaData);
		viewPerfData.setData(perfViewDataList);
		viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
		viewPerfData.setGenericMetadataV1(genericMetadataV1);
		viewPerfData.setInteractiveMetaData(interactiveMetaData);
		viewPerfData.setReportDetails(reportDetails);
		viewPerfData.setIsSummaryData(isSummaryData);
		
		return viewPerfData;
	}


	/**
	 * Live-view path: the caller supplies the metric class, the storage array and the report
	 * details. reportDetails must be non-null, since its category is read at the end.
	 */
	public static OverAllViewCachePerformanceDataV1 constructNodeCachePerformanceViewWrapper(UriInfo uriInfo, String sessionToken,
			String systemWWN, QueryParameters queryParameters, OverAllNodeCachePerformanceDataV1 performanceData, Class metricClass,
			List<ReportMetricInterface> selectedMetrics, OrderByInterface selectedOrderBy,
			TPDStorageArray tpdStorageArray, ComponentInterface componentInterface, ReportDetailsV1 reportDetails)
			throws BaseException {
		OverAllViewCachePerformanceDataV1 overAllViewPerformanceWrapper = new OverAllViewCachePerformanceDataWrapperV1();
		overAllViewPerformanceWrapper.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
		boolean isSummaryData = ValidationUtils.validateSummaryDataType(queryParameters.getPerfDataType());
		List<SystemViewCachePerformanceDataV1> systemViewPerformanceData = constructSystemViewNodeCachePerformanceData(uriInfo.getBaseUri(),sessionToken,queryParameters, performanceData);

		// Same at-time rule as the saved-report path, folded into one test. The end time is
		// written back only when a first system exists, it has an end time, and the report type is
		// at-time.
		if (!systemViewPerformanceData.isEmpty() && (systemViewPerformanceData.get(0).getEndTime() != null) && (queryParameters.getReportType() != null) && queryParameters.getReportType().equalsIgnoreCase("attime")) {
			String endTime = systemViewPerformanceData.get(0).getEndTime().toString();		
			queryParameters.setEndTime(endTime);		
		}
		
		// Built after the end-time update, and receives the same queryParameters object.
		GenericMetadataV1 genericMetadata = PerformanceViewWrapperConstruction.constructPerformanceViewGenericMetaData(queryParameters,
				metricClass, selectedMetrics,tpdStorageArray);
		InteractiveMetaDataV1 interactiveMetadata = new InteractiveMetaDataWrapperV1();
		InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters, selectedMetrics,
				selectedOrderBy,metricClass, tpdStorageArray,componentInterface,interactiveMetadata);
		overAllViewPerformanceWrapper.setData(systemViewPerformanceData);
		overAllViewPerformanceWrapper.setSrStatStatus(performanceData.getSrStatStatus());
		overAllViewPerformanceWrapper.setIsSummaryData(isSummaryData);
		overAllViewPerformanceWrapper.setGenericMetadataV1(genericMetadata);
		overAllViewPerformanceWrapper.setInteractiveMetaData(interactiveMetadata);
		overAllViewPerformanceWrapper.setReportDetails(reportDetails);
		// Overwrites the HISTORICAL value set at the start, so the result carries the report
		// category from reportDetails.
		overAllViewPerformanceWrapper.setPerformanceReportDataType(reportDetails.getReportCategory());
		return overAllViewPerformanceWrapper;
	}
	
	/**
	 * Keeps one entry per input system, in input order. A system whose cache data is null or empty
	 * is still added, only without chart metadata. An empty input gives an empty list, which both
	 * callers check before using the first entry.
	 */
	private static List<SystemViewCachePerformanceDataV1> constructSystemViewNodeCachePerformanceData(URI baseUri,String sessionToken,QueryParameters queryParameters,
			OverAllNodeCachePerformanceDataV1 overAllPerfData) throws BaseException{
		List<SystemViewCachePerformanceDataV1> perfViewDataList = new ArrayList<SystemViewCachePerformanceDataV1>();
		ChartMetaDataWrapperV1 chartMetaData=null;
		// Computed once for all systems, since every system shares the same perfDataType from
		// queryParameters.
		boolean isSummaryData = ValidationUtils.validateSummaryDataType(queryParameters.getPerfDataType());
		for (SystemCachePerformanceDataV1 viewData : overAllPerfData.getData()) {
			SystemViewCachePerformanceDataV1 systemViewPerformanceData = new SystemViewCachePerformanceDataWrapperV1(viewData);
			if (systemViewPerformanceData.getCachePerformanceData() != null
					&& !systemViewPerformanceData.getCachePerformanceData().isEmpty()) {
				List<ChartMetaDataV1> chartMetaDataList = NodeCachePerfChartMetadataWrapperConstruction.generateChartMetaData(queryParameters.getMetrics(),
						queryParameters.getReportType(), queryParameters.getGroupBy(), baseUri, sessionToken,viewData.getSystem().getName(),
						viewData.getSystem().getWWN(), systemViewPerformanceData.getEndTime(),systemViewPerformanceData,
						queryParameters.isCompareBySelected(), isSummaryData,queryParameters);
				systemViewPerformanceData.setChartMetadata(chartMetaDataList);
			}
			perfViewDataList.add(systemViewPerformanceData);
		}
		return perfViewDataList;
	}
}
