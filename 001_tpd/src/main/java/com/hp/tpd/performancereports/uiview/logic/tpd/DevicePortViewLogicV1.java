/*
 * Builds the port performance and histogram views that the UI shows. The two template entry points
 * load a port report template by UID and check that the user owns it unless a scheduler makes the
 * call. They then fill in at-time defaults and merge the template's settings into the query
 * parameters before private helpers validate metrics, fetch raw data through the supplied
 * PortLogic and pass it to the wrapper construction classes. Two other entry points build views
 * with no template, for one port or for the ports of a type. Each method changes the caller's
 * query parameters in place, so the order of defaulting, merging and validation matters.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PortViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.HistogramViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.PerformanceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortHistogramGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortPerformanceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * Has no fields; each call gets what it needs as arguments, and the QueryParameters argument is
 * changed by the call that receives it.
 */
public class DevicePortViewLogicV1 implements PortViewLogic {

	/**
	 * <B>Get Histogram Data.</B>
	 *
	 * @param baseUri
	 * @param sessionToken
	 * @param systemWWN
	 * @param queryParameters
	 * @param portType
	 * @param port
	 * @param objectSelectionOption
	 * @param portLogic
	 * @param report
	 * @return OverAllViewHistogramDataV1
	 * @throws BaseException
	 */
	private OverAllViewHistogramDataV1 getHistogramData(
			URI baseUri, String sessionToken, String systemWWN, HistogramQueryParameters queryParameters,
			String portType, String port, String objectSelectionOption, PortLogic portLogic, TPDPerformanceReportTemplate report)
			throws BaseException {

		// Validate View Histogram Metrics
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewHistogramMetrics(queryParameters.getMetrics());
		// IO types are validated apart from metrics and then joined with them into one string,
		// which is stored on queryParameters before the fetch so PortLogic reads the combined
		// metric and IO-type selection from the same object.
		List<IOType> ioTypesList = ValidationUtils.validateIOTypes(queryParameters.getIoTypes());
		String metrics = PerformanceReportsUtil.getViewHistogramMetrics(viewMetricTypesList, ioTypesList);
		queryParameters.setIoTypeMetrics(metrics);

		// The storage array is used here only to find which group-by columns this array supports.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray( systemWWN );

		// Get Histogram data wrapper
		OverAllHistogramDataV1 overAllHistogramData = portLogic.getHistogramData(baseUri, sessionToken, systemWWN,
				queryParameters,
				portType, port, report.getName());

		// Get Generic metadata wrapper
		PortHistogramGenericMetadataWrapperV1 portHistogramGenericMetadataWrapperV1
				= new PortHistogramGenericMetadataWrapperV1();

		// Get component interface
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);

