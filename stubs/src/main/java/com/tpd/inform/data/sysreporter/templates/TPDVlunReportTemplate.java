// Stand-in for the array client library: a report on VLUNs (hosts, volumes, sets, VMs, storage containers)
package com.tpd.inform.data.sysreporter.templates;

import java.util.List;

/**
 * The VLUNs it covers, by their LUN, volume, host, set, port, VM or storage container, and their
 * paths.
 */
public class TPDVlunReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String lunIds;
    private String volumes;
    private String hosts;
    private String volumeSets;
    private String hostSets;
    private String ports;
    private String vmNames;
    private String vmHosts;
    private String vvolSCs;
    private List<String> paths;

    public String getLunIds() {
        return lunIds;
    }

    public void setLunIds(String lunIds) {
        this.lunIds = lunIds;
    }

    public String getVolumes() {
        return volumes;
    }

    public void setVolumes(String volumes) {
        this.volumes = volumes;
    }

    public String getHosts() {
        return hosts;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }

    public String getVolumeSets() {
        return volumeSets;
    }

    public void setVolumeSets(String volumeSets) {
        this.volumeSets = volumeSets;
    }

    public String getHostSets() {
        return hostSets;
    }

    public void setHostSets(String hostSets) {
        this.hostSets = hostSets;
    }

    public String getPorts() {
        return ports;
    }

    public void setPorts(String ports) {
        this.ports = ports;
    }

    public String getVmNames() {
        return vmNames;
    }

    public void setVmNames(String vmNames) {
        this.vmNames = vmNames;
    }

    public String getVmHosts() {
        return vmHosts;
    }

    public void setVmHosts(String vmHosts) {
        this.vmHosts = vmHosts;
    }

    public String getVvolSCs() {
        return vvolSCs;
    }

    public void setVvolSCs(String vvolSCs) {
        this.vvolSCs = vvolSCs;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }
}
