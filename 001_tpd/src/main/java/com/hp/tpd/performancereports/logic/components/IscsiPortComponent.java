/*
 * Adapts the generic port reporting flow to iSCSI ports, which only support live (real-time)
 * reports. A create request is turned into a live-report executor. The template's object selection
 * then decides which getstatiscsi commands go into a shared command map keyed by command text: one
 * command for all ports, or one per selected port. Each returned stats row is keyed by its
 * node:slot:port position, and the fetched data is handed to PortLogic. Metric names are grouped
 * two ways: each metric mapped to its four per-protocol variants for the supported-metrics list,
 * and each unit mapped to all of its variants for chart axes.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.IscsiMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.port.CreateIscsiPortLiveReportExecutor;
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

public class IscsiPortComponent extends PortComponent {

	/**
	 * Shared instance, created on the first getInstance call and returned on every later call.
	 */
	private static IscsiPortComponent instance = null;
	
	/**
	 * Stores the component and sub-component in the parent class, which later uses them for
	 * localized names and metadata.
	 */
	public IscsiPortComponent(final PerformanceReportsComponent component,
			final PerformanceReportsSubComponent subComponent) {
		super(component, subComponent);
	}

	/**
	 * Builds the instance lazily with PORT and PORT_ISCSI. The check-then-assign is not
	 * synchronized.
	 */
	public static IscsiPortComponent getInstance() {
		if (instance == null) {
			instance = new IscsiPortComponent(PerformanceReportsComponent.PORT,
					PerformanceReportsSubComponent.PORT_ISCSI);
		}
		return instance;
	}

	/**
	 * Picks the create executor from the request's "type" value. HISTORICAL is rejected with a
	 * BaseException. Any type other than HISTORICAL or REAL_TIME falls through and returns null,
	 * so callers must handle a null executor.
	 */
	@Override
	public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
			JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
		CreateOperationExecutor createReportExecutor = null;
		ReportTemplateCreateWrapperV1 createWrapper = null;
		String systemWWN = (String) parameters.getValue("systemWWN");
		PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters
				.getValue("type"));

		switch (type) {
		case HISTORICAL:
			throw new BaseException("iSCSI component is not supported for historical report");
		case REAL_TIME:
			// The live path needs the live-report wrapper form of the request, so the JSON
			// parameters are converted here. The executor also gets the raw parameters and this
			// component.
			createWrapper = parameters.convert(LiveReportTemplateCreateWrapperV1.class);
			createReportExecutor = new CreateIscsiPortLiveReportExecutor(reqBaseURI, sessionToken, systemWWN,
					createWrapper, parameters, this);
			break;
		default:
				break;
		}

		return createReportExecutor;
	}
	
	/**
	 * Only delegates to the parent. It is kept so that getSupportedMetricsFromMap calls into the
	 * same chain.
	 */
	@Override
	public SupportedMetricsDataV1 getSupportedMetrics(Map<String, String> metricCategoryMetricsMap) {
		return super.getSupportedMetrics(metricCategoryMetricsMap);
	}
		
	/**
	 * Uses the per-metric map, where each key is one direction and one unit. getSupportedMetricMap
	 * uses the coarser y-axis map instead, so the two lists differ in shape.
	 */
	@Override
	public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
		return getSupportedMetrics(getMetricToProtocolsMap());
	}
	
	/**
	 * Adds this report's live commands to cliCommands. The map is shared with other reports, so
	 * its keys are command strings and its values record the component-subcomponent group. The
	 * cast requires the template to be a port template.
	 */
	@Override
	public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands,
			TPDStorageArray array) throws BaseException {
		TPDPortReportTemplate internalPortReport = (TPDPortReportTemplate) internalReport;
		ObjectSelectionOptions selectedOption = TemplateUtils.validateObjectSelectionOption(internalPortReport
				.getNumberOfObjectsSelected());
		// The "all ports" command is getstatiscsi with an empty argument list. Its formatted text
		// serves both as the command to add and as the map key checked in the SELECTED branch.
		String allIscsiPortCommand = TPDTclFormatUtil.formatTclCommand("getstatiscsi", new Object[] { new ArrayList<>() });
		String componentName = internalPortReport.getComponentName();
		String subComponentName = internalPortReport.getSubComponentName();
		// Group label such as "PORT-PORT_ISCSI", used to tag and later find this component's
		// commands in the map.
		String componentAndSubComponent = componentName + "-" + subComponentName;

		switch (selectedOption) {
		case ALL:
			// Here we will be querying all the iscsi ports and hence removing any individual iscsi port commands from
			// the map
			PerformanceReportsUtil.removeIndividualCommands(cliCommands, componentAndSubComponent);
			ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, allIscsiPortCommand, componentAndSubComponent);
			break;
		case SELECTED:
			// Per-port commands are skipped when the ports string is null, or when an all-ports
			// command is already in the map, since that command already covers every port. The
			// ports string is split on commas without trimming, so "a,b" gives two commands. Each
			// entry is parsed by TPDLpid.buildFrom.
			if (internalPortReport.getPorts() != null && !cliCommands.containsKey(allIscsiPortCommand)) {
				for (String iscsiPort : Arrays.asList(internalPortReport.getPorts().split(","))) {
					// Creating a getstatiscsi "tclCommand" for each iscsi port
					TPDLpid lpid = TPDLpid.buildFrom(iscsiPort);
					// Builds a GET_STAT_ISCSI command masked to this one port. The array UID goes
					// into the translation metadata.
					TclServerCommand singleIscsiPortCommand = TclDynamicCommands.GET_STAT_ISCSI.get()
							.portMasks(new TranslationMetaData(array.getArrayUID()), lpid).build();
					ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, singleIscsiPortCommand.toTclCommand(),
							componentAndSubComponent);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the key that matches a stats row to its port. The tracker's "getstatiscsiInd" map
	 * turns field names into list indices. The row's "nsp" entry is itself a list holding node,
	 * slot and port. For node 0, slot 2, port 1 the key is "0:2:1". If a field name is missing
	 * from the map, the Integer lookup is null and unboxing it throws a NullPointerException.
	 */
	@Override
	public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data)
			throws BaseException {
		Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getstatiscsiInd");
		StringBuilder identifier = new StringBuilder();

		ArrayList nspList = (ArrayList) data.get(interfaceNameIntegerMap.get("nsp"));
		identifier.append(nspList.get(interfaceNameIntegerMap.get("nsp,node")))
				.append(":")
				.append(nspList.get(interfaceNameIntegerMap.get("nsp,slot")))
				.append(":")
				.append(nspList.get(interfaceNameIntegerMap.get("nsp,port")));

		return identifier.toString();
	}
	
	/**
	 * The logic module must be a PortLogic, otherwise the cast throws a ClassCastException. The
	 * iSCSI fetch gets every argument unchanged, including the flag for latest-only data.
	 */
	@Override
	public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String systemWWN,
			String samplerUID, String componentSubComponent, List<RealTimeObjects> realTimeObjects, LogicModule logicModule,
			boolean isLatestDataRequested) throws BaseException {
		PortLogic portLogic = (PortLogic) logicModule;
		return portLogic.getIscsiRealTimeData(baseURI, sessionToken, systemWWN, samplerUID, componentSubComponent, realTimeObjects,isLatestDataRequested);
	}
	
	/**
	 * The simple class name "IscsiMetrics" is returned, not the class itself.
	 */
	@Override
	public String getComponentMetricClassName() throws BaseException {
		return IscsiMetrics.class.getSimpleName();
	}
	
	/**
	 * First gets the iSCSI metric list for the given text, then lets the shared validator resolve
	 * that list to the single live metric returned.
	 */
	@Override
	public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
		List<ReportMetricInterface> metricList = ValidationUtils.validateIscsiPortMetrics(metric);
		return ValidationUtils.validateLiveMetric(metricList, metric);
	}
	
	/**
	 * Builds the series summary for a saved live report. Metric metadata comes from the template's
	 * metric types, checked against the per-metric supported list.
	 */
	@Override
	public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
		SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
			
		// Get selected metric and populate its generic metadata
		RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(validateLiveMetric(report
				.getMetricTypes()), getMetricClass(report), selectedSeries, getSupportedMetricsFromMap());

		TPDPortReportTemplate portReport = (TPDPortReportTemplate) report;
		ObjectSelectionOptions objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(report
				.getNumberOfObjectsSelected());
		// Get selected object ids/UIDs and put them in setSelectedObjectIds/setSelectedObjectUIDs
		if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
			selectedSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction
					.getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
		} else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
			String slectedObjectPreifix = getLocalizedObjectPrefix();
			selectedSeries.setSelectedObjectIds(new StringBuilder(slectedObjectPreifix).append(portReport.getPorts())
					.toString());
			selectedSeries.setSelectedObjectUIDs(portReport.getSelectedUIDs());
		}
		return selectedSeries;
	}	

	/**
	 * This method will return a map of Iscsi Metric and valid protocols for this metrics
	 * 
	 * @return map of metric name to comma separated protocol metric names
	 */
	private Map<String, String> getMetricToProtocolsMap() {
		// LinkedHashMap keeps insertion order, so metrics are listed in the order put below.
		Map<String, String> metricToProtocolMap = new LinkedHashMap<String, String>();

		// Each list holds one metric's four protocol variants in the order Ethernet, IP, TCP,
		// iSCSI.
		List<String> rxPacketsProtocols = Arrays.asList(IscsiMetrics.RX_PACKETS_ETHERNET.name(),
				IscsiMetrics.RX_PACKETS_IP.name(), IscsiMetrics.RX_PACKETS_TCP.name(),
				IscsiMetrics.RX_PACKETS_ISCSI.name());
		List<String> txPacketsProtocols = Arrays.asList(IscsiMetrics.TX_PACKETS_ETHERNET.name(),
				IscsiMetrics.TX_PACKETS_IP.name(), IscsiMetrics.TX_PACKETS_TCP.name(),
				IscsiMetrics.TX_PACKETS_ISCSI.name());
		List<String> totalRxTxPacketsProtocols = Arrays.asList(IscsiMetrics.TOTAL_RX_TX_PACKETS_ETHERNET.name(),
				IscsiMetrics.TOTAL_RX_TX_PACKETS_IP.name(), IscsiMetrics.TOTAL_RX_TX_PACKETS_TCP.name(),
				IscsiMetrics.TOTAL_RX_TX_PACKETS_ISCSI.name());
		List<String> rxBytesProtocols = Arrays.asList(IscsiMetrics.RX_BYTES_ETHERNET.name(),
				IscsiMetrics.RX_BYTES_IP.name(), IscsiMetrics.RX_BYTES_TCP.name(), IscsiMetrics.RX_BYTES_ISCSI.name());
		List<String> txBytesProtocols = Arrays.asList(IscsiMetrics.TX_BYTES_ETHERNET.name(),
				IscsiMetrics.TX_BYTES_IP.name(), IscsiMetrics.TX_BYTES_TCP.name(), IscsiMetrics.TX_BYTES_ISCSI.name());
		List<String> toalRxTxBytesProtocols = Arrays.asList(IscsiMetrics.TOTAL_RX_TX_BYTES_ETHERNET.name(),
				IscsiMetrics.TOTAL_RX_TX_BYTES_IP.name(), IscsiMetrics.TOTAL_RX_TX_BYTES_TCP.name(),
				IscsiMetrics.TOTAL_RX_TX_BYTES_ISCSI.name());
		List<String> errorsProtocols = Arrays.asList(IscsiMetrics.ERRORS_ETHERNET.name(),
				IscsiMetrics.ERRORS_IP.name(), IscsiMetrics.ERRORS_TCP.name(), IscsiMetrics.ERRORS_ISCSI.name());

		// Each value is a comma-joined list. For example, RX_PACKETS maps to
		// "RX_PACKETS_ETHERNET,RX_PACKETS_IP,RX_PACKETS_TCP,RX_PACKETS_ISCSI". The map has seven
		// entries.
		metricToProtocolMap.put(IscsiMetrics.RX_PACKETS.name(), StringUtils.join(rxPacketsProtocols, ","));
		metricToProtocolMap.put(IscsiMetrics.TX_PACKETS.name(), StringUtils.join(txPacketsProtocols, ","));
		metricToProtocolMap.put(IscsiMetrics.TOTAL_RX_TX_PACKETS.name(),
				StringUtils.join(totalRxTxPacketsProtocols, ","));
		metricToProtocolMap.put(IscsiMetrics.RX_BYTES.name(), StringUtils.join(rxBytesProtocols, ","));
		metricToProtocolMap.put(IscsiMetrics.TX_BYTES.name(), StringUtils.join(txBytesProtocols, ","));
		metricToProtocolMap.put(IscsiMetrics.TOTAL_RX_TX_BYTES.name(), StringUtils.join(toalRxTxBytesProtocols, ","));
		metricToProtocolMap.put(IscsiMetrics.ERRORS.name(), StringUtils.join(errorsProtocols, ","));

		return metricToProtocolMap;
	}
	
	/**
	 * Groups variants by unit, not by direction, so one chart axis can hold receive, transmit and
	 * total together.
	 */
	private Map<String, String> getMetricToProtocolMapForYAxis()
	{
		Map<String, String> metricToProtocolMap = new LinkedHashMap<String, String>();

		// Twelve names: receive, transmit and total packets, each in the four protocols.
		List<String> packetsProtocols = Arrays.asList(IscsiMetrics.RX_PACKETS_ETHERNET.name(),
				IscsiMetrics.RX_PACKETS_IP.name(), IscsiMetrics.RX_PACKETS_TCP.name(),
				IscsiMetrics.RX_PACKETS_ISCSI.name(),
				IscsiMetrics.TX_PACKETS_ETHERNET.name(),
				IscsiMetrics.TX_PACKETS_IP.name(), IscsiMetrics.TX_PACKETS_TCP.name(),
				IscsiMetrics.TX_PACKETS_ISCSI.name(), IscsiMetrics.TOTAL_RX_TX_PACKETS_ETHERNET.name(),
				IscsiMetrics.TOTAL_RX_TX_PACKETS_IP.name(), IscsiMetrics.TOTAL_RX_TX_PACKETS_TCP.name(),
				IscsiMetrics.TOTAL_RX_TX_PACKETS_ISCSI.name());
		// The same twelve-name layout as packets, for byte counts.
		List<String> bytesProtocols = Arrays.asList(IscsiMetrics.RX_BYTES_ETHERNET.name(),
				IscsiMetrics.RX_BYTES_IP.name(), IscsiMetrics.RX_BYTES_TCP.name(), IscsiMetrics.RX_BYTES_ISCSI.name(),
				IscsiMetrics.TX_BYTES_ETHERNET.name(),
				IscsiMetrics.TX_BYTES_IP.name(), IscsiMetrics.TX_BYTES_TCP.name(), IscsiMetrics.TX_BYTES_ISCSI.name(),
				IscsiMetrics.TOTAL_RX_TX_BYTES_ETHERNET.name(),
				IscsiMetrics.TOTAL_RX_TX_BYTES_IP.name(),
				IscsiMetrics.TOTAL_RX_TX_BYTES_TCP.name(),
				IscsiMetrics.TOTAL_RX_TX_BYTES_ISCSI.name());
		List<String> errorsProtocols = Arrays.asList(IscsiMetrics.ERRORS_ETHERNET.name(),
				IscsiMetrics.ERRORS_IP.name(), IscsiMetrics.ERRORS_TCP.name(), IscsiMetrics.ERRORS_ISCSI.name());

		// Three entries result: PACKETS and BYTES with twelve names each, and ERRORS with the same
		// four names as in the per-metric map.
		metricToProtocolMap.put(IscsiMetrics.PACKETS.name(), StringUtils.join(packetsProtocols, ","));
		metricToProtocolMap.put(IscsiMetrics.BYTES.name(), StringUtils.join(bytesProtocols, ","));
		metricToProtocolMap.put(IscsiMetrics.ERRORS.name(), StringUtils.join(errorsProtocols, ","));

		return metricToProtocolMap;
	}
	/**
	 * Each call returns a fresh iSCSI holder. The template argument is not used.
	 */
	@Override
	public RealTimeObjects getNewRealTimeObjectInstance(TPDPerformanceReportTemplate internalReport) throws BaseException {
		return new IscsiPortRealTimeObject();
	}
	
	/**
	 * Returns a one-element list: this component and sub-component with their localized display
	 * text.
	 */
	@Override
	public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
		List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<>();
		String localizedText = RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component.name(),subComponent
				.name());
		localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(localizedText, component.name(),
				subComponent.name()));
		
		return localizedRealTimeComponents;
	}

	@Override
	public Map<String, String> getSupportedMetricMap() throws BaseException {
		return getMetricToProtocolMapForYAxis();
	}
	
	/**
	 * The realTimeObject argument is not used. The legend text depends only on the component and
	 * sub-component names.
	 */
	@Override
	public String getLocalizedComponentForLegend(String component, String subComponent, RealTimeObjects realTimeObject) throws BaseException {
		return RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component, subComponent);
	}
	
	@Override
	public LocalizedComponentMetadataV1 getLocalizedMetadata(TPDPerformanceReportTemplate report) throws BaseException {
		return RealTimeReportSummaryWrapperConstruction.localizedComponentWrapper(report.getComponentName(), report.getSubComponentName());
	}
	/**
	 * The lookup key is always "PORT.OBJECTS", so the prefix text is the same as for other port
	 * components that use this key.
	 */
	@Override
	public String getLocalizedObjectPrefix() {
		StringBuilder selectedObjectPrefixKey = new StringBuilder().append(PerformanceReportsComponent.PORT.name()).append(".")
				.append("OBJECTS");
		return RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
	}
	
	/**
	 * Delegates to the parent's shared lookup. No iSCSI-specific handling is added.
	 */
	@Override
	public String getRealTimeMapData(String componentAndSubComponent, String mapIndex, String metricName, RealTimeObjects realTimeObject) {
		return super.getCommonRealTimeMapData(componentAndSubComponent, mapIndex, metricName, realTimeObject);
	}	
	
	/**
	 * Returns every iSCSI metric that matches the metric text. validateLiveMetric narrows this
	 * same list to one metric.
	 */
	@Override
	public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {
		return ValidationUtils.validateIscsiPortMetrics(metricTypes);
	}
}
