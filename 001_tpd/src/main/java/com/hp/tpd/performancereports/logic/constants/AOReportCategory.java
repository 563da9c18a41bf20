/*
 * Lists the report categories, each paired with a camelCase value that toString returns, and finds
 * a category from its constant name.
 */
package com.hp.tpd.performancereports.logic.constants;

/**
 * This enum provides all the supported report categories.
 *
 */
public enum AOReportCategory {
    SPACE_MOVED("spaceMoved"), REGION_IO_DENSITY("regionIoDensity"), CUMULATIVE_REGION_IO_DENSITY("cumulativeRegionIoDensity"), MOST_ACTIVE_REGIONS(
            "mostActiveRegions");

    private final String value;

    AOReportCategory(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Returns ReportCategory enum based on specified name.
     *
     */
    public static AOReportCategory toEnumFromName(String name) {
        // Matches the Java constant name, such as "SPACE_MOVED", not the value from toString;
        // "spaceMoved", an unknown name or null all return null rather than throwing.
        AOReportCategory reportCategory = null;
        for (AOReportCategory enumObj : AOReportCategory.values()) {
            if (enumObj.name().equals(name)) {
                reportCategory = enumObj;
                break;
            }
        }
        return reportCategory;
    }
}
