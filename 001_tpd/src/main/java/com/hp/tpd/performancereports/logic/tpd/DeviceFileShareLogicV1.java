/*
 * Builds SMB and NFS file-share performance reports for one or more storage systems, and lists
 * file-service nodes. Each public report method validates the shared query parameters once, then
 * loops over the selected systems, validating compare-by, group-by and begin/end times against
 * each array, and fills one per-system wrapper through a populate method. The populate method
 * checks the nodes and the compare-by version support, then calls a fetch method that builds a
 * system reporter operation through an adapter, derives a chart key and consults the singleton
 * OverAllSysReporterCache. A cached value is sorted and marked completed, a cache entry that has
 * no value yet is marked running, and a missing entry is handed to
 * PerformanceReportsUtil.addCacheEntry. The SMB and NFS paths are parallel and differ only in
 * their validators, compare-by data type, adapter, operation type and wrapper construction.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.FsNfsPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.adapters.FsSmbPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.FsNfsCompareByData;
import com.hp.tpd.performancereports.logic.data.FsSmbCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.FileShareLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidIntegers;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.FsNfsWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.FsSmbWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.FsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.OverAllFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.SystemFsNfsPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.FsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.OverAllFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fssmb.SystemFsSmbPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnfs.FsNfsPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnfs.OverAllFsNfsPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsnfs.SystemFsNfsPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fssmb.FsSmbPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fssmb.OverAllFsSmbPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fssmb.SystemFsSmbPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsNfsOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsSmbOp;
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
 * The track device file share logic implementation V1 aligned to get information of FsSmb and FsNfs.
 *
 */

