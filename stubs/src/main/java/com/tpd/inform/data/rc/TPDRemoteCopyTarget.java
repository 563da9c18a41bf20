// Stand-in for the array client library: a remote-copy target (a partner array)
package com.tpd.inform.data.rc;

import com.tpd.inform.data.base.TPDBaseObject;

public class TPDRemoteCopyTarget extends TPDBaseObject {
    private static final long serialVersionUID = 1L;
}
