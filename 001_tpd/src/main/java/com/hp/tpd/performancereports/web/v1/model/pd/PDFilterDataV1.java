/*
 * Adds position, deviceType and deviceSpeed string filters to FilterDataV1, each bound to a JSON
 * key of the same name.
 */
package com.hp.tpd.performancereports.web.v1.model.pd;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDFilterDataV1 extends FilterDataV1 {
    /**
     * The setter comes before the getter, which does not matter to Jackson; the shared key is what
     * pairs them.
     */
    @JsonProperty("position")
    void setPosition(final String position);

    @JsonProperty("position")
    String getPosition();

    @JsonProperty("deviceType")
    void setDeviceType(final String deviceType);

    @JsonProperty("deviceType")
    String getDeviceType();

    @JsonProperty("deviceSpeed")
    void setDeviceSpeed(final String deviceSpeed);

    @JsonProperty("deviceSpeed")
    String getDeviceSpeed();
}
