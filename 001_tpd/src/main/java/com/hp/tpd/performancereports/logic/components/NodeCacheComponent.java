package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.NodeCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.node.CreateNodeCacheHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.node.CreateNodeCacheLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.node.EditNodeCacheHistoricalReporterExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.SystemReporterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.NodeViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeLiveReportTemplateCreateWrapperV1;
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
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateCacheThresholdAlertOp;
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

/**
 * Implements the Node Cache component specific functionality.
 */
public class NodeCacheComponent extends NodeComponent {

    static private NodeCacheComponent instance = null;

    public NodeCacheComponent(PerformanceReportsComponent component,
            PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    /**
     * Gets the single instance of this component.
     *
     * @return Single instance of this component
     */
    static public NodeCacheComponent getInstance() {
        // The instance is built on the first call with NODE and NODE_CACHE, and later calls return
        // the same object.
        if (instance == null) {
            instance = new NodeCacheComponent(PerformanceReportsComponent.NODE,
                    PerformanceReportsSubComponent.NODE_CACHE);
        }
        return instance;
    }

    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {

        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;

        String systemWWN = (String) parameters.getValue("systemWWN");

        // The type string is validated first, so the switch below only sees a known enum constant.
        PerformanceReportDataType type = TemplateUtils
                .validatePerformanceReportDataTypeValue((String) parameters
                        .getValue("type"));

        // HISTORICAL and REAL_TIME each need a different wrapper class and executor. Any other
        // type falls to default, and null is returned.
        switch (type) {
        case HISTORICAL:
            createWrapper = (NodeReportTemplateCreateDataWrapperV1) parameters
                    .convert(NodeReportTemplateCreateDataWrapperV1.class);
            createReportExecutor = new CreateNodeCacheHistoricalReportExecutor(reqBaseURI,
                    sessionToken, systemWWN, createWrapper, this);
            break;
        case REAL_TIME:
            // Unlike the historical executor, the live executor also receives the raw parameters.
            createWrapper = (NodeLiveReportTemplateCreateWrapperV1) parameters
                    .convert(NodeLiveReportTemplateCreateWrapperV1.class);
            createReportExecutor = new CreateNodeCacheLiveReportExecutor(reqBaseURI,
                    sessionToken, systemWWN, createWrapper, parameters, this);
            break;
        default:
            break;
        }

        return createReportExecutor;
    }

    @Override
    public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters,
            TPDPerformanceReportTemplate report) throws BaseException {

        EditReportExecutor editReportExecutor = null;
        ReportTemplateCreateWrapperV1 updateWrapper = null;
        // Edits always use the historical node wrapper and executor, whatever the type of the
        // report being edited.
        updateWrapper = (NodeReportTemplateCreateDataWrapperV1) parameters
                .convert(NodeReportTemplateCreateDataWrapperV1.class);

        editReportExecutor = new EditNodeCacheHistoricalReporterExecutor(
                reqBaseURI, sessionToken, updateWrapper, report);

        return editReportExecutor;
    }

