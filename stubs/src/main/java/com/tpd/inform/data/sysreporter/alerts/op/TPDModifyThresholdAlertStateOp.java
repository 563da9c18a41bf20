// Stand-in for the array client library: the op that enables or disables a threshold alert rule
package com.tpd.inform.data.sysreporter.alerts.op;

import com.tpd.inform.data.base.op.TPDBaseOp;

import java.util.Objects;

/** Names the rule (by name on its array) and the state it is to have. */
public class TPDModifyThresholdAlertStateOp extends TPDBaseOp {
    private static final long serialVersionUID = 1L;

    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(enabled, ((TPDModifyThresholdAlertStateOp) o).enabled);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "TPDModifyThresholdAlertStateOp[name=" + getName() + ", array=" + getArrayUID() + ", enabled="
                + enabled + "]";
    }
}
