/*
 * Lists the CPU metrics an alert may be raised on as ten enum constants, each carrying a lowercase
 * metric string and a flag saying whether it is a delta metric. The five plain metrics (user_pct,
 * sys_pct, idle_pct, interrupts, context_switches) are each followed by a DELTA_ counterpart whose
 * string gains a "delta_" prefix and whose flag is true. Through AlertMetricInterface, callers
 * read the string with getMetricName or toString, the Java identifier with getMetricEnumName, and
 * the flag with isDeltaMetric.
 */
package com.hp.tpd.performancealerts.constants;

import com.hp.tpd.performancealerts.logic.interfaces.AlertMetricInterface;

/**
 * Provides enum of valid metrics that can be used for raising alerts
 */
public enum CPUAlertMetrics implements AlertMetricInterface {

                                                             /**
                                                              * Each string here equals the lowercase of its
                                                              * constant name, so DELTA_SYS_PCT carries
                                                              * "delta_sys_pct". Declaration order fixes ordinal()
                                                              * and the order of values(): plain metrics sit at
                                                              * even ordinals 0 to 8 and their delta forms at odd
                                                              * ordinals 1 to 9, and inserting a constant shifts
                                                              * every later ordinal.
                                                              */
                                                             USER_PCT(
                                                                     "user_pct", false), DELTA_USER_PCT(
                                                                                                        "delta_user_pct",
                                                                                                        true), SYS_PCT(
                                                                                                                       "sys_pct",
                                                                                                                       false), DELTA_SYS_PCT(
                                                                                                                                             "delta_sys_pct",
                                                                                                                                             true), IDLE_PCT(
                                                                                                                                                             "idle_pct",
                                                                                                                                                             false), DELTA_IDLE_PCT(
                                                                                                                                                                                    "delta_idle_pct",
                                                                                                                                                                                    true), INTERRUPTS(
                                                                                                                                                                                                      "interrupts",
                                                                                                                                                                                                      false), DELTA_INTERRUPTS(
                                                                                                                                                                                                                               "delta_interrupts",
                                                                                                                                                                                                                               true), CONTEXT_SWITCHES(
                                                                                                                                                                                                                                                       "context_switches",
                                                                                                                                                                                                                                                       false), DELTA_CONTEXT_SWITCHES(
                                                                                                                                                                                                                                                                                      "delta_context_switches",
                                                                                                                                                                                                                                                                                      true);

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
    private CPUAlertMetrics(String metric, boolean isDeltaMetric) {
        // The this. prefix is required because the parameters have the same names as the fields;
        // without it the assignments would hit the parameters and the fields would stay null and
        // false.
        this.metric = metric;
        this.isDeltaMetric = isDeltaMetric;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancealerts.logic.interfaces.AlertMetricInterface#isDeltaMetric()
     */
    @Override
    public boolean isDeltaMetric() {
        return isDeltaMetric;
    }

    @Override
    public String toString() {
        // Returns the metric string rather than the constant name, so string concatenation yields
        // "user_pct" for USER_PCT; CPUAlertMetrics.valueOf expects the name from getMetricEnumName
        // and throws IllegalArgumentException on the metric string.
        return metric;
    }

    @Override
    public String getMetricName() {
        return metric;
    }

    @Override
    public String getMetricEnumName() {
        // name() is final in Enum and returns the declared identifier, for example
        // "DELTA_INTERRUPTS", which passed to valueOf gives back this constant.
        return this.name();
    }
}
