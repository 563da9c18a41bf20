/*
 * Keeps three running sums for a node link, the XCB-sent rate, the kilobyte rate and the XCB size,
 * each with a getter and an add-only accumulate method.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

public class AccumulatedLiveNodeLinkDeltaValues extends AccumulatedLiveDeltaValues {

    private double	deltaXcbSentPerSec;
    private double	deltaKbPerSec;
    private double	deltaXcbSize;

    public double getDeltaXcbSentPerSec() {
        return deltaXcbSentPerSec;
    }

    /**
     * Per-second values are summed, not averaged: adding 5 and then 7 leaves 12, and no division
     * by the number of samples happens here.
     */
    public void accumulateDeltaXcbSentPerSec(double deltaXcbSentPerSec) {
        this.deltaXcbSentPerSec += deltaXcbSentPerSec;
    }

    public double getDeltaKbPerSec() {
        return deltaKbPerSec;
    }

    public void accumulateDeltaKbPerSec(double deltaKbPerSec) {
        this.deltaKbPerSec += deltaKbPerSec;
    }

    public double getDeltaXcbSize() {
        return deltaXcbSize;
    }

    public void accumulateDeltaXcbSize(double deltaXcbSize) {
        this.deltaXcbSize += deltaXcbSize;
    }
}
