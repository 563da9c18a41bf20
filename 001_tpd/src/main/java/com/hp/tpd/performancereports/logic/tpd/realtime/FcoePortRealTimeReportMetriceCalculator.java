/*
 * Computes live FCoE port frame and throughput rates from pairs of flat stat records.
 * accumulatePerfDeltas skips a pair whose "begin" values differ. For other pairs it records the
 * elapsed "now" ticks once per accumulator and adds the Rx, Tx and combined frame and octet
 * deltas. populatePerfLiveStats divides each sum by the stored elapsed microseconds and scales it
 * to a per-second value in a TPDSysReporterFcoeStats. Column positions come from statIndexMap,
 * loaded from the "getstatfcoeInd" interface, and getInstance keeps one calculator per arrayUID.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveFcoePortPerformanceDeltaValues;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterFcoeStats;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FcoePortRealTimeReportMetriceCalculator extends
		RealTimeReportsMetricCalculator {
private static Map<String, FcoePortRealTimeReportMetriceCalculator> instances =
		new ConcurrentHashMap<String, FcoePortRealTimeReportMetriceCalculator>();
	
	private static Logger logger = Logger.getLogger(FcoePortRealTimeReportMetriceCalculator.class);
	
	/**
	 * Double-checked creation: the class lock is taken only when no entry exists, and the second
	 * check stops two threads from both creating one.
	 */
	public static FcoePortRealTimeReportMetriceCalculator getInstance(String arrayUID) {
		if (instances.get(arrayUID) == null) {
			synchronized (FcoePortRealTimeReportMetriceCalculator.class) {
				if (instances.get(arrayUID) == null) {
					instances.put(arrayUID, new FcoePortRealTimeReportMetriceCalculator(arrayUID));
				}
			}
		}
		return instances.get(arrayUID);
	}
	
	/**
	 * Private, so getInstance is the only way to get one; it keeps one per arrayUID.
	 */
	private FcoePortRealTimeReportMetriceCalculator(String arrayUID) {
		super(arrayUID);		
	}

	@Override
	public void setEmptyDataStats(long timestamp, TPDSysReporterData liveStatsData) {
		// The cast assumes the object came from instantiateStatInstance.
		TPDSysReporterFcoeStats emptyFcoeStats = (TPDSysReporterFcoeStats) liveStatsData;
		
		emptyFcoeStats.setXitem(Long.valueOf(timestamp).toString());
		emptyFcoeStats.setFramesRxPerSec(NO_DATA);
		emptyFcoeStats.setFramesTxPerSec(NO_DATA);
		emptyFcoeStats.setFramesTotalRxTxPerSec(NO_DATA);
		emptyFcoeStats.setKbSRxPerSec(NO_DATA);
		emptyFcoeStats.setKbSTxPerSec(NO_DATA);
		emptyFcoeStats.setKbSTotalRxTxPerSec(NO_DATA);
	}

	@Override
	public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues values, List currentRecord,
			List previousRecord, RealTimeObjects realTimeObject) {
		boolean gotData = false;
		// Values here sit directly in the record list as strings, not in a nested list as in the
		// CMP calculator.
		int beginIndex = statIndexMap.get("begin");
		double previousBeginValue = Double.parseDouble((String) previousRecord.get(beginIndex));
		double currentBeginValue = Double.parseDouble((String) currentRecord.get(beginIndex));
		
		// A pair with different "begin" values adds nothing to the accumulator and reports false.
		if (previousBeginValue != currentBeginValue) {
			return false;
		}
		
		AccumulatedLiveFcoePortPerformanceDeltaValues accFcoeDeltaValues = (AccumulatedLiveFcoePortPerformanceDeltaValues)values;
		// -1.0 marks an elapsed time that has not been set yet
		if(accFcoeDeltaValues.getElapsedMicroSecs() == -1.0) {
			// Only the first accepted pair sets the elapsed time. Later pairs add their counter
			// deltas but do not extend it, so rates divide the summed deltas by that first
			// interval.
			accFcoeDeltaValues.setElapsedMicroSecs(getDeltaTicks(currentRecord, previousRecord));
		}
		
		double deltaFramesRx = getDeltaFramesRx(currentRecord, previousRecord);
		double deltaFramesTx = getDeltaFramesTx(currentRecord, previousRecord);	
		accFcoeDeltaValues.accumulateDeltaFramesRx(deltaFramesRx);
		accFcoeDeltaValues.accumulateDeltaFramesTx(deltaFramesTx);
		// The Rx+Tx total is built from the same two deltas, so it always equals their sum.
		accFcoeDeltaValues.accumulateDeltaFramesTotalRxTx(deltaFramesRx + deltaFramesTx);
		
		double deltaKBsRx = getDeltaKBsRx(currentRecord, previousRecord);
		double deltaKBsTx = getDeltaKBsTx(currentRecord, previousRecord);
		accFcoeDeltaValues.accumulateDeltaKbsRx(deltaKBsRx);
		accFcoeDeltaValues.accumulateDeltaKbsTx(deltaKBsTx);
		accFcoeDeltaValues.accumulateDeltaKbsTotalRxTx(deltaKBsRx + deltaKBsTx);		
		
		gotData = true;
		return gotData;
	}

	@Override
	public void populatePerfLiveStats(TPDSysReporterData liveStatsData,	AccumulatedLiveDeltaValues values, long timestamp) {
		AccumulatedLiveFcoePortPerformanceDeltaValues accFcoeDeltaValues = (AccumulatedLiveFcoePortPerformanceDeltaValues)values;
		
		TPDSysReporterFcoeStats fcoeStats = (TPDSysReporterFcoeStats)liveStatsData;
		
		fcoeStats.setXitem(Long.valueOf(timestamp).toString());
		
		// Every rate uses the same stored elapsed value. If it is still -1.0 or is zero, the
		// helpers return 0.
		fcoeStats.setFramesRxPerSec(getFramesPerSecond(accFcoeDeltaValues.getDeltaFramesRxPerSec(), 
				accFcoeDeltaValues.getElapsedMicroSecs()));
		
		fcoeStats.setFramesTxPerSec(getFramesPerSecond(accFcoeDeltaValues.getDeltaFramesTxPerSec(), 
				accFcoeDeltaValues.getElapsedMicroSecs()));
		
		fcoeStats.setFramesTotalRxTxPerSec(getFramesPerSecond(accFcoeDeltaValues.getDeltaFramesTotalRxTxPerSec(), 
				accFcoeDeltaValues.getElapsedMicroSecs()));
		
		fcoeStats.setKbSRxPerSec(getKBsPerSecond(accFcoeDeltaValues.getDeltaKbsRxPerSec(),
				accFcoeDeltaValues.getElapsedMicroSecs()));
		
		fcoeStats.setKbSTxPerSec(getKBsPerSecond(accFcoeDeltaValues.getDeltaKbsTxPerSec(),
				accFcoeDeltaValues.getElapsedMicroSecs()));
		
		fcoeStats.setKbSTotalRxTxPerSec(getKBsPerSecond(accFcoeDeltaValues.getDeltaKbsTotalRxTxPerSec(), 
				accFcoeDeltaValues.getElapsedMicroSecs()));			
	}
	
	@Override
	protected void buildStatIndexMap() {
		statIndexMap = ifcTracker.getInterface("getstatfcoeInd");		
	}

	@Override
	protected AccumulatedLiveDeltaValues getAccumulator() {
		return new AccumulatedLiveFcoePortPerformanceDeltaValues();
	}

	@Override
	protected String getComponentName() {
		return "FCoE Port";
	}

	@Override
	public TPDSysReporterData instantiateStatInstance() {
		return new TPDSysReporterFcoeStats();
	}
	
	/**
	 * The difference of the "now" columns; the rate helpers treat it as microseconds by scaling
	 * with 1,000,000.
	 */
	private double getDeltaTicks(List currentRecord, List previousRecord) {
		int nowIndex = statIndexMap.get("now");	
		return (Double.parseDouble((String)currentRecord.get(nowIndex)) - Double.parseDouble((String)previousRecord.get(nowIndex)));
	}
	
	private double getDeltaFramesRx(List currentRecord, List previousRecord) {
		int framesRxIndex = statIndexMap.get("rx_frames");
		return (Double.parseDouble((String)currentRecord.get(framesRxIndex)) - Double.parseDouble((String)previousRecord.get(framesRxIndex)));
	}
	
	private double getDeltaFramesTx(List currentRecord, List previousRecord) {
		int framesTxIndex = statIndexMap.get("tx_frames");
		return (Double.parseDouble((String)currentRecord.get(framesTxIndex)) - Double.parseDouble((String)previousRecord.get(framesTxIndex)));		
	}
	
	/**
	 * Raw octet counts; getKBsPerSecond converts them to kilobytes.
	 */
	private double getDeltaKBsRx(List currentRecord, List previousRecord) {
		int kbsRxIndex = statIndexMap.get("rx_octets");		
		return (Double.parseDouble((String)currentRecord.get(kbsRxIndex)) - Double.parseDouble((String)previousRecord.get(kbsRxIndex)));
	}
	
	private double getDeltaKBsTx(List currentRecord, List previousRecord) {
		int kbsTxIndex = statIndexMap.get("tx_octets");
		return (Double.parseDouble((String)currentRecord.get(kbsTxIndex)) - Double.parseDouble((String)previousRecord.get(kbsTxIndex)));
	}
	
	/**
	 * 500 frames over 250,000 µs gives 500 / 250000 × 1,000,000 = 2000 frames per second. A zero
	 * or unset (-1.0) elapsed time gives 0.
	 */
	private double getFramesPerSecond(double deltaFrames, double deltaTicks) {
		return ((deltaTicks == 0) || (deltaTicks == -1.0)) ?
				0 : ((deltaFrames / deltaTicks) * 1000000.0);
	}
	
	/**
	 * 2,000,000 bytes over 1,000,000 µs gives 2,000,000 bytes per second. Dividing by 1000 gives
	 * 2000.0 KB/s.
	 */
	private double getKBsPerSecond(double deltaBytes, double deltaTicks) {
		return ((deltaTicks == 0) || (deltaTicks == -1.0)) ?
				0 : ((((deltaBytes / deltaTicks) * 1000000.0) / 1000.0));
	}
}
