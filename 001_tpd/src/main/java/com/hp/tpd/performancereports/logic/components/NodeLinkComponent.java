/*
 * Describes the node-link part of node performance reports, which supports only real-time (live)
 * reports. A create request is validated, rejected if historical, and turned into a live-report
 * executor. The live Tcl command for link statistics is registered under the
 * component/subcomponent key. Each returned row is reduced to its node value as a record
 * identifier, and data fetching is handed to the node logic module. Supported metrics form three
 * groups (IOPS, bandwidth, IO size), each made of read, write and total, and only the SELECTED
 * object option is offered.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.node.CreateNodeLinkLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.NodeRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NodeLinkComponent extends NodeComponent {

	/**
	 * Lazily created shared instance for the NODE component and NODE_LINK subcomponent, set on the
	 * first getInstance call.
	 */
	private static NodeLinkComponent instance = null;

	public NodeLinkComponent(final PerformanceReportsComponent component,
			final PerformanceReportsSubComponent subComponent) {
		super(component, subComponent);
	}

	/**
	 * The first call builds the instance; every later call returns that same object.
	 */
	public static NodeLinkComponent getInstance() {
		if (instance == null) {
			instance = new NodeLinkComponent(PerformanceReportsComponent.NODE,
					PerformanceReportsSubComponent.NODE_LINK);
		}

		return instance;
	}

	@Override
	public CreateOperationExecutor getCreateReportExecutorInstance(final URI reqBaseURI, final String sessionToken,
			final JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
		CreateOperationExecutor createReportExecutor = null;
		ReportTemplateCreateWrapperV1 createWrapper = null;

		// systemWWN and type come from the request parameters; the type string is checked and
		// turned into a PerformanceReportDataType by TemplateUtils before the switch.
		final String systemWWN = (String) parameters.getValue("systemWWN");

		final PerformanceReportDataType type = TemplateUtils
				.validatePerformanceReportDataTypeValue((String) parameters.getValue("type"));

		switch (type) {
		case HISTORICAL:
			// Historical node-link reports are refused with a BaseException, so no executor is
			// built.
			throw new BaseException("Node Link component is not supported for historical report");

		case REAL_TIME:
			// The request body is converted into the node live-template wrapper and handed, with
			// this component, to the executor that creates the live report.
			createWrapper = (NodeLiveReportTemplateCreateWrapperV1) parameters.convert(NodeLiveReportTemplateCreateWrapperV1.class);
			createReportExecutor = new CreateNodeLinkLiveReportExecutor(reqBaseURI, sessionToken, systemWWN,
					createWrapper, parameters, this);
			break;
		// Any other data type leaves the executor null, so callers get null back.
		default:
			break;
		}
		return createReportExecutor;
	}

	@Override
	public Map<String, String> getSupportedMetricMap() throws BaseException {
		// A new map is built on each call, so callers may change it without affecting later
		// results.
		return getSupportedMetrics();
	}

	@Override
	public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
		// The same map is passed to the parent's conversion into the API model.
		return super.getSupportedMetrics(this.getSupportedMetrics());
	}

	/**
	 * Maps each metric group name to a comma-joined list of its members, e.g. IOPS to
	 * "READ_IOPS,WRITE_IOPS,TOTAL_IOPS"; LinkedHashMap keeps the order IOPS, BANDWIDTH,
	 * IO_SIZE_KB.
	 */
	private Map<String, String> getSupportedMetrics() {
		final Map<String, String> map = new LinkedHashMap<>();

		final List<String> iopsMetrics = Arrays.asList(PerformanceMetrics.READ_IOPS.name(),
				PerformanceMetrics.WRITE_IOPS.name(), PerformanceMetrics.TOTAL_IOPS.name());

		final List<String> bandwidthMetrics = Arrays.asList(PerformanceMetrics.READ_BANDWIDTH.name(),
				PerformanceMetrics.WRITE_BANDWIDTH.name(), PerformanceMetrics.TOTAL_BANDWIDTH.name());

		final List<String> ioSizeMetrics = Arrays.asList(PerformanceMetrics.READ_IO_SIZE_KB.name(),
				PerformanceMetrics.WRITE_IO_SIZE_KB.name(), PerformanceMetrics.TOTAL_IO_SIZE_KB.name());

		map.put(PerformanceMetrics.IOPS.name(), StringUtils.join(iopsMetrics, ','));
		map.put(PerformanceMetrics.BANDWIDTH.name(), StringUtils.join(bandwidthMetrics, ','));
		map.put(PerformanceMetrics.IO_SIZE_KB.name(), StringUtils.join(ioSizeMetrics, ','));

		return map;
	}

	@Override
	public void buildRecordIdentifier(final TPDPerformanceReportTemplate report, final RealTimeObjects realTimeObject)
			throws BaseException {
		SystemUtil.getStorageArray(report.getArrayUID());
		// The real-time object must be an ObjectSelectionRealTimeObject or the cast throws;
		// identifiers are set only when its option is SELECTED, otherwise they are left as they
		// were.
		final ObjectSelectionRealTimeObject objectSelectionRealTimeObject = (ObjectSelectionRealTimeObject) realTimeObject;
		final List<String> recordIdentifierList = new ArrayList<>();
		if (objectSelectionRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.SELECTED)) {
			final String selectedUIDs = report.getSelectedUIDs();
			// With null UIDs, an empty identifier list is still set on the object.
			if (selectedUIDs != null) {
				for (final String uid : Arrays.asList(selectedUIDs.split(","))) {
					// Each comma-separated UID has every '#' turned into a space, e.g. "a#b,c"
					// gives identifiers "a b" and "c"; an empty string gives one empty identifier.
					recordIdentifierList.add(uid.replace("#", " "));
				}
			}
			realTimeObject.setIdentifiers(recordIdentifierList);
		}
	}

	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands,
			TPDStorageArray array)
			throws BaseException {
		TPDNodeReportTemplate internalNodeCpuReport = (TPDNodeReportTemplate) internalReport;
		// The getstatlink command is formatted with a single empty list as its argument,
		// requesting links without naming particular objects.
		String nodeLinkAllObjectsCmd = TPDTclFormatUtil
				.formatTclCommand("getstatlink", new Object[]{new ArrayList<>()});
		// The key is the component and subcomponent joined by a hyphen, which groups this command
		// with its component.
		String componentAndSubComponent = this.component + "-" + this.subComponent;
		ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, nodeLinkAllObjectsCmd, componentAndSubComponent);
	}

	@Override
	public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType)
			throws BaseException {
		// SELECTED is the only option returned, whatever the report data type; a new list is built
		// on each call.
		List<ObjectSelectionOptions> objectSelectionOptionsList = new ArrayList<>();
		objectSelectionOptionsList.add(ObjectSelectionOptions.SELECTED);
		return objectSelectionOptionsList;
	}

	@Override
	public String getRealTimeRecordIdentifier(final TPDTclInterfaceDataTracker ifcDataTracker,
			final ArrayList data) throws BaseException {
		// Looks up the column-index map registered for the getstatlinkInd interface; a missing
		// "node" entry makes intValue throw a NullPointerException.
		final Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getstatlinkInd");
		new StringBuilder();
		// The row value at the node column is the record identifier and must be a String for the
		// cast to succeed.
		String node = (String) data.get(interfaceNameIntegerMap.get("node").intValue());
		return node;
	}

	@Override
	public OverAllRealTimeDataV1 getRealTimeData(final URI baseURI,
			final String sessionToken, final String systemWWN, final String samplerUID,
			final String componentSubComponent, final List<RealTimeObjects> realTimeObjects,
			final LogicModule logicModule, final boolean isLatestDataRequested) throws BaseException {

		// The logic module must be a NodeLogic, otherwise the cast throws; all arguments are
		// passed through unchanged.
		NodeLogic nodeLogic = (NodeLogic) logicModule;
		return nodeLogic.getRealTimeData(baseURI, sessionToken, systemWWN, samplerUID, componentSubComponent,
				realTimeObjects, isLatestDataRequested);

	}

	@Override
	public String getComponentMetricClassName() throws BaseException {
		// Returns the simple class name "PerformanceMetrics", matching the class that
		// getMetricClass returns.
		return PerformanceMetrics.class.getSimpleName();
	}

	@Override
	public Class getMetricClass(final TPDPerformanceReportTemplate reportTemplate)
			throws BaseException {
		// The same metric class is returned for every report template.
		return PerformanceMetrics.class;
	}

	@Override
	public ReportMetricInterface validateLiveMetric(final String metric) throws BaseException {
		return ValidationUtils.validateBasePerfLiveMetric(metric);
	}

	@Override
	public RealTimeObjects getNewRealTimeObjectInstance(final TPDPerformanceReportTemplate internalReport)
			throws BaseException {
		// A new NodeRealTimeObject is created on each call, so no state is shared between reports.
		return new NodeRealTimeObject();
	}

	@Override
	public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
		// Returns a single entry whose label is localized from the component and subcomponent
		// names.
		final List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<>();

		final String localizedText = RealTimeReportSummaryWrapperConstruction
				.getLocalizedComponent(component.name(), subComponent.name());
		localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(
				localizedText, component.name(), subComponent.name()));

		return localizedRealTimeComponents;
	}

	@Override
	public List<ReportMetricInterface> getSelectedRealTimeMetrics(final String metricTypes)
			throws BaseException {
		// Metric types are parsed and checked by the shared performance-metric validation.
		return ValidationUtils.validatePerformanceMetrics(metricTypes);
	}

	@Override
	public SelectedSeriesV1 getSelectedSeries(final TPDPerformanceReportTemplate report) throws BaseException {
		SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
		// Generic metric metadata is filled first from the template's metric types, the metric
		// class and the supported-metric groups; the object selection is filled in afterwards.
		RealTimeReportSummaryWrapperConstruction
				.setSelectedMetricGenericMetadata(validateLiveMetric(report.getMetricTypes()),
						getMetricClass(report), selectedSeries, getSupportedMetricsFromMap());
        // The template must be a TPDNodeReportTemplate, otherwise the cast throws.
        TPDNodeReportTemplate nodeLinkReport = (TPDNodeReportTemplate) report;

        final ObjectSelectionOptions objectSelectionOptions =TemplateUtils
                .validateObjectSelectionOption(report.getNumberOfObjectsSelected());
        // ALL shows only the localized label of that option; any option other than ALL or SELECTED
        // leaves object ids unset.
        if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
            selectedSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction
                    .getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
        }else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {

            final String slectedObjectPreifix = getLocalizedObjectPrefix();
            // The display text is the prefix, then the nodes, a space and the report name, e.g.
            // prefix P, nodes "0" and name "n" give "P0 n"; the raw selected UIDs are copied
            // alongside it.
            selectedSeries.setSelectedObjectIds(slectedObjectPreifix+nodeLinkReport.getNodes()+" "+nodeLinkReport.getName());
            selectedSeries.setSelectedObjectUIDs(nodeLinkReport.getSelectedUIDs());

        }
       return selectedSeries;
	}

}
