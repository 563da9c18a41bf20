// Stand-in for the array client library: the op that creates or edits a VLUN threshold alert rule
package com.tpd.inform.data.sysreporter.alerts.op;

import java.util.List;

public class TPDCreateVlunThresholdAlertOp extends TPDThresholdAlertOp {
    private static final long serialVersionUID = 1L;

    private List<String> hosts;
    private List<String> hostSets;
    private List<String> volumes;
    private List<String> volumeSets;
    private List<String> luns;
    private List<String> ports;

    public List<String> getHosts() {
        return hosts;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public List<String> getHostSets() {
        return hostSets;
    }

    public void setHostSets(List<String> hostSets) {
        this.hostSets = hostSets;
    }

    public List<String> getVolumes() {
        return volumes;
    }

    public void setVolumes(List<String> volumes) {
        this.volumes = volumes;
    }

    public List<String> getVolumeSets() {
        return volumeSets;
    }

    public void setVolumeSets(List<String> volumeSets) {
        this.volumeSets = volumeSets;
    }

    public List<String> getLuns() {
        return luns;
    }

    public void setLuns(List<String> luns) {
        this.luns = luns;
    }

    public List<String> getPorts() {
        return ports;
    }

    public void setPorts(List<String> ports) {
        this.ports = ports;
    }

    @Override
    protected void addObjectSelectionArgs(List<String> args) {
        addOption(args, "host", hosts, "");
        addOption(args, "host", hostSets, "set");
        addOption(args, "vv", volumes, "");
        addOption(args, "vv", volumeSets, "set");
        addOption(args, "l", luns, "");
        addOption(args, "port", ports, "");
    }
}
