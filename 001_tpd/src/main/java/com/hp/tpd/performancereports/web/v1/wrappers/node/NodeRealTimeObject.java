/*
 * A node-specific ObjectSelectionRealTimeObject that adds no state, only constructors and a clone
 * built from the inherited getters.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;

import java.util.List;
import java.util.Set;

public class NodeRealTimeObject extends ObjectSelectionRealTimeObject {

    public NodeRealTimeObject(final ObjectSelectionOptions objectSelectionOptions, final FilterAttribute filterAttribute,
            final String valueType, final List<String> identifiers, final Set<String> metricList) {
        super(objectSelectionOptions, filterAttribute, valueType, identifiers, metricList);

    }

    public NodeRealTimeObject() {
        super();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        // Builds the copy through the five-argument constructor from the current values instead of
        // calling Object.clone, so the result is always a NodeRealTimeObject; the getter order
        // must match the constructor's parameter order.
        return new NodeRealTimeObject(this.getObjectSelectionOption(), this.getSelectedFilterByRule(),
                super.getValueType(), super.getIdentifiers(), super.getMetric());

    }

}
