/*
 * Adds the SMB file-share flavour of the file-system report component, exposed through a lazily
 * created shared instance. Create and edit requests are converted into the file-system template
 * wrapper and handed to the SMB historical report executors. Existing reports come from the parent
 * component's list and are narrowed to templates whose component name is FS_SMB. Metric, order-by,
 * compare-by and selection-option queries are answered from fixed lists of SMB metric and order-by
 * constants, with caller-supplied selections passed to the validation helpers instead.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.FsSmbMetrics;
import com.hp.tpd.performancereports.logic.constants.FsSmbOrderBy;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fssmb.CreateFsSmbHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fssmb.EditFsSmbHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FsSmbComponent extends FsComponent {

  /**
   * Starts null and is filled on the first getInstance call, then reused.
   */
  private static FsSmbComponent instance = null;

  public FsSmbComponent(PerformanceReportsComponent component,
      PerformanceReportsSubComponent subComponent) {
    super(component, subComponent);
  }

  /**
   * The shared instance has no sub-component, because it is built with a null subComponent and the
   * FS_SMB component.
   */
  public static FsSmbComponent getInstance() {
    if (instance == null) {
      instance = new FsSmbComponent(PerformanceReportsComponent.FS_SMB, null);
    }
    return instance;
  }

  @Override
  public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI,
      String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters)
      throws BaseException {
    CreateOperationExecutor createReportExecutor = null;
    ReportTemplateCreateWrapperV1 createWrapper = null;
    // The system WWN is read from the raw parameters rather than from the converted wrapper, and
    // only the create executor receives it.
    String systemWWN = (String) parameters.getValue("systemWWN");
    // Both create and edit convert to the file-system wrapper type, so SMB requests share that
    // wrapper's fields.
    createWrapper =
        (FsReportTemplateCreateWrapperV1) parameters.convert(FsReportTemplateCreateWrapperV1.class);
    createReportExecutor = new CreateFsSmbHistoricalReportExecutor(reqBaseURI, sessionToken,
        systemWWN, createWrapper, this);
    return createReportExecutor;
  }

  @Override
  public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
      JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report)
      throws BaseException {
    // Editing takes the existing template as its target instead of a system WWN.
    ReportTemplateCreateWrapperV1 updateWrapper =
        (FsReportTemplateCreateWrapperV1) parameters.convert(FsReportTemplateCreateWrapperV1.class);
    EditReportExecutor editReportExecutor = new EditFsSmbHistoricalReportExecutor(reqBaseURI,
        sessionToken, updateWrapper, report);

    return editReportExecutor;
  }

  @Override
  public List<ReportTemplateDataV1> getReports(TPDStorageArray tpdStorageArray, String arrayUserName)
      throws BaseException {

    List<ReportTemplateDataV1> fsSmbReports = new ArrayList<ReportTemplateDataV1>();
    // The parent returns every file-system report, and only those whose API object is a template
    // with component name equal to FS_SMB are kept.
    List<ReportTemplateDataV1> fsReports = super.getReports(tpdStorageArray, arrayUserName);

    for (ReportTemplateDataV1 fsReport : fsReports) {

      String componentName = ((TPDPerformanceReportTemplate) fsReport.getApiObject())
          .getComponentName();

      // Names are compared against the enum constant name exactly, so a template stored under
      // another case or spelling is dropped.
      if (componentName.equals(PerformanceReportsComponent.FS_SMB.name())) {
        fsSmbReports.add(fsReport);
      }
    }
    return fsSmbReports;
  }

  @Override
  public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate,
      String selectedMetrics, TPDStorageArray tpdStorageArray) throws BaseException {

    // Stays null for any category other than the performance one, so callers get null rather than
    // an empty list there.
    List<ReportMetricInterface> metricList = null;
    PerformanceReportCategory reportCategory = PerformanceReportCategory
        .toEnum(reportTemplate.getReportCategory());

    switch (reportCategory) {
      case PERFORMANCE_REPORT_CATEGORY: {
        // With no selection the full supported set is returned, and otherwise the comma-style
        // selection string is checked by the SMB metric validator.
        metricList = (selectedMetrics == null) ? getSupportMetrics(reportTemplate, tpdStorageArray)
            : ValidationUtils.validateFsSmbMetrics(selectedMetrics);
        break;
      }
      default: {
        // Nothing in default.
      }
    }

    return metricList;
  }

  @Override
  public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate,
      TPDStorageArray tpdStorageArray) throws BaseException {

    PerformanceReportCategory reportCategory = PerformanceReportCategory
        .toEnum(reportTemplate.getReportCategory());

    // The category is passed along, but getMetricsOnReportCategory builds the same four metrics
    // for any value.
    return getMetricsOnReportCategory(reportCategory);
  }

  @Override
  public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate)
      throws BaseException {
    // Returned for every template, so callers resolving metric names always use the SMB metric
    // enum.
    return FsSmbMetrics.class;
  }

  @Override
  public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate,
      String selectedOrderBys, TPDStorageArray tpdStorageArray) throws BaseException {

    PerformanceReportCategory reportCategory = PerformanceReportCategory
        .toEnum(reportTemplate.getReportCategory());
    List<OrderByInterface> orderByList = null;

    // A missing selection yields every available order-by for any category, while a given
    // selection is only accepted for the performance category and otherwise leaves the result
    // null.
    if (selectedOrderBys == null) {
      orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
    } else {
      switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY: {
          // The validated result is wrapped by Arrays.asList, which gives a fixed-size list that
          // callers cannot add to or remove from.
          orderByList = Arrays
              .asList(ValidationUtils.validateFsSmbOrderBy(selectedOrderBys));
          break;
        }
        default: {
          // nothing to do in default.
        }
      }
    }
    return orderByList;
  }

  /**
   * Builds a new list on each call, so a caller changing it does not affect later calls. It holds
   * the twelve compare-by metrics' order-by counterparts plus GROUPING, thirteen entries in all.
   */
  private List<OrderByInterface> getAvailableOrderBys() {
    List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
    supportedOrderBy.add(FsSmbOrderBy.READ_SAMPLE_RECORDED);
    supportedOrderBy.add(FsSmbOrderBy.READ_SUM_RECORDED);
    supportedOrderBy.add(FsSmbOrderBy.WRITE_SAMPLE_RECORDED);
    supportedOrderBy.add(FsSmbOrderBy.WRITE_SUM_RECORDED);
    supportedOrderBy.add(FsSmbOrderBy.MAX_CONNECTIONS);
    supportedOrderBy.add(FsSmbOrderBy.MAX_OPEN_FILES);
    supportedOrderBy.add(FsSmbOrderBy.MAX_SESSIONS);
    supportedOrderBy.add(FsSmbOrderBy.MAX_TREE_CONNECTS);
    supportedOrderBy.add(FsSmbOrderBy.CONNECTIONS);
    supportedOrderBy.add(FsSmbOrderBy.OPEN_FILES);
    supportedOrderBy.add(FsSmbOrderBy.SESSIONS);
    supportedOrderBy.add(FsSmbOrderBy.TREE_CONNECTS);
    supportedOrderBy.add(FsSmbOrderBy.GROUPING);
    return supportedOrderBy;
  }

  @Override
  public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate,
      TPDStorageArray tpdStorageArray) throws BaseException {
    // Template and array are not consulted, so every SMB template offers the same order-by
    // choices.
    return getAvailableOrderBys();
  }

  @Override
  public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(
      TPDBaseObject tpdBaseObject, String attribute) throws BaseException {
    // Selecting objects by attribute is rejected for every input with a BaseException.
    throw new BaseException("Unsupported operation.");
  }

  @Override
  public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
      TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray)
      throws BaseException {
    JsonActionParameters<ReportTemplateCreateV1> createParameters =
        new JsonActionParameters<ReportTemplateCreateV1>();
    // TemplateUtils fills the fresh parameter object from the standard template, which lets a
    // standard template go through the same create path as a user request.
    TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
    return createParameters;
  }

  @Override
  public List<ObjectSelectionOptions>
  getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType)
      throws BaseException {
    // ALL and SELECTED are offered whatever the data type.
    return Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.SELECTED);
  }

  @Override
  public List<ReportMetricInterface> getSupportedMetrics(
      PerformanceReportCategory reportCategory, QueryParameters queryParameters,
      TPDStorageArray tpdStorageArray) throws BaseException {
    // Query parameters and array are ignored, and the same four metrics as getSupportMetrics are
    // returned.
    return getMetricsOnReportCategory(reportCategory);
  }

  @Override
  public String getDefaultOrderByForMetric(String metrics) throws BaseException {
    // Default order-by selection for a metric string is left to the file-share SMB helper.
    return PerformanceReportsUtil.getDefaultFileShareSmbOrderBy(metrics);
  }

  @Override
  public boolean isCompareBySupported(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory,
      PerformanceReportDataType type) throws BaseException {
    // Support depends only on the shared performance-or-space rule for the array, category and
    // data type.
    return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
  }

  @Override
  public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
    // Builds direction, count and metric joined by commas, which gives
    // "TOP,10,READ_SAMPLE_RECORDED". getCompareByMetricList reads the metric back from index 2 of
    // this format.
    StringBuilder compareBy = new StringBuilder();
    compareBy.append(CompareByDirection.TOP.name());
    compareBy.append(",");
    compareBy.append(10);
    compareBy.append(",");
    compareBy.append(FsSmbMetrics.READ_SAMPLE_RECORDED.name());
    return compareBy.toString();
  }

  @Override
  public List<ReportMetricInterface> getCompareBySupportMetrics(
      TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray) throws BaseException {
    List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<ReportMetricInterface>();
    // Support is checked with the capacity category and historical data type, whatever template is
    // passed. When unsupported, an empty list is returned rather than null.
    if (isCompareBySupported(tpdArray, PerformanceReportCategory.CAPACITY_REPORT_CATEGORY,
        PerformanceReportDataType.HISTORICAL)) {
      // Same twelve metrics as the order-by list in the same order, without GROUPING.
      supportedCompareByMetric.add(FsSmbMetrics.READ_SAMPLE_RECORDED);
      supportedCompareByMetric.add(FsSmbMetrics.READ_SUM_RECORDED);
      supportedCompareByMetric.add(FsSmbMetrics.WRITE_SAMPLE_RECORDED);
      supportedCompareByMetric.add(FsSmbMetrics.WRITE_SUM_RECORDED);
      supportedCompareByMetric.add(FsSmbMetrics.MAX_CONNECTIONS);
      supportedCompareByMetric.add(FsSmbMetrics.MAX_OPEN_FILES);
      supportedCompareByMetric.add(FsSmbMetrics.MAX_SESSIONS);
      supportedCompareByMetric.add(FsSmbMetrics.MAX_TREE_CONNECTS);
      supportedCompareByMetric.add(FsSmbMetrics.CONNECTIONS);
      supportedCompareByMetric.add(FsSmbMetrics.OPEN_FILES);
      supportedCompareByMetric.add(FsSmbMetrics.SESSIONS);
      supportedCompareByMetric.add(FsSmbMetrics.TREE_CONNECTS);
    }
    return supportedCompareByMetric;
  }

  @Override
  public List<ReportMetricInterface> getCompareByMetricList(
      TPDPerformanceReportTemplate reportTemplate, String compareBy, TPDStorageArray tpdArray)
      throws BaseException {
    List<ReportMetricInterface> compareByMetricByList = null;
    if (compareBy != null) {
      // compareBy must have at least three comma-separated parts. For
      // "TOP,10,READ_SAMPLE_RECORDED", index 2 gives "READ_SAMPLE_RECORDED", which is validated
      // before lookup, and fewer parts make get(2) throw IndexOutOfBoundsException.
      CompareByInterface metricIfc = ValidationUtils
          .validateFsSmbCompareByMetric(Arrays.asList(compareBy.split(",")).get(2));
      // The validated entry's array-specific enum name is mapped back to an SMB metric, so the
      // result holds exactly one metric.
      FsSmbMetrics metric = FsSmbMetrics.toEnumFromComapreByMetricName(
          metricIfc.getCompareByEnumName(tpdArray), tpdArray);
      compareByMetricByList = new ArrayList<ReportMetricInterface>();
      compareByMetricByList.add(metric);
    } else {
      // Without a compare-by string the full supported compare-by set is used, which may be empty
      // on arrays without support.
      compareByMetricByList = getCompareBySupportMetrics(reportTemplate, tpdArray);
    }
    return compareByMetricByList;
  }

  /**
   * The category argument does not change the result: round-trip packets, round-trip response
   * time, operations and total operations are always returned, in that order, in a new list.
   */
  private List<ReportMetricInterface> getMetricsOnReportCategory(
      PerformanceReportCategory reportCategory) {

    List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
    supportedMetrics.add(FsSmbMetrics.ROUND_TRIP_PACKETS);
    supportedMetrics.add(FsSmbMetrics.ROUND_TRIP_RESPONSE_TIME);
    supportedMetrics.add(FsSmbMetrics.OPERATIONS);
    supportedMetrics.add(FsSmbMetrics.TOTAL_OPERATIONS);
    return supportedMetrics;
  }

  @Override
  public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
    // Top-N and bottom-N views are reported unsupported for every category.
    return false;
  }

  @Override
  public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters,
      TPDStorageArray tpdStorageArray) throws BaseException {
    // Gives the same thirteen order-by entries as the template-based overload, so both request
    // paths agree.
    return getAvailableOrderBys();
  }
}
