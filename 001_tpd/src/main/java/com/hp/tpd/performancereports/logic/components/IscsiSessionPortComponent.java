/*
 * Acts as the lazily created singleton for the port/iSCSI-session component of performance
 * reports. It refuses historical reports and builds creation executors only for real-time ones. It
 * also assembles the Tcl statistics commands that live sampling runs, and converts between report
 * templates and per-session real-time identifiers. Identifiers take the form "port_sessionName":
 * buildRecordIdentifier and getRealTimeRecordIdentifier both produce this shape, and
 * getIdentifiersFromRealTimeObject turns it back into port names by cutting at the first
 * underscore. The metric groups PDUS, KBS and ERRORS each map to a comma-joined list of sub-metric
 * names. Fetching the actual data is handed to a PortLogic module.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.IscsiSessionMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.port.CreateIscsiSessionPortLiveReportExecutor;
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
import com.hp.tpd.performancereports.web.v1.wrappers.port.iscsi.IscsiPortRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.socket.TclDynamicCommands;
import com.tpd.inform.comm.tcl.socket.TclServerCommand;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.translator.TranslationMetaData;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.port.TPDISCSIPort;
import com.tpd.inform.data.port.TPDISCSISession;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.port.TPDPortType;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Class provides supported metrics for ISCSI SESSION PORT Component
 */
public class IscsiSessionPortComponent extends PortComponent {

    /**
     * Stays null until the first getInstance call creates the single shared component.
     */
    private static IscsiSessionPortComponent instance = null;

    /**
     * Private so that getInstance is the only place the component is built, always with PORT and
     * PORT_ISCSISESSION.
     */
    private IscsiSessionPortComponent(PerformanceReportsComponent component,
            PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    /**
     * @return The Instance of IscsiSessionPortComponent
     */
    public static IscsiSessionPortComponent getInstance() {

        // The outer check skips locking once the instance exists. The inner check, done under the
        // class lock, stops two threads that both saw null from each creating a component.
        if (instance == null) {
            synchronized (IscsiSessionPortComponent.class) {
                if (instance == null) {
                    instance =
                            new IscsiSessionPortComponent(PerformanceReportsComponent.PORT,
                                    PerformanceReportsSubComponent.PORT_ISCSISESSION);
                }

            }
        }
        return instance;
    }

    /**
     * Reads systemWWN and the report type from the request parameters. HISTORICAL throws, and
     * REAL_TIME wraps the parameters as a live-report request and hands this component to the
     * executor. Any other type leaves the executor null, so callers must handle a null return.
     */
    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(final URI reqBaseURI, final String sessionToken,
            final JsonActionParameters<ReportTemplateCreateV1> parameters)
            throws BaseException {
        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        String systemWWN = (String) parameters.getValue("systemWWN");
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters
                        .getValue("type"));

        switch (type) {
        case HISTORICAL:
            throw new BaseException("iSCSI Session component is not supported for historical report");
        case REAL_TIME:
            createWrapper =
                    parameters.convert(LiveReportTemplateCreateWrapperV1.class);
            createReportExecutor =
                    new CreateIscsiSessionPortLiveReportExecutor(reqBaseURI, sessionToken, systemWWN,
                            createWrapper, parameters, this);
            break;
        default:
            break;

        }

        return createReportExecutor;
    }

    @Override
    public SupportedMetricsDataV1 getSupportedMetrics(final Map<String, String> metricCategoryMetricsMap) {
        return super.getSupportedMetrics(metricCategoryMetricsMap);
    }

