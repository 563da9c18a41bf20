/*
 * Pairs a key with its localized display text, the basic option item used in the lists of
 * available and selected choices elsewhere in this model.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface LocalizedMetadataV1 extends BaseGet {

    @JsonProperty("key")
    public String getKey();

    @JsonProperty("key")
    public void setKey(String key);
       
    @JsonProperty("localizedDisplayName")
    public String getLocalizedText();

    @JsonProperty("localizedDisplayName")
    public void setLocalizedText(String localizedText);

    
}
