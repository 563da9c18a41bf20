/*
 * Supplies the port FCoE part of the performance-report framework as a lazily created singleton
 * that builds only real-time reports and rejects historical ones. For a live report, it turns the
 * template's object selection into Tcl stat commands stored in a shared map. It then reads each
 * returned record's "nsp" list as the record identifier and hands data retrieval to the PortLogic
 * module. Metric support comes from a two-entry map that groups frame rates and KB rates into
 * receive, transmit and total series; that map feeds both the supported-metric data and the y-axis
 * map. Labels and prefixes are localized text built from component and subcomponent names.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.FcoeMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.port.CreateFcoePortLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.fcoe.FcoeRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.socket.TclDynamicCommands;
import com.tpd.inform.comm.tcl.socket.TclServerCommand;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.translator.TranslationMetaData;
import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FcoePortComponent extends PortComponent {

    /**
     * Stays null until the first getInstance call; the constructor is private, so getInstance is
     * the only place an instance is created.
     */
    private static FcoePortComponent instance = null;

    private FcoePortComponent(final PerformanceReportsComponent component
                             ,final PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    /**
     * implement singleton pattern
     */
    public static FcoePortComponent getInstance() {
        // The unlocked outer check skips the class lock once the instance exists, so later calls
        // only pay for a field read.
        if (instance == null) {
            //multithreading protection to ensure that this object will not create more than once
            synchronized (FcoePortComponent.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited, which would otherwise produce a second object.
                if (instance == null) {
                    instance = new FcoePortComponent(PerformanceReportsComponent.PORT
                                                         ,PerformanceReportsSubComponent.PORT_FCOE);
                }
            }
        }

        return instance;
    }

    @Override
    public CreateOperationExecutor
    getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
                                    JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        // The cast assumes the request parameter is a String or null; the value is passed to the
        // executor unchanged.
        String systemWWN = (String) parameters.getValue("systemWWN");
        // The raw type string is mapped to a PerformanceReportDataType before branching, so the
        // switch below only sees enum constants.
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters.getValue("type"));
        switch (type) {
            case HISTORICAL:
                // Historical FCoE reports are refused outright, so no executor is ever built for
                // them.
                throw new BaseException(" Fcoe component is not supported for historical report");
            case REAL_TIME:
                // Request parameters are converted into the live-report wrapper; the executor gets
                // this wrapper, the raw parameters and this component, which it can call back
                // into.
                createWrapper = parameters.convert(LiveReportTemplateCreateWrapperV1.class);
                createReportExecutor = new CreateFcoePortLiveReportExecutor(reqBaseURI, sessionToken,
                        systemWWN, createWrapper, parameters, this);
                break;
            // Any other data type falls through, and the method returns null, so callers must
            // handle a null executor.
            default:
        }
        return createReportExecutor;
    }

    @Override
    public void getLiveStatCommads(final TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands,
                                   final TPDStorageArray array) throws
                                                                BaseException {
        // The cast requires a port template; any other template type throws ClassCastException
        // here.
        final TPDPortReportTemplate internalPortReport = (TPDPortReportTemplate) internalReport;
        final ObjectSelectionOptions selectedOption = TemplateUtils.validateObjectSelectionOption(internalPortReport.getNumberOfObjectsSelected());

        // The all-ports command is getstatfcoe with an empty list argument; the same string is
        // added for ALL and is also the key tested in the SELECTED branch.
        final String allPortCommand = TPDTclFormatUtil.formatTclCommand("getstatfcoe", new Object[] {new ArrayList<String>()});
        final String componentName = internalPortReport.getComponentName();
        final String subComponentName = internalPortReport.getSubComponentName();
        // Tags every command with its owner; for example, component "PORT" and subcomponent
        // "PORT_FCOE" give "PORT-PORT_FCOE".
        final String componentAndSubComponent = componentName + "-" + subComponentName;

        switch (selectedOption) {
            case ALL:
                // Per-port commands already registered for this component are dropped first, so
                // the single all-ports command replaces them and ports are not polled twice.
                PerformanceReportsUtil.removeIndividualCommands(cliCommands, componentAndSubComponent);
                ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, allPortCommand, componentAndSubComponent);
                break;
            case SELECTED:
                // Per-port commands are skipped when no port list is set or the all-ports command
                // is already a key in the map, since that command already covers every port.
                if (internalPortReport.getPorts() != null && !cliCommands.containsKey(allPortCommand)) {
                    // The stored port string is comma-separated, so a list of two ports yields two
                    // per-port commands.
                    for (final String port : Arrays.asList(internalPortReport.getPorts().split(","))) {
                        final TPDLpid lpid = TPDLpid.buildFrom(port);
                        // Each command is GET_STAT_FCOE with a port mask for the parsed lpid,
                        // translated against this array's UID.
                        final TclServerCommand singlePortCommand = TclDynamicCommands.GET_STAT_FCOE.get().portMasks
                                (new TranslationMetaData(array.getArrayUID()), lpid).build();
                        ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, singlePortCommand.toTclCommand(), componentAndSubComponent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public SupportedMetricsDataV1 getSupportedMetrics(final Map<String, String> metricCategoryMetricsMap) {
        return super.getSupportedMetrics(metricCategoryMetricsMap);
    }

    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
        // Uses the same frames/KBS grouping that getSupportedMetricMap returns, so
        // supported-metric data and y-axis series stay consistent.
        return getSupportedMetrics(getMetricToProtocolsMap());
    }

    @Override
    public String getRealTimeRecordIdentifier(
            final TPDTclInterfaceDataTracker ifcDataTracker
            , final ArrayList data) throws BaseException {
        // The interface map gives column positions in a getstatfcoeInd record; its "nsp" entry is
        // the index of a nested three-item list.
        final Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getstatfcoeInd");
        final StringBuilder identifier = new StringBuilder();
        final ArrayList nspList = (ArrayList) data.get(interfaceNameIntegerMap.get("nsp"));
        // Joins the first three items with colons, so items 0, 2 and 1 give "0:2:1". A missing
        // "nsp" key or a shorter list throws instead of returning an identifier.
        identifier.append(nspList.get(0)).append(":").append(nspList.get(1)).append(":").append(nspList.get(2));
        return identifier.toString();
    }

    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String systemWWN, String samplerUID
                                                ,String componentSubComponent, List<RealTimeObjects> realTimeObjects
                                                , LogicModule logicModule, boolean isLatestDataRequested) throws BaseException {
        // The cast requires the logic module to be a PortLogic; the FCoE-specific fetch is
        // delegated with every argument passed unchanged.
        PortLogic portLogic = (PortLogic) logicModule;
        return portLogic.getFcoePortRealTimeData(baseURI, sessionToken, systemWWN, samplerUID
                                                                 , componentSubComponent, realTimeObjects
                                                                 , isLatestDataRequested);
    }

    @Override
    public String getComponentMetricClassName() throws BaseException {
        // Returns "FcoeMetrics", the simple class name with no package.
        return FcoeMetrics.class.getSimpleName();
    }

    @Override
    public ReportMetricInterface validateLiveMetric(final String metric) throws BaseException {
        // The metric string is first expanded into the valid FCoE metric list; the shared
        // validator then picks the single live metric from it.
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFcoePortMetrics(metric);
        return ValidationUtils.validateLiveMetric(metricList, metric);
    }


    @Override
    public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
        final SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
        // Generic series metadata is filled from the validated live metric, the report's metric
        // class and the FCoE supported-metric data.
        RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(
                validateLiveMetric(report.getMetricTypes())
                , getMetricClass(report)
                , selectedSeries
                , getSupportedMetricsFromMap());

        TPDPortReportTemplate portReport = (TPDPortReportTemplate) report;
        ObjectSelectionOptions objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());
        // ALL shows the localized name of the ALL option instead of a port list; SELECTED shows
        // the localized prefix plus the raw port string, along with the stored UIDs. Any other
        // option leaves both fields unset.
        if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
            selectedSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
        } else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
            final String slectedObjectPreifix = getLocalizedObjectPrefix();
            selectedSeries.setSelectedObjectIds(new StringBuilder(slectedObjectPreifix)
                    .append(portReport.getPorts()).toString());
            selectedSeries.setSelectedObjectUIDs(portReport.getSelectedUIDs());
        }
        return selectedSeries;
    }

    /**
     * Yields FRAMES_PER_SEC mapped to
     * "FRAMES_RX_PER_SEC,FRAMES_TX_PER_SEC,FRAMES_TOTAL_RX_TX_PER_SEC" and KBS_PER_SEC mapped to
     * the matching KBS names; LinkedHashMap keeps the frames entry first.
     */
    private Map<String, String> getMetricToProtocolsMap () {
        final Map<String, String> metricToProtocolMap = new LinkedHashMap<String, String>();

        final List<String> framesProtocol = Arrays.asList(FcoeMetrics.FRAMES_RX_PER_SEC.name()
                                                        , FcoeMetrics.FRAMES_TX_PER_SEC.name()
                                                        , FcoeMetrics.FRAMES_TOTAL_RX_TX_PER_SEC.name());

        final List<String> kbsProtocol = Arrays.asList(FcoeMetrics.KBS_RX_PER_SEC.name()
                                                     , FcoeMetrics.KBS_TX_PER_SEC.name()
                                                     , FcoeMetrics.KBS_TOTAL_RX_TX_PER_SEC.name());

        metricToProtocolMap.put(FcoeMetrics.FRAMES_PER_SEC.name(), StringUtils.join(framesProtocol, ","));
        metricToProtocolMap.put(FcoeMetrics.KBS_PER_SEC.name(), StringUtils.join(kbsProtocol, ","));

        return metricToProtocolMap;
    }

    /**
     * Builds the same two entries as getMetricToProtocolsMap, as a new map on every call, so
     * callers cannot change each other's copy.
     */
    private Map<String, String> getMetricToProtocolMapForYAxis() {
        final Map<String, String> metricToProtocolMap = new LinkedHashMap<String, String>();

        final List<String> framesProtocol
                = Arrays.asList(FcoeMetrics.FRAMES_RX_PER_SEC.name()
                           , FcoeMetrics.FRAMES_TX_PER_SEC.name()
                           , FcoeMetrics.FRAMES_TOTAL_RX_TX_PER_SEC.name());

        final List<String> kbsProtocol = Arrays.asList(FcoeMetrics.KBS_RX_PER_SEC.name()
                                                           , FcoeMetrics.KBS_TX_PER_SEC.name()
                                                           , FcoeMetrics.KBS_TOTAL_RX_TX_PER_SEC.name());

        metricToProtocolMap.put(FcoeMetrics.FRAMES_PER_SEC.name(), StringUtils.join(framesProtocol, ","));
        metricToProtocolMap.put(FcoeMetrics.KBS_PER_SEC.name(), StringUtils.join(kbsProtocol, ","));

        return metricToProtocolMap;
    }

    @Override
    public RealTimeObjects getNewRealTimeObjectInstance(TPDPerformanceReportTemplate internalReport) throws BaseException {
        // The template is ignored; every call returns a new, empty FCoE real-time object.
        return new FcoeRealTimeObject();
    }

    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        // The list always holds exactly one entry, for this singleton's component and
        // subcomponent.
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<LocalizedComponentMetadataV1>();
        String localizedText = RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component.name(), subComponent.name());
        localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(localizedText, component.name(), subComponent.name()));
        return localizedRealTimeComponents;
    }

    @Override
    public Map<String, String> getSupportedMetricMap() throws BaseException {
        return getMetricToProtocolMapForYAxis();
    }

    @Override
    public String getLocalizedComponentForLegend(final String component
                                                ,final String subComponent
                                                ,final RealTimeObjects realTimeObject) throws BaseException {
        // The real-time object is not used, so every FCoE port gets the same legend text.
        return RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component, subComponent);
    }

    @Override
    public LocalizedComponentMetadataV1 getLocalizedMetadata(final TPDPerformanceReportTemplate report)
            throws BaseException {
        return RealTimeReportSummaryWrapperConstruction.localizedComponentWrapper(report.getComponentName(), report.getSubComponentName());
    }

    @Override
    public String getLocalizedObjectPrefix() {

        // The key is "PORT.OBJECTS", built from the PORT component whatever the subcomponent, so
        // FCoE shares the port prefix.
        final StringBuilder selectedObjectPrefixKey
                = new StringBuilder().append(PerformanceReportsComponent.PORT.name()).append(".").append("OBJECTS");
        return RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
    }

    @Override
    public String getRealTimeMapData (final String componentAndSubComponent
                                    ,final String mapIndex, final String metricName
                                    ,final RealTimeObjects realTimeObject){
        // FCoE adds nothing of its own here and uses the shared lookup from the base component.
        return super.getCommonRealTimeMapData(componentAndSubComponent, mapIndex, metricName, realTimeObject);
    }

    @Override
    public List<ReportMetricInterface> getSelectedRealTimeMetrics (final String metricTypes) throws BaseException {
        // Returns every validated metric, whereas validateLiveMetric narrows the same list to one.
        return ValidationUtils.validateFcoePortMetrics(metricTypes);
    }

}
