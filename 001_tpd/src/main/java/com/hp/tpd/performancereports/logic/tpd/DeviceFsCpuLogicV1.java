/*
 * Builds file-service CPU performance reports for storage systems. The public entry point
 * validates the query, resolves which systems the session can reach and fills a per-system wrapper
 * only when exactly one system remains. populateFsCpuDataForArray checks the requested nodes and
 * compare-by support, parses the CPU list and hands off to fetchPerformanceData. That method
 * configures an adapter, derives a system reporter operation and chart key, and reads the shared
 * singleton cache. The status written into each system wrapper then feeds the overall status on
 * the returned wrapper.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.FsCpuPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.FsCpuCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.FsCpuLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidIntegers;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.FsCpuWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.FsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.OverAllFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.fscpu.SystemFsCpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fscpu.FsCpuPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fscpu.OverAllFsCpuPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fscpu.SystemFsCpuPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatFsCpuOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no instance state beyond the static logger; each call builds its own adapter, lists and
 * wrappers.
 */
public class DeviceFsCpuLogicV1 implements FsCpuLogic {

	private static final Logger logger = Logger
			.getLogger(DeviceFsCpuLogicV1.class);

	@Override
	public OverAllFsCpuPerformanceDataV1 getFsCpuPerformanceData(
			URI baseUri,
			String sessionToken,
			String selectedSystems,
			QueryParameters queryParameters,
			String nodes,
			String cpus)
			throws BaseException {

		// Every query parameter is validated before any system lookup. The result of
		// validateFsCpuOrderBy is discarded, and the raw orderBy string from queryParameters is
		// what fetchPerformanceData passes to the adapter and the sort.
		TimeRange ePeriod = ValidationUtils.validatePeriod(queryParameters
				.getTimePeriod());
		ReportType eReportType = ValidationUtils.validateReportType(
				queryParameters.getReportType());
		List<ReportMetricInterface> eMetricTypes =
				ValidationUtils.validateFsCpuMetrics(queryParameters.getMetrics());
		TPDSysReporterResolution eResolution = ValidationUtils
				.validateResolution(queryParameters.getResolution());
		Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
		Integer bottomn = ValidationUtils.validateBottomN(queryParameters
				.getBottomN());
		ValidationUtils.validateFsCpuOrderBy(queryParameters.getOrderBy());

		OverAllFsCpuPerformanceDataWrapperV1 overAllDataWrapper = new OverAllFsCpuPerformanceDataWrapperV1();

		List<SystemFsCpuPerformanceDataV1> systemFsCpuDataList = new ArrayList<SystemFsCpuPerformanceDataV1>();

		// The accessible systems are copied into a List so the single entry can be read by index
		// below.
		Collection<String> systemsToProcess = PerformanceReportsUtil
				.getAccessibleSystems(baseUri, sessionToken, selectedSystems);
		List<String> systemsToFetchData = new ArrayList<String>();
		systemsToFetchData.addAll(systemsToProcess);

		String systemsWWN = StringUtils.join(systemsToFetchData, ",");

		// Data is built only when exactly one system is accessible. For example, a selection
		// resolving to zero or two systems logs a warning, and the returned wrapper carries an
		// empty data list.
		if (systemsToFetchData.size() == 1) {

			String systemWWN = systemsToFetchData.get(0);

			TPDStorageArray array = SystemUtil.getAccessibleSystem(baseUri,
					sessionToken, systemWWN);

			CompareByData compareByData = new FsCpuCompareByData();

			// Compare-by must be validated first, because its enabled flag decides which group-by
			// columns validateGroupBy accepts.
			ValidationUtils.validateCompareBy(compareByData, eReportType,
					queryParameters.getCompareBy(), array);
			List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils
					.validateGroupBy(queryParameters.getGroupBy(),
							eReportType, compareByData.isCompareByEnabled());
			// Begin and end times are converted using the array's time zone, so they depend on the
			// array lookup above.
			String convertedBeginTime = ValidationUtils.validateTime(
					queryParameters.getBeginTime(), array.getTimeZone());
			String convertedEndTime = ValidationUtils.validateTime(
					queryParameters.getEndTime(), array.getTimeZone());

			// Build the FS Cpu performance for the system
			SystemFsCpuPerformanceDataWrapperV1 fsCpuPerformanceDataForSystem = new SystemFsCpuPerformanceDataWrapperV1();

			fsCpuPerformanceDataForSystem.setSystem(new SystemWrapperV1(
					systemWWN, array.getName()));

			PerformanceReportsUtil.setTimeZoneProperties(
					fsCpuPerformanceDataForSystem, array);

			// The false argument is isCompareWithEnabled, so compare-with mode is never requested
			// from this entry point.
			populateFsCpuDataForArray(baseUri, sessionToken, array,
					eMetricTypes, eReportType,
					ePeriod, convertedBeginTime,
					convertedEndTime,
					eResolution, eGroupBys, nodes, cpus, queryParameters,
					topn, bottomn, false, compareByData,
					fsCpuPerformanceDataForSystem);

			// Add the data for this system to the over all list
			systemFsCpuDataList.add(fsCpuPerformanceDataForSystem);
		}
		else {
			logger.warn("No valid systems found to fetch system reporter pd performance data. systems given "
					+ selectedSystems);
		}

		// The raw List cast lets the system list be passed where the helper expects a different
		// element type; the status is set before the data list is attached.
		PerformanceReportsUtil.setOverAllStatStatus(overAllDataWrapper,
				(List) systemFsCpuDataList);

		overAllDataWrapper.setData(systemFsCpuDataList);

		return overAllDataWrapper;
	}

