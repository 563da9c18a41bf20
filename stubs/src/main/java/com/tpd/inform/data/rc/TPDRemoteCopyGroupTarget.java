// Stand-in for the array client library: one target of a remote-copy group, with its mode, state and volumes
package com.tpd.inform.data.rc;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDXlatType;
import java.util.ArrayList;
import java.util.List;

public class TPDRemoteCopyGroupTarget extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private TPDXlatType mode;
    private TPDXlatType state;
    private List<TPDRemoteCopyGroupVolume> volumes = new ArrayList<>();

    public TPDXlatType getMode() {
        return mode;
    }

    public void setMode(TPDXlatType mode) {
        this.mode = mode;
    }

    public TPDXlatType getState() {
        return state;
    }

    public void setState(TPDXlatType state) {
        this.state = state;
    }

    public List<TPDRemoteCopyGroupVolume> getVolumes() {
        return volumes;
    }

    public void setVolumes(List<TPDRemoteCopyGroupVolume> volumes) {
        this.volumes = volumes;
    }
}
