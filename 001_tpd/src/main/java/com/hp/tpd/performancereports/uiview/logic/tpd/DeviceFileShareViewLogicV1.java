/*
 * Builds UI view data for file-share SMB and NFS performance reports from a stored report
 * template. Both public methods follow the same order: validate the template UID and cast it to an
 * FS template, check ownership unless called for scheduled reports, and resolve the template's
 * component interface. For "attime" reports they fill in missing group-by and order-by defaults
 * and raise the pop-up flag, and only then apply the template's own settings to the query. A
 * private helper then validates the metrics, fetches data through the supplied FileShareLogic,
 * gathers the group-bys and metrics the array supports, validates order-by and object selection,
 * and hands everything to the protocol's wrapper builder. The same QueryParameters object is
 * mutated at each step, so the caller sees the defaults, template settings and normalized metrics
 * afterwards.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.FsNfsMetrics;
import com.hp.tpd.performancereports.logic.constants.FsSmbMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.FileShareLogic;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.FileShareViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.FsNfsViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.FsSmbViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.fsnfs.OverAllViewFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.fssmb.OverAllViewFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.OverAllFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.OverAllFsSmbPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.List;

/**
 * Has no fields; every call works only through its arguments and static helpers.
 */
public class DeviceFileShareViewLogicV1 implements FileShareViewLogic {

