/*
 * Physical-disk real-time selection object that carries the parent's selection criteria plus disk
 * type and disk speed values. clone builds a fresh instance through the full constructor, so both
 * disk fields travel with the copy.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;

import java.util.List;
import java.util.Set;

public class PDRealTimeObject extends ObjectSelectionRealTimeObject {

    private String diskType;
    private String diskSpeed;

    /**
     * The last argument, diskType1, is stored as the disk speed, not the disk type, so callers
     * must pass the type first and the speed second.
     */
    public PDRealTimeObject(final ObjectSelectionOptions objectSelectionOption, final FilterAttribute selectedFilterByRule, final String valueType,
                            final List<String> identifiers, final Set<String> metric, final String diskType, final String diskType1) {
        super(objectSelectionOption, selectedFilterByRule, valueType, identifiers, metric);
        this.diskType = diskType;
        this.diskSpeed = diskType1;
    }

    public PDRealTimeObject() {
        super();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        // The copy is built from getters and the seven-argument constructor, so any field later
        // added to this class must be passed here too, or the clone loses it.
        PDRealTimeObject clone = new PDRealTimeObject(this.getObjectSelectionOption(), this.getSelectedFilterByRule(), super.getValueType(),super.getIdentifiers(),super.getMetric(),this.diskType, this.diskSpeed);
        return clone;
    }

    public String getDiskType() {
        return diskType;
    }

    public void setDiskType(final String diskType) {
        this.diskType = diskType;
    }

    public String getDiskSpeed() {
        return diskSpeed;
    }

    public void setDiskSpeed(final String diskSpeed) {
        this.diskSpeed = diskSpeed;
    }
}
