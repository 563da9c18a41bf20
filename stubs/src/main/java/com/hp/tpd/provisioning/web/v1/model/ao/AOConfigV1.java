// Stand-in for the host web framework: the REST model of an adaptive optimization configuration.
package com.hp.tpd.provisioning.web.v1.model.ao;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;

public class AOConfigV1 extends DeviceGetWrapper {

    public AOConfigV1(TPDBaseObject apiObject) {
        setApiObject(apiObject);
    }
}
