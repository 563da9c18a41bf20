/*
 * Turns remote copy volume statistics into response objects that pair local, remote and sync-time
 * performance data for each volume. The at-time and vs-time builders unpack each
 * TPDSysReporterRCVVStats into three lists filled in the same order. They split the requested
 * metrics into sync-time metrics and ordinary performance metrics and build each part through
 * RCSyncTimeWrappperConstruction or PerformanceWrapperConstruction. getRCopyVolumeWrapper then
 * merges the parts by list index. The real-time builder works differently: it groups samples by an
 * id built from each real-time object and routes them to the local or remote part according to the
 * object's stats type.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.SystemReporterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SyncTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.RCopyVolumePerformanceDataWrapper;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.RCopyVolumeRealTimeObject;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.SyncTimePerformanceDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.rc.TPDSysReporterRCVVStats;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds the remote copy volume performance objects from the response Objects
 * 
 * 
 */
public class RCopyVolumeWrapperConstruction {

	private static Logger logger = Logger.getLogger(RCopyVolumeWrapperConstruction.class);

	/**
	 * Builds at-time wrappers and gives each one an id. Every element of performanceData must be a
	 * TPDSysReporterRCVVStats, or the cast in the loop throws ClassCastException. Local and remote
	 * data use the at-time PerformanceWrapperConstruction builder. Sync time is built with
	 * PerfDataType.DETAIL.
	 */
	public static List<RCopyVolumePerformanceDataV1> constructAtTimeWrapper(List<TPDBaseObject> performanceData, List<ReportMetricInterface> metrics,
			List<RemoteCopyStatType> remoteCopyMetrics, SystemRCopyVolumePerformanceDataV1 rcVVPerformanceDataForSystem, ReportType reportType,
			boolean isCompareBy, boolean isCompareWithSystemEnabled) throws BaseException {

		List<RCopyVolumePerformanceDataV1> rcVVWrapper = new ArrayList<RCopyVolumePerformanceDataV1>();
		TPDSysReporterRCVVStats rcVVStats = null;
		List<TPDBaseObject> tpdLocalSysReporterStatslist = new ArrayList<TPDBaseObject>();
		List<TPDBaseObject> tpdRemoteSysReporterStatslist = new ArrayList<TPDBaseObject>();
		List<TPDBaseObject> tpdSynTimeSysReporterStatslist = new ArrayList<TPDBaseObject>();

		List<ReportMetricInterface> rcVolumePerformanceMetrics = new ArrayList<ReportMetricInterface>();
		List<ReportMetricInterface> rcVolumeNewMetrics = new ArrayList<ReportMetricInterface>();

		// As their later use shows, the second list receives the metrics handled as sync time and
		// the third receives the remaining performance metrics.
		SystemReporterUtils.splitMetrics(metrics, rcVolumeNewMetrics, rcVolumePerformanceMetrics);

		List<String> idList = new ArrayList<String>();
		// One local, remote, sync-time and id entry is appended per stats object, so all four
		// lists share the order of performanceData, which the index-based merge relies on.
		for (TPDBaseObject object : performanceData) {
			rcVVStats = (TPDSysReporterRCVVStats) object;
			tpdLocalSysReporterStatslist.add(rcVVStats.getLocalSysreporterStats());
			tpdRemoteSysReporterStatslist.add(rcVVStats.getRemoteSysreporterStats());
			tpdSynTimeSysReporterStatslist.add(rcVVStats.getTpdSysReporterRCVVSyncTime());
			StringBuilder idBuilder = new StringBuilder();
			// When comparing with the system, the id is prefixed with the system name and a colon.
			// For example, a system named S1 and a group-by id X gives "S1:X".
			// rcVVPerformanceDataForSystem must then be non-null.
			if (isCompareWithSystemEnabled) {
				idBuilder.append(rcVVPerformanceDataForSystem.getSystem().getName()).append(":");
			}
			idBuilder.append(PerformanceWrapperConstruction.atTimeIdBuilder(rcVVStats.getGroupByColumnValues()));

			idList.add(idBuilder.toString());
		}

		List<BasePerformanceDataV1> localPerformanceData = new ArrayList<BasePerformanceDataV1>();
		List<BasePerformanceDataV1> remotePerformanceData = new ArrayList<BasePerformanceDataV1>();
		List<SyncTimePerformanceDataV1> rcSyncTimePerformanceData = new ArrayList<SyncTimePerformanceDataV1>();

		// Extract SyncTime metric into separate list
		if (rcVolumeNewMetrics.size() > 0) {
			rcSyncTimePerformanceData = RCSyncTimeWrappperConstruction.constructWrapper(rcVVPerformanceDataForSystem, tpdSynTimeSysReporterStatslist,
					rcVolumeNewMetrics, SyncTimePerformanceDataWrapperV1.class, isCompareBy, reportType, isCompareWithSystemEnabled,
					PerfDataType.DETAIL.toString());
		}

		// Populate both local and remote performance data only if corresponding
		// metrics are provided in the request query params
		long count = 0;
		// Local and remote data are built only when at least one stat type and at least one
		// performance metric were requested. Otherwise both lists stay empty, and the wrappers
		// hold only sync-time data and ids. A stat type listed twice simply rebuilds and
		// overwrites the same list.
		if (remoteCopyMetrics.size() > 0 && rcVolumePerformanceMetrics.size() > 0) {
			for (RemoteCopyStatType metric : remoteCopyMetrics) {
				switch (metric) {
				case LOCAL:
					localPerformanceData = PerformanceWrapperConstruction.constructAtTimeWrapper(tpdLocalSysReporterStatslist,
							rcVolumePerformanceMetrics, BasePerformanceDataWrapperV1.class);
					break;
				case REMOTE:
					remotePerformanceData = PerformanceWrapperConstruction.constructAtTimeWrapper(tpdRemoteSysReporterStatslist,
							rcVolumePerformanceMetrics, BasePerformanceDataWrapperV1.class);
					break;
				// Any stat type other than LOCAL or REMOTE is logged and rejected with a 400
				// BaseException, which aborts the whole construction.
				default:
					logger.error("Unsupported metric ", metric);
					throw new BaseException("Unsupported  - " + metric, 400);
				}

			}
		}

		rcVVWrapper = getRCopyVolumeWrapper(localPerformanceData, remotePerformanceData, rcSyncTimePerformanceData, idList);
		return rcVVWrapper;
	}

