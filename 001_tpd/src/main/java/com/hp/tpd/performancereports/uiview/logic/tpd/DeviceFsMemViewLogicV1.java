package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.FsMemMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.FsMemLogic;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FsMemViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.FsMemViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsmem.OverAllViewFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsmem.OverAllFsMemPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;

import java.net.URI;
import java.util.List;

// sonar : S1192 - Don't duplicate literals
@SuppressWarnings("squid:S1192")
public class DeviceFsMemViewLogicV1 implements FsMemViewLogic {
	private static final Logger logger = Logger.getLogger(DeviceFsMemViewLogicV1.class);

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
	 * @param objectSelectionOption
	 *            - selected object selection option, may be null
	 * @param fsMemLogic
	 *            - Gives actual data for View Reports
	 * @param report
	 *            - Performance Reports Object
	 * @param componentInterface
	 *            - component type of the report
	 * @return - viewPerformance Data
	 * @throws BaseException
	 *             in case any error
	 */
	private OverAllViewFsMemPerformanceDataV1 getFsMemPerformanceData(URI baseUri, String sessionToken,
			String selectedSystems, QueryParameters queryParameters, String nodes, String objectSelectionOption,
			FsMemLogic fsMemLogic, TPDFsReportTemplate report, ComponentInterface componentInterface) throws BaseException {
		// Metrics are validated and written back in normalized form before the fetch, so the logic
		// layer and the view use the same metric string.
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
				.validateViewFsMemMetrics(queryParameters.getMetrics());
		String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);
		queryParameters.setMetrics(metrics);

		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

		String systemToFetchData = selectedSystems;

		OverAllFsMemPerformanceDataV1 overAllPerfData = fsMemLogic.getPerformanceData(baseUri, sessionToken,
				systemToFetchData, queryParameters, nodes);

		GenericMetadataWrapperV1 fsMemPerformanceGenericMetadataWrapperV1 = new GenericMetadataWrapperV1();

		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
				reportCategory);

		// getting supported metrics
		List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportMetrics(report, tpdStorageArray);

		PerformanceReportsComponent component = PerformanceReportsComponent.FS_MEM;
		PerformanceReportsSubComponent subComponent = null;

		// The fetch has already received the raw order-by string; it becomes an enum only here,
		// for the view.
		OrderByInterface enumeratedOrderBy = ValidationUtils.validateFsMemOrderBy(queryParameters.getOrderBy());

		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		// A null option skips validation and is passed on as null.
		if (objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
		}

		OverAllViewFsMemPerformanceDataV1 viewPerfData = FsMemViewWrapperConstruction
				.constructOverAllViewPerformanceData(baseUri, sessionToken, selectedSystems, queryParameters,
						viewMetricTypesList, component, subComponent, supportedGroupBy, supportedMetrics, overAllPerfData,
						FsMemMetrics.class, enumeratedOrderBy, selectedObjectSelectionOptions,
						fsMemPerformanceGenericMetadataWrapperV1, report, componentInterface);
		return viewPerfData;
	}

	/**
	 * Loads the stored FS memory report template and builds its view data. Only interactive calls
	 * are checked for ownership. At-time defaults come before the template merge, and identity
	 * fields are set last.
	 */
	@Override
	public OverAllViewFsMemPerformanceDataV1 getPerformanceReportData(URI baseUri, String sessionToken,
			String systemWWN, String reportUID, QueryParameters queryParameters, boolean isScheduleReportsCall,
			FsMemLogic fsMemLogic) throws BaseException {
		TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID, "Report Template", baseUri, sessionToken,
				systemWWN);
		// The cast fails with ClassCastException if the UID names a template that is not a
		// TPDFsReportTemplate.
		TPDFsReportTemplate report = (TPDFsReportTemplate) object;
		
		// Scheduled calls skip the ownership check; every other call must come from the report's
		// owner.
		if(!isScheduleReportsCall)
		{// Check If the current logged in user is the user created the report.
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, report);
		}
		// get associated component type from given report
		ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
		
		// Memory reports filter by nodes only, unlike the FPG and network views.
		String nodes = report.getFsNodes();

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
		OverAllViewFsMemPerformanceDataV1 viewData = getFsMemPerformanceData(baseUri, sessionToken, report.getArrayUID(),
				queryParameters, nodes, report.getNumberOfObjectsSelected(), fsMemLogic, report, componentInterface);
		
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
			// At-time memory views default to grouping by node.
			queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.NODE.name());
		}
		
		if (queryParameters.getOrderBy() == null) {
			// The default order-by depends only on the metrics as the request sent them, so its
			// position among these defaults does not matter.
			String orderBy = componentInterface.getDefaultOrderByForMetric(queryParameters.getMetrics());
			queryParameters.setOrderBy(orderBy);
		}
		
		// Top 10, as the string "10", is set only when neither top N nor bottom N was given.
		if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
			String topN = Integer.valueOf(10).toString();
			queryParameters.setTopN(topN);
		}
	}

}
