/*
 * Builds the filesystem-memory performance response for one request by checking every query
 * parameter, resolving which systems the session may see, and fetching data only when exactly one
 * system remains. getPerformanceData does the checking and builds the overall wrapper.
 * populateFsMemPerformanceDataForArray checks node filters and turns the returned records into
 * response wrappers. fetchFsMemPerformanceData configures an FsMemPerformanceSRAdapter, builds the
 * system reporter operation and a chart key from it, and reads OverAllSysReporterCache. On a cache
 * hit it sorts the cached result. On a miss it passes the request to
 * PerformanceReportsUtil.addCacheEntry. The per-system status it sets flows back up into the
 * overall status.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.FsMemPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.FsMemCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.FsMemLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidIntegers;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.FsMemWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsmem.FsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsmem.OverAllFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsmem.SystemFsMemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsmem.FsMemPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsmem.OverAllFsMemPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsmem.SystemFsMemPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsMemOp;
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

import org.apache.commons.lang3.StringUtils;

/**
 * Data logic for the FS Memory Performance Data.
 */
public class DeviceFsMemLogicV1 implements FsMemLogic {

    private static final Logger logger = Logger
            .getLogger(DevicePDLogicV1.class);

    /*
     * (non-Javadoc)
     * 
     * @see com.hp.tpd.performancereports.logic.interfaces.
     * FsMemLogic#getPerformanceData
     * (java.net.URI, java.lang.String, java.lang.String,
     * com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters,
     * java.lang.String)
     */
    @Override
    public OverAllFsMemPerformanceDataV1 getPerformanceData(final URI baseUri,
            String sessionToken, String selectedSystems,
            final QueryParameters queryParameters, final String nodes)
            throws BaseException {
        // Validate parameters
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters
                .getTimePeriod());

        ReportType eReportType = ValidationUtils
                .validateReportType(queryParameters.getReportType());

        List<ReportMetricInterface> eMetricTypes = ValidationUtils
                .validateFsMemMetrics(queryParameters.getMetrics());

