/*
 * Converts TPDSysReporterFsFpgStats records into FsFpgPerformanceDataWrapperV1 objects that carry
 * one list of DataSampleWrapperV1 per statistic. There are two entry points.
 * constructVsTimeWrapper pours every record into a single wrapper supplied by the caller, building
 * a time series. constructAtTimeWrapper builds one wrapper per record, keyed by the record's
 * group-by values. Both hand each record to addPerformanceSamples, which maps every requested
 * FsFpgMetrics constant onto the private append helpers. A constant is either one statistic or a
 * bundle such as BYTES or ALL. The helpers create each series list on first use, so series that no
 * metric asked for stay null.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.FsFpgMetrics;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FsFpgPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsfpg.FsFpgPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDSysReporterFsFpgStats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FsFpgWrapperConstruction {

	private static final Logger logger = Logger.getLogger(FsFpgWrapperConstruction.class);

	/**
	 * Returns a list that holds exactly the passed wrapper, even when performanceData is empty.
	 * The wrapper is changed in place, so the caller's object and the list element are the same
	 * instance.
	 */
	public static List<FsFpgPerformanceDataV1> constructVsTimeWrapper(List<TPDBaseObject> performanceData,
					List<ReportMetricInterface> metrics,
					FsFpgPerformanceDataWrapperV1 wrapper, String... ids)
			throws BaseException {

		List<FsFpgPerformanceDataV1> performanceWrapper = new ArrayList<FsFpgPerformanceDataV1>();
		// Clears any id left on the reused wrapper. The id is only set inside the loop, so with no
		// records it stays null.
		wrapper.setId(null);

		for (TPDBaseObject baseObject : performanceData) {
			TPDSysReporterFsFpgStats stats = (TPDSysReporterFsFpgStats) baseObject;
			// The timestamp comes from the record's own time, unlike the at-time path, where
			// samples get no timestamp.
			long timestamp = stats.getTime().getTime();
			// Joins the ids with ':', so ids "a", "b", "c" give "a:b:c" and a single id is used
			// unchanged. The result does not depend on the record, so every pass rebuilds the same
			// value; with no ids the id stays null.
			if (ids != null && ids.length > 0) {
				String seperator = "";
				StringBuilder idBuilder = new StringBuilder();
				for (String id : ids) {
					idBuilder.append(seperator).append(id);
					// The separator becomes ':' only after the first id is appended, which avoids
					// a leading colon.
					seperator = ":";
				}
				wrapper.setId(idBuilder.toString());
			}

			// All records append to the same wrapper, so each requested series ends with one
			// sample per record, in input order.
			addPerformanceSamples(metrics, wrapper, stats, timestamp);
		}
		performanceWrapper.add(wrapper);
		return performanceWrapper;
	}

	/**
	 * Builds one wrapper per record, in input order; empty input returns an empty list.
	 */
	public static List<FsFpgPerformanceDataV1> constructAtTimeWrapper(
					List<TPDBaseObject> performanceData,
					List<ReportMetricInterface> metrics,
					Class wrapperClass)
			throws BaseException {
		// This variable is never assigned, so every sample built on this path gets a null
		// timestamp.
		Long timestamp = null;

		List<FsFpgPerformanceDataV1> listOfPerformanceWrapper = new ArrayList<FsFpgPerformanceDataV1>();

		for (TPDBaseObject pdPerformanceData : performanceData) {
			TPDSysReporterFsFpgStats perfStats = (TPDSysReporterFsFpgStats) pdPerformanceData;
			// A fresh wrapper per record keeps the samples of different group-by rows apart.
			FsFpgPerformanceDataWrapperV1 performanceDataWrapper = new FsFpgPerformanceDataWrapperV1();
			// The id comes from the record's group-by column values through the shared
			// atTimeIdBuilder.
			performanceDataWrapper.setId(PerformanceWrapperConstruction.atTimeIdBuilder(perfStats.getGroupByColumnValues()));

			addPerformanceSamples(metrics, performanceDataWrapper, perfStats, timestamp);
			listOfPerformanceWrapper.add(performanceDataWrapper);

		}
		return listOfPerformanceWrapper;
	}

	/**
	 * Adds, for one record, one sample for each statistic that each metric covers. A metric that
	 * overlaps an earlier one, such as BYTES after BYTES_READ, appends a second sample for the
	 * same record to the same series.
	 */
	private static void addPerformanceSamples(
					List<ReportMetricInterface> metrics,
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					TPDBaseObject baseObject,
					Long timestamp)
			throws BaseException {
		TPDSysReporterFsFpgStats stats = (TPDSysReporterFsFpgStats) baseObject;
		// The pattern "#.##" allows at most two fraction digits. One formatter instance is shared
		// by all samples built for this record.
		DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");
		for (int i = 0; i < metrics.size(); i++) {
			// Every entry must be an FsFpgMetrics; any other ReportMetricInterface implementation
			// throws ClassCastException. A null entry throws NullPointerException at the switch.
			FsFpgMetrics metric = (FsFpgMetrics) metrics.get(i);
			switch (metric) {
			// Each single-statistic case appends to exactly one series.
			case CREATES:
				addCreateSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getCreates()),
												decimalFormatter));
				break;
			case ERRORS:
				addErrorSamples(performanceDataWrapper, new DataSampleWrapperV1(
								timestamp, Double.valueOf(stats.getErrors()),
								decimalFormatter));
				break;
			case FREEBLOCKS:
				addFreeBlockSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getFreeBlocks()),
												decimalFormatter));
				break;
			case BYTES_READ:
				addNumBytesReadSamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp,
												Double.valueOf(stats.getNumBytesRead()),
												decimalFormatter));
				break;
			case BYTES_WRITTEN:
				addNumBytesWrittenSamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp,
												Double.valueOf(stats.getNumBytesWritten()),
												decimalFormatter));
				break;
			case READS:
				addNumReadSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getNumReads()),
												decimalFormatter));
				break;
			case WRITES:
				addNumWriteSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getNumWrites()),
												decimalFormatter));
				break;
			case READ_LATENCY:
				addReadLatencySamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp, Double.valueOf(stats.getReadLatency()),
												decimalFormatter));
				break;
			case REMOVES:
				addRemoveSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getRemoves()),
												decimalFormatter));
				break;
			case TOTALBLOCKS:
				addTotalBlockSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getTotalBlocks()),
												decimalFormatter));
				break;
			case WRITE_LATENCY:
				addWriteLatencySamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp, Double.valueOf(stats.getWriteLatency()),
												decimalFormatter));
				break;
			// BYTES is a bundle that adds both byte counters, read first and then written.
			case BYTES:
				addNumBytesReadSamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp,
												Double.valueOf(stats.getNumBytesRead()),
												decimalFormatter));
				addNumBytesWrittenSamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp,
												Double.valueOf(stats.getNumBytesWritten()),
												decimalFormatter));
				break;
			// PACKETS adds the read count and then the write count.
			case PACKETS:

				addNumReadSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getNumReads()),
												decimalFormatter));
				addNumWriteSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getNumWrites()),
												decimalFormatter));
				break;
			// LATENCY adds read latency and then write latency.
			case LATENCY:

				addReadLatencySamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp, Double.valueOf(stats
												.getReadLatency()),
												decimalFormatter));
				addWriteLatencySamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp, Double.valueOf(stats
												.getWriteLatency()),
												decimalFormatter));
				break;
			// BLOCKS adds free blocks and then total blocks.
			case BLOCKS:

				addFreeBlockSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getFreeBlocks()),
												decimalFormatter));
				addTotalBlockSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getTotalBlocks()),
												decimalFormatter));
				break;
			// OPERATIONS adds creates, errors and removes, in that order.
			case OPERATIONS:

				addCreateSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getCreates()),
												decimalFormatter));
				addErrorSamples(performanceDataWrapper, new DataSampleWrapperV1(
								timestamp, Double.valueOf(stats.getErrors()),
								decimalFormatter));
				addRemoveSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getRemoves()),
												decimalFormatter));
				break;
			// ALL covers all eleven statistics, so one record yields one sample in each of the
			// eleven series.
			case ALL:
				addCreateSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getCreates()),
												decimalFormatter));
				addErrorSamples(performanceDataWrapper, new DataSampleWrapperV1(
								timestamp, Double.valueOf(stats.getErrors()),
								decimalFormatter));
				addFreeBlockSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getFreeBlocks()),
												decimalFormatter));
				addNumBytesReadSamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp,
												Double.valueOf(stats.getNumBytesRead()),
												decimalFormatter));
				addNumBytesWrittenSamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp,
												Double.valueOf(stats.getNumBytesWritten()),
												decimalFormatter));
				addNumReadSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getNumReads()),
												decimalFormatter));
				addNumWriteSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getNumWrites()),
												decimalFormatter));
				addReadLatencySamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp, Double.valueOf(stats
												.getReadLatency()),
												decimalFormatter));
				addRemoveSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getRemoves()),
												decimalFormatter));
				addTotalBlockSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getTotalBlocks()),
												decimalFormatter));
				addWriteLatencySamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp, Double.valueOf(stats
												.getWriteLatency()),
												decimalFormatter));
				break;

			// DEFAULTS covers six series: bytes read and written, reads, writes and both
			// latencies. The create, error, remove and block series stay null unless another
			// metric adds them.
			case DEFAULTS:
				addNumBytesReadSamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp,
												Double.valueOf(stats.getNumBytesRead()),
												decimalFormatter));
				addNumBytesWrittenSamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp,
												Double.valueOf(stats.getNumBytesWritten()),
												decimalFormatter));
				addNumReadSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getNumReads()),
												decimalFormatter));
				addNumWriteSamples(performanceDataWrapper,
								new DataSampleWrapperV1(timestamp, Double.valueOf(stats
												.getNumWrites()),
												decimalFormatter));
				addReadLatencySamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp, Double.valueOf(stats
												.getReadLatency()),
												decimalFormatter));
				addWriteLatencySamples(performanceDataWrapper,
								new DataSampleWrapperV1(
												timestamp, Double.valueOf(stats
												.getWriteLatency()),
												decimalFormatter));
				break;

			// Any constant not listed above stops the whole conversion with status 400 and
			// extended message key PerformanceReports.0003. Samples already appended for earlier
			// metrics or records remain on the wrappers.
			default:
				logger.errorf("Unsupported FsFpg metrics - %s", metric);
				throw new BaseException("Unsupported FsFpg metric - "
								+ metric, 400)
								.setExtendedErrorMessage(
												"PerformanceReports.0003"
								);
			}
		}
	}

	/**
	 * Receives samples from the CREATES, OPERATIONS and ALL cases. Like every helper below, it
	 * creates the list on the first sample and appends after that, so a series nobody asked for
	 * stays null rather than empty.
	 */
	private static void addCreateSamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getCreatesSamples() == null) {
			List<DataSampleV1> createsSamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setCreatesSamples(createsSamples);
		}
		performanceDataWrapper.getCreatesSamples().add(dataSampleWrapper);
	}

	/**
	 * Receives samples from the ERRORS, OPERATIONS and ALL cases.
	 */
	private static void addErrorSamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getErrorsSamples() == null) {
			List<DataSampleV1> errorsSamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setErrorsSamples(errorsSamples);
		}
		performanceDataWrapper.getErrorsSamples().add(dataSampleWrapper);
	}

	/**
	 * Receives samples from the FREEBLOCKS, BLOCKS and ALL cases.
	 */
	private static void addFreeBlockSamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getFreeBlocksSamples() == null) {
			List<DataSampleV1> freeBlocksSamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setFreeBlocksSamples(freeBlocksSamples);
		}
		performanceDataWrapper.getFreeBlocksSamples().add(dataSampleWrapper);
	}

	/**
	 * Receives samples from the BYTES_READ, BYTES, ALL and DEFAULTS cases.
	 */
	private static void addNumBytesReadSamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getNumBytesReadSamples() == null) {
			List<DataSampleV1> numBytesReadSamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper
							.setNumBytesReadSamples(numBytesReadSamples);
		}
		performanceDataWrapper.getNumBytesReadSamples().add(dataSampleWrapper);
	}

	/**
	 * Receives samples from the BYTES_WRITTEN, BYTES, ALL and DEFAULTS cases.
	 */
	private static void addNumBytesWrittenSamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getNumBytesWrittenSamples() == null) {
			List<DataSampleV1> numBytesWrittenSamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper
							.setNumBytesWrittenSamples(numBytesWrittenSamples);
		}
		performanceDataWrapper.getNumBytesWrittenSamples().add(
						dataSampleWrapper);
	}

	/**
	 * Receives samples from the READS, PACKETS, ALL and DEFAULTS cases.
	 */
	private static void addNumReadSamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getNumReadsSamples() == null) {
			List<DataSampleV1> numReadsSamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setNumReadsSamples(numReadsSamples);
		}
		performanceDataWrapper.getNumReadsSamples().add(dataSampleWrapper);
	}

	/**
	 * Receives samples from the WRITES, PACKETS, ALL and DEFAULTS cases.
	 */
	private static void addNumWriteSamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getNumWritesSamples() == null) {
			List<DataSampleV1> numWritesSamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setNumWritesSamples(numWritesSamples);
		}
		performanceDataWrapper.getNumWritesSamples().add(dataSampleWrapper);
	}

	/**
	 * Receives samples from the READ_LATENCY, LATENCY, ALL and DEFAULTS cases.
	 */
	private static void addReadLatencySamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getReadLatencySamples() == null) {
			List<DataSampleV1> readLatencySamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setReadLatencySamples(readLatencySamples);
		}
		performanceDataWrapper.getReadLatencySamples().add(dataSampleWrapper);
	}

	/**
	 * Receives samples from the REMOVES, OPERATIONS and ALL cases.
	 */
	private static void addRemoveSamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getRemovesSamples() == null) {
			List<DataSampleV1> removesSamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setRemovesSamples(removesSamples);
		}
		performanceDataWrapper.getRemovesSamples().add(dataSampleWrapper);
	}

	/**
	 * Receives samples from the TOTALBLOCKS, BLOCKS and ALL cases.
	 */
	private static void addTotalBlockSamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getTotalBlocksSamples() == null) {
			List<DataSampleV1> totalBlocksSamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setTotalBlocksSamples(totalBlocksSamples);
		}
		performanceDataWrapper.getTotalBlocksSamples().add(dataSampleWrapper);
	}

	/**
	 * Receives samples from the WRITE_LATENCY, LATENCY, ALL and DEFAULTS cases.
	 */
	private static void addWriteLatencySamples(
					FsFpgPerformanceDataWrapperV1 performanceDataWrapper,
					DataSampleWrapperV1 dataSampleWrapper) {
		if (performanceDataWrapper.getWriteLatencySamples() == null) {
			List<DataSampleV1> writeLatencySamples = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setWriteLatencySamples(writeLatencySamples);
		}
		performanceDataWrapper.getWriteLatencySamples().add(dataSampleWrapper);
	}

}
