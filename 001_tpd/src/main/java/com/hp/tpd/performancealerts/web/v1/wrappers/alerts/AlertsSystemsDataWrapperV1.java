/*
 * Carries the list of systems for alerts data as a get wrapper, with equality, hashing and
 * ordering all derived from that one list.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsSystemsDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * AlertsSystemsDataWrapperV1 defines object and methods for alerts configured
 * on a perticular system
 * 
 * 
 * 
 */

public class AlertsSystemsDataWrapperV1 extends BaseGetWrapper<AlertsSystemsDataWrapperV1>
        implements AlertsSystemsDataV1 {

    /**
     * Left null by the constructor until setSystems is called.
     */
    List<SystemV1> systems;

    public AlertsSystemsDataWrapperV1() {

    }

    @Override
    public List<SystemV1> getSystems() {
        return systems;
    }

    @Override
    public void setSystems(List<SystemV1> systems) {
        this.systems = systems;
    }

    @Override
    public int hashCode() {
        // Objects.hash over the single field, so a null systems list still produces a hash instead
        // of throwing.
        return Objects.hash(systems);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AlertsSystemsDataWrapperV1 that = (AlertsSystemsDataWrapperV1) o;
        return new EqualsBuilder().append(systems, that.systems).isEquals();

    }

    @Override
    public int compareTo(AlertsSystemsDataWrapperV1 o) {
        // Orders instances by their hash codes, which come only from the systems list, so the
        // order carries no meaning beyond keeping compareTo consistent with the hash.
        return Integer.compare(hashCode(), o.hashCode());
    }

}
