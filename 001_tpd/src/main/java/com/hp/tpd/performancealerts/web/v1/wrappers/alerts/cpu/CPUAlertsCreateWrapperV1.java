/*
 * A request bean for CPU alerts. It adds one node string to the inherited AlertsOperationWrapperV1
 * fields, and equality covers both.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts.cpu;

import com.hp.tpd.performancealerts.web.v1.model.alerts.cpu.CPUAlertsCreateV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Create payload for CPU alerts. It adds only the node string to the inherited alert fields.
 */
public class CPUAlertsCreateWrapperV1 extends AlertsOperationWrapperV1 implements CPUAlertsCreateV1 {

    private String node;

    /**
     * Jackson needs this no-argument constructor to create the bean before it sets properties.
     */
    public CPUAlertsCreateWrapperV1() {
    }

    @Override
    public String getNode() {
        return node;
    }

    @Override
    public void setNode(String node) {
        this.node = node;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if ((o == null) || (getClass() != o.getClass())) { return false; }
        CPUAlertsCreateWrapperV1 that = (CPUAlertsCreateWrapperV1) o;
        // Combines the base class's equality with node. Because of the getClass test, a cache
        // wrapper with the same fields is still not equal to this one.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(node, that.node).isEquals();
    }

    @Override
    public int hashCode() {
        // Mixes the inherited hash with node, keeping hashCode consistent with equals.
        return Objects.hash(super.hashCode(), node);
    }
}
