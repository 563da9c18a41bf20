/*
 * Builds the live performance view for a compare-components report template and fills in its
 * report header fields. The entry method turns each internal report of the template into a
 * selected live object grouped by component and subcomponent. It then either builds the view at
 * once (demo templates, or when the latest data is asked for) or serves it through
 * RealTimeAllSamplesCache, starting a GetRealTimeAllSamplesExecutor on a miss and answering
 * RUNNING until data is cached under the report UID. For demo templates in RUNNING state,
 * physical-drive ids in the result are rewritten into type-and-id labels and reordered before the
 * chart series are rebuilt.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.Stacking;
import com.hp.tpd.performancereports.logic.data.SRRealTimeSamplesResult;
import com.hp.tpd.performancereports.logic.data.cache.RealTimeAllSamplesCache;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.GetRealTimeAllSamplesExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.data.MetricData;
import com.hp.tpd.performancereports.uiview.logic.interfaces.RealTimeViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.HiddenMetricsWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimePerformanceChartMetadataWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeViewPerformanceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewRealTimeDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportDetailsV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SeriesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewRealTimePerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewRealDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.logic.module.LogicModule;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.sysreporter.TPDRealTimeState;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDDemoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.codehaus.plexus.util.StringUtils;

/**
 * Instances keep only a comparator field; per-report state lives in RealTimeAllSamplesCache keyed
 * by report UID, and the same instance is handed to each executor it starts.
 */
public class DeviceRealTimeViewLogicV1 implements RealTimeViewLogic {

    private static Logger logger =
            Logger.getLogger(DeviceRealTimeViewLogicV1.class);

    /**
     * Produces the response for one poll of a live report. The validated template is cast to
     * TPDCompareComponentsReportTemplate, so a UID naming any other template kind fails with
     * ClassCastException. Whichever branch runs leaves a data object and a status in
     * realtimeSamplesResult. The common tail then stamps report details, identity, creation type,
     * array user and the REAL_TIME data type onto it, even when the data object is an empty
     * placeholder.
     */
    @Override
    public OverAllViewRealTimeDataV1 getRealTimePerformanceTemplateData(URI baseUri, String sessionToken, String selectedSystem, String reportUID,
            Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap, boolean isLatestDataRequested) throws BaseException {
        TPDCompareComponentsReportTemplate proxyReport = (TPDCompareComponentsReportTemplate) ValidationUtils.validateTemplateUID(reportUID,
                "Report Template", baseUri, sessionToken, selectedSystem);
        SRRealTimeSamplesResult realtimeSamplesResult = new SRRealTimeSamplesResult();
        // Built before branching so it can serve as fallback metadata for results that come back
        // without any, such as the empty placeholders from getDataFromCache.
        LiveGenericMetadataV1 genericMetadata = RealTimeReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken,
                proxyReport);

