// Stand-in for the host web framework: the REST model of a node port.
package com.hp.tpd.system.web.v1.model.node;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.port.TPDPort;

public class PortV1 extends DeviceGetWrapper {

    public PortV1(TPDPort port) {
        setApiObject(port);
    }

    /** The port's position node:slot:port. */
    public TPDLpid getLpid() {
        return ((TPDPort) apiObject).getLpid();
    }
}
