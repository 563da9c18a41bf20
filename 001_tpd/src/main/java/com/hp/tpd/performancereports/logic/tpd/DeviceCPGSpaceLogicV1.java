/*
 * Fetches CPG capacity reports from System Reporter for one or more storage arrays and merges them
 * into one overall result. getCPGSpaceData validates the query, resolves the accessible systems
 * and splits the CPG, disk-type and RAID filter strings per system. A single system is processed
 * on the calling thread, while several systems are fanned out as cpgSpaceDataTask instances on a
 * shared executor. Every path ends in populateCPGSpaceDataForArray, which validates the filters
 * and calls fetchSpaceData; that method builds a CPG space op through an adapter and either serves
 * a cached chart or registers a new cache entry. getCPGSpaceForecastingData reuses the same task
 * class with one task per metric for a single array, and each task installs the caller's client
 * session data on its worker thread.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.CPGSpaceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.CpgSpaceCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.CPGSpaceLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.SpaceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.cpg.CPGSpaceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRCpgSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterDiskType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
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
 * The device CPG space logic - to fetch CPG space data from system reporter.
 *
 */
public class DeviceCPGSpaceLogicV1 implements CPGSpaceLogic {

    private static final Logger logger = Logger.getLogger(DeviceCPGSpaceLogicV1.class);

    /**
     * The class holds no instance fields, so each call works only on its arguments and one
     * instance can serve concurrent requests.
     */
    public DeviceCPGSpaceLogicV1() {
    }

    /**
     * Every query parameter is validated before any system is contacted, so a bad period, metric,
     * resolution, top/bottom count or order-by fails the whole request instead of a single system.
     */
    @Override
    public OverAllSpaceDataV1 getCPGSpaceData(URI baseUri, String sessionToken, String selectedSystems, String cpgs, String diskTypes, String raidTypes, CapacityUnit capacityUnit, int numDecimalPlaces, QueryParameters queryParameters) throws BaseException {

        // Validate input
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateCPGMetrics(queryParameters.getMetrics());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        // The return value is not kept; the raw orderBy string goes on inside queryParameters and
        // is read again by the task constructor and by fetchSpaceData.
        ValidationUtils.validateCpgSpaceOrderBy(queryParameters.getOrderBy());

        // create the wrapper object that will contain the final result set:
        OverAllSpaceDataWrapperV1 overAllSpaceDataWrapper = new OverAllSpaceDataWrapperV1();
        List<SystemSpaceDataV1> cpgSpaceList = new ArrayList<SystemSpaceDataV1>();

        // The accessible systems are copied into a list so that the size checks, get(0) and the
        // join below can work on an indexed, ordered collection.
        Collection<String> systemsToProcess = PerformanceReportsUtil.getAccessibleSystems(baseUri, sessionToken, selectedSystems);
        List<String> systemsToFetchData = new ArrayList<>();
        systemsToFetchData.addAll(systemsToProcess);

        // The systems are joined with commas, for example "A,B", so that all three filter maps
        // below are keyed by the same WWNs and can be looked up per system.
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");
        // Create a map of systemWWN:filters, to use it further
        Map<String, String> systemWiseFilterCpgs = ValidationUtils.processFiltersBySystems(availableSystemsInSession, cpgs);
        Map<String, String> systemWiseFilterDiskTypes = ValidationUtils.processFiltersBySystems(availableSystemsInSession, diskTypes);
        Map<String, String> systemWiseFilterRaidTypes = ValidationUtils.processFiltersBySystems(availableSystemsInSession, raidTypes);

        // To support CPG Space
        if (systemsToFetchData.size() == 1) {
            // With one system, the array lookup, compare-by and group-by checks run on this
            // thread, and the begin and end times are converted here against the array's time zone
            // rather than inside a task.
            String systemWWN = systemsToFetchData.get(0);
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            CompareByData compareByData = new CpgSpaceCompareByData();
            // validateCompareBy fills compareByData, so it has to run before validateGroupBy,
            // which reads isCompareByEnabled from it.
            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());

            String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());

