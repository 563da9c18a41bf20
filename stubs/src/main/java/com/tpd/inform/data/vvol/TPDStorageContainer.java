// Stand-in for the array client library: a VVol storage container
package com.tpd.inform.data.vvol;

import com.tpd.inform.data.base.TPDBaseObject;

public class TPDStorageContainer extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private int vvolCount;

    public int getVvolCount() {
        return vvolCount;
    }

    public void setVvolCount(int vvolCount) {
        this.vvolCount = vvolCount;
    }
}
