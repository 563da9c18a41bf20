/*
 * A LocalizedMetadataV1 entry that also carries a list of LocalizedMetadataV1 metrics under the
 * JSON key "metrics", so the entries nest one level deep.
 */
package com.hp.tpd.performancealerts.web.v1.model.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface MetricsDataV1 extends LocalizedMetadataV1{

    @JsonProperty("metrics")
    public List<LocalizedMetadataV1> getMetrics();

    @JsonProperty("metrics")
    public void setMetrics(List<LocalizedMetadataV1> metrics);

}
