// Stand-in for the array client library: rates from the deltas of cumulative I/O counters
package com.tpd.inform.data.util;

/**
 * Turns the growth of cumulative counters between two reads into rates. Times are microseconds
 * (the counters' ticks), sizes bytes, and a KB is 1000 bytes. An empty interval or no I/O gives 0.
 */
public final class TPDStatsValueCalculateUtil {

    private static final double MICROS_PER_SECOND = 1000000.0;
    private static final double MICROS_PER_MILLI = 1000.0;
    private static final double BYTES_PER_KB = 1000.0;

    private TPDStatsValueCalculateUtil() {
    }

    /** I/Os per second. */
    public static double getIops(double ios, double elapsedMicros) {
        return elapsedMicros <= 0 ? 0 : ios * MICROS_PER_SECOND / elapsedMicros;
    }

    /** KB per second. */
    public static double getKbps(double bytes, double elapsedMicros) {
        return elapsedMicros <= 0 ? 0 : bytes / BYTES_PER_KB * MICROS_PER_SECOND / elapsedMicros;
    }

    /** KB per I/O. */
    public static double getIosize(double ios, double bytes) {
        return ios <= 0 ? 0 : bytes / BYTES_PER_KB / ios;
    }

    /** Milliseconds per I/O, from the microseconds the I/Os took together. */
    public static double getServiceTime(double ios, double busyMicros) {
        return ios <= 0 ? 0 : busyMicros / MICROS_PER_MILLI / ios;
    }
}
