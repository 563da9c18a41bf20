/*
 * Builds PD report responses (performance, histogram, space or capacity, and real-time) for one or
 * more storage arrays, each as an overall wrapper holding one entry per system. Every report first
 * validates the REST parameters, then resolves the systems and looks up each array. The
 * array-level populate methods pick the valid disks, call a fetch method and turn the returned
 * records into wrapper objects. Each fetch method builds a system reporter adapter and operation,
 * derives a chart key and reads the shared OverAllSysReporterCache, registering a new cache entry
 * on a miss. Performance and space requests for several systems run as tasks on a shared executor,
 * which carry the caller's session data onto the worker thread.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.PDHistogramSRAdapter;
import com.hp.tpd.performancereports.logic.adapters.PDPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.adapters.PDSpaceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.PDCapacityCompareByData;
import com.hp.tpd.performancereports.logic.data.PDSpaceCompareByData;
import com.hp.tpd.performancereports.logic.data.PerformanceCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.PDLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.realtime.PdRealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.utils.AtTimeComparator;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.HistogramBucketToIndex;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.VsTimeComparator;
import com.hp.tpd.performancereports.logic.wrappers.HistogramWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.PerformanceWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.SpaceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDCapacityDistributionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDSpaceDataWrapperV1;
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
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRHistPdOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRPdSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatPdOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterDiskType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.util.TPDCalculateUtil;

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
 * PDLogic implementation whose public entry points fan out over the selected systems and share the
 * private populate, fetch and sort helpers below; real-time support comes from the base class,
 * with this class supplying the metric calculator and the record-to-wrapper step.
 */
public class DevicePDLogicV1 extends DeviceBaseLogicV1 implements PDLogic {
    private static final Logger logger = Logger.getLogger(DevicePDLogicV1.class);

