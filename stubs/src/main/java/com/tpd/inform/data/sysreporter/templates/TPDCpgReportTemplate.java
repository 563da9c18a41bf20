// Stand-in for the array client library: a report on CPG space
package com.tpd.inform.data.sysreporter.templates;

/** The CPGs it covers, by name, disk type or RAID type. */
public class TPDCpgReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String cpgs;
    private String diskTypes;
    private String raidTypes;

    public String getCpgs() {
        return cpgs;
    }

    public void setCpgs(String cpgs) {
        this.cpgs = cpgs;
    }

    public String getDiskTypes() {
        return diskTypes;
    }

    public void setDiskTypes(String diskTypes) {
        this.diskTypes = diskTypes;
    }

    public String getRaidTypes() {
        return raidTypes;
    }

    public void setRaidTypes(String raidTypes) {
        this.raidTypes = raidTypes;
    }
}
