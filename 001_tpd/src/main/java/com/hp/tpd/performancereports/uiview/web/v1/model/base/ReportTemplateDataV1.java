/*
 * Describes a report template as JSON, extending DeviceGet. Most properties are Strings exposed as
 * getter and setter pairs under one key: component, category, type, time range, object selection,
 * ordering, bucket bounds, I/O types, schedule and array user. The description, the localized
 * names, the order-of-objects option and three Boolean flags have getters only, and two getters
 * are kept out of JSON by JsonIgnore. Where a method name differs from its key, clients see only
 * the key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.search.IndexFieldForSearch;
import com.hp.tpd.share.web.model.base.DeviceGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public interface ReportTemplateDataV1 extends DeviceGet {

    /**
     * Published as component, although the methods say ComponentName.
     */
    @JsonProperty("component")
    String getComponentName();

    @JsonProperty("component")
    void setComponentName(String component);

    /**
     * The key is templateCategory while the methods are named ReportCategory; ReportDetailsV1 uses
     * reportCategory for its similar field, so the two shapes differ on the wire.
     */
    @JsonProperty("templateCategory")
    String getReportCategory();

    @JsonProperty("templateCategory")
    void setReportCategory(String templateCategory);

    @JsonProperty("reportType")
    String getReportType();

    @JsonProperty("reportType")
    void setReportType(String reportType);

    @JsonProperty("resolution")
    String getResolution();

    @JsonProperty("resolution")
    void setResolution(String resolution);

    /**
     * Period, begin time, end time and specific time are plain Strings; no format is enforced
     * here, so parsing is left to the implementation or the caller.
     */
    @JsonProperty("period")
    String getPeriod();

    @JsonProperty("period")
    void setPeriod(String period);

    @JsonProperty("beginTime")
    String getBeginTime();

    @JsonProperty("beginTime")
    void setBeginTime(String beginTime);

    @JsonProperty("endTime")
    String getEndTime();

    @JsonProperty("endTime")
    void setEndTime(String endTime);

    @JsonProperty("specificTime")
    String getSpecificTime();

    @JsonProperty("specificTime")
    void setSpecificTime(String specificTime);

    @JsonProperty("selectedObjectSelectionOption")
    String getSelectedObjectSelectionOption();

    @JsonProperty("selectedObjectSelectionOption")
    void setSelectedObjectSelectionOption(
        String selectedObjectSelectionOption);

    /**
     * The display text sits beside selectedObjectSelectionOption; the setter's parameter is named
     * selectedObjectSelectionOptionName but binds to this key.
     */
    @JsonProperty("selectedObjectSelectionOptionLocalizedName")
    String getSelectedObjectSelectionOptionLocalizedName();

    @JsonProperty("selectedObjectSelectionOptionLocalizedName")
    void setSelectedObjectSelectionOptionLocalizedName(
        String selectedObjectSelectionOptionName);

    @JsonProperty("groupBys")
    String getGroupBys();

    @JsonProperty("groupBys")
    void setGroupBys(String groupBys);

    @JsonProperty("metricType")
    String getMetricTypes();

    @JsonProperty("metricType")
    void setMetricTypes(String metricTypes);

    @JsonProperty("template")
    String getTemplate();

    @JsonProperty("template")
    void setTemplate(String template);

    /**
     * Bound to the generic key type, not reportDataType, so JSON clients read it as type.
     */
    @JsonProperty("type")
    String getReportDataType();

    @JsonProperty("type")
    void setReportDataType(String type);

    /**
     * topn, bottomn and objectsCount are Strings, not numbers, so any numeric check or conversion
     * happens outside this interface.
     */
    @JsonProperty("topn")
    String getTopN();

    @JsonProperty("topn")
    void setTopN(String topN);

    @JsonProperty("bottomn")
    String getBottomN();

    @JsonProperty("bottomn")
    void setBottomN(String bottomN);

    @JsonProperty("objectsCount")
    String getObjectsCount();

    @JsonProperty("objectsCount")
    void setObjectsCount(String objectsCount);

    @JsonProperty("orderBy")
    String getOrderBy();

    @JsonProperty("orderBy")
    void setOrderBy(String orderBy);

    @JsonProperty("compareBy")
    String getCompareBy();

    @JsonProperty("compareBy")
    void setCompareBy(String compareBy);

    @JsonProperty("accessCount")
    String getAccessCount();

    @JsonProperty("accessCount")
    void setAccessCount(String accessCount);

    /**
     * The service and I/O-size bucket bounds come as low and high String pairs, and nothing here
     * checks that low is below high.
     */
    @JsonProperty("lowServiceBucket")
    String getLowServiceBucket();

    @JsonProperty("lowServiceBucket")
    void setLowServiceBucket(String lowServiceBucket);

    @JsonProperty("highServiceBucket")
    String getHighServiceBucket();

    @JsonProperty("highServiceBucket")
    void setHighServiceBucket(String highServiceBucket);

    @JsonProperty("lowIOSizeBucket")
    String getLowIOSizeBucket();

    @JsonProperty("lowIOSizeBucket")
    void setLowIOSizeBucket(String lowIOSizeBucket);

    @JsonProperty("highIOSizeBucket")
    String getHighIOSizeBucket();

    @JsonProperty("highIOSizeBucket")
    void setHighIOSizeBucket(String highIOSizeBucket);

    @JsonProperty("ioTypes")
    String getIOTypes();

    @JsonProperty("ioTypes")
    void setIOTypes(String ioTypes);

    @JsonProperty("arrayUserName")
    String getArrayUserName();

    @JsonProperty("arrayUserName")
    void setArrayUserName(String arrayUserName);

    @JsonProperty("scheduleStatus")
    String getScheduleStatus();

    @JsonProperty("scheduleStatus")
    void setScheduleStatus(String scheduleStatus);

    @JsonProperty("scheduleName")
    String getScheduleName();

    @JsonProperty("scheduleName")
    void setScheduleName(String scheduleName);

    /**
     * JsonIgnore keeps this getter out of the JSON, so only Java code reaches it; it has no setter
     * in this interface.
     */
    @JsonIgnore
    String getObjectSelectionOption();

    /**
     * Besides its JSON key, this getter carries IndexFieldForSearch; with no setter, the
     * description is output-only here.
     */
    @IndexFieldForSearch
    @JsonProperty("description")
    String getDescription();

    /**
     * Returns a Boolean wrapper, so the value can be null as well as true or false; like
     * isCompareBySelected and isCompareWithOptionSelected, it has no setter.
     */
    @JsonProperty("isPeriodSelected")
    Boolean isPeriodSelected();

    @JsonProperty("isCompareBySelected")
    Boolean isCompareBySelected();

    @JsonProperty("selectedOrderOfObjectsOptions")
    String getSelectedOrderOfObjectOption();

    /**
     * Uses a primitive boolean, unlike the Boolean flags, so it cannot be null.
     */
    @JsonProperty("compareWithSupported")
    void setCompareWithSupported(boolean compareWithSupported);

    @JsonProperty("compareWithSupported")
    boolean isCompareWithSupported();

    @JsonProperty("compareWithOption")
    void setCompareWithOption(String compareWithSelectedOption);

    @JsonProperty("compareWithOption")
    String getCompareWithOption();

    @JsonProperty("compareWithSystems")
    void setCompareWithSystems(List<LocalizedMetadataV1> compareWithSystems);

    @JsonProperty("compareWithSystems")
    List<LocalizedMetadataV1> getCompareWithSystems();
    
    @JsonProperty("creationType")
    void setCreationType(String reportCreationType);
    
    @JsonProperty("creationType")
    String getCreationType();

    @JsonIgnore
    String getUnLocalizedCompareWithOption();

    /**
     * These getter-only keys sit beside the settable creationType and arrayUserName; nothing here
     * sets them, so their values come from the implementation.
     */
    @JsonProperty("localizedCreationType")
    String getLocalizedCreationType();

    @JsonProperty("localizedArrayUserName")
    String getLocalizedArrayUserName();

    @JsonProperty("isCompareWithOptionSelected")
    Boolean isCompareWithOptionSelected();
    
}
