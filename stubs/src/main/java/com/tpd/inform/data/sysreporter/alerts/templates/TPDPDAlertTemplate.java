// Stand-in for the array client library: a standard threshold alert template for physical disks
package com.tpd.inform.data.sysreporter.alerts.templates;

/** The objects the template selects, each kind as comma-separated names or ids. */
public class TPDPDAlertTemplate extends TPDAlertTemplate {
    private static final long serialVersionUID = 1L;

    private String pdIds;
    private String diskTypes;
    private String diskSpeeds;

    public String getPdIds() {
        return pdIds;
    }

    public void setPdIds(String pdIds) {
        this.pdIds = pdIds;
    }

    public String getDiskTypes() {
        return diskTypes;
    }

    public void setDiskTypes(String diskTypes) {
        this.diskTypes = diskTypes;
    }

    public String getDiskSpeeds() {
        return diskSpeeds;
    }

    public void setDiskSpeeds(String diskSpeeds) {
        this.diskSpeeds = diskSpeeds;
    }
}
