/*
 * Turns historical FsNet performance data for the selected systems into the UI view model. The
 * public method first has the private helper build one view entry per system, copying each
 * system's fields and attaching chart metadata when that system has samples. It then builds the
 * report details and takes the begin and end times from the first entry. Last, it generates the
 * report summary, the zoom settings and the interactive metadata. The caller's queryParameters
 * object is shared and changed along the way: for "attime" reports its end time is overwritten
 * before the zoom and interactive-metadata steps read it.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnet.OverAllViewFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnet.SystemViewFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsnet.OverAllViewFsNetPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsnet.SystemViewFsNetPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.FsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.OverAllFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.SystemFsNetPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 *
 *         Wrapping class for StorageArrayFsNetPerformance
 *
 */
public class FsNetViewWrapperConstruction {

	/**
	 * The order of steps matters here: the system entries are built first because the summary's
	 * begin and end times come from them. The end-time write into queryParameters also has to
	 * happen before setResolutionAndTimePeriodOnZoom and the interactive metadata read that
	 * object.
	 */
	public static OverAllViewFsNetPerformanceDataV1 constructOverAllViewPerformanceData(URI baseUri,
			String sessionToken, String selectedSystems, QueryParameters queryParameters,
			List<ReportMetricInterface> viewMetricTypes, PerformanceReportsComponent component,
			PerformanceReportsSubComponent subComponent, List<TPDSysReporterGroupbyColumn> supportedGroupBy,
			List<ReportMetricInterface> supportedMetrics,
			OverAllFsNetPerformanceDataV1 overAllPerfData, Class metricCls,
			OrderByInterface selectedOrderBy, ObjectSelectionOptions selectedObjectSelectionOptions,
			GenericMetadataV1 genericMetadataV1, TPDPerformanceReportTemplate report,
			ComponentInterface componentInterface) throws BaseException {

		OverAllViewFsNetPerformanceDataV1 viewPerfData = new OverAllViewFsNetPerformanceDataWrapperV1();
		// The data type is set to HISTORICAL whatever the report type is, including "attime"
		// reports.
		viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());

		// Metrics, report type and group-by are read from queryParameters for chart building, not
		// from the viewMetricTypes list.
		List<SystemViewFsNetPerformanceDataV1> perfViewDataList = constructSystemViewPerformanceData(baseUri,
				sessionToken, queryParameters.getMetrics(),
				queryParameters.getReportType(), queryParameters.getGroupBy(),
				overAllPerfData, report, queryParameters);

		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(component.name());
		// A sub component is optional; when it is null the report details simply leave it unset.
		if (subComponent != null) {
			reportDetails.setSubComponent(subComponent.name());
		}
		reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

		String beginTime = null;
		String endTime = null;

		// Only the first system entry supplies the times. With no systems, both stay null and are
		// passed to the summary as null. A Long such as 1500 becomes the string "1500".
		if (!perfViewDataList.isEmpty()) {

			if (perfViewDataList.get(0).getBeginTime() != null) {
				beginTime = perfViewDataList.get(0).getBeginTime().toString();
			}
			if (perfViewDataList.get(0).getEndTime() != null) {
				endTime = perfViewDataList.get(0).getEndTime().toString();

				// For reports whose type equals "attime" in any letter case, such as "AtTime", the
				// query's end time is replaced with the data's end time. This happens only when
				// that end time is non-null, and the begin time is never written back here.
				if (queryParameters.getReportType() != null
						&& queryParameters.getReportType().equalsIgnoreCase("attime")) {
					queryParameters.setEndTime(endTime);
				}
			}

		}

		// This storage array is used only by the zoom and interactive-metadata steps below.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		componentInterface.isCompareWithSupported(report);

