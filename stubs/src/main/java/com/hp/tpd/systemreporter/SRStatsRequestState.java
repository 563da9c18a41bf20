// Stand-in for the host web framework: the state of a System Reporter statistics request.
package com.hp.tpd.systemreporter;

public enum SRStatsRequestState {

    RUNNING("Running"),
    COMPLETED("Completed"),
    PARTIAL("Partially completed"),
    FAILED("Failed"),
    UNKOWN("Unknown");

    private final String displayText;

    SRStatsRequestState(final String displayText) {
        this.displayText = displayText;
    }

    public String getLocalizedString() {
        return displayText;
    }
}
