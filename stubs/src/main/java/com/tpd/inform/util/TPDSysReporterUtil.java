// Stand-in for the array client library: System Reporter helpers.
package com.tpd.inform.util;

import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

public final class TPDSysReporterUtil {

    private TPDSysReporterUtil() {
    }

    /**
     * Seconds between two samples at the resolution, which is how often a chart of it gains a
     * point: 5 minutes for HIRES, an hour for HOURLY, a day for DAILY.
     */
    public static int getChartUpdateFrequency(TPDSysReporterResolution resolution) {
        return (int) sampleSeconds(resolution.name());
    }

    /** Seconds between two samples of the named resolution. */
    public static long sampleSeconds(String resolution) {
        switch (resolution) {
            case "HOURLY":
                return 60L * 60;
            case "DAILY":
                return 24L * 60 * 60;
            default:
                return 5L * 60;
        }
    }
}
