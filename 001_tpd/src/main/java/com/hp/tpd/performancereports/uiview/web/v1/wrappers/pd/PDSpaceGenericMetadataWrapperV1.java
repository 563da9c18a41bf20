/*
 * Carries generic metadata for physical disk reports, together with a capacity option that decides
 * how incoming metric category lists are stored. When the option is false, both the available and
 * the selected lists are passed through PDUtils.updatePDSpaceIsHidden before going to the
 * superclass. When it is true, they are stored as given. The option therefore has to be set before
 * either category setter is called.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.logic.tpd.utils.PDUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDSpaceGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper class for GenericMetadataV1 service for PDs.
 */
public class PDSpaceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements PDSpaceGenericMetadataV1 {

    /**
     * While unset this is null, and both category setters then throw NullPointerException when the
     * negated check unboxes it.
     */
    Boolean capacity;

    @Override
    public Boolean getCapacityOption() {
        return capacity;
    }

    @Override
    public void setCapacityOption(Boolean capacity) {
        this.capacity = capacity;
    }

    @Override
    public void setAvailableMetricCategories(List<LocalizedMetadataV1> localisedMetrcs) {
        if (!getCapacityOption()) {
            super.setAvailableMetricCategories(PDUtils.updatePDSpaceIsHidden(localisedMetrcs));
        }
        else {
            super.setAvailableMetricCategories(localisedMetrcs);

        }
    }

    /**
     * Applies the same rule as the available categories, so both lists get the same treatment for
     * a given option value.
     */
    @Override
    public void setSelectedMetricCategories(List<LocalizedMetadataV1> localisedMetrcs) {
        if (!getCapacityOption()) {
            super.setSelectedMetricCategories(PDUtils.updatePDSpaceIsHidden(localisedMetrcs));
        }
        else {
            super.setSelectedMetricCategories(localisedMetrcs);

        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        else if (obj == this) {
            return true;
        }
        else if (obj.getClass() != this.getClass()) {
            return false;
        }
        else {
            PDSpaceGenericMetadataWrapperV1 rhs = (PDSpaceGenericMetadataWrapperV1) obj;
            return new EqualsBuilder().appendSuper(super.equals(obj))
                      .append(this.capacity, rhs.capacity)
                      .isEquals();
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), capacity);
    }

}
