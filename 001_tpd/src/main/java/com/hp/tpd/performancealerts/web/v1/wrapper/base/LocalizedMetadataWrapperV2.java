/*
 * Adds a selected flag to the localized key and text entry held by its parent. The flag is false
 * unless it is given to the constructor or changed with setSelection. It takes part in equals and
 * hashCode, so toggling it changes both results.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.base;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class LocalizedMetadataWrapperV2 extends LocalizedMetadataWrapperV1 implements LocalizedMetadataV2 {

    //
    // INSTANCE MEMBERS
    // ==============================================================================================
    //
    private boolean selected = false;

    //
    // CONSTRUCTOR(s)
    // ==============================================================================================
    //
    public LocalizedMetadataWrapperV2(String key, String localizedText) {
        super(key, localizedText);
    }

    public LocalizedMetadataWrapperV2(String key, String localizedText, boolean selected) {
        super(key, localizedText);
        this.selected = selected;
    }

    /**
     * Copies key and text from the given entry, which must not be null; selected starts as false.
     */
    public LocalizedMetadataWrapperV2(LocalizedMetadataV1 localizedMetadata) {
        this(localizedMetadata.getKey(), localizedMetadata.getLocalizedText());
    }

    //
    // INSTANCE METHOD(s)
    // ==============================================================================================
    //


    @Override
    public boolean getSelection() {
        return this.selected;
    }

    @Override
    public void setSelection(boolean selected) {
        this.selected = selected;
    }


    @Override
    public int compareTo(LocalizedMetadataWrapperV1 obj) {
        // Orders by hash code, so the order follows the hash of the parent state and the flag, not
        // key or text order. obj must be a LocalizedMetadataWrapperV2, or the cast throws
        // ClassCastException.
        return Integer.compare(this.hashCode(), ((LocalizedMetadataWrapperV2) obj).hashCode());
    }

    /*
     * Two wrappers of the same class are equal when the superclass considers
     * them equal and their "selected" flags match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) { return false; }
        if (obj == this) { return true; }
        if (obj.getClass() != getClass()) {
            return false;
        }

        LocalizedMetadataWrapperV2 rhs = (LocalizedMetadataWrapperV2) obj;
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(this.selected, rhs.selected)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Combines the parent hash with the flag, so objects that are equal under equals get the
        // same hash.
        return Objects.hash(
                super.hashCode(),
                this.selected
        );
    }




}
