/*
 * Builds virtual volume capacity reports from System Reporter data, plus compare-VV real-time
 * reports, for one or more storage systems. getVVSpaceData validates the query first. It then
 * either fills one system's result on the calling thread or runs one VVSpaceDataTask per system on
 * a shared executor, and both paths end in populateVVSpaceDataForArray. That method checks the
 * object filters and calls fetchVVSpaceData, which builds a VVSpaceSRAdapter and its System
 * Reporter operation, derives a chart key, and serves cached results through sortSpaceResults or
 * registers a new cache entry. The real-time path visits each selected system in turn and fills
 * its wrapper from sampled data keyed by timestamp.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.VVSpaceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.VVSpaceCompareByData;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.VVLogic;
import com.hp.tpd.performancereports.logic.tpd.realtime.CmpVVRealTimeReportMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.VVRealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.utils.AtTimeComparator;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidDeviceGetObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.VsTimeComparator;
import com.hp.tpd.performancereports.logic.wrappers.CachePerformanceWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.SpaceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vv.VVSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.OverAllRealTimeDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.SystemRealTimeDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRVVSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterCompression;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterProvType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterVvolState;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;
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
 * VV capacity and compare-VV real-time logic; the shared per-system helpers and the real-time
 * metric hook come from DeviceBaseLogicV1.
 */
public class DeviceVVLogicV1 extends DeviceBaseLogicV1 implements VVLogic {
    /**
     * Shared by the request thread and the executor tasks to report per-system failures and the
     * no-system case.
     */
    private static final Logger logger = Logger.getLogger(DeviceVVLogicV1.class);

    /**
     * Returns one SystemSpaceDataV1 per system that produced a result, wrapped with an overall
     * status computed from that list. Each filter argument is a comma-style list that may name
     * objects on several systems; it is split per system only on the multi-system path.
     */
    @Override
    public OverAllSpaceDataV1 getVVSpaceData(URI baseUri, String sessionToken, String selectedSystems, String vvs,
        String snapCpgs, String userCpgs, String provTypes, String vvSets, String vmNames, String vmHosts,
        String vvolSCs, String vvolState, String compression, CapacityUnit capacityUnit, int numDecimalPlaces,
        QueryParameters queryParameters, String resourceName) throws BaseException {

        OverAllSpaceDataWrapperV1 genericWrapper = new OverAllSpaceDataWrapperV1();
        List<SystemSpaceDataV1> vvSpaceList = new ArrayList<>();

        // Every query parameter is validated before any system is contacted, so a bad period,
        // report type, metric or top/bottom value fails the whole request instead of one system.
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateVVMetrics(queryParameters.getMetrics());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());

        // Only checked here; the raw orderBy string is what later reaches the adapter and the
        // at-time comparator.
        ValidationUtils.validateVVSpaceOrderBy(queryParameters.getOrderBy());

        Collection<String> systemsToProcess =
            PerformanceReportsUtil.getAccessibleSystems(baseUri, sessionToken, selectedSystems);
        // Copied into a List so the first entry can be read by index and the size can choose
        // between the single and multi-system paths.
        List<String> systemsToFetchData = new ArrayList<>();
        systemsToFetchData.addAll(systemsToProcess);

        // Get all the system wwn's seperated by comma's
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");