        // Casting to Object lets the instanceof check compile whatever the declared relation
        // between the two template types. Demo templates always take the synchronous path and are
        // marked COMPLETED, regardless of isLatestDataRequested, which is only passed on.
        if ((Object) proxyReport instanceof TPDDemoReportTemplate) {
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap =
                    generatePdAtTimeComponentAndObjectSelectionMap(proxyReport);
            OverAllViewRealTimeDataV1 viewRealTimeData = getDemoRealTimePerformanceData(baseUri, sessionToken, selectedSystem, proxyReport,
                    componentSelectedObjectsMap, componentLogicModuleMap, isLatestDataRequested);
            realtimeSamplesResult.setRealTimeResponseData(viewRealTimeData);
            realtimeSamplesResult.setSrStatStatus(SRStatsRequestState.COMPLETED);
        }
        else {
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap =
                    generateComponentAndObjectSelectionMap(proxyReport);
            // A request for the latest data bypasses the cache and the background executor and
            // computes the view in the calling thread.
            if (isLatestDataRequested) {
                OverAllViewRealTimeDataV1 viewRealTimeData = getRealTimePerformanceData(baseUri, sessionToken, selectedSystem, proxyReport,
                        componentSelectedObjectsMap, componentLogicModuleMap, isLatestDataRequested);
                realtimeSamplesResult.setRealTimeResponseData(viewRealTimeData);
                realtimeSamplesResult.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
            else {
                // May come back with status RUNNING and an empty wrapper while the executor is
                // still gathering samples, so the response then carries no samples.
                realtimeSamplesResult = getDataFromCache(baseUri, reportUID, sessionToken, selectedSystem, componentSelectedObjectsMap,
                        componentLogicModuleMap, proxyReport);
            }
        }
        OverAllViewRealTimeDataV1 viewRealTimeData = realtimeSamplesResult.getRealTimeResponseData();
        ReportDetailsV1 reportDetails = getReportDetails(proxyReport);
        viewRealTimeData.setReportDetails(reportDetails);
        viewRealTimeData.setSrStatStatus(realtimeSamplesResult.getSrStatStatus());
        viewRealTimeData.setPerformanceReportDataType(PerformanceReportDataType.REAL_TIME.toString());
        viewRealTimeData.setUID(proxyReport.getUID());
        viewRealTimeData.setReportName(proxyReport.getName());
        viewRealTimeData.setCreationType(proxyReport.getCreationType());
        viewRealTimeData.setArrayUser(proxyReport.getArrayUserName());
        // The demo path sets its own metadata, which is kept; only results without metadata get
        // the one built above.
        if (viewRealTimeData.getGenericMetadataV1() == null) {
            viewRealTimeData.setGenericMetadataV1(genericMetadata);
        }
        // The test reads the locally built metadata, while the fallback report type is written
        // into whichever metadata object the view holds at this point, which in the demo path is a
        // separately built one.
        if (genericMetadata.getSelectedReportTypes() == null) {
            ReportType selectedReportType = ValidationUtils.validateReportType(proxyReport.getReportType());
            viewRealTimeData.getGenericMetadataV1().setSelectedReportTypes(
                    ReportSummaryWrapperConstruction.getLocalizedReportType(Arrays.asList(selectedReportType)));
        }
        return viewRealTimeData;
    }

