package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDViewFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDFilterDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper class for PDViewFilterDataV1, provides a data which is neccessary for
 * view filter for physical disk report
 */
public class PDViewFilterDataWrapperV1 extends BaseGetWrapper<PDViewFilterDataWrapperV1> implements PDViewFilterDataV1 {

    /**
     * Both lists are held by reference as passed in, so later changes by the caller show up here
     * and in equals and hashCode.
     */
    private List<PDFilterDataV1> availableObjects;

    private List<PDFilterDataV1> selectedObjects;

    /**
     * Gets the available objects for the specific disk
     */
    @Override
    public List<PDFilterDataV1> getAvailableObjects() {
        return availableObjects;
    }

    /**
     * Sets the available objects for the specific disk
     */
    @Override
    public void setAvailableObjects(List<PDFilterDataV1> availableObjects) {
        this.availableObjects = availableObjects;
    }

    /**
     * Gets the selected objects for the specific disk
     */
    @Override
    public List<PDFilterDataV1> getSelectedObjects() {
        return selectedObjects;
    }

    /**
     * Sets the selected objects for the specific disk
     */
    @Override
    public void setSelectedObjects(List<PDFilterDataV1> selectedObjects) {
        this.selectedObjects = selectedObjects;
    }

    @Override
    public int hashCode() {
        // Neither this nor equals calls the superclass, so any state BaseGetWrapper holds does not
        // affect equality or hashing.
        return Objects.hash(availableObjects, selectedObjects);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        else if (o == this) {
            return true;
        }
        else if (o.getClass() != this.getClass()) {
            return false;
        }
        else {
            PDViewFilterDataWrapperV1 that = (PDViewFilterDataWrapperV1) o;
            // List equality is element by element and order-sensitive, so the same objects in a
            // different order are not equal.
            return new EqualsBuilder()
                    .append(this.availableObjects, that.availableObjects)
                    .append(this.selectedObjects, that.selectedObjects)
                    .isEquals();
        }
    }

    @Override
    public int compareTo(PDViewFilterDataWrapperV1 o) {
        // Orders by hash code only, so the result depends on the list contents at the moment of
        // the call. A null argument throws NullPointerException.
        return Integer.compare(this.hashCode() , o.hashCode());
    }

}
