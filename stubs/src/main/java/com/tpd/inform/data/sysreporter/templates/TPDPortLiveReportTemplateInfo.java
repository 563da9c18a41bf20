// Stand-in for the array client library: the live settings of a port report
package com.tpd.inform.data.sysreporter.templates;

/** Adds the kind of port statistics sampled. */
public class TPDPortLiveReportTemplateInfo extends TPDLiveReportTemplateInfo {
    private static final long serialVersionUID = 1L;

    private String portStatsRecordType;

    public String getPortStatsRecordType() {
        return portStatsRecordType;
    }

    public void setPortStatsRecordType(String portStatsRecordType) {
        this.portStatsRecordType = portStatsRecordType;
    }
}
