/*
 * Supplies the remote-copy-link behaviour for performance reports: which metrics, order-bys,
 * group-bys, object-selection options and compare options a report may use, and which executor
 * creates or edits a report template. Creation picks a historical or a live executor from the
 * request's data type, while editing always goes through the historical edit executor. Live data
 * is keyed by link name: getLiveStatCommads registers the getstatrcopy command,
 * getRealTimeRecordIdentifier reads the link name from each returned row, buildRecordIdentifier
 * turns the report's selected UIDs into link names, and getIdentifiersFromRealTimeObject maps
 * those names back to target and node text. Callers usually share the one instance handed out by
 * getInstance.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksMetrics;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksOrderBy;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.RemoteCopyLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.remotecopy.CreateRCopyLinkHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.remotecopy.CreateRCopyLinkLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.remotecopy.EditRCopyLinkHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.RemoteCopyViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.RemoteCopyReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyLinkLiveReportCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyLinkObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RemoteCopyLinkStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.RCopyLinkRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.rc.TPDRemoteCopyLink;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Link-level specialisation of the remote copy component, fixed to component RC and sub-component
 * RC_LINK when obtained through getInstance.
 */
public class RCopyLinkComponent extends RCopyComponent {
    /**
     * Shared instance, created on the first getInstance call and returned unchanged on later
     * calls.
     */
    private static RCopyLinkComponent instance = null;
    public RCopyLinkComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    /**
     * Builds the instance lazily with RC and RC_LINK, so every caller of this method gets the same
     * object. The public constructor still allows separate instances with other component pairs.
     */
    public static RCopyLinkComponent getInstance() {
        if (instance == null) {
            instance = new RCopyLinkComponent(PerformanceReportsComponent.RC,
                    PerformanceReportsSubComponent.RC_LINK);
        }
        return instance;
    }

