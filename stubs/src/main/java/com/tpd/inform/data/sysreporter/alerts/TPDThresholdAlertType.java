// Stand-in for the array client library: the kinds of System Reporter threshold alert rules
package com.tpd.inform.data.sysreporter.alerts;

/**
 * Each kind has the value the array stores on a rule (the lower-case name) and says whether
 * its rules can select single objects and whether they can select objects by attribute rules.
 */
public enum TPDThresholdAlertType {
    PORT(true, true),
    VLUN(true, true),
    CPU(true, false),
    PD(true, true),
    CMP(true, false),
    RCOPY(true, true),
    RCVV(true, true),
    QOS(true, false),
    LD(false, false),
    CACHE(false, false);

    private final boolean filterByObjects;
    private final boolean filterByRules;

    TPDThresholdAlertType(boolean filterByObjects, boolean filterByRules) {
        this.filterByObjects = filterByObjects;
        this.filterByRules = filterByRules;
    }

    public String getValue() {
        return name().toLowerCase();
    }

    public boolean supportsFilterByObjects() {
        return filterByObjects;
    }

    public boolean supportsFilterByRules() {
        return filterByRules;
    }

    /** The kind whose value (or name) matches, ignoring case; null when none does. */
    public static TPDThresholdAlertType toEnum(String value) {
        if (value != null) {
            for (TPDThresholdAlertType type : values()) {
                if (type.getValue().equalsIgnoreCase(value.trim())) {
                    return type;
                }
            }
        }
        return null;
    }
}
