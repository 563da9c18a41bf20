// Stand-in for the array client library: a standard threshold alert template for remote copy volumes
package com.tpd.inform.data.sysreporter.alerts.templates;

/** The objects the template selects, each kind as comma-separated names or ids. */
public class TPDRCVolumeAlertTemplate extends TPDAlertTemplate {
    private static final long serialVersionUID = 1L;

    private String volumes;
    private String vvSets;

    public String getVolumes() {
        return volumes;
    }

    public void setVolumes(String volumes) {
        this.volumes = volumes;
    }

    public String getVVSets() {
        return vvSets;
    }

    public void setVVSets(String vvSets) {
        this.vvSets = vvSets;
    }
}
