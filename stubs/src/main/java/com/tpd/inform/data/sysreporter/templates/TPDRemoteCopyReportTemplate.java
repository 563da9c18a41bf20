// Stand-in for the array client library: a report on remote copy volumes or links
package com.tpd.inform.data.sysreporter.templates;

/** The remote copy objects it covers and the remote copy statistics it shows. */
public class TPDRemoteCopyReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String volumes;
    private String volumeSets;
    private String groups;
    private String targets;
    private String modes;
    private String rcLinks;
    private String statTypes;
    private String statTypeOrderBy;

    public String getVolumes() {
        return volumes;
    }

    public void setVolumes(String volumes) {
        this.volumes = volumes;
    }

    public String getVolumeSets() {
        return volumeSets;
    }

    public void setVolumeSets(String volumeSets) {
        this.volumeSets = volumeSets;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getTargets() {
        return targets;
    }

    public void setTargets(String targets) {
        this.targets = targets;
    }

    public String getModes() {
        return modes;
    }

    public void setModes(String modes) {
        this.modes = modes;
    }

    public String getRcLinks() {
        return rcLinks;
    }

    public void setRcLinks(String rcLinks) {
        this.rcLinks = rcLinks;
    }

    public String getStatTypes() {
        return statTypes;
    }

    public void setStatTypes(String statTypes) {
        this.statTypes = statTypes;
    }

    public String getStatTypeOrderBy() {
        return statTypeOrderBy;
    }

    public void setStatTypeOrderBy(String statTypeOrderBy) {
        this.statTypeOrderBy = statTypeOrderBy;
    }
}
