/*
 * Describes a selected chart series as JSON: component and subComponent names with localized
 * display text; live value types, object selection options and report types as LocalizedMetadataV1
 * lists; the chosen objects as id and UID Strings; an internal report UID; and a MetricsDataV1
 * metric. It extends no other interface, and each property is a getter and setter pair on one key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancealerts.web.v1.model.base.MetricsDataV1;
import com.hp.tpd.share.BaseException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * model interface class for selected series.
 */
public interface SelectedSeriesV1 {
    /**
     * Returns string type value for component.
     *
     */
    @JsonProperty("component")
    String getComponent();

    /**
     * method to set component.
     *
     */
    @JsonProperty("component")
    void setComponent(String component);

    @JsonProperty("subComponent")
    String getSubComponent();

    @JsonProperty("subComponent")
    void setSubComponent(String subComponent);

    /**
     * Bound to localizedComponentDisplayName, not to the method name.
     */
    @JsonProperty("localizedComponentDisplayName")
    String getLocalizedComponentText();

    @JsonProperty("localizedComponentDisplayName")
    void setLocalizedComponentText(String localizedComponentText);

    @JsonProperty("selectedLiveValueTypes")
    List<LocalizedMetadataV1> getSelectedLiveValueTypes();

    @JsonProperty("selectedLiveValueTypes")
    void setSelectedLiveValueTypes(List<LocalizedMetadataV1> selectedLiveValueTypes);

    /**
     * The getter declares BaseException, so callers must catch or propagate it, while the matching
     * setter declares none.
     */
    @JsonProperty("selectedObjectSelectionOption")
    List<LocalizedMetadataV1> getSelectedObjectSelectionOption() throws BaseException;

    @JsonProperty("selectedObjectSelectionOption")
    void setSelectedObjectSelectionOption(
        List<LocalizedMetadataV1> selectedObjectSelectionOption);

    @JsonProperty("selectedObjects")
    String getSelectedObjectIds();

    @JsonProperty("selectedObjects")
    void setSelectedObjectIds(String selectedObjects);

    /**
     * The object ids, the UIDs and the internal report UID are single Strings, and all three
     * setters name their parameter selectedObjects, yet each binds to its own key.
     */
    @JsonProperty("selectedObjectUIDs")
    String getSelectedObjectUIDs();

    @JsonProperty("selectedObjectUIDs")
    void setSelectedObjectUIDs(String selectedObjects);

    @JsonProperty("internalReportUID")
    String getInternalReportUID();

    @JsonProperty("internalReportUID")
    void setInternalReportUID(String selectedObjects);

    @JsonProperty("metric")
    MetricsDataV1 getMetric();

    @JsonProperty("metric")
    void setMetric(MetricsDataV1 metricDataV1);

    @JsonProperty("selectedReportTypes")
    void setSelectedReportTypes(List<LocalizedMetadataV1> selectedReportTypes);

    @JsonProperty("selectedReportTypes")
    List<LocalizedMetadataV1> getSelectedReportTypes();
}
