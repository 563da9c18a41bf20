/*
 * Builds UI view data for file-system CPU performance reports from a stored report template. The
 * public method validates the template UID, casts it to an FS CPU template, checks ownership
 * unless called for scheduled reports, and reads the template's node and CPU selections. For
 * "attime" reports it fills missing group-by, top-N and order-by defaults before applying the
 * template's own settings to the shared QueryParameters. The private helper validates and
 * normalizes the metrics, then fetches data for the report's array, extended by the compare-with
 * systems when that option is on. It then gathers supported group-bys and metrics, validates
 * order-by and object selection, and passes everything to FsCpuViewWrapperConstruction.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.FsCpuMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.FsCpuLogic;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FsCpuViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.FsCpuViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.OverAllViewFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fscpu.OverAllFsCpuPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsCpuReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.List;

/**
 * Keeps no per-request state; every call works through its arguments and static helpers.
 */
public class DeviceFsCpuViewLogicV1 implements FsCpuViewLogic {

  private final static Logger logger = Logger.getLogger(DeviceFsCpuViewLogicV1.class);

  public DeviceFsCpuViewLogicV1() {

  }

  /**
   * Constructs the FS CPU performance report data for the given report template
   *
   * @param systemWWN
   * @param reportUID
   * @param queryParameters
   * @throws BaseException
   */
  @Override
  public OverAllViewFsCpuPerformanceDataV1 getPerformanceTemplateData(URI baseUri,
      String sessionToken, String systemWWN, String reportUID, QueryParameters queryParameters,
      boolean isScheduleReportsCall, FsCpuLogic fsCpuLogic) throws BaseException {

    // Validating the report UID
    TPDBaseObject object =
        ValidationUtils.validateTemplateUID(reportUID, "Report Template", baseUri,
            sessionToken, systemWWN);
    // A UID that resolves to a non-FS-CPU template makes this cast throw ClassCastException.
    TPDFsCpuReportTemplate report = (TPDFsCpuReportTemplate) object;

    // Scheduled-report calls bypass the ownership check that interactive calls must pass.
    if (!isScheduleReportsCall) {
      PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, report);
    }
    ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
    String nodes = report.getFsNodes();
    // CPU selection is specific to this report type and travels with the node selection into the
    // fetch.
    String cpus = report.getFsCpus();
    if (queryParameters.getReportType() != null
        && queryParameters.getReportType().equalsIgnoreCase("attime")) {

      // Defaults are set before the template settings are applied, so the template update can
      // still override them.
      updateDefaultAttimeQueryParams(queryParameters, componentInterface);
      queryParameters.setAtTimePopUp(true);
    }
    // Update query parameters from the report template settings
    PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, report);
    // The template's number-of-objects-selected value is passed as the object selection option.
    OverAllViewFsCpuPerformanceDataV1 viewData =
        getFsCpuPerformanceData(baseUri, sessionToken, report.getArrayUID(), queryParameters,
            nodes, cpus, report.getNumberOfObjectsSelected(), fsCpuLogic, report, componentInterface);

    // Set name and uid of the report
    viewData.setUID(reportUID);
    viewData.setReportName(report.getName());
    viewData.setCreationType(report.getCreationType());
    viewData.setArrayUser(report.getArrayUserName());

    return viewData;
  }

  /**
   * Each default applies only when its field is null. If top-N and bottom-N are both absent, top-N
   * becomes "10"; a caller that sets only bottom-N gets no top-N.
   */
  private void updateDefaultAttimeQueryParams(QueryParameters queryParameters,
      ComponentInterface componentInterface) throws BaseException {
    // Built unconditionally but used only when group-by is missing; appending the enum constants
    // uses their toString(), giving a comma-joined pair such as "NODE,CPU" when toString() is not
    // overridden.
    StringBuilder groupByBuilder = new StringBuilder();
    groupByBuilder.append(TPDSysReporterGroupbyColumn.NODE).append(",")
        .append(TPDSysReporterGroupbyColumn.CPU);
    if (queryParameters.getGroupBy() == null) {

      queryParameters.setGroupBy(groupByBuilder.toString());
    }

    if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {

      // Yields the string "10"; QueryParameters carries top-N as text.
      String topN = Integer.valueOf(10).toString();
      queryParameters.setTopN(topN);
    }

    // Order-by is derived from the raw, not-yet-validated metrics string in the query.
    if (queryParameters.getOrderBy() == null) {
      String orderBy =
          componentInterface.getDefaultOrderByForMetric(queryParameters.getMetrics());
      queryParameters.setOrderBy(orderBy);
    }
  }

  /**
   * The method gets the performance data for FS CPU
   *
   * @param baseUri
   * @param sessionToken
   * @param selectedSystems
   * @param queryParameters
   * @param nodes
   * @param cpus
   * @param objectSelectionOption
   * @param fsCpuLogic
   * @param report
   * @param componentInterface
   * @return OverAllViewFsCpuPerformanceDataV1
   * @throws BaseException
   */
  private OverAllViewFsCpuPerformanceDataV1 getFsCpuPerformanceData(URI baseUri,
      String sessionToken, String selectedSystems, QueryParameters queryParameters, String nodes,
      String cpus, String objectSelectionOption, FsCpuLogic fsCpuLogic, TPDPerformanceReportTemplate report,
      ComponentInterface componentInterface) throws BaseException {
    // Validating the requested FS CPU metrics
    List<ReportMetricInterface> viewMetricTypesList =
        ValidationUtils.validateViewFsCpuMetrics(queryParameters.getMetrics());
    // The metrics are normalized and written back before the fetch so that the fetch and the
    // wrapper builder see the same set.
    String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);
    queryParameters.setMetrics(metrics);
    // With comparison on, data is fetched for more systems than the report's own, e.g. "A" plus
    // "B,C" gives "A,B,C".
    boolean isCompareWithSystemEnabled =
        TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
    // Built from the report's own system only, so supported metrics and group-bys are not widened
    // by the compared systems.
    TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);
    String systemToFetchData = selectedSystems;
    if (isCompareWithSystemEnabled) {
      // Appended as-is with a comma; a null compare-with list would add the text "null" to the
      // system list.
      systemToFetchData = systemToFetchData + "," + report.getSystemsToCompareWith();
    }
    // Fetching the FS CPU data
    OverAllFsCpuPerformanceDataV1 overAllPerfData =
        fsCpuLogic.getFsCpuPerformanceData(baseUri, sessionToken, systemToFetchData,
            queryParameters, nodes, cpus);

    // Constructing the wrapper class to send to the UI
    GenericMetadataWrapperV1 fsCpuGenericMetadataWrapperV1 = new GenericMetadataWrapperV1();

    // Category string converted to the enum that getAvailableGroupBy expects.
    PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
    List<TPDSysReporterGroupbyColumn> supportedGroupBy =
        componentInterface.getAvailableGroupBy(tpdStorageArray, reportCategory);
    List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportMetrics(report, tpdStorageArray);
    // FS CPU has no subcomponent, so null is passed to the wrapper builder.
    PerformanceReportsComponent component = PerformanceReportsComponent.FS_CPU;
    PerformanceReportsSubComponent subComponent = null;
    // Validating String to enum of enum type 'OrderBy'
    OrderByInterface enumeratedOrderBy =
        ValidationUtils.validateFsCpuOrderBy(queryParameters.getOrderBy());
    // Validating String to enum of enum type 'objectSelectionOption'
    ObjectSelectionOptions selectedObjectSelectionOptions = null;
    // Only a non-null option is validated; null reaches the builder as null.
    if (objectSelectionOption != null) {
      selectedObjectSelectionOptions =
          TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
    }
    // The builder receives selectedSystems, not the widened fetch list, while overAllPerfData may
    // hold rows for the compared systems too.
    OverAllViewFsCpuPerformanceDataV1 viewPerfData =
        FsCpuViewWrapperConstruction.constructOverAllViewFsCpuPerformanceData(baseUri,
            sessionToken, selectedSystems, queryParameters, viewMetricTypesList, component,
            subComponent, supportedGroupBy, supportedMetrics, overAllPerfData, FsCpuMetrics.class,
            enumeratedOrderBy, selectedObjectSelectionOptions, fsCpuGenericMetadataWrapperV1,
            report, componentInterface);
    return viewPerfData;

  }
}
