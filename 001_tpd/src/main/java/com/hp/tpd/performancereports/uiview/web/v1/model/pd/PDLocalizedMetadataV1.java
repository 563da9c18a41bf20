/*
 * Adds two hiding flags to LocalizedMetadataV1: one for compare-by display and one for
 * non-compare-by display.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Represents the localized meta data attributes
 * 
 */
public interface PDLocalizedMetadataV1 extends LocalizedMetadataV1 {

    @JsonProperty("isHiddenInCompareBy")
    public Boolean getIsHiddenInCompareBy();

    @JsonProperty("isHiddenInCompareBy")
    public void setIsHiddenInCompareBy(Boolean isHiddenInCompareBy);

    /**
     * Boxed Boolean like its companion, so either flag may be null and must be checked before
     * unboxing.
     */
    @JsonProperty("isHiddenInNonCompareBy")
    public Boolean getIsHiddenInNonCompareBy();

    @JsonProperty("isHiddenInNonCompareBy")
    public void setIsHiddenInNonCompareBy(Boolean isHiddenInNonCompareBy);

}
