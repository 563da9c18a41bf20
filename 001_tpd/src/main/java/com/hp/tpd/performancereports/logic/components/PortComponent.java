/*
 * Supplies the port-specific behaviour for performance reports. It picks create, edit and start
 * executors by report data type, either historical or real-time. It returns metric, order-by and
 * group-by choices by report category, either performance or histogram, and fills object-selection
 * and selected-series wrappers from port templates. For real-time sampling it builds the Tcl stat
 * commands and row identifiers. It also sends system-view and percentile data requests to the port
 * view logic. Most methods parse the template's category or data type with the enum helpers and
 * then switch on it, so a value outside the handled cases usually leaves the result null.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.PortStatsRecordType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.constants.ValueType;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditLiveProxyExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.multiple.StartLiveProxyReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.port.CreatePortHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.port.CreatePortLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.port.EditPortHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PortViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.port.LocalizedPortComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortSelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.PortLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.PortReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LiveReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.LocalizedPortComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortLiveStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortSelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.PortRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.socket.TclDynamicCommands;
import com.tpd.inform.comm.tcl.socket.TclServerCommand;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.translator.TranslationMetaData;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreatePortThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

/**
 * Inherits from BaseComponent, and reuses its getSupportedMetrics and getLocalizedComponentName
 * where the port cases need no override.
 */
public class PortComponent extends BaseComponent {

	/**
	 * Shared instance, built on the first getInstance call and returned on every later call.
	 */
	private static PortComponent instance = null;

