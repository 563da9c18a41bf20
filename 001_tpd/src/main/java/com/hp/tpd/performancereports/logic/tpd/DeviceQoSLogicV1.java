/*
 * Builds QoS performance reports for one or more storage systems, and also serves QoS filter
 * objects and real-time QoS data. All query parameters are validated first. A single system is
 * then processed on the calling thread, while several systems each become a QoSPerformanceDataTask
 * run on a shared executor under a 180-second limit. For each system, the QoS rules are narrowed
 * to what the array supports, a compareby request is checked against the array version, and a
 * system-reporter op is built. That op is looked up in a chart cache: a cached value is sorted and
 * returned, a pending entry is reported as running, and a missing entry is handed to
 * addCacheEntry. Each result is written into a per-system data object that is gathered into one
 * overall wrapper.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.QoSSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.QoSCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.QoSLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.realtime.QosRealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.QosUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.PerformanceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.qos.QoSFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.qos.QoSPerformanceDataWrapperV1;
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
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatQosOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * QoS variant of DeviceBaseLogicV1. It adds the historical QoS report path and overrides the
 * real-time hooks so that the QoS metric calculator and the QoS wrapper construction are used.
 */
public class DeviceQoSLogicV1 extends DeviceBaseLogicV1 implements QoSLogic {
    private static final Logger logger = Logger.getLogger(DeviceQoSLogicV1.class);

