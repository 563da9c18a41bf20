/*
 * Turns per-system CPU node performance data into the view objects returned for CPU performance
 * reports. Both public builders wrap each system's data in a view wrapper and attach chart
 * metadata from CpuPerformanceChartMetadataWrapperConstruction when that system has node data.
 * They then take times from the first system, assemble generic and interactive metadata, and fill
 * the overall view object. The template-driven builder also adds report details, hidden metrics
 * and a report summary. Both builders write into the shared QueryParameters, and later steps read
 * it back, so the order of steps in each builder matters.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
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
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.SystemViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.OverAllViewNodePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.SystemViewNodePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemNodePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 * Helper class to construct CPU Report Details
 * 
 */
public class CpuPerformanceViewWrapperConstruction {

	/**
	 * This Method will get the List of Metrics and Produce the Node View of Performance Data
	 * 
	 * @param baseUri
	 * @param selectedSystems
	 * @param viewMetricTypes
	 * @param component
	 * @param subComponent
	 * @param report 
	 * @param metricCls 
	 * @param queryParameters 
	 * @param componentInterface 
	 * @param supportedGroupBy
	 * @param supportedMetrics
	 * @param selectedOrderBy 
	 * @param selectedObjectSelectionOptions 
	 * @param genericMetadataV1
	 * @return
	 * @throws BaseException 
	 */
	public static OverAllViewNodePerformanceDataV1 constructOverAllViewCpuPerformanceData(URI baseUri,
			String sessionToken,
			String selectedSystems,
			List<ReportMetricInterface> viewMetricTypes,
			PerformanceReportsComponent component,
			PerformanceReportsSubComponent subComponent,
			List<TPDSysReporterGroupbyColumn> supportedGroupBy,
			List<ReportMetricInterface> supportedMetrics,
			OverAllNodePerformanceDataV1 overAllPerfData,
			OrderByInterface selectedOrderBy,
			ObjectSelectionOptions selectedObjectSelectionOptions,
			GenericMetadataV1 genericMetadataV1,
			TPDPerformanceReportTemplate report,
			Class metricCls, 
			QueryParameters queryParameters, ComponentInterface componentInterface) throws BaseException {

		// The result is filled step by step and returned only at the end, after every helper below
		// has run.
		OverAllViewNodePerformanceDataV1 viewPerfData = new OverAllViewNodePerformanceDataWrapperV1();
		// The HISTORICAL marker set here is what the hidden-metrics check further down compares
		// against.
		viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
		// Builds one view entry per system in overAllPerfData, in the same order, using the
		// metrics, report type, group-by and data type held in queryParameters.
		List<SystemViewNodePerformanceDataV1> perfViewDataList = constructSystemViewCpuPerformanceData(baseUri, sessionToken, queryParameters.getMetrics(), queryParameters.getReportType(), 
				queryParameters.getGroupBy(), overAllPerfData, report, queryParameters.getPerfDataType(), queryParameters);

		// Report details carry the enum names of the component and sub-component plus the fixed
		// performance report category.
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(component.name());
		reportDetails.setSubComponent(subComponent.name());
		reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

		 //The begin and end time are added to the query parameters
		
        String beginTime = null;
        // Both times stay null when there are no systems or the first system has no time, and the
        // nulls are then passed to the report summary.
        String endTime = null;
        if(!perfViewDataList.isEmpty()) {
        	// Only the first system's times are used; they are copied into queryParameters so that
        	// later builders reading those parameters see them.
        	if(perfViewDataList.get(0).getBeginTime() != null) {
		        beginTime = perfViewDataList.get(0).getBeginTime().toString();
		        queryParameters.setBeginTime(beginTime);
        	}
	        if(perfViewDataList.get(0).getEndTime() != null) {
		        endTime = perfViewDataList.get(0).getEndTime().toString();
		        queryParameters.setEndTime(endTime);	        
	        }
        }

		// The compare-with option is read once here; it controls the hidden metrics below and is
		// passed to the zoom setup.
		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
		
		/* Set the Performance Meta Data Hidden Metrics values */
		if(!isCompareWithSystemEnabled) {
	        // Hidden metrics are set only when compare-with-system is off and the view is marked
	        // HISTORICAL.
	        if(viewPerfData.getPerformanceReportDataType().equals(PerformanceReportDataType.HISTORICAL.toString())) {
                HiddenMetricsWrapperConstruction.setPerformanceHiddenMetrics(viewMetricTypes, queryParameters.getReportType(), metricCls, genericMetadataV1, null);
	        }
		}

		// Query parameters initialized Compare by selection value from Report.
		Boolean isCompareBySelected = report.getIsCompareBySelected();
		// A compareBy value already in the query is kept. The report's value is copied only when
		// the report's compare flag is present, even if that flag is false.
		if (isCompareBySelected != null && queryParameters.getCompareBy() == null) {
			queryParameters.setCompareBy(report.getCompareBy());
		}
	    
        // The storage array is found from the selectedSystems string and is shared by the zoom
        // setup and the interactive metadata.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);																						
        
        // This is the same summary check the private overload makes, repeated here so it can be
        // stored on the result.
        boolean isSummaryData = ValidationUtils.validateSummaryDataType(queryParameters.getPerfDataType());
        
        // Generate the Report Data Wrapper
        ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken, component, subComponent, 
                selectedSystems, queryParameters.getReportType(), queryParameters.getTimePeriod(), report.isPeriodSelected(), beginTime, endTime, queryParameters.getResolution(), supportedGroupBy, 
                queryParameters.getGroupBy(), supportedMetrics, viewMetricTypes,
                metricCls, null, null, report, 
                selectedOrderBy, selectedObjectSelectionOptions, null, report.getDescription(), 
                isCompareBySelected, queryParameters.getCompareBy(),
                genericMetadataV1
        );
        
