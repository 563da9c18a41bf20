/*
 * Supplies the physical-disk (PD) behaviour that the shared report framework reaches through the
 * BaseComponent overrides. It decides which executors create, edit and start reports, and which
 * metrics, order-bys, group-by columns, compare-by and compare-with choices each report category
 * offers. It also builds the identifiers that live statistics rows are matched against. Most
 * methods first parse the report category from a template or from QueryParameters, and for the
 * capacity category they then branch on the isCapacity flag, which chooses between the
 * distribution lists (PDCapacity*) and the space lists (PDSpace*). Template-based and
 * QueryParameters-based overloads run in parallel, so saved reports and view requests are handled
 * by separate entry points. Live reporting combines getLiveStatCommads, buildRecordIdentifier and
 * getRealTimeRecordIdentifier, which key rows by disk ID and port paths.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PDCapacityMetrics;
import com.hp.tpd.performancereports.logic.constants.PDCapacityOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.PDSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.PDLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditLiveProxyExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.multiple.StartLiveProxyReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.pd.CreatePDHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.pd.CreatePDLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.pd.EditPDHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.PDViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDSelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LiveReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LiveStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDReportTemplateCreateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDSelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreatePdThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterDiskType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDDemoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no per-report state of its own beyond what BaseComponent keeps. Each method works only
 * from its arguments, so one instance can serve every PD report.
 */
public class PDComponent extends BaseComponent {

    /**
     * Holds the instance that getInstance hands out. It stays null until the first getInstance
     * call and is never reset afterwards.
     */
    private static PDComponent instance = null;

