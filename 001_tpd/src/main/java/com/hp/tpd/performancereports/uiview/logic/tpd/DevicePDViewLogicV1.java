/*
 * Builds the view payloads for physical-disk reports: performance, space or capacity, and
 * histogram data for a saved report template, plus live performance views for one drive or for
 * every drive of a system. Each template entry point looks up the template by UID and checks that
 * the caller owns it, unless the call is a scheduled one. It then fills in at-time defaults and
 * merges the template's settings into the query parameters. A private helper normalises metrics
 * and order-by, fetches raw data through PDLogic and passes it to a wrapper-construction class.
 * The query-parameter object is changed in place at each step, and later steps read what earlier
 * steps wrote, so the call order matters.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PDCapacityMetrics;
import com.hp.tpd.performancereports.logic.constants.PDSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.PDLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PDViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.HistogramViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.PerformanceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.SpaceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDHistogramGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDPerformanceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDSpaceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 * Holds no instance state, so one instance can serve concurrent requests as long as the
 * collaborators it calls are also stateless.
 */
public class DevicePDViewLogicV1 implements PDViewLogic {

	private static final Logger logger = Logger.getLogger(DevicePDViewLogicV1.class);

	/**
	 * @param baseUri
	 * @param sessionToken
	 * @param selectedSystems
	 * @param diskSpeeds
	 * @param diskTypes
	 * @param pdIds
	 * @param objectSelectionOption
	 * @param pdLogic
	 * @param report
	 * @param queryParameters
	 * @param componentInterface
	 * @return OverAllViewPerformanceDataV1
	 * @throws BaseException
	 */
	private OverAllViewPerformanceDataV1 getPDPerformanceData(URI baseUri, String sessionToken,
			String selectedSystems, String diskSpeeds, String diskTypes, String pdIds, String objectSelectionOption,
			PDLogic pdLogic, TPDPerformanceReportTemplate report, QueryParameters queryParameters,
			ComponentInterface componentInterface) throws BaseException {
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewPerformanceMetrics(queryParameters.getMetrics());
		// The validated metric list is turned back into a string and written into the query
		// parameters, so the PDLogic fetch below sees only the metrics that passed validation.
		String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);
		queryParameters.setMetrics(metrics);

