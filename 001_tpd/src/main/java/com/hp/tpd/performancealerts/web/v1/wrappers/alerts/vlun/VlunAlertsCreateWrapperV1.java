/*
 * Models a VLUN alert creation request as five free-form strings (host name, VV sets, host sets,
 * ports and volumes) layered over the inherited alert operation fields. Each string is set and
 * read independently. Equality and hashing take in all five together with the superclass state.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts.vlun;

import com.hp.tpd.performancealerts.web.v1.model.alerts.vlun.VlunAlertsCreateV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class VlunAlertsCreateWrapperV1 extends AlertsOperationWrapperV1 implements VlunAlertsCreateV1 {

    /**
     * Each filter field stays null until its setter is called; equals and hashCode treat null as
     * an ordinary value.
     */
    private String hostName;
    private String vvSets;
    private String hostSets;
    private String ports;
    private String volumes;

    public VlunAlertsCreateWrapperV1() {
    }

    @Override
    public String getHostName() {
        return hostName;
    }

    @Override
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    @Override
    public String getPorts() {
        return ports;
    }

    @Override
    public void setPorts(String ports) {
        this.ports = ports;
    }

    @Override
    public String getVvSets() {
        return vvSets;
    }

    @Override
    public void setVvSets(String vvSets) {
        this.vvSets = vvSets;
    }

    @Override
    public String getHostSets() {
        return hostSets;
    }

    @Override
    public void setHostSets(String hostSets) {
        this.hostSets = hostSets;
    }

    @Override
    public String getVolumes() {
        return volumes;
    }

    @Override
    public void setVolumes(String volumes) {
        this.volumes = volumes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // The exact class must match, so an instance of a different class never equals this one,
        // even when it holds the same field values.
        if ((o == null) || (getClass() != o.getClass())) { return false; }
        VlunAlertsCreateWrapperV1 that = (VlunAlertsCreateWrapperV1) o;
        // The superclass state and then all five strings are compared. A difference in any one of
        // them, including one side being null and the other not, makes the result false.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(hostName, that.hostName)
                .append(vvSets, that.vvSets)
                .append(hostSets, that.hostSets)
                .append(ports, that.ports)
                .append(volumes, that.volumes).isEquals();
    }

    @Override
    public int hashCode() {
        // The superclass hash and the same five fields that equals compares are combined, which
        // keeps hashCode in line with equals.
        return Objects.hash(super.hashCode(), hostName, vvSets, hostSets, ports, volumes);
    }
}
