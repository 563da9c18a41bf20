// Stand-in for the array client library: a demonstration live report
package com.tpd.inform.data.sysreporter.templates;

/** Marks the report as a demonstration. */
public class TPDDemoReportTemplate extends TPDCompareComponentsReportTemplate {
    private static final long serialVersionUID = 1L;

    private boolean demoReport;

    public boolean isDemoReport() {
        return demoReport;
    }

    public void setDemoReport(boolean demoReport) {
        this.demoReport = demoReport;
    }
}
