/*
 * Builds remote-copy performance view models from saved report templates, for two subcomponents:
 * replicated volumes and links. Each public entry point loads and casts the template and checks
 * ownership unless the call is a scheduled report. On at-time requests it first fills unset query
 * defaults, then applies template properties to the shared QueryParameters, and then calls a
 * private helper. Each helper normalizes the metrics into queryParameters and fetches raw data
 * through the supplied RemoteCopyLogic for the array plus any comparison systems. It then gathers
 * the supported group-by columns, metrics and order-by and builds the view through the matching
 * wrapper construction. The caller finally sets the template identity fields on the result.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.RemoteCopyLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.RemoteCopyViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RCopyLinksPerfViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RemoteCopyVolumePerformanceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllRCopyVolumeViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.OverAllViewRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCopyLinksGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyLinksGenericMetadataWrapperv1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumePerformanceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyVolumePerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;
import java.util.List;

/**
 * Holds no state; every method works only on its arguments, so one instance can serve concurrent
 * calls without instance-level sharing.
 */
public class DeviceRemoteCopyViewLogicV1 implements RemoteCopyViewLogic {

	/**
	 * Builds the remote-copy volume view. The volume, set, target, mode and group filters and the
	 * stat type pass unchanged to the fetch; only the metrics in queryParameters are rewritten
	 * first. The view is built for selectedSystems alone, while the fetch may also cover
	 * comparison systems.
	 */
	private OverAllRCopyVolumeViewPerformanceDataV1 getRemoteVolumePerfData(
	        URI baseUri, String sessionToken, String selectedSystems,
	        String statType, String volumes, String volumeSets,
	        String targets, String modes, String groups, String statTypeOrderBy,
	        String objectSelectionOption, RemoteCopyLogic rcVolumePerfLogic,
	        TPDPerformanceReportTemplate report, QueryParameters queryParameters,
	        ComponentInterface componentInterface) throws BaseException {


		// validate metrics for view wrapper
		List<ReportMetricInterface> viewMetricTypesList =
		        ValidationUtils.validateViewRCVolumeMetrics(queryParameters.getMetrics());

		// The validated metrics replace the query string before the fetch, so the raw data and the
		// view use the same metric set.
		String metrics = PerformanceReportsUtil
		        .convertMetricsListToString(viewMetricTypesList);
		queryParameters.setMetrics(metrics);

		// get the array by using system id
		TPDStorageArray tpdStorageArray = SystemUtil
		        .getStorageArray(selectedSystems);

		// For selectedSystems "A" with comparison enabled and systems "B,C", the builder yields
		// "A,B,C"; without comparison it yields "A".
		boolean isCompareWithSystemEnabled = TemplateUtils
		        .getCompareWithSystemEnabled(report.getCompareWithOption());
		StringBuilder systemToFetchDataBuilder = new StringBuilder();
		systemToFetchDataBuilder = systemToFetchDataBuilder
		        .append(selectedSystems);

		if (isCompareWithSystemEnabled) {
			systemToFetchDataBuilder.append(",")
			        .append(report.getSystemsToCompareWith());
		}

		// get overall performance data for the selected system
		OverAllRCopyVolumePerformanceDataV1 overAllRCopyVolumeData = rcVolumePerfLogic.getRCopyVolumePerfData(
		        baseUri, sessionToken, systemToFetchDataBuilder.toString(), statType, volumes,
		        volumeSets, targets, modes, groups, statTypeOrderBy, queryParameters,
		        report.getName());

		// Initially empty metadataWrapper
		RCopyVolumePerformanceGenericMetadataWrapperV1 rVolumeGenericMetadataWrapperV1 = new RCopyVolumePerformanceGenericMetadataWrapperV1();
		// The group-by columns come from the caller's component interface, which was chosen from
		// the same template.
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface
		        .getAvailableGroupBy(tpdStorageArray, reportCategory);
		// Unlike QoS, the supported volume metrics are looked up per array UID, so they can differ
		// between arrays.
		List<ReportMetricInterface> supportedMetrics =
		        getRCopyVolumeSupportedPerformanceMetrics(report.getArrayUID());

		OrderByInterface enumeratedOrderBy = ValidationUtils
		        .validateRCVolumeOrderBy(queryParameters.getOrderBy());
		// Supported stat types come from the logic object and are handed to the view construction
		// alongside the requested stat type and its order.
		List<RemoteCopyStatType> eSupportedStatTypes = rcVolumePerfLogic.getRCopyVolumeSupportedStatType();

		// The volume view is the RC component with the RC_VOLUME subcomponent; the links view uses
		// RC_LINK.
		PerformanceReportsComponent component = PerformanceReportsComponent.RC;
		PerformanceReportsSubComponent subComponent = PerformanceReportsSubComponent.RC_VOLUME;

		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		// A null selection option is passed through as null. Only a non-null one is validated.
		if (objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils
			        .validateObjectSelectionOption(objectSelectionOption);
		}

		// Construct view wrapper
		OverAllRCopyVolumeViewPerformanceDataV1 viewPerfData = RemoteCopyVolumePerformanceViewWrapperConstruction
		        .constructOverAllViewPerformanceData(baseUri, sessionToken,
		                selectedSystems, viewMetricTypesList, statType,
		                supportedGroupBy, component, subComponent,
		                supportedMetrics, overAllRCopyVolumeData,
		                RCVolumeMetrics.class, enumeratedOrderBy, statTypeOrderBy,
		                eSupportedStatTypes, selectedObjectSelectionOptions,
		                rVolumeGenericMetadataWrapperV1, report, queryParameters,
		                componentInterface);

		return viewPerfData;
	}

