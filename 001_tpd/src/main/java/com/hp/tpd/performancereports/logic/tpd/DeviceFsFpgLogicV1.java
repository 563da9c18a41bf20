/*
 * Builds file-storage FPG performance reports for one or more storage systems. getPerformanceData
 * validates the query parameters once and then walks the selected systems. For each one it
 * converts the begin and end times into that array's time zone and calls
 * populateFsFpgDataForArray. That method checks the node and FPG filters, asks
 * fetchPerformanceData for the records and turns them into VSTIME or ATTIME wrappers.
 * fetchPerformanceData configures an FsFpgPerformanceSRAdapter, generates the stat op and chart
 * key, and then reads from or registers with the shared OverAllSysReporterCache. The per-system
 * wrappers are gathered into one overall wrapper, whose status is derived from all of them.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.FsFpgPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.FsFpgLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidIntegers;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.FsFpgWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FileStoragePoolPerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.OverAllFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.SystemFsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsfpg.FsFpgPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsfpg.OverAllFsFpgPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsfpg.SystemFsFpgPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.file.TPDFileStoragePool;
import com.tpd.inform.data.provisioning.op.TPDGetSRStatFsFpgOp;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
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
 * Holds no instance state apart from the static logger; all per-request data travels through
 * method parameters and the wrapper objects passed down the call chain.
 */
public class DeviceFsFpgLogicV1 implements FsFpgLogic {

    private final static Logger logger = Logger.getLogger(DeviceFsFpgLogicV1.class);

