/*
 * A BaseGet payload holding a list of MetricsDataV1 groups under "supportedMetrics". Each group in
 * turn holds its own list of metric metadata entries.
 */
package com.hp.tpd.performancealerts.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SupportedMetricsDataV1 extends BaseGet {

    @JsonProperty("supportedMetrics")
    public List<MetricsDataV1> getSupportedMetrics();

    @JsonProperty("supportedMetrics")
    public void setSupportedMetrics(List<MetricsDataV1> supportedMetricsData);

}
