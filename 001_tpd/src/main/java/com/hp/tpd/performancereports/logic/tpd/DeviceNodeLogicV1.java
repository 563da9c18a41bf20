/*
 * Serves node-level performance reports for storage systems: historical CPU, node cache and
 * adaptive flash cache statistics, live CPU and node cache samples, and node and node-link filter
 * lists. Each historical request checks the query parameters and resolves the systems. For every
 * system it fills a wrapper after validating the node filter and checking the array version, then
 * builds a system-reporter operation through an adapter and looks up its chart key in the shared
 * OverAllSysReporterCache. A cache miss registers a new entry, an entry with no value yet reports
 * RUNNING, and a cached value is sorted into a new result and turned into wrapper objects. CPU and
 * flash cache requests over several systems fan out as Callable tasks on a shared executor, each
 * carrying the caller's session data. Node cache and live requests loop over the systems one after
 * another.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.AdaptiveFlashCacheSRAdapter;
import com.hp.tpd.performancereports.logic.adapters.CpuPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.adapters.NodeCachePerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.AdaptiveFlashCacheCompareByData;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.NodeCacheCompareByData;
import com.hp.tpd.performancereports.logic.data.NodeCpuCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.NodeLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.realtime.NodeCacheRealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.NodeCpuRealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.NodeLinkRealTimeReportMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.utils.AdaptiveFlashCacheUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.AtTimeComparator;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidIntegers;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.VsTimeComparator;
import com.hp.tpd.performancereports.logic.wrappers.CachePerformanceWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.NodePerformanceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.CpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.NodeFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.NodeLinkFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodeCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.OverAllNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemNodePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.AdaptiveFlashCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.CpuPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.NodeCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.OverAllNodeCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.OverAllNodePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.SystemCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.SystemNodePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.OverAllRealTimeDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.SystemRealTimeDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCmpOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatCpuOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterFlashCache;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * Adds the node operations to the shared device logic. getMetricCalculator supplies the node-link
 * calculator to the base class. The two task classes below are inner, not static, so their call
 * methods can reach this instance's private populate methods.
 */
public class DeviceNodeLogicV1 extends DeviceBaseLogicV1 implements NodeLogic {

    /**
     * Per-system failures that are skipped instead of thrown are recorded here, along with debug
     * traces of cache hits.
     */
    private static final Logger logger =
            Logger
                    .getLogger(DeviceNodeLogicV1.class);

    /**
     * Returns CPU performance for each accessible selected system. Every query parameter is
     * checked before any system is looked up, so a bad metric, period, resolution, order or data
     * type is caught before any per-system work starts. With exactly one system the work runs on
     * the calling thread with compare-with off. Otherwise each system becomes a task with
     * compare-with on. A system whose lookup, compare-by or group-by check throws, or whose task
     * fails, is logged and left out of the list rather than failing the request.
     */
    @Override
    public OverAllNodePerformanceDataV1 getNodeCpuPerformanceData(URI baseUri,
            String sessionToken, String selectedSystems,
            String nodes, QueryParameters queryParameters, String resourceName) throws BaseException {
        TimeRange ePeriod =
                ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType =
                ValidationUtils.validateReportType(queryParameters.getReportType());

        List<ReportMetricInterface> eMetricTypes =
                ValidationUtils.validateNodeCpuMetrics(queryParameters.getMetrics());

        TPDSysReporterResolution eResolution =
                ValidationUtils.validateResolution(queryParameters.getResolution());
        // Only checks the order-by value; the fetch reads it again from queryParameters when it
        // configures the adapter and sorts a cached result.
        ValidationUtils.validateCpuOrderBy(queryParameters.getOrderBy());
        String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
        List<String> perfDataOptions = ValidationUtils.validateDataTypeOptions(queryParameters.getPerfDataOptions());

        OverAllNodePerformanceDataWrapperV1 overAllPerformanceDataWrapper =
                new OverAllNodePerformanceDataWrapperV1();

        List<SystemNodePerformanceDataV1> nodeCpuPerformanceList = new ArrayList<>();

        // Copying into a List gives stable indexing for the single-system branch and a fixed order
        // for the tasks built below.
        Collection<String> systemsToProcess =
                PerformanceReportsUtil.getAccessibleSystems(baseUri, sessionToken,
                        selectedSystems);
        List<String> systemsToFetchData = new ArrayList<>();
        systemsToFetchData.addAll(systemsToProcess);

        // Joins the WWNs with commas, so two systems A and B become "A,B". The returned map is
        // read with each WWN, and a system with no entry gets null as its node filter.
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");
        Map<String, String> systemWiseFilterNodeIds =
                ValidationUtils.processFiltersBySystems(availableSystemsInSession, nodes);

        // Zero systems also fall to the else branch, where an empty task list makes invokeAll
        // return an empty list and the response lists no systems. Exactly one system is handled
        // inline, with begin and end times converted here rather than in a task.
        if (systemsToFetchData.size() == 1) {
            String systemWWN = systemsToFetchData.get(0);
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            CompareByData compareByData = new NodeCpuCompareByData();
            // validateCompareBy records its outcome on compareByData, whose enabled flag is then
            // read to validate group-by, so the two calls must stay in this order.
            ValidationUtils.validateCompareBy(compareByData, eReportType,
                    queryParameters.getCompareBy(), array);
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(
                    queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
            // Begin and end times are converted using this array's time zone, which is why the
            // conversion needs the array and happens per system.
            String convertedBeginTime = ValidationUtils
                    .validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils
                    .validateTime(queryParameters.getEndTime(), array.getTimeZone());
            SystemNodePerformanceDataWrapperV1 nodeCpuPerformanceDataForSystem =
                    new SystemNodePerformanceDataWrapperV1();
            // The wrapper is labelled with the WWN from the request and the array's name.
            nodeCpuPerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN,
                    array.getName()));

            PerformanceReportsUtil.setTimeZoneProperties(nodeCpuPerformanceDataForSystem,
                    array);

            // Compare-with is passed as false here; the multi-system tasks pass true.
            populateNodeCpuPerformanceDataForArray(baseUri, sessionToken, array,
                    eMetricTypes, eReportType, ePeriod, convertedBeginTime, convertedEndTime,
                    eResolution,
                    eGroupBys, systemWiseFilterNodeIds.get(systemWWN), queryParameters,
                    nodeCpuPerformanceDataForSystem, compareByData, false, perfDataType, perfDataOptions);
            // Added whatever its status, so a system still RUNNING or FAILED still appears with
            // that status.
            nodeCpuPerformanceList.add(nodeCpuPerformanceDataForSystem);
        } else {
            // The executor comes from getInstance. The invokeAll timeout below covers the whole
            // call, including any time a task waits in the queue for a thread.
            ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            List<Callable<SystemNodePerformanceDataV1>> tasks = new ArrayList<>();
            for (String systemWWN : systemsToFetchData) {
                // Array lookup and the compare-by and group-by checks happen here on the request
                // thread, so a system that fails them is dropped before a task is queued; the task
                // looks the array up again when it runs.
                try {
                    TPDStorageArray array =
                            SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                    CompareByData compareByData = new NodeCpuCompareByData();
                    ValidationUtils.validateCompareBy(compareByData, eReportType,
                            queryParameters.getCompareBy(), array);
                    List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(
                            queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());

                    // The raw begin and end times are passed, and the task converts them in its
                    // own array's time zone. The session data is read here on the request thread
                    // and installed on the worker thread when the task runs.
                    tasks.add(new NodeCpuPerformanceDataTask(baseUri, sessionToken, systemWWN,
                            queryParameters.getBeginTime(),
                            queryParameters.getEndTime(), eMetricTypes, eReportType, ePeriod,
                            eResolution,
                            eGroupBys, queryParameters, true,
                            systemWiseFilterNodeIds.get(systemWWN), compareByData, perfDataType, perfDataOptions,
                            ClientSessionDataStore.INSTANCE.getSessionData()));
                } catch (BaseException be) {
                    // A failure here drops only this system and the loop goes on. Example: with
                    // three systems, one failing here and one task later timing out, the response
                    // lists one system.
                    logger.errorf("unable to fetch performance data for system " + systemWWN, be);
                }
            }
            try {
                // invokeAll returns once every task has finished, normally or not, or after 180
                // seconds, cancelling the rest, so each get() below returns at once. Results come
                // back in the same order as the tasks were added.
                List<Future<SystemNodePerformanceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
                // Futures follow the order of the task list, so systems appear in the order of
                // systemsToFetchData, minus any that were dropped.
                for (Future<SystemNodePerformanceDataV1> taskResult : taskResults) {
                    try {
                        SystemNodePerformanceDataV1 nodeCpuPerformanceDataForSystem =
                                taskResult.get(
                                        180, TimeUnit.SECONDS);
                        nodeCpuPerformanceList.add(nodeCpuPerformanceDataForSystem);
                    } catch (CancellationException cancelledEx) {
                        String errorMessage =
                                "performance task cancelled. " + cancelledEx.getMessage();
                        logger.error(errorMessage);
                    } catch (ExecutionException executionEx) {
                        String errorMessage =
                                "performance task execution failed. " + executionEx.getMessage();
                        logger.error(errorMessage);
                    } catch (TimeoutException e) {
                        String errorMessage =
                                "performance task timed out. " + e.getMessage();
                        logger.error(errorMessage);
                    }
                }
            } catch (InterruptedException ie) {
                logger.error("Executor interrupted: " + ie.getMessage());
                throw new BaseException(ie.getMessage());
            }
        }
        // The raw List cast lets the CPU-specific list be passed where the utility expects its own
        // element type; the overall status is computed from the per-system entries it is given.
        PerformanceReportsUtil.setOverAllStatStatus(overAllPerformanceDataWrapper,
                (List) nodeCpuPerformanceList);
        overAllPerformanceDataWrapper.setData(nodeCpuPerformanceList);

