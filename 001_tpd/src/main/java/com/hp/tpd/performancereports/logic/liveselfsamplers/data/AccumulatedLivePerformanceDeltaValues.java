/*
 * Keeps running sums of read, write and total figures for packets, bytes and ticks in nine double
 * counters, each with a getter and an accumulate method that adds one delta. Fields start at zero
 * and change only by the deltas passed in. The QoS and port classes extend this one and add
 * counters of their own.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

public class AccumulatedLivePerformanceDeltaValues extends AccumulatedLiveDeltaValues {

    private double deltaReadPackets = 0;
    private double	deltaWritePackets = 0;
    /**
     * The total packet sum is stored separately rather than computed as read plus write, so it
     * reflects only what accumulateDeltaTotalPackets receives.
     */
    private double	deltaTotalPackets = 0;
    private double	deltaReadBytes = 0;
    private double	deltaWriteBytes = 0;
    private double	deltaTotalBytes = 0;
    /**
     * Tick sums follow the same read, write and total pattern as packets and bytes.
     */
    private double	deltaReadTicks = 0;
    private double	deltaWriteTicks = 0;
    private double	deltaTotalTicks = 0;

    public double getDeltaReadPackets() {
        return deltaReadPackets;
    }

    public double getDeltaWritePackets() {
        return deltaWritePackets;
    }

    public double getDeltaTotalPackets() {
        return deltaTotalPackets;
    }

    public double getDeltaReadBytes() {
        return deltaReadBytes;
    }

    public double getDeltaWriteBytes() {
        return deltaWriteBytes;
    }

    public double getDeltaTotalBytes() {
        return deltaTotalBytes;
    }

    public double getDeltaReadTicks() {
        return deltaReadTicks;
    }

    public double getDeltaWriteTicks() {
        return deltaWriteTicks;
    }

    public double getDeltaTotalTicks() {
        return deltaTotalTicks;
    }

    /**
     * Adds the delta to the read packet sum; for example, deltas of 10, 15 and 0 give 25.
     */
    public void accumulateDeltaReadPackets(double deltaReadPackets) {
        this.deltaReadPackets += deltaReadPackets;
    }

    public void accumulateDeltaWritePackets(double deltaWritePackets) {
        this.deltaWritePackets += deltaWritePackets;
    }

    public void accumulateDeltaTotalPackets(double deltaTotalPackets) {
        this.deltaTotalPackets += deltaTotalPackets;
    }

    public void accumulateDeltaReadBytes(double deltaReadBytes) {
        this.deltaReadBytes += deltaReadBytes;
    }

    public void accumulateDeltaWriteBytes(double deltaWriteBytes) {
        this.deltaWriteBytes += deltaWriteBytes;
    }

    public void accumulateDeltaTotalBytes(double deltaTotalBytes) {
        this.deltaTotalBytes += deltaTotalBytes;
    }

    public void accumulateDeltaReadTicks(double deltaReadTicks) {
        this.deltaReadTicks += deltaReadTicks;
    }

    public void accumulateDeltaWriteTicks(double deltaWriteTicks) {
        this.deltaWriteTicks += deltaWriteTicks;
    }

    public void accumulateDeltaTotalTicks(double deltaTotalTicks) {
        this.deltaTotalTicks += deltaTotalTicks;
    }

}