        TPDSysReporterResolution eResolution = ValidationUtils
                .validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters
                .getBottomN());
        // The return value is discarded, so this call is made only to check the order-by value.
        // The raw string is read again from queryParameters in fetchFsMemPerformanceData and
        // passed on to the adapter and the sort.
        ValidationUtils.validateFsMemOrderBy(queryParameters.getOrderBy());

        // This wrapper is the object returned to the caller; its data list stays empty unless the
        // single-system branch below adds an entry.
        OverAllFsMemPerformanceDataWrapperV1 overAllFsMemPerformanceDataWrapper = new OverAllFsMemPerformanceDataWrapperV1();
        List<SystemFsMemPerformanceDataV1> fsMemPerformanceList = new ArrayList<SystemFsMemPerformanceDataV1>();
        // The accessible systems are copied into a list so that the single entry can be read by
        // index and the ids joined into a comma-separated string, for example "A,B", for the
        // per-system filter split below.
        Collection<String> systemsToProcess = PerformanceReportsUtil
                .getAccessibleSystems(baseUri, sessionToken, selectedSystems);
        List<String> systemsToFetchData = new ArrayList<String>();
        systemsToFetchData.addAll(systemsToProcess);
        String availableSystemsInSession = StringUtils.join(systemsToFetchData,
                ",");
        // The node filter string is split per system, and the result is looked up by system id
        // when data is populated.
        Map<String, String> systemWiseFilterNodes = ValidationUtils
                .processFiltersBySystems(availableSystemsInSession, nodes);

        // Only exactly one accessible system is processed. With zero systems, or with two or more,
        // only a warning is logged, and the overall wrapper is returned with an empty data list.
        if (systemsToFetchData.size() == 1) {
            String systemWWN = systemsToFetchData.get(0);
            // The array is needed for its time zone, its name and its UID, and it is the target of
            // the system reporter operation.
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri,
                    sessionToken, systemWWN);
            // Validate the compareBy parameters
            CompareByData compareByData = new FsMemCompareByData();
            ValidationUtils.validateCompareBy(compareByData, eReportType,
                    queryParameters.getCompareBy(), array);

            List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils
                    .validateGroupBy(queryParameters.getGroupBy(),
                            eReportType,
                            compareByData.isCompareByEnabled());
            // convert given time to array's timezone
            String convertedBeginTime = ValidationUtils.validateTime(
                    queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(
                    queryParameters.getEndTime(), array.getTimeZone());
            SystemFsMemPerformanceDataWrapperV1 fsMemPerformanceDataForSystem = new SystemFsMemPerformanceDataWrapperV1();
            fsMemPerformanceDataForSystem.setSystem(new SystemWrapperV1(
                    systemWWN, array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(
                    fsMemPerformanceDataForSystem, array);
            // The compare-with flag is passed as false, so wrappers built here are never built in
            // compare-with mode.
            populateFsMemPerformanceDataForArray(baseUri, sessionToken, array,
                    eMetricTypes, eReportType, ePeriod, convertedBeginTime,
                    convertedEndTime, eResolution, eGroupBys,
                    systemWiseFilterNodes.get(systemWWN), queryParameters, topn,
                    bottomn, false, compareByData, fsMemPerformanceDataForSystem);
            fsMemPerformanceList.add(fsMemPerformanceDataForSystem);
        } else {
            logger.warn("No valid systems found to fetch "
                    + "system reporter fs memory performance data."
                    + " systems given " + selectedSystems);
        }

        // The overall status is derived from the per-system entries, so this call must come after
        // the list is filled; it runs on an empty list when no system was processed.
        PerformanceReportsUtil.setOverAllStatStatus(
                overAllFsMemPerformanceDataWrapper, (List) fsMemPerformanceList);
        overAllFsMemPerformanceDataWrapper.setData(fsMemPerformanceList);
        return overAllFsMemPerformanceDataWrapper;
    }

    /**
     * This method populates the fsmem data for each array. It fetches the data
     * from the system reporter and adds it to the respective system data.
     * 
     * @param baseUri
     * @param sessionToken
     * @param tpdStorageArray
     * @param metricType
     * @param reportType
     * @param period
     * @param beginTime
     * @param endTime
     * @param resolution
     * @param groupbyColumns
     * @param nodes
     * @param queryParameters
     * @param topn
     * @param bottomn
     * @param isCompareWithEnabled
     * @param compareByData
     * @param fsMemSystemData
     * @throws BaseException
     */
    private void populateFsMemPerformanceDataForArray(URI baseUri,
            String sessionToken, TPDStorageArray tpdStorageArray,
            List<ReportMetricInterface> metricType,
            ReportType reportType, TimeRange period, String beginTime,
            String endTime, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns,
            String nodes,
            QueryParameters queryParameters, Integer topn, Integer bottomn,
            boolean isCompareWithEnabled,
            CompareByData compareByData,
            SystemFsMemPerformanceDataV1 fsMemSystemData) throws BaseException {
        // This stays null unless a system reporter result is present.
        List<TPDBaseObject> listOfFsMemPerformanceData = null;
        // This defaults to an empty list, so a result with no records still sets empty, non-null
        // performance data.
        List<FsMemPerformanceDataV1> listOfFsMemPerformanceWrapper = new ArrayList<FsMemPerformanceDataV1>();

        // The requested nodes are checked against the array identified by its UID. Without a valid
        // node, the system reporter is never queried.
        ValidIntegers validNodes = ValidationUtils.validateFsNodes(baseUri,
                sessionToken, tpdStorageArray.getArrayUID(), nodes);

        if (checkIfAtObjectIsFound(validNodes)) {
            List<Integer> nodesList = validNodes.getIntegers();
            SysReporterResult sysReporterResult = fetchFsMemPerformanceData(
                    baseUri, sessionToken, tpdStorageArray, reportType, period,
                    beginTime, endTime, resolution, groupbyColumns, nodesList,
                    queryParameters, topn, bottomn, compareByData,
                    fsMemSystemData);

            // Within fetchFsMemPerformanceData this is set only on a cache hit that holds a value.
            // On a running request it stays null, so only the request state is copied below.
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
            if (result != null) {
                // The cast assumes that the cached object is a TPDSysReporterResult, as the sort
                // in fetchFsMemPerformanceData also does.
                listOfFsMemPerformanceData = ((TPDSysReporterResult) result)
                        .getRecords();
                if (listOfFsMemPerformanceData != null
                        && listOfFsMemPerformanceData.size() > 0) {
                    // Wrappers are built only for a non-empty record list; otherwise the empty
                    // default list from above is stored.
                    listOfFsMemPerformanceWrapper = FsMemWrapperConstruction
                            .constructWrapper(
                                    fsMemSystemData,
                                    listOfFsMemPerformanceData,
                                    metricType,
                                    FsMemPerformanceDataWrapperV1.class,
                                    compareByData.isCompareByEnabled(),
                                    reportType,
                                    isCompareWithEnabled);
                }
                fsMemSystemData
                        .setPerformanceData(listOfFsMemPerformanceWrapper);
                // The begin and end times of the report are taken from the returned result rather
                // than from the request, and compare-by mode changes how they are set.
                PerformanceReportsUtil.setBeginTimeEndTime(reportType,
                        fsMemSystemData, result,
                        compareByData.isCompareByEnabled());
            }
            // The state is copied whether or not a result came back, for example RUNNING while the
            // cache entry is still being filled.
            fsMemSystemData.setSrStatStatus(sysReporterResult
                    .getSrStatsRequestState());

        } else {

            // When no valid node was found, the system gets empty data, a warning status and
            // FAILED, without any system reporter request.
            fsMemSystemData
                    .setPerformanceData(new ArrayList<FsMemPerformanceDataV1>());
            ErrorMessageUtils.setWarningStatus(fsMemSystemData);
            fsMemSystemData.setSrStatStatus(SRStatsRequestState.FAILED);
        }

    }

    /**
     * This method fetches fsmem data from the system reporter cache.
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
     * @param nodes
     * @param queryParameters
     * @param topn
     * @param bottomn
     * @param compareByData
     * @param fsMemSystemData
     * @return SysReporterResult
     * @throws BaseException
     */
    private SysReporterResult fetchFsMemPerformanceData(
            URI baseUri,
            String sessionToken,
            TPDStorageArray tpdStorageArray,
            ReportType reportType,
            TimeRange timeRange, String beginTime,
            String endTime,
            TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns,
            List<Integer> nodes,
            QueryParameters queryParameters,
            Integer topn, Integer bottomn,
            CompareByData compareByData,
            SystemFsMemPerformanceDataV1 fsMemSystemData) throws BaseException {

        // This result is filled by exactly one of the branches below: the cache hit, the running
        // state, addCacheEntry, or the failure handler.
        SysReporterResult sysReporterResult = new SysReporterResult();
        TPDGetSRStatFsMemOp srStatFsMemOp;
        // Every setter must run before generateSysReportOp and generateChartKey, because both read
        // the adapter's settings; a setting changed later would not be reflected in the operation
        // or in the cache key.
        FsMemPerformanceSRAdapter fsMemPerformanceAdapter = new FsMemPerformanceSRAdapter();
        String orderBy = queryParameters.getOrderBy();
        fsMemPerformanceAdapter.setReportType(reportType);
        fsMemPerformanceAdapter.setGroupbyColumns(groupbyColumns);
        fsMemPerformanceAdapter.setResolution(resolution);
        fsMemPerformanceAdapter.setOrderBy(orderBy);
        fsMemPerformanceAdapter.setNodes(nodes);
        fsMemPerformanceAdapter.setTopN(topn);
        fsMemPerformanceAdapter.setBottomN(bottomn);
        fsMemPerformanceAdapter.setCompareByParams(compareByData,
                tpdStorageArray);

        // The period, or the explicit begin and end times, are turned into millisecond values that
        // feed both the operation and the chart key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(
                timeRange, beginTime, endTime, reportType);
        SsmcSrChartKey chartKey = null;

        try {
            // The adapter is assumed to produce the filesystem-memory operation type; this cast
            // fails if it returns a different operation.
            srStatFsMemOp = (TPDGetSRStatFsMemOp) fsMemPerformanceAdapter.generateSysReportOp(
                    tpdStorageArray, timeRangeInMsSecs);

            // The operation is stored back into the adapter so that chart-key generation, the sort
            // and addCacheEntry all see the same operation.
            fsMemPerformanceAdapter.setSysReporterOp(srStatFsMemOp);

            // Requests with equal array, time range, adapter settings and query parameters map to
            // the same key, and so share one cache entry.
            chartKey = PerformanceReportsUtil.generateChartKey(tpdStorageArray,
                    timeRange, fsMemPerformanceAdapter, timeRangeInMsSecs,
                    queryParameters);

            // A null value means that no entry exists yet for this key, which is different from an
            // entry whose value is not yet available.
            UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache
                    .getInstance().getCachedData(chartKey);

            // Get the data for requested chart from the cache.
            // If no entry exists yet, a new cache entry is added;
            // while the entry has no value, the request is reported as running.
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue
                        .getLatestValue();

                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache,"
                            + " chart key: %s", chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) fsMemPerformanceAdapter
                            .getSysReporterOp();
                    // Sorting, including the top-N and bottom-N limits and the order-by value, is
                    // applied to the cached result on each read. The cached object itself is
                    // passed in unchanged by this method.
                    TPDSysReporterResult sortedResult = PerformanceReportsUtil
                            .sortPerfResults(tpdSysReporterOp,
                                    (TPDSysReporterResult) result.get(), topn,
                                    bottomn, compareByData, orderBy,
                                    fsMemPerformanceAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult
                            .setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult
                            .setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }

            } else {
                // Add the data for the new chart key in the cache.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray,
                        fsMemPerformanceAdapter, sysReporterResult,
                        queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            // Mark the request for this array as failed.
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,
                    fsMemSystemData, tpdStorageArray, ex,
                    "FS Memory Performance data");
        }
        return sysReporterResult;
    }

    /**
     * The result always equals validNodes.foundAnyValidIntegers(), so it is true when at least one
     * requested node was valid.
     */
    private boolean checkIfAtObjectIsFound(ValidIntegers validNodes) {
        boolean found = false;
        if (validNodes.foundAnyValidIntegers()) {
            found = true;
        } else {
            found = false;
        }
        return found;
    }
}
