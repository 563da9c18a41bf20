/*
 * Builds the UI view payloads for node performance reports of three kinds: node CPU, node cache
 * and adaptive flash cache. The template entry points load a node report template, check that the
 * caller owns it unless the call is a scheduled run, and fill missing at-time defaults. They then
 * merge the template's settings into the query parameters and pass everything to a private
 * per-kind method. That method validates the requested metrics, fetches raw data through NodeLogic
 * and hands it, with the supported group-by columns, metrics and order-by, to a wrapper
 * construction class. The CPU and node-cache system views, and the single-node CPU view, skip
 * templates and fill defaults straight into the query parameters. A single QueryParameters object
 * is mutated at each step, so the order of the steps decides which values the fetch and the view
 * construction see.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.CpuMetrics;
import com.hp.tpd.performancereports.logic.constants.CpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.NodeCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.NodeViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.CpuPerformanceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.NodeAdaptiveFlashCachePerformanceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.NodeCachePerformanceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewCachePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.OverAllViewNodePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.AdaptiveFlashCachePerformanceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.CachePerformanceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.CpuPerformanceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodeCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 * Declares no fields, so every call works only on its arguments, chiefly the QueryParameters
 * object that each step reads and rewrites.
 */
public class DeviceNodeViewLogicV1 implements NodeViewLogic {

	/**
	 * Builds a CPU template view in four steps: validate the requested metrics, work out which
	 * systems to fetch, fetch raw node CPU data, then build the view wrapper. Unlike the two cache
	 * variants, it leaves the request's metrics string as it arrived.
	 */
	@SuppressWarnings("deprecation")
    private OverAllViewNodePerformanceDataV1 getCpuPerformanceData(URI baseUri, String sessionToken,
			String selectedSystems, QueryParameters queryParameters, String nodeIds, String objectSelectionOption,
			NodeLogic nodeLogic, TPDPerformanceReportTemplate report, ComponentInterface componentInterface)
			throws BaseException {
		// validate the requested CPU metrics in request query param, should be one of interface based enum values
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewCpuPerformanceMetrics(queryParameters.getMetrics());
		// The template's compare-with option alone decides whether comparison systems are joined
		// to the fetch list below.
		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
		// The array is looked up from the primary systems string only, before any comparison
		// systems are appended, so the group-by choices reflect the primary array.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		// With selectedSystems "A" and comparison systems "B" this becomes "A,B" for the fetch,
		// while view construction still receives only "A".
		String systemToFetchData = selectedSystems;
		if (isCompareWithSystemEnabled) {
			systemToFetchData += "," + report.getSystemsToCompareWith();
		}

		// Fetch the data from service layer
		OverAllNodePerformanceDataV1 overAllPerfData = nodeLogic.getNodeCpuPerformanceData(baseUri, sessionToken,
				systemToFetchData, nodeIds, queryParameters, report.getName());

		// A new metadata wrapper is created for each call and passed into the construction step.
		CpuPerformanceGenericMetadataWrapperV1 cpuPerfGenericMetadataWrapper = new CpuPerformanceGenericMetadataWrapperV1();

		// Now construct the view data wrapper
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		// The available group-by columns depend on both the storage array and the template's
		// report category.
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
				reportCategory);
		// Offers a fixed set of three CPU metrics to the view, whatever subset was requested.
		List<ReportMetricInterface> supportedMetrics = getSupportedCpuPerformanceMetrics();
		PerformanceReportsComponent component = PerformanceReportsComponent.NODE;
		PerformanceReportsSubComponent subComponent = PerformanceReportsSubComponent.NODE_CPU;

		// The order-by value is checked against the CPU order-by values, not the cache ones.
		OrderByInterface enumeratedOrderBy = ValidationUtils.validateCpuOrderBy(queryParameters.getOrderBy());

		// Conditionally validate object selection options if the same sent from UI
		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		// A null option means the template carries no object-selection value, and the construction
		// step then receives null.
		if (objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		// Receives both the primary systems string and the fetched data, which may include
		// comparison systems, together with CpuMetrics.class and the shared query parameters.
		OverAllViewNodePerformanceDataV1 viewPerfData = CpuPerformanceViewWrapperConstruction
				.constructOverAllViewCpuPerformanceData(baseUri, sessionToken, selectedSystems, viewMetricTypesList,
						component, subComponent, supportedGroupBy, supportedMetrics, overAllPerfData,
						enumeratedOrderBy, selectedObjectSelectionOptions, cpuPerfGenericMetadataWrapper, report,
						CpuMetrics.class, queryParameters, componentInterface);

		return viewPerfData;
	}

