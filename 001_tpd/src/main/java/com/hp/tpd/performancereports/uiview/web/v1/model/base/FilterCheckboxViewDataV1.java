/*
 * One checkbox entry in a filter: a key plus its display text, mapped on top of the device and
 * SystemV1 contracts it extends.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.DeviceGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FilterCheckboxViewDataV1 extends DeviceGet, SystemV1 {
    @JsonProperty("key")
    String getKey();

    @JsonProperty("key")
    void setKey(String key);

    /**
     * The friendly text goes out as localizedDisplayName, so the Java name and the JSON key
     * differ.
     */
    @JsonProperty("localizedDisplayName")
    String getFriendlyText();

    @JsonProperty("localizedDisplayName")
    void setFriendlyText(String friendlyText);
}
