// Stand-in for the array client library: an array's remote-copy configuration: targets, links, groups and volumes
package com.tpd.inform.data.rc;

import com.tpd.inform.data.base.TPDBaseObject;
import java.util.ArrayList;
import java.util.List;

public class TPDRemoteCopy extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private List<TPDRemoteCopyTarget> targets = new ArrayList<>();
    private List<TPDRemoteCopyLink> links = new ArrayList<>();
    private List<TPDRemoteCopyGroup> groups = new ArrayList<>();

    public List<TPDRemoteCopyTarget> getTargets() {
        return targets;
    }

    public void setTargets(List<TPDRemoteCopyTarget> targets) {
        this.targets = targets;
    }

    public List<TPDRemoteCopyLink> getLinks() {
        return links;
    }

    public void setLinks(List<TPDRemoteCopyLink> links) {
        this.links = links;
    }

    public List<TPDRemoteCopyGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<TPDRemoteCopyGroup> groups) {
        this.groups = groups;
    }

    /** The volumes of every target of every group. */
    public List<TPDRemoteCopyGroupVolume> getVolumes() {
        List<TPDRemoteCopyGroupVolume> volumes = new ArrayList<>();
        for (TPDRemoteCopyGroup group : groups) {
            for (TPDRemoteCopyGroupTarget target : group.getTargets()) {
                volumes.addAll(target.getVolumes());
            }
        }
        return volumes;
    }
}
