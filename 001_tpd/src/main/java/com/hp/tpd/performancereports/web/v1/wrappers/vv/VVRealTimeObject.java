/*
 * Describes a real-time object selection for VVs that adds no state of its own. Both constructors
 * forward to the base class. clone builds a new instance from the inherited getters instead of
 * calling Object.clone, so the copy receives the same identifier list and metric set references
 * that those getters return.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;

import java.util.List;
import java.util.Set;

/**
 * Representation of realtime object for VV
 */
public class VVRealTimeObject extends ObjectSelectionRealTimeObject {

    public VVRealTimeObject(final ObjectSelectionOptions objectSelectionOption, final FilterAttribute selectedFilterByRule,
                    final String valueType, final List<String> identifiers, final Set<String> metric) {
        super(objectSelectionOption, selectedFilterByRule, valueType, identifiers, metric);
    }

    public VVRealTimeObject() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new VVRealTimeObject(getObjectSelectionOption(), getSelectedFilterByRule(), super.getValueType(), super.getIdentifiers(),
                        super.getMetric());
    }
}
