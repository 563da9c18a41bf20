/*
 * Adds live-report settings to a report template: polling interval, run state and selected series,
 * under the same JSON keys the live generic metadata uses.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface LiveReportTemplateDataV1 extends ReportTemplateDataV1 {
    
    
    /**
     * The interval is kept as a string; its unit is not fixed here.
     */
    @JsonProperty("livePollingInterval")
    public String getPollingInterval();

    @JsonProperty("livePollingInterval")
    public void setPollingInterval(String pollingInterval);

    @JsonProperty("liveReportState")
    public String getReportState();

    @JsonProperty("liveReportState")
    public void setReportState(String reportState);

    @JsonProperty("selectedSeries")
    public List<SelectedSeriesV1> getSelectedSeries();

    @JsonProperty("selectedSeries")
    public void setSelectedSeries(List<SelectedSeriesV1> selectedSeries);

  
    

}
