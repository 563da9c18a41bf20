// Stand-in for the array client library: an iSCSI session on a port
package com.tpd.inform.data.port;

public class TPDISCSISession implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String iscsiName;

    public String getIscsiName() {
        return iscsiName;
    }

    public void setIscsiName(String iscsiName) {
        this.iscsiName = iscsiName;
    }
}
