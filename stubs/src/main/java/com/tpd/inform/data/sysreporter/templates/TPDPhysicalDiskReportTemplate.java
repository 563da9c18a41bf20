// Stand-in for the array client library: a report on physical disks
package com.tpd.inform.data.sysreporter.templates;

/** The disks it covers (by id, type or speed) and whether it reports their capacity. */
public class TPDPhysicalDiskReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String ids;
    private String diskTypes;
    private String diskSpeeds;
    private Boolean capacity;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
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

    public Boolean isCapacity() {
        return capacity;
    }

    public void setCapacity(Boolean capacity) {
        this.capacity = capacity;
    }
}
