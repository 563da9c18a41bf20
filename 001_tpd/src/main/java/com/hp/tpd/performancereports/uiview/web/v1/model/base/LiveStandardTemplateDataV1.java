/*
 * Adds live settings to a standard template: polling interval, available and selected live value
 * types, a restart flag, selected series, available and selected report types, and object and rule
 * prefixes. The JSON keys for the shared fields match those of the live generic metadata, while
 * the Java names here are singular; the JSON key decides the match.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface LiveStandardTemplateDataV1 extends
        StandardTemplateDataV1 {
    
    
    @JsonProperty("livePollingInterval")
    public String getPollingInterval();

    @JsonProperty("livePollingInterval")
    public void setPollingInterval(String pollingInterval);
    
    @JsonProperty("availableLiveValueTypes")
    public List<LocalizedMetadataV1> getAvailableLiveValueType();
    
    @JsonProperty("availableLiveValueTypes")
    public void setAvailableLiveValueType(List<LocalizedMetadataV1> availableLiveValueType);
    
    @JsonProperty("selectedLiveValueTypes")
    public List<LocalizedMetadataV1> getSelectedLiveValueType();
    
    @JsonProperty("selectedLiveValueTypes")
    public void setSelectedLiveValueType(List<LocalizedMetadataV1> selectedLiveValueType);
    
    /**
     * A boxed Boolean, so the flag may be null as well as true or false; callers must check for
     * null before unboxing.
     */
    @JsonProperty("isRestart")
    public Boolean getIsLiveRestart();
    
    @JsonProperty("isRestart")
    public void setIsLiveRestart(Boolean isLiveRestart);

    @JsonProperty("selectedSeries")
    public List<SelectedSeriesV1> getSelectedSeries();

    @JsonProperty("selectedSeries")
    public void setSelectedSeries(List<SelectedSeriesV1> selectedSeries);
    
    @JsonProperty("availableReportTypes")
    public List<LocalizedMetadataV1> getAvailableReportType();
    
    @JsonProperty("availableReportTypes")
    public void setAvailableReportType(List<LocalizedMetadataV1> availableReportType);
    
    @JsonProperty("selectedReportTypes")
    public List<LocalizedMetadataV1> getSelectedReportType();
    
    @JsonProperty("selectedReportTypes")
    public void setSelectedReportType(List<LocalizedMetadataV1> selectedReportType);
    
    /**
     * The component metadata exposes object and rule prefixes under these same JSON keys.
     */
    @JsonProperty("objectPrefix")
    public String getObjectPrefix();

    @JsonProperty("objectPrefix")
    public void setObjectPrefix(String objectPrefix);
    
    @JsonProperty("rulePrefix")
    public String getRulePrefix();

    @JsonProperty("rulePrefix")
    public void setRulePrefix(String rulePrefix);
}
