/*
 * Localized key and name metadata for node reports with an extra Boolean flag for whether the
 * entry is hidden in compare-by views; the flag takes part in equality and hashing on top of the
 * inherited fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.node.NodeLocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class NodeLocalizedMetadataWrapperV1 extends LocalizedMetadataWrapperV1 implements NodeLocalizedMetadataV1 {

    /**
     * Boxed, so null is a third state apart from true and false, and equals and hashCode treat
     * null as its own value.
     */
    private Boolean isHiddenInCompareBy;

    public NodeLocalizedMetadataWrapperV1(String key, String localizedName, Boolean isHiddenInCompareBy) {
        super(key, localizedName);
        this.isHiddenInCompareBy = isHiddenInCompareBy;
    }

    @Override
    public Boolean getIsHiddenInCompareBy() {
        return isHiddenInCompareBy;
    }

    @Override
    public void setIsHiddenInCompareBy(Boolean isHiddenInCompareBy) {
        this.isHiddenInCompareBy = isHiddenInCompareBy;
    }

    @Override
    public int compareTo(LocalizedMetadataWrapperV1 obj) {
        // Orders by hash codes alone, so two different entries with equal hashes compare as 0;
        // there is no cast, so any LocalizedMetadataWrapperV1 is accepted.
        return Integer.compare(this.hashCode(), obj.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Exact class match, so a plain LocalizedMetadataWrapperV1 with the same key and name
        // never equals this one.
        if (obj.getClass() != getClass()) {
            return false;
        }
        NodeLocalizedMetadataWrapperV1 rhs = (NodeLocalizedMetadataWrapperV1) obj;
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(isHiddenInCompareBy, rhs.isHiddenInCompareBy)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), isHiddenInCompareBy);
    }

}
