// Stand-in for the array client library: a remote-copy group
package com.tpd.inform.data.rc;

import com.tpd.inform.data.base.TPDBaseObject;
import java.util.ArrayList;
import java.util.List;

public class TPDRemoteCopyGroup extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private List<TPDRemoteCopyGroupTarget> targets = new ArrayList<>();

    public List<TPDRemoteCopyGroupTarget> getTargets() {
        return targets;
    }

    public void setTargets(List<TPDRemoteCopyGroupTarget> targets) {
        this.targets = targets;
    }
}
