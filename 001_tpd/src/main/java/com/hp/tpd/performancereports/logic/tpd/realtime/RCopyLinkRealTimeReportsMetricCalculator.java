/*
 * Computes live remote copy link figures from two successive raw link records.
 * accumulatePerfDeltas adds the deltas of the heartbeat round-trip total, heartbeat count and byte
 * counter, looked up through the index map that buildStatIndexMap loads. Elapsed time comes from
 * the polling interval rather than from the records. populatePerfLiveStats turns the accumulated
 * totals into per-sample kilobytes, a rate and an average round trip per heartbeat, each scaled
 * down by 1000, while setEmptyDataStats writes NO_DATA into the same three fields. getInstance
 * keeps one instance per arrayUID behind a private constructor.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedRCopyLinkLiveDeltaValues;
import com.hp.tpd.realtime.RealTimeObjects;
import com.tpd.inform.data.rc.TPDSysReporterStatRCopyLink;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Computes the deltas for RemoteCopyLink Real Time Reports
 */
public class RCopyLinkRealTimeReportsMetricCalculator extends RealTimeReportsMetricCalculator {

    private static RCopyLinkRealTimeReportsMetricCalculator instance;

    /**
     * Keyed by arrayUID; the map is read and written only inside the synchronized getInstance.
     */
    private static Map<String, RCopyLinkRealTimeReportsMetricCalculator> instances = new HashMap<String, RCopyLinkRealTimeReportsMetricCalculator>();

    /**
     * One instance is kept per arrayUID.
     */
    public static synchronized RCopyLinkRealTimeReportsMetricCalculator getInstance(String arrayUID) {
        instance = instances.get(arrayUID);
        if (instance == null) {
            instance = new RCopyLinkRealTimeReportsMetricCalculator(arrayUID);
            instances.put(arrayUID, instance);
        }
        return instance;
    }

    private RCopyLinkRealTimeReportsMetricCalculator(String arrayUID) {
        super(arrayUID);
    }

    @Override
    public void setEmptyDataStats(long timestamp, TPDSysReporterData liveStatsData) {
        TPDSysReporterStatRCopyLink rcLinkliveStatsData = (TPDSysReporterStatRCopyLink) liveStatsData;

        // Sets the x item and the three link fields itself, without calling the superclass.
        rcLinkliveStatsData.setXitem(String.valueOf(timestamp));
        rcLinkliveStatsData.setHeartBeartRTT(NO_DATA);
        rcLinkliveStatsData.setTotalKBps(NO_DATA);
        rcLinkliveStatsData.setTotalKBytes(NO_DATA);
    }

    @Override
    public TPDSysReporterData instantiateStatInstance() {
        return new TPDSysReporterStatRCopyLink();
    }

    @Override
    protected void buildStatIndexMap() {
        // Replaces the inherited statIndexMap with the map registered under "getstatrcopyInd", so
        // the "linkcurr..." keys used by the delta getters resolve against it.
        statIndexMap = ifcTracker.getInterface("getstatrcopyInd");
    }

    @Override
    public void populatePerfLiveStats(TPDSysReporterData liveStatsData, AccumulatedLiveDeltaValues values,
            long timestamp) {
        TPDSysReporterStatRCopyLink liveStatRCLinkData = (TPDSysReporterStatRCopyLink) liveStatsData;
        AccumulatedRCopyLinkLiveDeltaValues perfDeltaValues = (AccumulatedRCopyLinkLiveDeltaValues) values;

        // The timestamp becomes the x item as a decimal string, and the three figures below are
        // derived from the accumulated totals alone.
        liveStatRCLinkData.setXitem(String.valueOf(timestamp));

        liveStatRCLinkData.setTotalKBytes(getBytes(perfDeltaValues.getDeltaTotalKBytes()));
        liveStatRCLinkData.setTotalKBps(getKbps(perfDeltaValues.getDeltaTotalKBytes(),
                perfDeltaValues.getElapsedMicroSecs()));
        liveStatRCLinkData.setHeartBeartRTT(getHeartBeatRTT(perfDeltaValues.getDeltaHeartBeatRTT(),
                perfDeltaValues.getDeltaHeartBeatCount()));
    }

