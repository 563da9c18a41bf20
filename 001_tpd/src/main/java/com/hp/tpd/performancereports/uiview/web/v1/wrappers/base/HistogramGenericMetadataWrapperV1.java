/*
 * Holds the histogram option lists a GET response carries. Access counts, IO time buckets, IO size
 * buckets and IO types each have a list of what is available, plus selected lists. The two bucket
 * kinds keep separate minimum and maximum selections. Each property is a plain reference that is
 * set and returned as is, with no copy or check, so null stays null. Equality and hashing start
 * from the parent's result and add all ten lists, and ordering is taken from the hash values.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * @description This class represents the HTTP method GET responses for the APIs which return the Histogram Generic Metadata for the queries.
 */
public class HistogramGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements HistogramGenericMetadataV1 {

    /**
     * The available lists offer the choices, and the selected lists below hold the current picks;
     * all ten take part in equals and hashCode.
     */
    private List<LocalizedMetadataV1> availableAccessCounts;
    private List<LocalizedMetadataV1> availableIOTimeBuckets;
    private List<LocalizedMetadataV1> availableIOSizeBuckets;
    private List<LocalizedMetadataV1> availableIOTypes;
    /**
     * Time and size buckets each keep a separate min and max selection, while access counts and IO
     * types keep a single selected list.
     */
    private List<LocalizedMetadataV1> selectedAccessCounts;
    private List<LocalizedMetadataV1> selectedMinIOTimeBuckets;
    private List<LocalizedMetadataV1> selectedMinIOSizeBuckets;
    private List<LocalizedMetadataV1> selectedMaxIOTimeBuckets;
    private List<LocalizedMetadataV1> selectedMaxIOSizeBuckets;
    private List<LocalizedMetadataV1> selectedIOTypes;

    @Override
    public List<LocalizedMetadataV1> getAvailableAccessCounts() {
        // Returns the stored list itself, so changes a caller makes to it change this object's
        // state and its hash.
        return availableAccessCounts;
    }

    @Override
    public void setAvailableAccessCounts(List<LocalizedMetadataV1> availableAccessCounts) {
        this.availableAccessCounts = availableAccessCounts;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableIOTimeBuckets() {
        return availableIOTimeBuckets;
    }

    @Override
    public void setAvailableIOTimeBuckets(List<LocalizedMetadataV1> availableIOTimeBuckets) {
        this.availableIOTimeBuckets = availableIOTimeBuckets;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableIOSizeBuckets() {
        return availableIOSizeBuckets;
    }

    @Override
    public void setAvailableIOSizeBuckets(List<LocalizedMetadataV1> availableIOSizeBuckets) {
        this.availableIOSizeBuckets = availableIOSizeBuckets;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedAccessCounts() {
        return selectedAccessCounts;
    }

    @Override
    public void setSelectedAccessCounts(List<LocalizedMetadataV1> selectedAccessCounts) {
        this.selectedAccessCounts = selectedAccessCounts;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMinIOTimeBuckets() {
        return selectedMinIOTimeBuckets;
    }

    @Override
    public void setSelectedMinIOTimeBuckets(List<LocalizedMetadataV1> selectedMinIOTimeBuckets) {
        this.selectedMinIOTimeBuckets = selectedMinIOTimeBuckets;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMinIOSizeBuckets() {
        return selectedMinIOSizeBuckets;
    }

    @Override
    public void setSelectedMinIOSizeBuckets(List<LocalizedMetadataV1> selectedMinIOSizeBuckets) {
        this.selectedMinIOSizeBuckets = selectedMinIOSizeBuckets;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMaxIOTimeBuckets() {
        return selectedMaxIOTimeBuckets;
    }

    @Override
    public void setSelectedMaxIOTimeBuckets(List<LocalizedMetadataV1> selectedMaxIOTimeBuckets) {
        this.selectedMaxIOTimeBuckets = selectedMaxIOTimeBuckets;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMaxIOSizeBuckets() {
        return selectedMaxIOSizeBuckets;
    }

    @Override
    public void setSelectedMaxIOSizeBuckets(List<LocalizedMetadataV1> selectedMaxIOSizeBuckets) {
        this.selectedMaxIOSizeBuckets = selectedMaxIOSizeBuckets;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableIOTypes() {
        return availableIOTypes;
    }

    @Override
    public void setAvailableIOTypes(List<LocalizedMetadataV1> availableIOTypes) {
        this.availableIOTypes = availableIOTypes;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedIOTypes() {
        return selectedIOTypes;
    }

    @Override
    public void setSelectedIOTypes(List<LocalizedMetadataV1> selectedIOTypes) {
        this.selectedIOTypes = selectedIOTypes;
    }

    @Override
    public boolean equals(Object obj) {

        // Null is never equal, and checking it first keeps the later getClass call from throwing.
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // Exact class match, not instanceof: a parent-type instance or another subclass never
        // equals this one, even if the inherited fields match.
        if (obj.getClass() != this.getClass()) {
            return false;
        }

        HistogramGenericMetadataWrapperV1 rhs = (HistogramGenericMetadataWrapperV1) obj;

        // appendSuper folds in the parent's equals result. Each list is then compared with its own
        // equals, so two lists match only when they hold equal elements in the same order, and two
        // nulls match.
        return new EqualsBuilder().appendSuper(super.equals(obj))
            .append(availableAccessCounts, rhs.availableAccessCounts)
            .append(availableIOTimeBuckets, rhs.availableIOTimeBuckets)
            .append(availableIOSizeBuckets, rhs.availableIOSizeBuckets)
            .append(availableIOTypes, rhs.availableIOTypes)
            .append(selectedAccessCounts, rhs.selectedAccessCounts)
            .append(selectedMinIOSizeBuckets, rhs.selectedMinIOSizeBuckets)
            .append(selectedMaxIOSizeBuckets, rhs.selectedMaxIOSizeBuckets)
            .append(selectedMinIOTimeBuckets, rhs.selectedMinIOTimeBuckets)
            .append(selectedMaxIOTimeBuckets, rhs.selectedMaxIOTimeBuckets)
            .append(selectedIOTypes, rhs.selectedIOTypes)
            .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the parent hash together with the same ten lists that equals compares, so equal
        // objects get equal hashes; the field order differs from equals but the set of fields is
        // the same.
        return Objects.hash(super.hashCode(), availableAccessCounts, availableIOTimeBuckets, availableIOSizeBuckets, availableIOTypes,
            selectedAccessCounts, selectedMinIOTimeBuckets, selectedMinIOSizeBuckets, selectedMaxIOTimeBuckets, selectedMaxIOSizeBuckets,
            selectedIOTypes);
    }

    @Override
    public int compareTo(GenericMetadataWrapperV1 obj) {
        // Orders by hash value alone; the argument must be a HistogramGenericMetadataWrapperV1 or
        // the cast throws ClassCastException, and objects with the same hash compare as 0.
        return Integer.compare(this.hashCode(), ((HistogramGenericMetadataWrapperV1) obj).hashCode());
    }
}