    /**
     * Every query parameter is validated before any system is resolved, so bad input throws a
     * BaseException before any array lookup or task is created. topn, bottomn and orderBy are
     * validated here but applied later, when results are sorted.
     */
    @Override
    public OverAllPerformanceDataV1 getQoSPerformanceData(URI baseUri, String sessionToken, String selectedSystems,
                                                          QueryParameters queryParameters, String qosRules, String resourceName) throws BaseException {
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateQoSMetrics(queryParameters.getMetrics());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        ValidationUtils.validateQoSOrderBy(queryParameters.getOrderBy());
        OverAllPerformanceDataWrapperV1 overAllPerformanceDataWrapper = new OverAllPerformanceDataWrapperV1();
        List<SystemPerformanceDataV1> qosPerformanceList = new ArrayList<>();
        // Only systems the session can reach are kept. Their comma-joined WWNs are used to split
        // qosRules per system, and systemWiseRules.get can yield null for a system with no rules
        // of its own.
        Collection<String> systemsToProcess = PerformanceReportsUtil.getAccessibleSystems(baseUri, sessionToken, selectedSystems);
        List<String> systemsToFetchData = new ArrayList<>();
        systemsToFetchData.addAll(systemsToProcess);
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");
        Map<String, String> systemWiseRules = ValidationUtils.processFiltersBySystems(availableSystemsInSession, qosRules);
        // Single-system path: here a BaseException from the lookup or validation propagates to the
        // caller instead of being logged and skipped. The begin and end times are converted with
        // the array's own time zone.
        if (systemsToFetchData.size() == 1) {
            String systemWWN = systemsToFetchData.get(0);
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            CompareByData compareByData = new QoSCompareByData();
            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(),
                eReportType, compareByData.isCompareByEnabled());
            String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());
            SystemPerformanceDataWrapperV1 qosPerformanceDataForSystem = new SystemPerformanceDataWrapperV1();
            qosPerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
            // The final false is isCompareWithSystemEnabled; the multi-system tasks pass true
            // instead.
            populateQoSPerformanceDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType, ePeriod,
                convertedBeginTime, convertedEndTime, eResolution, eGroupBys,
                systemWiseRules.get(systemWWN), queryParameters, topn, bottomn, compareByData,
                qosPerformanceDataForSystem, false);
            qosPerformanceList.add(qosPerformanceDataForSystem);
        } else {
            // Multi-system path. Each system gets its own QoSCompareByData because
            // validateCompareBy fills it against that system's array. Time conversion is deferred
            // to the task, which looks the array up again.
            ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            List<Callable<SystemPerformanceDataV1>> tasks = new ArrayList<>();
            for (String systemWWN : systemsToProcess) {
                // Systems that cannot be resolved or validated are logged and skipped
                try {
                    TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                    CompareByData compareByData = new QoSCompareByData();
                    ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                    List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(),
                        eReportType, compareByData.isCompareByEnabled());
                    // The client session data is read on this request thread and passed into the
                    // task, which installs it on the pool thread at the start of call().
                    tasks.add(new QoSPerformanceDataTask(baseUri, sessionToken, systemWWN, queryParameters.getBeginTime(),
                        queryParameters.getEndTime(), eMetricTypes, eReportType, ePeriod, eResolution,
                        eGroupBys, queryParameters, topn, bottomn, true, systemWiseRules.get(systemWWN),
                        compareByData, resourceName, ClientSessionDataStore.INSTANCE.getSessionData()));
                } catch (BaseException be) {
                    logger.errorf("unable to fetch performance data for system " + systemWWN, be);
                }
            }
            try {
                // invokeAll blocks until every task has finished or the time limit has passed.
                // A task that fails, is cancelled or times out is only logged, so the returned data
                // can hold fewer systems than were requested.
                List<Future<SystemPerformanceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
                for (Future<SystemPerformanceDataV1> taskResult : taskResults) {
                    try {
                        // After invokeAll returns, every future is done, so get does not block. A
                        // task that invokeAll cut off at the time limit was cancelled and lands in
                        // the CancellationException branch. Results are added in task order.
                        SystemPerformanceDataV1 qosPerformanceDataForSystem = taskResult.get(
                            180L, TimeUnit.SECONDS);
                        qosPerformanceList.add(qosPerformanceDataForSystem);
                    } catch (CancellationException cancelledEx) {
                        String errorMessage = "performance task cancelled. " + cancelledEx.getMessage();
                        logger.error(errorMessage);
                    } catch (ExecutionException executionEx) {
                        String errorMessage = "performance task execution failed. " + executionEx.getMessage();
                        logger.error(errorMessage);
                    } catch (TimeoutException e) {
                        String errorMessage = "performance task timed out. " + e.getMessage();
                        logger.error(errorMessage);
                    }
                }
            } catch (InterruptedException ie) {
                logger.error("Executor interrupted: " + ie.getMessage());
                throw new BaseException(ie.getMessage());
            }
        }
        // The overall status is derived from the per-system list. The raw List cast only adapts
        // the element type to the utility's parameter.
        PerformanceReportsUtil.setOverAllStatStatus(overAllPerformanceDataWrapper, (List) qosPerformanceList);
        overAllPerformanceDataWrapper.setData(qosPerformanceList);
        return overAllPerformanceDataWrapper;
    }

    /**
     * Fills the caller's qosPerformanceDataForSystem in place rather than returning data. Steps:
     * filter the rules, check the compareby version, fetch, build the wrappers, then set times,
     * the aggregation flag, the request state and the time zone. Every path ends with the
     * time-zone properties set.
     */
    private void populateQoSPerformanceDataForArray(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
                                                    List<ReportMetricInterface> metrics, ReportType reportType, TimeRange period, String beginTime,
                                                    String endTime, TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
                                                    String qosRules, QueryParameters queryParameters, Integer topn, Integer bottomn, CompareByData compareByData,
                                                    SystemPerformanceDataV1 qosPerformanceDataForSystem, boolean isCompareWithSystemEnabled) throws BaseException {
        List<TPDBaseObject> listOfQoSPerformanceData = new ArrayList<>();
        List<BasePerformanceDataV1> listOfPerformanceWrapper = new ArrayList<>();
        // Rules are first narrowed to those the array supports, and only then validated into a map
        // of rule lists per key. Validating the raw string first could reject rules the array
        // would simply not use.
        qosRules = QosUtils.getSupportedQosRules(tpdStorageArray, qosRules);
        Map<String, List<String>> validatedQoSRules = ValidationUtils.validateQoSRules(tpdStorageArray, qosRules);
        boolean isCompareBy = compareByData.isCompareByEnabled();
        // A false result means checkVersion has already recorded a failed status. The state is
        // then set to COMPLETED, because no request was issued.
        boolean proceedToFetchData = checkVersion(tpdStorageArray, isCompareBy, qosPerformanceDataForSystem);
        if (proceedToFetchData) {
            SysReporterResult sysReporterResult = fetchQoSPerformanceData(baseUri, sessionToken, tpdStorageArray, reportType, period,
                beginTime, endTime, resolution, groupbyColumns, validatedQoSRules, queryParameters, topn, bottomn, compareByData,
                qosPerformanceDataForSystem, isCompareWithSystemEnabled);
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
            // The result is null when fetchQoSPerformanceData left it unset, for example when a
            // cache entry exists with no value yet (RUNNING) or when no value was set on a new or
            // failed request. In that case no performance data or times are set, only the state.
            if (result != null) {
                listOfQoSPerformanceData = ((TPDSysReporterResult) result).getRecords();
                // With null or empty records, performanceData is still set, to an empty list
                // rather than null, and the begin/end times and aggregation flag are still
                // applied.
                if (listOfQoSPerformanceData != null && listOfQoSPerformanceData.size() > 0) {
                    listOfPerformanceWrapper = PerformanceWrapperConstruction.constructWrapper(qosPerformanceDataForSystem,
                        listOfQoSPerformanceData, metrics, QoSPerformanceDataWrapperV1.class, isCompareBy,
                        reportType, null, null, isCompareWithSystemEnabled);
                }
                qosPerformanceDataForSystem.setPerformanceData(listOfPerformanceWrapper);
                PerformanceReportsUtil.setBeginTimeEndTime(reportType, qosPerformanceDataForSystem, result, isCompareBy);
                QosUtils.setIsAggregated(tpdStorageArray, reportType, isCompareBy, qosRules, groupbyColumns,
                    listOfPerformanceWrapper);
            }
            qosPerformanceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        } else {
            qosPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
        }
        PerformanceReportsUtil.setTimeZoneProperties(qosPerformanceDataForSystem, tpdStorageArray);
    }

    /**
     * Returns false only when compareby is requested and the array version does not support it;
     * every other case returns true. The TPDException is thrown and caught locally so that
     * setFailedStatus gets an exception carrying the version message. fetchData is cleared before
     * the throw so that the return after the catch reports false.
     */
    private boolean checkVersion(TPDStorageArray tpdStorageArray, boolean isCompareBy, SystemPerformanceDataV1 qosPerformanceDataForSystem) {
        boolean fetchData = true;
        try {
            if (isCompareBy) {
                if (!QosUtils.isQoSCompareBySupportedVersion(tpdStorageArray)) {
                    fetchData = false;
                    // The version text falls back to "unknown" when either the array or its
                    // version is null.
                    throw new TPDException("Current Version "
                        + (tpdStorageArray == null || tpdStorageArray.getVersion() == null ? "unknown"
                                : tpdStorageArray.getVersion().toStringWithBuildAndPatch(true))
                        + " does not support -compareby option for srstatqos command");
                } else {
                    fetchData = true;
                }
            } else {
                fetchData = true;
            }
        } catch (TPDException ex) {
            logger.error(ex.getMessage());
            ErrorMessageUtils.setFailedStatus(qosPerformanceDataForSystem, ex, tpdStorageArray);
        }
        return fetchData;
    }

    /**
     * Configures a QoSSRAdapter from the validated parameters, builds the srstatqos op for the
     * millisecond time range, and resolves it through the chart cache. There are three outcomes: a
     * cached value is sorted and marked COMPLETED, an entry without a value is marked RUNNING, and
     * a missing entry goes to addCacheEntry. Only the cached branch sets the TPD result here.
     */
    private SysReporterResult fetchQoSPerformanceData(URI baseUri, String sessionToken,
                                                      TPDStorageArray tpdStorageArray, ReportType reportType,
                                                      TimeRange timeRange, String beginTime, String endTime,
                                                      TPDSysReporterResolution resolution,
                                                      List<TPDSysReporterGroupbyColumn> groupbyColumns,
                                                      Map<String, List<String>> qoSRules, QueryParameters queryParameters,
                                                      Integer topn, Integer bottomn, CompareByData compareByData,
                                                      SystemPerformanceDataV1 qosPerformanceDataForSystem,
                                                      boolean isCompareWithSystemEnabled)
            throws BaseException {
        SysReporterResult sysReporterResult = new SysReporterResult();
        QoSSRAdapter qosPerfAdapter = new QoSSRAdapter();
        String orderBy = queryParameters.getOrderBy();
        qosPerfAdapter.setReportType(reportType);
        qosPerfAdapter.setGroupbyColumns(groupbyColumns);
        qosPerfAdapter.setResolution(resolution);
        qosPerfAdapter.setQoSRules(qoSRules);
        qosPerfAdapter.setOrderBy(orderBy);
        qosPerfAdapter.setTopN(topn);
        qosPerfAdapter.setBottomN(bottomn);
        qosPerfAdapter.setCompareByParams(compareByData, tpdStorageArray);
        qosPerfAdapter.setCompareWithEnabled(isCompareWithSystemEnabled);
        // Resolves the period, or the explicit begin and end times, into millisecond bounds for
        // the report type. The same list feeds both the op and the chart key, so identical
        // requests map to the same key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(timeRange, beginTime, endTime, reportType);
        SsmcSrChartKey chartKey = null;
        try {
            TPDGetSRStatQosOp srStatQoSOp = (TPDGetSRStatQosOp) qosPerfAdapter.generateSysReportOp(
                tpdStorageArray, timeRangeInMsSecs
            );
            // The op is stored on the adapter before generateChartKey reads the adapter, and
            // before getSysReporterOp reads it back for sorting.
            qosPerfAdapter.setSysReporterOp(srStatQoSOp);
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange, qosPerfAdapter, timeRangeInMsSecs, queryParameters);
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s", chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) qosPerfAdapter.getSysReporterOp();
                    // The cached raw result is sorted on each hit using this request's topn,
                    // bottomn, compareby, orderBy and the adapter's detail-data flag.
                    TPDSysReporterResult sortedResult = PerformanceReportsUtil.sortPerfResults(
                        tpdSysReporterOp, (TPDSysReporterResult) result.get(),
                        topn, bottomn, compareByData, orderBy, qosPerfAdapter.isDetailData()
                    );
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    // An entry exists but has no value yet. The request is reported as RUNNING
                    // with a null result, and populateQoSPerformanceDataForArray then skips
                    // setting the data.
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // No entry exists for this key. The key, the array, the configured adapter, the
                // result object to update and the report UID are passed to addCacheEntry.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, qosPerfAdapter, sysReporterResult,
                    queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            // An IOException from building the op or from the cache marks both the returned result
            // and the system's data object as failed for "QoS performance data".
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,
                qosPerformanceDataForSystem, tpdStorageArray, ex,
                "QoS performance data");
        }
        return sysReporterResult;
    }

    @Override
    public List<QoSFilterDataV1> getFilters(UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException {
        // Delegates entirely to ObjectFilterUtils for the QoS objects of the selected systems.
        return ObjectFilterUtils.getQoSObjects(uriInfo, sessionToken, selectedSystems);
    }

    @Override
    protected RealTimeReportsMetricCalculator getMetricCalculator(String systemWWN) {
        // Supplies the QoS calculator for the given system to the base class's real-time flow.
        return QosRealTimeReportsMetricCalculator.getInstance(systemWWN);
    }

    @Override
    protected void populateRealTimePerfDataForArray(String systemWWN, String samplerUID, String componentSubComponent,
                                                    List<RealTimeObjects> realTimeObjects, boolean isLatestDataRequested,
                                                    SystemRealTimeDataV1 performanceDataForSystem) throws BaseException {
        // When the map is null or empty, performanceDataForSystem is left unchanged rather than
        // given an empty list.
        Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData = getRealTimeRecords(systemWWN, samplerUID,
            componentSubComponent, realTimeObjects, isLatestDataRequested);
        if (realTimeData != null && !realTimeData.isEmpty()) {
            List<BasePerformanceDataV1> performanceDataList = PerformanceWrapperConstruction.
                constructRealTimeQosPerformanceWrapper(realTimeData, componentSubComponent);
            performanceDataForSystem.setSystemRealTimeData(performanceDataList);
        }
    }

    /**
     * Per-system unit of work for the multi-system path. It is an inner (non-static) class so
     * call() can use the enclosing instance's populateQoSPerformanceDataForArray. It adds the
     * system's QoS rules and the full query parameters to the shared base properties.
     */
    public class QoSPerformanceDataTask extends BaseTaskProperties implements Callable<SystemPerformanceDataV1> {
        private String qosRules;
        private QueryParameters queryParameters;

        public QoSPerformanceDataTask(URI baseUri, String sessionToken, String systemWWN, String beginTime,
                                      String endTime, List<ReportMetricInterface> metricTypes, ReportType reportType,
                                      TimeRange period, TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
                                      QueryParameters queryParameters, Integer topn, Integer bottomn, boolean isCompareWithEnabled, String qosRules,
                                      CompareByData compareByData, String resourceName, ClientSessionData sessionData) {
            // orderBy is taken out of queryParameters for the base class, but the whole object is
            // also kept because the fetch later reads orderBy and the report UID from it.
            super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes, reportType, period, resolution,
                groupbyColumns, queryParameters.getOrderBy(), topn, bottomn, isCompareWithEnabled, compareByData, sessionData);
            this.qosRules = qosRules;
            this.queryParameters = queryParameters;
        }

        @Override
        public SystemPerformanceDataV1 call() throws Exception {
            // The pool thread is renamed for the duration of the task and restored in finally, so
            // a reused thread does not keep this system's name after success or failure.
            String threadOriginalName = Thread.currentThread().getName();
            try {
                Thread.currentThread().setName("Fetching srstatqos on " + this.systemWWN);
                // The session data captured on the request thread is installed before any array
                // lookup on this thread.
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
                TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                // The times are converted here rather than in the caller because the conversion
                // needs the time zone of the array resolved just above.
                String convertedBeginTime = ValidationUtils.validateTime(beginTime, array.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());
                SystemPerformanceDataV1 qosPerformanceDataForSystem = new SystemPerformanceDataWrapperV1();
                qosPerformanceDataForSystem.setSystem(new SystemWrapperV1(this.systemWWN, array.getName()));
                PerformanceReportsUtil.setTimeZoneProperties(qosPerformanceDataForSystem, array);
                // Any BaseException thrown in here leaves call() and reaches the caller as an
                // ExecutionException.
                populateQoSPerformanceDataForArray(baseUri, sessionToken, array, this.metricTypes, this.reportType, this.period,
                    convertedBeginTime, convertedEndTime, this.resolution, this.groupbyColumns, this.qosRules, this.queryParameters,
                    this.topn, this.bottomn, this.compareByData, qosPerformanceDataForSystem, this.isCompareWithEnabled);
                return qosPerformanceDataForSystem;
            } finally {
                Thread.currentThread().setName(threadOriginalName);
            }
        }
    }
}