	/**
	 * Entry point for a saved CPU template. It validates the UID, enforces ownership, adjusts the
	 * query parameters and then builds the view. Finally it stamps the template's identity fields
	 * on the result.
	 */
	@Override
    public OverAllViewNodePerformanceDataV1 getCpuTemplateData(URI baseUri, String sessionToken, String systemWWN,
			QueryParameters queryParameters, boolean isScheduleReportsCall, NodeLogic nodeLogic, String templateUID)
			throws BaseException {
		// validate template
		TPDBaseObject object = ValidationUtils.validateTemplateUID(templateUID, "Report Template", baseUri, sessionToken, systemWWN);
		// The cast assumes the UID names a node report template; any other template type makes it
		// fail with a ClassCastException.
		TPDNodeReportTemplate template = (TPDNodeReportTemplate) object;

		// Scheduled report runs bypass the ownership check; all other calls must pass it before
		// any data is read.
		if (!isScheduleReportsCall) {
			// make sure the logged in user and template user matches
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, template);
		}

		// The template's node list becomes the node filter for the fetch.
		String nodeIds = template.getNodes();

		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(template);

		// update the default attime values
		if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
			// Fills the at-time defaults before the template values are merged in; a null report
			// type, or any value other than "attime" in any letter case, skips this step.
			updateDefaultAttimeQueryParams(queryParameters, componentInterface);
			queryParameters.setAtTimePopUp(true);
		}

		// update query params from report template
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);

		// The template's array UID serves as the systems string, and its number of selected
		// objects serves as the object-selection option.
		OverAllViewNodePerformanceDataV1 viewData = getCpuPerformanceData(baseUri, sessionToken, template.getArrayUID(),
				queryParameters, nodeIds, template.getNumberOfObjectsSelected(), nodeLogic, template,
				componentInterface);
		// Copies the template's identity onto the view, so the UI can link the returned data back
		// to the saved report.
		viewData.setUID(templateUID);
		viewData.setReportName(template.getName());
		viewData.setCreationType(template.getCreationType());
		viewData.setArrayUser(template.getArrayUserName());
		return viewData;
	}

	/**
	 * Builds a node-cache template view. Before the fetch it rewrites the request's metrics string
	 * into the expanded form, and it fetches from the primary systems only, with no compare-with
	 * handling.
	 */
	@SuppressWarnings("deprecation")
    private OverAllViewCachePerformanceDataV1 getNodeCachePerformanceData(URI baseUri, String sessionToken,
			String selectedSystems, QueryParameters queryParameters, String nodeIds, String objectSelectionOption,
			NodeLogic nodeLogic, TPDPerformanceReportTemplate report, ComponentInterface componentInterface)
			throws BaseException {
		// validate the requested NODE cache metrics in request query param, should be one of interface based enum
		// values
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewNodeCachePerformanceMetrics(queryParameters.getMetrics());
		// Get the system metrics specific to Node cache
		queryParameters.setMetrics(getNodeCachePerformanceMetrics(viewMetricTypesList, queryParameters.getReportType(), selectedSystems));

		// The storage array is used only to look up the available group-by columns.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		// Fetch the data from service layer
		OverAllNodeCachePerformanceDataV1 overAllPerfData = nodeLogic.getNodeCachePerformanceData(baseUri, sessionToken,
				selectedSystems, queryParameters, nodeIds, report.getName());

		// A new cache metadata wrapper is created for each call and passed to the construction
		// step.
		CachePerformanceGenericMetadataWrapperV1 nodeCachePerfGenericMetadataWrapper = new CachePerformanceGenericMetadataWrapperV1();

		// Now construct the view data wrapper
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		// Group-by choices come from the array and the report category, as in the CPU path.
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
				reportCategory);
		// The view always lists the seven grouped cache metrics, not the expanded ones sent to the
		// fetch.
		List<ReportMetricInterface> supportedMetrics = getSupportedNodeCachePerformanceMetrics();
		PerformanceReportsComponent component = PerformanceReportsComponent.NODE;
		PerformanceReportsSubComponent subComponent = PerformanceReportsSubComponent.NODE_CACHE;
		// The order-by value is checked against the node-cache order-by values.
		OrderByInterface enumeratedOrderBy = ValidationUtils.validateNodeCacheOrderBy(queryParameters.getOrderBy());

		// Conditionally validate object selection options if the same sent from UI
		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		// Object selection is validated only when the template supplies a value; otherwise null is
		// passed on.
		if (objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		// Receives viewMetricTypesList, which still holds the grouped metrics validated before the
		// rewrite, while queryParameters now carries the expanded string.
		OverAllViewCachePerformanceDataV1 viewPerfData = NodeCachePerformanceViewWrapperConstruction
				.constructOverAllViewNodeCachePerfData(baseUri, sessionToken, selectedSystems, queryParameters,
						viewMetricTypesList, component, subComponent, supportedGroupBy, supportedMetrics,
						overAllPerfData, enumeratedOrderBy, selectedObjectSelectionOptions,
						nodeCachePerfGenericMetadataWrapper, report, componentInterface);

		return viewPerfData;
	}

	/**
	 * Builds an adaptive-flash-cache template view. Like the CPU path, it joins comparison systems
	 * into the fetch list. Like the node-cache path, it overwrites the request's metrics with the
	 * validated set before fetching, but without any expansion.
	 */
	@SuppressWarnings("deprecation")
    private OverAllViewNodePerformanceDataV1 getNodeAdaptiveFlashCachePerformanceData(URI baseUri, String sessionToken,
			String selectedSystems, QueryParameters queryParameters, String nodeIds, String objectSelectionOption,
			NodeLogic nodeLogic, TPDPerformanceReportTemplate report, ComponentInterface componentInterface)
			throws BaseException {
		// validate the requested NODE adaptive flash cache metrics in request query param, should be one of interface
		// based enum values
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewNodeAdaptiveFlashCachePerformanceMetrics(queryParameters.getMetrics());
		// Get the system metrics specific to Node Adaptive Flash cache
		String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);
		// Replaces the raw requested metrics string with the string form of the validated list, so
		// the fetch reads only accepted metrics.
		queryParameters.setMetrics(metrics);
		// Compare-with handling follows the CPU path: the template option decides whether
		// comparison systems are added.
		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
		// Looked up before the comparison systems are appended, so it always refers to the primary
		// systems string.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		// With primary "A" and comparison "B", the fetch receives "A,B".
		String systemToFetchData = selectedSystems;
		if (isCompareWithSystemEnabled) {
			systemToFetchData += "," + report.getSystemsToCompareWith();
		}

		// Fetch the data from service layer
		OverAllNodePerformanceDataV1 overAllPerfData = nodeLogic.getAdaptiveFlashCachePerformanceData(baseUri,
				sessionToken, systemToFetchData, nodeIds, queryParameters, report.getName());

		// A fresh adaptive-flash-cache metadata wrapper is created per call and handed to the
		// construction step.
		AdaptiveFlashCachePerformanceGenericMetadataWrapperV1 adaptiveFlashCachePerformanceGenericMetadataWrapper = new AdaptiveFlashCachePerformanceGenericMetadataWrapperV1();

		// Now construct the view data wrapper
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
				reportCategory);
		// The view always offers the same eight flash cache metrics.
		List<ReportMetricInterface> supportedMetrics = getSupportedNodeAdaptiveFlashCachePerformanceMetrics();
		PerformanceReportsComponent component = PerformanceReportsComponent.NODE;
		// Marks the view as the flash-cache sub-component of NODE.
		PerformanceReportsSubComponent subComponent = PerformanceReportsSubComponent.NODE_FLASHCACHE;
		// The order-by value is checked against the adaptive-flash-cache order-by values.
		OrderByInterface enumeratedOrderBy = ValidationUtils.validateAdaptiveFlashCacheOrderBy(queryParameters
				.getOrderBy());

		// Conditionally validate object selection options if the same sent from UI
		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		// Object selection stays null unless the template supplies it.
		if (objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		// Gets the primary systems only, the possibly multi-system fetched data, and the rewritten
		// query parameters.
		OverAllViewNodePerformanceDataV1 viewPerfData = NodeAdaptiveFlashCachePerformanceViewWrapperConstruction
				.constructOverAllViewNodeAdaptiveFlashCachePerfData(baseUri, sessionToken, selectedSystems,
						viewMetricTypesList, component, subComponent, supportedGroupBy, supportedMetrics,
						overAllPerfData, enumeratedOrderBy, selectedObjectSelectionOptions,
						adaptiveFlashCachePerformanceGenericMetadataWrapper, report, queryParameters, componentInterface);

		return viewPerfData;
	}

	/**
	 * Entry point for a saved node-cache template. It follows the same sequence as the CPU
	 * template entry point and has no drill-down parameter.
	 */
	@Override
    public OverAllViewCachePerformanceDataV1 getCacheTemplateData(URI baseUri, String sessionToken, String systemWWN,
			String templateUID, QueryParameters queryParameters, boolean isScheduleReportsCall, NodeLogic nodeLogic)
			throws BaseException {

		// validate template UID
		TPDBaseObject object = ValidationUtils.validateTemplateUID(templateUID, "Report Template", baseUri, sessionToken, systemWWN);
		// The cast requires the UID to resolve to a node report template.
		TPDNodeReportTemplate reportTemplate = (TPDNodeReportTemplate) object;

		// Only non-scheduled calls are checked against the logged-in user.
		if (!isScheduleReportsCall) {
			// make sure the logged in user and template user matches
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, reportTemplate);
		}

		// The template's node list is the node filter for the cache fetch.
		String nodeIds = reportTemplate.getNodes();

		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(reportTemplate);

		// update the default attime values
		if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
			// At-time defaults are applied only for an "attime" report type, compared without
			// regard to case, and before the template values are merged.
			updateDefaultAttimeQueryParams(queryParameters, componentInterface);
			queryParameters.setAtTimePopUp(true);
		}

		// update query params from report template
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, reportTemplate);

		// The array UID and the number of selected objects come from the template, as in the CPU
		// path.
		OverAllViewCachePerformanceDataV1 viewData = getNodeCachePerformanceData(baseUri, sessionToken,
				reportTemplate.getArrayUID(), queryParameters, nodeIds, reportTemplate.getNumberOfObjectsSelected(),
				nodeLogic, reportTemplate, componentInterface);
		// Stamps the template UID, name, creation type and array user on the returned view.
		viewData.setUID(templateUID);
		viewData.setReportName(reportTemplate.getName());
		viewData.setCreationType(reportTemplate.getCreationType());
		viewData.setArrayUser(reportTemplate.getArrayUserName());
		return viewData;

	}

	/**
	 * Entry point for a saved adaptive-flash-cache template. It differs from the other two
	 * template entry points in accepting group-by object IDs that replace the template's node list
	 * for a drill-down.
	 */
	@Override
    public OverAllViewNodePerformanceDataV1 getAdaptiveFlashCacheTemplateData(URI baseUri, String sessionToken,
			String systemWWN, String templateUID, QueryParameters queryParameters, String groupByObjectIds,
			boolean isScheduleReportsCall, NodeLogic nodeLogic) throws BaseException {
		// validate template UID
		TPDBaseObject object = ValidationUtils.validateTemplateUID(templateUID, "Report Template", baseUri, sessionToken, systemWWN);
		// The cast requires a node report template; any other type fails here.
		TPDNodeReportTemplate template = (TPDNodeReportTemplate) object;

		// The ownership check runs only when this is not a scheduled report call.
		if (!isScheduleReportsCall) {
			// make sure the logged in user and template user matches
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, template);
		}

		// Starts from the template's nodes; the drill-down below may replace this value.
		String nodeIds = template.getNodes();

		// The component interface comes from the template and supplies the default order-by for
		// the at-time defaults.
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(template);

		// update the default attime values
		if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
			// Runs before the drill-down override and before the template merge.
			updateDefaultAttimeQueryParams(queryParameters, componentInterface);
			queryParameters.setAtTimePopUp(true);
		}

		// do the drilldown
		if (groupByObjectIds != null) {
			// A drill-down with group-by IDs "0,1" fetches those nodes instead of the template's
			// node list; null keeps the template's nodes.
			nodeIds = groupByObjectIds;
		}

		// update query params from report template
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);

		// Fetches and builds the view for the chosen nodes, using the template's array UID as the
		// systems string.
		OverAllViewNodePerformanceDataV1 viewData = getNodeAdaptiveFlashCachePerformanceData(baseUri, sessionToken,
				template.getArrayUID(), queryParameters, nodeIds, template.getNumberOfObjectsSelected(), nodeLogic,
				template, componentInterface);
		// Copies the template's identity fields onto the result, as the other template entry
		// points do.
		viewData.setUID(templateUID);
		viewData.setReportName(template.getName());
		viewData.setCreationType(template.getCreationType());
		viewData.setArrayUser(template.getArrayUserName());
		return viewData;
	}

	/**
	 * Fills only the values that are missing: a null group-by becomes NODE, and a null order-by
	 * becomes the component's default for the current metrics string. Values the request already
	 * holds are kept.
	 */
	private void updateDefaultAttimeQueryParams(QueryParameters queryParameters, ComponentInterface componentInterface)
			throws BaseException {
		if (queryParameters.getGroupBy() == null) {
			queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.NODE.name());
		}
		if (queryParameters.getOrderBy() == null) {
			// Reads the metrics string as it stands now, that is, before any template merge or
			// metric rewrite.
			String orderBy = componentInterface.getDefaultOrderByForMetric(queryParameters.getMetrics());
			queryParameters.setOrderBy(orderBy);
		}
	}

	private String getCpuPerformanceMetrics(List<ReportMetricInterface> metricTypes, String reportType)
			throws BaseException {
		return PerformanceReportsUtil.convertMetricsListToString(metricTypes);
	}

	/**
	 * Delegates to the public expansion method, so the node-cache fetch receives individual
	 * metrics for every report type except VSTIME.
	 */
	private String getNodeCachePerformanceMetrics(List<ReportMetricInterface> metricTypes, String reportType,
			String selectedSystem) throws BaseException {
		return getViewNodeCachePerformanceMetrics(metricTypes, reportType, selectedSystem);
	}

	/**
	 * Returns a new list on each call, so callers may change it without affecting other requests.
	 */
	private List<ReportMetricInterface> getSupportedCpuPerformanceMetrics() {
		List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
		supportedMetrics.add(CpuMetrics.CPU_PERCENTAGE);
		supportedMetrics.add(CpuMetrics.CPU_INTERRUPTS_PER_SECOND);
		supportedMetrics.add(CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND);
		return supportedMetrics;
	}

	/**
	 * Lists the seven grouped node-cache metrics; several of them are expanded into individual
	 * metrics before the fetch.
	 */
	private List<ReportMetricInterface> getSupportedNodeCachePerformanceMetrics() {
		List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
		supportedMetrics.add(NodeCacheMetrics.ACCESS_COUNTS);
		supportedMetrics.add(NodeCacheMetrics.HIT_PERCENTAGE);
		supportedMetrics.add(NodeCacheMetrics.LOCKED_BLOCKS);
		supportedMetrics.add(NodeCacheMetrics.PAGE_STATES);
		supportedMetrics.add(NodeCacheMetrics.DACKS);
		supportedMetrics.add(NodeCacheMetrics.DIRTY_PAGES);
		supportedMetrics.add(NodeCacheMetrics.MAX_DIRTY_PAGES);
		return supportedMetrics;
	}

	/**
	 * Returns a new list of the eight adaptive-flash-cache metrics on each call.
	 */
	private List<ReportMetricInterface> getSupportedNodeAdaptiveFlashCachePerformanceMetrics() throws BaseException {
		List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
		supportedMetrics.add(AdaptiveFlashCacheMetrics.FMP_HIT_PCT);
		supportedMetrics.add(AdaptiveFlashCacheMetrics.FMP_USED_PCT);
		supportedMetrics.add(AdaptiveFlashCacheMetrics.CMP_HIT_PCT);
		supportedMetrics.add(AdaptiveFlashCacheMetrics.ACCESS_COUNTS);
		supportedMetrics.add(AdaptiveFlashCacheMetrics.IOPS);
		supportedMetrics.add(AdaptiveFlashCacheMetrics.BANDWIDTH);
		supportedMetrics.add(AdaptiveFlashCacheMetrics.FMP_QUEUE);
		supportedMetrics.add(AdaptiveFlashCacheMetrics.CMP_QUEUE);
		return supportedMetrics;
	}

	/**
	 * Turns grouped node-cache metrics into the comma-ready individual metrics the fetch needs.
	 * VSTIME reports keep the grouped list unchanged. For other report types, each entry is
	 * expanded in list order; for example [HIT_PERCENTAGE, LOCKED_BLOCKS] becomes
	 * READ_HIT_PERCENTAGE, WRITE_HIT_PERCENTAGE, LOCKED_BLOCKS. Repeated entries are expanded
	 * again, since nothing removes duplicates.
	 */
	public String getViewNodeCachePerformanceMetrics(List<ReportMetricInterface> metricsList, String reportType,
			String selectedSystem) throws BaseException {
		// The report type is validated before anything else, so the type check happens even when
		// the metric list is empty.
		if (ValidationUtils.validateReportType(reportType) == ReportType.VSTIME) {
			return PerformanceReportsUtil.convertMetricsListToString(metricsList);
		}

		// expand each grouped metric into its individual metrics
		List<ReportMetricInterface> viewMetricsList = new ArrayList<ReportMetricInterface>();
		for (int i = 0; i < metricsList.size(); i++) {
			// Every entry must be a NodeCacheMetrics value: any other implementation throws
			// ClassCastException, and a null entry throws NullPointerException at the switch.
			NodeCacheMetrics metric = (NodeCacheMetrics) metricsList.get(i);
			switch (metric) {
			// One access-count group expands into seven entries: hit and miss for read and write,
			// the read and write totals, and the overall total.
			case ACCESS_COUNTS:
				viewMetricsList.add(NodeCacheMetrics.READ_HIT_ACCESS_COUNT);
				viewMetricsList.add(NodeCacheMetrics.READ_MISS_ACCESS_COUNT);
				viewMetricsList.add(NodeCacheMetrics.WRITE_HIT_ACCESS_COUNT);
				viewMetricsList.add(NodeCacheMetrics.WRITE_MISS_ACCESS_COUNT);
				viewMetricsList.add(NodeCacheMetrics.READ_ACCESS_COUNT);
				viewMetricsList.add(NodeCacheMetrics.WRITE_ACCESS_COUNT);
				viewMetricsList.add(NodeCacheMetrics.TOTAL_ACCESS_COUNT);
				break;
			case DACKS:
				viewMetricsList.add(NodeCacheMetrics.NL_DACKS);
				// The array's FC capability decides between one consolidated FC entry and a split
				// FC10 plus FC15 pair. The array is looked up again each time this case is
				// reached.
				if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(SystemUtil
						.getStorageArray(selectedSystem))) {
					viewMetricsList.add(NodeCacheMetrics.FC_DACKS);
				} else {
					viewMetricsList.add(NodeCacheMetrics.FC10_DACKS);
					viewMetricsList.add(NodeCacheMetrics.FC15_DACKS);
				}
				viewMetricsList.add(NodeCacheMetrics.SSD100_DACKS);
				viewMetricsList.add(NodeCacheMetrics.SSD150_DACKS);
				break;
			case DIRTY_PAGES:
				viewMetricsList.add(NodeCacheMetrics.NL_DIRTY_PAGES);
				// Dirty pages use the same FC choice as dacks: NL, then FC or FC10 plus FC15, then
				// both SSD entries, giving four or five metrics.
				if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(SystemUtil
						.getStorageArray(selectedSystem))) {
					viewMetricsList.add(NodeCacheMetrics.FC_DIRTY_PAGES);
				} else {
					viewMetricsList.add(NodeCacheMetrics.FC10_DIRTY_PAGES);
					viewMetricsList.add(NodeCacheMetrics.FC15_DIRTY_PAGES);
				}
				viewMetricsList.add(NodeCacheMetrics.SSD100_DIRTY_PAGES);
				viewMetricsList.add(NodeCacheMetrics.SSD150_DIRTY_PAGES);
				break;
			// The hit percentage expands into separate read and write percentages.
			case HIT_PERCENTAGE:
				viewMetricsList.add(NodeCacheMetrics.READ_HIT_PERCENTAGE);
				viewMetricsList.add(NodeCacheMetrics.WRITE_HIT_PERCENTAGE);
				break;
			case LOCKED_BLOCKS:
				// Locked blocks have no sub-metrics, so the entry is added as it stands.
				viewMetricsList.add(NodeCacheMetrics.LOCKED_BLOCKS);
				break;
			case MAX_DIRTY_PAGES:
				viewMetricsList.add(NodeCacheMetrics.NL_MAX_DIRTY_PAGES);
				// Max dirty pages follow the same NL, FC-choice and SSD pattern as dirty pages.
				if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(SystemUtil
						.getStorageArray(selectedSystem))) {
					viewMetricsList.add(NodeCacheMetrics.FC_MAX_DIRTY_PAGES);
				} else {
					viewMetricsList.add(NodeCacheMetrics.FC10_MAX_DIRTY_PAGES);
					viewMetricsList.add(NodeCacheMetrics.FC15_MAX_DIRTY_PAGES);
				}
				viewMetricsList.add(NodeCacheMetrics.SSD100_MAX_DIRTY_PAGES);
				viewMetricsList.add(NodeCacheMetrics.SSD150_MAX_DIRTY_PAGES);
				break;
			// Page states expand into seven cache page-state counts.
			case PAGE_STATES:
				viewMetricsList.add(NodeCacheMetrics.FREE_PAGES);
				viewMetricsList.add(NodeCacheMetrics.CLEAN_PAGES);
				viewMetricsList.add(NodeCacheMetrics.WRITE1_PAGES);
				viewMetricsList.add(NodeCacheMetrics.WRITEN_PAGES);
				viewMetricsList.add(NodeCacheMetrics.WRITE_SCHEDULED_PAGES);
				viewMetricsList.add(NodeCacheMetrics.WRITING_PAGES);
				viewMetricsList.add(NodeCacheMetrics.RECOVERING_PAGES);
				break;

			default:
				// Any metric without a group is passed through unchanged.
				viewMetricsList.add(metric);
				break;
			}
		}

		// Converts the expanded list into the string form that the metrics query parameter stores.
		return PerformanceReportsUtil.convertMetricsListToString(viewMetricsList);
	}

	/**
	 * Builds the at-time CPU view for one controller node. It resolves the node by UID, forces the
	 * performance category, fills defaults, fetches data for that node's numeric ID, then
	 * validates and builds the wrapper.
	 */
	@Override
    public OverAllViewNodePerformanceDataV1 getNodeCPUPerformanceData(UriInfo uriInfo, String sessionToken,
			String systemWWN, String nodeUID, QueryParameters queryParameters, NodeLogic nodeLogic)
			throws BaseException {
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

		// Resolves the UID against the array's own node list, so a UID from another array is not
		// found.
		TPDControllerNode tpdControllerNode = getSystemControllerNode(nodeUID, tpdStorageArray);
		String reportCategory = PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString();

		// A missing node is reported as forbidden rather than as not found.
		if (tpdControllerNode == null) {
			throw ErrorsUtil.makeObjectForbidden("Controller node ", nodeUID);
		}

		// DEFAULT ATTIME QUERY PARAMS
		String defaultAttimeGroupBy = TPDSysReporterGroupbyColumn.NODE.name();

		// set default report category
		queryParameters.setReportCategory(reportCategory);

		// Retrieve the Perf metrics lib
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(
				PerformanceReportsComponent.NODE.name(), PerformanceReportsSubComponent.NODE_CPU.name());
		// Defaults are filled with NODE as the at-time group-by, after the category is set.
		PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters, defaultAttimeGroupBy,
				componentInterface, tpdStorageArray);

		// Check for Zoom request
		PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

		// The fetch filters by the node's numeric ID, not by its UID.
		String nodeIds = String.valueOf(tpdControllerNode.getID());

		// Fetch the data from service layer
		OverAllNodePerformanceDataV1 overAllPerfData = nodeLogic.getNodeCpuPerformanceData(uriInfo.getBaseUri(),
				sessionToken, systemWWN, nodeIds, queryParameters, nodeIds);

		// validate the requested NODE CPU metrics in request query param, should be one of interface based enum values
		List<ReportMetricInterface> selectedMetrics = ValidationUtils.validateNodeCpuMetrics(queryParameters
				.getMetrics());

		OrderByInterface selectedOrderBy = ValidationUtils.validateCpuOrderBy(queryParameters.getOrderBy());

		// The report details tell the construction step which component, sub-component and
		// category the view belongs to.
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(PerformanceReportsComponent.NODE.name());
		reportDetails.setSubComponent(PerformanceReportsSubComponent.NODE_CPU.name());
		reportDetails.setReportCategory(reportCategory);

		// call the wrapper constructor
		OverAllViewNodePerformanceDataV1 overAllViewPerformanceWrapper = CpuPerformanceViewWrapperConstruction
				.constructNodeCpuPerformanceViewWrapper(uriInfo, sessionToken, systemWWN, queryParameters,
						overAllPerfData, CpuMetrics.class, selectedMetrics, selectedOrderBy, tpdStorageArray,
						componentInterface, reportDetails);

		// For a node with ID 2 the view is titled "Controller Node 2".
		String nodettimePopUpLabel = "Controller Node " + nodeIds;
		overAllViewPerformanceWrapper.setReportName(nodettimePopUpLabel);
		return overAllViewPerformanceWrapper;
	}

	/**
	 * Builds the system-wide node CPU view. The flow matches the single-node view, but without
	 * node lookup and with a null node filter, so data for all nodes is requested.
	 */
	@Override
    public OverAllViewNodePerformanceDataV1 getNodeCPUSystemPerfViewData(UriInfo uriInfo, String sessionToken,
			String systemWWN, QueryParameters queryParameters, NodeLogic nodeLogic) throws BaseException {
		// The array is needed here for default filling and for the wrapper construction, not for
		// node lookup.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
		String reportCategory = PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString();
		// DEFAULT ATTIME QUERY PARAMS
		String defaultAttimeGroupBy = TPDSysReporterGroupbyColumn.NODE.name();

		// set default report category
		queryParameters.setReportCategory(reportCategory);

		// Retrieve the Perf metrics lib
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(
				PerformanceReportsComponent.NODE.name(), PerformanceReportsSubComponent.NODE_CPU.name());
		// Missing query values are filled with NODE as the group-by and the component's defaults.
		PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters, defaultAttimeGroupBy,
				componentInterface, tpdStorageArray);

		PerformanceReportsUtil.isQueryParametersDefault(queryParameters, defaultAttimeGroupBy,
				CpuOrderBy.USER_CPU_PERCENTAGE.name());

		// Check for Zoom request
		PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);
		// Fetch the data from service layer
		OverAllNodePerformanceDataV1 overAllPerfData = nodeLogic.getNodeCpuPerformanceData(uriInfo.getBaseUri(),
				sessionToken, systemWWN, null, queryParameters, "Node CPUs");
		// validate the requested NODE CPU metrics in request query param, should be one of interface based enum values
		List<ReportMetricInterface> selectedMetrics = ValidationUtils.validateNodeCpuMetrics(queryParameters
				.getMetrics());
		// The order-by is validated against the CPU order-by values after defaults have been
		// filled in.
		OrderByInterface selectedOrderBy = ValidationUtils.validateCpuOrderBy(queryParameters.getOrderBy());
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(PerformanceReportsComponent.NODE.name());
		reportDetails.setSubComponent(PerformanceReportsSubComponent.NODE_CPU.name());
		reportDetails.setReportCategory(reportCategory);

		// call the wrapper constructor
		OverAllViewNodePerformanceDataV1 overAllViewPerformanceWrapper = CpuPerformanceViewWrapperConstruction
				.constructNodeCpuPerformanceViewWrapper(uriInfo, sessionToken, systemWWN, queryParameters,
						overAllPerfData, CpuMetrics.class, selectedMetrics, selectedOrderBy, tpdStorageArray,
						componentInterface, reportDetails);

		// The system-wide CPU view always carries the fixed title "Node CPU".
		String atTimePopUpTitle = "Node CPU";
		overAllViewPerformanceWrapper.setReportName(atTimePopUpTitle);
		return overAllViewPerformanceWrapper;
	}

	/**
	 * Scans the array's nodes in order and returns the first one whose UID equals nodeUID. It
	 * returns null when the node list is null or nothing matches, and a node with a null UID
	 * throws NullPointerException during the scan.
	 */
	private TPDControllerNode getSystemControllerNode(String nodeUID, TPDStorageArray tpdStorageArray) {
		List<TPDControllerNode> nodes = tpdStorageArray.getNodes();
		if (nodes != null) {
			for (TPDControllerNode tpdControllerNode : nodes) {
				if (tpdControllerNode.getUID().equals(nodeUID)) {
					return tpdControllerNode;
				}
			}
		}
		return null;
	}

	@Override
    public OverAllViewCachePerformanceDataV1 getNodeCacheSystemPerfViewData(UriInfo uriInfo, String sessionToken,
			String systemWWN, QueryParameters queryParameters, NodeLogic nodeLogic) throws BaseException {
		// The array is used for default filling and view construction.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
		String reportCategory = PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString();

		// DEFAULT ATTIME QUERY PARAMS
		String defaultAttimeGroupBy = TPDSysReporterGroupbyColumn.NODE.name();

		// set default report category
		queryParameters.setReportCategory(reportCategory);

		// Retrieve the Perf metrics lib
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(
				PerformanceReportsComponent.NODE.name(), PerformanceReportsSubComponent.NODE_CACHE.name());
		// Fills missing values with NODE as the group-by and the node-cache component's defaults.
		PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters, defaultAttimeGroupBy,
				componentInterface, tpdStorageArray);

		PerformanceReportsUtil.isQueryParametersDefault(queryParameters, defaultAttimeGroupBy,
				NodeCacheOrderBy.READ_HIT_PERCENTAGE.name());

		// Check for Zoom request
		PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

		// Fetch the data from service layer
		OverAllNodeCachePerformanceDataV1 overAllPerfData = nodeLogic.getNodeCachePerformanceData(uriInfo.getBaseUri(),
				sessionToken, systemWWN, queryParameters, null, "System Node Cache");

		// validate the requested NODE CACHE metrics in request query param, should be one of interface based enum
		// values
		List<ReportMetricInterface> selectedMetrics = ValidationUtils.validateNodeCacheMetrics(queryParameters
				.getMetrics());
		// The order-by is checked against the node-cache order-by values.
		OrderByInterface selectedOrderBy = ValidationUtils.validateNodeCacheOrderBy(queryParameters.getOrderBy());
		// The report details carry NODE, NODE_CACHE and the performance category to the
		// construction step.
		ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
		reportDetails.setComponent(PerformanceReportsComponent.NODE.name());
		reportDetails.setSubComponent(PerformanceReportsSubComponent.NODE_CACHE.name());
		reportDetails.setReportCategory(reportCategory);

		// call the wrapper construction
		OverAllViewCachePerformanceDataV1 overAllViewPerformanceWrapper = NodeCachePerformanceViewWrapperConstruction
				.constructNodeCachePerformanceViewWrapper(uriInfo, sessionToken, systemWWN, queryParameters,
						overAllPerfData, NodeCacheMetrics.class, selectedMetrics, selectedOrderBy, tpdStorageArray,
						componentInterface, reportDetails);

		// The system-wide cache view always carries the fixed title "Node Cache".
		String atTimePopUpTitle = "Node Cache";
		overAllViewPerformanceWrapper.setReportName(atTimePopUpTitle);
		return overAllViewPerformanceWrapper;
	}

}
