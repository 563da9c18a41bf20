/*
 * Turns historical FsNfs performance data for the selected systems into the UI view model. The
 * private helper builds one view entry per system and attaches compare-by or plain chart metadata
 * to systems that have samples. The public method then copies the first entry's begin and end
 * times into the shared queryParameters. It fills a missing compare-by value from the template and
 * generates the report summary, zoom settings and interactive metadata from that updated
 * queryParameters. The template's compare-by selection is read in both methods and decides which
 * chart variant is built.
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
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnfs.OverAllViewFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnfs.SystemViewFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.InteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsnfs.OverAllViewFsNfsPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsnfs.SystemViewFsNfsPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.FsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.OverAllFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.SystemFsNfsPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 *
 *         Wrapping class for StorageArrayFsNfsPerformance
 *
 */
public class FsNfsViewWrapperConstruction {

	/**
	 * Converting tpd data model to UI view model and constructing
	 * display graphs meta data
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
	 * @param genericMetadataV1
	 * @param report
	 * @param queryParameters
	 * @param componentInterface
	 * @return
	 * @throws BaseException
	 */
	public static OverAllViewFsNfsPerformanceDataV1 constructOverAllViewPerformanceData(URI baseUri,
																						String sessionToken, String selectedSystems,
																						List<ReportMetricInterface> viewMetricTypes, PerformanceReportsComponent component,
																						PerformanceReportsSubComponent subComponent, List<TPDSysReporterGroupbyColumn> supportedGroupBy,
																						List<ReportMetricInterface> supportedMetrics, OverAllFsNfsPerformanceDataV1 overAllPerfData, Class metricCls,
																						OrderByInterface selectedOrderBy, ObjectSelectionOptions selectedObjectSelectionOptions,
																						GenericMetadataV1 genericMetadataV1, TPDPerformanceReportTemplate report,
																						QueryParameters queryParameters, ComponentInterface componentInterface) throws BaseException {

		// The data type is set to HISTORICAL whatever the report type is.
		OverAllViewFsNfsPerformanceDataV1 viewPerfData = new OverAllViewFsNfsPerformanceDataWrapperV1();
		viewPerfData.setPerformanceReportDataType(PerformanceReportDataType.HISTORICAL.toString());

		// Chart building uses the metrics, report type and group-by from queryParameters, plus the
		// template for the compare-by flag.
		List<SystemViewFsNfsPerformanceDataV1> perfViewDataList = constructSystemViewPerformanceData(baseUri,
				sessionToken, queryParameters.getMetrics(), queryParameters.getReportType(),
				queryParameters.getGroupBy(), overAllPerfData, report, queryParameters);

		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(component.name());
		// A sub component is optional; when it is null it is left unset.
		if (subComponent != null) {
			reportDetails.setSubComponent(subComponent.name());
		}
		reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

		String beginTime = null;
		String endTime = null;

		// Unlike report-type-specific handling, both times from the first system entry are written
		// into queryParameters for every report type. This happens only when each time is
		// non-null, so a missing time keeps the query's earlier value.
		if (!perfViewDataList.isEmpty()) {
			if (perfViewDataList.get(0).getBeginTime() != null) {
				beginTime = perfViewDataList.get(0).getBeginTime().toString();
				queryParameters.setBeginTime(beginTime);
			}
			if (perfViewDataList.get(0).getEndTime() != null) {
				endTime = perfViewDataList.get(0).getEndTime().toString();
				queryParameters.setEndTime(endTime);
			}
		}

		// The compare-by value is filled from the template only when the template records a
		// selection, true or false, and the query has none. An explicit query value always wins.
		Boolean isCompareBySelected = report.getIsCompareBySelected();
		if (isCompareBySelected != null) {
			if (queryParameters.getCompareBy() == null) {
				queryParameters.setCompareBy(report.getCompareBy());
			}
		}
		// TopN and bottomN are passed as null for this report. The compare-by selection and the
		// possibly template-filled compare-by value are passed on to the summary.
		ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri,
				sessionToken, component, subComponent, selectedSystems,
				queryParameters.getReportType(), queryParameters.getTimePeriod(),
				report.isPeriodSelected(), beginTime, endTime, queryParameters.getResolution(), supportedGroupBy,
				queryParameters.getGroupBy(), supportedMetrics, viewMetricTypes,
				metricCls, null, null, report,
				selectedOrderBy, selectedObjectSelectionOptions,
				null, report.getDescription(), isCompareBySelected, queryParameters.getCompareBy(), genericMetadataV1);

