// Stand-in for the array client library: a VLUN through an iSCSI port, with the host iSCSI name
package com.tpd.inform.data.provisioning;

public class TPDVlunISCSI extends TPDVlun {
    private static final long serialVersionUID = 1L;

    private String iscsiName;

    public String getISCSIName() {
        return iscsiName;
    }

    public void setISCSIName(String iscsiName) {
        this.iscsiName = iscsiName;
    }
}
