/*
 * Extends the generic report metadata with settings for a live report: the chosen component and
 * those available, the selected systems, live value types, polling interval, run state and
 * selected series. Several parent methods are re-declared with @Override to state their JSON keys
 * on this interface, among them the description, report types and hidden series tooltips. The
 * getter and setter of each pair share one key, so a renamed Java method keeps its wire name.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public interface LiveGenericMetadataV1 extends
        GenericMetadataV1 {
    @Override
    @JsonProperty("component")
    public LocalizedComponentMetadataV1 getComponent();
    @Override
    @JsonProperty("component")
    public void setComponent(LocalizedComponentMetadataV1 component);

    @JsonProperty("selectedSystems")
    public List<com.hp.tpd.share.view.menu.SystemV1> getSelectedSystem();

    @JsonProperty("selectedSystems")
    public void setSelectedSystem(List<com.hp.tpd.share.view.menu.SystemV1> selectedSystems);

    @JsonProperty("availableComponents")
    public List<LocalizedComponentMetadataV1> getAvailableComponents();

    @JsonProperty("availableComponents")
    public void setAvailableComponents(
            List<LocalizedComponentMetadataV1> availableComponents);

    @JsonProperty("availableLiveValueTypes")
    public List<LocalizedMetadataV1> getAvailableLiveValueTypes();

    @JsonProperty("availableLiveValueTypes")
    public void setAvailableLiveValueTypes(
            List<LocalizedMetadataV1> availableLiveValueTypes);

    @JsonProperty("selectedLiveValueTypes")
    public List<LocalizedMetadataV1> getSelectedLiveValueTypes();

    @JsonProperty("selectedLiveValueTypes")
    public void setSelectedLiveValueTypes(
            List<LocalizedMetadataV1> selectedLiveValueTypes);

    /**
     * Polling interval and report state are plain strings; no unit or allowed values are fixed
     * here, so whoever fills them and the UI reading them must agree.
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
    
    @Override
    @JsonProperty("description")
    public String getReportDescription();

    @Override
    @JsonProperty("description")
    public void setReportDescription(String reportDescription);

    @Override
    @JsonProperty("availableReportTypes")
    public List<LocalizedMetadataV1> getAvailableReportTypes();

    @Override
    @JsonProperty("availableReportTypes")
    public void setAvailableReportTypes(
            List<LocalizedMetadataV1> availableReportTypes);
    
    @Override
    @JsonProperty("selectedReportTypes")
    public List<LocalizedMetadataV1> getSelectedReportTypes();

    @Override
    @JsonProperty("selectedReportTypes")
    public void setSelectedReportTypes(List<LocalizedMetadataV1> selectedReportTypes);

    /**
     * Tooltips are keyed by string, and the JSON key "hiddenSeriesToolTips" differs from the Java
     * name.
     */
    @Override
    @JsonProperty("hiddenSeriesToolTips")
    public Map<String, String> getToolTipText();

    @Override
    @JsonProperty("hiddenSeriesToolTips")
    public void setToolTipText(Map<String, String> toolTipText);
    /**
     * Takes a key and a text, so it is not read as a bean accessor; it also carries an ignore
     * annotation.
     */
    @Override
    @JsonIgnore
    public void addHiddenToolTip(String key, String tooltipText);
}
