/*
 * Wraps one localized component description under the JSON key component.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ComponentDataV1 extends BaseGet {

    @JsonProperty("component")
    LocalizedMetadataV1 getComponent();

    @JsonProperty("component")
    void setComponent(LocalizedMetadataV1 component);
}
