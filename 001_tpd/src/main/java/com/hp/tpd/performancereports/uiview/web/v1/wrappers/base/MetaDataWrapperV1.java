/*
 * Describes one query control on the report screen: its query key, its localized display name,
 * whether several values may be selected, the text of the select-all option, and the list of
 * controls it offers. All fields start null or false and are set only through setters, since there
 * is no constructor. Equality and hashing cover all five fields, including the controls list, and
 * compareTo orders by hash code.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class MetaDataWrapperV1 extends BaseGetWrapper<MetaDataWrapperV1> implements MetaDataV1 {

    private String queryKey;
    private String localizedDisplayName;
    private boolean isMultiSelected;
    private String multiSelectAllOptionText;
    /**
     * The list itself is stored and returned, so changes a caller makes to it also change this
     * object's hash code and equality.
     */
    private List<LocalizedMetadataV2> controls;

    @Override
    public String getQueryKey() {
        return queryKey;
    }

    @Override
    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    @Override
    public String getLocalizedDisplayName() {
        return localizedDisplayName;
    }

    @Override
    public void setLocalizedDisplayName(String localizedDisplayName) {
        this.localizedDisplayName = localizedDisplayName;
    }

    @Override
    public boolean getIsMultiSelected() {
        return isMultiSelected;
    }

    @Override
    public void setIsMultiSelected(boolean isMultiSelected) {
        this.isMultiSelected = isMultiSelected;
    }

    @Override
    public String getMultiSelectAllOptionText() {
        return multiSelectAllOptionText;
    }

    @Override
    public void setMultiSelectAllOptionText(String multiSelectAllOptionText) {
        this.multiSelectAllOptionText = multiSelectAllOptionText;
    }

    @Override
    public List<LocalizedMetadataV2> getControls() {
        return controls;
    }

    @Override
    public void setControls(List<LocalizedMetadataV2> controls) {
        this.controls = controls;
    }

    /**
     * Compares hash codes, so ordering depends on all five fields, including every element of the
     * controls list.
     */
    @Override
    public int compareTo(MetaDataWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }

    @Override
    public int hashCode()
    {
        // The boolean is boxed by Objects.hash. A null controls list hashes as 0, while an empty
        // list hashes as 1, so the two differ.
        return Objects.hash(queryKey, localizedDisplayName, isMultiSelected, multiSelectAllOptionText, controls);
    }

    @Override
    public boolean equals(Object o)
    {
        if(o == null) {
            return false;
        }

        if(o == this) {
            return true;
        }

        if(o.getClass() != getClass()) {
            return false;
        }

        MetaDataWrapperV1 that = (MetaDataWrapperV1) o;

        // Compares the controls lists with List.equals, so two wrappers are equal only when their
        // control lists hold equal elements in the same order.
        return new EqualsBuilder()
                .append(queryKey, that.queryKey)
                .append(localizedDisplayName, that.localizedDisplayName)
                .append(isMultiSelected, that.isMultiSelected)
                .append(multiSelectAllOptionText, that.multiSelectAllOptionText)
                .append(controls, that.controls)
                .isEquals();
    }
}
