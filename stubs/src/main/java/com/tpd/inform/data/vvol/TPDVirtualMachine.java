// Stand-in for the array client library: a virtual machine whose disks are VVols
package com.tpd.inform.data.vvol;

import com.tpd.inform.data.base.TPDBaseObject;
import java.util.ArrayList;
import java.util.List;

public class TPDVirtualMachine extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String uuid;
    private String lastBindHost;
    private String vmState;
    private int vvolCount;
    private List<String> storageContainerUIDs = new ArrayList<>();

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getLastBindHost() {
        return lastBindHost;
    }

    public void setLastBindHost(String lastBindHost) {
        this.lastBindHost = lastBindHost;
    }

    public String getVmState() {
        return vmState;
    }

    public void setVmState(String vmState) {
        this.vmState = vmState;
    }

    public int getVvolCount() {
        return vvolCount;
    }

    public void setVvolCount(int vvolCount) {
        this.vvolCount = vvolCount;
    }

    public List<String> getStorageContainerUIDs() {
        return storageContainerUIDs;
    }

    public void setStorageContainerUIDs(List<String> storageContainerUIDs) {
        this.storageContainerUIDs = storageContainerUIDs;
    }
}
