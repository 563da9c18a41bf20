// Stand-in for the array client library: a live report that compares several components
package com.tpd.inform.data.sysreporter.templates;

import java.util.List;

/** A proxy report over internal reports, one per compared component; it keeps their UIDs. */
public class TPDCompareComponentsReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private List<String> internalReportUIDs;

    public List<String> getInternalReportUIDs() {
        return internalReportUIDs;
    }

    public void setInternalReportUIDs(List<String> internalReportUIDs) {
        this.internalReportUIDs = internalReportUIDs;
    }
}
