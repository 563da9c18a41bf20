/*
 * Carries the remote-copy volume report's metadata choices: stat types, stat-type ordering and
 * compare-by-target options. Each choice is held as an available list and a selected list, and the
 * getters and setters store and return the given list references directly. Equality, hashing and
 * ordering build on the base metadata wrapper's versions.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCopyVolumeMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class RCopyVolumePerformanceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements RCopyVolumeMetadataV1 {

    /**
     * The six fields form three available/selected pairs; any of them may be null until it is set.
     */
    private List<LocalizedMetadataV1> availableStatType;
    private List<LocalizedMetadataV1> selectedStatType;
    private List<LocalizedMetadataV1> availableStatTypeOrderBy;
    private List<LocalizedMetadataV1> selectedStatTypeOrderBy;
    private List<LocalizedMetadataV1> availableCompareByTarget;
    private List<LocalizedMetadataV1> selectedCompareByTarget;

    @Override
    public List<LocalizedMetadataV1> getAvailableStatType() {
        return  availableStatType;
    }

    @Override
    public void setAvailableStatType(List<LocalizedMetadataV1> availableStatType) {
        this.availableStatType = availableStatType;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedStatType() {
        return  selectedStatType;
    }

    @Override
    public void setSelectedStatType(List<LocalizedMetadataV1> selectedStatType) {
        this.selectedStatType = selectedStatType;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableStatTypeOrderBy() {
        return availableStatTypeOrderBy;
    }

    @Override
    public void setAvailableStatTypeOrderBy(List<LocalizedMetadataV1> availableStatTypeOrderBy) {
        this.availableStatTypeOrderBy = availableStatTypeOrderBy;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedStatTypeOrderBy() {
        return selectedStatTypeOrderBy;
    }

    @Override
    public void setSelectedStatTypeOrderBy(List<LocalizedMetadataV1> selectedStatTypeOrderBy) {
        this.selectedStatTypeOrderBy = selectedStatTypeOrderBy;

    }

    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByTarget() {
        return availableCompareByTarget;
    }

    @Override
    public void setAvailableCompareByTarget(List<LocalizedMetadataV1> availableCompareByTarget) {
        this.availableCompareByTarget = availableCompareByTarget;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByTarget() {
        return selectedCompareByTarget;
    }

    @Override
    public void setSelectedCompareByTarget(List<LocalizedMetadataV1> selectedCompareByTarget) {
        this.selectedCompareByTarget = selectedCompareByTarget;
    }

    /**
     * The exact-class check keeps subclasses and the base class from comparing equal to this type.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        RCopyVolumePerformanceGenericMetadataWrapperV1 rhs = (RCopyVolumePerformanceGenericMetadataWrapperV1) obj;
        // Lists are compared with their own equals, so element order matters: the same options in
        // a different order are not equal.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(availableStatType, rhs.availableStatType)
                .append(selectedStatType, rhs.selectedStatType)
                .append(availableStatTypeOrderBy, rhs.availableStatTypeOrderBy)
                .append(selectedStatTypeOrderBy, rhs.selectedStatTypeOrderBy)
                .append(availableCompareByTarget, rhs.availableCompareByTarget)
                .append(selectedCompareByTarget, rhs.selectedCompareByTarget)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same six lists as equals, combined with the base hash, so equal wrappers hash
        // alike.
        return Objects.hash(super.hashCode(), this.availableStatType, this.selectedStatType, this.availableStatTypeOrderBy,
                this.selectedStatTypeOrderBy, this.availableCompareByTarget, this.selectedCompareByTarget);
    }

    /**
     * Ordering uses only hash codes, so two unequal wrappers whose hashes collide compare as 0.
     */
    @Override
    public int compareTo(GenericMetadataWrapperV1 obj) {
        return Integer.compare(this.hashCode(), obj.hashCode());
    }
}
