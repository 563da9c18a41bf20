/*
 * Builds the view responses for VLUN performance and histogram requests, either from a stored VLUN
 * report template or from one object: a host, volume, volume set, host set, storage container or
 * virtual machine. Each public method resolves its target, fills in defaults on the
 * QueryParameters instance it receives, asks the supplied VLUNLogic for raw data, and passes that
 * data to a wrapper-construction helper that assembles the response. The template paths check
 * report ownership unless the call comes from scheduled reports, and apply the template to the
 * query before fetching. The query parameters are changed in place, so callers see the defaults
 * and converted metric strings after the call returns.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.VLUNLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.VLUNViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.HistogramViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.PerformanceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewHistogramDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VLUNHistogramGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VLUNPerformanceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.objset.TPDObjectSet;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 * Class is responsible for populating the VLUN Performance and Histogram view
 * data. Also includes population of Performance based compare/non-compare
 * reports
 */
public class DeviceVLUNViewLogicV1 implements VLUNViewLogic {

  /**
   * Minimum Array support version for VVSet and HostSet GroupBy support in
   * Performance View.
   */
  private static final String MIN_POSSIBLE_PERFORMANCE_VVSET_AND_HOSTSET_SUPPORTED_VERSION =
      "3.2.1.46";

  /**
   * Method to build the VLUN Performance view wrapper for a report template,
   * including the compare-with systems when enabled.
   * 
   * @param baseUri
   * @param sessionToken
   * @param systemWWN
   * @param queryParameters
   * @param numberOfObjects
   * @param vlunLogic
   * @return
   * @throws BaseException
   */
  private OverAllViewPerformanceDataV1 getVlunPerformanceData(URI baseUri,
      String sessionToken, String systemWWN, QueryParameters queryParameters,
      String lunIds, String vvNames, String vvSet, String hosts,
      String hostSet, String ports, String vmNames, String vmHosts,
      String vvolSCs, String numberOfObjects, VLUNLogic vlunLogic,
      TPDPerformanceReportTemplate tpdPerformanceReportTemplate,
      ComponentInterface component) throws BaseException {

    // Metrics are validated before any array lookup or data fetch; the validated list is later
    // handed to the wrapper builder, and its string form replaces the caller's metrics on the
    // query.
    List<ReportMetricInterface> viewMetricTypesList =
        ValidationUtils.validateViewPerformanceMetrics(queryParameters
            .getMetrics());
    String metrics = null;
    metrics =
        PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);

    // The query is updated in place, so the fetch below receives the converted metric string
    // rather than the raw input, and the caller's object keeps that value afterwards.
    queryParameters.setMetrics(metrics);

    /*
     * Additional Condition for Compare with Option enabled to fetch
     * Performance from the Array.
     */

    boolean isCompareWithSystemEnabled =
        TemplateUtils.getCompareWithSystemEnabled(tpdPerformanceReportTemplate
            .getCompareWithOption());

