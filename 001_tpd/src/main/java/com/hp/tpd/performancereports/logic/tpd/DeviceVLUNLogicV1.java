/*
 * Builds VLUN performance and histogram reports for one or more storage arrays. It resolves the
 * request filters into objects on each array, builds a system reporter operation through an
 * adapter, and reads results through the shared OverAllSysReporterCache. A performance request
 * validates the query once and splits each filter by system. It then fills one system's wrapper on
 * the calling thread, or runs one VlunPerformanceDataTask per system on a shared executor; both
 * paths go through populatePerformanceDataForArray and then fetchPerformanceData. A histogram
 * request handles systems one after another through populateHistogramDataForArray and
 * fetchHistogramData. Each per-system wrapper carries its own request state, and the overall
 * status is set from the list of those wrappers before it is returned.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.VLUNHistogramSRAdapter;
import com.hp.tpd.performancereports.logic.adapters.VLUNPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.PerformanceCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.VLUNLogic;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.VlunRealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.HistogramBucketToIndex;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidDeviceGetObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.HistogramWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.PerformanceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vlun.VLUNHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vlun.VLUNPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRHistVlunOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatVlunOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;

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
 *
 * Business logic implementation of the TPD Device VLUN performance and histogram report service.
 *
 *
 */
public class DeviceVLUNLogicV1 extends DeviceBaseLogicV1
        implements VLUNLogic {

    /**
     * Shared by the request thread and the worker tasks. In the multi-system path, cancelled,
     * failed and timed-out systems are only logged through it, while an interrupt is rethrown.
     */
    private static final Logger logger = Logger.getLogger(DeviceVLUNLogicV1.class);

    /**
     * Answers a VLUN performance request across the systems the session can reach. All query
     * fields are validated before any array is contacted, so a bad metric, period, resolution or
     * topN value ends the whole request at once. The comma-separated filters (lunIds, vvNames,
     * hosts and so on) are split per system. One SystemPerformanceDataV1 is collected for each
     * usable array, in the order of systemsToFetchData.
     */
    @Override
    public OverAllPerformanceDataV1 getPerformanceData(URI baseUri, String sessionToken, String selectedSystems,
            QueryParameters queryParameters, String lunIds, String vvNames, String vvSet,
            String hosts, String hostSet, String ports, String vmNames, String vmHosts, String vvolSCs,
            boolean allConnectedSystems, String resourceName) throws BaseException {

        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validatePerformanceMetrics(queryParameters.getMetrics());
        String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
        List<String> perfDataOptions = ValidationUtils.validateDataTypeOptions(queryParameters.getPerfDataOptions());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        // The order-by value is only checked here and its result is not kept. The raw string is
        // read again from queryParameters where the adapter and the task need it.
        ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

        OverAllPerformanceDataWrapperV1 overAllPerformanceDataWrapper = new OverAllPerformanceDataWrapperV1();
        List<SystemPerformanceDataV1> vlunPerformanceList = new ArrayList<>();

        // The accessible set depends on the session and on allConnectedSystems. It is copied into
        // a list so the single-system branch can index it with get(0) and the multi-system loop
        // keeps a fixed order.
        Collection<String> systemsToProcess = PerformanceReportsUtil.getAccessibleSystems(baseUri, sessionToken,
                selectedSystems, allConnectedSystems);
        List<String> systemsToFetchData = new ArrayList<>();
        systemsToFetchData.addAll(systemsToProcess);

        // The accessible systems are joined into one comma-separated string because
        // processFiltersBySystems takes the system list in that form. Each map it returns is keyed
        // by system WWN.
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");
        // A lookup in these maps returns null for a system that has no value of that filter kind.
        // populatePerformanceDataForArray treats null as "not given", and its vmNames, vmHosts and
        // vvolSCs check depends on that.
        Map<String, String> systemWiseFilterLunIds = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, lunIds);

        Map<String, String> systemWiseFilterVVNames = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, vvNames);

        Map<String, String> systemWiseFilterVVSet = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, vvSet);

        Map<String, String> systemWiseFilterHosts = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, hosts);

        Map<String, String> systemWiseFilterHostSet = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, hostSet);

        Map<String, String> systemWiseFilterPorts = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, ports);

        Map<String, String> systemWiseFilterVMNames = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, vmNames);

        Map<String, String> systemWiseFilterVMHosts = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, vmHosts);

        Map<String, String> systemWiseFilterVvolSCs = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, vvolSCs);

        // With exactly one system the work runs on this thread with compare-with off (false is
        // passed below). With two or more, each system gets its own task with compare-with on
        // (true). Example: two reachable systems always take the executor branch, even if one has
        // no array and only one task ends up being built.
        if (systemsToFetchData.size() == 1) {

            String systemWWN = systemsToFetchData.get(0);
            TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);

            if (array != null) {

                CompareByData compareByData = new PerformanceCompareByData();
                // validateCompareBy fills compareByData for this array, and its isCompareByEnabled
                // flag then decides which group-bys validateGroupBy accepts. The two calls must
                // stay in this order.
                ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils
                        .validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
                // Begin and end times are converted with this array's own time zone. The
                // multi-system branch passes the raw strings on instead, and each task converts
                // them against its own array.
                String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(),
                        array.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(),
                        array.getTimeZone());

                // System identity and time-zone properties are set before the data is fetched. A
                // wrapper that ends with no data or a failed state therefore still names its
                // system and zone.
                SystemPerformanceDataWrapperV1 vlunPerformanceDataForSystem = new SystemPerformanceDataWrapperV1();
                vlunPerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));

                PerformanceReportsUtil.setTimeZoneProperties(vlunPerformanceDataForSystem, array);

                populatePerformanceDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType, ePeriod,
                        convertedBeginTime, convertedEndTime, eResolution, eGroupBys,
                        systemWiseFilterLunIds.get(systemWWN), systemWiseFilterVVNames.get(systemWWN),
                        systemWiseFilterVVSet.get(systemWWN), systemWiseFilterHosts.get(systemWWN),
                        systemWiseFilterHostSet.get(systemWWN), systemWiseFilterPorts.get(systemWWN),
                                systemWiseFilterVMNames.get(systemWWN), systemWiseFilterVMHosts.get(systemWWN), systemWiseFilterVvolSCs.get(systemWWN), queryParameters,
                        topn, bottomn, false, vlunPerformanceDataForSystem, compareByData, perfDataType,
                        perfDataOptions);

                vlunPerformanceList.add(vlunPerformanceDataForSystem);

            } else {
                // A system that resolves to no array adds nothing to vlunPerformanceList. The log
                // line records every filter value so the dropped system can be traced.
                logger.debug("Unable to fetch data for  systemWWN " + systemWWN + " lunIds " + lunIds + " vvNames "
                        + vvNames + " vvSet " + vvSet + " hosts " + hosts + " hostSet " + hostSet + " ports " + ports + " " +
                        "vmNames " + vmNames + " vmHosts " + vmHosts + " vvolSCs " + vvolSCs + " allConnectedSystems " + allConnectedSystems + " resourceName " + resourceName);
            }

        } else if (systemsToFetchData.size() > 1) {
            // The executor comes from the CustomExecutorService singleton and is shared, so this
            // method submits work to it but does not shut it down.
            ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            List<Callable<SystemPerformanceDataV1>> tasks = new ArrayList<>();

            for (String systemWWN : systemsToFetchData) {

                // The array is looked up here so that compare-by and group-by validation can run
                // per system on the request thread before any task exists.
                TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);

                if (array != null) {

                    CompareByData compareByData = new PerformanceCompareByData();
                    // These validations run before invokeAll. Anything they throw for one system
                    // therefore ends the request before any task has been submitted.
                    ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                    List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils
                            .validateGroupBy(queryParameters.getGroupBy(), eReportType,
                                    compareByData.isCompareByEnabled());
                    // Each task gets this system's share of every filter and the ClientSessionData
                    // read on the request thread. The pool thread that later runs call() has none
                    // of its own, so the task installs this captured value before doing any work.
                    tasks.add(new VlunPerformanceDataTask(baseUri, sessionToken, systemWWN,
                            queryParameters.getBeginTime(), queryParameters.getEndTime(), eMetricTypes, eReportType,
                            ePeriod, eResolution, eGroupBys, queryParameters, topn, bottomn,
                            systemWiseFilterLunIds.get(systemWWN), systemWiseFilterVVNames.get(systemWWN),
                            systemWiseFilterVVSet.get(systemWWN), systemWiseFilterHosts.get(systemWWN),
                            systemWiseFilterHostSet.get(systemWWN), systemWiseFilterPorts.get(systemWWN),
                            systemWiseFilterVMNames.get(systemWWN), systemWiseFilterVMHosts.get(systemWWN), systemWiseFilterVvolSCs.get(systemWWN),
                            true, compareByData, perfDataType, perfDataOptions, resourceName,
                            ClientSessionDataStore.INSTANCE.getSessionData()));
                } else {
                    logger.debug("Unable to fetch data for system " + systemWWN + " lunIds " + lunIds + " vvNames "
                            + vvNames + " vvSet " + vvSet + " hosts " + hosts + " hostSet " + hostSet + " ports " + ports + " vmNames " + vmNames + " vmHosts " + vmHosts + " vvolSCs " + vvolSCs + " allConnectedSystems " + allConnectedSystems + " resourceName " + resourceName);
                }
            }

            try {
                // invokeAll returns only after every task has finished, normally or not (cancelling any still running after 180 seconds). Each get
                // below therefore returns without waiting. The futures come back in the same order
                // as tasks, so the output follows systemsToFetchData order.
                List<Future<SystemPerformanceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);

                for (Future<SystemPerformanceDataV1> taskResult : taskResults) {

                    try {

                        SystemPerformanceDataV1 vlunPerformanceDataForSystem = taskResult
                                .get(180L, TimeUnit.SECONDS);
                        vlunPerformanceList.add(vlunPerformanceDataForSystem);

                    } catch (CancellationException cancelledEx) {
                        // Cancellation means this system did not finish within the invokeAll
                        // limit. It is logged and left out, so the returned list can hold fewer
                        // entries than there were tasks.
                        String errorMessage = "performance task cancelled. " + cancelledEx.getMessage();
                        logger.error(errorMessage);
                    } catch (ExecutionException executionEx) {
                        // ExecutionException wraps whatever call() threw, including a
                        // BaseException from populatePerformanceDataForArray. Only the message is
                        // logged and that system is skipped.
                        String errorMessage = "performance task execution failed. " + executionEx.getMessage();
                        logger.error(errorMessage);
                    } catch (TimeoutException e) {
                        // Timeouts are logged and skipped the same way, so one slow or broken
                        // system never stops the others from being reported.
                        String errorMessage = "performance task timed out. " + e.getMessage();
                        logger.error(errorMessage);
                    }
                }
            } catch (InterruptedException ie) {
                // An interrupt while waiting is the only failure in this branch that ends the
                // whole request. It is turned into a BaseException carrying the interrupt message.
                logger.error("Executor interrupted: " + ie.getMessage());
                throw new BaseException(ie.getMessage());
            }

        } else {
            // Zero accessible systems builds no wrappers, and the response carries an empty data
            // list.
            logger.warn("No valid systems found to fetch system reporter vlun performance data. " + "systems given "
                    + selectedSystems);
        }

        // The overall status is set from the per-system wrappers before the list is attached. The
        // raw List cast lets the same helper take both this list and the histogram list in
        // getHistogramData.
        PerformanceReportsUtil.setOverAllStatStatus(overAllPerformanceDataWrapper, (List) vlunPerformanceList);
        overAllPerformanceDataWrapper.setData(vlunPerformanceList);
        return overAllPerformanceDataWrapper;
    }

    /**
     * Generate and populate the overall VLUN performance data for the requested storage array
     *
     * @param sessionToken
     * @param tpdStorageArray
     * @param metricTypes
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupbyColumns
     * @param lunIds
     * @param vvNames
     * @param vvSet
     * @param hosts
     * @param hostSet
     * @param ports
     * @param vmNames
     * @param vmHosts
     * @param vvolSCs
     * @param queryParameters
     * @param topn
     * @param bottomn
     * @throws BaseException
     */
    private void populatePerformanceDataForArray(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
            List<ReportMetricInterface> metricTypes, ReportType reportType, TimeRange period, String beginTime,
            String endTime, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns, String lunIds, String vvNames, String vvSet,
            String hosts, String hostSet, String ports,
            String vmNames, String vmHosts, String vvolSCs,
            QueryParameters queryParameters, Integer topn, Integer bottomn, boolean isCompareWithEnabled,
            SystemPerformanceDataV1 vlunPerformanceDataForSystem, CompareByData compareByData, String perfDataType,
            List<String> perfDataOptions) throws BaseException {

        // Both lists start empty so that a result with no records still produces an empty,
        // non-null performance list rather than leaving the field unset.
        List<TPDBaseObject> listofVlunPerformanceData = new ArrayList<>();
        List<BasePerformanceDataV1> performanceWrapper = new ArrayList<>();

        // Each filter string is resolved against this array, and lunIds are resolved together with
        // hosts. VV sets and host sets go through a device call using baseUri and sessionToken and
        // yield names rather than objects. vmHosts uses the same host validator as hosts.
        ValidObjects validVluns = ValidationUtils.validateVlunIds(tpdStorageArray, lunIds, hosts);
        ValidObjects validVolumes = ValidationUtils.validateVirtualVolumes(tpdStorageArray, vvNames);
        ValidObjects validHosts = ValidationUtils.validateHosts(tpdStorageArray, hosts);
        ValidDeviceGetObjects validVVSets = ValidationUtils.validateVVSet(baseUri, sessionToken, tpdStorageArray, vvSet);
        ValidDeviceGetObjects validHostSets = ValidationUtils.validateHostSet(baseUri, sessionToken, tpdStorageArray,
                hostSet);
        ValidObjects validPorts = ValidationUtils.validatePort(ports, tpdStorageArray);
        ValidObjects validVMs = ValidationUtils.validateVMs(tpdStorageArray, vmNames);
        ValidObjects validVMHosts = ValidationUtils.validateHosts(tpdStorageArray, vmHosts);
        ValidObjects validVvolSCs = ValidationUtils.validateVvolSCs(tpdStorageArray, vvolSCs);

        // If the array does not support the requested group-by columns, processing for this system
        // stops here. The wrapper keeps the system and time-zone data the caller set, and this
        // method gives it no performance data and no state.
        if (groupbyColumns != null && groupbyColumns.size() > 0) {

            boolean canProcessArray = PerformanceReportsUtil.isArraySupportedForSelectedGroupbys(tpdStorageArray, groupbyColumns);
            if (!canProcessArray) {
                return;
            }
        }

        // proceedToFetchData starts from the compare-by version check for srstatvlun on this
        // array. The system wrapper is passed into that check as well.
        boolean isCompareBy = compareByData.isCompareByEnabled();
        boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray,
                isCompareBy, vlunPerformanceDataForSystem, "srstatvlun");

        // If any VM or vvol storage-container filter is present (non-null),
        // isRealmadridSupportedArray must also hold. Example: vmNames given for an array where
        // that check is false makes proceedToFetchData false, so the system ends COMPLETED with no
        // data.
        if (vmNames != null || vmHosts != null || vvolSCs != null) {

            boolean isVvolApplicable = PerformanceReportsUtil.isRealmadridSupportedArray(tpdStorageArray);
            proceedToFetchData = proceedToFetchData && isVvolApplicable;
        }

        // The query runs only if at least one of the nine filter kinds matched something on this
        // array. If none matched, the system gets an empty list, a warning and a FAILED state.
        if (checkIfAtOneObjectIsFound(validVluns, validVolumes, validHosts, validVVSets, validHostSets, validPorts,
                validVMs, validVMHosts, validVvolSCs)) {

            // The object lists are extracted even when proceedToFetchData is false, but only the
            // fetch below uses them.
            List<TPDVlun> vlunList = validVluns.getObjects(TPDVlun.class);
            List<TPDHost> hostList = validHosts.getObjects(TPDHost.class);
            List<TPDVolume> vvList = validVolumes.getObjects(TPDVolume.class);
            List<String> vvSetList = validVVSets.getNames();
            List<String> hostSetList = validHostSets.getNames();
            List<TPDPort> portList = validPorts.getObjects(TPDPort.class);
            List<TPDVirtualMachine> vmList = validVMs.getObjects(TPDVirtualMachine.class);
            List<TPDHost> vmHostList = validVMHosts.getObjects(TPDHost.class);
            List<TPDStorageContainer> storageContainerList = validVvolSCs.getObjects(TPDStorageContainer.class);

            // When a version or vvol check has stopped the fetch, the system is reported COMPLETED
            // with no performance data set. It therefore shows neither as running nor as failed.
            if (proceedToFetchData) {

                SysReporterResult sysReporterResult = fetchPerformanceData(baseUri, sessionToken, tpdStorageArray,
                        reportType, period, beginTime, endTime, resolution, groupbyColumns, vlunList, vvList, hostList,
                        vvSetList, hostSetList, portList, vmList, vmHostList, storageContainerList, queryParameters,
                        topn, bottomn, isCompareWithEnabled, compareByData, perfDataType, perfDataOptions,
                        vlunPerformanceDataForSystem);

                // A null result, as in the RUNNING branch of fetchPerformanceData, leaves the
                // performance data unset. Only the state held in sysReporterResult is copied to
                // the wrapper.
                TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();

                if (result != null) {
                    // The cast relies on the cache returning a TPDSysReporterResult for this
                    // srstatvlun operation.
                    listofVlunPerformanceData = ((TPDSysReporterResult) result).getRecords();

                    if (listofVlunPerformanceData != null && listofVlunPerformanceData.size() > 0) {
                        // constructWrapper turns the records into VLUNPerformanceDataWrapperV1
                        // entries for the requested metrics. The result is shaped by compare-by,
                        // report type, data type, data options and the compare-with flag.
                        performanceWrapper = PerformanceWrapperConstruction.constructWrapper(
                                vlunPerformanceDataForSystem, listofVlunPerformanceData, metricTypes,
                                VLUNPerformanceDataWrapperV1.class, isCompareBy, reportType, perfDataType,
                                perfDataOptions, isCompareWithEnabled);
                    }

                    vlunPerformanceDataForSystem.setPerformanceData(performanceWrapper);

                    // Begin and end times are copied from the result onto the wrapper only when
                    // the request asked for detailed data.
                    if (ValidationUtils.isDetailedData(perfDataType)) {

                        PerformanceReportsUtil.setBeginTimeEndTime(reportType,
                                vlunPerformanceDataForSystem, result, isCompareBy);
                    }
                }

                // The state comes from the fetch: COMPLETED on a cache hit, RUNNING while the
                // cache entry has no value, or whatever addCacheEntry or setRequestStatusFailed
                // recorded.
                vlunPerformanceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
            } else {
                vlunPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }

        } else {

            vlunPerformanceDataForSystem.setPerformanceData(new ArrayList<>());
            ErrorMessageUtils.setWarningStatus(vlunPerformanceDataForSystem);
            vlunPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * Adapter call to fetch and cache the chart data for the VLUN performance report
     *
     * @param sessionToken
     * @param tpdStorageArray
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupbyColumns
     * @param vlunList
     * @param vvList
     * @param hostList
     * @param vvSetList
     * @param hostSetList
     * @param portList
     * @param vmList
     * @param vmHostList
     * @param storageContainerList
     * @param queryParameters
     * @param topn
     * @param bottomn
     * @param vlunPerformanceDataForSystem
     * @return
     * @throws BaseException
     */
    private SysReporterResult fetchPerformanceData(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
            ReportType reportType, TimeRange period, String beginTime, String endTime,
            TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
            List<TPDVlun> vlunList, List<TPDVolume> vvList, List<TPDHost> hostList, List<String> vvSetList,
            List<String> hostSetList, List<TPDPort> portList, List<TPDVirtualMachine> vmList,
            List<TPDHost> vmHostList, List<TPDStorageContainer> storageContainerList,
            QueryParameters queryParameters, Integer topn, Integer bottomn, boolean isCompareWithEnabled,
            CompareByData compareByData, String perfDataType, List<String> perfDataOptions,
            SystemPerformanceDataV1 vlunPerformanceDataForSystem) throws BaseException {

        // A fresh result holder. Its data and state are set by whichever cache branch below runs,
        // or by the IOException handler.
        SysReporterResult sysReporterResult = new SysReporterResult();
        VLUNPerformanceSRAdapter vlunPerformanceAdapter = new VLUNPerformanceSRAdapter();
        // orderBy is read once and used both to configure the adapter and to sort cached results,
        // so both see the same ordering.
        String orderBy = queryParameters.getOrderBy();

        vlunPerformanceAdapter.setReportType(reportType);
        vlunPerformanceAdapter.setGroupbyColumns(groupbyColumns);
        vlunPerformanceAdapter.setResolution(resolution);
        vlunPerformanceAdapter.setOrderBy(orderBy);
        vlunPerformanceAdapter.setVlunList(vlunList);
        vlunPerformanceAdapter.setVolumes(vvList);
        vlunPerformanceAdapter.setHostNames(hostList);
        vlunPerformanceAdapter.setVvSetList(vvSetList);
        vlunPerformanceAdapter.setHostSetList(hostSetList);
        vlunPerformanceAdapter.setPortList(portList);
        vlunPerformanceAdapter.setVmNames(vmList);
        vlunPerformanceAdapter.setVmHostNames(vmHostList);
        vlunPerformanceAdapter.setVvolSCList(storageContainerList);
        vlunPerformanceAdapter.setTopN(topn);
        vlunPerformanceAdapter.setBottomN(bottomn);
        // Compare-with is false while setCompareByParams runs, and only afterwards set to the
        // caller's value. Keep this order, since setCompareByParams runs with the flag false.
        vlunPerformanceAdapter.setCompareWithEnabled(false);
        vlunPerformanceAdapter.setCompareByParams(compareByData, tpdStorageArray);
        vlunPerformanceAdapter.setCompareWithEnabled(isCompareWithEnabled);
        vlunPerformanceAdapter.setPerfDataType(perfDataType);
        // Data options are applied through a helper that also takes the array version and the data
        // type, rather than through a plain setter.
        PerformanceReportsUtil.setPerfDataOptions(vlunPerformanceAdapter, tpdStorageArray.getVersion(), perfDataOptions,
                perfDataType);

        // Converts the period, or the explicit begin and end strings, into millisecond bounds.
        // These bounds are used both to build the operation and to build the chart key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(period, beginTime, endTime, reportType);

        SsmcSrChartKey chartKey = null;

        try {
            // The operation is built from the fully configured adapter, so every setter above must
            // run first. It is stored back on the adapter, where the cache-hit branch reads it
            // again for sorting.
            TPDGetSRStatVlunOp srStatVlunOp = (TPDGetSRStatVlunOp) vlunPerformanceAdapter
                    .generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);
            vlunPerformanceAdapter.setSysReporterOp(srStatVlunOp);

            // The chart key is built from the array, period, configured adapter, time range and
            // query parameters. It decides which cache entry this request reads or creates.
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, period,
                    vlunPerformanceAdapter, timeRangeInMsSecs, queryParameters);
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance().getCachedData(chartKey);

            // There are three outcomes: no entry for this key, an entry with no value yet, or an
            // entry holding a value.
            if (updatingValue != null) {

                // An empty Optional means the entry exists but has no value yet. That case is
                // reported as RUNNING rather than starting another query.
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();

                if (result.isPresent()) {

                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            new Object[] { chartKey.toString() });
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) vlunPerformanceAdapter.getSysReporterOp();
                    // Cached records are ordered on each read using the operation, topn, bottomn,
                    // compare-by data, orderBy and the adapter's detail flag. The sorted copy is
                    // what the caller receives.
                    TPDSysReporterResult sortedResult = PerformanceReportsUtil.sortPerfResults(tpdSysReporterOp,
                            (TPDSysReporterResult) result.get(), topn, bottomn, compareByData, orderBy,
                            vlunPerformanceAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {

                // On a cache miss, addCacheEntry gets the key, the array, the configured adapter,
                // the result holder and the report UID. Whatever state it leaves in
                // sysReporterResult is returned as is.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, vlunPerformanceAdapter,
                        sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            // An IOException from building the operation or using the cache marks both the result
            // holder and the system wrapper as failed, with a label naming the kind of data.
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,
                    vlunPerformanceDataForSystem, tpdStorageArray, ex, "VLUN performance data");
        }

        return sysReporterResult;
    }

    /**
     * Answers a VLUN histogram request one system at a time on the request thread. Unlike the
     * performance path, the filters are not split per system: the same lunIds, vvNames and other
     * filters go to every array. Group-bys are validated once without a compare-by flag. All
     * bucket, access-count and topN checks run before any array is contacted.
     */
    @Override
    public OverAllHistogramDataV1 getHistogramData(URI baseUri, String sessionToken, String selectedSystems,
            HistogramQueryParameters queryParameters, String lunIds, String vvNames, String vvSet,
            String hosts, String hostSet, String ports, String vmNames, String vmHosts, String vvolSCs,
            String resourceName) throws BaseException {

        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(),
                eReportType);
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateHistogramMetrics(queryParameters.getMetrics());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        ValidationUtils.validateHistogramOrderBy(queryParameters.getOrderBy());
        // The buckets are only checked here. The bucket strings are read again from
        // queryParameters when the adapter is configured and when bucket indices are computed from
        // the results.
        ValidationUtils.validateServiceBucket(queryParameters.getLowServiceBucket());
        ValidationUtils.validateServiceBucket(queryParameters.getHighServiceBucket());
        ValidationUtils.validateSizeBucket(queryParameters.getLowSizeBucket());
        ValidationUtils.validateSizeBucket(queryParameters.getHighSizeBucket());
        AccessCount eAccessCount = ValidationUtils.validateAccessCount(queryParameters.getAccessCount());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());

        OverAllHistogramDataWrapperV1 overAllHistogramDataWrapper = new OverAllHistogramDataWrapperV1();
        List<SystemHistogramDataV1> vlunHistogramList = new ArrayList<>();

        // Systems are resolved through getSystemsToProcess and, per system, getAccessibleSystem.
        // This differs from the performance path, which uses getAccessibleSystems with its
        // all-connected flag.
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

        for (String systemWWN : systemsToProcess) {

            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            // Time conversion uses each array's own zone, so the same begin time can become a
            // different string for each system.
            String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(),
                    array.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(),
                    array.getTimeZone());

            SystemHistogramDataWrapperV1 vlunHistogramDataForSystem = new SystemHistogramDataWrapperV1();
            vlunHistogramDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(vlunHistogramDataForSystem, array);

            populateHistogramDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType, ePeriod,
                    convertedBeginTime, convertedEndTime, eResolution, eGroupBys, lunIds, vvNames, vvSet, hosts,
                    hostSet, ports, vmNames, vmHosts, vvolSCs, eAccessCount, vlunHistogramDataForSystem, topn,
                    bottomn,
                    queryParameters, resourceName);

            // Each processed system adds exactly one wrapper, in the order of systemsToProcess,
            // whatever state populateHistogramDataForArray left on it.
            vlunHistogramList.add(vlunHistogramDataForSystem);
        }

        PerformanceReportsUtil.setOverAllStatStatus(overAllHistogramDataWrapper, (List) vlunHistogramList);
        overAllHistogramDataWrapper.setData(vlunHistogramList);
        return overAllHistogramDataWrapper;
    }

    /**
     * Generate and populate the overall VLUN histogram data for the requested storage array
     *
     * @param sessionToken
     * @param tpdStorageArray
     * @param metricTypes
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupBys
     * @param lunIds
     * @param vvNames
     * @param vvSet
     * @param hosts
     * @param hostSet
     * @param ports
     * @param vmNames
     * @param vmHosts
     * @param vvolSCs
     * @param vlunHistogramDataForSystem
     * @param topn
     * @param bottomn
     * @param queryParameters
     * @throws BaseException
     */
    // checkstyle: parameter number suppress
    // checkstyle: method length suppress
    private void populateHistogramDataForArray(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
            List<ReportMetricInterface> metricTypes, ReportType reportType, TimeRange period, String beginTime,
            String endTime, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupBys, String lunIds, String vvNames, String vvSet, String hosts,
            String hostSet, String ports,
            String vmNames, String vmHosts, String vvolSCs, AccessCount accessCount,
            SystemHistogramDataV1 vlunHistogramDataForSystem,
            Integer topn, Integer bottomn,
            HistogramQueryParameters queryParameters, String resourceName) throws BaseException {

        List<TPDBaseObject> listOfVLUNHistogramData = new ArrayList<>();
        List<BaseHistogramDataV1> listOfHistogramWrapper = new ArrayList<>();

        // Filters are resolved the same way as for performance data. No group-by support,
        // compare-by version or vvol support check follows here.
        ValidObjects validVluns = ValidationUtils.validateVlunIds(tpdStorageArray, lunIds, hosts);
        ValidObjects validVolumes = ValidationUtils.validateVirtualVolumes(tpdStorageArray, vvNames);
        ValidObjects validHosts = ValidationUtils.validateHosts(tpdStorageArray, hosts);
        ValidDeviceGetObjects validVVSets = ValidationUtils.validateVVSet(baseUri, sessionToken, tpdStorageArray, vvSet);
        ValidDeviceGetObjects validHostSets = ValidationUtils.validateHostSet(baseUri, sessionToken, tpdStorageArray,
                hostSet);
        ValidObjects validPorts = ValidationUtils.validatePort(ports, tpdStorageArray);
        ValidObjects validVMs = ValidationUtils.validateVMs(tpdStorageArray, vmNames);
        ValidObjects validVMHosts = ValidationUtils.validateHosts(tpdStorageArray, vmHosts);
        ValidObjects validVvolSCs = ValidationUtils.validateVvolSCs(tpdStorageArray, vvolSCs);

        // If no filter matched anything on this array, the system gets an empty histogram list, a
        // warning and a FAILED state.
        if (checkIfAtOneObjectIsFound(validVluns, validVolumes, validHosts, validVVSets, validHostSets, validPorts,
                validVMs,
                validVMHosts, validVvolSCs)) {

            List<TPDVlun> vlunList = validVluns.getObjects(TPDVlun.class);
            List<TPDVolume> volumeList = validVolumes.getObjects(TPDVolume.class);
            List<TPDHost> hostList = validHosts.getObjects(TPDHost.class);
            List<String> vvSetList = validVVSets.getNames();
            List<String> hostSetList = validHostSets.getNames();
            List<TPDPort> portList = validPorts.getObjects(TPDPort.class);
            List<TPDVirtualMachine> vmList = validVMs.getObjects(TPDVirtualMachine.class);
            List<TPDHost> vmHostList = validVMHosts.getObjects(TPDHost.class);
            List<TPDStorageContainer> storageContainerList = validVvolSCs.getObjects(TPDStorageContainer.class);

            SysReporterResult sysReporterResult = fetchHistogramData(baseUri, sessionToken, tpdStorageArray, reportType,
                    period, beginTime, endTime, resolution, groupBys, vlunList, volumeList, hostList,
                    vvSetList,
                    hostSetList, portList, vmList, vmHostList, storageContainerList, accessCount,
                    vlunHistogramDataForSystem, topn, bottomn, metricTypes, queryParameters, resourceName);

            // A null result leaves the histogram data and begin/end times unset. Only the state
            // held in sysReporterResult is copied.
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();

            if (result != null) {

                listOfVLUNHistogramData = ((TPDSysReporterResult) result).getRecords();

                if (listOfVLUNHistogramData != null && listOfVLUNHistogramData.size() > 0) {

                    // Bucket indices are computed only when records exist. The low and high pairs
                    // for service time and I/O size are handed to both wrapper builders.
                    int lowServiceBucketIndex = HistogramBucketToIndex.getServiceTimeToIndex(
                            queryParameters.getLowServiceBucket());
                    int highServiceBucketIndex = HistogramBucketToIndex.getServiceTimeToIndex(
                            queryParameters.getHighServiceBucket());
                    int lowSizeBucketIndex = HistogramBucketToIndex.getIOSizeToIndex(queryParameters.getLowSizeBucket());
                    int highSizeBucketIndex = HistogramBucketToIndex.getIOSizeToIndex(queryParameters.getHighSizeBucket());

                    // VSTIME passes a wrapper instance as the template, while ATTIME passes the
                    // wrapper class. Any other report type leaves the list empty.
                    if (reportType == ReportType.VSTIME) {
                        listOfHistogramWrapper = HistogramWrapperConstruction.constructVsTimeWrapper(
                                listOfVLUNHistogramData, metricTypes, accessCount, lowServiceBucketIndex,
                                highServiceBucketIndex, lowSizeBucketIndex, highSizeBucketIndex,
                                new VLUNHistogramDataWrapperV1());
                    } else if (reportType == ReportType.ATTIME) {
                        listOfHistogramWrapper =
                        HistogramWrapperConstruction.constructAtTimeWrapper(listOfVLUNHistogramData,
                                metricTypes, accessCount, lowServiceBucketIndex, highServiceBucketIndex, lowSizeBucketIndex,
                                highSizeBucketIndex, VLUNHistogramDataWrapperV1.class);
                    }
                }
                // Histogram data is set even when the list is empty. Begin and end times are taken
                // from the result for every report type, unlike performance data, where they
                // depend on detailed data.
                vlunHistogramDataForSystem.setHistogramData(listOfHistogramWrapper);
                PerformanceReportsUtil.setBeginTimeEndTime(reportType,
                        vlunHistogramDataForSystem, result);
            }

            vlunHistogramDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        } else {

            vlunHistogramDataForSystem.setHistogramData(new ArrayList<>());
            ErrorMessageUtils.setWarningStatus(vlunHistogramDataForSystem);
            vlunHistogramDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }
    // checkstyle: parameter number enable
    // checkstyle: method length enable

    /**
     * Adapter call to fetch and cache the chart data for the VLUN histogram report
     *
     * @param sessionToken
     * @param tpdStorageArray
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupBys
     * @param vlunList
     * @param volumeList
     * @param hostList
     * @param vvSetList
     * @param hostSetList
     * @param portList
     * @param vmList
     * @param vmHostList
     * @param storageContainerList
     * @param accessCount
     * @param vlunHistogramDataForSystem
     * @param topn
     * @param bottomn
     * @param metrics
     * @param queryParameters
     * @return
     * @throws BaseException
     */
    private SysReporterResult fetchHistogramData(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
            ReportType reportType, TimeRange period, String beginTime, String endTime,
            TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupBys,
            List<TPDVlun> vlunList, List<TPDVolume> volumeList,
            List<TPDHost> hostList, List<String> vvSetList,
            List<String> hostSetList, List<TPDPort> portList, List<TPDVirtualMachine> vmList,
            List<TPDHost> vmHostList, List<TPDStorageContainer> storageContainerList, AccessCount accessCount,
            SystemHistogramDataV1 vlunHistogramDataForSystem,
            Integer topn, Integer bottomn, List<ReportMetricInterface> metrics,
            HistogramQueryParameters queryParameters, String resourceName) throws BaseException {

        // Mirrors fetchPerformanceData, but takes no compare-by parameters, and compare-with is
        // always false.
        SysReporterResult sysReporterResult = new SysReporterResult();
        VLUNHistogramSRAdapter vlunHistogramAdapter = new VLUNHistogramSRAdapter();

        vlunHistogramAdapter.setReportType(reportType);
        vlunHistogramAdapter.setGroupbyColumns(groupBys);
        vlunHistogramAdapter.setResolution(resolution);

        vlunHistogramAdapter.setVlunList(vlunList);
        vlunHistogramAdapter.setVolumeList(volumeList);
        vlunHistogramAdapter.setHostList(hostList);
        vlunHistogramAdapter.setVvSetList(vvSetList);
        vlunHistogramAdapter.setHostSetList(hostSetList);
        vlunHistogramAdapter.setPortList(portList);
        vlunHistogramAdapter.setVmNames(vmList);
        vlunHistogramAdapter.setVmHostNames(vmHostList);
        vlunHistogramAdapter.setVvolSCList(storageContainerList);

        // Bucket strings reach the adapter unconverted. Conversion to indices happens only when
        // results are wrapped.
        vlunHistogramAdapter.setLowServiceBucket(queryParameters.getLowServiceBucket());
        vlunHistogramAdapter.setHighServiceBucket(queryParameters.getHighServiceBucket());
        vlunHistogramAdapter.setLowSizeBucket(queryParameters.getLowSizeBucket());
        vlunHistogramAdapter.setHighSizeBucket(queryParameters.getHighSizeBucket());
        vlunHistogramAdapter.setAccessCount(accessCount);

        vlunHistogramAdapter.setTopN(topn);
        vlunHistogramAdapter.setBottomN(bottomn);
        // The request's orderBy string goes to setOrderByBucket, and the metric list is set on the
        // adapter as well as being used for sorting cached data.
        vlunHistogramAdapter.setOrderByBucket(queryParameters.getOrderBy());
        vlunHistogramAdapter.setMetrics(metrics);
        vlunHistogramAdapter.setCompareWithEnabled(false);

        // Same millisecond bounds as for performance data. They feed both the operation and the
        // chart key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(period, beginTime, endTime, reportType);

        SsmcSrChartKey chartKey = null;

        try {
            // The operation is built only after every setter has run, then stored on the adapter
            // so the cache-hit branch can read it back.
            TPDGetSRHistVlunOp srHistVlunOp = (TPDGetSRHistVlunOp) vlunHistogramAdapter.generateSysReportOp(
                    tpdStorageArray, timeRangeInMsSecs);
            vlunHistogramAdapter.setSysReporterOp(srHistVlunOp);

            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, period,
                    vlunHistogramAdapter, timeRangeInMsSecs, queryParameters);
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance().getCachedData(chartKey);

            if (updatingValue != null) {

                Optional<TPDBaseObject> result = updatingValue.getLatestValue();

                if (result.isPresent()) {

                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            new Object[] { chartKey.toString() });
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) vlunHistogramAdapter.getSysReporterOp();
                    // Cached histogram records are ordered on each read from the operation,
                    // metrics, topn, bottomn and the query parameters.
                    TPDSysReporterResult sortedResult = PerformanceReportsUtil.sortHistResults(tpdSysReporterOp,
                            (TPDSysReporterResult) result.get(), metrics, topn, bottomn, queryParameters);
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    // The entry exists but holds no value yet, so the system is reported RUNNING.
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {

                // On a cache miss, addCacheEntry gets the key, the array, the adapter, the result
                // holder and the report UID. The state it sets is returned unchanged.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, vlunHistogramAdapter, sysReporterResult,
                        queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            // The IOException marks both the result holder and the histogram wrapper as failed.
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,
                    vlunHistogramDataForSystem, tpdStorageArray, ex, "VLUN histogram data");
        }

        return sysReporterResult;
    }

    /**
     * Delegates entirely to ObjectFilterUtils.getVlunObjects, passing uriInfo, the session token
     * and the selected systems through unchanged.
     */
    @Override
    public List<VLUNFilterDataV1> getFilter(UriInfo uriInfo, String sessionToken, String selectedSystems)
            throws BaseException {
        return ObjectFilterUtils.getVlunObjects(uriInfo, sessionToken, selectedSystems);
    }

    /**
     * Returns true when any of the nine validated filter groups found at least one object, and
     * false only when all nine found none. Example: unknown lunIds plus one valid host name gives
     * true, so the query runs with the host filter.
     */
    private boolean checkIfAtOneObjectIsFound(ValidObjects validVluns, ValidObjects validVolumes,
            ValidObjects validHosts, ValidDeviceGetObjects validVVSets,
            ValidDeviceGetObjects validHostSets, ValidObjects validPorts, ValidObjects validVMs,
            ValidObjects validVMHosts, ValidObjects validVvolSCs) {
        boolean foundAtleastOne = false;

        if (!(validVluns.foundAnyValidObjects() || validVolumes.foundAnyValidObjects() || validHosts
                .foundAnyValidObjects() || validVVSets.foundAnyValidObjects()
                || validHostSets.foundAnyValidObjects() || validPorts.foundAnyValidObjects()
                        || validVMs.foundAnyValidObjects() || validVMHosts.foundAnyValidObjects()
                        || validVvolSCs.foundAnyValidObjects())) {
            foundAtleastOne = false;
        } else {
            foundAtleastOne = true;
        }

        return foundAtleastOne;
    }

    /**
     *
     * VlunPerformanceDataTask is a Callable task that concurrently fetch the VLUN performance
     * data for each system asynchronously
     *
     */
    public class VlunPerformanceDataTask extends BaseTaskProperties
            implements Callable<SystemPerformanceDataV1> {

        /**
         * Holds this system's share of each filter, already split by system. A null field means
         * that filter kind was not given for this system.
         */
        private String lunIds;
        private String vvNames;
        private String vvSet;
        private String hosts;
        private String hostSet;
        private String ports;
        private String vmNames;
        private String vmHosts;
        private String vvolScs;
        /**
         * The whole query parameters object is kept because the base class receives only its
         * order-by value. populatePerformanceDataForArray needs the full object for the adapter
         * and the chart key.
         */
        private QueryParameters queryParameters;

        /**
         * Reads queryParameters.getOrderBy() while calling super, so queryParameters must not be
         * null. Begin and end times arrive unconverted, and call() converts them against the
         * array's time zone.
         */
        public VlunPerformanceDataTask(URI baseUri, String sessionToken, String systemWWN, String beginTime,
                String endTime, List<ReportMetricInterface> metricTypes,
                ReportType reportType, TimeRange period, TPDSysReporterResolution resolution,
                List<TPDSysReporterGroupbyColumn> groupbyColumns, QueryParameters queryParameters,
                Integer topn, Integer bottomn, String lunIds, String vvNames, String vvSet, String hosts,
                String hostSet, String ports, String vmNames, String vmHosts, String vvolSCs,
                boolean isCompareWithEnabled, CompareByData compareByData,
                String perfDataType, List<String> perfDataOptions, String resourceName,
                ClientSessionData sessionData) {

            super(baseUri, sessionToken, systemWWN, beginTime,
                    endTime, metricTypes, reportType, period, resolution, groupbyColumns, queryParameters.getOrderBy(),
                    topn, bottomn, isCompareWithEnabled, compareByData, perfDataType, perfDataOptions, sessionData);

            this.lunIds = lunIds;
            this.vvNames = vvNames;
            this.vvSet = vvSet;
            this.hosts = hosts;
            this.hostSet = hostSet;
            this.ports = ports;
            this.vmNames = vmNames;
            this.vmHosts = vmHosts;
            this.vvolScs = vvolSCs;
            this.queryParameters = queryParameters;
        }

        /**
         * Runs on a pool thread. It renames the thread after the system being fetched, installs
         * the captured session data, looks up the array again and fills a new wrapper through the
         * enclosing class's populatePerformanceDataForArray. Any exception reaches
         * getPerformanceData as an ExecutionException.
         */
        @Override
        public SystemPerformanceDataV1 call() throws Exception {

            // Saved so the finally block can restore the pooled thread's name whether call()
            // returns or throws.
            String threadOriginalName = Thread.currentThread().getName();

            try {

                Thread.currentThread().setName("Fetching srstatvlun on " + this.systemWWN);

                // Propagate the thread local ClientSessionData
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
                SystemPerformanceDataWrapperV1 vlunPerformanceDataForSystem = new SystemPerformanceDataWrapperV1();

                // The array is looked up again on this thread. If it is null here, the wrapper is
                // returned without system details and still lands in the output list.
                TPDStorageArray array = SystemUtil.getStorageArray(this.systemWWN);

                if (array != null) {

                    String convertedBeginTime = ValidationUtils.validateTime(this.beginTime, array.getTimeZone());
                    String convertedEndTime = ValidationUtils.validateTime(this.endTime, array.getTimeZone());
                    vlunPerformanceDataForSystem.setSystem(new SystemWrapperV1(this.systemWWN, array.getName()));
                    PerformanceReportsUtil.setTimeZoneProperties(vlunPerformanceDataForSystem, array);

                    populatePerformanceDataForArray(baseUri, sessionToken, array, metricTypes, reportType, period,
                            convertedBeginTime, convertedEndTime, resolution, groupbyColumns, this.lunIds, this.vvNames,
                            this.vvSet, this.hosts, this.hostSet, this.ports, this.vmNames, this.vmHosts,
                            this.vvolScs, this.queryParameters, this.topn, this.bottomn, this.isCompareWithEnabled,
                            vlunPerformanceDataForSystem, this.compareByData, this.perfDataType,
                            this.perfDataTypeOptions);

                } else {
                    logger.debug("Unable to fetch data for system " + this.systemWWN);
                }

                return vlunPerformanceDataForSystem;

            } finally {
                Thread.currentThread().setName(threadOriginalName);
            }

        }

    }

    /**
     * Supplies the VLUN real-time metric calculator obtained from
     * VlunRealTimeReportsMetricCalculator.getInstance for the given system WWN.
     */
    @Override
    protected RealTimeReportsMetricCalculator getMetricCalculator(String systemWWN) {
        return VlunRealTimeReportsMetricCalculator.getInstance(systemWWN);
    }
}
