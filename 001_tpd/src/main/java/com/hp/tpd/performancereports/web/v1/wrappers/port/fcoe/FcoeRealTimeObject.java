/*
 * Tags a port selection as FCoE by subtyping ObjectSelectionRealTimeObject. The selection is made
 * of an option, a filter rule, a value type, identifiers and metric names, and each is passed
 * straight to the parent constructor.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port.fcoe;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;

import java.util.List;
import java.util.Set;

/**
 * Real time object describing a set of fcoe ports
 */
public class FcoeRealTimeObject extends ObjectSelectionRealTimeObject {

    public FcoeRealTimeObject(final ObjectSelectionOptions objectSelectionOption,
                              final FilterAttribute selectedFilterByRule,
                              final String valueType,
                              final List<String> identifiers,
                              final Set<String> metric)
    {
        super(objectSelectionOption, selectedFilterByRule, valueType, identifiers, metric);
    }

    /**
     * Empty constructor
     */
    public FcoeRealTimeObject() {}

    /**
     * Copies by rebuilding through the five-argument constructor from the current getter values,
     * so the copy keeps the FcoeRealTimeObject type without calling super.clone(). This body never
     * throws the declared exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new FcoeRealTimeObject(getObjectSelectionOption(), getSelectedFilterByRule(), super.getValueType(), super.getIdentifiers(), super.getMetric());
    }
}
