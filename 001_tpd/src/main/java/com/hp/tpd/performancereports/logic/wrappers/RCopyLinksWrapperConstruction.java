/*
 * Turns RemoteCopy link statistics records into response wrappers that hold data-transfer,
 * throughput and heartbeat RTT sample lists. Three public builders feed it: a vs-time builder that
 * walks query results keyed by id, an at-time builder over a flat record list, and a real-time
 * builder over samples keyed by timestamp and live object. Each builder picks or creates a wrapper
 * per id, then a per-metric switch routes values to add methods that create a sample list on first
 * use and append to it. Heartbeat RTT samples are left out for receive-side data on the vs-time
 * and at-time paths but not on the real-time path. Every metric passed in must be an
 * RCopyLinksMetrics value, since each switch casts to it.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksMetrics;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.RCopyLinksPerformanceDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.rc.TPDSysReporterStatRCopyLink;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This is a class that includes methods for constructing RemoteCopy Links
 * performance data wrapper objects and adding corresponding data samples.
 */
public class RCopyLinksWrapperConstruction {

	/**
	 * Logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(RCopyLinksWrapperConstruction.class);

	/**
	 * This method builds RCopy Links Performance Samples Data wrapper object
	 * which is using 'vstime' reportType
	 * 
	 * @param idTPDResultMap
	 * @param metrics
	 * @param targets
	 * @param isCompareBy
	 * @param reportType
	 * @param rCopyLinksPerfDataForSystem
	 * @param isCompareWithSystemEnabled
	 * @param perfDataType
	 * @return
	 * @throws BaseException
	 */
	public static List<RCopyLinksPerformanceDataV1> constructVsTimeWrapper(Map<String, TPDBaseObject> idTPDResultMap, List<ReportMetricInterface> metrics,
			String targets, boolean isCompareBy, ReportType reportType, SystemRCopyLinksPerformanceDataV1 rCopyLinksPerfDataForSystem, boolean isCompareWithSystemEnabled,
			String perfDataType) throws BaseException {

		// The result list is filled differently by report type: for VSTIME from the map after the
		// loop, otherwise directly inside the loop.
		List<RCopyLinksPerformanceDataV1> performanceWrapper = new ArrayList<RCopyLinksPerformanceDataV1>();
		// A LinkedHashMap keeps the first-seen order of ids, so VSTIME output lists wrappers in
		// the order their ids first appear in the results.
		HashMap<String, RCopyLinksPerformanceDataV1> idWrapperMap = new LinkedHashMap<String, RCopyLinksPerformanceDataV1>();
		// Detailed data yields samples keyed by timestamp; otherwise samples are keyed by a
		// group-by value string (summary data).
		boolean isDetailData = ValidationUtils.isDetailedData(perfDataType);

		for (Map.Entry<String, TPDBaseObject> entry : idTPDResultMap.entrySet()) {
			// A fresh wrapper per result entry; on the non-compare-by path every record of that
			// entry lands in this one wrapper.
			RCopyLinksPerformanceDataWrapperV1 wrapper = new RCopyLinksPerformanceDataWrapperV1();
			/*
			 * Obtain all of the performance samples corresponding to the
			 * system.
			 */
			List<TPDBaseObject> performanceData = ((TPDSysReporterResult) entry.getValue()).getRecords();
			// A null or empty record list skips the entry, so it contributes no wrapper and no
			// count.
			if (performanceData != null && performanceData.size() > 0) {
				for (TPDBaseObject object : performanceData) {

					TPDSysReporterStatRCopyLink stats = (TPDSysReporterStatRCopyLink) object;
					String id = null;
					Long timestamp = null;
					String key = null;

					if (isCompareBy) {

						// Compare-by ids come from the record itself, so records from different
						// result entries merge into one wrapper whenever their ids match.
						id = WrapperUtils.idBuilder(reportType, isCompareBy, stats);

						/*
						 * Depending on data type Time Stamp and Key will be
						 * calculated
						 */
						if (isDetailData) {
							timestamp = WrapperUtils.getTimeStamp(stats, isCompareBy, reportType, perfDataType);
						} else {
							// Summary data uses only the first group-by column value, after
							// validation, as the sample key.
							List<String> xItems = stats.getGroupByColumnValues();
							key = ValidationUtils.validateDataTypeOption(xItems.get(0));
						}

						// The map is filled only when reportType is VSTIME, so for any other
						// report type this branch builds a new wrapper for every record.
						if (idWrapperMap.get(id) == null) {

							wrapper = new RCopyLinksPerformanceDataWrapperV1();
							wrapper.setId(id);

						} else {

							wrapper = (RCopyLinksPerformanceDataWrapperV1) idWrapperMap.get(id);
						}
					} else {

						// Without compare-by, the result entry's key is the wrapper id.
						id = entry.getKey();

						/*
						 * Depending on data type Time Stamp and Key will be
						 * calculated
						 */
						if (isDetailData) {
							// Detailed timestamps here are read straight from the record time in
							// milliseconds rather than through WrapperUtils.
							timestamp = stats.getTime().getTime();
						} else {
							List<String> xItems = stats.getGroupByColumnValues();
							key = ValidationUtils.validateDataTypeOption(xItems.get(0));
						}

						// For the "---" key no id is set, so the wrapper keeps whatever id it had;
						// under VSTIME it is then stored in the map under that id, possibly null.
						if (!entry.getKey().equals("---")) {
							wrapper.setId(id);
						}
					}

					/* Add Performance summary samples for wrapper object. */
					if (!isDetailData) {
						// Both branches pass ReportType.VSTIME whatever reportType is, so the
						// heartbeat filter always decides by targets or wrapper id here.
						addPerformanceSummarySamples(metrics, wrapper, stats, key, ReportType.VSTIME, targets);
					} else {
						/* Add Performance samples for wrapper object. */
						addPerformanceSamples(metrics, wrapper, stats, timestamp, ReportType.VSTIME, targets);
					}

					// Under VSTIME, re-putting the same wrapper never duplicates it; otherwise a
					// wrapper is appended only when it is not already the last list element, so
					// three records of one entry sharing a wrapper add it once.
					if (reportType == ReportType.VSTIME) {
						/* For vstime reports add it to map. */
						idWrapperMap.put(wrapper.getId(), wrapper);
					} else if (performanceWrapper.isEmpty() || performanceWrapper.get(performanceWrapper.size() - 1) != wrapper) {
						/* Otherwise add it to list. */
						performanceWrapper.add(wrapper);
					}

				}
			}
		}

		/* For vstime reports add map values to list. */
		if (reportType == ReportType.VSTIME) {
			// Map values are appended only after every entry is processed, one wrapper per
			// distinct id.
			performanceWrapper.addAll(idWrapperMap.values());
		}
		// The count written to the system object is the number of wrappers returned, converted to
		// a string.
		Integer numberOfObjects = performanceWrapper.size();

		/* We will update number of objects in performanceDataForSystem. */
		rCopyLinksPerfDataForSystem.setNumberOfObjects(numberOfObjects.toString());

		return performanceWrapper;

	}