	/**
	 * Builds wrappers over time for each volume. The perf data type and options are validated from
	 * the query parameters and passed to both the sync-time and the local/remote builders. Unlike
	 * the at-time variant, no id list is built here.
	 */
	public static List<RCopyVolumePerformanceDataV1> constructVsTimeWrapper(List<TPDBaseObject> performanceData,
			SystemRCopyVolumePerformanceDataV1 rcVVPerformanceDataForSystem, List<ReportMetricInterface> metrics,
			List<RemoteCopyStatType> remoteCopyMetrics, ReportType reportType, boolean isCompareBy, boolean isCompareWithSystemEnabled,
			QueryParameters queryParameters) throws BaseException {

		List<RCopyVolumePerformanceDataV1> rcVVWrapper = new ArrayList<RCopyVolumePerformanceDataV1>();
		TPDSysReporterRCVVStats rcVVStats = null;
		List<TPDBaseObject> tpdLocalSysReporterStatslist = new ArrayList<TPDBaseObject>();
		List<TPDBaseObject> tpdRemoteSysReporterStatslist = new ArrayList<TPDBaseObject>();
		List<TPDBaseObject> tpdSynTimeSysReporterStatslist = new ArrayList<TPDBaseObject>();

		List<ReportMetricInterface> rcVolumePerformanceMetrics = new ArrayList<ReportMetricInterface>();
		List<ReportMetricInterface> rcVolumeNewMetrics = new ArrayList<ReportMetricInterface>();

		// The validated type, not the raw query value, is what reaches
		// RCSyncTimeWrappperConstruction and PerformanceWrapperConstruction below.
		String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
		List<String> perfDataOptions = ValidationUtils.validateDataTypeOptions(queryParameters.getPerfDataOptions());

		SystemReporterUtils.splitMetrics(metrics, rcVolumeNewMetrics, rcVolumePerformanceMetrics);

		// Elements must be TPDSysReporterRCVVStats, as in the at-time builder. The three lists are
		// filled in input order.
		for (TPDBaseObject object : performanceData) {
			rcVVStats = (TPDSysReporterRCVVStats) object;
			tpdLocalSysReporterStatslist.add(rcVVStats.getLocalSysreporterStats());
			tpdRemoteSysReporterStatslist.add(rcVVStats.getRemoteSysreporterStats());
			tpdSynTimeSysReporterStatslist.add(rcVVStats.getTpdSysReporterRCVVSyncTime());
		}

		List<BasePerformanceDataV1> localPerformanceData = new ArrayList<BasePerformanceDataV1>();
		List<BasePerformanceDataV1> remotePerformanceData = new ArrayList<BasePerformanceDataV1>();
		List<SyncTimePerformanceDataV1> rcSyncTimePerformanceData = new ArrayList<SyncTimePerformanceDataV1>();

		if (rcVolumeNewMetrics.size() > 0) {
			rcSyncTimePerformanceData = RCSyncTimeWrappperConstruction.constructWrapper(rcVVPerformanceDataForSystem, tpdSynTimeSysReporterStatslist,
					rcVolumeNewMetrics, SyncTimePerformanceDataWrapperV1.class, isCompareBy, reportType, isCompareWithSystemEnabled, perfDataType);
		}

		long count = 0;
		if (remoteCopyMetrics.size() > 0 && rcVolumePerformanceMetrics.size() > 0) {
			for (RemoteCopyStatType metric : remoteCopyMetrics) {
				switch (metric) {
				case LOCAL:
					localPerformanceData = PerformanceWrapperConstruction.constructWrapper(rcVVPerformanceDataForSystem, tpdLocalSysReporterStatslist,
							rcVolumePerformanceMetrics, BasePerformanceDataWrapperV1.class, isCompareBy, reportType, perfDataType, perfDataOptions,
							isCompareWithSystemEnabled);
					break;
				case REMOTE:
					remotePerformanceData = PerformanceWrapperConstruction.constructWrapper(rcVVPerformanceDataForSystem, tpdRemoteSysReporterStatslist,
							rcVolumePerformanceMetrics, BasePerformanceDataWrapperV1.class, isCompareBy, reportType, perfDataType, perfDataOptions,
							isCompareWithSystemEnabled);
					break;
				default:
					logger.error("Unsupported metric ", metric);
					throw new BaseException("Unsupported  - " + metric, 400);
				}
			}
		}

		// A null id list makes the merge skip setId, so ids here come only from whatever the part
		// builders set on the nested data.
		rcVVWrapper = getRCopyVolumeWrapper(localPerformanceData, remotePerformanceData, rcSyncTimePerformanceData, null);

		return rcVVWrapper;
	}

