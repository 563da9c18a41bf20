// Stand-in for the array client library: a report on file service node CPUs
package com.tpd.inform.data.sysreporter.templates;

/** The CPUs it covers. */
public class TPDFsCpuReportTemplate extends TPDFsReportTemplate {
    private static final long serialVersionUID = 1L;

    private String fsCpus;

    public String getFsCpus() {
        return fsCpus;
    }

    public void setFsCpus(String fsCpus) {
        this.fsCpus = fsCpus;
    }
}
