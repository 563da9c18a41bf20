// Stand-in for the array client library: a report on file provisioning groups
package com.tpd.inform.data.sysreporter.templates;

/** The file provisioning groups it covers. */
public class TPDFsFpgReportTemplate extends TPDFsReportTemplate {
    private static final long serialVersionUID = 1L;

    private String fsFpgs;

    public String getFsFpgs() {
        return fsFpgs;
    }

    public void setFsFpgs(String fsFpgs) {
        this.fsFpgs = fsFpgs;
    }
}