	/**
	 * @param localPerformanceData
	 * @param remotePerformanceData
	 * @param syncTimePerformanceData
	 * @param idList
	 * @return one wrapper per index, combining the local, remote and sync time data at that index
	 */
	private static List<RCopyVolumePerformanceDataV1> getRCopyVolumeWrapper(List<BasePerformanceDataV1> localPerformanceData,
			List<BasePerformanceDataV1> remotePerformanceData, List<SyncTimePerformanceDataV1> syncTimePerformanceData, List<String> idList) {

		// Produces as many wrappers as the longest of the three input lists. A list shorter than
		// that leaves its part unset in the trailing wrappers.
		List<RCopyVolumePerformanceDataV1> rCopyVolumeWrappers = new ArrayList<RCopyVolumePerformanceDataV1>();
		int count;
		int remote = remotePerformanceData.size();
		int local = localPerformanceData.size();
		int sync = syncTimePerformanceData.size();

		// Picks the largest of the three sizes. For example, local 3, remote 0 and sync 2 gives
		// count 3: indexes 0 and 1 get local and sync data, and index 2 gets only local data.
		count = remote > local ? (remote > sync ? remote : sync) : (local > sync ? local : sync);

		for (int index = 0; index < count; index++) {
			RCopyVolumePerformanceDataWrapper rcVVPerfWrapper = new RCopyVolumePerformanceDataWrapper();
			if (localPerformanceData.size() > index) {
				rcVVPerfWrapper.setLocalPerformanceData(localPerformanceData.get(index));
			}
			if (remotePerformanceData.size() > index) {
				rcVVPerfWrapper.setRemotePerformanceData(remotePerformanceData.get(index));
			}
			if (syncTimePerformanceData.size() > index) {
				rcVVPerfWrapper.setRemoteCopySyncTimePerformanceData(syncTimePerformanceData.get(index));
			}
			// An id is set only when an id list was supplied and its entry at this index is
			// non-null.
			if (idList != null && idList.get(index) != null) {
				rcVVPerfWrapper.setId(idList.get(index));
			}

			rCopyVolumeWrappers.add(rcVVPerfWrapper);
		}

		return rCopyVolumeWrappers;
	}