    /**
     * Chooses the create executor from the "type" parameter; systemWWN is read from the same
     * parameters and passed to either executor. Any type other than HISTORICAL or REAL_TIME leaves
     * the executor null, and the caller receives null.
     */
    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI,
                                                                   String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        String systemWWN = (String) parameters.getValue("systemWWN");
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters
                        .getValue("type"));
        switch (type) {
        // Historical reports bind the request body to the remote copy template wrapper.
        case HISTORICAL:
            createWrapper =
                    parameters.convert(RemoteCopyReportTemplateCreateWrapperV1.class);
            createReportExecutor =
                    new CreateRCopyLinkHistoricalReportExecutor(reqBaseURI, sessionToken,
                            systemWWN, createWrapper, this);
            break;
        // Live reports bind to the link live wrapper and also hand over the raw parameters, which
        // the historical executor does not receive.
        case REAL_TIME:
            createWrapper =
                    parameters.convert(RCopyLinkLiveReportCreateWrapperV1.class);
            createReportExecutor =
                    new CreateRCopyLinkLiveReportExecutor(reqBaseURI, sessionToken, systemWWN,
                            createWrapper, parameters, this);
            break;
        default:
            break;
        }
        return createReportExecutor;
    }

    /**
     * Always returns the historical edit executor, whatever data type the stored report has. The
     * request body is bound to the same wrapper class that historical creation uses.
     */
    @Override
    public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI,
                                                            String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters,
                                                            TPDPerformanceReportTemplate report) throws BaseException {
        EditReportExecutor editReportExecutor = null;
        ReportTemplateCreateWrapperV1 updateWrapper = null;
        updateWrapper =
                parameters.convert(RemoteCopyReportTemplateCreateWrapperV1.class);
        editReportExecutor =
                new EditRCopyLinkHistoricalReportExecutor(reqBaseURI, sessionToken,
                        updateWrapper, report);
        return editReportExecutor;
    }

    /**
     * The requested data type is ignored; both historical and live templates get the link
     * standard-template wrapper.
     */
    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(
            final PerformanceReportDataType type) throws BaseException {
        return new RemoteCopyLinkStandardTemplateDataWrapperV1();
    }

    /**
     * Starts from every remote copy report the parent class returns for this array and user. It
     * keeps only those whose template sub-component name equals the text RC_LINK, in their
     * original order. Each entry's API object must be a TPDPerformanceReportTemplate, since it is
     * cast before the name is read.
     */
    @Override
    public List<ReportTemplateDataV1> getReports(TPDStorageArray tpdStorageArray,
                                                 String arrayUserName) throws BaseException {
        List<ReportTemplateDataV1> remoteCopyReports =
                super.getReports(tpdStorageArray, arrayUserName);
        List<ReportTemplateDataV1> remoteCopyLinkReports = new ArrayList<>();
        for (ReportTemplateDataV1 remoteCopyReport : remoteCopyReports) {
            String subComponentName =
                    ((TPDPerformanceReportTemplate) remoteCopyReport.getApiObject())
                            .getSubComponentName();
            if (subComponentName.equals(PerformanceReportsSubComponent.RC_LINK.name())) {
                remoteCopyLinkReports.add(remoteCopyReport);
            }
        }
        return remoteCopyLinkReports;
    }

    /**
     * A null selection means "all supported": the full list of three metrics is returned.
     * Otherwise the comma-style selection string is parsed and checked by the link metric
     * validator.
     */
    @Override
    public List<ReportMetricInterface> getMetricList(
            TPDPerformanceReportTemplate reportTemplate, String selectedMetrics,
            TPDStorageArray tpdStorageArray) throws BaseException {
        return selectedMetrics == null
                ? getSupportMetrics(reportTemplate, tpdStorageArray)
                : ValidationUtils.validateRcopyLinksPerfMetrics(selectedMetrics);
    }

    /**
     * Template and array are ignored; links support the same three metrics on every array.
     */
    @Override
    public List<ReportMetricInterface> getSupportMetrics(
            TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray)
            throws BaseException {
        return getRCLinkSupportedMetrics();
    }

    /**
     * Category, query parameters and array are ignored here as well, so this and getSupportMetrics
     * return equal lists.
     */
    @Override
    public List<ReportMetricInterface> getSupportedMetrics(
            PerformanceReportCategory reportCategory, QueryParameters queryParameters,
            TPDStorageArray tpdStorageArray) throws BaseException {
        return getRCLinkSupportedMetrics();
    }

    /**
     * Builds a new list on each call, in the order DATA_TRANSFER, THROUGHPUT, HEARTBEAT_RTT, so a
     * caller may change the returned list without affecting later calls.
     */
    private List<ReportMetricInterface> getRCLinkSupportedMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
        supportedMetrics.add(RCopyLinksMetrics.DATA_TRANSFER);
        supportedMetrics.add(RCopyLinksMetrics.THROUGHPUT);
        supportedMetrics.add(RCopyLinksMetrics.HEARTBEAT_RTT);
        return supportedMetrics;
    }

    /**
     * The enum class that describes link metrics, the same one whose simple name
     * getComponentMetricClassName returns.
     */
    @Override
    public Class getMetricClass(final TPDPerformanceReportTemplate reportTemplate)
            throws BaseException {
        return RCopyLinksMetrics.class;
    }

    /**
     * With no selection, all four link order-bys are returned. With a selection, only the
     * performance category parses it; for any other category orderByList stays null and null is
     * returned. The category is converted before the null check, so it is resolved even when the
     * selection is absent.
     */
    @Override
    public List<OrderByInterface> getViewOrderBy(
            TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys,
            TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum((reportTemplate.getReportCategory()));
        List<OrderByInterface> orderByList = null;
        if (selectedOrderBys == null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                // The validator yields an array; Arrays.asList wraps it in a fixed-size list, so
                // callers cannot add to or remove from it.
                orderByList = Arrays.asList(ValidationUtils.validateRCopyLinksPerfOrderBy(selectedOrderBys));
                break;
            default:
                break;
            }
        }
        return orderByList;
    }

    /**
     * New list on each call: the three metric order-bys plus GROUPING, in that order.
     */
    private List<OrderByInterface> getAvailableOrderBys() {
        List<OrderByInterface> supportedOrderBy = new ArrayList<>();
        supportedOrderBy.add(RCopyLinksOrderBy.DATA_TRANSFER);
        supportedOrderBy.add(RCopyLinksOrderBy.THROUGHPUT);
        supportedOrderBy.add(RCopyLinksOrderBy.HEARTBEAT_RTT);
        supportedOrderBy.add(RCopyLinksOrderBy.GROUPING);
        return supportedOrderBy;
    }

    /**
     * Template and array are ignored; the result matches the QueryParameters overload further
     * down.
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(
            TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) {
        return getAvailableOrderBys();
    }

    /**
     * The array and category are ignored; links always offer the same six group-by columns, in
     * this order: target name, link id, link address, then the three port columns.
     */
    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(
            TPDStorageArray tpdStorageArray, PerformanceReportCategory reportCategory)
            throws BaseException {
        List<TPDSysReporterGroupbyColumn> groupBys = new ArrayList<>();
        groupBys.add(TPDSysReporterGroupbyColumn.TARGET_NAME);
        groupBys.add(TPDSysReporterGroupbyColumn.LINK_ID);
        groupBys.add(TPDSysReporterGroupbyColumn.LINK_ADDR);
        groupBys.add(TPDSysReporterGroupbyColumn.PORT_N);
        groupBys.add(TPDSysReporterGroupbyColumn.PORT_S);
        groupBys.add(TPDSysReporterGroupbyColumn.PORT_P);
        return groupBys;
    }

    /**
     * Always returns a link selection wrapper. It is filled only when the object is a remote copy
     * report template; for any other object, including null, it comes back empty.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject)
            throws BaseException {
        RCopyLinkObjectSelectionDataWrapperV1 objectSelection =
                new RCopyLinkObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDRemoteCopyReportTemplate) {
            final TPDRemoteCopyReportTemplate rCopyLinksReportTemplate =
                    ((TPDRemoteCopyReportTemplate) tpdBaseObject);
            objectSelection.setObjectSelectionType(rCopyLinksReportTemplate
                    .getNumberOfObjectsSelected());
            // The compare-with flag is derived from the template's stored compare-with option.
            objectSelection.setCompareWithSystemEnabled(TemplateUtils
                    .getCompareWithSystemEnabled(rCopyLinksReportTemplate.getCompareWithOption()));
            // Targets are copied only when present, so a template without targets leaves the
            // wrapper's targets unset.
            if (rCopyLinksReportTemplate.getTargets() != null) {
                objectSelection.setTargets(rCopyLinksReportTemplate.getTargets());
            }
        }
        return objectSelection;
    }

    /**
     * Like fetchObjectSelections, but it also copies the systems to compare with. Targets are
     * reported only for attribute-based selection.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject,
                                                                 final String attribute) throws BaseException {
        String targets = null;
        RCopyLinkObjectSelectionDataWrapperV1 objectSelection =
                new RCopyLinkObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDRemoteCopyReportTemplate) {
            TPDRemoteCopyReportTemplate rCopyLinkReportTemplate =
                    (TPDRemoteCopyReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(rCopyLinkReportTemplate
                    .getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils
                    .getCompareWithSystemEnabled(rCopyLinkReportTemplate.getCompareWithOption()));
            objectSelection
                    .setSelectedCompareWithSystems(rCopyLinkReportTemplate.getSystemsToCompareWith());
            // Targets stand for the attribute rules only when the selection type is ATTRIBUTE. For
            // ALL or SELECTED they are not exposed.
            if (rCopyLinkReportTemplate.getNumberOfObjectsSelected().equals(
                    ObjectSelectionOptions.ATTRIBUTE.name())) {
                if (rCopyLinkReportTemplate.getTargets() != null) {
                    targets = rCopyLinkReportTemplate.getTargets();
                    // The same targets string fills both the targets field and the
                    // selected-by-rules field.
                    objectSelection.setTargets(targets);
                    objectSelection.setObjectsSelectedByRules(targets);
                }
            }
        }
        return objectSelection;
    }

    /**
     * The object and array UID are ignored; links use one fixed set of filter attributes.
     */
    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject,
                                                     String arrayUID) throws BaseException {
        return FilterByAttributeUtils.getRCLinkFilterAttributes();
    }

    /**
     * Builds a fresh, empty parameter set and lets TemplateUtils fill it from the standard
     * template. The array argument is not used.
     */
    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
            final TPDPerformanceReportTemplate standardTemplate,
            TPDStorageArray tpdStorageArray) throws BaseException {
        JsonActionParameters<ReportTemplateCreateV1> createParameters =
                new JsonActionParameters<ReportTemplateCreateV1>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        return createParameters;
    }

    /**
     * Reads the same link metric map that getSupportedMetricMap returns, and converts it through
     * the parent class.
     */
    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
        return super.getSupportedMetrics(PerformanceReportsLiveUtils
                .getRCopyLinkSupportedMetricsMap());
    }

    /**
     * Registers the single live statistics command for links. internalReport must be a
     * TPDRemoteCopyReportTemplate, or the cast throws ClassCastException.
     */
    @Override
    public void getLiveStatCommads(final TPDPerformanceReportTemplate internalReport,
                                   final Map<String, String> cliCommands, final TPDStorageArray array) throws BaseException {
        TPDRemoteCopyReportTemplate rCopyReportTemplate =
                (TPDRemoteCopyReportTemplate) internalReport;
        // getstatrcopy takes no arguments, so this one command covers every link and the report's
        // selected links play no part in it.
        String rcLinkAllCmd =
                TPDTclFormatUtil.formatTclCommand("getstatrcopy", new ArrayList<String>());
        // The command is filed under the report's component/sub-component text, and that text is
        // used as the key in cliCommands.
        PerformanceComponentSubComponent componentSubComponent =
                new PerformanceComponentSubComponent(
                        rCopyReportTemplate.getComponentName(),
                        rCopyReportTemplate.getSubComponentName());
        ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, rcLinkAllCmd,
                componentSubComponent.toString());
    }

    /**
     * Returns exactly one entry, describing this instance's own component and sub-component with
     * its localized label.
     */
    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents()
            throws BaseException {
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents =
                new ArrayList<LocalizedComponentMetadataV1>();
        String localizedText =
                RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component
                        .name(), subComponent.name());
        localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(
                localizedText, component.name(), subComponent.name()));
        return localizedRealTimeComponents;
    }

    /**
     * Historical reports select all links or links by attribute. Live reports select all links or
     * explicitly chosen ones. Any other data type gets an empty list.
     */
    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(
            PerformanceReportDataType reportDataType) throws BaseException {
        List<ObjectSelectionOptions> objectSelectionOptionsList = new ArrayList<>();
        switch (reportDataType) {
        case HISTORICAL:
            objectSelectionOptionsList.add(ObjectSelectionOptions.ALL);
            objectSelectionOptionsList.add(ObjectSelectionOptions.ATTRIBUTE);
            break;
        case REAL_TIME:
            objectSelectionOptionsList.add(ObjectSelectionOptions.ALL);
            objectSelectionOptionsList.add(ObjectSelectionOptions.SELECTED);
            break;
        default:
            break;
        }
        return objectSelectionOptionsList;
    }

    /**
     * Only remote copy targets can be compared against; the list is fixed-size.
     */
    @Override
    public List<FilterAttribute> getCompareWithComponentsFilterAttributes()
            throws BaseException {
        return Arrays.asList(FilterAttribute.RC_TARGET);
    }

    /**
     * Finds which column of a getstatrcopy row holds the link name, then returns that cell as
     * text. For example, if the index map gives linkname 2, the identifier is
     * data.get(2).toString(). This matches the link names that buildRecordIdentifier stores.
     */
    @Override
    public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker,
                                              ArrayList data) throws BaseException {
        Map<String, Integer> interfaceIndMap = ifcDataTracker.getInterface("getstatrcopyInd");
        return data.get(interfaceIndMap.get("linkname")).toString();
    }

    /**
     * Turns the report's selected UIDs into link names, which are the keys that live rows carry
     * (see getRealTimeRecordIdentifier). The test is a contains() on the selectedUIDs string, so a
     * link matches when its UID appears anywhere inside that string. The identifiers replace
     * whatever the real-time object held before.
     */
    @Override
    public void buildRecordIdentifier(TPDPerformanceReportTemplate report,
                                      RealTimeObjects realTimeObject) throws BaseException {
        String selectedUIDs = report.getSelectedUIDs();
        List<TPDRemoteCopyLink> rcLinks = PerformanceReportsLiveUtils.getRemoteCopyLinks();
        List<String> recordIdentifiers = new ArrayList<>();
        for (TPDRemoteCopyLink rcLink : rcLinks) {
            if (selectedUIDs.contains(rcLink.getUID())) {
                StringBuilder identifier = new StringBuilder();
                identifier.append(rcLink.getName());
                recordIdentifiers.add(identifier.toString());
            }
        }
        realTimeObject.setIdentifiers(recordIdentifiers);
    }

    /**
     * Same map source as getSupportedMetricsFromMap, returned without conversion.
     */
    @Override
    public Map<String, String> getSupportedMetricMap() throws BaseException {
        return PerformanceReportsLiveUtils.getRCopyLinkSupportedMetricsMap();
    }

    /**
     * Always the text RCopyLinksMetrics, taken from the class itself.
     */
    @Override
    public String getComponentMetricClassName() throws BaseException {
        return RCopyLinksMetrics.class.getSimpleName();
    }

    /**
     * Parses the metric text into a list first, then lets the generic check confirm the live
     * metric against that list and the original text.
     */
    @Override
    public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
        List<ReportMetricInterface> metricList =
                ValidationUtils.validateRcopyLinksPerfMetrics(metric);
        return ValidationUtils.validateLiveMetric(metricList, metric);
    }

    /**
     * logicModule must implement RemoteCopyLogic; the call goes to its link-specific real-time
     * data method, and the arguments pass through unchanged.
     */
    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken,
                                                 String systemWWN, String samplerUID, String componentSubComponent,
                                                 List<RealTimeObjects> realTimeObjects, LogicModule logicModule,
                                                 boolean isLatestDataRequested) throws BaseException {
        RemoteCopyLogic rcLogic = (RemoteCopyLogic) logicModule;
        return rcLogic.getRCopyLinkRealTimeData(baseURI, sessionToken, systemWWN, samplerUID,
                componentSubComponent, realTimeObjects, isLatestDataRequested);
    }

    /**
     * A new link real-time object on each call; the report is not inspected.
     */
    @Override
    public RealTimeObjects getNewRealTimeObjectInstance(
            final TPDPerformanceReportTemplate internalReport) throws BaseException {
        return new RCopyLinkRealTimeObject();
    }

    /**
     * Fills the series metadata from the report's metric types, then describes which objects are
     * shown. ALL gets a localized "all" label. SELECTED gets the localized prefix followed by the
     * report's link list, plus the selected UIDs. Any other option leaves the object fields unset.
     */
    @Override
    public SelectedSeriesV1 getSelectedSeries(
            final TPDPerformanceReportTemplate report) throws BaseException {
        SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
        RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(validateLiveMetric(report.getMetricTypes()),
                getMetricClass(report), selectedSeries, getSupportedMetricsFromMap());
        // The cast comes before the option check, so the report must be a remote copy template
        // even when the selection is ALL.
        TPDRemoteCopyReportTemplate rcLinkReport = (TPDRemoteCopyReportTemplate) report;
        ObjectSelectionOptions objectSelectionOptions =
                TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());
        if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
            selectedSeries.setSelectedObjectIds(PerformanceReportsUtil
                    .getLocalizedStringMessage(ReportSummaryWrapperConstruction
                            .getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
        } else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
            final String selectedObjectPrefix = getLocalizedObjectPrefix();
            selectedSeries.setSelectedObjectIds(new StringBuilder(selectedObjectPrefix).append(
                            rcLinkReport.getRcLinks()).toString()
            );
            selectedSeries.setSelectedObjectUIDs(rcLinkReport.getSelectedUIDs());
        }
        return selectedSeries;
    }

    /**
     * Builds the message key from the RC component name, the RC_LINK sub-component (appended
     * through its toString) and OBJECTS, joined with dots, then resolves that key to localized
     * prefix text.
     */
    @Override
    public String getLocalizedObjectPrefix() {
        StringBuilder selectedObjectPrefixKey =
                new StringBuilder().append(PerformanceReportsComponent.RC.name()).append(".")
                        .append(PerformanceReportsSubComponent.RC_LINK).append(".").append("OBJECTS");
        return RealTimeReportSummaryWrapperConstruction
                .getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
    }

    /**
     * Reverse of buildRecordIdentifier: each stored link name is matched against the current links
     * and replaced by "target node" text. The results are joined with commas. For example, names
     * [a, b] whose links have target T1 node 0 and target T2 node 1 give "T1 0,T2 1".
     */
    @Override
    public String getIdentifiersFromRealTimeObject(
            final RealTimeObjects realTimeObjects) throws BaseException {
        List<String> identifiers = new ArrayList<>();
        for (String id : realTimeObjects.getIdentifiers()) {
            // The link list is fetched again for each identifier. A name with no matching link
            // adds nothing, and a name shared by several links adds one entry per link.
            List<TPDRemoteCopyLink> rCopyLinks =
                    PerformanceReportsLiveUtils.getRemoteCopyLinks();
            for (TPDRemoteCopyLink rCopyLink : rCopyLinks) {
                if (id.equals(rCopyLink.getName())) {
                    StringBuilder rCopyNameNode = new StringBuilder();
                    rCopyNameNode.append(rCopyLink.getTarget()).append(" ").append(rCopyLink.getNode());
                    identifiers.add(rCopyNameNode.toString());
                }
            }
        }
        return StringUtils.join(identifiers, ",");
    }

    /**
     * Delegates the decision to the shared compare-by helper, passing the given category and type
     * through.
     */
    @Override
    public boolean isCompareBySupported(TPDStorageArray tpdArray,
                                        PerformanceReportCategory reportCategory, PerformanceReportDataType type)
            throws BaseException {
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    /**
     * The support check always asks about the capacity category and historical data, whatever the
     * template holds. The metrics then come in the order THROUGHPUT, DATA_TRANSFER, HEARTBEAT_RTT.
     * When unsupported, an empty list is returned.
     */
    @Override
    public List<ReportMetricInterface> getCompareBySupportMetrics(
            TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray)
            throws BaseException {
        List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<>();
        if (isCompareBySupported(tpdArray, PerformanceReportCategory.CAPACITY_REPORT_CATEGORY,
                PerformanceReportDataType.HISTORICAL)) {
            supportedCompareByMetric.add(RCopyLinksMetrics.THROUGHPUT);
            supportedCompareByMetric.add(RCopyLinksMetrics.DATA_TRANSFER);
            supportedCompareByMetric.add(RCopyLinksMetrics.HEARTBEAT_RTT);
        }
        return supportedCompareByMetric;
    }

    /**
     * Builds the default compare-by value as direction,count,metric, giving the text
     * TOP,10,DATA_TRANSFER.
     */
    @Override
    public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(",");
        compareBy.append("10");
        compareBy.append(",");
        compareBy.append(RCopyLinksMetrics.DATA_TRANSFER.name());
        return compareBy.toString();
    }

    /**
     * A null compare-by falls back to every compare-by metric. Otherwise the value must have at
     * least three comma-separated fields, and only the third one, the metric, is used. For
     * example, TOP,10,DATA_TRANSFER picks DATA_TRANSFER, which is validated and then mapped to a
     * link metric through the array's compare-by name.
     */
    @Override
    public List<ReportMetricInterface> getCompareByMetricList(
            TPDPerformanceReportTemplate reportTemplate, String compareBy,
            TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> compareByMetricByList = null;
        if (compareBy != null) {
            CompareByInterface metricIfc =
                    ValidationUtils.validateRCopyLinksCompareByMetric(Arrays.asList(compareBy
                            .split(",")).get(2));
            RCopyLinksMetrics metric =
                    RCopyLinksMetrics.toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray), tpdArray);
            compareByMetricByList = new ArrayList<>();
            compareByMetricByList.add(metric);
        } else {
            compareByMetricByList = getCompareBySupportMetrics(reportTemplate, tpdArray);
        }
        return compareByMetricByList;
    }

    /**
     * Parsed by the same validator that getMetricList uses for a non-null selection.
     */
    @Override
    public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes)
            throws BaseException {
        return ValidationUtils.validateRcopyLinksPerfMetrics(metricTypes);
    }

    /**
     * Returns true only for historical reports. The category conversion's result is discarded, and
     * only the data type decides.
     */
    @Override
    public boolean isCompareWithSupported(
            final TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        boolean isCompareWithSupported = false;
        PerformanceReportCategory
                .toEnum((reportTemplate.getReportCategory()));
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate
                        .getDataType());
        if (type == PerformanceReportDataType.HISTORICAL) {
            isCompareWithSupported = true;
        }
        return isCompareWithSupported;
    }

    /**
     * Returns null for any non-historical report. For historical ones it returns either the full
     * option list or the single selected option.
     */
    @Override
    public List<CompareWithOption> getCompareWithOptions(
            final TPDPerformanceReportTemplate reportTemplate, final String selectedCompareWithOption)
            throws BaseException {
        List<CompareWithOption> compareWithOptions = null;
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate
                        .getDataType());
        if (type == PerformanceReportDataType.HISTORICAL) {
            compareWithOptions = addCompareWithOptions(selectedCompareWithOption);
        }
        return compareWithOptions;
    }

    /**
     * With no selection, both NONE and SYSTEMS are offered. With a selection, only that option is
     * returned, after TemplateUtils validates the text.
     */
    private static List<CompareWithOption> addCompareWithOptions(
            String selectedCompareWithOption) throws BaseException {
        List<CompareWithOption> compareWithOptions = new ArrayList<CompareWithOption>();
        if (selectedCompareWithOption == null) {
            compareWithOptions.add(CompareWithOption.NONE);
            compareWithOptions.add(CompareWithOption.SYSTEMS);
        } else {
            compareWithOptions.add(TemplateUtils
                    .validateCompareWithOption(selectedCompareWithOption));
        }
        return compareWithOptions;
    }

    /**
     * The default order-by depends on the chosen metrics and is worked out by the shared utility.
     */
    @Override
    public String getDefaultOrderByForMetric(String metrics) throws BaseException {
        return PerformanceReportsUtil.getDefaultRCLinkOrderBy(metrics);
    }

    /**
     * Top-N and bottom-N ranking is offered only for the performance category.
     */
    @Override
    public boolean isTopNBottomNSupported(
            final PerformanceReportCategory reportCategory) {
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                return true;
        default:
            return false;
        }
    }

    /**
     * Query parameters and array are ignored; this returns the same four order-bys as the
     * template-based overload.
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(
            QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
            throws BaseException {
        return getAvailableOrderBys();
    }

    /**
     * Depends on the order of logicModules: index 0 must be a RemoteCopyLogic and index 1 a
     * RemoteCopyViewLogic. Otherwise the casts fail, and a list shorter than two entries fails on
     * the get. Whether to cache the result is taken from the query parameters.
     */
    @Override
    public OverAllViewDataV1 getPercentileData(URI baseUri, String sessionToken, String systemWWN, String reportUID, List<LogicModule> logicModules, QueryParameters queryParameters) throws BaseException {
        RemoteCopyViewLogic viewLogic = (RemoteCopyViewLogic)logicModules.get(1);
        return
                viewLogic.getRCopyLinksTemplateData(
                        baseUri,
                        sessionToken,
                        systemWWN,
                        reportUID,
                        queryParameters,
                        queryParameters.isCacheResult(),
                        (RemoteCopyLogic)logicModules.get(0));
    }

    /**
     * Percentile views are always offered for links, with no dependence on report or array.
     */
    @Override
    public boolean isPercentileSupported() {
        return true;

    }


}
