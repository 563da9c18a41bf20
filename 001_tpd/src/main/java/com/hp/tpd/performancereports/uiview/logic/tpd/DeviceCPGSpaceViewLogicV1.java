package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.CpgComponent;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.components.interfaces.ForecastInterface;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.CPGSpaceLogic;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.CPGSpaceViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.SpaceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewSpaceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg.CpgSpaceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSpaceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 *
 * This predominantly has methods interacting with Data logic
 * to fetch information and construct wrapper objects which will be
 * available as Data for rest consumers .
 *
 */
public class DeviceCPGSpaceViewLogicV1 implements CPGSpaceViewLogic {

  /**
   * This method constructs the overall CPG Space as Data to be sent
   * to to UI consumers by performing the following steps:
   * <ol>
   * <li>Validate MetricTypes sent as queryParameter by rest consumer and return a list of validated
   * ReportMetricInterface
   * <li>Populate queryParameters to get metrics in the format that can be sent across to Data logic
   * <li>Get Storage Array from Device
   * <li>Get CPG Space overall view data as Data from Device
   * <li>Get GroupBy from Report Component of the provided metric types of the report.
   * <li>Get OrderByInterface passed as queryParameter to Data logic .
   * <li>Get supported metric types as list of ReportMetricInterface
   * <li>Construct CPGGenericMetaData object to pass any generic value that the report component
   * wants to pass to different layers.
   * <li>Create CPGSpaceWrapper object which will have all the details of data.
   * </ol>
   *
   * @param baseUri
   * @param sessionToken
   * @param systemWWN
   * @param cpgName
   * @param diskType
   * @param raidType
   * @param fileUnitValue
   * @param numDecimalPlaces
   * @param objectSelectionOption
   * @param cpgSpaceLogic
   * @param report
   * @param queryParameters
   * @return
   * @throws BaseException
   */
  private OverAllViewSpaceDataV1 getCPGSpaceData(final URI baseUri,
      final String sessionToken, final String systemWWN,
      final String cpgName, final String diskType, final String raidType,
      CapacityUnit fileUnitValue,
      final int numDecimalPlaces, final String objectSelectionOption,
      CPGSpaceLogic cpgSpaceLogic,
      final TPDPerformanceReportTemplate report, final QueryParameters queryParameters)
      throws BaseException {

    //get ReportMetricInterface object using queryParameters
    List<ReportMetricInterface> viewMetricTypesList =
        ValidationUtils.validateViewCPGMetrics(queryParameters.getMetrics());

    // The template's compare-with option decides whether other systems are fetched alongside this
    // one.
    boolean isCompareWithSystemEnabled = TemplateUtils
        .getCompareWithSystemEnabled(report.getCompareWithOption());

    // get metric strings in the format which can be sent accross to data logic
    String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);
    // The caller's queryParameters now carry the joined metric string instead of the raw request
    // value.
    queryParameters.setMetrics(metrics);

    // The array is resolved from the single WWN, before any comparison systems are appended.
    TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

    // Comparison systems are appended comma-separated. For example, "W1" with compare list "W2,W3"
    // becomes "W1,W2,W3".
    String systemToFetchData = systemWWN;
    if (isCompareWithSystemEnabled) {
      systemToFetchData = systemToFetchData + "," + report.getSystemsToCompareWith();
    }

    String errorMessage = null;
    OverAllSpaceDataV1 overAllSpaceData = null;
    // A BaseException from data logic is passed on to the caller.
    try {
      // get view data from data logic
      overAllSpaceData = cpgSpaceLogic
          .getCPGSpaceData(baseUri, sessionToken, systemToFetchData, cpgName, diskType, raidType,
              fileUnitValue,
              numDecimalPlaces, queryParameters);
    } catch (BaseException baseEx) {
      errorMessage = baseEx.getExtendedErrorMessage().getMessage();
      throw baseEx;
    }

