// Stand-in for the host web framework: the REST model of a VLUN, an exported one or a VLUN template.
package com.hp.tpd.provisioning.web.v1.model.vlun;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.provisioning.TPDVlun;

public class VlunV1 extends DeviceGetWrapper {

    public VlunV1(TPDVlun vlun) {
        setApiObject(vlun);
    }

    /** Exported VLUNs are kept as subclasses of TPDVlun (one per host path); templates as TPDVlun itself. */
    public boolean getIsActive() {
        return apiObject.getClass() != TPDVlun.class;
    }

    public String getVolumeName() {
        return ((TPDVlun) apiObject).getVolumeName();
    }

    public String getHostName() {
        return ((TPDVlun) apiObject).getHostName();
    }

    public TPDLpid getLpid() {
        return ((TPDVlun) apiObject).getLpid();
    }
}
