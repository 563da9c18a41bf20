/*
 * Holds the id and perfDataType JSON fields that the performance and cache interfaces extending it
 * share.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface BaseDataV1 extends BaseGet {
    @JsonProperty("id")
    String getId();

    @JsonProperty("id")
    void setId(String id);

    @JsonProperty("perfDataType")
    String getPerfDataType();

    @JsonProperty("perfDataType")
    void setPerfDataType(String perfDataType);
}
