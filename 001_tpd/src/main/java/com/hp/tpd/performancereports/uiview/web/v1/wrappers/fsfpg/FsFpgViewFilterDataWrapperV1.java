/*
 * Carries the available and selected file storage pools for an FPG view filter. Equality, hashing
 * and ordering are all based on those two lists.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.fsfpg.FsFpgViewFilterDataV1;
import com.hp.tpd.provisioning.web.v1.model.filestoragepool.FileStoragePoolV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsFpgViewFilterDataWrapperV1 extends BaseGetWrapper<FsFpgViewFilterDataWrapperV1> implements FsFpgViewFilterDataV1 {
    /**
     * Both lists are stored by reference, so a caller's later changes to the list show up here.
     */
    private List<FileStoragePoolV1> availableObjects;
    private List<FileStoragePoolV1> selectedObjects;

    @Override
    public List<FileStoragePoolV1> getAvailableObjects() {
        return availableObjects;
    }

    @Override
    public void setAvailableObjects(List<FileStoragePoolV1> availableObjects) {
        this.availableObjects = availableObjects;
    }

    @Override
    public List<FileStoragePoolV1> getSelectedObjects() {
        return selectedObjects;
    }

    @Override
    public void setSelectedObjects(List<FileStoragePoolV1> selectedObjects) {
        this.selectedObjects = selectedObjects;
    }

    @Override
    public int hashCode() {
        // Uses the same two lists as equals, so equal wrappers always share a hash code.
        return Objects.hash(availableObjects, selectedObjects);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        // Exact class match required, so a subclass instance never equals this.
        if (o.getClass() != this.getClass()) {
            return false;
        }

        FsFpgViewFilterDataWrapperV1 that = (FsFpgViewFilterDataWrapperV1)o;

        // Lists are compared with List.equals, which depends on order: the same pools in a
        // different order are not equal.
        return new EqualsBuilder()
                .append(availableObjects, that.availableObjects)
                .append(selectedObjects, that.selectedObjects)
                .isEquals();
    }

    @Override
    public int compareTo(FsFpgViewFilterDataWrapperV1 o) {
        // Ordering is by hash code, so two different wrappers can compare as 0 when their hashes
        // coincide.
        return Integer.compare(this.hashCode(), o.hashCode());
    }
}
