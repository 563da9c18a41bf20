/*
 * Builds remote copy performance reports for replicated volumes and for replication links, both
 * historical from the system reporter and live from a sampler. Each historical entry point parses
 * the query once, resolves the session's systems and fills one result per system. A single system
 * runs on the calling thread; several run as inner Callable tasks on a shared executor, and these
 * tasks call the same per-array population code. Per array, the filters are validated, an SR
 * adapter and operation are built, and OverAllSysReporterCache is checked by chart key. That
 * yields sorted data with COMPLETED, a RUNNING state, or a newly added cache entry. Live reports
 * loop over the systems one after another.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.RCopyLinksPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.adapters.RCopyVolumeSRAdapter;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.RCopyLinksCompareByData;
import com.hp.tpd.performancereports.logic.data.RCopyVolumeCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.RemoteCopyLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.realtime.RCopyLinkRealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.RCopyVolumeRealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.RCopyVolumeAtTimeComparator;
import com.hp.tpd.performancereports.logic.tpd.utils.RemoteCopyUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidDeviceGetObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidStrings;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.VsTimeComparator;
import com.hp.tpd.performancereports.logic.wrappers.RCopyLinksWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.RCopyVolumeWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.OverAllRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.OverAllRCopyLinksPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.OverAllRCopyVolumePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.RCopyLinksPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.SystemRCopyLinksPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.SystemRCopyVolumePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.OverAllRealTimeDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.SystemRealTimeDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.remotecopy.web.v1.model.RCTargetV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDRemoteCopyManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.rc.TPDRemoteCopy;
import com.tpd.inform.data.rc.TPDRemoteCopyGroup;
import com.tpd.inform.data.rc.TPDRemoteCopyTarget;
import com.tpd.inform.data.rc.TPDSysReporterRCVVStats;
import com.tpd.inform.data.rc.op.TPDGetSRStatRCVVOp;
import com.tpd.inform.data.rc.op.TPDGetSRStatRCopyLinkOp;
import com.tpd.inform.data.rc.op.TPDRemoteCopyMode;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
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

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;

/**
 * This class provides the remote copy performance data for both 'volumes' and 'links'.
 * 
 */
public class DeviceRemoteCopyLogicV1 implements RemoteCopyLogic {

    /**
     * Shared by the outer instance and both inner task classes. In the multi-system paths a failed
     * or skipped system is reported only through this logger and never in the response itself.
     */
    private static Logger logger = Logger.getLogger(DeviceRemoteCopyLogicV1.class);

    /**
     * This provides the system reporter remote volume report data for requested systems
     * 
     * 
     * @param baseUri
     * @param sessionToken
     * @param selectedSystems
     * @param statType
     * @param volumes
     * @param volumeSets
     * @param targets
     * @param modes
     * @param groups
     * @param statTypeOrderBy
     * @param queryParameters
     * @param resourceName
     * @return
     * @throws BaseException
     */