    private double getBytes(double deltaTotalKBytes) {
        return (deltaTotalKBytes / 1000);
    }

    /**
     * Averages the round trip per heartbeat and divides by 1000, so an RTT delta of 6000 over a
     * count delta of 3 gives 2.0. A count delta of 0 returns 0 instead of dividing.
     */
    private double getHeartBeatRTT(double deltaHeartBeatRTT, double deltaHeartBeatCount) {
        double heartBeatRTT = 0;
        if (deltaHeartBeatCount != 0) {
            heartBeatRTT = (deltaHeartBeatRTT / deltaHeartBeatCount) / 1000;
        }

        return heartBeatRTT;
    }

    /**
     * Returns 0 when elapsed time is 0 or still the -1 unset marker. Otherwise a delta of 10000
     * over 5 gives 2000, then 2.0 after dividing by 1000.
     */
    private double getKbps(double deltaTotalKBytes, double elapsedMicroSecs) {
        double kbps = 0;
        if ((elapsedMicroSecs != 0) && (elapsedMicroSecs != -1)) {
            kbps = (deltaTotalKBytes / elapsedMicroSecs) / 1000;
        }
        return kbps;
    }

    @Override
    public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues values, List currentRecord, List previousRecord,
            RealTimeObjects realTimeObject) {
        AccumulatedRCopyLinkLiveDeltaValues perfDeltaValues = (AccumulatedRCopyLinkLiveDeltaValues) values;

        // Elapsed time is set once per accumulator, while it still reads -1. The three counter
        // deltas are added on every call, and the method always returns true.
        if (perfDeltaValues.getElapsedMicroSecs() == -1) {
            perfDeltaValues.setElapsedMicroSecs(getDeltaLinkTime());
        }

        perfDeltaValues.accumulateDeltaHeartBeatRTT(getDeltaHeartBeatRTT(currentRecord, previousRecord));

        perfDeltaValues.accumulateDeltaHeartBeatCount(getDeltaHeartBeatCount(currentRecord, previousRecord));

        perfDeltaValues.accumulateDeltaTotalKBytes(getDeltaTotalKBytes(currentRecord, previousRecord));

        return true;
    }

    private double getDeltaLinkTime() {
        // For links, the link time is the polling interval,
        // but it still needs to be populated per link's sample so setting it here.
        return Double.parseDouble(getPollingInterval());
    }

    /**
     * Like the other two counter getters, this parses the named column from both records as
     * doubles and subtracts previous from current. Non-numeric text throws NumberFormatException.
     */
    private double getDeltaHeartBeatRTT(List currentRecord, List previousRecord) {
        int heartBeatRTTIndex = statIndexMap.get("linkcurrhbrtt");
        return (Double.parseDouble((String) currentRecord.get(heartBeatRTTIndex))
                - Double.parseDouble((String) previousRecord.get(heartBeatRTTIndex)));
    }

    private double getDeltaHeartBeatCount(List currentRecord, List previousRecord) {
        int heartBeatCountIndex = statIndexMap.get("linkcurrhbcnt");

        return (Double.parseDouble((String) currentRecord.get(heartBeatCountIndex))
                - Double.parseDouble((String) previousRecord.get(heartBeatCountIndex)));
    }

    private double getDeltaTotalKBytes(List currentRecord, List previousRecord) {
        int totalBytesIndex = statIndexMap.get("linkcurrbytes");

        return (Double.parseDouble((String) currentRecord.get(totalBytesIndex))
                - Double.parseDouble((String) previousRecord.get(totalBytesIndex)));
    }

    @Override
    protected AccumulatedLiveDeltaValues getAccumulator() {
        return new AccumulatedRCopyLinkLiveDeltaValues();
    }

    @Override
    protected String getComponentName() {
        return "Remote copy link";
    }

}
