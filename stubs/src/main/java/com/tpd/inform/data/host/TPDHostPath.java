// Stand-in for the array client library: a path from a host initiator to an array port
package com.tpd.inform.data.host;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDLpid;

public class TPDHostPath extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private TPDLpid port;

    public TPDLpid getPort() {
        return port;
    }

    public void setPort(TPDLpid port) {
        this.port = port;
    }
}