            SystemSpaceDataWrapperV1 cpgSpaceDataForSystem = new SystemSpaceDataWrapperV1();
            cpgSpaceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));

            // Time zone properties are set before the fetch. The fetch call below passes false as
            // its final compare-with-system flag, whereas the multi-system tasks pass true.
            PerformanceReportsUtil.setTimeZoneProperties(cpgSpaceDataForSystem, array);
            //fetch the requested data
            populateCPGSpaceDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType, ePeriod,
                    convertedBeginTime, convertedEndTime, eResolution, eGroupBys, systemWiseFilterCpgs.get(systemWWN),
                    systemWiseFilterDiskTypes.get(systemWWN), systemWiseFilterRaidTypes.get(systemWWN),
                    queryParameters, topn, bottomn, compareByData, cpgSpaceDataForSystem, capacityUnit, numDecimalPlaces, false);

            cpgSpaceList.add(cpgSpaceDataForSystem);

        } else if (systemsToFetchData.size() > 1) {

            // Every system gets its own task on the shared executor, and the work for one system
            // does not depend on any other.
            ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            List<Callable<SystemSpaceDataV1>> tasks = new ArrayList<Callable<SystemSpaceDataV1>>();
            // execute tasks, one per system
            for (String systemWWN : systemsToFetchData) {
                // A BaseException from the lookup or from the compare-by and group-by checks is
                // caught per system. That system is logged and gets no task, and the loop moves on
                // to the remaining systems.
                try {
                    TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                    CompareByData compareByData = new CpgSpaceCompareByData();
                    ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                    List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());

                    // The raw begin and end times are handed to the task, which converts them in
                    // call() with the array's time zone. The client session data is captured here
                    // on the request thread so that call() can install it on the worker thread.
                    tasks.add(new cpgSpaceDataTask(baseUri, sessionToken, systemWWN, queryParameters.getBeginTime(),
                            queryParameters.getEndTime(), eMetricTypes, eReportType, ePeriod, eResolution, eGroupBys,
                            queryParameters, topn, bottomn, systemWiseFilterCpgs.get(systemWWN),
                            systemWiseFilterDiskTypes.get(systemWWN), systemWiseFilterRaidTypes.get(systemWWN), true,
                            compareByData, capacityUnit, numDecimalPlaces, ClientSessionDataStore.INSTANCE.getSessionData()));
                } catch (BaseException be) {
                    logger.errorf("unable to fetch cpgspace data for system " + systemWWN, be);
                }
            }

            try {
                // invokeAll returns only after every task has finished (cancelling any still running after 180 seconds). A task that failed, was
                // cancelled or timed out is logged and left out of cpgSpaceList, so the other
                // systems are still returned.
                List<Future<SystemSpaceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
                // invokeAll returns its futures in the same order as the task list, so
                // cpgSpaceList keeps the order of systemsToFetchData, minus any task that failed.
                for (Future<SystemSpaceDataV1> taskResult : taskResults) {
                    SystemSpaceDataV1 cpgSpaceDataForSystem = null;
                    try {
                        // All futures are done once invokeAll returns, so get does not wait. A
                        // task that was cancelled at the 180-second limit throws
                        // CancellationException, and an exception thrown inside call() arrives
                        // wrapped in ExecutionException.
                        cpgSpaceDataForSystem = taskResult.get(180, TimeUnit.SECONDS);
                        cpgSpaceList.add(cpgSpaceDataForSystem);
                    } catch (CancellationException cancelledEx) {
                        String errorMessage = "Space task cancelled. ";
                        errorMessage += cancelledEx.getMessage();
                        logger.error(errorMessage);
                    } catch (ExecutionException executionEx) {
                        String errorMessage = "Space task execution failed. ";
                        errorMessage += executionEx.getMessage();
                        logger.error(errorMessage);
                    } catch (TimeoutException e) {
                        String errorMessage = "Space task timed out. ";
                        errorMessage += e.getMessage();
                        logger.error(errorMessage);
                    }
                }
            } catch (InterruptedException ie) {
                // An interrupt while waiting on the tasks ends the whole request with a
                // BaseException, and any results already collected are dropped.
                logger.error("Executor interrupted: " + ie.getMessage());
                throw new BaseException(ie.getMessage());
            }
        } else {
            // When no system is accessible, the wrapper is still built below with an empty data
            // list.
            logger.warn("No valid systems found to fetch system reporter cpg space data. systems given " + selectedSystems);
        }

        // The overall status is derived from the per-system results gathered above; the raw List
        // cast hands the typed list to the utility.
        PerformanceReportsUtil.setOverAllStatStatus(overAllSpaceDataWrapper, (List) cpgSpaceList);
        overAllSpaceDataWrapper.setData(cpgSpaceList);

        return overAllSpaceDataWrapper;

    }

    /**
     * Callable that fetches CPG space data for one system on an executor thread. The shared
     * request properties come from CapacityTaskProperties, and the class adds the per-system
     * filter strings and the full query parameters. It is a non-static inner class so that call()
     * can reach the outer instance's private populateCPGSpaceDataForArray.
     */
    public class cpgSpaceDataTask extends CapacityTaskProperties implements Callable<SystemSpaceDataV1> {

        /**
         * These are the raw filter strings for this one system. They are parsed and checked only
         * when populateCPGSpaceDataForArray runs inside call().
         */
        private String cpgs;
        private String diskTypes;
        private String raidTypes;
        /**
         * The full query parameters are kept alongside the orderBy value given to the base class,
         * because fetchSpaceData also reads the report UID from them when it adds a cache entry.
         */
        private QueryParameters queryParameters;

        public cpgSpaceDataTask(URI baseUri, String sessionToken, String systemWWN, String beginTime, String endTime,
                                List<ReportMetricInterface> metricTypes, ReportType reportType, TimeRange period,
                                TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
                                QueryParameters queryParameters, Integer topn, Integer bottomn, String cpgs,
                                String diskTypes, String raidTypes, boolean isCompareWithEnabled, CompareByData compareByData,
                                CapacityUnit capacityUnit, int numDecimalPlaces, ClientSessionData sessionData) {

            super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes, reportType, period,
                    resolution, groupbyColumns, queryParameters.getOrderBy(), topn, bottomn, isCompareWithEnabled,
                    compareByData, capacityUnit, numDecimalPlaces, sessionData);
            this.cpgs = cpgs;
            this.diskTypes = diskTypes;
            this.raidTypes = raidTypes;
            this.queryParameters = queryParameters;
        }

        /**
         * Does the same work as the single-system path, but it re-resolves the array and converts
         * the times on the worker thread, and it fills and returns a fresh system wrapper.
         */
        @Override
        public SystemSpaceDataV1 call() throws Exception {
            //fetch the requested data
            String threadOriginalName = Thread.currentThread().getName();

            try {
                // The thread is renamed so the system being fetched shows in thread dumps and
                // logs. The finally block restores the old name so it does not stay on the
                // executor's thread after the task.
                Thread.currentThread().setName("Fetching srcpgspace on " + systemWWN);

                // Make the caller's client session available on this worker thread
                ClientSessionDataStore.INSTANCE.setSessionData(this.sessionData);

                // A BaseException here or further down makes call() throw, and the caller then
                // sees it as an ExecutionException and leaves this system out.
                TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                String convertedBeginTime = ValidationUtils.validateTime(beginTime, array.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());
                SystemSpaceDataWrapperV1 cpgSpaceDataForSystem = new SystemSpaceDataWrapperV1();
                cpgSpaceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
                // The forecast metric is set to the task's metric list, which holds a single
                // metric when the task comes from getCPGSpaceForecastingData.
                cpgSpaceDataForSystem.setForecastMetric(metricTypes);
                PerformanceReportsUtil.setTimeZoneProperties(cpgSpaceDataForSystem, array);
                populateCPGSpaceDataForArray(baseUri, sessionToken, array, metricTypes, reportType, period,
                        convertedBeginTime, convertedEndTime, resolution, groupbyColumns, cpgs, diskTypes,
                        raidTypes, queryParameters, topn, bottomn, compareByData, cpgSpaceDataForSystem, capacityUnit, numDecimalPlaces, isCompareWithEnabled);

                return cpgSpaceDataForSystem;

            } finally {
                Thread.currentThread().setName(threadOriginalName);
            }

        }
    }

    /**
     * Delegates entirely to ObjectFilterUtils to list the CPG filter objects for the selected
     * systems.
     */
    @Override
    public List<CPGFilterDataV1> getFilters(UriInfo uriInfo, String sessionToken, String selectedSystems, CapacityUnit capacityUnit) throws BaseException {
        return ObjectFilterUtils.getCpgObjects(uriInfo, sessionToken, selectedSystems, capacityUnit);
    }

    /**
     * Feed the cpgspacedata into cpgSpaceDataForSystem
     *
     * @throws BaseException
     */
    private void populateCPGSpaceDataForArray(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
                                              List<ReportMetricInterface> metrics, ReportType reportType, TimeRange period,
                                              String beginTime, String endTime, TPDSysReporterResolution resolution,
                                              List<TPDSysReporterGroupbyColumn> groupbyColumns, String cpgs,
                                              String diskTypes, String raidTypes, QueryParameters queryParameters,
                                              Integer topn, Integer bottomn, CompareByData compareByData,
                                              SystemSpaceDataV1 cpgSpaceDataForSystem, CapacityUnit capacityUnit, final int numDecimalPlaces,
                                              boolean isCompareWithSystemEnabled) throws BaseException {

        // Starts as an empty list, so a query that returns no records still sets an empty
        // space-data list rather than leaving it unset.
        List<BaseSpaceDataV1> listOfSpaceWrapper = new ArrayList<>();

        //Find all CPGs to query from SR
        ValidObjects validCpgs = ValidationUtils.validateCpg(tpdStorageArray, cpgs);
        // A null or empty disk-type or RAID filter is handled by the validators, and the result is
        // passed to the SR adapter unchanged.
        List<TPDSysReporterDiskType> tpdDiskTypes = ValidationUtils.validateDiskTypes(diskTypes);
        List<TPDRaid> tpdRaidTypes = ValidationUtils.validateRaidTypes(raidTypes);
        boolean isCompareBy = compareByData.isCompareByEnabled();

        // This version check decides whether System Reporter is queried at all. When it returns
        // false, no data is fetched and the status is set to COMPLETED without any space data.
        boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray, isCompareBy,
                cpgSpaceDataForSystem, "srcpgspace");
        // Get cpg space for the valid parameters
        if (validCpgs.foundAnyValidObjects()) {
            // Only the CPGs that passed validation are sent to System Reporter.
            List<TPDCpg> tpdCpgs = validCpgs.getObjects(TPDCpg.class);
            if (proceedToFetchData) {
                SysReporterResult sysReporterResult = fetchSpaceData(baseUri, sessionToken, tpdStorageArray,
                        reportType, period, beginTime, endTime, resolution, groupbyColumns, tpdCpgs, tpdDiskTypes,
                        tpdRaidTypes, queryParameters, topn, bottomn, compareByData, cpgSpaceDataForSystem, isCompareWithSystemEnabled);

                // The result is null when fetchSpaceData did not obtain a chart, for example when
                // the cached value is still pending. In that case the space data and times are
                // left unset, and only the status below is recorded.
                TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();

                if (result != null) {
                    List<TPDBaseObject> listOfCPGSpaceData = ((TPDSysReporterResult) result).getRecords();
                    // A null or empty record list skips wrapper construction, but the empty list
                    // is still set as the space data.
                    if (listOfCPGSpaceData != null && listOfCPGSpaceData.size() > 0) {
                        listOfSpaceWrapper = SpaceWrapperConstruction.constructWrapper(cpgSpaceDataForSystem,
                                listOfCPGSpaceData, metrics, capacityUnit, tpdStorageArray, numDecimalPlaces,
                                CPGSpaceDataWrapperV1.class, isCompareBy, reportType, isCompareWithSystemEnabled);
                    }
                    cpgSpaceDataForSystem.setSpaceData(listOfSpaceWrapper);
                    // The begin and end times reported for this system come from the System
                    // Reporter result, not from the request.
                    PerformanceReportsUtil.setBeginTimeEndTime(reportType, cpgSpaceDataForSystem, result, isCompareBy);
                }
                // The status comes straight from fetchSpaceData. It is COMPLETED for a cache hit,
                // RUNNING while a cached value is pending, and otherwise whatever addCacheEntry or
                // the IOException handler set.
                cpgSpaceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
            } else {
                cpgSpaceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
        } else {
            // When none of the requested CPGs is valid, the system gets empty data, a warning
            // status and FAILED, and System Reporter is not called.
            cpgSpaceDataForSystem.setSpaceData(new ArrayList<>());
            ErrorMessageUtils.setWarningStatus(cpgSpaceDataForSystem);
            cpgSpaceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }

    }

    /**
     * Fetching Space Data from System reporter & setting chart key in cache,
     * for report
     *
     * @return SysReporterResult
     * @throws BaseException
     */
    private SysReporterResult fetchSpaceData(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
                                             ReportType reportType, TimeRange period, String beginTime, String endTime,
                                             TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
                                             List<TPDCpg> cpgs, List<TPDSysReporterDiskType> tpdDiskTypes,
                                             List<TPDRaid> tpdRaidTypes, QueryParameters queryParameters, Integer topn, Integer bottomn,
                                             CompareByData compareByData, SystemSpaceDataV1 cpgSpaceDataForSystem, boolean isCompareWithSystemEnabled) throws BaseException {

        // Starts empty; the branches below fill its result and its request state.
        SysReporterResult sysReporterResult = new SysReporterResult();
        CPGSpaceSRAdapter cpgSpaceAdapter = new CPGSpaceSRAdapter();

        // The raw orderBy string is used twice: the adapter uses it to build the op, and the
        // cache-hit path uses it to sort the cached result.
        String orderBy = queryParameters.getOrderBy();
        cpgSpaceAdapter.setReportType(reportType);
        cpgSpaceAdapter.setResolution(resolution);
        cpgSpaceAdapter.setGroupbyColumns(groupbyColumns);
        cpgSpaceAdapter.setTpdCpgs(cpgs);
        cpgSpaceAdapter.setTpdRaidTypes(tpdRaidTypes);
        cpgSpaceAdapter.setTpdDiskTypes(tpdDiskTypes);
        cpgSpaceAdapter.setOrderBy(orderBy);
        cpgSpaceAdapter.setTopN(topn);
        cpgSpaceAdapter.setBottomN(bottomn);
        cpgSpaceAdapter.setCompareByParams(compareByData, tpdStorageArray);
        cpgSpaceAdapter.setCompareWithEnabled(isCompareWithSystemEnabled);
        // An end time that PerformanceReportsUtil recognises as a forecast request switches the
        // adapter to forecast data; a null end time never does.
        if (endTime != null && PerformanceReportsUtil.isForeCastRequest(endTime)) {
            cpgSpaceAdapter.setForecastData(true);
        }

        SsmcSrChartKey chartKey = null;
        // The period, or the explicit begin and end times, are resolved into a millisecond range
        // that feeds both the op and the chart key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(period, beginTime, endTime, reportType);
        try {
            // The op is stored on the adapter before the chart key is generated, and the cache-hit
            // branch reads it back to sort the cached result.
            TPDGetSRCpgSpaceOp srCpgSpaceOp = (TPDGetSRCpgSpaceOp) cpgSpaceAdapter.generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);
            cpgSpaceAdapter.setSysReporterOp(srCpgSpaceOp);

            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, period, cpgSpaceAdapter, timeRangeInMsSecs, queryParameters);
            // Identical requests produce the same chart key, so they share one cache entry.
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            // A null entry means this chart has not been requested yet. addCacheEntry registers it
            // and receives sysReporterResult so it can record the request state.
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                // A present value is reused, but it is re-sorted with this request's orderBy,
                // top-N and bottom-N, so callers with different limits can share one cached chart.
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s", chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) cpgSpaceAdapter.getSysReporterOp();
                    TPDSysReporterResult sortedResult = PerformanceReportsUtil.sortSpaceResults(tpdSysReporterOp, (TPDSysReporterResult) result.get(), reportType, orderBy, compareByData, topn, bottomn);
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    // An entry exists but has no value yet, so the caller reports RUNNING and no
                    // records.
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, cpgSpaceAdapter, sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            // Only an IOException is turned into a FAILED result here; a BaseException thrown
            // inside the try block propagates to the caller.
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, cpgSpaceDataForSystem, tpdStorageArray, ex, "cpg space data");
        }
        return sysReporterResult;
    }

    /**
     * Builds forecast data for a single array whose lookup has already been done, running one
     * executor task for each requested metric.
     */
    @Override
    public OverAllSpaceDataV1 getCPGSpaceForecastingData(UriInfo uriInfo, String sessionToken, String systemWWN,
                                                         QueryParameters queryParams, TPDStorageArray array) throws BaseException {

        // Validate input
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParams.getTimePeriod());
        ReportType eReportType = ValidationUtils.validateReportType(queryParams.getReportType());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParams.getResolution());

        CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);
        // The preference is read as a decimal count and defaults to "0"; a non-numeric stored
        // value makes parseInt throw NumberFormatException.
        int numDecimalPlaces = Integer.parseInt(UserPreferences.getPreferenceValue("dataformat-capacitydisplay-cpgs-decimals", "0"));

        // create the wrapper object that will contain the final result set:
        OverAllSpaceDataWrapperV1 overAllSpaceDataWrapper = new OverAllSpaceDataWrapperV1();
        List<SystemSpaceDataV1> cpgSpaceList = new ArrayList<SystemSpaceDataV1>();
        String resourceName = "Forecasting data for CPG capacity";

        // The times are validated here, and call() converts the original values against the
        // array's time zone.
        String beginTime = ValidationUtils.validateTime(queryParams.getBeginTime(), array.getTimeZone());
        String endTime = ValidationUtils.validateTime(queryParams.getEndTime(), array.getTimeZone());

        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateCPGMetrics(queryParams.getMetrics());

        ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
        List<Callable<SystemSpaceDataV1>> tasks = new ArrayList<Callable<SystemSpaceDataV1>>();

        // one task per requested metric
        for (ReportMetricInterface reportMetric : eMetricTypes) {
            // Each metric is cast to CPGMetrics and then wrapped in its own one-element list, so
            // each task forecasts a single metric.
            CPGMetrics forecastMetric = (CPGMetrics) reportMetric;

            // Each task gets its own compareByData instance, so no CompareByData object is shared
            // between threads.
            CompareByData compareByData = new CpgSpaceCompareByData();
            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParams.getCompareBy(), array);

            // All tasks target the same systemWWN, with no group-by, top/bottom limits or filters,
            // and with compare-with-system off. With two metrics, for example, cpgSpaceList ends
            // up holding two entries for the same system, one per metric.
            tasks.add(new cpgSpaceDataTask(uriInfo.getBaseUri(), sessionToken, systemWWN, queryParams.getBeginTime(), queryParams.getEndTime(),
                    Arrays.<ReportMetricInterface>asList(forecastMetric), eReportType, ePeriod, eResolution, null, queryParams,
                    null, null, null, null, null, false, compareByData, capacityUnit, numDecimalPlaces,
                    ClientSessionDataStore.INSTANCE.getSessionData()));
        }

        try {
            // As in getCPGSpaceData, every future is done on return and the results keep the
            // metric order. A failed, cancelled or timed-out metric is only logged and left out.
            List<Future<SystemSpaceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
            for (Future<SystemSpaceDataV1> taskResult : taskResults) {
                SystemSpaceDataV1 cpgSpaceDataForSystem = null;
                try {
                    cpgSpaceDataForSystem = taskResult.get(180, TimeUnit.SECONDS);
                    cpgSpaceList.add(cpgSpaceDataForSystem);
                } catch (CancellationException cancelledEx) {
                    String errorMessage = "Forecast Space task cancelled. ";
                    errorMessage += cancelledEx.getMessage();
                    logger.error(errorMessage);
                } catch (ExecutionException executionEx) {
                    String errorMessage = "Forecast Space task execution failed. ";
                    errorMessage += executionEx.getMessage();
                    logger.error(errorMessage);
                } catch (TimeoutException e) {
                    String errorMessage = "Forecast Space task timed out. ";
                    errorMessage += e.getMessage();
                    logger.error(errorMessage);
                }

            }
        } catch (InterruptedException ie) {
            // An interrupt drops all forecast results and surfaces as a BaseException.
            logger.error("Executor interrupted: " + ie.getMessage());
            throw new BaseException(ie.getMessage());
        }

        // The overall status is computed from the per-metric entries only, because no other
        // systems take part in this path.
        PerformanceReportsUtil.setOverAllStatStatus(overAllSpaceDataWrapper, (List) cpgSpaceList);
        overAllSpaceDataWrapper.setData(cpgSpaceList);

        return overAllSpaceDataWrapper;
    }
}
