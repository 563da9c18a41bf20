/*
 * Extends the shared real-time selection criteria with a port statistics record type and makes
 * that field part of the object's identity. clone rebuilds the object through the six-argument
 * constructor. equals and hashCode combine the parent's result with the record type, so two
 * objects with the same parent state but different record types are unequal.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortRealTimeObject extends ObjectSelectionRealTimeObject {
    private String portStatsRecordType;

    public PortRealTimeObject(final ObjectSelectionOptions objectSelectionOption, final FilterAttribute selectedFilterByRule, final String valueType,
            final List<String> identifiers, final Set<String> metric, final String portStatsRecordType) {
        super(objectSelectionOption, selectedFilterByRule, valueType, identifiers, metric);
        this.portStatsRecordType = portStatsRecordType;
    }

    public PortRealTimeObject() {
        super();
    }

    public String getPortStatsRecordType() {
        return portStatsRecordType;
    }

    public void setPortStatsRecordType(final String portStatsRecordType) {
        this.portStatsRecordType = portStatsRecordType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is built from getters and the full constructor, so any field later added to
        // this class must be passed here as well, or the clone loses it.
        PortRealTimeObject clone =  new PortRealTimeObject(this.getObjectSelectionOption(),
                this.getSelectedFilterByRule(), super.getValueType(),
                super.getIdentifiers(), super.getMetric(), this.portStatsRecordType);
        return clone;
    }

    @Override
    public int hashCode() {
        // Including super.hashCode() matches the appendSuper call in equals, so equal objects
        // always hash alike.
        return Objects.hash(super.hashCode(), portStatsRecordType);
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null){
            return false;
        }
        if(obj == this){
            return true;
        }

        // An exact class match is required, so a subclass instance never equals a
        // PortRealTimeObject, which keeps equals symmetric.
        if(obj.getClass() != this.getClass()) {
            return false;
        }

        PortRealTimeObject that = (PortRealTimeObject)obj;

        // The parent's equality is checked first, then the record type; two null record types
        // compare as equal.
        return new EqualsBuilder().appendSuper(super.equals(obj))
                .append(portStatsRecordType,that.portStatsRecordType)
                .isEquals();
    }
}
