/*
 * Adds to the reporting metric contract a flag marking delta metrics.
 */
package com.hp.tpd.performancealerts.logic.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.MetricInterface;

public interface AlertMetricInterface extends MetricInterface {
  boolean isDeltaMetric();
}
