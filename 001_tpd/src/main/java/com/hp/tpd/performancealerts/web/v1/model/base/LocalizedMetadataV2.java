/*
 * Extends LocalizedMetadataV1 with a boolean serialized as "selected". It is read through
 * getSelection and written through setSelection.
 */
package com.hp.tpd.performancealerts.web.v1.model.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface LocalizedMetadataV2 extends LocalizedMetadataV1 {
    @JsonProperty("selected")
    public boolean getSelection();
    
    @JsonProperty("selected")
    public void setSelection(boolean selection);
}
