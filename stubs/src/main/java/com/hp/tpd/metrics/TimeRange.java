// Stand-in for the host web framework: the time periods a System Reporter chart can cover.
package com.hp.tpd.metrics;

import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Each period counts back from now; CUSTOM has no length of its own. */
public enum TimeRange {

    ONE_HOUR(TimeUnit.HOURS.toMillis(1)),
    THREE_HOURS(TimeUnit.HOURS.toMillis(3)),
    FOUR_HOURS(TimeUnit.HOURS.toMillis(4)),
    SIX_HOURS(TimeUnit.HOURS.toMillis(6)),
    TWELVE_HOURS(TimeUnit.HOURS.toMillis(12)),
    ONE_DAY(TimeUnit.DAYS.toMillis(1)),
    THREE_DAYS(TimeUnit.DAYS.toMillis(3)),
    ONE_WEEK(TimeUnit.DAYS.toMillis(7)),
    TWO_WEEKS(TimeUnit.DAYS.toMillis(14)),
    ONE_MONTH(TimeUnit.DAYS.toMillis(30)),
    THREE_MONTHS(TimeUnit.DAYS.toMillis(90)),
    SIX_MONTHS(TimeUnit.DAYS.toMillis(182)),
    TWELVE_MONTHS(TimeUnit.DAYS.toMillis(365)),
    CUSTOM(0);

    /** A resolution suits a period that holds at least this many and at most MAX_SAMPLES samples. */
    private static final long MIN_SAMPLES = 2;

    private static final long MAX_SAMPLES = 2400;

    private final long timePeriodInMS;

    TimeRange(final long timePeriodInMS) {
        this.timePeriodInMS = timePeriodInMS;
    }

    public long getTimePeriodInMS() {
        return timePeriodInMS;
    }

    /** The start, in epoch milliseconds, of this period when it ends now. */
    public long getStartIfStartNow() {
        return System.currentTimeMillis() - timePeriodInMS;
    }

    /** Finest first; every resolution for CUSTOM. */
    public List<TPDSysReporterResolution> getSupportedSamplingResolution() {
        final List<TPDSysReporterResolution> supported = new ArrayList<>();
        addIfSuited(supported, TPDSysReporterResolution.HIRES, TimeUnit.MINUTES.toMillis(5));
        addIfSuited(supported, TPDSysReporterResolution.HOURLY, TimeUnit.HOURS.toMillis(1));
        addIfSuited(supported, TPDSysReporterResolution.DAILY, TimeUnit.DAYS.toMillis(1));
        return supported;
    }

    private void addIfSuited(final List<TPDSysReporterResolution> supported,
            final TPDSysReporterResolution resolution, final long sampleMillis) {
        final long samples = timePeriodInMS / sampleMillis;
        if (this == CUSTOM || (samples >= MIN_SAMPLES && samples <= MAX_SAMPLES)) {
            supported.add(resolution);
        }
    }
}
