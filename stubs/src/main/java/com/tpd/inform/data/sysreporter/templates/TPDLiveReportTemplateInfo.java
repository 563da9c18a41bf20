// Stand-in for the array client library: the live (real-time) settings of a report
package com.tpd.inform.data.sysreporter.templates;

import com.tpd.inform.data.sysreporter.TPDRealTimeState;

import java.io.Serializable;

/**
 * How often a live report samples, which values it shows, where all its samples are served and
 * whether it is running; a live report samples from its creation, so it starts RUNNING.
 */
public class TPDLiveReportTemplateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String pollingInterval;
    private String liveValueType;
    private String reportState;
    private String relAllSample;

    public TPDLiveReportTemplateInfo() {
        this.reportState = TPDRealTimeState.RUNNING.toString();
    }

    public String getPollingInterval() {
        return pollingInterval;
    }

    public void setPollingInterval(String pollingInterval) {
        this.pollingInterval = pollingInterval;
    }

    public String getLiveValueType() {
        return liveValueType;
    }

    public void setLiveValueType(String liveValueType) {
        this.liveValueType = liveValueType;
    }

    public String getReportState() {
        return reportState;
    }

    public void setReportState(String reportState) {
        this.reportState = reportState;
    }

    public String getRelAllSample() {
        return relAllSample;
    }

    public void setRelAllSample(String relAllSample) {
        this.relAllSample = relAllSample;
    }
}
