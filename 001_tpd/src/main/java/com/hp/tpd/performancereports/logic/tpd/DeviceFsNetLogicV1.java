/*
 * Builds a file service network performance report for each selected storage system and wraps the
 * results into one overall response. Query parameters are validated once into enums and counts.
 * Then, for each system, begin and end times are converted in that array's time zone, and nodes
 * and device names are checked against the array. The data comes through a chart-key lookup in the
 * shared SysReporter cache. A cache hit is sorted and turned into vs-time or at-time wrappers,
 * while a miss or pending entry only reports the request state.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.FsNetPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.FsNetLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidIntegers;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidStrings;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.FsNetWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsnet.FsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.OverAllFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.SystemFsNetPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnet.FsNetPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnet.OverAllFsNetPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnet.SystemFsNetPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsNetOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Has no instance fields; the only shared state it uses is OverAllSysReporterCache.getInstance(),
 * so concurrent or repeated requests that produce the same chart key reach the same cache entry.
 */
public class DeviceFsNetLogicV1 implements FsNetLogic {
    private static final Logger logger = Logger.getLogger(DeviceFsNetLogicV1.class);

    @Override
    public OverAllFsNetPerformanceDataV1 getPerformanceData(final URI baseUri, final String sessionToken, final String selectedSystems,
            final QueryParameters queryParameters, final String nodes, final String devNames)
                    throws BaseException {
        // validate all inputs and generate valid Enums for further processing.
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        // These global parameters are validated once, before the loop, so every system shares the
        // same enums, counts and resolution; only times, nodes and device names are checked per
        // system below.
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes =
                ValidationUtils.validateFsNetMetrics(queryParameters.getMetrics());
        // The allowed group-by columns depend on the report type, so the report type must be
        // validated first and passed in.
        List<TPDSysReporterGroupbyColumn> eGroupBys =
                ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType);
        TPDSysReporterResolution eResolution =
                ValidationUtils.validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        // Validate the "order by" value against the FsNet metrics.
        ValidationUtils.validateFsNetOrderBy(queryParameters.getOrderBy());

        // Create a wrapper instance, populate all data and add to
        // collection.
        OverAllFsNetPerformanceDataV1 overAllDataWrapper =
                new OverAllFsNetPerformanceDataWrapperV1();
        List<SystemFsNetPerformanceDataV1> systemFsNetDataList =
                new ArrayList<SystemFsNetPerformanceDataV1>();

