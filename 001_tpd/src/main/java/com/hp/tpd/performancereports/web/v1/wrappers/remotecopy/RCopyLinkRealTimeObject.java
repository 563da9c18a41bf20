/*
 * Describes one real-time request for Remote Copy link statistics. The parent class holds its
 * selection option, filter rule, value type, identifiers and metric set, and this class adds no
 * state of its own.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;

import java.util.List;
import java.util.Set;

/**
 * Class is used for generating request data
 */
public class RCopyLinkRealTimeObject extends ObjectSelectionRealTimeObject
{

    public RCopyLinkRealTimeObject( ObjectSelectionOptions objectSelectionOption, FilterAttribute selectedFilterByRule, String valueType,
                                    List<String> identifiers,
                                    Set<String> metric )
    {
        super( objectSelectionOption, selectedFilterByRule, valueType, identifiers, metric );
    }

    public RCopyLinkRealTimeObject()
    {
        super( );
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Builds the copy with the five-argument constructor from the getter values instead of
        // super.clone, so the result is always this exact class.
        return new RCopyLinkRealTimeObject( getObjectSelectionOption(), getSelectedFilterByRule(),
                getValueType(), getIdentifiers(), getMetric() );
    }
}