        // Compare-by is validated only against the first accessible system's array; with no
        // systems the array stays null, validation is skipped and compare-by stays at the default
        // state of VVSpaceCompareByData.
        CompareByData compareByData = new VVSpaceCompareByData();
        TPDStorageArray array = systemsToFetchData.isEmpty() ? null
            : SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemsToFetchData.get(0));
        if (array != null) {
            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
        }
        // Group-by validation depends on whether compare-by ended up enabled, so it must run after
        // validateCompareBy.
        List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(),
            eReportType, compareByData.isCompareByEnabled());

        // Each map is keyed by system WWN and holds only the filter values meant for that system;
        // a system with no entry gets null, which the task then passes on as no filter for that
        // type.
        Map<String, String> systemWiseFilterVVs =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, vvs);
        Map<String, String> systemWiseFilterSnapCpgs =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, snapCpgs);
        Map<String, String> systemWiseFilterUserCpgs =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, userCpgs);
        Map<String, String> systemWiseFilterProvTypes =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, provTypes);
        Map<String, String> systemWiseFilterVVSets =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, vvSets);
        Map<String, String> systemWiseFilterVMNames =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, vmNames);
        Map<String, String> systemWiseFilterVMHosts =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, vmHosts);
        Map<String, String> systemWiseFilterVvolSCs =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, vvolSCs);
        Map<String, String> systemWiseFilterVvolState =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, vvolState);
        Map<String, String> systemWiseFilterCompression =
            ValidationUtils.processFiltersBySystems(availableSystemsInSession, compression);

        // Single-system path: runs on the calling thread with the validated compareByData and
        // compare-with disabled, and passes the filter strings unsplit because they all belong to
        // this one system.
        if (systemsToFetchData.size() == 1) {
            // Begin and end times are converted using the array's own time zone, so each system
            // interprets the same query time locally.
            String convertedBeginTime =
                ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());
            SystemSpaceDataWrapperV1 vvSpaceDataForSystem = new SystemSpaceDataWrapperV1();
            vvSpaceDataForSystem
                .setSystem(new SystemWrapperV1(systemsToFetchData.get(0), array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(vvSpaceDataForSystem, array);
            populateVVSpaceDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType,
                ePeriod, convertedBeginTime, convertedEndTime, eResolution, eGroupBys, vvs, snapCpgs, userCpgs,
                provTypes, vvSets, vmNames, vmHosts, vvolSCs, vvolState, compression, queryParameters, topn, bottomn,
                vvSpaceDataForSystem, compareByData, capacityUnit, numDecimalPlaces, false, resourceName);
            vvSpaceList.add(vvSpaceDataForSystem);
        } else if (systemsToFetchData.size() > 1) {
            ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            List<Callable<SystemSpaceDataV1>> tasks = new ArrayList<>();
            // The session data of the request thread is captured here and handed to each task,
            // because the executor threads do not carry it themselves.
            for (String systemWWN : systemsToFetchData) {
                tasks.add(new VVSpaceDataTask(baseUri, sessionToken, systemWWN, queryParameters.getBeginTime(),
                    queryParameters.getEndTime(), eMetricTypes, eReportType, ePeriod, eResolution,
                    eGroupBys, queryParameters, topn, bottomn, systemWiseFilterVVs.get(systemWWN),
                    systemWiseFilterSnapCpgs.get(systemWWN), systemWiseFilterUserCpgs.get(systemWWN),
                    systemWiseFilterProvTypes.get(systemWWN), systemWiseFilterVVSets.get(systemWWN),
                    systemWiseFilterVMNames.get(systemWWN), systemWiseFilterVMHosts.get(systemWWN),
                    systemWiseFilterVvolSCs.get(systemWWN), systemWiseFilterVvolState.get(systemWWN),
                    systemWiseFilterCompression.get(systemWWN), true, null, capacityUnit,
                    numDecimalPlaces, resourceName,
                    ClientSessionDataStore.INSTANCE.getSessionData()));
            }

            try {
                // Gives all systems together at most 180 seconds; any task still running then is
                // cancelled and shows up below as a CancellationException.
                List<Future<SystemSpaceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);

                for (Future<SystemSpaceDataV1> taskResult : taskResults) {
                    try {
                        // invokeAll returns only after every task has finished (cancelling any still running after 180 seconds), so this get does
                        // not wait for work still in progress. A system whose task failed or was
                        // cancelled is logged and left out of vvSpaceList. The other systems are
                        // still returned.
                        SystemSpaceDataV1 vvSpaceDataForSystem = taskResult.get(3 * 60, TimeUnit.SECONDS);
                        vvSpaceList.add(vvSpaceDataForSystem);
                    } catch (CancellationException cancelledEx) {
                        String errorMessage = "vv capacity task cancelled. " + cancelledEx.getMessage();
                        logger.error(errorMessage);
                    } catch (ExecutionException executionEx) {
                        String errorMessage = "vv capacity task execution failed. " + executionEx.getMessage();
                        logger.error(errorMessage);
                    } catch (TimeoutException e) {
                        String errorMessage = "vv capacity task timed out. " + e.getMessage();
                        logger.error(errorMessage);
                    }
                }
            } catch (InterruptedException ie) {
                logger.error("Executor interrupted: " + ie.getMessage());
                throw new BaseException(ie.getMessage());
            }
        } else {
            // Reached when the session can access none of the selected systems; the response then
            // carries an empty data list.
            logger.warn("No valid systems found to fetch system reporter vv capacity data. systems given "
                + selectedSystems);
        }
        // The overall status is derived from the per-system results that were actually collected,
        // so systems dropped by failure or timeout do not count.
        PerformanceReportsUtil.setOverAllStatStatus(genericWrapper, (List) vvSpaceList);
        genericWrapper.setData(vvSpaceList);

        return genericWrapper;
    }

    /**
     * Fills vvSpaceDataForSystem in place for one array and returns nothing; callers read the
     * status and space data from the wrapper afterwards. Four outcomes are possible: untouched
     * (unsupported group-by), FAILED with warning (no matching object), COMPLETED without fetching
     * (compare-by version check failed), or the state from fetchVVSpaceData.
     */
    private void populateVVSpaceDataForArray(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
        List<ReportMetricInterface> metrics, ReportType reportType, TimeRange period, String beginTime,
        String endTime, TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
        String vvs, String snapCpgs, String userCpgs, String provTypes, String vvSets, String vmNames,
        String vmHosts, String vvolSCs, String vvolState, String compression, QueryParameters queryParameters,
        Integer topn, Integer bottomn, SystemSpaceDataWrapperV1 vvSpaceDataForSystem, CompareByData compareByData,
        CapacityUnit capacityUnit, int numDecimalPlaces, boolean isCompareWithEnabled, String resourceName)
        throws BaseException {
        // Stays empty unless records come back, so a finished query with no rows still sets an
        // empty list rather than null.
        List<BaseSpaceDataV1> listOfSpaceWrapper = new ArrayList<>();

        // Each name list is resolved against this array; names not present on the array are
        // dropped by the returned ValidObjects.
        ValidObjects validVolumes =
            ValidationUtils.validateVirtualVolumes(tpdStorageArray, vvs);
        ValidObjects validSnapCpgs = ValidationUtils.validateCpg(tpdStorageArray, snapCpgs);
        ValidObjects validUserCpgs = ValidationUtils.validateCpg(tpdStorageArray, userCpgs);
        ValidDeviceGetObjects validVolumeSets = ValidationUtils.validateVVSet(baseUri, sessionToken,
            tpdStorageArray, vvSets);
        ValidObjects validVMs = ValidationUtils.validateVMs(tpdStorageArray, vmNames);
        ValidObjects validVMHosts = ValidationUtils.validateHosts(tpdStorageArray, vmHosts);
        ValidObjects validVvolSCs = ValidationUtils.validateVvolSCs(tpdStorageArray, vvolSCs);
        // States, compression and provisioning types are enum-like values, so they are parsed
        // without looking at the array.
        List<TPDSysReporterVvolState> validVvolState = ValidationUtils.validateVvolStates(vvolState);
        TPDSysReporterCompression validCompression = ValidationUtils.validateCompression(compression);
        List<TPDSysReporterProvType> tpTypeList = ValidationUtils.validateProvTypes(provTypes);

        // When the array version cannot serve one of the chosen group-bys, the method returns
        // early and leaves the wrapper without data or a status.
        if (groupbyColumns != null && groupbyColumns.size() > 0) {
            if (!PerformanceReportsUtil.isArraySupportedForSelectedGroupbys(tpdStorageArray, groupbyColumns)) {
                // selected groupbys are not supported for the current array version
                return;
            }
        }

        boolean isCompareBy = compareByData.isCompareByEnabled();
        // May record a status on the wrapper itself; when false, the data fetch is skipped below
        // but the request still counts as COMPLETED.
        boolean proceedToFetchData =
            CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray, isCompareBy,
                vvSpaceDataForSystem, "srvvspace");

        // Only VVs, snap CPGs, user CPGs and VV sets decide this; VM, host and storage container
        // filters are not part of the check.
        if (checkIfAtOneObjectIsFound(validVolumes, validSnapCpgs, validUserCpgs, validVolumeSets)) {
            List<TPDVolume> vvsList = validVolumes.getObjects(TPDVolume.class);
            List<TPDCpg> snapCpgsList = validSnapCpgs.getObjects(TPDCpg.class);
            List<TPDCpg> userCpgsList = validUserCpgs.getObjects(TPDCpg.class);
            List<String> vvSetList = validVolumeSets.getNames();
            List<TPDVirtualMachine> vmList = validVMs.getObjects(TPDVirtualMachine.class);
            List<TPDHost> vmHostList = validVMHosts.getObjects(TPDHost.class);
            List<TPDStorageContainer> storageContainerList = validVvolSCs.getObjects(TPDStorageContainer.class);

            if (proceedToFetchData) {
                SysReporterResult sysReporterResult = fetchVVSpaceData(baseUri, sessionToken, tpdStorageArray,
                    reportType, period, beginTime, endTime, resolution, groupbyColumns, vvsList, snapCpgsList,
                    userCpgsList, tpTypeList, vvSetList, vmList, vmHostList, storageContainerList, validVvolState,
                    validCompression, queryParameters, topn, bottomn, compareByData, isCompareWithEnabled,
                    vvSpaceDataForSystem, resourceName);
                // A null result means the data is not ready or the request failed; only the status
                // is copied then, and the space data and time bounds are left unset.
                TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
                if (result != null) {
                    List<TPDBaseObject> listOfVVSpaceData = ((TPDSysReporterResult) result)
                        .getRecords();
                    if (listOfVVSpaceData != null && listOfVVSpaceData.size() > 0) {
                        // create wrapper
                        listOfSpaceWrapper = SpaceWrapperConstruction.constructWrapper(vvSpaceDataForSystem,
                            listOfVVSpaceData, metrics, capacityUnit, tpdStorageArray, numDecimalPlaces,
                            VVSpaceDataWrapperV1.class, isCompareBy, reportType, isCompareWithEnabled);
                    }
                    // Set even when the record list is empty, so a completed query with no rows
                    // returns an empty list.
                    vvSpaceDataForSystem.setSpaceData(listOfSpaceWrapper);
                    PerformanceReportsUtil.setBeginTimeEndTime(reportType, vvSpaceDataForSystem, result,
                        isCompareBy);
                }
                // Carries COMPLETED, RUNNING or the failed state set by the cache and error
                // helpers in fetchVVSpaceData.
                vvSpaceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
            } else {
                vvSpaceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
        } else {
            // None of the four key filters matched anything on this array, so the system is
            // reported as failed with a warning and empty data.
            vvSpaceDataForSystem.setSpaceData(new ArrayList<>());
            ErrorMessageUtils.setWarningStatus(vvSpaceDataForSystem);
            vvSpaceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * Returns a SysReporterResult holding the sorted records and COMPLETED when cached data
     * exists, RUNNING when a cache entry exists but has no value yet, or whatever addCacheEntry
     * records for a first request. An IOException while building the operation or key marks the
     * request failed on both the result and the system wrapper.
     */
    private SysReporterResult fetchVVSpaceData(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
        ReportType reportType, TimeRange period, String beginTime, String endTime,
        TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
        List<TPDVolume> vvsList, List<TPDCpg> snapCpgs, List<TPDCpg> userCpgs,
        List<TPDSysReporterProvType> tpTypes, List<String> vvSetList, List<TPDVirtualMachine> vmList,
        List<TPDHost> vmHostList, List<TPDStorageContainer> storageContainerList,
        List<TPDSysReporterVvolState> vvolState, TPDSysReporterCompression compressionState,
        QueryParameters queryParameters, Integer topn, Integer bottomn, CompareByData compareByData,
        boolean isCompareWithEnabled, SystemSpaceDataWrapperV1 vvSpaceDataForSystem, String resourceName)
        throws BaseException {
        SysReporterResult sysReporterResult = new SysReporterResult();
        VVSpaceSRAdapter vvSpaceAdapter = new VVSpaceSRAdapter();
        String orderBy = queryParameters.getOrderBy();

        // All settings must be on the adapter before generateSysReportOp, because the operation
        // and the chart key are built from the adapter's state.
        vvSpaceAdapter.setReportType(reportType);
        vvSpaceAdapter.setResolution(resolution);
        vvSpaceAdapter.setGroupbyColumns(groupbyColumns);
        vvSpaceAdapter.setVvs(vvsList);
        vvSpaceAdapter.setSnapCpgs(snapCpgs);
        vvSpaceAdapter.setUserCpgs(userCpgs);
        vvSpaceAdapter.setProvTypes(tpTypes);
        vvSpaceAdapter.setVvsets(vvSetList);
        vvSpaceAdapter.setVmNames(vmList);
        vvSpaceAdapter.setVmHostNames(vmHostList);
        vvSpaceAdapter.setVvolSCList(storageContainerList);
        vvSpaceAdapter.setVvolState(vvolState);
        vvSpaceAdapter.setCompressionState(compressionState);
        vvSpaceAdapter.setOrderBy(orderBy);
        vvSpaceAdapter.setTopN(topn);
        vvSpaceAdapter.setBottomN(bottomn);
        vvSpaceAdapter.setCompareByParams(compareByData, tpdStorageArray);
        vvSpaceAdapter.setCompareWithEnabled(isCompareWithEnabled);

        // Turns the period, or the explicit begin and end times, into the millisecond range used
        // by the operation and the cache key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(period, beginTime, endTime, reportType);

        // Construct the chartKey as per chart and check whether is there any cached
        // data available for the requested chartkey,
        // based on that the data will be fetched either from cache (if exists) or
        // from the backend
        SsmcSrChartKey chartKey = null;
        try {
            TPDGetSRVVSpaceOp srVVSpaceOp = (TPDGetSRVVSpaceOp) vvSpaceAdapter.generateSysReportOp(tpdStorageArray,
                timeRangeInMsSecs);
            // Stored back on the adapter because generateChartKey and the cache path below read
            // the operation from it.
            vvSpaceAdapter.setSysReporterOp(srVVSpaceOp);
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, period, vvSpaceAdapter, timeRangeInMsSecs,
                queryParameters);
            // Identical chart requests share one cache entry, so repeated polls for the same
            // report read the stored value instead of querying the array again.
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance()
                .getCachedData(chartKey);
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s", chartKey.toString());
                    // The cached records are sorted with the adapter's operation, so at-time
                    // ordering uses the same operation that produced the data.
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) vvSpaceAdapter.getSysReporterOp();
                    TPDSysReporterResult sortedResult = sortSpaceResults(tpdSysReporterOp,
                        (TPDSysReporterResult) result.get(), reportType, orderBy, groupbyColumns, compareByData,
                        topn, bottomn);
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    // An entry exists but has no value yet, meaning an earlier request's fetch is
                    // still running; the caller is told to poll again.
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // First request for this key: addCacheEntry registers the entry and records the
                // request state on sysReporterResult.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, vvSpaceAdapter, sysReporterResult,
                    queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, vvSpaceDataForSystem, tpdStorageArray, ex,
                "VV space data");
        }
        return sysReporterResult;
    }

    /**
     * Returns a new result and leaves the cached one unchanged; with a null input it returns an
     * empty result with no records and no at-time. Vs-time reports are only sorted, while at-time
     * reports are sorted by orderBy and then cut to topn or bottomn.
     */
    private TPDSysReporterResult sortSpaceResults(TPDSysReporterOp tpdSysReporterOp, TPDSysReporterResult result,
        ReportType reportType, String orderBy, List<TPDSysReporterGroupbyColumn> groupbyColumns,
        CompareByData compareByData, Integer topn, Integer bottomn) {
        TPDSysReporterResult sortedResult = new TPDSysReporterResult();
        if (result != null) {
            // Records are copied into a new list so that sorting and trimming do not reorder the
            // list held by the cached result.
            List<TPDBaseObject> spaceRecords = new CopyOnWriteArrayList<>();
            spaceRecords.addAll(result.getRecords());
            if (groupbyColumns != null && groupbyColumns.size() > 0) {
                // Group-by labels are rewritten before sorting so that xitem holds the final text
                // when the comparators run.
                updateGroupByColumnValues(spaceRecords, groupbyColumns, reportType);
            }
            if (reportType == ReportType.VSTIME) {
                Collections.sort(spaceRecords, new VsTimeComparator(compareByData.isCompareByEnabled()));
            } else {
                Collections.sort(spaceRecords, new AtTimeComparator(orderBy, tpdSysReporterOp));
                spaceRecords = PerformanceReportsUtil.getTopOrBottom(spaceRecords, topn, bottomn);
            }

            sortedResult.setRecords(spaceRecords);
            // The snapshot time is carried over from the input so at-time reports keep their
            // timestamp.
            sortedResult.setAtTime(result.getAtTime());
        }
        return sortedResult;
    }

    /**
     * Only acts when VVOL_STATE is among the group-by columns; every record then gets its state
     * label rewritten and its xitem rebuilt from all group-by values joined with ":". For example,
     * values ["vv1", "1"] become ["vv1", "Bound"] and xitem "vv1:Bound"; a record with no group-by
     * values gets an empty xitem.
     */
    private void updateGroupByColumnValues(List<TPDBaseObject> vvspaceDataList,
        List<TPDSysReporterGroupbyColumn> groupbyColumns, ReportType reportType) {
        // For group by vvolstate we will be receiving 0 and 1 as xitem values, we should replace
        // 0 and 1 with Unbound and bound respectively
        int vvolStateIndex = getGroupbyVvolStateIndex(groupbyColumns, reportType);
        if (vvolStateIndex != -1) {
            for (TPDBaseObject vvspaceData : vvspaceDataList) {
                TPDSysReporterData tpdSysReporterData = (TPDSysReporterData) vvspaceData;
                List<String> groupByColumnValues = tpdSysReporterData.getGroupByColumnValues();
                if (groupByColumnValues != null) {
                    // Values other than "0" and "1" are left as they are and copied into xitem
                    // unchanged.
                    if (groupByColumnValues.get(vvolStateIndex).compareTo("0") == 0) {
                        groupByColumnValues.set(vvolStateIndex, TPDSysReporterVvolState.Unbound.name());
                    } else if (groupByColumnValues.get(vvolStateIndex).compareTo("1") == 0) {
                        groupByColumnValues.set(vvolStateIndex, TPDSysReporterVvolState.Bound.name());
                    }
                }
                // The separator starts empty and becomes ":" after the first value, so no
                // separator appears before the first item.
                StringBuilder xitemBuilder = new StringBuilder();
                String separator = "";
                if (groupByColumnValues != null) {
                    for (String groupbyColumnValue : groupByColumnValues) {
                        xitemBuilder.append(separator).append(groupbyColumnValue);
                        separator = ":";
                    }
                }

                tpdSysReporterData.setXitem(xitemBuilder.toString());
            }
        }
    }

    /**
     * Returns the position of the VVOL_STATE value in a record's group-by value list, or -1 if
     * VVOL_STATE is not grouped. At-time reports use the column's position directly; other report
     * types read one position further along. With columns [A, VVOL_STATE] the result is 1 for
     * ATTIME and 2 for any other type.
     */
    private int getGroupbyVvolStateIndex(List<TPDSysReporterGroupbyColumn> groupbyColumns, ReportType reportType) {
        int vvolStateIndex = -1;
        int index = 0;
        for (TPDSysReporterGroupbyColumn groupbyColumn : groupbyColumns) {
            if (groupbyColumn == TPDSysReporterGroupbyColumn.VVOL_STATE) {
                if (reportType == ReportType.ATTIME) {
                    vvolStateIndex = index;
                } else {
                    vvolStateIndex = index + 1;
                }
                // Returns at the first VVOL_STATE found, so a repeated VVOL_STATE column does not
                // move the index.
                return vvolStateIndex;
            } else {
                index++;
            }
        }
        return vvolStateIndex;
    }

    /**
     * Filter options for VVs come straight from the shared filter helper; this class adds nothing
     * to them.
     */
    @Override
    public List<VVFilterDataV1> getFilters(UriInfo uriInfo, String sessionToken, String selectedSystems,
        CapacityUnit capacityUnit) throws BaseException {
        return ObjectFilterUtils.getVVObjects(uriInfo, sessionToken, selectedSystems, capacityUnit);
    }

    // Checks if at least one among the given VVs/snapCPGs/userCPGs/VV sets is
    // found on the backend or not
    private boolean checkIfAtOneObjectIsFound(ValidObjects validVolumes, ValidObjects validSnapCpgs,
        ValidObjects validUserCpgs, ValidDeviceGetObjects validSets) {
        boolean foundAtleastOne = false;
        if (!validVolumes.foundAnyValidObjects() && !validSnapCpgs.foundAnyValidObjects()
            && !validUserCpgs.foundAnyValidObjects() && !validSets.foundAnyValidObjects()) {
            foundAtleastOne = false;
        } else {
            foundAtleastOne = true;
        }
        return foundAtleastOne;
    }

    /**
     * One unit of work per system on the multi-system path: it resolves that system's array on the
     * worker thread and reuses populateVVSpaceDataForArray. As an inner class it calls the outer
     * instance's private methods directly.
     */
    public class VVSpaceDataTask extends CapacityTaskProperties implements Callable<SystemSpaceDataV1> {

        /**
         * Filter strings already reduced to this one system's values; null means no filter of that
         * type for the system.
         */
        private String vvs;
        private String snapCpgs;
        private String userCpgs;
        private String provTypes;
        private String vvSets;
        private String vmNames;
        private String vmHosts;
        private String vvolScs;
        private String vvolState;
        private String compression;
        private String resourceName;
        /**
         * Kept whole because populateVVSpaceDataForArray needs more than the order-by value passed
         * to the superclass.
         */
        private QueryParameters queryParameters;

        public VVSpaceDataTask(URI baseUri, String sessionToken, String systemWWN, String beginTime,
            String endTime, List<ReportMetricInterface> metricTypes, ReportType reportType,
            TimeRange period, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns, QueryParameters queryParameters,
            Integer topn, Integer bottomn, String vvs, String snapCpgs, String userCpgs,
            String provTypes, String vvSets, String vmNames, String vmHosts, String vvolSCs,
            String vvolState, String compression, boolean isCompareWithEnabled,
            CompareByData compareByData, CapacityUnit capacityUnit, int numDecimalPlaces, String resourceName,
            ClientSessionData sessionData) {
            // Only orderBy is taken from queryParameters for the shared task properties.
            super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes, reportType, period,
                resolution, groupbyColumns, queryParameters.getOrderBy(), topn, bottomn, isCompareWithEnabled,
                compareByData, capacityUnit, numDecimalPlaces, sessionData);
            this.vvs = vvs;
            this.snapCpgs = snapCpgs;
            this.userCpgs = userCpgs;
            this.provTypes = provTypes;
            this.vvSets = vvSets;
            this.vmNames = vmNames;
            this.vmHosts = vmHosts;
            this.vvolScs = vvolSCs;
            this.compression = compression;
            this.vvolState = vvolState;
            this.resourceName = resourceName;
            this.queryParameters = queryParameters;
        }

        @Override
        public SystemSpaceDataV1 call() throws Exception {
            // The worker thread is renamed while the task runs so its work shows up by system in
            // thread dumps, and the finally block puts the pooled thread's name back.
            String threadOriginalName = Thread.currentThread().getName();
            try {
                Thread.currentThread().setName("Fetching srvvspace on " + systemWWN);

                // Installs the request's session data on this pooled thread before any call that
                // may read it.
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);

                TPDStorageArray array =
                    SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                // Times are converted with each array's own time zone, as on the single-system
                // path.
                String convertedBeginTime =
                    ValidationUtils.validateTime(beginTime, array.getTimeZone());
                String convertedEndTime =
                    ValidationUtils.validateTime(endTime, array.getTimeZone());
                SystemSpaceDataWrapperV1 vvSpaceDataForSystem = new SystemSpaceDataWrapperV1();
                vvSpaceDataForSystem
                    .setSystem(new SystemWrapperV1(systemWWN, array.getName()));
                PerformanceReportsUtil.setTimeZoneProperties(vvSpaceDataForSystem, array);

                // Compare-by is always disabled inside a task, whatever the request asked for.
                populateVVSpaceDataForArray(baseUri, sessionToken, array, metricTypes, reportType, period,
                    convertedBeginTime, convertedEndTime, resolution, groupbyColumns, vvs,
                    snapCpgs, userCpgs, provTypes, vvSets, vmNames, vmHosts, vvolScs,
                    vvolState, compression, queryParameters, topn, bottomn, vvSpaceDataForSystem,
                    new VVSpaceCompareByData(false), capacityUnit, numDecimalPlaces, isCompareWithEnabled, resourceName);
                return vvSpaceDataForSystem;
            } finally {
                Thread.currentThread().setName(threadOriginalName);
            }
        }
    }

    /**
     * Real-time VV metrics use the calculator instance registered for this system WWN.
     */
    @Override
    protected RealTimeReportsMetricCalculator getMetricCalculator(String systemWWN) throws BaseException {
        return VVRealTimeReportsMetricCalculator.getInstance(systemWWN);
    }

    /**
     * Builds one real-time wrapper per selected system, one after another on the calling thread,
     * with no executor or timeout; an exception on any system ends the whole request.
     */
    @Override
    public OverAllRealTimeDataV1 getCmpVvRealTimeData(URI baseUri, String sessionToken,
        String selectedSystems, String samplerUID, String componentSubComponent, List<RealTimeObjects> realTimeObjects,
        boolean isLatestDataRequested) throws BaseException {
        OverAllRealTimeDataV1 overAllCmpVvWrapper = new OverAllRealTimeDataWrapperV1();
        List<SystemRealTimeDataV1> systemcmpVVWrappers = new ArrayList<>();

        Collection<String> selectedSystemWWNs = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        for(String systemWWN : selectedSystemWWNs) {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            SystemRealTimeDataV1 systemCmpVVWrapper = new SystemRealTimeDataWrapperV1();
            systemCmpVVWrapper
                .setSystem(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(systemCmpVVWrapper, tpdStorageArray);
            populateCmpVvRealTimeData(tpdStorageArray, samplerUID, componentSubComponent, realTimeObjects,
            isLatestDataRequested, systemCmpVVWrapper);
            systemcmpVVWrappers.add(systemCmpVVWrapper);
        }
        overAllCmpVvWrapper.setData(systemcmpVVWrappers);
        return overAllCmpVvWrapper;
    }

    /**
     * Reads the compare-components template stored under samplerUID to get the polling interval,
     * sets it on the per-array calculator, then fetches samples keyed by timestamp and then by
     * object. When no samples come back, the wrapper is left without real-time data.
     */
    private void populateCmpVvRealTimeData(TPDStorageArray tpdStorageArray, String samplerUID, String componentSubComponent,
        List<RealTimeObjects> realTimeobjects, boolean isLatestDataRequested,
        SystemRealTimeDataV1 systemCmpvvWrapper) throws BaseException {
            CmpVVRealTimeReportMetricCalculator cmpVvMetricCalculator = CmpVVRealTimeReportMetricCalculator.getInstance(tpdStorageArray.getArrayUID());
            TPDCompareComponentsReportTemplate proxyReport = (TPDCompareComponentsReportTemplate) TPDDataStore.getInstance().get(samplerUID);
            // Set before fetchRealTimeData, which is given this calculator to work with.
            cmpVvMetricCalculator.setPollingInterval(proxyReport.getLiveReportTemplateInfo().getPollingInterval());
            Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData = PerformanceReportsLiveUtils.fetchRealTimeData(
                samplerUID, componentSubComponent, realTimeobjects, isLatestDataRequested, cmpVvMetricCalculator);
                // Guards the wrapper construction so an empty or missing sample map leaves the
                // system's real-time data unset.
                if (realTimeData != null && !realTimeData.isEmpty()) {
                    List<BaseCachePerformanceDataV1> performanceDataList =
                        CachePerformanceWrapperConstruction.constructRealTimePerformanceWrapper(realTimeData, componentSubComponent);
                    systemCmpvvWrapper.setSystemRealTimeData(performanceDataList);
                }
    }
}