    /**
     * There are three outcomes. A stopped report yields an empty COMPLETED result. Cached samples
     * are returned as COMPLETED and removed from the cache, so they are handed out only once.
     * Otherwise the executor is started if none is recorded for the UID, and an empty RUNNING
     * result is returned.
     */
    private SRRealTimeSamplesResult getDataFromCache(URI baseUri, String reportUID, String sessionToken, String selectedSystem,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap, TPDCompareComponentsReportTemplate proxyReport)
            throws BaseException {
        SRRealTimeSamplesResult realtimeSamplesResult = new SRRealTimeSamplesResult();
        boolean isReportStopped = isReportStateStopped(reportUID, proxyReport.getLiveReportTemplateInfo());
        if (isReportStopped) {
            realtimeSamplesResult.setRealTimeResponseData(new OverAllViewRealDataWrapperV1());
            realtimeSamplesResult.setSrStatStatus(SRStatsRequestState.COMPLETED);
        }
        else {
            OverAllViewRealTimeDataV1 viewRealTimeData = RealTimeAllSamplesCache.getInstance().getRealtimeData(reportUID);
            if (viewRealTimeData != null) {
                realtimeSamplesResult.setRealTimeResponseData(viewRealTimeData);
                RealTimeAllSamplesCache.getInstance().removeRealtimeDataFromCache(reportUID);
                realtimeSamplesResult.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
            else {
                // start live samplers Executor
                ApplicationTaskResponse taskResponse = RealTimeAllSamplesCache.getInstance().getApplicationTaskResponse(reportUID);
                // The stored task response acts as the marker that sampling is already under way,
                // so repeated polls for the same UID do not start a second executor.
                if (taskResponse == null) {
                    taskResponse = startLiveAllDataExecutor(baseUri, sessionToken, selectedSystem, reportUID, proxyReport,
                            componentSelectedObjectsMap, componentLogicModuleMap);
                    RealTimeAllSamplesCache.getInstance().setApplicationTaskResponse(reportUID, taskResponse);
                }
                // running status
                realtimeSamplesResult.setSrStatStatus(SRStatsRequestState.RUNNING);
                // An empty wrapper rather than null, because the entry method dereferences the
                // data to stamp header fields on it.
                realtimeSamplesResult.setRealTimeResponseData(new OverAllViewRealDataWrapperV1());
            }
        }
        return realtimeSamplesResult;
    }

    /**
     * Returns false when the template has no live info, so such reports go on to the cache lookup.
     * When the state is STOPPED, any cached samples for the UID are dropped as a side effect, so
     * they are not served afterwards.
     */
    private boolean isReportStateStopped(String reportUID, TPDLiveReportTemplateInfo liveReportTemplateInfo) throws BaseException {
        boolean isReportStopped = false;
        if (liveReportTemplateInfo != null) {
            TPDRealTimeState state = TemplateUtils.validateLiveReportStateValue(liveReportTemplateInfo.getReportState());
            if (state.equals(TPDRealTimeState.STOPPED)) {
                RealTimeAllSamplesCache.getInstance().removeRealtimeDataFromCache(reportUID);
                isReportStopped = true;
            }
        }
        return isReportStopped;
    }

    /**
     * Creates and runs the all-samples executor for one report and returns its task response.
     * samplerUID receives the report UID, which getDataFromCache uses as the cache key for both
     * the task response and the samples. The executor also receives this instance.
     */
    public ApplicationTaskResponse startLiveAllDataExecutor(URI baseURI, String sessionToken, String systemWWN, String samplerUID,
            TPDCompareComponentsReportTemplate proxyReport,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap) throws BaseException {
        GetRealTimeAllSamplesExecutor liveSamplesExecutor = new GetRealTimeAllSamplesExecutor(baseURI, sessionToken, systemWWN, samplerUID,
                proxyReport, componentSelectedObjectsMap, componentLogicModuleMap, this);
        ApplicationTaskResponse taskResponse = liveSamplesExecutor.execute();
        return taskResponse;
    }

    /**
     * Unlike the stop check in getDataFromCache, this reads the report state without a null test,
     * so the template must carry live info. The generic metadata built here replaces whatever the
     * wrapper construction put on the view, and the entry method then keeps it.
     */
    private OverAllViewRealTimeDataV1 getDemoRealTimePerformanceData(URI baseUri, String sessionToken, String selectedSystem,
            TPDCompareComponentsReportTemplate proxyReport,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap, boolean isLatestDataRequested) throws BaseException {
        /*
         * Displays PD Demo Reports real time data under "At Time (Performance)"
         * section, updating the Physical drives Ids.
         */
        OverAllViewRealTimeDataV1 viewRealTimeData = getRealTimePerformanceData(baseUri, sessionToken, selectedSystem, proxyReport,
                componentSelectedObjectsMap, componentLogicModuleMap, isLatestDataRequested);
        LiveGenericMetadataV1 genericMetadata = RealTimeReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken,
                proxyReport);
        viewRealTimeData.setGenericMetadataV1(genericMetadata);
        // The stored state is a string and is compared against the enum constant's text; in any
        // other state the view is returned with its drive ids as built.
        if (proxyReport.getLiveReportTemplateInfo().getReportState().equals(TPDRealTimeState.RUNNING.toString())) {
            updatePdAtTimeViewData(viewRealTimeData, componentSelectedObjectsMap, proxyReport);
        }
        else {
            logger.debug("Not updating PD Demo real time meta data as the report (" + proxyReport.getUID() + ") is not running.");
        }
        return viewRealTimeData;
    }

    /**
     * Thin delegate to the wrapper construction, used both by the synchronous branch of the entry
     * method and by the demo path.
     */
    public OverAllViewRealTimeDataV1 getRealTimePerformanceData(URI baseUri, String sessionToken, String selectedSystem,
            TPDCompareComponentsReportTemplate proxyReport,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            Map<PerformanceComponentSubComponent, LogicModule> componentLogicModuleMap, boolean isLatestDataRequested) throws BaseException {
        OverAllViewRealTimeDataV1 viewRealTimeData = RealTimeViewPerformanceWrapperConstruction.constructRealTimeSystemViewPerformanceData(
                baseUri, sessionToken, selectedSystem, proxyReport, componentSelectedObjectsMap, componentLogicModuleMap, isLatestDataRequested);
        return viewRealTimeData;
    }

