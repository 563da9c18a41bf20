/*
 * Supplies the node CPU variant of the performance report logic. It picks the executors that
 * create or edit node CPU reports, narrows the report list inherited from NodeComponent to
 * NODE_CPU templates, and gives the UI and validation layers fixed lists of CPU metrics, order-by,
 * group-by, compare-by and compare-with choices. Selections arrive as strings and are turned into
 * enum lists through ValidationUtils and TemplateUtils, while a null selection generally means
 * "offer every supported choice". Live data comes from a getstatcpu Tcl command whose rows are
 * keyed by their nodenum column. Real-time, system-view and percentile data are passed on to the
 * NodeLogic and NodeViewLogic modules supplied by callers, and callers reach this component
 * through getInstance.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.CpuMetrics;
import com.hp.tpd.performancereports.logic.constants.CpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.node.CreateNodeCpuHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.node.CreateNodeCpuLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.node.EditNodeCpuHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.NodeViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeReportTemplateCreateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateCpuThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/*****************************************************************************
 * 
 * Helper subcomponent class for Node CPU report.
 * 
 ******************************************************************************/

public class NodeCpuComponent
     extends
     NodeComponent {

     /**
      * Holds the object handed out by getInstance; it stays null until the first call to
      * getInstance.
      */
     private static NodeCpuComponent instance = null;

     /**
      * Protected, so only this class, its subclasses and its package can build one; getInstance
      * supplies the NODE component and the NODE_CPU subcomponent that are passed on to
      * NodeComponent.
      */
     protected NodeCpuComponent(PerformanceReportsComponent component,
          PerformanceReportsSubComponent subComponent) {
          super(component, subComponent);
     }

     /**
      * Builds the component with NODE and NODE_CPU on the first call and returns that same object
      * on every later call, so callers going through this method share one component.
      */
     public static NodeCpuComponent getInstance() {
          if (instance == null) {
               instance = new NodeCpuComponent(
                    PerformanceReportsComponent.NODE,
                    PerformanceReportsSubComponent.NODE_CPU);
          }
          // After the first call this is always the object created above; no later call replaces
          // it.
          return instance;
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#getCreateReportExecutorInstance(java.net.
      * URI, java.lang.String, com.hp.tpd.share.converters.JsonActionParameters) Get the create report executor
      * instance for this report type
      */
     @Override
     public CreateOperationExecutor getCreateReportExecutorInstance(
          URI reqBaseURI, String sessionToken,
          JsonActionParameters<ReportTemplateCreateV1> parameters)
          throws BaseException {

          // Both variables stay null when the data type matches neither case below, so the method
          // can return null instead of throwing; callers must be ready for that result.
          CreateOperationExecutor createReportExecutor = null;
          ReportTemplateCreateWrapperV1 createWrapper = null;

          String systemWWN = (String) parameters.getValue("systemWWN");
          // The raw type string is validated into a PerformanceReportDataType before the switch,
          // which handles only HISTORICAL and REAL_TIME; systemWWN is passed unchanged to
          // whichever executor is built.
          PerformanceReportDataType type = TemplateUtils
               .validatePerformanceReportDataTypeValue((String) parameters
                    .getValue("type"));

          switch (type) {
               case HISTORICAL:
                    // A historical request is converted into the node create-data wrapper, and the
                    // historical executor receives that wrapper together with this component.
                    createWrapper = (NodeReportTemplateCreateDataWrapperV1) parameters
                         .convert(NodeReportTemplateCreateDataWrapperV1.class);
                    createReportExecutor = new CreateNodeCpuHistoricalReportExecutor(
                         reqBaseURI, sessionToken, systemWWN, createWrapper,
                         this);

                    break;

               case REAL_TIME:

                    // A live request is converted into a different wrapper class, and the live
                    // executor also receives the original parameters object besides the converted
                    // wrapper.
                    createWrapper = (NodeLiveReportTemplateCreateWrapperV1) parameters
                         .convert(NodeLiveReportTemplateCreateWrapperV1.class);
                    createReportExecutor = new CreateNodeCpuLiveReportExecutor(
                         reqBaseURI, sessionToken, systemWWN, createWrapper,
                         parameters, this);

                    break;

               // Any other data type leaves the executor null.
               default:
                    break;
          }
          // The result is null when the type was neither historical nor real-time.
          return createReportExecutor;
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#getEditReportExecutorInstance(java.net.URI,
      * java.lang.String, com.hp.tpd.share.converters.JsonActionParameters,
      * com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate) Get the update report executor instance
      * for this report type
      */
     @Override
     public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI,
          String sessionToken,
          JsonActionParameters<ReportTemplateCreateV1> parameters,
          TPDPerformanceReportTemplate report) throws BaseException {

          // No branch on data type exists here: every edit request is converted to the historical
          // create-data wrapper and handed to the historical edit executor together with the
          // stored report, so real-time reports get the historical edit path too.
          EditReportExecutor editReportExecutor = null;
          ReportTemplateCreateWrapperV1 updateWrapper = null;

          updateWrapper = (NodeReportTemplateCreateDataWrapperV1) parameters.convert(
               NodeReportTemplateCreateDataWrapperV1.class);
          editReportExecutor = new EditNodeCpuHistoricalReportExecutor(reqBaseURI,
               sessionToken, updateWrapper, report);

          // The executor returned here is never null, unlike the create method, because no case is
          // skipped.
          return editReportExecutor;

     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#getReports(com.tpd.inform.data.array.TPDStorageArray
      * , java.lang.String)
      */
     @Override
     public List<ReportTemplateDataV1> getReports(
          TPDStorageArray tpdStorageArray, String arrayUserName)
          throws BaseException {
          // The parent returns node reports of every subcomponent for this array and user; the
          // loop below keeps only the CPU ones.
          List<ReportTemplateDataV1> nodeReports = super
               .getReports(tpdStorageArray, arrayUserName);

          List<ReportTemplateDataV1> nodeCpuReports = new ArrayList<ReportTemplateDataV1>();

          for (ReportTemplateDataV1 nodeReport : nodeReports) {
               // Each entry's API object must be a TPDPerformanceReportTemplate for this cast to
               // work; its subcomponent name is compared with the enum name NODE_CPU, so a
               // template stored under any other name is dropped.
               String subComponentName = ((TPDPerformanceReportTemplate) nodeReport
                    .getApiObject()).getSubComponentName();

               if (subComponentName.equals(
                    PerformanceReportsSubComponent.NODE_CPU.name())) {
                    // Matching reports keep the order the parent returned them in.
                    nodeCpuReports.add(nodeReport);
               }
          }
          // When no report matches, the result is an empty list, not null.
          return nodeCpuReports;
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#getMetricList(com.tpd.inform.data.
      * sysreporter.templates.TPDPerformanceReportTemplate, java.lang.String,
      * com.tpd.inform.data.array.TPDStorageArray) get the selected metrics
      */
     @Override
     public List<ReportMetricInterface> getMetricList(
          TPDPerformanceReportTemplate reportTemplate, String selectedMetrics,
          TPDStorageArray tpdStorageArray) throws BaseException {
          // A null selection means no filter, so every supported CPU metric is returned; otherwise
          // the selection string is validated by ValidationUtils into a metric list, which is the
          // same validation getSelectedRealTimeMetrics and validateLiveMetric use.
          return (selectedMetrics == null) ?
               getSupportMetrics(reportTemplate, tpdStorageArray) :
               ValidationUtils.validateNodeCpuMetrics(selectedMetrics);
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#getSupportMetrics(com.tpd.inform.data.
      * sysreporter.templates.TPDPerformanceReportTemplate, com.tpd.inform.data.array.TPDStorageArray) get the supported
      * metrics list
      */
     @Override
     public List<ReportMetricInterface> getSupportMetrics(
          TPDPerformanceReportTemplate reportTemplate,
          TPDStorageArray tpdStorageArray) throws BaseException {
          // The answer does not depend on the template or the array: every call yields the same
          // three metrics.
          return getCPUMetrics();
     }

     /**
      * Get the CPU metrics for Node
      * 
      * @return
      */
     private List<ReportMetricInterface> getCPUMetrics() {
          // A new list is built on each call, so a caller may change its copy without affecting
          // later results. The order here is aggregate CPU percentage, interrupts, then context
          // switches; the user, system and idle percentages are not listed on their own but appear
          // as parts of CPU_PERCENTAGE in the metric map built by getSupportedMetrics.
          List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();

          supportedMetrics.add(CpuMetrics.CPU_PERCENTAGE);
          supportedMetrics.add(CpuMetrics.CPU_INTERRUPTS_PER_SECOND);
          supportedMetrics.add(CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND);
          // This order is also the order of the string built by getDefaultVsTimeMetrics.
          return supportedMetrics;
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.SubComponent#getMetricClass(com.tpd.inform.data.
      * sysreporter.templates.TPDPerformanceReportTemplate) return the supported metric class for the sub component.
      */

     @Override
     public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate)
          throws BaseException {
          // Both getMetricClass overloads answer CpuMetrics whatever the argument, which matches
          // the simple name returned by getComponentMetricClassName.
          return CpuMetrics.class;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#getViewOrderBy(com.tpd.inform.data.sysreporter
      * .templates.TPDPerformanceReportTemplate, java.lang.String, com.tpd.inform.data.array.TPDStorageArray)
      */
     @Override
     public List<OrderByInterface> getViewOrderBy(
          TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys,
          TPDStorageArray tpdStorageArray) throws BaseException {

          PerformanceReportCategory reportCategory = PerformanceReportCategory
               .toEnum(reportTemplate.getReportCategory());
          List<OrderByInterface> orderByList = null;

          // A null selection returns all six CPU order-by options. A non-null selection is
          // validated into exactly one order-by, but only for the performance category; for any
          // other category the switch leaves the list null and null is returned.
          if (selectedOrderBys == null) {
               orderByList = getAvailableOrderBy(reportTemplate,
                    tpdStorageArray);
          } else {
               switch (reportCategory) {
                    case PERFORMANCE_REPORT_CATEGORY:
                         OrderByInterface cpuOrderBy = ValidationUtils
                              .validateCpuOrderBy(selectedOrderBys);
                         // Arrays.asList gives a fixed-size list, so callers cannot add to or
                         // remove from this single-entry result.
                         orderByList = Arrays
                              .asList(new OrderByInterface[] { cpuOrderBy });
                         break;
                    default:
                         break;
               }
          }

          // Possible results are the six-entry list, a one-entry list or null.
          return orderByList;
     }

     /**
      * Get the supported orderBys
      * 
      * @return
      */
     private List<OrderByInterface> getAvailableOrderBys() {
          // Six options in display order: user, system and idle CPU percentage, interrupts,
          // context switches, then GROUPING. The list is rebuilt on each call and backs both
          // getAvailableOrderBy overloads.
          List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
          supportedOrderBy.add(CpuOrderBy.USER_CPU_PERCENTAGE);
          supportedOrderBy.add(CpuOrderBy.SYSTEM_CPU_PERCENTAGE);
          supportedOrderBy.add(CpuOrderBy.IDLE_CPU_PERCENTAGE);
          supportedOrderBy.add(CpuOrderBy.CPU_INTERRUPTS_PER_SECOND);
          supportedOrderBy.add(CpuOrderBy.CPU_CONTEXT_SWITCHES_PER_SECOND);
          supportedOrderBy.add(CpuOrderBy.GROUPING);
          return supportedOrderBy;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#getAvailableOrderBy(com.tpd.inform.data.sysreporter
      * .templates.TPDPerformanceReportTemplate, com.tpd.inform.data.array.TPDStorageArray) get the Available orderBy
      * list
      */
     @Override
     public List<OrderByInterface> getAvailableOrderBy(
          TPDPerformanceReportTemplate reportTemplate,
          TPDStorageArray tpdStorageArray) {
          // The template and array do not narrow the choice; the QueryParameters overload further
          // down returns the same six options.
          return getAvailableOrderBys();

     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#getAvailableGroupBy(com.tpd.inform.data.array
      * .TPDStorageArray , com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory) get the Available
      * GroupBy List
      */
     @Override
     public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(
          TPDStorageArray tpdStorageArray,
          PerformanceReportCategory reportCategory) throws BaseException {

          // Group-by is limited to NODE and CPU, in that order, for every array and category.
          List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();

          supportedGroupBy.add(TPDSysReporterGroupbyColumn.NODE);
          supportedGroupBy.add(TPDSysReporterGroupbyColumn.CPU);

          return supportedGroupBy;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#convertStandardTemplateToCreateWrapper(com.tpd.inform
      * .data.sysreporter.templates.TPDPerformanceReportTemplate, com.tpd.inform.data.array.TPDStorageArray) for
      * convering the standard template to the CreateWrapper.
      */
     @Override
     public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
          TPDPerformanceReportTemplate standardTemplate,
          TPDStorageArray tpdStorageArray) throws BaseException {

          // A fresh parameters object is created on each call and filled in place by TemplateUtils
          // from the standard template, so no state is shared between conversions.
          JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();

          TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
          return createParameters;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#isCompareBySupported(com.tpd.inform.data.array
      * .TPDStorageArray , com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory ,
      * com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType)
      */
     @Override
     public boolean isCompareBySupported(TPDStorageArray tpdArray,
          PerformanceReportCategory reportCategory,
          PerformanceReportDataType type) throws BaseException {
          // The decision is left to the shared performance-or-space rule in CompareByUtils;
          // isCompareBySupportedInSystemPerfView applies the same rule with the same arguments.
          return CompareByUtils.isPerformanceOrSpaceCompareBySupported(
               tpdArray,
               reportCategory, type);
     }

     /**
      * Get Default compareBy
      * 
      * @return
      */
     private String getDefaultCompareBy() {
          // Produces the compare-by string in the direction,count,metric form that
          // getCompareByMetricList splits on commas. Here it is TOP,10,USER_CPU_PERCENTAGE; the
          // QueryParameters overload of getDefaultCompareBy builds the same form with a count of
          // 5.
          StringBuilder compareBy = new StringBuilder();
          compareBy.append(CompareByDirection.TOP.name());
          compareBy.append(",");
          compareBy.append("10");
          compareBy.append(",");
          compareBy.append(CpuMetrics.USER_CPU_PERCENTAGE.name());
          return compareBy.toString();
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#getDefaultCompareBy(com.tpd.inform.data.sysreporter
      * .templates.TPDPerformanceReportTemplate) Get the DefaultCompareBy for this template
      */
     @Override
     public String getDefaultCompareBy(
          TPDPerformanceReportTemplate reportTemplate) {

          // Every template gets the same default, independent of its contents.
          return getDefaultCompareBy();
     }

     /**
      * Get the compareBy supported metric for this component
      * 
      * @return
      */
     private List<ReportMetricInterface> getCompareBySupportedMetrics() {
          // Five metrics can be compared: user, system and idle CPU percentage, interrupts and
          // context switches. The aggregate CPU_PERCENTAGE is not among them, so compare-by works
          // on one of its parts, not on the combined metric.
          List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<ReportMetricInterface>();
          supportedCompareByMetric.add((CpuMetrics.USER_CPU_PERCENTAGE));
          supportedCompareByMetric.add(CpuMetrics.SYSTEM_CPU_PERCENTAGE);
          supportedCompareByMetric.add(CpuMetrics.IDLE_CPU_PERCENTAGE);
          supportedCompareByMetric.add(CpuMetrics.CPU_INTERRUPTS_PER_SECOND);
          supportedCompareByMetric.add(CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND);

          // A new list per call, shared by getCompareBySupportMetrics and the string-based
          // getCompareByMetricList overload.
          return supportedCompareByMetric;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#getCompareBySupportMetrics(com.tpd.inform.data.
      * sysreporter.templates.TPDPerformanceReportTemplate, com.tpd.inform.data.array.TPDStorageArray) get the
      * compareBy supported metric for this subcomponent
      */
     @Override
     public List<ReportMetricInterface> getCompareBySupportMetrics(
          TPDPerformanceReportTemplate reportTemplate,
          TPDStorageArray tpdArray) throws BaseException {
          // Starts as an empty list so that an array without compare-by support yields an empty
          // list, not null.
          List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<ReportMetricInterface>();
          // Support is always checked for the historical performance category whatever the
          // template holds, so the template's own category and data type do not affect the result.
          if (isCompareBySupported(tpdArray,
               PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY,
               PerformanceReportDataType.HISTORICAL)) {
               supportedCompareByMetric = getCompareBySupportedMetrics();
          }

          return supportedCompareByMetric;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#getCompareByMetricList(com.tpd.inform.data.sysreporter
      * .templates.TPDPerformanceReportTemplate, java.lang.String, com.tpd.inform.data.array.TPDStorageArray) get the
      * compare by supported metric list.
      */
     @Override
     public List<ReportMetricInterface> getCompareByMetricList(
          TPDPerformanceReportTemplate reportTemplate, String compareBy,
          TPDStorageArray tpdArray) throws BaseException {
          List<ReportMetricInterface> compareByMetricByList = null;
          CompareByInterface metricIfc = null;
          // Only the third field is read; for example TOP,10,USER_CPU_PERCENTAGE yields
          // USER_CPU_PERCENTAGE, while the direction and count are not checked here. A string with
          // fewer than three comma-separated fields makes get(2) throw IndexOutOfBoundsException
          // before any validation.
          if (compareBy != null) {
               // compareBy is "direction,count,metric"; the metric is the third field
               metricIfc = ValidationUtils.validateNodeCpuCompareByMteric(
                    Arrays.asList(
                         compareBy.split(",")).get(
                              2));
               // The validated compare-by entry is mapped back to a CpuMetrics value through its
               // array-specific compare-by enum name, so the returned metric is the CpuMetrics
               // form of the chosen field.
               CpuMetrics metric = CpuMetrics
                    .toEnumFromComapreByMetricName(
                         metricIfc.getCompareByEnumName(tpdArray),
                         tpdArray);
               // When a compare-by string was given, the result holds exactly this one metric.
               compareByMetricByList = new ArrayList<ReportMetricInterface>();
               compareByMetricByList.add(metric);
          } else {
               // With no compare-by string the full supported list is returned, which is empty
               // when the array lacks compare-by support.
               compareByMetricByList = getCompareBySupportMetrics(
                    reportTemplate, tpdArray);
          }
          return compareByMetricByList;
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.BaseComponent#getSupportedMetricsFromMap() get the supported
      * metric from the map
      */
     @Override
     public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
          // The private metric map is passed to BaseComponent.getSupportedMetrics(Map), which
          // builds the returned SupportedMetricsDataV1 from it; the key order comes from the
          // LinkedHashMap.
          Map<String, String> map = getSupportedMetrics();
          return super.getSupportedMetrics(map);
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.BaseComponent#getLiveStatCommads(com.tpd.inform.data.
      * sysreporter.templates.TPDPerformanceReportTemplate, java.util.Map,
      * com.tpd.inform.data.array.TPDStorageArray) get the live statcommands
      */
     @Override
     public void getLiveStatCommads(
          TPDPerformanceReportTemplate internalReport,
          Map<String, String> cliCommands,
          TPDStorageArray array) throws BaseException {
          // The cast requires a node report template; any other template type throws
          // ClassCastException here.
          TPDNodeReportTemplate internalNodeCpuReport = (TPDNodeReportTemplate) internalReport;
          // The command is getstatcpu with a single empty-list argument; nothing from the report
          // template is added, so the command text is the same for every node CPU report.
          String nodeCpuAllObjectsCmd = TPDTclFormatUtil.formatTclCommand(
               "getstatcpu",
               new Object[] { new ArrayList<Object>() });
          // The component and subcomponent are joined with a hyphen to form the key under which
          // the command is passed to ExecutorUtils along with the caller's cliCommands map; this
          // method returns nothing and works only through that map.
          String componentAndSubComponent = component + "-" + subComponent;
          ExecutorUtils.checkAndAddLiveCliCommand(cliCommands,
               nodeCpuAllObjectsCmd, componentAndSubComponent);

     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.BaseComponent#getRealTimeRecordIdentifier(com.tpd.inform.
      * comm .tcl.tracker.TPDTclInterfaceDataTracker, java.util.ArrayList) returns the real time record identifier
      */
     @Override
     public String getRealTimeRecordIdentifier(
          TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data)
          throws BaseException {
          // The tracker maps the column names of the getstatcpuInd interface to positions in a
          // data row, and the nodenum position selects the node number from the row. For example,
          // if nodenum maps to 0, the identifier is data.get(0).toString(). A missing nodenum
          // entry makes intValue throw NullPointerException.
          Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker
               .getInterface("getstatcpuInd");

          return data.get(interfaceNameIntegerMap
               .get("nodenum").intValue())
               .toString();
     }

     @Override
     public List<LocalizedComponentMetadataV1> getRealTimeComponents()
          throws BaseException {

          // Only one real-time component, node CPU, is offered; its label is localized from the
          // component and subcomponent names, which are also stored in the wrapper beside the
          // label.
          List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<LocalizedComponentMetadataV1>();

          // add the cpu
          String localizedText = RealTimeReportSummaryWrapperConstruction
               .getLocalizedComponent(component.name(), subComponent.name());
          localizedRealTimeComponents
               .add(new LocalizedComponentMetadataWrapperV1(localizedText,
                    component.name(), subComponent.name()));

          // return the entire list
          return localizedRealTimeComponents;
     }

     @Override
     public OverAllRealTimeDataV1 getRealTimeData(URI baseURI,
          String sessionToken, String systemWWN, String samplerUID,
          String componentSubComponent, List<RealTimeObjects> realTimeObjects,
          LogicModule logicModule, boolean isLatestDataRequested)
          throws BaseException {

          // The logic module must be a NodeLogic; every other argument is forwarded unchanged to
          // its CPU real-time call.
          NodeLogic nodeLogic = (NodeLogic) logicModule;
          return nodeLogic.getCpuRealTimeData(baseURI, sessionToken, systemWWN,
               samplerUID, componentSubComponent, realTimeObjects,
               isLatestDataRequested);
     }

     @Override
     public String getComponentMetricClassName() throws BaseException {
          // Returns the simple name CpuMetrics, not the fully qualified class name.
          return CpuMetrics.class.getSimpleName();
     }

     @Override
     public ReportMetricInterface validateLiveMetric(String metric)
          throws BaseException {

          // The metric string is first parsed as node CPU metrics, then the resulting list and the
          // original string are checked together by validateLiveMetric, which returns the one
          // metric used for the live view.
          List<ReportMetricInterface> metricList = ValidationUtils
               .validateNodeCpuMetrics(metric);
          return ValidationUtils.validateLiveMetric(metricList, metric);
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.
      * NodeComponent#getSupportedMetricMap()
      */
     @Override
     public Map<String, String> getSupportedMetricMap() throws BaseException {
          // Exposes the same map that getSupportedMetricsFromMap converts.
          return getSupportedMetrics();
     }

     /**
      * Get the supported metrics for this component and construct the metric map and send to ui.
      * 
      * @return
      */
     private Map<String, String> getSupportedMetrics() {
          // LinkedHashMap keeps insertion order, so the UI receives CPU_PERCENTAGE, then context
          // switches, then interrupts, which is not the order of getCPUMetrics, where interrupts
          // come before context switches.
          Map<String, String> map = new LinkedHashMap<String, String>();
          List<String> cpuPercentageMetrics = Arrays.asList(
               CpuMetrics.USER_CPU_PERCENTAGE.name(),
               CpuMetrics.IDLE_CPU_PERCENTAGE.name(),
               CpuMetrics.SYSTEM_CPU_PERCENTAGE.name());
          // CPU_PERCENTAGE maps to its three parts joined by commas, giving
          // USER_CPU_PERCENTAGE,IDLE_CPU_PERCENTAGE,SYSTEM_CPU_PERCENTAGE.
          map.put(CpuMetrics.CPU_PERCENTAGE.name(),
               StringUtils.join(cpuPercentageMetrics, ','));
          // The two rate metrics map to an empty string because no parts are listed for them.
          map.put(CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND.name(),
               "");
          map.put(CpuMetrics.CPU_INTERRUPTS_PER_SECOND.name(),
               "");

          return map;
     }

     @Override
     public List<ReportMetricInterface> getSupportedMetrics(
          PerformanceReportCategory reportCategory,
          QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
          throws BaseException {

          // Only the performance category has CPU metrics; any other category returns null, not an
          // empty list. The query parameters and array do not affect the result.
          List<ReportMetricInterface> metricList = null;
          switch (reportCategory) {
               case PERFORMANCE_REPORT_CATEGORY:
                    metricList = getCPUMetrics();
                    break;
               default:
                    break;
          }
          return metricList;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#isCompareWithSupported(com.tpd.inform.data.sysreporter
      * .templates.TPDPerformanceReportTemplate)
      */
     @Override
     public boolean isCompareWithSupported(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
          // Compare-with is allowed only when the data type is HISTORICAL and the category is the
          // performance category; a real-time report or any other category returns false.
          boolean isCompareWithSupported = false;
          PerformanceReportCategory reportCategory = PerformanceReportCategory
               .toEnum(reportTemplate.getReportCategory());
          PerformanceReportDataType type = TemplateUtils
               .validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
          if (type == PerformanceReportDataType.HISTORICAL) {
               switch (reportCategory) {
                    case PERFORMANCE_REPORT_CATEGORY:
                         isCompareWithSupported = true;
                         break;
                    default:
                         break;
               }
          }
          return isCompareWithSupported;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#getCompareWithOptions(com.tpd.inform.data.
      * sysreporter .templates.TPDPerformanceReportTemplate, java.lang.String)
      */
     @Override
     public List<CompareWithOption> getCompareWithOptions(
          TPDPerformanceReportTemplate reportTemplate,
          String selectedCompareWithOption) throws BaseException {
          // Uses the same gate as isCompareWithSupported, but an unsupported combination yields
          // null instead of false.
          List<CompareWithOption> compareWithOptions = null;
          PerformanceReportCategory reportCategory = PerformanceReportCategory
               .toEnum(reportTemplate.getReportCategory());
          PerformanceReportDataType type = TemplateUtils
               .validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
          if (type == PerformanceReportDataType.HISTORICAL) {
               switch (reportCategory) {
                    case PERFORMANCE_REPORT_CATEGORY:
                         compareWithOptions = addCompareWithOptions(selectedCompareWithOption);
                         break;
                    default:
                         break;
               }
          }
          return compareWithOptions;
     }

     /**
      * Add the compareWithOptions
      * 
      * @param selectedCompareWithOption
      * @return
      * @throws BaseException
      */
     private static List<CompareWithOption> addCompareWithOptions(
          String selectedCompareWithOption) throws BaseException {

          // With no selection both choices, NONE then SYSTEMS, are offered; a selection is
          // validated by TemplateUtils and returned as the only entry.
          List<CompareWithOption> compareWithOptions = new ArrayList<CompareWithOption>();
          if (selectedCompareWithOption == null) {
               compareWithOptions.add(CompareWithOption.NONE);
               compareWithOptions.add(CompareWithOption.SYSTEMS);
          } else {
               compareWithOptions.add(TemplateUtils
                    .validateCompareWithOption(selectedCompareWithOption));
          }

          return compareWithOptions;
     }

     @Override
     public ObjectSelectionDataV1 fetchObjectSelections(
          TPDBaseObject tpdBaseObject) throws BaseException {
          // A wrapper is always returned, even for objects that are not node report templates, in
          // which case it keeps its default values.
          NodeObjectSelectionDataWrapperV1 objectSelection = new NodeObjectSelectionDataWrapperV1();
          if (tpdBaseObject instanceof TPDNodeReportTemplate) {
               TPDNodeReportTemplate nodeReportTemplate = (TPDNodeReportTemplate) tpdBaseObject;
               // Copies the number-of-objects selection type and turns the stored compare-with
               // option into a boolean flag through TemplateUtils.
               objectSelection.setObjectSelectionType(nodeReportTemplate
                    .getNumberOfObjectsSelected());
               objectSelection
                    .setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(nodeReportTemplate
                         .getCompareWithOption()));
               // Nodes are copied only when present, so a template without nodes leaves the
               // wrapper's default node value in place.
               if (nodeReportTemplate.getNodes() != null) {
                    objectSelection.setNodes(nodeReportTemplate.getNodes());
               }
          }
          return objectSelection;
     }

     @Override
     public List<ReportMetricInterface> getSelectedRealTimeMetrics(
          String metricTypes) throws BaseException {
          // Same validation as the non-null branch of getMetricList.
          return ValidationUtils.validateNodeCpuMetrics(metricTypes);
     }

     @Override
     public String getDefaultOrderByForMetric(String metrics)
          throws BaseException {
          // The default order-by is chosen by PerformanceReportsUtil from the given metric string.
          return PerformanceReportsUtil.getDefaultNodeCpuOrderBy(metrics);
     }

     @Override
     public String getDefaultVsTimeMetrics() throws BaseException {
          // Builds CPU_PERCENTAGE,CPU_INTERRUPTS_PER_SECOND,CPU_CONTEXT_SWITCHES_PER_SECOND: the
          // three metrics of getCPUMetrics in the same order, with no trailing comma.
          StringBuilder cpuMetrics = new StringBuilder();
          cpuMetrics
               .append(CpuMetrics.CPU_PERCENTAGE.name())
               .append(",");
          cpuMetrics
               .append(CpuMetrics.CPU_INTERRUPTS_PER_SECOND.name())
               .append(",");
          cpuMetrics
               .append(CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND.name());
          return cpuMetrics.toString();
     }

     @Override
     public boolean isTopNBottomNSupported(
          PerformanceReportCategory reportCategory) {
          // Top-N and bottom-N are reported as supported for every category.
          return true;
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#getAvailableOrderBy(com.hp.tpd.performancereports
      * .uiview.web.v1.wrappers.base.QueryParameters, com.tpd.inform.data.array.TPDStorageArray)
      */
     @Override
     public List<OrderByInterface> getAvailableOrderBy(
          QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
          throws BaseException {
          // The query parameters and array do not change the result; it is the same six-entry list
          // as the template overload.
          return getAvailableOrderBys();
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#getDefaultCompareBy(com.hp.tpd.performancereports
      * .uiview.web.v1.wrappers.base.QueryParameters)
      */
     @Override
     public String getDefaultCompareBy(QueryParameters queryParameters)
          throws BaseException {
          // Same direction,count,metric form as the template default but with a count of 5, giving
          // TOP,5,USER_CPU_PERCENTAGE.
          StringBuilder compareBy = new StringBuilder();
          compareBy.append(CompareByDirection.TOP.name());
          compareBy.append(",");
          compareBy.append("5");
          compareBy.append(",");
          compareBy.append(CpuMetrics.USER_CPU_PERCENTAGE.name());
          return compareBy.toString();
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#getMetricClass(com.hp.tpd.performancereports
      * .uiview.web.v1.wrappers.base.QueryParameters)
      */
     @Override
     public Class getMetricClass(QueryParameters queryParameters)
          throws BaseException {
          // Same answer as the template overload, so CpuMetrics is the metric class for every
          // caller.
          return CpuMetrics.class;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#modifyAlertWrapper(com.hp.tpd.performancealerts
      * .web.v1.model.alerts.AlertsOperationV1, com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp)
      */
     @Override
     public Map<String, List> modifyAlertWrapper(
          AlertsOperationV1 modifyAlertWrapper,
          TPDThresholdAlertOp modifyThresholdAlertOp) {
          // The threshold op must be a TPDCreateCpuThresholdAlertOp for the casts to succeed. The
          // map has a single node key holding the op's node list when that list is non-null, and
          // is empty otherwise.
          Map<String, List> selectedObjecs = new HashMap<String, List>();
          if (((TPDCreateCpuThresholdAlertOp) modifyThresholdAlertOp)
               .getNodes() != null) {
               selectedObjecs
                    .put("node",
                         ((TPDCreateCpuThresholdAlertOp) modifyThresholdAlertOp)
                              .getNodes());
          }
          return selectedObjecs;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.NodeComponent#getCompareByMetricList(java.lang.String,
      * com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType,
      * com.tpd.inform.data.array.TPDStorageArray)
      */
     @Override
     public List<ReportMetricInterface> getCompareByMetricList(
          String reportCategory, PerformanceReportDataType dataType,
          TPDStorageArray tpdArray) throws BaseException {
          // Returns the five compare-by metrics for any category, data type and array, without the
          // isCompareBySupported check that getCompareBySupportMetrics applies.
          return getCompareBySupportedMetrics();
     }

     @Override
     public boolean isCompareBySupportedInSystemPerfView(
          TPDStorageArray tpdArray,
          PerformanceReportCategory reportCategory,
          PerformanceReportDataType type) throws BaseException {
          // Applies the same CompareByUtils rule as isCompareBySupported, so both answers agree
          // for the same arguments.
          return CompareByUtils.isPerformanceOrSpaceCompareBySupported(
               tpdArray, reportCategory, type);
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#
      * getHistoricalReportPropertiesValueMap()
      */
     @Override
     public Map<String, Object> getHistoricalReportPropertiesValueMap() {
          // Takes the parent's property map and sets getIsCompareBySelected to false, replacing
          // any value the parent put under that key.
          Map<String, Object> reportPropertiesValueMap = super.getHistoricalReportPropertiesValueMap();
          reportPropertiesValueMap.put(
               "getIsCompareBySelected", false);
          return reportPropertiesValueMap;
     }

     /*
      * (non-Javadoc)
      * 
      * @see
      * com.hp.tpd.performancereports.logic.components.BaseComponent#getSystemReportPerformanceData(java.lang.String,
      * javax.ws.rs.core.UriInfo, java.lang.String, java.lang.String,
      * com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate,
      * com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate,
      * com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters, boolean,
      * com.hp.tpd.share.logic.module.LogicModule, com.hp.tpd.share.logic.module.LogicModule)
      */
     @Override
     public OverAllViewDataV1 getSystemReportPerformanceData(String apiVersion,
          UriInfo uriInfo, String sessionToken, String systemWWN,
          TPDSystemHealthReportTemplate systemProxyReportTemplate,
          TPDPerformanceReportTemplate internalReportTemplate,
          SystemReportQueryParameters queryParameters,
          boolean isScheduleReportsCall, LogicModule viewLogicModule,
          LogicModule publicLogicModule) throws BaseException {
          OverAllViewDataV1 overAllViewData = null;
          PerformanceReportCategory
               .toEnum(internalReportTemplate.getReportCategory());
          // The view module must be a NodeViewLogic and the public module a NodeLogic; the public
          // logic is passed into the view call.
          NodeViewLogic nodeCpuViewLogic = (NodeViewLogic) viewLogicModule;
          NodeLogic nodeCpuLogic = (NodeLogic) publicLogicModule;
          // Marks the caller's query parameters as a system map view before delegating; the change
          // stays on that object after this method returns.
          queryParameters.setSystemMapView(true);
          // Data is requested for the internal report template's UID, with the schedule flag
          // passed through unchanged.
          overAllViewData = nodeCpuViewLogic.getCpuTemplateData(
               uriInfo.getBaseUri(), sessionToken, systemWWN, queryParameters,
               isScheduleReportsCall, nodeCpuLogic,
               internalReportTemplate.getUID());
          return overAllViewData;
     }

     /*
      * (non-Javadoc)
      * 
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#getPercentileData(java.net.URI,
      * java.lang.String, java.lang.String, java.lang.String, java.util.List,
      * com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters)
      */
     @Override
     public OverAllViewDataV1 getPercentileData(URI baseUri,
          String sessionToken, String systemWWN, String reportUID,
          List<LogicModule> logicModules, QueryParameters queryParameters)
          throws BaseException {
          // The list order is fixed: index 1 must hold the NodeViewLogic and index 0 the
          // NodeLogic. The query's cache flag goes into the argument slot that
          // getSystemReportPerformanceData fills with isScheduleReportsCall.
          NodeViewLogic viewLogic = (NodeViewLogic) logicModules.get(1);
          return viewLogic.getCpuTemplateData(baseUri, sessionToken,
               systemWWN,
               queryParameters, queryParameters.isCacheResult(), (NodeLogic) logicModules.get(0), reportUID);
     }

     /* (non-Javadoc)
      * @see com.hp.tpd.performancereports.logic.components.NodeComponent#isPercentileSupported()
      */
     @Override
     public boolean isPercentileSupported() {
          // Percentile data is always offered for node CPU reports and is served through
          // getPercentileData.
          return true;
     }

}
