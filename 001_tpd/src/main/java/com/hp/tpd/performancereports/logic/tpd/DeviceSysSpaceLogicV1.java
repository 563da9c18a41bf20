/*
 * Builds system capacity (space) report data for storage arrays. It turns validated query
 * parameters into a system-reporter space operation per array, and each result is either served
 * from a shared chart cache or registered as a new cache entry. getSysSpaceData runs a single
 * system inline and fans out to sysSpaceDataTask callables on a shared executor for two or more
 * systems; getForecastSysSpaceData fans out one task per forecast metric. Every path ends in
 * populateSysSpaceDataForArray, which calls fetchSpaceData and fills a per-system wrapper in
 * place. The wrappers are collected into an overall wrapper whose status is derived from them, and
 * client session data is carried from the request thread into each task explicitly.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.SysSpaceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.SysSpaceCompareByData;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.SysSpaceLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.SpaceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.system.SysSpaceDataWrapperV1;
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
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRSysSpaceOp;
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
 * Holds no instance state of its own; the inner task class reaches the private population method
 * through the enclosing instance, so each task is tied to the instance that created it.
 */
public class DeviceSysSpaceLogicV1 implements SysSpaceLogic {

    private static final Logger logger = Logger.getLogger(DeviceSysSpaceLogicV1.class);

