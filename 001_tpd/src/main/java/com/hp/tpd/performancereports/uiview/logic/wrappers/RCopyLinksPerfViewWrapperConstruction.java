/*
 * Turns per-system remote-copy link performance results into the view model sent to the UI. Each
 * system's data is copied into a view object with chart metadata, and then report details, summary
 * metadata and interactive metadata are attached. The public method builds the per-system list
 * first, because the first system's begin and end times feed both the query parameters and the
 * report summary. One QueryParameters object is passed through every step and changed along the
 * way (begin and end time, compare-by, and whatever the zoom step sets), so later steps read
 * values written by earlier ones.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksMetrics;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllViewRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.SystemViewRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.OverAllViewRCopyLinksPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.SystemViewRCopyLinksPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyLinksPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builder Class for {@link OverAllViewRCopyLinksPerformanceDataV1} 
 */
public class RCopyLinksPerfViewWrapperConstruction {

	/**
	 * Builds the complete view result. The data type is always set to historical, whatever data
	 * arrives.
	 */
	public static OverAllViewRCopyLinksPerformanceDataV1 constructOverAllViewRCopyLinksPerformanceData(URI baseUri,
			String sessionToken, String selectedSystems, List<ReportMetricInterface> viewMetricTypes, String targets,
			List<TPDSysReporterGroupbyColumn> supportedGroupBy, PerformanceReportsComponent component,
			PerformanceReportsSubComponent subComponent, List<ReportMetricInterface> supportedMetrics,
			OverAllRCopyLinksPerformanceDataV1 overAllPerfData, OrderByInterface selectedOrderBy,
			ObjectSelectionOptions selectedObjectSelectionOption, GenericMetadataV1 genericMetadataV1,
			TPDPerformanceReportTemplate report, QueryParameters queryParameters,
			ComponentInterface componentInterface) throws BaseException {

		OverAllViewRCopyLinksPerformanceDataV1 viewPerfData = new OverAllViewRCopyLinksPerformanceDataWrapperV1();
		viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());
		// Built first so that a system's time window is available below. The metrics, report type
		// and group-by used here come from queryParameters, not from the viewMetricTypes or
		// supportedGroupBy arguments.
		List<SystemViewRCopyLinksPerformanceDataV1> perfViewDataList = constructSystemViewRCopyLinksPerformanceData(
				baseUri, sessionToken, queryParameters.getMetrics(), queryParameters.getReportType(),
				queryParameters.getGroupBy(), targets, overAllPerfData, report, queryParameters);
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(component.name());
		reportDetails.setSubComponent(subComponent.name());
		reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());
		String beginTime = null;
		String endTime = null;
		// Only the first system's times become the report window. If the list is empty, both stay
		// null and queryParameters keeps the begin and end time it already had.
		if (!perfViewDataList.isEmpty()) {
			if (perfViewDataList.get(0).getBeginTime() != null) {
				beginTime = perfViewDataList.get(0).getBeginTime()
						.toString();
				queryParameters.setBeginTime(beginTime);
			}
			if (perfViewDataList.get(0).getEndTime() != null) {
				endTime = perfViewDataList.get(0).getEndTime().toString();
				queryParameters.setEndTime(endTime);
			}
		}
		// Compare-by is copied from the saved report only when the report's flag is non-null
		// (either true or false) and the request gave none. The raw Boolean, which may be null, is
		// passed on to the summary as is.
		Boolean isCompareBySelected = report.getIsCompareBySelected();
		if (isCompareBySelected != null) {
			if (queryParameters.getCompareBy() == null) {
				queryParameters.setCompareBy(report.getCompareBy());
			}
		}
		// Writes the summary of the report's selections into genericMetadataV1, which is attached
		// to the result at the end. It uses the begin and end times found above, which may be
		// null.
		ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken, component, subComponent,
				selectedSystems, queryParameters.getReportType(), queryParameters.getTimePeriod(),
				report.isPeriodSelected(), beginTime, endTime, queryParameters.getResolution(), supportedGroupBy,
				queryParameters.getGroupBy(), supportedMetrics, viewMetricTypes, RCopyLinksMetrics.class,
				queryParameters.getTopN(), queryParameters.getBottomN(), report, selectedOrderBy,
				selectedObjectSelectionOption, null, report.getDescription(), isCompareBySelected,
				queryParameters.getCompareBy(), genericMetadataV1);
		// The storage array is looked up from the selectedSystems string. Both the zoom step and
		// the interactive metadata use it.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);
		boolean isCompareWithSystemEnabled = (TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption()));
		// Runs before the interactive metadata is built, so anything it sets on queryParameters is
		// seen there.
		PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray,
				isCompareWithSystemEnabled);
		InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
		InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters,
				viewMetricTypes, selectedOrderBy, RCopyLinksMetrics.class, tpdStorageArray, componentInterface,
				interactiveMetaData);
		viewPerfData.setInteractiveMetaData(interactiveMetaData);
		// The object selection choices offered to the UI are fixed to the localized ALL and
		// ATTRIBUTE options, regardless of selectedObjectSelectionOption.
		genericMetadataV1.setAvailableObjectSelectionOption(ReportSummaryWrapperConstruction
				.getLocalizedObjectSelectionOption(
						Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.ATTRIBUTE)));
		viewPerfData.setData(perfViewDataList);
		// The overall status comes from the raw input and is separate from each system's own
		// status.
		viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
		viewPerfData.setGenericMetadataV1(genericMetadataV1);
		viewPerfData.setInteractiveMetaData(interactiveMetaData);
		viewPerfData.setReportDetails(reportDetails);
		return viewPerfData;
	}

	/**
	 * Produces one view entry per system in overAllPerfData, in the same order. Each entry copies
	 * the performance rows, times, time zone, state and error details. Chart metadata is added
	 * only for systems that have at least one row.
	 */
	private static List<SystemViewRCopyLinksPerformanceDataV1> constructSystemViewRCopyLinksPerformanceData(URI baseUri,
			String sessionToken, String metrics, String reportType, String groupbyColumns, String targets,
			OverAllRCopyLinksPerformanceDataV1 overAllPerfData, TPDPerformanceReportTemplate report,
			QueryParameters queryParameters) throws BaseException {

		List<SystemViewRCopyLinksPerformanceDataV1> perfViewDataList = new ArrayList<>();
		ChartMetaDataWrapperV1 chartMetaData = null;
		for (SystemRCopyLinksPerformanceDataV1 viewData : overAllPerfData.getData()) {
			SystemViewRCopyLinksPerformanceDataV1 viewPerfData = new SystemViewRCopyLinksPerformanceDataWrapperV1();
			List<RCopyLinksPerformanceDataV1> rCopyLinkPerfData = viewData.getPerformanceData();
			viewPerfData.setPerformanceData(rCopyLinkPerfData);
			viewPerfData.setSrStatStatus(viewData.getSrStatStatus());
			viewPerfData.setSystem(viewData.getSystem());
			Long endtime = viewData.getEndTime();
			viewPerfData.setEndTime(endtime);
			Long begintime = viewData.getBeginTime();
			viewPerfData.setBeginTime(begintime);
			viewPerfData.setTimeZone(viewData.getTimeZone());
			viewPerfData.setTpdState(viewData.getTpdState());
			// Each system's TPD state is passed on to update the state kept under the report's
			// UID, one system at a time in list order.
			PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
			viewPerfData
					.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
			viewPerfData.setExceptionMessages(viewData.getExceptionMessages());
			// A null compare-by flag counts as false here, whereas the caller forwards the raw
			// Boolean.
			boolean isCompareBy = report.getIsCompareBySelected() != null
					? report.getIsCompareBySelected().booleanValue() : false;
			boolean isCompareWithSystemEnabled = TemplateUtils
					.getCompareWithSystemEnabled(report.getCompareWithOption());
			// Systems with a null or empty data list are still added to the result, but they get
			// no chart metadata.
			if (rCopyLinkPerfData != null && rCopyLinkPerfData.size() > 0) {
				// This system's end time is the timestamp passed to the chart metadata. The
				// metrics, report type and group-by are the same for every system.
				List<ChartMetaDataV1> chartMetaDataList = RCopyLinksPerfChartMetadataWrapperConstruction
						.generateChartMetaData(metrics, reportType, groupbyColumns, targets, baseUri, sessionToken,
								endtime, isCompareBy, isCompareWithSystemEnabled, viewData, queryParameters);
				viewPerfData.setChartMetadata(chartMetaDataList);
			}
			perfViewDataList.add(viewPerfData);
		}
		return perfViewDataList;
	}

}
