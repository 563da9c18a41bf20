/*
 * Object-selection wrapper for AO reports that adds a VV component and available and selected VV
 * filter lists to the inherited selection fields. The setters store the references they are given.
 * Equality and hashing chain to the parent and then include all three fields, so they stay
 * consistent with each other.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOObjectSectionV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class AOObjectSelectonWrapperV1 extends ObjectSelectionWrapperV1 implements AOObjectSectionV1 {

    private ComponentDataV1 vvComponent;

    private List<LocalizedMetadataV1> availableVVFilter;

    private List<LocalizedMetadataV1> selectedVVFilter;

    @Override
    public ComponentDataV1 getVirtualVolumeComponent() {
        return vvComponent;
    }

    @Override
    public void setVirtualVolumeComponent(ComponentDataV1 vvData) {
        vvComponent = vvData;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableVVFilter() {
        return availableVVFilter;
    }

    @Override
    public void setAvailableVVFilter(List<LocalizedMetadataV1> availableVVFilter) {
        this.availableVVFilter = availableVVFilter;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedVVFilter() {
        return selectedVVFilter;
    }

    @Override
    public void setSelectedVVFilter(List<LocalizedMetadataV1> selectedVVFilter) {
        this.selectedVVFilter = selectedVVFilter;
    }

    @Override
    public int compareTo(ObjectSelectionWrapperV1 o) {
        // The argument is cast to this class before its hash is read, so passing another
        // ObjectSelectionWrapperV1 subclass throws ClassCastException. The ordering is by hash
        // code only.
        return Integer.compare(hashCode(), ((AOObjectSelectonWrapperV1) o).hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // An exact class match keeps equals symmetric with subclasses and makes the cast below
        // safe from a ClassCastException.
        if (obj.getClass() != getClass()) {
            return false;
        }
        AOObjectSelectonWrapperV1 rhs = (AOObjectSelectonWrapperV1) obj;
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(vvComponent, rhs.vvComponent)
                .append(availableVVFilter, rhs.availableVVFilter).append(selectedVVFilter, rhs.selectedVVFilter).isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), vvComponent, availableVVFilter, selectedVVFilter);
    }
}
