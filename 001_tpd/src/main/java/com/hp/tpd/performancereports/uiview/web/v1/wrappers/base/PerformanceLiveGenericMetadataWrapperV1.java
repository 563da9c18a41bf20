/*
 * Holds the available and selected lists of localized I/O type entries on top of the inherited
 * live metadata, and extends the parent's equality, hashing and ordering with them. Both lists are
 * stored and returned as given, so callers share the same list objects.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.PerformanceLiveGenericMetadataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PerformanceLiveGenericMetadataWrapperV1 extends LiveGenericMetadataWrapperV1 implements
        PerformanceLiveGenericMetadataV1 {

    private List<LocalizedMetadataV1> availableIOTypes;

    private List<LocalizedMetadataV1> selectedIOTypes;

    @Override
    public List<LocalizedMetadataV1> getAvailableIOTypes() {
        return this.availableIOTypes;
    }

    @Override
    public void setAvailableIOTypes(List<LocalizedMetadataV1> availableIOTypes) {
        this.availableIOTypes = availableIOTypes;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedIOTypes() {
        return this.selectedIOTypes;
    }

    @Override
    public void setSelectedIOTypes(List<LocalizedMetadataV1> selectedIOTypes) {
        this.selectedIOTypes = selectedIOTypes;
    }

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
        PerformanceLiveGenericMetadataWrapperV1 rhs = (PerformanceLiveGenericMetadataWrapperV1) obj;
        // Equality requires the parent's fields to match first, then both lists are compared
        // element by element through List.equals.
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(availableIOTypes, rhs.availableIOTypes)
                .append(selectedIOTypes, rhs.selectedIOTypes).isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), availableIOTypes, selectedIOTypes);
    }

    @Override
    public int compareTo(GenericMetadataWrapperV1 obj) {
        // Orders by hash code value, so the argument must be this same wrapper type or the cast
        // throws ClassCastException; two objects with the same hash compare as 0.
        return Integer.compare(this.hashCode(), ((PerformanceLiveGenericMetadataWrapperV1) obj).hashCode());
    }
}