    @Override
    public OverAllFsFpgPerformanceDataV1 getPerformanceData(URI baseUri, String sessionToken,
            String selectedSystems, QueryParameters queryParameters, String nodes, String fpgs)
            throws BaseException {
        // These parameters are the same for every system, so they are validated once before the
        // loop and passed down unchanged to each array.
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateFsFpgMetrics(queryParameters.getMetrics());
        List<TPDSysReporterGroupbyColumn> eGroupBys =
                ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType);
        TPDSysReporterResolution eResolution =
                ValidationUtils.validateResolution(queryParameters.getResolution());
        Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
        Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());
        // The return value is not kept; the raw order-by string from queryParameters is what later
        // reaches the adapter and the sort step.
        ValidationUtils.validateFsFpgOrderBy(queryParameters.getOrderBy());

        OverAllFsFpgPerformanceDataWrapperV1 overAllDataWrapper =
                new OverAllFsFpgPerformanceDataWrapperV1();
        List<SystemFsFpgPerformanceDataV1> systemFsFpgDataList = new ArrayList<>();
        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

        // Systems are handled one after another; each system that completes without an exception
        // adds exactly one wrapper to systemFsFpgDataList.
        for (String systemWWN : systemsToProcess) {
            TPDStorageArray array =
                    SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            // Times are converted inside the loop because each array has its own time zone, so the
            // same query string can map to different values on different systems.
            String convertedBeginTime =
                    ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
            String convertedEndTime =
                    ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());
            SystemFsFpgPerformanceDataWrapperV1 fsFpgSystemWrapper =
                    new SystemFsFpgPerformanceDataWrapperV1();
            fsFpgSystemWrapper.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
            PerformanceReportsUtil.setTimeZoneProperties(fsFpgSystemWrapper, array);
            populateFsFpgDataForArray(array, sessionToken, baseUri, eMetricTypes, eReportType,
                    ePeriod, convertedBeginTime, convertedEndTime, eResolution, eGroupBys, nodes,
                    fpgs, queryParameters, topn, bottomn, fsFpgSystemWrapper);
            systemFsFpgDataList.add(fsFpgSystemWrapper);
        }
        // The raw List cast lets the typed system list be passed to the shared status helper; it
        // runs only after every system is populated, so the overall status reflects all of them.
        PerformanceReportsUtil.setOverAllStatStatus(overAllDataWrapper, (List) systemFsFpgDataList);
        overAllDataWrapper.setData(systemFsFpgDataList);
        return overAllDataWrapper;
    }

    private void populateFsFpgDataForArray(TPDStorageArray tpdStorageArray, String sessionToken,
            URI baseUri, List<ReportMetricInterface> metrics, ReportType reportType,
            TimeRange period, String beginTime, String endTime, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns, String nodes, String fpgs,
            QueryParameters queryParameters, Integer topn, Integer bottomn,
            SystemFsFpgPerformanceDataV1 fsFpgSystemData) throws BaseException {
        List<TPDBaseObject> listOfFsFpgData;
        // Stays null unless the SR result is present, in which case the records are read into it.
        listOfFsFpgData = null;
        ValidIntegers validNodes =
                ValidationUtils.validateFsNodes(baseUri, sessionToken, tpdStorageArray.getArrayUID(),
                        nodes);
        ValidObjects validFileStoragePools = ValidationUtils.validateFsFpgs(tpdStorageArray, fpgs);
        // The query proceeds when either filter matched something, for example valid nodes [0, 1]
        // with no matching FPGs still fetches data.
        if (checkIfAtOneObjectIsFound(validNodes, validFileStoragePools)) {
            List<Integer> nodesList = validNodes.getIntegers();
            List<TPDFileStoragePool> storagePools =
                    validFileStoragePools.getObjects(TPDFileStoragePool.class);
            // Defaults to an empty list, so an empty record set or a report type other than VSTIME
            // and ATTIME still sets empty performance data rather than leaving it unset.
            List<FsFpgPerformanceDataV1> listOfPerformanceWrapper = new ArrayList<>();
            SysReporterResult sysReporterResult =
                    fetchPerformanceData(baseUri, sessionToken, tpdStorageArray, reportType, period,
                            beginTime, endTime, resolution, groupbyColumns, nodesList,
                            storagePools, queryParameters, topn, bottomn, fsFpgSystemData);
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
            // A null result means no records came back, for instance while the cache entry is
            // still RUNNING, or after a failure. In that case the performance data and begin/end
            // times are left as they were.
            if (result != null) {
                listOfFsFpgData = TPDSysReporterResult.class.cast(result).getRecords();
                if (listOfFsFpgData != null && listOfFsFpgData.size() > 0) {
                    if (reportType == ReportType.VSTIME) {
                        // The VSTIME builder takes a wrapper instance, while the ATTIME builder at
                        // the next branch takes the wrapper class.
                        listOfPerformanceWrapper =
                                FsFpgWrapperConstruction.constructVsTimeWrapper(listOfFsFpgData,
                                        metrics, new FsFpgPerformanceDataWrapperV1());
                    } else if (reportType == ReportType.ATTIME) {
                        listOfPerformanceWrapper =
                                FsFpgWrapperConstruction.constructAtTimeWrapper(listOfFsFpgData,
                                        metrics, FsFpgPerformanceDataWrapperV1.class);
                    }
                }
                fsFpgSystemData.setPerformanceData(listOfPerformanceWrapper);
                PerformanceReportsUtil.setBeginTimeEndTime(reportType, fsFpgSystemData,
                        result);
            }
            // The request state is copied for every outcome, including RUNNING and FAILED, so
            // callers can tell a pending result from an empty one.
            fsFpgSystemData.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        } else {
            // Neither any valid node nor any valid FPG was found, so no SR request is built; the
            // system gets empty data, a warning and FAILED status.
            fsFpgSystemData.setPerformanceData(new ArrayList<>());
            ErrorMessageUtils.setWarningStatus(fsFpgSystemData);
            fsFpgSystemData.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    private SysReporterResult fetchPerformanceData(URI baseUri, String sessionToken,
            TPDStorageArray tpdStorageArray, ReportType reportType, TimeRange timeRange,
            String beginTime, String endTime, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns, List<Integer> nodes,
            List<TPDFileStoragePool> storagePool, QueryParameters queryParameters, Integer topn,
            Integer bottomn, SystemFsFpgPerformanceDataV1 fsFpgSystemData) throws BaseException {
        // Starts empty; exactly one of the cache-hit, still-running, new-entry or IOException
        // paths below fills in its state.
        SysReporterResult sysReporterResult = new SysReporterResult();
        FsFpgPerformanceSRAdapter fsFpgPerformanceAdapter = new FsFpgPerformanceSRAdapter();
        String orderBy = queryParameters.getOrderBy();
        fsFpgPerformanceAdapter.setReportType(reportType);
        fsFpgPerformanceAdapter.setGroupbyColumns(groupbyColumns);
        fsFpgPerformanceAdapter.setResolution(resolution);
        fsFpgPerformanceAdapter.setNodes(nodes);
        fsFpgPerformanceAdapter.setStoragePool(storagePool);
        fsFpgPerformanceAdapter.setOrderBy(orderBy);
        fsFpgPerformanceAdapter.setTopN(topn);
        fsFpgPerformanceAdapter.setBottomN(bottomn);
        // Compare-with is disabled, so the op covers only the requested time range.
        fsFpgPerformanceAdapter.setCompareWithEnabled(false);

        // The same millisecond begin/end pair feeds both the generated op and the chart key,
        // keeping the cache key consistent with the query it stands for.
        List<Long> timeRangeInMsSecs =
                ValidationUtils.obtainBeginEndTime(timeRange, beginTime, endTime, reportType);

        // Declared outside the try block and filled in inside it, since generating the op can
        // throw IOException.
        SsmcSrChartKey chartKey = null;
        try {
            TPDGetSRStatFsFpgOp srStatFsFpgOp =
                    (TPDGetSRStatFsFpgOp) fsFpgPerformanceAdapter.generateSysReportOp(tpdStorageArray,
                            timeRangeInMsSecs);
            // The op must be stored on the adapter before the chart key is generated and before
            // the cache-hit path reads it back with getSysReporterOp.
            fsFpgPerformanceAdapter.setSysReporterOp(srStatFsFpgOp);
            chartKey =
                    PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange,
                            fsFpgPerformanceAdapter, timeRangeInMsSecs, queryParameters);
            // Serve from cache when available; otherwise register a new cache entry for the request
            UpdatingValue<TPDBaseObject> updatingValue =
                    OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            // Three outcomes follow: no entry means a new one is registered; an entry with a value
            // is served as COMPLETED; an entry without a value yet is reported as RUNNING.
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp =
                            (TPDSysReporterOp) fsFpgPerformanceAdapter.getSysReporterOp();
                    // The cached result is passed through sortPerfResults with this request's
                    // topn, bottomn and orderBy before it is returned.
                    TPDSysReporterResult sortedResult =
                            PerformanceReportsUtil.sortPerfResults(tpdSysReporterOp,
                                    (TPDSysReporterResult) result.get(), topn, bottomn, null,
                                    orderBy, fsFpgPerformanceAdapter.isDetailData());
                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                // The first request for a key registers the entry here; this path does not itself
                // set a request state on sysReporterResult.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray,
                        fsFpgPerformanceAdapter, sysReporterResult, queryParameters.getReportUID());
            }
        } catch (IOException ex) {
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, fsFpgSystemData,
                    tpdStorageArray, ex, "FS FPG Performance data");
        }
        return sysReporterResult;
    }

    @Override
    public List<FileStoragePoolPerformanceV1> getFsFpgs(URI baseUri, String sessionToken,
            String selectedSystems) throws BaseException {
        // Delegates the lookup of FPG objects for the selected systems to ObjectFilterUtils.
        return ObjectFilterUtils.getFsFpgObjects(baseUri, sessionToken, selectedSystems);
    }

    /**
     * Acts as a logical OR and returns false only when both the node filter and the FPG filter
     * found no valid entries.
     */
    private boolean checkIfAtOneObjectIsFound(ValidIntegers validNodes, ValidObjects validFileStoragePools) {
        boolean foundAtleastOne = false;
        if (!validNodes.foundAnyValidIntegers() && !validFileStoragePools.foundAnyValidObjects()) {
            foundAtleastOne = false;
        } else {
            foundAtleastOne = true;
        }
        return foundAtleastOne;
    }
}
