// Stand-in for the host web framework: picks the System Reporter sample resolution for a time span.
package com.hp.tpd.share.logic.util;

import com.hp.tpd.share.ServerConfig;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterFileTypeInfo;
import com.tpd.inform.data.sysreporter.TPDSysReporterInfo;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.util.concurrent.TimeUnit;

public final class TimeResolutionUtil {

    /** Most samples one chart line shows; half of it when a second system is compared. */
    public static final String MAX_SAMPLES_KEY = "sr.maxChartSamples";

    private TimeResolutionUtil() {
    }

    /**
     * The finest resolution (5 minutes, hour, day) that keeps the span within the sample limit
     * and whose stored samples, as the SR info tells (earliest sample per file type named like the
     * resolution), reach back to the begin time; DAILY when none does.
     */
    public static TPDSysReporterResolution beginEndTimeToResolution(final TPDBaseObject showSrInfo,
            final long beginMs, final long endMs, final boolean isCompareWithEnabled) {
        int maxSamples = ServerConfig.getValueAsInteger(MAX_SAMPLES_KEY, 300);
        if (isCompareWithEnabled) {
            maxSamples /= 2;
        }
        final long[] stepMinutes = {5, 60, 24 * 60};
        final TPDSysReporterResolution[] resolutions = {TPDSysReporterResolution.HIRES,
                TPDSysReporterResolution.HOURLY, TPDSysReporterResolution.DAILY};
        for (int i = 0; i < resolutions.length; i++) {
            final long samples = (endMs - beginMs) / TimeUnit.MINUTES.toMillis(stepMinutes[i]);
            if (samples <= maxSamples && reachesBack(showSrInfo, resolutions[i], beginMs)) {
                return resolutions[i];
            }
        }
        return TPDSysReporterResolution.DAILY;
    }

    private static boolean reachesBack(final TPDBaseObject showSrInfo, final TPDSysReporterResolution resolution,
            final long beginMs) {
        if (!(showSrInfo instanceof TPDSysReporterInfo) || ((TPDSysReporterInfo) showSrInfo).getFileTypeInfo() == null) {
            return true;
        }
        for (final TPDSysReporterFileTypeInfo fileType : ((TPDSysReporterInfo) showSrInfo).getFileTypeInfo()) {
            if (resolution.getValue().equalsIgnoreCase(fileType.getFileType()) && fileType.getFileTypeEarliest() != null) {
                try {
                    return Long.parseLong(fileType.getFileTypeEarliest().trim()) <= beginMs;
                } catch (NumberFormatException e) {
                    return true;
                }
            }
        }
        return true;
    }
}
