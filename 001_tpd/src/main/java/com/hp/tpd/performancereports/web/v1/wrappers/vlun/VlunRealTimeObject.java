/*
 * Describes a real-time object selection for VLUNs, adding four string filters (volumes, hosts,
 * volume sets and host sets) to the base selection state. The full constructor hands the first
 * five arguments to the superclass and keeps the four strings. The no-argument constructor leaves
 * every field unset, to be filled in later through the setters. clone builds a new instance from
 * the inherited getters and these fields instead of calling Object.clone, so the copy receives
 * whatever identifier list and metric set references those getters return.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.vlun;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * Representation of realtime object for VLUN
 */
public class VlunRealTimeObject extends ObjectSelectionRealTimeObject {

    private String volumes;
    private String hosts;
    private String volumeSets;
    private String hostSets;

    public VlunRealTimeObject(final ObjectSelectionOptions objectSelectionOption, final FilterAttribute selectedFilterByRule,
                              final String valueType, final List<String> identifiers, final Set<String> metric,
                              final String volumes, final String hosts, final String volumeSets, final String hostSets) {
        super(objectSelectionOption, selectedFilterByRule, valueType, identifiers, metric);
        this.volumes = volumes;
        this.hosts = hosts;
        this.volumeSets = volumeSets;
        this.hostSets = hostSets;
    }

    public VlunRealTimeObject() {

    }

    /**
     * Never throws CloneNotSupportedException, because it constructs the copy directly.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new VlunRealTimeObject(getObjectSelectionOption(), getSelectedFilterByRule(), super.getValueType(),
                        super.getIdentifiers(), super.getMetric(), this.volumes, this.hosts, this.volumeSets, this.hostSets);
    }

    public String getVolumes() {
        return volumes;
    }

    public void setVolumes(String volumes) {
        this.volumes = volumes;
    }

    public String getHostSets() {
        return hostSets;
    }

    public void setHostSets(String hostSets) {
        this.hostSets = hostSets;
    }

    public String getHosts() {
        return hosts;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }

    public String getVolumeSets() {
        return volumeSets;
    }

    public void setVolumeSets(String volumeSets) {
        this.volumeSets = volumeSets;
    }

    @Override
    public int hashCode() {
        // Combines the parent hash with the same four fields that equals compares.
        return Objects.hash(super.hashCode(), this.volumes, this.volumeSets, this.hosts, this.hostSets);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // VlunRealTimeObject.
        if (obj.getClass() != getClass()) {
            return false;
        }
        VlunRealTimeObject that = (VlunRealTimeObject) obj;
        // Parent equality is folded in through appendSuper, and pairs of null fields count as
        // equal.
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(this.volumes, that.volumes).append(this.volumeSets, that.volumeSets)
                        .append(this.hosts, that.hosts).append(this.hostSets, that.hostSets).isEquals();
    }
}