    @Override
    public OverAllRCopyVolumePerformanceDataV1 getRCopyVolumePerfData(final URI baseUri, final String sessionToken,
            final String selectedSystems, final String statType, final String volumes, final String volumeSets,
            final String targets, final String modes, final String groups, final String statTypeOrderBy,
            final QueryParameters queryParameters, final String resourceName) throws BaseException {

        // Every query parameter is parsed once here, before any system is touched, and the parsed
        // values are shared by all systems in the request. Only compare-by, group-by and the
        // begin/end times depend on an individual array, so they are worked out per system further
        // down.
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes =
                ValidationUtils.validateRCVolumeMetrics(queryParameters.getMetrics());
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        List<RemoteCopyStatType> rcStatType = ValidationUtils.validateRemoteCopyStatType(statType);
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        // The return value is not kept. The raw orderBy string from queryParameters is what later
        // reaches the SR adapter and, on a cache hit, RCopyVolumeAtTimeComparator.
        ValidationUtils.validateRCVolumeOrderBy(queryParameters.getOrderBy());
        // statTypeOrderBy is a separate query value from statType. statType chooses which stat
        // types the wrapper builders report, while this value goes to the adapter and to the
        // at-time comparator as a sort input.
        RemoteCopyStatType rcStatTypeOrderBy = ValidationUtils.validateRemoteCopyOrderByStatType(statTypeOrderBy);

        OverAllRCopyVolumePerformanceDataWrapperV1 overAllRCopyVVPerformanceDataWrapperV1 =
                new OverAllRCopyVolumePerformanceDataWrapperV1();

        List<SystemRCopyVolumePerformanceDataV1> systemRCVVPerfList = new ArrayList<>();

        // Copied into a List so that the single-system branch can index it and all names can be
        // joined into one comma-separated string for the filter split below.
        List<String> systemsToFetchData = new ArrayList<>();

        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        systemsToFetchData.addAll(systemsToProcess);

        // Each filter map is keyed by system WWN. A lookup for a system with no entry yields null,
        // and that null is passed on as that system's filter string.
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");
        Map<String, String> systemWiseFilterVolumes =
                ValidationUtils.processFiltersBySystems(availableSystemsInSession, volumes);
        Map<String, String> systemWiseFilterVolumeSets =
                ValidationUtils.processFiltersBySystems(availableSystemsInSession, volumeSets);
        Map<String, String> systemWiseFilterTargets =
                ValidationUtils.processFiltersBySystems(availableSystemsInSession, targets);
        Map<String, String> systemWiseFilterModes =
                ValidationUtils.processFiltersBySystems(availableSystemsInSession, modes);
        Map<String, String> systemWiseFilterGroups =
                ValidationUtils.processFiltersBySystems(availableSystemsInSession, groups);

        // With exactly one system the work runs on the calling thread with
        // isCompareWithSystemEnabled false. Any BaseException from fetching the array, validating
        // or populating propagates to the caller instead of being logged and skipped.
        if (systemsToFetchData.size() == 1) {
            String systemWWN = systemsToFetchData.get(0);
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

            RCopyVolumeCompareByData compareByData = new RCopyVolumeCompareByData();
            // Compare-by is validated against this particular array. Group-by validation then
            // depends on whether compare-by ended up enabled, so these two calls must keep this
            // order.
            ValidationUtils.validateRCopyVolumeCompareBy(compareByData, eReportType,
                    queryParameters.getCompareBy(), array);
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(
                    queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
            // Begin and end times are converted with the array's own time zone. In the
            // multi-system path the raw strings are passed to each task and converted there
            // instead.
            String convertedBeginTime =
                    ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime =
                    ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());

            // The concrete wrapper is created here and filled in place by
            // populateRCopyVolumeDataForArray. That method returns nothing and reports its outcome
            // only through this object, including status and warnings.
            SystemRCopyVolumePerformanceDataWrapperV1 rcVVPerfDataForSystem =
                    new SystemRCopyVolumePerformanceDataWrapperV1();
            rcVVPerfDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(rcVVPerfDataForSystem, array);

            populateRCopyVolumeDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType,
                    ePeriod, convertedBeginTime, convertedEndTime, eResolution, eGroupBys,
                    systemWiseFilterVolumes.get(systemWWN), systemWiseFilterVolumeSets.get(systemWWN),
                    systemWiseFilterTargets.get(systemWWN), systemWiseFilterModes.get(systemWWN),
                    systemWiseFilterGroups.get(systemWWN), queryParameters, rcStatTypeOrderBy, rcStatType,
                    topn, bottomn, false, rcVVPerfDataForSystem, compareByData);
            systemRCVVPerfList.add(rcVVPerfDataForSystem);
        } else if (systemsToFetchData.size() > 1) {

            // The executor comes from the CustomExecutorService singleton, so these tasks share
            // that pool with any other work submitted to it.
            ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            List<Callable<SystemRCopyVolumePerformanceDataV1>> tasks = new ArrayList<>();
            for (String systemWWN : systemsToFetchData) {
                // The array lookup and the compare-by and group-by validation run here on the
                // request thread, one system at a time. A BaseException skips only that system,
                // which is then absent from the response instead of failing the whole request.
                try {
                    TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

                    RCopyVolumeCompareByData compareByData = new RCopyVolumeCompareByData();
                    ValidationUtils.validateRCopyVolumeCompareBy(compareByData, eReportType,
                            queryParameters.getCompareBy(), array);
                    List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(
                            queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());

                    // Each task gets isCompareWithSystemEnabled true and the unconverted begin/end
                    // strings. The client session data is read on this request thread and handed
                    // to the task, so that call() can install it on the pool thread before doing
                    // any work.
                    tasks.add(new RcvvPerformanceDataTask(baseUri, sessionToken, systemWWN,
                            queryParameters.getBeginTime(), queryParameters.getEndTime(), eMetricTypes,
                            eReportType, ePeriod, eResolution, eGroupBys, queryParameters,
                            rcStatTypeOrderBy, rcStatType, topn, bottomn,
                            systemWiseFilterVolumes.get(systemWWN), systemWiseFilterVolumeSets.get(systemWWN),
                            systemWiseFilterTargets.get(systemWWN), systemWiseFilterModes.get(systemWWN),
                            systemWiseFilterGroups.get(systemWWN), true, compareByData, resourceName,
                            ClientSessionDataStore.INSTANCE.getSessionData()));
                } catch (BaseException be) {
                    logger.errorf("unable to fetch performance data for system " + systemWWN, be);
                }
            }
            try {
                // invokeAll returns only after every task has finished or been cancelled (cancelling any still running after 180 seconds). The
                // futures come back in the order the tasks were added, so the response keeps the
                // order of systemsToFetchData, minus any systems that were skipped.
                List<Future<SystemRCopyVolumePerformanceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
                // When invokeAll returns, every future is already done, so get returns at once. A
                // task cancelled by the 180-second limit shows up as CancellationException, and an
                // exception thrown inside call() arrives wrapped in ExecutionException.
                for (Future<SystemRCopyVolumePerformanceDataV1> taskResult : taskResults) {
                    try {
                        SystemRCopyVolumePerformanceDataV1 rcVVPerfDataForSystem =
                                taskResult.get(180, TimeUnit.SECONDS);
                        // Each failure case below only logs a message and drops that system. The
                        // loop carries on, so the remaining systems' data is still returned.
                        systemRCVVPerfList.add(rcVVPerfDataForSystem);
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
                // An interrupt while waiting becomes a BaseException that carries only the
                // message. Data already collected from other systems is discarded with it.
                throw new BaseException(ie.getMessage());
            }
        } else {
            // With no systems to process, the response still goes out and holds an empty data
            // list.
            logger.warn("No valid systems found to fetch system reporter rcvv performance data. systems given "
                    + selectedSystems);
        }
        // This runs after both branches, so the overall status is derived from every per-system
        // result that was collected. The list is passed as a raw List.
        PerformanceReportsUtil.setOverAllStatStatus(overAllRCopyVVPerformanceDataWrapperV1,
                (List) systemRCVVPerfList);
        overAllRCopyVVPerformanceDataWrapperV1.setData(systemRCVVPerfList);

        return overAllRCopyVVPerformanceDataWrapperV1;
    }

    /**
     * This will get performance data for RemoteVolume report. Construct the response object based on
     * sysreporter result construct and return.
     * 
     * 
     * @param baseUri
     * @param sessionToken
     * @param tpdStorageArray
     * @param metrics
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupByColumns
     * @param volumes
     * @param volumeSets
     * @param targets
     * @param modes
     * @param groups
     * @param queryParameters
     * @param eStatTypeOrderBy
     * @param statType
     * @param topn
     * @param bottomn
     * @param isCompareWithSystemEnabled
     * @param rcVVPerformanceDataForSystem
     * @param compareByData
     * @throws BaseException
     */
    private void populateRCopyVolumeDataForArray(final URI baseUri, final String sessionToken,
            final TPDStorageArray tpdStorageArray, final List<ReportMetricInterface> metrics,
            final ReportType reportType, final TimeRange period, final String beginTime,
            final String endTime, final TPDSysReporterResolution resolution,
            final List<TPDSysReporterGroupbyColumn> groupByColumns, final String volumes,
            final String volumeSets, final String targets, final String modes, final String groups,
            final QueryParameters queryParameters, final RemoteCopyStatType eStatTypeOrderBy,
            final List<RemoteCopyStatType> statType, final Integer topn, final Integer bottomn,
            final boolean isCompareWithSystemEnabled,
            SystemRCopyVolumePerformanceDataV1 rcVVPerformanceDataForSystem,
            RCopyVolumeCompareByData compareByData)
            throws BaseException {

        // Both lists start empty. When the SR result has no records, or the report type is neither
        // VSTIME nor ATTIME, an empty list rather than null is set as performance data.
        List<TPDBaseObject> listOfRCVVData = new ArrayList<>();
        List<RCopyVolumePerformanceDataV1> listOfRCVVWrapper = new ArrayList<>();
        // perfDataType is used in this method only to decide, once a result has arrived, whether
        // begin and end times are copied into the response.
        String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
        // Validate the requested filters.
        ValidObjects validVolumes = ValidationUtils.validateVirtualVolumes(tpdStorageArray, volumes);

        // Modes are parsed from the string alone. Volumes, groups and targets are each checked
        // against tpdStorageArray, and volume sets are also checked through the base URI and
        // session.
        List<TPDRemoteCopyMode> tpdRCModes = ValidationUtils.validateRemoteCopyMode(modes);

        ValidObjects validGroups = ValidationUtils.validateRemoteCopyGroups(tpdStorageArray, groups);

        ValidObjects validTargets = ValidationUtils.validateRemoteCopyTargets(tpdStorageArray, targets);

        ValidDeviceGetObjects validVolumeSets =
                ValidationUtils.validateVVSet(baseUri, sessionToken, tpdStorageArray, volumeSets);
        // The version check also receives the response object. When it returns false, no SR
        // request is made, and the status below is COMPLETED with no performance data set.
        boolean isCompareBy = compareByData.isCompareByEnabled();
        boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(
                tpdStorageArray, isCompareBy, rcVVPerformanceDataForSystem, "srstatrcvv");

        // The fetch runs only if at least one of the four filter kinds resolved to an object on
        // this array. If none did, the else branch sets an empty list, a warning and FAILED.
        if (checkIfAtOneObjectIsFound(validVolumes, validGroups, validTargets, validVolumeSets)) {

            List<TPDVolume> tpdVolumes = validVolumes.getObjects(TPDVolume.class);
            List<TPDRemoteCopyGroup> tpdRCGroups = validGroups.getObjects(TPDRemoteCopyGroup.class);
            List<TPDRemoteCopyTarget> tpdRCTargets = validTargets.getObjects(TPDRemoteCopyTarget.class);
            // Volume sets are passed on by name only, while volumes, groups and targets go on as
            // typed TPD objects.
            List<String> tpdVolumeSets = validVolumeSets.getNames();

            if (proceedToFetchData) {
                SysReporterResult sysReporterResult = fetchPerformanceData(baseUri, sessionToken,
                        tpdStorageArray, reportType, period, beginTime, endTime, resolution, groupByColumns,
                        tpdVolumes, tpdVolumeSets, tpdRCTargets, tpdRCModes, tpdRCGroups, queryParameters,
                        eStatTypeOrderBy, topn, bottomn, compareByData, rcVVPerformanceDataForSystem,
                        isCompareWithSystemEnabled);

                // A null result leaves performance data unset, for example while the cache entry
                // has no value yet. In that case only the status set below tells the caller what
                // happened.
                TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
                if (result != null) {
                    listOfRCVVData = ((TPDSysReporterResult) result).getRecords();
                    if (listOfRCVVData != null && listOfRCVVData.size() > 0) {

                        // VSTIME and ATTIME use different wrapper builders, and only the VSTIME
                        // builder receives the query parameters. Any other report type leaves the
                        // list empty.
                        if (reportType == ReportType.VSTIME) {
                            listOfRCVVWrapper = RCopyVolumeWrapperConstruction.constructVsTimeWrapper(
                                    listOfRCVVData, rcVVPerformanceDataForSystem, metrics, statType,
                                    reportType, isCompareBy, isCompareWithSystemEnabled, queryParameters);

                        } else {
                            if (reportType == ReportType.ATTIME) {
                                listOfRCVVWrapper = RCopyVolumeWrapperConstruction.constructAtTimeWrapper(
                                        listOfRCVVData, metrics, statType, rcVVPerformanceDataForSystem,
                                        reportType, isCompareBy, isCompareWithSystemEnabled);
                            }
                        }
                    }
                    rcVVPerformanceDataForSystem.setPerformanceData(listOfRCVVWrapper);

                    // Begin and end times are copied into the response only for the detailed data
                    // type. Other data types still get performance data, just without those times.
                    if (ValidationUtils.isDetailedData(perfDataType)) {
                        PerformanceReportsUtil.setBeginTimeEndTime(reportType,
                                rcVVPerformanceDataForSystem, result, isCompareBy);
                    }
                }
                // The status comes from the fetch whether or not a result was present, so a
                // RUNNING request is reported to the caller even though no data was set.
                rcVVPerformanceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
            } else {
                // When the version check fails, the system is reported as COMPLETED rather than
                // FAILED, and no performance data is set on the object.
                rcVVPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
        } else {
            // When no filter object was usable, the empty list, the warning and FAILED are set
            // together. The system therefore still appears in the response, with a status that
            // explains it.
            rcVVPerformanceDataForSystem.setPerformanceData(new ArrayList());
            ErrorMessageUtils.setWarningStatus(rcVVPerformanceDataForSystem);
            rcVVPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * This is responsible to fetch remote volume report data.
     * 
     * 
     * @param baseUri
     * @param sessionToken
     * @param tpdStorageArray
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupbyColumns
     * @param tpdVolumes
     * @param tpdVolumeSets
     * @param tpdRCTargets
     * @param modes
     * @param tpdRCGroups
     * @param queryParameters
     * @param rCopyStatsOrderBy
     * @param topn
     * @param bottomn
     * @param compareByData
     * @param rcVVPerformanceDataForSystem
     * @param isCompareWithEnabled
     * @return
     * @throws BaseException
     */
    private SysReporterResult fetchPerformanceData(final URI baseUri, final String sessionToken,
            final TPDStorageArray tpdStorageArray, final ReportType reportType, final TimeRange period,
            final String beginTime, final String endTime, final TPDSysReporterResolution resolution,
            final List<TPDSysReporterGroupbyColumn> groupbyColumns, final List<TPDVolume> tpdVolumes,
            final List<String> tpdVolumeSets, final List<TPDRemoteCopyTarget> tpdRCTargets,
            final List<TPDRemoteCopyMode> modes, final List<TPDRemoteCopyGroup> tpdRCGroups,
            final QueryParameters queryParameters, final RemoteCopyStatType rCopyStatsOrderBy,
            final Integer topn, final Integer bottomn, final RCopyVolumeCompareByData compareByData,
            SystemRCopyVolumePerformanceDataV1 rcVVPerformanceDataForSystem, boolean isCompareWithEnabled)
            throws BaseException {

        // The returned object carries one of four outcomes: a sorted result with COMPLETED, a
        // RUNNING state with no result, whatever addCacheEntry sets, or the state left by
        // setRequestStatusFailed.
        SysReporterResult sysReporterResult = new SysReporterResult();
        // orderBy is the raw query value. The same string goes to the adapter and, on a cache hit,
        // to the at-time comparator.
        String orderBy = queryParameters.getOrderBy();
        // Generate the SR adapter object based on report type selected to process sysreporter operation.
        RCopyVolumeSRAdapter rcVVAdapter = new RCopyVolumeSRAdapter();
        // Every setter runs before generateSysReportOp and generateChartKey, and both of those
        // receive this adapter. A value set after them would not be seen when the operation and
        // the cache key are built.
        rcVVAdapter.setReportType(reportType);
        rcVVAdapter.setResolution(resolution);
        rcVVAdapter.setGroupbyColumns(groupbyColumns);
        rcVVAdapter.setTpdVolumes(tpdVolumes);
        rcVVAdapter.setVolumeSets(tpdVolumeSets);
        rcVVAdapter.setTargets(tpdRCTargets);
        rcVVAdapter.setModes(modes);
        rcVVAdapter.setGroups(tpdRCGroups);
        rcVVAdapter.setTopN(topn);
        rcVVAdapter.setBottomN(bottomn);
        rcVVAdapter.setOrderBy(orderBy);
        rcVVAdapter.setStatTypeOrderBy(rCopyStatsOrderBy);
        rcVVAdapter.setCompareWithEnabled(isCompareWithEnabled);
        // The compare-by parameters are set together with the array that the volume compare-by
        // data was validated against.
        rcVVAdapter.setCompareByParams(compareByData, tpdStorageArray);

        String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
        List<String> perfDataOptions =
                ValidationUtils.validateDataTypeOptions(queryParameters.getPerfDataOptions());
        rcVVAdapter.setPerfDataType(perfDataType);
        // Data options are resolved against the array version. The raw perfDataType string is
        // passed alongside the validated options.
        PerformanceReportsUtil.setPerfDataOptions(rcVVAdapter, tpdStorageArray.getVersion(),
                perfDataOptions, queryParameters.getPerfDataType());

        // The period or the explicit begin/end times become one time-range list. That same list
        // feeds both the operation and the chart key, so both describe the same window.
        List<Long> timeRangeInMsSecs =
                ValidationUtils.obtainBeginEndTime(period, beginTime, endTime, reportType);

        SsmcSrChartKey chartKey = null;
        try {
            // The generated operation is cast to TPDGetSRStatRCVVOp. If the adapter produced
            // another type, a ClassCastException escapes this method, because only IOException is
            // caught below.
            TPDGetSRStatRCVVOp srStatRcvvOp =
                    (TPDGetSRStatRCVVOp) rcVVAdapter.generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);

            // The operation is stored back on the adapter for two reasons: the cache-hit branch
            // reads it through getSysReporterOp for sorting, and addCacheEntry receives an adapter
            // that carries it.
            rcVVAdapter.setSysReporterOp(srStatRcvvOp);

            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, period, rcVVAdapter,
                    timeRangeInMsSecs, queryParameters);
            // The cache is a singleton looked up by chart key, so requests that produce an equal
            // key share one entry and its result.
            UpdatingValue<TPDBaseObject> updatingValue =
                    OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                // An entry with a value is a finished request. An entry without a value is still
                // being fetched and is reported as RUNNING, with no result set.
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) rcVVAdapter.getSysReporterOp();
                    // Sorting and top/bottom trimming run on each read of the cached value. The
                    // cached result is passed in, and a new result object is built from its
                    // records.
                    TPDSysReporterResult sortedResult =
                            sortRCopyVolumeResults(tpdSysReporterOp, (TPDSysReporterResult) result.get(), topn,
                                    bottomn, reportType, compareByData, orderBy, rCopyStatsOrderBy,
                                    tpdStorageArray, rcVVAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // When there is no entry yet, addCacheEntry receives the key, the adapter, this
                // sysReporterResult and the report UID. This method sets no result on this path
                // itself.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, rcVVAdapter,
                        sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            // An IOException from building the operation, the key or the cache lookup hands both
            // the result and the system's response to the failure helper, with a label naming
            // remote copy volumes.
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, rcVVPerformanceDataForSystem,
                    tpdStorageArray, ex, "remote copy volumes performance data");
        }

        return sysReporterResult;
    }

    /**
     * This will sort result which is based on one or more group by columns
     * 
     * @param tpdSysReporterOp
     * @param result
     * @param topn
     * @param bottomn
     * @param reportType
     * @param compareByData
     * @param orderBy
     * @param statTypeOrderBy
     * @param storageArray
     * @param detailData
     * @return TPDSysReporterResult
     */
    private TPDSysReporterResult sortRCopyVolumeResults(final TPDSysReporterOp tpdSysReporterOp,
            final TPDSysReporterResult result, final Integer topn, final Integer bottomn,
            final ReportType reportType, RCopyVolumeCompareByData compareByData, String orderBy,
            RemoteCopyStatType statTypeOrderBy, final TPDStorageArray storageArray,
            final boolean detailData) {
        // A new result object is always returned. When the input is null, it has no records and no
        // at-time value.
        TPDSysReporterResult sortedResult = new TPDSysReporterResult();

        if (result != null) {
            // The records are copied into a new list, so sorting and trimming do not reorder the
            // list held by the cached result. The record objects themselves are shared, so the
            // sync times written below also change the cached records.
            List<TPDBaseObject> performanceRecords = new CopyOnWriteArrayList<>();
            performanceRecords.addAll(result.getRecords());

            // Sync times are written only for detailed data on arrays at version 3.3.1 or later.
            // They are written before any sorting takes place.
            if (detailData && storageArray.getVersion().greaterThanEquals(
                    TPDCalculateUtil.makeTpdVersion("3.3.1"))) {
                setRCStatsSyncTime(performanceRecords, result.getAtTime(), reportType);
            }

            // VSTIME records are sorted only for detailed data, using the compare-by flag. ATTIME
            // records are always sorted and then cut to top or bottom N. Any other report type
            // keeps the cached order.
            if ((reportType == ReportType.VSTIME) && detailData) {
                Collections.sort(performanceRecords,
                        new VsTimeComparator(compareByData.isCompareByEnabled()));
            } else if (reportType == ReportType.ATTIME) {

                // The comparator combines the raw orderBy, the SR operation and the stat-type
                // order-by, so the operation stored on the adapter earlier is needed here.
                Collections.sort(performanceRecords,
                        new RCopyVolumeAtTimeComparator(orderBy, tpdSysReporterOp, statTypeOrderBy));
                // getTopOrBottom returns the list that replaces performanceRecords, so the trimmed
                // list is the one stored in the result.
                performanceRecords = PerformanceReportsUtil.getTopOrBottom(performanceRecords, topn, bottomn);
            }
            sortedResult.setRecords(performanceRecords);
            // The at-time value is carried over unchanged from the cached result.
            sortedResult.setAtTime(result.getAtTime());
        }
        return sortedResult;
    }

    /**
     * Writes a sync time onto each record's RCVV sync-time object. Every record must be a
     * TPDSysReporterRCVVStats, or the cast throws ClassCastException, and each record must have a
     * non-null sync-time object.
     */
    private void setRCStatsSyncTime(final List<TPDBaseObject> rcVVStats, final double atTime,
            final ReportType reportType) {

        for (TPDBaseObject rcVVStat : rcVVStats) {
            TPDSysReporterRCVVStats tpdSysReporterRCVVStats = (TPDSysReporterRCVVStats) (Object) rcVVStat;
            if (reportType == ReportType.VSTIME) {
                // For VSTIME, the current x item is split on ':' and its first field is parsed as
                // a double. For example, "1234:5" gives a sync time of 1234.0, and an item with no
                // ':' is parsed whole. A non-numeric first field throws NumberFormatException.
                String delim = "[:]";
                String[] xitems = tpdSysReporterRCVVStats.getCurrentXitem().split(delim);
                tpdSysReporterRCVVStats.getTpdSysReporterRCVVSyncTime().setSyncTime(Double.parseDouble(xitems[0]));
            } else {
                // For every other report type, the result's at-time is divided by 1000 and the
                // same value is given to all records. For example, 120000.0 becomes 120.0.
                tpdSysReporterRCVVStats.getTpdSysReporterRCVVSyncTime().setSyncTime(atTime / 1000);
            }
        }

    }

    /**
     * Returns the list of remote copy volume filters for the requested systems
     * 
     * @throws BaseException
     * 
     */
    @Override
    public List<RCopyVolumeFilterDataV1> getVolumeFilters(final UriInfo uriInfo, final String sessionToken,
            final String selectedSystems) throws BaseException {

        // Delegates entirely: resolving the systems and building the per-system volume objects
        // both happen in ObjectFilterUtils.
        return ObjectFilterUtils.getRcopyVolumeObjects(uriInfo, sessionToken, selectedSystems);

    }

    /**
     * Returns the list of supported statistics type for remote copy volume.
     * 
     */
    @Override
    public List<RemoteCopyStatType> getRCopyVolumeSupportedStatType() {

        // Only LOCAL and REMOTE are offered. Arrays.asList returns a fixed-size list, so callers
        // cannot add or remove entries.
        return Arrays.asList(RemoteCopyStatType.LOCAL, RemoteCopyStatType.REMOTE);
    }

    /**
     * This provides the system reporter Rcopy links report data for requested systems
     * 
     * 
     * @param baseUri
     * @param sessionToken
     * @param selectedSystems
     * @param queryParameters
     * @param targets
     * @param resourceName
     * @return OverAllRCopyLinksPerformanceDataV1
     * @throws BaseException
     */

    @Override
    public OverAllRCopyLinksPerformanceDataV1 getRCopyLinksPerfData(final URI baseUri,
            final String sessionToken, final String selectedSystems,
            final QueryParameters queryParameters, final String targets, final String resourceName)
            throws BaseException {
        // Follows the same flow as getRCopyVolumePerfData, with fewer inputs. Only targets are
        // filtered per system, there are no stat types, and compare-by goes through the generic
        // validateCompareBy with RCopyLinksCompareByData.
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes =
                ValidationUtils.validateRcopyLinksPerfMetrics(queryParameters.getMetrics());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        // As in the volume path, the return value is dropped, and the raw orderBy string reaches
        // the adapter later.
        ValidationUtils.validateRCopyLinksPerfOrderBy(queryParameters.getOrderBy());

        OverAllRCopyLinksPerformanceDataV1 overAllRCopyLinksPerfData =
                new OverAllRCopyLinksPerformanceDataWrapperV1();

        List<SystemRCopyLinksPerformanceDataV1> systemRCLinkPerfList = new ArrayList<>();

        List<String> systemsToFetchData = new ArrayList<>();

        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        systemsToFetchData.addAll(systemsToProcess);

        // Only the target filter is split per system. A system with no entry gets null as its
        // target filter string.
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");
        Map<String, String> systemWiseFilterTargets =
                ValidationUtils.processFiltersBySystems(availableSystemsInSession, targets);
        // With a single system, the work runs on the calling thread with compare-with-system
        // false, and a BaseException from any step, including the target lookup, propagates.
        if (systemsToFetchData.size() == 1) {
            String systemWWN = systemsToFetchData.get(0);
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

            CompareByData compareByData = new RCopyLinksCompareByData();
            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(),
                    array);
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(
                    queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());

            String convertedBeginTime =
                    ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime =
                    ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());

            SystemRCopyLinksPerformanceDataV1 rCopyLinksPerfDataForSystem =
                    new SystemRCopyLinksPerformanceDataWrapperV1();
            rCopyLinksPerfDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(rCopyLinksPerfDataForSystem, array);

            // Get available targets
            List<RCTargetV1> rcTargets = RemoteCopyUtils.getSystemRcTargets(array, baseUri, sessionToken);

            // The rcTargets list from RemoteCopyUtils is fetched before population. Population
            // uses it only through fetchPerfData, whose size check decides whether receive
            // statistics are requested when no target filter is set.
            populateRCopyLinksPerfDataForArray(baseUri, sessionToken, rCopyLinksPerfDataForSystem, array,
                    eMetricTypes, eReportType, ePeriod, convertedBeginTime, convertedEndTime, eResolution,
                    eGroupBys, systemWiseFilterTargets.get(systemWWN), queryParameters, topn, bottomn,
                    compareByData, false, rcTargets);
            systemRCLinkPerfList.add(rCopyLinksPerfDataForSystem);
        } else if (systemsToFetchData.size() > 1) {

            // The fan-out matches the volume path: per-system setup on the request thread, failed
            // systems logged and skipped, then invokeAll with a 180-second limit.
            ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            List<Callable<SystemRCopyLinksPerformanceDataV1>> tasks = new ArrayList<>();
            for (String systemWWN : systemsToFetchData) {
                try {
                    TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                    CompareByData compareByData = new RCopyLinksCompareByData();
                    ValidationUtils.validateCompareBy(compareByData, eReportType,
                            queryParameters.getCompareBy(), array);
                    List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(
                            queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
                    // Get available targets
                    List<RCTargetV1> rcTargets =
                            RemoteCopyUtils.getSystemRcTargets(array, baseUri, sessionToken);
                    // The remote copy targets are looked up here for each system, so a
                    // BaseException from that lookup also skips the system through the catch
                    // below.
                    tasks.add(new RcopyLinkPerformanceDataTask(baseUri, sessionToken, systemWWN,
                            queryParameters.getBeginTime(), queryParameters.getEndTime(), eMetricTypes,
                            eReportType, ePeriod, eResolution, eGroupBys, queryParameters, topn, bottomn,
                            systemWiseFilterTargets.get(systemWWN), rcTargets, true, compareByData,
                            resourceName, ClientSessionDataStore.INSTANCE.getSessionData()));
                } catch (BaseException be) {
                    logger.errorf("unable to fetch performance data for system " + systemWWN, be);
                }
            }
            try {
                // As in the volume path, the results keep task order. Each failure case below only
                // logs a message and drops its system.
                List<Future<SystemRCopyLinksPerformanceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
                for (Future<SystemRCopyLinksPerformanceDataV1> taskResult : taskResults) {
                    try {
                        SystemRCopyLinksPerformanceDataV1 rCopyLinkPerfDataForSystem =
                                taskResult.get(180, TimeUnit.SECONDS);
                        systemRCLinkPerfList.add(rCopyLinkPerfDataForSystem);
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
                // An interrupt becomes a BaseException, and results already collected for other
                // systems are discarded.
                throw new BaseException(ie.getMessage());
            }
        } else {
            logger.warn(
                    "No valid systems found to fetch system reporter rc link performance data. systems given "
                            + selectedSystems);
        }
        // This runs after both branches, so the overall status reflects every system that produced
        // a result.
        PerformanceReportsUtil.setOverAllStatStatus(overAllRCopyLinksPerfData,
                (List) systemRCLinkPerfList);
        overAllRCopyLinksPerfData.setData(systemRCLinkPerfList);

        return overAllRCopyLinksPerfData;
    }

    /**
     * This will get performance data for RemoteCopyLinks report. Construct the response object based on
     * sysreporter result construct and return.
     * 
     * 
     * @param baseUri
     * @param sessionToken
     * @param rCopyLinksPerfDataForSystem
     * @param tpdStorageArray
     * @param metricTypes
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupbyColumns
     * @param targets
     * @param queryParameters
     * @param topN
     * @param bottomN
     * @param compareByData
     * @param isCompareWithSystemEnabled
     * @param rcTargets
     * @throws BaseException
     */
    private void populateRCopyLinksPerfDataForArray(final URI baseUri, final String sessionToken,
            SystemRCopyLinksPerformanceDataV1 rCopyLinksPerfDataForSystem,
            final TPDStorageArray tpdStorageArray, final List<ReportMetricInterface> metricTypes,
            final ReportType reportType, final TimeRange period, final String beginTime,
            final String endTime, final TPDSysReporterResolution resolution,
            final List<TPDSysReporterGroupbyColumn> groupbyColumns, final String targets,
            final QueryParameters queryParameters, final Integer topN, final Integer bottomN,
            CompareByData compareByData, boolean isCompareWithSystemEnabled, List<RCTargetV1> rcTargets)
            throws BaseException {

        // For ATTIME the links report makes a single SR fetch. For any other report type,
        // fetchPerfData may return separate send and receive results keyed in a map.
        List<TPDBaseObject> listOfRCopyLinksPerfData = new ArrayList<>();
        List<RCopyLinksPerformanceDataV1> listOfRCopyLinksPerformanceWrapper = new ArrayList<>();
        String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
        // Validate the requested target filter.
        ValidStrings validTargets = ValidationUtils.validateTargets(targets, tpdStorageArray);

        // The version check is named "srstatrcopy" here and receives the response object. When it
        // returns false, no request is made.
        boolean isCompareBy = compareByData.isCompareByEnabled();
        boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(
                tpdStorageArray, isCompareBy, rCopyLinksPerfDataForSystem, "srstatrcopy");

        // When no target is valid, the else branch marks the system FAILED, adds a warning and
        // sets empty performance data.
        if (validTargets.foundAnyValidSets()) {
            // When this list is empty, the non-ATTIME branch requests every target name known to
            // the array.
            List<String> targetList = validTargets.getStrings();

            if (proceedToFetchData) {
                // ATTIME passes targetList straight to one fetch, even when it is empty, with no
                // send/receive split.
                if (reportType == ReportType.ATTIME) {
                    SysReporterResult sysReporterResult = fetchRCopyLinksPerfData(baseUri, sessionToken,
                            tpdStorageArray, reportType, period, beginTime, endTime, resolution, groupbyColumns,
                            targetList, queryParameters, topN, bottomN, compareByData,
                            isCompareWithSystemEnabled, rCopyLinksPerfDataForSystem);

                    TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
                    if (result != null) {
                        listOfRCopyLinksPerfData = ((TPDSysReporterResult) result).getRecords();
                        if ((listOfRCopyLinksPerfData != null) && (listOfRCopyLinksPerfData.size() > 0)) {
                            listOfRCopyLinksPerformanceWrapper =
                                    RCopyLinksWrapperConstruction.constructAtTimeWrapper(
                                            rCopyLinksPerfDataForSystem, listOfRCopyLinksPerfData, metricTypes,
                                            RCopyLinksPerformanceDataWrapperV1.class,
                                            isCompareWithSystemEnabled);
                        }
                        // Performance data is set whenever a result exists, even one with no
                        // records. Begin and end times are then copied for ATTIME regardless of
                        // perfDataType, unlike the volume path.
                        rCopyLinksPerfDataForSystem.setPerformanceData(listOfRCopyLinksPerformanceWrapper);

                        PerformanceReportsUtil.setBeginTimeEndTime(reportType, rCopyLinksPerfDataForSystem,
                                result);
                    }
                    // The status in the ATTIME branch comes from this one fetch. In the other
                    // branch, fetchPerfData sets the status itself.
                    rCopyLinksPerfDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
                } else {
                    Map<String, TPDBaseObject> idResultMap = fetchPerfData(baseUri, sessionToken, targetList,
                            tpdStorageArray, reportType, period, beginTime, endTime, resolution, groupbyColumns,
                            queryParameters, topN, bottomN, compareByData, isCompareWithSystemEnabled,
                            rCopyLinksPerfDataForSystem, rcTargets);
                    // An empty map means neither the send nor the receive request returned a
                    // result. No performance data is set, and only the status from fetchPerfData
                    // describes the state.
                    if (!idResultMap.isEmpty()) {
                        // The raw targets filter string is passed here rather than targetList,
                        // together with perfDataType and the compare-by flag.
                        listOfRCopyLinksPerformanceWrapper = RCopyLinksWrapperConstruction.constructVsTimeWrapper(
                                idResultMap, metricTypes, targets, isCompareBy, reportType,
                                rCopyLinksPerfDataForSystem, isCompareWithSystemEnabled, perfDataType);
                        rCopyLinksPerfDataForSystem.setPerformanceData(listOfRCopyLinksPerformanceWrapper);
                        if (ValidationUtils.isDetailedData(perfDataType)) {
                            // Only the first entry the map yields is used, and the loop then
                            // breaks. Both entries are requested with the same period, begin and
                            // end times. HashedMap does not keep insertion order, so the first
                            // entry is not necessarily "Send".
                            for (Iterator iterator = idResultMap.entrySet().iterator(); iterator
                                    .hasNext();) {
                                Map.Entry<String, TPDBaseObject> entrySet =
                                        (Map.Entry<String, TPDBaseObject>) iterator.next();
                                PerformanceReportsUtil.setBeginTimeEndTime(reportType,
                                        rCopyLinksPerfDataForSystem, entrySet.getValue(), isCompareBy);
                                break;
                            }
                        }
                    }
                }
            } else {
                // When the version check fails, the system is reported as COMPLETED with no data,
                // the same as in the volume path.
                rCopyLinksPerfDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
        } else {
            // The empty list, the warning and FAILED are set together, so the system still appears
            // in the response.
            rCopyLinksPerfDataForSystem.setPerformanceData(new ArrayList());
            ErrorMessageUtils.setWarningStatus(rCopyLinksPerfDataForSystem);
            rCopyLinksPerfDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * This returns performance data for remote links.
     * 
     * 
     * @param baseUri
     * @param sessionToken
     * @param targetList
     * @param tpdStorageArray
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupbyColumns
     * @param queryParameters
     * @param topN
     * @param bottomN
     * @param compareByData
     * @param isCompareWithEnabled
     * @param rCopyLinksPerfDataForSystem
     * @param rcTargets
     * @return
     * @throws BaseException
     */
    private Map<String, TPDBaseObject> fetchPerfData(final URI baseUri, final String sessionToken,
            final List<String> targetList, final TPDStorageArray tpdStorageArray, final ReportType reportType,
            final TimeRange period, final String beginTime, final String endTime,
            final TPDSysReporterResolution resolution,
            final List<TPDSysReporterGroupbyColumn> groupbyColumns, final QueryParameters queryParameters,
            final Integer topN, final Integer bottomN, CompareByData compareByData,
            boolean isCompareWithEnabled,
            SystemRCopyLinksPerformanceDataV1 rCopyLinksPerfDataForSystem, final List<RCTargetV1> rcTargets)
            throws BaseException {

        // The keys are "Send" and "Receive". A key is present only if its request returned a
        // result, so the map may hold zero, one or two entries.
        Map<String, TPDBaseObject> rcLinksIdResultMap = new HashedMap();

        // With no target filter, the target names come from the remote copy manager via
        // getTargets. rcTargets is used only for its size below.
        if (targetList.isEmpty()) {
            List<String> targets = getTargets(tpdStorageArray);

            // Send statistics are requested for all targets. If the array has no remote copy
            // object, the target list passed here is empty.
            SysReporterResult sysReporterResult = fetchRCopyLinksPerfData(baseUri, sessionToken,
                    tpdStorageArray, reportType, period, beginTime, endTime, resolution, groupbyColumns,
                    targets, queryParameters, topN, bottomN, compareByData, isCompareWithEnabled,
                    rCopyLinksPerfDataForSystem);

            TPDBaseObject sendResult = sysReporterResult.getTpdSysReporterResult();
            if (sendResult != null) {
                rcLinksIdResultMap.put("Send", sendResult);
            }
            // receive statistics are fetched only when fewer than two targets exist
            if (rcTargets.size() < 2) {
                // For example, with one entry in rcTargets, a second request with the target list
                // ["receive"] is made and its result is stored under "Receive". With two or more
                // entries, only "Send" can be filled.
                SysReporterResult sysReporterReceiveResult = fetchRCopyLinksPerfData(baseUri, sessionToken,
                        tpdStorageArray, reportType, period, beginTime, endTime, resolution, groupbyColumns,
                        Arrays.asList("receive"), queryParameters, topN, bottomN, compareByData,
                        isCompareWithEnabled, rCopyLinksPerfDataForSystem);
                TPDBaseObject receiveResult = sysReporterReceiveResult.getTpdSysReporterResult();
                if (receiveResult != null) {
                    rcLinksIdResultMap.put("Receive", receiveResult);
                }
            }
            // The status reported is the send request's. The state of the receive request is not
            // reflected.
            rCopyLinksPerfDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        } else {
            // With a target filter, one send request covers the requested names, and no receive
            // request is made.
            SysReporterResult sysReporterResult = fetchRCopyLinksPerfData(baseUri, sessionToken,
                    tpdStorageArray, reportType, period, beginTime, endTime, resolution, groupbyColumns,
                    targetList, queryParameters, topN, bottomN, compareByData, isCompareWithEnabled,
                    rCopyLinksPerfDataForSystem);

            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
            if (result != null) {
                rcLinksIdResultMap.put("Send", result);
            }
            rCopyLinksPerfDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        }

        return rcLinksIdResultMap;
    }

    /**
     * Get available targets and return target names in a list.
     * 
     * 
     * @param tpdStorageArray
     * @return availableTargets
     */
    private List<String> getTargets(final TPDStorageArray tpdStorageArray) {
        // Returns an empty list when the remote copy manager has no remote copy object for the
        // array. Otherwise it holds one name per target, in the order rc.getTargets() returns
        // them.
        List<String> availableTargets = new ArrayList<>();
        // construct list of target names having remote copy links
        TPDRemoteCopyManagerIfc rcMgr = TPDApi.getInstance().getRemoteCopyManager();
        TPDRemoteCopy rc = rcMgr.getRemoteCopy(tpdStorageArray);
        if (rc != null) {
            List<TPDRemoteCopyTarget> rCopyTargetList = rc.getTargets();
            for (TPDRemoteCopyTarget rCopyTarget : rCopyTargetList) {
                availableTargets.add(rCopyTarget.getName());
            }
        }
        return availableTargets;
    }

    /**
     * This will fetch remote copy link statistics.
     * 
     * 
     * @param baseUri
     * @param sessionToken
     * @param tpdStorageArray
     * @param reportType
     * @param timeRange
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupbyColumns
     * @param targetList
     * @param queryParameters
     * @param topN
     * @param bottomN
     * @param compareByData
     * @param isCompareWithEnabled
     * @param rCopyLinksPerfDataForSystem
     * @return SysReporterResult
     * @throws BaseException
     */
    private SysReporterResult fetchRCopyLinksPerfData(final URI baseUri, final String sessionToken,
            final TPDStorageArray tpdStorageArray, final ReportType reportType, final TimeRange timeRange,
            final String beginTime, final String endTime, final TPDSysReporterResolution resolution,
            final List<TPDSysReporterGroupbyColumn> groupbyColumns, final List<String> targetList,
            final QueryParameters queryParameters, final Integer topN, final Integer bottomN,
            CompareByData compareByData, final boolean isCompareWithEnabled,
            final SystemRCopyLinksPerformanceDataV1 rCopyLinksPerfDataForSystem)
            throws BaseException {

        // A fresh adapter is built on each call, so the send and receive requests from
        // fetchPerfData each get their own adapter, operation and chart key.
        SysReporterResult sysReporterResult = new SysReporterResult();
        RCopyLinksPerformanceSRAdapter rCopyLinksPerformanceAdapter = new RCopyLinksPerformanceSRAdapter();
        String orderBy = queryParameters.getOrderBy();
        rCopyLinksPerformanceAdapter.setReportType(reportType);
        rCopyLinksPerformanceAdapter.setGroupbyColumns(groupbyColumns);
        rCopyLinksPerformanceAdapter.setResolution(resolution);
        rCopyLinksPerformanceAdapter.setOrderBy(orderBy);
        // The target list is the only filter for links. The literal "receive" entry from
        // fetchPerfData is set here in the same way as target names.
        rCopyLinksPerformanceAdapter.setTargetList(targetList);
        rCopyLinksPerformanceAdapter.setTopN(topN);
        rCopyLinksPerformanceAdapter.setBottomN(bottomN);
        rCopyLinksPerformanceAdapter.setCompareWithEnabled(isCompareWithEnabled);
        // Compare-by parameters use the generic CompareByData. There are no stat-type, volume,
        // group or mode filters for links.
        rCopyLinksPerformanceAdapter.setCompareByParams(compareByData, tpdStorageArray);

        String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
        List<String> perfDataOptions =
                ValidationUtils.validateDataTypeOptions(queryParameters.getPerfDataOptions());
        rCopyLinksPerformanceAdapter.setPerfDataType(perfDataType);
        // Data options are resolved against the array version, as in the volume fetch.
        PerformanceReportsUtil.setPerfDataOptions(rCopyLinksPerformanceAdapter, tpdStorageArray.getVersion(),
                perfDataOptions, queryParameters.getPerfDataType());

        List<Long> timeRangeInMsSecs =
                ValidationUtils.obtainBeginEndTime(timeRange, beginTime, endTime, reportType);

        SsmcSrChartKey chartKey = null;

        try {
            // The operation is cast to TPDGetSRStatRCopyLinkOp. Like the setters above, the cast
            // and setSysReporterOp come before generateChartKey, which receives this adapter.
            TPDGetSRStatRCopyLinkOp srStatRCopyLinkOp =
                    (TPDGetSRStatRCopyLinkOp) rCopyLinksPerformanceAdapter.generateSysReportOp(tpdStorageArray,
                            timeRangeInMsSecs);

            rCopyLinksPerformanceAdapter.setSysReporterOp(srStatRCopyLinkOp);

            // The cache protocol matches the volume path: a present value gives COMPLETED, an
            // entry without a value gives RUNNING, and a missing entry goes to addCacheEntry.
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange,
                    rCopyLinksPerformanceAdapter, timeRangeInMsSecs, queryParameters);
            UpdatingValue<TPDBaseObject> updatingValue =
                    OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {

                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp =
                            (TPDSysReporterOp) rCopyLinksPerformanceAdapter.getSysReporterOp();
                    // Links use the generic sortPerfResults, which receives no report type,
                    // stat-type order-by or array. Unlike the volume path, no sync-time step runs
                    // here.
                    TPDSysReporterResult sortedResult =
                            PerformanceReportsUtil.sortPerfResults(tpdSysReporterOp,
                                    (TPDSysReporterResult) result.get(), topN, bottomN, compareByData, orderBy,
                                    rCopyLinksPerformanceAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, rCopyLinksPerformanceAdapter,
                        sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            // The failure helper receives a label naming remote copy links, so messages tell the
            // two report kinds apart.
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, rCopyLinksPerfDataForSystem,
                    tpdStorageArray, ex, "remote copy link performance data");
        }
        return sysReporterResult;
    }

    /**
     * Returns the list of remote copy target filters for the requested systems
     * 
     * @throws BaseException
     * 
     */
    @Override
    public List<RCTargetV1> getRCopyTargets(final UriInfo uriInfo, final String sessionToken,
            final String selectedSystems) throws BaseException {
        String clusterUID = null;
        String rcUID = null;

        // Targets from every system are concatenated, in system order, into one flat list. A
        // BaseException from any system aborts the whole call instead of skipping that system.
        List<RCTargetV1> allSystemsRcTargets = new ArrayList<>();

        URI baseUri = uriInfo.getBaseUri();

        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray =
                    SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

            List<RCTargetV1> systemRcLinks = RemoteCopyUtils.getSystemRcTargets(tpdStorageArray,
                    uriInfo.getBaseUri(), sessionToken);

            allSystemsRcTargets.addAll(systemRcLinks);
        }

        return allSystemsRcTargets;
    }

    /**
     * Check if at least one Remote Copy filter specified.
     * 
     * @param validVolumes
     * @param validGroup
     * @param validTarget
     * @param validSets
     * @return boolean at least one remote copy filter found or not.
     */
    private boolean checkIfAtOneObjectIsFound(ValidObjects validVolumes, ValidObjects validGroup,
            ValidObjects validTarget, ValidDeviceGetObjects validSets) {
        // Returns true when any one of the four filter kinds found a valid object on the array.
        // Only when all four found none is the result false.
        boolean foundAtleastOne = false;
        if (!validVolumes.foundAnyValidObjects() && !validGroup.foundAnyValidObjects()
                && !validTarget.foundAnyValidObjects() && !validSets.foundAnyValidObjects()) {
            foundAtleastOne = false;
        } else {
            foundAtleastOne = true;
        }
        return foundAtleastOne;
    }

    /**
     * This collects the live performance data of rcvv
     * @param baseURI
     * @param sessionToken
     * @param selectedSystems
     * @param samplerUID
     * @param componentSubComponent
     * @param realTimeObjects
     * @param isLatestDataRequested
     * @return
     * @throws BaseException
     */
    @Override
    public OverAllRealTimeDataV1 getRCopyVolumeRealTimeData(final URI baseURI, final String sessionToken,
            final String selectedSystems, final String samplerUID, final String componentSubComponent,
            final List<RealTimeObjects> realTimeObjects, boolean isLatestDataRequested)
            throws BaseException {

        // Live volume data: systems are processed one after another on the calling thread, with no
        // executor and no cache. An exception for any system ends the call.
        OverAllRealTimeDataV1 wrapper = new OverAllRealTimeDataWrapperV1();

        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseURI, sessionToken, selectedSystems);

        List<SystemRealTimeDataV1> systemPerformanceData = new ArrayList<>();
        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray =
                    SystemUtil.getAccessibleSystem(baseURI, sessionToken, systemWWN);

            SystemRealTimeDataV1 performanceDataForSystem = new SystemRealTimeDataWrapperV1();
            // The system entry is labelled with the array UID read from tpdStorageArray, not with
            // the requested WWN string used in the historical paths.
            performanceDataForSystem.setSystem(
                    new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(performanceDataForSystem, tpdStorageArray);

            // If the sampler returns no data, the system's entry is still added, but without
            // real-time data set.
            populateRealTimeRCopyVolumePerfDataForArray(systemWWN, samplerUID, componentSubComponent,
                    realTimeObjects, isLatestDataRequested, performanceDataForSystem);
            systemPerformanceData.add(performanceDataForSystem);
        }

        wrapper.setData(systemPerformanceData);

        return wrapper;
    }

    /**
     * This provides the live performance metrics for rcvv
     * 
     * 
     * @param systemWWN
     * @param samplerUID
     * @param componentSubComponent
     * @param realTimeObjects
     * @param isLatestDataRequested
     * @param systemRCopyVolumePerfWrapper
     * @throws BaseException
     */
    private void populateRealTimeRCopyVolumePerfDataForArray(final String systemWWN, final String samplerUID,
            final String componentSubComponent, final List<RealTimeObjects> realTimeObjects,
            final boolean isLatestDataRequested, SystemRealTimeDataV1 systemRCopyVolumePerfWrapper)
            throws BaseException {

        // A calculator is obtained per system WWN and passed into fetchRealTimeData together with
        // the sampler UID and the requested objects.
        RCopyVolumeRealTimeReportsMetricCalculator rCopyVolumeMetricCalculator =
                RCopyVolumeRealTimeReportsMetricCalculator.getInstance(systemWWN);
        // The result is keyed first by a Long and then by RealTimeObjects. Both a null map and an
        // empty map leave the system's real-time data unset.
        Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData =
                PerformanceReportsLiveUtils.fetchRealTimeData(samplerUID, componentSubComponent,
                        realTimeObjects, isLatestDataRequested, rCopyVolumeMetricCalculator);

        if ((realTimeData != null) && !realTimeData.isEmpty()) {
            List<RCopyVolumePerformanceDataV1> rcopyVolumePerfDataWrapper = RCopyVolumeWrapperConstruction
                    .constructRealTimePerformanceWrapper(realTimeData, componentSubComponent);
            systemRCopyVolumePerfWrapper.setSystemRealTimeData(rcopyVolumePerfDataWrapper);
        }

    }

    /**
     * This provides the rcopylink live performance metrics
     * 
     * 
     * @param baseURI
     * @param sessionToken
     * @param selectedSystems
     * @param samplerUID
     * @param componentSubComponent
     * @param realTimeObjects
     * @param isLatestDataRequested
     * @return
     * @throws BaseException
     */
    @Override
    public OverAllRealTimeDataV1 getRCopyLinkRealTimeData(final URI baseURI, final String sessionToken,
            final String selectedSystems, final String samplerUID, final String componentSubComponent,
            final List<RealTimeObjects> realTimeObjects, boolean isLatestDataRequested)
            throws BaseException {

        // Follows the same flow as the live volume path. The difference lies in
        // populateRealTimeRCopyLinkPerfDataForArray, which configures the calculator's polling
        // interval first.
        OverAllRealTimeDataV1 wrapper = new OverAllRealTimeDataWrapperV1();

        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseURI, sessionToken, selectedSystems);

        List<SystemRealTimeDataV1> systemPerformanceData = new ArrayList<>();
        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray =
                    SystemUtil.getAccessibleSystem(baseURI, sessionToken, systemWWN);

            SystemRealTimeDataV1 performanceDataForSystem = new SystemRealTimeDataWrapperV1();
            performanceDataForSystem.setSystem(
                    new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));

            PerformanceReportsUtil.setTimeZoneProperties(performanceDataForSystem, tpdStorageArray);

            populateRealTimeRCopyLinkPerfDataForArray(systemWWN, samplerUID, componentSubComponent,
                    realTimeObjects, isLatestDataRequested, performanceDataForSystem);
            systemPerformanceData.add(performanceDataForSystem);
        }

        wrapper.setData(systemPerformanceData);

        return wrapper;
    }

