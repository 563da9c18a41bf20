/*
 * Accumulates iSCSI port live self-sampler deltas in eleven running sums. PDUs have total,
 * command, respond and command-plus-respond sums. Kilobytes have overall, received, transmitted
 * and received-plus-transmitted sums. Errors have total, digest and timeout sums. Elapsed time
 * comes from the base class. Each accumulate method adds its argument to exactly one sum, and each
 * getter returns that sum unchanged.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

/**
 * This class is used to accumulate delta values for the iSCSI Port Live Self-Sampler.
 *
 */
public class AccumulatedLiveISessionPortPerformanceValues extends AccumulatedLiveDeltaValues {

    /**
     * All sums start at zero and nothing here resets them, so a fresh instance is needed for each
     * accumulation period.
     */
    private double deltaPdus = 0;
    private double deltaPdusCommand = 0;
    private double deltaPdusRespond = 0;
    /**
     * Fed only by its own accumulate method. It is not computed from the command and respond sums.
     */
    private double deltaPdusTotalCommandRespond = 0;
    private double deltaKbs = 0;
    private double deltaKbsRx = 0;
    private double deltaKbsTx = 0;
    private double deltaKbsTotalRxTx = 0;
    /**
     * The error total sits beside the digest and timeout counts. It equals their sum only if the
     * caller passes deltas that way.
     */
    private double deltaErrors = 0;
    private double deltaErrorsDigest = 0;
    private double deltaErrorsTimeout = 0;

    public AccumulatedLiveISessionPortPerformanceValues() {
        super();
    }

    /**
     * Unlike the FCoE class, these getters have no PerSec suffix. Like those getters, they return
     * raw accumulated totals, not rates.
     */
    public double getDeltaPdus() {
        return this.deltaPdus;
    }

    public double  getDeltaPdusCommand() {
        return this.deltaPdusCommand;
    }

    public double  getDeltaPdusRespond() {
        return this.deltaPdusRespond;
    }

    public double  getDeltaPdusTotalCommandRespond() {
        return this.deltaPdusTotalCommandRespond;
    }

    public double  getDeltaKbs() {
        return this.deltaKbs;
    }

    public double  getDeltaKbsRx() {
        return this.deltaKbsRx;
    }

    public double  getDeltaKbsTx() {
        return this.deltaKbsTx;
    }

    public double  getDeltaKbsTotalRxTx() {
        return this.deltaKbsTotalRxTx;
    }

    public double  getDeltaErrors() {
        return this.deltaErrors;
    }

    public double  getDeltaErrorsDigest() {
        return this.deltaErrorsDigest;
    }

    public double  getDeltaErrorsTimeout() {
        return this.deltaErrorsTimeout;
    }


    /**
     * Example: accumulateDeltaPdus(120) followed by accumulateDeltaPdus(80) makes getDeltaPdus()
     * return 200.
     */
    public void accumulateDeltaPdus(double deltaPdus) {
        this.deltaPdus += deltaPdus;
    }

    public void accumulateDeltaPdusCommand(double deltaPdusCommand) {
        this.deltaPdusCommand += deltaPdusCommand;
    }

    public void accumulateDeltaPdusRespond(double deltaPdusRespond) {
        this.deltaPdusRespond += deltaPdusRespond;
    }

    /**
     * Independent of accumulateDeltaPdusCommand and accumulateDeltaPdusRespond. After command 30
     * and respond 20, the combined sum stays 0 unless 50 is passed here.
     */
    public void accumulateDeltaPdusTotalCommandRespond(double deltaPdusTotalCommandRespond) {
        this.deltaPdusTotalCommandRespond += deltaPdusTotalCommandRespond;
    }

    public void accumulateDeltaKbs(double deltaKbs) {
        this.deltaKbs += deltaKbs;
    }

    /**
     * Negative deltas are added as given and lower the sum. No check keeps any total non-negative.
     */
    public void accumulateDeltaKbsRx(double deltaKbsRx) {
        this.deltaKbsRx += deltaKbsRx;
    }

    public void accumulateDeltaKbsTx(double deltaKbsTx) {
        this.deltaKbsTx += deltaKbsTx;
    }

    /**
     * Kept apart from the overall deltaKbs sum and from the Rx and Tx sums. Each of the four
     * kilobyte totals moves only through its own accumulate method.
     */
    public void accumulateDeltaKbsTotalRxTx(double deltaKbsTotalRxTx) {
        this.deltaKbsTotalRxTx += deltaKbsTotalRxTx;
    }

    public void accumulateDeltaErrors(double deltaErrors) {
        this.deltaErrors += deltaErrors;
    }

    public void accumulateDeltaErrorsDigest(double deltaErrorsDigest) {
        this.deltaErrorsDigest += deltaErrorsDigest;
    }

    public void accumulateDeltaErrorsTimeout(double deltaErrorsTimeout) {
        this.deltaErrorsTimeout += deltaErrorsTimeout;
    }

}