    /**
     * Gathers the union of real-time metrics across all internal reports, in first-seen order,
     * with duplicates dropped by the LinkedHashSet. For example, internal reports with metrics
     * [m1, m2] and [m2, m3] give [m1, m2, m3]. Internal templates are read straight from
     * TPDDataStore here, not through ValidationUtils as in the map builders.
     */
    private List<ReportMetricInterface> getSelectedRealTimeMetrics(TPDCompareComponentsReportTemplate proxyReport) throws BaseException {
        Set<ReportMetricInterface> selectedMetrics = new LinkedHashSet<ReportMetricInterface>();
        for (String internalReportUID : proxyReport.getInternalReportUIDs()) {
            TPDPerformanceReportTemplate tpdPerformanceReportTemplate =
                    (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(internalReportUID);
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(
                    tpdPerformanceReportTemplate.getComponentName(), tpdPerformanceReportTemplate.getSubComponentName());
            List<ReportMetricInterface> selectedMetricsList =
                    componentInterface.getSelectedRealTimeMetrics(tpdPerformanceReportTemplate.getMetricTypes());
            for (ReportMetricInterface selectedMetric : selectedMetricsList) {
                selectedMetrics.add(selectedMetric);
            }
        }
        return new LinkedList<ReportMetricInterface>(selectedMetrics);
    }

    /**
     * Copies only component, subcomponent and category; the entry method sets the other header
     * fields directly on the view.
     */
    private ReportDetailsV1 getReportDetails(TPDCompareComponentsReportTemplate report) {
        ReportDetailsV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(report.getComponentName());
        reportDetails.setSubComponent(report.getSubComponentName());
        reportDetails.setReportCategory(report.getReportCategory());
        return reportDetails;
    }

    /**
     * Turns one internal report into the live object describing what to sample. That object holds
     * the report's value type, a metric set containing just the report's metric-types string, the
     * validated object-selection option and the record identifiers. The component interface must
     * produce an ObjectSelectionRealTimeObject, otherwise the cast fails.
     */
    private RealTimeObjects buildRealTimeObjectFromInternalReport(TPDPerformanceReportTemplate internalReport,
            ComponentInterface componentInterface) throws BaseException {
        ObjectSelectionRealTimeObject realTimeObject = (ObjectSelectionRealTimeObject) componentInterface
                .getNewRealTimeObjectInstance(internalReport);
        realTimeObject.setValueType(internalReport.getLiveReportTemplateInfo().getLiveValueType());
        Set<String> selectedMetrics = new HashSet<>();
        selectedMetrics.add(internalReport.getMetricTypes());
        realTimeObject.setMetric(selectedMetrics);
        ObjectSelectionOptions selectedObjectSelctionOption =
                TemplateUtils.validateObjectSelectionOption(internalReport.getNumberOfObjectsSelected());
        realTimeObject.setObjectSelectionOption(selectedObjectSelctionOption);
        // Must run after the selection option is set, because setRecordIdentifier branches on it.
        setRecordIdentifier(realTimeObject, componentInterface, internalReport);
        return realTimeObject;
    }

    private void setRecordIdentifier(ObjectSelectionRealTimeObject realTimeObject, ComponentInterface componentInterface,
            TPDPerformanceReportTemplate internalReport) throws BaseException {
        // With ALL selected, the identifiers are the single string ALL rather than concrete object
        // ids; any other option lets the component derive identifiers from the internal report.
        if (realTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.ALL)) {
            realTimeObject.setIdentifiers(Arrays.asList(ObjectSelectionOptions.ALL.name()));
        }
        else {
            componentInterface.buildRecordIdentifier(internalReport, realTimeObject);
        }
    }

