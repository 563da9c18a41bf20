/*
 * Adds one flag, isHiddenInCompareBy, to the fields of LocalizedMetadataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Represents the localized meta data attributes
 *
 */
public interface NodeLocalizedMetadataV1 extends LocalizedMetadataV1 {

    /**
     * Boxed Boolean, so the flag can be null as well as true or false; callers unboxing it must
     * check for null.
     */
    @JsonProperty("isHiddenInCompareBy")
    public Boolean getIsHiddenInCompareBy();

    @JsonProperty("isHiddenInCompareBy")
    public void setIsHiddenInCompareBy(Boolean isHiddenInCompareBy);

}
