/*
 * Supplies the node adaptive flash cache report variant: it builds create and edit executors,
 * filters stored node reports down to this sub-component, and answers which metrics, order-by
 * columns, group-by columns, compare-by and compare-with choices a report may use. Many answers
 * depend on the storage array, because order-by and compare-by lists are filled only when the
 * AdaptiveFlashCacheUtils version checks pass. Caller-supplied strings for metrics, order-by,
 * compare-by and compare-with are checked through ValidationUtils or TemplateUtils. When such a
 * string is null, the full supported list is returned instead. One shared instance is reached
 * through getInstance.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.node.CreateNodeAdaptiveFlashCacheHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.node.EditNodeAdaptiveFlashCacheHistoricalReporterExecutor;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SchedulerAdaptiveFlashCacheComponent;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.BaseScheduleReportIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.AdaptiveFlashCacheUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.AdaptiveFlashCacheStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class NodeAdaptiveFlashCacheComponent extends NodeComponent {

  /**
   * Created lazily by the first getInstance call; every later call returns this same object.
   */
  private static NodeAdaptiveFlashCacheComponent instance = null;

  public NodeAdaptiveFlashCacheComponent(PerformanceReportsComponent component,
      PerformanceReportsSubComponent subComponent) {
    super(component, subComponent);
  }

  public static NodeAdaptiveFlashCacheComponent getInstance() {
    if (instance == null) {
      // The component and sub-component are fixed to NODE and NODE_FLASHCACHE here, and getReports
      // later compares against that sub-component's name.
      instance =
          new NodeAdaptiveFlashCacheComponent(PerformanceReportsComponent.NODE,
              PerformanceReportsSubComponent.NODE_FLASHCACHE);
    }
    return instance;
  }

  @Override
  public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI,
      String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters)
      throws BaseException {
    CreateOperationExecutor createReportExecutor = null;
    ReportTemplateCreateWrapperV1 createWrapper = null;
    // The system WWN is read from the raw parameters before conversion and handed to the create
    // executor, which also receives this component.
    String systemWWN = (String) parameters.getValue("systemWWN");
    // The JSON parameters are converted into the node-specific create wrapper, so the executor
    // sees node fields rather than the generic model.
    createWrapper = parameters.convert(NodeReportTemplateCreateDataWrapperV1.class);
    createReportExecutor =
        new CreateNodeAdaptiveFlashCacheHistoricalReportExecutor(reqBaseURI, sessionToken,
            systemWWN, createWrapper, this);
    return createReportExecutor;
  }

  @Override
  public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
      JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report)
      throws BaseException {
    EditReportExecutor editReportExecutor = null;
    ReportTemplateCreateWrapperV1 updateWrapper = null;
    // Editing reuses the same node create wrapper as creation, but the edit executor receives the
    // existing report template instead of a system WWN or this component.
    updateWrapper = parameters.convert(NodeReportTemplateCreateDataWrapperV1.class);
    editReportExecutor =
        new EditNodeAdaptiveFlashCacheHistoricalReporterExecutor(reqBaseURI, sessionToken,
            updateWrapper, report);
    return editReportExecutor;
  }

  @Override
  public List<ReportTemplateDataV1> getReports(TPDStorageArray tpdStorageArray, String arrayUserName)
      throws BaseException {
    // The parent returns every node report for the array and user; only those whose template
    // sub-component name matches this component's sub-component are kept.
    List<ReportTemplateDataV1> nodeReports = super.getReports(tpdStorageArray, arrayUserName);
    List<ReportTemplateDataV1> nodeCacheReports = new ArrayList<>();
    for (ReportTemplateDataV1 nodeReport : nodeReports) {
      // Each report's API object is cast to TPDPerformanceReportTemplate, so every report returned
      // by the parent must carry that type.
      String subComponentName =
          ((TPDPerformanceReportTemplate) nodeReport.getApiObject()).getSubComponentName();
      // The comparison uses the enum constant's name, so a template belonging to another node
      // sub-component is dropped from the result.
      if (subComponentName.equals(subComponent.name())) {
        nodeCacheReports.add(nodeReport);
      }
    }
    return nodeCacheReports;
  }

  @Override
  public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(
      PerformanceReportDataType performanceReportDataType) throws BaseException {
    return new AdaptiveFlashCacheStandardTemplateDataWrapperV1();
  }

  @Override
  public List<ReportMetricInterface> getMetricList(
      TPDPerformanceReportTemplate tpdPerformanceReportTemplate, String metrics,
      TPDStorageArray tpdStorageArray) throws BaseException {
    // A null metrics string selects every supported metric. Any other value is parsed and checked
    // by ValidationUtils, which may throw for unknown names.
    return metrics == null ? getSupportMetrics(tpdPerformanceReportTemplate, tpdStorageArray)
        : ValidationUtils.validateAdaptiveFlashCacheMetrics(metrics);
  }

  @Override
  public List<ReportMetricInterface> getSupportMetrics(
      TPDPerformanceReportTemplate tpdPerformanceReportTemplate, TPDStorageArray tpdStorageArray)
      throws BaseException {
    // The template and the array are not consulted, so every report of this kind offers the same
    // metrics.
    return getAFCSupportedMetrics();
  }

  private List<ReportMetricInterface> getAFCSupportedMetrics() {
    // A new list is built on each call, so callers may change the result without affecting later
    // calls. It always holds eight entries in this fixed order.
    List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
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

  @Override
  public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory category,
      QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
    List<ReportMetricInterface> metricList = null;
    // Only the performance report category is handled. For any other category the switch matches
    // nothing and the method returns null.
    switch (category) {
      case PERFORMANCE_REPORT_CATEGORY:
        metricList = getAFCSupportedMetrics();
        break;
    }
    return metricList;
  }

  @Override
  public Class getMetricClass(TPDPerformanceReportTemplate performanceReport) throws BaseException {
    // The enum class is returned whatever the report, so metric names are always resolved against
    // AdaptiveFlashCacheMetrics.
    return AdaptiveFlashCacheMetrics.class;
  }

  @Override
  public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate tpdInternalReport,
      String orderBy, TPDStorageArray tpdStorageArray) throws BaseException {
    PerformanceReportCategory reportCategory =
        PerformanceReportCategory.toEnum(tpdInternalReport.getReportCategory());
    List<OrderByInterface> orderByList = null;
    if (orderBy == null) {
      // With no orderBy given, the full version-gated list is returned, which is empty when the
      // array fails the support check.
      orderByList = getAvailableOrderBy(tpdInternalReport, tpdStorageArray);
    }
    else {
      switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
          // An explicit orderBy yields a one-element list holding the validated value. For any
          // category other than the performance category the result stays null.
          orderByList =
              Arrays
                  .asList(ValidationUtils.validateAdaptiveFlashCacheOrderBy(orderBy));
          break;
      }
    }
    return orderByList;
  }

  private List<OrderByInterface> getAvailableOrderBys(TPDStorageArray tpdStorageArray) {
    List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
    // Arrays that fail the version check receive an empty list rather than null, so callers can
    // iterate the result without a null check.
    if (AdaptiveFlashCacheUtils.isAdaptiveFlashCacheSupportedVersion(tpdStorageArray)) {
      // When supported, the list holds twenty-nine order-by entries in this fixed order, ending
      // with GROUPING.
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_Q_CLEAN);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_Q_DCOWPEND);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_Q_DCOWPROC);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_Q_FREE);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_Q_WRITE1);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_Q_WRITEN);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_Q_WRITING);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_Q_WRTSCHED);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_READ_HIT_PCT);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.CMP_WRITE_HIT_PCT);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.DESTAGE_WRITE_IOPS);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.DESTAGE_WRITE_MBPS);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_Q_COLD);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_Q_DESTAGE);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_Q_DORMANT);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_Q_FLUSH);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_Q_HOT);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_Q_NORM);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_Q_READ);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_Q_WARM);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_Q_WRTBACK);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_READ_HIT_PCT);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_USED_PCT);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.FMP_WRITE_HIT_PCT);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.READ_BACK_IOPS);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.READ_BACK_MBPS);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.READS_PER_SEC);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.WRITES_PER_SEC);
      supportedOrderBy.add(AdaptiveFlashCacheOrderBy.GROUPING);
    }
    return supportedOrderBy;
  }

  @Override
  public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate,
      TPDStorageArray tpdStorageArray) {
    // Both getAvailableOrderBy overloads ignore their template or query argument and share this
    // version-gated list.
    return getAvailableOrderBys(tpdStorageArray);
  }

  @Override
  public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray,
      PerformanceReportCategory reportCategory) throws BaseException {
    // Grouping is offered only by node, whatever the array or category.
    List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();
    supportedGroupBy.add(TPDSysReporterGroupbyColumn.NODE);
    return supportedGroupBy;
  }

  @Override
  public List<ReportMetricInterface> getCompareByMetricList(
      TPDPerformanceReportTemplate reportTemplate, String compareBy, TPDStorageArray tpdArray)
      throws BaseException {
    List<ReportMetricInterface> compareByMetricByList = null;
    if (compareBy != null) {
      // compareBy has the form "direction,count,metric"; the metric is the third part
      CompareByInterface metricIfc =
          ValidationUtils.validateAdaptiveFlashCompareByMetric(Arrays.asList(compareBy.split(","))
              .get(2));
      // The validated compare-by entry gives an enum name for this array, and that name is mapped
      // back to an AdaptiveFlashCacheMetrics value. For example, the default "TOP,8,READS_PER_SEC"
      // splits into three parts, and part index 2, "READS_PER_SEC", is the metric looked up. A
      // string with fewer than three comma-separated parts makes get(2) throw an
      // IndexOutOfBoundsException.
      AdaptiveFlashCacheMetrics metric =
          AdaptiveFlashCacheMetrics.toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray), tpdArray);
      compareByMetricByList = new ArrayList<ReportMetricInterface>();
      compareByMetricByList.add(metric);
    }
    else {
      // With no compareBy string, every compare-by metric the array supports is returned, which
      // may be an empty list.
      compareByMetricByList = getCompareBySupportMetrics(reportTemplate, tpdArray);
    }
    return compareByMetricByList;
  }

  @Override
  public List<ReportMetricInterface> getCompareBySupportMetrics(
      TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray) throws BaseException {
    List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<ReportMetricInterface>();
    // The same version check is used by isCompareBySupported, so an array that fails it gets both
    // false there and an empty list here.
    if (AdaptiveFlashCacheUtils.isAdaptiveFlashCacheCompareBySupportedVersion(tpdArray)) {
      // When supported, eleven metrics are offered. This set differs from the eight report
      // metrics, for example it splits hit percentages into read and write.
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.CMP_READ_HIT_PCT);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.CMP_WRITE_HIT_PCT);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.DESTAGE_WRITE_IOPS);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.DESTAGE_WRITE_MBPS);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.FMP_READ_HIT_PCT);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.FMP_USED_PCT);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.FMP_WRITE_HIT_PCT);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.READ_BACK_IOPS);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.READ_BACK_MBPS);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.READS_PER_SEC);
      supportedCompareByMetric.add(AdaptiveFlashCacheMetrics.WRITES_PER_SEC);
    }
    return supportedCompareByMetric;
  }

  @Override
  public boolean isCompareBySupported(TPDStorageArray tpdArray,
      PerformanceReportCategory reportCategory, PerformanceReportDataType reportDataType)
      throws BaseException {
    // The category and data type are ignored; support depends only on the array's version.
    return AdaptiveFlashCacheUtils.isAdaptiveFlashCacheCompareBySupportedVersion(tpdArray);
  }

  @Override
  public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
    // Builds the string "TOP,8,READS_PER_SEC", which is in the direction,count,metric form that
    // getCompareByMetricList splits. The template is not consulted, so every report gets the same
    // default.
    StringBuilder compareBy = new StringBuilder();
    compareBy.append(CompareByDirection.TOP.name());
    compareBy.append(",");
    compareBy.append("8");
    compareBy.append(",");
    // READS_PER_SEC is among the compare-by metrics, so this default parses back into a valid
    // metric whenever compare-by is supported.
    compareBy.append(AdaptiveFlashCacheMetrics.READS_PER_SEC.name());
    return compareBy.toString();
  }

  @Override
  public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
      TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray)
      throws BaseException {
    JsonActionParameters<ReportTemplateCreateV1> createParameters =
        new JsonActionParameters<ReportTemplateCreateV1>();
    // TemplateUtils fills the freshly created, empty parameter object from the stored standard
    // template.
    TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
    return createParameters;
  }

  @Override
  public void getLiveStatCommads(TPDPerformanceReportTemplate report, Map<String, String> cliCmds,
      TPDStorageArray tpdStorageArray) throws BaseException {
    // Live statistics commands are not provided for this component. Every call throws, and the
    // command map is left unchanged.
    throw new BaseException("Unsupported operation");
  }

  @Override
  public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
    // Callers receive null rather than an empty list from this method.
    return null;
  }

  @Override
  public String getDefaultOrderByForMetric(String metrics) throws BaseException {
    // The default sort column is chosen from the metric string by the shared utility.
    return PerformanceReportsUtil.getDefaultNodeAdaptiveFlashCacheOrderBy(metrics);
  }

  @Override
  public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject internalReport)
      throws BaseException {
    NodeObjectSelectionDataWrapperV1 objectSelection = new NodeObjectSelectionDataWrapperV1();
    // Only node report templates are copied. Any other object yields a selection wrapper with
    // nothing set.
    if (internalReport instanceof TPDNodeReportTemplate) {
      TPDNodeReportTemplate nodeReportTemplate = (TPDNodeReportTemplate) internalReport;
      objectSelection.setObjectSelectionType(nodeReportTemplate.getNumberOfObjectsSelected());
      objectSelection.setCompareWithSystemEnabled(TemplateUtils
          .getCompareWithSystemEnabled(nodeReportTemplate.getCompareWithOption()));
      // Nodes are copied only when present, so a template without nodes leaves the wrapper's own
      // default in place.
      if (nodeReportTemplate.getNodes() != null) {
        objectSelection.setNodes(nodeReportTemplate.getNodes());
      }
    }
    return (ObjectSelectionDataV1) objectSelection;
  }

  @Override
  public boolean isCompareWithSupported(TPDPerformanceReportTemplate reportTemplate)
      throws BaseException {
    boolean isCompareWithSupported = false;
    PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
    // The stored data type is validated first, so an unknown value can throw before any answer is
    // given.
    PerformanceReportDataType type =
        TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
    // Compare-with is offered only for historical reports; every other data type returns false.
    if (type == PerformanceReportDataType.HISTORICAL) {
      isCompareWithSupported = true;
    }
    return isCompareWithSupported;
  }

  @Override
  public List<CompareWithOption> getCompareWithOptions(
      TPDPerformanceReportTemplate reportTemplate, String compareWithOption)
      throws BaseException {
    List<CompareWithOption> compareWithOptions = null;
    PerformanceReportDataType type =
        TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
    // Non-historical reports get null here, matching the false answer from isCompareWithSupported.
    if (type == PerformanceReportDataType.HISTORICAL) {
      compareWithOptions = addCompareWithOptions(compareWithOption);
    }
    return compareWithOptions;
  }

  private static List<CompareWithOption> addCompareWithOptions(String compareWithOption)
      throws BaseException {
    List<CompareWithOption> compareWithOptions = new ArrayList<CompareWithOption>();
    // A null option lists both choices, NONE and SYSTEMS, in that order. A given option yields a
    // one-element list holding the validated value.
    if (compareWithOption == null) {
      compareWithOptions.add(CompareWithOption.NONE);
      compareWithOptions.add(CompareWithOption.SYSTEMS);
    }
    else {
      compareWithOptions.add(TemplateUtils.validateCompareWithOption(compareWithOption));
    }
    return compareWithOptions;
  }

  @Override
  public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
    // Top-N and bottom-N selection is switched off for every category.
    return false;
  }

  @Override
  public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters,
      TPDStorageArray arrayObj) throws BaseException {
    // Delegates to the same version-gated list as the template-based overload; the query
    // parameters are not read.
    return getAvailableOrderBys(arrayObj);
  }

  @Override
  public BaseScheduleReportIfc getSchedulerInstance(String reportDataType) throws BaseException {
    // The report data type is ignored, and every call returns the shared adaptive flash cache
    // scheduler.
    return SchedulerAdaptiveFlashCacheComponent.getInstance();
  }

}
