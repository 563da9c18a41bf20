/*
 * Lists the shared I/O metrics an alert may be raised on as 34 enum constants, each holding a
 * metric string and a delta flag set once by the private constructor. Fourteen plain metrics,
 * covering iops, kbps, svctms and ioszkb in total, read and write forms plus avg_busy and qlen,
 * each come with a DELTA_ partner whose string is prefixed with "delta_" and whose flag is true.
 * Six SUM_ metrics follow, with no partner and a false flag. The AlertMetricInterface methods and
 * toString expose these values, so callers see either the metric string, the Java identifier or
 * the flag.
 */
package com.hp.tpd.performancealerts.constants;

import com.hp.tpd.performancealerts.logic.interfaces.AlertMetricInterface;

/**
 * Provides enum of valid metrics that can be used for raising alerts
 */
public enum CommonAlertsMetrics implements AlertMetricInterface {

                                                                 /**
                                                                  * Declaration order fixes ordinal() and the order of
                                                                  * values() and EnumSet iteration: in this group the
                                                                  * plain form of each metric sits at an even ordinal
                                                                  * from 0 to 26 and its delta form at the odd ordinal
                                                                  * after it, so QLEN is 26 and DELTA_QLEN 27, and
                                                                  * adding a constant in the middle shifts every later
                                                                  * ordinal. Most strings are the lowercase constant
                                                                  * name, but the six SERVICE_TIME and six IO_SIZE
                                                                  * constants use svctms and ioszkb, so
                                                                  * TOTAL_SERVICE_TIME carries "total_svctms" and
                                                                  * DELTA_READ_IO_SIZE carries "delta_read_ioszkb".
                                                                  */
                                                                 TOTAL_IOPS(
                                                                         "total_iops", false), DELTA_TOTAL_IOPS(
                                                                                                                "delta_total_iops",
                                                                                                                true), READ_IOPS(
                                                                                                                                 "read_iops",
                                                                                                                                 false), DELTA_READ_IOPS(
                                                                                                                                                         "delta_read_iops",
                                                                                                                                                         true), WRITE_IOPS(
                                                                                                                                                                           "write_iops",
                                                                                                                                                                           false), DELTA_WRITE_IOPS(
                                                                                                                                                                                                    "delta_write_iops",
                                                                                                                                                                                                    true), TOTAL_KBPS(
                                                                                                                                                                                                                      "total_kbps",
                                                                                                                                                                                                                      false), DELTA_TOTAL_KBPS(
                                                                                                                                                                                                                                               "delta_total_kbps",
                                                                                                                                                                                                                                               true), READ_KBPS(
                                                                                                                                                                                                                                                                "read_kbps",
                                                                                                                                                                                                                                                                false), DELTA_READ_KBPS(
                                                                                                                                                                                                                                                                                        "delta_read_kbps",
                                                                                                                                                                                                                                                                                        true), WRITE_KBPS(
                                                                                                                                                                                                                                                                                                          "write_kbps",
                                                                                                                                                                                                                                                                                                          false), DELTA_WRITE_KBPS(
                                                                                                                                                                                                                                                                                                                                   "delta_write_kbps",
                                                                                                                                                                                                                                                                                                                                   true), TOTAL_SERVICE_TIME(
                                                                                                                                                                                                                                                                                                                                                             "total_svctms",
                                                                                                                                                                                                                                                                                                                                                             false), DELTA_TOTAL_SERVICE_TIME(
                                                                                                                                                                                                                                                                                                                                                                                              "delta_total_svctms",
                                                                                                                                                                                                                                                                                                                                                                                              true), READ_SERVICE_TIME(
                                                                                                                                                                                                                                                                                                                                                                                                                       "read_svctms",
                                                                                                                                                                                                                                                                                                                                                                                                                       false), DELTA_READ_SERVICE_TIME(
                                                                                                                                                                                                                                                                                                                                                                                                                                                       "delta_read_svctms",
                                                                                                                                                                                                                                                                                                                                                                                                                                                       true), WRITE_SERVICE_TIME(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                 "write_svctms",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                 false), DELTA_WRITE_SERVICE_TIME(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                  "delta_write_svctms",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                  true), TOTAL_IO_SIZE(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       "total_ioszkb",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       false), DELTA_TOTAL_IO_SIZE(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "delta_total_ioszkb",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   true), READ_IO_SIZE(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       "read_ioszkb",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       false), DELTA_READ_IO_SIZE(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                  "delta_read_ioszkb",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                  true), WRITE_IO_SIZE(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       "write_ioszkb",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       false), DELTA_WRITE_IO_SIZE(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "delta_write_ioszkb",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   true), AVG_BUSY(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "avg_busy",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   false), DELTA_AVG_BUSY(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          "delta_avg_busy",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          true), QLEN(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                      "qlen",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                      false), DELTA_QLEN(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         "delta_qlen",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         true),

