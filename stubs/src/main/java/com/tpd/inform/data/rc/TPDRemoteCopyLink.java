// Stand-in for the array client library: a remote-copy link from a node port to a target
package com.tpd.inform.data.rc;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDLpid;

public class TPDRemoteCopyLink extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String target;
    private int node;
    private TPDLpid lpid;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getNode() {
        return node;
    }

    public void setNode(int node) {
        this.node = node;
    }

    public TPDLpid getLpid() {
        return lpid;
    }

    public void setLpid(TPDLpid lpid) {
        this.lpid = lpid;
    }
}