    /**
     * This will give live performance metrics of rc links
     * 
     * 
     * @param systemWWN
     * @param samplerUID
     * @param componentSubComponent
     * @param realTimeObjects
     * @param isLatestDataRequested
     * @param performanceDataForSystem
     * @throws BaseException
     */
    private void populateRealTimeRCopyLinkPerfDataForArray(final String systemWWN, final String samplerUID,
            final String componentSubComponent, final List<RealTimeObjects> realTimeObjects,
            final boolean isLatestDataRequested, SystemRealTimeDataV1 performanceDataForSystem)
            throws BaseException {
        RCopyLinkRealTimeReportsMetricCalculator rcLinkMetricCalculator =
                RCopyLinkRealTimeReportsMetricCalculator.getInstance(systemWWN);

        // The sampler UID must resolve in TPDDataStore to a TPDCompareComponentsReportTemplate. A
        // missing entry or another type fails here, with NullPointerException or
        // ClassCastException, before any data is read.
        TPDCompareComponentsReportTemplate proxyReport =
                (TPDCompareComponentsReportTemplate) TPDDataStore.getInstance().get(samplerUID);
        // The polling interval must be set before fetchRealTimeData, because the calculator is
        // handed to that call afterwards.
        rcLinkMetricCalculator.setPollingInterval(
                proxyReport.getLiveReportTemplateInfo().getPollingInterval());

        Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData =
                PerformanceReportsLiveUtils.fetchRealTimeData(samplerUID, componentSubComponent,
                        realTimeObjects, isLatestDataRequested, rcLinkMetricCalculator);

        // Null and empty results are treated alike: nothing is set on the system's entry.
        if ((realTimeData != null) && !realTimeData.isEmpty()) {
            List<RCopyLinksPerformanceDataV1> performanceDataList = RCopyLinksWrapperConstruction
                    .constructRealTimeWrapper(realTimeData, componentSubComponent);
            performanceDataForSystem.setSystemRealTimeData(performanceDataList);
        }

    }

