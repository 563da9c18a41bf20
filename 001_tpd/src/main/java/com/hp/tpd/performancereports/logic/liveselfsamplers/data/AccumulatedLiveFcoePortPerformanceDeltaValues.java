/*
 * Keeps running sums of frame and kilobyte deltas for an FCoE port live self-sampler: received,
 * transmitted and combined. The elapsed time is held by the base class. The accumulate methods add
 * to the sums, and the getters read them back.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

/**
 * This class is used to accumulate delta values for the F-COE Port Live Self-Sampler.
 *
 */
public class AccumulatedLiveFcoePortPerformanceDeltaValues extends AccumulatedLiveDeltaValues {

    /**
     * Each sum starts at zero and only changes by the deltas passed in. Nothing resets it, so one
     * instance covers one accumulation period.
     */
    private double deltaFramesRx = 0;
    private double deltaFramesTx = 0;
    private double deltaFramesTotalRxTx = 0;
    private double deltaKbsRx = 0;
    private double deltaKbsTx = 0;
    private double deltaKbsTotalRxTx = 0;

    public AccumulatedLiveFcoePortPerformanceDeltaValues() {
        super();
    }

    /**
     * Despite the PerSec name, this returns the raw accumulated sum. No division by elapsed time
     * happens in this class.
     */
    public double getDeltaFramesRxPerSec() {
        return this.deltaFramesRx;
    }

    public double  getDeltaFramesTxPerSec() {
        return this.deltaFramesTx;
    }

    public double  getDeltaFramesTotalRxTxPerSec() {
        return this.deltaFramesTotalRxTx;
    }

    public double  getDeltaKbsRxPerSec() {
        return this.deltaKbsRx;
    }

    public double  getDeltaKbsTxPerSec() {
        return this.deltaKbsTx;
    }

    public double  getDeltaKbsTotalRxTxPerSec() {
        return this.deltaKbsTotalRxTx;
    }


    public void accumulateDeltaFramesRx(double deltaFramesRx) {
        this.deltaFramesRx += deltaFramesRx;
    }

    public void accumulateDeltaFramesTx(double deltaFramesTx) {
        this.deltaFramesTx += deltaFramesTx;
    }

    /**
     * The combined total is accumulated on its own, not derived from the Rx and Tx sums. Adding Rx
     * 10 and Tx 4 leaves it at 0 until accumulateDeltaFramesTotalRxTx(14) is called.
     */
    public void accumulateDeltaFramesTotalRxTx(double deltaFramesTotalRxTx) {
        this.deltaFramesTotalRxTx += deltaFramesTotalRxTx;
    }

    public void accumulateDeltaKbsRx(double deltaKbsRx) {
        this.deltaKbsRx += deltaKbsRx;
    }

    public void accumulateDeltaKbsTx(double deltaKbsTx) {
        this.deltaKbsTx += deltaKbsTx;
    }

    /**
     * Like the frame sums, the combined kilobyte total must be fed by the caller.
     * accumulateDeltaKbsRx and accumulateDeltaKbsTx do not update it.
     */
    public void accumulateDeltaKbsTotalRxTx(double deltaKbsTotalRxTx) {
        this.deltaKbsTotalRxTx += deltaKbsTotalRxTx;
    }


}