    /**
     * A template without internal report UIDs yields an empty map. Each internal report becomes
     * one live object, and grouping objects under the same component-subcomponent key is left to
     * PerformanceReportsLiveUtils.
     */
    private Map<PerformanceComponentSubComponent, List<RealTimeObjects>> generateComponentAndObjectSelectionMap(
            TPDCompareComponentsReportTemplate report) throws BaseException {
        Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap =
                new HashMap<PerformanceComponentSubComponent, List<RealTimeObjects>>();
        List<String> internalReportUIDs = report.getInternalReportUIDs();
        if (internalReportUIDs != null) {
            for (String internalReportUID : internalReportUIDs) {
                TPDPerformanceReportTemplate internalReport = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(
                        internalReportUID, "Report Template");
                PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(
                        internalReport.getComponentName(), internalReport.getSubComponentName());
                ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(internalReport);
                RealTimeObjects realTimeObject = buildRealTimeObjectFromInternalReport(internalReport, componentInterface);
                PerformanceReportsLiveUtils.updateComponentSelectedObjectsMap(componentSelectedObjectsMap, componentSubComponent,
                        realTimeObject);
            }
        }
        return componentSelectedObjectsMap;
    }

    /**
     * Same walk as generateComponentAndObjectSelectionMap; only the map update differs, as the
     * physical-drive at-time variant is also given the internal report and the parent template.
     */
    private Map<PerformanceComponentSubComponent, List<RealTimeObjects>> generatePdAtTimeComponentAndObjectSelectionMap(
            TPDCompareComponentsReportTemplate report) throws BaseException {
        Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap =
                new HashMap<PerformanceComponentSubComponent, List<RealTimeObjects>>();
        List<String> internalReportUIDs = report.getInternalReportUIDs();
        if (internalReportUIDs != null) {
            for (String internalReportUID : internalReportUIDs) {
                TPDPerformanceReportTemplate internalReport = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(
                        internalReportUID, "Report Template");
                PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(
                        internalReport.getComponentName(), internalReport.getSubComponentName());
                ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(internalReport);
                RealTimeObjects realTimeObject = buildRealTimeObjectFromInternalReport(internalReport, componentInterface);
                PerformanceReportsLiveUtils.updatePdAtTimeComponentSelectedObjectsMap(componentSelectedObjectsMap, componentSubComponent,
                        realTimeObject, internalReport, report);
            }
        }
        return componentSelectedObjectsMap;
    }

    /**
     * Rewrites the physical-drive view in place for demo reports. Only the first system entry and
     * its first chart metadata are used, so the data list must not be empty. Ids are relabeled
     * before the chart series are rebuilt from the same system entry. The available report types
     * are then narrowed to at-time only, with hidden metrics derived from the union of selected
     * metrics.
     */
    private void updatePdAtTimeViewData(OverAllViewRealTimeDataV1 viewRealTimeData,
            Map<PerformanceComponentSubComponent, List<RealTimeObjects>> componentSelectedObjectsMap,
            TPDCompareComponentsReportTemplate proxyReport) throws BaseException {
        SystemViewRealTimePerformanceDataV1 systemViewRealTimePerformanceData =
                viewRealTimeData.getData().get(0);
        Map<PerformanceComponentSubComponent, List<? extends BaseDataV1>> componentPerformanceData =
                systemViewRealTimePerformanceData.getComponentPerformanceData();

        updatePDRealTimeBarChartPerformanceIds(componentPerformanceData, proxyReport.getArrayUID());

        List<ChartMetaDataV1> chartMetadata = systemViewRealTimePerformanceData.getChartMetadata();
        if (chartMetadata != null) {
            ChartMetaDataV1 pdRealTimeChartMetadata = chartMetadata.get(0);
            if (pdRealTimeChartMetadata != null) {
                /*
                 * Only Normal stacking is used for showing PD Demo reports under
                 * "At Time (Performance)".
                 */
                pdRealTimeChartMetadata.setStacking(Stacking.NORMAL.toString());
                // Labels are cleared before rebuilding, so if building the series throws, the
                // chart is left with no labels rather than stale ones.
                pdRealTimeChartMetadata.setChartSeriesLabels(null);
                // Passed empty for the chart construction to use; it is not read again here.
                Map<MetricData, List<SeriesDataV1>> metricCategorySeriesDataMap = new HashMap<MetricData, List<SeriesDataV1>>();

                List<ChartSeriesV1> atTimePdSeriesDataMap =
                        RealTimePerformanceChartMetadataWrapperConstruction.getAtTimePdSeriesDataMap(systemViewRealTimePerformanceData,
                                componentSelectedObjectsMap, metricCategorySeriesDataMap, true, proxyReport);
                pdRealTimeChartMetadata.setChartSeriesLabels(atTimePdSeriesDataMap);
            }
            else {
                logger.debug("Report with UID: " + proxyReport.getUID() + " did not return chart meta data.");
            }
        }
        else {
            logger.debug("Report with UID: " + proxyReport.getUID() + " did not return any data.");
        }
        GenericMetadataV1 genericMetadata = viewRealTimeData.getGenericMetadataV1();
        // Replaces any available report types with the single ATTIME entry, matching the view
        // drawn under at-time.
        genericMetadata.setAvailableReportTypes(RealTimeReportSummaryWrapperConstruction
                .getLocalizedReportTypeForRealTime(Arrays.asList(ReportType.ATTIME)));
        List<ReportMetricInterface> selectedMetrics = getSelectedRealTimeMetrics(proxyReport);
        HiddenMetricsWrapperConstruction.setRealTimePerformanceHiddenMetrics(selectedMetrics, proxyReport, PerformanceMetrics.class,
                genericMetadata);
        viewRealTimeData.setGenericMetadataV1(genericMetadata);
    }

