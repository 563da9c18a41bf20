/*
 * Adds a single port-types string to the shared alert operation fields for a port alert creation
 * request. Equality and hashing combine the inherited state with that string.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts.port;

import com.hp.tpd.performancealerts.web.v1.model.alerts.port.PortAlertsCreateV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortAlertsCreateWrapperV1 extends AlertsOperationWrapperV1 implements PortAlertsCreateV1 {

    private String portTypes;

    public PortAlertsCreateWrapperV1() {
    }

    @Override
    public String getPortTypes() {
        return portTypes;
    }

    @Override
    public void setPortTypes(String portTypes) {
        this.portTypes = portTypes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // An exact class match is required, so a subclass instance never compares equal to this
        // one.
        if ((o == null) || (getClass() != o.getClass())) { return false; }
        PortAlertsCreateWrapperV1 that = (PortAlertsCreateWrapperV1) o;
        // The inherited fields must match through super.equals, and portTypes must match
        // null-safely; both conditions are needed for equality.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(portTypes, that.portTypes).isEquals();
    }

    @Override
    public int hashCode() {
        // The superclass hash is included so that objects equal under equals also share a hash
        // code.
        return Objects.hash(super.hashCode(), portTypes);
    }
}