    /**
     * Responsible to fetch Remote Copy Volume Stats
     *
     */
    public class RcvvPerformanceDataTask extends BaseTaskProperties
            implements Callable<SystemRCopyVolumePerformanceDataV1> {
        /**
         * These fields hold the per-system filter strings, which may be null, and the volume-only
         * settings. Shared settings such as systemWWN, the times and top/bottom N are held by
         * BaseTaskProperties.
         */
        private String volumes;
        private String volumeSets;
        private String targets;
        private String modes;
        private String groups;
        private RemoteCopyStatType rcStatTypeOrderBy;
        private List<RemoteCopyStatType> rcStatType;
        /**
         * Kept with its concrete type because populateRCopyVolumeDataForArray requires
         * RCopyVolumeCompareByData.
         */
        RCopyVolumeCompareByData compareByData;
        private QueryParameters queryParameters;

        /**
         * A non-static inner class, so call() can reach the outer instance's private population
         * method. It holds the raw begin/end strings, which call() converts with the array's time
         * zone.
         */
        public RcvvPerformanceDataTask(final URI baseUri, final String sessionToken, final String systemWWN,
                final String beginTime, final String endTime, final List<ReportMetricInterface> metricTypes,
                final ReportType reportType, final TimeRange period, final TPDSysReporterResolution resolution,
                final List<TPDSysReporterGroupbyColumn> groupbyColumns, final QueryParameters queryParameters,
                final RemoteCopyStatType rcStatTypeOrderBy, final List<RemoteCopyStatType> rcStatType,
                final Integer topn, final Integer bottomn, final String volumes, final String volumeSets,
                final String targets, final String modes, final String groups,
                final boolean isCompareWithEnabled, final RCopyVolumeCompareByData compareByData,
                final String resourceName, final ClientSessionData sessionData) {

            // orderBy is taken from queryParameters here and handed to the base class with the
            // other shared settings.
            super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes, reportType, period,
                    resolution, groupbyColumns, queryParameters.getOrderBy(), topn, bottomn,
                    isCompareWithEnabled, compareByData, sessionData);
            this.volumes = volumes;
            this.volumeSets = volumeSets;
            this.targets = targets;
            this.groups = groups;
            this.modes = modes;
            this.rcStatTypeOrderBy = rcStatTypeOrderBy;
            this.rcStatType = rcStatType;
            this.compareByData = compareByData;
            this.queryParameters = queryParameters;
        }

