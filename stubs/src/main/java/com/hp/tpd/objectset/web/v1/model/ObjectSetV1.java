// Stand-in for the host web framework: the REST model of an object set (a volume set or host set).
package com.hp.tpd.objectset.web.v1.model;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;

public class ObjectSetV1 extends DeviceGetWrapper {

    public ObjectSetV1(TPDBaseObject apiObject) {
        setApiObject(apiObject);
    }
}
