// Stand-in for the array client library: the comparisons a threshold alert condition can use
package com.tpd.inform.data.sysreporter.alerts;

public enum TPDThresholdAlertComparisons {
    GREATER_THAN(">"),
    LESSER_THAN("<");

    private final String value;

    TPDThresholdAlertComparisons(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
