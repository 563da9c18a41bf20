// Stand-in for the array client library: a standard threshold alert template for VLUNs
package com.tpd.inform.data.sysreporter.alerts.templates;

/** The objects the template selects, each kind as comma-separated names or ids. */
public class TPDVlunAlertTemplate extends TPDAlertTemplate {
    private static final long serialVersionUID = 1L;

    private String volumes;
    private String lunIds;
    private String hosts;
    private String hostSet;
    private String vvSet;
    private String ports;

    public String getVolumes() {
        return volumes;
    }

    public void setVolumes(String volumes) {
        this.volumes = volumes;
    }

    public String getLunIds() {
        return lunIds;
    }

    public void setLunIds(String lunIds) {
        this.lunIds = lunIds;
    }

    public String getHosts() {
        return hosts;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }

    public String getHostSet() {
        return hostSet;
    }

    public void setHostSet(String hostSet) {
        this.hostSet = hostSet;
    }

    public String getVvSet() {
        return vvSet;
    }

    public void setVvSet(String vvSet) {
        this.vvSet = vvSet;
    }

    public String getPorts() {
        return ports;
    }

    public void setPorts(String ports) {
        this.ports = ports;
    }
}
