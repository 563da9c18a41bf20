/*
 * Turns fetched performance data into UI view wrappers. Each system's data becomes a view entry
 * with its chart metadata, and generic metadata, interactive metadata and report details are added
 * around the list. There are two entry points. constructOverAllViewWrapper takes the report
 * details from the caller. constructOverAllViewPerformanceData builds them from a report template,
 * chooses real-time or historical data, and generates the report summary. Both change the shared
 * QueryParameters as they go: they copy times from the first system's data back into it, then fill
 * in a missing resolution and time period, and only after that build the interactive metadata from
 * it. Reordering these steps changes what the later builders see.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ZoomUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportDetailsV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemViewPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemV1;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 * wrapper construction class for performance reports
 */

public class PerformanceViewWrapperConstruction {

	private static final Logger logger = Logger.getLogger(PerformanceViewWrapperConstruction.class);

	/**
	 * This method constructs the system view performance data as a list.
	 * While constructing the data, it checks if the given system is primary system.
	 * 
	 * @param baseUri the base uri
	 * @param sessionToken the session token
	 * @param metrics 
	 * @param reportType the report type
	 * @param groupbyColumns 
	 * @param realTime 
	 * @param overAllPerfData
	 * @param report 
	 * @param atTimePopUp 
	 * @param queryParameters 
	 * @return List<SystemViewPerformanceDataV1> 
	 * @throws BaseException
	 */
	private static List<SystemViewPerformanceDataV1> constructSystemViewPerformanceData(URI baseUri,String sessionToken, String metrics, String reportType, String groupbyColumns, Boolean realTime, OverAllPerformanceDataV1 overAllPerfData, TPDPerformanceReportTemplate report, boolean atTimePopUp, QueryParameters queryParameters)
			throws BaseException {

		// Keeps one view entry per system, in the same order as overAllPerfData.getData().
		List<SystemViewPerformanceDataV1> perfViewDataList = new ArrayList<SystemViewPerformanceDataV1>();

		// getData() must not be null here, or the loop throws a NullPointerException.
		for (SystemPerformanceDataV1 viewData : overAllPerfData.getData()) {

			SystemViewPerformanceDataV1 viewPerfDataV1 = new SystemViewPerformanceDataWrapperV1();
			// This same list object is stored on the wrapper and used below to decide whether
			// historical chart metadata is built.
			List<BasePerformanceDataV1> perfDataV1 = viewData.getPerformanceData();

			viewPerfDataV1.setPerformanceData(perfDataV1);
			viewPerfDataV1.setSrStatStatus(viewData.getSrStatStatus());
			viewPerfDataV1.setSystem(viewData.getSystem());
			// End time is kept in a local because it is also passed to the historical chart
			// metadata generator as the chart timestamp.
			Long endtime = viewData.getEndTime();
			viewPerfDataV1.setEndTime(endtime);
			Long begintime = viewData.getBeginTime();
			viewPerfDataV1.setBeginTime(begintime);
			viewPerfDataV1.setTimeZone(viewData.getTimeZone());
			viewPerfDataV1.setTpdState(viewData.getTpdState());
			viewPerfDataV1.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
			viewPerfDataV1.setExceptionMessages(viewData.getExceptionMessages());

			// Only the system whose WWN equals the template's array UID is marked primary. Only
			// for that system is the stored report state updated, keyed by the report UID, with
			// that system's TPD state.
			if (viewData.getSystem().getWWN().equals(report.getArrayUID())) {
				viewPerfDataV1.setPrimarySystem(true);
				PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
			}

			// Stays null when historical data is empty, so such systems carry null chart metadata
			// rather than an empty list.
			List<ChartMetaDataV1> chartMetaDataList = null;
			// Real-time chart metadata is generated even when the performance data list is empty
			// or null. Unboxing realTime would throw if it were null.
			if (realTime) {
				chartMetaDataList = RealTimePerformanceChartMetadataWrapperConstruction.generateChartMetaData(metrics,perfDataV1, report,queryParameters);
			} else {
				// A template with no compare-by flag is treated as compare-by not selected.
				boolean isCompareBy = report.getIsCompareBySelected() != null ? report.getIsCompareBySelected().booleanValue() : false;
				boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());

				// Historical charts are built only for systems with at least one data point.
				if (perfDataV1 != null && perfDataV1.size() > 0) {
					chartMetaDataList = PerformanceChartMetadataWrapperConstruction.generateChartMetaData(metrics,
							reportType, groupbyColumns, baseUri, sessionToken, viewData.getSystem().getName(),
							viewData.getSystem().getWWN(), endtime, isCompareBy, viewPerfDataV1, isCompareWithSystemEnabled, atTimePopUp ,queryParameters);
				}
			}
			viewPerfDataV1.setChartMetadata(chartMetaDataList);
			perfViewDataList.add(viewPerfDataV1);
		}
		return perfViewDataList;
	}

	/**
	 * This method constructs {@link OverAllViewPerformanceDataV1}.<br>
	 * It constructs the {@link OverAllViewPerformanceDataV1} by calling the
	 * below methods.<br>
	 * <li >constructSystemViewPerformanceWrapper() -> constructs the
	 * SystemViewPerformanceData - the performance data and chart metadata.</li><br>
	 * <li >constructPerformanceViewGenericMeta() -> constructs the performance
	 * generic metadata</li><br>
	 * <li >InteractiveMetaDataWrapperConstruction. -> constructs the performance
	 * interactive metadata.<br>
	 * This code creates an {@link OverAllViewPerformanceDataV1} object which
	 * contains the SystemViewPerformanceData list (i.e. performance data and
	 * system specific chart metadata), performance generic metadata and
	 * performance interactive metadata. That is why this method returns an
	 * {@link OverAllViewPerformanceDataV1} object.<br>
	 * 
	 * @param uriInfo the {@link UriInfo} object has resource URI information.
	 * @param sessionToken 
	 * @param systemWWN
	 * @param queryParameters
	 * @param performanceData
	 * @param metricClass
	 * @param selectedMetrics
	 * @param selectedOrderBy
	 * @param tpdStorageArray
	 * @param componentInterface
	 * @param reportDetails
	 * @return {@link OverAllViewPerformanceDataV1}
	 * @throws BaseException 
	 */
	public static OverAllViewPerformanceDataV1 constructOverAllViewWrapper(final UriInfo uriInfo, String sessionToken, String systemWWN,
			QueryParameters queryParameters, OverAllPerformanceDataV1 performanceData,final Class metricClass, List<ReportMetricInterface> selectedMetrics, OrderByInterface selectedOrderBy,
			TPDStorageArray tpdStorageArray,ComponentInterface componentInterface, ReportDetailsV1 reportDetails) throws BaseException {

		
		// The wrapper is created first and handed to the generic metadata builder before any of
		// its fields are set.
		OverAllViewPerformanceDataV1 overAllViewPerformanceWrapper = new OverAllViewPerformanceDataWrapperV1();

		// Summary or detail is decided from the requested performance data type string, not from
		// the returned data.
		boolean isSummaryData = ValidationUtils.validateSummaryDataType(queryParameters.getPerfDataType());

		//Constructs System detailed performance data.
		List<SystemViewPerformanceDataV1> systemViewPerformanceData = constructSystemViewPerformanceWrapper(uriInfo.getBaseUri(),sessionToken,queryParameters,performanceData);

		// For "attime" reports (case-insensitive), the query end time is replaced by the first
		// system's actual end time. The generic metadata built next then derives resolution from
		// that real sample time. Nothing changes if there is no data, no end time or no report
		// type.
		if(systemViewPerformanceData.isEmpty() == false && systemViewPerformanceData.get(0).getEndTime() !=null && queryParameters.getReportType() !=null) {
			if(queryParameters.getReportType().equalsIgnoreCase("attime")) {
				String endTime = systemViewPerformanceData.get(0).getEndTime().toString();
				queryParameters.setEndTime(endTime);
			}
		}
		//Constructs Generic Metadata
		GenericMetadataV1 genericMetadata = 
				constructPerformanceViewGenericMeta(
						queryParameters,
						overAllViewPerformanceWrapper,
						metricClass,selectedMetrics,
						tpdStorageArray);


		//Constructs Interactive Metadata
		InteractiveMetaDataV1 interactiveMetadata = new InteractiveMetaDataWrapperV1();
		// Fills interactiveMetadata in place. It runs after the generic metadata step, so
		// queryParameters already holds the resolution and time period set there.
		InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters, selectedMetrics, selectedOrderBy, metricClass, tpdStorageArray,componentInterface, interactiveMetadata);

		//Actual wrapper object construction
		overAllViewPerformanceWrapper.setIsSummaryData(isSummaryData);
		overAllViewPerformanceWrapper.setData(systemViewPerformanceData);
		overAllViewPerformanceWrapper.setSrStatStatus(performanceData.getSrStatStatus());
		overAllViewPerformanceWrapper.setGenericMetadataV1(genericMetadata);
		overAllViewPerformanceWrapper.setInteractiveMetaData(interactiveMetadata);
		overAllViewPerformanceWrapper.setReportDetails(reportDetails);
		// reportDetails must not be null. Its report category is reused as the wrapper's
		// performance data type.
		overAllViewPerformanceWrapper.setPerformanceReportDataType(reportDetails.getReportCategory());
		return overAllViewPerformanceWrapper;
	}

	/**
	 * Only fills in missing values and never overrides ones the caller gave. There are two cases.
	 * If resolution and time period are both absent, the resolution is derived from the begin/end
	 * window and the time period becomes CUSTOM. If the report is "vstime" with a resolution but
	 * no time period, only the time period becomes CUSTOM. Any other combination, such as a time
	 * period with no resolution, is left unchanged. Example: vstime, resolution given, time period
	 * null, so only timePeriod is set to CUSTOM.
	 */
	public static void setResolutionAndTimePeriodOnZoom(QueryParameters queryParameters,TPDStorageArray tpdStorageArray,boolean isCompareWithSelected) throws BaseException {
		
		if(queryParameters.getResolution() == null && queryParameters.getTimePeriod() == null) {

			// Begin and end strings are converted using the array's own time zone before the
			// window is computed.
			String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(),tpdStorageArray.getTimeZone());
			String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), tpdStorageArray.getTimeZone());

			ReportType reportType = ValidationUtils.validateReportType(queryParameters.getReportType());

			// Index 0 of the returned list is the begin time and index 1 is the end time.
			List<Long> beginEndTime = ValidationUtils.obtainBeginEndTime(null, convertedBeginTime, convertedEndTime, reportType);
			Long beginTsecs = beginEndTime.get(0);
			Long endTsecs = beginEndTime.get(1);
			// The compare-with flag is passed on so the zoom utility can pick a resolution for
			// that mode.
			TPDSysReporterResolution resolution = ZoomUtil.getShowSrResolution(tpdStorageArray, beginTsecs,endTsecs,isCompareWithSelected);

			// Stored as the enum constant name so that validateResolution can read it back later.
			queryParameters.setResolution(resolution.name());
			queryParameters.setTimePeriod(TimeRange.CUSTOM.name());
		}else if(queryParameters.getReportType() !=null && queryParameters.getReportType().equalsIgnoreCase("vstime") && queryParameters.getTimePeriod() ==null && 
				queryParameters.getResolution()!=null) {
			queryParameters.setTimePeriod(TimeRange.CUSTOM.name());
		}
	}
	
	/**
	 * Builds the generic metadata for one selected system, including its hidden metrics.
	 */
	private static GenericMetadataV1 
	constructPerformanceViewGenericMeta(

			final QueryParameters queryParameters,
			OverAllViewPerformanceDataV1 overAllViewPerformanceWrapper,
			final Class metricClass,List<ReportMetricInterface> selectedMetrics, 
			TPDStorageArray tpdStorageArray) throws BaseException{

		GenericMetadataV1 genericMetadataV1 = new GenericMetadataWrapperV1();

		List<SystemV1> selectedSystem = new ArrayList<SystemV1>();

		// The selected systems list always holds exactly one entry, built from the array's UID and
		// name.
		selectedSystem.add(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
		genericMetadataV1.setSelectedSystems(selectedSystem);

		// Must run before validateResolution below, which reads the resolution this call may have
		// just filled in. Compare-with is always off here.
		setResolutionAndTimePeriodOnZoom(queryParameters,tpdStorageArray,false);
		
		//set reportType and resolution on zoom view
		ReportType selectedReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
		// The single report type is wrapped in a one-element list because the localizer works on
		// lists.
		genericMetadataV1.setSelectedReportTypes(ReportSummaryWrapperConstruction.getLocalizedReportType(Arrays.asList(selectedReportType))); 

		TPDSysReporterResolution selectedResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
		genericMetadataV1.setSelectedSampling(ReportSummaryWrapperConstruction.getLocalizedSupportedResolution(Arrays.asList(selectedResolution))); 

		//Compare by is selected for the system map view.
		if(queryParameters.isSystemMapView()) {
			genericMetadataV1.setIsCompareBySelected(true);
		}

		// Hidden metrics are set from the selected metrics and report type. This step is what
		// separates this builder from constructPerformanceViewGenericMetaData.
		HiddenMetricsWrapperConstruction.setPerformanceHiddenMetrics(selectedMetrics, queryParameters.getReportType(), metricClass, genericMetadataV1, null);
		return genericMetadataV1;
	}

	/**
	 * Same as constructPerformanceViewGenericMeta but sets no hidden metrics. It also calls
	 * setResolutionAndTimePeriodOnZoom, so it may fill in queryParameters.
	 */
	public static GenericMetadataV1 
	constructPerformanceViewGenericMetaData(

			final QueryParameters queryParameters,

			final Class metricClass,List<ReportMetricInterface> selectedMetrics, 
			TPDStorageArray tpdStorageArray) throws BaseException{

		GenericMetadataV1 genericMetadataV1 = new GenericMetadataWrapperV1();

		List<SystemV1> selectedSystem = new ArrayList<SystemV1>();

		selectedSystem.add(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
		genericMetadataV1.setSelectedSystems(selectedSystem);

		setResolutionAndTimePeriodOnZoom(queryParameters,tpdStorageArray,false);

		//set reportType and resolution on zoom view
		ReportType selectedReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
		genericMetadataV1.setSelectedReportTypes(ReportSummaryWrapperConstruction.getLocalizedReportType(Arrays.asList(selectedReportType))); 

		TPDSysReporterResolution selectedResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
		genericMetadataV1.setSelectedSampling(ReportSummaryWrapperConstruction.getLocalizedSupportedResolution(Arrays.asList(selectedResolution))); 

		//Compare by is selected for the system map view.
		if(queryParameters.isSystemMapView()) {
			genericMetadataV1.setIsCompareBySelected(true);
		}
		return genericMetadataV1;
	}

	/***
	 * 
	 * This method constructs the list of {@link SystemViewPerformanceDataV1}.<br>
	 * It constructs the {@link SystemViewPerformanceDataV1} by calling the below methods.<br>
	 * 
	 * - PerformanceChartMetadataWrapperConstruction.generateChartMetaData() -> constructs the Chart Meta data
	 * 
	 * SystemViewPerformanceData is returned after setting the System Performance Data object, chart meta data.
	 * 
	 * @param baseUri
	 * @param sessionToken
	 * @param queryParameters 
	 * @param performanceData
	 * @return
	 * @throws BaseException 
	 */
	public static List<SystemViewPerformanceDataV1> constructSystemViewPerformanceWrapper(URI baseUri, String sessionToken,final QueryParameters queryParameters,OverAllPerformanceDataV1 performanceData) throws BaseException {

		// Output order follows performanceData.getData().
		List<SystemViewPerformanceDataV1> performanceViewDataWrapperList = new ArrayList<SystemViewPerformanceDataV1>();

		for(SystemPerformanceDataV1 systemPerformanceData :performanceData.getData()){
			SystemViewPerformanceDataV1 systemViewPerformanceData = new SystemViewPerformanceDataWrapperV1(systemPerformanceData);
			// Every system is marked primary here, unlike constructSystemViewPerformanceData,
			// which compares WWNs.
			systemViewPerformanceData.setPrimarySystem(true);
			List<ChartMetaDataV1> chartmetaDatList = null;
			// Chart metadata is built only when there is data; otherwise it stays null. Metrics,
			// grouping, compare-by and popup flags all come from queryParameters, and
			// compare-with-system is always passed as false.
			if(systemViewPerformanceData.getPerformanceData() != null && systemViewPerformanceData.getPerformanceData().isEmpty() == false){
				chartmetaDatList = PerformanceChartMetadataWrapperConstruction.generateChartMetaData(queryParameters.getMetrics(),queryParameters.getReportType(), queryParameters.getGroupBy(), 
						baseUri, sessionToken, systemViewPerformanceData.getSystem().getName(), systemViewPerformanceData.getSystem().getWWN(), systemViewPerformanceData.getEndTime(),queryParameters.isCompareBySelected(),systemPerformanceData,false, queryParameters.isAtTimePopUp(),queryParameters);
			}
			systemViewPerformanceData.setChartMetadata(chartmetaDatList);
			performanceViewDataWrapperList.add(systemViewPerformanceData);
		}
		return performanceViewDataWrapperList;
	}

	/**
	 * This method constructs the Overall performance data wrapper object.
	 * 
	 * @param baseUri
	 * @param sessionToken
	 * @param selectedSystems
	 * @param viewMetricTypes
	 * @param component 
	 * @param subComponent
	 * @param supportedGroupBy
	 * @param supportedMetrics
	 * @param overAllPerfData
	 * @param metricCls
	 * @param selectedOrderBy
	 * @param selectedObjectSelectionOptions
	 * @param liveReportTemplateInfo 
	 * @param genericMetadataV1
	 * @param report
	 * @param queryParameters
	 * @param componentInterface
	 * @return
	 * @throws BaseException
	 */

	public static OverAllViewPerformanceDataV1 constructOverAllViewPerformanceData(URI baseUri, String sessionToken, String selectedSystems,
			List<ReportMetricInterface> viewMetricTypes, PerformanceReportsComponent component,
			PerformanceReportsSubComponent subComponent, List<TPDSysReporterGroupbyColumn> supportedGroupBy,
			List<ReportMetricInterface> supportedMetrics, OverAllPerformanceDataV1 overAllPerfData,
			Class metricCls,
			OrderByInterface selectedOrderBy,
			ObjectSelectionOptions selectedObjectSelectionOptions,
			TPDLiveReportTemplateInfo liveReportTemplateInfo,
			GenericMetadataV1 genericMetadataV1,
			TPDPerformanceReportTemplate report, QueryParameters queryParameters,
			ComponentInterface componentInterface)
					throws BaseException {

		// The wrapper is created with the requested performance data type.
		OverAllViewPerformanceDataV1 viewPerfData = new OverAllViewPerformanceDataWrapperV1(queryParameters.getPerfDataType());
		Boolean realTime = false;
		// A non-null live template alone makes the response real-time; otherwise it is historical.
		if(liveReportTemplateInfo != null){
			realTime = true;
			viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.REAL_TIME.toString());
		}else{
			viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
		}

		// The template must not be null, because its array UID and compare options are read for
		// every system.
		List<SystemViewPerformanceDataV1> perfViewDataList = constructSystemViewPerformanceData(baseUri, sessionToken, queryParameters.getMetrics(), queryParameters.getReportType(),queryParameters.getGroupBy(), realTime, overAllPerfData,report, queryParameters.isAtTimePopUp(),queryParameters);

		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		// component is required, while subComponent is optional and is simply not set when null.
		reportDetails.setComponent(component.name());

		if(subComponent != null ){
			reportDetails.setSubComponent(subComponent.name());
		}

		reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

		// The two strings stay null when there is no data or a time is missing. In that case
		// queryParameters keeps its earlier times, but the report summary still receives null.
		String beginTime = null;
		String endTime = null;
		// The first system's times are written back into the query so later steps use the window
		// the data covers.
		if(perfViewDataList.isEmpty() == false) {
			if(perfViewDataList.get(0).getBeginTime() != null) {
				beginTime = perfViewDataList.get(0).getBeginTime().toString();
				queryParameters.setBeginTime(beginTime);
			}
			if(perfViewDataList.get(0).getEndTime() != null) {
				endTime = perfViewDataList.get(0).getEndTime().toString();
				queryParameters.setEndTime(endTime);
			}
		}
		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
		// Hidden metrics are added here only for historical data with compare-with-system off.
		// Real-time or compare-with views get none from this step.
		if(isCompareWithSystemEnabled == false && viewPerfData.getPerformanceReportDataType().equals(PerformanceReportDataType.HISTORICAL.toString())) {
			HiddenMetricsWrapperConstruction.setPerformanceHiddenMetrics(viewMetricTypes, queryParameters.getReportType(), metricCls, genericMetadataV1, null);
		}

		Boolean isCompareBySelected = report.getIsCompareBySelected();
		if(isCompareBySelected != null) {
			// The template's compare-by applies only when the template has a compare-by flag, true
			// or false, and the query gave none.
			if(queryParameters.getCompareBy() == null) {
				queryParameters.setCompareBy(report.getCompareBy());
			}
		}

		// The storage array is looked up from the selectedSystems string. It supplies the time
		// zone and context for the resolution and interactive metadata steps.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		boolean isSummaryData = ValidationUtils.validateSummaryDataType(queryParameters.getPerfDataType());

		// The summary writes into genericMetadataV1. It runs before the resolution and time period
		// are filled in below, so it receives them as the query gave them, possibly null.
		ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken, component, subComponent, selectedSystems, queryParameters.getReportType(), queryParameters.getTimePeriod(), report.isPeriodSelected(), beginTime, endTime, queryParameters.getResolution(), supportedGroupBy, queryParameters.getGroupBy(), supportedMetrics, viewMetricTypes, metricCls, queryParameters.getTopN(), queryParameters.getBottomN(), report, selectedOrderBy, selectedObjectSelectionOptions, liveReportTemplateInfo,report.getDescription(),isCompareBySelected,queryParameters.getCompareBy(),genericMetadataV1);

		// Unlike the generic metadata builders, this passes the real compare-with flag into
		// resolution selection.
		setResolutionAndTimePeriodOnZoom(queryParameters,tpdStorageArray,isCompareWithSystemEnabled);
		
		//Constructs Interactive Meta data
		InteractiveMetaDataV1 interactiveMetaData =  new InteractiveMetaDataWrapperV1();
		// Runs after the line above, so the interactive metadata sees the filled resolution and
		// time period.
		InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters, viewMetricTypes, selectedOrderBy, metricCls, tpdStorageArray,componentInterface,interactiveMetaData);


		viewPerfData.setData(perfViewDataList);
		viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
		viewPerfData.setGenericMetadataV1(genericMetadataV1);
		viewPerfData.setInteractiveMetaData(interactiveMetaData);
		viewPerfData.setReportDetails(reportDetails);
		viewPerfData.setIsSummaryData(isSummaryData);
		return viewPerfData;
	}
}
