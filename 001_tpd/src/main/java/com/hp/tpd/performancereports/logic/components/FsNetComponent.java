/*
 * Supplies the network flavour of file-system reports: it builds create and edit executors from
 * JSON parameters converted into an FsNet create wrapper, returns the FsNet template and data
 * wrapper, and offers fixed lists of metrics (BYTES, PACKETS), order-by columns and group-by
 * columns (device name, node). User selections of metrics and order-by columns are validated only
 * for the performance category; other categories produce null. Most list methods ignore their
 * template, array and query arguments and build a new list on each call. One shared instance is
 * built lazily by getInstance with the FS_NET component and no subcomponent.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.FsNetMetrics;
import com.hp.tpd.performancereports.logic.constants.FsNetOrderBy;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fsnet.CreateFsNetHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fsnet.EditFsNetHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsNetReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsnet.FsNetReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsNetReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FsNetComponent extends FsComponent{

	/**
	 * Stays null until the first getInstance call, then holds the object every later call returns.
	 */
	private static FsNetComponent instance=null;

	public FsNetComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
		super(component, subComponent);
	}

	public static FsNetComponent getInstance(){
		if(instance==null){
			// The subcomponent is null here; because the constructor is public, separately built
			// instances are not this shared one.
			instance = new FsNetComponent(PerformanceReportsComponent.FS_NET, null);
		}
		return instance;
	}

	@Override
	public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI,
			String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters)
					throws BaseException {
		CreateOperationExecutor createReportExecutor = null;
		@SuppressWarnings("rawtypes")
		ReportTemplateCreateWrapperV1 createWrapper = null;
		// The cast throws ClassCastException if the systemWWN parameter holds something other than
		// a String.
		String systemWWN = (String) parameters.getValue("systemWWN");
		createWrapper = parameters.convert(FsNetReportTemplateCreateWrapperV1.class);
		// The create executor receives this component as its last argument, while the edit
		// executor below receives the existing report template and no WWN.
		createReportExecutor = new CreateFsNetHistoricalReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);
		return createReportExecutor;
	}

	@Override
	public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI,
			String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report)
					throws BaseException{
		EditReportExecutor editReportExecutor = null;
		@SuppressWarnings("rawtypes")
		ReportTemplateCreateWrapperV1 updateWrapper = parameters.convert(FsNetReportTemplateCreateWrapperV1.class);
		editReportExecutor = new EditFsNetHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper, report);
		return editReportExecutor;
	}

	@Override
	public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(
			PerformanceReportDataType type) throws BaseException {
		// The data type is ignored, and the same plain standard wrapper is returned for every
		// type.
		return new StandardTemplateDataWrapperV1();
	}

	@Override
	public ReportTemplateDataV1 getNewReportTemplateDataWrapper(
			PerformanceReportDataType type) throws BaseException {
		return new FsNetReportTemplateDataWrapperV1();
	}

	@Override
	public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType)
	throws BaseException {
		// The data type is ignored; every call gets a new FsNet template.
		return new TPDFsNetReportTemplate();
	}

	@Override
	public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate,
			String selectedMetrics, TPDStorageArray tpdStorageArray)
					throws BaseException {
		List<ReportMetricInterface> metricList = null;
		// A null result from toEnum would make the switch below throw NullPointerException.
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
		switch (reportCategory) {
		case PERFORMANCE_REPORT_CATEGORY:
			// In the performance category, a null selection falls back to BYTES and PACKETS, and
			// any other string goes through FsNet validation; every other category returns null.
			metricList = (selectedMetrics == null) ? getSupportMetrics(reportTemplate, tpdStorageArray)
					: ValidationUtils.validateFsNetMetrics(selectedMetrics);
			break;
		default:
			break;
		}
		return metricList;
	}

	@Override
	public List<ReportMetricInterface> getSupportMetrics(
			TPDPerformanceReportTemplate reportTemplate,
			TPDStorageArray tpdStorageArray) throws BaseException {
		// The template and array are ignored, so the defaults are always BYTES and PACKETS.
		return getSupportedPerformanceMetrics();
	}

	@Override
	public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate)
			throws BaseException {
		return FsNetMetrics.class;
	}

	@Override
	public List<OrderByInterface> getViewOrderBy(
			TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys,
			TPDStorageArray tpdStorageArray) throws BaseException {
		PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
		List<OrderByInterface> orderByList = null;
		// A null selection returns the full order-by list whatever the category, while a non-null
		// one is validated only for the performance category and gives null otherwise.
		if (selectedOrderBys == null) {
			orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
		} else {
			switch (reportCategory) {
			case PERFORMANCE_REPORT_CATEGORY:
				// The result is wrapped in a fixed-size list that callers cannot add to or shrink.
				orderByList = Arrays.asList(ValidationUtils.validateFsNetOrderBy(selectedOrderBys));
				break;
			default:
				break;
			}
		}
		return orderByList;
	}

	/**
	 * Builds a new mutable list on each call with the four rx/tx columns followed by GROUPING;
	 * both getAvailableOrderBy overloads return it, so a change here affects both.
	 */
	private List<OrderByInterface> getAvailableOrderBys() {
		List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
		supportedOrderBy.add(FsNetOrderBy.RX_BYTES);
		supportedOrderBy.add(FsNetOrderBy.TX_BYTES);
		supportedOrderBy.add(FsNetOrderBy.RX_PACKETS);
		supportedOrderBy.add(FsNetOrderBy.TX_PACKETS);
		supportedOrderBy.add(FsNetOrderBy.GROUPING);
		return supportedOrderBy;
	}

	@Override
	public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate,
			TPDStorageArray tpdStorageArray) throws BaseException {
		return getAvailableOrderBys();
	}

	@Override
	public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(
			TPDStorageArray tpdStorageArray,
			PerformanceReportCategory reportCategory)
					throws BaseException {
		// Grouping is offered by device name and by node, in that order, whatever the array or
		// category.
		List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();
		supportedGroupBy.add(TPDSysReporterGroupbyColumn.DEV_NAME);
		supportedGroupBy.add(TPDSysReporterGroupbyColumn.NODE);
		return supportedGroupBy;
	}

	@Override
	public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(
			TPDBaseObject tpdBaseObject, String attribute)
					throws BaseException
					{
		// Attribute-based object selection always fails for this component.
		throw new BaseException("Unsupported operation.");
					}

	@Override
	public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
			TPDPerformanceReportTemplate standardTemplate,
			TPDStorageArray tpdStorageArray) throws BaseException {
		JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();
		// The helper fills createParameters in place; the storage array is not used.
		TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
		return createParameters;
	}

	@Override
	public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(
			PerformanceReportDataType reportDataType) throws BaseException {
		return Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.SELECTED);
	}

	@Override
	public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
		// Top-N and bottom-N are reported as supported for every category.
		return true;
	}

	@Override
	public String getDefaultOrderByForMetric(String metrics) throws BaseException {
		// The default order-by for the given metrics comes from the FsNet-specific helper.
		return PerformanceReportsUtil.getDefaultFsNetOrderBy(metrics);
	}

	/**
	 * Builds a new list of the two report metrics on each call; getSupportMetrics and
	 * getSupportedMetrics both return it, so a change here affects both.
	 */
	private List<ReportMetricInterface> getSupportedPerformanceMetrics() {
		List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
		supportedMetrics.add(FsNetMetrics.BYTES);
		supportedMetrics.add(FsNetMetrics.PACKETS);
		return supportedMetrics;
	}

	@Override
	public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory, QueryParameters queryParameters,
			TPDStorageArray tpdStorageArray) throws BaseException {
		// The category, query parameters and array are all ignored.
		return getSupportedPerformanceMetrics();
	}

	@Override
	public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
			throws BaseException {
		// Returns the same order-by list as the template-based overload.
		return getAvailableOrderBys();
	}


}