	/**
	 * Writes its outcome into the supplied wrapper instead of returning it. With no valid nodes,
	 * the wrapper gets empty data, a warning and FAILED. With valid nodes but an unsupported
	 * compare-by version, it gets COMPLETED and no data. Otherwise it gets whatever status the
	 * fetch produced.
	 */
	private void populateFsCpuDataForArray(
			URI baseUri,
			String sessionToken,
			TPDStorageArray tpdStorageArray,
			List<ReportMetricInterface> metrics,
			ReportType reportType,
			TimeRange period,
			String beginTime,
			String endTime,
			TPDSysReporterResolution resolution,
			List<TPDSysReporterGroupbyColumn> groupbyColumns,
			String nodes,
			String cpus,
			QueryParameters queryParameters,
			Integer topn,
			Integer bottomn,
			boolean isCompareWithEnabled,
			CompareByData compareByData,
			SystemFsCpuPerformanceDataV1 fsCpuPerformanceDataForSystem)
			throws BaseException {
		List<TPDBaseObject> listOfFsCpuPerformanceData = null;
		List<FsCpuPerformanceDataV1> listOfPerformanceWrapper =
				new ArrayList<FsCpuPerformanceDataV1>();

		boolean isCompareBy = compareByData.isCompareByEnabled();

		// Computed before node validation, but consulted only when at least one node is valid.
		boolean proceedToFetchData = CompareByUtils
				.isPerformanceOrSpaceCompareByValidVersion(tpdStorageArray,
						isCompareBy, fsCpuPerformanceDataForSystem,
						"srstatfscpu");

		// Nodes are checked against the array's UID, and only the integers that pass validation
		// are used in the request.
		ValidIntegers validNodes = ValidationUtils.validateFsNodes(baseUri,
				sessionToken, tpdStorageArray.getArrayUID(), nodes);

		if (validNodes.foundAnyValidIntegers()) {

			List<Integer> nodesList = validNodes.getIntegers();

			List<Integer> cpuList = new ArrayList<Integer>();
			// CPUs arrive as a comma-separated string; null or empty yields an empty list. For
			// example, "0,2" gives [0, 2]. Text such as "0, 2" or "a" makes Integer.parseInt throw
			// NumberFormatException.
			if (cpus != null && cpus.length() > 0) {
				for (String cpu : Arrays.asList(cpus.split(","))) {
					cpuList.add(Integer.parseInt(cpu));
				}
			}

			if (proceedToFetchData) {

				SysReporterResult sysReporterResult = fetchPerformanceData(baseUri, sessionToken,
						tpdStorageArray, reportType,
						period, beginTime, endTime,
						resolution, groupbyColumns, nodesList,
						cpuList,
						queryParameters,
						topn, bottomn,
						isCompareWithEnabled,
						compareByData,
						fsCpuPerformanceDataForSystem);

				// The running branch of fetchPerformanceData sets no result, so in that case only
				// the status below is copied onto the wrapper.
				TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();

				if (result != null) {
					listOfFsCpuPerformanceData = ((TPDSysReporterResult) result)
							.getRecords();

					// Null or empty records leave the list empty, so the wrapper still receives an
					// empty list rather than nothing.
					if (listOfFsCpuPerformanceData != null
							&& listOfFsCpuPerformanceData.size() > 0) {
						listOfPerformanceWrapper = FsCpuWrapperConstruction
								.constructWrapper(fsCpuPerformanceDataForSystem,
										listOfFsCpuPerformanceData, metrics,
										FsCpuPerformanceDataWrapperV1.class,
										isCompareBy,
										reportType, isCompareWithEnabled);
					}

					fsCpuPerformanceDataForSystem
							.setPerformanceData(listOfPerformanceWrapper);

					// Begin and end times come from the returned result, not from the requested
					// range.
					PerformanceReportsUtil.setBeginTimeEndTime(reportType,
							fsCpuPerformanceDataForSystem, result,
							isCompareBy);
				}

				// Copied whether or not a result was present, so RUNNING and FAILED reach the
				// wrapper too.
				fsCpuPerformanceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
			}
			else {
				// Set the status to COMPLETED as Compare By is selected and the version is not supported 
				fsCpuPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
			}
		}
		else {

			fsCpuPerformanceDataForSystem.setPerformanceData(new ArrayList<FsCpuPerformanceDataV1>());

			ErrorMessageUtils
					.setWarningStatus(fsCpuPerformanceDataForSystem);
			fsCpuPerformanceDataForSystem
					.setSrStatStatus(SRStatsRequestState.FAILED);
		}
	}

