// Stand-in for the array client library: a volume of a remote-copy group and its remote copy
package com.tpd.inform.data.rc;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDXlatType;

public class TPDRemoteCopyGroupVolume extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String groupName;
    private TPDXlatType groupRole;
    private String remoteName;
    private String systemName;
    private String targetName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public TPDXlatType getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(TPDXlatType groupRole) {
        this.groupRole = groupRole;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
