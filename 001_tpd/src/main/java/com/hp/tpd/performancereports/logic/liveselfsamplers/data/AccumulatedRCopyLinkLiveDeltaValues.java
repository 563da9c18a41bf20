/*
 * Keeps running sums for an RCopy link of total kilobytes, heartbeat round-trip time and heartbeat
 * count, each starting at zero.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

public class AccumulatedRCopyLinkLiveDeltaValues extends AccumulatedLiveDeltaValues {

    private double deltaTotalKBytes;
    private double deltaHeartBeatRTT;
    private double deltaHeartBeatCount;

    public double getDeltaTotalKBytes() {
        return deltaTotalKBytes;
    }

    public void accumulateDeltaTotalKBytes(double deltaTotalKBytes) {
        this.deltaTotalKBytes += deltaTotalKBytes;
    }

    public double getDeltaHeartBeatRTT() {
        return deltaHeartBeatRTT;
    }

    /**
     * The round-trip time is summed as well: three heartbeats of 2, 3 and 4 fed one at a time give
     * an RTT sum of 9, and a count of 3 if the count is fed 1 each time.
     */
    public void accumulateDeltaHeartBeatRTT(double deltaHeartBeat) {
        this.deltaHeartBeatRTT += deltaHeartBeat;
    }

    public double getDeltaHeartBeatCount() {
        return deltaHeartBeatCount;
    }

    public void accumulateDeltaHeartBeatCount(double deltaHeartBeatCount) {
        this.deltaHeartBeatCount += deltaHeartBeatCount;
    }
}