        // Runs after the report summary has read resolution and time period from queryParameters,
        // and before the interactive metadata reads them. Moving it changes which values each of
        // those steps sees.
        PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray, isCompareWithSystemEnabled);

      //set interactive meta data
		InteractiveMetaDataV1 interactiveMetadata = new InteractiveMetaDataWrapperV1();
		// Fills the passed-in interactiveMetadata object in place, using the begin and end times
		// already copied into queryParameters.
		InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters,
				viewMetricTypes, selectedOrderBy, metricCls, tpdStorageArray, componentInterface, interactiveMetadata);
        
		/* Assign the Values to the Report Details. Build the Report Details wrapper */
		viewPerfData.setData(perfViewDataList);
		// The status comes from the input overall data, not from the view list built above.
		viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
		viewPerfData.setGenericMetadataV1(genericMetadataV1);
        viewPerfData.setInteractiveMetaData(interactiveMetadata);
	    viewPerfData.setReportDetails(reportDetails);
        viewPerfData.setIsSummaryData(isSummaryData);
		return viewPerfData;
	}

	/**
	 * This Method will construct the Node View of Performance Data
	 * 
	 * @param baseUri
	 * @param metrics
	 * @param reportType
	 * @param groupbyColumns
	 * @param overAllPerfData
	 * @param report 
	 * @param queryParameters 
	 * @return
	 * @throws BaseException 
	 */
	private static List<SystemViewNodePerformanceDataV1> constructSystemViewCpuPerformanceData(
			URI baseUri,
			String sessionToken,
			String metrics,
			String reportType,
			String groupbyColumns,
			OverAllNodePerformanceDataV1 overAllPerfData,
			TPDPerformanceReportTemplate report, String perfDataType, 
			QueryParameters queryParameters) throws BaseException {

		// The list keeps the input order of overAllPerfData.getData(), one entry per system,
		// including systems without node data.
		List<SystemViewNodePerformanceDataV1> perfViewDataList = new ArrayList<>();
		
		// The summary flag and the data-type enum are worked out once and reused for every system.
		boolean isSummaryData = ValidationUtils.validateSummaryDataType(perfDataType);
		
		PerfDataType perfDataTypeEnum = ValidationUtils.getPerfDataType(perfDataType);

		ChartMetaDataWrapperV1 chartMetaData = null;
		/* Populate the Chart Meta Data */
		for (SystemNodePerformanceDataV1 viewData : overAllPerfData.getData()) {
			
			SystemViewNodePerformanceDataV1 viewPerfData = new SystemViewNodePerformanceDataWrapperV1(viewData);
			// The report state is updated for every system, using the template UID and that
			// system's state, whether or not the system has node data.
			PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
			// A null compare-by flag on the report is treated as false.
			boolean isCompareBy = (report.getIsCompareBySelected() != null) ? report.getIsCompareBySelected() : false;
			boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
			// Chart metadata is built only when node data exists and is non-empty. Otherwise
			// chartMetadata is left unset on the wrapper, but the system is still added below.
			if (viewPerfData.getNodePerformanceData() != null
					&& viewPerfData.getNodePerformanceData().size()>0) {
				
				// The system name and WWN come from the raw system data; the end time comes from
				// the wrapper built from that same data.
				List<ChartMetaDataV1> chartMetaDataList = CpuPerformanceChartMetadataWrapperConstruction
						.generateChartMetaData(metrics, reportType, groupbyColumns, baseUri, sessionToken,
								viewData.getSystem().getName(), 
								viewData.getSystem().getWWN(), viewPerfData.getEndTime(),
								isCompareBy, viewPerfData
								, isCompareWithSystemEnabled, isSummaryData, perfDataTypeEnum, queryParameters);
				
				viewPerfData.setChartMetadata(chartMetaDataList);
			}
			perfViewDataList.add(viewPerfData);
		}

		return perfViewDataList;
	}
	
	   /**
     * Construct the System View of Performance data
     * 
     * @param baseUri
     * @param sessionToken
     * @param queryParameters
     * @param performanceData
     * @return
     * @throws BaseException
     */
    public static List<SystemViewNodePerformanceDataV1> constructSystemViewCpuPerformanceData(
            URI baseUri,
			String sessionToken, 
    		QueryParameters queryParameters,
            OverAllNodePerformanceDataV1 performanceData) throws BaseException {

        // Unlike the private overload, this version takes every input from queryParameters and
        // does not use a report template.
        List<SystemViewNodePerformanceDataV1> performanceViewDataWrapperList = new ArrayList<>();
        ChartMetaDataWrapperV1 chartMetaData = null;
		
		// The summary flag and the data-type enum are derived once from the query's data type and
		// shared by all systems.
		boolean isSummaryData = ValidationUtils.validateSummaryDataType(queryParameters.getPerfDataType());
		
		PerfDataType perfDataType = ValidationUtils.getPerfDataType(queryParameters.getPerfDataType());

        for (SystemNodePerformanceDataV1 systemPerformanceData : performanceData.getData()) {
            SystemViewNodePerformanceDataV1 systemViewPerformanceData = new SystemViewNodePerformanceDataWrapperV1(systemPerformanceData);
            // Every system built here is flagged as primary; the private overload does not set
            // this flag.
            systemViewPerformanceData.setPrimarySystem(true);

            /* Populate Chart Meta Data */
    		List<ChartMetaDataV1> chartMetaDataList = null;
    		
            // For a null or empty node list, chartMetaDataList stays null, and that null is set
            // explicitly on the wrapper below.
            if (systemViewPerformanceData.getNodePerformanceData() != null
                    && !systemViewPerformanceData.getNodePerformanceData().isEmpty()) {

            	// Compare-with-system is always passed as false here, while compare-by comes from
            	// queryParameters.
            	chartMetaDataList = CpuPerformanceChartMetadataWrapperConstruction
                        .generateChartMetaData(queryParameters.getMetrics(), queryParameters.getReportType(), queryParameters.getGroupBy(), baseUri, sessionToken,
                                systemPerformanceData.getSystem().getName(), systemPerformanceData.getSystem().getWWN(), systemViewPerformanceData.getEndTime(), queryParameters.isCompareBySelected(),
                                systemViewPerformanceData, false, isSummaryData, perfDataType, queryParameters);
            }

            systemViewPerformanceData.setChartMetadata(chartMetaDataList);

            performanceViewDataWrapperList.add(systemViewPerformanceData);
        }
        return performanceViewDataWrapperList;
    }

	/**
	 * Construct the CPU Performance View Wrapper
	 * 
	 * @param uriInfo
	 * @param sessionToken
	 * @param systemWWN
	 * @param queryParameters
	 * @param performanceData
	 * @param metricClass
	 * @param tpdStorageArray
	 * @param selectedOrderBy
	 * @param componentInterface
	 * @param reportDetails
	 * @return
	 * @throws BaseException
	 */
	public static OverAllViewNodePerformanceDataV1 constructNodeCpuPerformanceViewWrapper(UriInfo uriInfo,
			String sessionToken, String systemWWN, QueryParameters queryParameters,
			OverAllNodePerformanceDataV1 performanceData, Class metricClass, List<ReportMetricInterface> selectedMetrics,
			OrderByInterface selectedOrderBy, TPDStorageArray tpdStorageArray, ComponentInterface componentInterface,
			ReportDetailsV1 reportDetails)  throws BaseException  {

		// Starts as HISTORICAL, but the last setter below replaces this value with the report
		// category.
		OverAllViewNodePerformanceDataV1 overAllViewPerformanceWrapper = new OverAllViewNodePerformanceDataWrapperV1();
		overAllViewPerformanceWrapper.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
		boolean isSummaryData = ValidationUtils.validateSummaryDataType(queryParameters.getPerfDataType());
		// The base URI is taken from the request's UriInfo and used to build the chart metadata.
		List<SystemViewNodePerformanceDataV1> systemViewPerformanceData = constructSystemViewCpuPerformanceData(uriInfo.getBaseUri(), 
				sessionToken, queryParameters, performanceData); 

        // Only the end time of the first system is used, and only for report type "attime",
        // compared case-insensitively. The begin time is never written here, unlike in
        // constructOverAllViewCpuPerformanceData.
        if(!systemViewPerformanceData.isEmpty()) {
            if(systemViewPerformanceData.get(0).getEndTime() != null) {
                if(queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
            		String endTime = systemViewPerformanceData.get(0).getEndTime().toString();
                    queryParameters.setEndTime(endTime);
                }
            }
        }

        
        // Generic metadata is built after the end time may have been written into queryParameters,
        // so it sees the at-time end time.
        GenericMetadataV1 genericMetadata = PerformanceViewWrapperConstruction.constructPerformanceViewGenericMetaData(queryParameters, metricClass, 
        		selectedMetrics, tpdStorageArray);
        		
        InteractiveMetaDataV1 interactiveMetadata = new InteractiveMetaDataWrapperV1();
		// Fills interactiveMetadata in place from the same queryParameters, metrics and storage
		// array used for the generic metadata.
		InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters, selectedMetrics, selectedOrderBy,
		        metricClass, tpdStorageArray, componentInterface, interactiveMetadata);
        
        overAllViewPerformanceWrapper.setData(systemViewPerformanceData);
		// The status is copied from the input performance data, as in the template-driven builder.
		overAllViewPerformanceWrapper.setSrStatStatus(performanceData.getSrStatStatus());
        overAllViewPerformanceWrapper.setIsSummaryData(isSummaryData);
        overAllViewPerformanceWrapper.setGenericMetadataV1(genericMetadata);
        overAllViewPerformanceWrapper.setInteractiveMetaData(interactiveMetadata);
        overAllViewPerformanceWrapper.setReportDetails(reportDetails);
        // Overwrites the HISTORICAL value set at the start with reportDetails' category, so this
        // value is what callers see.
        overAllViewPerformanceWrapper.setPerformanceReportDataType(reportDetails.getReportCategory());
		
        return overAllViewPerformanceWrapper;
	}

}
