/*
 * Exposes a metric's name and, separately, the name of its enum constant.
 */
package com.hp.tpd.performancereports.logic.interfaces;

public interface MetricInterface {
    public String getMetricName();
    public String getMetricEnumName();
}