	/**
	 * Returns a SysReporterResult whose status is COMPLETED with sorted data on a cache hit, or
	 * RUNNING when the entry exists but has no value yet. When no entry exists, the outcome is
	 * left to addCacheEntry. An IOException gives the failure state set by setRequestStatusFailed.
	 */
	private SysReporterResult fetchPerformanceData(
			URI baseUri,
			String sessionToken,
			TPDStorageArray tpdStorageArray,
			ReportType reportType,
			TimeRange timeRange,
			String beginTime,
			String endTime,
			TPDSysReporterResolution resolution,
			List<TPDSysReporterGroupbyColumn> groupbyColumns,
			List<Integer> nodes,
			List<Integer> cpus,
			QueryParameters queryParameters,
			Integer topn,
			Integer bottomn,
			boolean isCompareWithEnabled,
			CompareByData compareByData,
			SystemFsCpuPerformanceDataV1 fsCpuPerformanceDataForSystem)
			throws BaseException {

		SysReporterResult sysReporterResult = new SysReporterResult();

		FsCpuPerformanceSRAdapter fsCpuPerformanceAdapter = new FsCpuPerformanceSRAdapter();

		String orderBy = queryParameters.getOrderBy();

		// The adapter must be fully configured before generateSysReportOp, because the operation
		// and the chart key are both derived from its state.
		fsCpuPerformanceAdapter.setReportType(reportType);

		// Set the parameters in the adapter
		fsCpuPerformanceAdapter.setGroupbyColumns(groupbyColumns);
		fsCpuPerformanceAdapter.setResolution(resolution);
		fsCpuPerformanceAdapter.setNodes(nodes);
		fsCpuPerformanceAdapter.setCpuIds(cpus);
		fsCpuPerformanceAdapter.setOrderBy(orderBy);
		fsCpuPerformanceAdapter.setTopN(topn);
		fsCpuPerformanceAdapter.setBottomN(bottomn);
		fsCpuPerformanceAdapter.setCompareByParams(compareByData,
				tpdStorageArray);
		fsCpuPerformanceAdapter.setCompareWithEnabled(isCompareWithEnabled);

		// Turns either the named period or the explicit begin and end strings into millisecond
		// bounds, according to the report type.
		List<Long> timeRangeInMsSecs = ValidationUtils
				.obtainBeginEndTime(timeRange, beginTime, endTime, reportType);

		SsmcSrChartKey chartKey = null;

		try {
			// Generate the sys report operation from the adapter
			TPDGetSRStatFsCpuOp srStatFsCpuOp = (TPDGetSRStatFsCpuOp) fsCpuPerformanceAdapter.generateSysReportOp(tpdStorageArray,
					timeRangeInMsSecs);

			// The generated operation is stored back on the adapter, because the sort and
			// addCacheEntry below read it through the adapter.
			fsCpuPerformanceAdapter.setSysReporterOp(srStatFsCpuOp);

			// Generate the chartkey for cache lookup from cache
			chartKey = PerformanceReportsUtil.generateChartKey(
					tpdStorageArray,
					timeRange, fsCpuPerformanceAdapter, timeRangeInMsSecs,
					queryParameters);

			// The cache is a process-wide singleton keyed by chart key, so identical requests
			// share one entry.
			UpdatingValue<TPDBaseObject> updatingValue = OverAllSysReporterCache.getInstance()
					.getCachedData(chartKey);

			// A non-null entry means the data was already requested. An empty latest value means
			// the data has not arrived, and the request is reported as RUNNING.
			if (updatingValue != null) {
				// Retrieve cached data for this chart key
				Optional<TPDBaseObject> result = updatingValue.getLatestValue();
				if (result.isPresent()) {

					logger.debugf(
							"Fetching the requested chart data from cache, chart key: %s",
							chartKey.toString());

					// Cached data found, sort it for the response

					TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) fsCpuPerformanceAdapter
							.getSysReporterOp();

					// Sorting and top/bottom selection run on every cache hit, using this
					// request's topn, bottomn, orderBy and compare-by settings.
					TPDSysReporterResult sortedResult = PerformanceReportsUtil
							.sortPerfResults(tpdSysReporterOp,
									(TPDSysReporterResult) result.get(), topn, bottomn,
									compareByData, orderBy, fsCpuPerformanceAdapter.isDetailData());

					sysReporterResult.setTpdSysReporterResult(sortedResult);

					sysReporterResult
							.setSrStatsRequestState(SRStatsRequestState.COMPLETED);

				}
				else {
					// No records are attached here, so the caller leaves the wrapper's performance
					// data unset and copies only this status.
					sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
				}

			}
			else {

				// Cached value not found, register for live data callback with
				// Sys Reporter and add entry to cache
				PerformanceReportsUtil.addCacheEntry(chartKey,
						tpdStorageArray,
						fsCpuPerformanceAdapter, sysReporterResult,
						queryParameters.getReportUID());

			}

		}
		catch (IOException ex) {
			// Only IOException is handled here. Other exceptions, such as a failed cast of the
			// generated operation or cached result, propagate to the caller.
			PerformanceReportsUtil.setRequestStatusFailed(
					sysReporterResult,
					fsCpuPerformanceDataForSystem, tpdStorageArray,
					ex, "FS CPU Performance data");
		}
		return sysReporterResult;
	}
	
	/**
	 * Delegates directly to ObjectFilterUtils with the same comma-separated system selection used
	 * for performance data.
	 */
	@Override
	public List<FileServiceNodePerformanceV1> getFsNodes(URI baseUri, String sessionToken,
			String selectedSystems) throws BaseException {

		return ObjectFilterUtils.getFsNodeObjects(baseUri, sessionToken, selectedSystems);
	}

}
