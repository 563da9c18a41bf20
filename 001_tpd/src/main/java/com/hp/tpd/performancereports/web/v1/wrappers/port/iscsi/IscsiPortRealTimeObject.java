/*
 * Tags a port selection as iSCSI by extending ObjectSelectionRealTimeObject. It adds no state and
 * forwards the selection option, filter rule, value type, identifiers and metric set to the
 * parent.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port.iscsi;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;

import java.util.List;
import java.util.Set;

/**
 * Real time object describing a set of iscsi ports
 */
public class IscsiPortRealTimeObject extends ObjectSelectionRealTimeObject {

    public IscsiPortRealTimeObject(final ObjectSelectionOptions objectSelectionOption,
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
    public IscsiPortRealTimeObject() {}

    /**
     * Clones by constructing a fresh IscsiPortRealTimeObject from the current getter values
     * instead of using super.clone(), so the result keeps this subtype. This body does not throw
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new IscsiPortRealTimeObject(getObjectSelectionOption(), getSelectedFilterByRule(), super.getValueType(), super.getIdentifiers(), super.getMetric());
    }
}