    private void updatePDRealTimeBarChartPerformanceIds(
            Map<PerformanceComponentSubComponent, List<? extends BaseDataV1>> componentPerformanceData, String arrayUID)
                    throws BaseException {

        for (Map.Entry<PerformanceComponentSubComponent, List<? extends BaseDataV1>> entry : componentPerformanceData.entrySet()) {
            // Ordering by id means values whose rewritten ids are equal collapse into one, and the
            // first one added is kept. For example, two rows whose ids both start with "4 "
            // rewrite to the same label and leave a single row.
            Set<BaseDataV1> idUpdatedValues = new TreeSet<>(new Comparator<BaseDataV1>() {

                @Override
                public int compare(BaseDataV1 obj1, BaseDataV1 obj2) {
                    return obj1.getId().compareTo(obj2.getId());
                }
            });
            List<? extends BaseDataV1> values = entry.getValue();
            // Each value object is changed in place, so its new id is visible through any other
            // reference to it.
            for (BaseDataV1 value : values) {
                String processedDemoId = processId(value.getId(), arrayUID);
                value.setId(processedDemoId);
                idUpdatedValues.add(value);
            }
            // The TreeSet order is plain string order; getSortedPdRealDataList then regroups it.
            List<BaseDataV1> pdRealDataList = new ArrayList<>(idUpdatedValues);
            // sort the list before adding in Map.
            entry.setValue(getSortedPdRealDataList(pdRealDataList));
            // Re-stores, under the same existing key, the list that setValue just wrote; replacing
            // a value adds or removes no keys.
            componentPerformanceData.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Splits the ids into individual drives and aggregates. Individual drives have a colon and no
     * comma, such as "FC: 12"; aggregates are ids like "FC: 3,4" or a bare type with no drives.
     * Aggregates come first in the string order they arrive in, then individual drives sorted
     * numerically by realTimeComparator. For example, "FC: 10" and "FC: 9" arrive in that string
     * order but end up as "FC: 9", "FC: 10".
     */
    private List<BaseDataV1> getSortedPdRealDataList(List<BaseDataV1> pdRealDataList) {
        List<BaseDataV1> aggredatedData = new ArrayList<>();
        List<BaseDataV1> individualData = new ArrayList<>();
        List<BaseDataV1> sortedPdRealDataList = new ArrayList<>();
        for (BaseDataV1 pdRealData : pdRealDataList) {
            if (pdRealData.getId().contains(":") && !pdRealData.getId().contains(",")) {
                individualData.add(pdRealData);
            }
            else {
                aggredatedData.add(pdRealData);
            }
        }
        Collections.sort(individualData, realTimeComparator);
        sortedPdRealDataList.addAll(aggredatedData);
        sortedPdRealDataList.addAll(individualData);
        return sortedPdRealDataList;
    }

    /**
     * Orders ids by the number after the first colon, with spaces removed, by subtracting the
     * parsed values. An id with nothing after the colon, such as "FC:", splits into a single
     * token, lands in the catch and is placed before the other operand, with an error logged.
     */
    private Comparator<BaseDataV1> realTimeComparator = new Comparator<BaseDataV1>() {

        @Override
        public int compare(BaseDataV1 ob1, BaseDataV1 ob2) {
            String id1 = ob1.getId();
            String id2 = ob2.getId();
            String token1[] = id1.split(":");
            String token2[] = id2.split(":");

            try {
                String pdID1 = token1[1].replace(" ", "");
                String pdID2 = token2[1].replace(" ", "");
                return Integer.parseInt(pdID1) - Integer.parseInt(pdID2);
            } catch (ArrayIndexOutOfBoundsException e) {
                logger.error("Array Index out of bound exception for Physical Drives Real Time Stas",
                        new Object[] { ". ErrorMessage - ", e.getMessage() });
                return -1;
            }
        }
    };

    /**
     * Keeps only the text before the first space. A numeric first token, for example "12" from "12
     * xyz", becomes the disk type reported for that drive followed by ": 12"; anything else goes
     * to getProcessedIdForNonIntegers. An id made only of spaces splits into no tokens and becomes
     * the empty string.
     */
    private String processId(String id, String arrayUID) throws BaseException {
        StringBuilder processedId = new StringBuilder();
        List<String> splitStrings = Arrays.asList(id.split(" "));
        if (splitStrings.size() > 0) {
            String perfId = splitStrings.get(0);
            try {
                // The parse serves only as a numeric test; its value is discarded and the token
                // text is kept, so "007" stays "007".
                Integer.parseInt(perfId);
                processedId = processedId.append(PerformanceReportsUtil.getDiskType(arrayUID, perfId)).append(": ").append(perfId);
            } catch (NumberFormatException e) {
                processedId = getProcessedIdForNonIntegers(arrayUID, perfId);
            }
        }
        return processedId.toString();
    }

    /**
     * Appends to the token the IDs of the disks it names, comma-joined. FC, NL and SSD select
     * disks of that one type, a comma list selects each listed type in turn, and any other token
     * gets no disks and is returned unchanged. For example, if the lookups return FC disks 1 and 2
     * and NL disk 7, "FC,NL" becomes "FC,NL: 1,2,7".
     */
    private StringBuilder getProcessedIdForNonIntegers(String arrayUID, String perfId) {
        StringBuilder processedId = new StringBuilder();
        TPDStorageArray storageArray = SystemUtil.getStorageArray(arrayUID);
        List<TPDSystemDisk> tpdSystemDisks = new ArrayList<>();
        switch (perfId) {
            case "FC":
            case "NL":
            case "SSD":
                tpdSystemDisks = PerformanceReportsUtil.getTPDSystemDisks(storageArray, perfId);
                break;
            default:
                if (perfId.contains(",")) {
                    List<String> deviceTypes = Arrays.asList(perfId.split(","));
                    for (String deviceType : deviceTypes) {
                        // The first all-digit token ends the scan, so in "FC,3,NL" only FC disks
                        // are collected; this break leaves the for loop, not the switch.
                        if (StringUtils.isNumeric(deviceType)) {
                            break;
                        }
                        tpdSystemDisks.addAll(PerformanceReportsUtil.getTPDSystemDisks(storageArray, deviceType));
                    }
                }
                break;
        }
        processedId.append(perfId);
        // Without disks no colon is added, so the label stays a bare token, which
        // getSortedPdRealDataList then files as an aggregate.
        if (!tpdSystemDisks.isEmpty()) {
            processedId.append(": ");
            String separator = "";
            for (TPDSystemDisk tpdSystemDisk : tpdSystemDisks) {
                processedId.append(separator).append(tpdSystemDisk.getID());
                separator = ",";
            }
        }
        return processedId;
    }
}
