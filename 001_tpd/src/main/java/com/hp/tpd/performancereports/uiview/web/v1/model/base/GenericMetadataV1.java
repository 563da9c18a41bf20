/*
 * Jackson-mapped form state for building a report. For most choices, such as systems, report
 * types, time intervals, sampling, metric categories, group-by, order-by, object selection options
 * and the compare-by and compare-with settings, it holds an available list and a selected list
 * side by side. The client renders options from the available list and sends its choice back in
 * the selected list under the matching key. It also carries the component, begin and end times,
 * object selection, schedule information, hidden series tooltips, a per-interval resolution map
 * and flags telling whether compare features apply. Getters and setters are paired by JSON key,
 * not by where they appear.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A mutable bean whose fields map one-to-one to JSON keys, so renaming a key changes the wire
 * format for every client.
 */
public interface GenericMetadataV1 extends BaseGet {

    @JsonProperty("component")
    LocalizedComponentMetadataV1 getComponent();

    @JsonProperty("component")
    void setComponent(LocalizedComponentMetadataV1 component);

    /**
     * Systems use the fully qualified menu SystemV1 type rather than the SystemV1 that
     * FilterCheckboxViewDataV1 extends.
     */
    @JsonProperty("availableSystems")
    List<com.hp.tpd.share.view.menu.SystemV1> getAvailableSystems();

    @JsonProperty("availableSystems")
    void setAvailableSystems(List<com.hp.tpd.share.view.menu.SystemV1> availableSystems);

    @JsonProperty("selectedSystems")
    List<com.hp.tpd.share.view.menu.SystemV1> getSelectedSystems();

    @JsonProperty("selectedSystems")
    void setSelectedSystems(List<com.hp.tpd.share.view.menu.SystemV1> selectedSystems);

    @JsonProperty("availableReportTypes")
    List<LocalizedMetadataV1> getAvailableReportTypes();

    @JsonProperty("availableReportTypes")
    void setAvailableReportTypes(List<LocalizedMetadataV1> availableReportTypes);

    @JsonProperty("selectedReportTypes")
    List<LocalizedMetadataV1> getSelectedReportTypes();

    @JsonProperty("selectedReportTypes")
    void setSelectedReportTypes(List<LocalizedMetadataV1> selectedReportTypes);

    @JsonProperty("availableTimeIntervals")
    List<LocalizedMetadataV1> getAvailableTimeIntervals();

    @JsonProperty("availableTimeIntervals")
    void setAvailableTimeIntervals(List<LocalizedMetadataV1> availableTimeIntervals);

    @JsonProperty("selectedTimeIntervals")
    List<LocalizedMetadataV1> getSelectedTimeIntervals();

    @JsonProperty("selectedTimeIntervals")
    void setSelectedTimeIntervals(List<LocalizedMetadataV1> selectedTimeIntervals);

    @JsonProperty("availableSampling")
    List<LocalizedMetadataV1> getAvailableSampling();

    @JsonProperty("availableSampling")
    void setAvailableSampling(List<LocalizedMetadataV1> availableSampling);

    @JsonProperty("selectedSampling")
    List<LocalizedMetadataV1> getSelectedSampling();

    @JsonProperty("selectedSampling")
    void setSelectedSampling(List<LocalizedMetadataV1> selectedSampling);

    @JsonProperty("objectSelection")
    ObjectSelectionV1 getObjectSelection();

    @JsonProperty("objectSelection")
    void setObjectSelection(ObjectSelectionV1 objectSelection);

    @JsonProperty("availableMetricCategories")
    List<LocalizedMetadataV1> getAvailableMetricCategories();

    @JsonProperty("availableMetricCategories")
    void setAvailableMetricCategories(List<LocalizedMetadataV1> availableMetricCategories);

    @JsonProperty("selectedMetricCategories")
    List<LocalizedMetadataV1> getSelectedMetricCategories();

    @JsonProperty("selectedMetricCategories")
    void setSelectedMetricCategories(List<LocalizedMetadataV1> selectedMetricCategories);

