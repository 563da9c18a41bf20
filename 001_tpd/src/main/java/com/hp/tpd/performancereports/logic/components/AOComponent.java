/*
 * Adapts the shared report-component contract to Adaptive Optimization reports, which come as
 * space-moved reports and region IO density reports, the latter in plain and cumulative variants.
 * Most category-dependent methods first check the template's or request's AO category through
 * TemplateUtils, then switch on it to pick a wrapper class, template class, metric list or
 * parameter set, so three categories map onto two families of types. Create and edit requests
 * become category-specific create wrappers that are handed to AO historical-report executors.
 * Listing reads both template families from the data store for one array user. Operations with no
 * AO meaning throw BaseException, and getInstance returns one shared instance.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.AORegionIODensityMetrics;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.AOSpaceMovesMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.ao.CreateAOHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.ao.EditAOHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SchedulerAOComponent;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.BaseScheduleReportIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOMovesReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOMovesReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOMovesReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOMovesStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDAoMovesReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * This is the component adapter specific to Adaptive Optimization.
 * 
 * @see BaseComponent
 *
 */
public class AOComponent extends BaseComponent {

  /**
   * Lazily created shared instance returned by getInstance; it stays null until the first call.
   */
  private static AOComponent instance = null;

  /**
   * Public, so callers can also build instances with their own component and subcomponent,
   * separate from the shared one.
   */
  public AOComponent(final PerformanceReportsComponent component,
      final PerformanceReportsSubComponent subComponent) {
    super(component, subComponent);
  }

  public static AOComponent getInstance() {
    if (instance == null) {
      // The shared instance is built for the AO component with no subcomponent.
      instance = new AOComponent(PerformanceReportsComponent.AO, null);
    }
    return instance;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI,
      String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters)
          throws BaseException {

    CreateOperationExecutor createReportExecutor = null;
    ReportTemplateCreateWrapperV1 createWrapper = null;

    // The array WWN is read straight from the raw parameters, not from a converted wrapper, and is
    // passed to the executor as is.
    final String systemWWN = (String) parameters.getValue("systemWWN");

    // This generic AO conversion is used only to read the requested category; the same parameters
    // are converted again into the category-specific wrapper below.
    final AOReportTemplateCreateWrapperV1 aoCreateWrapper = (AOReportTemplateCreateWrapperV1) parameters
        .convert(AOReportTemplateCreateWrapperV1.class);

    // The category is checked by TemplateUtils before any category-specific conversion happens.
    final AOReportCategory aoReportCategory = TemplateUtils
        .validateAoReportCategory(aoCreateWrapper.getAoReportCategory());
    // For a category outside the three handled cases getCreateWrapper returns null, and the
    // executor receives that null.
    createWrapper = getCreateWrapper(aoReportCategory, parameters);
    createReportExecutor = new CreateAOHistoricalReportExecutor(reqBaseURI, sessionToken, systemWWN,
        createWrapper, aoReportCategory, this);

    return createReportExecutor;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
      JsonActionParameters<ReportTemplateCreateV1> parameters,
      TPDPerformanceReportTemplate report) throws BaseException {

    EditReportExecutor editReportExecutor = null;
    ReportTemplateCreateWrapperV1 updateWrapper = null;

    // On edit the category comes from the stored template, not from the request, so the request
    // body is always read as the kind of report already saved; a template that is not a
    // TPDAoReportTemplate fails the cast with ClassCastException.
    final AOReportCategory aoReportCategory = TemplateUtils
        .validateAoReportCategory(((TPDAoReportTemplate) report).getAoReportCategory());
    // getCreateWrapper is reused here, so create and update requests are converted into the same
    // wrapper classes.
    updateWrapper = getCreateWrapper(aoReportCategory, parameters);
    editReportExecutor = new EditAOHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper,
        aoReportCategory, report);

