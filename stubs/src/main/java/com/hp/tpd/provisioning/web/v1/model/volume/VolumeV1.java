// Stand-in for the host web framework: the REST model of a virtual volume.
package com.hp.tpd.provisioning.web.v1.model.volume;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;

public class VolumeV1 extends DeviceGetWrapper {

    public VolumeV1(TPDBaseObject apiObject) {
        setApiObject(apiObject);
    }
}
