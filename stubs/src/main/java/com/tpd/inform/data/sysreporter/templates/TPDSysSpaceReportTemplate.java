// Stand-in for the array client library: a report on system space
package com.tpd.inform.data.sysreporter.templates;

/** The disk types it covers. */
public class TPDSysSpaceReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String diskTypes;

    public String getDiskTypes() {
        return diskTypes;
    }

    public void setDiskTypes(String diskTypes) {
        this.diskTypes = diskTypes;
    }
}
