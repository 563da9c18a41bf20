// Stand-in for the host web framework: the REST model of a remote-copy group.
package com.hp.tpd.remotecopy.web.v1.model;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;

public class RCGroupV1 extends DeviceGetWrapper {

    public RCGroupV1(TPDBaseObject apiObject) {
        setApiObject(apiObject);
    }
}
