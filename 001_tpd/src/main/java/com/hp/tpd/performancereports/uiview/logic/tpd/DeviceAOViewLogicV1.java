package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.interfaces.AOLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.AOViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.AOViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOMovesGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewAOMovesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.OverAllViewRegionIODensityDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOMovesGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.AOQueryParameters;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAORegionIODensityDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.sysreporter.templates.TPDAoMovesReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;

import java.net.URI;
import java.util.List;

/**
 *
 * This predominantly has methods interacting with Data logic
 * to fetch information and construct wrapper objects which will be
 * available as Data for rest consumers .
 *
 */
public class DeviceAOViewLogicV1 implements AOViewLogic {

  /**
   * This method constructs OverAllViewAOMovesDatav1 by performing necessary validation on the
   * parameters
   * <ol>
   * <li>Call AOLogic.getAOMoves and get the AO Moves data from the Server.
   * <li> Construct a AOMovesGenericMetadataV1 and make necessary updates,
   * <li>Populate objectSelectionOption to OverAllViewAOMovesDataV1
   * <li>Invoke factory to construct OverAllViewAOMovesDataV1 and return the same
   * </ol>
   *
   * @param baseUri - the UriInfo of the resource
   * @param sessionToken - the session token of the system
   * @param systemWWN - the wwn of the system
   * @param aoCfg - the list of AO configurations
   * @param beginTime - the begin time of the report
   * @param endTime - the end time of the report
   * @param aggregated - flag to specify if aggregated or not
   * @return OverAllViewAOMovesDataV1 - AO Moves overall view data
   * @throws BaseException - throws any exception caused during runtime
   */
  private OverAllViewAOMovesDataV1 getAOMoves(final URI baseUri, final String sessionToken,
      final String systemWWN,
      final String aoCfg, final String beginTime, final String endTime,
      final boolean aggregated, final String objectSelectionOption,
      AOLogic aoLogic,
      final TPDPerformanceReportTemplate aoMovesReport,
      final AOQueryParameters queryParameters)
      throws BaseException {

    // Fetch AO Moves data from the TPD
    OverAllAOMovesDataV1 overAllAOMoves = aoLogic.getAOMoves(baseUri, sessionToken,
            systemWWN, queryParameters.getTimePeriod(),
        beginTime, endTime, queryParameters.isCacheResult(), aoCfg, aggregated);

    // AO moves views are always built under the AO component, whatever the template holds.
    PerformanceReportsComponent component = PerformanceReportsComponent.AO;

    AOMovesGenericMetadataV1 genericMetadata =
        new AOMovesGenericMetadataWrapperV1();

    // Without an object selection option this stays null and reaches the wrapper as null. Only a
    // non-null option goes through validation.
    ObjectSelectionOptions selectedObjectSelectionOptions = null;
    if (objectSelectionOption != null) {
      selectedObjectSelectionOptions = TemplateUtils
          .validateObjectSelectionOption(objectSelectionOption);
    }
    // Formulate and return AO Moves object
    OverAllViewAOMovesDataV1 viewData =
        AOViewWrapperConstruction
            .constructOverAllViewAOMovesData(baseUri, sessionToken, systemWWN, component, beginTime,
                endTime, aoCfg, aggregated, overAllAOMoves, selectedObjectSelectionOptions,
                genericMetadata, aoMovesReport, queryParameters);
    return viewData;
  }

