/*
 * Supplies the CMP_VV sub-component of the VV performance-report component as a lazily created
 * singleton, and it only supports live (real-time) reports. It turns a create request into a
 * CreateCmpVvLiveReportExecutor, publishes the NodeCacheMetrics categories as supported metrics,
 * and adds a stat command filtered to the selected volumes to the shared CLI command map. Selected
 * volumes and incoming stat rows are both reduced to "volumeName:node" identifiers. Fetching the
 * data itself is passed to the VVLogic module.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.VVLogic;
import com.hp.tpd.performancereports.logic.tpd.executors.cmpvv.CreateCmpVvLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.SystemReporterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vv.VVRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.socket.TclDynamicCommands;
import com.tpd.inform.comm.tcl.socket.TclServerCommand;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Inherits the VV behaviour and overrides only what differs for this sub-component; the
 * constructor is private, so instances come only from getInstance.
 */
public class CmpvvComponent extends VirtualVolumeComponent {

    private static Logger logger = Logger.getLogger(CmpvvComponent.class);

    /**
     * Created on the first getInstance call and shared by all callers afterwards.
     */
    private static CmpvvComponent instance = null;

    private CmpvvComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops a second
     * construction when two threads both pass the first check before either takes the lock.
     */
    public static CmpvvComponent getInstance() {
        if (instance == null) {
            synchronized (CmpvvComponent.class) {
                if (instance == null) {
                    instance = new CmpvvComponent(PerformanceReportsComponent.VV, PerformanceReportsSubComponent.CMP_VV);
                }
            }
        }
        return instance;
    }

    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        // Both stay null unless the report type is REAL_TIME. Any type other than HISTORICAL or
        // REAL_TIME reaches the default branch, and the method returns null.
        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        String systemWWN = (String) parameters.getValue("systemWWN");
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters
                .getValue("type"));

        switch (type) {
            case HISTORICAL:
                // Historical reports are refused with an exception rather than returning a null
                // executor.
                throw new BaseException("cmpvv component is not supported for historical report");

            case REAL_TIME:
                // The generic parameters are converted to the live-report wrapper. The component
                // passes itself so the executor can call back into the metric and command methods
                // below.
                createWrapper = parameters.convert(LiveReportTemplateCreateWrapperV1.class);
                createReportExecutor = new CreateCmpVvLiveReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper,
                        parameters, this);
                break;
            default:
                break;
        }
        return createReportExecutor;
    }

    @Override
    public Map<String, String> getSupportedMetricMap() throws BaseException {
        return getSupportedMetrics();
    }

    /**
     * Builds one entry per metric category, keyed by the enum name, whose value is that category's
     * metric names joined by commas. For example, two names "a" and "b" give "a,b". LinkedHashMap
     * keeps the insertion order HITS, HIT_PERCENTAGE, ACCESS_COUNTS.
     */
    private Map<String, String> getSupportedMetrics() throws BaseException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        List<String> hitsMetrics = SystemReporterUtils.getMetricNames(NodeCacheMetrics.HITS.getCategoryBasedMetrics());
        List<String> hitPercentageMetrics = SystemReporterUtils.getMetricNames(NodeCacheMetrics.HIT_PERCENTAGE
                .getCategoryBasedMetrics());
        List<String> accessesMetrics = SystemReporterUtils.getMetricNames(NodeCacheMetrics.ACCESS_COUNTS
                .getCategoryBasedMetrics());
        map.put(NodeCacheMetrics.HITS.name(), StringUtils.join(hitsMetrics, ','));
        map.put(NodeCacheMetrics.HIT_PERCENTAGE.name(), StringUtils.join(hitPercentageMetrics, ','));
        map.put(NodeCacheMetrics.ACCESS_COUNTS.name(), StringUtils.join(accessesMetrics, ','));
        return map;
    }

    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
        // If lookup fails, the error is only logged and null is passed to the superclass, so
        // callers get no exception from this method.
        Map<String, String> supportedMetricsMap = null;
        try {
            supportedMetricsMap = getSupportedMetrics();
        } catch (BaseException be) {
            logger.error("Not able to get supported metrics - ", be.getMessage());
        }
        return super.getSupportedMetrics(supportedMetricsMap);
    }

    @Override
    public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {
        return ValidationUtils.validateNodeCacheMetrics(metricTypes);
    }

    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands,
            TPDStorageArray array) throws BaseException {
        TPDVirtualVolumeReportTemplate internalcmpVvReport = (TPDVirtualVolumeReportTemplate) internalReport;
        // Derives the selection mode from the report's number-of-objects-selected value; only
        // SELECTED produces a command here.
        ObjectSelectionOptions selectedOption = TemplateUtils.validateObjectSelectionOption(internalcmpVvReport
                .getNumberOfObjectsSelected());
        // This unfiltered command is never added by this method; its text serves only as a key. If
        // the map already holds it, the per-volume command is skipped.
        TclServerCommand cmpVvAllCmd = TclDynamicCommands.GET_STAT_VV_CMP.build();
        String componentName = internalcmpVvReport.getComponentName();
        String subComponentName = internalcmpVvReport.getSubComponentName();
        // With component "A" and sub-component "B", the key passed along is "A-B".
        String componentAndSubComponent = componentName + "-" + subComponentName;
        switch (selectedOption) {
            case SELECTED:
                if ((null != internalcmpVvReport.getSelectedUIDs())
                        && !cliCommands.containsKey(cmpVvAllCmd.toTclCommand())) {
                    // Selected UIDs are stored comma-separated, so "u1,u2" becomes the list [u1,
                    // u2] for the data-store lookup.
                    List<String> volumeUids = Arrays.asList(internalReport.getSelectedUIDs().split(","));
                    IList<TPDVolume> tpdVolumes = TPDDataStore.getInstance().get(volumeUids);
                    List<String> volumeNames = new LinkedList<String>();
                    // A null lookup result leaves volumeNames empty; the command below is still
                    // built, with an empty volume filter.
                    if (tpdVolumes != null) {
                        for (TPDVolume tpdVolume : tpdVolumes) {
                            volumeNames.add(tpdVolume.getName());
                        }
                    } else {
                        logger.warn("Could not find any volumes with UIDs:" + internalReport.getSelectedUIDs());
                    }
                    // Adds "-n" and restricts the stat command to the resolved volume names.
                    TclServerCommand cmpVvSelectedCmd = TclDynamicCommands.GET_STAT_VV_CMP.get()
                            .parameter("-n").volumesFilter(volumeNames).build();
                    // The command text is handed to ExecutorUtils together with the
                    // component-subcomponent key.
                    ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, cmpVvSelectedCmd.toTclCommand(), componentAndSubComponent);
                }
                break;
            // Other selection modes add no command; getAvailableObjectSelectionOptions below
            // offers only SELECTED for this component.
            default:
                break;
        }
    }

    @Override
    public void buildRecordIdentifier(TPDPerformanceReportTemplate report, RealTimeObjects realTimeObject) throws BaseException {
        TPDVirtualVolumeReportTemplate vvReport = (TPDVirtualVolumeReportTemplate) report;
        VVRealTimeObject vvRealTimeObject = (VVRealTimeObject) realTimeObject;
        // Each selected volume becomes "name:masterNode", for example "vol1:0". This is the same
        // form getRealTimeRecordIdentifier builds from stat rows.
        List<String> recordIdentifierList = new ArrayList<String>();
        String selectedUIDs = vvReport.getSelectedUIDs();
        // Assumes the report has selected UIDs, split on commas as in getLiveStatCommads.
        IList<TPDVolume> tpdVvList = TPDDataStore.getInstance().get(Arrays.asList(selectedUIDs.split(",")));
        for (TPDVolume vv : tpdVvList) {
            recordIdentifierList.add(vv.getName() + ":" + vv.getMasterNode());
        }
        vvRealTimeObject.setIdentifiers(recordIdentifierList);
    }

    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType)
            throws BaseException {
        List<ObjectSelectionOptions> objectSelectionOptionsList = new ArrayList<ObjectSelectionOptions>();
        // Only SELECTED is returned, whatever report data type is passed in.
        objectSelectionOptionsList.add(ObjectSelectionOptions.SELECTED);
        return objectSelectionOptionsList;
    }

    @Override
    public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data) throws BaseException {
        // The tracker maps field names to positions in a "getstatcmpInd" row. "node" sits at the
        // top level of the row, while "vv,name" is read from the nested list at the "data"
        // position.
        Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getstatcmpInd");
        String node = (String) data.get(interfaceNameIntegerMap.get("node"));
        ArrayList dataList = (ArrayList) data.get(interfaceNameIntegerMap.get("data"));
        StringBuilder identifierBuilding = new StringBuilder();
        // Produces "volumeName:node", for example "vol1:0" for volume vol1 reported on node 0.
        identifierBuilding
        .append((String) dataList.get(interfaceNameIntegerMap.get("vv,name")))
        .append(":").append(node);
        return identifierBuilding.toString();
    }

    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String systemWWN, String samplerUID,
            String componentSubComponent, List<RealTimeObjects> realTimeObjects, LogicModule logicModule,
            boolean isLatestDataRequested) throws BaseException {
        // The logic module must be a VVLogic, or the cast throws ClassCastException.
        VVLogic vvLogic = (VVLogic) logicModule;
        return vvLogic.getCmpVvRealTimeData(baseURI, sessionToken, systemWWN, samplerUID, componentSubComponent, realTimeObjects,
                isLatestDataRequested);
    }

    @Override
    public String getComponentMetricClassName() throws BaseException {
        // Returns the simple class name "NodeCacheMetrics", not a fully qualified name.
        return NodeCacheMetrics.class.getSimpleName();
    }

    @Override
    public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
        // First parses the metric string into node-cache metrics, then reduces that list to the
        // single live metric.
        List<ReportMetricInterface> metricList = ValidationUtils.validateNodeCacheMetrics(metric);
        return ValidationUtils.validateLiveMetric(metricList, metric);
    }

    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<LocalizedComponentMetadataV1>();
        // The display text is looked up from the component and sub-component enum names. The
        // result always holds exactly one entry.
        String localizedText = RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(this.component.name(),
                this.subComponent.name());
        localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(localizedText, component.name(), subComponent
                .name()));
        return localizedRealTimeComponents;
    }

    @Override
    public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
        SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
        // Fills the generic metric metadata first, using the validated live metric and the
        // supported-metric map. That map may be null if lookup failed.
        RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(validateLiveMetric(report.getMetricTypes()),
                getMetricClass(report), selectedSeries, getSupportedMetricsFromMap());
        TPDVirtualVolumeReportTemplate cmpVvReport = (TPDVirtualVolumeReportTemplate) report;
        ObjectSelectionOptions objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(report
                .getNumberOfObjectsSelected());
        // Object ids and UIDs are set only for SELECTED reports. The id text is the localized
        // prefix followed directly by the report's volumes string.
        if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
            String slectedObjectPreifix = getLocalizedObjectPrefix();
            selectedSeries
            .setSelectedObjectIds(new StringBuilder(slectedObjectPreifix).append(cmpVvReport.getVolumes()).toString());
            selectedSeries.setSelectedObjectUIDs(cmpVvReport.getSelectedUIDs());
        }
        return selectedSeries;
    }
}