    @JsonProperty("availableGroupBy")
    List<LocalizedMetadataV1> getAvailableGroupBy();

    @JsonProperty("availableGroupBy")
    void setAvailableGroupBy(List<LocalizedMetadataV1> availableGroupBy);

    @JsonProperty("selectedGroupBy")
    List<LocalizedMetadataV1> getSelectedGroupBy();

    @JsonProperty("selectedGroupBy")
    void setSelectedGroupBy(List<LocalizedMetadataV1> selectedGroupBy);

    /**
     * LocalizedCalendar values bound the report period, and beginTime and endTime are set
     * independently with no ordering enforced here.
     */
    @JsonProperty("beginTime")
    LocalizedCalendar getBeginTime();

    @JsonProperty("beginTime")
    void setBeginTime(LocalizedCalendar beginTime);

    @JsonProperty("endTime")
    LocalizedCalendar getEndTime();

    @JsonProperty("endTime")
    void setEndTime(LocalizedCalendar endTime);

    @JsonProperty("availableOrderBy")
    List<LocalizedMetadataV1> getAvailableOrderBy();

    @JsonProperty("availableOrderBy")
    void setAvailableOrderBy(List<LocalizedMetadataV1> availableOrderBy);

    @JsonProperty("selectedOrderBy")
    List<LocalizedMetadataV1> getSelectedOrderBy();

    @JsonProperty("selectedOrderBy")
    void setSelectedOrderBy(List<LocalizedMetadataV1> selectedOrderBy);

    /**
     * This flag is a Boolean and so can be null, separate from whether both times are set.
     */
    @JsonProperty("isPeriodSelected")
    Boolean getIsPeriodSelected();

    @JsonProperty("isPeriodSelected")
    void setIsPeriodSelected(Boolean isPeriodSelected);

    @JsonProperty("availableObjectSelectionOption")
    List<LocalizedMetadataV1> getAvailableObjectSelectionOption();

    @JsonProperty("availableObjectSelectionOption")
    void setAvailableObjectSelectionOption(List<LocalizedMetadataV1> availableObjectSelectionOption);

    @JsonProperty("selectedObjectSelectionOption")
    List<LocalizedMetadataV1> getSelectedObjectSelectionOption();

    @JsonProperty("selectedObjectSelectionOption")
    void setSelectedObjectSelectionOption(List<LocalizedMetadataV1> selectedObjectSelectionOption);

    /**
     * The report description travels under the key description, not reportDescription.
     */
    @JsonProperty("description")
    String getReportDescription();

    @JsonProperty("description")
    void setReportDescription(String reportDescription);

    /**
     * The getter declares BaseException, so Java callers must handle it, and an implementation
     * that throws it would fail serialization of the whole object.
     */
    @JsonProperty("isCompareBySelected")
    Boolean getIsCompareBySelected() throws BaseException;

    @JsonProperty("isCompareBySelected")
    void setIsCompareBySelected(Boolean isCompareBySelected);

    @JsonProperty("availableCompareByDirection")
    List<LocalizedMetadataV1> getAvailableCompareByDirection();

    @JsonProperty("availableCompareByDirection")
    void setAvailableCompareByDirection(List<LocalizedMetadataV1> availableCompareByDirection);

    @JsonProperty("selectedCompareByDirection")
    List<LocalizedMetadataV1> getSelectedCompareByDirection();

    @JsonProperty("selectedCompareByDirection")
    void setSelectedCompareByDirection(List<LocalizedMetadataV1> selectedCompareByDirection);

    @JsonProperty("availableCompareByNumber")
    List<LocalizedMetadataV1> getAvailableCompareByNumber();

    @JsonProperty("availableCompareByNumber")
    void setAvailableCompareByNumber(List<LocalizedMetadataV1> availableCompareByNumber);

    @JsonProperty("selectedCompareByNumber")
    List<LocalizedMetadataV1> getSelectedCompareByNumber();

    @JsonProperty("selectedCompareByNumber")
    void setSelectedCompareByNumber(List<LocalizedMetadataV1> selectedCompareByNumber);

