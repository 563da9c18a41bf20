package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

/**
 *
 *  Base class for accumulating delta values of the Live Self-Samplers.
 *
 */
public class AccumulatedLiveDeltaValues {

    /**
     * -1 marks that no elapsed time has been set. Rates divided by it before setElapsedMicroSecs
     * is called would come out negative.
     */
    private double elapsedMicroSecs = -1;

    public AccumulatedLiveDeltaValues() {
    }

    public double getElapsedMicroSecs() {
        return elapsedMicroSecs;
    }

    public void setElapsedMicroSecs(double elapsedMicroSecs) {
        this.elapsedMicroSecs = elapsedMicroSecs;
    }

}
