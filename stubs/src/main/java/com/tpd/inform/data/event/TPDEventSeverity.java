// Stand-in for the array client library: event severities; a lower state value is more severe
package com.tpd.inform.data.event;

public enum TPDEventSeverity {
    CRITICAL(1), MAJOR(2), MINOR(3), INFO(4), UNKNOWN(5);

    private final int stateValue;

    TPDEventSeverity(int stateValue) {
        this.stateValue = stateValue;
    }

    public int getStateValue() {
        return stateValue;
    }
}