	/**
	 * Entry point for a remote-copy volume template view. A UID that names a non-remote-copy
	 * template fails the cast with a ClassCastException. Stat type and stat-type order come from
	 * the query when given and otherwise from the template, except that at-time requests use fixed
	 * defaults instead of the template's values.
	 */
	@Override
	public OverAllRCopyVolumeViewPerformanceDataV1 getRCopyVolumesTemplateData(
	        URI baseUri, String sessionToken, String systemWWN, String reportUID,
	        String queryStatType, String queryStatTypeOrderBy,
	        boolean isScheduleReportsCall,
	        QueryParameters queryParameters, RemoteCopyLogic rcVolumePerfLogic)
	        throws BaseException {

		TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID,
		        "Report Template", baseUri, sessionToken, systemWWN);
		TPDRemoteCopyReportTemplate template = (TPDRemoteCopyReportTemplate) object;

		if (!isScheduleReportsCall) {
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri,
			        sessionToken, template);
		}
		// query values take precedence over the template's
		String statType = (queryStatType != null) ? queryStatType
		        : template.getStatTypes();
		// If queryStatTypeOrderBy is null on a non-at-time request, the template's order is used.
		// On an at-time request the at-time block replaces that with "LOCAL".
		String statTypeOrderBy = (queryStatTypeOrderBy != null)
		        ? queryStatTypeOrderBy : template.getStatTypeOrderBy();

		// The object filters are always taken from the template; the query cannot override them.
		String volumes = template.getVolumes();
		String volumeSets = template.getVolumeSets();
		String modes = template.getModes();
		String targets = template.getTargets();
		String groups = template.getGroups();

		// Resolved once here and shared by the at-time defaults, the helper's group-by lookup and
		// the view construction.
		ComponentInterface componentInterface = PerformanceReportsUtil
		        .getComponentInterface(template);

		// The report-type match ignores case, so "AtTime" and "ATTIME" both take this branch; a
		// null report type skips it.
		if ((queryParameters.getReportType() != null)
		        && (queryParameters.getReportType()
		                .equalsIgnoreCase("attime"))) {

			// At-time defaults are applied before the template properties, and only to parameters
			// that are still null. When group-by is unset and metrics are null, the RPO check
			// falls back to grouping by volume name.
			updateDefaultRCVolumeAttimeQueryParams(queryParameters,
			        componentInterface);

			// for atTime view, fall back to the default stat type and order
			statTypeOrderBy = (queryStatTypeOrderBy != null)
			        ? queryStatTypeOrderBy : RemoteCopyStatType.LOCAL.name();
			// A null query stat type at at-time falls back to the utility default, not the
			// template's stat types.
			statType = (queryStatType != null) ? queryStatType
			        : PerformanceReportsUtil.getDefaultRCVolumeStatType();
			// Marks the query as an at-time pop-up before the template properties are applied and
			// the data is fetched.
			queryParameters.setAtTimePopUp(true);
		}

		// updating queryParams with template properties
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);

		// By this point queryParameters holds the at-time defaults, if any, then the template
		// properties, and the helper rewrites its metrics again.
		OverAllRCopyVolumeViewPerformanceDataV1 viewData = getRemoteVolumePerfData(
		        baseUri, sessionToken, template.getArrayUID(), statType, volumes,
		        volumeSets, targets, modes, groups, statTypeOrderBy,
		        template.getNumberOfObjectsSelected(), rcVolumePerfLogic, template,
		        queryParameters, componentInterface);
		// The template identity fields are set after construction, as in the QoS view.
		viewData.setUID(reportUID);
		viewData.setReportName(template.getName());
		viewData.setCreationType(template.getCreationType());
		viewData.setArrayUser(template.getArrayUserName());

		return viewData;
	}

	/**
	 * Delegates to the utility, which picks the supported volume metrics for the given array.
	 */
	private List<ReportMetricInterface> getRCopyVolumeSupportedPerformanceMetrics(String arrayUID) {
		return PerformanceReportsUtil.getSupportedViewRCVVMetrics(arrayUID);
	}



	/**
	 * Entry point for a remote-copy links template view. It follows the volume path but has no
	 * stat type and uses only the template's targets as a filter. Ownership is checked unless this
	 * is a scheduled-report call.
	 */
	@Override
	public OverAllViewRCopyLinksPerformanceDataV1 getRCopyLinksTemplateData(
	        URI baseUri, String sessionToken, String systemWWN, String reportUID,
	        QueryParameters queryParameters, boolean isScheduleReportsCall,
	        RemoteCopyLogic rCopyLogic) throws BaseException {

		TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID,
		        "Report Template", baseUri, sessionToken, systemWWN);
		TPDRemoteCopyReportTemplate template = (TPDRemoteCopyReportTemplate) object;

		if (!isScheduleReportsCall) {
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri,
			        sessionToken, template);
		}

		// Targets always come from the template. They drive both the fetch and the view
		// construction.
		String targets = template.getTargets();

		ComponentInterface componentInterface = PerformanceReportsUtil
		        .getComponentInterface(template);

		// At-time requests get link defaults and the pop-up flag; other report types go straight
		// to the template update.
		if ((queryParameters.getReportType() != null)
		        && (queryParameters.getReportType()
		                .equalsIgnoreCase("attime"))) {
			updateDefaultRCLinksAttimeQueryParams(queryParameters,
			        componentInterface);
			queryParameters.setAtTimePopUp(true);
		}

		// updating queryParams with template properties
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);

		// Template identity fields are set on the result after construction.
		OverAllViewRCopyLinksPerformanceDataV1 viewData = getRCopyLinksPerfData(
		        baseUri, sessionToken, template.getArrayUID(), queryParameters,
		        targets, template.getNumberOfObjectsSelected(), rCopyLogic, template,
		        componentInterface);
		viewData.setUID(reportUID);
		viewData.setReportName(template.getName());
		viewData.setCreationType(template.getCreationType());
		viewData.setArrayUser(template.getArrayUserName());

		return viewData;
	}

	/**
	 * Builds the links view. The metrics are converted and written back into queryParameters
	 * before the fetch, and the fetch may include comparison systems. Supported metrics come from
	 * the component interface for this report and array, not from a utility lookup.
	 */
	private OverAllViewRCopyLinksPerformanceDataV1 getRCopyLinksPerfData(
	        URI baseUri, String sessionToken, String selectedSystems,
	        QueryParameters queryParameters, String targets,
	        String objectSelectionOption, RemoteCopyLogic rCopyLogic,
	        TPDPerformanceReportTemplate report, ComponentInterface componentInterface)
	        throws BaseException {


		// validate metrics for view wrapper
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils.validateViewRCopyLinksPerformanceMetrics(
		        queryParameters.getMetrics());

		// The result replaces the metrics in queryParameters, so the fetch below uses the
		// validated set.
		String metrics = getRCopyLinksPerformanceMetrics(viewMetricTypesList,
		        queryParameters.getReportType());
		queryParameters.setMetrics(metrics);

		TPDStorageArray tpdStorageArray = SystemUtil
		        .getStorageArray(selectedSystems);

		boolean isCompareWithSystemEnabled = TemplateUtils
		        .getCompareWithSystemEnabled(report.getCompareWithOption());
		// For "A" with comparison systems "B,C", the fetch target is "A,B,C". The array lookup
		// above and the view construction use only "A".
		StringBuilder systemToFetchDataBuilder = new StringBuilder();
		systemToFetchDataBuilder = systemToFetchDataBuilder
		        .append(selectedSystems);

		if (isCompareWithSystemEnabled) {
			systemToFetchDataBuilder.append(",")
			        .append(report.getSystemsToCompareWith());
		}

		// get overall performance data for the selected system
		OverAllRCopyLinksPerformanceDataV1 overAllPerfData =
		        rCopyLogic.getRCopyLinksPerfData(baseUri, sessionToken,
		        systemToFetchDataBuilder.toString(), queryParameters, targets,
		        report.getName());


		// Initially empty metadataWrapper
		RCopyLinksGenericMetadataV1 rCopyLinksGenericMetadataWrapper =
		        new RCopyLinksGenericMetadataWrapperv1();

		// Supported metrics depend on both the report and the storage array of the selected
		// system.
		List<ReportMetricInterface> supportedMetrics = componentInterface
		        .getSupportMetrics(report, tpdStorageArray);
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface
		        .getAvailableGroupBy(tpdStorageArray, reportCategory);

		OrderByInterface enumeratedOrderBy = ValidationUtils
		        .validateRCopyLinksPerfOrderBy(queryParameters.getOrderBy());


		// The links view is the RC component with the RC_LINK subcomponent.
		PerformanceReportsComponent component = PerformanceReportsComponent.RC;
		PerformanceReportsSubComponent subComponent = PerformanceReportsSubComponent.RC_LINK;

		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		if (objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils
			        .validateObjectSelectionOption(objectSelectionOption);
		}

		// Construct view wrapper
		OverAllViewRCopyLinksPerformanceDataV1 viewPerfData = RCopyLinksPerfViewWrapperConstruction
		        .constructOverAllViewRCopyLinksPerformanceData(baseUri,
		                sessionToken, selectedSystems, viewMetricTypesList,
		                targets, supportedGroupBy, component, subComponent,
		                supportedMetrics, overAllPerfData, enumeratedOrderBy,
		                selectedObjectSelectionOptions, rCopyLinksGenericMetadataWrapper,
		                report, queryParameters, componentInterface);
		return viewPerfData;
	}

	/**
	 * Joins the validated link metrics into the query string form through the shared converter.
	 * The report type is not consulted here.
	 */
	private String getRCopyLinksPerformanceMetrics(
	        List<ReportMetricInterface> metricTypes, String reportType) throws BaseException {
		return PerformanceReportsUtil.convertMetricsListToString(metricTypes);
	}



	/**
	 * Fills at-time defaults for the links view, touching only parameters that are still null.
	 * Values the caller already set are kept.
	 */
	private void updateDefaultRCLinksAttimeQueryParams(
	        QueryParameters queryParameters, ComponentInterface componentInterface)
	        throws BaseException {
		// Links group by target name when no group-by was given.
		if (queryParameters.getGroupBy() == null) {
			queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.TARGET_NAME.name());
		}

		// The top-N default applies only when both limits are unset. If bottomN alone is given,
		// topN stays null.
		if ((queryParameters.getTopN() == null)
		        && (queryParameters.getBottomN() == null)) {
			// Yields the string "10", the default number of objects shown.
			String topN = Integer.valueOf(10).toString();
			queryParameters.setTopN(topN);
		}

		// The default order is derived from the metrics currently in queryParameters, which are
		// still the query's own values because the template has not been applied yet.
		if (queryParameters.getOrderBy() == null) {
			String orderBy = componentInterface
			        .getDefaultOrderByForMetric(queryParameters.getMetrics());
			queryParameters.setOrderBy(orderBy);
		}
	}

	/**
	 * Fills at-time defaults for the volume view, touching only parameters that are still null.
	 * For example, metrics "RPO" with no group-by become GROUP_NAME grouping, topN "10" when
	 * neither limit is set, and an order-by derived from "RPO".
	 */
	private void updateDefaultRCVolumeAttimeQueryParams(
	        QueryParameters queryParameters, ComponentInterface componentInterface)
	        throws BaseException {
		if (queryParameters.getGroupBy() == null) {
			// RPO is grouped by group name, other metrics by volume name
			if (RCVolumeMetrics.RPO.name()
			        .equals(queryParameters.getMetrics())) {
				queryParameters
				        .setGroupBy(TPDSysReporterGroupbyColumn.GROUP_NAME.name());
			} else {
				queryParameters
				        .setGroupBy(TPDSysReporterGroupbyColumn.VV_NAME.name());
			}
		}


		// As with links, topN defaults to "10" only when neither topN nor bottomN was supplied.
		if ((queryParameters.getTopN() == null)
		        && (queryParameters.getBottomN() == null)) {
			String topN = Integer.valueOf(10).toString();
			queryParameters.setTopN(topN);
		}

		// The order-by is derived from the raw query metrics, before validation and before
		// template properties are applied.
		if (queryParameters.getOrderBy() == null) {
			String orderBy = componentInterface
			        .getDefaultOrderByForMetric(queryParameters.getMetrics());
			queryParameters.setOrderBy(orderBy);
		}
	}
}
