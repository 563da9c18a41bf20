// Stand-in for the host web framework: the REST model of a host.
package com.hp.tpd.provisioning.web.v1.model.host;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;

public class HostV1 extends DeviceGetWrapper {

    public HostV1(TPDBaseObject apiObject) {
        setApiObject(apiObject);
    }
}