	/**
	 * Public, so callers can build instances other than the shared one; getInstance uses the PORT
	 * component with a null subcomponent.
	 */
	public PortComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
		super(component, subComponent);
	}

	/**
	 * Lazily creates the shared PORT instance; the null check runs on each call, so construction
	 * happens only while the field is still null.
	 */
	public static PortComponent getInstance() {
		if (instance == null) {
			instance = new PortComponent(PerformanceReportsComponent.PORT, null);
		}
		return instance;
	}

	/**
	 * Chooses the create executor from the "type" value in the request body. HISTORICAL binds the
	 * body to the historical port wrapper. REAL_TIME binds it to the live port wrapper and also
	 * hands over the raw parameters. Any other enum value falls through both cases and returns
	 * null.
	 */
	@Override
	public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters)
			throws BaseException {
		CreateOperationExecutor createReportExecutor = null;
		ReportTemplateCreateWrapperV1 createWrapper = null;
		// The value is cast to String, so a non-string "systemWWN" in the body throws
		// ClassCastException here.
		String systemWWN = (String) parameters.getValue("systemWWN");
		// The type string is turned into the enum before the switch, so the switch only ever sees
		// a parsed PerformanceReportDataType.
		PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters
				.getValue("type"));
		switch (type) {
		case HISTORICAL:
			// The target class passed to convert decides which JSON fields are bound into the
			// wrapper, so each data type gets its own field set.
			createWrapper = (ReportTemplateCreateWrapperV1) parameters.convert(PortReportTemplateCreateWrapperV1.class);
			createReportExecutor = new CreatePortHistoricalReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);
			break;
		case REAL_TIME:
			createWrapper = (ReportTemplateCreateWrapperV1) parameters.convert(PortLiveReportTemplateCreateWrapperV1.class);
			// The live executor receives both the converted wrapper and the untouched parameters,
			// unlike the historical one.
			createReportExecutor = new CreatePortLiveReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper,
					parameters, this);
			break;
		}
		return createReportExecutor;
	}

	/**
	 * Takes the data type from the stored report, not from the request, so an edit cannot move a
	 * report between historical and real-time through this path.
	 */
	@Override
	public UpdateOperationExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
			JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report) throws BaseException {
		UpdateOperationExecutor editReportExecutor = null;
		ReportTemplateCreateWrapperV1 updateWrapper = null;
		PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(report.getDataType());
		switch (type) {
		case HISTORICAL:
			updateWrapper = (ReportTemplateCreateWrapperV1) parameters.convert(PortReportTemplateCreateWrapperV1.class);
			editReportExecutor = new EditPortHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper, report);
			break;
		case REAL_TIME:
			updateWrapper = (ReportTemplateCreateWrapperV1) parameters.convert(PortLiveReportTemplateCreateWrapperV1.class);
			// The stored report must be a TPDCompareComponentsReportTemplate for the real-time
			// branch, otherwise the cast throws ClassCastException.
			editReportExecutor = new EditLiveProxyExecutor(reqBaseURI, sessionToken, parameters, (TPDCompareComponentsReportTemplate)report, this);
			break;
		}
		return editReportExecutor;
	}

	/**
	 * Returns the proxy start executor for every report, with no check of data type or category.
	 */
	@Override
	public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI, String sessionToken, String remoteAddress,
			TPDPerformanceReportTemplate report) throws BaseException {
		return new StartLiveProxyReportExecutor(reqBaseURI, sessionToken, remoteAddress, report);
	}

	/**
	 * Only HISTORICAL gets the historical port wrapper; REAL_TIME and any other value get the live
	 * one. A null type throws NullPointerException on equals.
	 */
	@Override
	public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
				if (type.equals(PerformanceReportDataType.HISTORICAL)) {
			return new PortStandardTemplateDataWrapperV1();
		} else {
			return new PortLiveStandardTemplateDataWrapperV1();
		}
	}

	/**
	 * Same split as getNewStandardTemplateDataWrapper, but the live branch returns the generic
	 * live wrapper rather than a port-specific class.
	 */
	@Override
	public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
				if (type.equals(PerformanceReportDataType.HISTORICAL)) {
			return new PortReportTemplateDataWrapperV1();
		} else {
			return new LiveReportTemplateDataWrapperV1();
		}
	}


	@Override
	public Class  getReportTemplateClass() throws BaseException {
		return TPDPortReportTemplate.class;
	}
	/**
	 * Returns a new port template whatever the data type string holds.
	 */
	@Override
	public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
		return new TPDPortReportTemplate();
	}

	/**
	 * With a null selection it returns every metric supported for the category; otherwise it
	 * parses the caller's string. An empty string is not null, so it goes down the validation path
	 * rather than returning the full list.
	 */
	@Override
	public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate, String selectedMetrics,
			TPDStorageArray tpdStorageArray) throws BaseException {
		List<ReportMetricInterface> metricList = null;
		// validates the report category
		PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());

		// Example: a performance-category template with selectedMetrics null reaches
		// getSupportedViewPerformanceMetrics through getSupportMetrics and
		// getMetricsOnReportCategory.
		if (selectedMetrics == null) {
			metricList = getSupportMetrics(reportTemplate, tpdStorageArray);
		} else {
			metricList = getSelectedMetricsAfterValidation(reportTemplate, selectedMetrics);
		}
		return metricList;
	}

	/**
	 * The storage array is not consulted; the list depends only on the template's report category.
	 */
	@Override
	public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray)
			throws BaseException {
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
		return getMetricsOnReportCategory(reportCategory);
	}

	/**
	 * Parses the selection against the metric set of the template's category, performance or
	 * histogram. Any other category leaves the result null.
	 */
	private List<ReportMetricInterface> getSelectedMetricsAfterValidation(TPDPerformanceReportTemplate reportTemplate, String selectedMetrics)
			throws BaseException {
		List<ReportMetricInterface> metricList = null;
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			metricList = ValidationUtils.validatePerformanceMetrics(selectedMetrics);
			break;
		case HISTOGRAM_REPORT_CATEGORY:
			metricList = ValidationUtils.validateHistogramMetrics(selectedMetrics);
			break;
		}
		return metricList;
	}

	/**
	 * Returns the enum class that holds the category's metrics: PerformanceMetrics for
	 * performance, HistogramMetrics for histogram, null otherwise.
	 */
	@Override
	public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		Class metricClass = null;
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			metricClass = PerformanceMetrics.class;
			break;
		case HISTOGRAM_REPORT_CATEGORY:
			metricClass = HistogramMetrics.class;
			break;
		}
		return metricClass;
	}

	/**
	 * Parses the category once here and hands it to the validation helper. A null selection
	 * instead returns every order-by supported for the category.
	 */
	@Override
	public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys,
			TPDStorageArray tpdStorageArray) throws BaseException {
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
		List<OrderByInterface> orderByList = null;
		if (selectedOrderBys == null) {
			orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
		} else {
			orderByList = getSelectedOrderByAfterValidation(reportCategory, selectedOrderBys);
		}
		return orderByList;
	}

	/**
	 * The validators return arrays, and Arrays.asList wraps them in fixed-size lists, so callers
	 * can replace elements but not add or remove them.
	 */
	private List<OrderByInterface> getSelectedOrderByAfterValidation(PerformanceReportCategory reportCategory, String selectedOrderBys)
			throws BaseException {
		List<OrderByInterface> selectedOrderByAfterValidation = null;
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			selectedOrderByAfterValidation = Arrays.asList(ValidationUtils.validatePerformanceOrderBy(selectedOrderBys));
			break;
		case HISTOGRAM_REPORT_CATEGORY:
			selectedOrderByAfterValidation = Arrays.asList(ValidationUtils.validateHistogramOrderBy(selectedOrderBys));
			break;
		}
		return selectedOrderByAfterValidation;
	}

	/**
	 * Shared by both getAvailableOrderBy overloads, so the template-based path and the query-based
	 * path offer the same order-by set for a category.
	 */
	private List<OrderByInterface> getAvailableOrderBys(PerformanceReportCategory reportCategory) {
		List<OrderByInterface> availableOrderByList = null;
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			availableOrderByList = PerformanceReportsUtil.getSupportedPerformanceOrderBy();
			break;
		case HISTOGRAM_REPORT_CATEGORY:
			availableOrderByList = PerformanceReportsUtil.getSupportedHistogramOrderBy();
			break;
		}
		return availableOrderByList;
	}

	/**
	 * The storage array is not consulted; only the template's category matters.
	 */
	@Override
	public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray)
			throws BaseException {
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
		return getAvailableOrderBys(reportCategory);
	}

	/**
	 * Both categories get the same port group-by columns; any other category returns null.
	 */
	@Override
	public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray, PerformanceReportCategory reportCategory)
			throws BaseException {
		List<TPDSysReporterGroupbyColumn> availableGroupByList = null;
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
		case HISTOGRAM_REPORT_CATEGORY:
			availableGroupByList = getPortGroupBys();
			break;
		}
		return availableGroupByList;
	}

	/**
	 * Builds a new list on every call, so a caller may change it without affecting later calls.
	 * The order of the adds is the order in which the columns are offered.
	 */
	private List<TPDSysReporterGroupbyColumn> getPortGroupBys() {
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<>();
		supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_TYPE);
		supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_N);
		supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_S);
		supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_P);
		supportedGroupBy.add(TPDSysReporterGroupbyColumn.GBITPS);
		return supportedGroupBy;
	}

	/**
	 * A null argument, or any object that is not a port template, fails the instanceof test and
	 * yields an empty wrapper rather than an error.
	 */
	@Override
	public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
		PortObjectSelectionDataWrapperV1 objectSelection = new PortObjectSelectionDataWrapperV1();
		if (tpdBaseObject instanceof TPDPortReportTemplate) {
			TPDPortReportTemplate portReportTemplate = (TPDPortReportTemplate) tpdBaseObject;
			objectSelection.setObjectSelectionType(portReportTemplate.getNumberOfObjectsSelected());
			objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(portReportTemplate.getCompareWithOption()));
			// Ports and port types are copied only when present, so a missing value leaves the
			// wrapper's own default in place instead of an explicit null.
			if (portReportTemplate.getPortTypes()!= null){
				objectSelection.setPortTypes(portReportTemplate.getPortTypes());
			}
			if (portReportTemplate.getPorts() != null)
				objectSelection.setPorts(portReportTemplate.getPorts());
		}
		return objectSelection;
	}

	/**
	 * Besides the selection type and compare-with flag, it copies the systems to compare with.
	 * Port types are copied only when the selection mode is ATTRIBUTE.
	 */
	@Override
	public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute) throws BaseException {
		PortObjectSelectionDataWrapperV1 objectSelection = new PortObjectSelectionDataWrapperV1();
		if (tpdBaseObject instanceof TPDPortReportTemplate) {
			TPDPortReportTemplate portReportTemplate = (TPDPortReportTemplate) tpdBaseObject;
			objectSelection.setObjectSelectionType(portReportTemplate.getNumberOfObjectsSelected());
			objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(portReportTemplate.getCompareWithOption()));
			objectSelection.setSelectedCompareWithSystems(portReportTemplate.getSystemsToCompareWith());
			// equals is called on the stored selection value, so a template with no selection
			// value throws NullPointerException here. In ATTRIBUTE mode the port types serve both
			// as the chosen types and as the selection rules.
			if ((portReportTemplate.getNumberOfObjectsSelected()).equals(ObjectSelectionOptions.ATTRIBUTE.name())&&(portReportTemplate.getPortTypes()!= null)){
				objectSelection.setPortTypes(portReportTemplate.getPortTypes());
				objectSelection.setObjectsSelectedByRules(portReportTemplate.getPortTypes());
			}
		}
		return objectSelection;
	}

	/**
	 * Returns the port filter attributes whatever object or array UID is passed.
	 */
	@Override
	public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
		return FilterByAttributeUtils.getPortFilterAttributes();
	}

	/**
	 * Port reports use the shared performance compare-by metric logic.
	 */
	@Override
	public List<ReportMetricInterface> getCompareByMetricList(TPDPerformanceReportTemplate reportTemplate, String compareBy,
			TPDStorageArray tpdArray) throws BaseException {
		return CompareByUtils.getPerformanceCompareByMetricList(reportTemplate, compareBy, tpdArray);
	}

	/**
	 * Delegates to the performance variant, as getCompareByMetricList does, so ports have no
	 * compare-by metrics of their own.
	 */
	@Override
	public List<ReportMetricInterface> getCompareBySupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray)
			throws BaseException {
		return CompareByUtils.getPerformanceCompareBySupportMetrics(reportTemplate, tpdArray);
	}

	/**
	 * The default does not depend on the template; it is the general performance default.
	 */
	@Override
	public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
		return CompareByUtils.getPerformanceDefaultCompareBy();
	}

	/**
	 * Support depends on the array, category and data type together, as decided by the shared
	 * performance-or-space check.
	 */
	@Override
	public boolean isCompareBySupported(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory,
			PerformanceReportDataType type) throws BaseException {
		return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
	}

	/**
	 * Fixed relation name for the port live all-samples data.
	 */
	@Override
	public String getLiveAllSamplesRelation() {
		return "portviewperformancerealtime";
	}

	/**
	 * Compare-with support is decided from the template alone by the shared helper.
	 */
	@Override
	public boolean isCompareWithSupported(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		return TemplateUtils.isCompareWithSupported(reportTemplate);
	}

	/**
	 * The caller's chosen option is passed through, so the helper can validate it against what the
	 * template allows.
	 */
	@Override
	public List<CompareWithOption> getCompareWithOptions(TPDPerformanceReportTemplate reportTemplate, String selectedCompareWithOption)
			throws BaseException {
		return TemplateUtils.getCompareWithOptions(reportTemplate, selectedCompareWithOption);
	}

	/**
	 * Turns a stored standard template into the same parameter shape a create request would carry,
	 * so it can go through the normal create path. TemplateUtils fills the common fields first,
	 * then the data type adds port-specific entries.
	 */
	@Override
	public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
			TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
		JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();
		TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
		PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(standardTemplate.getDataType());
		if (type == PerformanceReportDataType.REAL_TIME) {
			// For real-time standard templates the live info must be port live info, otherwise
			// this cast throws ClassCastException.
			TPDPortLiveReportTemplateInfo liveTemplateInfo = (TPDPortLiveReportTemplateInfo) standardTemplate.getLiveReportTemplateInfo();
			createParameters.setParameters("livePollingInterval", liveTemplateInfo.getPollingInterval());
			String portStatRecordType = liveTemplateInfo.getPortStatsRecordType();
			createParameters.setParameters("livePortStatsRecordType", portStatRecordType);
			// Default live series for the PORT component; these seed the internal reports of the
			// new live report.
			List<SelectedSeriesV1> defaultSelectedLiveSeries = PerformanceReportsLiveUtils
					.defaultPerformanceSeriesForLive(PerformanceReportsComponent.PORT.name());
			
			// One parameter map per default series comes back from the helper, and each one is
			// then stamped with the port stats record type.
			ArrayList<LinkedHashMap<String, Object>> internalReportParams = ExecutorUtils
					.createDefaultInternalReportParams(defaultSelectedLiveSeries);
			// Every internal report gets the same record type as the parent, so all of its series
			// sample one kind of port statistic.
			for (LinkedHashMap<String, Object> internalParams : internalReportParams) {
				internalParams.put("livePortStatsRecordType", portStatRecordType);
			}
			createParameters.setParameters("internalReports", internalReportParams);
		}
		else if(type == PerformanceReportDataType.HISTORICAL)
		{
			// Historical standard templates carry only their port types across; no ports list is
			// copied here.
			createParameters.setParameters("portTypes",((TPDPortReportTemplate) standardTemplate).getPortTypes());
		}
			return createParameters;
	}

	/**
	 * Wraps the base performance category-to-metrics map through the inherited conversion.
	 */
	@Override
	public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
		return super.getSupportedMetrics(PerformanceReportsUtil.getBasePerfMetricCategoryMetricsMap());
	}

	/**
	 * Adds the Tcl stat commands this internal report needs to cliCommands, which the containsKey
	 * check shows is keyed by command text. ALL swaps any per-port commands of this component for
	 * the single all-port command. SELECTED adds one command per listed port.
	 */
	@Override
	public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands, TPDStorageArray array)
			throws BaseException {
		TPDPortReportTemplate internalPortReport = (TPDPortReportTemplate) internalReport;
		ObjectSelectionOptions selectedOption = TemplateUtils.validateObjectSelectionOption(internalPortReport.getNumberOfObjectsSelected());
		// Built without port masks, this is the all-port form; the SELECTED branch compares
		// against its text.
		String allPortCommand = TclDynamicCommands.GET_STAT_PORT.build().toTclCommand();
		String componentName = internalPortReport.getComponentName();
		switch (selectedOption) {
		case ALL:
			// Per-port commands for the component are removed first, so an ALL report does not
			// also poll ports one by one.
			PerformanceReportsUtil.removeIndividualCommands(cliCommands, componentName);
			ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, allPortCommand, componentName);
			break;
		case SELECTED:
			// Per-port commands are skipped once the all-port command is present, because it
			// already covers them. A null ports value adds nothing.
			if (internalPortReport.getPorts() != null && !cliCommands.containsKey(allPortCommand)) {
				// The ports string is split on commas without trimming. Example: a value with two
				// comma-separated entries yields two lpids and two checkAndAddLiveCliCommand
				// calls.
				for (String port : Arrays.asList(internalPortReport.getPorts().split(","))) {
					TPDLpid lpid = TPDLpid.buildFrom(port);
					// The port mask is built with translation metadata tied to this array's UID,
					// then rendered to text for the map.
					TclServerCommand singlePortCommand = TclDynamicCommands.GET_STAT_PORT.get()
							.portMasks(new TranslationMetaData(array.getUID()), lpid).build();
					ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, singlePortCommand.toTclCommand(), componentName);
				}
			}
			break;
		}
	}

	/**
	 * Finds the column index of "lpid" in the getstatportInd interface layout, then reads that
	 * column from the data row.
	 */
	@Override
	public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data) throws BaseException {
		Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getstatportInd");
		StringBuilder identifier = new StringBuilder();

		// the lpid entry holds node, slot and port, joined as n:s:p
		ArrayList nspList = (ArrayList) data.get(interfaceNameIntegerMap.get("lpid"));
		// Example: an lpid entry of [0, 1, 2] produces "0:1:2". An entry with fewer than three
		// elements throws IndexOutOfBoundsException.
		identifier.append(nspList.get(0)).append(":").append(nspList.get(1))
				.append(":").append(nspList.get(2));
		return identifier.toString();
	}

	/**
	 * Builds nine aggregated vs-time series over all ports: read, write and total IOPS, bandwidth
	 * and service time. The component name comes from the template.
	 */
	@Override
	public List<SelectedSeriesV1> getDefaultSelectedLiveSeries(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		List<SelectedSeriesV1> defaultLiveSeries = new ArrayList<SelectedSeriesV1>();
		List<ReportMetricInterface> defaultSelectedMetrics = new ArrayList<ReportMetricInterface>();
		defaultSelectedMetrics.add(PerformanceMetrics.READ_IOPS);
		defaultSelectedMetrics.add(PerformanceMetrics.WRITE_IOPS);
		defaultSelectedMetrics.add(PerformanceMetrics.TOTAL_IOPS);
		defaultSelectedMetrics.add(PerformanceMetrics.READ_BANDWIDTH);
		defaultSelectedMetrics.add(PerformanceMetrics.WRITE_BANDWIDTH);
		defaultSelectedMetrics.add(PerformanceMetrics.TOTAL_BANDWIDTH);
		defaultSelectedMetrics.add(PerformanceMetrics.READ_SERVICE_TIME);
		defaultSelectedMetrics.add(PerformanceMetrics.WRITE_SERVICE_TIME);
		defaultSelectedMetrics.add(PerformanceMetrics.TOTAL_SERVICE_TIME);
		// Each series is filled with the generic defaults first, then given the port stats record
		// type and localized text.
		for (ReportMetricInterface metric : defaultSelectedMetrics) {
			PortSelectedSeriesV1 series = new PortSelectedSeriesWrapperV1();
			PerformanceReportsLiveUtils.poppulateDefaultSelectedSeries(series, reportTemplate.getComponentName(), null,
					ValueType.AGGREGATED, ReportType.VSTIME, ObjectSelectionOptions.ALL, metric, PerformanceMetrics.class);
			setPortSpecifcPropertiesInDefaultSeries(series, reportTemplate);
			defaultLiveSeries.add(series);
		}
		return defaultLiveSeries;
	}

	/**
	 * Builds one aggregated at-time series, total IOPS over all ports. Unlike the vs-time
	 * defaults, the component name is the PORT constant, not the template's name.
	 */
	@Override
	public List<SelectedSeriesV1> getDefaultAtTimeSelectedLiveSeries(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		List<SelectedSeriesV1> defaultLiveSeries = new ArrayList<SelectedSeriesV1>();
		List<ReportMetricInterface> defaultSelectedMetrics = new ArrayList<ReportMetricInterface>();
		defaultSelectedMetrics.add(PerformanceMetrics.TOTAL_IOPS);
		for (ReportMetricInterface metric : defaultSelectedMetrics) {
			PortSelectedSeriesV1 series = new PortSelectedSeriesWrapperV1();
			PerformanceReportsLiveUtils.poppulateDefaultSelectedSeries(series, PerformanceReportsComponent.PORT.name(), null,
					ValueType.AGGREGATED, ReportType.ATTIME, ObjectSelectionOptions.ALL, metric, PerformanceMetrics.class);
			setPortSpecifcPropertiesInDefaultSeries(series, reportTemplate);
			defaultLiveSeries.add(series);
		}
		return defaultLiveSeries;
	}

	/**
	 * The template's live info must be port live info, otherwise the cast throws
	 * ClassCastException. A series built here carries the record type both as text and as
	 * localized label.
	 */
	private void setPortSpecifcPropertiesInDefaultSeries(PortSelectedSeriesV1 series, TPDPerformanceReportTemplate reportTemplate) {
		TPDPortLiveReportTemplateInfo portLiveReportTemplateInfo = (TPDPortLiveReportTemplateInfo) reportTemplate
				.getLiveReportTemplateInfo();
		series.setLocalizedComponentText(RealTimeReportSummaryWrapperConstruction.getLocalizedPortComponent(
				reportTemplate.getComponentName(), portLiveReportTemplateInfo.getPortStatsRecordType()));
		series.setPortStatsRecordType(portLiveReportTemplateInfo.getPortStatsRecordType());
	}

	/**
	 * Each comma-separated entry of the template's ports becomes one identifier. Example: "a,b"
	 * gives ["a", "b"]. A null ports value throws NullPointerException on split.
	 */
	@Override
	public void buildRecordIdentifier(TPDPerformanceReportTemplate report, RealTimeObjects realTimeObject) throws BaseException {
		String ports = ((TPDPortReportTemplate) report).getPorts();
		realTimeObject.setIdentifiers(Arrays.asList(ports.split(",")));
	}

	/**
	 * Collects real-time components from every PORT subcomponent by asking each registered
	 * subcomponent instance, so the list reflects the subcomponents rather than this instance.
	 */
	@Override
	public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
		List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<LocalizedComponentMetadataV1>();
		PerformanceReportsComponent perfComponent = PerformanceReportsComponent.PORT;
		List<PerformanceReportsSubComponent> subComponentList = perfComponent.getSubComponents();
		for (PerformanceReportsSubComponent portSubComponent : subComponentList) {
			ComponentInterface subComponentInstance = PerformanceReportsUtil.getComponentInterface(perfComponent.name(),
					portSubComponent.name());
			localizedRealTimeComponents.addAll(subComponentInstance.getRealTimeComponents());
		}
		return localizedRealTimeComponents;
	}

	/**
	 * The logic module must be a PortLogic. The incoming component string is replaced by "PORT",
	 * so every request is served as the plain port component.
	 */
	@Override
	public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String systemWWN, String samplerUID,
			String componentSubComponent, List<RealTimeObjects> realTimeObjects, LogicModule logicModule, boolean isLatestDataRequested)
					throws BaseException {
		PortLogic portLogic = (PortLogic) logicModule;
		componentSubComponent = PerformanceReportsComponent.PORT.name();
		return portLogic.getRealTimeData(baseURI, sessionToken, systemWWN, samplerUID, componentSubComponent, realTimeObjects,
				isLatestDataRequested);
	}

	/**
	 * Returns the simple name of the performance metrics enum, whatever the report category.
	 */
	@Override
	public String getComponentMetricClassName() throws BaseException {
		return PerformanceMetrics.class.getSimpleName();
	}

	/**
	 * Live metrics for ports are checked against the base performance live set.
	 */
	@Override
	public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
		return ValidationUtils.validateBasePerfLiveMetric(metric);
	}

	/**
	 * Fills generic metric metadata first, then the object part. ALL gets the localized "all"
	 * label. SELECTED gets the prefix plus the ports and their UIDs. Any other option leaves the
	 * object fields unset. The record type is added last.
	 */
	@Override
	public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
		PortSelectedSeriesV1 selectedSeries = new PortSelectedSeriesWrapperV1();
		RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(getLiveSelectedMetric(report), getMetricClass(report),
				selectedSeries, getSupportedMetricsFromMap());
		TPDPortReportTemplate portReport = (TPDPortReportTemplate) report;
		ObjectSelectionOptions objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());
		if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
			// The ALL option is wrapped in a one-element list because the localizing helper takes
			// a list of options.
			selectedSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction
					.getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
		} else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
			String slectedObjectPreifix = getLocalizedObjectPrefix();
			// The prefix is placed directly before the raw comma-separated ports string, with no
			// separator added here.
			selectedSeries.setSelectedObjectIds(new StringBuilder(slectedObjectPreifix).append(portReport.getPorts()).toString());
			selectedSeries.setSelectedObjectUIDs(portReport.getSelectedUIDs());
		}
		// The live info must be port live info, otherwise the cast throws ClassCastException.
		String statsRecordType = ((TPDPortLiveReportTemplateInfo) report.getLiveReportTemplateInfo()).getPortStatsRecordType();
		String localizedPortComponent = RealTimeReportSummaryWrapperConstruction
				.getLocalizedPortComponent(report.getComponentName(), statsRecordType);
		selectedSeries.setLocalizedComponentText(localizedPortComponent);
		selectedSeries.setPortStatsRecordType(statsRecordType);
		return selectedSeries;
	}

	/**
	 * Parses the template's metric types as performance metrics, then checks that list together
	 * with the raw string to yield the one live metric.
	 */
	private ReportMetricInterface getLiveSelectedMetric(TPDPerformanceReportTemplate report) throws BaseException {
		String metric = report.getMetricTypes();
		return ValidationUtils.validateLiveMetric(ValidationUtils.validatePerformanceMetrics(metric), metric);
	}

	/**
	 * If the template has no live info, the record type stays at the new object's default.
	 */
	@Override
	public RealTimeObjects getNewRealTimeObjectInstance(TPDPerformanceReportTemplate internalReport) throws BaseException {
		PortRealTimeObject portRealTimeObject = new PortRealTimeObject();
		TPDLiveReportTemplateInfo liveTemplateInfo = internalReport.getLiveReportTemplateInfo();
		if (liveTemplateInfo != null) {
			TPDPortLiveReportTemplateInfo portLiveTemplateInfo = (TPDPortLiveReportTemplateInfo) liveTemplateInfo;
			portRealTimeObject.setPortStatsRecordType(portLiveTemplateInfo.getPortStatsRecordType());
		}
		return portRealTimeObject;
	}

	/**
	 * The same map that getSupportedMetricsFromMap wraps, returned here unwrapped.
	 */
	@Override
	public Map<String, String> getSupportedMetricMap() throws BaseException {
		return PerformanceReportsUtil.getBasePerfMetricCategoryMetricsMap();
	}

	/**
	 * The object must be a PortRealTimeObject, otherwise the cast throws ClassCastException; its
	 * record type selects the localized label.
	 */
	@Override
	public String getLocalizedComponentForLegend(String component, String subComponent, RealTimeObjects realTimeObject)
			throws BaseException {
		PortRealTimeObject portRealTimeObject = (PortRealTimeObject) realTimeObject;
		return RealTimeReportSummaryWrapperConstruction.getLocalizedPortComponent(component,
				portRealTimeObject.getPortStatsRecordType());
	}

	/**
	 * Real-time reports offer only ALL and SELECTED; historical ones also offer ATTRIBUTE. A new
	 * list is built on each call, and any other data type gets an empty list.
	 */
	@Override
	public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType)
			throws BaseException {
		List<ObjectSelectionOptions> objectSelectionOptionsList = new ArrayList<ObjectSelectionOptions>();
		switch (reportDataType) {
		case HISTORICAL:
			objectSelectionOptionsList.add(ObjectSelectionOptions.ALL);
			objectSelectionOptionsList.add(ObjectSelectionOptions.SELECTED);
			objectSelectionOptionsList.add(ObjectSelectionOptions.ATTRIBUTE);
			break;
		case REAL_TIME:
			objectSelectionOptionsList.add(ObjectSelectionOptions.ALL);
			objectSelectionOptionsList.add(ObjectSelectionOptions.SELECTED);
			break;

		}
		return objectSelectionOptionsList;
	}

	/**
	 * Uses the port-specific label only when a record type is known. With no live info, or a null
	 * record type, it falls back to the generic component and subcomponent label. The record type,
	 * possibly null, is still stored in the wrapper.
	 */
	@Override
	public LocalizedComponentMetadataV1 getLocalizedMetadata(TPDPerformanceReportTemplate report) throws BaseException {

		LocalizedPortComponentMetadataV1 portComponentMetadata = null;
		TPDLiveReportTemplateInfo liveReportTemplateInfo = report.getLiveReportTemplateInfo();
		String localizedPortComponentName = null;
		String portStatsRecordType = null;
		if (liveReportTemplateInfo != null) {
			TPDPortLiveReportTemplateInfo portLiveReportTemplateInfo = (TPDPortLiveReportTemplateInfo) liveReportTemplateInfo;
			portStatsRecordType = portLiveReportTemplateInfo.getPortStatsRecordType();
		}
		if (portStatsRecordType == null) {
			localizedPortComponentName = RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(report.getComponentName(),
					report.getSubComponentName());
		} else {
			localizedPortComponentName = RealTimeReportSummaryWrapperConstruction.getLocalizedPortComponent(report.getComponentName(),
					portStatsRecordType);
		}
		portComponentMetadata = new LocalizedPortComponentMetadataWrapperV1(localizedPortComponentName, report.getComponentName(),
				report.getSubComponentName(), portStatsRecordType);
		return portComponentMetadata;

	}

	/**
	 * Builds the key "PORT.OBJECTS" from the enum name; getSelectedSeries uses the localized
	 * result as its prefix.
	 */
	@Override
	public String getLocalizedObjectPrefix() {
		StringBuilder selectedObjectPrefixKey = new StringBuilder().append(PerformanceReportsComponent.PORT.name()).append(".")
				.append("OBJECTS");
		return RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
	}

	/**
	 * Joins four fields with commas: component, map index, stat type key and metric. Example:
	 * "PORT", "3", key K and "TOTAL_IOPS" give "PORT,3,K,TOTAL_IOPS".
	 */
	@Override
	public String getRealTimeMapData(String componentAndSubComponent, String mapIndex, String metricName, RealTimeObjects realTimeObject) {
		PortRealTimeObject portRealTimeObject = (PortRealTimeObject) realTimeObject;
		StringBuilder mapDataBuilder = new StringBuilder();
		// The stored record type string is turned into the enum, and its stat type key is what
		// goes into the map entry.
		PortStatsRecordType statsRecordType = PortStatsRecordType.toEnum(portRealTimeObject.getPortStatsRecordType());
		mapDataBuilder.append(componentAndSubComponent).append(",").append(mapIndex).append(",").append(statsRecordType.getStatTypeKey())
				.append(",").append(metricName);
		return mapDataBuilder.toString();
	}

	/**
	 * Unlike getLocalizedMetadata, this casts the live info without a null check, so a template
	 * without live info throws NullPointerException. A null record type falls back to the
	 * inherited naming.
	 */
	@Override
	public String getLocalizedComponentName(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
		String portStatsRecordType = ((TPDPortLiveReportTemplateInfo) reportTemplate.getLiveReportTemplateInfo())
				.getPortStatsRecordType();
		String localizedComponentName = null;
		if (portStatsRecordType != null) {
			localizedComponentName = RealTimeReportSummaryWrapperConstruction.getLocalizedPortComponent(reportTemplate.getComponentName(),
					portStatsRecordType);
		} else {
			localizedComponentName = super.getLocalizedComponentName(reportTemplate);
		}
		return localizedComponentName;
	}

	/**
	 * Real-time metric strings use the same performance parser as the historical selected-metrics
	 * path.
	 */
	@Override
	public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {
		return ValidationUtils.validatePerformanceMetrics(metricTypes);
	}

	/**
	 * Shared by getSupportMetrics and the query-parameter getSupportedMetrics, so both return the
	 * same list for a category; any other category gives null.
	 */
	private List<ReportMetricInterface> getMetricsOnReportCategory(PerformanceReportCategory reportCategory) {
		List<ReportMetricInterface> metricList = null;
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			metricList = PerformanceReportsUtil.getSupportedViewPerformanceMetrics();
			break;
		case HISTOGRAM_REPORT_CATEGORY:
			metricList = PerformanceReportsUtil.getSupportedViewHistogramMetrics();
			break;
		}
		return metricList;
	}

	/**
	 * The query parameters and array are not consulted; only the category decides the list.
	 */
	@Override
	public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory, QueryParameters queryParameters,
			TPDStorageArray tpdStorageArray) throws BaseException {
		return getMetricsOnReportCategory(reportCategory);
	}

	/**
	 * The default order-by comes from the given metrics string through the performance helper.
	 */
	@Override
	public String getDefaultOrderByForMetric(String metrics) throws BaseException {
		return PerformanceReportsUtil.getDefaultPerformanceOrderBy(metrics);
	}

	/**
	 * The vs-time default metrics are the general performance defaults.
	 */
	@Override
	public String getDefaultVsTimeMetrics() throws BaseException {
		return PerformanceReportsUtil.getVsTimeDefaultPerformanceMetrics();
	}

	/**
	 * Only the performance category supports top-N and bottom-N; histogram and every other
	 * category return false.
	 */
	@Override
	public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
		boolean topNBottomSupported = false;
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			topNBottomSupported = true;
			break;
		default:
			break;
		}
		return topNBottomSupported;
	}

	/**
	 * Query-parameter form of getAvailableOrderBy; it reads the category from the query instead of
	 * a template and shares the same helper.
	 */
	@Override
	public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
			throws BaseException {

		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
		return getAvailableOrderBys(reportCategory);
	}

	/**
	 * Starts from an empty list, so a non-performance category or an unsupported array gives an
	 * empty list rather than null. When supported, the helper's list is returned in its place.
	 */
	@Override
	public List<ReportMetricInterface> getCompareByMetricList(String reportCategory, PerformanceReportDataType dataType,
			TPDStorageArray tpdArray) throws BaseException {

		List<ReportMetricInterface> supportedCompareByMetrics = new ArrayList<ReportMetricInterface>();
		PerformanceReportCategory category = PerformanceReportCategory.toEnum(reportCategory);
		switch (category) {
		case PERFORMANCE_REPORT_CATEGORY:
			if (CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, category, dataType))
				supportedCompareByMetrics = CompareByUtils.getSupportedPerformanceCompareByMetrics();
			break;
		default:
			break;
		}
		return supportedCompareByMetrics;
	}

	/**
	 * Only performance maps to a class here; histogram returns null, unlike the template-based
	 * getMetricClass.
	 */
	@Override
	public Class getMetricClass(QueryParameters queryParameters) throws BaseException {
		Class metricClass = null;
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			metricClass = PerformanceMetrics.class;
			break;
		default:
			break;
		}
		return metricClass;
	}

	/**
	 * The alert op must be a port threshold op, otherwise the cast throws ClassCastException.
	 * Ports go under "port" and port types under "port_type". Absent values are omitted, so the
	 * map can be empty.
	 */
	@Override
	public Map<String, List> modifyAlertWrapper(AlertsOperationV1 modifyAlertWrapper, TPDThresholdAlertOp modifyThresholdAlertOp) {
		Map<String, List> selectedObjecs = new HashMap<String, List>();
		if (((TPDCreatePortThresholdAlertOp) modifyThresholdAlertOp).getPorts() != null) {
			selectedObjecs.put("port", ((TPDCreatePortThresholdAlertOp) modifyThresholdAlertOp).getPorts());
		}
		if (((TPDCreatePortThresholdAlertOp) modifyThresholdAlertOp).getPortTypes() != null) {
			selectedObjecs.put("port_type", ((TPDCreatePortThresholdAlertOp) modifyThresholdAlertOp).getPortTypes());
		}
		return selectedObjecs;
	}

	/**
	 * Only the performance category has a default, the system performance view one; other
	 * categories return null.
	 */
	@Override
	public String getDefaultCompareBy(QueryParameters queryParameters) throws BaseException {
		String compareBy = null;
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			compareBy = CompareByUtils.getSystemPerformanceViewDefaultCompareBy();
			break;
		default:
			break;
		}
		return compareBy;
	}

	/**
	 * Same check as isCompareBySupported, exposed separately for the system performance view.
	 */
	@Override
	public boolean isCompareBySupportedInSystemPerfView(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory,
			PerformanceReportDataType type) throws BaseException {
		return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
	}

	/**
	 * Fetches the port section of a system report through the port view logic. The modules must be
	 * a PortViewLogic and a PortLogic. The port type is written onto the internal template before
	 * the fetch, which changes the caller's template object.
	 */
	@Override
	public OverAllViewDataV1 getSystemReportPerformanceData(String apiVersion, UriInfo uriInfo, String sessionToken, String systemWWN,
			TPDSystemHealthReportTemplate systemProxyReportTemplate, TPDPerformanceReportTemplate internalReportTemplate,
			SystemReportQueryParameters queryParameters, boolean isScheduleReportsCall, LogicModule viewLogicModule,
			LogicModule publicLogicModule) throws BaseException {
		OverAllViewDataV1 overAllViewData = null;
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(internalReportTemplate.getReportCategory());
		PortViewLogic portViewLogic = (PortViewLogic) viewLogicModule;
		PortLogic portLogic = (PortLogic) publicLogicModule;
		// Runs before the switch, so both the performance and histogram queries see the port type
		// derived from the component category.
		setPortTypeBasedOnComponentCategory(queryParameters,internalReportTemplate);
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			// The system-map-view flag is set only for performance data; histogram requests leave
			// it as passed.
			queryParameters.setSystemMapView(true);
			overAllViewData = portViewLogic.getPerformanceTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN,
					internalReportTemplate.getUID(), queryParameters, isScheduleReportsCall, portLogic);
			break;
		case HISTOGRAM_REPORT_CATEGORY:
			overAllViewData = portViewLogic.getHistogramTemplateData(uriInfo.getBaseUri(), sessionToken, systemWWN,
					internalReportTemplate.getUID(), queryParameters, isScheduleReportsCall, portLogic);
			break;
		default :
			break;
		}
		return overAllViewData;
	}
	
	/**
	 * Maps the query's component category to a port type. HOST_PORTS and HOST_PORTS_HISTOGRAM give
	 * host, ENCLOSURE_PORTS_HISTOGRAM gives disk, and any other category gives null.
	 */
	private void setPortTypeBasedOnComponentCategory(SystemReportQueryParameters queryParameters,
			TPDPerformanceReportTemplate reportTemplate) {
		String portType = null;
		SystemMapViewComponents componentCategory = SystemMapViewComponents.toEnum(queryParameters.getComponentCategory());
		// The template must be a port template, otherwise the cast throws ClassCastException.
		TPDPortReportTemplate portReportTemplate = (TPDPortReportTemplate) reportTemplate;
		switch(componentCategory)
		{
		case HOST_PORTS_HISTOGRAM:
		case HOST_PORTS:
			portType = TPDSysReporterPortType.host.name();
			break;
		case ENCLOSURE_PORTS_HISTOGRAM:
			portType = TPDSysReporterPortType.disk.name();
			break;
		default:
			break;		
		}
		// Written on every call, even when null, so any port types the template held before are
		// replaced.
		portReportTemplate.setPortTypes(portType);
	}

	/**
	 * Expects the logic modules in a fixed order: index 0 a PortLogic, index 1 a PortViewLogic. A
	 * list shorter than two throws IndexOutOfBoundsException.
	 */
	@Override
	public OverAllViewDataV1 getPercentileData(URI baseUri, String sessionToken, String systemWWN, String reportUID,
			List<LogicModule> logicModules, QueryParameters queryParameters) throws BaseException {
		PortViewLogic viewLogic = (PortViewLogic) logicModules.get(1);
		// The cache-result flag is passed in the slot where getSystemReportPerformanceData passes
		// isScheduleReportsCall.
		return viewLogic.getPerformanceTemplateData(baseUri, sessionToken, systemWWN, reportUID, queryParameters,
				queryParameters.isCacheResult(), (PortLogic) logicModules.get(0));
	}

	/**
	 * Ports always report percentile support, so callers may route them to getPercentileData.
	 */
	@Override
	public boolean isPercentileSupported() {
		return true;
	}

}