public class DeviceFileShareLogicV1 implements FileShareLogic
{
    /**
     * Used only to log cache hits in the two fetch methods.
     */
    private static final Logger logger = Logger.getLogger(DeviceFileShareLogicV1.class);

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.logic.interfaces.FileShareLogic#getSmbPerformanceData(java.net.URI, java.lang.String, java.lang.String, com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters, java.lang.String)
     */
    @Override
    public OverAllFsSmbPerformanceDataV1 getSmbPerformanceData(URI baseUri, String sessionToken, String selectedSystems,
                    QueryParameters queryParameters, String nodes) throws BaseException
    {

        /* Validations of query parameters */
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        // The period, report type, metrics, resolution and order-by are validated once for all
        // systems, before any array is looked up, because they do not depend on a particular
        // system.
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        // The SMB-specific metric list is passed down to the wrapper construction, which picks
        // which values go into each performance entry.
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateFsSmbMetrics(queryParameters.getMetrics());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        // The validated value is not kept; the fetch method reads the raw order-by string from
        // queryParameters again.
        ValidationUtils.validateFsSmbOrderBy(queryParameters.getOrderBy());

        // Collects every per-system result so the overall status can be derived from them after
        // the loop.
        OverAllFsSmbPerformanceDataWrapperV1 overAllDataWrapper = new OverAllFsSmbPerformanceDataWrapperV1();

        List<SystemFsSmbPerformanceDataV1> systemFsSmbDataList = new ArrayList<>();
        // Resolves the selectedSystems argument into the WWNs to report on, and each WWN becomes
        // one entry in the response.
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

        // Each system adds exactly one wrapper to the list, whether its data was fetched or its
        // status was set to failed, unless one of the calls throws.
        for (String systemWWN : systemsToProcess)
        {
            // Per-system values below depend on this array, such as its time zone, name and
            // version checks.
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

            // A new compare-by object is created for each system because it is validated against
            // that system's array, and its enabled flag is read right afterwards.
            CompareByData compareByData = new FsSmbCompareByData();

            // Must run before validateGroupBy, which takes the compare-by enabled flag that this
            // validation determines.
            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);

            // Group-by columns depend on both the report type and whether compare-by is enabled,
            // so they are validated per system rather than once.
            List<TPDSysReporterGroupbyColumn> eGroupBys =
                            ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType,
                                            compareByData.isCompareByEnabled());
            // Begin and end times are validated with the array's own time zone, so the same query
            // times can yield different values for systems in different zones.
            String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(), array
                            .getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());

            // The wrapper is created before the fetch so that version checks, warnings, times and
            // the request status can all be recorded on it.
            SystemFsSmbPerformanceDataWrapperV1 fsSmbSystemWrapper = new SystemFsSmbPerformanceDataWrapperV1();

            /* Set the System only */
            fsSmbSystemWrapper.setSystem(new SystemWrapperV1(systemWWN, array.getName()));

            /* Set the default timezone from the system level */
            PerformanceReportsUtil.setTimeZoneProperties(fsSmbSystemWrapper, array);

            // Fills the wrapper's performance data and request status; on a cache miss or a
            // still-running request the data may be left unset and only the status is filled.
            populateFsSmbDataForArray(baseUri, sessionToken, array, eMetricTypes, eReportType, ePeriod,
                            convertedBeginTime, convertedEndTime, eResolution, eGroupBys, nodes, compareByData,
                            queryParameters, fsSmbSystemWrapper);

            // The wrapper is added even when its fetch failed, so the caller sees a status for
            // every requested system.
            systemFsSmbDataList.add(fsSmbSystemWrapper);
        }

        // The overall status is derived from the per-system statuses, so this must run after the
        // loop has filled every wrapper.
        PerformanceReportsUtil.setOverAllStatStatus(overAllDataWrapper, systemFsSmbDataList);

        overAllDataWrapper.setData(systemFsSmbDataList);

        return overAllDataWrapper;
    }


    /**
     * Decides whether this system can be queried at all and, if so, copies the fetched records
     * into SMB performance entries on fsSmbSystemData.
     */
    private void populateFsSmbDataForArray(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray,
                    List<ReportMetricInterface> metrics, ReportType reportType, TimeRange period,
                    String beginTime, String endTime, TPDSysReporterResolution resolution,
                    List<TPDSysReporterGroupbyColumn> groupbyColumns, String nodes, CompareByData compareByData,
                    QueryParameters queryParameters,
                    SystemFsSmbPerformanceDataV1 fsSmbSystemData) throws BaseException
    {
        List<TPDBaseObject> listOfFsSmbData = null;
        // Starts empty so a result without records still sets an empty list rather than null.
        List<FsSmbPerformanceDataV1> listOfPerformanceWrapper = new ArrayList<FsSmbPerformanceDataV1>();
        boolean isCompareBy = compareByData.isCompareByEnabled();

        // Checks whether the array supports the srstatfssmb statistics for the requested
        // compare-by mode; the system data is passed in so the check can record its outcome there.
        boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray,
                        isCompareBy, fsSmbSystemData, "srstatfssmb");
        // Validate nodes Parameter
        ValidIntegers validNodes = ValidationUtils.validateFsNodes(baseUri, sessionToken, tpdStorageArray.getArrayUID(),
                        nodes);
        // Data is fetched only when at least one requested node is valid and the version check
        // passed; otherwise the system gets an empty list, a warning and FAILED status.
        if ((validNodes.foundAnyValidIntegers()) && proceedToFetchData)
        {
            // Only the valid nodes are passed on to the adapter, so invalid ones are dropped from
            // the query.
            List<Integer> nodesList = validNodes.getIntegers();
            SysReporterResult sysReporterResult =
                            fetchSmbPerformanceData(baseUri, sessionToken, tpdStorageArray, reportType, period,
                                            beginTime, endTime, resolution, groupbyColumns, nodesList, compareByData,
                                            queryParameters, fsSmbSystemData);

            // Null when no data is available yet, for example while the request is still running
            // or when a new cache entry was just added; then only the status is set below.
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();

            if (result != null)
            {
                // The cast assumes the fetch stored a TPDSysReporterResult, which the cache-hit
                // branch always does.
                listOfFsSmbData = ((TPDSysReporterResult) result).getRecords();

                // Null or empty records keep the empty list, so the system reports no entries
                // instead of failing.
                if ((listOfFsSmbData != null) && (listOfFsSmbData.size() > 0))
                {
                    // Converts the raw records into SMB performance wrappers limited to the
                    // validated metrics, with compare-by and report type deciding the layout.
                    listOfPerformanceWrapper =
                                    FsSmbWrapperConstruction.constructWrapper(fsSmbSystemData, listOfFsSmbData, metrics,
                                                    FsSmbPerformanceDataWrapperV1.class, isCompareBy,
                                                    reportType);
                }
                // Set the SMB performance data
                fsSmbSystemData.setPerformanceData(listOfPerformanceWrapper);
                // Begin and end times come from the returned result, not from the request, so the
                // response shows the range the data actually covers.
                PerformanceReportsUtil.setBeginTimeEndTime(reportType, fsSmbSystemData, result, isCompareBy);
            }
            // Set for every fetched system, including those with a null result, so the status is
            // COMPLETED, RUNNING or whatever the cache entry or failure handling stored.
            fsSmbSystemData.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        }
        else
        {
            // Failure path: an empty list keeps the response shape consistent with systems that
            // have no records.
            fsSmbSystemData.setPerformanceData(new ArrayList<FsSmbPerformanceDataV1>());
            ErrorMessageUtils.setWarningStatus(fsSmbSystemData);
            // FAILED here feeds into the overall status computed after the loop.
            fsSmbSystemData.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }


    /**
     * Builds the SMB statistics operation and resolves it against the shared cache, returning a
     * result holder whose state tells the caller whether data is ready.
     */
    private SysReporterResult fetchSmbPerformanceData(URI baseUri, String sessionToken,
                    TPDStorageArray tpdStorageArray, ReportType reportType, TimeRange timeRange, String beginTime,
                    String endTime, TPDSysReporterResolution resolution,
                    List<TPDSysReporterGroupbyColumn> groupbyColumns,
                    List<Integer> nodes, CompareByData compareByData, QueryParameters queryParameters,
                    SystemFsSmbPerformanceDataV1 systemFsSmbPerformanceData) throws BaseException
    {
        // The holder is created up front so that each branch below, including the IOException
        // path, fills the same object.
        SysReporterResult sysReporterResult = new SysReporterResult();
        // The adapter must be fully configured before generateSysReportOp, because the operation
        // is built from its settings.
        FsSmbPerformanceSRAdapter fsSmbPerformanceAdapter = new FsSmbPerformanceSRAdapter();
        String orderBy = queryParameters.getOrderBy();
        fsSmbPerformanceAdapter.setReportType(reportType);
        fsSmbPerformanceAdapter.setGroupbyColumns(groupbyColumns);
        fsSmbPerformanceAdapter.setCompareByParams(compareByData, tpdStorageArray);
        fsSmbPerformanceAdapter.setResolution(resolution);
        fsSmbPerformanceAdapter.setNodes(nodes);
        fsSmbPerformanceAdapter.setOrderBy(orderBy);
        // SMB explicitly disables compare-with here; the NFS fetch does not call this setter.
        fsSmbPerformanceAdapter.setCompareWithEnabled(false);

        // Turns the period or the explicit begin and end times into the millisecond range used
        // both for the operation and for the chart key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(timeRange, beginTime, endTime, reportType);
        // Declared outside the try so its scope matches the method, though it is only assigned and
        // used inside.
        SsmcSrChartKey chartKey = null;
        try
        {
            TPDGetSRStatFsSmbOp srStatFsSmbOp =
                            (TPDGetSRStatFsSmbOp) fsSmbPerformanceAdapter
                                            .generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);
            // The generated operation is stored back on the adapter so that key generation and the
            // later sort can read it from there.
            fsSmbPerformanceAdapter.setSysReporterOp(srStatFsSmbOp);

            // The key combines the array, period, adapter settings, millisecond range and query
            // parameters, so identical requests map to the same cache entry.
            chartKey =
                            PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange, fsSmbPerformanceAdapter,
                                            timeRangeInMsSecs, queryParameters);
            // The cache is a process-wide singleton, so results and pending requests are shared
            // across callers with equal chart keys.
            UpdatingValue<TPDBaseObject> updatingValue =
                            OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null)
            {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                // An entry without a present value means the request is known but has not produced
                // data yet.
                if (result.isPresent())
                {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s", chartKey.toString());
                    // The operation is fetched from the adapter because sorting needs the same
                    // operation the cached result was built for.
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) fsSmbPerformanceAdapter.getSysReporterOp();
                    // Cached records are re-sorted for this request's order-by and compare-by
                    // settings, so two callers sharing one entry can each get their own order.
                    TPDSysReporterResult sortedResult =
                                    PerformanceReportsUtil.sortPerfResults(tpdSysReporterOp,
                                                    (TPDSysReporterResult) result.get(), null, null,
                                                    compareByData, orderBy,
                                                    fsSmbPerformanceAdapter.isDetailData());

                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                }
                else
                {
                    // No result is stored, so populate leaves performance data unset and reports
                    // RUNNING.
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            }
            else
            {
                // Cache miss: the key, array, adapter and report UID go to addCacheEntry, which
                // also receives the result holder and so can set its state.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, fsSmbPerformanceAdapter,
                                sysReporterResult, queryParameters.getReportUID());
            }
        }
        catch (IOException ex)
        {
            // An IOException becomes a failed status on both the result holder and the system data
            // instead of being thrown, so the other systems are still processed.
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,
                            systemFsSmbPerformanceData, tpdStorageArray, ex, "FS SMB Performance data");
        }
        // The result is null unless the cache already held a value.
        return sysReporterResult;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.logic.interfaces.FileShareLogic#getNfsPerformanceData(java.net.URI, java.lang.String, java.lang.String, com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters, java.lang.String)
     */
    @Override
    public OverAllFsNfsPerformanceDataV1 getNfsPerformanceData(URI baseUri, String sessionToken,
                    String selectedSystems, QueryParameters queryParameters,
                    String nodes) throws BaseException
    {
        /* Validations of query parameters */
        TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
        // Same validation order as the SMB path, except that metrics and order-by are checked with
        // the NFS validators.
        ReportType eReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
        List<ReportMetricInterface> eMetricTypes = ValidationUtils.validateFsNfsMetrics(queryParameters.getMetrics());
        TPDSysReporterResolution eResolution = ValidationUtils.validateResolution(queryParameters.getResolution());
        // Only validated here; the raw order-by string is read again in the NFS fetch.
        ValidationUtils.validateFsNfsOrderBy(queryParameters.getOrderBy());

        OverAllFsNfsPerformanceDataWrapperV1 overAllDataWrapper = new OverAllFsNfsPerformanceDataWrapperV1();

        List<SystemFsNfsPerformanceDataV1> systemFsNfsDataList = new ArrayList<>();
        // Same system resolution as SMB: every resolved WWN becomes one entry in the NFS response.
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

            // NFS compare-by data is created per system for the same reason as in the SMB path,
            // since it is validated against each array.
            CompareByData compareByData = new FsNfsCompareByData();

            ValidationUtils.validateCompareBy(compareByData, eReportType, queryParameters.getCompareBy(), array);

            // Must follow validateCompareBy because it depends on the enabled flag set there.
            List<TPDSysReporterGroupbyColumn> eGroupBys =
                            ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), eReportType,
                                            compareByData.isCompareByEnabled());
            // Times are validated in the array's own time zone, as in the SMB path.
            String convertedBeginTime = ValidationUtils.validateTime(queryParameters.getBeginTime(), array
                            .getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());

            SystemFsNfsPerformanceDataWrapperV1 fsNfsSystemWrapper = new SystemFsNfsPerformanceDataWrapperV1();

            /* Set the System only */
            fsNfsSystemWrapper.setSystem(new SystemWrapperV1(systemWWN, array.getName()));

            /* Set the default timezone from the system level */
            PerformanceReportsUtil.setTimeZoneProperties(fsNfsSystemWrapper, array);

            // Unlike the SMB call, this one passes queryParameters before compareByData, matching
            // this method's own parameter order.
            populateFsNfsDataForArray(baseUri, sessionToken, array, sessionToken, baseUri,
                            eMetricTypes, eReportType, ePeriod, convertedBeginTime, convertedEndTime, eResolution,
                            eGroupBys, nodes, queryParameters, compareByData, fsNfsSystemWrapper);

            systemFsNfsDataList.add(fsNfsSystemWrapper);
        }

        // Computed from all per-system NFS statuses, after the loop has completed.
        PerformanceReportsUtil.setOverAllStatStatus(overAllDataWrapper, systemFsNfsDataList);

        overAllDataWrapper.setData(systemFsNfsDataList);

        return overAllDataWrapper;
    }

    /**
     * NFS counterpart of the SMB populate method: it checks the nodes and version support,
     * fetches, then converts the records into NFS performance entries.
     */
    private void populateFsNfsDataForArray(URI uri, String token, TPDStorageArray tpdStorageArray,
                    String sessionToken, URI baseUri, List<ReportMetricInterface> metrics, ReportType reportType,
                    TimeRange period, String beginTime, String endTime, TPDSysReporterResolution resolution,
                    List<TPDSysReporterGroupbyColumn> groupbyColumns, String nodes,
                    QueryParameters queryParameters, CompareByData compareByData,
                    SystemFsNfsPerformanceDataV1 fsNfsSystemData) throws BaseException
    {
        List<TPDBaseObject> fsNfsDataList = null;
        // Starts empty so that null or empty records still give an empty list.
        List<FsNfsPerformanceDataV1> performanceWrapperList = new ArrayList<FsNfsPerformanceDataV1>();

        boolean isCompareBy = compareByData.isCompareByEnabled();
        // The version check here uses srstatfsnfs, the NFS statistics counterpart of the SMB
        // check.
        boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray,
                        isCompareBy, fsNfsSystemData, "srstatfsnfs");

        // Validate the nodes Parameter
        ValidIntegers validNodes = ValidationUtils.validateFsNodes(baseUri, sessionToken, tpdStorageArray.getArrayUID(),
                        nodes);
        // Both conditions must hold; otherwise the system gets an empty list, a warning and FAILED
        // status.
        if ((validNodes.foundAnyValidIntegers()) && proceedToFetchData)
        {
            List<Integer> nodesList = validNodes.getIntegers();

            // The argument order here is queryParameters then compareByData, unlike the SMB fetch,
            // so keep it in step with the parameters of fetchNfsPerformanceData.
            SysReporterResult sysReporterResult =
                            fetchNfsPerformanceData(baseUri, sessionToken, tpdStorageArray, reportType, period,
                                            beginTime, endTime, resolution, groupbyColumns, nodesList, queryParameters,
                                            compareByData, fsNfsSystemData);

            // Null while the request is still running or after a new cache entry was just added;
            // only the status is set then.
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();

            if (result != null)
            {
                fsNfsDataList = ((TPDSysReporterResult) result).getRecords();

                if ((fsNfsDataList != null) && (fsNfsDataList.size() > 0))
                {
                    // Converts the records into NFS wrappers using the validated metrics,
                    // compare-by flag and report type.
                    performanceWrapperList =
                                    FsNfsWrapperConstruction.constructWrapper(fsNfsSystemData, fsNfsDataList, metrics,
                                                    FsNfsPerformanceDataWrapperV1.class, isCompareBy,
                                                    reportType);

                }

                // Set the NFS performance data
                fsNfsSystemData.setPerformanceData(performanceWrapperList);
                // Times are taken from the returned result so the response reflects the range the
                // data actually covers.
                PerformanceReportsUtil.setBeginTimeEndTime(reportType, fsNfsSystemData, result, isCompareBy);
            }
            // RUNNING, COMPLETED or the state set by the cache-entry or failure handling is copied
            // onto the system.
            fsNfsSystemData.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        }
        else
        {
            fsNfsSystemData.setPerformanceData(new ArrayList<FsNfsPerformanceDataV1>());
            ErrorMessageUtils.setWarningStatus(fsNfsSystemData);
            // Marks this system as failed so the overall status reflects it.
            fsNfsSystemData.setSrStatStatus(SRStatsRequestState.FAILED);
        }
    }

    /**
     * Builds the NFS statistics operation and resolves it against the shared cache, following the
     * same cache-hit, running and miss branches as the SMB fetch.
     */
    private SysReporterResult fetchNfsPerformanceData(URI baseUri, String sessionToken,
                    TPDStorageArray tpdStorageArray, ReportType reportType, TimeRange timeRange, String beginTime,
                    String endTime, TPDSysReporterResolution resolution,
                    List<TPDSysReporterGroupbyColumn> groupbyColumns,
                    List<Integer> nodes, QueryParameters queryParameters, CompareByData compareByData,
                    SystemFsNfsPerformanceDataV1 systemFsNfsPerformanceData) throws BaseException
    {
        SysReporterResult sysReporterResult = new SysReporterResult();
        // Every setter below must run before generateSysReportOp, since the operation is built
        // from the adapter's state.
        FsNfsPerformanceSRAdapter fsNfsPerformanceAdapter = new FsNfsPerformanceSRAdapter();
        String orderBy = queryParameters.getOrderBy();
        fsNfsPerformanceAdapter.setReportType(reportType);
        fsNfsPerformanceAdapter.setGroupbyColumns(groupbyColumns);
        fsNfsPerformanceAdapter.setResolution(resolution);
        fsNfsPerformanceAdapter.setNodes(nodes);
        fsNfsPerformanceAdapter.setOrderBy(orderBy);
        // Compare-by parameters are set last here, while the SMB fetch sets them before the
        // resolution; both do so before the operation is generated.
        fsNfsPerformanceAdapter.setCompareByParams(compareByData, tpdStorageArray);

        // Millisecond begin and end used for both the operation and the cache key.
        List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(timeRange, beginTime, endTime, reportType);

        SsmcSrChartKey chartKey = null;

        try
        {
            TPDGetSRStatFsNfsOp srStatFsNfsOp =
                            (TPDGetSRStatFsNfsOp) fsNfsPerformanceAdapter.generateSysReportOp(tpdStorageArray,
                                            timeRangeInMsSecs);

            // Stored so that generateChartKey and the sort on a cache hit can read the operation
            // from the adapter.
            fsNfsPerformanceAdapter.setSysReporterOp(srStatFsNfsOp);

            chartKey =
                            PerformanceReportsUtil.generateChartKey(tpdStorageArray, timeRange, fsNfsPerformanceAdapter,
                                            timeRangeInMsSecs, queryParameters);
            // A null entry means no request with this key is known yet; an entry without a value
            // means it is still running.
            UpdatingValue<TPDBaseObject> updatingValue =
                            OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null)
            {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent())
                {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s", chartKey.toString());
                    TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) fsNfsPerformanceAdapter.getSysReporterOp();
                    // Cached records are sorted for this request's order-by and compare-by
                    // settings before they are returned.
                    TPDSysReporterResult sortedResult =
                                    PerformanceReportsUtil.sortPerfResults(tpdSysReporterOp,
                                                    (TPDSysReporterResult) result.get(), null, null,
                                                    compareByData, orderBy,
                                                    fsNfsPerformanceAdapter.isDetailData());

                    sysReporterResult.setTpdSysReporterResult(sortedResult);
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                }
                else
                {
                    // No data yet, so populate sets only the RUNNING status.
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            }
            else
            {
                // Cache miss: addCacheEntry receives the holder, the array, the adapter and the
                // report UID to register a new entry for this key.
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray, fsNfsPerformanceAdapter,
                                sysReporterResult, queryParameters.getReportUID());
            }
        }
        catch (IOException ex)
        {
            // Failures to reach the array are recorded as a failed status with an NFS label
            // instead of being propagated.
            PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult,
                            systemFsNfsPerformanceData, tpdStorageArray, ex, "FS NFS Performance data");
        }
        return sysReporterResult;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.logic.interfaces.FileShareLogic#getFsNodes(java.net.URI, java.lang.String, java.lang.String)
     */
    @Override
    public List<FileServiceNodePerformanceV1> getFsNodes(URI baseUri, String sessionToken,
                    String selectedSystems) throws BaseException
    {
        // Node listing needs no query validation and is delegated entirely, filtered by the
        // selected systems.
        return ObjectFilterUtils.getFsNodeObjects(baseUri, sessionToken, selectedSystems);
    }
}