  /**
   * This method constructs OverAllViewAOMovesDatav1 for a given AO Moves Report UID by performing
   * necessary validation on the parameters
   * <ol>
   * <li>Call ValidationUtils.validateTemplateUID  to validate Report UID and retrive correspoding TPDAoMovesReport
   * <li>Constructs queryParameters from given AOQueryParameters parameter and corresponding selected
   *  parameter from the report.
   * <li>Dialog box parameters will be sent from UI to override
   * <li> Construct a AOMovesGenericMetadataV1 and make necessary updates,
   * <li>Populate objectSelectionOption to OverAllViewAOMovesDataV1
   * <li>Invoke factory to construct OverAllViewAOMovesDataV1 and return the same
   * </ol>
   *
   * @param baseUri - the UriInfo of the resource
   * @param sessionToken - the session token of the system
   * @param reportUID - UID of AO Moves report
   * @param queryAoCfgID - AO Configuration ID sent from UI when Dialog box is used
   * @param queryAggregate - flag for aggregation sent from UI when Dialog box is used
   * @param queryParameters - query parameters obtains from operator
   * @param isScheduleReportsCall - flag to indicate if the call is for Schedule Reports domain
   * @return OverAllViewAOMovesDataV1 - AO Moves overall view data
   * @throws BaseException - throws any exception caused during runtime
   */
  @Override
  public OverAllViewAOMovesDataV1 getAOMovesReportData(
      final URI baseUri, final String sessionToken, final String systemWWN,
      final String reportUID, final String queryAoCfgID, final Boolean queryAggregate,
      final AOQueryParameters queryParameters,
      boolean isScheduleReportsCall,
      AOLogic aoLogic)
      throws BaseException {
    // The UID must name an AO moves template. Any other template type that passes validation fails
    // the cast below with ClassCastException.
    TPDAoMovesReportTemplate aoMovesReport;
    TPDBaseObject object = ValidationUtils
        .validateTemplateUID(reportUID, "Report Template", baseUri, sessionToken, systemWWN);
    aoMovesReport = (TPDAoMovesReportTemplate) object;
    // Scheduled report runs skip the ownership check. Interactive calls must belong to the
    // session's user.
    if (!isScheduleReportsCall) {
      PerformanceReportsUtil
          .checkIfReportBelongsToTheUser(baseUri, sessionToken, aoMovesReport);
    }
    // Update common query params
    updateCommonQueryParamsFromReport(queryParameters, aoMovesReport);

    // Dialog box parameters will be sent from UI to override
    // update aoCfg for aoMovesReport
    if (queryAoCfgID != null) {
      // Only a UI-sent AO configuration ID marks the request as dialog-driven. An aggregation
      // override alone leaves the dialog flag untouched.
      queryParameters.setDialog(true);
    }
    // UI values win over the template's stored values. A null UI value falls back to the template,
    // for both the config ID and the aggregation flag.
    String aoConfigId = queryAoCfgID != null ? queryAoCfgID : aoMovesReport.getAoConfigIDs();

    // update aggregated for aoMovesReport
    boolean aggregate = queryAggregate != null
            ? queryAggregate : aoMovesReport.isAggregated();

    // Data is fetched for the template's array UID, not the systemWWN argument. The argument is
    // used only to look up the template. The template's object-selection count is passed on as the
    // selection option.
    OverAllViewAOMovesDataV1 viewData = getAOMoves(baseUri, sessionToken, aoMovesReport.getArrayUID(),
        aoConfigId, aoMovesReport.getBeginTime(), aoMovesReport.getEndTime(), aggregate,
        aoMovesReport.getNumberOfObjectsSelected(), aoLogic, aoMovesReport, queryParameters);
    // Identity fields come from the stored template, so the view always shows the saved report
    // name and owner. The UID is the one requested.
    viewData.setUID(reportUID);
    viewData.setReportName(aoMovesReport.getName());
    viewData.setCreationType(aoMovesReport.getCreationType());
    viewData.setArrayUser(aoMovesReport.getArrayUserName());

    return viewData;
  }

