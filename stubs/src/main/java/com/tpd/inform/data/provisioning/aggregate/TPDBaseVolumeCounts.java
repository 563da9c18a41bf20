// Stand-in for the array client library: counts of base volumes
package com.tpd.inform.data.provisioning.aggregate;

public class TPDBaseVolumeCounts implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
