/*
 * Pairs a metadata key with the localized text shown for it. Equality and hashing cover both
 * fields, compareTo orders by hash code, and toString returns only the localized text, so a list
 * of these prints as display labels.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * The Class for field of LocalizedMetaDataWrapper Model.
 */
public class LocalizedMetadataWrapperV1 extends BaseGetWrapper<LocalizedMetadataWrapperV1>
        implements LocalizedMetadataV1 {

    private String key;
    private String localizedText;

    /**
     * Constructor
     * 
     * @param key
     * @param localizedText
     */
    public LocalizedMetadataWrapperV1(String key, String localizedText) {
        this.key = key;
        this.localizedText = localizedText;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getLocalizedText() {
        return localizedText;
    }

    @Override
    public void setLocalizedText(String localizedText) {
        this.localizedText = localizedText;
    }

    /**
     * Orders by comparing hash codes, so the result follows key and text together rather than any
     * alphabetical order.
     */
    @Override
    public int compareTo(LocalizedMetadataWrapperV1 obj) {
        return Integer.compare(hashCode(), obj.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // Requires the exact same class, so a subclass instance is never equal to an instance of
        // this class.
        if (obj.getClass() != getClass()) {
            return false;
        }

        LocalizedMetadataWrapperV1 rhs = (LocalizedMetadataWrapperV1) obj;

        return new EqualsBuilder().append(key, rhs.key).append(localizedText, rhs.localizedText).isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, localizedText);
    }

    /**
     * Returns just the display text, which may be null; the key does not appear.
     */
    @Override
    public String toString() {
        return localizedText;
    }
}
