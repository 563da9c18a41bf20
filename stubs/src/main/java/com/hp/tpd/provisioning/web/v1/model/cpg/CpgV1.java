// Stand-in for the host web framework: the REST model of a common provisioning group, with how many volumes use it.
package com.hp.tpd.provisioning.web.v1.model.cpg;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.provisioning.TPDCpg;

public class CpgV1 extends DeviceGetWrapper {

    private final int usageUser;

    private final int usageSnap;

    /** usageUser, usageSnap: the number of volumes that take their user, snapshot space from the CPG. */
    public CpgV1(TPDCpg cpg, int usageUser, int usageSnap) {
        setApiObject(cpg);
        this.usageUser = usageUser;
        this.usageSnap = usageSnap;
    }

    public int getUsageUser() {
        return usageUser;
    }

    public int getUsageSnap() {
        return usageSnap;
    }
}
