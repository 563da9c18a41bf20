// Stand-in for the array client library: the live settings of a performance report
package com.tpd.inform.data.sysreporter.templates;

/** Adds the I/O types shown. */
public class TPDLivePerformanceReportTemplateInfo extends TPDLiveReportTemplateInfo {
    private static final long serialVersionUID = 1L;

    private String ioTypes;

    public String getIoTypes() {
        return ioTypes;
    }

    public void setIoTypes(String ioTypes) {
        this.ioTypes = ioTypes;
    }
}
