/*
 * A request bean for remote-copy link alerts. It adds one target string to the inherited
 * AlertsOperationWrapperV1 fields, and equality covers both.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts.rcopy;

import com.hp.tpd.performancealerts.web.v1.model.alerts.rcopy.RCopyAlertsCreateV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Create payload for remote-copy link alerts. It adds only the target string (JSON key rcTarget)
 * to the inherited alert fields.
 */
public class RCopyAlertsCreateWrapperV1 extends AlertsOperationWrapperV1 implements RCopyAlertsCreateV1 {

    private String target;

    /**
     * Jackson needs this no-argument constructor to create the bean before it sets properties.
     */
    public RCopyAlertsCreateWrapperV1() {
    }

    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if ((o == null) || (getClass() != o.getClass())) { return false; }
        RCopyAlertsCreateWrapperV1 that = (RCopyAlertsCreateWrapperV1) o;
        // Combines the base class's equality with target. The getClass test keeps a QoS wrapper
        // with the same target from ever comparing equal to this one.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(target, that.target).isEquals();
    }

    @Override
    public int hashCode() {
        // Mixes the inherited hash with target, keeping hashCode consistent with equals.
        return Objects.hash(super.hashCode(), target);
    }
}