  /**
   * This method constructs OverAllViewRegionIODensityDatav1 by performing necessary validation on the
   * parameters
   * <ol>
   * <li>Validate meticTypes sent as queryParameter and return a list of validated
   * ReportMetricInterface
   * <li>Populate queryParameters to get metrics in the format that can be sent across to Data Logic
   * <li>Call AOLogic.getRegionIODensityDatato get the RegionIODensity data from the Server.
   * <li>Validate topN and get it as Integer.
   * <li>Populate objectSelectionOption from report to OverAllViewAOMovesDataV1
   * <li>Invoke factory to construct OverAllViewRegionIODensityDataV1 and return the same
   * </ol>
   *
   * @param baseUri - the UriInfo of the resource
   * @param sessionToken - session token of the array or system
   * @param aoConfigidList - the list of AO Configuration IDs
   * @param withVvs - flag to tell withVVs
   * @param topN - topN value
   * @param riodReport - RegionIODensityReport object
   * @param queryParams - query parameters obtains from operator
   * @return OverAllViewRegionIODensityDataV1 - Region IO report
   * @throws BaseException - throws any exception related to type during runtime
   */
  private OverAllViewRegionIODensityDataV1 getRegionIODensityData(URI baseUri,
      String sessionToken, TPDRegionIODensityReportTemplate riodReport,
      AOQueryParameters queryParams, String aoConfigidList, boolean withVvs, String topN,
      AOLogic aoLogic)
      throws BaseException {

    //Validate metric types provided
    List<ReportMetricInterface> metricTypesList =
        ValidationUtils.validateViewRegionIODensityMetrics(queryParams.getMetrics());

    // Only metrics that passed validation above are joined into the string sent to data logic.
    String metrics = getRegionIODensityMetrics((metricTypesList));

    // Fetch Region IO data from the TPD
    OverAllAORegionIODensityDataV1 overAllRegionIODensityData =
        aoLogic.getRegionIODensityData(baseUri, sessionToken, riodReport.getArrayUID(),
            queryParams.getTimePeriod(), riodReport.getBeginTime(), riodReport.getEndTime(),
            riodReport.getCpgNames(), aoConfigidList, riodReport.getVvIDs(),
            queryParams.getChartDetail(), metrics, riodReport.isCumulative(),
            queryParams.getAccessCount(), withVvs, topN, riodReport.isObjectSelectionByAO(),
            queryParams.getReadWrite(), queryParams.isCacheResult());

    // Validate Top N
    Integer topn = ValidationUtils.validateTopN(topN);

    // CPG and VV selection options are resolved separately. Each stays null when the template has
    // none.
    ObjectSelectionOptions selectedObjectSelectionOptions = null;
    ObjectSelectionOptions selectedVVObjectSelectionOptions = null;

    if (riodReport.getNumberOfObjectsSelected() != null) {
      selectedObjectSelectionOptions = TemplateUtils
          .validateObjectSelectionOption(riodReport.getNumberOfObjectsSelected());
    }

    // The VV option is validated the same way as the CPG option.
    if (riodReport.getNumberOfVvObjectsSelected() != null) {
      selectedVVObjectSelectionOptions = TemplateUtils
          .validateObjectSelectionOption(riodReport.getNumberOfVvObjectsSelected());
    }

    // Formulate and return Region IO object
    OverAllViewRegionIODensityDataV1 viewData =
        AOViewWrapperConstruction
            .constructOverAllViewRegionIODensityData(baseUri, sessionToken,
                riodReport.getArrayUID(), riodReport.getCpgNames(), aoConfigidList, metricTypesList,
                riodReport.isCumulative(), withVvs, topn, riodReport.isObjectSelectionByAO(),
                selectedObjectSelectionOptions,
                selectedVVObjectSelectionOptions, overAllRegionIODensityData,
                riodReport, queryParams);


    return viewData;
  }

