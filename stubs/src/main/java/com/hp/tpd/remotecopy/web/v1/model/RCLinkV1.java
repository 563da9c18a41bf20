// Stand-in for the host web framework: the REST model of a remote-copy link; its system name is the target system the link leads to.
package com.hp.tpd.remotecopy.web.v1.model;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.rc.TPDRemoteCopyLink;

public class RCLinkV1 extends DeviceGetWrapper {

    public RCLinkV1(TPDRemoteCopyLink link) {
        setApiObject(link);
        setSystemName(link.getTarget());
    }
}