		// generates report summary
		ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri,
				sessionToken, component, subComponent, selectedSystems,
				queryParameters.getReportType(), queryParameters.getTimePeriod(),
				report.isPeriodSelected(), beginTime, endTime, queryParameters.getResolution(), supportedGroupBy,
				queryParameters.getGroupBy(), supportedMetrics, viewMetricTypes,
				metricCls, queryParameters.getTopN(),
				queryParameters.getBottomN(), report,
				selectedOrderBy, selectedObjectSelectionOptions,
				null, report.getDescription(), genericMetadataV1);

		// The compare-with-system flag comes from the template's option and steers how the zoom
		// resolution and time period are chosen.
		boolean isCompareWithSystemOptionChecked = TemplateUtils
				.getCompareWithSystemEnabled(report.getCompareWithOption());

		// Receives queryParameters after the possible end-time overwrite above, so for "attime"
		// reports it works from the data's actual end time.
		PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray,
				isCompareWithSystemOptionChecked);

		// interactive metadata
		InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
		// Fills the empty interactiveMetaData object created just above in place; the result is
		// read from that object, not from a return value.
		InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters,
				viewMetricTypes, selectedOrderBy, metricCls,
				tpdStorageArray, componentInterface, interactiveMetaData);

		viewPerfData.setData(perfViewDataList);
		// The overall status comes from the input's top-level status, separate from each system's
		// own status copied in the helper.
		viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
		viewPerfData.setGenericMetadataV1(genericMetadataV1);
		viewPerfData.setInteractiveMetaData(interactiveMetaData);
		viewPerfData.setReportDetails(reportDetails);

		return viewPerfData;
	}

	/**
	 * Converting tpd data model to UI view model and constructing
	 * display graphs meta data
	 *
	 * @param baseUri
	 * @param sessionToken
	 * @param metrics
	 * @param reportType
	 * @param groupbyColumns
	 * @param overAllPerfData
	 * @return
	 * @throws BaseException
	 */
	private static List<SystemViewFsNetPerformanceDataV1> constructSystemViewPerformanceData(URI baseUri,
			String sessionToken, String metrics, String reportType,
			String groupbyColumns, OverAllFsNetPerformanceDataV1 overAllPerfData,
			TPDPerformanceReportTemplate report,
			QueryParameters queryParameters) throws BaseException {

		// One entry is built per input system, in input order. The result's size therefore equals
		// overAllPerfData.getData()'s size, and index 0 matches the first input system, which the
		// caller relies on for times.
		List<SystemViewFsNetPerformanceDataV1> perfViewDataList = new ArrayList<>();

		for (SystemFsNetPerformanceDataV1 viewData : overAllPerfData.getData()) {

			SystemViewFsNetPerformanceDataV1 viewPerfDataV1 = new SystemViewFsNetPerformanceDataWrapperV1();
			List<FsNetPerformanceDataV1> perfDataV1 = viewData.getPerformanceData();
			// The sample list is handed over without conversion. Its null or empty state decides
			// below whether charts are built.
			viewPerfDataV1.setPerformanceData(perfDataV1);

			viewPerfDataV1.setSrStatStatus(viewData.getSrStatStatus());
			viewPerfDataV1.setSystem(viewData.getSystem());
			Long endtime = viewData.getEndTime();
			viewPerfDataV1.setEndTime(endtime);
			Long begintime = viewData.getBeginTime();
			viewPerfDataV1.setBeginTime(begintime);
			viewPerfDataV1.setTimeZone(viewData.getTimeZone());
			viewPerfDataV1.setTpdState(viewData.getTpdState());
			// Side effect: for every system, the report state keyed by the template's UID is
			// updated with that system's tpdState, one call per system in list order.
			PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
			viewPerfDataV1.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
			viewPerfDataV1.setExceptionMessages(viewData.getExceptionMessages());

			// Charts are built only for systems with at least one sample. A system with a null or
			// empty list is still added, carrying its state and error messages but no chart
			// metadata.
			if (perfDataV1 != null && perfDataV1.size() > 0) {
				// The system's end time, which may be null, is passed as the timestamp used to
				// label the charts.
				List<ChartMetaDataV1> chartMetaDataList = FsNetChartMetadataWrapperConstruction
						.generateChartMetaData(metrics, reportType, groupbyColumns,
								baseUri, sessionToken, viewData.getSystem().getName(), viewData.getSystem().getWWN(),
								endtime, queryParameters);

				viewPerfDataV1.setChartMetadata(chartMetaDataList);
			}
			perfViewDataList.add(viewPerfDataV1);
		}

		return perfViewDataList;
	}
}
