/*
 * Acts as the QoS plug-in for the performance reports framework: it picks the executor that
 * creates or edits a QoS report template, and it supplies fixed lists of metrics, order-bys,
 * group-by columns and compare-with options, with compare-by metrics gated on two array version
 * checks. It also turns stored QoS templates back into UI wrappers, such as object selections and
 * selected series. For live reports it builds one getstatqos command that covers all QoS objects,
 * derives record identifiers from a rule's target type and name, and hands the fetching of
 * real-time data to a QoSLogic module. A lazily created shared instance is kept in a static field
 * and returned by getInstance.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.QoSMetrics;
import com.hp.tpd.performancereports.logic.constants.QoSOrderBy;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.QoSLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.qos.CreateQoSHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.qos.CreateQosLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.qos.EditQoSHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.QosUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.data.MetricData;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QoSObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QoSReportTemplateCreateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QosLiveReportTemplateCreateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QosReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDQos;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateQosThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * This class manages the lifecycle of QoS report
 * </p>
 */
public class QoSComponent extends BaseComponent {
    /**
     * Shared instance built on the first getInstance call; it stays null until then.
     */
    private static QoSComponent instance = null;

    /**
     * Instantiates a new QoS component.
     */
    public QoSComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
        // getInstance passes QOS with a null subcomponent, so the shared instance carries no
        // subcomponent.
        super(component, subComponent);

    }

    /**
     * Gets the single instance of QoSComponent.
     * 
     * @return single instance of QoSComponent
     */
    public static QoSComponent getInstance() {
        // Lazy creation: the first call builds the instance and each later call returns that same
        // object.
        if (instance == null) {
            instance = new QoSComponent(PerformanceReportsComponent.QOS, null);
        }
        return instance;
    }

    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        // The array's WWN comes from the raw request parameters and is passed unchanged to
        // whichever executor is built below.
        String systemWWN = (String) parameters.getValue("systemWWN");
        ReportTemplateCreateWrapperV1 createWrapper = null;
        CreateOperationExecutor createReportExecutor = null;
        // The type string is validated into an enum before the switch. HISTORICAL and REAL_TIME
        // each convert the parameters into their own wrapper class. Any other value reaches the
        // default branch and leaves the executor null.
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters.getValue("type"));
        switch (type) {
            case HISTORICAL:
                createWrapper = (QoSReportTemplateCreateDataWrapperV1) parameters.convert(QoSReportTemplateCreateDataWrapperV1.class);
                createReportExecutor = new CreateQoSHistoricalReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);
                break;
            case REAL_TIME:
                // The live path converts to the live create wrapper, and its executor also
                // receives the full parameters object, unlike the historical one.
                createWrapper = (QosLiveReportTemplateCreateDataWrapperV1) parameters.convert(QosLiveReportTemplateCreateDataWrapperV1.class);
                createReportExecutor = new CreateQosLiveReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, this);
                break;
            default:
                break;
        }

        // This is null for any type that is neither HISTORICAL nor REAL_TIME, so callers must
        // handle a null executor.
        return createReportExecutor;
    }

    @Override
    public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report) throws BaseException {
        ReportTemplateCreateWrapperV1 updateWrapper = null;
        // Editing always uses the historical create wrapper and the historical edit executor,
        // whatever the stored report's data type is.
        updateWrapper = (QoSReportTemplateCreateDataWrapperV1) parameters.convert(QoSReportTemplateCreateDataWrapperV1.class);
        EditReportExecutor editReportExecutor = new EditQoSHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper, report);
        return editReportExecutor;
    }

    @Override
    public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI, String sessionToken, String remoteAddress, TPDPerformanceReportTemplate report) throws BaseException {
        // Live reports for this component are started through the create path instead, so this
        // always throws.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        // A plain standard-template wrapper is returned for every data type; the type argument is
        // not read.
        return new StandardTemplateDataWrapperV1();
    }

    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        // Every data type gets the QoS-specific template data wrapper.
        return new QosReportTemplateDataWrapperV1();
    }

    @Override
    public Class getReportTemplateClass() throws BaseException {
        return TPDQosReportTemplate.class;
    }

    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
        // The reportDataType argument is ignored; both historical and live templates are
        // TPDQosReportTemplate objects.
        return new TPDQosReportTemplate();
    }

    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate, String selectedMetrics, TPDStorageArray tpdStorageArray) throws BaseException {
        List<ReportMetricInterface> metricList = null;
        // The category stored on the template decides whether any metrics apply. Only the
        // performance category produces a list.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                // A null selection means "all supported metrics". A non-null string is parsed and
                // checked by the QoS validator instead.
                metricList = (selectedMetrics == null) ? getSupportMetrics(reportTemplate, tpdStorageArray) : ValidationUtils.validateQoSMetrics(selectedMetrics);
                break;
            case CAPACITY_REPORT_CATEGORY:
            default:
                break;
        }
        // Capacity and any other category leave this null instead of returning an empty list.
        return metricList;
    }

    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        // Template and array are not consulted; the same fixed seven-metric list is returned for
        // every call.
        return getSupportedMetricsList();
    }

    /**
     * A new mutable list is built on each call, in a fixed order: IOPS, service time, bandwidth,
     * wait time, I/O size, reject, queue length. Callers may modify their copy without affecting
     * other callers.
     */
    private List<ReportMetricInterface> getSupportedMetricsList() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(QoSMetrics.IOPS);
        supportedMetrics.add(QoSMetrics.SERVICE_TIME);
        supportedMetrics.add(QoSMetrics.BANDWIDTH);
        supportedMetrics.add(QoSMetrics.WAIT_TIME);
        supportedMetrics.add(QoSMetrics.IO_SIZE_KB);
        supportedMetrics.add(QoSMetrics.REJECT);
        supportedMetrics.add(QoSMetrics.QLEN);
        return supportedMetrics;
    }

    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // QoSMetrics is the enum that the framework uses to resolve metric names for QoS reports.
        return QoSMetrics.class;
    }

    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys, TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        List<OrderByInterface> orderByList = null;
        // A null selection returns the full order-by list for any category, including capacity.
        // Only an explicit selection is checked against the category.
        if (selectedOrderBys == null) {
            // If no order by is given, return all available order bys.
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {
            switch (reportCategory) {
                case PERFORMANCE_REPORT_CATEGORY:
                    // The validated selection is wrapped with Arrays.asList, which gives a
                    // fixed-size list that callers cannot add to.
                    orderByList = Arrays.asList(ValidationUtils.validateQoSOrderBy(selectedOrderBys));
                    break;
                case CAPACITY_REPORT_CATEGORY:
                default:
                    // An explicit selection on a capacity or other category yields null, although
                    // a null selection on the same category yields the full list.
                    orderByList = null;
                    break;
            }
        }
        return orderByList;
    }

    @Override
    public List<ReportMetricInterface> getCompareByMetricList(TPDPerformanceReportTemplate reportTemplate, String compareBy, TPDStorageArray tpdArray) throws BaseException {

        List<ReportMetricInterface> compareByMetricByList = null;
        if (compareBy != null) {
            // compareBy is expected as "direction,count,metric", with the metric at index 2. For
            // the default "TOP,10,TOTAL_IOPS" this picks "TOTAL_IOPS". The token is validated, and
            // its array-specific compare-by name is then mapped back to a QoSMetrics value.
            CompareByInterface metricIfc = ValidationUtils.validateQoSCompareByMetric(Arrays.asList(compareBy.split(",")).get(2));
            QoSMetrics metric = QoSMetrics.toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray), tpdArray);
            // An explicit compare-by always produces a one-element list holding just the chosen
            // metric.
            compareByMetricByList = new ArrayList<ReportMetricInterface>();
            compareByMetricByList.add(metric);
        } else {
            // Without a compare-by string, every compare-by metric that this array's version
            // supports is offered.
            compareByMetricByList = getCompareBySupportMetrics(reportTemplate, tpdArray);
        }
        return compareByMetricByList;
    }

    @Override
    public List<ReportMetricInterface> getCompareBySupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray) throws BaseException {

        List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<ReportMetricInterface>();
        // If the array fails the base version check, the result is an empty list, not null.
        // Passing it adds 13 metrics: read, write and total IOPS, bandwidth, service time and I/O
        // size, plus total queue length.
        if (QosUtils.isQoSCompareBySupportedVersion(tpdArray)) {
            supportedCompareByMetric.add(QoSMetrics.READ_IOPS);
            supportedCompareByMetric.add(QoSMetrics.WRITE_IOPS);
            supportedCompareByMetric.add(QoSMetrics.TOTAL_IOPS);
            supportedCompareByMetric.add(QoSMetrics.READ_BANDWIDTH);
            supportedCompareByMetric.add(QoSMetrics.WRITE_BANDWIDTH);
            supportedCompareByMetric.add(QoSMetrics.TOTAL_BANDWIDTH);
            supportedCompareByMetric.add(QoSMetrics.READ_SERVICE_TIME);
            supportedCompareByMetric.add(QoSMetrics.WRITE_SERVICE_TIME);
            supportedCompareByMetric.add(QoSMetrics.TOTAL_SERVICE_TIME);
            supportedCompareByMetric.add(QoSMetrics.READ_IO_SIZE_KB);
            supportedCompareByMetric.add(QoSMetrics.WRITE_IO_SIZE_KB);
            supportedCompareByMetric.add(QoSMetrics.TOTAL_IO_SIZE_KB);
            supportedCompareByMetric.add(QoSMetrics.TOTAL_QLEN);
            // The second, nested check adds 11 more metrics, for 24 in total: wait times, wait
            // queue, rejected I/O, min goals, max limits and latency. An array that passes only
            // the outer check gets the first 13.
            if (QosUtils.isQoSCompareByIoRejectionSupportedVersion(tpdArray)) {
                supportedCompareByMetric.add(QoSMetrics.WAIT_TIME_READ);
                supportedCompareByMetric.add(QoSMetrics.WAIT_TIME_WRITE);
                supportedCompareByMetric.add(QoSMetrics.WAIT_TIME_TOTAL);
                supportedCompareByMetric.add(QoSMetrics.TOTAL_WAIT_QLEN);
                supportedCompareByMetric.add(QoSMetrics.TOTAL_IO_REJECTED);
                supportedCompareByMetric.add(QoSMetrics.MIN_GOAL_IOPS);
                supportedCompareByMetric.add(QoSMetrics.MIN_GOAL_BANDWIDTH);
                supportedCompareByMetric.add(QoSMetrics.MAX_LIMIT_IOPS);
                supportedCompareByMetric.add(QoSMetrics.MAX_LIMIT_BANDWIDTH);
                supportedCompareByMetric.add(QoSMetrics.LATENCY_GOAL);
                supportedCompareByMetric.add(QoSMetrics.LATENCY);
            }
        }
        return supportedCompareByMetric;

    }

    @Override
    public boolean isCompareBySupported(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory, PerformanceReportDataType type) throws BaseException {
        // Category and type are ignored. The result follows the same outer version check that
        // decides whether getCompareBySupportMetrics returns an empty list.
        return QosUtils.isQoSCompareBySupportedVersion(tpdArray);
    }

    /**
     * Returns 25 order-by values, including GROUPING, in a fresh list on each call. Unlike the
     * compare-by metrics, this list has no array version gate, so it includes wait-time and
     * rejection entries on every array.
     */
    private List<OrderByInterface> getAvailableOrderBys() {
        List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        supportedOrderBy.add(QoSOrderBy.READ_IOPS);
        supportedOrderBy.add(QoSOrderBy.WRITE_IOPS);
        supportedOrderBy.add(QoSOrderBy.TOTAL_IOPS);
        supportedOrderBy.add(QoSOrderBy.READ_BANDWIDTH);
        supportedOrderBy.add(QoSOrderBy.WRITE_BANDWIDTH);
        supportedOrderBy.add(QoSOrderBy.TOTAL_BANDWIDTH);
        supportedOrderBy.add(QoSOrderBy.READ_SERVICE_TIME);
        supportedOrderBy.add(QoSOrderBy.WRITE_SERVICE_TIME);
        supportedOrderBy.add(QoSOrderBy.TOTAL_SERVICE_TIME);
        supportedOrderBy.add(QoSOrderBy.WAIT_TIME_READ);
        supportedOrderBy.add(QoSOrderBy.WAIT_TIME_WRITE);
        supportedOrderBy.add(QoSOrderBy.WAIT_TIME_TOTAL);
        supportedOrderBy.add(QoSOrderBy.READ_IO_SIZE_KB);
        supportedOrderBy.add(QoSOrderBy.WRITE_IO_SIZE_KB);
        supportedOrderBy.add(QoSOrderBy.TOTAL_IO_SIZE_KB);
        supportedOrderBy.add(QoSOrderBy.TOTAL_WAIT_QLEN);
        supportedOrderBy.add(QoSOrderBy.TOTAL_QLEN);
        supportedOrderBy.add(QoSOrderBy.TOTAL_IO_REJECTED);
        supportedOrderBy.add(QoSOrderBy.MIN_GOAL_IOPS);
        supportedOrderBy.add(QoSOrderBy.MIN_GOAL_BANDWIDTH);
        supportedOrderBy.add(QoSOrderBy.MAX_LIMIT_IOPS);
        supportedOrderBy.add(QoSOrderBy.MAX_LIMIT_BANDWIDTH);
        supportedOrderBy.add(QoSOrderBy.LATENCY_GOAL);
        supportedOrderBy.add(QoSOrderBy.LATENCY);
        supportedOrderBy.add(QoSOrderBy.GROUPING);
        return supportedOrderBy;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) {
        // The template and array are ignored; this overload and the QueryParameters overload below
        // return the same list.
        return getAvailableOrderBys();
    }

    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray, PerformanceReportCategory reportCategory) throws BaseException {
        // The same five group-by columns are offered for every array and category: target type,
        // target name, IOPS limit, bandwidth limit and domain name.
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.TARGET_TYPE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.TARGET_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.IOPS_LIMIT);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.BW_LIMIT_KBPS);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DOM_NAME);
        return supportedGroupBy;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        QoSObjectSelectionDataWrapperV1 objectSelection = new QoSObjectSelectionDataWrapperV1();
        // A non-QoS object gets back an empty wrapper with no selection type, compare-with flag or
        // rules set.
        if (tpdBaseObject instanceof TPDQosReportTemplate) {
            TPDQosReportTemplate qosReportTemplate = (TPDQosReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(qosReportTemplate.getNumberOfObjectsSelected());
            // The stored compare-with option is reduced to a boolean that says whether comparing
            // with the system is enabled.
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(qosReportTemplate.getCompareWithOption()));
            if (qosReportTemplate.getRules() != null) {
                // Rules are stored as one string separated by ",,,". For example, "r1,,,r2" splits
                // into ["r1", "r2"], and a single comma inside a rule does not split it. When
                // rules are null, the rules field stays unset.
                objectSelection.setRules(Arrays.asList(qosReportTemplate.getRules().split(",,,")));
            }
        }
        return objectSelection;

    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute) throws BaseException {

        // Selecting objects by attribute is not offered for QoS, so this always throws.
        throw new BaseException("Unsupported operation.");
    }

    @Override
    public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
        // Builds "TOP,10,TOTAL_IOPS", in the same three-part format that getCompareByMetricList
        // splits on commas.
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(",");
        compareBy.append("10");
        compareBy.append(",");
        compareBy.append(QoSMetrics.TOTAL_IOPS.name());
        return compareBy.toString();

    }

    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        // All conversion is done by TemplateUtils, which fills the empty parameter object. The
        // storage array argument is not used here.
        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        return createParameters;
    }

    @Override
    public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
        SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
        // The stored metric types are validated as a live QoS metric and then combined with the
        // metric class and the category map to fill the series' metric metadata.
        RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(validateLiveMetric(report.getMetricTypes()), getMetricClass(report), selectedSeries, getSupportedMetricsFromMap());
        // The cast requires the report to be a QoS template; any other template type fails here
        // with a ClassCastException.
        TPDQosReportTemplate qosReport = (TPDQosReportTemplate) report;
        ObjectSelectionOptions objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());
        // ALL shows the localized label of the ALL option. SELECTED shows a localized prefix
        // followed by the rules, together with the selected UIDs. Any other option leaves the
        // object fields unset.
        if (objectSelectionOptions == ObjectSelectionOptions.ALL)
            selectedSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
        else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
            String slectedObjectPreifix = getLocalizedObjectPrefix();
            // The rules are appended exactly as stored, so "r1,,,r2" appears with its ",,,"
            // separators after the prefix.
            selectedSeries.setSelectedObjectIds(new StringBuilder(slectedObjectPreifix).append(qosReport.getRules()).toString());
            selectedSeries.setSelectedObjectUIDs(qosReport.getSelectedUIDs());
        }
        return selectedSeries;
    }

    @Override
    public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
        // Only QoS live metrics pass this validation; it is also used by getSelectedSeries on the
        // stored metric types.
        return ValidationUtils.validateQosPerfLiveMetric(metric);
    }

    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands, TPDStorageArray array) throws BaseException {
        TPDQosReportTemplate qosReport = (TPDQosReportTemplate) internalReport;
        // The command gets an empty argument list, so it requests statistics for all QoS objects.
        // Even a SELECTED report fetches everything, and per-object filtering is left to the
        // record identifiers.
        String qosAllObjectsCmd = TPDTclFormatUtil.formatTclCommand("getstatqos", new Object[] { new ArrayList<String>() });
        // The return value is discarded; the same all-objects command is used whether the option
        // is ALL or SELECTED.
        TemplateUtils.validateObjectSelectionOption(qosReport.getNumberOfObjectsSelected());
        String componentName = qosReport.getComponentName();

        // Commands registered individually for this component are removed before the all-objects
        // command is added. This keeps one QoS command per component in the shared map.
        PerformanceReportsUtil.removeIndividualCommands(cliCommands, componentName);
        ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, qosAllObjectsCmd, componentName);
    }

    @Override
    public String getComponentMetricClassName() throws BaseException {
        // Returns "QoSMetrics", the simple class name used to identify this component's metric
        // enum.
        return QoSMetrics.class.getSimpleName();
    }

    @Override
    public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data) throws BaseException {
        // The "getqosInd" interface maps column names to positions in a data row. Both "target"
        // and "name" must be present, because their indexes pick the two values that make up the
        // identifier.
        Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getqosInd");
        return PerformanceReportsLiveUtils.buildQosRecordIdentifier(data.get(interfaceNameIntegerMap.get("target").intValue()), data.get(interfaceNameIntegerMap.get("name").intValue()));

    }

    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String systemWWN, String samplerUID, String componentSubComponent, List<RealTimeObjects> realTimeObjects, LogicModule logicModule, boolean isLatestDataRequested) throws BaseException {
        // The logic module must be a QoSLogic; the cast fails for any other module type.
        QoSLogic qosLogic = (QoSLogic) logicModule;
        return qosLogic.getRealTimeData(baseURI, sessionToken, systemWWN, samplerUID, componentSubComponent, realTimeObjects, isLatestDataRequested);
    }

    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
        // The base class turns the category-to-metrics map into the supported-metrics data sent to
        // clients.
        return super.getSupportedMetrics(getQosPerfMetricCategoryMetricsMap());
    }

    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<LocalizedComponentMetadataV1>();
        // The list always has one entry: this component's localized name paired with its enum
        // name, with no subcomponent passed.
        String localizedText = RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component.name(), null);
        localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(localizedText, component.name()));
        return localizedRealTimeComponents;
    }

    @Override
    public RealTimeObjects getNewRealTimeObjectInstance(TPDPerformanceReportTemplate internalReport) throws BaseException {
        // Every QoS report uses an object-selection real-time object; the report argument is not
        // read.
        return new ObjectSelectionRealTimeObject();
    }

    @Override
    public Map<String, String> getSupportedMetricMap() throws BaseException {
        // Each call builds a new map, so callers may change it without affecting later calls.
        return getQosPerfMetricCategoryMetricsMap();
    }

    private static Map<String, String> getQosPerfMetricCategoryMetricsMap() {
        // A LinkedHashMap keeps insertion order: IOPS, BANDWIDTH, SERVICE_TIME, IO_SIZE_KB, then
        // TOTAL_IO_REJECTED. Each of the first four maps to its comma-joined read, write and total
        // names, for example IOPS to "READ_IOPS,WRITE_IOPS,TOTAL_IOPS".
        Map<String, String> qosPerfMetricCategoryMetricsMap = new LinkedHashMap<String, String>();
        List<String> iopsMetrics = Arrays.asList(new String[] { QoSMetrics.READ_IOPS.name(), QoSMetrics.WRITE_IOPS.name(), QoSMetrics.TOTAL_IOPS.name() });
        List<String> bandwidthMetrics = Arrays.asList(new String[] { QoSMetrics.READ_BANDWIDTH.name(), QoSMetrics.WRITE_BANDWIDTH.name(), QoSMetrics.TOTAL_BANDWIDTH.name() });
        List<String> svcTimeMetrics = Arrays.asList(new String[] { QoSMetrics.READ_SERVICE_TIME.name(), QoSMetrics.WRITE_SERVICE_TIME.name(), QoSMetrics.TOTAL_SERVICE_TIME.name() });
        List<String> ioSizeMetrics = Arrays.asList(new String[] { QoSMetrics.READ_IO_SIZE_KB.name(), QoSMetrics.WRITE_IO_SIZE_KB.name(), QoSMetrics.TOTAL_IO_SIZE_KB.name() });
        qosPerfMetricCategoryMetricsMap.put(QoSMetrics.IOPS.name(), StringUtils.join(iopsMetrics, ','));
        qosPerfMetricCategoryMetricsMap.put(QoSMetrics.BANDWIDTH.name(), StringUtils.join(bandwidthMetrics, ','));
        qosPerfMetricCategoryMetricsMap.put(QoSMetrics.SERVICE_TIME.name(), StringUtils.join(svcTimeMetrics, ','));
        qosPerfMetricCategoryMetricsMap.put(QoSMetrics.IO_SIZE_KB.name(), StringUtils.join(ioSizeMetrics, ','));
        // TOTAL_IO_REJECTED is a category with no sub-metric list. getMetricData checks for this
        // category name to decide which kind of MetricData to build.
        qosPerfMetricCategoryMetricsMap.put(QoSMetrics.TOTAL_IO_REJECTED.name(), StringUtils.EMPTY);
        return qosPerfMetricCategoryMetricsMap;
    }

    @Override
    public void buildRecordIdentifier(TPDPerformanceReportTemplate report, RealTimeObjects realTimeObject) throws BaseException {
        // The array is looked up from the report's array UID, and that array's QoS rules are then
        // read from the data store.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(report.getArrayUID());
        String selectedUIDs = report.getSelectedUIDs();
        List<String> recordIdentifierList = new ArrayList<String>();
        IList<TPDQos> qosRules = TPDDataStore.getInstance().get(TPDQos.class, tpdStorageArray.getArrayUID());
        for (TPDQos tpdQosRule : qosRules) {
            // A rule is kept when its UID occurs anywhere in the selectedUIDs string. Its
            // identifier has the form "targetTypeShortDescription:ruleName". For example, a rule
            // named "gold" whose target type short description is "vvset" gives "vvset:gold".
            if (selectedUIDs.contains(tpdQosRule.getUID()))
                recordIdentifierList.add(new StringBuilder(tpdQosRule.getTargetType().getShortDescription()).append(":").append(tpdQosRule.getName()).toString());
        }
        // Identifiers are listed in the order in which the data store returns the rules, and the
        // object's identifiers are replaced by them.
        realTimeObject.setIdentifiers(recordIdentifierList);
    }

    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType) throws BaseException {
        // Both ALL and SELECTED are offered for every data type.
        return Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.SELECTED);
    }

    @Override
    public String getLocalizedObjectPrefix() {
        // The localization key is built as "QOS.OBJECTS" and resolved into the prefix shown before
        // selected rules in getSelectedSeries.
        StringBuilder selectedObjectPrefixKey = new StringBuilder().append(PerformanceReportsComponent.QOS.name()).append(".").append("OBJECTS");
        return RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
    }

    @Override
    public MetricData getMetricData(String metric) throws BaseException {
        // The metric's category is looked up first. The rejected-I/O category is handled by the
        // base class, and any other category gets MetricData tagged with the PerformanceMetrics
        // class name and that category.
        String metricCategory = getMetricCategoryForMetric(metric);
        if (QoSMetrics.TOTAL_IO_REJECTED.name().equals(metricCategory))
            return super.getMetricData(metric);
        else
            return new MetricData(PerformanceMetrics.class.getSimpleName(), metricCategory);
    }

    @Override
    public boolean isCompareWithSupported(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // Compare-with is true only for historical reports in the performance or capacity
        // category. Live reports and other categories return false.
        boolean isCompareWithSupported = false;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
        if (type == PerformanceReportDataType.HISTORICAL) {
            switch (reportCategory) {
                case PERFORMANCE_REPORT_CATEGORY:
                case CAPACITY_REPORT_CATEGORY:
                    isCompareWithSupported = true;
                    break;
                default:
                    break;
            }
        }

        return isCompareWithSupported;
    }

    @Override
    public List<CompareWithOption> getCompareWithOptions(TPDPerformanceReportTemplate reportTemplate, String selectedCompareWithOption) throws BaseException {

        // This stays null for non-historical reports and for other categories, mirroring
        // isCompareWithSupported.
        List<CompareWithOption> compareWithOptions = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
        if (type == PerformanceReportDataType.HISTORICAL) {
            switch (reportCategory) {
                case PERFORMANCE_REPORT_CATEGORY:
                case CAPACITY_REPORT_CATEGORY:
                    compareWithOptions = addCompareWithOptions(selectedCompareWithOption);
                    break;
                default:
                    break;
            }
        }
        return compareWithOptions;
    }

    /**
     * A null selection offers both NONE and SYSTEMS. A given value is validated and returned as
     * the only entry.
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

    @Override
    public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {
        // Live metric selections are parsed with the same QoS validator used for historical
        // selections in getMetricList.
        return ValidationUtils.validateQoSMetrics(metricTypes);
    }

    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
        // Top-N and bottom-N apply only to performance reports; capacity and other categories
        // return false.
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                return true;
            case CAPACITY_REPORT_CATEGORY:
            default:
                return false;
        }
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
        // The query parameters and array are ignored; the result matches the template-based
        // overload.
        return getAvailableOrderBys();
    }

    @Override
    public Map<String, List> modifyAlertWrapper(AlertsOperationV1 modifyAlertWrapper, TPDThresholdAlertOp modifyThresholdAlertOp) {
        // The alert wrapper argument is not read. The map holds the alert op's rules under "qos"
        // when they are present and is empty otherwise. The op must be a QoS threshold alert op
        // for the casts to succeed.
        Map<String, List> selectedObjecs = new HashMap<String, List>();
        if (((TPDCreateQosThresholdAlertOp) modifyThresholdAlertOp).getRules() != null) {
            selectedObjecs.put("qos", ((TPDCreateQosThresholdAlertOp) modifyThresholdAlertOp).getRules());
        }
        return selectedObjecs;
    }

    @Override
    public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory, QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
        // The category, query parameters and array are ignored; the result is the same
        // seven-metric list as getSupportMetrics.
        return getSupportedMetricsList();
    }
}
