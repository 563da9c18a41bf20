package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOViewFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AOFilterDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * This wrapper class wraps the Adaptive Optimization View Data {@link AOViewFilterDataV1}
 * interface and the abstract class {@link BaseGetWrapper}
 * The wrapper wraps available and selected Adaptive Optimization(AO) Data.
 * Also has data objects {@link AOFilterDataV1}
 */

public class AOViewFilterDataWrapperV1 extends BaseGetWrapper<AOViewFilterDataWrapperV1> implements AOViewFilterDataV1 {


    /**
     * The setters store the caller's list reference as is, so later changes to that list show
     * through this wrapper.
     */
    List<AOFilterDataV1> availableObjects;
    List<AOFilterDataV1> selectedObjects;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvailableObjects(List<AOFilterDataV1> availableAOObjects) {
        availableObjects = availableAOObjects;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<AOFilterDataV1> getAvailableObjects() {
        return availableObjects;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedObjects(List<AOFilterDataV1> selectedAOObjects) {
        selectedObjects = selectedAOObjects;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<AOFilterDataV1> getSelectedObjects() {
        return selectedObjects;
    }

    /**
     * Generates a hash code for the AOViewFilterDataWrapperV1 object.
     *
     * @return a hash code value for this object.
     */
    public int hashCode() {

        // Covers the same two lists that equals compares; a new field must go in both. List hashes
        // depend on element order, so the same items in a different order hash differently.
        return Objects.hash(availableObjects, selectedObjects);
    }

    /**
     * Indicates whether some other {@link AOViewFilterDataWrapperV1} is "equal to" this one.
     *
     * @param o The reference object with which to compare.
     * @return <tt>true</tt> if this object is the same as the o
     * argument; <tt>false</tt> otherwise.
     */
    @Override
    public boolean equals(Object o) {

        if (o == null)
            return false;
        if (o == this)
            return true;
        // Requires an exact class match, so a subclass instance is never equal to this one.
        if (!(o.getClass() == getClass()))
            return false;

        AOViewFilterDataWrapperV1 that = (AOViewFilterDataWrapperV1) o;
        return new EqualsBuilder()
                .append(availableObjects, that.availableObjects)
                .append(selectedObjects, that.selectedObjects)
                .isEquals();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public int compareTo(AOViewFilterDataWrapperV1 o) {
        // Orders by hash code only. Unequal wrappers with the same hash compare as 0.
        return Integer.compare(hashCode(), o.hashCode());
    }
}
