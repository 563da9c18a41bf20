// Stand-in for the host web framework: the REST model of a controller node.
package com.hp.tpd.system.web.v1.model.node;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;

public class NodeV1 extends DeviceGetWrapper {

    public NodeV1(TPDBaseObject apiObject) {
        setApiObject(apiObject);
    }
}