    // The array is looked up for the primary system only; it feeds the available group-by lookup
    // below, and the compared systems play no part in that lookup.
    TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);

    // With comparison enabled the fetch target is the primary WWN, a comma, then the template's
    // compare-with value; for example "A" with compare-with "B,C" becomes "A,B,C". Otherwise only
    // the primary WWN is queried.
    String systemToFetchData = systemWWN;
    if (isCompareWithSystemEnabled == true) {
      systemToFetchData =
          systemToFetchData
              + ","
              + tpdPerformanceReportTemplate.getSystemsToCompareWith();
    }

    // Every filter the template holds is forwarded as-is, and the template name is the trailing
    // label; every call to getPerformanceData in this class passes false for the boolean argument.
    OverAllPerformanceDataV1 vlunPerformanceData =
        vlunLogic
            .getPerformanceData(baseUri, sessionToken, systemToFetchData,
                queryParameters, lunIds, vvNames, vvSet, hosts, hostSet, ports,
                vmNames, vmHosts, vvolSCs, false,
                tpdPerformanceReportTemplate.getName());

    // A new VLUN metadata wrapper is created per call and handed to the builder, so nothing is
    // shared between requests.
    VLUNPerformanceGenericMetadataWrapperV1 vlunGenericMetadataWrapper =
        new VLUNPerformanceGenericMetadataWrapperV1();

    // The template's stored category string is turned into the enum that, together with the array,
    // selects the group-by columns the component offers.
    PerformanceReportCategory reportCategory =
        PerformanceReportCategory.toEnum(tpdPerformanceReportTemplate
            .getReportCategory());
    List<TPDSysReporterGroupbyColumn> availableGroupBy =
        component.getAvailableGroupBy(storageArray, reportCategory);

    List<ReportMetricInterface> supportedMetricsList =
        getSupportedPerformanceMetrics();

    PerformanceReportsComponent componentValue =
        PerformanceReportsComponent.VLUN;
    // No subcomponent applies to VLUN views, so null is passed through to the builder.
    PerformanceReportsSubComponent subComponent = null;

    // Order-by is read after the template helper has updated the query, so it reflects template
    // values as well as any at-time default.
    OrderByInterface orderBy =
        ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

    // Stays null when the template stores no object count, and the builder then receives null for
    // the selection option.
    ObjectSelectionOptions objectSelectionOptions = null;

    if (numberOfObjects != null) {
      objectSelectionOptions =
          TemplateUtils.validateObjectSelectionOption(numberOfObjects);
    }

    // The builder gets the primary systemWWN even when the data was fetched for several systems,
    // together with the validated metrics, group-by columns and supported metrics.
    OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
        PerformanceViewWrapperConstruction.constructOverAllViewPerformanceData(
            baseUri, sessionToken, systemWWN, viewMetricTypesList,
            componentValue, subComponent, availableGroupBy,
            supportedMetricsList, vlunPerformanceData, PerformanceMetrics.class,
            orderBy, objectSelectionOptions, null, vlunGenericMetadataWrapper,
            tpdPerformanceReportTemplate, queryParameters, component);

    return tpdOverAllViewWrapper;
  }

  /**
   * To get Performance Report Template Data Sets
   * 
   * @throws BaseException
   */
  @Override
  public OverAllViewPerformanceDataV1 getPerformanceTemplateData(URI baseUri,
      String sessionToken, String systemWWN, String templateUID,
      QueryParameters queryParameters, boolean isScheduleReportsCall,
      VLUNLogic vlunLogic) throws BaseException {

    // The UID must name a VLUN report template: the cast below throws ClassCastException if the
    // stored object is some other type.
    TPDBaseObject baseObject =
        ValidationUtils.validateTemplateUID(templateUID,
            "Report Template", baseUri, sessionToken,
            systemWWN);
    TPDVlunReportTemplate vlunTemplate = (TPDVlunReportTemplate) baseObject;

    // Check if the requested report belongs to the user.
    if (!isScheduleReportsCall) {
      // Only interactive calls are checked; when isScheduleReportsCall is true the ownership check
      // is skipped and the report is built for any owner.
      PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri,
          sessionToken, vlunTemplate);
    }

    // Each object filter is read straight from the template and may be null; all nine are
    // forwarded unchanged to the data fetch.
    String lunIds = vlunTemplate.getLunIds();

    String vvNames = vlunTemplate.getVolumes();

    String vvSet = vlunTemplate.getVolumeSets();

    String hosts = vlunTemplate.getHosts();

    String hostSet = vlunTemplate.getHostSets();

    String ports = vlunTemplate.getPorts();

    String vmNames = vlunTemplate.getVmNames();

    String vmHosts = vlunTemplate.getVmHosts();

    String vvolSCs = vlunTemplate.getVvolSCs();

    // The component is derived from the template and used both for the at-time order-by default
    // and, further on, for the group-by columns.
    ComponentInterface component =
        PerformanceReportsUtil.getComponentInterface(vlunTemplate);

    // The null check comes first so a missing report type does not throw; the match against
    // "attime" ignores case, so "AtTime" also qualifies.
    if (null != queryParameters.getReportType()
        && queryParameters.getReportType().equalsIgnoreCase("attime")) {

      // At-time defaults are applied before the template update on the next step, so that update
      // runs on top of them.
      updateDefaultAttimeQueryParams(queryParameters, component);

      // Marks the response as an at-time pop-up view for the builder.
      queryParameters.setAtTimePopUp(true);
    }
    // Runs for every report type, after any at-time defaults have been filled in.
    PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters,
        vlunTemplate);
    String numberOfObjects = vlunTemplate.getNumberOfObjectsSelected();
    // Data is fetched for the template's own array UID, not the systemWWN argument, which is used
    // only while validating the template above.
    OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
        getVlunPerformanceData(baseUri, sessionToken, vlunTemplate.getArrayUID(),
            queryParameters, lunIds, vvNames, vvSet, hosts, hostSet, ports,
            vmNames, vmHosts, vvolSCs, numberOfObjects, vlunLogic,
            vlunTemplate, component);

    // Identity fields are copied from the template after the wrapper is built, so the response
    // carries the request UID and the stored report name, type and owner.
    tpdOverAllViewWrapper.setUID(templateUID);
    tpdOverAllViewWrapper.setReportName(vlunTemplate.getName());
    tpdOverAllViewWrapper.setCreationType(vlunTemplate.getCreationType());
    tpdOverAllViewWrapper.setArrayUser(vlunTemplate.getArrayUserName());

    return tpdOverAllViewWrapper;
  }

  /**
   * Fills only the at-time settings the caller left null: group by host name, top 10 when neither
   * a top nor a bottom count is set, and the component's default order for the current metrics.
   * For example, a query with group-by "VV_NAME" and bottomN "5" keeps both, and only order-by may
   * change. The order-by default is derived from the metrics already on the query, so they must be
   * set before this runs.
   */
  private void updateDefaultAttimeQueryParams(QueryParameters queryParameters,
      ComponentInterface component) throws BaseException {

    if (null == queryParameters.getGroupBy()) {
      queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.HOST_NAME.name());
    }

    // A top count is added only when both limits are absent, so a caller who set bottomN alone
    // never gets a top count forced alongside it.
    if (null == queryParameters.getTopN() && null == queryParameters.getBottomN()) {
      // The query stores counts as strings, so the default 10 is converted to "10".
      String topN = Integer.valueOf(10).toString();
      queryParameters.setTopN(topN);
    }

    if (null == queryParameters.getOrderBy()) {
      // The default order depends on the metrics currently on the query, not on the group-by
      // chosen above.
      String orderBy =
          component.getDefaultOrderByForMetric(queryParameters.getMetrics());
      queryParameters.setOrderBy(orderBy);
    }
  }

  /**
   * Method to get Supported performance metrics
   * 
   * @return List<ReportMetricInterface> supportedMetricsList
   */
  private List<ReportMetricInterface> getSupportedPerformanceMetrics() {

    // Delegates to the shared helper; no VLUN-specific filtering is applied here.
    List<ReportMetricInterface> viewMetricsList =
        PerformanceReportsUtil.getSupportedViewPerformanceMetrics();

    return viewMetricsList;
  }

  /**
   * get Data set for histogram using the LUN ids provided
   * 
   * @param baseUri
   * @param sessionToken
   * @param systemWWN
   * @param queryParameters
   * @param lunIds
   * @param numberOfObjects
   * @param vlunLogic
   * @return
   * @throws BaseException
   */
  private OverAllViewHistogramDataV1 getVLUNHistogramData(URI baseUri,
      String sessionToken, String systemWWN,
      HistogramQueryParameters queryParameters, String lunIds, String vvNames,
      String vvSet, String hosts, String hostSet, String ports, String vmNames,
      String vmHosts, String vvolSCs, String numberOfObjects,
      VLUNLogic vlunLogic, TPDPerformanceReportTemplate vlunTemplate)
      throws BaseException {

    // Histogram metrics and IO types are validated separately and then merged into one string
    // stored as the IO-type metrics; unlike the performance path, the query's metrics field itself
    // is left unchanged.
    List<ReportMetricInterface> viewMetricsList =
        ValidationUtils.validateViewHistogramMetrics(queryParameters
            .getMetrics());

    List<IOType> viewIOTypesList =
        ValidationUtils.validateIOTypes(queryParameters.getIoTypes());

    String metrics = null;
    metrics =
        PerformanceReportsUtil.getViewHistogramMetrics(viewMetricsList,
            viewIOTypesList);
    queryParameters.setIoTypeMetrics(metrics);

    // Used only for the group-by lookup below.
    TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);


    // The histogram path has no compare-with handling: data is fetched only for the single system
    // passed in, with the template name as label.
    OverAllHistogramDataV1 vlunHistogramData =
        vlunLogic.getHistogramData(baseUri, sessionToken, systemWWN,
            queryParameters, lunIds, vvNames, vvSet, hosts, hostSet, ports,
            vmNames, vmHosts, vvolSCs, vlunTemplate.getName());

    VLUNHistogramGenericMetadataWrapperV1 vlunGenericMetadataWrapper =
        new VLUNHistogramGenericMetadataWrapperV1();

    // Here the component is resolved from the template inside this method, while the performance
    // path receives it from its caller.
    ComponentInterface component =
        PerformanceReportsUtil.getComponentInterface(vlunTemplate);

    PerformanceReportCategory reportCategory =
        PerformanceReportCategory.toEnum(vlunTemplate.getReportCategory());

    List<TPDSysReporterGroupbyColumn> availableGroupBy =
        component.getAvailableGroupBy(storageArray, reportCategory);

    PerformanceReportsComponent componentValue =
        PerformanceReportsComponent.VLUN;
    PerformanceReportsSubComponent subComponent = null;

    ObjectSelectionOptions objectSelectionOptions = null;

    // As in the performance path, no stored count leaves the selection option null.
    if (numberOfObjects != null) {
      objectSelectionOptions =
          TemplateUtils.validateObjectSelectionOption(numberOfObjects);
    }

    // The builder receives both the validated metrics and the IO types, so the response can show
    // each metric per IO type.
    OverAllViewHistogramDataV1 tpdOverAllViewWrapper =
        HistogramViewWrapperConstruction
            .constructOverAllViewHistogramData(baseUri, sessionToken,
                systemWWN, queryParameters, viewMetricsList, viewIOTypesList,
                componentValue, subComponent, availableGroupBy,
                vlunHistogramData, objectSelectionOptions,
                vlunGenericMetadataWrapper, vlunTemplate, component);

    return tpdOverAllViewWrapper;
  }

  /**
   * Histogram counterpart of the performance template call: resolves and checks the template,
   * applies at-time and template settings to the histogram query, fetches for the template's
   * array, and stamps the template's identity on the result.
   */
  @Override
  public OverAllViewHistogramDataV1 getHistogramTemplateData(URI baseUri,
      String sessionToken, String systemWWN, String reportUID,
      HistogramQueryParameters queryParameters, boolean isScheduleReportsCall,
      VLUNLogic vlunLogic) throws BaseException {

    // The cast below requires the UID to name a VLUN report template; any other stored type throws
    // ClassCastException.
    TPDBaseObject baseObject =
        ValidationUtils.validateTemplateUID(reportUID,
            "Report Template", baseUri, sessionToken,
            systemWWN);

    TPDVlunReportTemplate vlunTemplate = (TPDVlunReportTemplate) baseObject;

    // Check if the requested report belongs to the user.
    if (!isScheduleReportsCall) {
      // Skipped for scheduled report runs, as in the performance path.
      PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri,
          sessionToken, vlunTemplate);
    }

    // The nine object filters are read from the template and passed on unchanged, each possibly
    // null.
    String lunIds = vlunTemplate.getLunIds();

    String vvNames = vlunTemplate.getVolumes();

    String vvSet = vlunTemplate.getVolumeSets();

    String hosts = vlunTemplate.getHosts();

    String hostSet = vlunTemplate.getHostSets();

    String ports = vlunTemplate.getPorts();

    String vmNames = vlunTemplate.getVmNames();

    String vmHosts = vlunTemplate.getVmHosts();

    String vvolSCs = vlunTemplate.getVvolSCs();

    // The null check guards the case-insensitive "attime" comparison against a missing report
    // type.
    if (null != queryParameters.getReportType()
        && queryParameters.getReportType().equalsIgnoreCase("attime")) {

      // At-time defaults come from the template's stored histogram parameters, with host name
      // supplied as the group-by default.
      PerformanceReportsUtil.updateDefaultHistogramAttimeQueryParams(
          queryParameters, vlunTemplate.getHistogramQueryParameters(),
          (TPDSysReporterGroupbyColumn.HOST_NAME.name()));

      queryParameters.setAtTimePopUp(true);
    }

    // Runs for every report type, after any at-time defaults.
    PerformanceReportsUtil.updateHistogramQueryParamsFromReport(
        queryParameters, vlunTemplate);

    String numberOfObjects = vlunTemplate.getNumberOfObjectsSelected();

    // Uses the template's array UID; the systemWWN argument only serves template validation.
    OverAllViewHistogramDataV1 tpdOverAllViewWrapper =
        getVLUNHistogramData(baseUri, sessionToken, vlunTemplate.getArrayUID(),
            queryParameters, lunIds, vvNames, vvSet, hosts, hostSet, ports,
            vmNames, vmHosts, vvolSCs, numberOfObjects, vlunLogic, vlunTemplate);


    // Identity fields are set after construction so the response reflects the stored template.
    tpdOverAllViewWrapper.setUID(reportUID);
    tpdOverAllViewWrapper.setReportName(vlunTemplate.getName());
    tpdOverAllViewWrapper.setCreationType(vlunTemplate.getCreationType());
    tpdOverAllViewWrapper.setArrayUser(vlunTemplate.getArrayUserName());

    return tpdOverAllViewWrapper;
  }

  /**
   * Host view: the host must exist in the data store, the query is forced to the performance
   * category and given host-name defaults, and the host name becomes both the hosts filter and the
   * report name.
   */
  @Override
  public OverAllViewPerformanceDataV1 getHostPerformanceData(UriInfo uriInfo,
      String sessionToken, String systemWWN, String hostUID,
      QueryParameters queryParameters, VLUNLogic vlunLogic)
      throws BaseException {

    TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);

    // A missing host ends with a forbidden error rather than a not-found error, and nothing is
    // fetched.
    TPDHost host =
        (TPDHost) TPDDataStore.getInstance().get(hostUID);

    if (host == null) {
      throw ErrorsUtil.makeObjectForbidden(
          "Host", hostUID);
    }

    String defaultGroupBy = TPDSysReporterGroupbyColumn.HOST_NAME.name();
    // The report category is overwritten regardless of what the caller sent, and is copied into
    // the report details below.
    queryParameters.setReportCategory(
            PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

    // The component is chosen by the VLUN name with no template, unlike the template paths.
    ComponentInterface component =
            PerformanceReportsUtil.getComponentInterface
                    (PerformanceReportsComponent.VLUN.name(), null);


    // Defaults must be applied before the zoom check and the fetch, both of which read the query.
    PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters,
            defaultGroupBy, component, storageArray);
    PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

    // The host name goes into the hosts filter position and is reused as the label; every other
    // filter is null.
    OverAllPerformanceDataV1 performanceData =
        vlunLogic.getPerformanceData(uriInfo.getBaseUri(), sessionToken,
                systemWWN, queryParameters, null, null, null, host.getName(),
                null, null, null, null, null, false, host.getName());

    // Metrics are validated after the fetch, so they include any default just set on the query.
    List<ReportMetricInterface> viewMetricTypesList =
        ValidationUtils.validatePerformanceMetrics(queryParameters
            .getMetrics());

    OrderByInterface orderBy =
        ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

    // Report details carry the component name and category for the builder.
    ReportDetailsWrapperV1 reportDetails =
        new ReportDetailsWrapperV1();
    reportDetails.setComponent(PerformanceReportsComponent.VLUN.name());
    reportDetails.setReportCategory(queryParameters.getReportCategory());

    OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
        PerformanceViewWrapperConstruction.constructOverAllViewWrapper(
                uriInfo, sessionToken, systemWWN, queryParameters,
                performanceData, PerformanceMetrics.class, viewMetricTypesList,
                orderBy, storageArray, component,
                reportDetails);

    // The report name shown is the host's name.
    tpdOverAllViewWrapper.setReportName(host.getName());

    return tpdOverAllViewWrapper;
  }

  /**
   * Volume view: same sequence as the host view, with volume-name grouping and the volume name
   * placed in the volumes filter position.
   */
  @Override
  public OverAllViewPerformanceDataV1 getVolumePerformanceData(
      UriInfo uriInfo, String sessionToken, String systemWWN,
      String volumeUID, QueryParameters queryParameters,
      VLUNLogic vlunLogic) throws BaseException {

    TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);

    // A missing volume ends with a forbidden error before any query change.
    TPDVolume volume =
        (TPDVolume) TPDDataStore.getInstance().get(
            volumeUID);

    if (volume == null) {
      throw ErrorsUtil.makeObjectForbidden("Volume",
          volumeUID);
    }

    // Volume views group by volume name by default.
    String defaultGroupBy = TPDSysReporterGroupbyColumn.VV_NAME.name();
    queryParameters.setReportCategory(
            PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

    ComponentInterface component =
            PerformanceReportsUtil.getComponentInterface
                    (PerformanceReportsComponent.VLUN.name(), null);


    // Defaults go in before the zoom check and fetch read the query.
    PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters,
        defaultGroupBy, component, storageArray);
    PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

    // The volume name is the only filter, passed in the volumes position and reused as the label.
    OverAllPerformanceDataV1 performanceData =
        vlunLogic.getPerformanceData(uriInfo.getBaseUri(), sessionToken,
                systemWWN, queryParameters, null, volume.getName(), null, null,
                null, null, null, null, null, false, volume.getName());

    // Validated after the fetch so that defaulted metrics are included.
    List<ReportMetricInterface> viewMetricTypesList =
        ValidationUtils.validatePerformanceMetrics(queryParameters
            .getMetrics());

    OrderByInterface orderBy =
        ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

    ReportDetailsWrapperV1 reportDetails =
        new ReportDetailsWrapperV1();
    reportDetails.setComponent(PerformanceReportsComponent.VLUN.name());
    reportDetails.setReportCategory(queryParameters.getReportCategory());

    OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
        PerformanceViewWrapperConstruction.constructOverAllViewWrapper(
            uriInfo, sessionToken, systemWWN, queryParameters,
            performanceData, PerformanceMetrics.class, viewMetricTypesList,
            orderBy, storageArray, component,
            reportDetails);

    // The report name shown is the volume name.
    tpdOverAllViewWrapper.setReportName(volume.getName());

    return tpdOverAllViewWrapper;
  }


  /**
   * Function to get Default GroupBy value for VVSetPerformance based on Array
   * Version. If Array is Version >= 3.2.1.46 then return "VVSET" else "VV".
   * 
   * @param storageArray
   * @return
   */
  private String getVVSetDefaultGroupBy(TPDStorageArray storageArray) {
    String defaultGroupBy = null;
    if (storageArray != null) {
      if (storageArray.getVersion().greaterThanEquals(
          TPDCalculateUtil
              .makeTpdVersion(MIN_POSSIBLE_PERFORMANCE_VVSET_AND_HOSTSET_SUPPORTED_VERSION))) {
        defaultGroupBy = TPDSysReporterGroupbyColumn.VVSET_NAME.name();
      } else {
        defaultGroupBy = TPDSysReporterGroupbyColumn.VV_NAME.name();
      }
    }
    return defaultGroupBy;
  }

  /**
   * Function to get Default GroupBy value for HostSetPerformance based on Array
   * Version. If Array is Version >= 3.2.1.46 then return "HOSTSET" else
   * "HOSTNAME".
   * 
   * @param storageArray
   * @return
   */
  private String getHostSetDefaultGroupBy(TPDStorageArray storageArray) {
    String defaultGroupBy = null;
    if (storageArray != null) {
      if (storageArray.getVersion().greaterThanEquals(
          TPDCalculateUtil
              .makeTpdVersion(MIN_POSSIBLE_PERFORMANCE_VVSET_AND_HOSTSET_SUPPORTED_VERSION))) {
        defaultGroupBy = TPDSysReporterGroupbyColumn.HOSTSET_NAME.name();
      } else {
        defaultGroupBy = TPDSysReporterGroupbyColumn.HOST_NAME.name();
      }
    }
    return defaultGroupBy;
  }

  /**
   * Volume-set view: the set must exist, the default grouping depends on the array version, and
   * the set name is passed in the volume-set filter position.
   */
  @Override
  public OverAllViewPerformanceDataV1 getVVSetPerformanceData(UriInfo uriInfo,
      String sessionToken, String systemWWN, String vvSetUID,
      QueryParameters queryParameters, VLUNLogic vlunLogic)
      throws BaseException {

    TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);

    // The cast through Object treats the lookup result as a set; if the stored object is of
    // another type the cast throws ClassCastException.
    TPDObjectSet objectSet =
        (TPDObjectSet) (Object) TPDDataStore.getInstance().get(vvSetUID);

    if (objectSet == null) {
      throw ErrorsUtil.makeObjectForbidden("Virtual Volume Set ", vvSetUID);
    }

    /**
     * Get Default GroupBy column value for VVSet Perf View for Arrays Version >=
     * 3.2.1.46. For Arrays Version < 3.2.1.46 it should not be VVSET instead it
     * should be VV.
     */

    String defaultGroupBy = getVVSetDefaultGroupBy(storageArray);

    // The category is forced to performance, as in the other single-object views.
    queryParameters.setReportCategory(
            PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

    ComponentInterface component =
            PerformanceReportsUtil.getComponentInterface
                    (PerformanceReportsComponent.VLUN.name(), null);


    // The version-based default is applied here together with the other defaults.
    PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters,
        defaultGroupBy, component, storageArray);
    PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

    // The set name fills the volume-set position and the label; the other filters are null.
    OverAllPerformanceDataV1 performanceData =
        vlunLogic.getPerformanceData(uriInfo.getBaseUri(), sessionToken,
                systemWWN, queryParameters, null, null, objectSet.getName(),
                null, null, null, null, null, null, false,
                objectSet.getName());

    List<ReportMetricInterface> viewMetricTypesList =
        ValidationUtils.validatePerformanceMetrics(queryParameters
            .getMetrics());

    OrderByInterface orderBy =
        ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

    ReportDetailsWrapperV1 reportDetails =
        new ReportDetailsWrapperV1();
    reportDetails.setComponent(PerformanceReportsComponent.VLUN.name());
    reportDetails.setReportCategory(queryParameters.getReportCategory());

    OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
        PerformanceViewWrapperConstruction.constructOverAllViewWrapper(
            uriInfo, sessionToken, systemWWN, queryParameters,
            performanceData, PerformanceMetrics.class, viewMetricTypesList,
            orderBy, storageArray, component,
            reportDetails);

    // The report name shown is the set name.
    tpdOverAllViewWrapper.setReportName(objectSet.getName());

    return tpdOverAllViewWrapper;
  }

  /**
   * Host-set view: mirrors the volume-set view, with the version-based host-set default and the
   * set name in the host-set filter position.
   */
  @Override
  public OverAllViewPerformanceDataV1 getHostSetPerformanceData(
      UriInfo uriInfo, String sessionToken, String systemWWN, String hostSetUID,
      QueryParameters queryParameters, VLUNLogic vlunLogic)
      throws BaseException {

    TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);

    // A stored object of another type makes this cast throw ClassCastException; a missing one
    // leads to the forbidden error below.
    TPDObjectSet objectSet =
        (TPDObjectSet) (Object) TPDDataStore.getInstance().get(hostSetUID);

    if (objectSet == null) {
      throw ErrorsUtil.makeObjectForbidden(
          "Host Set", hostSetUID);
    }

    /**
     * Get Default GroupBy column value for HostSet Perf View for Arrays Version
     * >= 3.2.1.46. For Arrays Version < 3.2.1.46 it should not be HOSTSET
     * instead it should be HOSTNAME.
     */

    String defaultGroupBy = getHostSetDefaultGroupBy(storageArray);

    queryParameters.setReportCategory(
            PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());
    ComponentInterface component =
            PerformanceReportsUtil.getComponentInterface
                    (PerformanceReportsComponent.VLUN.name(), null);

    // Defaults, including the version-based group-by, are applied before the zoom check and fetch.
    PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters,
        defaultGroupBy, component, storageArray);
    PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

    // The set name goes in the host-set position and is reused as the label.
    OverAllPerformanceDataV1 performanceData =
        vlunLogic.getPerformanceData(uriInfo.getBaseUri(), sessionToken,
                systemWWN, queryParameters, null, null, null, null,
                objectSet.getName(), null, null, null, null, false,
                objectSet.getName());

    // Validated after the fetch so that defaulted metrics are included.
    List<ReportMetricInterface> selectedMetricTypesList =
        ValidationUtils.validatePerformanceMetrics(queryParameters
            .getMetrics());

    OrderByInterface orderBy =
        ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

    ReportDetailsWrapperV1 reportDetails =
        new ReportDetailsWrapperV1();
    reportDetails.setComponent(PerformanceReportsComponent.VLUN.name());
    reportDetails.setReportCategory(queryParameters.getReportCategory());

    OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
        PerformanceViewWrapperConstruction.constructOverAllViewWrapper(
            uriInfo, sessionToken, systemWWN, queryParameters,
            performanceData, PerformanceMetrics.class,
            selectedMetricTypesList, orderBy, storageArray, component,
            reportDetails);

    tpdOverAllViewWrapper.setReportName(objectSet.getName());

    return tpdOverAllViewWrapper;
  }



  /**
   * get VLUN Performance Comprehensive view for vlun component. It includes
   * Supported Metrics, Supported GroupBy and Performance Data for the system
   * 
   * @param uriInfo
   * @param sessionToken
   * @param systemWWN
   * @param queryParameters
   * @return
   * @throws BaseException
   */
  @Override
  public OverAllViewPerformanceDataV1 getVlunSystemPerformnanceVieweData(
      UriInfo uriInfo, String sessionToken, String systemWWN,
      QueryParameters queryParameters, String defaultGroupBy,
      String atTimePopUpTitle, VLUNLogic vlunLogic) throws BaseException {

    // Whole-system view: the caller supplies both the default group-by and the title used as the
    // report name.
    TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);

    queryParameters.setReportCategory(
            PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());
    ComponentInterface component =
            PerformanceReportsUtil.getComponentInterface
                    (PerformanceReportsComponent.VLUN.name(), null);


    // Defaults are applied before the check on the next step, which compares the query against the
    // same group-by and TOTAL_IOPS.
    PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters,
        defaultGroupBy, component, storageArray);

    // Called with TOTAL_IOPS as the reference order, after defaults and before the zoom check.
    PerformanceReportsUtil.isQueryParametersDefault(queryParameters,
        defaultGroupBy, PerformanceOrderBy.TOTAL_IOPS.name());

    PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

    // All filters are null, so the fetch covers every exported VLUN on the system, under the fixed
    // label "Exported volumes".
    OverAllPerformanceDataV1 performanceData =
        vlunLogic.getPerformanceData(uriInfo.getBaseUri(), sessionToken,
                systemWWN, queryParameters, null, null, null, null,
            null, null, null, null, null, false,
            "Exported volumes");

    List<ReportMetricInterface> selectedMetricTypesList =
        ValidationUtils.validatePerformanceMetrics(queryParameters
            .getMetrics());

    OrderByInterface orderBy =
        ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

    ReportDetailsWrapperV1 reportDetails =
        new ReportDetailsWrapperV1();
    reportDetails.setComponent(PerformanceReportsComponent.VLUN.name());
    reportDetails.setReportCategory(queryParameters.getReportCategory());

    OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
        PerformanceViewWrapperConstruction.constructOverAllViewWrapper(
            uriInfo, sessionToken, systemWWN, queryParameters,
            performanceData, PerformanceMetrics.class,
            selectedMetricTypesList, orderBy, storageArray, component,
            reportDetails);

    // The report name comes from the caller's title, not from the fetch label.
    tpdOverAllViewWrapper.setReportName(atTimePopUpTitle);

    return tpdOverAllViewWrapper;
  }

  /**
   * Get Performance data for Storage Container
   *
   * @throws BaseException
   */
  @Override
  public OverAllViewPerformanceDataV1 getStorageContainerPerformanceData(
      UriInfo uriInfo, String sessionToken, String systemWWN,
      String storageContainerUID, QueryParameters queryParameters,
      VLUNLogic vlunLogic) throws BaseException {

    // Storage-container view: checks array support first, then looks up the container and fetches
    // with VM-host grouping.
    TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);

    // Check to see if the system is a minimum sw version supported
    if (!PerformanceReportsUtil.isRealmadridSupportedArray(storageArray)) {

      OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
          new OverAllViewPerformanceDataWrapperV1();

      ErrorMessageUtils
          .setSystemReporterViewNotSupported(tpdOverAllViewWrapper);

      return tpdOverAllViewWrapper;
    } else {
      TPDStorageContainer storageContainer =
          (TPDStorageContainer) (Object) TPDDataStore.getInstance().get(
              storageContainerUID);

      // A missing container ends with a forbidden error.
      if (storageContainer == null) {
        throw ErrorsUtil.makeObjectForbidden("Storage Container ",
            storageContainerUID);
      }
      // Containers group by VM host by default.
      String defaultGroupBy =
          TPDSysReporterGroupbyColumn.VM_HOST.name();
      queryParameters.setReportCategory(
              PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

      ComponentInterface component =
              PerformanceReportsUtil.getComponentInterface
                      (PerformanceReportsComponent.VLUN.name(), null);


      // Defaults are applied before the zoom check and fetch.
      PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters,
          defaultGroupBy, component, storageArray);
      PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

      // The container name goes in the last filter position, the one the template paths fill with
      // vvolSCs, and is reused as the label.
      OverAllPerformanceDataV1 performanceData =
          vlunLogic.getPerformanceData(uriInfo.getBaseUri(), sessionToken,
                  systemWWN, queryParameters, null, null, null,
              null, null, null, null, null, storageContainer.getName(), false,
              storageContainer.getName());

      List<ReportMetricInterface> selectedMetricTypesList =
          ValidationUtils.validatePerformanceMetrics(queryParameters
              .getMetrics());

      OrderByInterface orderBy =
          ValidationUtils.validatePerformanceOrderBy(queryParameters
              .getOrderBy());

      ReportDetailsWrapperV1 reportDetails =
          new ReportDetailsWrapperV1();
      reportDetails.setComponent(PerformanceReportsComponent.VLUN.name());
      reportDetails.setReportCategory(queryParameters.getReportCategory());

      OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
          PerformanceViewWrapperConstruction.constructOverAllViewWrapper(
              uriInfo, sessionToken, systemWWN, queryParameters,
              performanceData, PerformanceMetrics.class,
              selectedMetricTypesList, orderBy, storageArray, component,
              reportDetails);

      // The report name shown is the container name.
      tpdOverAllViewWrapper.setReportName(storageContainer.getName());

      return tpdOverAllViewWrapper;
    }
  }

  /**
   * Get Performance Data for Virtual Machine
   *
   * @throws BaseException
   */
  @Override
  public OverAllViewPerformanceDataV1 getVirtualMachinePerformanceData(
      UriInfo uriInfo, String sessionToken, String systemWWN,
      String virtualMachineUID, QueryParameters queryParameters,
      VLUNLogic vlunLogic) throws BaseException {

    // Virtual-machine view: same support gate as the container view, then grouping by VM name with
    // the VM name as the only filter.
    TPDStorageArray storageArray = SystemUtil.getStorageArray(systemWWN);

    // Check to see if the system is a minimum sw version supported
    if (!PerformanceReportsUtil.isRealmadridSupportedArray(storageArray)) {

      OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
          new OverAllViewPerformanceDataWrapperV1();

      ErrorMessageUtils
          .setSystemReporterViewNotSupported(tpdOverAllViewWrapper);

      return tpdOverAllViewWrapper;
    } else {
      TPDVirtualMachine virtualMachine =
          (TPDVirtualMachine) (Object) TPDDataStore.getInstance().get(
              virtualMachineUID);

      // A missing VM ends with a forbidden error.
      if (virtualMachine == null) {
        throw ErrorsUtil.makeObjectForbidden("Virtual Machine ",
            virtualMachineUID);
      }
      String defaultGroupBy =
          TPDSysReporterGroupbyColumn.VM_NAME.name();
      queryParameters.setReportCategory(
              PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());

      ComponentInterface component =
              PerformanceReportsUtil.getComponentInterface
                      (PerformanceReportsComponent.VLUN.name(), null);


      PerformanceReportsUtil.updateDefaultValuesToQueryParams(queryParameters,
          defaultGroupBy, component, storageArray);
      PerformanceReportsUtil.checkForZoomRequestInPerfView(queryParameters);

      // The VM name fills the vmNames filter position and the label.
      OverAllPerformanceDataV1 performanceData =
          vlunLogic.getPerformanceData(uriInfo.getBaseUri(), sessionToken,
                  systemWWN, queryParameters, null, null, null,
              null, null, null, virtualMachine.getName(), null, null, false,
              virtualMachine.getName());

      List<ReportMetricInterface> selectedMetricTypesList =
          ValidationUtils.validatePerformanceMetrics(queryParameters
              .getMetrics());

      OrderByInterface orderBy =
          ValidationUtils.validatePerformanceOrderBy(queryParameters
              .getOrderBy());

      ReportDetailsWrapperV1 reportDetails =
          new ReportDetailsWrapperV1();
      reportDetails.setComponent(PerformanceReportsComponent.VLUN.name());
      reportDetails.setReportCategory(queryParameters.getReportCategory());

      OverAllViewPerformanceDataV1 tpdOverAllViewWrapper =
          PerformanceViewWrapperConstruction.constructOverAllViewWrapper(
              uriInfo, sessionToken, systemWWN, queryParameters,
              performanceData, PerformanceMetrics.class,
              selectedMetricTypesList, orderBy, storageArray, component,
              reportDetails);

      // The report name shown is the VM name.
      tpdOverAllViewWrapper.setReportName(virtualMachine.getName());

      return tpdOverAllViewWrapper;
    }
  }

}