	/**
	 * This method builds Performance Samples Data wrapper object which is using
	 * 'attime' reportType
	 * 
	 * @param performanceDataForSystem
	 * @param performanceData
	 * @param metrics
	 * @param wrapperClass
	 * @param isCompareWithSystemEnabled
	 * @return
	 * @throws BaseException
	 */
	public static List<RCopyLinksPerformanceDataV1> constructAtTimeWrapper(SystemDataV1 performanceDataForSystem, List<TPDBaseObject> performanceData,
			List<ReportMetricInterface> metrics, @SuppressWarnings("rawtypes") Class wrapperClass, boolean isCompareWithSystemEnabled) throws BaseException {

		// One wrapper per record; at-time records are never merged by id.
		List<RCopyLinksPerformanceDataV1> listOfPerformanceWrapper = new ArrayList<RCopyLinksPerformanceDataV1>();

		for (TPDBaseObject rcopyLinksPerfData : performanceData) {
			long timestamp = 0;
			TPDSysReporterStatRCopyLink rCopyLinksStats = (TPDSysReporterStatRCopyLink) rcopyLinksPerfData;
			String seperator = "";

			// The id is an optional system-name prefix followed by the group-by values joined with
			// ":", e.g. system "S1" with values ["L1","send"] gives "S1:L1:send".
			StringBuilder idBuilder = new StringBuilder();
			if (isCompareWithSystemEnabled) {
				idBuilder.append(performanceDataForSystem.getSystem().getName()).append(":");
			}
			// A record whose whole id is exactly "receive" (no prefix, one group value) is skipped
			// when more than two records are present.
			for (String s : rCopyLinksStats.getGroupByColumnValues()) {
				idBuilder.append(seperator).append(s);
				seperator = ":";
			}

			/* In send and receive case need to handle duplicate case */
			if (idBuilder.toString().equals("receive") && performanceData.size() > 2)
				continue;

			try {

				// The wrapper class needs an accessible no-arg constructor and must be a
				// RCopyLinksPerformanceDataWrapperV1 type, or the cast fails with an unchecked
				// exception that is not caught here.
				@SuppressWarnings("unchecked")
				RCopyLinksPerformanceDataWrapperV1 performanceDataWrapper = (RCopyLinksPerformanceDataWrapperV1) wrapperClass.newInstance();
				performanceDataWrapper.setId(idBuilder.toString());

				/* Add Performance samples for wrapper object. */
				addPerformanceSamples(metrics, performanceDataWrapper, rCopyLinksStats, null, ReportType.ATTIME, null);

				// Samples are added with a null timestamp before the wrapper is listed, since
				// at-time data has one value per metric.
				listOfPerformanceWrapper.add(performanceDataWrapper);

			} catch (InstantiationException e) {
				// Reflection failures are logged and rethrown as a BaseException with status 500,
				// ending the whole build.
				logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
				throw new BaseException(e.getMessage(), 500);
			} catch (IllegalAccessException e) {
				logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
				throw new BaseException(e.getMessage(), 500);
			}
		}
		return listOfPerformanceWrapper;
	}