    @JsonProperty("availableCompareByMetric")
    List<LocalizedMetadataV1> getAvailableCompareByMetric();

    @JsonProperty("availableCompareByMetric")
    void setAvailableCompareByMetric(List<LocalizedMetadataV1> availableCompareByMetric);

    @JsonProperty("selectedCompareByMetric")
    List<LocalizedMetadataV1> getSelectedCompareByMetric();

    @JsonProperty("selectedCompareByMetric")
    void setSelectedCompareByMetric(List<LocalizedMetadataV1> selectedCompareByMetric);

    @JsonProperty("scheduleInfo")
    ScheduleV1 getScheduleInfo();

    @JsonProperty("scheduleInfo")
    void setScheduleInfo(ScheduleV1 scheduleInfo);

    @JsonProperty("isHiddenExist")
    Boolean getIsHiddenExist();

    @JsonProperty("isHiddenExist")
    void setIsHiddenExist(Boolean isHiddenExist);

    /**
     * Tooltips for hidden series are a string-to-string map under hiddenSeriesToolTips. The
     * isHiddenExist flag beside it is kept as its own value and is not derived from the map.
     */
    @JsonProperty("hiddenSeriesToolTips")
    Map<String, String> getToolTipText();

    @JsonProperty("hiddenSeriesToolTips")
    void setToolTipText(Map<String, String> toolTipText);

    /**
     * Ignored by JSON mapping; it offers a way to put one key and value pair into the tooltip map
     * without replacing the map.
     */
    @JsonIgnore
    void addHiddenToolTip(String key, String value);

    /**
     * A primitive boolean, so compareWithSupported is always serialized as true or false, never
     * null.
     */
    @JsonProperty("compareWithSupported")
    void setCompareWithSupported(boolean compareWithSupported);

    @JsonProperty("compareWithSupported")
    boolean isCompareWithSupported();

    /**
     * Both compare-with getters declare BaseException like getIsCompareBySelected, so serializing
     * this object can fail when an implementation throws.
     */
    @JsonProperty("availableCompareWithOption")
    List<LocalizedMetadataV1> getAvailableCompareWithOption() throws BaseException;

    @JsonProperty("availableCompareWithOption")
    void setAvailableCompareWithOption(List<LocalizedMetadataV1> availableCompareWithOption);

    @JsonProperty("selectedCompareWithOption")
    List<LocalizedMetadataV1> getSelectedCompareWithOption() throws BaseException;

    @JsonProperty("selectedCompareWithOption")
    void setSelectedCompareWithOption(List<LocalizedMetadataV1> selectedCompareWithOption);

    /**
     * This is a single MetaDataV1 object, unlike the list-valued choices above.
     */
    @JsonProperty("topNBottomN")
    MetaDataV1 getTopNBottomN();

    @JsonProperty("topNBottomN")
    void setTopNBottomN(MetaDataV1 topNBottomN);

    /**
     * The getter for timeIntervals is separated from its setter, which sits further down; Jackson
     * pairs them by the shared key, not by order.
     */
    @JsonProperty("timeIntervals")
    MetaDataV1 getTimeIntervals();

    /**
     * A primitive boolean setter paired with isCompareBySupported at the end of the interface
     * under the same key.
     */
    @JsonProperty("compareBySupported")
    void setCompareBySupported(boolean compareBySupported);

    @JsonProperty("timeIntervals")
    void setTimeIntervals(MetaDataV1 timeIntervals);

    /**
     * Maps a string key to a list of LocalizedMetadataV2 options. With time interval keys, for
     * example, each interval would be paired with the resolutions offered for it, under the JSON
     * key resolution.
     */
    @JsonProperty("resolution")
    Map<String, List<LocalizedMetadataV2>> getTimeIntervalResolutionMap();

    @JsonProperty("resolution")
    void setTimeIntervalResolutionMap(Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap);

    @JsonProperty("compareBySupported")
    boolean isCompareBySupported();
}
