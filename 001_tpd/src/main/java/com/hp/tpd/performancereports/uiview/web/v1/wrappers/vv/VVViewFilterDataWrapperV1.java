package com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.uiview.web.v1.model.vv.VVViewFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * This class represents VVViewFilterData data model.
 */



public class VVViewFilterDataWrapperV1 extends BaseGetWrapper<VVViewFilterDataWrapperV1> implements
                VVViewFilterDataV1 {

        /**
         * Both lists are stored and returned by reference, so a caller that changes a returned
         * list changes this object and its hash code.
         */
        private List<VVFilterDataV1> availableObjects;

        private List<VVFilterDataV1> selectedObjects;

        /**
         * Returns the available objects.
         */
        @Override
        public List<VVFilterDataV1> getAvailableObjects() {
                return availableObjects;
        }

        /**
         * Set the available objects.
         *
         * @param availableObjects the available Objects to set
         */
        @Override
        public void setAvailableObjects(final List<VVFilterDataV1> availableObjects) {
                this.availableObjects = availableObjects;
        }


        /**
         * Returns the selected objects.
         */
        @Override
        public List<VVFilterDataV1> getSelectedObjects() {
                return selectedObjects;
        }

        /**
         * Set the selected Objects
         *
         * @param selectedObjects the selected Objects to set
         */
        @Override
        public void setSelectedObjects(final List<VVFilterDataV1> selectedObjects) {
                this.selectedObjects = selectedObjects;
        }

        @Override
        public int hashCode() {
                // Hash and equality follow list contents and order, so the same objects in another
                // order make the wrappers unequal.
                return Objects.hash(availableObjects, selectedObjects);
        }

        @Override
        public boolean equals(final Object o) {
                if (o == null) {
                        return false;
                } else if (o == this) {
                        return true;
                } else if (o.getClass() != getClass()) {
                        return false;
                }
                final VVViewFilterDataWrapperV1 that = (VVViewFilterDataWrapperV1) o;
                // Two null lists count as equal, but a null list never equals an empty one.
                return new EqualsBuilder().append(availableObjects, that.availableObjects).append(selectedObjects,
                                that.selectedObjects).isEquals();
        }

        /**
         * It compares two objects to find out which one is larger than the other.
         */
        @Override
        public int compareTo(final VVViewFilterDataWrapperV1 o) {
                // Orders by hash code only, so the result reflects no field order, and it shifts
                // whenever either list changes.
                return Integer.compare(hashCode(), o.hashCode());
        }
}