	/**
	 * Builds live wrappers by merging every sample for the same object id into one wrapper across
	 * all outer map entries. Each outer key is passed along with its sample to
	 * addPerformanceSamples. Sync-time data is never filled in here.
	 */
	public static List<RCopyVolumePerformanceDataV1> constructRealTimePerformanceWrapper(Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData,
			String componentAndSubComponent) throws BaseException {
		List<RCopyVolumePerformanceDataV1> performanceDataList = new ArrayList<>();
		Map<String, RCopyVolumePerformanceDataV1> id2WrapperMap = new HashMap<>();
		PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(componentAndSubComponent);

		for (Map.Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> entry : realTimeData.entrySet()) {
			Map<RealTimeObjects, TPDSysReporterData> objectRealTimeData = entry.getValue();
			for (Map.Entry<RealTimeObjects, TPDSysReporterData> objectEntry : objectRealTimeData.entrySet()) {
				RealTimeObjects realTimeObjects = objectEntry.getKey();
				String id = PerformanceReportsLiveUtils.buildGenericPerformanceDataId(objectEntry.getKey(), componentSubComponent);
				RCopyVolumePerformanceDataV1 rcvvPerformanceDataWrapper = null;
				// The first time an id is seen, a wrapper is created with two separate empty local
				// and remote data objects. Later samples can then be added to either part without
				// null checks, and the two parts never share state.
				if (id2WrapperMap.get(id) != null) {
					rcvvPerformanceDataWrapper = id2WrapperMap.get(id);
				} else {
					rcvvPerformanceDataWrapper = new RCopyVolumePerformanceDataWrapper();
					BasePerformanceDataWrapperV1 basePerformanceDataWrapperV1 = new BasePerformanceDataWrapperV1();
					rcvvPerformanceDataWrapper.setLocalPerformanceData(basePerformanceDataWrapperV1);
					basePerformanceDataWrapperV1 = new BasePerformanceDataWrapperV1();
					rcvvPerformanceDataWrapper.setRemotePerformanceData(basePerformanceDataWrapperV1);
					rcvvPerformanceDataWrapper.setId(id);
					id2WrapperMap.put(id, rcvvPerformanceDataWrapper);
				}

				// The object's metric names are joined with commas and revalidated into metric
				// constants before samples are added.
				List<ReportMetricInterface> metricEnum = ValidationUtils.validatePerformanceMetrics(StringUtils.join(objectEntry.getKey().getMetric(), ","));

				// Each key must be an RCopyVolumeRealTimeObject. Objects whose stats type equals
				// REMOTE's name feed the remote part, and every other type, LOCAL included, feeds
				// the local part.
				if (((RCopyVolumeRealTimeObject) realTimeObjects).getRcvvStatsType().equals(RemoteCopyStatType.REMOTE.name())) {
					PerformanceWrapperConstruction.addPerformanceSamples(metricEnum,
							(BasePerformanceDataWrapperV1) rcvvPerformanceDataWrapper.getRemotePerformanceData(),
							objectEntry.getValue(), entry.getKey());
				} else {
					PerformanceWrapperConstruction.addPerformanceSamples(metricEnum,
							(BasePerformanceDataWrapperV1) rcvvPerformanceDataWrapper.getLocalPerformanceData(),
							objectEntry.getValue(), entry.getKey());
				}

			}
		}

		// The output order follows HashMap iteration over ids, not the order of the input maps. An
		// empty input gives an empty list.
		if (id2WrapperMap != null && !id2WrapperMap.isEmpty()) {
			for (Map.Entry<String, RCopyVolumePerformanceDataV1> entry2 : id2WrapperMap.entrySet()) {
				performanceDataList.add(entry2.getValue());
			}
		}

		return performanceDataList;

	}
}