    CpgSpaceGenericMetadataWrapperV1 cpgSpaceGenericMetadataWrapperV1 =
        new CpgSpaceGenericMetadataWrapperV1();

    ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);

    PerformanceReportCategory reportCategory = PerformanceReportCategory
        .toEnum(report.getReportCategory());

    //get componentReport group by
    List<TPDSysReporterGroupbyColumn> supportedGroupBy =
        componentInterface.getAvailableGroupBy(tpdStorageArray, reportCategory);

    // validate order by parameter
    OrderByInterface enumeratedOrderBy =
        ValidationUtils.validateCpgSpaceOrderBy(queryParameters.getOrderBy());

    List<ReportMetricInterface> supportedMetrics =
        componentInterface.getSupportMetrics(report, tpdStorageArray);

    PerformanceReportsComponent component = PerformanceReportsComponent.CPG;
    // CPG views have no subcomponent.
    PerformanceReportsSubComponent subComponent = null;

    ObjectSelectionOptions selectedObjectSelectionOptions = null;

    if (objectSelectionOption != null) {
      selectedObjectSelectionOptions = TemplateUtils
          .validateObjectSelectionOption(objectSelectionOption);
    }

    // The wrapper gets only the primary systemWWN, not the comparison list.
    OverAllViewSpaceDataV1 viewSpaceData = SpaceViewWrapperConstruction
        .constructOverAllViewSpaceData(baseUri, sessionToken, systemWWN,
            viewMetricTypesList, component,
            subComponent, supportedGroupBy, supportedMetrics,
            overAllSpaceData, CPGMetrics.class, enumeratedOrderBy,
            selectedObjectSelectionOptions, cpgSpaceGenericMetadataWrapperV1,
            report, queryParameters, componentInterface);
    return viewSpaceData;
  }

  /**
   * This method contributes towards handling requests for obtaining data which corresponds to CPG Space Reports
   * by setting values for required variables and call getCPGSpaceData
   *
   * @param baseUri
   * @param sessionToken
   * @param systemWWN
   * @param reportUID
   * @param fileUnitValue
   * @param numDecimalPlaces
   * @param isScheduleReportsCall
   * @param queryParameters
   * @return
   * @throws BaseException
   */
  @Override
  public OverAllViewSpaceDataV1 getSpaceTemplateData(
      final URI baseUri, final String sessionToken, final String systemWWN,
      final String reportUID, final CapacityUnit fileUnitValue,
      final int numDecimalPlaces, final boolean isScheduleReportsCall,
      final QueryParameters queryParameters, CPGSpaceLogic cpgSpaceLogic)
      throws BaseException {

    TPDCpgReportTemplate cpgReportTemplate;

    TPDBaseObject object = ValidationUtils
        .validateTemplateUID(reportUID, "Report Template", baseUri, sessionToken, systemWWN);
    // The UID must name a CPG report template, or the cast below throws ClassCastException.
    cpgReportTemplate = (TPDCpgReportTemplate) object;

    // Scheduled runs skip the ownership check.
    if (!isScheduleReportsCall) {
      PerformanceReportsUtil
          .checkIfReportBelongsToTheUser(baseUri, sessionToken, cpgReportTemplate);
    }

    String cpgName = cpgReportTemplate.getCpgs();
    String diskType = cpgReportTemplate.getDiskTypes();
    String raidType = cpgReportTemplate.getRaidTypes();

    // The report type match ignores case, so "AtTime" also triggers at-time defaults. These run
    // before the template values are merged. The default order-by therefore sees only the metrics
    // the request carried at this point.
    if (queryParameters.getReportType() != null) {
      if (queryParameters.getReportType().equalsIgnoreCase("attime")) {
        updateDefaultAttimeQueryParams(queryParameters);
        queryParameters.setAtTimePopUp(true);
      }
    }

    // Update common query params such as metrics,period,timeperiod etc
    PerformanceReportsUtil
        .updateQueryParamsFromReportTemplate(queryParameters, cpgReportTemplate);

    // The template's array UID, not the systemWWN argument, becomes the system the data is fetched
    // for.
    OverAllViewSpaceDataV1 viewData = getCPGSpaceData(baseUri, sessionToken,
        cpgReportTemplate.getArrayUID(), cpgName,
        diskType, raidType, fileUnitValue, numDecimalPlaces,
        cpgReportTemplate.getNumberOfObjectsSelected(), cpgSpaceLogic,
        cpgReportTemplate, queryParameters);

    // Identity fields come from the stored template. The UID is the one requested.
    viewData.setUID(reportUID);
    viewData.setReportName(cpgReportTemplate.getName());
    viewData.setCreationType(cpgReportTemplate.getCreationType());
    viewData.setArrayUser(cpgReportTemplate.getArrayUserName());

    return viewData;

  }

  /**
   * Each default applies only when the request left that field null.
   */
  private void updateDefaultAttimeQueryParams(QueryParameters queryParameters)
      throws BaseException {
    // group by
    if (queryParameters.getGroupBy() == null) {
      queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.CPG_NAME.name());
    }

    // The default top 10 applies only when neither topN nor bottomN was requested, so an explicit
    // bottomN is never joined by a topN.
    if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
      String topN = Integer.valueOf(10).toString();
      queryParameters.setTopN(topN);
    }

    // OrderBy
    if (queryParameters.getOrderBy() == null) {
      String orderBy = PerformanceReportsUtil
          .getDefaultCpgOrderBy(queryParameters.getMetrics());
      queryParameters.setOrderBy(orderBy);
    }

  }

  /**
   * This method gets the capacity forecast for a given system.
   *
   * @param uriInfo
   * @param sessionToken
   * @param wwn
   * @param queryParams
   * @return
   */
  @Override
  public OverAllViewSpaceDataV1 getSpaceForecastingData(UriInfo uriInfo,
      String sessionToken, String wwn, QueryParameters queryParams, CPGSpaceLogic cpgSpaceLogic)
      throws BaseException {
    // The array must be accessible with this session before anything else is looked up.
    TPDStorageArray array = SystemUtil
        .getAccessibleSystem(uriInfo.getRequestUri(), sessionToken, wwn);

    // Check for Support Level of the array
    if (!PerformanceReportsUtil.isRealmadridSupportedArray(array)) {
      OverAllViewSpaceDataV1 viewSpaceData = new OverAllViewSpaceDataWrapperV1();
      ErrorMessageUtils.setSystemReporterViewNotSupported(viewSpaceData);
      return viewSpaceData;
    }

    String component = PerformanceReportsComponent.CPG.name();

    ForecastInterface forecastInterface = CpgComponent.getInstance();

    // Defaults are applied before metric validation, so a request without metrics is validated
    // against the defaulted set.
    PerformanceReportsUtil
        .updateDefaultForecastingQueryParams(queryParams, forecastInterface, array);

    List<ReportMetricInterface> viewMetricTypesList =
        ValidationUtils.validateViewCPGMetrics(queryParams.getMetrics());

    // get metric strings in the format which can be sent accross to data logic
    String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);
    queryParams.setMetrics(metrics);

    String errorMessage = null;
    // A failed fetch here is passed on to the caller.
    OverAllSpaceDataV1 overAllSpaceData = new OverAllSpaceDataWrapperV1();
    try {
      // get view data from data logic
      overAllSpaceData = cpgSpaceLogic
          .getCPGSpaceForecastingData(uriInfo, sessionToken, wwn, queryParams,
              array);
    } catch (BaseException baseEx) {
      errorMessage = baseEx.getExtendedErrorMessage().getMessage();
      throw baseEx;
    }

    ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
    reportDetails.setComponent(component);
    // Component and category come from the request, since forecasting has no stored template.
    reportDetails.setReportCategory(queryParams.getReportCategory());

    OverAllViewSpaceDataV1 viewSpaceData = SpaceViewWrapperConstruction
        .constructForecastViewSpaceData(uriInfo,
            sessionToken, array, queryParams, overAllSpaceData, CPGMetrics.class,
            viewMetricTypesList, forecastInterface, reportDetails);
    return viewSpaceData;
  }
}
