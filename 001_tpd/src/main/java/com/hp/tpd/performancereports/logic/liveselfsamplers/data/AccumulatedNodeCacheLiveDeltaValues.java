/*
 * Keeps running sums of node cache reads, writes, read hits and write hits, each a double starting
 * at zero with a getter and an add-only accumulate method.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

public class AccumulatedNodeCacheLiveDeltaValues extends AccumulatedLiveDeltaValues {

    private double deltaReads = 0;
    private double deltaWrites = 0;
    /**
     * Hit counts are kept apart from the read and write counts and are not checked against them; a
     * ratio such as 40 read hits over 50 reads comes from two getters.
     */
    private double deltaReadHits = 0;
    private double deltaWriteHits = 0;

    public double getDeltaReads() {
        return deltaReads;
    }

    public void accumulateDeltaReads(double deltaReads) {
        this.deltaReads += deltaReads;
    }

    public double getDeltaWrites() {
        return deltaWrites;
    }

    public void accumulateDeltaWrites(double deltaWrites) {
        this.deltaWrites += deltaWrites;
    }

    public double getDeltaReadHits() {
        return deltaReadHits;
    }

    public void accumulateDeltaReadHits(double deltaReadHits) {
        this.deltaReadHits += deltaReadHits;
    }

    public double getDeltaWriteHits() {
        return deltaWriteHits;
    }

    public void accumulateDeltaWriteHits(double deltaWriteHits) {
        this.deltaWriteHits += deltaWriteHits;
    }
}
