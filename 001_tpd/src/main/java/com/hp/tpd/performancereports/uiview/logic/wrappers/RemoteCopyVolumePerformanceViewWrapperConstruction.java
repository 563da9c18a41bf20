/*
 * Builds the UI view response for a historical remote copy volume performance report.
 * constructOverAllViewPerformanceData first turns each system's raw data into a per-system view
 * entry, adding chart metadata where a system has performance rows. It then takes the time window
 * from the first entry and fills hidden metrics, the report summary, zoom resolution and
 * interactive metadata before assembling the result. The shared QueryParameters is changed along
 * the way: begin and end time, the compare-by fallback and the zoom step's settings. Later steps
 * read those values, so the call order matters.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.RCVolumeInteractiveMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllRCopyVolumeViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCopyVolumeMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.SystemViewRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.OverAllRCopyVolumeViewPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.SystemViewRCopyVolumePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyVolumePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class RemoteCopyVolumePerformanceViewWrapperConstruction {
	

	/**
	 * Construct overall view performance data.
	 */
	public static OverAllRCopyVolumeViewPerformanceDataV1 constructOverAllViewPerformanceData(URI baseUri, String sessionToken,
			String selectedSystems, List<ReportMetricInterface> viewMetricTypes, String statTypes,
			List<TPDSysReporterGroupbyColumn> supportedGroupBy, PerformanceReportsComponent component,
			PerformanceReportsSubComponent subComponent,
			List<ReportMetricInterface> supportedMetrics, OverAllRCopyVolumePerformanceDataV1 overAllRCopyVolumePerfData,
			 Class metricCls,
			OrderByInterface selectedOrderBy, String selectedOrderByStatType,
			List<RemoteCopyStatType> supportedStatType,
			ObjectSelectionOptions selectedObjectSelectionOption,RCopyVolumeMetadataV1 rCopyVolumegenericMetadataV1,
			TPDPerformanceReportTemplate report,QueryParameters queryParameters,ComponentInterface componentInterface) throws BaseException{

		// The wrapper subclass is created but held as the V1 model type; every field below is set
		// on this one object.
		OverAllRCopyVolumeViewPerformanceDataV1 viewRCopyVolumePerfData = new OverAllRCopyVolumeViewPerformanceDataWrapperV1();

		// Because the data type is fixed to HISTORICAL here, the hidden-metrics step below depends
		// only on whether compare-with-system is enabled.
		viewRCopyVolumePerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
		// The per-system list is built before the summary because the summary's begin and end
		// times come from its first entry.
		List<SystemViewRCopyVolumePerformanceDataV1> rCopyVolumePerfViewDataList = constructSystemViewPerformanceData(
				baseUri, sessionToken, queryParameters.getMetrics(),
				statTypes, queryParameters.getReportType(), queryParameters.getGroupBy(),
				overAllRCopyVolumePerfData,report,queryParameters.isAtTimePopUp(),queryParameters);
		
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(component.name());
		reportDetails.setSubComponent(subComponent.name());
		reportDetails
				.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY
						.toString());
		
		String beginTime = null;
		String endTime = null;
		// Only the first system's times are used. A Long of 3600 becomes the string "3600". If the
		// list is empty or a time is null, that value stays null for the summary and
		// queryParameters keeps its earlier value.
		if (!rCopyVolumePerfViewDataList.isEmpty()) {
			if (rCopyVolumePerfViewDataList.get(0).getBeginTime()!=null) {
				beginTime = rCopyVolumePerfViewDataList.get(0).getBeginTime().toString();
				queryParameters.setBeginTime(beginTime);
			}
			if (rCopyVolumePerfViewDataList.get(0).getEndTime()!=null) {
				endTime = rCopyVolumePerfViewDataList.get(0).getEndTime().toString();
				queryParameters.setEndTime(endTime);
			}
		}
		
		// Computed once from the template's compare-with option and reused for the hidden-metrics
		// check and the zoom step.
		boolean isCompareWithSystemEnabled = TemplateUtils
				.getCompareWithSystemEnabled(report.getCompareWithOption());
		if (!isCompareWithSystemEnabled && 
				viewRCopyVolumePerfData.getPerformanceReportDataType().equals(PerformanceReportDataType.HISTORICAL.toString())){

			HiddenMetricsWrapperConstruction.setRCVolumeHiddenMetrics(viewMetricTypes, queryParameters.getReportType(), metricCls, 
					rCopyVolumegenericMetadataV1, ValidationUtils.validateRemoteCopyStatType(statTypes));
		}
		Boolean isCompareBySelected = report.getIsCompareBySelected();

		// Any non-null flag, including FALSE, lets the template's compareBy fill in a missing
		// query value; a null flag leaves queryParameters unchanged.
		if (isCompareBySelected!=null && queryParameters.getCompareBy()==null){
			queryParameters.setCompareBy(report.getCompareBy());

		}
		// The summary gets the times taken from the first system and the compareBy value after the
		// fallback above, so both earlier steps must run first.
		RemoteCopyReportSummaryWrapperConstruction.generateRCopyVolumeReportSummaryData(baseUri, sessionToken, selectedSystems, queryParameters.getReportType(), queryParameters.getTimePeriod(), report.isPeriodSelected(), beginTime, endTime, queryParameters.getResolution(), 
				supportedGroupBy, queryParameters.getGroupBy(), component, subComponent, supportedMetrics, viewMetricTypes, statTypes, metricCls, queryParameters.getTopN(), queryParameters.getBottomN(),report,selectedOrderBy,
				selectedOrderByStatType,supportedStatType,selectedObjectSelectionOption,report.getDescription(),isCompareBySelected,queryParameters.getCompareBy(),rCopyVolumegenericMetadataV1);


		// One storage array, looked up from the selectedSystems string, is shared by the zoom step
		// and the interactive metadata.
		TPDStorageArray tpdStorageArray = SystemUtil
				.getStorageArray(selectedSystems);

		// The zoom step updates queryParameters before the interactive metadata reads it, so
		// swapping these two calls would change the interactive metadata.
		PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(
				queryParameters, tpdStorageArray,isCompareWithSystemEnabled );


		RCVolumeInteractiveMetadataV1 rcVolumeInteractiveMetaData = InteractiveMetaDataWrapperConstruction.constructRCopyVolumeInteractiveMetadata(queryParameters,viewMetricTypes, selectedOrderBy ,
				supportedStatType,statTypes,selectedOrderByStatType,metricCls,tpdStorageArray,componentInterface);

		viewRCopyVolumePerfData.setInteractiveMetaData(rcVolumeInteractiveMetaData);
		viewRCopyVolumePerfData.setData(rCopyVolumePerfViewDataList);
		// The overall SR stat status is copied from the input rather than derived from the
		// per-system entries.
		viewRCopyVolumePerfData.setSrStatStatus(overAllRCopyVolumePerfData.getSrStatStatus());
		viewRCopyVolumePerfData.setGenericMetadataV1(rCopyVolumegenericMetadataV1);
		viewRCopyVolumePerfData.setReportDetails(reportDetails);

		return viewRCopyVolumePerfData;
	}
	
	/*
	 * Constructing the systemviewPerformanceData
	 */
	private static List<SystemViewRCopyVolumePerformanceDataV1> constructSystemViewPerformanceData(
			URI baseUri, String sessionToken, String metrics,
			String statTypes, String reportType, String groupbyColumns,
			OverAllRCopyVolumePerformanceDataV1 overAllRCopyVolumePerfData, TPDPerformanceReportTemplate report,
			boolean atTimePopUp, QueryParameters queryParameters) throws BaseException {

		// One view entry is produced per input system, in input order, including systems with no
		// performance rows.
		List<SystemViewRCopyVolumePerformanceDataV1> rCopyVolumePerfViewDataList = new ArrayList<>();

		for (SystemRCopyVolumePerformanceDataV1 viewData : overAllRCopyVolumePerfData.getData()) {

			SystemViewRCopyVolumePerformanceDataV1 viewRCopyVolumePerfDataV1 = new SystemViewRCopyVolumePerformanceDataWrapperV1();
			List<RCopyVolumePerformanceDataV1> rCopyperfDataV1 = viewData.getPerformanceData();

			viewRCopyVolumePerfDataV1.setPerformanceData(rCopyperfDataV1);
			viewRCopyVolumePerfDataV1.setSrStatStatus(viewData.getSrStatStatus());
			viewRCopyVolumePerfDataV1.setSystem(viewData.getSystem());
			Long begintime = viewData.getBeginTime();
			viewRCopyVolumePerfDataV1.setBeginTime(begintime);
			Long endtime = viewData.getEndTime();
			viewRCopyVolumePerfDataV1.setEndTime(endtime);
			viewRCopyVolumePerfDataV1.setTimeZone(viewData.getTimeZone());
			viewRCopyVolumePerfDataV1.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
			viewRCopyVolumePerfDataV1.setTpdState(viewData.getTpdState());
			// The report state is updated with the template UID and each system's TPD state in
			// turn, so with several systems the calls follow the data order.
			PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
			viewRCopyVolumePerfDataV1.setExceptionMessages(viewData.getExceptionMessages());
			// A null compare-by flag on the template is treated as false.
			boolean isCompareBy = report.getIsCompareBySelected() != null ? report
					.getIsCompareBySelected().booleanValue() : false;

			// Recomputed on each pass from the same template, so the value is the same for every
			// system.
			boolean isCompareWithSystemEnabled = TemplateUtils
					.getCompareWithSystemEnabled(report.getCompareWithOption());

			// Chart metadata is built only when the system has at least one performance row, using
			// its name, WWN and end time; otherwise it is not set on the entry.
			if (rCopyperfDataV1 != null && rCopyperfDataV1.size() > 0) {
				List<ChartMetaDataV1> chartMetaDataList = RCopyVolumePerformanceChartMetadataWrapperConstruction.generateRCopyVolumeChartMetaData(metrics, statTypes, reportType, groupbyColumns, baseUri, sessionToken, viewData.getSystem().getName(), viewData.getSystem().getWWN(), endtime, isCompareBy, viewRCopyVolumePerfDataV1,atTimePopUp,isCompareWithSystemEnabled,queryParameters);
				viewRCopyVolumePerfDataV1.setChartMetadata(chartMetaDataList);

			}
			// Entries are added whether or not charts were built, so the list length equals the
			// number of input systems.
			rCopyVolumePerfViewDataList.add(viewRCopyVolumePerfDataV1);
		}

		return rCopyVolumePerfViewDataList;
	}
	
}
