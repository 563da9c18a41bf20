// Stand-in for the array client library: the severities of System Reporter threshold alert rules
package com.tpd.inform.data.sysreporter.alerts;

/** Severities in rising order; the value the array stores on a rule is the lower-case name. */
public enum TPDThresholdAlertSeverity {
    INFO,
    MINOR,
    MAJOR,
    CRITICAL;

    public String getValue() {
        return name().toLowerCase();
    }

    /** The severity whose value (or name) matches, ignoring case; null when none does. */
    public static TPDThresholdAlertSeverity toEnum(String value) {
        if (value != null) {
            for (TPDThresholdAlertSeverity severity : values()) {
                if (severity.getValue().equalsIgnoreCase(value.trim())) {
                    return severity;
                }
            }
        }
        return null;
    }
}