    /**
     * Returns one SystemPerformanceDataV1 per system that produced a result; systems that fail in
     * the multi-system path are logged and left out, so the data list can be shorter than the
     * selection, and an empty selection gives an empty list.
     */
    @Override
    public OverAllPerformanceDataV1 getPerformanceData(URI baseUri, String sessionToken, String selectedSystems, String diskSpeeds, String diskTypes, String pdIds,
            QueryParameters queryParameters) throws BaseException {

        // Input validation for all REST parameters
        final TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        // All validation calls run before any array is contacted, so a single bad parameter throws
        // out of the whole request and no partial result is built.
        final ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validatePerformanceMetrics(queryParameters.getMetrics());
        String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
        List<String> perfDataOptions = ValidationUtils.validateDataTypeOptions(queryParameters.getPerfDataOptions());
        final TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        // Only checks the order-by value; the raw string is read again from queryParameters later,
        // when the adapter is built.
        ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

        OverAllPerformanceDataWrapperV1 overAllPerformanceDataWrapper = new OverAllPerformanceDataWrapperV1();
        List<SystemPerformanceDataV1> pdPerformanceList = new ArrayList<>();
        // Resolves the caller's system selection to the systems this session can reach; the rest
        // of the method works only on that collection.
        Collection<String> systemsToProcess = PerformanceReportsUtil.getAccessibleSystems(baseUri, sessionToken, selectedSystems);

        List<String> systemsToFetchData = new ArrayList<>();
        systemsToFetchData.addAll(systemsToProcess);
        // The reachable systems are joined into one comma separated string, for example systems A
        // and B give "A,B", which is the form processFiltersBySystems takes to split each filter
        // argument per system.
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");

        // Each map is keyed by system WWN and looked up with get(systemWWN) later, so a system
        // with no entry passes null as its filter string to the populate method or task.
        final Map<String, String> systemWiseFilterPdIds = ValidationUtils.processFiltersBySystems(availableSystemsInSession, pdIds);
        final Map<String, String> systemWiseFilterDiskType = ValidationUtils.processFiltersBySystems(availableSystemsInSession, diskTypes);
        final Map<String, String> systemWiseFilterDiskSpeed = ValidationUtils.processFiltersBySystems(availableSystemsInSession, diskSpeeds);

        // If only 1 system is selected at the time of invoking pdperformance/pdresponse command services
        if (systemsToFetchData.size() == 1) {
            // Single system path: the work runs inline on the request thread, and any
            // BaseException from validation or fetching propagates to the caller instead of being
            // logged.
            String systemWWN = systemsToFetchData.get(0);
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            // check the input validation of CompareBy
            CompareByData compareByData = new PerformanceCompareByData();
            // validateCompareBy fills compareByData in place, so it must run before
            // validateGroupBy, which reads isCompareByEnabled() to decide which group-by columns
            // are allowed.
            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
            // check the input validation of GroupBy(s)
            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
            // check the input validation of begin and end time
            String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());
            // Times are converted with this array's own time zone, so the same begin and end
            // strings can map to different instants on different systems.
            SystemPerformanceDataWrapperV1 pdPerformanceDataForSystem = new SystemPerformanceDataWrapperV1();
            pdPerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(pdPerformanceDataForSystem, array);

            // Passes isCompareWithEnabled as false here, while the multi-system tasks below pass
            // true; this flag is forwarded to the adapter and to the wrapper construction.
            populatePerformanceDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType, ePeriod, convertedBeginTime, convertedEndTime,
                    eResolution, eGroupBys, systemWiseFilterDiskSpeed.get(systemWWN), systemWiseFilterDiskType.get(systemWWN),
                    systemWiseFilterPdIds.get(systemWWN), queryParameters, topn, bottomn, false, compareByData, perfDataType, perfDataOptions, pdPerformanceDataForSystem);
            pdPerformanceList.add(pdPerformanceDataForSystem);
        } else if (systemsToFetchData.size() > 1) {
            // If more than 1 system are selected, in parallel fetch the data via multiple threads.
            final ExecutorService executor = CustomExecutorService.getInstance().getExecutor();

            // One callable per system that passed validation; a system whose lookup or validation
            // throws never gets a task.
            final List<Callable<SystemPerformanceDataV1>> tasks = new ArrayList<>();
            for (String systemWWN : systemsToFetchData) {
                try {
                    // In this path validation is done per system inside the try, so one failing
                    // array is skipped while the others are still fetched. Begin and end times are
                    // converted later, inside the task.
                    TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

                    // check the input validation of CompareBy
                    CompareByData compareByData = new PerformanceCompareByData();
                    ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                    // check the input validation of GroupBy(s)
                    List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());

                    // Create multiple threads to fetch the data
                    tasks.add(new PdPerformanceDataTask(baseUri, sessionToken, systemWWN, queryParameters.getBeginTime(), queryParameters.getEndTime(), eMetricTypes,
                            eReportType, ePeriod, eResolution, eGroupBys, queryParameters, topn, bottomn, systemWiseFilterDiskSpeed.get(systemWWN),
                            systemWiseFilterDiskType.get(systemWWN), systemWiseFilterPdIds.get(systemWWN), true, compareByData, perfDataType, perfDataOptions,
                            ClientSessionDataStore.INSTANCE.getSessionData()));
                } catch (BaseException be) {
                    // The system is dropped from the response here, and there is no placeholder
                    // entry for it in pdPerformanceList.
                    logger.errorf("unable to fetch performance data for system " + systemWWN, be);
                }
            }
            try {
                // invokeAll blocks until every task has finished, failed or been cancelled (cancelling any still running after 180 seconds). So
                // each get below returns a finished value or throws at once. A system whose task
                // fails is logged and left out of pdPerformanceList, and the request still returns
                // the other systems.
                final List<Future<SystemPerformanceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);

                // Gather the results from task execution
                for (Future<SystemPerformanceDataV1> taskResult : taskResults) {
                    try {
                        // Results are gathered in task order, so pdPerformanceList follows the
                        // order of systemsToFetchData, minus any failed systems.
                        SystemPerformanceDataV1 pdPerformanceDataForSystem = taskResult.get(180L, TimeUnit.SECONDS);
                        pdPerformanceList.add(pdPerformanceDataForSystem);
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
                // An interrupt while waiting discards everything gathered so far and fails the
                // whole request as a BaseException.
                throw new BaseException(ie.getMessage());
            }
        } else {
            // Zero reachable systems is not an error: the method still returns a wrapper, with an
            // empty data list.
            logger.warn("No valid systems found to fetch system reporter pd performance data. systems given " + selectedSystems);
        }
        // The raw List cast lets the typed list be passed to the shared status helper, which sets
        // the overall status from the per-system entries.
        PerformanceReportsUtil.setOverAllStatStatus(overAllPerformanceDataWrapper, (List) pdPerformanceList);
        overAllPerformanceDataWrapper.setData(pdPerformanceList);
        return overAllPerformanceDataWrapper;
    }

    /**
     * Histogram data is fetched one system at a time on the request thread, with no executor, so
     * any BaseException from one system aborts the whole request.
     */
    @Override
    public OverAllHistogramDataV1 getHistogramData(URI baseUri, String sessionToken, String selectedSystems, HistogramQueryParameters queryParameters,
            String diskSpeeds, String diskTypes, String pdIds, String resourceName) throws BaseException {
        // Input validation for all REST parameters
        final TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        final ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        // Unlike the performance and space paths, group-by is checked without a compare-by flag,
        // because histograms never build CompareByData.
        final List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType);
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateHistogramMetrics(queryParameters.getMetrics());
        final TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        ValidationUtils.validateHistogramOrderBy(queryParameters.getOrderBy());
        // The bucket values are only checked here; later they are both copied into the adapter and
        // turned into array indexes by HistogramBucketToIndex.
        ValidationUtils.validateServiceBucket(queryParameters.getLowServiceBucket());
        ValidationUtils.validateServiceBucket(queryParameters.getHighServiceBucket());
        ValidationUtils.validateSizeBucket(queryParameters.getLowSizeBucket());
        ValidationUtils.validateSizeBucket(queryParameters.getHighSizeBucket());
        AccessCount eAccessCount = ValidationUtils.validateAccessCount(queryParameters.getAccessCount());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());

        OverAllHistogramDataWrapperV1 overAllHistogramDataWrapper = new OverAllHistogramDataWrapperV1();
        List<SystemHistogramDataV1> pdHistogramList = new ArrayList<>();
        // Uses getSystemsToProcess rather than getAccessibleSystems, and the filter strings are
        // not split per system as they are for performance and space.
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

        for (String systemWWN : systemsToProcess) {
            // getAccessibleSystem throws for a system that cannot be reached, and no try/catch
            // here means it ends the loop for all remaining systems.
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());
            SystemHistogramDataWrapperV1 pdHistogramDataForSystem = new SystemHistogramDataWrapperV1();
            pdHistogramDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(pdHistogramDataForSystem, array);

            // The full diskSpeeds, diskTypes and pdIds strings go to every array; validatePdIds
            // then keeps only the disks found on that array.
            populateHistogramDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType, ePeriod, convertedBeginTime, convertedEndTime, eResolution,
                    eGroupBys, diskSpeeds, diskTypes, pdIds, eAccessCount, pdHistogramDataForSystem, topn, bottomn, queryParameters, resourceName);
            pdHistogramList.add(pdHistogramDataForSystem);
        }
        PerformanceReportsUtil.setOverAllStatStatus(overAllHistogramDataWrapper, (List) pdHistogramList);
        overAllHistogramDataWrapper.setData(pdHistogramList);
        return overAllHistogramDataWrapper;
    }

    /**
     * Serves both the PD space and PD capacity distribution reports, chosen by isCapacity, which
     * selects the metric, compare-by and order-by validators and the wrapper class.
     */
    @Override
    public OverAllSpaceDataV1 getPDSpaceData(URI baseUri, String sessionToken, String selectedSystems, String diskSpeeds, String diskTypes, String pdIds,
            boolean isCapacity, CapacityUnit capacityUnit, int numDecimalPlaces, boolean allConnectedSystems, QueryParameters queryParameters,
            String resourceName) throws BaseException {
        // Input validation for all REST parameters
        final TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        final ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        final TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        // Stays null until a system is found, since the metric validator depends on isCapacity and
        // is called per system inside the branches below.
        List<ReportMetricInterface> eMetricTypes = null;

        OverAllSpaceDataWrapperV1 genericWrapper = new OverAllSpaceDataWrapperV1();
        List<SystemSpaceDataV1> pdSpaceList = new ArrayList<>();
        // allConnectedSystems is forwarded to getAccessibleSystems and can widen the set of
        // systems considered beyond the caller's selection.
        Collection<String> systemsToProcess = PerformanceReportsUtil.getAccessibleSystems(baseUri, sessionToken, selectedSystems, allConnectedSystems);
        List<String> systemsToFetchData = new ArrayList<>();
        systemsToFetchData.addAll(systemsToProcess);
        String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");

        final Map<String, String> systemWiseFilterPdIds = ValidationUtils.processFiltersBySystems(availableSystemsInSession, pdIds);
        final Map<String, String> systemWiseFilterDiskType = ValidationUtils.processFiltersBySystems(availableSystemsInSession, diskTypes);
        final Map<String, String> systemWiseFilterDiskSpeed = ValidationUtils.processFiltersBySystems(availableSystemsInSession, diskSpeeds);

        // If only 1 system is selected at the time of invoking pdspace command service
        if (systemsToFetchData.size() == 1) {
            String systemWWN = systemsToFetchData.get(0);
            // Looked up with getStorageArray; a null array means the system is logged at debug
            // level and has no entry in the response.
            TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);
            if(array!=null) {
                String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
                String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());
                SystemSpaceDataWrapperV1 pdSpaceDataForSystem = new SystemSpaceDataWrapperV1();
                pdSpaceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
                PerformanceReportsUtil.setTimeZoneProperties(pdSpaceDataForSystem, array);
                List<TPDSysReporterGroupbyColumn> eGroupBys;
                CompareByData compareByData;

                // input validation of metricTypes GroupBy(s) and Order By
                if (isCapacity) {
                    // Capacity uses PDCapacityCompareByData and the capacity-distribution order-by
                    // rules; the else branch uses the space equivalents. In both branches
                    // compare-by is validated before group-by, because group-by reads
                    // isCompareByEnabled().
                    eMetricTypes = ValidationUtils.validatePdCapacityMetrics(queryParameters.getMetrics());
                    compareByData = new PDCapacityCompareByData();
                    ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                    eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
                    ValidationUtils.validatePDCapDistOrderBy(queryParameters.getOrderBy());
                } else {
                    eMetricTypes = ValidationUtils.validatePDSpaceMetrics(queryParameters.getMetrics());
                    compareByData = new PDSpaceCompareByData();
                    ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                    eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
                    ValidationUtils.validatePDSpaceOrderBy(queryParameters.getOrderBy());
                }
                // Single system space requests pass isCompareWithEnabled as false; the tasks built
                // in the multi-system loop pass true.
                populateSpaceDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType, ePeriod, convertedBeginTime, convertedEndTime, eResolution,
                        eGroupBys, systemWiseFilterDiskSpeed.get(systemWWN),systemWiseFilterDiskType.get(systemWWN),
                        systemWiseFilterPdIds.get(systemWWN), queryParameters, topn, bottomn, isCapacity, pdSpaceDataForSystem, compareByData, capacityUnit, numDecimalPlaces, false);
                pdSpaceList.add(pdSpaceDataForSystem);
            } else {
                // Logs every request argument so the missing system can be traced, then falls
                // through with an empty pdSpaceList.
                logger.debug("Unable to fetch data for system "+systemWWN+"diskSpeeds= "+diskSpeeds+"diskTypes= "+diskTypes+"pdIds= "+pdIds+"isCapacity= "+isCapacity+"capacityUnit= "+capacityUnit+"numDecimalPlaces= "+numDecimalPlaces+"allConnectedSystems= "+allConnectedSystems+"resourceName= "+resourceName);
            }
        } else if (systemsToFetchData.size() > 1) {
            // If more than 1 system are selected, in parallel fetch the data via multiple threads.
            final ExecutorService executor = CustomExecutorService.getInstance().getExecutor();
            final List<Callable<SystemSpaceDataV1>> tasks = new ArrayList<>();
            for (String systemWWN : systemsToFetchData) {
                // Validation runs here on the request thread, without a try/catch, so a
                // BaseException from any system's compare-by, group-by or order-by check aborts
                // the whole request before any task is submitted.
                TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);
                if(array!=null) {
                    // input validation of metricTypes GroupBy(s) and Order By
                    List<TPDSysReporterGroupbyColumn> eGroupBys;
                    CompareByData compareByData;
                    if (isCapacity) {
                        eMetricTypes = ValidationUtils.validatePdCapacityMetrics(queryParameters.getMetrics());
                        compareByData = new PDCapacityCompareByData();
                        ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                        eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
                        ValidationUtils.validatePDCapDistOrderBy(queryParameters.getOrderBy());
                    } else {
                        eMetricTypes = ValidationUtils.validatePDSpaceMetrics(queryParameters.getMetrics());
                        compareByData = new PDSpaceCompareByData();
                        ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);
                        eGroupBys = ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType, compareByData.isCompareByEnabled());
                        ValidationUtils.validatePDSpaceOrderBy(queryParameters.getOrderBy());
                    }
                    // Create multiple threads to fetch the data
                    tasks.add(new PdSpaceDataTask(baseUri, sessionToken, systemWWN, queryParameters.getBeginTime(), queryParameters.getEndTime(), eMetricTypes,
                            eReportType, ePeriod, eResolution, eGroupBys, queryParameters, topn, bottomn, systemWiseFilterDiskSpeed.get(systemWWN),
                            systemWiseFilterDiskType.get(systemWWN), systemWiseFilterPdIds.get(systemWWN), true, compareByData, isCapacity, capacityUnit, numDecimalPlaces, resourceName, ClientSessionDataStore.INSTANCE.getSessionData()));
                } else {
                    // A system whose array is not found gets no task, so it has no entry in the
                    // final data list.
                    logger.debug("Unable to fetch data for system "+systemWWN+"diskSpeeds= "+diskSpeeds+"diskTypes= "+diskTypes+"pdIds= "+pdIds+"isCapacity= "+isCapacity+"capacityUnit= "+capacityUnit+"numDecimalPlaces= "+numDecimalPlaces+"allConnectedSystems= "+allConnectedSystems+"resourceName= "+resourceName);
                }
            }

            try {
                // invokeAll returns only after every task has ended (cancelling any still running after 180 seconds). A failed, cancelled or
                // timed-out system is logged and left out of pdSpaceList.
                final List<Future<SystemSpaceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
                // Gather the results from task execution
                for (Future<SystemSpaceDataV1> taskResult : taskResults) {
                    try {
                        SystemSpaceDataV1 pdSpaceDataForSystem = taskResult.get(180L, TimeUnit.SECONDS);
                        pdSpaceList.add(pdSpaceDataForSystem);
                    } catch (CancellationException cancelledEx) {
                        String errorMessage = "Capacity task cancelled. " + cancelledEx.getMessage();
                        logger.error(errorMessage);
                    } catch (ExecutionException executionEx) {
                        String errorMessage = "Capacity task execution failed. " + executionEx.getMessage();
                        logger.error(errorMessage);
                    } catch (TimeoutException e) {
                        String errorMessage = "Capacity task timed out. " + e.getMessage();
                        logger.error(errorMessage);
                    }
                }
            } catch (InterruptedException ie) {
                logger.error("Executor interrupted: " + ie.getMessage());
                throw new BaseException(ie.getMessage());
            }
        } else {
            // As in the performance report, an empty system set still returns a wrapper with empty
            // data.
            logger.warn("No valid systems found to fetch system reporter pd Capacity data. systems given " + selectedSystems);
        }
        PerformanceReportsUtil.setOverAllStatStatus(genericWrapper, (List) pdSpaceList);
        genericWrapper.setData(pdSpaceList);
        return genericWrapper;
    }

    @Override
    public List<PDFilterDataV1> getFilter(UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException {
        // Delegates entirely to ObjectFilterUtils, which builds the PD filter entries for the
        // selected systems.
        return ObjectFilterUtils.getPDObjects(uriInfo, sessionToken, selectedSystems);
    }

    /**
     * private method to populate PD histogram data for each storage array
     *
     * @param baseUri
     * @param sessionToken
     * @param tpdStorageArray
     * @param metricTypes
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupbyColumns
     * @param diskSpeeds
     * @param diskTypes
     * @param pdIds
     * @param accessCount
     * @param pdHistogramDataForSystem
     * @param topn
     * @param bottomn
     * @param queryParameters
     * @param resourceName
     * @throws BaseException
     */
    private void populateHistogramDataForArray(final URI baseUri, final String sessionToken, final TPDStorageArray tpdStorageArray,
            final List<ReportMetricInterface> metricTypes, final ReportType reportType, final TimeRange period, final String beginTime, final String endTime,
            final TPDSysReporterResolution resolution, final List<TPDSysReporterGroupbyColumn> groupbyColumns, final String diskSpeeds,
            final String diskTypes, final String pdIds, final AccessCount accessCount, final SystemHistogramDataV1 pdHistogramDataForSystem, Integer topn,
            Integer bottomn, HistogramQueryParameters queryParameters, String resourceName) throws BaseException {

        // Stays null unless the fetch returns records; listOfHistogramWrapper starts empty, so a
        // result with no records still sets an empty histogram list.
        List<TPDBaseObject> listOfPDHistogramData = null;
        List<BaseHistogramDataV1> listOfHistogramWrapper = new ArrayList<>();

        List<TPDDevSpeed> eDiskSpeed = ValidationUtils.validateDiskSpeeds(diskSpeeds);
        List<TPDSysReporterDiskType> eDiskType = ValidationUtils.validateDiskTypes(diskTypes);
        // Get all valid disks (even if some of the disks are invalid, but continue to fetch for valid disks)
        ValidObjects validDisks = ValidationUtils.validatePdIds(pdIds, tpdStorageArray);
        
        // Only if at least one requested disk exists on this array does a fetch happen; otherwise
        // the else branch marks the system FAILED with a warning.
        if(validDisks.foundAnyValidObjects()) {
            final List<TPDSystemDisk> disksList = validDisks.getObjects(TPDSystemDisk.class);
            SysReporterResult sysReporterResult = fetchHistogramData(baseUri, sessionToken, tpdStorageArray, reportType, period, beginTime, endTime, resolution,
                    groupbyColumns, eDiskSpeed, eDiskType, disksList, accessCount, pdHistogramDataForSystem, topn, bottomn, metricTypes,
                    queryParameters);

            // A null result means the data is not ready yet (RUNNING) or the request failed;
            // histogram data and begin or end times are then left unset, and only the status below
            // is recorded.
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
            if (result != null) {
                listOfPDHistogramData = ((TPDSysReporterResult) result).getRecords();
                if (listOfPDHistogramData != null && listOfPDHistogramData.size() > 0) {
                    // Bucket names from the query are turned into index positions, for example a
                    // low and high service bucket become two ints, which bound the range the
                    // wrapper construction reads from each record.
                    int lowServiceBucketIndex = HistogramBucketToIndex.getServiceTimeToIndex(queryParameters.getLowServiceBucket());
                    int highServiceBucketIndex = HistogramBucketToIndex.getServiceTimeToIndex(queryParameters.getHighServiceBucket());
                    int lowSizeBucketIndex = HistogramBucketToIndex.getIOSizeToIndex(queryParameters.getLowSizeBucket());
                    int highSizeBucketIndex = HistogramBucketToIndex.getIOSizeToIndex(queryParameters.getHighSizeBucket());
                    // Only VSTIME and ATTIME produce wrappers; any other report type leaves
                    // listOfHistogramWrapper empty. VSTIME takes a wrapper instance, while ATTIME
                    // takes the wrapper class.
                    if (reportType == ReportType.VSTIME) {
                        listOfHistogramWrapper = HistogramWrapperConstruction.constructVsTimeWrapper(listOfPDHistogramData, metricTypes, accessCount,
                                lowServiceBucketIndex, highServiceBucketIndex, lowSizeBucketIndex, highSizeBucketIndex,
                                new PDHistogramDataWrapperV1());
                    } else if (reportType == ReportType.ATTIME) {
                        listOfHistogramWrapper = HistogramWrapperConstruction.constructAtTimeWrapper(listOfPDHistogramData, metricTypes, accessCount,
                                lowServiceBucketIndex, highServiceBucketIndex, lowSizeBucketIndex, highSizeBucketIndex, PDHistogramDataWrapperV1.class);
                    }
                }
                // Set even when the record list was empty, so a completed fetch with no records
                // shows an empty list rather than no list.
                pdHistogramDataForSystem.setHistogramData(listOfHistogramWrapper);
                PerformanceReportsUtil.setBeginTimeEndTime(reportType, pdHistogramDataForSystem, result);
            }
            // The status always comes from the fetch, whether COMPLETED, RUNNING or FAILED, even
            // when no result object was returned.
            pdHistogramDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        } else {
            // No valid disk on this array: empty data, a warning message and FAILED status, with
            // no system reporter request sent.
            pdHistogramDataForSystem.setHistogramData(new ArrayList<BaseHistogramDataV1>());
            ErrorMessageUtils.setWarningStatus(pdHistogramDataForSystem);
            pdHistogramDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * private method to fetch the PD histogram data, from the cache if a cached entry is available,
     * otherwise by registering a new request.
     */
    private SysReporterResult fetchHistogramData(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray, ReportType reportType, TimeRange period,
            String beginTime, String endTime, TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupBys, final List<TPDDevSpeed> diskSpeeds,
            List<TPDSysReporterDiskType> diskType, List<TPDSystemDisk> disksList, AccessCount accessCount, SystemHistogramDataV1 pdHistogramDataForSystem,
            Integer topn, Integer bottomn, List<ReportMetricInterface> metrics, HistogramQueryParameters queryParameters) throws BaseException {
        // Returns a SysReporterResult whose state tells the caller what happened: COMPLETED with
        // sorted records on a cache hit, RUNNING when a cache entry exists with no value yet, and
        // the state left by addCacheEntry or setRequestStatusFailed otherwise.
        SysReporterResult sysReporterResult = new SysReporterResult();
        PDHistogramSRAdapter pdHistogramAdapter = new PDHistogramSRAdapter();
        pdHistogramAdapter.setReportType(reportType);
        pdHistogramAdapter.setGroupbyColumns(groupBys);
        pdHistogramAdapter.setResolution(resolution);
        pdHistogramAdapter.setDiskSpeeds(diskSpeeds);
        pdHistogramAdapter.setDiskTypes(diskType);
        pdHistogramAdapter.setDisksList(disksList);
        pdHistogramAdapter.setLowServiceBucket(queryParameters.getLowServiceBucket());
        pdHistogramAdapter.setHighServiceBucket(queryParameters.getHighServiceBucket());
        pdHistogramAdapter.setLowSizeBucket(queryParameters.getLowSizeBucket());
        pdHistogramAdapter.setHighSizeBucket(queryParameters.getHighSizeBucket());
        pdHistogramAdapter.setAccessCount(accessCount);
        pdHistogramAdapter.setTopN(topn);
        pdHistogramAdapter.setBottomN(bottomn);
        pdHistogramAdapter.setOrderByBucket(queryParameters.getOrderBy());
        pdHistogramAdapter.setMetrics(metrics);
        // Histograms never use compare-with, so the flag is fixed to false whatever the request
        // says.
        pdHistogramAdapter.setCompareWithEnabled(false);

        // The period, or the explicit begin and end strings, are resolved into millisecond bounds;
        // the same list feeds both the operation and the chart key, so equal requests produce
        // equal keys.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(period, beginTime, endTime, reportType);
        SsmcSrChartKey chartKey = null;
        try {
            // The operation must be generated and stored on the adapter before generateChartKey
            // runs, and the cached-hit branch reads it back with getSysReporterOp to sort the
            // records.
            TPDGetSRHistPdOp srHistPdOp = (TPDGetSRHistPdOp) pdHistogramAdapter.generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);
            pdHistogramAdapter.setSysReporterOp(srHistPdOp);

            // The chart key identifies this exact request (array, period, adapter settings, time
            // range, query), and is the lookup key into the process-wide OverAllSysReporterCache.
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, period, pdHistogramAdapter, timeRangeInMsSecs, queryParameters);
            // Attempt to get cached result
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            // A non-null UpdatingValue means this chart was requested before; a null one means no
            // entry exists yet and the request must be registered.
            if (updatingValue != null) {
                // check if the getLatestValue() has new result
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s", chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) pdHistogramAdapter.getSysReporterOp();
                    // Cached records are sorted and trimmed to top or bottom N on each read, using
                    // the current request's metrics and query parameters.
                    TPDSysReporterResult sortedResult = PerformanceReportsUtil.sortHistResults(tpdSysReporterOp, (TPDSysReporterResult) result.get(), metrics,
                            topn, bottomn, queryParameters);
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else { // No new result is available, meanwhile the response was not returned to client
                    // The entry exists but has no value yet, so no records are returned and the
                    // system shows RUNNING.
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // Register for a new result generation based on the Chart Key
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, pdHistogramAdapter, sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            // Generation or cache I/O failed: the helper records the failure against both the
            // result and the system wrapper, tagged "PD Histogram data".
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, pdHistogramDataForSystem, tpdStorageArray, ex, "PD Histogram data");
        }
        return sysReporterResult;
    }

    /**
     * Private method to populate PD Space data for each storage array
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
     * @param groupbyColumns
     * @param diskSpeeds
     * @param diskTypes
     * @param pdIds
     * @param queryParameters
     * @param topn
     * @param bottomn
     * @param isCapacity
     * @param spaceDataForSystem
     * @throws BaseException
     */
    private void populateSpaceDataForArray(URI baseUri, String sessionToken, final TPDStorageArray tpdStorageArray, final List<ReportMetricInterface> metrics,
            final ReportType reportType, final TimeRange period, final String beginTime, final String endTime, final TPDSysReporterResolution resolution,
            final List<TPDSysReporterGroupbyColumn> groupbyColumns, final String diskSpeeds, final String diskTypes, final String pdIds,
            final QueryParameters queryParameters, Integer topn, Integer bottomn, final boolean isCapacity, final SystemSpaceDataV1 spaceDataForSystem,
            final CompareByData compareByData, final CapacityUnit capacityUnit, final int numDecimalPlaces, final boolean isCompareWithEnabled) throws BaseException {

        // Same flow as the histogram populate method, with two gates in front of the fetch:
        // compare-by support for "srpdspace" on this array, and the array license and version
        // check.
        List<TPDBaseObject> listOfPDSpaceData = null;
        List<BaseSpaceDataV1> listOfSpaceWrapper = new ArrayList<>();

        List<TPDDevSpeed> eDiskSpeeds = ValidationUtils.validateDiskSpeeds(diskSpeeds);
        List<TPDSysReporterDiskType> eDiskType = ValidationUtils.validateDiskTypes(diskTypes);
        // Get all valid disks (even if some of the disks are invalid, but continue to fetch for valid disks)
        ValidObjects validDisks = ValidationUtils.validatePdIds(pdIds, tpdStorageArray);
        // Read once and reused for the version gate, the wrapper construction and
        // setBeginTimeEndTime, so all three agree on compare-by mode.
        boolean isCompareBy = compareByData.isCompareByEnabled();
        // validate whether CompareBy is supported on the system array
        boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray, isCompareBy, spaceDataForSystem, "srpdspace");

        // The non short-circuit &= always runs checkLicenseAndVersion, even when the compare-by
        // gate already failed, so its failure status is still recorded; the fetch needs both to be
        // true.
        proceedToFetchData &= checkLicenseAndVersion(tpdStorageArray, isCapacity, spaceDataForSystem);

        // Both gates above have already run at this point, even when the array has no valid disks.
        if (validDisks.foundAnyValidObjects()) {
            final List<TPDSystemDisk> disksList = validDisks.getObjects(TPDSystemDisk.class);
            if (proceedToFetchData) {
                SysReporterResult sysReporterResult = fetchSpaceData(baseUri, sessionToken, tpdStorageArray, reportType, period, beginTime, endTime, resolution,
                        groupbyColumns, eDiskSpeeds, eDiskType, disksList, queryParameters, topn, bottomn, compareByData, isCapacity, isCompareWithEnabled,
                        spaceDataForSystem);

                TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();

                if (result != null) {
                    listOfPDSpaceData = ((TPDSysReporterResult) result).getRecords();
                    Class wrapperClass;
                    // Capacity results use the capacity distribution wrapper and record the
                    // capacity unit on the system entry; space results use PDSpaceDataWrapperV1
                    // and set no unit.
                    if(isCapacity) {
                        wrapperClass = PDCapacityDistributionDataWrapperV1.class;
                        spaceDataForSystem.setCapacityUnit(capacityUnit);
                    } else {
                        wrapperClass = PDSpaceDataWrapperV1.class;
                    }
                    if (listOfPDSpaceData != null && listOfPDSpaceData.size() > 0) {
                        listOfSpaceWrapper = SpaceWrapperConstruction.constructWrapper(spaceDataForSystem, listOfPDSpaceData, metrics, capacityUnit, tpdStorageArray, numDecimalPlaces, wrapperClass , isCompareBy, reportType, isCompareWithEnabled);
                    }
                    // Set even when there were no records, so a completed fetch reports an empty
                    // space list.
                    spaceDataForSystem.setSpaceData(listOfSpaceWrapper);
                    PerformanceReportsUtil.setBeginTimeEndTime(reportType, spaceDataForSystem, result, isCompareBy);
                }
                spaceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
            } else {
                // A failed gate still reports COMPLETED with no data; any error detail is whatever
                // the gate methods wrote onto spaceDataForSystem.
                spaceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
        } else {
            // No valid disks: empty list, warning and FAILED, matching the histogram and
            // performance paths.
            spaceDataForSystem.setSpaceData(new ArrayList<BaseSpaceDataV1>());
            ErrorMessageUtils.setWarningStatus(spaceDataForSystem);
            spaceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * Private method to populate PD Performance data for each storage array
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
     * @param groupbyColumns
     * @param diskSpeeds
     * @param pdIds
     * @param queryParameters
     * @param topn
     * @param bottomn
     * @param pdPerformanceDataForSystem
     * @throws BaseException
     */
    private void populatePerformanceDataForArray(URI baseUri, String sessionToken, final TPDStorageArray tpdStorageArray,
            final List<ReportMetricInterface> metrics, final ReportType reportType, final TimeRange period, final String beginTime, final String endTime,
            final TPDSysReporterResolution resolution, final List<TPDSysReporterGroupbyColumn> groupbyColumns, final String diskSpeeds, final String diskTypes,
            final String pdIds, final QueryParameters queryParameters, Integer topn, Integer bottomn, final boolean isCompareWithEnabled,
            final CompareByData compareByData, String perfDataType, List<String> perfDataOptions,
            final SystemPerformanceDataV1 pdPerformanceDataForSystem) throws BaseException {

        // Same shape as the space populate method with one gate, compare-by support for
        // "srstatpd", and no license or version check.
        List<TPDBaseObject> listOfPDPerformanceData = null;
        List<BasePerformanceDataV1> listOfPerformanceWrapper = new ArrayList<>();

        List<TPDDevSpeed> eDiskSpeed = ValidationUtils.validateDiskSpeeds(diskSpeeds);
        List<TPDSysReporterDiskType> eDiskType = ValidationUtils.validateDiskTypes(diskTypes);
        // Get all valid disks (even if some of the disks are invalid, but continue to fetch for valid disks)
        ValidObjects validDisks = ValidationUtils.validatePdIds(pdIds, tpdStorageArray);
        boolean isCompareBy = compareByData.isCompareByEnabled();
        // validate whether CompareBy is supported on the system array
        boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray, isCompareBy, pdPerformanceDataForSystem, "srstatpd");

        // No fetch is attempted without at least one valid disk; some invalid IDs alongside valid
        // ones are tolerated.
        if (validDisks.foundAnyValidObjects()) {
            final List<TPDSystemDisk> disksList = validDisks.getObjects(TPDSystemDisk.class);
            if (proceedToFetchData) {
                SysReporterResult sysReporterResult = fetchPerformanceData(baseUri, sessionToken, tpdStorageArray, reportType, period, beginTime, endTime,
                        resolution, groupbyColumns, eDiskSpeed, eDiskType, disksList, queryParameters, topn, bottomn, isCompareWithEnabled, compareByData,
                        perfDataType, perfDataOptions, pdPerformanceDataForSystem);

                TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();

                if (result != null) {
                    listOfPDPerformanceData = ((TPDSysReporterResult) result).getRecords();
                    if (listOfPDPerformanceData != null && listOfPDPerformanceData.size() > 0) {
                        listOfPerformanceWrapper = PerformanceWrapperConstruction.constructWrapper(pdPerformanceDataForSystem, listOfPDPerformanceData, metrics,
                                PDPerformanceDataWrapperV1.class, isCompareBy, reportType, perfDataType, perfDataOptions, isCompareWithEnabled);
                    }
                    pdPerformanceDataForSystem.setPerformanceData(listOfPerformanceWrapper);
                    // Begin and end times are copied from the result only for detailed data; for
                    // other data types they stay unset.
                    if (ValidationUtils.isDetailedData(perfDataType)) {
                        PerformanceReportsUtil.setBeginTimeEndTime(reportType, pdPerformanceDataForSystem, result, isCompareBy);
                    }
                }
                pdPerformanceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
            } else {
                // A failed compare-by gate reports COMPLETED with no performance data, and no
                // system reporter request is sent.
                pdPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
            }
        } else {
            pdPerformanceDataForSystem.setPerformanceData(new ArrayList<BasePerformanceDataV1>());
            ErrorMessageUtils.setWarningStatus(pdPerformanceDataForSystem);
            pdPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * private method to fetch and set the PD Performance data in the wrapper,
     * if the cached entry is avaialable then fetches from the cache itself.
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
     * @param diskSpeeds
     * @param diskTypes
     * @param disksList
     * @param queryParameters
     * @param topn
     * @param bottomn
     * @param pdPerformanceDataForSystem
     * @return
     * @throws BaseException
     */
    private SysReporterResult fetchPerformanceData(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray, ReportType reportType,
            TimeRange timeRange, String beginTime, String endTime, TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
            List<TPDDevSpeed> diskSpeeds, List<TPDSysReporterDiskType> diskTypes, List<TPDSystemDisk> disksList, QueryParameters queryParameters, Integer topn,
            Integer bottomn, boolean isCompareWithEnabled, CompareByData compareByData, String dataType, List<String> dataTypeOptions, SystemPerformanceDataV1 pdPerformanceDataForSystem) throws BaseException {
        // Builds a PDPerformanceSRAdapter from the request, then follows the same cache-hit,
        // cache-pending or register flow as the histogram fetch, sorting cached records with
        // sortPerfResults.
        SysReporterResult sysReporterResult = new SysReporterResult();
        PDPerformanceSRAdapter pdPerformanceAdapter = new PDPerformanceSRAdapter();
        String orderBy = queryParameters.getOrderBy();
        pdPerformanceAdapter.setReportType(reportType);
        pdPerformanceAdapter.setGroupbyColumns(groupbyColumns);
        pdPerformanceAdapter.setResolution(resolution);
        pdPerformanceAdapter.setDiskSpeeds(diskSpeeds);
        pdPerformanceAdapter.setDiskTypes(diskTypes);
        pdPerformanceAdapter.setOrderBy(orderBy);
        pdPerformanceAdapter.setDisksList(disksList);
        pdPerformanceAdapter.setTopN(topn);
        pdPerformanceAdapter.setBottomN(bottomn);
        pdPerformanceAdapter.setCompareByParams(compareByData, tpdStorageArray);
        pdPerformanceAdapter.setCompareWithEnabled(isCompareWithEnabled);
        pdPerformanceAdapter.setPerfDataType(dataType);
        // The data-type options are applied through a helper that also takes the array version, so
        // which options take effect can differ per array.
        PerformanceReportsUtil.setPerfDataOptions(pdPerformanceAdapter, tpdStorageArray.getVersion(), dataTypeOptions, dataType);

        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(timeRange, beginTime, endTime, reportType);
        SsmcSrChartKey chartKey = null;
        try {
            TPDGetSRStatPdOp srStatPdOp = (TPDGetSRStatPdOp) pdPerformanceAdapter.generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);
            pdPerformanceAdapter.setSysReporterOp(srStatPdOp);
            // Generate a Chart Key based on the user requested data
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange, pdPerformanceAdapter, timeRangeInMsSecs, queryParameters);
            // Now attempt to obtain the cached response
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null) {
                // check if the getLatestValue() has new result
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s", chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) pdPerformanceAdapter.getSysReporterOp();
                    // Sorting uses the adapter's isDetailData() together with the order-by,
                    // compare-by and top or bottom N of this request.
                    TPDSysReporterResult sortedResult = PerformanceReportsUtil.sortPerfResults(tpdSysReporterOp, (TPDSysReporterResult) result.get(), topn,
                            bottomn, compareByData, orderBy, pdPerformanceAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else { // No new result is available, meanwhile the response was not returned to client
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // Register for a new result generation based on the Chart Key
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, pdPerformanceAdapter, sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, pdPerformanceDataForSystem, tpdStorageArray, ex, "PD Performance data");
        }
        return sysReporterResult;
    }

    /**
     * private method to fetch and set the PD Space data in the wrapper.
     * If the cached results are available, then it will be fetched from the existing cache otherwise,
     * initiates a new request
     * @param baseUri
     * @param sessionToken
     * @param tpdStorageArray
     * @param reportType
     * @param timeRange
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupbyColumns
     * @param diskSpeeds
     * @param diskTypes
     * @param disksList
     * @param queryParameters
     * @param topn
     * @param bottomn
     * @param compareByData
     * @param isCapacity
     * @param pdSpaceDataForSystem
     * @return
     * @throws BaseException
     */
    private SysReporterResult fetchSpaceData(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray, ReportType reportType, TimeRange timeRange,
            String beginTime, String endTime, TPDSysReporterResolution resolution, List<TPDSysReporterGroupbyColumn> groupbyColumns,
            List<TPDDevSpeed> diskSpeeds, List<TPDSysReporterDiskType> diskTypes, List<TPDSystemDisk> disksList, QueryParameters queryParameters, Integer topn,
            Integer bottomn, CompareByData compareByData, boolean isCapacity, boolean isCompareWithEnabled, SystemSpaceDataV1 pdSpaceDataForSystem) throws BaseException {
        // Builds a PDSpaceSRAdapter, which also carries isCapacity, so space and capacity requests
        // get different operations and chart keys; cached hits are sorted by sortSpaceResults in
        // this class.
        SysReporterResult sysReporterResult = new SysReporterResult();
        PDSpaceSRAdapter pdSpace = new PDSpaceSRAdapter();
        String orderBy = queryParameters.getOrderBy();
        pdSpace.setReportType(reportType);
        pdSpace.setGroupbyColumns(groupbyColumns);
        pdSpace.setResolution(resolution);
        pdSpace.setDiskSpeeds(diskSpeeds);
        pdSpace.setDiskTypes(diskTypes);
        pdSpace.setOrderBy(orderBy);
        pdSpace.setDisksList(disksList);
        pdSpace.setTopN(topn);
        pdSpace.setBottomN(bottomn);
        pdSpace.setCompareByParams(compareByData, tpdStorageArray);
        pdSpace.setIsCapacity(isCapacity);
        pdSpace.setCompareWithEnabled(isCompareWithEnabled);
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(timeRange, beginTime, endTime, reportType);
        SsmcSrChartKey chartKey = null;
        try {
            TPDGetSRPdSpaceOp srPdSpaceOp = (TPDGetSRPdSpaceOp) pdSpace.generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);
            pdSpace.setSysReporterOp(srPdSpaceOp);
            // Generate a Chart Key based on the user requested data
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange, pdSpace, timeRangeInMsSecs, queryParameters);
            // Now attempt to obtain the cached response
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null) {
                // check if getLatestValue() has new result
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s", chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) pdSpace.getSysReporterOp();
                    // Space results are sorted by the local sortSpaceResults, not by a
                    // PerformanceReportsUtil helper as in the other two fetch methods.
                    TPDSysReporterResult sortedResult = sortSpaceResults(tpdSysReporterOp,(TPDSysReporterResult) result.get(), reportType, orderBy, groupbyColumns, compareByData, topn, bottomn);
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else { // No new result is available, meanwhile the response was not returned to client
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // Register for a new result generation based on the Chart Key
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, pdSpace, sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,pdSpaceDataForSystem,tpdStorageArray,ex,"PD Space data");
        }
        return sysReporterResult;
    }

    /**
     * Method to sort the space results
     *
     * @param tpdSysReporterOp
     * @param result
     * @param reportType
     * @param orderBy
     * @param groupbyColumns
     * @param compareByData
     * @param topn
     * @param bottomn
     * @return
     */
    private TPDSysReporterResult sortSpaceResults(TPDSysReporterOp tpdSysReporterOp, TPDSysReporterResult result, ReportType reportType, String orderBy, List<TPDSysReporterGroupbyColumn> groupbyColumns,
            CompareByData compareByData, Integer topn, Integer bottomn) {

        // Returns a new result object and does not change the cached one; for a null input it
        // returns an empty TPDSysReporterResult with no records or at-time set.
        TPDSysReporterResult sortedResult = new TPDSysReporterResult();
        if (result != null) {
            // The records are copied into a new list so that sorting and trimming never reorder
            // the list held inside the cached result.
            List<TPDBaseObject> spaceRecords = new CopyOnWriteArrayList<>();
            spaceRecords.addAll(result.getRecords());
            // VSTIME records are only ordered by time, with compare-by taken into account, and
            // never trimmed; any other report type is ordered by the at-time comparator and then
            // cut by getTopOrBottom.
            if (reportType == ReportType.VSTIME) {
                // sort the list of record based on timeStamp
                Collections.sort(spaceRecords, new VsTimeComparator(compareByData.isCompareByEnabled()));
            } else {
                // sort the list of record based on AtTime filters
                Collections.sort(spaceRecords, new AtTimeComparator(orderBy, tpdSysReporterOp));
                // Get top/bottom N entries
                spaceRecords = PerformanceReportsUtil.getTopOrBottom(spaceRecords, topn, bottomn);
            }
            // The at-time value is carried over from the original result, since the new result
            // object starts without one.
            sortedResult.setRecords(spaceRecords);
            sortedResult.setAtTime(result.getAtTime());
        }
        return sortedResult;
    }

    /**
     * Method to check the array license and system reporter version
     * @param tpdStorageArray
     * @param isCapacity
     * @param pdSpaceDataForSystem
     * @return
     */
    private boolean checkLicenseAndVersion(TPDStorageArray tpdStorageArray, boolean isCapacity, SystemSpaceDataV1 pdSpaceDataForSystem) {
        // Returns true unless a TPDException is thrown; each failing case sets fetchData to false
        // before throwing, and the catch records the message on the space wrapper.
        boolean fetchData = true;
        try {
            // Check if the array version is at least 3.1.3.226
            if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.1.3.226"))) {
                if (isCapacity) {
                    if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.46"))) {
                        fetchData = true;
                    } else {
                        fetchData = false;
                        throw new TPDException("Current Version " + tpdStorageArray.getVersion().toStringWithBuildAndPatch(true)
                                + " does not support -capacity option for srpdspace command");
                    }
                } else {
                    fetchData = true;
                }
            } else {
                //Check if the SR license is enabled and -capacity flag was provided
                if (tpdStorageArray.getLicense() == null || !tpdStorageArray.getLicense().isSREnabled()) {
                    // Below the first threshold a missing license object or a license without SR
                    // enabled fails the check, whether capacity was asked for or not.
                    fetchData = false;
                    throw new TPDException("System Reporter license is not present on " + tpdStorageArray.getDisplayName());
                }else if (isCapacity) {
                    fetchData = false;
                    throw new TPDException("Current Version "+tpdStorageArray.getVersion().toStringWithBuildAndPatch(true)+" does not support -capacity option for srpdspace command");
                } else {
                    fetchData = true;
                }
            }
        } catch (TPDException ex) {
            // The exception is logged and turned into a failed status on the wrapper rather than
            // rethrown, so the caller only sees the false return.
            logger.error(ex.getMessage());
            ErrorMessageUtils.setFailedStatus(pdSpaceDataForSystem, ex, tpdStorageArray);
        }
        return fetchData;
    }

    /**
     * Inner (non-static) task class, so call() can use this logic instance's
     * populatePerformanceDataForArray; it carries the per-system filter strings and the caller's
     * session data to the worker thread.
     */
    public class PdPerformanceDataTask extends BaseTaskProperties implements Callable<SystemPerformanceDataV1> {
        private String diskSpeeds;
        private String diskTypes;
        private String pdIds;
        private QueryParameters queryParameters;

        public PdPerformanceDataTask(URI baseUri, String sessionToken, String arrayid, String beginTime, String endTime,
                List<ReportMetricInterface> metricTypes, ReportType reportType, TimeRange timeRange, TPDSysReporterResolution resolution,
                List<TPDSysReporterGroupbyColumn> groupby, QueryParameters queryParameters, Integer topn, Integer bottomn,
                String diskSpeeds, String diskTypes, String pdIds, boolean isCompareWithEnabled, CompareByData compareByData, String perfDataType,
                List<String> perfDataTypeOptions, ClientSessionData sessionData) {
            // Order-by is taken from queryParameters here, and the perf data type and options go
            // to the base properties, which the call method reads back as fields.
            super(baseUri, sessionToken, arrayid, beginTime, endTime, metricTypes, reportType, timeRange, resolution, groupby,
                    queryParameters.getOrderBy(), topn, bottomn, isCompareWithEnabled, compareByData, perfDataType, perfDataTypeOptions, sessionData);
            this.queryParameters = queryParameters;
            this.diskSpeeds = diskSpeeds;
            this.diskTypes = diskTypes;
            this.pdIds = pdIds;
        }

        @Override
        public SystemPerformanceDataV1 call() throws Exception {
            // The pooled thread's name is saved so the finally block can restore it after the
            // task, whatever the outcome.
            final String threadOriginalName = Thread.currentThread().getName();
            try {
                Thread.currentThread().setName("Fetching srstatpd on " + systemWWN);
                // Set session data in thread local storage
                // SystemUtil.getAccessibleSystem fails if we can't get the HP TPD session
                // via ClientSessionDataStore.INSTANCE.getSessionData()
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
                // Session data must be set on the worker thread before this call, since the lookup
                // needs the session from ClientSessionDataStore; the array is looked up again here
                // instead of reusing the one validated on the request thread.
                final TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                final String convertedBeginTime = ValidationUtils.validateTime(beginTime, array.getTimeZone());
                final String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());
                SystemPerformanceDataWrapperV1 pdPerformanceDataForSystem = new SystemPerformanceDataWrapperV1();
                pdPerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
                PerformanceReportsUtil.setTimeZoneProperties(pdPerformanceDataForSystem, array);
                // Any exception thrown here escapes call() and surfaces to the request thread as
                // an ExecutionException, which logs it and leaves this system out.
                DevicePDLogicV1.this.populatePerformanceDataForArray(baseUri, sessionToken, array, metricTypes, reportType, period, convertedBeginTime, convertedEndTime, resolution,
                        groupbyColumns, diskSpeeds, diskTypes, pdIds, queryParameters, topn, bottomn, isCompareWithEnabled, compareByData,
                        perfDataType, perfDataTypeOptions, pdPerformanceDataForSystem);
                return pdPerformanceDataForSystem;
            } finally {
                // Restoring the name in finally stops the per-system label from sticking to a
                // reused executor thread.
                Thread.currentThread().setName(threadOriginalName);
            }
        }
    }

    /**
     * Space and capacity counterpart of the performance task; it also carries isCapacity, the
     * capacity unit and the decimal places needed by populateSpaceDataForArray.
     */
    public class PdSpaceDataTask extends BaseTaskProperties implements Callable<SystemSpaceDataV1> {
        private String diskSpeeds;
        private String diskTypes;
        private String pdIds;
        private boolean isCapacity;
        private CapacityUnit capacityUnit;
        private int numDecimalPlaces;
        private QueryParameters queryParameters;

        public PdSpaceDataTask(URI baseUri, String sessionToken, String arrayid, String beginTime, String endTime,
                List<ReportMetricInterface> metricTypes, ReportType reportType, TimeRange timeRange, TPDSysReporterResolution resolution,
                List<TPDSysReporterGroupbyColumn> groupby, QueryParameters queryParameters, Integer topn, Integer bottomn,
                String diskSpeeds, String diskTypes, String pdIds, boolean isCompareWithEnabled, CompareByData compareByData,
                boolean isCapacity, CapacityUnit capacityUnit, int numDecimalPlaces, String resourceName, ClientSessionData sessionData) {
            // This constructor uses the base-class overload without perf data type or options,
            // since space data does not use them; resourceName is accepted but not stored.
            super(baseUri, sessionToken, arrayid, beginTime, endTime, metricTypes, reportType, timeRange, resolution, groupby,
                    queryParameters.getOrderBy(), topn, bottomn, isCompareWithEnabled, compareByData, sessionData);
            this.diskSpeeds = diskSpeeds;
            this.diskTypes = diskTypes;
            this.pdIds = pdIds;
            this.isCapacity = isCapacity;
            this.capacityUnit = capacityUnit;
            this.numDecimalPlaces = numDecimalPlaces;
            this.queryParameters = queryParameters;
        }

        @Override
        public SystemSpaceDataV1 call() throws Exception {
            final String threadOriginalName = Thread.currentThread().getName();
            try {
                Thread.currentThread().setName("Fetching srstatpd on " + systemWWN);
                // Set session data in thread local storage
                ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
                // Looked up with getStorageArray, the same lookup the request thread used when it
                // built this task.
                final TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);
                final String convertedBeginTime = ValidationUtils.validateTime(beginTime, array.getTimeZone());
                final String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());
                SystemSpaceDataWrapperV1 pdSpaceDataForSystem = new SystemSpaceDataWrapperV1();
                pdSpaceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
                PerformanceReportsUtil.setTimeZoneProperties(pdSpaceDataForSystem, array);
                DevicePDLogicV1.this.populateSpaceDataForArray(baseUri, sessionToken, array, metricTypes, reportType, period, convertedBeginTime, convertedEndTime, resolution,
                        groupbyColumns, diskSpeeds, diskTypes, pdIds, queryParameters, topn, bottomn, isCapacity, pdSpaceDataForSystem,
                        compareByData, capacityUnit, numDecimalPlaces, isCompareWithEnabled);
                return pdSpaceDataForSystem;
            } finally {
                Thread.currentThread().setName(threadOriginalName);
            }
        }
    }

    /**
     * Each system gets its calculator through PdRealTimeReportsMetricCalculator.getInstance, keyed
     * by the system WWN.
     */
    @Override
    protected RealTimeReportsMetricCalculator getMetricCalculator(String systemWWN) {
        return PdRealTimeReportsMetricCalculator.getInstance(systemWWN);
    }

    /**
     * Real-time data is gathered one system at a time on the request thread; a system that cannot
     * be reached throws and ends the whole request.
     */
    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String selectedSystems, String samplerUID,
            String componentSubComponent, List<RealTimeObjects> realTimeObjects, boolean isLatestDataRequested) throws BaseException {

        OverAllRealTimeDataV1 wrapper = new OverAllRealTimeDataWrapperV1();
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseURI, sessionToken, selectedSystems);

        List<SystemRealTimeDataV1> systemPerformanceData = new ArrayList<>();
        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseURI, sessionToken, systemWWN);
            SystemRealTimeDataV1 performanceDataForSystem = new SystemRealTimeDataWrapperV1();
            // The system entry is labelled with the array's UID and name from the looked-up array,
            // not with the WWN string passed in.
            performanceDataForSystem.setSystem(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(performanceDataForSystem, tpdStorageArray);
            populateRealTimePerfDataForArray(systemWWN, samplerUID, componentSubComponent, realTimeObjects, isLatestDataRequested,
                    performanceDataForSystem);

            systemPerformanceData.add(performanceDataForSystem);
        }

        wrapper.setData(systemPerformanceData);
        return wrapper;
    }

    @Override
    protected void populateRealTimePerfDataForArray(String systemWWN, String samplerUID, String componentSubComponent,
            List<RealTimeObjects> realTimeObjects, boolean isLatestDataRequested,SystemRealTimeDataV1 performanceDataForSystem)
                    throws BaseException {

        // Records come back as a map keyed by Long, each holding values per RealTimeObjects; the
        // base-class getRealTimeRecords produces it from the sampler and component arguments.
        Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData = getRealTimeRecords(systemWWN, samplerUID, componentSubComponent,
                realTimeObjects, isLatestDataRequested);
        // For a null or empty map the system entry keeps no real-time data list at all, instead of
        // an empty one.
        if (realTimeData != null && !realTimeData.isEmpty()) {
            List<BasePerformanceDataV1> performanceDataList = PerformanceWrapperConstruction.constructRealTimePerformanceWrapper(realTimeData, componentSubComponent);
            performanceDataForSystem.setSystemRealTimeData(performanceDataList);
        }
    }
}
