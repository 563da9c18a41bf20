/*
 * Supplies the memory flavour of file-system reports: it picks the create and edit executors, the
 * data wrappers and the report template, and the fixed lists of metrics, order-by columns,
 * group-by columns and compare-by metrics that the report flow asks for. Create and edit both
 * convert the incoming JSON parameters into an FsMem create wrapper and pass it to an executor.
 * Most list methods build a new list from fixed enum constants, and many ignore their template,
 * array or query arguments. One shared instance is built lazily by getInstance with the FS_MEM
 * component and no subcomponent.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.FsMemMetrics;
import com.hp.tpd.performancereports.logic.constants.FsMemOrderBy;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fsmem.CreateFsMemHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fsmem.EditFsMemHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem.FsMemReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem.FsMemReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FsMemComponent extends FsComponent {

	/**
	 * Stays null until the first getInstance call, then holds the object every later call returns.
	 */
	private static FsMemComponent instance = null;

	public FsMemComponent(PerformanceReportsComponent component,
			PerformanceReportsSubComponent subComponent) {
		super(component, subComponent);
	}

	public static FsMemComponent getInstance() {
		if (instance == null) {
			// The subcomponent is null here; the constructor stays public, so other instances can
			// still be made directly.
			instance = new FsMemComponent(PerformanceReportsComponent.FS_MEM, null);
		}
		return instance;
	}

	@Override
	public CreateOperationExecutor getCreateReportExecutorInstance(
			URI reqBaseURI, String sessionToken,
			JsonActionParameters<ReportTemplateCreateV1> parameters)
			throws BaseException {
		CreateOperationExecutor createReportExecutor = null;
		@SuppressWarnings("rawtypes")
		ReportTemplateCreateWrapperV1 createWrapper = null;
		// The WWN is read from the raw parameters before conversion; the cast throws
		// ClassCastException if the stored value is not a String.
		String systemWWN = (String) parameters.getValue("systemWWN");
		createWrapper = parameters
				.convert(FsMemReportTemplateCreateWrapperV1.class);
		// The create executor receives this component, while the edit executor below receives the
		// existing report template instead of a WWN.
		createReportExecutor = new CreateFsMemHistoricalReportExecutor(
				reqBaseURI, sessionToken, systemWWN, createWrapper, this);
		return createReportExecutor;
	}

	@Override
	public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI,
			String sessionToken,
			JsonActionParameters<ReportTemplateCreateV1> parameters,
			TPDPerformanceReportTemplate report) throws BaseException {
		EditReportExecutor editReportExecutor = null;
		@SuppressWarnings("rawtypes")
		ReportTemplateCreateWrapperV1 updateWrapper = parameters
				.convert(FsMemReportTemplateCreateWrapperV1.class);
		editReportExecutor = new EditFsMemHistoricalReportExecutor(reqBaseURI,
				sessionToken, updateWrapper, report);
		return editReportExecutor;
	}

	@Override
	public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(
			PerformanceReportDataType type) throws BaseException {
		// The data type is ignored, so every type gets the same plain standard wrapper.
		return new StandardTemplateDataWrapperV1();
	}

	@Override
	public ReportTemplateDataV1 getNewReportTemplateDataWrapper(
			PerformanceReportDataType type) throws BaseException {
		return new FsMemReportTemplateDataWrapperV1();
	}

	@Override
	public TPDPerformanceReportTemplate getNewReportTemplateInstance(
			String reportDataType) throws BaseException {
		// The data type is ignored, and the generic file-system template class is returned, not an
		// FsMem-specific one.
		return new TPDFsReportTemplate();
	}

	@Override
	public List<ReportMetricInterface> getMetricList(
			TPDPerformanceReportTemplate reportTemplate, String selectedMetrics,
			TPDStorageArray tpdStorageArray) throws BaseException {
		List<ReportMetricInterface> metricList = null;
		// Switching on the enum throws NullPointerException if toEnum returns null.
		PerformanceReportCategory reportCategory = PerformanceReportCategory
				.toEnum(reportTemplate.getReportCategory());
		switch (reportCategory) {
			case PERFORMANCE_REPORT_CATEGORY:
				// In the performance category, a null selection falls back to the defaults (only
				// MEMORY_PERCENTAGE), and any other string goes through FsMem validation; every
				// other category leaves the result null.
				metricList = (selectedMetrics == null) ? getSupportMetrics(
						reportTemplate, tpdStorageArray) : ValidationUtils
						.validateFsMemMetrics(selectedMetrics);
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
		PerformanceReportCategory reportCategory = PerformanceReportCategory
				.toEnum(reportTemplate.getReportCategory());
		// The category is passed on but not used by the helper, so the result is always the single
		// MEMORY_PERCENTAGE entry.
		return getMetricsOnReportCategory(reportCategory);
	}

	@Override
	public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate)
			throws BaseException {
		return FsMemMetrics.class;
	}

	@Override
	public List<OrderByInterface> getViewOrderBy(
			TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys,
			TPDStorageArray tpdStorageArray) throws BaseException {
		PerformanceReportCategory reportCategory = PerformanceReportCategory
				.toEnum(reportTemplate.getReportCategory());
		List<OrderByInterface> orderByList = null;
		// A null selection returns the full order-by list whatever the category, while a non-null
		// one is validated only for the performance category and gives null otherwise.
		if (selectedOrderBys == null) {
			orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
		} else {
			switch (reportCategory) {
				case PERFORMANCE_REPORT_CATEGORY:
					// Arrays.asList returns a fixed-size list, so callers cannot add to or remove
					// from the result.
					orderByList = Arrays.asList(ValidationUtils
							.validateFsMemOrderBy(selectedOrderBys));
					break;
				default:
					break;
			}
		}
		return orderByList;
	}

	/**
	 * Builds a new mutable list on each call, in the order GROUPING, USAGE_PCT, SWAP_PCT,
	 * FREE_PCT; both getAvailableOrderBy overloads return it, so a change here affects both.
	 */
	private List<OrderByInterface> getAvailableOrderBys() {
		List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
		supportedOrderBy.add(FsMemOrderBy.GROUPING);
		supportedOrderBy.add(FsMemOrderBy.USAGE_PCT);
		supportedOrderBy.add(FsMemOrderBy.SWAP_PCT);
		supportedOrderBy.add(FsMemOrderBy.FREE_PCT);
		return supportedOrderBy;
	}

	@Override
	public List<OrderByInterface> getAvailableOrderBy(
			TPDPerformanceReportTemplate reportTemplate,
			TPDStorageArray tpdStorageArray) throws BaseException {
		return getAvailableOrderBys();
	}

	@Override
	public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(
			TPDStorageArray tpdStorageArray,
			PerformanceReportCategory reportCategory) throws BaseException {
		// Node is the only grouping offered, the arguments are ignored, and the list is
		// fixed-size.
		return Arrays.asList(TPDSysReporterGroupbyColumn.NODE);
	}

	@Override
	public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(
			TPDBaseObject tpdBaseObject, String attribute)
			throws BaseException {
		// Attribute-based object selection always fails for this component, whatever the input.
		throw new BaseException("Unsupported operation.");
	}

	@Override
	public JsonActionParameters<ReportTemplateCreateV1>
	convertStandardTemplateToCreateWrapper(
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
	public boolean isCompareBySupported(TPDStorageArray tpdArray,
			PerformanceReportCategory reportCategory,
			PerformanceReportDataType type) throws BaseException {
		return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray,
				reportCategory, type);
	}

	@Override
	public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
		// Builds a "direction,count,metric" string, for example TOP, 10 and USAGE_PCT give
		// "TOP,10,USAGE_PCT"; getCompareByMetricList reads the metric from the third field, so
		// that position must stay.
		StringBuilder compareBy = new StringBuilder();
		compareBy.append(CompareByDirection.TOP.name());
		compareBy.append(",");
		compareBy.append("10");
		compareBy.append(",");
		compareBy.append(FsMemMetrics.USAGE_PCT.name());
		return compareBy.toString();
	}

	@Override
	public List<ReportMetricInterface> getCompareBySupportMetrics(
			TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray) throws BaseException {
		List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<ReportMetricInterface>();
		// The check always uses the capacity category and historical type, not the template's own
		// category; if it fails, the result is an empty list, not null.
		if (isCompareBySupported(tpdArray, PerformanceReportCategory.CAPACITY_REPORT_CATEGORY, PerformanceReportDataType.HISTORICAL)) {
			supportedCompareByMetric.add(FsMemMetrics.USAGE_PCT);
			supportedCompareByMetric.add(FsMemMetrics.SWAP_PCT);
			supportedCompareByMetric.add(FsMemMetrics.FREE_PCT);
		}
		return supportedCompareByMetric;
	}

	@Override
	public List<ReportMetricInterface> getCompareByMetricList(TPDPerformanceReportTemplate reportTemplate, String compareBy,
			TPDStorageArray tpdArray) throws BaseException {
		List<ReportMetricInterface> compareByMetricByList = null;
		if (compareBy != null) {
			// Splitting "TOP,10,SWAP_PCT" on commas and taking index 2 gives "SWAP_PCT"; a string
			// with fewer than three fields throws IndexOutOfBoundsException before validation
			// runs.
			CompareByInterface metricIfc = ValidationUtils.validateFsMemCompareByMetric(Arrays.asList(compareBy
					.split(",")).get(2));
			// The validated compare-by value is mapped back to an FsMem metric through its
			// array-specific enum name, and the result is wrapped as a one-element list.
			FsMemMetrics metric = FsMemMetrics.toEnumFromComapreByMetricName(
					metricIfc.getCompareByEnumName(tpdArray), tpdArray);
			compareByMetricByList = new ArrayList<ReportMetricInterface>();
			compareByMetricByList.add(metric);
		} else {
			// With no compare-by string, every supported compare-by metric is returned, which may
			// be an empty list.
			compareByMetricByList = getCompareBySupportMetrics(reportTemplate, tpdArray);
		}
		return compareByMetricByList;
	}

	@Override
	public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
		// The map's keys, in insertion order, are handed to the superclass to build the response.
		Map<String,String> map=getSupportedMetrics();
		return super.getSupportedMetrics(map);

	}

	private Map<String, String> getSupportedMetrics() {
		// LinkedHashMap keeps the keys in USAGE_PCT, SWAP_PCT, FREE_PCT order; every value is an
		// empty string.
		Map<String, String> map=new LinkedHashMap<>();
		map.put(FsMemMetrics.USAGE_PCT.name(), "");
		map.put(FsMemMetrics.SWAP_PCT.name(), "");
		map.put(FsMemMetrics.FREE_PCT.name(), "");

		return map;
	}

	@Override
	public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory){
		// Top-N and bottom-N are reported as supported for every category.
		return true;
	}

	@Override
	public String getDefaultOrderByForMetric(String metrics) throws BaseException{
		return PerformanceReportsUtil.getDefaultFsMemOrderBy(metrics);
	}

	@Override
	public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory,
														   QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
		// The query parameters and array are unused, and the category is ignored by the helper.
		return getMetricsOnReportCategory(reportCategory);
	}

	/**
	 * MEMORY_PERCENTAGE is the only report metric, whatever the category, while the compare-by
	 * metrics are USAGE_PCT, SWAP_PCT and FREE_PCT.
	 */
	private List<ReportMetricInterface> getMetricsOnReportCategory(PerformanceReportCategory reportCategory) {
		List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
		supportedMetrics.add(FsMemMetrics.MEMORY_PERCENTAGE);
		return supportedMetrics;
	}
	@Override
	public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters,
													  TPDStorageArray tpdStorageArray) throws BaseException {
		// Returns the same order-by list as the template-based overload.
		return getAvailableOrderBys();
	}

}
