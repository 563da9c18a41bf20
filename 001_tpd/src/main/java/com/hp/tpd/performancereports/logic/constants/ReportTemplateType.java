/*
 * Lists the report template kinds, each paired with the lower-case label that toString returns and
 * toEnum matches.
 */
package com.hp.tpd.performancereports.logic.constants;

/**
 * List of template types supported by reports.
 */

public enum ReportTemplateType {
    DEFAULT_TEMPLATE("default"),
    STANDARD_TEMPLATE("standard"),
    CUSTOM_TEMPLATE("custom"),
    INTERNAL_TEMPLATE("internal");

    private final String value;

    ReportTemplateType(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    /**
     * Does a linear, case-sensitive search on the label, returning null for an unknown or null
     * value; for example, "custom" gives CUSTOM_TEMPLATE but "Custom" gives null.
     */
    public static ReportTemplateType toEnum(String value) {
        ReportTemplateType templateType = null;
        for (ReportTemplateType enumObj : ReportTemplateType.values()) {
            if (enumObj.value.equals(value)) {
                templateType = enumObj;
                break;
            }
        }
        return templateType;
    }
}