    /**
     * Feeds the group-to-sub-metrics map into the inherited getSupportedMetrics, which this class
     * passes through unchanged.
     */
    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
        return getSupportedMetrics(getMetricToProtocolsMap());
    }

    /**
     * Adds to cliCommands the Tcl commands that live sampling must run for this report, tagged
     * with "component-subComponent". For example, the template names PORT and PORT_ISCSISESSION
     * give the tag "PORT-PORT_ISCSISESSION". The map is checked with containsKey against a command
     * string, so its keys are command strings.
     */
    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport,
            Map<String, String> cliCommands,
            TPDStorageArray array) throws BaseException {

        TPDPortReportTemplate internalPortReport = (TPDPortReportTemplate)internalReport;
        ObjectSelectionOptions selectedOption =
                TemplateUtils.validateObjectSelectionOption(internalPortReport.getNumberOfObjectsSelected());
        String allISessionPortCommand =
                TclDynamicCommands.GET_STAT_ISCSI_SESSION.build().toTclCommand();
        String componentName = internalPortReport.getComponentName();
        String subComponentName = internalPortReport.getSubComponentName();
        String componentAndSubComponent = componentName + "-" + subComponentName;
        TclServerCommand singleIscsiPortCommand;

        switch (selectedOption) {
        // The per-port commands already tagged for this component are removed first, so the map
        // ends up with the single all-sessions command for it rather than both kinds.
        case ALL:
            // remove all the individual port commands
            PerformanceReportsUtil.removeIndividualCommands(cliCommands, componentAndSubComponent);
            ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, allISessionPortCommand, componentAndSubComponent);
            break;
        // Nothing is added when the template has no ports, or when the all-sessions command is
        // already in the map.
        case SELECTED:
            // add all individual port commands
            if (internalPortReport.getPorts() != null) {
                // content of all ports command covers the commands for individual ports.
                if (!cliCommands.containsKey(allISessionPortCommand)) {

                    // The ports string is split on commas without trimming, so "0:2:1,1:2:1"
                    // yields two port ids; a stray space would stay part of a name.
                    List<String> iscsiPorts = Arrays.asList(internalPortReport.getPorts().split(","));

                    for (String iscsiPort : iscsiPorts) {
                        TPDLpid lpid =
                                TPDLpid.buildFrom(iscsiPort);
                        // Each command is narrowed to one port through a port mask built from the
                        // array's UID and the parsed port id.
                        singleIscsiPortCommand =
                                TclDynamicCommands.GET_STAT_ISCSI_SESSION.get()
                                .portMasks(new TranslationMetaData(array.getArrayUID()), lpid).build();
                        ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, singleIscsiPortCommand.toTclCommand(),
                                componentAndSubComponent);
                    }

                }
            }
            break;

        default:
            break;

        }

    }

    /**
     * Overrided Method for Supported Metric Classes
     */
    @Override
    public String getComponentMetricClassName() throws BaseException {
        return IscsiSessionMetrics.class.getSimpleName();
    }

    /**
     * The metric text is first resolved into iSCSI-session metrics, and that list is then checked
     * as a live metric against the original text.
     */
    @Override
    public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
        List<ReportMetricInterface> metricList = ValidationUtils.validateIscsiSessionPortMetrics(metric);
        return ValidationUtils.validateLiveMetric(metricList, metric);
    }

    /**
     * Fills in generic metric metadata, then the object description. ALL shows the localized label
     * for the ALL option. SELECTED shows the localized port prefix followed by the raw ports
     * string, plus the selected UIDs. Any other option leaves the object fields unset.
     */
    @Override
    public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
        SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
        RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(this.validateLiveMetric(report.getMetricTypes()),
                this.getMetricClass(report), selectedSeries, this.getSupportedMetricsFromMap());
        TPDPortReportTemplate portReport = (TPDPortReportTemplate)report;
        ObjectSelectionOptions objectSelectionOptions =
                TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());
        if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
            selectedSeries.setSelectedObjectIds(PerformanceReportsUtil
                    .getLocalizedStringMessage(ReportSummaryWrapperConstruction
                            .getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
        }
        else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
            String slectedObjectPreifix = getLocalizedObjectPrefix();
            selectedSeries.setSelectedObjectIds(new StringBuilder(slectedObjectPreifix).append(portReport.getPorts()).toString());
            selectedSeries.setSelectedObjectUIDs(portReport.getSelectedUIDs());
        }
        return selectedSeries;
    }

    /**
     * @return the map of metrics to Protocols
     */
    private Map<String, String> getMetricToProtocolsMap() {
        // A LinkedHashMap keeps the groups in insertion order: PDUS, KBS, ERRORS. For example,
        // PDUS maps to "PDUS_COMMAND,PDUS_RESPOND,PDUS_TOTAL_COMMAND_RESPOND".
        Map<String, String> metricToProtocolMap = new LinkedHashMap<String, String>();

        // Generate protocol String for each Metrics
        // Add pdus metric with its protocols to map
        List<String> pdusProtocol = Arrays.asList(IscsiSessionMetrics.PDUS_COMMAND.name(),
                IscsiSessionMetrics.PDUS_RESPOND.name(), IscsiSessionMetrics.PDUS_TOTAL_COMMAND_RESPOND.name());
        // Add Kbs to map
        List<String> kbsProtocol = Arrays.asList(IscsiSessionMetrics.KBS_RX.name(),
                IscsiSessionMetrics.KBS_TX.name(), IscsiSessionMetrics.KBS_TOTAL_RX_TX.name());
        // Add errors to map
        List<String> errorsProtocols = Arrays.asList(IscsiSessionMetrics.ERRORS_DIGEST.name(),
                IscsiSessionMetrics.ERRORS_TIMEOUT.name());

        metricToProtocolMap.put(IscsiSessionMetrics.PDUS.name(),
                StringUtils.join(pdusProtocol, ","));
        metricToProtocolMap.put(IscsiSessionMetrics.KBS.name(),
                StringUtils.join(kbsProtocol, ","));

        metricToProtocolMap.put(IscsiSessionMetrics.ERRORS.name(),
                StringUtils.join(errorsProtocols, ","));

        return metricToProtocolMap;
    }

    /**
     * @return the map of metrics to Protocols
     */
    private Map<String, String> getMetricToProtocolMapForYAxis() {

        // Builds the same content as getMetricToProtocolsMap as a separate map, so a change to the
        // groups has to be made in both methods.
        Map<String, String> metricToProtocolMap = new LinkedHashMap<String, String>();

        // Generate protocol String for each Metrics
        // Add pdus metric with its protocols to map
        List<String> pdusProtocol = Arrays.asList(IscsiSessionMetrics.PDUS_COMMAND.name(),
                IscsiSessionMetrics.PDUS_RESPOND.name(), IscsiSessionMetrics.PDUS_TOTAL_COMMAND_RESPOND.name());
        // Add Kbs to map
        List<String> kbsProtocol = Arrays.asList(IscsiSessionMetrics.KBS_RX.name(),
                IscsiSessionMetrics.KBS_TX.name(), IscsiSessionMetrics.KBS_TOTAL_RX_TX.name());
        // Add errors to map
        List<String> errorsProtocols = Arrays.asList(IscsiSessionMetrics.ERRORS_DIGEST.name(),
                IscsiSessionMetrics.ERRORS_TIMEOUT.name());
        metricToProtocolMap.put(IscsiSessionMetrics.PDUS.name(),
                StringUtils.join(pdusProtocol, ","));
        metricToProtocolMap.put(IscsiSessionMetrics.KBS.name(),
                StringUtils.join(kbsProtocol, ","));
        metricToProtocolMap.put(IscsiSessionMetrics.ERRORS.name(),
                StringUtils.join(errorsProtocols, ","));
        return metricToProtocolMap;

    }

    /**
     * Creates one identifier for each session on each selected port. For each name in the
     * template's ports, it scans the array's iSCSI ports for an exact name match. A name with no
     * match, or a port with no sessions, adds nothing. Order follows the ports string, then the
     * session order. The ports string must not be null, because it is split directly.
     */
    @Override
    public void buildRecordIdentifier(TPDPerformanceReportTemplate report, RealTimeObjects realTimeObject)
            throws BaseException {
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(report.getArrayUID());
        List<String> recordIdentifierList = new ArrayList<String>();

        String ports = ((TPDPortReportTemplate)report).getPorts();
        List<String> portList = Arrays.asList(ports.split(","));
        List<TPDPort> availablePorts = tpdStorageArray.getPorts(TPDPortType.ISCSI);

        for (String port : portList) {
            for (TPDPort availablePort : availablePorts) {
                if (availablePort.getName().equals(port)) {
                    // The cast relies on getPorts(TPDPortType.ISCSI) returning only iSCSI ports.
                    List<TPDISCSISession> iscsiSessions = ((TPDISCSIPort)availablePort).getSessions();

                    for (TPDISCSISession isession : iscsiSessions) {
                        // For example, port "0:2:1" with sessions "a" and "b" gives "0:2:1_a" and
                        // "0:2:1_b".
                        recordIdentifierList.add(port + "_" + isession.getIscsiName());
                    }
                }
            }
        }

        realTimeObject.setIdentifiers(recordIdentifierList);
    }

    @Override
    public RealTimeObjects getNewRealTimeObjectInstance(TPDPerformanceReportTemplate internalReport)
            throws BaseException {
        // Returns a fresh object on every call, whatever the template contains.
        return new IscsiPortRealTimeObject();
    }

    /**
     * Returns a list with exactly one entry: this component's localized name plus its component
     * and sub-component enum names.
     */
    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents =
                new ArrayList<LocalizedComponentMetadataV1>();
        String localizedText =
                RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component.name(), subComponent.name());
        localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(localizedText, component.name(),
                subComponent.name()));

        return localizedRealTimeComponents;
    }

    /**
     * The y-axis map is rebuilt on each call, so callers may change the returned map without
     * affecting later calls.
     */
    @Override
    public Map<String, String> getSupportedMetricMap() throws BaseException {
        return getMetricToProtocolMapForYAxis();
    }

    @Override
    public String getLocalizedComponentForLegend(String component, String subComponent,
            RealTimeObjects realTimeObject) throws BaseException {
        return RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component, subComponent);
    }

    /**
     * Reduces session identifiers back to port names by dropping everything from the first
     * underscore on. The HashSet collapses ports that have several sessions, so
     * "0:2:1_a,0:2:1_b,1:2:1_c" becomes the two ports 0:2:1 and 1:2:1, joined by commas in no
     * guaranteed order. An identifier with no underscore is kept whole.
     */
    @Override
    public String getIdentifiersFromRealTimeObject(RealTimeObjects realTimeObjects)
            throws BaseException {
        Set<String> identifiers = new HashSet<String>();

        for (String identifier : realTimeObjects.getIdentifiers()) {

            if (identifier.contains("_")) {
                identifier = identifier.substring(0, identifier.indexOf("_"));

            }
            identifiers.add(identifier);
        }

        return StringUtils.join(identifiers, ",");

    }

	

    /**
     * Turns one row of sampled data into an identifier. The column positions for the
     * "getstatisessionInd" interface come from the tracker. The row's nsp value is read as a list
     * of three parts, and its session name is appended after an underscore, giving for example
     * "0:2:1_a". This is the same port_session shape that buildRecordIdentifier produces.
     */
    @Override
    public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data)
            throws BaseException {
        Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getstatisessionInd");
        final StringBuilder identifier = new StringBuilder();
        ArrayList nspList = (ArrayList)data.get(interfaceNameIntegerMap.get("nsp"));
        String iscsiName = (String)data.get(interfaceNameIntegerMap.get("EndPointName"));
        identifier.append(nspList.get(0)).append(":").append(nspList.get(1)).append(":")
                .append(nspList.get(2)).append("_").append(iscsiName);

        return identifier.toString();
    }

    /**
     * The logic module must be a PortLogic, otherwise the cast throws ClassCastException. All
     * arguments are passed through to its iSCSI-session data call.
     */
    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String systemWWN, String samplerUID,
            String componentSubComponent, List<RealTimeObjects> realTimeObjects, LogicModule logicModule,
            boolean isLatestDataRequested) throws BaseException {
        PortLogic portLogic = (PortLogic)logicModule;
        return portLogic.getIscsiSessionRealTimeData(baseURI, sessionToken, systemWWN, samplerUID, componentSubComponent,
                realTimeObjects, isLatestDataRequested);
    }

    @Override
    public LocalizedComponentMetadataV1 getLocalizedMetadata(TPDPerformanceReportTemplate report)
            throws BaseException {
        return RealTimeReportSummaryWrapperConstruction.localizedComponentWrapper(report.getComponentName(),
                report.getSubComponentName());
    }

    /**
     * Builds the lookup key "PORT.OBJECTS" for the localized prefix that getSelectedSeries puts in
     * front of the port list.
     */
    @Override
    public String getLocalizedObjectPrefix() {
        StringBuilder selectedObjectPrefixKey =
                new StringBuilder().append(PerformanceReportsComponent.PORT.name()).append(".")
                        .append("OBJECTS");
        return RealTimeReportSummaryWrapperConstruction
                .getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
    }

    /**
     * Passes straight to the shared port implementation in the parent class; nothing here is
     * specific to sessions.
     */
    @Override
    public String getRealTimeMapData(String componentAndSubComponent, String mapIndex,
            String metricName, RealTimeObjects realTimeObject) {

        return super.getCommonRealTimeMapData(componentAndSubComponent, mapIndex, metricName,
                realTimeObject);
    }

	/**
	 * Returns the parsed metric list without the additional live-metric check that
	 * validateLiveMetric applies.
	 */
	@Override
	public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {
		return ValidationUtils.validateIscsiSessionPortMetrics(metricTypes);
	}

}
