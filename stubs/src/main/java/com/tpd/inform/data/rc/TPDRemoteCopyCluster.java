// Stand-in for the array client library: a remote-copy cluster (arrays joined by remote copy)
package com.tpd.inform.data.rc;

import com.tpd.inform.data.base.TPDBaseObject;

public class TPDRemoteCopyCluster extends TPDBaseObject {
    private static final long serialVersionUID = 1L;
}