    /**
     * The six SUM_ constants take ordinals 28 to 33, all pass false for the delta flag and have no
     * DELTA_ counterpart, so a search for "delta_sum_read_kbps" among this enum's strings finds
     * nothing. They cover only the iops and kbps metrics, in total, read and write forms, and each
     * string is the lowercase constant name, so SUM_READ_KBPS carries "sum_read_kbps".
     */
    SUM_TOTAL_IOPS(
            "sum_total_iops", false), SUM_READ_IOPS("sum_read_iops", false), SUM_WRITE_IOPS(
                                                                                                                                                                         "sum_write_iops",
                                                                                                                                                                         false), SUM_TOTAL_KBPS(
                                                                                                                                                                                                "sum_total_kbps",
                                                                                                                                                                                                false), SUM_READ_KBPS(
                                                                                                                                                                                                                      "sum_read_kbps",
                                                                                                                                                                                                                      false), SUM_WRITE_KBPS(
                                                                                                                                                                                                                                             "sum_write_kbps",
                                                                                                                                                                                                                                             false);

    /**
     * Metric name
     */
    private String metric;
    /**
     * Metric is based on delta or not
     */
    private boolean isDeltaMetric;

    /**
     * Constructor
     * @param metric - metric name
     * @param isDeltaMetric - true if metric is delta metric
     */
    private CommonAlertsMetrics(String metric, boolean isDeltaMetric) {
        // The this. prefix is needed because the parameters shadow the fields of the same names;
        // without it each assignment would write the parameter to itself and every constant would
        // report a null metric and a false flag. An enum constructor cannot be public or
        // protected, so this one runs only for the 34 constants above, each passing a non-null
        // string literal.
        this.metric = metric;
        // The flag is given explicitly per constant rather than derived from the string; it is
        // true for exactly the 14 DELTA_ constants, whose strings all start with "delta_", and
        // false for the other 20.
        this.isDeltaMetric = isDeltaMetric;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancealerts.logic.interfaces.AlertMetricInterface#isDeltaMetric()
     */
    @Override
    public boolean isDeltaMetric() {
        // Returns the value fixed at construction, and the private field is assigned nowhere else,
        // so the answer never changes for a constant: DELTA_AVG_BUSY gives true, while AVG_BUSY
        // and SUM_TOTAL_IOPS give false.
        return isDeltaMetric;
    }

    @Override
    public String toString() {
        // Enum.toString may be overridden while name() may not, so this changes what printing and
        // string concatenation show without changing name(): TOTAL_SERVICE_TIME prints as
        // "total_svctms". Enum.valueOf matches only name(), so valueOf("total_svctms") throws
        // IllegalArgumentException, and the round trip back to a constant needs getMetricEnumName
        // instead.
        return metric;
    }

    @Override
    public String getMetricName() {
        // Gives the same string as toString, read from the same field, so the two agree unless one
        // of them is changed. Each string is distinct among the 34 constants, so a search of
        // values() comparing getMetricName finds at most one match; no lookup by metric string is
        // declared in this enum.
        return metric;
    }

    @Override
    public String getMetricEnumName() {
        // Returns the declared identifier through the final Enum.name(), so TOTAL_IO_SIZE gives
        // "TOTAL_IO_SIZE" while getMetricName gives "total_ioszkb". Passing this value to
        // CommonAlertsMetrics.valueOf returns the same constant, which the metric string cannot do
        // for any constant, since every metric string is lowercase and every identifier uppercase.
        return this.name();
    }

}