    /**
     * Validates every query parameter up front, so a bad value fails the whole request before any
     * system is looked up. It then returns one SystemSpaceDataV1 per system whose data could be
     * built; in the multi-system path, systems that fail during task setup or execution are logged
     * and left out rather than failing the request.
     */
    @Override
    public OverAllSpaceDataV1 getSysSpaceData(URI baseUri, final String sessionToken, String selectedSystems, String diskTypes, CapacityUnit capacityUnit, int numDecimalPlaces, QueryParameters queryParameters, final String resourceName)
            throws BaseException {

        // Parse query parameters
        final TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        final ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        final List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateSysSpaceMetrics(queryParameters.getMetrics());
        final TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        final Integer topN = ValidationUtils.validateTopN(queryParameters.getTopN());
        final Integer bottomN = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        // Validate order by parameter
        ValidationUtils.validateSysSpaceOrderBy(queryParameters.getOrderBy());

        final OverAllSpaceDataWrapperV1 overAllDataWrapper = new OverAllSpaceDataWrapperV1();
        final List<SystemSpaceDataV1> systemSpaceDataList = new ArrayList<SystemSpaceDataV1>();

        // Only systems the session may access are kept from the selection; the size of the copy
        // below decides between the inline, parallel and empty paths.
        final Collection<String> systemsToProcess = PerformanceReportsUtil.getAccessibleSystems(baseUri, sessionToken, selectedSystems);

        final List<String> systemsToFetchData = new ArrayList<String>();
        systemsToFetchData.addAll(systemsToProcess);
        // Disk-type filters are resolved per system against the joined list (systems A and B give
        // "A,B"), and each later lookup uses the system's WWN as the key.
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");
        Map<String, String> systemWiseFilterDiskTypes = ValidationUtils.processFiltersBySystems(availableSystemsInSession, diskTypes);

        // A lone system is processed on the request thread with no executor or timeout, and
        // compare-with is passed as false; any BaseException from its validation or fetch
        // propagates to the caller instead of being logged.
        if (systemsToFetchData.size() == 1) {
            String systemWWN = systemsToFetchData.get(0);
            final TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            CompareByData compareByData = new SysSpaceCompareByData();
            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
            // Begin and end times are converted in the array's own time zone, so the array must be
            // fetched first.
            String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());
            SystemSpaceDataWrapperV1 spaceDataForSystem = new SystemSpaceDataWrapperV1();
            spaceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(spaceDataForSystem, array);
            // The wrapper passed in is filled in place and then added to the result list.
            populateSysSpaceDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType, ePeriod, convertedBeginTime, convertedEndTime, eResolution, eGroupBys, systemWiseFilterDiskTypes.get(systemWWN), queryParameters, topN, bottomN, compareByData, spaceDataForSystem, capacityUnit, numDecimalPlaces, false);
            systemSpaceDataList.add(spaceDataForSystem);
        } else if (systemsToFetchData.size() > 1) {
            // With several systems, compare-by and group-by are validated per array on the request
            // thread, while time conversion and data fetching move into tasks that run in parallel
            // on the shared executor with compare-with enabled.
            ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            List<Callable<SystemSpaceDataV1>> tasks = new ArrayList<Callable<SystemSpaceDataV1>>();

            for (final String systemWWN : systemsToFetchData) {
                try {
                    final TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                    CompareByData compareByData = new SysSpaceCompareByData();
                    ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                    List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType,
                            compareByData.isCompareByEnabled());
                    // Raw begin and end times are handed to the task, which converts them against
                    // the array's time zone inside call; the current client session data is
                    // captured here because the task runs on another thread.
                    tasks.add(new sysSpaceDataTask(baseUri, sessionToken, systemWWN, queryParameters.getBeginTime(),
                                    queryParameters.getEndTime(), eMetricTypes, eReportType, ePeriod, eResolution, eGroupBys,
                                    queryParameters, topN, bottomN, systemWiseFilterDiskTypes.get(systemWWN), true, compareByData, capacityUnit,
                                    numDecimalPlaces, resourceName, ClientSessionDataStore.INSTANCE.getSessionData()));
                } catch (BaseException be) {
                    // A system that cannot be looked up or validated is skipped with only a log
                    // entry, so the returned list can hold fewer systems than were selected.
                    logger.errorf("unable to fetch space data for system " + systemWWN, be);
                }
            }
            try {
                // invokeAll returns only after every task has completed or thrown (cancelling any still running after 180 seconds), so the timed
                // get below does not wait. A failing task surfaces as ExecutionException.
                List<Future<SystemSpaceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);

                // Futures come back in task order, so results follow the order of
                // systemsToFetchData, with failed systems dropped.
                for (Future<SystemSpaceDataV1> taskResult : taskResults) {
                    try {
                        SystemSpaceDataV1 sysSpaceDataForSystem = taskResult.get(180, TimeUnit.SECONDS);
                        systemSpaceDataList.add(sysSpaceDataForSystem);
                    } catch (CancellationException cancelledEx) {
                        // A task still running at the invokeAll deadline is cancelled and lands
                        // here; its system is left out of the result.
                        String errorMessage = "Space task cancelled. " + cancelledEx.getMessage();
                        logger.error(errorMessage);
                    } catch (ExecutionException executionEx) {
                        String errorMessage = "Space task execution failed. " + executionEx.getMessage();
                        logger.error(errorMessage);
                    } catch (TimeoutException e) {
                        String errorMessage = "Space task timed out. " + e.getMessage();
                        logger.error(errorMessage);
                    }
                }
            } catch (InterruptedException ie) {
                // Interruption of the waiting thread is the one executor failure that aborts the
                // whole request, rewrapped as BaseException.
                logger.error("Executor interrupted: " + ie.getMessage());
                throw new BaseException(ie.getMessage());
            }
        } else {
            // No accessible systems yields an overall wrapper with an empty data list rather than
            // an error.
            logger.warn(
                    "No valid systems found to fetch system reporter pd performance data. systems given " + selectedSystems);
        }
        // Overall status is computed from the collected per-system entries before the list is
        // attached; the raw List cast only matches the helper's parameter type.
        PerformanceReportsUtil.setOverAllStatStatus(overAllDataWrapper, (List) systemSpaceDataList);
        overAllDataWrapper.setData(systemSpaceDataList);
        return overAllDataWrapper;
    }

    /**
     * Carries one system's request for parallel execution. Most values it uses (base URI, token,
     * WWN, times, metrics, report settings, topn/bottomn, compare data, unit, decimals, session
     * data) go to CapacityTaskProperties through the super constructor; only the disk-type filter
     * and the full query parameters are kept here.
     */
    public class sysSpaceDataTask extends CapacityTaskProperties implements Callable<SystemSpaceDataV1> {

        private String diskTypes;
        private QueryParameters queryParameters;

        public sysSpaceDataTask(URI baseUri, String sessionToken, String systemWWN, String beginTime, String endTime,
                List<ReportMetricInterface> metricTypes, ReportType reportType, TimeRange period,
                TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
                QueryParameters queryParameters, Integer topN, Integer bottomN, String diskTypes, boolean isCompareWithEnabled, CompareByData compareByData, CapacityUnit capacityUnit,
                int numDecimalPlaces, String resourceName, ClientSessionData sessionData) {
            super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes,
                    reportType, period, resolution, groupbyColumns, queryParameters.getOrderBy(), topN, bottomN, isCompareWithEnabled, compareByData, capacityUnit,
                    numDecimalPlaces, sessionData);
            this.diskTypes = diskTypes;
            this.queryParameters = queryParameters;
        }

        @Override
        public SystemSpaceDataV1 call() throws Exception {
            String threadOriginalName = Thread.currentThread().getName();
            try {
                Thread.currentThread().setName("Fetching srcpgspace on " + systemWWN);
                // Installs the session data captured on the request thread before any lookup, so
                // calls made on this pooled thread see the same client session.
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
                // The array is looked up again here rather than passed in, and times are converted
                // in its time zone, matching what the single-system path does inline.
                final TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                String convertedBeginTime = ValidationUtils.validateTime(beginTime, array.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());
                SystemSpaceDataWrapperV1 sysSpaceDataForSystem = new SystemSpaceDataWrapperV1();
                sysSpaceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
                // Only the task path records the forecast metric on the wrapper; the single-system
                // path in getSysSpaceData does not.
                sysSpaceDataForSystem.setForecastMetric(metricTypes);
                PerformanceReportsUtil.setTimeZoneProperties(sysSpaceDataForSystem, array);
                populateSysSpaceDataForArray(baseUri, sessionToken, array, metricTypes, reportType, period, convertedBeginTime, convertedEndTime,
                        resolution, groupbyColumns, diskTypes, queryParameters, topn, bottomn, compareByData, sysSpaceDataForSystem, capacityUnit,
                        numDecimalPlaces, isCompareWithEnabled);
                return sysSpaceDataForSystem;
            } finally {
                Thread.currentThread().setName(threadOriginalName);
            }
        }
    }

    /**
     * Fills the given wrapper in place with space data, begin/end times and the SR request state.
     * The compare-by version check and the srsysspace support check both run before the branch, so
     * each is evaluated even when the other fails, and both receive the wrapper.
     */
    private void populateSysSpaceDataForArray(URI baseUri, final String sessionToken, TPDStorageArray tpdStorageArray,
            List<ReportMetricInterface> metrics, ReportType reportType, TimeRange period, String beginTime, String endTime,
            TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns, String diskTypes,
            QueryParameters queryParameters, Integer topN, Integer bottomN, CompareByData compareByData,
            SystemSpaceDataV1 sysSpaceDataForSystem, CapacityUnit capacityUnit, int numDecimalPlaces,
            boolean isCompareWithSystemEnabled) throws BaseException {

        List<BaseSpaceDataV1> listOfSpaceWrapper = new ArrayList<BaseSpaceDataV1>();
        List<TPDSysReporterDiskType> tpdDiskTypes = ValidationUtils.validateDiskTypes(diskTypes);
        boolean isCompareBy = compareByData.isCompareByEnabled();
        boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray, isCompareBy,
                sysSpaceDataForSystem, "srsysspace");
        boolean isSssyspaceCommmandSupported = ValidationUtils.isSrsysspaceCommandSupported(tpdStorageArray, sysSpaceDataForSystem);
        if (proceedToFetchData && isSssyspaceCommmandSupported) {
            SysReporterResult sysReporterResult = fetchSpaceData(baseUri, sessionToken, tpdStorageArray, reportType, period, beginTime, endTime,
                    resolution, groupbyColumns, tpdDiskTypes, queryParameters, topN, bottomN, compareByData,
                    sysSpaceDataForSystem, isCompareWithSystemEnabled);
            // A null result leaves space data and times unset, so only the request state is
            // copied; the cache path that reports RUNNING, for example, sets no result.
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
            if (result != null) {
                List<TPDBaseObject> listOfSysSpaceData = ((TPDSysReporterResult) result).getRecords();
                // A null or empty record list still sets an empty space-data list and the
                // begin/end times.
                if (listOfSysSpaceData != null && listOfSysSpaceData.size() > 0) {
                    listOfSpaceWrapper = SpaceWrapperConstruction.constructWrapper(sysSpaceDataForSystem, listOfSysSpaceData, metrics,
                            capacityUnit, tpdStorageArray, numDecimalPlaces, SysSpaceDataWrapperV1.class, isCompareBy, reportType, isCompareWithSystemEnabled);
                }
                sysSpaceDataForSystem.setSpaceData(listOfSpaceWrapper);
                PerformanceReportsUtil.setBeginTimeEndTime(reportType, sysSpaceDataForSystem, result, isCompareBy);
            }
            sysSpaceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        } else {
            // When the array version or command support rules out the query, the system gets an
            // empty list, a warning status and FAILED state instead of an exception, so it still
            // appears in the response.
            sysSpaceDataForSystem.setSpaceData(new ArrayList<BaseSpaceDataV1>());
            ErrorMessageUtils.setWarningStatus(sysSpaceDataForSystem);
            sysSpaceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * Configures a SysSpaceSRAdapter from the request and builds the system-reporter op for the
     * computed time range, then resolves it through OverAllSysReporterCache by chart key. A cached
     * value is sorted and returned as COMPLETED. An entry with no value yet yields RUNNING and no
     * result. No entry registers a new one through addCacheEntry, which receives the result
     * object. IOException marks the request failed; other exceptions propagate.
     */
    private SysReporterResult fetchSpaceData(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
            ReportType reportType, TimeRange period, String beginTime, String endTime, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns, List<TPDSysReporterDiskType> tpdDiskTypes, QueryParameters queryParameters,
            Integer topN, Integer bottomN, CompareByData compareByData, SystemSpaceDataV1 sysSpaceDataForSystem, boolean isCompareWithSystemEnabled)
            throws BaseException {

        SysReporterResult sysReporterResult = new SysReporterResult();
        SysSpaceSRAdapter sysSpaceAdapter = new SysSpaceSRAdapter();
        String orderBy = queryParameters.getOrderBy();

        sysSpaceAdapter.setReportType(reportType);
        sysSpaceAdapter.setResolution(resolution);
        sysSpaceAdapter.setGroupbyColumns(groupbyColumns);
        sysSpaceAdapter.setDiskTypes(tpdDiskTypes);
        sysSpaceAdapter.setOrderBy(orderBy);
        sysSpaceAdapter.setTopN(topN);
        sysSpaceAdapter.setBottomN(bottomN);
        sysSpaceAdapter.setCompareByParams(compareByData, tpdStorageArray);
        sysSpaceAdapter.setCompareWithEnabled(isCompareWithSystemEnabled);

        // A forecast-style end time switches the adapter to forecast data before the op and the
        // chart key are built from that adapter.
        if (endTime != null && PerformanceReportsUtil.isForeCastRequest(endTime)) {
            sysSpaceAdapter.setForecastData(true);
        }

        // Turns the period or explicit begin/end times into the millisecond range used both for
        // the op and for the chart key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(period, beginTime, endTime, reportType);
        SsmcSrChartKey chartKey = null;
        try {
            TPDGetSRSysSpaceOp srSysSpaceOp = (TPDGetSRSysSpaceOp) sysSpaceAdapter.generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);
            // The op is stored on the adapter before the chart key is generated from that adapter,
            // and it is read back from the adapter when cached results are sorted.
            sysSpaceAdapter.setSysReporterOp(srSysSpaceOp);
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, period, sysSpaceAdapter, timeRangeInMsSecs, queryParameters);
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s", chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) sysSpaceAdapter.getSysReporterOp();
                    // Sorting with this request's orderBy, compare-by data, topN and bottomN is
                    // applied on each cache read.
                    TPDSysReporterResult sortedResult = PerformanceReportsUtil.sortSpaceResults(tpdSysReporterOp, (TPDSysReporterResult) result.get(), reportType,
                            orderBy, compareByData, topN, bottomN);
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, sysSpaceAdapter, sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, sysSpaceDataForSystem, tpdStorageArray, ex, "sys space data");
        }
        return sysReporterResult;
    }

    /**
     * Builds forecast capacity data for one already-resolved array by running one task per
     * requested metric, each with its own default compare-by and group-by. Every task targets the
     * same system, so the returned data list holds one entry per metric whose task finished, not
     * one per system.
     */
    @Override
    public OverAllSpaceDataV1 getForecastSysSpaceData(UriInfo uriInfo, String sessionToken, String systemWWN, QueryParameters queryParams,
            TPDStorageArray array) throws BaseException {
        // Parse query parameters
        final TimeRange ePeriod = ValidationUtils.validatePeriod(queryParams.getTimePeriod());
        final ReportType eReportType = ValidationUtils.validateReportType(queryParams.getReportType());
        final List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateSysSpaceMetrics(queryParams.getMetrics());
        final TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParams.getResolution());
        ValidationUtils.validateSysSpaceOrderBy(queryParams.getOrderBy());
        // Capacity unit and decimal places come from user preferences, defaulting to GiB and 0
        // decimals; a non-numeric stored decimals value makes parseInt throw
        // NumberFormatException.
        CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-system", CapacityUnit.GiB);
        int numDecimalPlaces = Integer
                .parseInt(UserPreferences.getPreferenceValue("dataformat-capacitydisplay-system-decimals", "0"));
        final OverAllSpaceDataWrapperV1 overAllDataWrapper = new OverAllSpaceDataWrapperV1();
        final List<SystemSpaceDataV1> systemSpaceDataList = new ArrayList<SystemSpaceDataV1>();
        final String resourceName = "Forecasting data for System capacity";
        String beginTime = ValidationUtils.validateTime(queryParams.getBeginTime(), array.getTimeZone());
        String endTime = ValidationUtils.validateTime(queryParams.getEndTime(), array.getTimeZone());
        ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
        List<Callable<SystemSpaceDataV1>> tasks = new ArrayList<Callable<SystemSpaceDataV1>>();
        for (ReportMetricInterface reportMetric : eMetricTypes) {
            // Each validated metric is cast to SystemSpaceMetrics, so a metric of another type
            // would throw ClassCastException here.
            SystemSpaceMetrics forecastMetric = (SystemSpaceMetrics) reportMetric;
            CompareByData compareByData = new SysSpaceCompareByData();
            String diskType = null;
            // For example, FORECAST_TOTAL_USED_VS_FREE plus one other forecast metric produce two
            // tasks: the first with no disk-type filter, the second filtered by that metric's
            // name.
            if (!SystemSpaceMetrics.FORECAST_TOTAL_USED_VS_FREE.name().equals(forecastMetric.name())) {
                diskType = forecastMetric.getMetricName();
            }
            // queryParams is shared and overwritten for each metric; the compare-by is validated
            // at once into a fresh CompareByData, and that object carries each metric's compare-by
            // into its task.
            queryParams.setCompareBy(forecastMetric.getDefaultForecastCompareBy());
            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParams.getCompareBy(), array);
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(forecastMetric.getDefaultForecastGroupBy(),
                    eReportType, compareByData.isCompareByEnabled());
            // Each task gets a single-metric list, null topN and bottomN, and compare-with off,
            // and receives the raw query times for conversion inside call.
            tasks.add(
                    new sysSpaceDataTask(uriInfo.getBaseUri(), sessionToken, systemWWN, queryParams.getBeginTime(), queryParams.getEndTime(), Arrays.asList(new ReportMetricInterface[]{forecastMetric}),
                            eReportType, ePeriod, eResolution, eGroupBys, queryParams, null, null, diskType, false, compareByData, capacityUnit,
                            numDecimalPlaces, resourceName, ClientSessionDataStore.INSTANCE.getSessionData()));
        }
        try {
            // Uses the same 180-second invokeAll pattern as getSysSpaceData: per-metric failures
            // are logged and omitted, and only interruption aborts the request.
            List<Future<SystemSpaceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
            for (Future<SystemSpaceDataV1> taskResult : taskResults) {
                try {
                    SystemSpaceDataV1 sysSpaceDataForSystem = taskResult.get(180, TimeUnit.SECONDS);
                    systemSpaceDataList.add(sysSpaceDataForSystem);
                } catch (CancellationException cancelledEx) {
                    String errorMessage = "Forecast Space task cancelled. " + cancelledEx.getMessage();
                    logger.error(errorMessage);
                } catch (ExecutionException executionEx) {
                    String errorMessage = "Forecast Space task execution failed. " + executionEx.getMessage();
                    logger.error(errorMessage);
                } catch (TimeoutException e) {
                    String errorMessage = "Forecast Space task timed out. " + e.getMessage();
                    logger.error(errorMessage);
                }
            }
        } catch (InterruptedException ie) {
            logger.error("Executor interrupted: " + ie.getMessage());
            throw new BaseException(ie.getMessage());
        }
        // Overall status is derived from the per-metric entries, just as it is from per-system
        // entries in getSysSpaceData.
        PerformanceReportsUtil.setOverAllStatStatus(overAllDataWrapper, (List) systemSpaceDataList);
        overAllDataWrapper.setData(systemSpaceDataList);
        return overAllDataWrapper;
    }

}