		// Get all supported port group by options
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		// Supported group-by columns depend on both the array and the template's report category,
		// so the same template can offer different grouping options on different arrays.
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray, reportCategory);

		// Set component type
		PerformanceReportsComponent component = PerformanceReportsComponent.PORT;
		// Port views pass no subcomponent; the null goes on to the histogram wrapper construction
		// unchanged.
		PerformanceReportsSubComponent subComponent = null;

		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		// The option comes from the template's number of objects selected; it is turned into the
		// enum only when present, otherwise null is passed on.
		if(objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		// Construct View Histogram Data from OverAll Histogram data
		OverAllViewHistogramDataV1 viewHistogramData = HistogramViewWrapperConstruction
				.constructOverAllViewHistogramData(baseUri, sessionToken, systemWWN, queryParameters, viewMetricTypesList, ioTypesList,
						component, subComponent, supportedGroupBy, overAllHistogramData,
						selectedObjectSelectionOptions,	portHistogramGenericMetadataWrapperV1,
						report, componentInterface);

		return viewHistogramData;
	}

	/**
	 * <B>Get Histogram Template Data.</B>
	 * @param baseUri
	 * @param sessionToken
	 * @param systemWWN
	 * @param reportUID
	 * @param queryParameters
	 * @param isScheduleReportsCall
	 * @param portLogic
	 * @return OverAllViewHistogramDataV1
	 * @throws BaseException
	 */
	@Override
	public OverAllViewHistogramDataV1 getHistogramTemplateData(
			URI baseUri, String sessionToken, String systemWWN, String reportUID,
			HistogramQueryParameters queryParameters, boolean isScheduleReportsCall, PortLogic portLogic)
			throws BaseException {

		// reportUID must name a port report template, because the cast on the next line depends on
		// it.
		TPDBaseObject object = ValidationUtils.validateTemplateUID( reportUID, "Report Template",
																	baseUri, sessionToken, systemWWN );
		TPDPortReportTemplate report = (TPDPortReportTemplate) object;
		// Scheduled runs skip the ownership check, so a scheduler can produce reports for
		// templates owned by any user.
		if(!isScheduleReportsCall) {
			// Check permission for user
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, report);
		}

		String portType = report.getPortTypes();
		String port = report.getPorts();

		// The null check comes before equalsIgnoreCase so a missing report type skips at-time
		// handling; the match ignores case, so "AtTime" also counts.
		if(queryParameters.getReportType() != null && queryParameters.getReportType().
				equalsIgnoreCase("attime")) {
			StringBuilder defaultGroupBys = new StringBuilder();
			// Default at-time grouping is the three port position columns PORT_N, PORT_S and
			// PORT_P, joined by commas into one string.
			defaultGroupBys.append(TPDSysReporterGroupbyColumn.PORT_N).append(",").
					append(TPDSysReporterGroupbyColumn.PORT_S).append(",").append(TPDSysReporterGroupbyColumn.PORT_P);
			PerformanceReportsUtil.updateDefaultHistogramAttimeQueryParams(queryParameters,
					report.getHistogramQueryParameters(), defaultGroupBys.toString());
			queryParameters.setAtTimePopUp(true);
		}

		// Template values are merged only after the at-time defaults have been applied, so both
		// sets of values are present before the fetch.
		PerformanceReportsUtil.updateHistogramQueryParamsFromReport(queryParameters, report);
		// Data is fetched for the template's own array UID, not the systemWWN argument, which is
		// used only to validate the template UID.
		OverAllViewHistogramDataV1 viewData = getHistogramData(baseUri, sessionToken, report.getArrayUID(),
				queryParameters, portType, port, report.getNumberOfObjectsSelected(), portLogic, report);
		// The returned view is stamped with the template's UID, name, creation type and array
		// user, so the UI can identify which report it shows.
		viewData.setUID(reportUID);
		viewData.setReportName(report.getName());
		viewData.setCreationType(report.getCreationType());
		viewData.setArrayUser(report.getArrayUserName());
		return viewData;
	}

	/**
	 * <B>Get Performance Data</B>
	 *
	 * @param baseUri
	 * @param sessionToken
	 * @param systemWWN
	 * @param portType
	 * @param port
	 * @param objectSelectionOptions
	 * @param portLogic
	 * @param report
	 * @param queryParameters
	 * @param componentInterface
	 * @return OverAllViewPerformanceDataV1
	 * @throws BaseException
	 */
	private OverAllViewPerformanceDataV1 getPerformanceData(
			URI baseUri, String sessionToken, String systemWWN, String portType, String port,
			String objectSelectionOptions, PortLogic portLogic, TPDPerformanceReportTemplate report,
			QueryParameters queryParameters, ComponentInterface componentInterface) throws BaseException {

		// Validate View Performance Metrics
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewPerformanceMetrics(queryParameters.getMetrics());
		// The validated metric list is written back as a string so every later step, including the
		// fetch and the view construction, reads the same normalized metric selection.
		String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);
		queryParameters.setMetrics(metrics);

		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());

		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray( systemWWN );

		// With comparison on, the template's comparison systems are appended to the WWN list; for
		// systemWWN "A" and comparison systems "B,C" the fetch gets "A,B,C". Only the fetch sees
		// this list, and group-by lookup and view construction still use systemWWN alone.
		String systemToFetchData = systemWWN;
		if(isCompareWithSystemEnabled) {
			//systemsToCompareWith is expected to be a comma separated list of systemWWNs
			systemToFetchData = systemToFetchData+","+report.getSystemsToCompareWith();
		}

		// Get Performance data wrapper
		OverAllPerformanceDataV1 overAllPerfData = portLogic.getPerformanceData(
				baseUri, sessionToken, systemToFetchData,
				portType, port, queryParameters, false, report.getName());

		// Set generic metadata wrapper
		PortPerformanceGenericMetadataWrapperV1 portPerformanceGenericMetadataWrapperV1
				= new PortPerformanceGenericMetadataWrapperV1();

		// Get all supported components group by options
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		// Supported group-by columns come from the array and category, the same way as in the
		// histogram path.
		List<TPDSysReporterGroupbyColumn> supportedreporterGroupByEnums = componentInterface.getAvailableGroupBy(tpdStorageArray, reportCategory);

		// Get all supported components metrics options
		List<ReportMetricInterface> supportedMetrics = getSupportedPerformanceMetrics();

		// Set component type
		PerformanceReportsComponent component = PerformanceReportsComponent.PORT;
		// Port performance views have no subcomponent; null is handed to the construction call as
		// is.
		PerformanceReportsSubComponent subComponent = null;

		// Get Order by
		OrderByInterface enumeratedOrderBy = ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

		// The template's object selection option is validated only when present; when absent, null
		// goes to the view construction.
		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		if(objectSelectionOptions != null) {
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOptions);
		}
		// The view is built from the raw data, the validated metrics and order-by, and the
		// supported group-by and metric lists, with PerformanceMetrics as the metric enum class.
		OverAllViewPerformanceDataV1 viewPerfData = PerformanceViewWrapperConstruction.
				constructOverAllViewPerformanceData(baseUri, sessionToken, systemWWN,
						viewMetricTypesList,
						component, subComponent, supportedreporterGroupByEnums, supportedMetrics,
						overAllPerfData, PerformanceMetrics.class, enumeratedOrderBy,
						selectedObjectSelectionOptions, null, portPerformanceGenericMetadataWrapperV1,
						report, queryParameters, componentInterface);
		return viewPerfData;
	}

	/**
	 * <B>Get Performance Template Data</B>
	 * @param baseUri
	 * @param sessionToken
	 * @param systemWWN
	 * @param templateUID
	 * @param queryParameters
	 * @param isScheduleReportsCall
	 * @param portLogic
	 * @return OverAllViewPerformanceDataV1
	 * @throws BaseException
	 */
	@Override
	public OverAllViewPerformanceDataV1 getPerformanceTemplateData(
			URI baseUri, String sessionToken, String systemWWN, String templateUID,
			QueryParameters queryParameters, boolean isScheduleReportsCall, PortLogic portLogic)
			throws BaseException {

		// templateUID must name a port report template, because the cast below depends on it.
		TPDBaseObject object = ValidationUtils.validateTemplateUID(templateUID, "Report Template",
				baseUri, sessionToken, systemWWN);
		TPDPortReportTemplate template = (TPDPortReportTemplate) object;
		// Scheduled runs skip the ownership check, the same way as in the histogram path.
		if(!isScheduleReportsCall) {
			// Check permission for user
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, template);
		}

		String portType = template.getPortTypes();
		String port = template.getPorts();

		// Get Component Interface
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(template);

		// Set Attime parameters if popup is requested
		if(queryParameters.getReportType() != null && queryParameters.getReportType().
				equalsIgnoreCase("attime")) {

			// At-time defaults run before the template merge and only fill fields the caller left
			// empty.
			updateDefaultAttimeQueryParams(queryParameters, componentInterface);
			queryParameters.setAtTimePopUp(true);
		}

		// Update query parameters from report
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);

		// Data is fetched for the template's array UID; the systemWWN argument is used only to
		// validate the template.
		OverAllViewPerformanceDataV1 viewData = getPerformanceData(baseUri, sessionToken,
				template.getArrayUID(), portType, port, template.getNumberOfObjectsSelected(),
				portLogic, template, queryParameters, componentInterface);
		// The view is stamped with the template's UID, name, creation type and array user for
		// display.
		viewData.setUID(templateUID);
		viewData.setReportName(template.getName());
		viewData.setCreationType(template.getCreationType());
		viewData.setArrayUser(template.getArrayUserName());
		return viewData;
	}

	/**
	 * <B>Set Query Parameters for Attime View</B>
	 * @param queryParameters
	 * @param componentInterface
	 * @throws BaseException
	 */
	private void updateDefaultAttimeQueryParams(QueryParameters queryParameters,
			ComponentInterface componentInterface) throws BaseException {

		// Set group by
		StringBuilder groupByBuilder = new StringBuilder();
		// Default grouping is the three port position columns, used only when the caller supplied
		// no group-by.
		groupByBuilder.append(TPDSysReporterGroupbyColumn.PORT_N).append(",").append(TPDSysReporterGroupbyColumn.PORT_S).append(",").
				append(TPDSysReporterGroupbyColumn.PORT_P);
		if(queryParameters.getGroupBy() == null) {
			queryParameters.setGroupBy(groupByBuilder.toString());
		}

		// Set Top N/Bottom N
		if(queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
			// Set Top N count
			String topN = Integer.valueOf(10).toString();
			queryParameters.setTopN(topN);
		}

		// Set Order by
		if(queryParameters.getOrderBy() == null) {
			// The default order-by is derived from the metrics currently on queryParameters,
			// before getPerformanceData validates and normalizes them.
			String orderBy = componentInterface.getDefaultOrderByForMetric(queryParameters.getMetrics());
			queryParameters.setOrderBy(orderBy);
		}
	}


	/**
	 * <B>Get Supported Performance Metrics</B>
	 * @return List<ReportMetricInterface>
	 */
	private List<ReportMetricInterface> getSupportedPerformanceMetrics() {

		// Get Supported metrics for port performance report
		return PerformanceReportsUtil.getSupportedViewPerformanceMetrics();
	}

	/**
	 * Builds the at-time view for a single port. It finds the port in the array by UID, applies
	 * default query values, fetches data filtered to that port's lpid and labels the result with
	 * it.
	 */
	@Override
	public OverAllViewPerformanceDataV1 getPortPerformanceData(
			UriInfo uriInfo, String sessionToken, String systemWWN, String portUID , QueryParameters queryParameters,
			PortLogic portLogic) throws BaseException {

		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray( systemWWN );
		// A UID that matches no port on the array, including a null UID, yields null and leads to
		// the forbidden error below.
		TPDPort tpdPort = getSystemPort(portUID, tpdStorageArray);

		if(tpdPort == null){
			// An unknown port is reported as forbidden, not as not found.
			throw ErrorsUtil.makeObjectForbidden("Hardware port ", portUID);
		}

		// Set Default Group By as separate group
		String defaultAttimeGroupBy = StringUtils.join( PerformanceReportsUtil.getPortDefaultGroupBy(), "," );

		// Update query parameters with ReportCategory Performance
		queryParameters.setReportCategory( PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString() );

		// Get component interface
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(
				PerformanceReportsComponent.PORT.name(), null);

		// Set default values
		PerformanceReportsUtil.updateDefaultValuesToQueryParams(
				queryParameters, defaultAttimeGroupBy, componentInterface, tpdStorageArray);

		// The zoom check runs after the defaults are applied, so it works on the fully populated
		// parameters.
		PerformanceReportsUtil.checkForZoomRequestInPerfView( queryParameters );

		// The port's lpid string is both the port filter and the name passed to the fetch;
		// portType is null, so only this one port is selected.
		String port = tpdPort.getLpid().toString();
		OverAllPerformanceDataV1 overAllPerformanceWrapper = portLogic.
				getPerformanceData(uriInfo.getBaseUri(), sessionToken, systemWWN,
						null, port, queryParameters, false, port);

		// Metrics and order-by are validated after the fetch, from the values the defaulting step
		// left on queryParameters.
		List<ReportMetricInterface> selectedMetrics = ValidationUtils.validatePerformanceMetrics(queryParameters.getMetrics());
		OrderByInterface selectedOrderBy  = ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent( PerformanceReportsComponent.PORT.name() );
		reportDetails.setReportCategory( PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString() );

		OverAllViewPerformanceDataV1 overAllViewPerformanceWrapper = PerformanceViewWrapperConstruction.
				constructOverAllViewWrapper(uriInfo, sessionToken, systemWWN, queryParameters, overAllPerformanceWrapper,
						PerformanceMetrics.class, selectedMetrics, selectedOrderBy, tpdStorageArray,
						componentInterface, reportDetails);
		// For a port whose lpid is 3 the view is named "Port 3".
		String atTimeLabel = "Port " + port;
		overAllViewPerformanceWrapper.setReportName(atTimeLabel);
		return overAllViewPerformanceWrapper;
	}

	/**
	 * Linear scan over every port on the array that returns the first port whose UID equals
	 * portUID, or null when none matches.
	 */
	private TPDPort getSystemPort(String portUID, TPDStorageArray tpdStorageArray) {

		for (TPDPort tpdPort : tpdStorageArray.getAllPorts()){
			if(tpdPort.getUID().equals(portUID)){
				return tpdPort;
			}
		}
		return null;
	}

	/**
	 * Builds the system-level view for all ports of the given type. It follows the same default,
	 * zoom, fetch, validate and construct sequence as the single-port view, but filters by
	 * portType instead of one port.
	 */
	@Override
	public OverAllViewPerformanceDataV1 getPortsSystemPerformanceViewData(
			UriInfo uriInfo, String sessionToken, String systemWWN, String portType, QueryParameters queryParameters,
			String atTimePopUpTitle, PortLogic portLogic) throws BaseException {

		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray( systemWWN );
		String component = PerformanceReportsComponent.PORT.name();

		// Set Default Group By as separate group
		String defaultAttimeGroupBy = StringUtils.join( PerformanceReportsUtil.getPortDefaultGroupBy(), "," );

		// Update query parameters with ReportCategory Performance
		queryParameters.setReportCategory( PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString() );

		// Get component interface
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component,
				null);

		// Set default values
		PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters, defaultAttimeGroupBy,
				componentInterface, tpdStorageArray);

		PerformanceReportsUtil.isQueryParametersDefault(queryParameters,
				defaultAttimeGroupBy, PerformanceOrderBy.TOTAL_IOPS.name());

		// If Query Parameters has zoom details in view popup
		PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

		// portType is given and the port is null, so the fetch covers every port of that type; the
		// fetch's name argument is always "Host ports".
		OverAllPerformanceDataV1 overAllPerformanceWrapper = portLogic
				.getPerformanceData(uriInfo.getBaseUri(), sessionToken, systemWWN, portType,
						null, queryParameters,false, "Host ports");

		List<ReportMetricInterface> selectedMetrics = ValidationUtils.validatePerformanceMetrics(queryParameters.getMetrics());
		OrderByInterface selectedOrderBy  = ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(component);
		// The category read back here is the performance category set on queryParameters earlier
		// in this method.
		reportDetails.setReportCategory( queryParameters.getReportCategory() );

		OverAllViewPerformanceDataV1 overAllViewPerformanceWrapper = PerformanceViewWrapperConstruction.
				constructOverAllViewWrapper(uriInfo, sessionToken, systemWWN, queryParameters, overAllPerformanceWrapper,
						PerformanceMetrics.class, selectedMetrics, selectedOrderBy, tpdStorageArray,
						componentInterface, reportDetails);
		// The title comes from the caller, unlike the single-port view, which builds its own label
		// from the lpid.
		overAllViewPerformanceWrapper.setReportName(atTimePopUpTitle);
		return overAllViewPerformanceWrapper;
	}

}