        // The systems to loop over are resolved from the selectedSystems string, so the order and
        // size of the result list follow this collection.
        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        for (String systemWWN : systemsToProcess) {
            // Getting access for TPDStorageArray from systemUtil to perform time range validation.
            TPDStorageArray array =
                    SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            // Following must be used for all validations within system block,
            // instead of same
            // overall time period
            String convertedBeginTime =
                    ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime =
                    ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());
            // Create a wrapper instance, populate all data and add to
            // collection.
            SystemFsNetPerformanceDataV1 fsNetSystemWrapper =
                    new SystemFsNetPerformanceDataWrapperV1();
            // The system wrapper is labelled with both the WWN used for lookup and the array name
            // before any data is filled in.
            fsNetSystemWrapper.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(fsNetSystemWrapper, array);
            // Fills fsNetSystemWrapper in place with data, times and request state; the wrapper is
            // added to the list afterwards whatever state it ends up in.
            this.populateFsNetDataForArray(baseUri, sessionToken, array, eMetricTypes,
                    eReportType, ePeriod,
                    convertedBeginTime, convertedEndTime, eResolution, eGroupBys, nodes, devNames,
                    queryParameters, topn, bottomn, fsNetSystemWrapper);
            systemFsNetDataList.add(fsNetSystemWrapper);
        }
        // Must run after the loop, because the overall status is derived from the complete list of
        // per-system wrappers; the raw List cast matches the utility's parameter type.
        PerformanceReportsUtil.setOverAllStatStatus(overAllDataWrapper, (List) systemFsNetDataList);
        overAllDataWrapper.setData(systemFsNetDataList);
        return overAllDataWrapper;
    }

    /**
     * Has three outcomes for one array: no valid node or device name gives empty data, a warning
     * and FAILED; a request without a result copies only the request state; a result fills
     * wrappers and times as well.
     */
    private void populateFsNetDataForArray(final URI baseUri, final String sessionToken,
            final TPDStorageArray tpdStorageArray, final List<ReportMetricInterface> metrics,
            final ReportType reportType,
            final TimeRange period, final String beginTime, final String endTime,
            final TPDSysReporterResolution resolution, final List<TPDSysReporterGroupbyColumn> groupbyColumns,
            final String nodes, final String devNames, final QueryParameters queryParameters,
            final Integer topN,
            final Integer bottomN, final SystemFsNetPerformanceDataV1 fsNetSystemData)
                    throws BaseException {
        List<TPDBaseObject> listOfFsNetData = null;
        List<FsNetPerformanceDataV1> listOfPerformanceWrapper =
                new ArrayList<FsNetPerformanceDataV1>();

        // Perform the validation for nodes and devName provided for each
        // array.
        ValidIntegers validNodes =
                ValidationUtils.validateFsNodes(baseUri, sessionToken, tpdStorageArray.getArrayUID(), nodes);
        ValidStrings validDevNames =
                ValidationUtils.validateFsDevNames(baseUri, sessionToken, tpdStorageArray.getArrayUID(),
                        devNames);
        // call the acquire api only if atleast one of the object exists
        // within an array.
        if (checkIfAtOneObjectIsFound(validNodes, validDevNames)) {
            List<Integer> nodesList = validNodes.getIntegers();
            List<String> devNamesList = validDevNames.getStrings();

            SysReporterResult sysReporterResult = this.fetchPerformanceData(baseUri, sessionToken,
                    tpdStorageArray, reportType,
                    period,
                    beginTime, endTime, resolution, groupbyColumns, nodesList, devNamesList,
                    queryParameters,
                    topN,
                    bottomN, fsNetSystemData);
            // Only the cache-hit branch of fetchPerformanceData sets this result; when it is null,
            // no performance data or times are set and only the request state below is copied.
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
            if (result != null) {
                listOfFsNetData = ((TPDSysReporterResult) result).getRecords();

                // With no records, listOfPerformanceWrapper stays the empty list created above, so
                // setPerformanceData receives an empty list rather than null; a report type other
                // than VSTIME or ATTIME also ends up here.
                if (listOfFsNetData != null && listOfFsNetData.size() > 0) {
                    // The vs-time builder is handed one wrapper instance, while the at-time
                    // builder is handed the wrapper class.
                    if (reportType == ReportType.VSTIME) {
                        listOfPerformanceWrapper = FsNetWrapperConstruction
                                .constructVsTimeWrapper(listOfFsNetData, metrics,
                                        new FsNetPerformanceDataWrapperV1());
                    } else if (reportType == ReportType.ATTIME) {
                        listOfPerformanceWrapper  =
                                FsNetWrapperConstruction
                                        .constructAtTimeWrapper(listOfFsNetData, metrics,
                                                FsNetPerformanceDataWrapperV1.class);
                    }
                }
                fsNetSystemData.setPerformanceData(listOfPerformanceWrapper);
                // set the times in begin and end time.
                PerformanceReportsUtil.setBeginTimeEndTime(reportType, fsNetSystemData, result);
            }
            // business logic for SrStats status.
            fsNetSystemData.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        } else {
            // An empty list is set so the response carries an empty array for this system instead
            // of a missing field.
            fsNetSystemData.setPerformanceData(new ArrayList<FsNetPerformanceDataV1>());
            ErrorMessageUtils.setWarningStatus(fsNetSystemData);
            fsNetSystemData.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * This method perform following tasks: 1. Set the values in FsNetPerformanceSRAdapter 2.
     * generate SysReporterOp 3. Generate the chartKey 4. Check in cache if the request is recieved
     * else add a cache entry for the request.
     * 
     * @return SysReporterResult
     */
    private SysReporterResult fetchPerformanceData(final URI baseUri, final String sessionToken,
            final TPDStorageArray tpdStorageArray, final ReportType reportType,
            final TimeRange timeRange,
            final String beginTime, final String endTime, final TPDSysReporterResolution resolution,
            final List<TPDSysReporterGroupbyColumn> groupbyColumns, final List<Integer> nodes,
            final List<String> devNames, final QueryParameters queryParameters,
            final Integer topN,
            final Integer bottomN, final SystemFsNetPerformanceDataV1 fsNetSystemData)
                    throws BaseException {
        // The returned SysReporterResult is new for each call; the branches below decide whether
        // it carries a sorted result, only a state, or a failed status.
        SysReporterResult sysReporterResult = new SysReporterResult();
        TPDSysReporterOp tpdSysReporterOp = null;
        FsNetPerformanceSRAdapter fsNetPerformanceAdapter = new FsNetPerformanceSRAdapter();
        String orderBy = queryParameters.getOrderBy();
        // Setting up required parameters for SysReporter op
        fsNetPerformanceAdapter.setReportType(reportType);
        fsNetPerformanceAdapter.setGroupbyColumns(groupbyColumns);
        fsNetPerformanceAdapter.setResolution(resolution);
        fsNetPerformanceAdapter.setNodes(nodes);
        fsNetPerformanceAdapter.setDevNames(devNames);
        fsNetPerformanceAdapter.setOrderBy(orderBy);
        fsNetPerformanceAdapter.setTopN(topN);
        fsNetPerformanceAdapter.setBottomN(bottomN);
        // Compare-with is switched off for this request.
        fsNetPerformanceAdapter.setCompareWithEnabled(false);
        // Calculate time range.
        List<Long> timeRangeInMsSecs =
                ValidationUtils.obtainBeginEndTime(timeRange, beginTime, endTime, reportType);
        SsmcSrChartKey chartKey = null;
        try {
            // generate the Acquire API for FsNet data
            TPDGetSRStatFsNetOp srStatFsNetOp =
                    (TPDGetSRStatFsNetOp) fsNetPerformanceAdapter.generateSysReportOp(tpdStorageArray,
                            timeRangeInMsSecs);
            // The op is stored on the adapter before the chart key is built, because
            // generateChartKey and addCacheEntry receive the adapter, and the cache-hit branch
            // reads the op back with getSysReporterOp.
            fsNetPerformanceAdapter.setSysReporterOp(srStatFsNetOp);
            // generate a chart key for every system
            chartKey =
                    PerformanceReportsUtil.generateChartKey(
                            tpdStorageArray, timeRange, fsNetPerformanceAdapter, timeRangeInMsSecs,
                            queryParameters);
            // A null entry means this chart key has never been requested; an entry without a
            // latest value means a fetch is still in progress.
            UpdatingValue<TPDBaseObject> updatingValue =
                    OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            chartKey.toString());
                    tpdSysReporterOp =
                            (TPDSysReporterOp) fsNetPerformanceAdapter.getSysReporterOp();
                    // Sorting runs on every cache hit with this request's topN, bottomN and
                    // orderBy, so two requests that share a chart key can still get differently
                    // ordered results.
                    TPDSysReporterResult sortedResult =
                            PerformanceReportsUtil.sortPerfResults(
                                    tpdSysReporterOp,
                                    (TPDSysReporterResult) result.get(), topN, bottomN, null,
                                    orderBy,
                                    fsNetPerformanceAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    // no data in the cache. Either request is sent for
                    // first time or retrieval is in progress.
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // First request for this key: the cache entry is registered with the report UID,
                // and sysReporterResult is passed in so the utility can record the request state
                // on it.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray,
                        fsNetPerformanceAdapter,
                        sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, fsNetSystemData,
                    tpdStorageArray, ex, "file service network performance data");
        }
        return sysReporterResult;
    }

    /**
     * Returns true when either check found anything, so for example valid nodes with no valid
     * device names still lead to a request.
     */
    private boolean checkIfAtOneObjectIsFound(final ValidIntegers validNodes,
            final ValidStrings validDevNames) {
        boolean foundAtleastOne = false;
        if (validNodes.foundAnyValidIntegers() || validDevNames.foundAnyValidSets()) {
            // atleast one valid node or device name is found
            foundAtleastOne = true;
        }
        return foundAtleastOne;
    }

}
