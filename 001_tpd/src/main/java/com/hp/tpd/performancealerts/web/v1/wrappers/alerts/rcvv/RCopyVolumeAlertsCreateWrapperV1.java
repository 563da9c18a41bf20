/*
 * Carries the vv and vvSets strings of a remote-copy volume alert creation request, in addition to
 * the inherited alert operation fields. Two wrappers are equal only when their base state and both
 * strings match.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts.rcvv;

import com.hp.tpd.performancealerts.web.v1.model.alerts.rcvv.RCopyVolumeAlertsCreateV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class RCopyVolumeAlertsCreateWrapperV1 extends AlertsOperationWrapperV1 implements RCopyVolumeAlertsCreateV1 {

    private String vv;
    private String vvSets;

    public RCopyVolumeAlertsCreateWrapperV1() {
    }

    @Override
    public String getVV() {
        return vv;
    }

    @Override
    public void setVV(String vv) {
        this.vv = vv;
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
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if ((o == null) || (getClass() != o.getClass())) { return false; }
        RCopyVolumeAlertsCreateWrapperV1 that = (RCopyVolumeAlertsCreateWrapperV1) o;
        // The inherited fields are checked first through appendSuper, and then vv and vvSets are
        // compared null-safely; equality needs all of these to match.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(vv, that.vv)
                .append(vvSets, that.vvSets).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same three inputs that equals checks, so equal wrappers always hash the same.
        return Objects.hash(super.hashCode(), vv, vvSets);
    }
}