  @Override
  public OverAllViewFsSmbPerformanceDataV1 getSmbPerformanceReportData(URI baseUri,
      String sessionToken, String systemWWN, String reportUID, QueryParameters queryParameters,
      boolean isScheduleReportsCall, FileShareLogic fileShareLogic) throws BaseException {

    // Validating the report UID
    TPDBaseObject object =
        ValidationUtils.validateTemplateUID(reportUID, "Report Template", baseUri,
            sessionToken, systemWWN);
    // If the UID resolves to a template that is not an FS report template, this cast throws
    // ClassCastException rather than a BaseException.
    TPDFsReportTemplate report = (TPDFsReportTemplate) object;

    // Scheduled-report calls skip the ownership check; every other call fails here if the report
    // does not belong to the session's user.
    if (!isScheduleReportsCall) {
      PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, report);
    }
    ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
    String nodes = report.getFsNodes();
    // The null check comes first so a missing report type skips defaults; the match ignores case,
    // so "AtTime" and "ATTIME" both qualify.
    if (queryParameters.getReportType() != null
        && queryParameters.getReportType().equalsIgnoreCase("attime")) {
      // Defaults are filled before the template settings are applied on the next step, so the
      // template update sees and may override these values.
      updateDefaultAttimeQueryParams(queryParameters, componentInterface);
      queryParameters.setAtTimePopUp(true);
    }
    // Update query parameters from the report template settings
    PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, report);

    // The template's array UID is passed as the selected system, and its
    // number-of-objects-selected value as the object selection option to be validated later.
    OverAllViewFsSmbPerformanceDataV1 viewData =
        getSmbPerformanceData(baseUri, sessionToken, report.getArrayUID(), queryParameters, nodes,
            report.getNumberOfObjectsSelected(), fileShareLogic, report, componentInterface);

    // Set name and uid of the report
    viewData.setUID(reportUID);
    // Name, creation type and array user come from the template and overwrite whatever the wrapper
    // builder set.
    viewData.setReportName(report.getName());
    viewData.setCreationType(report.getCreationType());
    viewData.setArrayUser(report.getArrayUserName());
    return viewData;
  }

  /**
   * Fills only the fields that are still null: group-by becomes the NODE constant's name(), and
   * order-by is derived from the metrics string as it stands now, before the helper validates and
   * rewrites it.
   */
  private void updateDefaultAttimeQueryParams(QueryParameters queryParameters,
      ComponentInterface componentInterface) throws BaseException {
    if (queryParameters.getGroupBy() == null) {
      queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.NODE.name());
    }
    if (queryParameters.getOrderBy() == null) {
      String orderBy =
          componentInterface.getDefaultOrderByForMetric(queryParameters.getMetrics());
      queryParameters.setOrderBy(orderBy);
    }
  }

  /**
   * The method gets the performance data for FS SMB
   * 
   * @param baseUri
   * @param sessionToken
   * @param selectedSystems
   * @param queryParameters
   * @param nodes
   * @param objectSelectionOption
   * @param fileShareLogic
   * @param report
   * @param componentInterface
   * @return OverAllViewFsSmbPerformanceDataV1
   * @throws BaseException
   */
  private OverAllViewFsSmbPerformanceDataV1 getSmbPerformanceData(URI baseUri,
      String sessionToken, String selectedSystems, QueryParameters queryParameters, String nodes,
      String objectSelectionOption, FileShareLogic fileShareLogic, TPDPerformanceReportTemplate report, ComponentInterface componentInterface)
          throws BaseException {

    // Validating the requested FS SMB metrics
    List<ReportMetricInterface> viewMetricTypesList =
        ValidationUtils.validateViewFsSmbMetrics(queryParameters.getMetrics());
    // The validated list is turned back into a string and written into the query, so the fetch
    // below and the wrapper builder both work from the normalized metric set.
    String metrics = getFsSmbMetrics(viewMetricTypesList);
    queryParameters.setMetrics(metrics);

    // The storage array is used only to look up supported metrics and group-bys; the fetch itself
    // takes the system UID string.
    TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

    // Fetching the FS SMB data
    OverAllFsSmbPerformanceDataV1 overAllPerfData =
        fileShareLogic.getSmbPerformanceData(baseUri, sessionToken, selectedSystems, queryParameters,
            nodes);

    // Constructing the wrapper class to send to the UI
    GenericMetadataWrapperV1 fsSmbPerformanceGenericMetadataWrapperV1 =
        new GenericMetadataWrapperV1();
    // Supported metrics depend on both the template and the array, so the UI choices reflect what
    // this array can report.
    List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportMetrics(report, tpdStorageArray);

    // The template's stored category string is converted to an enum here because
    // getAvailableGroupBy takes the enum.
    PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
    List<TPDSysReporterGroupbyColumn> supportedGroupBy =
        componentInterface.getAvailableGroupBy(tpdStorageArray, reportCategory);

    PerformanceReportsComponent component = PerformanceReportsComponent.FS_SMB;
    // SMB reports have no subcomponent, so null is passed on to the wrapper builder.
    PerformanceReportsSubComponent subComponent = null;
    // Validating String to enum of enum type 'OrderBy'
    OrderByInterface enumeratedOrderBy =
        ValidationUtils.validateFsSmbOrderBy(queryParameters.getOrderBy());
    // Validating String to enum of enum type 'objectSelectionOption'
    ObjectSelectionOptions selectedObjectSelectionOptions = null;
    // A null selection option stays null and reaches the wrapper builder as null; only a non-null
    // value is validated and can throw.
    if (objectSelectionOption != null) {
      selectedObjectSelectionOptions =
          TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
    }
    // The SMB builder takes queryParameters right after the metric list, while the NFS builder
    // takes it near the end; keep each call's argument order when editing.
    OverAllViewFsSmbPerformanceDataV1 viewPerfData =
        FsSmbViewWrapperConstruction.constructOverAllViewPerformanceData(baseUri, sessionToken,
            selectedSystems, viewMetricTypesList, queryParameters, component, subComponent,
            supportedGroupBy, supportedMetrics, overAllPerfData, FsSmbMetrics.class, enumeratedOrderBy,
            selectedObjectSelectionOptions, fsSmbPerformanceGenericMetadataWrapperV1, report, componentInterface);

    return viewPerfData;
  }

  /**
   * Thin delegate kept per protocol; the SMB and NFS versions share the same conversion.
   */
  private String getFsSmbMetrics(List<ReportMetricInterface> metricTypes)
      throws BaseException {
    return PerformanceReportsUtil.convertMetricsListToString(metricTypes);
  }

  /**
   * Mirrors the SMB method step for step; only the metric validation, order-by validation, fetch
   * call and wrapper builder differ.
   */
  @Override
  public OverAllViewFsNfsPerformanceDataV1 getNfsPerformanceReportData(URI baseUri,
      String sessionToken, String systemWWN, String reportUID, QueryParameters queryParameters,
      boolean isScheduleReportsCall, FileShareLogic fileShareLogic) throws BaseException {

    // Validating the report UID
    TPDBaseObject object =
        ValidationUtils.validateTemplateUID(reportUID, "Report Template", baseUri,
            sessionToken, systemWWN);
    // Same cast as the SMB path: a non-FS template here throws ClassCastException.
    TPDFsReportTemplate report = (TPDFsReportTemplate) object;

    if (!isScheduleReportsCall) {
      PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, report);
    }
    // Reading the nodes before resolving the component interface has no effect on the result; the
    // SMB method does it in the opposite order.
    String nodes = report.getFsNodes();

    ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);

    // As in the SMB path, defaults are set before the template settings so the template update
    // runs last.
    if (queryParameters.getReportType() != null
        && queryParameters.getReportType().equalsIgnoreCase("attime")) {
      updateDefaultAttimeQueryParams(queryParameters, componentInterface);
      queryParameters.setAtTimePopUp(true);
    }
    // Update query parameters from the report template settings
    PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, report);

    OverAllViewFsNfsPerformanceDataV1 viewData =
        getNfsPerformanceData(baseUri, sessionToken, report.getArrayUID(), queryParameters, nodes,
            report.getNumberOfObjectsSelected(), fileShareLogic, report, componentInterface);

    // Set name and uid of the report
    viewData.setUID(reportUID);
    viewData.setReportName(report.getName());
    viewData.setCreationType(report.getCreationType());
    viewData.setArrayUser(report.getArrayUserName());

    return viewData;
  }

  /**
   * The method gets the performance data for FS NFS
   * 
   * @param baseUri
   * @param sessionToken
   * @param selectedSystems
   * @param queryParameters
   * @param nodes
   * @param objectSelectionOption
   * @param fileShareLogic
   * @param report
   * @param componentInterface
   * @return OverAllViewFsNfsPerformanceDataV1
   * @throws BaseException
   */
  private OverAllViewFsNfsPerformanceDataV1 getNfsPerformanceData(URI baseUri,
      String sessionToken, String selectedSystems, QueryParameters queryParameters, String nodes,
      String objectSelectionOption, FileShareLogic fileShareLogic, TPDPerformanceReportTemplate report, ComponentInterface componentInterface)
          throws BaseException {

    // Validating the requested FS NFS metrics
    List<ReportMetricInterface> viewMetricTypesList =
        ValidationUtils.validateViewFsNfsMetrics(queryParameters.getMetrics());
    // Writing the normalized metrics back matters because the fetch and the wrapper builder both
    // read them from queryParameters.
    String metrics = getFsNfsMetrics(viewMetricTypesList);
    queryParameters.setMetrics(metrics);

    // Used only for the supported metric and group-by lookups, not for fetching data.
    TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

    // Fetching the FS NFS data
    OverAllFsNfsPerformanceDataV1 overAllPerfData =
        fileShareLogic.getNfsPerformanceData(baseUri, sessionToken, selectedSystems,
            queryParameters, nodes);

    // Constructing the wrapper class to send to the UI
    GenericMetadataWrapperV1 fsNfsPerformanceGenericMetadataWrapperV1 =
        new GenericMetadataWrapperV1();

    List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportMetrics(report, tpdStorageArray);
    PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
    List<TPDSysReporterGroupbyColumn> supportedGroupBy =
        componentInterface.getAvailableGroupBy(tpdStorageArray, reportCategory);

    // FS_NFS is what distinguishes this report's metadata from the SMB one built by the same
    // generic wrapper type.
    PerformanceReportsComponent component = PerformanceReportsComponent.FS_NFS;
    PerformanceReportsSubComponent subComponent = null;
    // Validating String to enum of enum type 'OrderBy'
    OrderByInterface enumeratedOrderBy =
        ValidationUtils.validateFsNfsOrderBy(queryParameters.getOrderBy());
    // Validating String to enum of enum type 'objectSelectionOption'
    ObjectSelectionOptions selectedObjectSelectionOptions = null;
    // Null passes through unvalidated; a non-null value that is not a valid option throws here.
    if (objectSelectionOption != null) {
      selectedObjectSelectionOptions =
          TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
    }
    // queryParameters comes after report here, unlike the SMB builder call, so arguments cannot be
    // copied between the two calls unchanged.
    OverAllViewFsNfsPerformanceDataV1 viewPerfData =
        FsNfsViewWrapperConstruction.constructOverAllViewPerformanceData(baseUri, sessionToken,
            selectedSystems, viewMetricTypesList, component, subComponent, supportedGroupBy,
            supportedMetrics, overAllPerfData, FsNfsMetrics.class, enumeratedOrderBy,
            selectedObjectSelectionOptions, fsNfsPerformanceGenericMetadataWrapperV1, report, queryParameters, componentInterface);
    return viewPerfData;
  }

  /**
   * Same conversion as the SMB version, kept as a separate delegate.
   */
  private String getFsNfsMetrics(List<ReportMetricInterface> metricTypes)
      throws BaseException {
    return PerformanceReportsUtil.convertMetricsListToString(metricTypes);
  }
}
