/*
 * A request bean for node cache alerts. It adds one node string to the inherited
 * AlertsOperationWrapperV1 fields, and equality covers both.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts.cache;

import com.hp.tpd.performancealerts.web.v1.model.alerts.cache.CacheAlertsCreateV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Create payload for node cache alerts. It adds only the node string to the inherited alert fields.
 */
public class CacheAlertsCreateWrapperV1 extends AlertsOperationWrapperV1 implements CacheAlertsCreateV1 {

    private String node;

    /**
     * Jackson needs this no-argument constructor to create the bean before it sets properties.
     */
    public CacheAlertsCreateWrapperV1() {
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
        CacheAlertsCreateWrapperV1 that = (CacheAlertsCreateWrapperV1) o;
        // Combines the base class's equality with the node value. The getClass test above already
        // guarantees that a different wrapper subtype never compares equal.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(node, that.node).isEquals();
    }

    @Override
    public int hashCode() {
        // Mixes the inherited hash with node, which keeps hashCode consistent with equals.
        return Objects.hash(super.hashCode(), node);
    }
}
