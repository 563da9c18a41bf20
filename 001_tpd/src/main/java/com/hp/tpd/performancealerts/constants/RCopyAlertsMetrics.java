/*
 * Lists the six RCopy metrics an alert may be raised on: rc_kbs, rc_kbps and rc_hbrttms, each
 * followed by a DELTA_ form whose string is prefixed with "delta_" and whose flag is true. Each
 * constant keeps its string and flag in fields set by the private constructor, and the
 * AlertMetricInterface methods and toString return them unchanged.
 */
package com.hp.tpd.performancealerts.constants;

import com.hp.tpd.performancealerts.logic.interfaces.AlertMetricInterface;

/**
 * Provides enum of valid metrics that can be used for raising alerts
 */
public enum RCopyAlertsMetrics implements AlertMetricInterface {

                                                                /**
                                                                 * Each string is the lowercase constant name, for
                                                                 * example DELTA_RC_KBPS carries "delta_rc_kbps";
                                                                 * plain forms take ordinals 0, 2 and 4 and delta
                                                                 * forms 1, 3 and 5.
                                                                 */
                                                                RC_KBS(
                                                                        "rc_kbs", false), DELTA_RC_KBS(
                                                                                                       "delta_rc_kbs",
                                                                                                       true), RC_KBPS(
                                                                                                                      "rc_kbps",
                                                                                                                      false), DELTA_RC_KBPS(
                                                                                                                                            "delta_rc_kbps",
                                                                                                                                            true), RC_HBRTTMS(
                                                                                                                                                              "rc_hbrttms",
                                                                                                                                                              false), DELTA_RC_HBRTTMS(
                                                                                                                                                                                        "delta_rc_hbrttms",
                                                                                                                                                                                        true);

  /** Metric name */
  private String metric;
  /** Metric is based on delta or not */
  private boolean isDeltaMetric;

  /**
   * Constructor
   * @param metricName - metric name
   * @param isDelta - true if metric is delta metric
   */
  private RCopyAlertsMetrics(String metricName, boolean isDelta) {
    // Unlike the other metric enums, the parameter names differ from the field names, so these
    // unqualified assignments reach the fields without a this. prefix.
    metric = metricName;
    isDeltaMetric = isDelta;
  }

  /* (non-Javadoc)
   * @see com.hp.tpd.performancealerts.logic.interfaces.AlertMetricInterface#isDeltaMetric()
   */
  @Override
  public boolean isDeltaMetric() {
    return isDeltaMetric;
  }

  @Override
  public String getMetricName() {
    return metric;
  }

  @Override
  public String getMetricEnumName() {
    return this.name();
  }

  @Override
  public String toString() {
    // Returns the metric string, so printing DELTA_RC_HBRTTMS shows "delta_rc_hbrttms", while
    // valueOf needs "DELTA_RC_HBRTTMS" from getMetricEnumName.
    return metric;
  }
}
