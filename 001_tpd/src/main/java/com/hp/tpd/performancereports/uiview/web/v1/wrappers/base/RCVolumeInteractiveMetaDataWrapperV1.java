/*
 * Adds a stat type and a stat-type ordering choice, each as a MetaDataV1, to the inherited
 * interactive metadata. Equality and hashing use only these two fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.RCVolumeInteractiveMetadataV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class RCVolumeInteractiveMetaDataWrapperV1 extends InteractiveMetaDataWrapperV1 implements
        RCVolumeInteractiveMetadataV1 {
    private MetaDataV1 statType;

    private MetaDataV1 statTypeOrderBy;

    @Override
    public MetaDataV1 getStatType() {
        return this.statType;
    }

    @Override
    public void setStatType(MetaDataV1 statType) {
        this.statType = statType;
    }

    @Override
    public MetaDataV1 getStatTypeOrderBy() {
        return this.statTypeOrderBy;
    }

    @Override
    public void setStatTypeOrderBy(MetaDataV1 statTypeOrderBy) {
        this.statTypeOrderBy = statTypeOrderBy;
    }

    @Override
    public int hashCode() {
        // Inherited state is not hashed, matching equals, so two wrappers that differ only in
        // inherited fields share a hash and compare equal.
        return Objects.hash(this.statType, this.statTypeOrderBy);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance is never equal to this type,
        // even with the same stat fields.
        if (obj.getClass() != getClass()) {
            return false;
        }
        RCVolumeInteractiveMetaDataWrapperV1 rhs = (RCVolumeInteractiveMetaDataWrapperV1) obj;
        return new EqualsBuilder().append(this.statType, rhs.statType).append(this.statTypeOrderBy, rhs.statTypeOrderBy)
                .isEquals();
    }
}