		// The storage array looked up from the selectedSystems string feeds only the zoom and
		// interactive-metadata steps.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		// The compare-with-system flag derived from the template option steers the zoom resolution
		// and time-period choice.
		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());

		// Runs after the begin and end times were written into queryParameters, so the zoom logic
		// works from the data's actual range.
		PerformanceViewWrapperConstruction.setResolutionAndTimePeriodOnZoom(queryParameters, tpdStorageArray,
				isCompareWithSystemEnabled);

		InteractiveMetaDataV1 interactiveMetaData = new InteractiveMetaDataWrapperV1();
		// Fills the empty interactiveMetaData object in place from the updated queryParameters.
		InteractiveMetaDataWrapperConstruction.constructPerformanceViewInteractiveMetadata(queryParameters,
				viewMetricTypes, selectedOrderBy, metricCls,
				tpdStorageArray, componentInterface, interactiveMetaData);

		viewPerfData.setData(perfViewDataList);
		// The overall status comes from the input's top-level status, not from any single system
		// entry.
		viewPerfData.setSrStatStatus(overAllPerfData.getSrStatStatus());
		viewPerfData.setGenericMetadataV1(genericMetadataV1);
		viewPerfData.setInteractiveMetaData(interactiveMetaData);
		viewPerfData.setReportDetails(reportDetails);

		return viewPerfData;
	}

	/**
	 * Builds one view entry per input system in input order; index 0 corresponds to the first
	 * input system, which the caller uses for its times.
	 */
	private static List<SystemViewFsNfsPerformanceDataV1> constructSystemViewPerformanceData(URI baseUri,
			String sessionToken, String metrics, String reportType,
			String groupbyColumns, OverAllFsNfsPerformanceDataV1 overAllPerfData,
			TPDPerformanceReportTemplate report,
			QueryParameters queryParameters) throws BaseException {

		List<SystemViewFsNfsPerformanceDataV1> perfViewDataList = new ArrayList<>();

		for (SystemFsNfsPerformanceDataV1 viewData : overAllPerfData.getData()) {

			SystemViewFsNfsPerformanceDataV1 viewPerfDataV1 = new SystemViewFsNfsPerformanceDataWrapperV1();
			List<FsNfsPerformanceDataV1> perfDataV1 = viewData.getPerformanceData();
			// The sample list is handed over without conversion. It is later read back through
			// viewPerfDataV1 by the compare-by chart path.
			viewPerfDataV1.setPerformanceData(perfDataV1);

			viewPerfDataV1.setSrStatStatus(viewData.getSrStatStatus());
			viewPerfDataV1.setSystem(viewData.getSystem());
			Long endtime = viewData.getEndTime();
			viewPerfDataV1.setEndTime(endtime);
			Long begintime = viewData.getBeginTime();
			viewPerfDataV1.setBeginTime(begintime);
			viewPerfDataV1.setTimeZone(viewData.getTimeZone());
			viewPerfDataV1.setTpdState(viewData.getTpdState());
			// Side effect: for each system, the report state keyed by the template's UID is
			// updated with that system's tpdState.
			PerformanceReportsUtil.updateReportStateIfExists(report.getUID(), viewData.getTpdState());
			viewPerfDataV1.setLocalizedErrorMessage(viewData.getLocalizedErrorMessage());
			viewPerfDataV1.setExceptionMessages(viewData.getExceptionMessages());

			boolean isCompareBy = false;
			// A null compare-by selection on the template counts as false, so charts then use the
			// plain variant.
			isCompareBy = report.getIsCompareBySelected() != null ? report.getIsCompareBySelected() : false;

			// Charts are built only for systems with at least one sample. Systems with a null or
			// empty list are still added with their state and error messages.
			if (perfDataV1 != null && perfDataV1.size() > 0) {
				// The view entry itself is passed as viewData, so the compare-by path reads the
				// same samples set just above. The end time, which may be null, is the chart
				// timestamp.
				List<ChartMetaDataV1> chartMetaDataList = FsNfsChartMetadataWrapperConstruction
						.generateChartMetaData(metrics, reportType, groupbyColumns,
								baseUri, sessionToken, viewData.getSystem().getName(), viewData.getSystem().getWWN(),
								endtime, isCompareBy, viewPerfDataV1, queryParameters);

				viewPerfDataV1.setChartMetadata(chartMetaDataList);
			}
			perfViewDataList.add(viewPerfDataV1);
		}

		return perfViewDataList;
	}

}
