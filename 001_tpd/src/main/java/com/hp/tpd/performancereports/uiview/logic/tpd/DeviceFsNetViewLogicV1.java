package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.FsNetMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.FsNetLogic;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FsNetViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.FsNetViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnet.OverAllViewFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsnet.OverAllFsNetPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsNetReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.List;

// sonar : S1192 - Don't duplicate literals
@SuppressWarnings("squid:S1192")
public class DeviceFsNetViewLogicV1 implements FsNetViewLogic {

	/**
	 * Loads the stored FS network report template and builds its view data. Only interactive calls
	 * are checked for ownership. At-time defaults come before the template merge, and identity
	 * fields are set last.
	 */
	@Override
	public OverAllViewFsNetPerformanceDataV1 getPerformanceReportData(URI baseUri, String sessionToken,
			String systemWWN, String reportUID, QueryParameters queryParameters, boolean isScheduleReportsCall,
			FsNetLogic fsNetLogic) throws BaseException {

		TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID, "Report Template", baseUri, sessionToken,
				systemWWN);
		// The cast fails with ClassCastException if the UID names a template of another report
		// type.
		TPDFsNetReportTemplate report = (TPDFsNetReportTemplate) object;
		
		// Scheduled calls skip the ownership check; every other call must come from the report's
		// owner.
		if(!isScheduleReportsCall)
		{// Check If the current logged in user is the user created the report.
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, report);
		}
		String nodes = report.getFsNodes();
		// Network reports filter by both nodes and device names, and both are passed to the fetch.
		String devNames = report.getDevNames();

		// get associated component type from given report
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
		
		// The null check comes first so a missing report type does not throw. Only "attime", in
		// any letter case, triggers the defaults.
		if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
			updateDefaultAttimeQueryParams(queryParameters, componentInterface);
			queryParameters.setAtTimePopUp(true);

		}
		// fill the query parameters from the stored report template
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, report);

		// The template's number-of-objects-selected value is passed on as the object selection
		// option.
		OverAllViewFsNetPerformanceDataV1 viewData = getPerformanceData(baseUri, sessionToken, report.getArrayUID(),
				queryParameters, nodes, devNames, report.getNumberOfObjectsSelected(), fsNetLogic, report,
				componentInterface);
		
		
		// These overwrite the identity fields on the constructed view data.
		viewData.setUID(reportUID);
		viewData.setReportName(report.getName());
		viewData.setCreationType(report.getCreationType());
		viewData.setArrayUser(report.getArrayUserName());
		return viewData;
	}

	/**
	 * Creats default query params values when at time pop up
	 * 
	 * @param queryParameters
	 * @param componentInterface
	 * @throws BaseException
	 */
	private void updateDefaultAttimeQueryParams(QueryParameters queryParameters,
			ComponentInterface componentInterface) throws BaseException {
		if (queryParameters.getGroupBy() == null) {
			// At-time network views default to grouping by device name.
			queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.DEV_NAME.name());
		}

		// Top 10, as the string "10", is set only when neither top N nor bottom N was given, so an
		// explicit bottom N stays alone.
		if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {

			String topN = Integer.valueOf(10).toString();
			queryParameters.setTopN(topN);
		}

		if (queryParameters.getOrderBy() == null) {

			// The default order-by is derived from the metrics as the request sent them, before
			// validation.
			String orderBy = componentInterface.getDefaultOrderByForMetric(queryParameters.getMetrics());
			queryParameters.setOrderBy(orderBy);
		}

	}

	/**
	 * actual logic of getting performance metrics
	 * 
	 * @param baseUri
	 *            - URI used for requesting user's details to Session management
	 * @param sessionToken
	 *            - token used to access Session Management
	 * @param selectedSystems
	 *            - selected Storage system in Performance Reports
	 *            Templates
	 * @param queryParameters
	 *            - queryParameters which includes metrics user selected,
	 *            startTime and endTime for the metric data
	 * @param nodes
	 *            - list of nodes
	 * @param devNames
	 *            - list of device names
	 * @param objectSelectionOption
	 *            - selected object selection option, may be null
	 * @param fsNetLogic
	 *            - Gives actual data for View Reports
	 * @param report
	 *            - Performance Reports Object
	 * @param componentInterface
	 *            - component type of the report
	 * @return - viewPerformance Data
	 * @throws BaseException
	 *             in case any error
	 */
	private OverAllViewFsNetPerformanceDataV1 getPerformanceData(URI baseUri, String sessionToken,
			String selectedSystems, QueryParameters queryParameters, String nodes, String devNames,
			String objectSelectionOption, FsNetLogic fsNetLogic, TPDPerformanceReportTemplate report,
			ComponentInterface componentInterface) throws BaseException {

		// Metrics must be validated and written back in normalized form before the fetch, so
		// fsNetLogic gets the same metric string that the view is built from.
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewFsNetMetrics(queryParameters.getMetrics());
		String metrics = getFsNetMetrics(viewMetricTypesList);
		queryParameters.setMetrics(metrics);

		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		OverAllFsNetPerformanceDataV1 overAllPerfData = fsNetLogic.getPerformanceData(baseUri, sessionToken,
				selectedSystems, queryParameters, nodes, devNames);

		GenericMetadataWrapperV1 fsNetPerformanceGenericMetadataWrapperV1 = new GenericMetadataWrapperV1();

		// getting supported metrics
		List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportMetrics(report, tpdStorageArray);

		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
				reportCategory);

		PerformanceReportsComponent component = PerformanceReportsComponent.FS_NET;
		PerformanceReportsSubComponent subComponent = null;

		// The fetch has already received the raw order-by string; it becomes an enum only here,
		// for the view.
		OrderByInterface enumeratedOrderBy = ValidationUtils.validateFsNetOrderBy(queryParameters.getOrderBy());

		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		// A null option skips validation and is passed on as null.
		if (objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		OverAllViewFsNetPerformanceDataV1 viewPerfData = FsNetViewWrapperConstruction
				.constructOverAllViewPerformanceData(baseUri, sessionToken, selectedSystems, queryParameters,
						viewMetricTypesList, component, subComponent, supportedGroupBy, supportedMetrics, overAllPerfData,
						FsNetMetrics.class, enumeratedOrderBy, selectedObjectSelectionOptions,
						fsNetPerformanceGenericMetadataWrapperV1, report, componentInterface);
		return viewPerfData;
	}

	/**
	 * get Performance Metrics as a single string.
	 * 
	 * @param metricTypes
	 * @return
	 * @throws BaseException
	 */
	private String getFsNetMetrics(List<ReportMetricInterface> metricTypes) throws BaseException {
		// Joins the validated metric list into the single string form that the query parameters
		// hold.
		String metrics = PerformanceReportsUtil.convertMetricsListToString(metricTypes);
		return metrics;
	}

}