        return overAllPerformanceDataWrapper;
    }

    /**
     * Returns node cache performance for each system, one after another on the calling thread.
     * There is no per-system catch, so a BaseException from any system's lookup or checks ends the
     * whole request. The nodes text is passed to every system as given, not split per system.
     */
    @Override
    public OverAllNodeCachePerformanceDataV1 getNodeCachePerformanceData(URI baseUri,
            String sessionToken, String selectedSystems, QueryParameters queryParameters,
            String nodes, String resourceName) throws BaseException {
        TimeRange ePeriod =
                ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType =
                ValidationUtils.validateReportType(queryParameters.getReportType());

        List<ReportMetricInterface> eMetricTypes =
                ValidationUtils.validateNodeCacheMetrics(queryParameters.getMetrics());
        String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
        List<String> perfDataOptions = ValidationUtils.validateDataTypeOptions(queryParameters.getPerfDataOptions());
        TPDSysReporterResolution eResolution =
                ValidationUtils.validateResolution(queryParameters.getResolution());

        // Only checks the order-by value; the fetch reads it again from queryParameters.
        ValidationUtils.validateNodeCacheOrderBy(queryParameters.getOrderBy());

        OverAllNodeCachePerformanceDataWrapperV1 overAllPerformanceDataWrapper =
                new OverAllNodeCachePerformanceDataWrapperV1();

        List<SystemCachePerformanceDataV1> nodeCachePerformanceList = new ArrayList<>();

        // Systems come from getSystemsToProcess, and each WWN is then resolved through
        // getAccessibleSystem.
        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseUri, sessionToken,
                        selectedSystems);

        for (String systemWWN : systemsToProcess) {
            TPDStorageArray array =
                    SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            CompareByData compareByData = new NodeCacheCompareByData();
            ValidationUtils.validateCompareBy(compareByData, eReportType,
                    queryParameters.getCompareBy(), array);
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(
                    queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());

            String convertedBeginTime = ValidationUtils
                    .validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils
                    .validateTime(queryParameters.getEndTime(), array.getTimeZone());

            SystemCachePerformanceDataWrapperV1 nodeCachePerformanceDataForSystem =
                    new SystemCachePerformanceDataWrapperV1();
            nodeCachePerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN,
                    array.getName()));

            PerformanceReportsUtil.setTimeZoneProperties(nodeCachePerformanceDataForSystem,
                    array);

            populateNodeCachePerformanceDataForArray(baseUri, sessionToken, array,
                    eMetricTypes, eReportType, ePeriod, convertedBeginTime, convertedEndTime,
                    eResolution, eGroupBys, nodes, queryParameters,
                    nodeCachePerformanceDataForSystem, compareByData, perfDataType, perfDataOptions, resourceName);

            // Added regardless of status, so systems still RUNNING, or FAILED for lack of valid
            // nodes, appear in the response.
            nodeCachePerformanceList.add(nodeCachePerformanceDataForSystem);
        }
        PerformanceReportsUtil.setOverAllStatStatus(overAllPerformanceDataWrapper,
                (List) nodeCachePerformanceList);
        overAllPerformanceDataWrapper.setData(nodeCachePerformanceList);

        return overAllPerformanceDataWrapper;
    }

    /**
     * Fills one system's cache wrapper and always sets its srStatStatus. With no valid node ids it
     * attaches an empty data list, sets a warning and reports FAILED. If the version check returns
     * false it reports COMPLETED and attaches no data. Otherwise the status comes from the fetch,
     * and data is attached only when the fetch returned a result object, for example on a cache
     * hit.
     */
    private void populateNodeCachePerformanceDataForArray(URI baseUri, String sessionToken,
            TPDStorageArray tpdStorageArray, List<ReportMetricInterface> metrics,
            ReportType reportType, TimeRange period, String beginTime, String endTime,
            TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupBys,
            String nodes, QueryParameters queryParameters,
            SystemCachePerformanceDataV1 nodeCachePerformanceDataForSystem,
            CompareByData compareByData, String perfDataType, List<String> perfDataOptions, String resourceName) throws BaseException {

        List<TPDBaseObject> listOfNodeCachePerformanceData = new ArrayList<>();

        List<BaseDataV1> listOfPerformanceWrapper = new ArrayList<>();
        ValidIntegers validNodes =
                ValidationUtils.validateNodes(nodes, tpdStorageArray);
        boolean isCompareBy = compareByData.isCompareByEnabled();
        // The version check gets the wrapper and the command name "srstatcmp", and runs before the
        // node check; its boolean alone decides whether a fetch happens below.
        boolean proceedToFetchData =
                CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray,
                        isCompareBy, nodeCachePerformanceDataForSystem, "srstatcmp");
        // ValidIntegers holds the node ids from the filter that were validated against this array;
        // if none remain, nothing is fetched.
        if (validNodes.foundAnyValidIntegers()) {
            List<Integer> nodeIdList = validNodes.getIntegers();
            if (proceedToFetchData) {
                SysReporterResult sysReporterResult =
                        fetchNodeCachePerformanceData(baseUri, sessionToken, tpdStorageArray,
                                reportType,
                                period, beginTime, endTime, resolution, groupBys, nodeIdList,
                                queryParameters, nodeCachePerformanceDataForSystem, compareByData,
                                perfDataType, perfDataOptions, resourceName);
                // A null result means there is no data to show yet, for example when the chart was
                // just registered in the cache or its entry has no value. The status set after
                // this block tells which case occurred.
                TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
                if (result != null) {
                    listOfNodeCachePerformanceData =
                            ((TPDSysReporterResult) result).getRecords();

                    // When the records are null or empty the wrapper list stays empty, and that
                    // empty list is still attached below.
                    if (listOfNodeCachePerformanceData != null
                            && listOfNodeCachePerformanceData.size() > 0) {
                        listOfPerformanceWrapper =
                                CachePerformanceWrapperConstruction.constructWrapper(
                                        nodeCachePerformanceDataForSystem,
                                        listOfNodeCachePerformanceData, metrics,
                                        NodeCachePerformanceDataWrapperV1.class,
                                        isCompareBy, reportType, tpdStorageArray, perfDataType);
                    }

                    nodeCachePerformanceDataForSystem
                            .setCachePerformanceData(listOfPerformanceWrapper);

                    // Begin and end times are copied from the result only when the data type is
                    // not summary.
                    if (!ValidationUtils.validateSummaryDataType(perfDataType)) {
                        PerformanceReportsUtil.setBeginTimeEndTime(reportType,
                                nodeCachePerformanceDataForSystem, result, isCompareBy);
                    }
                }
                nodeCachePerformanceDataForSystem.setSrStatStatus(sysReporterResult
                        .getSrStatsRequestState());
            } else {
                // Version not supported: reported as COMPLETED with no data attached rather than
                // RUNNING.
                nodeCachePerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
        } else {
            // No valid node: an empty list is attached explicitly, a warning is set and the status
            // is FAILED.
            nodeCachePerformanceDataForSystem.setCachePerformanceData(new ArrayList<>());
            ErrorMessageUtils.setWarningStatus(nodeCachePerformanceDataForSystem);
            nodeCachePerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }

    }

    /**
     * Builds the srstatcmp operation for one array and resolves it through the shared chart cache.
     * With no cache entry, addCacheEntry registers one and is handed sysReporterResult to fill in.
     * An entry with no value yet gives RUNNING. A cached value is sorted into a new result and
     * reported COMPLETED. An IOException anywhere in the try block marks the request failed on
     * both the result and the system wrapper.
     */
    private SysReporterResult fetchNodeCachePerformanceData(
            URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
            ReportType reportType,
            TimeRange timeRange, String beginTime, String endTime,
            TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
            List<Integer> nodeIdsList, QueryParameters queryParameters,
            SystemCachePerformanceDataV1 nodeCachePerformanceDataForSystem,
            CompareByData compareByData, String perfDataType, List<String> perfDataOptions, String resourceName)
            throws BaseException {

        SysReporterResult sysReporterResult = new SysReporterResult();
        NodeCachePerformanceSRAdapter nodeCachePerformanceAdapter =
                new NodeCachePerformanceSRAdapter();

        // Kept in a local because it is used twice: to configure the adapter and to sort a cached
        // hit.
        String orderBy = queryParameters.getOrderBy();
        nodeCachePerformanceAdapter.setReportType(reportType);
        nodeCachePerformanceAdapter.setGroupbyColumns(groupbyColumns);
        nodeCachePerformanceAdapter.setResolution(resolution);
        nodeCachePerformanceAdapter.setOrderBy(orderBy);
        nodeCachePerformanceAdapter.setNodeIdsList(nodeIdsList);
        // Compare-with is always off for node cache; the CPU and flash cache fetches take it as a
        // parameter.
        nodeCachePerformanceAdapter.setCompareWithEnabled(false);
        nodeCachePerformanceAdapter.setPerfDataType(perfDataType);
        PerformanceReportsUtil.setPerfDataOptions(nodeCachePerformanceAdapter, tpdStorageArray.getVersion(), perfDataOptions, perfDataType);
        // Every adapter setting, compare-by included, is made before generateSysReportOp is called
        // below with the array and the time values.
        nodeCachePerformanceAdapter.setCompareByParams(compareByData, tpdStorageArray);

        // Turns either the named period or the explicit begin and end times into a list of
        // millisecond values used for both the operation and the chart key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(timeRange, beginTime,
                endTime, reportType);
        SsmcSrChartKey chartKey = null;

        try {
            // The cast expects this adapter to produce a TPDGetSRStatCmpOp; any other type would
            // raise ClassCastException, which is not caught here.
            TPDGetSRStatCmpOp srStatCmpOp =
                    (TPDGetSRStatCmpOp) nodeCachePerformanceAdapter.generateSysReportOp(
                            tpdStorageArray, timeRangeInMsSecs);
            // The operation is stored on the adapter before the adapter is passed to
            // generateChartKey, and the same object is read back through getSysReporterOp when a
            // hit is sorted.
            nodeCachePerformanceAdapter
                    .setSysReporterOp(srStatCmpOp);

            // The key is built from the array, period, adapter, time values and query parameters.
            // A key equal to one from an earlier request finds that request's entry instead of
            // starting a new query.
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange,
                    nodeCachePerformanceAdapter, timeRangeInMsSecs, queryParameters);
            UpdatingValue<TPDBaseObject> updatingValue =
                    OverAllSysReporterCache.getInstance().getCachedData(chartKey);

            // A non-null entry with an empty latest value means the query was registered earlier
            // and has not produced data yet.
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp =
                            (TPDSysReporterOp) nodeCachePerformanceAdapter.getSysReporterOp();
                    // Sorting works on a copy, so the cached result keeps its order for other
                    // readers of the same entry.
                    TPDSysReporterResult sortedResult =
                            sortNodeResults(tpdSysReporterOp,
                                    (TPDSysReporterResult) result.get(),
                                    reportType, compareByData, orderBy,
                                    nodeCachePerformanceAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // Cache miss: addCacheEntry receives the key, array, adapter, result holder and
                // report UID, and any status or result on the returned object comes from that
                // call.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray,
                        nodeCachePerformanceAdapter,
                        sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,
                    nodeCachePerformanceDataForSystem, tpdStorageArray, ex,
                    "node cache performance data");
        }

        return sysReporterResult;
    }

    /**
     * Follows the node cache populate method with three differences. The version check uses
     * "srstatcpu". Compare-with is forwarded to the fetch and to wrapper construction. Begin and
     * end times are copied from the result only when the data type is detailed.
     */
    private void populateNodeCpuPerformanceDataForArray(URI baseUri, String sessionToken,
            TPDStorageArray tpdStorageArray, List<ReportMetricInterface> metrics,
            ReportType reportType, TimeRange period, String beginTime, String endTime,
            TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupBys,
            String nodes, QueryParameters queryParameters,
            SystemNodePerformanceDataV1 nodeCpuPerformanceDataForSystem,
            CompareByData compareByData, boolean isCompareWithEnabled,
            String perfDataType, List<String> perfDataOptions) throws BaseException {
        // No initial value: it is read only inside the branch that assigns it.
        List<TPDBaseObject> listOfNodeCpuPerformanceData;

        List<BaseDataV1> listOfPerformanceWrapper = new ArrayList<>();
        ValidIntegers validNodes =
                ValidationUtils.validateNodes(nodes, tpdStorageArray);
        boolean isCompareBy = compareByData.isCompareByEnabled();
        boolean proceedToFetchData =
                CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray,
                        isCompareBy, nodeCpuPerformanceDataForSystem, "srstatcpu");
        if (validNodes.foundAnyValidIntegers()) {
            List<Integer> nodeIdList = validNodes.getIntegers();
            if (proceedToFetchData) {
                SysReporterResult sysReporterResult =
                        fetchNodeCpuPerformanceData(baseUri, sessionToken, tpdStorageArray,
                                reportType,
                                period, beginTime, endTime, resolution, groupBys, nodeIdList,
                                queryParameters, compareByData, nodeCpuPerformanceDataForSystem,
                                isCompareWithEnabled, perfDataType, perfDataOptions);
                TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
                if (result != null) {
                    listOfNodeCpuPerformanceData =
                            ((TPDSysReporterResult) result).getRecords();

                    if (listOfNodeCpuPerformanceData != null
                            && listOfNodeCpuPerformanceData.size() > 0) {
                        listOfPerformanceWrapper =
                                NodePerformanceWrapperConstruction.constructWrapper(
                                        nodeCpuPerformanceDataForSystem,
                                        listOfNodeCpuPerformanceData, metrics,
                                        CpuPerformanceDataWrapperV1.class,
                                        isCompareBy, reportType, perfDataType, isCompareWithEnabled);
                    }

                    // An empty list is attached when the result holds no records, so a present
                    // result always replaces the wrapper's node data.
                    nodeCpuPerformanceDataForSystem.setNodePerformanceData(listOfPerformanceWrapper);

                    if (ValidationUtils.isDetailedData(perfDataType)) {
                        PerformanceReportsUtil.setBeginTimeEndTime(reportType,
                                nodeCpuPerformanceDataForSystem, result, isCompareBy);
                    }
                }
                // When no result came back, this status, for example RUNNING, is the only thing
                // the fetch adds to the wrapper.
                nodeCpuPerformanceDataForSystem.setSrStatStatus(sysReporterResult
                        .getSrStatsRequestState());
            } else {
                nodeCpuPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
        } else {
            nodeCpuPerformanceDataForSystem.setNodePerformanceData(new ArrayList<>());
            ErrorMessageUtils.setWarningStatus(nodeCpuPerformanceDataForSystem);
            nodeCpuPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }

    }

    /**
     * The srstatcpu counterpart of the node cache fetch, with the same three cache outcomes and
     * IOException handling. Compare-with comes from the caller: false for a single-system request
     * and true inside tasks.
     */
    private SysReporterResult fetchNodeCpuPerformanceData(
            URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
            ReportType reportType,
            TimeRange timeRange, String beginTime, String endTime,
            TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
            List<Integer> nodeIdsList, QueryParameters queryParameters,
            CompareByData compareByData,
            SystemNodePerformanceDataV1 nodeCpuPerformanceDataForSystem, boolean isCompareWithEnabled,
            String perfDataType, List<String> perfDataOptions) throws BaseException {

        SysReporterResult sysReporterResult = new SysReporterResult();
        CpuPerformanceSRAdapter cpuPerformanceAdapter = new CpuPerformanceSRAdapter();

        String orderBy = queryParameters.getOrderBy();
        cpuPerformanceAdapter.setReportType(reportType);
        cpuPerformanceAdapter.setGroupbyColumns(groupbyColumns);
        cpuPerformanceAdapter.setResolution(resolution);
        cpuPerformanceAdapter.setOrderBy(orderBy);
        cpuPerformanceAdapter.setNodeIdsList(nodeIdsList);
        cpuPerformanceAdapter.setCompareByParams(compareByData, tpdStorageArray);
        cpuPerformanceAdapter.setCompareWithEnabled(isCompareWithEnabled);
        cpuPerformanceAdapter.setPerfDataType(perfDataType);
        PerformanceReportsUtil.setPerfDataOptions(cpuPerformanceAdapter, tpdStorageArray.getVersion(), perfDataOptions, perfDataType);

        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(timeRange, beginTime,
                endTime, reportType);
        SsmcSrChartKey chartKey = null;
        try {
            // The cast expects the CPU adapter to produce a TPDGetSRStatCpuOp; a different type
            // raises ClassCastException here.
            TPDGetSRStatCpuOp srStatCpuOp =
                    (TPDGetSRStatCpuOp) cpuPerformanceAdapter.generateSysReportOp(
                            tpdStorageArray, timeRangeInMsSecs);
            cpuPerformanceAdapter
                    .setSysReporterOp(srStatCpuOp);

            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange,
                    cpuPerformanceAdapter, timeRangeInMsSecs, queryParameters);
            UpdatingValue<TPDBaseObject> updatingValue =
                    OverAllSysReporterCache.getInstance().getCachedData(chartKey);

            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp =
                            (TPDSysReporterOp) cpuPerformanceAdapter.getSysReporterOp();
                    TPDSysReporterResult sortedResult =
                            sortNodeResults(tpdSysReporterOp,
                                    (TPDSysReporterResult) result.get(),
                                    reportType, compareByData, orderBy,
                                    cpuPerformanceAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // Cache miss: the entry is registered with the CPU adapter and the report UID, and
                // the result holder is passed along for that call to fill in.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, cpuPerformanceAdapter,
                        sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,
                    nodeCpuPerformanceDataForSystem, tpdStorageArray, ex,
                    "node CPU performance data");
        }

        return sysReporterResult;
    }

    /**
     * Returns a new result holding a sorted copy of the records together with the original
     * at-time. VSTIME is sorted only for detail data, ATTIME always, and any other report type
     * keeps the cached order. A null input yields an empty result with neither records nor at-time
     * set. The callers here pass the value of a present Optional, so they never reach that case.
     */
    private TPDSysReporterResult sortNodeResults(TPDSysReporterOp tpdSysReporterOp,
            TPDSysReporterResult result, ReportType reportType, CompareByData compareByData,
            String orderBy, boolean isDetail) {
        TPDSysReporterResult sortedResult = new TPDSysReporterResult();
        if (result != null) {
            // The copy leaves the cached list untouched. addAll copies element references, not
            // records, so the record objects are still shared with the cache.
            List<TPDBaseObject> performanceRecords = new CopyOnWriteArrayList<>();
            performanceRecords
                    .addAll(result.getRecords());

            // Example: VSTIME with summary data returns the records unsorted, VSTIME detail sorts
            // with the compare-by flag, and ATTIME sorts by orderBy together with the operation.
            if (reportType == ReportType.VSTIME && isDetail) {
                Collections.sort(performanceRecords,
                        new VsTimeComparator(compareByData.isCompareByEnabled()));
            } else if (reportType == ReportType.ATTIME) {
                Collections.sort(performanceRecords, new AtTimeComparator(orderBy, tpdSysReporterOp));
            }
            sortedResult.setRecords(performanceRecords);
            sortedResult.setAtTime(result.getAtTime());
        }
        return sortedResult;
    }

    /**
     * Node filter entries for the selected systems; the whole lookup is done by ObjectFilterUtils.
     */
    @Override
    public List<NodeFilterDataV1> getFilter(UriInfo uriInfo, String sessionToken,
            String selectedSystems)
            throws BaseException {
        return ObjectFilterUtils.getNodeObjects(uriInfo, sessionToken, selectedSystems);
    }

    /**
     * Node-link filter entries for the selected systems, likewise built entirely by
     * ObjectFilterUtils.
     */
    @Override
    public List<NodeLinkFilterDataV1> getLinkFilter(UriInfo uriInfo, String sessionToken,
            String selectedSystems) throws BaseException {
        return ObjectFilterUtils.getNodeLinkObjects(uriInfo, sessionToken, selectedSystems);
    }

    /**
     * Same shape as the CPU method: one system inline with compare-with off, or several systems as
     * tasks with compare-with on, where failures are logged and skipped. Differences: no data type
     * or data options are checked, the compare-by data is the flash cache variant, and the tasks
     * are given resourceName.
     */
    @Override
    public OverAllNodePerformanceDataV1 getAdaptiveFlashCachePerformanceData(URI baseUri,
            String sessionToken, String selectedSystems, String nodes,
            QueryParameters queryParameters, String resourceName) throws BaseException {

        TimeRange ePeriod =
                ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType =
                ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes =
                ValidationUtils.validateAdaptiveFlashCacheMetrics(queryParameters.getMetrics());
        TPDSysReporterResolution eResolution =
                ValidationUtils.validateResolution(queryParameters.getResolution());
        ValidationUtils.validateAdaptiveFlashCacheOrderBy(queryParameters.getOrderBy());

        OverAllNodePerformanceDataWrapperV1 overAllAFCachePerformanceDataWrapper =
                new OverAllNodePerformanceDataWrapperV1();

        List<SystemNodePerformanceDataV1> systemAfCachePerfDataList = new ArrayList<>();

        Collection<String> systemsToProcess =
                PerformanceReportsUtil.getAccessibleSystems(baseUri, sessionToken,
                        selectedSystems);
        List<String> systemsToFetchData = new ArrayList<>();
        systemsToFetchData.addAll(systemsToProcess);

        // Each system's node filter text is looked up with its WWN, as in the CPU method.
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");
        Map<String, String> systemWiseFilterNodeIds =
                ValidationUtils.processFiltersBySystems(availableSystemsInSession, nodes);

        if (systemsToFetchData.size() == 1) {
            String systemWWN = systemsToFetchData.get(0);
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            CompareByData compareByData = new AdaptiveFlashCacheCompareByData();
            ValidationUtils.validateCompareBy(compareByData, eReportType,
                    queryParameters.getCompareBy(), array);
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(
                    queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
            String convertedBeginTime = ValidationUtils
                    .validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils
                    .validateTime(queryParameters.getEndTime(), array.getTimeZone());
            SystemNodePerformanceDataWrapperV1 afCachePerformanceDataForSystem =
                    new SystemNodePerformanceDataWrapperV1();
            afCachePerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN,
                    array.getName()));

            PerformanceReportsUtil.setTimeZoneProperties(afCachePerformanceDataForSystem,
                    array);

            populateAFCachePerformanceDataForArray(baseUri, sessionToken, array,
                    eMetricTypes, eReportType, ePeriod, convertedBeginTime, convertedEndTime,
                    eResolution,
                    eGroupBys, systemWiseFilterNodeIds.get(systemWWN), queryParameters, compareByData,
                    afCachePerformanceDataForSystem, false);
            systemAfCachePerfDataList.add(afCachePerformanceDataForSystem);
        } else {
            // The executor comes from getInstance; the task building and waiting below follow the
            // CPU method step for step.
            ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            List<Callable<SystemNodePerformanceDataV1>> tasks = new ArrayList<>();
            for (String systemWWN : systemsToFetchData) {
                try {
                    TPDStorageArray array =
                            SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                    CompareByData compareByData = new AdaptiveFlashCacheCompareByData();
                    ValidationUtils.validateCompareBy(compareByData, eReportType,
                            queryParameters.getCompareBy(), array);
                    List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(
                            queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());

                    // The session data is read here on the request thread. Begin and end times
                    // stay unconverted until the task runs against its own array.
                    tasks.add(new AdaptiveFlashCachePerformanceDataTask(baseUri, sessionToken, systemWWN,
                            queryParameters.getBeginTime(),
                            queryParameters.getEndTime(), eMetricTypes, eReportType, ePeriod,
                            eResolution,
                            eGroupBys, queryParameters, true,
                            systemWiseFilterNodeIds.get(systemWWN), compareByData, resourceName,
                            ClientSessionDataStore.INSTANCE.getSessionData()));
                } catch (BaseException be) {
                    logger.errorf("unable to fetch performance data for system " + systemWWN, be);
                }
            }
            try {
                // If every system was dropped in the loop above, tasks is empty and invokeAll
                // returns an empty list at once.
                List<Future<SystemNodePerformanceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
                for (Future<SystemNodePerformanceDataV1> taskResult : taskResults) {
                    try {
                        SystemNodePerformanceDataV1 afCachePerformanceDataForSystem =
                                taskResult.get(
                                        180, TimeUnit.SECONDS);
                        systemAfCachePerfDataList.add(afCachePerformanceDataForSystem);
                    } catch (CancellationException cancelledEx) {
                        String errorMessage =
                                "performance task cancelled. " + cancelledEx.getMessage();
                        logger.error(errorMessage);
                    } catch (ExecutionException executionEx) {
                        String errorMessage =
                                "performance task execution failed. " + executionEx.getMessage();
                        logger.error(errorMessage);
                    } catch (TimeoutException e) {
                        String errorMessage =
                                "performance task timed out. " + e.getMessage();
                        logger.error(errorMessage);
                    }
                }
            } catch (InterruptedException ie) {
                // An interrupt fails the whole request, and results already gathered are
                // discarded.
                logger.error("Executor interrupted: " + ie.getMessage());
                throw new BaseException(ie.getMessage());
            }
        }
        PerformanceReportsUtil.setOverAllStatStatus(overAllAFCachePerformanceDataWrapper,
                (List) systemAfCachePerfDataList);
        overAllAFCachePerformanceDataWrapper.setData(systemAfCachePerfDataList);

        return overAllAFCachePerformanceDataWrapper;
    }

    /**
     * Follows the other populate methods, except that the version check is checkVersion and
     * wrapper construction gets a null data type. Begin and end times are always copied from a
     * non-null result. The array's time-zone properties are applied again whenever at least one
     * node id is valid.
     */
    private void populateAFCachePerformanceDataForArray(URI baseUri, String sessionToken,
            TPDStorageArray tpdStorageArray, List<ReportMetricInterface> metrics,
            ReportType reportType, TimeRange period, String beginTime, String endTime,
            TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
            String nodes, QueryParameters queryParameters, CompareByData compareByData,
            SystemNodePerformanceDataV1 afCachePerformanceDataForSystem,
            boolean isCompareWithEnabled) throws BaseException {
        List<TPDBaseObject> listOfAFCachePerformanceData = new ArrayList<>();
        List<BaseDataV1> listOfPerformanceWrapper = new ArrayList<>();
        ValidIntegers validNodes =
                ValidationUtils.validateNodes(nodes, tpdStorageArray);
        boolean isCompareBy = compareByData.isCompareByEnabled();
        // When this returns false, checkVersion has already called setFailedStatus on the wrapper;
        // the branch below then sets srStatStatus to COMPLETED.
        boolean proceedToFetchData = checkVersion(tpdStorageArray, isCompareBy,
                afCachePerformanceDataForSystem);

        if (validNodes.foundAnyValidIntegers()) {
            List<Integer> nodeIdList = validNodes.getIntegers();
            if (proceedToFetchData) {
                SysReporterResult sysReporterResult =
                        fetchAFCachePerformanceData(baseUri, sessionToken, tpdStorageArray,
                                reportType,
                                period, beginTime, endTime, resolution, groupbyColumns,
                                nodeIdList,
                                queryParameters,
                                compareByData, afCachePerformanceDataForSystem,
                                isCompareWithEnabled);
                TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
                if (result != null) {
                    listOfAFCachePerformanceData =
                            ((TPDSysReporterResult) result).getRecords();

                    if (listOfAFCachePerformanceData != null
                            && listOfAFCachePerformanceData.size() > 0) {
                        listOfPerformanceWrapper =
                                NodePerformanceWrapperConstruction.constructWrapper(
                                        afCachePerformanceDataForSystem,
                                        listOfAFCachePerformanceData, metrics,
                                        AdaptiveFlashCachePerformanceDataWrapperV1.class,
                                        isCompareBy, reportType, null, isCompareWithEnabled);
                    }
                    afCachePerformanceDataForSystem
                            .setNodePerformanceData(listOfPerformanceWrapper);
                    PerformanceReportsUtil.setBeginTimeEndTime(reportType,
                            afCachePerformanceDataForSystem, result, isCompareBy);
                }
                afCachePerformanceDataForSystem.setSrStatStatus(sysReporterResult
                        .getSrStatsRequestState());
            } else {
                afCachePerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
            PerformanceReportsUtil.setTimeZoneProperties(afCachePerformanceDataForSystem,
                    tpdStorageArray);
        } else {
            afCachePerformanceDataForSystem.setNodePerformanceData(new ArrayList<>());
            ErrorMessageUtils.setWarningStatus(afCachePerformanceDataForSystem);
            afCachePerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * Decides whether flash cache statistics can be fetched from this array. The compare-by
     * support check applies when compare-by is on, and the general support check otherwise. An
     * unsupported version raises a TPDException that is caught in this method, so one catch both
     * logs the message and marks the wrapper failed. fetchData is set to false before each throw,
     * so the method then returns false.
     */
    private boolean checkVersion(TPDStorageArray tpdStorageArray, boolean isCompareBy,
            SystemNodePerformanceDataV1 afCachePerformanceDataForSystem) {
        boolean fetchData = true;
        try {
            if (isCompareBy) {
                if (!AdaptiveFlashCacheUtils
                        .isAdaptiveFlashCacheCompareBySupportedVersion(tpdStorageArray)) {
                    fetchData = false;
                    // The message falls back to "unknown" when the array or its version is null.
                    throw new TPDException("Current Version "
                            + (tpdStorageArray == null || tpdStorageArray.getVersion() == null ? "unknown"
                                    : tpdStorageArray.getVersion().toStringWithBuildAndPatch(true))
                            + " does not support srstatcache command for compareby");
                } else {
                    fetchData = true;
                }
            } else {
                if (!AdaptiveFlashCacheUtils
                        .isAdaptiveFlashCacheSupportedVersion(tpdStorageArray)) {
                    fetchData = false;
                    throw new TPDException("Current Version "
                            + tpdStorageArray.getVersion().toStringWithBuildAndPatch(true)
                            + " does not support srstatcache command");
                } else {
                    fetchData = true;
                }
            }
        } catch (TPDException ex) {
            logger.error(ex.getMessage());
            ErrorMessageUtils.setFailedStatus(afCachePerformanceDataForSystem, ex, tpdStorageArray);
        }
        return fetchData;
    }

    /**
     * Flash cache counterpart of the other fetches, with the same cache outcomes and IOException
     * handling. The adapter gets no data type or data options, and the operation is cast to
     * TPDSysReporterFlashCache.
     */
    private SysReporterResult fetchAFCachePerformanceData(
            URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
            ReportType reportType,
            TimeRange timeRange, String beginTime, String endTime,
            TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
            List<Integer> nodeIdsList, QueryParameters queryParameters,
            CompareByData compareByData,
            SystemNodePerformanceDataV1 afCachePerformanceDataForSystem,
            boolean isCompareWithSystemEnabled)
            throws BaseException {
        SysReporterResult sysReporterResult = new SysReporterResult();
        AdaptiveFlashCacheSRAdapter afCachePerfAdapter = new AdaptiveFlashCacheSRAdapter();

        String orderBy = queryParameters.getOrderBy();
        afCachePerfAdapter.setReportType(reportType);
        afCachePerfAdapter.setGroupbyColumns(groupbyColumns);
        afCachePerfAdapter.setResolution(resolution);
        afCachePerfAdapter.setNodeIdsList(nodeIdsList);
        afCachePerfAdapter.setOrderBy(orderBy);
        afCachePerfAdapter.setCompareByParams(compareByData, tpdStorageArray);
        // Compare-with is false for a single-system request and true when the call comes from a
        // task.
        afCachePerfAdapter.setCompareWithEnabled(isCompareWithSystemEnabled);

        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(timeRange, beginTime,
                endTime, reportType);
        SsmcSrChartKey chartKey = null;
        try {
            TPDSysReporterFlashCache srStatAfcOp =
                    (TPDSysReporterFlashCache) afCachePerfAdapter.generateSysReportOp(
                            tpdStorageArray, timeRangeInMsSecs);
            afCachePerfAdapter
                    .setSysReporterOp(srStatAfcOp);

            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange,
                    afCachePerfAdapter, timeRangeInMsSecs, queryParameters);
            UpdatingValue<TPDBaseObject> updatingValue =
                    OverAllSysReporterCache.getInstance().getCachedData(chartKey);

            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp =
                            (TPDSysReporterOp) afCachePerfAdapter.getSysReporterOp();
                    TPDSysReporterResult sortedResult =
                            sortNodeResults(tpdSysReporterOp,
                                    (TPDSysReporterResult) result.get(),
                                    reportType, compareByData, orderBy,
                                    afCachePerfAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray,
                        afCachePerfAdapter,
                        sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,
                    afCachePerformanceDataForSystem, tpdStorageArray, ex,
                    "Adaptive Flash Cache performance data");
        }

        return sysReporterResult;
    }

    /**
     * Hook for the base class: returns the node-link calculator for the given WWN, obtained
     * through getInstance.
     */
    @Override
    protected RealTimeReportsMetricCalculator getMetricCalculator(String systemWWN)
            throws BaseException {
        return NodeLinkRealTimeReportMetricCalculator.getInstance(systemWWN);
    }

    /**
     * Builds live CPU data for each system, one after another on the calling thread; a
     * BaseException from any system ends the whole request. Each wrapper is labelled with the
     * array's UID and name read from the array object. Systems with no live data are still listed,
     * with no live data set.
     */
    @Override
    public OverAllRealTimeDataV1 getCpuRealTimeData(URI baseURI, String sessionToken,
            String selectedSystems, String samplerUID, String componentSubComponent,
            List<RealTimeObjects> realTimeObjects, boolean isLatestDataRequested)
            throws BaseException {
        OverAllRealTimeDataV1 wrapper =
                new OverAllRealTimeDataWrapperV1();
        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseURI, sessionToken,
                        selectedSystems);
        List<SystemRealTimeDataV1> systemPerformanceData =
                new ArrayList<>();
        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray =
                    SystemUtil.getAccessibleSystem(baseURI, sessionToken, systemWWN);

            SystemRealTimeDataV1 performanceDataForSystem =
                    new SystemRealTimeDataWrapperV1();
            performanceDataForSystem.setSystem(new SystemWrapperV1(tpdStorageArray
                    .getArrayUID(), tpdStorageArray.getName()));

            PerformanceReportsUtil.setTimeZoneProperties(performanceDataForSystem,
                    tpdStorageArray);

            // The wrapper is created and labelled before populating, so it is added below even
            // when no live data is found.
            populateRealTimeCpuPerfDataForArray(systemWWN, samplerUID,
                    componentSubComponent, realTimeObjects, isLatestDataRequested,
                    performanceDataForSystem);

            systemPerformanceData.add(performanceDataForSystem);
        }
        wrapper.setData(systemPerformanceData);
        return wrapper;
    }

    /**
     * Fetches live samples for the sampler through this system's CPU calculator and converts them
     * to CPU wrappers. The map is keyed first by a long value, then by live object. A null or
     * empty map leaves the wrapper's live data unset rather than empty.
     */
    private void populateRealTimeCpuPerfDataForArray(String systemWWN, String samplerUID,
            String componentSubComponent, List<RealTimeObjects> realTimeObjects,
            boolean isLatestDataRequested, SystemRealTimeDataV1 systemCpuPerfWrapper)
            throws BaseException {

        NodeCpuRealTimeReportsMetricCalculator nodeCpuMetricCalculator =
                NodeCpuRealTimeReportsMetricCalculator.getInstance(systemWWN);
        Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData =
                PerformanceReportsLiveUtils.fetchRealTimeData(samplerUID, componentSubComponent,
                        realTimeObjects, isLatestDataRequested, nodeCpuMetricCalculator);

        if (realTimeData != null && !realTimeData.isEmpty()) {
            List<CpuPerformanceDataV1> cpuPerfDataWrapper =
                    NodePerformanceWrapperConstruction.constructRealTimeWrapper(realTimeData,
                            componentSubComponent);
            systemCpuPerfWrapper.setSystemRealTimeData(cpuPerfDataWrapper);
        }
    }

    @Override
    public OverAllRealTimeDataV1 getNodeCacheRealTimeData(URI baseURI, String sessionToken,
            String selectedSystems, String samplerUID, String componentSubComponent,
            List<RealTimeObjects> realTimeObjects, boolean isLatestDataRequested)
            throws BaseException {

        OverAllRealTimeDataV1 wrapper =
                new OverAllRealTimeDataWrapperV1();
        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseURI, sessionToken,
                        selectedSystems);
        List<SystemRealTimeDataV1> systemCacheData =
                new ArrayList<>();
        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray =
                    SystemUtil.getAccessibleSystem(baseURI, sessionToken, systemWWN);

            SystemRealTimeDataV1 cacheDataForSystem =
                    new SystemRealTimeDataWrapperV1();
            cacheDataForSystem.setSystem(new SystemWrapperV1(tpdStorageArray
                    .getArrayUID(), tpdStorageArray.getName()));

            PerformanceReportsUtil.setTimeZoneProperties(cacheDataForSystem,
                    tpdStorageArray);
            // A null calculator is passed in and the callee obtains its own. Java passes
            // references by value, so this local stays null after the call.
            RealTimeReportsMetricCalculator realTimeReportsMetricCalculator = null;
            populateRealTimeNodeCacheDataForArray(systemWWN, samplerUID,
                    componentSubComponent, realTimeObjects, isLatestDataRequested,
                    cacheDataForSystem, realTimeReportsMetricCalculator);

            systemCacheData.add(cacheDataForSystem);
        }
        wrapper.setData(systemCacheData);
        return wrapper;
    }

    /**
     * samplerUID must name a stored TPDCompareComponentsReportTemplate: any other stored type
     * fails the cast, and a null lookup fails when its live info is read. The calculator's polling
     * interval is taken from that template and set before the calculator is handed to
     * fetchRealTimeData.
     */
    private void populateRealTimeNodeCacheDataForArray(String systemWWN, String samplerUID,
            String componentSubComponent, List<RealTimeObjects> realTimeObjects,
            boolean isLatestDataRequested, SystemRealTimeDataV1 performanceDataForSystem,
            RealTimeReportsMetricCalculator realTimeReportsMetricCalculator)
            throws BaseException {
        // Reassigns the parameter with the per-system node cache calculator.
        realTimeReportsMetricCalculator =
                NodeCacheRealTimeReportsMetricCalculator.getInstance(systemWWN);
        final TPDCompareComponentsReportTemplate proxyReport =
                (TPDCompareComponentsReportTemplate) TPDDataStore
                        .getInstance().get(samplerUID);
        realTimeReportsMetricCalculator
                .setPollingInterval(proxyReport.getLiveReportTemplateInfo()
                        .getPollingInterval());
        Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData =
                PerformanceReportsLiveUtils.fetchRealTimeData(samplerUID,
                        componentSubComponent, realTimeObjects, isLatestDataRequested,
                        realTimeReportsMetricCalculator);

        // A null or empty map leaves the wrapper's live data unset, as in the CPU version.
        if (realTimeData != null && !realTimeData.isEmpty()) {
            List<BaseCachePerformanceDataV1> performanceDataList =
                    CachePerformanceWrapperConstruction.constructRealTimePerformanceWrapper(
                            realTimeData, componentSubComponent);
            performanceDataForSystem.setSystemRealTimeData(performanceDataList);
        }
    }

    /**
     * ******************** TASK INNER CLASS *************************
     ******
     */
    public class NodeCpuPerformanceDataTask extends BaseTaskProperties
            implements Callable<SystemNodePerformanceDataV1> {

        /**
         * Node filter text for this one system, taken from the per-system map; it is null when the
         * map has no entry for the system.
         */
        private String nodes;

        /**
         * Kept whole because the fetch reads both the order-by and the report UID from it, and the
         * chart key is built from it.
         */
        private QueryParameters queryParameters;

        /**
         * Stores everything a worker thread needs, because the task runs later on another thread.
         * Order-by is copied out of queryParameters into the base properties, two base slots are
         * passed as null, and the session data read on the request thread is kept for call().
         */
        public NodeCpuPerformanceDataTask(URI baseUri, String sessionToken, String systemWWN,
                String beginTime,
                String endTime, List<ReportMetricInterface> metricTypes,
                ReportType reportType, TimeRange period,
                TPDSysReporterResolution resolution,
                List<TPDSysReporterGroupbyColumn> groupbyColumns,
                QueryParameters queryParameters, boolean isCompareWithEnabled,
                String nodes, CompareByData compareByData,
                String perfDataType, List<String> perfDataOptions,
                ClientSessionData sessionData) {
            super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes, reportType,
                    period,
                    resolution, groupbyColumns,
                    queryParameters.getOrderBy(),
                    null, null, isCompareWithEnabled, compareByData, perfDataType, perfDataOptions, sessionData);
            this.nodes = nodes;
            this.queryParameters = queryParameters;
        }

        /**
         * Runs on an executor thread. It renames the thread after the system being fetched,
         * installs the saved session data, and looks up the array again. It then converts the raw
         * times in that array's zone and fills a new wrapper as the single-system path does. Any
         * exception reaches the Future, where the caller logs it as an execution failure and drops
         * the system.
         */
        @Override
        public SystemNodePerformanceDataV1 call() throws Exception {
            String threadOriginalName = Thread.currentThread().getName();
            try {
                Thread.currentThread().setName("Fetching srstatcpu on " + systemWWN);
                // Installed before any other work, so every call below runs with the session data
                // saved from the request thread.
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
                final TPDStorageArray array =
                        SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                String convertedBeginTime =
                        ValidationUtils.validateTime(beginTime, array.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());

                SystemNodePerformanceDataV1 nodeCpuPerformanceDataForSystem =
                        new SystemNodePerformanceDataWrapperV1();
                nodeCpuPerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN,
                        array.getName()));

                PerformanceReportsUtil.setTimeZoneProperties(nodeCpuPerformanceDataForSystem,
                        array);

                populateNodeCpuPerformanceDataForArray(baseUri, sessionToken, array, metricTypes,
                        reportType, period,
                        convertedBeginTime, convertedEndTime, resolution, groupbyColumns, nodes,
                        queryParameters,
                        nodeCpuPerformanceDataForSystem, compareByData, isCompareWithEnabled, perfDataType, perfDataTypeOptions);

                return nodeCpuPerformanceDataForSystem;
            } finally {
                // Pool threads are reused, so the original name is restored whether the task
                // returns or throws.
                Thread.currentThread().setName(threadOriginalName);
            }

        }

    }

    /**
     * Flash cache counterpart of the CPU task. It uses the shorter base constructor, which carries
     * no data type or data options.
     */
    public class AdaptiveFlashCachePerformanceDataTask extends BaseTaskProperties
            implements Callable<SystemNodePerformanceDataV1> {

        /**
         * Node filter text for this one system from the per-system map; null when the map has no
         * entry for it.
         */
        private String nodes;

        /**
         * Kept whole for the fetch, which reads order-by and the report UID from it.
         */
        private QueryParameters queryParameters;

        /**
         * Copies order-by out of queryParameters for the base properties and keeps the session
         * data read on the request thread.
         */
        public AdaptiveFlashCachePerformanceDataTask(URI baseUri, String sessionToken,
                String systemWWN,
                String beginTime,
                String endTime, List<ReportMetricInterface> metricTypes,
                ReportType reportType, TimeRange period,
                TPDSysReporterResolution resolution,
                List<TPDSysReporterGroupbyColumn> groupbyColumns,
                QueryParameters queryParameters, boolean isCompareWithEnabled,
                String nodes, CompareByData compareByData, String resourceName,
                ClientSessionData sessionData) {
            super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes, reportType,
                    period,
                    resolution, groupbyColumns,
                    queryParameters.getOrderBy(),
                    isCompareWithEnabled, compareByData, sessionData);
            this.nodes = nodes;
            this.queryParameters = queryParameters;
        }

        /**
         * Same steps as the CPU task's call, but it names the thread after srstatcache and fills
         * the wrapper through populateAFCachePerformanceDataForArray. The time-zone properties set
         * here are set again inside that method when node ids are valid.
         */
        @Override
        public SystemNodePerformanceDataV1 call() throws Exception {
            String threadOriginalName = Thread.currentThread().getName();
            try {
                Thread.currentThread().setName("fetching srstatcache on " + systemWWN);
                // Installed first, so the array lookup and the fetch run with the saved session
                // data.
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
                final TPDStorageArray array =
                        SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                String convertedBeginTime =
                        ValidationUtils.validateTime(beginTime, array.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());
                SystemNodePerformanceDataV1 afcPerformanceDataForSystem =
                        new SystemNodePerformanceDataWrapperV1();
                afcPerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN,
                        array.getName()));

                PerformanceReportsUtil.setTimeZoneProperties(afcPerformanceDataForSystem,
                        array);

                populateAFCachePerformanceDataForArray(baseUri, sessionToken, array, metricTypes,
                        reportType, period,
                        convertedBeginTime, convertedEndTime, resolution, groupbyColumns, nodes,
                        queryParameters,
                        compareByData, afcPerformanceDataForSystem, isCompareWithEnabled);

                return afcPerformanceDataForSystem;
            } finally {
                // Restores the pooled thread's name on both normal return and exception.
                Thread.currentThread().setName(threadOriginalName);
            }

        }

    }
}