    /**
     * The constructor is public, so callers can build instances other than the shared one.
     * getInstance uses it with component PD and a null sub-component, and both values are passed
     * straight to BaseComponent.
     */
    public PDComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    /**
     * Creates the shared instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static PDComponent getInstance() {
        if (instance == null) {
            instance = new PDComponent(PerformanceReportsComponent.PD, null);
        }
        return instance;
    }

    /**
     * Builds the creation executor from the request body. The "type" value is parsed into a
     * PerformanceReportDataType, and the same parameters are then converted into the wrapper class
     * that matches that type. A HISTORICAL request produces a CreatePDHistoricalReportExecutor. A
     * REAL_TIME request produces a CreatePDLiveReportExecutor, which also receives the raw
     * parameters. A type matched by neither case leaves the executor null, and null is what the
     * caller gets back.
     */
    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI,
                                                                   String sessionToken,
                                                                   JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {

        CreateReportExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;

        // The system WWN is read as a plain string and handed unchanged to whichever executor is
        // built.
        String systemWWN = parameters.getValue("systemWWN");
        // Every later step depends on this value, because it decides both the wrapper class used
        // for conversion and the executor class that is created.
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(parameters.<String>getValue("type"));
        switch (type) {
        case HISTORICAL:
            createWrapper = parameters.convert(PDReportTemplateCreateDataWrapperV1.class);
            createReportExecutor = new CreatePDHistoricalReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);
            break;
        case REAL_TIME:
            createWrapper = parameters.convert(PDLiveReportTemplateCreateWrapperV1.class);
            // Unlike the historical branch, the live executor gets both the converted wrapper and
            // the original JsonActionParameters, along with this component so it can call back
            // into the PD-specific methods.
            createReportExecutor = new CreatePDLiveReportExecutor(reqBaseURI,
                                                                  sessionToken,
                                                                  systemWWN,
                                                                  createWrapper,
                                                                  parameters,
                                                                  this);
            break;
        }
        return createReportExecutor;
    }

    /**
     * Picks the edit executor from the data type stored on the existing report, not from the
     * request. Editing therefore always follows the type the report was created with. Historical
     * reports get an EditPDHistoricalReportExecutor built from the converted wrapper. Real-time
     * reports go through the generic EditLiveProxyExecutor.
     */
    @Override
    public UpdateOperationExecutor getEditReportExecutorInstance(URI reqBaseURI,
                                                                 String sessionToken,
                                                                 JsonActionParameters<ReportTemplateCreateV1> parameters,
                                                                 TPDPerformanceReportTemplate report) throws BaseException {

        UpdateOperationExecutor editReportExecutor = null;
        ReportTemplateCreateWrapperV1 updateWrapper = null;
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(report.getDataType());
        switch (type) {
        case HISTORICAL:
            updateWrapper = parameters.convert(PDReportTemplateCreateDataWrapperV1.class);
            editReportExecutor = new EditPDHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper, report);

            break;
        case REAL_TIME:
            updateWrapper = parameters.convert(PDLiveReportTemplateCreateWrapperV1.class);
            // The cast expects every real-time PD report to be a
            // TPDCompareComponentsReportTemplate, the class getLiveReportInstance creates for
            // non-demo reports. A report of another class makes the cast throw ClassCastException.
            editReportExecutor = new EditLiveProxyExecutor(reqBaseURI,
                                                           sessionToken,
                                                           parameters,
                                                           (TPDCompareComponentsReportTemplate) report,
                                                           this);
            break;
        }
        return editReportExecutor;
    }

    /**
     * Every start request uses the proxy live executor, whatever the report's category or data
     * type. The caller's remote address is passed along to it.
     */
    @Override
    public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI,
                                                                      String sessionToken,
                                                                      String remoteAddress,
                                                                      TPDPerformanceReportTemplate report) throws BaseException {
        return new StartLiveProxyReportExecutor(reqBaseURI, sessionToken, remoteAddress, report);
    }

    /**
     * Only HISTORICAL gets the PD-specific standard-template wrapper, and every other type gets
     * the generic live one. The type must not be null, because equals is called on it.
     */
    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        if (type.equals(PerformanceReportDataType.HISTORICAL)) {
            return new PDStandardTemplateDataWrapperV1();
        } else {
            return new LiveStandardTemplateDataWrapperV1();
        }
    }

    /**
     * Follows the same split as getNewStandardTemplateDataWrapper: a PD wrapper for historical
     * data and the generic live wrapper for anything else. A null type fails on the equals call.
     */
    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        if (type.equals(PerformanceReportDataType.HISTORICAL)) {
            return new PDReportTemplateDataWrapperV1();
        } else {
            return new LiveReportTemplateDataWrapperV1();
        }
    }

    /**
     * Gives the persisted template class for PD reports. The casts to
     * TPDPhysicalDiskReportTemplate throughout this component rely on it.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Class getReportTemplateClass() throws BaseException {
        return TPDPhysicalDiskReportTemplate.class;
    }

    /**
     * Returns a new physical-disk template whatever data type string is supplied. Any
     * type-specific setup is therefore left to the caller.
     */
    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
        return new TPDPhysicalDiskReportTemplate();
    }

    /**
     * Lists all twelve space metrics. CHUNKLET_USAGE comes first, then TOTAL_SPACE, then the five
     * normal states followed by the five spare states, in that fixed order.
     */
    private List<ReportMetricInterface> getPhysicalDiskCapacityMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(PDSpaceMetrics.CHUNKLET_USAGE);
        supportedMetrics.add(PDSpaceMetrics.TOTAL_SPACE);
        supportedMetrics.add(PDSpaceMetrics.NORMAL_AVAIL_CLEAN);
        supportedMetrics.add(PDSpaceMetrics.NORMAL_AVAIL_DIRTY);
        supportedMetrics.add(PDSpaceMetrics.NORMAL_AVAIL_FAIL);
        supportedMetrics.add(PDSpaceMetrics.NORMAL_USED_OK);
        supportedMetrics.add(PDSpaceMetrics.NORMAL_USED_FAIL);
        supportedMetrics.add(PDSpaceMetrics.SPARE_AVAIL_CLEAN);
        supportedMetrics.add(PDSpaceMetrics.SPARE_AVAIL_DIRTY);
        supportedMetrics.add(PDSpaceMetrics.SPARE_AVAIL_FAIL);
        supportedMetrics.add(PDSpaceMetrics.SPARE_USED_OK);
        supportedMetrics.add(PDSpaceMetrics.SPARE_USED_FAIL);
        return supportedMetrics;
    }

    /**
     * Used for view queries, where the two branches split the twelve metrics of the no-argument
     * version. With compare-by selected it returns the eleven quantity metrics without
     * CHUNKLET_USAGE. Without compare-by it returns only CHUNKLET_USAGE.
     */
    private List<ReportMetricInterface> getPhysicalDiskCapacityMetrics(boolean isCompareBy) {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        if (isCompareBy) {
            supportedMetrics.add(PDSpaceMetrics.TOTAL_SPACE);
            supportedMetrics.add(PDSpaceMetrics.NORMAL_AVAIL_CLEAN);
            supportedMetrics.add(PDSpaceMetrics.NORMAL_AVAIL_DIRTY);
            supportedMetrics.add(PDSpaceMetrics.NORMAL_AVAIL_FAIL);
            supportedMetrics.add(PDSpaceMetrics.NORMAL_USED_OK);
            supportedMetrics.add(PDSpaceMetrics.NORMAL_USED_FAIL);
            supportedMetrics.add(PDSpaceMetrics.SPARE_AVAIL_CLEAN);
            supportedMetrics.add(PDSpaceMetrics.SPARE_AVAIL_DIRTY);
            supportedMetrics.add(PDSpaceMetrics.SPARE_AVAIL_FAIL);
            supportedMetrics.add(PDSpaceMetrics.SPARE_USED_OK);
            supportedMetrics.add(PDSpaceMetrics.SPARE_USED_FAIL);
        } else {
            supportedMetrics.add(PDSpaceMetrics.CHUNKLET_USAGE);
        }
        return supportedMetrics;
    }

    /**
     * The capacity-distribution view has exactly one metric, DISTRIBUTION, so callers always get a
     * single-element list.
     */
    private List<ReportMetricInterface> getPhysicalDiskCapDistMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(PDCapacityMetrics.DISTRIBUTION);
        return supportedMetrics;
    }

    /**
     * Returns every metric a saved template may show. Performance and histogram use the shared
     * lists from PerformanceReportsUtil. Capacity returns the one distribution metric when
     * isCapacity is set and otherwise the full twelve-item space list. The cast happens before the
     * switch, so even performance templates must be TPDPhysicalDiskReportTemplate instances. A
     * category not covered by the switch yields null.
     */
    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate,
                                                         TPDStorageArray tpdStorageArray) throws BaseException {

        List<ReportMetricInterface> metricList = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        TPDPhysicalDiskReportTemplate physicalDiskReportTemplate = (TPDPhysicalDiskReportTemplate) reportTemplate;
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            metricList = PerformanceReportsUtil.getSupportedViewPerformanceMetrics();
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            metricList = PerformanceReportsUtil.getSupportedViewHistogramMetrics();
            break;
        case CAPACITY_REPORT_CATEGORY:
            if (physicalDiskReportTemplate.isCapacity()) {
                metricList = getPhysicalDiskCapDistMetrics();
            } else {
                metricList = getPhysicalDiskCapacityMetrics();
            }
            break;
        }
        return metricList;
    }

    /**
     * With no selection the caller gets every supported metric from getSupportMetrics. A non-null
     * selection string goes to getSelectedMetricsAfterValidation instead, so only validated
     * metrics come back.
     */
    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate,
                                                     String selectedMetrics,
                                                     TPDStorageArray tpdStorageArray) throws BaseException {
        List<ReportMetricInterface> metricList = null;
        PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        if (selectedMetrics == null) {
            metricList = getSupportMetrics(reportTemplate, tpdStorageArray);
        } else {
            metricList = getSelectedMetricsAfterValidation(reportTemplate, selectedMetrics);
        }
        return metricList;
    }

    /**
     * Sends the selection string to the validator that matches the category. Performance and
     * histogram use their shared validators. Capacity is handed to getCapacityMetricList, and only
     * that branch needs the template cast.
     */
    private List<ReportMetricInterface> getSelectedMetricsAfterValidation(TPDPerformanceReportTemplate reportTemplate,
                                                                          String selectedMetrics) throws BaseException {
        List<ReportMetricInterface> metricList = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            metricList = ValidationUtils.validatePerformanceMetrics(selectedMetrics);
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            metricList = ValidationUtils.validateHistogramMetrics(selectedMetrics);
            break;
        case CAPACITY_REPORT_CATEGORY:
            TPDPhysicalDiskReportTemplate physicalDiskReportTemplate = (TPDPhysicalDiskReportTemplate) reportTemplate;
            metricList = getCapacityMetricList(physicalDiskReportTemplate, selectedMetrics);
            break;
        }
        return metricList;
    }

    /**
     * The isCapacity flag decides the validator: validatePdCapacityMetrics checks against the
     * distribution metrics and validatePDSpaceMetrics checks against the space metrics. The flag
     * has to agree with the one getSupportMetrics used.
     */
    private List<ReportMetricInterface> getCapacityMetricList(TPDPhysicalDiskReportTemplate physicalDiskReportTemplate,
                                                              String selectedMetrics) throws BaseException {
        List<ReportMetricInterface> metricList = null;
        if (physicalDiskReportTemplate.isCapacity()) {
            metricList = ValidationUtils.validatePdCapacityMetrics(selectedMetrics);
        } else {
            metricList = ValidationUtils.validatePDSpaceMetrics(selectedMetrics);
        }
        return metricList;
    }

    /**
     * Returns the metric enum class that matches the lists getSupportMetrics produces for the same
     * template. The classes are PerformanceMetrics, HistogramMetrics, PDCapacityMetrics when
     * isCapacity is set, or PDSpaceMetrics. Other categories return null.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {

        Class metricClass = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        TPDPhysicalDiskReportTemplate physicalDiskReportTemplate = (TPDPhysicalDiskReportTemplate) reportTemplate;
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            metricClass = PerformanceMetrics.class;
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            metricClass = HistogramMetrics.class;
            break;
        case CAPACITY_REPORT_CATEGORY:
            if (physicalDiskReportTemplate.isCapacity()) {
                metricClass = PDCapacityMetrics.class;
            } else {
                metricClass = PDSpaceMetrics.class;
            }
            break;
        }
        return metricClass;
    }

    /**
     * With a null selection it returns every available order-by for the template. Otherwise it
     * returns the validated selection. The category and the cast template are prepared once here
     * and passed to the validation helper.
     */
    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate,
                                                 String selectedOrderBys,
                                                 TPDStorageArray tpdStorageArray) throws BaseException {
        TPDPhysicalDiskReportTemplate physicalDiskReportTemplate = (TPDPhysicalDiskReportTemplate) reportTemplate;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());

        List<OrderByInterface> orderByList = null;
        if (selectedOrderBys == null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {
            orderByList = getSelectedOrderByAfterValidation(reportCategory, selectedOrderBys, physicalDiskReportTemplate);
        }
        return orderByList;
    }

    /**
     * Each branch wraps the validator's result with Arrays.asList. The returned list therefore has
     * a fixed size, and callers cannot add or remove entries. For capacity, isCapacity again
     * chooses between the distribution and space validators.
     */
    private List<OrderByInterface> getSelectedOrderByAfterValidation(PerformanceReportCategory reportCategory,
                                                                     String selectedOrderBys,
                                                                     TPDPhysicalDiskReportTemplate physicalDiskReportTemplate) throws BaseException {
        List<OrderByInterface> selectedOrderByAfterValidation = null;
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            selectedOrderByAfterValidation = Arrays.asList(ValidationUtils.validatePerformanceOrderBy(selectedOrderBys));
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            selectedOrderByAfterValidation = Arrays.asList(ValidationUtils.validateHistogramOrderBy(selectedOrderBys));
            break;
        case CAPACITY_REPORT_CATEGORY:
            if (physicalDiskReportTemplate.isCapacity()) {
                selectedOrderByAfterValidation = Arrays.asList(ValidationUtils.validatePDCapDistOrderBy(selectedOrderBys));
            } else {
                selectedOrderByAfterValidation = Arrays.asList(ValidationUtils.validatePDSpaceOrderBy(selectedOrderBys));
            }
            break;
        }
        return selectedOrderByAfterValidation;
    }

    /**
     * Follows the category and isCapacity branching of getSupportMetrics, but returns order-by
     * choices. Capacity returns the distribution order-bys when isCapacity is set and otherwise
     * the space order-bys. Unmatched categories give null.
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate,
                                                      TPDStorageArray tpdStorageArray) throws BaseException {

        List<OrderByInterface> availableOrderByList = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        TPDPhysicalDiskReportTemplate physicalDiskReportTemplate = (TPDPhysicalDiskReportTemplate) reportTemplate;
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            availableOrderByList = PerformanceReportsUtil.getSupportedPerformanceOrderBy();
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            availableOrderByList = PerformanceReportsUtil.getSupportedHistogramOrderBy();
            break;
        case CAPACITY_REPORT_CATEGORY:
            if (physicalDiskReportTemplate.isCapacity()) {
                availableOrderByList = getPhysicalDiskCapacityDistOrderBys();
            } else {
                availableOrderByList = getPhysicalDiskCapacityOrderBys();
            }
            break;
        }
        return availableOrderByList;
    }

    // Physical Disk Capacity Distribution Order Bys
    private List<OrderByInterface> getPhysicalDiskCapacityDistOrderBys() {
        List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        supportedOrderBy.add(PDCapacityOrderBy.ALLOCATED_CAPACITY);
        supportedOrderBy.add(PDCapacityOrderBy.FREE_CAPACITY);
        supportedOrderBy.add(PDCapacityOrderBy.FAILED_CAPACITY);
        supportedOrderBy.add(PDCapacityOrderBy.TOTAL_CAPACITY);
        supportedOrderBy.add(PDCapacityOrderBy.GROUPING);
        return supportedOrderBy;
    }

    /**
     * Covers the ten normal and spare states, TOTAL_SPACE and GROUPING. No CHUNKLET_USAGE order-by
     * is added, even though that metric appears in the space metric list.
     */
    private List<OrderByInterface> getPhysicalDiskCapacityOrderBys() {
        List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        supportedOrderBy.add(PDSpaceOrderBy.NORMAL_AVAIL_CLEAN);
        supportedOrderBy.add(PDSpaceOrderBy.NORMAL_AVAIL_DIRTY);
        supportedOrderBy.add(PDSpaceOrderBy.NORMAL_AVAIL_FAIL);
        supportedOrderBy.add(PDSpaceOrderBy.NORMAL_USED_OK);
        supportedOrderBy.add(PDSpaceOrderBy.NORMAL_USED_FAIL);
        supportedOrderBy.add(PDSpaceOrderBy.SPARE_AVAIL_CLEAN);
        supportedOrderBy.add(PDSpaceOrderBy.SPARE_AVAIL_DIRTY);
        supportedOrderBy.add(PDSpaceOrderBy.SPARE_AVAIL_FAIL);
        supportedOrderBy.add(PDSpaceOrderBy.SPARE_USED_OK);
        supportedOrderBy.add(PDSpaceOrderBy.SPARE_USED_FAIL);
        supportedOrderBy.add(PDSpaceOrderBy.TOTAL_SPACE);
        supportedOrderBy.add(PDSpaceOrderBy.GROUPING);
        return supportedOrderBy;
    }

    /**
     * Performance and histogram reports share the port-based columns, while capacity reports group
     * by cage location. The storage array is not consulted. A category outside these cases gives
     * null.
     */
    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray,
                                                                 PerformanceReportCategory reportCategory) throws BaseException {
        List<TPDSysReporterGroupbyColumn> availableGroupByList = null;
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
        case HISTOGRAM_REPORT_CATEGORY:
            availableGroupByList = getPhysicalDiskGroupBys();
            break;
        case CAPACITY_REPORT_CATEGORY:
            availableGroupByList = getPhysicalDiskCapacityGroupBys();
            break;
        }
        return availableGroupByList;
    }

    /**
     * Groups by disk ID, by the three port position columns, by disk type, or by speed.
     */
    private List<TPDSysReporterGroupbyColumn> getPhysicalDiskGroupBys() {
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PDID);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_N);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_S);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_P);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DISK_TYPE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.SPEED);
        return supportedGroupBy;
    }

    /**
     * Groups by disk ID, by the cage position columns (cage, side, magazine, disk), by disk type,
     * or by speed. No port columns are included.
     */
    private List<TPDSysReporterGroupbyColumn> getPhysicalDiskCapacityGroupBys() {
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PDID);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.CAGEID);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.CAGESIDE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.MAG);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DISK);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DISK_TYPE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.SPEED);
        return supportedGroupBy;
    }

    /**
     * Always returns a wrapper. It stays empty unless the object is a physical-disk template. For
     * such templates it copies the selection type and the compare-with flag, plus the IDs and disk
     * types when each is non-null. Disk speeds are not copied here.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        PDObjectSelectionDataWrapperV1 objectSelection = new PDObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDPhysicalDiskReportTemplate) {
            TPDPhysicalDiskReportTemplate pdReportTemplate = (TPDPhysicalDiskReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(pdReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(pdReportTemplate.getCompareWithOption()));
            if (pdReportTemplate.getIds() != null) {
                objectSelection.setPdIds(pdReportTemplate.getIds());
            }
            if (pdReportTemplate.getDiskTypes() != null) {
                objectSelection.setDiskTypes(pdReportTemplate.getDiskTypes());
            }
        }
        return objectSelection;
    }

    /**
     * Copies disk types and speeds only when the template's selection mode is ATTRIBUTE. The
     * attribute argument then picks which of the two strings becomes objectsSelectedByRules. For
     * example, an ATTRIBUTE template with disk types "A,B" and attribute "diskType" gives rules
     * "A,B". Any other attribute name leaves the rules unset, and a null attribute throws
     * NullPointerException.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject,
                                                                 String attribute) throws BaseException {
        PDObjectSelectionDataWrapperV1 objectSelection = new PDObjectSelectionDataWrapperV1();
        String diskTypes = null, diskSpeeds = null;
        if (tpdBaseObject instanceof TPDPhysicalDiskReportTemplate) {
            TPDPhysicalDiskReportTemplate pdReportTemplate = (TPDPhysicalDiskReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(pdReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(pdReportTemplate.getCompareWithOption()));
            objectSelection.setSelectedCompareWithSystems(pdReportTemplate.getSystemsToCompareWith());
            // The selection mode is stored as a string and compared with the enum constant's name,
            // so the template's value must be exactly "ATTRIBUTE".
            if (pdReportTemplate.getNumberOfObjectsSelected().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
                if (pdReportTemplate.getDiskTypes() != null) {
                    objectSelection.setDiskTypes(pdReportTemplate.getDiskTypes());
                    diskTypes = pdReportTemplate.getDiskTypes();
                }
                if (pdReportTemplate.getDiskSpeeds() != null) {
                    objectSelection.setDiskSpeeds(pdReportTemplate.getDiskSpeeds());
                    diskSpeeds = pdReportTemplate.getDiskSpeeds();
                }
            }
        }

        if (attribute.equals("diskType")) {
            objectSelection.setObjectsSelectedByRules(diskTypes);
        } else if (attribute.equals("diskSpeed")) {
            objectSelection.setObjectsSelectedByRules(diskSpeeds);
        }
        return objectSelection;
    }

    /**
     * Filter attributes depend only on the array UID. The template object passed in plays no part
     * in the result.
     */
    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
        return FilterByAttributeUtils.getPDFilterAttributes(arrayUID);
    }

    /**
     * Compare-with is offered only for historical reports. Performance always qualifies, and
     * capacity qualifies only for the distribution view where isCapacity is true. Histogram
     * reports and every real-time report return false.
     */
    @Override
    public boolean isCompareWithSupported(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        boolean isCompareWithSupported = false;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
        if (type == PerformanceReportDataType.HISTORICAL) {
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                isCompareWithSupported = true;
                break;
            case CAPACITY_REPORT_CATEGORY:
                boolean isCapacity = ((TPDPhysicalDiskReportTemplate) reportTemplate).isCapacity();
                if (isCapacity) {
                    isCompareWithSupported = true;
                }
                break;
            }
        }
        return isCompareWithSupported;
    }

    /**
     * Uses the same conditions as isCompareWithSupported. When those conditions are not met it
     * returns null rather than an empty list, so callers must check for null before iterating.
     */
    @Override
    public List<CompareWithOption> getCompareWithOptions(TPDPerformanceReportTemplate reportTemplate,
                                                         String selectedCompareWithOption) throws BaseException {
        List<CompareWithOption> compareWithOptions = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
        if (type == PerformanceReportDataType.HISTORICAL) {
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                compareWithOptions = addCompareWithOptions(selectedCompareWithOption);
                break;
            case CAPACITY_REPORT_CATEGORY:
                boolean isCapacity = ((TPDPhysicalDiskReportTemplate) reportTemplate).isCapacity();
                if (isCapacity) {
                    compareWithOptions = addCompareWithOptions(selectedCompareWithOption);
                }
                break;
            }
        }
        return compareWithOptions;
    }

    /**
     * Names the relation used to fetch all live PD samples. It is a fixed value shared by every PD
     * report.
     */
    @Override
    public String getLiveAllSamplesRelation() {
        return "pdviewperformancerealtime";
    }

    /**
     * A null template is left untouched. Performance templates are marked as tied to the SR
     * license but not to a component license, and they get the minimum version string shown. Every
     * other category throws BaseException, so histogram and capacity templates cannot pass through
     * this method.
     */
    @Override
    public void setLicenseData(TPDPerformanceReportTemplate reportTemplate) throws BaseException {

        if (reportTemplate != null) {
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                reportTemplate.setTiedWithSrLicense(true);
                reportTemplate.setTiedWithComponentLicense(false);
                reportTemplate.setMinSupporedVersion("3.1.2.278");
                break;
            default:
                throw new BaseException("Unsupported operation");
            }
        }
    }

    /**
     * Performance reports delegate to CompareByUtils, and capacity reports use the local space and
     * capacity logic. A histogram report or a null template returns null.
     */
    @Override
    public List<ReportMetricInterface> getCompareByMetricList(TPDPerformanceReportTemplate reportTemplate,
                                                              String compareBy,
                                                              TPDStorageArray tpdArray) throws BaseException {

        List<ReportMetricInterface> compareByMetricByList = null;
        if (reportTemplate != null) {
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                compareByMetricByList = CompareByUtils.getPerformanceCompareByMetricList(reportTemplate, compareBy, tpdArray);
                break;
            case CAPACITY_REPORT_CATEGORY:
                compareByMetricByList = getPDSpaceCompareByMetricList(reportTemplate, compareBy, tpdArray);
                break;
            }
        }
        return compareByMetricByList;
    }

    /**
     * The compareBy string is comma-separated, and its third field holds the metric, matching what
     * getPdSpaceDefaultCompareBy builds. For example, "TOP,10,ALLOCATED_CAPACITY" splits into
     * three parts, and get(2) gives "ALLOCATED_CAPACITY". That name is validated, turned into its
     * compare-by enum name for the array, and mapped back to one metric. A string with fewer than
     * three fields throws IndexOutOfBoundsException. A null compareBy returns every supported
     * compare-by metric instead.
     */
    private static List<ReportMetricInterface> getPDSpaceCompareByMetricList(TPDPerformanceReportTemplate reportTemplate,
                                                                             String compareBy,
                                                                             TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> compareByMetricByList = null;
        if (compareBy != null) {
            compareByMetricByList = new ArrayList<ReportMetricInterface>();
            if (((TPDPhysicalDiskReportTemplate) reportTemplate).isCapacity()) {
                CompareByInterface metricIfc = ValidationUtils.validatePDCapacityCompareByMetric(Arrays.asList(compareBy.split(","))
                                                                                                       .get(2));
                PDCapacityMetrics metric = PDCapacityMetrics.toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray),
                                                                                           tpdArray);
                compareByMetricByList.add(metric);
            } else {
                CompareByInterface metricIfc = ValidationUtils.validatePDSpaceCompareByMetric(Arrays.asList(compareBy.split(","))
                                                                                                   .get(2));
                PDSpaceMetrics metric = PDSpaceMetrics.toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray), tpdArray);
                compareByMetricByList.add(metric);
            }
        } else {
            compareByMetricByList = getPDSpaceCompareBySupportMetrics(((TPDPhysicalDiskReportTemplate) reportTemplate).isCapacity());
        }
        return compareByMetricByList;
    }

    /**
     * The parameter is a boxed Boolean, so a null value would fail when unboxed in the if.
     * Capacity offers the four distribution quantities without DISTRIBUTION. Space offers the ten
     * states without TOTAL_SPACE or CHUNKLET_USAGE, ordered as used-ok, avail-clean, used-fail,
     * avail-dirty, avail-fail, with normal before spare each time.
     */
    private static List<ReportMetricInterface> getPDSpaceCompareBySupportMetrics(Boolean isCapacity) {
        List<ReportMetricInterface> supportedCompareByMetrics = new ArrayList<ReportMetricInterface>();
        if (isCapacity) {
            supportedCompareByMetrics.add(PDCapacityMetrics.ALLOCATED_CAPACITY);
            supportedCompareByMetrics.add(PDCapacityMetrics.FREE_CAPACITY);
            supportedCompareByMetrics.add(PDCapacityMetrics.FAILED_CAPACITY);
            supportedCompareByMetrics.add(PDCapacityMetrics.TOTAL_CAPACITY);
        } else {
            supportedCompareByMetrics.add(PDSpaceMetrics.NORMAL_USED_OK);
            supportedCompareByMetrics.add(PDSpaceMetrics.SPARE_USED_OK);
            supportedCompareByMetrics.add(PDSpaceMetrics.NORMAL_AVAIL_CLEAN);
            supportedCompareByMetrics.add(PDSpaceMetrics.SPARE_AVAIL_CLEAN);
            supportedCompareByMetrics.add(PDSpaceMetrics.NORMAL_USED_FAIL);
            supportedCompareByMetrics.add(PDSpaceMetrics.SPARE_USED_FAIL);
            supportedCompareByMetrics.add(PDSpaceMetrics.NORMAL_AVAIL_DIRTY);
            supportedCompareByMetrics.add(PDSpaceMetrics.SPARE_AVAIL_DIRTY);
            supportedCompareByMetrics.add(PDSpaceMetrics.NORMAL_AVAIL_FAIL);
            supportedCompareByMetrics.add(PDSpaceMetrics.SPARE_AVAIL_FAIL);
        }

        return supportedCompareByMetrics;
    }

    /**
     * Starts from an empty list, so a null template or a histogram report yields an empty list
     * here. The sibling getCompareByMetricList returns null in the same cases.
     */
    @Override
    public List<ReportMetricInterface> getCompareBySupportMetrics(TPDPerformanceReportTemplate reportTemplate,
                                                                  TPDStorageArray tpdArray) throws BaseException {

        List<ReportMetricInterface> supportedCompareByMetrics = new ArrayList<ReportMetricInterface>();
        if (reportTemplate != null) {
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                supportedCompareByMetrics = CompareByUtils.getPerformanceCompareBySupportMetrics(reportTemplate, tpdArray);
                break;
            case CAPACITY_REPORT_CATEGORY:
                supportedCompareByMetrics = getPDSpaceCompareBySupportMetrics(((TPDPhysicalDiskReportTemplate) reportTemplate).isCapacity());
                break;
            }
        }
        return supportedCompareByMetrics;

    }

    /**
     * Performance reports take their default from CompareByUtils, capacity reports build one
     * locally, and other categories or a null template give null.
     */
    @Override
    public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {

        String compareBy = null;
        if (reportTemplate != null) {
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                compareBy = CompareByUtils.getPerformanceDefaultCompareBy();
                break;
            case CAPACITY_REPORT_CATEGORY:
                compareBy = getPdSpaceDefaultCompareBy((((TPDPhysicalDiskReportTemplate) reportTemplate).isCapacity()));
                break;
            }
        }
        return compareBy;
    }

    /**
     * Builds "direction,count,metric" as TOP, then 10, then the metric name. This gives
     * "TOP,10,ALLOCATED_CAPACITY" for the distribution view or "TOP,10,NORMAL_USED_OK" for space.
     * getPDSpaceCompareByMetricList reads the metric back from the third field, so the field order
     * must stay as it is.
     */
    private static String getPdSpaceDefaultCompareBy(Boolean isCapacity) {
        StringBuilder compareByStringBuilder = new StringBuilder();
        compareByStringBuilder.append(CompareByDirection.TOP.name());
        compareByStringBuilder.append(",");
        compareByStringBuilder.append("10");
        compareByStringBuilder.append(",");
        if (isCapacity) {
            compareByStringBuilder.append(PDCapacityMetrics.ALLOCATED_CAPACITY.name());
        } else {
            compareByStringBuilder.append(PDSpaceMetrics.NORMAL_USED_OK.name());
        }
        return compareByStringBuilder.toString();

    }

    /**
     * With nothing selected, both NONE and SYSTEMS are offered. With a selection, the list holds
     * only that option after TemplateUtils validates it.
     */
    private static List<CompareWithOption> addCompareWithOptions(String selectedCompareWithOption) throws BaseException {
        List<CompareWithOption> compareWithOptions = new ArrayList<CompareWithOption>();
        if (selectedCompareWithOption == null) {
            compareWithOptions.add(CompareWithOption.NONE);
            compareWithOptions.add(CompareWithOption.SYSTEMS);

        } else {
            compareWithOptions.add(TemplateUtils.validateCompareWithOption(selectedCompareWithOption));
        }
        return compareWithOptions;
    }

    /**
     * Uses the same shared check as isCompareBySupportedInSystemPerfView. PD adds no rule of its
     * own.
     */
    @Override
    public boolean isCompareBySupported(TPDStorageArray tpdArray,
                                        PerformanceReportCategory reportCategory,
                                        PerformanceReportDataType type) throws BaseException {
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    /**
     * Turns a standard template into the parameters a create request would carry. TemplateUtils
     * fills in the common fields first. Real-time templates then get the polling interval and an
     * "internalReports" entry built from the default live series. Historical capacity templates
     * get the "capacity" flag, so the created report keeps its distribution-or-space choice. Other
     * historical categories receive nothing extra.
     */
    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(TPDPerformanceReportTemplate standardTemplate,
                                                                                               TPDStorageArray tpdStorageArray) throws BaseException {
        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(standardTemplate.getDataType());
        if (type == PerformanceReportDataType.REAL_TIME) {
            // Real-time standard templates are expected to carry live template info, because its
            // polling interval is read without a null check.
            TPDLiveReportTemplateInfo liveTemplateInfo = standardTemplate.getLiveReportTemplateInfo();
            createParameters.setParameters("livePollingInterval", liveTemplateInfo.getPollingInterval());

            List<SelectedSeriesV1> defaultSelectedLiveSeries;
            // A VSTIME report type selects the over-time default series. Every other report type
            // selects the at-time series, the same pair that getDefaultSelectedLiveSeries and
            // getDefaultAtTimeSelectedLiveSeries return.
            if (ValidationUtils.validateReportType(standardTemplate.getReportType()) == ReportType.VSTIME) {
                defaultSelectedLiveSeries = PerformanceReportsLiveUtils.defaultPerformanceSeriesForLive(PerformanceReportsComponent.PD.name());
            } else {
                defaultSelectedLiveSeries = PerformanceReportsLiveUtils.defaultPerformanceSeriesForAtTimeLive(PerformanceReportsComponent.PD.name());
            }
            ArrayList<LinkedHashMap<String, Object>> internalReportParams = ExecutorUtils.createDefaultInternalReportParams(defaultSelectedLiveSeries);
            createParameters.setParameters("internalReports", internalReportParams);

        } else if (type == PerformanceReportDataType.HISTORICAL) {
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(standardTemplate.getReportCategory());
            if (reportCategory == PerformanceReportCategory.CAPACITY_REPORT_CATEGORY) {

                createParameters.setParameters("capacity", ((TPDPhysicalDiskReportTemplate) standardTemplate).isCapacity());
            }
        }
        return createParameters;
    }

    /**
     * PD uses the base performance metric category map, so the supported metrics match those
     * returned by getSupportedMetricMap.
     */
    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
        return super.getSupportedMetrics(PerformanceReportsUtil.getBasePerfMetricCategoryMetricsMap());
    }

    /**
     * Builds the summary of what a live report shows. Metric metadata comes from
     * getLiveSelectedMetric and getMetricClass. The object label then depends on the selection
     * mode: ALL gets a localized option label, SELECTED gets the PD object prefix followed by the
     * stored IDs plus the UIDs of the valid disks, and ATTRIBUTE gets a disk-type prefix followed
     * by the validated disk types. ATTRIBUTE sets nothing when no types validate.
     */
    @Override
    public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
        PDSelectedSeriesV1 selectedSeries = new PDSelectedSeriesWrapperV1();
        RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(getLiveSelectedMetric(report),
                                                                                  getMetricClass(report),
                                                                                  selectedSeries,
                                                                                  getSupportedMetricsFromMap());
        TPDPhysicalDiskReportTemplate pdReport = (TPDPhysicalDiskReportTemplate) report;
        // The stored selection mode string is validated into an enum before branching. Any mode
        // outside the three handled cases leaves the object fields unset.
        ObjectSelectionOptions objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());
        if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
            selectedSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
        } else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
            String slectedObjectPreifix = getLocalizedObjectPrefix();
            // The prefix is joined directly to the stored ID string with no separator added, so
            // any spacing must already be part of the localized prefix.
            selectedSeries.setSelectedObjectIds(new StringBuilder(slectedObjectPreifix).append(pdReport.getIds())
                                                                                       .toString());
            selectedSeries.setSelectedObjectUIDs(getSelectedObjectUUIDs(pdReport));
        } else if (objectSelectionOptions == ObjectSelectionOptions.ATTRIBUTE) {
            String selectedDiskTypes = getSelectedDiskTypes(pdReport);
            if (selectedDiskTypes != null) {
                // Builds the localization key "PD.DISK_TYPE" for the disk-type prefix, in the same
                // way getLocalizedObjectPrefix builds "PD.OBJECTS".
                StringBuilder selectedObjectPrefixKey = new StringBuilder().append(PerformanceReportsComponent.PD.name())
                                                                           .append(".")
                                                                           .append(FilterAttribute.DISK_TYPE.name());
                String selectedObjectPrefix = RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
                selectedSeries.setSelectedObjectIds(new StringBuilder(selectedObjectPrefix).append(selectedDiskTypes)
                                                                                           .toString());
                selectedSeries.setSelectedDiskTypes(selectedDiskTypes);
            }

        }
        return selectedSeries;
    }

    /**
     * Validates the stored disk types and collects each one's string form into a HashSet, which
     * removes duplicates. The set is then joined with commas. Because HashSet order is
     * unspecified, the output order may differ from the stored order. When nothing validates, the
     * result is null.
     */
    private String getSelectedDiskTypes(TPDPhysicalDiskReportTemplate pdReport) throws BaseException {
        String selectedDiskTypes = null;
        List<TPDSysReporterDiskType> tpdSysReporterDiskTypes = ValidationUtils.validateDiskTypes(pdReport.getDiskTypes());
        Set<String> diskTypes = new HashSet<String>();
        if (tpdSysReporterDiskTypes.size() > 0) {
            for (TPDSysReporterDiskType tpdSysReporterDiskType : tpdSysReporterDiskTypes) {
                diskTypes.add(tpdSysReporterDiskType.toString());
            }
            if (diskTypes.size() > 0) {
                selectedDiskTypes = StringUtils.join(diskTypes, ",");
            }
        }
        return selectedDiskTypes;
    }

    /**
     * Validates the report's disk IDs against its own storage array and collects the UIDs of the
     * valid disks. A LinkedHashSet keeps first-seen order and drops repeats, so valid disks with
     * UIDs "u1", "u2", "u1" produce "u1,u2". When no valid disk is found, the result is null.
     */
    private String getSelectedObjectUUIDs(TPDPhysicalDiskReportTemplate report) throws BaseException {
        // Set Selected Object UUIDs
        ValidObjects validObjects = ValidationUtils.validatePdIds(report.getIds(),
                                                                  SystemUtil.getStorageArray(report.getArrayUID()));
        if (validObjects.foundAnyValidObjects()) {
            Set<String> pdIdUUIDs = new LinkedHashSet<String>();
            List<TPDSystemDisk> tpdSystemDisks = validObjects.getObjects(TPDSystemDisk.class);
            for (TPDSystemDisk tpdSystemDisk : tpdSystemDisks) {
                pdIdUUIDs.add(tpdSystemDisk.getUID());
            }
            if (pdIdUUIDs.size() > 0) {
                return StringUtils.join(pdIdUUIDs, ",");
            }
        }
        return null;
    }

    /**
     * Gets one metric from the template's metric string. The string is validated into the list for
     * its category, and that list plus the raw string go to validateLiveMetric, whose result is
     * returned. Capacity uses the distribution or space validator according to isCapacity.
     * Histogram reports return null.
     */
    private ReportMetricInterface getLiveSelectedMetric(TPDPerformanceReportTemplate report) throws BaseException {
        String metric = report.getMetricTypes();
        ReportMetricInterface reportMetricInterface = null;
        if (report != null) {
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                reportMetricInterface = ValidationUtils.validateLiveMetric(ValidationUtils.validatePerformanceMetrics(metric),
                                                                           metric);
                break;
            case CAPACITY_REPORT_CATEGORY:
                reportMetricInterface = null;
                if (((TPDPhysicalDiskReportTemplate) report).isCapacity()) {
                    reportMetricInterface = ValidationUtils.validateLiveMetric(ValidationUtils.validatePdCapacityMetrics(metric),
                                                                               metric);
                } else {
                    reportMetricInterface = ValidationUtils.validateLiveMetric(ValidationUtils.validatePDSpaceMetrics(metric),
                                                                               metric);
                }
                break;
            }
        }
        return reportMetricInterface;
    }

    /**
     * Live PD statistics use a single argument-less "getstatpd" command covering all disks. Any
     * individual commands recorded for this report's component name are removed from the map
     * first. Then the all-disks command is added under that same component name.
     */
    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands, TPDStorageArray array) throws BaseException {

        TPDPhysicalDiskReportTemplate internalPDReport = (TPDPhysicalDiskReportTemplate) internalReport;
        String pdAllCmd = TPDTclFormatUtil.formatTclCommand("getstatpd", new ArrayList<String>());

        String componentName = internalPDReport.getComponentName();
        PerformanceReportsUtil.removeIndividualCommands(cliCommands, componentName);
        ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, pdAllCmd, internalPDReport.getComponentName());

    }

    /**
     * Gives the over-time default series for PD. The template argument does not affect the result.
     */
    @Override
    public List<SelectedSeriesV1> getDefaultSelectedLiveSeries(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return PerformanceReportsLiveUtils.defaultPerformanceSeriesForLive(PerformanceReportsComponent.PD.name());
    }

    /**
     * Gives the at-time default series for PD, again without depending on the template.
     */
    @Override
    public List<SelectedSeriesV1> getDefaultAtTimeSelectedLiveSeries(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return PerformanceReportsLiveUtils.defaultPerformanceSeriesForAtTimeLive(PerformanceReportsComponent.PD.name());
    }

    /**
     * Maps the column names of the "getstatpdInd" interface to their positions in the row. It
     * reads the "id" column and the "lpid" column, which must be an ArrayList of strings. The key
     * is the ID, an underscore, then the ports joined with ":". For example, ID 5 with ports
     * ["a","b"] gives "5_a:b". If a column name is missing from the interface map, unboxing its
     * index throws NullPointerException.
     */
    @Override
    public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data) throws BaseException {
        Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getstatpdInd");
        ArrayList<String> ports = (ArrayList<String>) data.get(interfaceNameIntegerMap.get("lpid"));
        String pdIdentifier = new StringBuilder().append(data.get(interfaceNameIntegerMap.get("id")).toString())
                                                 .append("_")
                                                 .append(StringUtils.join(ports, ":"))
                                                 .toString();
        return pdIdentifier;
    }

    /**
     * The logic module must be a PDLogic, because all arguments except the module are forwarded to
     * its getRealTimeData unchanged.
     */
    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI,
                                                 String sessionToken,
                                                 String systemWWN,
                                                 String samplerUID,
                                                 String componentSubComponent,
                                                 List<RealTimeObjects> realTimeObjects,
                                                 LogicModule logicModule,
                                                 boolean isLatestDataRequested) throws BaseException {
        PDLogic pdLogic = (PDLogic) logicModule;
        return pdLogic.getRealTimeData(baseURI,
                                       sessionToken,
                                       systemWWN,
                                       samplerUID,
                                       componentSubComponent,
                                       realTimeObjects,
                                       isLatestDataRequested);
    }

    /**
     * Works out which live records belong to the report. SELECTED keeps the IDs of the array disks
     * whose UID occurs in the stored selected-UID string. ATTRIBUTE stores the disk types on the
     * real-time object, sets DISK_TYPE as its rule, and asks that rule for identifiers. Each
     * identifier is then matched to a disk by numeric ID and expanded to all of that disk's active
     * paths. Any other selection mode leaves the list empty, so the object gets an empty
     * identifier list.
     */
    @Override
    public void buildRecordIdentifier(TPDPerformanceReportTemplate report, RealTimeObjects realTimeObject) throws BaseException {
        TPDPhysicalDiskReportTemplate pdReport = (TPDPhysicalDiskReportTemplate) report;
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(pdReport.getArrayUID());
        PDRealTimeObject pdRealTimeObject = (PDRealTimeObject) realTimeObject;
        List<TPDSystemDisk> tpdSystemDisks = tpdStorageArray.getDisks();
        List<String> recordIdentifierList = new ArrayList<String>();
        if (pdRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.SELECTED)) {
            String selectedUIDs = pdReport.getSelectedUIDs();
            if (tpdSystemDisks != null) {
                for (TPDSystemDisk tpdSystemDisk : tpdSystemDisks) {
                    // The selected-UID string is searched as a whole with contains, so a disk
                    // matches when its UID appears anywhere in it. The string must be non-null
                    // whenever the array reports any disks.
                    if (selectedUIDs.contains(tpdSystemDisk.getUID())) {
                        recordIdentifierList.add(String.valueOf(tpdSystemDisk.getID()));
                    }
                }
            }
        } else if (pdRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.ATTRIBUTE)) {
            String diskTypes = pdReport.getDiskTypes();
            if (diskTypes != null) {
                pdRealTimeObject.setDiskType(diskTypes);
                pdRealTimeObject.setSelectedFilterByRule(FilterAttribute.DISK_TYPE);
                recordIdentifierList = pdRealTimeObject.getSelectedFilterByRule().getRecordIdentifiersForFilterByRule(diskTypes,
                                                                                                                     report.getArrayUID());
            }
        }
        List<String> identifierList = new ArrayList<String>();
        if (tpdSystemDisks != null) {
            for (String identifier : recordIdentifierList) {
                for (TPDSystemDisk tpdSystemDisk : tpdSystemDisks) {
                    // Each identifier must parse as a long, or NumberFormatException is thrown.
                    // Matching stops at the first disk with that ID, so an identifier adds one
                    // disk's paths at most.
                    if (tpdSystemDisk.getID() == Long.parseLong(identifier)) {
                        PerformanceReportsLiveUtils.addAllActivePaths(identifierList, tpdSystemDisk);
                        break;
                    }
                }
            }
        }
        pdRealTimeObject.setIdentifiers(identifierList);
    }

    /**
     * Returns the stored disk type string only when the real-time object's rule is DISK_TYPE, and
     * an empty string for any other rule. The rule must already be set, which
     * buildRecordIdentifier does for ATTRIBUTE selections, or the equals call fails.
     */
    @Override
    public String getFilterByAttributeValuesFromRealTimeObject(RealTimeObjects realTimeObject) throws BaseException {
        PDRealTimeObject pdRealTimeObject = (PDRealTimeObject) realTimeObject;
        StringBuilder deviceTypes = new StringBuilder();
        if (pdRealTimeObject.getSelectedFilterByRule().equals(FilterAttribute.DISK_TYPE)) {
            deviceTypes.append(pdRealTimeObject.getDiskType());
        }
        return deviceTypes.toString();
    }

    /**
     * Gives the simple class name "PerformanceMetrics", whatever the report category.
     */
    @Override
    public String getComponentMetricClassName() throws BaseException {
        return PerformanceMetrics.class.getSimpleName();
    }

    /**
     * Live PD reports check metrics with the base performance validator, so only performance
     * metrics are accepted here.
     */
    @Override
    public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
        return ValidationUtils.validateBasePerfLiveMetric(metric);
    }

    /**
     * Each call creates a new, empty PDRealTimeObject. buildRecordIdentifier fills in its
     * identifiers later.
     */
    @Override
    public RealTimeObjects getNewRealTimeObjectInstance(TPDPerformanceReportTemplate internalReport) throws BaseException {
        return new PDRealTimeObject();
    }

    /**
     * PD has no sub-components, so the list always has exactly one entry: the localized name of
     * this component paired with its enum name.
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
     * Every ObjectSelectionOptions value is offered for both historical and real-time reports.
     */
    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType) throws BaseException {
        return Arrays.asList(ObjectSelectionOptions.values());
    }

    /**
     * Builds the key "PD.OBJECTS" and returns its localized prefix. getSelectedSeries places that
     * prefix in front of the selected disk IDs.
     */
    @Override
    public String getLocalizedObjectPrefix() {
        StringBuilder selectedObjectPrefixKey = new StringBuilder().append(PerformanceReportsComponent.PD.name())
                                                                   .append(".")
                                                                   .append("OBJECTS");
        return RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
    }

    /**
     * This is the view-query version of getSupportMetrics. For capacity without the distribution
     * flag, it asks the compare-by overload, so the query gets either the eleven quantity metrics
     * or CHUNKLET_USAGE alone, never all twelve. Performance and histogram use the shared view
     * lists, and unmatched categories return null.
     */
    @Override
    public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory,
                                                           QueryParameters queryParameters,
                                                           TPDStorageArray tpdStorageArray) throws BaseException {
        List<ReportMetricInterface> metricList = null;
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            metricList = PerformanceReportsUtil.getSupportedViewPerformanceMetrics();
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            metricList = PerformanceReportsUtil.getSupportedViewHistogramMetrics();
            break;
        case CAPACITY_REPORT_CATEGORY:
            if (queryParameters.isCapacity()) {
                metricList = getPhysicalDiskCapDistMetrics();
            } else {
                metricList = getPhysicalDiskCapacityMetrics(queryParameters.isCompareBySelected());
            }
            break;
        }
        return metricList;
    }

    /**
     * When comparing components, PD allows filtering by disk type only.
     */
    @Override
    public List<FilterAttribute> getCompareWithComponentsFilterAttributes() throws BaseException {
        return Arrays.asList(FilterAttribute.DISK_TYPE);
    }

    /**
     * Real-time metric strings are always validated as performance metrics, whatever the
     * template's category.
     */
    @Override
    public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {
        return ValidationUtils.validatePerformanceMetrics(metricTypes);
    }

    /**
     * The stored object is looked up only to check whether it is a demo template. The caller
     * always receives a new, empty template: a demo template flagged as such, or otherwise a
     * compare-components template. This includes the case where nothing is stored under the UID.
     */
    @Override
    public TPDPerformanceReportTemplate getLiveReportInstance(String reportUID) {
        TPDPerformanceReportTemplate template = (TPDPerformanceReportTemplate) TPDDataStore.getInstance()
                                                                                           .get(reportUID);
        TPDPerformanceReportTemplate report;
        if (template instanceof TPDDemoReportTemplate) {
            report = new TPDDemoReportTemplate();
            ((TPDDemoReportTemplate) report).setDemoReport(true);
        } else {
            report = new TPDCompareComponentsReportTemplate();
        }
        return report;
    }

    /**
     * The default order-by is derived from the given metrics string by the shared performance
     * helper.
     */
    @Override
    public String getDefaultOrderByForMetric(String metrics) throws BaseException {
        return PerformanceReportsUtil.getDefaultPerformanceOrderBy(metrics);
    }

    /**
     * The default over-time metrics are the shared performance defaults. Nothing in this method is
     * specific to PD.
     */
    @Override
    public String getDefaultVsTimeMetrics() throws BaseException {
        return PerformanceReportsUtil.getVsTimeDefaultPerformanceMetrics();
    }

    /**
     * Top-N and bottom-N are supported for performance and capacity reports. Histogram and any
     * other category return false.
     */
    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
        case CAPACITY_REPORT_CATEGORY:
            return true;
        default:
            return false;
        }
    }

    /**
     * Formatting the identifiers is left to PerformanceReportsLiveUtils.formatPDIdentifiers.
     */
    @Override
    public String getIdentifiersFromRealTimeObject(RealTimeObjects realTimeObjects) throws BaseException {
        return PerformanceReportsLiveUtils.formatPDIdentifiers(realTimeObjects);
    }

    /**
     * This QueryParameters version returns the same lists as the template-based
     * getAvailableOrderBy. It reads the category and the isCapacity flag from the query instead of
     * a stored template.
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters,
                                                      TPDStorageArray tpdStorageArray) throws BaseException {
        List<OrderByInterface> availableOrderByList = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            availableOrderByList = PerformanceReportsUtil.getSupportedPerformanceOrderBy();
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            availableOrderByList = PerformanceReportsUtil.getSupportedHistogramOrderBy();
            break;
        case CAPACITY_REPORT_CATEGORY:
            if (queryParameters.isCapacity()) {
                availableOrderByList = getPhysicalDiskCapacityDistOrderBys();
            } else {
                availableOrderByList = getPhysicalDiskCapacityOrderBys();
            }
            break;
        }
        return availableOrderByList;
    }

    /**
     * Only the performance category has a default here, taken from the system performance view
     * default. Histogram and capacity queries return null.
     */
    @Override
    public String getDefaultCompareBy(QueryParameters queryParameters) throws BaseException {

        String compareBy = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());

        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            compareBy = CompareByUtils.getSystemPerformanceViewDefaultCompareBy();
            break;
        }
        return compareBy;
    }

    /**
     * Returns the supported performance compare-by metrics only when the category is performance
     * and the shared support check passes. Every other case returns an empty list, not null.
     */
    @Override
    public List<ReportMetricInterface> getCompareByMetricList(String reportCategory,
                                                              PerformanceReportDataType dataType,
                                                              TPDStorageArray tpdArray) throws BaseException {

        List<ReportMetricInterface> supportedCompareByMetrics = new ArrayList<ReportMetricInterface>();

        PerformanceReportCategory category = PerformanceReportCategory.toEnum(reportCategory);
        switch (category) {
        case PERFORMANCE_REPORT_CATEGORY:
            if (CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, category, dataType)) {
                supportedCompareByMetrics = CompareByUtils.getSupportedPerformanceCompareByMetrics();
            }
            break;
        }
        return supportedCompareByMetrics;

    }

    /**
     * Only the performance category maps to a class. Histogram and capacity queries return null,
     * unlike the template-based overload, which also covers them.
     */
    @Override
    public Class getMetricClass(QueryParameters queryParameters) throws BaseException {

        Class metricClass = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            metricClass = PerformanceMetrics.class;
            break;
        }
        return metricClass;
    }

    /**
     * Gathers the PD object selections from the threshold alert operation, which must be a
     * TPDCreatePdThresholdAlertOp or the cast fails. Disk types go under "disk_type", speeds under
     * "rpm" and drives under "pd", and null lists are skipped. The result is therefore an empty
     * map when none are set. The alerts wrapper argument is not read.
     */
    @Override
    public Map<String, List> modifyAlertWrapper(AlertsOperationV1 modifyAlertWrapper,
                                                TPDThresholdAlertOp modifyThresholdAlertOp) {

        Map<String, List> selectedObjecs = new HashMap<String, List>();
        if ((((TPDCreatePdThresholdAlertOp) modifyThresholdAlertOp).getDiskTypes()) != null)
            selectedObjecs.put("disk_type",
                               ((TPDCreatePdThresholdAlertOp) modifyThresholdAlertOp).getDiskTypes());
        if ((((TPDCreatePdThresholdAlertOp) modifyThresholdAlertOp).getDiskSpeeds()) != null)
            selectedObjecs.put("rpm",
                               ((TPDCreatePdThresholdAlertOp) modifyThresholdAlertOp).getDiskSpeeds());
        if ((((TPDCreatePdThresholdAlertOp) modifyThresholdAlertOp).getPhysicalDrives()) != null)
            selectedObjecs.put("pd",
                               ((TPDCreatePdThresholdAlertOp) modifyThresholdAlertOp).getPhysicalDrives());

        return selectedObjecs;
    }

    /**
     * Uses the same shared check as isCompareBySupported, so the system performance view and
     * ordinary reports accept the same cases.
     */
    @Override
    public boolean isCompareBySupportedInSystemPerfView(TPDStorageArray tpdArray,
                                                        PerformanceReportCategory reportCategory,
                                                        PerformanceReportDataType type) throws BaseException {
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    /**
     * Fetches data for one internal report of a system health report, using the internal
     * template's UID and category. The view module must be a PDViewLogic and the public module a
     * PDLogic. Performance sets the system-map-view flag on the query parameters before fetching.
     * Histogram fetches histogram data. Capacity and any other category return null.
     */
    @Override
    public OverAllViewDataV1 getSystemReportPerformanceData(String apiVersion,
                                                            UriInfo uriInfo,
                                                            String sessionToken,
                                                            String systemWWN,
                                                            TPDSystemHealthReportTemplate systemProxyReportTemplate,
                                                            TPDPerformanceReportTemplate internalReportTemplate,
                                                            SystemReportQueryParameters queryParameters,
                                                            boolean isScheduleReportsCall,
                                                            LogicModule viewLogicModule,
                                                            LogicModule publicLogicModule) throws BaseException {
        OverAllViewDataV1 overAllViewData = null;

        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(internalReportTemplate.getReportCategory());
        PDViewLogic pdViewLogic = (PDViewLogic) viewLogicModule;
        PDLogic pdLogic = (PDLogic) publicLogicModule;
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            // The flag is set on the caller's query parameters object itself, so the change is
            // still there after this method returns.
            queryParameters.setSystemMapView(true);
            overAllViewData = pdViewLogic.getPerformanceTemplateData(uriInfo.getBaseUri(),
                                                                     sessionToken,
                                                                     systemWWN,
                                                                     internalReportTemplate.getUID(),
                                                                     queryParameters,
                                                                     isScheduleReportsCall,
                                                                     pdLogic);
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            overAllViewData = pdViewLogic.getHistogramTemplateData(uriInfo.getBaseUri(),
                                                                   sessionToken,
                                                                   systemWWN,
                                                                   internalReportTemplate.getUID(),
                                                                   queryParameters,
                                                                   isScheduleReportsCall,
                                                                   pdLogic);
        }
        return overAllViewData;
    }

    @Override
    public OverAllViewDataV1 getPercentileData(URI baseUri,
                                               String sessionToken,
                                               String systemWWN,
                                               String reportUID,
                                               List<LogicModule> logicModules,
                                               QueryParameters queryParameters) throws BaseException {
        // The module list is positional: index 1 must hold the PDViewLogic and index 0 the
        // PDLogic. The query's cache-result flag goes into the boolean slot that
        // getSystemReportPerformanceData fills with isScheduleReportsCall.
        PDViewLogic viewLogic = (PDViewLogic) logicModules.get(1);
        return viewLogic.getPerformanceTemplateData(baseUri,
                                                    sessionToken,
                                                    systemWWN,
                                                    reportUID,
                                                    queryParameters,
                                                    queryParameters.isCacheResult(),
                                                    (PDLogic) logicModules.get(0));
    }

    /**
     * Percentile data is supported for every PD report. getPercentileData serves it through the
     * performance template view.
     */
    @Override
    public boolean isPercentileSupported() {
        return true;
    }

}
