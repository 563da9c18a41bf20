/*
 * Gives space data items a single id field, mapped to the JSON key id.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface BaseSpaceDataV1 extends BaseGet {
    @JsonProperty("id")
    String getId();

    @JsonProperty("id")
    void setId(String id);
}
