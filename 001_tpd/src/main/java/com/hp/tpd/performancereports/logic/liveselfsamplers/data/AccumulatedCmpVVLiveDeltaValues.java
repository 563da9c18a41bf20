/*
 * Keeps running totals of read, write, read-hit and write-hit deltas for a CMP VV live
 * self-sampler, on top of the elapsed time held by AccumulatedLiveDeltaValues. Each accumulate
 * call adds to one total, and each getter returns the sum so far.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

public class AccumulatedCmpVVLiveDeltaValues extends AccumulatedLiveDeltaValues {

    /**
     * Every total starts at zero and nothing here resets it. Reusing an instance carries old
     * deltas into new results.
     */
    private double deltaReads = 0;
    private double deltaWrites = 0;
    private double deltaReadHits = 0;
    private double deltaWriteHits = 0;

    public double  getDeltaReads() {
        return deltaReads;
    }

    /**
     * Example: accumulateDeltaReads(3) followed by accumulateDeltaReads(5) makes getDeltaReads()
     * return 8.
     */
    public void accumulateDeltaReads(double deltaReads) {
        this.deltaReads += deltaReads;
    }

    public double  getDeltaWrites() {
        return deltaWrites;
    }

    public void accumulateDeltaWrites(double deltaWrites) {
        this.deltaWrites += deltaWrites;
    }

    public double  getDeltaReadHits() {
        return deltaReadHits;
    }

    public void accumulateDeltaReadHits(double deltaReadHits) {
        this.deltaReadHits += deltaReadHits;
    }

    public double  getDeltaWriteHits() {
        return deltaWriteHits;
    }

    public void accumulateDeltaWriteHits(double deltaWriteHits) {
        this.deltaWriteHits += deltaWriteHits;
    }

}