        /**
         * Get RCopy Volume data from System Reporter
         * 
         */
        @Override
        public SystemRCopyVolumePerformanceDataV1 call() throws Exception {
            // The pool thread's name is saved and restored in finally, because pool threads are
            // reused for other tasks after this one.
            String threadOriginalName = Thread.currentThread().getName();
            try {
                Thread.currentThread().setName("Fetching srstatrcvv on " + systemWWN);
                // Installs the session data captured on the request thread before any lookup, so
                // code running on this pool thread sees the caller's session.
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
                // The array is looked up again on this thread. A failure here reaches the request
                // thread as an ExecutionException and drops this system.
                TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                String convertedBeginTime = ValidationUtils.validateTime(beginTime, array.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());

                SystemRCopyVolumePerformanceDataWrapperV1 rcVVPerfDataForSystem =
                        new SystemRCopyVolumePerformanceDataWrapperV1();
                rcVVPerfDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
                PerformanceReportsUtil.setTimeZoneProperties(rcVVPerfDataForSystem, array);

                // isCompareWithEnabled is true for every task, because tasks are created only for
                // multi-system requests.
                populateRCopyVolumeDataForArray(baseUri, sessionToken, array, metricTypes, reportType,
                        period, convertedBeginTime, convertedEndTime, resolution, groupbyColumns, volumes,
                        volumeSets, targets, modes, groups, queryParameters, rcStatTypeOrderBy, rcStatType,
                        topn, bottomn, isCompareWithEnabled, rcVVPerfDataForSystem, compareByData);

                // The wrapper is returned even when population set FAILED or RUNNING. Exceptions
                // from population propagate out of call().
                return rcVVPerfDataForSystem;
            } finally {
                Thread.currentThread().setName(threadOriginalName);
            }
        }
    }

    /**
     * Responsible to fetch Remote Copy Links data
     * 
     *
     */
    public class RcopyLinkPerformanceDataTask extends BaseTaskProperties
            implements Callable<SystemRCopyLinksPerformanceDataV1> {
        /**
         * rcTargets was looked up on the request thread. Its size decides whether receive
         * statistics are fetched when no target filter is set.
         */
        private String targets;
        private List<RCTargetV1> rcTargets;
        /**
         * Kept as the generic CompareByData, the type populateRCopyLinksPerfDataForArray expects.
         */
        CompareByData compareByData;
        private QueryParameters queryParameters;

        public RcopyLinkPerformanceDataTask(final URI baseUri, final String sessionToken,
                final String systemWWN, final String beginTime, final String endTime,
                final List<ReportMetricInterface> metricTypes, final ReportType reportType,
                final TimeRange period, final TPDSysReporterResolution resolution,
                final List<TPDSysReporterGroupbyColumn> groupbyColumns, final QueryParameters queryParameters,
                final Integer topn, final Integer bottomn, final String targets,
                final List<RCTargetV1> rcTargets, final boolean isCompareWithEnabled,
                final CompareByData compareByData, final String resourceName,
                final ClientSessionData sessionData) {
            // orderBy is taken from queryParameters and passed to the base class along with the
            // other shared settings.
            super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes, reportType, period,
                    resolution, groupbyColumns, queryParameters.getOrderBy(), topn, bottomn,
                    isCompareWithEnabled, compareByData, sessionData);
            this.targets = targets;
            this.rcTargets = rcTargets;
            this.compareByData = compareByData;
            this.queryParameters = queryParameters;
        }

        /**
         * Get Remote Copy Link data from System Reporter
         * 
         */
        @Override
        public SystemRCopyLinksPerformanceDataV1 call() throws Exception {
            String threadOriginalName = Thread.currentThread().getName();
            try {
                // A descriptive thread name that includes the system WWN. The finally block puts
                // the original name back.
                Thread.currentThread().setName("Fetching srstatrCopyLink on " + systemWWN);
                // Installs the captured session data before the array lookup, as in the volume
                // task.
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
                TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                String convertedBeginTime = ValidationUtils.validateTime(beginTime, array.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());

                SystemRCopyLinksPerformanceDataV1 rCopyLinksPerfDataForSystem =
                        new SystemRCopyLinksPerformanceDataWrapperV1();
                rCopyLinksPerfDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
                PerformanceReportsUtil.setTimeZoneProperties(rCopyLinksPerfDataForSystem, array);

                // The times converted above and the raw targets string are passed on. The
                // rcTargets list is handed through to decide the send/receive split.
                populateRCopyLinksPerfDataForArray(baseUri, sessionToken, rCopyLinksPerfDataForSystem, array,
                        metricTypes, reportType, period, convertedBeginTime, convertedEndTime, resolution,
                        groupbyColumns, targets, queryParameters, topn, bottomn, compareByData,
                        isCompareWithEnabled, rcTargets);

                // The wrapper is returned with whatever status population set. Exceptions
                // propagate out of call() and are logged by the request thread.
                return rCopyLinksPerfDataForSystem;
            } finally {
                Thread.currentThread().setName(threadOriginalName);
            }
        }

    }
}