  /**
   * This method constructs OverAllViewRegionIODensityDatav1 for a given Region IO Density Report UID by performing
   * necessary validation on the parameters
   * <ol>
   * <li>Call ValidationUtils.validateTemplateUID  to validate Report UID and retrive correspoding TPDRegionIODensityReport
   * <li>Constructs queryParameters from given AOQueryParameters parameter and corresponding selected
   *  parameter from the report.
   * <li>Dialog box parameters will be sent from UI to override
   * <li> Invoke getRegionIODensityDatato get the RegionIODensity data from the Server.
   * <li>Set common Parameters given by the constructed OverAllViewRegionIODensityDataV1 object and return the same
   * </ol>
   *
   * @param baseUri - the UriInfo of the resource
   * @param sessionToken - session token of the system
   * @param systemWWN - wwn of the array
   * @param reportUID - UID of Region IO Density report
   * @param queryCpgName - CPG name sent from UI when Dialog box is used
   * @param queryParameters - query parameters obtains from operator
   * @param isScheduleReportsCall - flag to indicate if the call is for Schedule Reports domain
   * @return OverAllViewRegionIODensityDataV1 - Region IO report
   * @throws BaseException - throws any exception related to type during runtime
   */
  @Override
  public OverAllViewRegionIODensityDataV1 getRegionIODensityReportData(URI baseUri,
      String sessionToken, String systemWWN,
      String reportUID, String queryCpgName, final AOQueryParameters queryParameters,
      boolean isScheduleReportsCall,
      AOLogic aoLogic)
      throws BaseException {
    // The UID must name a Region IO Density template, or the cast below throws ClassCastException.
    TPDRegionIODensityReportTemplate riodReport;
    TPDBaseObject object = ValidationUtils
        .validateTemplateUID(reportUID, "Report Template", baseUri, sessionToken, systemWWN);
    riodReport = (TPDRegionIODensityReportTemplate) object;
    // Same ownership rule as AO moves: scheduled runs skip it.
    if (!isScheduleReportsCall) {
      PerformanceReportsUtil
          .checkIfReportBelongsToTheUser(baseUri, sessionToken, riodReport);
    }
    // Update common query params from report
    updateRegionIOQueryParamsFromReport(queryParameters, riodReport);

    // update variables
    String aoConfigidList = riodReport.getAoConfigIDs();
    boolean withVvs = riodReport.getWithVV();
    riodReport.getMetricTypes();
    String topN = riodReport.getTopN();

    // Dialog box parameters will be sent from UI to override
    if (queryCpgName != null) {
      // Only a UI-sent CPG name marks this as a dialog request.
      queryParameters.setDialog(true);
    }

    // Metrics were just filled from the template when absent. So this branch depends on the CPG
    // name plus some metric set, from the request or the template. It replaces the template's
    // config list, VV flag and topN with a drill-down into one CPG.
    if (queryParameters.getMetrics() != null && queryCpgName != null) {
      TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(riodReport.getArrayUID());
      TPDCpg tpdCpg = TPDApi.getInstance()
          .getProvisioningManager().getCpgByName(tpdStorageArray, queryCpgName);
      // The CPG's single AO configuration ID replaces the template's list, as a decimal string.
      // For example, ID 7 becomes "7".
      aoConfigidList = Long.valueOf(tpdCpg.getAoConfigurationID()).toString();
      withVvs = true;
      // The drill-down always shows VVs and a fixed top 5, whatever the template says.
      topN = Integer.valueOf(5).toString();
    }

    // Fetch Region IO data from the TPD
    OverAllViewRegionIODensityDataV1 viewData = getRegionIODensityData(baseUri, sessionToken,
        riodReport, queryParameters, aoConfigidList, withVvs,
        topN, aoLogic);

    // Identity fields come from the stored template, as in the AO moves case.
    viewData.setUID(reportUID);
    viewData.setReportName(riodReport.getName());
    viewData.setCreationType(riodReport.getCreationType());
    viewData.setArrayUser(riodReport.getArrayUserName());

    return viewData;
  }

  /**
   * This method sets common query parameters from the report.
   *
   * @param queryParameters
   * @param report
   */
  private void updateCommonQueryParamsFromReport(AOQueryParameters queryParameters,
      TPDPerformanceReportTemplate report) {
    // Each value from the request wins. Template values only fill gaps left null by the caller.
    // The caller's queryParameters object is changed in place.
    if (queryParameters.getMetrics() == null) {
      queryParameters.setMetrics(report.getMetricTypes());
    }

    // update timePeriod
    if (queryParameters.getTimePeriod() == null) {
      // A null period on the template leaves the time period null.
      queryParameters.setTimePeriod(report.getPeriod());
    }
    // Check for Setime
    if (report.getBeginTime() != null && report.getEndTime() != null) {
      // Custom time is switched on only when the template holds both begin and end times. It is
      // never switched off here, so a flag already set by the caller stays set.
      queryParameters.setCustomTime(true);
    }

  }

  /**
   * This method sets the query parameters relevant to Region IO report
   * from the report.
   *
   * @param queryParameters
   * @param report
   */
  private void updateRegionIOQueryParamsFromReport(AOQueryParameters queryParameters,
      TPDRegionIODensityReportTemplate report) {
    // Common fields are filled first, then the Region IO specific ones. All follow the same rule:
    // only null fields take the template's value.
    updateCommonQueryParamsFromReport(queryParameters, report);

    if (queryParameters.getAccessCount() == null) {
      queryParameters.setAccessCount(report.getAccessCount());
    }

    if (queryParameters.getChartDetail() == null) {
      queryParameters.setChartDetail(report.getChartDetail());
    }

    if (queryParameters.getReadWrite() == null) {
      queryParameters.setReadWrite(report.getReadWrite());
    }

  }


  /**
   * Returns collective metric fields from List of metrics.
   *
   * @param metricList - input metric list
   * @return String comma separated metric fields
   */
  private String getRegionIODensityMetrics(List<ReportMetricInterface> metricList) {
    return PerformanceReportsUtil.convertMetricsListToString(metricList);

  }

}
