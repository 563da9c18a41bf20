// Stand-in for the array client library: a report on file service networking
package com.tpd.inform.data.sysreporter.templates;

/** The network devices it covers. */
public class TPDFsNetReportTemplate extends TPDFsReportTemplate {
    private static final long serialVersionUID = 1L;

    private String devNames;

    public String getDevNames() {
        return devNames;
    }

    public void setDevNames(String devNames) {
        this.devNames = devNames;
    }
}
