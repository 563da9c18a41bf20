package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.FsFpgMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.FsFpgLogic;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FsFpgViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.FsFpgViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.OverAllViewFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.OverAllFsFpgPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsFpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.List;

// sonar : S1192 - Don't duplicate literals
@SuppressWarnings("squid:S1192")
public class DeviceFsFpgViewLogicV1 implements FsFpgViewLogic {

	/**
	 * Loads the stored FPG report template and builds its view data. Only interactive calls are
	 * checked against the logged-in user. At-time defaults are applied before the template values
	 * are merged into the query parameters. The result is then stamped with the template's
	 * identity fields.
	 */
	@Override
	public OverAllViewFsFpgPerformanceDataV1 getPerformanceReportData(URI baseUri, String sessionToken,
			String systemWWN, String reportUID, QueryParameters queryParameters, boolean isScheduleReportsCall,
			FsFpgLogic fsFpgLogic) throws BaseException {
		
		TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID, "Report Template", baseUri, sessionToken,
				systemWWN);
		// The cast fails with ClassCastException if the UID names a template of another report
		// type.
		TPDFsFpgReportTemplate report = (TPDFsFpgReportTemplate) object;

		// Scheduled calls skip the ownership check; every other call must come from the user who
		// owns the report.
		if(!isScheduleReportsCall)
		{// Check If the current logged in user is the user created the report.
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, report);
		}
		// get associated component type from given report
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);

		String nodes = report.getFsNodes();
		String fpgs = report.getFsFpgs();

		// The null check comes first so a missing report type does not throw. Any value other than
		// "attime", in any letter case, leaves the parameters as they are.
		if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
			// Only fields the request left null get a default here; the template merge runs
			// afterwards.
			updateDefaultAttimeQueryParams(queryParameters, componentInterface);
			queryParameters.setAtTimePopUp(true);

		}
		
		// fill the query parameters from the stored report template
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, report);

		// The template's number-of-objects-selected value is passed on as the object selection
		// option.
		OverAllViewFsFpgPerformanceDataV1 viewData = getPerformanceData(baseUri, sessionToken, report.getArrayUID(),
				queryParameters, nodes, fpgs, report.getNumberOfObjectsSelected(), fsFpgLogic, report,
				componentInterface);
		
		// These fields come from the template and the request, so they overwrite whatever the
		// wrapper construction put there.
		viewData.setUID(reportUID);
		viewData.setReportName(report.getName());
		viewData.setCreationType(report.getCreationType());
		viewData.setArrayUser(report.getArrayUserName());
		
		return viewData;
	}

	/**
	 * Creats default query params values when at time pop up
	 * @param queryParameters
	 * @param componentInterface
	 * @throws BaseException
	 */
	private void updateDefaultAttimeQueryParams(QueryParameters queryParameters,
			ComponentInterface componentInterface) throws BaseException {
		// At-time views default to grouping by FPG name.
		if (queryParameters.getGroupBy() == null) {
			queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.FPG_NAME.name());
		}

		// Top 10 is set only when neither top N nor bottom N was given, so an explicit bottom N is
		// never paired with a default top N. The value is stored as the string "10".
		if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {

			String topN = Integer.valueOf(10).toString();
			queryParameters.setTopN(topN);
		}

		if (queryParameters.getOrderBy() == null) {

			// The default order-by is derived from the metrics as the request sent them, before
			// they are validated.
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
	 * @param fpgs
	 *            - list of fpgs
	 * @param objectSelectionOption
	 *            - selected object selection option, may be null
	 * @param fsFpgLogic
	 *            - Gives actual data for View Reports
	 * @param report
	 *            - Performance Reports Object
	 * @param componentInterface
	 *            - component type of the report
	 * @return - viewPerformance Data
	 * @throws BaseException
	 *             in case any error
	 */
	private OverAllViewFsFpgPerformanceDataV1 getPerformanceData(URI baseUri, String sessionToken,
			String selectedSystems, QueryParameters queryParameters, String nodes, String fpgs,
			String objectSelectionOption, FsFpgLogic fsFpgLogic, TPDPerformanceReportTemplate report,
			ComponentInterface componentInterface) throws BaseException {

		// Metrics must be validated and written back in normalized form before the fetch, so
		// fsFpgLogic gets the same metric string that the view is built from.
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewFsFpgMetrics(queryParameters.getMetrics());
		String metrics = getFsFpgMetrics(viewMetricTypesList);
		queryParameters.setMetrics(metrics);

		// selectedSystems holds the template's array UID.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		OverAllFsFpgPerformanceDataV1 overAllPerfData = fsFpgLogic.getPerformanceData(baseUri, sessionToken,
				selectedSystems, queryParameters, nodes, fpgs);

		GenericMetadataWrapperV1 fsFpgPerformanceGenericMetadataWrapperV1 = new GenericMetadataWrapperV1();

		// getting supported metrics
		List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportMetrics(report, tpdStorageArray);

		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
				reportCategory);

		PerformanceReportsComponent component = PerformanceReportsComponent.FS_FPG;
		PerformanceReportsSubComponent subComponent = null;

		// The fetch above has already received the raw order-by string; it is converted to an enum
		// only here, for building the view.
		OrderByInterface enumeratedOrderBy = ValidationUtils.validateFsFpgOrderBy(queryParameters.getOrderBy());

		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		// A null option means the template stored none, so validation is skipped and null is
		// passed on.
		if (objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		OverAllViewFsFpgPerformanceDataV1 viewPerfData = FsFpgViewWrapperConstruction
				.constructOverAllViewPerformanceData(baseUri, sessionToken, selectedSystems, viewMetricTypesList,
						component, subComponent, supportedGroupBy, supportedMetrics, overAllPerfData,
						FsFpgMetrics.class, enumeratedOrderBy, selectedObjectSelectionOptions,
						fsFpgPerformanceGenericMetadataWrapperV1, report, queryParameters, componentInterface);
		return viewPerfData;
	}

	/**
	 * get Performance Metrics as a single string.
	 *
	 * @param metricTypes
	 * @return
	 * @throws BaseException
	 */
	private String getFsFpgMetrics(List<ReportMetricInterface> metricTypes) throws BaseException {

		// Joins the validated metric list into the single string form that the query parameters
		// hold.
		String metrics = PerformanceReportsUtil.convertMetricsListToString(metricTypes);
		return metrics;
	}

}
