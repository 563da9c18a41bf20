// Stand-in for the array client library: a report on virtual volume space
package com.tpd.inform.data.sysreporter.templates;

/**
 * The volumes it covers, by name, CPG, provisioning, set, VM, storage container, vVol state or
 * compression.
 */
public class TPDVirtualVolumeReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String volumes;
    private String userCpgs;
    private String snapCpgs;
    private String volumeSets;
    private String provTypes;
    private String vmNames;
    private String vmHosts;
    private String vvolSCs;
    private String vvolState;
    private String compression;

    public String getVolumes() {
        return volumes;
    }

    public void setVolumes(String volumes) {
        this.volumes = volumes;
    }

    public String getUserCpgs() {
        return userCpgs;
    }

    public void setUserCpgs(String userCpgs) {
        this.userCpgs = userCpgs;
    }

    public String getSnapCpgs() {
        return snapCpgs;
    }

    public void setSnapCpgs(String snapCpgs) {
        this.snapCpgs = snapCpgs;
    }

    public String getVolumeSets() {
        return volumeSets;
    }

    public void setVolumeSets(String volumeSets) {
        this.volumeSets = volumeSets;
    }

    public String getProvTypes() {
        return provTypes;
    }

    public void setProvTypes(String provTypes) {
        this.provTypes = provTypes;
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

    public String getVvolState() {
        return vvolState;
    }

    public void setVvolState(String vvolState) {
        this.vvolState = vvolState;
    }

    public String getCompression() {
        return compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }
}
