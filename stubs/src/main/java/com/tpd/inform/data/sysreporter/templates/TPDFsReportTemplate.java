// Stand-in for the array client library: a report on the file service (SMB, NFS, memory)
package com.tpd.inform.data.sysreporter.templates;

/** The file service nodes it covers. */
public class TPDFsReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String fsNodes;

    public String getFsNodes() {
        return fsNodes;
    }

    public void setFsNodes(String fsNodes) {
        this.fsNodes = fsNodes;
    }
}
