// Stand-in for the array client library: the live settings of a remote copy volume report
package com.tpd.inform.data.sysreporter.templates;

/** Adds the kind of remote copy volume statistics sampled. */
public class TPDRCopyVolumeLiveReportTemplateInfo extends TPDLiveReportTemplateInfo {
    private static final long serialVersionUID = 1L;

    private String rcvvStatsType;

    public String getRcvvStatsType() {
        return rcvvStatsType;
    }

    public void setRcvvStatsType(String rcvvStatsType) {
        this.rcvvStatsType = rcvvStatsType;
    }
}
