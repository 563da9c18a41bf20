/*
 * Extends the read/write/total performance sums with port counters: a second tick set suffixed
 * Rcip, plus errors and drops, each again as read, write and total. Every counter has a getter and
 * an accumulate method that adds a delta to that field alone, and each total is stored rather than
 * derived.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

public class AccumulatedPortLiveDeltaValues extends AccumulatedLivePerformanceDeltaValues {

    /**
     * This tick set is kept apart from the inherited read, write and total ticks; accumulating
     * here does not change getDeltaReadTicks or the others.
     */
    private double deltaReadTicksRcip = 0;
    private double deltaWriteTicksRcip = 0;
    private double deltaTotalTicksRcip = 0;

    /**
     * Adding 2 read errors and 3 write errors leaves deltaTotalErrors at 0 until
     * accumulateDeltaTotalErrors is called with its own value; drops work the same way.
     */
    private double deltaReadErrors = 0;
    private double deltaWriteErrors = 0;
    private double deltaTotalErrors = 0;
    private double deltaReadDrops = 0;
    private double deltaWriteDrops = 0;
    private double deltaTotalDrops = 0;

    public double getDeltaReadErrors() {
        return deltaReadErrors;
    }

    public double getDeltaWriteErrors() {
        return deltaWriteErrors;
    }

    public double getDeltaTotalErrors() {
        return deltaTotalErrors;
    }

    public double getDeltaReadDrops() {
        return deltaReadDrops;
    }

    public double getDeltaWriteDrops() {
        return deltaWriteDrops;
    }

    public double getDeltaTotalDrops() {
        return deltaTotalDrops;
    }
    
    public double getDeltaReadTicksRcip() {
        return deltaReadTicksRcip;
    }

    public double getDeltaWriteTicksRcip() {
        return deltaWriteTicksRcip;
    }

    public double getDeltaTotalTicksRcip() {
        return deltaTotalTicksRcip;
    }

    public void accumulateDeltaReadTicksRcip(double deltaReadTicksRcip) {
        this.deltaReadTicksRcip += deltaReadTicksRcip;
    }

    public void accumulateDeltaWriteTicksRcip(double deltaWriteTicksRcip) {
        this.deltaWriteTicksRcip += deltaWriteTicksRcip;
    }

    public void accumulateDeltaTotalTicksRcip(double deltaTotalTicksRcip) {
        this.deltaTotalTicksRcip += deltaTotalTicksRcip;
    }

    public void accumulateDeltaReadErrors(double deltaReadErrors) {
        this.deltaReadErrors += deltaReadErrors;
    }

    public void accumulateDeltaWriteErrors(double deltaWriteErrors) {
        this.deltaWriteErrors += deltaWriteErrors;
    }

    public void accumulateDeltaTotalErrors(double deltaTotalErrors) {
        this.deltaTotalErrors += deltaTotalErrors;
    }

    /**
     * Drop accumulators accept any double, so a negative delta reduces the sum.
     */
    public void accumulateDeltaReadDrops(double deltaReadDrops) {
        this.deltaReadDrops += deltaReadDrops;
    }

    public void accumulateDeltaWriteDrops(double deltaWriteDrops) {
        this.deltaWriteDrops += deltaWriteDrops;
    }

    public void accumulateDeltaTotalDrops(double deltaTotalDrops) {
        this.deltaTotalDrops += deltaTotalDrops;
    }

}
