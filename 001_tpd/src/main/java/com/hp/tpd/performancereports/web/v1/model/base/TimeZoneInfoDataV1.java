/*
 * Jackson contract for a system's time zone, written under the keys zone and offset; both are
 * strings, so the offset is sent as text.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Time zone of a system's data: the zone id and its offset from UTC in minutes.
 */
public interface TimeZoneInfoDataV1 extends BaseGet {
    @JsonProperty("zone")
    String getZone();

    @JsonProperty("zone")
    void setZone(String zone);

    @JsonProperty("offset")
    String getOffset();

    @JsonProperty("offset")
    void setOffset(String offset);
}
