// Stand-in for the array client library: the space of one part of a volume (virtual, user, snapshot), in bytes
package com.tpd.inform.data.provisioning;

public class TPDVolumeSpace implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private long total = -1;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
