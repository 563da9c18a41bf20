/*
 * Defines the JSON shape of a report creation request. It covers the component and template used,
 * the time window, object selection, grouping and ranking, comparison settings, histogram bucket
 * bounds, schedule and owner details. Each value has a getter and setter sharing one @JsonProperty
 * key, and that key, not the Java name, is what the JSON carries. Most values are Strings, so
 * numbers, times and lists arrive as unparsed text and must be interpreted by whoever reads them.
 * Component-specific interfaces extend this one with their own keys.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ScheduleCreateWrapperV1;
import com.hp.tpd.share.web.model.base.BaseSystemSet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ReportTemplateCreateV1 extends BaseSystemSet {

	/**
	 * JSON must use the key component; the Java name componentName is not the key.
	 */
	@JsonProperty(value = "component")
	String getComponentName();

	@JsonProperty(value = "component")
	void setComponentName(final String component);

	@JsonProperty(value = "subComponentName")
	String getSubComponentName();

	@JsonProperty(value = "subComponentName")
	void setSubComponentName(final String subCompName);

	/**
	 * Bound to templateCategory even though the accessors call it the report category.
	 */
	@JsonProperty(value = "templateCategory")
	String getReportCategory();

	@JsonProperty(value = "templateCategory")
	void setReportCategory(final String templateCategory);

	@JsonProperty(value = "template")
	String getTemplate();

	@JsonProperty(value = "template")
	void setTemplate(final String template);

	/**
	 * The generic key type maps to getReportDataType and is a different value from reportType
	 * below.
	 */
	@JsonProperty(value = "type")
	String getReportDataType();

	@JsonProperty(value = "type")
	void setReportDataType(final String type);

	@JsonProperty(value = "reportName")
	String getReportName();

	@JsonProperty(value = "reportName")
	void setReportName(final String name);

	@JsonProperty(value = "description")
	String getDescription();

	@JsonProperty(value = "description")
	void setDescription(final String description);

	@JsonProperty(value = "reportType")
	String getReportType();

	@JsonProperty(value = "reportType")
	void setReportType(final String reportType);

	@JsonProperty(value = "resolution")
	String getResolution();

	@JsonProperty(value = "resolution")
	void setResolution(final String resolution);

	@JsonProperty(value = "period")
	String getPeriod();

	@JsonProperty(value = "period")
	void setPeriod(final String period);

	/**
	 * Begin and end times are plain Strings, so neither their format nor their order is checked
	 * when binding.
	 */
	@JsonProperty(value = "beginTime")
	String getBeginTime();

	@JsonProperty(value = "beginTime")
	void setBeginTime(final String beginTime);

	@JsonProperty(value = "endTime")
	String getEndTime();

	@JsonProperty(value = "endTime")
	void setEndTime(final String endTime);

	@JsonProperty(value = "selectedObjectSelectionOption")
	String getSelectedObjectSelectionOption();

	@JsonProperty(value = "selectedObjectSelectionOption")
	void setSelectedObjectSelectionOption(final String selectedObjectSelectionOption);

	@JsonProperty(value = "groupBys")
	String getGroupBys();

	@JsonProperty(value = "groupBys")
	void setGroupBys(final String groupBys);

	/**
	 * The singular JSON key metricType backs the plural-named accessors.
	 */
	@JsonProperty(value = "metricType")
	String getMetricTypes();

	@JsonProperty(value = "metricType")
	void setMetricTypes(final String metricTypes);

	/**
	 * topn and bottomn are Strings, so any count arrives as text and is not range-checked here.
	 */
	@JsonProperty(value = "topn")
	String getTopN();

	@JsonProperty(value = "topn")
	void setTopN(final String topN);

	@JsonProperty(value = "bottomn")
	String getBottomN();

	@JsonProperty(value = "bottomn")
	void setBottomN(final String bottomN);

	@JsonProperty(value = "orderBy")
	String getOrderBy();

	@JsonProperty(value = "orderBy")
	void setOrderBy(final String orderBy);

	/**
	 * A boxed Boolean, so the type allows null as well as true and false; readers need to handle
	 * the absent case.
	 */
	@JsonProperty(value = "isCompareBySelected")
	Boolean getIsCompareBySelected();

	@JsonProperty(value = "isCompareBySelected")
	void setIsCompareBySelected(final Boolean isCompareByOptionSelected);

	@JsonProperty(value = "compareBy")
	String getCompareBy();

	@JsonProperty(value = "compareBy")
	void setCompareBy(final String compareBy);

	@JsonProperty(value = "accessCount")
	String getAccessCount();

	@JsonProperty(value = "accessCount")
	void setAccessCount(final String accessCount);

	/**
	 * The service-time and IO-size bucket bounds are Strings, and nothing here checks that a low
	 * bound stays below its high bound.
	 */
	@JsonProperty(value = "lowServiceBucket")
	String getLowServiceBucket();

	@JsonProperty(value = "lowServiceBucket")
	void setLowServiceBucket(final String lowServiceBucket);

	@JsonProperty(value = "highServiceBucket")
	String getHighServiceBucket();

	@JsonProperty(value = "highServiceBucket")
	void setHighServiceBucket(final String highServiceBucket);

	@JsonProperty(value = "lowIOSizeBucket")
	String getLowIOSizeBucket();

	@JsonProperty(value = "lowIOSizeBucket")
	void setLowIOSizeBucket(final String lowIOSizeBucket);

	@JsonProperty(value = "highIOSizeBucket")
	String getHighIOSizeBucket();

	@JsonProperty(value = "highIOSizeBucket")
	void setHighIOSizeBucket(final String highIOSizeBucket);

	@JsonProperty(value = "ioTypes")
	String getIOTypes();

	@JsonProperty(value = "ioTypes")
	void setIOTypes(final String ioTypes);

	@JsonProperty(value = "selectedUIDs")
	String getSelectedUIDs();

	@JsonProperty(value = "selectedUIDs")
	void setSelectedUIDs(final String selectedUIDs);

	@JsonProperty(value = "isPeriodSelected")
	public Boolean getIsPeriodSelected();

	@JsonProperty(value = "isPeriodSelected")
	public void setIsPeriodSelected(final Boolean isSelectedPeriod);

	@JsonProperty(value = "selectedOrderOfObjectsOption")
	public String getSelectedOrderOfObjectsOption();

	@JsonProperty(value = "selectedOrderOfObjectsOption")
	public void setSelectedOrderOfObjectsOption(final String selectedOrderOfObjectsOption);

	/**
	 * The setter and getter carry different Java names but share the compareWithOption key, so
	 * they write and read the same JSON value.
	 */
	@JsonProperty(value = "compareWithOption")
	public void setCompareWithEnabled(final String compareWithEnabled);

	@JsonProperty(value = "compareWithOption")
	public String getCompareWithOption();

	/**
	 * Same pattern as above: setter and getter meet on the compareWithSystems key.
	 */
	@JsonProperty(value = "compareWithSystems")
	public void setCompareWithSystems(final String compareWithSystems);

	@JsonProperty(value = "compareWithSystems")
	public String getCompareWithSystems();

	/**
	 * The schedule is a nested ScheduleCreateWrapperV1 object, the only value declared here that
	 * is not a String or a flag.
	 */
	@JsonProperty(value = "scheduleInfo")
	void setScheduleInfo(final ScheduleCreateWrapperV1 info);

	@JsonProperty(value = "scheduleInfo")
	ScheduleCreateWrapperV1 getScheduleInfo();

	@JsonProperty(value = "templateUID")
	void setTemplateUID(final String templateUID);

	@JsonProperty(value = "templateUID")
	String getTemplateUID();

	/**
	 * The setter parameter is called parentReportId, but the JSON key is parentReportUID.
	 */
	@JsonProperty(value = "parentReportUID")
	String getParentReportUID();

	@JsonProperty(value = "parentReportUID")
	void setParentReportUID(final String parentReportId);

	@JsonProperty(value = "arrayUserName")
	String getArrayUserName();

	@JsonProperty(value = "arrayUserName")
	void setArrayUserName(final String arrayUserName);

	@JsonProperty(value = "creationType")
	String getCreationType();

	@JsonProperty(value = "creationType")
	void setCreationType(final String creationType);

	@JsonProperty(value = "arrayVersion")
	String getArrayVersion();

	@JsonProperty(value = "arrayVersion")
	void setArrayVersion(final String arrayVersion);

	@JsonProperty(value = "perfDataType")
	String getPerfDataType();

	@JsonProperty(value = "perfDataType")
	void setPerfDataType(final String perfDataType);

	/**
	 * The key is compareByMetric while the accessors say CompareMetric; it is separate from
	 * compareBy above.
	 */
	@JsonProperty(value = "compareByMetric")
	String getCompareMetric();

	@JsonProperty(value = "compareByMetric")
	void setCompareMetric(final String compareByMetric);

	@JsonProperty(value = "componentCategory")
	public String getComponentCategory();

	@JsonProperty(value = "componentCategory")
	public void setComponentCategory(final String componentCategory);

	/**
	 * A primitive boolean, so unlike the Boolean flags above it can never be null. The is-style
	 * getter and the setIs setter are tied together only by the explicit key.
	 */
	@JsonProperty(value = "isInternalReportModified")
	public boolean isInternalReportModified();

	@JsonProperty(value = "isInternalReportModified")
	public void setIsInternalReportModified(final boolean isInternalReportModified);
}
