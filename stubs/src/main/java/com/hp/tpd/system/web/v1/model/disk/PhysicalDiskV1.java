// Stand-in for the host web framework: the REST model of a physical disk.
package com.hp.tpd.system.web.v1.model.disk;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;

public class PhysicalDiskV1 extends DeviceGetWrapper {

    public PhysicalDiskV1(TPDBaseObject apiObject) {
        setApiObject(apiObject);
    }
}
