/*
 * Turns two successive CMP VV stat samples per array into live cache metrics. accumulatePerfDeltas
 * reads hit and miss counters from the nested list at the "data" position of each record. It
 * subtracts previous from current and adds the results into an AccumulatedCmpVVLiveDeltaValues.
 * populatePerfLiveStats then turns those sums into per-second rates over the polling interval and
 * into hit percentages, and writes them into a TPDSysReporterStatCmp stamped with the timestamp.
 * Column positions come from statIndexMap, which buildStatIndexMap loads from the "getstatcmpInd"
 * interface.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedCmpVVLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCmp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CmpVVRealTimeReportMetricCalculator extends
		RealTimeReportsMetricCalculator {
	/**
	 * One calculator per arrayUID, shared by all callers; the concurrent map lets getInstance
	 * check for an entry without taking the class lock.
	 */
	private static Map<String, CmpVVRealTimeReportMetricCalculator> instances =
		new ConcurrentHashMap<String, CmpVVRealTimeReportMetricCalculator>();
	private static Logger logger = Logger.getLogger(CmpVVRealTimeReportMetricCalculator.class);

	/**
	 * Lazily creates one instance per arrayUID behind a class lock; later calls for that arrayUID
	 * return it.
	 */
	public static CmpVVRealTimeReportMetricCalculator getInstance(String arrayUID) {
		if (instances.get(arrayUID) == null) {
			synchronized (CmpVVRealTimeReportMetricCalculator.class) {
				if (instances.get(arrayUID) == null) {
					instances.put(arrayUID, new CmpVVRealTimeReportMetricCalculator(arrayUID));
				}
			}
		}
		return instances.get(arrayUID);
	}

	public CmpVVRealTimeReportMetricCalculator(String arrayUID) {
		super(arrayUID);

	}

	@Override
	public void setEmptyDataStats(long timestamp, TPDSysReporterData liveStatsData) {
		// The cast assumes the record came from instantiateStatInstance; any other
		// TPDSysReporterData type throws ClassCastException.
		TPDSysReporterStatCmp liveCacheStatsData = (TPDSysReporterStatCmp)liveStatsData;

		// Every metric is set to NO_DATA, so a sample with nothing to report still carries its
		// timestamp as the x value.
		liveCacheStatsData.setXitem(String.valueOf(timestamp));		
		liveCacheStatsData.setReadHitsPsec(NO_DATA);
		liveCacheStatsData.setWriteHitsPsec(NO_DATA);
		liveCacheStatsData.setReadHitPercent(NO_DATA);
		liveCacheStatsData.setWriteHitPercent(NO_DATA);
		liveCacheStatsData.setReadPsec(NO_DATA);
		liveCacheStatsData.setWritePsec(NO_DATA);
	}

	@Override
	public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues values,
			List currentRecord, List previousRecord,
			RealTimeObjects realTimeObject) {
		// Deltas are added to what the accumulator already holds, so several record pairs fed into
		// one accumulator are summed. The method returns true for every pair.
		AccumulatedCmpVVLiveDeltaValues cmpVvDeltaValues = (AccumulatedCmpVVLiveDeltaValues)values;
		cmpVvDeltaValues.accumulateDeltaReads(getDeltaReads(currentRecord, previousRecord));
		cmpVvDeltaValues.accumulateDeltaWrites(getDeltaWrites(currentRecord, previousRecord));
		cmpVvDeltaValues.accumulateDeltaReadHits(getDeltaReadHits(currentRecord, previousRecord));
		cmpVvDeltaValues.accumulateDeltaWriteHits(getDeltaWriteHits(currentRecord, previousRecord));
		return true;
	}

	@Override
	public void populatePerfLiveStats(TPDSysReporterData liveStatsData, AccumulatedLiveDeltaValues values, long timestamp) {
		TPDSysReporterStatCmp liveStatsCmpData = (TPDSysReporterStatCmp)liveStatsData;
		AccumulatedCmpVVLiveDeltaValues perfDeltaValues = (AccumulatedCmpVVLiveDeltaValues)values;

		liveStatsCmpData.setXitem(String.valueOf(timestamp));	
		liveStatsCmpData.setReadHitsPsec(getReadHitsPerSec(perfDeltaValues.getDeltaReadHits()));
		liveStatsCmpData.setWriteHitsPsec(getWriteHitsPerSec(perfDeltaValues.getDeltaWriteHits()));
		// Hit percentage divides hits by total accesses, where a total is hits plus misses from
		// getDeltaReads or getDeltaWrites.
		liveStatsCmpData.setReadHitPercent(getReadHitPercentage(
				perfDeltaValues.getDeltaReadHits(),perfDeltaValues.getDeltaReads()));
		liveStatsCmpData.setWriteHitPercent(getWriteHitPercentage(
				perfDeltaValues.getDeltaWriteHits(),perfDeltaValues.getDeltaWrites()));

		liveStatsCmpData.setReadPsec(getReadAccessPerSec(perfDeltaValues.getDeltaReads()));
		liveStatsCmpData.setWritePsec(getWriteAccessPerSec(perfDeltaValues.getDeltaWrites()));
	}

	/**
	 * Total reads are the read-hit column plus the read-miss column, both taken from the nested
	 * "data" list.
	 */
	private Double getDeltaReads(List currentRecord, List previousRecord) {
		int dataStatIndex = statIndexMap.get("data");
		int readHitIndex = statIndexMap.get("vv,rdhit");
		int readMissIndex = statIndexMap.get("vv,rdmiss");				
		return getDeltaTotalVvCmpMetrics(currentRecord, previousRecord, dataStatIndex,
				readHitIndex,readMissIndex);
	}

	private Double getDeltaWrites(List currentRecord, List previousRecord) {

		int dataStatIndex = statIndexMap.get("data");
		int writeHitIndex = statIndexMap.get("vv,wrhit");
		int writeMissIndex = statIndexMap.get("vv,wrmiss");				
		return getDeltaTotalVvCmpMetrics(currentRecord, previousRecord, dataStatIndex, writeHitIndex,
				writeMissIndex);

	}

	/**
	 * Sums the hit and miss columns in each record and returns current minus previous. Example:
	 * previous hit 10 and miss 5 give 15, current hit 14 and miss 9 give 23, so the result is 8.
	 * The element at dataStatIndex must be a list of numeric strings, or the cast or
	 * Double.parseDouble throws. If the counters fall between samples the result is negative;
	 * nothing here clamps it.
	 */
	public double getDeltaTotalVvCmpMetrics(List currentRecord, List previousRecord, int dataStatIndex,
			int dataHitIndex, int dataMissIndex) {
		Double vvsPreviousRecord = 0.0;
		Double vvsCurrentRecord = 0.0;
		List<String> previousRecordList = (ArrayList<String>) previousRecord
				.get(dataStatIndex);
		List<String> currentRecordList = (ArrayList<String>) currentRecord
				.get(dataStatIndex);
		vvsPreviousRecord = Double.parseDouble(previousRecordList.get(dataHitIndex)) +
				Double.parseDouble(previousRecordList.get(dataMissIndex));
		vvsCurrentRecord = Double.parseDouble(currentRecordList.get(dataHitIndex)) +
				Double.parseDouble(currentRecordList.get(dataMissIndex));

		return vvsCurrentRecord - vvsPreviousRecord;
	}

	private Double getDeltaReadHits(List currentRecord, List previousRecord) {
		int dataStatIndex = statIndexMap.get("data");
		int readHitIndex = statIndexMap.get("vv,rdhit");

		return getDeltaPerVVCmpMetrics(currentRecord, previousRecord, dataStatIndex,readHitIndex);
	}

	private Double getDeltaWriteHits(List currentRecord, List previousRecord) {
		int dataStatIndex = statIndexMap.get("data");
		int writeHitIndex = statIndexMap.get("vv,wrhit");		

		return getDeltaPerVVCmpMetrics(currentRecord, previousRecord, dataStatIndex, writeHitIndex);
	}

	/**
	 * Same delta as getDeltaTotalVvCmpMetrics but for a single column. For example, hits going
	 * from 10 to 14 give 4.0.
	 */
	private Double getDeltaPerVVCmpMetrics(List currentRecord, List previousRecord,	int statIndex, int dataIdex) {
		Double nodePreviousRecord = 0.0;
		Double nodeCurrentRecord = 0.0;
		List<String> previousRecordList = (ArrayList<String>) previousRecord.get(statIndex);
		List<String> currentRecordList = (ArrayList<String>) currentRecord.get(statIndex);
		
		nodePreviousRecord = Double.parseDouble(previousRecordList.get(dataIdex));
		nodeCurrentRecord = Double.parseDouble(currentRecordList.get(dataIdex));

		return nodeCurrentRecord - nodePreviousRecord;
	}

	/**
	 * Reparsed on every call; a non-numeric polling interval throws NumberFormatException.
	 */
	private double getPollingIntervalInSeconds() {
		return Double.parseDouble(getPollingInterval());
	}

	@Override
	protected void buildStatIndexMap() {
		// This map must hold the keys "data", "vv,rdhit", "vv,rdmiss", "vv,wrhit" and "vv,wrmiss"
		// that the delta methods look up.
		statIndexMap = ifcTracker.getInterface("getstatcmpInd");
	}

	@Override
	protected AccumulatedLiveDeltaValues getAccumulator() {
		return new AccumulatedCmpVVLiveDeltaValues();	
		
	}

	@Override
	protected String getComponentName() {
		return "CMP VV";
	}

	@Override
	public TPDSysReporterData instantiateStatInstance() {
		return new TPDSysReporterStatCmp();
	}

	/**
	 * 30 hits out of 40 reads give 75.0. Zero reads give 0.0 rather than NaN from dividing zero by
	 * zero.
	 */
	private Double getReadHitPercentage(double deltaReadHits, double delataReads) {
		return (delataReads == 0) ? 0.0 : (deltaReadHits / delataReads) * 100.0;
	}

	private Double getWriteHitPercentage(double deltaWriteHits,
			double delataWrites) {
		return (delataWrites == 0) ? 0.0 : (deltaWriteHits / delataWrites) * 100.0;
	}

	/**
	 * 300 hits over a 5-second interval give 60.0 per second. A zero interval gives 0.0 instead of
	 * Infinity.
	 */
	private Double getReadHitsPerSec(double deltaReadHits) {
		return (getPollingIntervalInSeconds() == 0) ? 0.0 : (deltaReadHits /getPollingIntervalInSeconds());
	}

	private Double getWriteHitsPerSec(double deltaWriteHits) {
		return (getPollingIntervalInSeconds() == 0) ? 0.0 : (deltaWriteHits /getPollingIntervalInSeconds());
	}

	/**
	 * These rates use the configured polling interval, not a measured elapsed time. The interval
	 * is the same for any number of accumulated pairs.
	 */
	private Double getReadAccessPerSec(double deltaReads) {
		return (getPollingIntervalInSeconds() == 0) ? 0.0 : (deltaReads /getPollingIntervalInSeconds());
	}

	private Double getWriteAccessPerSec(double delataWrites) {
		return (getPollingIntervalInSeconds() == 0) ? 0.0 : (delataWrites /getPollingIntervalInSeconds());
	}
}
