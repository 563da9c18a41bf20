/*
 * Declares the JSON shape of a report template's settings as getter and setter pairs, each bound
 * to a key by Jackson 1.x JsonProperty annotations, so implementations are written to and read
 * from JSON under these strings rather than their Java names. Most list-valued options appear
 * twice: an available list of LocalizedMetadataV1 choices and a selected list under a parallel
 * key. A few entries are single MetaDataV1 objects, flags, strings or a map. The annotation text
 * is the wire contract: renaming a method is harmless, but changing a string changes what clients
 * send and receive.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Any JSON properties that DeviceGet declares are written into the same object as these, so a new
 * key here must not reuse one of its names.
 */
public interface StandardTemplateDataV1 extends DeviceGet {
	/**
	 * Exposed as component, not componentName; the getter and setter carry the same string so
	 * reading and writing agree, and both must change together if the key ever changes.
	 */
	@JsonProperty("component")
	public String getComponentName();
	@JsonProperty("component")
	public void setComponentName(String componentName);
	@JsonProperty("subComponentName")
	public String getSubComponentName();
	@JsonProperty("subComponentName")
	public void setSubComponentName(String subComponentName);
	@JsonProperty("templateName")
	String getTemplateName();
	@JsonProperty("templateName")
	void setTemplateName(String templateName);
	/**
	 * The Java property is reportCategory but the JSON key is templateCategory; code that looks
	 * for reportCategory in this JSON will find nothing, though SystemInteractiveMetaDataV1 does
	 * use reportCategory for a MetaDataV1.
	 */
	@JsonProperty("templateCategory")
	String getReportCategory();
	@JsonProperty("templateCategory")
	void setReportCategory(String reportCategory);
	/**
	 * Sent as the bare key type, not reportDataType.
	 */
	@JsonProperty("type")
	String getReportDataType();
	@JsonProperty("type")
	void setReportDataType(String reportDataType);
	@JsonProperty("templateType")
	String getTemplateType();
	@JsonProperty("templateType")
	void setTemplateType(String templateName);
	@JsonProperty("description")
	String getDescription();
	@JsonProperty("description")
	void setDescription(String description);
	/**
	 * Each available list pairs with a selected list under a matching key; the interface ties them
	 * only by naming, so nothing here requires selected entries to appear among the available ones
	 * or either list to be non-empty or non-null.
	 */
	@JsonProperty("availableReportTypes")
	public List<LocalizedMetadataV1> getAvailableReportTypes();
	@JsonProperty("availableReportTypes")
	public void setAvailableReportTypes(List<LocalizedMetadataV1> listOfReportTypes);
	@JsonProperty("selectedReportTypes")
	public List<LocalizedMetadataV1> getSelectedReportTypes();
	@JsonProperty("selectedReportTypes")
	public void setSelectedReportTypes(List<LocalizedMetadataV1> list);
	@JsonProperty("availableTimeIntervals")
	public List<LocalizedMetadataV1> getAvailableTimeIntervals();
	@JsonProperty("availableTimeIntervals")
	public void setAvailableTimeIntervals(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedTimeIntervals")
	public List<LocalizedMetadataV1> getSelectedTimeIntervals();
	@JsonProperty("selectedTimeIntervals")
	public void setSelectedTimeIntervals(List<LocalizedMetadataV1> list);
	/**
	 * Begin and end times are plain strings, so no date format and no begin-before-end order is
	 * enforced at this level; whatever producers write is passed through as is.
	 */
	@JsonProperty("beginTime")
	String getBeginTime();
	@JsonProperty("beginTime")
	void setBeginTime(String beginTime);
	/**
	 * A Boolean wrapper rather than boolean, so it can be null, which Jackson writes as JSON null
	 * by default; code unboxing it must check for null first or get a NullPointerException.
	 */
	@JsonProperty("isPeriodSelected")
	public Boolean getIsPeriodSelected();
	@JsonProperty("isPeriodSelected")
	public void setIsPeriodSelected(Boolean selected);
	@JsonProperty("endTime")
	String getEndTime();
	@JsonProperty("endTime")
	void setEndTime(String endTime);
	@JsonProperty("availableSampling")
	public List<LocalizedMetadataV1> getAvailableSampling();
	@JsonProperty("availableSampling")
	public void setAvailableSampling(List<LocalizedMetadataV1> listOfOptions);
	@JsonProperty("selectedSampling")
	public List<LocalizedMetadataV1> getSelectedSampling();
	@JsonProperty("selectedSampling")
	public void setSelectedSampling(List<LocalizedMetadataV1> list);
	@JsonProperty("availableObjectSelectionOption")
	public List<LocalizedMetadataV1> getAvailableObjectSelectionOption();
	@JsonProperty("availableObjectSelectionOption")
	public void setAvailableObjectSelectionOption(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedObjectSelectionOption")
	public List<LocalizedMetadataV1> getSelectedObjectSelectionOption();
	@JsonProperty("selectedObjectSelectionOption")
	public void setSelectedObjectSelectionOption(List<LocalizedMetadataV1> list);
	@JsonProperty("availableMetricCategories")
	public List<LocalizedMetadataV1> getAvailableMetricCategories();
	@JsonProperty("availableMetricCategories")
	public void setAvailableMetricCategories(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedMetricCategories")
	public List<LocalizedMetadataV1> getSelectedMetricCategories();
	@JsonProperty("selectedMetricCategories")
	public void setSelectedMetricCategories(List<LocalizedMetadataV1> list);
	@JsonProperty("availableGroupBy")
	public List<LocalizedMetadataV1> getAvailableGroupBy();
	@JsonProperty("availableGroupBy")
	public void setAvailableGroupBy(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedGroupBy")
	public List<LocalizedMetadataV1> getSelectedGroupBy();
	@JsonProperty("availableOrderBy")
	public List<LocalizedMetadataV1> getAvailableOrderBy();
	@JsonProperty("availableOrderBy")
	public void setAvailableOrderBy(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedOrderBy")
	public List<LocalizedMetadataV1> getSelectedOrderBy();
	@JsonProperty("selectedOrderBy")
	public void setSelectedOrderBy(List<LocalizedMetadataV1> list);
	@JsonProperty("availableAccessCounts")
	public List<LocalizedMetadataV1> getAvailableAccessCounts();
	@JsonProperty("availableAccessCounts")
	public void setAvailableAccessCounts(List<LocalizedMetadataV1> list);
	/**
	 * IO time buckets, IO size buckets, access counts and IO types each have one available list,
	 * while time and size buckets get separate min and max selected lists further down.
	 */
	@JsonProperty("availableIOTimeBuckets")
	public List<LocalizedMetadataV1> getAvailableIOTimeBuckets();
	@JsonProperty("availableIOTimeBuckets")
	public void setAvailableIOTimeBuckets(List<LocalizedMetadataV1> list);
	@JsonProperty("availableIOSizeBuckets")
	public List<LocalizedMetadataV1> getAvailableIOSizeBuckets();
	@JsonProperty("availableIOSizeBuckets")
	public void setAvailableIOSizeBuckets(List<LocalizedMetadataV1> list);
	@JsonProperty("availableIOTypes")
	public List<LocalizedMetadataV1> getAvailableIOTypes();
	@JsonProperty("availableIOTypes")
	public void setAvailableIOTypes(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedAccessCounts")
	public List<LocalizedMetadataV1> getSelectedAccessCounts();
	@JsonProperty("selectedAccessCounts")
	public void setSelectedAccessCounts(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedMinIOTimeBuckets")
	public List<LocalizedMetadataV1> getSelectedMinIOTimeBuckets();
	@JsonProperty("selectedMinIOTimeBuckets")
	public void setSelectedMinIOTimeBuckets(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedMinIOSizeBuckets")
	public List<LocalizedMetadataV1> getSelectedMinIOSizeBuckets();
	@JsonProperty("selectedMinIOSizeBuckets")
	public void setSelectedMinIOSizeBuckets(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedMaxIOTimeBuckets")
	public List<LocalizedMetadataV1> getSelectedMaxIOTimeBuckets();
	@JsonProperty("selectedMaxIOTimeBuckets")
	public void setSelectedMaxIOTimeBuckets(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedMaxIOSizeBuckets")
	public List<LocalizedMetadataV1> getSelectedMaxIOSizeBuckets();
	@JsonProperty("selectedMaxIOSizeBuckets")
	public void setSelectedMaxIOSizeBuckets(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedIOTypes")
	public List<LocalizedMetadataV1> getSelectedIOTypes();
	@JsonProperty("selectedIOTypes")
	public void setSelectedIOTypes(List<LocalizedMetadataV1> list);
	@JsonProperty("isCompareBySelected")
	public Boolean getIsCompareBySelected();
	@JsonProperty("isCompareBySelected")
	public void setIsCompareBySelected(Boolean compareBySelected);
	@JsonProperty("availableCompareByDirection")
	public List<LocalizedMetadataV1> getAvailableCompareByDirection();
	@JsonProperty("availableCompareByDirection")
	public void setAvailableCompareByDirection(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedCompareByDirection")
	public List<LocalizedMetadataV1> getSelectedCompareByDirection();
	@JsonProperty("selectedCompareByDirection")
	public void setSelectedCompareByDirection(List<LocalizedMetadataV1> list);
	@JsonProperty("availableCompareByNumber")
	public List<LocalizedMetadataV1> getAvailableCompareByNumber();
	@JsonProperty("availableCompareByNumber")
	public void setAvailableCompareByNumber(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedCompareByNumber")
	public List<LocalizedMetadataV1> getSelectedCompareByNumber();
	@JsonProperty("selectedCompareByNumber")
	public void setSelectedCompareByNumber(List<LocalizedMetadataV1> list);
	@JsonProperty("availableCompareByMetric")
	public List<LocalizedMetadataV1> getAvailableCompareByMetric();
	@JsonProperty("availableCompareByMetric")
	public void setAvailableCompareByMetric(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedCompareByMetric")
	public List<LocalizedMetadataV1> getSelectedCompareByMetric();
	@JsonProperty("selectedCompareByMetric")
	public void setSelectedCompareByMetric(List<LocalizedMetadataV1> list);
	/**
	 * A primitive boolean, so unlike the Boolean flags here it always serializes as true or false
	 * and can never be null.
	 */
	@JsonProperty("compareWithSupported")
	public void setCompareWithSupported(boolean compareWithSupported);
	@JsonProperty("compareWithSupported")
	public boolean isCompareWithSupported();
	@JsonProperty("availableCompareWithOption")
	public List<LocalizedMetadataV1> getAvailableCompareWithOption();
	@JsonProperty("availableCompareWithOption")
	public void setAvailableCompareWithOption(List<LocalizedMetadataV1> list);
	@JsonProperty("selectedCompareWithOption")
	public List<LocalizedMetadataV1> getSelectedCompareWithOption();
	@JsonProperty("selectedCompareWithOption")
	public void setSelectedCompareWithOption(List<LocalizedMetadataV1> list);
	/**
	 * topNBottomN and timeIntervals are single MetaDataV1 objects, not lists, so they serialize as
	 * nested objects rather than arrays.
	 */
	@JsonProperty("topNBottomN")
	MetaDataV1 getTopNBottomN();
	@JsonProperty("topNBottomN")
	void setTopNBottomN(MetaDataV1 topNBottomN);
	@JsonProperty("timeIntervals")
	MetaDataV1 getTimeIntervals();
	@JsonProperty("timeIntervals")
	void setTimeIntervals(MetaDataV1 timeIntervals);
	/**
	 * Written under resolution as a JSON object whose field names are the String keys and whose
	 * values are arrays of LocalizedMetadataV2, the only type here from the alerts package;
	 * TimeIntervalResolutionMapMetaDataV1 declares the same method and type under the key
	 * controls.
	 */
	@JsonProperty("resolution")
	Map<String, List<LocalizedMetadataV2>> getTimeIntervalResolutionMap();
	@JsonProperty("resolution")
	void setTimeIntervalResolutionMap(Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap);
	/**
	 * The setter accepts null, since its parameter is the Boolean wrapper.
	 */
	@JsonProperty("compareBySupported")
	public void setCompareBySupported(Boolean compareBySupported);
	/**
	 * Declares the checked BaseException, so any direct caller must catch or rethrow it, and if it
	 * throws while Jackson serializes the object, writing fails for the whole object.
	 */
	@JsonProperty("compareBySupported")
	public Boolean isCompareBySupported() throws BaseException;
}
