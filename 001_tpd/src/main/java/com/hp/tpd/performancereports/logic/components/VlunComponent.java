/*
 * Supplies the VLUN-specific answers that the shared performance-report code asks a component for.
 * These cover which executors create, edit and start reports, which metrics, order-bys, group-bys
 * and filter attributes apply, and how a template's object selection is read back for display.
 * Most hooks first turn the template's report category or data type string into an enum and switch
 * on it, and enum values not listed in a switch yield null. For real-time reports the component
 * turns the template's selection into stat-VLUN commands collected in a caller-owned map. It also
 * builds the record identifiers used to match incoming rows, and hands data fetching to the VLUN
 * logic modules it is given.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.VLUNLogic;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditLiveProxyExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.multiple.StartLiveProxyReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.vlun.CreateVlunHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.vlun.CreateVlunLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.vlun.EditVlunHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.VLUNViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VlunSelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunReportTemplateCreateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunSelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LiveReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LiveStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vlun.VlunRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.socket.TclDynamicCommands;
import com.tpd.inform.comm.tcl.socket.TclServerCommand;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.translator.TranslationMetaData;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateVlunThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

public class VlunComponent extends BaseComponent {
    /**
     * One shared instance, created on the first getInstance call with a null subcomponent and
     * returned unchanged afterwards.
     */
    private static VlunComponent instance = null;

    public VlunComponent(PerformanceReportsComponent component,
                         PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    public static VlunComponent getInstance() {
        if (instance == null) {
            instance = new VlunComponent(PerformanceReportsComponent.VLUN, null);
        }
        return instance;
    }

    /**
     * Minimum array version for the VVSET_NAME and HOSTSET_NAME group-bys; getVirtualLunGroupBys
     * compares the array version against it with greaterThanEquals.
     */
    private static final String MIN_POSSIBLE_PERFORMANCE_VVSET_AND_HOSTSET_SUPPORTED_VERSION =
            "3.2.1.46";

    /**
     * Minimum array version for the VM_NAME, VM_HOST and VVOLSC group-bys, checked independently
     * of the set-column minimum.
     */
    private static final String MIN_POSSIBLE_PERFORMANCE_VVOL_SUPPORTED_VERSION = "3.3.1";

    private static Logger logger = Logger.getLogger(VlunComponent.class);

    /**
     * Picks the edit executor from the stored template's data type, not from the request.
     * Historical reports get the VLUN historical executor, fed the request converted to the VLUN
     * historical create wrapper. Real-time reports get the generic live proxy executor, which
     * takes the raw parameters and this component. The report is cast to a compare-components
     * template, so a real-time report of another class throws ClassCastException. Any other data
     * type returns null.
     */
    @Override
    public UpdateOperationExecutor getEditReportExecutorInstance(URI reqBaseURI,
                                                                 String sessionToken,
                                                                 JsonActionParameters<ReportTemplateCreateV1> parameters,
                                                                 TPDPerformanceReportTemplate report) throws BaseException {
        UpdateOperationExecutor editReportExecutor = null;
        ReportTemplateCreateWrapperV1 updateWrapper = null;

        // The data type string is turned into an enum before the switch, so conversion problems
        // surface here rather than inside an executor.
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue(report.getDataType());
        switch (type) {
            case HISTORICAL:
                updateWrapper =
                        parameters.convert(VlunReportTemplateCreateDataWrapperV1.class);
                editReportExecutor =
                        new EditVlunHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper,
                                report);
                break;
            case REAL_TIME:
                updateWrapper =
                        parameters.convert(VlunLiveReportTemplateCreateWrapperV1.class);
                editReportExecutor =
                        new EditLiveProxyExecutor(reqBaseURI, sessionToken, parameters,
                                (TPDCompareComponentsReportTemplate) report, this);
                break;
            default:
                break;
        }
        return editReportExecutor;
    }

    /**
     * Unlike the edit path, the data type comes from the request's "type" parameter, because no
     * stored template exists yet. systemWWN is read as a raw string parameter and handed to both
     * executors. Historical requests are converted to the VLUN historical wrapper and real-time
     * requests to the VLUN live wrapper. The live executor also receives the unconverted
     * parameters. Any other data type returns null.
     */
    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI,
                                                                   String sessionToken,
                                                                   JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        String systemWWN = (String) parameters.getValue("systemWWN");
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters.getValue("type"));
        switch (type) {
            case HISTORICAL:
                createWrapper =
                        parameters.convert(VlunReportTemplateCreateDataWrapperV1.class);
                createReportExecutor =
                        new CreateVlunHistoricalReportExecutor(reqBaseURI, sessionToken,
                                systemWWN, createWrapper, this);
                break;
            case REAL_TIME:
                createWrapper =
                        parameters.convert(VlunLiveReportTemplateCreateWrapperV1.class);
                createReportExecutor =
                        new CreateVlunLiveReportExecutor(reqBaseURI, sessionToken, systemWWN,
                                createWrapper, parameters, this);
                break;
            default:
                break;
        }
        return createReportExecutor;
    }

    /**
     * Every VLUN live report starts through the proxy executor, whatever the template's category.
     */
    @Override
    public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI,
                                                                      String sessionToken, String remoteAddress, TPDPerformanceReportTemplate report) throws BaseException {
        return new StartLiveProxyReportExecutor(reqBaseURI, sessionToken, remoteAddress, report);
    }

    /**
     * Only HISTORICAL gets the plain standard wrapper; every other type, including REAL_TIME, gets
     * the live one. type must be non-null because equals is called on it.
     */
    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        if (type.equals(PerformanceReportDataType.HISTORICAL)) {
            return new StandardTemplateDataWrapperV1();
        }
        return new LiveStandardTemplateDataWrapperV1();
    }

    /**
     * Historical templates get the VLUN wrapper that carries object-selection data; every other
     * type gets the generic live wrapper. type must be non-null.
     */
    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        if (type.equals(PerformanceReportDataType.HISTORICAL)) {
            return new VlunReportTemplateDataWrapperV1();
        }
        return new LiveReportTemplateDataWrapperV1();
    }

    @Override
    public Class getReportTemplateClass() throws BaseException {
        return TPDVlunReportTemplate.class;
    }

    /**
     * reportDataType is ignored: historical and live templates are both built as
     * TPDVlunReportTemplate, which getFilterAttributes, getSelectedSeries and the real-time hooks
     * later cast to.
     */
    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
        return new TPDVlunReportTemplate();
    }

    /**
     * A null selectedMetrics means nothing was chosen, so every metric supported for the category
     * is returned; any other value is validated against the category's metric set. The category
     * check below runs first, so an invalid category fails before either branch.
     */
    @Override
    public List<ReportMetricInterface> getMetricList(
            TPDPerformanceReportTemplate reportTemplate, String selectedMetrics, TPDStorageArray tpdStorageArray)
            throws BaseException {
        List<ReportMetricInterface> metricList = null;
        // Validates the report category of the template
        PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        if (selectedMetrics == null) {
            metricList = getSupportMetrics(reportTemplate, tpdStorageArray);
        } else {
            metricList = getSelectedMetricsAfterValidation(reportTemplate, selectedMetrics);
        }
        return metricList;
    }


    /**
     * tpdStorageArray is not consulted: the VLUN metric set depends only on the report category.
     */
    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        return getMetricsOnReportCategory(reportCategory);
    }

    /**
     * Performance and histogram categories map to their view metric lists. Any other category
     * leaves null, and getSupportMetrics and getSupportedMetrics pass that null on unchanged.
     */
    private List<ReportMetricInterface> getMetricsOnReportCategory(
            PerformanceReportCategory reportCategory) {
        List<ReportMetricInterface> metricList = null;

        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                metricList = PerformanceReportsUtil.getSupportedViewPerformanceMetrics();
                break;
            case HISTOGRAM_REPORT_CATEGORY:
                metricList = PerformanceReportsUtil.getSupportedViewHistogramMetrics();
                break;
            default:
                break;
        }
        return metricList;
    }


    /**
     * The query parameters and the storage array are ignored; only the category decides the list.
     */
    @Override
    public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory, QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
            throws BaseException {
        return getMetricsOnReportCategory(reportCategory);
    }

    /**
     * Performance metric names are validated against the performance set and histogram names
     * against the histogram set. Other categories return null without validating anything.
     */
    private List<ReportMetricInterface> getSelectedMetricsAfterValidation(
            TPDPerformanceReportTemplate reportTemplate, String selectedMetrics)
            throws BaseException {
        List<ReportMetricInterface> metricList = null;
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                metricList = ValidationUtils.validatePerformanceMetrics(selectedMetrics);
                break;
            case HISTOGRAM_REPORT_CATEGORY:
                metricList = ValidationUtils.validateHistogramMetrics(selectedMetrics);
                break;
            default:
                break;
        }
        return metricList;
    }

    /**
     * Returns the enum class that names the metrics for the template's category, matching the
     * validator used in getSelectedMetricsAfterValidation. Other categories return null.
     */
    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        Class metricClass = null;
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                metricClass = PerformanceMetrics.class;
                break;
            case HISTOGRAM_REPORT_CATEGORY:
                metricClass = HistogramMetrics.class;
                break;
            default:
                break;
        }
        return metricClass;
    }

    /**
     * Live metrics are always validated against the base performance live set, whatever the report
     * category.
     */
    @Override
    public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
        return ValidationUtils.validateBasePerfLiveMetric(metric);
    }

    /**
     * Always the simple name of the performance metric class, even for histogram templates.
     */
    @Override
    public String getComponentMetricClassName() throws BaseException {
        return PerformanceMetrics.class.getSimpleName();
    }

    /**
     * Same null-versus-selected pattern as getMetricList. Null returns every order-by available
     * for the template's category; anything else is validated. The category is converted up front,
     * so an invalid category fails before either branch.
     */
    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys, TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        List<OrderByInterface> orderByList = null;
        if (selectedOrderBys == null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {
            orderByList = getSelectedOrderByAfterValidation(reportCategory, selectedOrderBys);
        }
        return orderByList;
    }

    /**
     * The validators return an array, and Arrays.asList wraps it in a fixed-size list backed by
     * that array, so callers cannot add or remove entries. Other categories return null.
     */
    private List<OrderByInterface> getSelectedOrderByAfterValidation(
            PerformanceReportCategory reportCategory, String selectedOrderBys)
            throws BaseException {
        List<OrderByInterface> selectedOrderByAfterValidation = null;
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                selectedOrderByAfterValidation =
                        Arrays.asList(ValidationUtils.validatePerformanceOrderBy(selectedOrderBys));
                break;
            case HISTOGRAM_REPORT_CATEGORY:
                selectedOrderByAfterValidation =
                        Arrays.asList(ValidationUtils.validateHistogramOrderBy(selectedOrderBys));
                break;
            default:
                break;
        }
        return selectedOrderByAfterValidation;
    }

    /**
     * Shared by both getAvailableOrderBy overloads, so template-driven and query-driven callers
     * see the same lists. Categories other than performance and histogram return null.
     */
    private List<OrderByInterface> getAvailableOrderBys(PerformanceReportCategory reportCategory) {
        List<OrderByInterface> availableOrderByList = null;
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                availableOrderByList = PerformanceReportsUtil.getSupportedPerformanceOrderBy();
                break;
            case HISTOGRAM_REPORT_CATEGORY:
                availableOrderByList = PerformanceReportsUtil.getSupportedHistogramOrderBy();
                break;
            default:
                break;
        }
        return availableOrderByList;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        return getAvailableOrderBys(reportCategory);
    }

    /**
     * Performance and histogram reports share one group-by list that depends only on the array;
     * other categories return null.
     */
    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray, PerformanceReportCategory reportCategory) throws BaseException {
        List<TPDSysReporterGroupbyColumn> availableGroupbyList = null;
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
            case HISTOGRAM_REPORT_CATEGORY:
                availableGroupbyList = getVirtualLunGroupBys(tpdStorageArray);
                break;
            default:
                break;
        }
        return availableGroupbyList;
    }

    /**
     * Starts with eight columns that every array gets, then appends version-gated columns in
     * order. An array that meets only the first minimum ends with ten columns, and one meeting
     * both minimums ends with thirteen. A null array yields only the base eight, so callers
     * without an array never see set or VM columns. A new list is built on each call, so callers
     * may modify it.
     */
    private static List<TPDSysReporterGroupbyColumn> getVirtualLunGroupBys(TPDStorageArray tpdStorageArray) throws BaseException {
        List<TPDSysReporterGroupbyColumn> supportedGroupBy =
                new ArrayList<TPDSysReporterGroupbyColumn>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.LUN);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.HOST_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.HOST_WWN);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.VV_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DOM_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_N);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_S);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_P);
        // The two gates are independent checks, so the VM columns depend only on the second
        // minimum and not on the first.
        if (tpdStorageArray != null) {
            if (tpdStorageArray.getVersion().greaterThanEquals(
                    TPDCalculateUtil.makeTpdVersion(MIN_POSSIBLE_PERFORMANCE_VVSET_AND_HOSTSET_SUPPORTED_VERSION))) {
                supportedGroupBy.add(TPDSysReporterGroupbyColumn.VVSET_NAME);
                supportedGroupBy.add(TPDSysReporterGroupbyColumn.HOSTSET_NAME);
            }
            if (tpdStorageArray.getVersion().greaterThanEquals(
                    TPDCalculateUtil.makeTpdVersion(MIN_POSSIBLE_PERFORMANCE_VVOL_SUPPORTED_VERSION))) {
                supportedGroupBy.add(TPDSysReporterGroupbyColumn.VM_NAME);
                supportedGroupBy.add(TPDSysReporterGroupbyColumn.VM_HOST);
                supportedGroupBy.add(TPDSysReporterGroupbyColumn.VVOLSC);
            }
        }
        return supportedGroupBy;
    }

    /**
     * Fills a fresh wrapper only when the object is a VLUN template. Any other object, including
     * null, yields an empty wrapper rather than an error. Each list is copied only when non-null,
     * so no setter is called with null. Unlike fetchObjectsSelectedByAttribute, this copies LUN
     * ids and paths and ignores sets, VM fields and compare systems.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        VlunObjectSelectionDataWrapperV1 objectSelection =
                new VlunObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDVlunReportTemplate) {
            TPDVlunReportTemplate vlunReportTemplate = (TPDVlunReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(vlunReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(vlunReportTemplate.getCompareWithOption()));
            if (vlunReportTemplate.getVolumes() != null) {
                objectSelection.setVolumes(vlunReportTemplate.getVolumes());
            }
            if (vlunReportTemplate.getLunIds() != null) {
                objectSelection.setLunIds(vlunReportTemplate.getLunIds());
            }
            if (vlunReportTemplate.getHosts() != null) {
                objectSelection.setHosts(vlunReportTemplate.getHosts());
            }
            if (vlunReportTemplate.getPorts() != null) {
                objectSelection.setPorts(vlunReportTemplate.getPorts());
            }
            if (vlunReportTemplate.getPaths() != null) {
                objectSelection.setPaths(vlunReportTemplate.getPaths());
            }
        }
        return objectSelection;
    }

    /**
     * Copies the attribute-selection lists only when the template's selection option is ATTRIBUTE.
     * Otherwise only the selection type, the compare-with flag and the compare systems are set.
     * The join below then reads whatever the wrapper holds for the requested attribute.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute) throws BaseException {
        VlunObjectSelectionDataWrapperV1 objectSelection =
                new VlunObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDVlunReportTemplate) {
            TPDVlunReportTemplate vlunReportTemplate = (TPDVlunReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(vlunReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(vlunReportTemplate.getCompareWithOption()));
            objectSelection.setSelectedCompareWithSystems(vlunReportTemplate.getSystemsToCompareWith());
            // The selection option is compared by its enum name, so the template's value must be
            // non-null here.
            if (vlunReportTemplate.getNumberOfObjectsSelected().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
                if (vlunReportTemplate.getHosts() != null) {
                    objectSelection.setHosts(vlunReportTemplate.getHosts());
                }
                if (vlunReportTemplate.getVolumeSets() != null) {
                    objectSelection.setVvSets(vlunReportTemplate.getVolumeSets());
                }
                if (vlunReportTemplate.getHostSets() != null) {
                    objectSelection.setHostSets(vlunReportTemplate.getHostSets());
                }
                if (vlunReportTemplate.getPorts() != null) {
                    objectSelection.setPorts(vlunReportTemplate.getPorts());
                }
                if (vlunReportTemplate.getVolumes() != null) {
                    objectSelection.setVolumes(vlunReportTemplate.getVolumes());
                }
                if (vlunReportTemplate.getVmNames() != null) {
                    objectSelection.setVmNames(vlunReportTemplate.getVmNames());
                }
                if (vlunReportTemplate.getVmHosts() != null) {
                    objectSelection.setVmHosts(vlunReportTemplate.getVmHosts());
                }
                if (vlunReportTemplate.getVvolSCs() != null) {
                    objectSelection.setVvolSCs(vlunReportTemplate.getVvolSCs());
                }
            }
        }

        // attribute is matched literally and case-sensitively, and it must be non-null because
        // equals is called on it. Unknown values leave objectsSelectedByRules unset. The chosen
        // list is joined with commas, so hosts [h1, h2] become "h1,h2", and a null list joins to
        // null.
        if (attribute.equals("host")) {
            objectSelection.setObjectsSelectedByRules(StringUtils.join(objectSelection.getHosts(), ","));
        } else if (attribute.equals("hostSet")) {
            objectSelection.setObjectsSelectedByRules(StringUtils.join(objectSelection.getHostSets(), ","));
        } else if (attribute.equals("vvSet")) {
            objectSelection.setObjectsSelectedByRules(StringUtils.join(objectSelection.getVvSets(), ","));
        } else if (attribute.equals("hostPorts")) {
            objectSelection.setObjectsSelectedByRules(StringUtils.join(objectSelection.getPorts(), ","));
        } else if (attribute.equals("volumes")) {
            objectSelection.setObjectsSelectedByRules(StringUtils.join(objectSelection.getVolumes(), ","));
        } else if (attribute.equals("vmName")) {
            objectSelection.setObjectsSelectedByRules(StringUtils.join(objectSelection.getVmNames(), ","));
        } else if (attribute.equals("vmHost")) {
            objectSelection.setObjectsSelectedByRules(StringUtils.join(objectSelection.getVmHosts(), ","));
        } else if (attribute.equals("vvolSC")) {
            objectSelection.setObjectsSelectedByRules(StringUtils.join(objectSelection.getVvolSCs(), ","));
        }

        return objectSelection;
    }

    /**
     * Casts unconditionally, so the object must be a VLUN template. Historical reports get the
     * array-specific attribute list looked up by arrayUID. Real-time reports get only VOLUMES, the
     * single filter rule buildRecordIdentifier sets. Other data types return null.
     */
    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
        TPDVlunReportTemplate vlunReportTemplate = (TPDVlunReportTemplate) tpdBaseObject;
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(vlunReportTemplate.getDataType());
        switch (type) {
            case HISTORICAL:
                return FilterByAttributeUtils.getVlunReportFilterAttributes(arrayUID);
            case REAL_TIME:
                return getCompareWithComponentsFilterAttributes();
            default:
                return null;
        }
    }

    /**
     * A fixed-size one-element list; real-time VLUN reports can be filtered by volumes only.
     */
    @Override
    public List<FilterAttribute> getCompareWithComponentsFilterAttributes() {
        return Arrays.asList(FilterAttribute.VOLUMES);
    }

    /**
     * Compare-with support and options come from the generic template helpers; nothing here
     * depends on VLUN data.
     */
    @Override
    public boolean isCompareWithSupported(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return TemplateUtils.isCompareWithSupported(reportTemplate);
    }

    @Override
    public List<CompareWithOption> getCompareWithOptions(TPDPerformanceReportTemplate reportTemplate, String selectedCompareWithOption) throws
            BaseException {
        return TemplateUtils.getCompareWithOptions(reportTemplate, selectedCompareWithOption);
    }

    /**
     * Compare-by metrics are the generic performance lists; the array is forwarded so the helper
     * can account for it.
     */
    @Override
    public List<ReportMetricInterface> getCompareByMetricList(TPDPerformanceReportTemplate reportTemplate, String compareBy, TPDStorageArray tpdArray)
            throws BaseException {
        return CompareByUtils.getPerformanceCompareByMetricList(reportTemplate,
                compareBy, tpdArray);
    }

    @Override
    public List<ReportMetricInterface> getCompareBySupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray) throws BaseException {
        return CompareByUtils.getPerformanceCompareBySupportMetrics(reportTemplate, tpdArray);
    }

    /**
     * The template argument is not consulted; the performance default is returned for every
     * template.
     */
    @Override
    public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
        return CompareByUtils.getPerformanceDefaultCompareBy();
    }

    /**
     * Same check as isCompareBySupportedInSystemPerfView, so report and system-view screens agree.
     */
    @Override
    public boolean isCompareBySupported(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory, PerformanceReportDataType type) throws BaseException {
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    /**
     * Fixed relation string handed to the shared live code for VLUN all-samples data.
     */
    @Override
    public String getLiveAllSamplesRelation() {
        return "vlunviewperformancerealtime";
    }

    /**
     * Builds create parameters from a standard template, in the same parameter type that
     * getCreateReportExecutorInstance accepts. Real-time templates also get the live polling
     * interval and an "internalReports" entry. That entry is built from the default VLUN live
     * series, the same defaults getDefaultSelectedLiveSeries returns. Historical templates carry
     * only what buildCreateWrapper sets. tpdStorageArray is not consulted.
     */
    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        JsonActionParameters<ReportTemplateCreateV1> createParameters =
                new JsonActionParameters<ReportTemplateCreateV1>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue(standardTemplate.getDataType());
        if (type == PerformanceReportDataType.REAL_TIME) {
            // A REAL_TIME template must carry live info, since getPollingInterval is called on it
            // directly.
            TPDLiveReportTemplateInfo liveTemplateInfo =
                    standardTemplate.getLiveReportTemplateInfo();
            createParameters.setParameters(
                    "livePollingInterval",
                    liveTemplateInfo.getPollingInterval());
            List<SelectedSeriesV1> defaultSelectedLiveSeries =
                    PerformanceReportsLiveUtils.defaultPerformanceSeriesForLive(PerformanceReportsComponent.VLUN.name());
            ArrayList<LinkedHashMap<String, Object>> internalReportParams = ExecutorUtils.createDefaultInternalReportParams(defaultSelectedLiveSeries);
            createParameters.setParameters("internalReports",
                    internalReportParams);
        }
        return createParameters;
    }

    /**
     * Passes the base performance category-to-metrics map to the parent's converter;
     * getSupportedMetricMap returns the same map unconverted.
     */
    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
        return super.getSupportedMetrics(PerformanceReportsUtil.getBasePerfMetricCategoryMetricsMap());
    }

    /**
     * First copies generic metadata for the template's live metric. It then fills the object
     * description by selection option. ALL gets the localized label for that option. SELECTED gets
     * the localized objects prefix plus the paths, with their inner commas turned to spaces.
     * ATTRIBUTE gets a localized volumes prefix plus the names of volumes that still validate on
     * the array. SELECTED without paths, and ATTRIBUTE with no valid volumes, leave the object
     * fields unset. The template must be a VLUN template.
     */
    @Override
    public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
        VlunSelectedSeriesV1 selectedSeries = new VlunSelectedSeriesWrapperV1();
        RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(getLiveSelectedMetric(report),
                getMetricClass(report), selectedSeries, getSupportedMetricsFromMap());
        TPDVlunReportTemplate vlunReport = (TPDVlunReportTemplate) report;
        ObjectSelectionOptions objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());
        if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
            selectedSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
        } else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
            if (vlunReport.getPaths() != null) {
                String slectedObjectPreifix = getLocalizedObjectPrefix();
                // Example: path "1,vol1,h1,p" is shown as prefix plus "1 vol1 h1 p". Several paths
                // are joined with commas, which is why commas inside each path are replaced first.
                selectedSeries.setSelectedObjectIds(new StringBuilder(slectedObjectPreifix).append(getSelectedObjectDisplayNames(vlunReport)).toString());
                selectedSeries.setSelectedObjectUIDs(vlunReport.getSelectedUIDs());
            }
        } else if (objectSelectionOptions == ObjectSelectionOptions.ATTRIBUTE) {
            String selectedVolumes = getSelectedVolumes(vlunReport);
            if (selectedVolumes != null) {
                // The key is "VLUN.VOLUMES", the same component-dot-name form that
                // getLocalizedObjectPrefix uses with OBJECTS.
                StringBuilder selectedObjectPrefixKey =
                        new StringBuilder().append(PerformanceReportsComponent.VLUN.name()).append(".").append(FilterAttribute.VOLUMES.name());
                String selectedObjectPrefix = RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
                selectedSeries.setSelectedObjectIds(
                        new StringBuilder(selectedObjectPrefix).append(selectedVolumes).toString());
                // The joined names are also stored on their own, separate from the prefixed
                // display text.
                selectedSeries.setSelectedVolumes(selectedVolumes);
            }
        }
        return selectedSeries;
    }

    /**
     * Looks up the template's array by UID and keeps only volumes that validate against it. Names
     * are collected in a HashSet, so duplicates collapse and the joined order is not fixed.
     * Returns null rather than an empty string when nothing validates, and getSelectedSeries
     * treats that as no selection.
     */
    private String getSelectedVolumes(TPDVlunReportTemplate report) throws BaseException {
        ValidObjects validObjects =
                ValidationUtils.validateVirtualVolumes(SystemUtil.getStorageArray(report.getArrayUID()), report.getVolumes());
        Set<String> selectedTPDVolumess = new HashSet<String>();
        if (validObjects.foundAnyValidObjects()) {
            List<TPDVolume> tpdVolumes = validObjects.getObjects(TPDVolume.class);
            for (TPDVolume tpdVolume : tpdVolumes) {
                selectedTPDVolumess.add(tpdVolume.getName());
            }
            if (selectedTPDVolumess.size() > 0) {
                return StringUtils.join(selectedTPDVolumess, ",");
            }
        }
        return null;
    }

    /**
     * Expects non-null paths; getSelectedSeries checks this before calling. The HashSet drops
     * paths that format to the same text and gives no guaranteed order. An empty path list returns
     * null.
     */
    private String getSelectedObjectDisplayNames(TPDVlunReportTemplate report) throws BaseException {
        List<String> paths = report.getPaths();
        Set<String> formatedDisplayName = new HashSet<String>();
        for (String path : paths) {
            formatedDisplayName.add(StringUtils.replace(path, ",", " "));
        }
        if (formatedDisplayName.size() > 0) {
            return StringUtils.join(formatedDisplayName, ",");
        }
        return null;
    }

    /**
     * The template's metric types are first validated as performance metrics, then reduced to one
     * live metric; the raw string is passed along with the validated list.
     */
    private ReportMetricInterface getLiveSelectedMetric(
            TPDPerformanceReportTemplate report) throws BaseException {
        String metric = report.getMetricTypes();
        return ValidationUtils.validateLiveMetric(ValidationUtils.validatePerformanceMetrics(metric), metric);
    }

    /**
     * Adds the stat-VLUN commands one internal report needs to a map shared across reports, keyed
     * by command text. ALL strips this component's individual commands and adds the unfiltered
     * command in their place. SELECTED and ATTRIBUTE add per-path or per-volume commands only when
     * the unfiltered command is not already a key, so narrower commands are skipped once the broad
     * one exists. Because of this, the order in which reports are processed affects which commands
     * end up in the map.
     */
    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport,
                                   Map<String, String> cliCommands, TPDStorageArray array) throws BaseException {
        TPDVlunReportTemplate vlunTemplate = (TPDVlunReportTemplate) internalReport;
        ObjectSelectionOptions selectedOption =
                TemplateUtils.validateObjectSelectionOption(vlunTemplate.getNumberOfObjectsSelected());
        String componentName = vlunTemplate.getComponentName();
        // Built once so its text serves both as the ALL command and as the key tested by the other
        // branches.
        TclServerCommand vlunAllCmd =
                TclDynamicCommands.GET_STAT_VLUN.get().statsFilter().build();
        switch (selectedOption) {
            case ALL:
                PerformanceReportsUtil.removeIndividualCommands(cliCommands, componentName);
                ExecutorUtils.checkAndAddLiveCliCommand(cliCommands,
                        vlunAllCmd.toTclCommand(), vlunTemplate.getComponentName());
                break;
            case SELECTED:
                if (!cliCommands.containsKey(vlunAllCmd.toTclCommand())) {
                    for (String path : vlunTemplate.getPaths()) {
                        // Null path entries are skipped silently.
                        if (path != null) {
                            try {
                                // A path is "lunId,volume,host,port"
                                String[] pathFilters = path.split(",");
                                String lunId = pathFilters[0];
                                String volume = pathFilters[1];
                                String host = pathFilters[2];
                                // The fourth field is parsed into a TPDLpid; the other three
                                // fields are passed to the filter as plain strings.
                                TPDLpid lpid =
                                        TPDLpid.buildFrom(pathFilters[3]);
                                // The filter is scoped to this array through TranslationMetaData
                                // built from the array's UID.
                                TclServerCommand statVlunCmd =
                                        TclDynamicCommands.GET_STAT_VLUN.get().vlunFilter(
                                                new TranslationMetaData(array.getArrayUID()), lpid,
                                                lunId, volume, host).build();
                                ExecutorUtils.checkAndAddLiveCliCommand(cliCommands,
                                        statVlunCmd.toTclCommand(), componentName);
                            } catch (NumberFormatException nfe) {
                                // A NumberFormatException is logged as a port problem, and a path
                                // with fewer than four fields is logged by the second catch.
                                // Either way only that path is skipped, and later paths still get
                                // commands.
                                logger.warn(
                                        "Unable to get the VLUN port for path: " + path);
                            } catch (IndexOutOfBoundsException iobe) {
                                logger.warn("Unable to get the VLUN for path: " + path);
                            }
                        }
                    }
                }
                break;
            case ATTRIBUTE:
                if (!cliCommands.containsKey(vlunAllCmd.toTclCommand())) {
                    if (vlunTemplate.getVolumes() != null) {
                        // Volumes are a comma-separated string, so "vA,vB" yields two commands,
                        // one per volume, each also given the stats filter. StringTokenizer skips
                        // empty tokens, so "vA,,vB" still yields two.
                        StringTokenizer tokenizer =
                                new StringTokenizer(vlunTemplate.getVolumes(),",");
                        while (tokenizer.hasMoreElements()) {
                            TclServerCommand vlunAttCmd =
                                    TclDynamicCommands.GET_STAT_VLUN.get().volumeFilter(
                                            tokenizer.nextElement().toString()).statsFilter().build();
                            ExecutorUtils.checkAndAddLiveCliCommand(cliCommands,
                                    vlunAttCmd.toTclCommand(), componentName);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the identifier of one incoming stat-VLUN row from its lun, vname, hname, port and wwn
     * columns. Column positions come from the tracker's name-to-index map for the getstatvlunInd
     * interface, and all five names must be present there. The port column holds a list whose
     * parts are joined with colons, so [0,1,2] becomes "0:1:2". The same builder is used in
     * buildRecordIdentifier, so rows can be compared with the stored identifiers.
     */
    @Override
    public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data) throws BaseException {
        Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getstatvlunInd");
        List<String> nsp = (ArrayList) data.get(interfaceNameIntegerMap.get("port"));
        String identifer =
                PerformanceReportsLiveUtils.buildVlunRecordIdentifier(data.get(interfaceNameIntegerMap.get("lun")),
                        data.get(interfaceNameIntegerMap.get("vname")),
                        data.get(interfaceNameIntegerMap.get("hname")), StringUtils.join(nsp,
                                ":"), data.get(interfaceNameIntegerMap.get("wwn")));
        return identifer;
    }

    /**
     * Default live series for a new VLUN live report; convertStandardTemplateToCreateWrapper uses
     * the same helper for its "internalReports" entry.
     */
    @Override
    public List<SelectedSeriesV1> getDefaultSelectedLiveSeries(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return PerformanceReportsLiveUtils.defaultPerformanceSeriesForLive(PerformanceReportsComponent.VLUN.name());
    }

    /**
     * Default series for the at-time live view, taken from a separate helper than the running live
     * defaults.
     */
    @Override
    public List<SelectedSeriesV1> getDefaultAtTimeSelectedLiveSeries(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return PerformanceReportsLiveUtils.defaultPerformanceSeriesForAtTimeLive(PerformanceReportsComponent.VLUN.name());
    }

    /**
     * Precomputes the identifiers of the objects a live report watches and stores them on the
     * real-time object. The selection option is read from the real-time object, not the template.
     * SELECTED builds one identifier per path from its first five comma-separated fields.
     * ATTRIBUTE records the volumes string, sets the filter rule to VOLUMES and asks that rule for
     * matching identifiers on the report's array. ALL, or ATTRIBUTE without volumes, stores an
     * empty list.
     */
    @Override
    public void buildRecordIdentifier(TPDPerformanceReportTemplate report, RealTimeObjects realTimeObject) throws BaseException {
        TPDVlunReportTemplate vlunReport = (TPDVlunReportTemplate) report;
        VlunRealTimeObject vlunRealTimeObject = (VlunRealTimeObject) realTimeObject;
        List<String> recordIdentifierList = new ArrayList<String>();
        if (vlunRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.SELECTED)) {
            List<String> volumePaths = vlunReport.getPaths();
            for (String volumePath : volumePaths) {
                // A path with fewer than five fields makes get throw
                // ArrayIndexOutOfBoundsException, which is caught below, so that path is logged
                // and skipped. String.split drops trailing empty strings, so "1,v,h,p," also
                // counts as four fields.
                List<String> pathAttributes = Arrays.asList(volumePath.split(","));
                try {
                    String identifier = PerformanceReportsLiveUtils.buildVlunRecordIdentifier(pathAttributes.get(0), pathAttributes.get(1), pathAttributes.get(2), pathAttributes.get(3), pathAttributes.get(4));
                    recordIdentifierList.add(identifier);
                } catch (ArrayIndexOutOfBoundsException aiobe) {
                    logger.warn("Unable to build record identifier for VLUN with path: " + volumePath);
                }
            }
        } else if (vlunRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.ATTRIBUTE)) {
            String volumes = vlunReport.getVolumes();
            if (volumes != null) {
                vlunRealTimeObject.setVolumes(volumes);
                vlunRealTimeObject.setSelectedFilterByRule(FilterAttribute.VOLUMES);
                recordIdentifierList =
                        vlunRealTimeObject.getSelectedFilterByRule().getRecordIdentifiersForFilterByRule(volumes, report.getArrayUID());
            }
        }
        // Identifiers are always set, even when empty, so a later read never finds them missing
        // after this call.
        vlunRealTimeObject.setIdentifiers(recordIdentifierList);
    }

    /**
     * Casts the supplied module to VLUNLogic, so callers must pass the VLUN logic module; all
     * other arguments are forwarded unchanged.
     */
    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String systemWWN, String samplerUID, String componentSubComponent, List<RealTimeObjects> realTimeObjects, LogicModule logicModule, boolean isLatestDataRequested) throws BaseException {
        VLUNLogic vlunLogic = (VLUNLogic) logicModule;
        return vlunLogic.getRealTimeData(baseURI, sessionToken, systemWWN, samplerUID, componentSubComponent, realTimeObjects, isLatestDataRequested);
    }

    /**
     * Returns the volumes only when the filter rule is VOLUMES, the one rule buildRecordIdentifier
     * sets; otherwise it returns null. The rule must already be set, since equals is called on it.
     */
    @Override
    public String getFilterByAttributeValuesFromRealTimeObject(RealTimeObjects realTimeObject) throws BaseException {
        VlunRealTimeObject vlunRealTimeObject = (VlunRealTimeObject) realTimeObject;
        String volumes = null;
        if (vlunRealTimeObject.getSelectedFilterByRule().equals(FilterAttribute.VOLUMES)) {
            volumes = vlunRealTimeObject.getVolumes();
        }
        return volumes;
    }

    /**
     * A fresh object for each internal report; buildRecordIdentifier fills in its identifiers
     * later.
     */
    @Override
    public RealTimeObjects getNewRealTimeObjectInstance(TPDPerformanceReportTemplate internalReport) throws BaseException {
        return new VlunRealTimeObject();
    }

    /**
     * VLUN offers exactly one real-time component: itself, with localized display text and its
     * enum name as the value.
     */
    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<LocalizedComponentMetadataV1>();
        String localizedText = RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component.name(), null);
        localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(localizedText, component.name()));
        return localizedRealTimeComponents;
    }

    @Override
    public Map<String, String> getSupportedMetricMap() throws BaseException {
        return PerformanceReportsUtil.getBasePerfMetricCategoryMetricsMap();
    }

    /**
     * Every selection option is offered, whatever the data type.
     */
    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType) throws BaseException {
        return Arrays.asList(ObjectSelectionOptions.values());
    }

    /**
     * Builds the key "VLUN.OBJECTS" and returns its localized prefix, which getSelectedSeries puts
     * before the path display names.
     */
    @Override
    public String getLocalizedObjectPrefix() {
        StringBuilder selectedObjectPrefixKey =
                new StringBuilder().append(PerformanceReportsComponent.VLUN.name()).append(".").append("OBJECTS");
        return RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
    }

    /**
     * Real-time metric types are validated against the performance set only.
     */
    @Override
    public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {
        return ValidationUtils.validatePerformanceMetrics(metricTypes);
    }

    @Override
    public String getDefaultOrderByForMetric(String metrics) throws BaseException {
        return PerformanceReportsUtil.getDefaultPerformanceOrderBy(metrics);
    }

    @Override
    public String getDefaultVsTimeMetrics() throws BaseException {
        return PerformanceReportsUtil.getVsTimeDefaultPerformanceMetrics();
    }

    /**
     * Top/bottom-N applies only to performance reports; histograms and all other categories return
     * false.
     */
    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Query-driven overload that reads the category from the request; it returns the same lists as
     * the template-driven overload.
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
        return getAvailableOrderBys(reportCategory);
    }

    /**
     * Starts from an empty list, not null. Unsupported categories and arrays that fail the
     * compare-by check both yield an empty result. Only PERFORMANCE_REPORT_CATEGORY can return
     * metrics.
     */
    @Override
    public List<ReportMetricInterface> getCompareByMetricList(String reportCategory, PerformanceReportDataType dataType, TPDStorageArray tpdArray) throws
            BaseException {
        List<ReportMetricInterface> supportedCompareByMetrics = new ArrayList<ReportMetricInterface>();
        PerformanceReportCategory category = PerformanceReportCategory.toEnum(reportCategory);
        switch (category) {
            case PERFORMANCE_REPORT_CATEGORY:
                if (CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, category, dataType)) {
                    supportedCompareByMetrics =
                            CompareByUtils.getSupportedPerformanceCompareByMetrics();
                }
                break;
            default:
                break;
        }
        return supportedCompareByMetrics;
    }

    /**
     * Unlike the template overload, a histogram category returns null here; only performance
     * reports get a metric class.
     */
    @Override
    public Class getMetricClass(QueryParameters queryParameters) throws BaseException {
        Class metricClass = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                metricClass = PerformanceMetrics.class;
                break;
            default:
                break;
        }
        return metricClass;
    }

    /**
     * Uses the system performance view default, not the getPerformanceDefaultCompareBy used by the
     * template overload. Non-performance categories get null.
     */
    @Override
    public String getDefaultCompareBy(QueryParameters queryParameters) throws BaseException {
        String compareBy = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                compareBy = CompareByUtils.getSystemPerformanceViewDefaultCompareBy();
                break;
            default:
                break;
        }
        return compareBy;
    }

    /**
     * Casts the op to the VLUN threshold alert op and collects each non-null selection list under
     * a short key: "vv", "l", "host", "port", "vvset" or "hostset". Null lists are left out
     * entirely, so a missing key means no selection of that kind. The op must be a VLUN threshold
     * alert op, or the first cast throws.
     */
    @Override
    public Map<String, List> modifyAlertWrapper(AlertsOperationV1 modifyAlertWrapper, TPDThresholdAlertOp modifyThresholdAlertOp) {
        Map<String, List> selectedObjecs = new HashMap<String, List>();
        if (((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getVolumes() != null) {
            selectedObjecs.put("vv", ((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getVolumes());
        }
        if (((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getLuns() != null) {
            selectedObjecs.put("l", ((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getLuns());
        }
        if (((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getHosts() != null) {
            selectedObjecs.put("host", ((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getHosts());
        }
        if (((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getPorts() != null) {
            selectedObjecs.put("port", ((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getPorts());
        }
        if (((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getVolumeSets() != null) {
            selectedObjecs.put("vvset", ((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getVolumeSets());
        }

        if (((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getHostSets() != null) {
            selectedObjecs.put("hostset", ((TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp).getHostSets());
        }
        return selectedObjecs;
    }

    @Override
    public boolean isCompareBySupportedInSystemPerfView(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory, PerformanceReportDataType type) throws BaseException {
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    /**
     * Casts the two modules to the VLUN view and public logic types and runs the view query for
     * the internal report's UID. For performance reports it first marks the query parameters as a
     * system map view, which changes the caller's object. Histogram reports go through without
     * that flag. Other categories return null.
     */
    @Override
    public OverAllViewDataV1 getSystemReportPerformanceData(String apiVersion, UriInfo uriInfo, String sessionToken, String systemWWN, TPDSystemHealthReportTemplate systemProxyReportTemplate, TPDPerformanceReportTemplate internalReportTemplate, SystemReportQueryParameters queryParameters, boolean isScheduleReportsCall, LogicModule viewLogicModule, LogicModule publicLogicModule) throws BaseException {
        OverAllViewDataV1 overAllViewData = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(internalReportTemplate.getReportCategory());
        VLUNViewLogic vlunViewLogic = (VLUNViewLogic) viewLogicModule;
        VLUNLogic vlunLogic = (VLUNLogic) publicLogicModule;
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                queryParameters.setSystemMapView(true);
                overAllViewData = vlunViewLogic.getPerformanceTemplateData(uriInfo.getBaseUri(),
                        sessionToken,
                        systemWWN,
                        internalReportTemplate.getUID(),
                        queryParameters, isScheduleReportsCall, vlunLogic);
                break;
            case HISTOGRAM_REPORT_CATEGORY:
                overAllViewData = vlunViewLogic.getHistogramTemplateData(uriInfo.getBaseUri(),
                        sessionToken,
                        systemWWN,
                        internalReportTemplate.getUID(),
                        queryParameters, isScheduleReportsCall, vlunLogic);
                break;
            default:
                break;
        }
        return overAllViewData;
    }


    /**
     * Expects the module list in a fixed order: index 0 is the public VLUN logic and index 1 is
     * the view logic. Percentiles come from the ordinary performance template query, with the
     * cache flag taken from the query parameters.
     */
    @Override
    public OverAllViewDataV1 getPercentileData(URI baseUri, String sessionToken, String systemWWN, String reportUID, List<LogicModule> logicModules, QueryParameters queryParameters) throws BaseException {
        VLUNViewLogic viewLogic = (VLUNViewLogic) logicModules.get(1);
        return viewLogic.getPerformanceTemplateData(baseUri, sessionToken, systemWWN, reportUID, queryParameters, queryParameters.isCacheResult(), (VLUNLogic) logicModules.get(0));
    }

    /**
     * VLUN reports always report percentile support; getPercentileData serves them.
     */
    @Override
    public boolean isPercentileSupported() {
        return true;
    }
}