    return editReportExecutor;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI,
      String sessionToken, String remoteAddress, TPDPerformanceReportTemplate report)
          throws BaseException {
    // Live reports are not offered for AO; every call ends in this exception.
    throw new BaseException("Unsupported operation");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type)
      throws BaseException {
    // AO wrappers are chosen by category rather than data type, so this overload always throws and
    // the AOReportCategory overload below does the work.
    throw new BaseException("Unsupported operation");
  }

  /**
   * 
   * Get StandardTemplateData Wrapper based on AOReportCategory.
   * 
   * @param aoReportCategory
   * @return {@link StandardTemplateDataV1}
   * @throws {@link BaseException}
   */
  public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(AOReportCategory aoReportCategory)
      throws BaseException {

    StandardTemplateDataV1 standardTemplateWrapper = null;

    // REGION_IO_DENSITY and CUMULATIVE_REGION_IO_DENSITY share one wrapper class; any other
    // category leaves the result null. A null argument makes the enum switch throw
    // NullPointerException.
    switch (aoReportCategory) {
    case SPACE_MOVED:
      standardTemplateWrapper = new AOMovesStandardTemplateDataWrapperV1();
      break;
    case REGION_IO_DENSITY:
    case CUMULATIVE_REGION_IO_DENSITY:
      standardTemplateWrapper = new RegionIODensityStandardTemplateDataWrapperV1();
      break;
    default:
      break;
    }

    return standardTemplateWrapper;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type)
      throws BaseException {
    // Always throws; the AOReportCategory overload below chooses the data wrapper instead.
    throw new BaseException("Unsupported operation");
  }

  /**
   * Get ReportTemplateDataV1 Wrapper based on AOReportCategory.
   * 
   * @param aoReportCategory
   * @return {@link ReportTemplateDataV1}
   * @throws {@link BaseException}
   */
  public ReportTemplateDataV1 getNewReportTemplateDataWrapper(AOReportCategory aoReportCategory)
      throws BaseException {

    ReportTemplateDataV1 reportDataWrapper = null;

    // Same mapping as the standard-template factory above: space moved gets the moves wrapper,
    // both density categories get the density wrapper, anything else yields null.
    switch (aoReportCategory) {
    case SPACE_MOVED:
      reportDataWrapper = new AOMovesReportTemplateDataWrapperV1();
      break;
    case REGION_IO_DENSITY:
    case CUMULATIVE_REGION_IO_DENSITY:
      reportDataWrapper = new RegionIODensityReportTemplateDataWrapperV1();
      break;
    default:
      break;
    }

    return reportDataWrapper;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Class getReportTemplateClass() throws BaseException {
    // Always throws; the AO template class is instead chosen per category in
    // getNewReportTemplateInstance(AOReportCategory).
    throw new BaseException("Unsupported operation");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType)
      throws BaseException {
    // Returns null for every data type string; AO templates are created only through the category
    // overload below.
    return null;
  }

  /**
   * Returns new report template instance of given AO report category
   * 
   * @param aoReportCategory
   * @return {@link TPDPerformanceReportTemplate}
   */
  public TPDPerformanceReportTemplate getNewReportTemplateInstance(AOReportCategory aoReportCategory)
      throws BaseException {

    TPDPerformanceReportTemplate report = null;

    // Both density categories create a TPDRegionIODensityReportTemplate; the cumulative variant is
    // told apart later by that template's isCumulative flag, which getAORIODMetricList reads.
    switch (aoReportCategory) {
    case SPACE_MOVED:
      report = new TPDAoMovesReportTemplate();
      break;
    case REGION_IO_DENSITY:
    case CUMULATIVE_REGION_IO_DENSITY:
      report = new TPDRegionIODensityReportTemplate();
      break;
    default:
      break;
    }

    return report;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ReportTemplateDataV1> getReports(TPDStorageArray tpdStorageArray, String arrayUserName)
      throws BaseException {

    // The list starts empty, so an array with no matching templates yields an empty list rather
    // than null.
    final List<ReportTemplateDataV1> aoReports = new ArrayList<ReportTemplateDataV1>();

    // Moves reports and region IO density reports are both filtered by the array user name. Moves
    // wrappers are always added before region IO density wrappers.
    final IList<TPDAoMovesReportTemplate> tpdAoMovesReports = TPDDataStore.getInstance()
        .get(TPDAoMovesReportTemplate.class, tpdStorageArray.getParentUID(), "getArrayUserName",
            arrayUserName);
    // Each stored moves template gets its own new wrapper, bound to the template, to this
    // component and to the array being listed.
    for (final TPDAoMovesReportTemplate report : tpdAoMovesReports) {
      final AOMovesReportTemplateDataV1 aoMovesReportWrapper = new AOMovesReportTemplateDataWrapperV1();
      aoMovesReportWrapper.setApiObject(report);
      ((ReportTemplateDataWrapperV1) aoMovesReportWrapper).setComponentInterface(this);
      ((ReportTemplateDataWrapperV1) aoMovesReportWrapper).setTpdStorageArray(tpdStorageArray);

      aoReports.add(aoMovesReportWrapper);
    }
    // Same lookup for region IO density templates, by the array's parent UID and the user name;
    // plain and cumulative density templates both come back here because they share one class.
    final IList<TPDRegionIODensityReportTemplate> tpdRegionIODensityReports = TPDDataStore
        .getInstance().get(TPDRegionIODensityReportTemplate.class, tpdStorageArray.getParentUID(),
            "getArrayUserName", arrayUserName);
    for (final TPDRegionIODensityReportTemplate report : tpdRegionIODensityReports) {
      final RegionIODensityReportTemplateDataV1 riodReportWrapper = new RegionIODensityReportTemplateDataWrapperV1();
      riodReportWrapper.setApiObject(report);
      ((ReportTemplateDataWrapperV1) riodReportWrapper).setComponentInterface(this);
      ((ReportTemplateDataWrapperV1) riodReportWrapper).setTpdStorageArray(tpdStorageArray);

      aoReports.add(riodReportWrapper);
    }
    return aoReports;
  }

  /**
   * 
   * Gets the right create wrapper based on the reportCategory
   * 
   * @param aoReportCategory
   * @param parameters
   * @return createWrapper
   * @throws BaseException
   */
  private ReportTemplateCreateWrapperV1 getCreateWrapper(AOReportCategory aoReportCategory,
      JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
    ReportTemplateCreateWrapperV1 createWrapper = null;

    // Converts the request parameters into the concrete create wrapper for the category, casting
    // to the class just asked for. Any other category returns null, and both callers pass that on
    // unchecked.
    switch (aoReportCategory) {
    case SPACE_MOVED:
      createWrapper = (AOMovesReportTemplateCreateWrapperV1) parameters
          .convert(AOMovesReportTemplateCreateWrapperV1.class);
      break;
    case REGION_IO_DENSITY:
    case CUMULATIVE_REGION_IO_DENSITY:
      createWrapper = (RegionIODensityReportTemplateCreateWrapperV1) parameters
          .convert(RegionIODensityReportTemplateCreateWrapperV1.class);
      break;
    default:
      break;
    }
    return createWrapper;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate,
      String selectedMetrics, TPDStorageArray tpdStorageArray) throws BaseException {

    // The category is validated before either branch runs, and a template that is not an AO
    // template fails the cast.
    final AOReportCategory aoReportCategory = TemplateUtils
        .validateAoReportCategory(((TPDAoReportTemplate) reportTemplate).getAoReportCategory());

    final TPDAoReportTemplate aoTemplate = (TPDAoReportTemplate) reportTemplate;
    List<ReportMetricInterface> metricList = null;

    // With no selection the full supported list is returned, the same list getSupportMetrics gives
    // for this template.
    if (selectedMetrics == null) {
      metricList = getSupportMetrics(reportTemplate, tpdStorageArray);
    }
    else {
      switch (aoReportCategory) {
      case SPACE_MOVED:
        // For space moved the selection text is not parsed; the whole moves metric list is
        // returned whatever was requested.
        metricList = PerformanceReportsUtil.getAoMovesMetrics();
        break;

      case REGION_IO_DENSITY:
      case CUMULATIVE_REGION_IO_DENSITY:
        // Density selections are parsed and checked by ValidationUtils from the text alone; this
        // path does not consult the template's isCumulative flag.
        metricList = ValidationUtils.validateRegionIODensityMetrics(selectedMetrics);
        break;

      default:
        break;

      }
    }
    return metricList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate,
      TPDStorageArray tpdStorageArray) throws BaseException {

    List<ReportMetricInterface> metricList = null;

    final AOReportCategory aoReportCategory = TemplateUtils
        .validateAoReportCategory(((TPDAoReportTemplate) reportTemplate).getAoReportCategory());

    final TPDAoReportTemplate aoTemplate = (TPDAoReportTemplate) reportTemplate;

    // Space moved takes the shared moves list from PerformanceReportsUtil. Both density categories
    // defer to getAORIODMetricList, which decides by the template's own flag rather than by which
    // density category was stored.
    switch (aoReportCategory) {
    case SPACE_MOVED:
      metricList = PerformanceReportsUtil.getAoMovesMetrics();
      break;

    case REGION_IO_DENSITY:
    case CUMULATIVE_REGION_IO_DENSITY:
      metricList = getAORIODMetricList(aoTemplate);
      break;

    default:
      break;

    }
    return metricList;
  }

  /**
   * Picks density metrics from the template's isCumulative flag: true gives the single cumulative
   * metric, false gives space and access rate. The template must be a
   * TPDRegionIODensityReportTemplate, or the cast throws ClassCastException.
   */
  private List<ReportMetricInterface> getAORIODMetricList(TPDAoReportTemplate aoTemplate)
      throws BaseException {

    List<ReportMetricInterface> metricList = null;

    if (((TPDRegionIODensityReportTemplate) aoTemplate).isCumulative()) {
      metricList = getCumulativeRegionIODensityMetrics();
    }
    else {
      metricList = getRegionIODensityMetrics();
    }
    return metricList;
  }

  /**
   * Builds a new one-element list on each call, so a caller that changes it does not affect later
   * calls.
   */
  private List<ReportMetricInterface> getCumulativeRegionIODensityMetrics() {
    final List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();

    supportedMetrics.add(AORegionIODensityMetrics.CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE);

    return supportedMetrics;
  }

  /**
   * Also a new list per call, holding SPACE then ACCESS_RATE in that order.
   */
  private List<ReportMetricInterface> getRegionIODensityMetrics() {
    final List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();

    supportedMetrics.add(AORegionIODensityMetrics.SPACE);
    supportedMetrics.add(AORegionIODensityMetrics.ACCESS_RATE);

    return supportedMetrics;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
    final AOReportCategory aoReportCategory = TemplateUtils
        .validateAoReportCategory(((TPDAoReportTemplate) reportTemplate).getAoReportCategory());
    Class metricClass = null;

    // Returns the metric enum class for the category; any other category yields null.
    switch (aoReportCategory) {
    case SPACE_MOVED:
      metricClass = AOSpaceMovesMetrics.class;
      break;

    case REGION_IO_DENSITY:
    case CUMULATIVE_REGION_IO_DENSITY:
      metricClass = AORegionIODensityMetrics.class;
      break;

    default:
      break;
    }

    return metricClass;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate,
      String selectedOrderBys, TPDStorageArray tpdStorageArray) throws BaseException {
    // Ordering is not offered for AO reports; this always throws.
    throw new BaseException("Unsupported operation");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate,
      TPDStorageArray tpdStorageArray) throws BaseException {
    // Always throws, like the view order-by method above.
    throw new BaseException("Unsupported operation");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray,
      PerformanceReportCategory reportCategory) throws BaseException {
    // Grouping is not offered for AO reports; this always throws.
    throw new BaseException("Unsupported operation");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject)
      throws BaseException {
    final AOObjectSelectionDataWrapperV1 objectSelection = new AOObjectSelectionDataWrapperV1();
    final TPDAoReportTemplate aoReportTemplate = (TPDAoReportTemplate) tpdBaseObject;
    final AOReportCategory aoReportCategory = TemplateUtils
        .validateAoReportCategory(aoReportTemplate.getAoReportCategory());

    // The selection type is copied from the template's count of selected objects before the
    // category decides which list to fill.
    objectSelection.setObjectSelectionType(aoReportTemplate.getNumberOfObjectsSelected());

    switch (aoReportCategory) {
    case SPACE_MOVED:
      // Stored AO configuration ids are one comma-joined string, so split turns "3,7" into the
      // list [3, 7]; when the string is null the id list is left unset. Arrays.asList gives a
      // fixed-size list.
      if (aoReportTemplate.getAoConfigIDs() != null) {
        objectSelection.setAoCfgIds(Arrays.asList(aoReportTemplate.getAoConfigIDs().split(",")));
      }
      break;
    case REGION_IO_DENSITY:
    case CUMULATIVE_REGION_IO_DENSITY:
      // Density templates record whether objects were picked by AO configuration or by CPG, and
      // only the matching list is filled: AO configuration ids in the first case, CPG names in the
      // second.
      final TPDRegionIODensityReportTemplate riodTempalte = (TPDRegionIODensityReportTemplate) aoReportTemplate;
      if (riodTempalte.isObjectSelectionByAO()) {
        if (riodTempalte.getAoConfigIDs() != null) {
          objectSelection.setAoCfgIds(Arrays.asList(riodTempalte.getAoConfigIDs().split(",")));
        }
      }
      else {
        // CPG names use the same comma-joined form, so "cpgA,cpgB" becomes two entries; split
        // drops trailing empty pieces, so a trailing comma adds nothing.
        if (riodTempalte.getCpgNames() != null) {
          objectSelection.setCpgs(Arrays.asList(riodTempalte.getCpgNames().split(",")));
        }
      }
      break;
    default:
      break;
    }
    return objectSelection;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject,
      String attribute) throws BaseException {
    // Always throws; selection by attribute is not offered for AO.
    throw new BaseException("Unsupported operation.");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addResetZoomLink(TPDPerformanceReportTemplate report, BaseHypermedia wrapper,
      UriInfo uriInfo) throws BaseException {
    // AO report does not have Reset Zoom link.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
      TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray)
          throws BaseException {

    // Rebuilds parameters from a stored standard template, in the same JsonActionParameters shape
    // that the create methods take as input.
    final JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();

    // Common template fields are filled first by TemplateUtils; the AO keys set below are added on
    // top of them.
    TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);

    final TPDAoReportTemplate aoTemplate = (TPDAoReportTemplate) standardTemplate;
    final AOReportCategory aoReportCategory = TemplateUtils
        .validateAoReportCategory(aoTemplate.getAoReportCategory());
    // The category is stored by its enum name, for example SPACE_MOVED.
    createParameters.setParameters("aoReportCategory", aoReportCategory.name());

    switch (aoReportCategory) {
    case SPACE_MOVED:
      final TPDAoMovesReportTemplate aoMovesTemplate = (TPDAoMovesReportTemplate) aoTemplate;
      // The flag is written as text through toString, so isAggregated must return a non-null value
      // here.
      createParameters.setParameters("aggregate", aoMovesTemplate.isAggregated().toString());
      break;

    case REGION_IO_DENSITY:
    case CUMULATIVE_REGION_IO_DENSITY:
      // Density templates copy chart detail, access count and the object-selection flag as
      // returned, and turn the cumulative, withVV and readWrite values into strings; each of those
      // three must be non-null for toString.
      final TPDRegionIODensityReportTemplate aoIODensityTemplate = (TPDRegionIODensityReportTemplate) standardTemplate;
      createParameters.setParameters("chartDetail", aoIODensityTemplate.getChartDetail());
      createParameters.setParameters("accessCount", aoIODensityTemplate.getAccessCount());
      createParameters.setParameters("cumulative", aoIODensityTemplate.isCumulative().toString());
      createParameters.setParameters("withVV", aoIODensityTemplate.getWithVV().toString());
      createParameters.setParameters("objectSelectionByAO",
          aoIODensityTemplate.isObjectSelectionByAO());
      createParameters.setParameters("readWrite", aoIODensityTemplate.getReadWrite().toString());
      // When objects are not chosen by AO configuration, the selection is rebuilt from the array's
      // CPGs instead of being read from the template.
      if (!aoIODensityTemplate.isObjectSelectionByAO()) {
        final IList<TPDCpg> cpgs = TPDDataStore.getInstance().get(TPDCpg.class,
            tpdStorageArray.getArrayUID());
        final Set<String> selectedUIDs = new HashSet<String>();

        for (final TPDCpg tpdCpg : cpgs) {
          // Keeps only CPGs whose AO configuration ID is 0; CPGs with IDs 0, 2 and 0 leave two
          // UIDs. The set also drops repeated UIDs.
          if (!(tpdCpg.getAoConfigurationID() != 0)) {
            selectedUIDs.add(tpdCpg.getUID());
          }
        }
        // UIDs are joined with commas; HashSet iteration order is unspecified, so their order in
        // the string can vary between runs.
        createParameters.setParameters("selectedUIDs", StringUtils.join(selectedUIDs, ","));
      }
      break;

    default:
      break;

    }
    return createParameters;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport,
      Map<String, String> cliCommands, TPDStorageArray array) throws BaseException {
    // No live statistics commands exist for AO; this always throws.
    throw new BaseException("Unsupported operation");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(
      PerformanceReportDataType reportDataType) throws BaseException {
    // Returns the same two options for every data type; Arrays.asList gives a fixed-size list, so
    // callers cannot add to it.
    return Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.SELECTED);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
    // Top-N and bottom-N are reported as unsupported for every report category.
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters,
      TPDStorageArray tpdStorageArray) throws BaseException {
    // Always throws, like the other order-by overload.
    throw new BaseException("Unsupported operation.");
  }

  /**
   * This returns the right scheduler instance for AO Component.
   * 
   * @param reportDataType
   * @throws BaseException
   **/
  @Override
  public BaseScheduleReportIfc getSchedulerInstance(String reportDataType) throws BaseException {
    // Every report data type gets the same shared AO scheduler.
    return SchedulerAOComponent.getInstance();
  }

}