		// Compare-with applies only to the data fetch; the storage-array lookup and the view
		// construction still use the primary selection alone.
		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());

		// Looked up from the primary system only, and used later to decide which group-by columns
		// this array supports.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		String systemToFetchData = selectedSystems;

		if (isCompareWithSystemEnabled) {
			// Joins the comparison systems onto the fetch list, e.g. primary "A" and comparison
			// "B,C" give "A,B,C".
			systemToFetchData = systemToFetchData + "," + report.getSystemsToCompareWith();
		}

		OverAllPerformanceDataV1 overAllPerfData = pdLogic.getPerformanceData(baseUri, sessionToken, systemToFetchData,
				diskSpeeds, diskTypes, pdIds, queryParameters);

		// get generic attributes to be used in view
		PDPerformanceGenericMetadataWrapperV1 pdPerformanceGenericMetadataWrapperV1 = new PDPerformanceGenericMetadataWrapperV1();

		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		// The group-by columns offered in the view depend on both the array and the report
		// category, so the same component can expose different columns on different arrays.
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
				reportCategory);
		List<ReportMetricInterface> supportedMetrics = getSupportedPerformanceMetrics();

		PerformanceReportsComponent component = PerformanceReportsComponent.PD;
		// Physical-disk reports have no sub-component, so null is passed through to the wrapper
		// construction.
		PerformanceReportsSubComponent subComponent = null;

		// Validate order by parsed from query parameters.
		OrderByInterface enumeratedOrderBy = ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

		ObjectSelectionOptions selectedObjectSelectionOptions = null;

		// The object-selection option is optional; when it is null, the view is built with a null
		// selection rather than a default.
		if (objectSelectionOption != null) {
			// convert ObjectSelection attribute from String to
			// ObjectSelectionOptions Type
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		// The primary system list is passed here, not systemToFetchData, while overAllPerfData may
		// already hold rows for the comparison systems.
		OverAllViewPerformanceDataV1 viewPerfData = PerformanceViewWrapperConstruction
				.constructOverAllViewPerformanceData(baseUri, sessionToken, selectedSystems, viewMetricTypesList,
						component, subComponent, supportedGroupBy, supportedMetrics, overAllPerfData,
						PerformanceMetrics.class, enumeratedOrderBy, selectedObjectSelectionOptions, null,
						pdPerformanceGenericMetadataWrapperV1, report, queryParameters, componentInterface);

		return viewPerfData;

	}

	/**
	 * Order matters: validate the template, check ownership, apply at-time defaults from the
	 * request, merge the template settings, fetch and build, then stamp the template's identity
	 * onto the result.
	 */
	@Override
	public OverAllViewPerformanceDataV1 getPerformanceTemplateData(URI baseUri, String sessionToken, String systemWWN,
			String templateUID, QueryParameters queryParameters, boolean isScheduleReportsCall, PDLogic pdLogic)
					throws BaseException {

		// Check if report exists for the passed report UID.
		TPDBaseObject object = ValidationUtils.validateTemplateUID(templateUID, "Report Template", baseUri,
				sessionToken, systemWWN);

		// The cast assumes the UID names a physical-disk template; any other template type makes
		// it throw ClassCastException.
		TPDPhysicalDiskReportTemplate template = (TPDPhysicalDiskReportTemplate) object;

		// Scheduled runs skip the ownership check, because no interactive user session is tied to
		// them.
		if (!isScheduleReportsCall) {
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, template);
		}

		String diskSpeeds = template.getDiskSpeeds();
		String diskTypes = template.getDiskTypes();
		String pdIds = template.getIds();

		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(template);

		// The report type is matched case-insensitively, so "AtTime" also triggers the at-time
		// defaults. The default order-by comes from the metrics in the request, read before the
		// template settings are merged.
		if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
			updateDefaultPerformanceAttimeQueryParams(queryParameters);
			if (queryParameters.getOrderBy() == null) {
				String orderBy = componentInterface.getDefaultOrderByForMetric(queryParameters.getMetrics());
				queryParameters.setOrderBy(orderBy);
			}
			// Marks the request as an at-time pop-up so that later steps can tell it apart from a
			// time-series request.
			queryParameters.setAtTimePopUp(true);
		}

		// Fill query parameters from the report template
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);
		// The template's number-of-objects-selected value is passed as the object-selection option
		// string, which the helper then validates.
		OverAllViewPerformanceDataV1 viewData = getPDPerformanceData(baseUri, sessionToken, template.getArrayUID(),
				diskSpeeds, diskTypes, pdIds, template.getNumberOfObjectsSelected(), pdLogic, template, queryParameters,
				componentInterface);

		// The helper knows nothing about the template's identity, so UID, name, creation type and
		// array user are copied onto the result here.
		viewData.setUID(templateUID);
		viewData.setReportName(template.getName());
		viewData.setCreationType(template.getCreationType());
		viewData.setArrayUser(template.getArrayUserName());

		return viewData;
	}

	/**
	 * Defaults group by to the disk id and top N to 10 when not given.
	 * 
	 * @param queryParameters
	 * @throws BaseException
	 */
	private void updateDefaultPerformanceAttimeQueryParams(QueryParameters queryParameters) throws BaseException {

		// Group-by falls back to the physical-disk ID, so an at-time view lists each disk
		// separately.
		if (queryParameters.getGroupBy() == null) {
			queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.PDID.name());
		}

		// Top N is defaulted only when neither limit is set; for example, a request with bottomN =
		// 5 leaves topN null, and the bottom five rows are kept.
		if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
			// Gives the string "10", because the query parameters store top N as text.
			String topN = (Integer.valueOf(10)).toString();
			queryParameters.setTopN(topN);
		}

	}

	/**
	 * Get Over All PD space DATA for template.
	 * 
	 * @param baseUri
	 * @param sessionToken
	 * @param selectedSystems
	 * @param diskSpeeds
	 * @param diskTypes
	 * @param pdIds
	 * @param capacityUnit
	 * @param numDecimalPlaces
	 * @param objectSelectionOption
	 * @param isCapacity
	 * @param pdLogic
	 * @param report
	 * @param queryParameters
	 * @return OverAllViewSpaceDataV1
	 * @throws BaseException
	 */
	private OverAllViewSpaceDataV1 getPDSpaceData(URI baseUri, String sessionToken, String selectedSystems,
			String diskSpeeds, String diskTypes, String pdIds, CapacityUnit capacityUnit, int numDecimalPlaces,
			String objectSelectionOption, Boolean isCapacity, PDLogic pdLogic, TPDPerformanceReportTemplate report,
			QueryParameters queryParameters) throws BaseException {

		// These are assigned in exactly one branch of the capacity test below, which picks between
		// capacity-distribution and plain space metrics.
		List<ReportMetricInterface> viewMetricTypesList = null;
		String metrics = null;
		List<ReportMetricInterface> supportedMetrics = null;
		OrderByInterface enumeratedOrderBy = null;
		Class metricClass = null;
		// Unlike the performance path, the component interface is derived here from the report
		// instead of being passed in by the caller.
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		// Get the supported metrics for the report
		supportedMetrics = componentInterface.getSupportMetrics(report, tpdStorageArray);

		// check if capacity option has been passed
		String systemToFetchData = selectedSystems;

		// isCapacity is unboxed here, so the caller must pass a non-null value. Only the
		// capacity-distribution branch adds the comparison systems to the fetch list; a plain
		// space report fetches the primary system alone.
		if (isCapacity) {
			boolean isCompareWithSystemEnabled = TemplateUtils
					.getCompareWithSystemEnabled(report.getCompareWithOption());

			if (isCompareWithSystemEnabled) {
				systemToFetchData = systemToFetchData + "," + report.getSystemsToCompareWith();
			}

			// get enum of viewPerfCapDist metricsList
			viewMetricTypesList = ValidationUtils.validateViewPdCapDistMetrics(queryParameters.getMetrics());
			// get metric string
			metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);

			// Validate order by parsed from query parameters.
			enumeratedOrderBy = ValidationUtils.validatePDCapDistOrderBy(queryParameters.getOrderBy());

			// The metric class tells the wrapper construction which metric enum the columns belong
			// to: capacity-distribution metrics here, space metrics in the other branch.
			metricClass = PDCapacityMetrics.class;

		} else {
			// get enum of viewPerfSpace metricsList
			viewMetricTypesList = ValidationUtils.validateViewPDSpaceMetrics(queryParameters.getMetrics());

			// get metric string
			metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);

			// Validate order by parsed from query parameters.
			enumeratedOrderBy = ValidationUtils.validatePDSpaceOrderBy(queryParameters.getOrderBy());

			metricClass = PDSpaceMetrics.class;
		}

		// Written back after either branch so that the PDLogic fetch sees the normalised metric
		// string.
		queryParameters.setMetrics(metrics);

		// The report name is passed to the fetch together with the same capacity flag, unit and
		// decimal places the caller supplied.
		OverAllSpaceDataV1 overAllSpaceData = pdLogic.getPDSpaceData(baseUri, sessionToken, systemToFetchData,
				diskSpeeds, diskTypes, pdIds, isCapacity, capacityUnit, numDecimalPlaces, false, queryParameters,
				report.getName());

		// Records the capacity flag in the metadata so the view can show which of the two space
		// report kinds produced it.
		PDSpaceGenericMetadataWrapperV1 pdSpaceGenericMetadataWrapperV1 = new PDSpaceGenericMetadataWrapperV1();
		// set capacity option in generic metadata
		pdSpaceGenericMetadataWrapperV1.setCapacityOption(isCapacity);

		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
				reportCategory);

		PerformanceReportsComponent component = PerformanceReportsComponent.PD;
		PerformanceReportsSubComponent subComponent = null;
		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		if (objectSelectionOption != null) {
			// convert ObjectSelection attribute from String to
			// ObjectSelectionOptions Type
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		// updatePdSpaceViewMetrics may append a metric to viewMetricTypesList itself, so the view
		// can show a column that was not in the validated request.
		OverAllViewSpaceDataV1 viewSpaceData = SpaceViewWrapperConstruction.constructOverAllViewSpaceData(baseUri,
				sessionToken, selectedSystems, updatePdSpaceViewMetrics(viewMetricTypesList, isCapacity), component,
				subComponent, supportedGroupBy, supportedMetrics, overAllSpaceData, metricClass, enumeratedOrderBy,
				selectedObjectSelectionOptions,
				pdSpaceGenericMetadataWrapperV1, report, queryParameters, componentInterface);

		return viewSpaceData;

	}

	/**
	 * Adds total space when chunklet usage is the only space metric.
	 * 
	 * @param list
	 * @param isCapacity
	 * @return the updated list
	 */
	private static List<ReportMetricInterface> updatePdSpaceViewMetrics(List<ReportMetricInterface> list,
			Boolean isCapacity) {

		// Capacity-distribution reports are returned unchanged. For space reports, a list holding
		// only chunklet usage gets total space appended: [CHUNKLET_USAGE] becomes [CHUNKLET_USAGE,
		// TOTAL_SPACE], while [CHUNKLET_USAGE, X], an empty list or null is returned as it is.
		if (!isCapacity) {
			if (list != null) {
				// valueOf(name()) gives back the same enum constant, so this is a plain membership
				// test. add changes the caller's list in place, and the same list is returned.
				if (list.size() == 1 && list.contains(PDSpaceMetrics.valueOf(PDSpaceMetrics.CHUNKLET_USAGE.name()))) {
					list.add(PDSpaceMetrics.valueOf(PDSpaceMetrics.TOTAL_SPACE.name()));
				}
			}
		}
		return list;
	}

	/**
	 * Follows the same sequence as the performance template path. In addition, the template's
	 * capacity flag is copied into the query parameters first, so later steps choose
	 * capacity-distribution or space handling consistently.
	 */
	@Override
	public OverAllViewSpaceDataV1 getSpaceTemplateData(URI baseUri, String sessionToken, String systemWWN,
			String templateUID, CapacityUnit capacityUnit, int numDecimalPlaces, boolean isScheduleReportsCall,
			QueryParameters queryParameters, PDLogic pdLogic) throws BaseException {

		// Check if report exists for the passed report UID.
		TPDBaseObject object = ValidationUtils.validateTemplateUID(templateUID, "Report Template", baseUri,
				sessionToken, systemWWN);

		TPDPhysicalDiskReportTemplate template = (TPDPhysicalDiskReportTemplate) object;

		if (!isScheduleReportsCall) {
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, template);
		}

		String diskSpeeds = template.getDiskSpeeds();
		String diskTypes = template.getDiskTypes();
		String pdIds = template.getIds();
		// Set before the at-time defaults, so this flag comes from the template and never from the
		// request.
		queryParameters.setCapacity(template.isCapacity());

		if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
			updateDefaultPerformanceAttimeQueryParams(queryParameters);

			// With no order-by in the request, the default depends on the report kind:
			// capacity-distribution metrics for capacity templates, space metrics otherwise, both
			// derived from the requested metrics.
			if (queryParameters.getOrderBy() == null) {
				String orderBy = null;
				// Default sort by depends on capacity or capacity distribution
				if (template.isCapacity()) {
					orderBy = PerformanceReportsUtil.getDefaultPhysicalDiskCapDistOrderBy(queryParameters.getMetrics());
				} else {
					orderBy = PerformanceReportsUtil.getDefaultPhysicalDiskOrderBy(queryParameters.getMetrics());
				}
				queryParameters.setOrderBy(orderBy);
			}

			queryParameters.setAtTimePopUp(true);
		}

		// Fill query parameters from the report template
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);

		// get the metric from template and send it to
		// logic
		OverAllViewSpaceDataV1 viewData = getPDSpaceData(baseUri, sessionToken, template.getArrayUID(), diskSpeeds,
				diskTypes, pdIds, capacityUnit, numDecimalPlaces, template.getNumberOfObjectsSelected(),
				template.isCapacity(), pdLogic, template, queryParameters);

		// Identity fields are stamped after building, exactly as in the performance template path.
		viewData.setUID(templateUID);
		viewData.setReportName(template.getName());
		viewData.setCreationType(template.getCreationType());
		viewData.setArrayUser(template.getArrayUserName());

		return viewData;
	}

	/**
	 * 
	 * @param baseUri
	 * @param sessionToken
	 * @param selectedSystems
	 * @param queryParameters
	 * @param diskSpeeds
	 * @param diskTypes
	 * @param pdIds
	 * @param objectSelectionOption
	 * @param pdLogic
	 * @param report
	 * @return OverAllViewHistogramDataV1
	 * @throws BaseException
	 */
	private OverAllViewHistogramDataV1 getHistogramData(URI baseUri, String sessionToken, String selectedSystems,
			HistogramQueryParameters queryParameters, String diskSpeeds, String diskTypes, String pdIds,
			String objectSelectionOption, PDLogic pdLogic, TPDPerformanceReportTemplate report) throws BaseException {

		// Histogram metrics and IO types are validated separately and then combined into one
		// string. That string goes into ioTypeMetrics, not metrics, and is what the histogram
		// fetch reads.
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewHistogramMetrics(queryParameters.getMetrics());
		List<IOType> ioTypesList = ValidationUtils.validateIOTypes(queryParameters.getIoTypes());
		String metrics = PerformanceReportsUtil.getViewHistogramMetrics(viewMetricTypesList, ioTypesList);
		queryParameters.setIoTypeMetrics(metrics);

		// Used only to look up the group-by columns supported for this array and report category.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		// Histogram data is fetched for the primary system only; no compare-with systems are
		// appended on this path.
		OverAllHistogramDataV1 overAllHistogramData = pdLogic.getHistogramData(baseUri, sessionToken, selectedSystems,
				queryParameters, diskSpeeds, diskTypes, pdIds, report.getName());

		// get generic attributes to be used in view
		PDHistogramGenericMetadataWrapperV1 pdHistogramGenericMetadataWrapperV1 = new PDHistogramGenericMetadataWrapperV1();

		// The component interface is resolved from the report, so the available group-by columns
		// follow the report's own component.
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
				reportCategory);
		PerformanceReportsComponent component = PerformanceReportsComponent.PD;
		PerformanceReportsSubComponent subComponent = null;
		ObjectSelectionOptions selectedObjectSelectionOptions = null;

		// As in the other helpers, a null option leaves the object selection unset in the built
		// view.
		if (objectSelectionOption != null) {
			// convert ObjectSelection attribute from String to
			// ObjectSelectionOptions Type
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		// Both the validated metric list and the IO-type list are passed, so the view can group
		// bins by metric and by IO type.
		OverAllViewHistogramDataV1 viewHistogramData = HistogramViewWrapperConstruction
				.constructOverAllViewHistogramData(baseUri, sessionToken, selectedSystems, queryParameters,
						viewMetricTypesList, ioTypesList, component, subComponent, supportedGroupBy,
						overAllHistogramData, selectedObjectSelectionOptions, pdHistogramGenericMetadataWrapperV1,
						report, componentInterface);

		return viewHistogramData;

	}

	/**
	 * The sequence mirrors the other template entry points, but the at-time defaults come from the
	 * report's saved histogram parameters, with the physical-disk ID as the fallback group-by.
	 */
	@Override
	public OverAllViewHistogramDataV1 getHistogramTemplateData(URI baseUri, String sessionToken, String systemWWN,
			String reportUID, HistogramQueryParameters queryParameters, boolean isScheduleReportsCall,
			PDLogic pdLogic) throws BaseException {

		// Check if report exists for the passed report UID.
		TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID, "Report Template", baseUri, sessionToken,
				systemWWN);

		// Cast to the physical-disk template type; a UID for another template type throws
		// ClassCastException here.
		TPDPhysicalDiskReportTemplate report = (TPDPhysicalDiskReportTemplate) object;

		if (!isScheduleReportsCall) {
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, report);
		}

		String diskSpeeds = report.getDiskSpeeds();
		String diskTypes = report.getDiskTypes();
		String pdIds = report.getIds();

		// For at-time requests, the shared utility fills gaps from the report's stored histogram
		// settings, and the pop-up flag is then set.
		if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
			PerformanceReportsUtil.updateDefaultHistogramAttimeQueryParams(queryParameters,
					report.getHistogramQueryParameters(), TPDSysReporterGroupbyColumn.PDID.name());

			queryParameters.setAtTimePopUp(true);
		}

		// Fill query parameters from the report
		PerformanceReportsUtil.updateHistogramQueryParamsFromReport(queryParameters, report);
		// get the metric from report and send it to
		// logic
		OverAllViewHistogramDataV1 viewData = getHistogramData(baseUri, sessionToken, report.getArrayUID(),
				queryParameters, diskSpeeds, diskTypes, pdIds, report.getNumberOfObjectsSelected(), pdLogic, report);

		// Identity fields are copied from the report after the view is built.
		viewData.setUID(reportUID);
		viewData.setReportName(report.getName());
		viewData.setCreationType(report.getCreationType());
		viewData.setArrayUser(report.getArrayUserName());

		return viewData;
	}

	/**
	 * 
	 * @return the supported view performance metrics
	 */
	private List<ReportMetricInterface> getSupportedPerformanceMetrics() {

		// Every PD performance view offers the same list of metrics, whatever the template or
		// array.
		return PerformanceReportsUtil.getSupportedViewPerformanceMetrics();
	}

	/**
	 * calls logic to get pd(drive) view performance data of the passed system
	 * and sets the spinners etc and report title based on the criteria
	 */
	@Override
	public OverAllViewPerformanceDataV1 getDrivePerformanceData(UriInfo uriInfo, String sessionToken, String systemWWN,
			String driveUID, QueryParameters queryParameters, PDLogic pdLogic) throws BaseException {

		// getSystemDisk below looks this array up again by the same WWN, instead of reusing this
		// object.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

		// Get the system disk by passing system wwn and drive UID
		TPDSystemDisk tpdSystemDisk = getSystemDisk(driveUID, systemWWN);

		// Unknown drive UID for this system
		if (tpdSystemDisk == null) {
			// A drive UID that does not belong to this system is reported as a forbidden object,
			// not as not found. This stops before any defaults are applied or data is fetched.
			throw ErrorsUtil.makeObjectForbidden("Physical drive ", driveUID);
		}

		// Default group by for the PD at-time pop-up
		String defaultAttimeGroupBy = TPDSysReporterGroupbyColumn.PDID.name();

		// The category is set first, ahead of the defaults and the component-interface lookup, so
		// every later step sees a performance report.
		queryParameters.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

		// Get the default groupBy,orderBy and metric from given
		// performance object
		ComponentInterface componentInterface = PerformanceReportsUtil
				.getComponentInterface(PerformanceReportsComponent.PD.name(), null);
		// Fills in group-by, order-by and metrics from the PD component, using the disk ID as the
		// at-time group-by so a single drive appears as its own row.
		PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters, defaultAttimeGroupBy,
				componentInterface, tpdStorageArray);

		PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

		// Convert the pdID to a string
		String pdId = String.valueOf(tpdSystemDisk.getID());

		// Get the performance data of the drive from the PD logic layer
		OverAllPerformanceDataV1 overAllPerformanceWrapper = pdLogic.getPerformanceData(uriInfo.getBaseUri(),
				sessionToken, systemWWN, null, null, pdId, queryParameters);

		// Validate the selected metrics
		List<ReportMetricInterface> selectedMetrics = ValidationUtils
				.validatePerformanceMetrics(queryParameters.getMetrics());

		// Validate order by parsed from query parameters.
		OrderByInterface selectedOrderBy = ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

		// On this path metrics and order-by are validated after the fetch, whereas the template
		// paths validate before fetching. The report details carry the PD component and the
		// performance category for the wrapper construction.
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(PerformanceReportsComponent.PD.name());
		reportDetails.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

		OverAllViewPerformanceDataV1 overAllViewPerformanceWrapper = PerformanceViewWrapperConstruction
				.constructOverAllViewWrapper(uriInfo, sessionToken, systemWWN, queryParameters,
						overAllPerformanceWrapper, PerformanceMetrics.class, selectedMetrics, selectedOrderBy,
						tpdStorageArray, componentInterface, reportDetails);

		// The label uses the drive's numeric ID, not its UID; for example, ID 7 gives "Disk 7".
		String driveAttimePopUpLabel = "Disk " + pdId;

		overAllViewPerformanceWrapper.setReportName(driveAttimePopUpLabel);

		return overAllViewPerformanceWrapper;
	}

	/**
	 * 
	 * Receives driveUID
	 * 
	 * @param driveUID
	 * @param systemWWN
	 * @return TPDSystemDisk object, or null if not found
	 */
	private TPDSystemDisk getSystemDisk(String driveUID, String systemWWN) {

		// Linear search of the array's disk list that returns the first disk whose UID equals
		// driveUID. A null disk list or a null driveUID yields null, and the caller turns that
		// into a forbidden error.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

		List<TPDSystemDisk> disks = tpdStorageArray.getDisks();

		if (disks != null) {
			for (TPDSystemDisk tpdSystemDisk : disks) {
				if (tpdSystemDisk.getUID().equals(driveUID)) {
					return tpdSystemDisk;
				}
			}

		}

		return null;

	}

	/**
	 * calls logic to get drive system view performance data of the passed
	 * system and sets the spinners etc and report title based on the criteria
	 */
	@Override
	public OverAllViewPerformanceDataV1 getDrivesSystemPerfVieweData(UriInfo uriInfo, String sessionToken,
			String systemWWN, QueryParameters queryParameters, PDLogic pdLogic) throws BaseException {

		// Same flow as the single-drive view, except that it covers every drive: disk type is the
		// default at-time group-by, and speed, type and ID filters are all null.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

		String component = PerformanceReportsComponent.PD.name();
		// Default group by for the PD at-time pop-up
		String defaultAttimeGroupBy = TPDSysReporterGroupbyColumn.DISK_TYPE.name();

		queryParameters.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

		// Get the default groupBy,orderBy and metric from given
		// performance object
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, null);
		PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters, defaultAttimeGroupBy,
				componentInterface, tpdStorageArray);

		// Called with the disk-type group-by and total IOPS as the expected defaults for this
		// system-wide view.
		PerformanceReportsUtil.isQueryParametersDefault(queryParameters, defaultAttimeGroupBy,
				PerformanceOrderBy.TOTAL_IOPS.name());

		PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

		// Get the performance data of all drives from the PD logic layer
		OverAllPerformanceDataV1 overAllPerformanceWrapper = pdLogic.getPerformanceData(uriInfo.getBaseUri(),
				sessionToken, systemWWN, null, null, null, queryParameters);

		// Validate the selected metrics
		List<ReportMetricInterface> selectedMetrics = ValidationUtils
				.validatePerformanceMetrics(queryParameters.getMetrics());

		// Validate order by parsed from query parameters.
		OrderByInterface selectedOrderBy = ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

		// The category is read back from the query parameters, where it was set to the performance
		// category above.
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(component);
		reportDetails.setReportCategory(queryParameters.getReportCategory());

		OverAllViewPerformanceDataV1 overAllViewPerformanceWrapper = PerformanceViewWrapperConstruction
				.constructOverAllViewWrapper(uriInfo, sessionToken, systemWWN, queryParameters,
						overAllPerformanceWrapper, PerformanceMetrics.class, selectedMetrics, selectedOrderBy,
						tpdStorageArray, componentInterface, reportDetails);

		// The pop-up title is fixed, because the view covers all drives of the system rather than
		// a single named object.
		String atTimePopUpTitle = "Physical Drives";
		overAllViewPerformanceWrapper.setReportName(atTimePopUpTitle);

		return overAllViewPerformanceWrapper;
	}
}
