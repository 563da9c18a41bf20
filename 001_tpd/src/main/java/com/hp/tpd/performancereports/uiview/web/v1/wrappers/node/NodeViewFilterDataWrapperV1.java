/*
 * Holds two node lists for a node filter view, the available nodes and the selected ones, both set
 * from outside and compared element by element. Unlike the other wrappers here, equality and
 * hashing use only these two lists and no base-class state, and compareTo orders by the resulting
 * hash.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.node.NodeViewFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.NodeFilterDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class NodeViewFilterDataWrapperV1 extends BaseGetWrapper<NodeViewFilterDataWrapperV1> implements NodeViewFilterDataV1 {

    /**
     * Both lists are kept by reference and stay null until their setters run; a null list and an
     * empty one are not equal under equals and hash differently.
     */
    private List<NodeFilterDataV1> availableObjects;
    private List<NodeFilterDataV1> selectedObjects;

    @Override
    public List<NodeFilterDataV1> getAvailableObjects() {
        return availableObjects;
    }

    @Override
    public void setAvailableObjects(List<NodeFilterDataV1> availableObjects) {
        this.availableObjects = availableObjects;
    }

    @Override
    public List<NodeFilterDataV1> getSelectedObjects() {
        return selectedObjects;
    }

    @Override
    public void setSelectedObjects(List<NodeFilterDataV1> selectedObjects) {
        this.selectedObjects = selectedObjects;
    }

    @Override
    public int hashCode() {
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
        // Exact class match required, so a subclass instance never equals this one.
        if (o.getClass() != getClass()) {
            return false;
        }
        NodeViewFilterDataWrapperV1 that = (NodeViewFilterDataWrapperV1) o;
        return new EqualsBuilder()
                .append(availableObjects, that.availableObjects)
                .append(selectedObjects, that.selectedObjects)
                .isEquals();
    }

    @Override
    public int compareTo(NodeViewFilterDataWrapperV1 o) {
        // Equal hashes give 0 even when the lists differ; no cast is needed since the argument is
        // already this type.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

}
