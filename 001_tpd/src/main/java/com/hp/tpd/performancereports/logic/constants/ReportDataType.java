package com.hp.tpd.performancereports.logic.constants;

/**
 * The type of report data being sent back to client.
 */
public enum ReportDataType {
    PERFORMANCE_DATA("performanceData"),
    SPACE_DATA("spaceData"),
    HISTOGRAM_DATA("histogramData"),
    REGION_IO_DENSITY_DATA("regionIODensityData"),
    AO_MOVES_DATA("aoMovesData"),
    RC_VOLUME_DATA("rcVVPerfData");

    private final String value;

    ReportDataType(String value) {
        this.value = value;
    }

    /**
     * The string sent to the client, e.g. RC_VOLUME_DATA gives "rcVVPerfData".
     */
    public String toString() {
        return this.value;
    }
}