    @Override
    public List<ReportTemplateDataV1> getReports(TPDStorageArray tpdStorageArray,
            String arrayUserName) throws BaseException {
        // The parent returns every node report, and only those whose subcomponent name equals
        // NODE_CACHE are kept, in the parent's order.
        List<ReportTemplateDataV1> nodeReports = super.getReports(tpdStorageArray, arrayUserName);
        List<ReportTemplateDataV1> nodeCacheReports = new ArrayList<>();
        for (ReportTemplateDataV1 nodeReport : nodeReports) {
            // Every report's API object must be a TPDPerformanceReportTemplate with a non-null
            // subcomponent name, or the cast or the equals call throws.
            String subComponentName = ((TPDPerformanceReportTemplate) nodeReport.getApiObject())
                    .getSubComponentName();
            if (subComponentName.equals(PerformanceReportsSubComponent.NODE_CACHE.name())) {
                nodeCacheReports.add(nodeReport);
            }
        }
        return nodeCacheReports;
    }

    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate,
            String selectedMetrics, TPDStorageArray tpdStorageArray) throws BaseException {
        // With no selection, every supported metric is returned. Otherwise, the selection string
        // is validated against the node cache metrics.
        return selectedMetrics == null ? getSupportMetrics(reportTemplate, tpdStorageArray)
                : ValidationUtils.validateNodeCacheMetrics(selectedMetrics);
    }

    /**
     * A new list is built on every call, so a caller may change the result without affecting other
     * callers. The order here is the order in which the metrics are listed.
     */
    private List<ReportMetricInterface> getMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
        supportedMetrics.add(NodeCacheMetrics.ACCESS_COUNTS);
        supportedMetrics.add(NodeCacheMetrics.HIT_PERCENTAGE);
        supportedMetrics.add(NodeCacheMetrics.LOCKED_BLOCKS);
        supportedMetrics.add(NodeCacheMetrics.PAGE_STATES);
        supportedMetrics.add(NodeCacheMetrics.DACKS);
        supportedMetrics.add(NodeCacheMetrics.DIRTY_PAGES);
        supportedMetrics.add(NodeCacheMetrics.MAX_DIRTY_PAGES);
        return supportedMetrics;
    }

    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate,
            TPDStorageArray tpdStorageArray) throws BaseException {
        return getMetrics();
    }

    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return NodeCacheMetrics.class;

    }

    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate,
            String selectedOrderBys, TPDStorageArray tpdStorageArray) throws BaseException {

        PerformanceReportCategory reportCategory = PerformanceReportCategory
                .toEnum(reportTemplate.getReportCategory());

        List<OrderByInterface> orderByList = null;

        // With no selection, the version-dependent available list is used for every category. A
        // selection is applied only for the performance report category; for any other category,
        // null is returned.
        if (selectedOrderBys == null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from
                // the result.
                orderByList = Arrays.asList(ValidationUtils.validateNodeCacheOrderBy(selectedOrderBys));
                break;
            default:
                break;
                // Other report categories leave the order by list unset.
            }
        }
        return orderByList;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate,
            TPDStorageArray tpdStorageArray) {
        // Supported order-bys depend on the array version, so the same report may offer different
        // choices on different arrays.
        List<OrderByInterface> supportedOrderBy = NodeCacheOrderBy
                .getSupportedOrderBys(tpdStorageArray.getVersion());
        return supportedOrderBy;
    }

    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray,
            PerformanceReportCategory reportCategory) throws BaseException {

        // Node cache data can only be grouped by node.
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.NODE);
        return supportedGroupBy;

    }

    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
            TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray)
            throws BaseException {

        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<>();
        // buildCreateWrapper fills createParameters in place, and nothing specific to this
        // component is added afterwards.
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        return createParameters;
    }

    /**
     * Gets the live all samples relation name specific to this component.
     *
     * @return The component specific live all samples relation name
     */
    @Override
    public String getLiveAllSamplesRelation() {
        return "nodecacheviewperformancerealtime";
    }

    /**
     * Method to prepare the list of monitoring cli commands specific to the template's component
     * and subcomponent and add them to the cliCommands map if the live object is applicable for the
     * sampler.
     *
     * @param internalReport Template for which the cli commands should be prepared.
     * @param cliCommands Map of existing cli commands which should be appended with the cli
     *            commands specifc to the template's component, subcoomponent, and live objects.
     * @param array The model array element for which the cli command is checked, formatted and
     *            added.
     * @exception BaseException Thrown by some specific logic.
     */
    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport,
            Map<String, String> cliCommands, TPDStorageArray array) throws BaseException {

        // The cast requires a node report template; any other template type throws
        // ClassCastException.
        TPDNodeReportTemplate internalNodeReport = (TPDNodeReportTemplate) internalReport;

        // getstatcmp is formatted with an empty argument list, so the command names no specific
        // object.
        String nodeCacheAllObjectsCmd = TPDTclFormatUtil.formatTclCommand(
                "getstatcmp",
                new Object[] { new ArrayList<>() });

        // Checking if the cli command is supported and adding it to the cliCommands map with
        // all required metadata.
        String componentName = internalReport.getComponentName();
        String subComponentName = internalReport.getSubComponentName();
        // The key joins component and subcomponent with "-", e.g. "NODE-NODE_CACHE" when the
        // template holds those enum names.
        String componentAndSubComponent = componentName + "-" + subComponentName;
        ExecutorUtils.checkAndAddLiveCliCommand(cliCommands,
                nodeCacheAllObjectsCmd, componentAndSubComponent);
    }

    /**
     * Method to get the supported metrics for a component and subcomponent.
     *
     * @return Object holding the supported metrics data.
     * @exception BaseException Thrown in case of error.
     */
    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() throws BaseException {

        Map<String, String> supportedMetricsMap = getSupportedMetrics();

        return super.getSupportedMetrics(supportedMetricsMap);
    }

    /**
     * Method to get the record identifier in the live record data which can be used to uniquely
     * identify the data.
     *
     * @param ifcDataTracker Tracker holding the interface names and its index position in live
     *            data.
     * @param data The entire live data array (CSV).
     * @return The identifier string in the data which uniquely identifies the live data (CSV).
     * @exception BaseException Thrown by some specific logic.
     */
    @Override
    public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker,
            ArrayList data) throws BaseException {
        // Find the index of the key interface name in the data
        Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker
                .getInterface("getstatcmpInd");
        // The identifier is the value in the "node" column, whose index comes from the
        // getstatcmpInd interface map. If that map has no "node" entry, unboxing the null index
        // throws NullPointerException.
        return data.get(interfaceNameIntegerMap.get("node")).toString();
    }

    /**
     * Method to get the list of components (name and value) and subcomponents (value) which support
     * live data through the uiview.
     *
     * @return List of components and subcomponents (name and value) supported.
     * @exception BaseException Thrown by some specific logic.
     */
    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {

        List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<>();

        // Only one entry is returned, with its text localized from the component and subcomponent
        // names.
        String localizedText = RealTimeReportSummaryWrapperConstruction
                .getLocalizedComponent(
                        component.name(),
                        subComponent.name());

        localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(
                localizedText,
                component.name(),
                subComponent.name()));

        return localizedRealTimeComponents;
    }

    /**
     * Method to get the metric class name for the component and subcomponent.
     *
     * @return Metric class name.
     * @exception BaseException Thrown by some specific logic.
     */
    @Override
    public String getComponentMetricClassName() throws BaseException {

        return NodeCacheMetrics.class.getSimpleName();
    }

    /**
     * Method to validate a live metric string against the metrics supported for this component and
     * corresponding subcomponent.
     *
     * @param metric Metric string passed by the API to be validated and returned.
     * @return ReportMetricInterface object representing the corresponding metric in the enum class.
     * @exception BaseException Thrown by some specific logic.
     */
    @Override
    public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {

        // The string is first parsed into node cache metrics, and that list and the original
        // string are then passed to the live check, whose result is returned.
        List<ReportMetricInterface> metricList = ValidationUtils.validateNodeCacheMetrics(metric);
        return ValidationUtils.validateLiveMetric(metricList, metric);
    }

    /**
     * Method to fill up and get the OverAllRealTimeDataV1 data with the component and subcomponent
     * specific live data.
     *
     * @param baseURI Base URL of the service.
     * @param sessionToken SessionToken of the current login session.
     * @param systemWWN WWN of the storage array whose live data is requested.
     * @param samplerUID UID of the sampler if available.
     * @param componentSubComponent Component and Subcomponent names as a string appended with "-"
     *            in between.
     * @param realTimeObjects List of live objects associated with the current component and
     *            subcomponent.
     * @param logicModule The logic module to be used in the function.
     * @param isLatestDataRequested true if returned data should be the latest, false if it is for
     *            pagination purposes.
     * @return OverAllRealTimeDataV1 object with the live data for the specified component and
     *         subcomponent.
     * @exception BaseException Thrown by some specific logic.
     */
    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken,
            String systemWWN, String samplerUID, String componentSubComponent,
            List<RealTimeObjects> realTimeObjects, LogicModule logicModule,
            boolean isLatestDataRequested) throws BaseException {

        // logicModule must be a NodeLogic, or the cast throws ClassCastException.
        NodeLogic nodeLogic = (NodeLogic) logicModule;

        return nodeLogic.getNodeCacheRealTimeData(
                baseURI, sessionToken, systemWWN, samplerUID,
                componentSubComponent, realTimeObjects, isLatestDataRequested);
    }

    /**
     * Method to get the supported metrics map for a component and subcomponent.
     *
     * @return Object holding the supported metrics map.
     * @exception BaseException Thrown in case of error.
     */
    @Override
    public Map<String, String> getSupportedMetricMap() throws BaseException {

        return getSupportedMetrics();
    }

    private Map<String, String> getSupportedMetrics() throws BaseException {

        // LinkedHashMap keeps insertion order, so keys come out as HITS, HIT_PERCENTAGE,
        // ACCESS_COUNTS.
        Map<String, String> map = new LinkedHashMap<String, String>();

        // This map covers only HITS, HIT_PERCENTAGE and ACCESS_COUNTS, which is a different set
        // from the one getMetrics returns.
        List<String> hitsMetrics = SystemReporterUtils.getMetricNames(NodeCacheMetrics.HITS
                .getCategoryBasedMetrics());
        List<String> hitPercentageMetrics = SystemReporterUtils
                .getMetricNames(NodeCacheMetrics.HIT_PERCENTAGE.getCategoryBasedMetrics());
        List<String> accessesMetrics = SystemReporterUtils
                .getMetricNames(NodeCacheMetrics.ACCESS_COUNTS.getCategoryBasedMetrics());
        // Each value is the category's metric names joined by commas with no spaces, e.g. names
        // [a, b] become "a,b".
        map.put(NodeCacheMetrics.HITS.name(), StringUtils.join(hitsMetrics, ','));
        map.put(NodeCacheMetrics.HIT_PERCENTAGE.name(), StringUtils.join(hitPercentageMetrics, ','));
        map.put(NodeCacheMetrics.ACCESS_COUNTS.name(), StringUtils.join(accessesMetrics, ','));
        return map;
    }

    @Override
    public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {

        return ValidationUtils.validateNodeCacheMetrics(metricTypes);
    }

    @Override
    public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory,
            QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
            throws BaseException {

        List<ReportMetricInterface> supportedMetrics = new ArrayList<>();

        // The system map view gets only these three metrics, in this order. Every other view gets
        // the full list from getMetrics.
        if (queryParameters.isSystemMapView()) {
            supportedMetrics.add(NodeCacheMetrics.HIT_PERCENTAGE);
            supportedMetrics.add(NodeCacheMetrics.ACCESS_COUNTS);
            supportedMetrics.add(NodeCacheMetrics.DACKS);
        }
        else {
            supportedMetrics = getMetrics();
        }

        return supportedMetrics;
    }

    @Override
    public String getDefaultOrderByForMetric(String metrics) throws BaseException {

        return PerformanceReportsUtil.getDefaultNodeCacheOrderBy(metrics);
    }

    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {

        // Top-N and bottom-N are supported for every report category.
        return true;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters,
            TPDStorageArray tpdStorageArray) throws BaseException {
        // This is the same version-dependent list as the template-based overload returns.
        List<OrderByInterface> supportedOrderBy = NodeCacheOrderBy
                .getSupportedOrderBys(tpdStorageArray.getVersion());
        return supportedOrderBy;
    }

    @Override
    public Map<String, List> modifyAlertWrapper(AlertsOperationV1 modifyAlertWrapper,
            TPDThresholdAlertOp modifyThresholdAlertOp) {
        // An entry is added under the key "node" only when the node list is non-null, so an alert
        // op with no nodes yields an empty map. The cast requires a cache threshold alert op.
        Map<String, List> selectedObjecs = new HashMap<>();
        // Populating list of objects to be searched depending on the alerts component and
        // subcomponent.
        if (((TPDCreateCacheThresholdAlertOp) modifyThresholdAlertOp).getNodes() != null) {
            selectedObjecs.put(
                    "node",
                    ((TPDCreateCacheThresholdAlertOp) modifyThresholdAlertOp).getNodes());
        }

        return selectedObjecs;
    }

    @Override
    public String getDefaultVsTimeMetrics() throws BaseException {

        StringBuilder cacheMetrics = new StringBuilder();
        // This gives "HIT_PERCENTAGE,DACKS".
        cacheMetrics.append(NodeCacheMetrics.HIT_PERCENTAGE.name()).append(",");
        cacheMetrics.append(NodeCacheMetrics.DACKS.name());
        return cacheMetrics.toString();
    }

    @Override
    public String getDefaultCompareBy(QueryParameters queryParameters) throws BaseException {

        return getDefaultCompareBy();
    }

    private String getDefaultCompareBy() {

        // The format is direction, count, metric separated by commas, so this returns
        // "TOP,5,READ_HIT_PERCENTAGE".
        StringBuilder defaultCompareBy = new StringBuilder();

        defaultCompareBy.append(CompareByDirection.TOP.name()).append(",");

        // no of entries
        defaultCompareBy.append("5")
                .append(",");

        defaultCompareBy.append(NodeCacheMetrics.READ_HIT_PERCENTAGE.name());

        return defaultCompareBy.toString();
    }

    @Override
    public List<ReportMetricInterface> getCompareByMetricList(String reportCategory,
            PerformanceReportDataType dataType, TPDStorageArray tpdArray) throws BaseException {

        List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<>();
        supportedCompareByMetric.add(NodeCacheMetrics.READ_HIT_PERCENTAGE);
        supportedCompareByMetric.add(NodeCacheMetrics.WRITE_HIT_PERCENTAGE);
        supportedCompareByMetric.add(NodeCacheMetrics.WRITE_HIT_ACCESS_COUNT);
        supportedCompareByMetric.add(NodeCacheMetrics.READ_HIT_ACCESS_COUNT);
        supportedCompareByMetric.add(NodeCacheMetrics.WRITE_MISS_ACCESS_COUNT);
        supportedCompareByMetric.add(NodeCacheMetrics.READ_MISS_ACCESS_COUNT);
        supportedCompareByMetric.add(NodeCacheMetrics.READ_ACCESS_COUNT);
        supportedCompareByMetric.add(NodeCacheMetrics.WRITE_ACCESS_COUNT);
        supportedCompareByMetric.add(NodeCacheMetrics.TOTAL_ACCESS_COUNT);
        supportedCompareByMetric.add(NodeCacheMetrics.NL_DACKS);
        // Arrays that consolidate FC metrics offer a single FC_DACKS entry. Other arrays offer
        // FC10_DACKS and FC15_DACKS instead, so the list never holds both forms.
        if (PerformanceReportsUtil.nodeCacheFcMetricsConsolidated(tpdArray)) {
            supportedCompareByMetric.add(NodeCacheMetrics.FC_DACKS);
        } else {
            supportedCompareByMetric.add(NodeCacheMetrics.FC10_DACKS);
            supportedCompareByMetric.add(NodeCacheMetrics.FC15_DACKS);
        }
        // SSD100_DACKS is offered only where the array supports it, while SSD150_DACKS is always
        // added.
        if (PerformanceReportsUtil.ssd100Supported(tpdArray)) {
            supportedCompareByMetric.add(NodeCacheMetrics.SSD100_DACKS);
        }
        supportedCompareByMetric.add(NodeCacheMetrics.SSD150_DACKS);
        return supportedCompareByMetric;

    }

    @Override
    public Class getMetricClass(QueryParameters queryParameters) throws BaseException {

        return NodeCacheMetrics.class;
    }

    @Override
    public boolean isCompareBySupportedInSystemPerfView(TPDStorageArray tpdArray,
            PerformanceReportCategory reportCategory, PerformanceReportDataType type)
            throws BaseException {

        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    @Override
    public OverAllViewDataV1 getSystemReportPerformanceData(String apiVersion, UriInfo uriInfo,
            String sessionToken, String systemWWN,
            TPDSystemHealthReportTemplate systemProxyReportTemplate,
            TPDPerformanceReportTemplate internalReportTemplate,
            SystemReportQueryParameters queryParameters, boolean isScheduleReportsCall,
            LogicModule viewLogicModule, LogicModule publicLogicModule) throws BaseException {

        OverAllViewDataV1 overAllViewData = null;

        PerformanceReportCategory reportCategory = PerformanceReportCategory
                .toEnum(internalReportTemplate.getReportCategory());

        // Both modules must be node logic types, or the casts throw ClassCastException.
        NodeViewLogic nodeCpuViewLogic = (NodeViewLogic) viewLogicModule;
        NodeLogic nodeCpuLogic = (NodeLogic) publicLogicModule;

        // The system map view flag is set on the caller's queryParameters object and is still set
        // after this method returns.
        queryParameters.setSystemMapView(true);
        overAllViewData = nodeCpuViewLogic.getCacheTemplateData(
                uriInfo.getBaseUri(), sessionToken, systemWWN, internalReportTemplate.getUID(),
                queryParameters, isScheduleReportsCall, nodeCpuLogic);

        return overAllViewData;

    }
}