	/**
	 * This method adds RemoteCopy Links Performance Data to Performance Data
	 * Wrapper.
	 * 
	 * @param metrics
	 * @param performanceDataWrapper
	 * @param baseObject
	 * @throws BaseException
	 */
	private static void addPerformanceSamples(List<ReportMetricInterface> metrics, RCopyLinksPerformanceDataWrapperV1 performanceDataWrapper,
			TPDBaseObject baseObject, Long timestamp, ReportType reportType, String targets) throws BaseException {

		// The record must be a link statistics object; the cast throws otherwise.
		TPDSysReporterStatRCopyLink stats = (TPDSysReporterStatRCopyLink) baseObject;
		// One formatter with pattern "#.##" is shared by every sample built in this call.
		DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");

		for (int i = 0; i < metrics.size(); i++) {

			// Metrics are handled in list order, and each adds to its own sample list on the same
			// wrapper.
			RCopyLinksMetrics metric = (RCopyLinksMetrics) metrics.get(i);
			switch (metric) {
			case DATA_TRANSFER:
				addDataTransferSample(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTotalKBytes()), decimalFormatter));
				break;
			case THROUGHPUT:
				addThroughputSample(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTotalKBps()), decimalFormatter));
				break;
			case HEARTBEAT_RTT:
				addHeartBeatRTTSample(performanceDataWrapper, stats, reportType, targets, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getHeartBeartRTT()), decimalFormatter));
				break;

			// ALL has no break, so it adds a data-transfer sample and then falls into DEFAULT,
			// which adds throughput and heartbeat RTT; DEFAULT alone skips data transfer.
			case ALL:
				addDataTransferSample(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTotalKBytes()), decimalFormatter));
			case DEFAULT:
				addThroughputSample(performanceDataWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getTotalKBps()), decimalFormatter));
				addHeartBeatRTTSample(performanceDataWrapper, stats, reportType, targets, new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getHeartBeartRTT()), decimalFormatter));
				break;
			// Any other metric ends the call with a 400 BaseException; samples already added for
			// earlier metrics stay on the wrapper.
			default:
				logger.error("Unsupported metric type for RCopy Links Performance - ", metric);
				throw new BaseException("Unsupported metric type for RCopy Links Performance - " + metric, 400);

			}
		}
	}

	/**
	 * This method adds data for RemoteCopy Links Performance Summary samples.
	 * 
	 * @param metrics
	 * @param performanceDataWrapper
	 * @param baseObject
	 * @param percentile
	 * @param reportType
	 * @param targets
	 * @throws BaseException
	 */
	private static void addPerformanceSummarySamples(List<ReportMetricInterface> metrics, RCopyLinksPerformanceDataWrapperV1 performanceDataWrapper,
			TPDBaseObject baseObject, String percentile, ReportType reportType, String targets) throws BaseException {
		// Same dispatch as the detailed variant, but each sample is keyed by the given string
		// instead of a timestamp.
		TPDSysReporterStatRCopyLink stats = (TPDSysReporterStatRCopyLink) baseObject;
		DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");

		for (int i = 0; i < metrics.size(); i++) {

			RCopyLinksMetrics metric = (RCopyLinksMetrics) metrics.get(i);
			switch (metric) {
			case DATA_TRANSFER:
				addDataTransferSample(performanceDataWrapper, new DataSampleWrapperV1(percentile, Double.valueOf(stats.getTotalKBytes()), decimalFormatter));
				break;
			case THROUGHPUT:
				addThroughputSample(performanceDataWrapper, new DataSampleWrapperV1(percentile, Double.valueOf(stats.getTotalKBps()), decimalFormatter));
				break;
			case HEARTBEAT_RTT:
				addHeartBeatRTTSample(performanceDataWrapper, stats, reportType, targets, new DataSampleWrapperV1(percentile, Double.valueOf(stats.getHeartBeartRTT()), decimalFormatter));
				break;

			// The same ALL-into-DEFAULT fall-through applies, adding all three sample kinds for
			// ALL.
			case ALL:
				addDataTransferSample(performanceDataWrapper, new DataSampleWrapperV1(percentile, Double.valueOf(stats.getTotalKBytes()), decimalFormatter));
			case DEFAULT:
				addThroughputSample(performanceDataWrapper, new DataSampleWrapperV1(percentile, Double.valueOf(stats.getTotalKBps()), decimalFormatter));
				addHeartBeatRTTSample(performanceDataWrapper, stats, reportType, targets, new DataSampleWrapperV1(percentile, Double.valueOf(stats.getHeartBeartRTT()), decimalFormatter));
				break;
			default:
				logger.error("Unsupported metric type for RCopy Links Performance - ", metric);
				throw new BaseException("Unsupported metric type for RCopy Links Performance - " + metric, 400);
			}
		}

	}

	/**
	 * This method adds RemoteCopy Links Performance Data Transfer samples to
	 * RemoteCopy Links Performance Data Wrapper.
	 * 
	 * @param performanceDataWrapper
	 * @param dataSampleWrapper
	 */
	private static void addDataTransferSample(RCopyLinksPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
		/* If data transfer sample data is null */
		if (performanceDataWrapper.getDataTransferSamples() == null) {

			// The list is created only on the first sample, so a wrapper never asked for this
			// metric keeps a null list.
			List<DataSampleV1> dataTransferList = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setDataTransferSamples(dataTransferList);
		}
		performanceDataWrapper.getDataTransferSamples().add(dataSampleWrapper);
	}

	/**
	 * This method adds RemoteCopy Links Performance Throughput samples to
	 * RemoteCopy Links Performance Data Wrapper.
	 * 
	 * @param performanceDataWrapper
	 * @param dataSampleWrapper
	 */
	private static void addThroughputSample(RCopyLinksPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
		/* If throughput sample data is null */
		if (performanceDataWrapper.getThroughputSamples() == null) {

			// Created lazily like the data-transfer list; later calls append to the same list.
			List<DataSampleV1> throughputList = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setThroughputSamples(throughputList);
		}

		performanceDataWrapper.getThroughputSamples().add(dataSampleWrapper);
	}

	/**
	 * This method adds RemoteCopy Links Performance HeartBeat RTT samples to
	 * RemoteCopy Links Performance Data Wrapper.
	 * 
	 * @param performanceDataWrapper
	 * @param dataSampleWrapper
	 */
	private static void addRealTimeHeartBeatRTTTSample(RCopyLinksPerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

		/* If HeartBeatRTT sample data is null */
		if (performanceDataWrapper.getHeartBeatRTTSamples() == null) {
			// Unlike addHeartBeatRTTSample, this variant never checks for receive data; only the
			// real-time path uses it.
			List<DataSampleV1> heartBeatRTTList = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setHeartBeatRTTSamples(heartBeatRTTList);
		}
		performanceDataWrapper.getHeartBeatRTTSamples().add(dataSampleWrapper);
	}

	/**
	 * This method adds RemoteCopy Links Performance HeartBeat RTT samples to
	 * RemoteCopy Links Performance Data Wrapper.
	 * 
	 * @param performanceDataWrapper
	 * @param tpdRCopyLink
	 * @param reportType
	 * @param targets
	 * @param dataSampleWrapper
	 */
	private static void addHeartBeatRTTSample(RCopyLinksPerformanceDataWrapperV1 performanceDataWrapper, TPDSysReporterStatRCopyLink tpdRCopyLink,
			ReportType reportType, String targets, DataSampleWrapperV1 dataSampleWrapper) {

		// Receive-side data gets no heartbeat RTT sample at all, not even an empty list.
		boolean isReceiveMetrics = isReceiveMetrics(reportType, targets, performanceDataWrapper, tpdRCopyLink);

		if (!isReceiveMetrics) {

			/* If HeartBeatRTT sample data is null */
			if (performanceDataWrapper.getHeartBeatRTTSamples() == null) {
				List<DataSampleV1> heartBeatRTTList = new ArrayList<DataSampleV1>();
				performanceDataWrapper.setHeartBeatRTTSamples(heartBeatRTTList);
			}
			performanceDataWrapper.getHeartBeatRTTSamples().add(dataSampleWrapper);
		}
	}

	/**
	 * This method checks whether the metrics for RemoteCopy Links are related
	 * to 'receive' type or not.
	 * 
	 * @param reportType
	 * @param targets
	 * @param performanceDataWrapper
	 * @param tpdRCopyLink
	 * @return
	 */
	private static boolean isReceiveMetrics(ReportType reportType, String targets, RCopyLinksPerformanceDataWrapperV1 performanceDataWrapper,
			TPDSysReporterStatRCopyLink tpdRCopyLink) {
		boolean isReceiveMetrics = false;

		// At-time data decides by content: group values ["L1","receive"] join to "L1:receive",
		// which contains "receive", giving true.
		if (reportType == ReportType.ATTIME) {

			isReceiveMetrics = StringUtils.join(tpdRCopyLink.getGroupByColumnValues(), ":").contains("receive");

		} else {

			// A non-null targets string takes precedence and must equal lower-case "receive"
			// exactly.
			if (targets != null) {
				isReceiveMetrics = targets.equals("receive");
			} else {
				// Without targets, the wrapper id must equal capitalised "Receive" exactly; a null
				// id leaves the result false.
				String id = performanceDataWrapper.getId();
				if (id != null) {
					isReceiveMetrics = id.equals("Receive");
				}
			}
		}
		return isReceiveMetrics;
	}

	/**
	 * Builds live-report wrappers: the outer map is keyed by sample timestamp, the inner map by
	 * live object, and one wrapper per generated id gathers samples across all timestamps.
	 */
	public static List<RCopyLinksPerformanceDataV1> constructRealTimeWrapper(Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData, String componentAndSubComponent)
			throws BaseException {

		List<RCopyLinksPerformanceDataV1> rcLinkPerformanceDataList = new ArrayList<RCopyLinksPerformanceDataV1>();
		// Wrappers are registered here the moment they are created, so later timestamps for the
		// same id append to the existing wrapper.
		Map<String, RCopyLinksPerformanceDataV1> id2WrapperMap = new HashMap<String, RCopyLinksPerformanceDataV1>();

		// The component and subcomponent spec is parsed once and reused for every id below.
		PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(componentAndSubComponent);

		for (Map.Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> entry : realTimeData.entrySet()) {

			Map<RealTimeObjects, TPDSysReporterData> objectRealTimeData = entry.getValue();

			for (Map.Entry<RealTimeObjects, TPDSysReporterData> objectEntry : objectRealTimeData.entrySet()) {
				RealTimeObjects realTimeObjects = objectEntry.getKey();

				// The id comes from the live object plus the component spec, so objects mapping to
				// the same id share one wrapper.
				String id = PerformanceReportsLiveUtils.buildGenericPerformanceDataId(objectEntry.getKey(), componentSubComponent);

				RCopyLinksPerformanceDataV1 rcLinkPerformanceDataWrapper = null;
				if (id2WrapperMap.get(id) != null) {

					rcLinkPerformanceDataWrapper = id2WrapperMap.get(id);
				} else {

					rcLinkPerformanceDataWrapper = new RCopyLinksPerformanceDataWrapperV1();
					rcLinkPerformanceDataWrapper.setId(id);

					id2WrapperMap.put(id, rcLinkPerformanceDataWrapper);
				}
				
				// Metrics come from each live object's own metric list, joined with "," and
				// validated, not from a caller argument.
				List<ReportMetricInterface> metricEnum = ValidationUtils.validateRcopyLinksPerfMetrics(StringUtils.join(objectEntry.getKey().getMetric(), ","));
				// The cast holds because every wrapper in the map was created as
				// RCopyLinksPerformanceDataWrapperV1 above.
				addRealTimePerformanceSamples(metricEnum,(RCopyLinksPerformanceDataWrapperV1) rcLinkPerformanceDataWrapper, objectEntry
						.getValue(), entry.getKey());

			}
		}
		
		// With no live objects at all the empty list is returned.
		if (id2WrapperMap == null || id2WrapperMap.isEmpty()) {

			return rcLinkPerformanceDataList;
		}
		
		// HashMap iteration order decides the output order, so wrappers are not sorted by id.
		for (Map.Entry<String, RCopyLinksPerformanceDataV1> entry : id2WrapperMap.entrySet()) {

			rcLinkPerformanceDataList.add(entry.getValue());
		}

		return rcLinkPerformanceDataList;

	}

	private static void addRealTimePerformanceSamples(List<ReportMetricInterface> metrics,
			RCopyLinksPerformanceDataWrapperV1 performanceDataWrapper,
			TPDBaseObject sysReporterData, Long timeStamp) throws BaseException {
		
		// The timestamp argument is the outer map key, shared by all objects sampled at that
		// moment.
		TPDSysReporterStatRCopyLink stats = (TPDSysReporterStatRCopyLink) sysReporterData;
		DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");

		for (int i = 0; i < metrics.size(); i++) {

			RCopyLinksMetrics metric = (RCopyLinksMetrics) metrics.get(i);
			// This switch has no ALL or DEFAULT case; those values reach the default branch and
			// throw a 400 BaseException.
			switch (metric) {
			case DATA_TRANSFER:
				addDataTransferSample(performanceDataWrapper, new DataSampleWrapperV1(timeStamp, Double.valueOf(stats.getTotalKBytes()), decimalFormatter));
				break;
			case THROUGHPUT:
				addThroughputSample(performanceDataWrapper, new DataSampleWrapperV1(timeStamp, Double.valueOf(stats.getTotalKBps()), decimalFormatter));
				break;
			case HEARTBEAT_RTT:
				// Heartbeat RTT is recorded unfiltered here, including receive-side data.
				addRealTimeHeartBeatRTTTSample(performanceDataWrapper, new DataSampleWrapperV1(timeStamp, Double.valueOf(stats.getHeartBeartRTT()), decimalFormatter));
				break;
			default:
				logger.error("Unsupported metric type for RCopy Links Performance - ", metric);
				throw new BaseException("Unsupported metric type for RCopy Links Performance - " + metric, 400);

			}

		}

	}

}
