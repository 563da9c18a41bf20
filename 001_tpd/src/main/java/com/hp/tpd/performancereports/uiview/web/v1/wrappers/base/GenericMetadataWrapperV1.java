/*
 * Holds one report's UI metadata as a mutable bean. It keeps pairs of available and selected lists
 * for systems, report types, time intervals, sampling, metric categories, group-by, order-by,
 * object-selection options and the compare-by and compare-with settings, plus a begin and end
 * time, schedule, description, flags and a tooltip map. Nearly every method is a plain accessor
 * that stores or returns the exact reference passed, with no copying, validation or cross-field
 * checks, so fields may be filled in any order and any of them may stay null. addHiddenToolTip is
 * the one method that builds state itself, creating the tooltip map on first use. equals and
 * hashCode both read every field, and compareTo orders instances by that hash, so a change to any
 * field moves equality, hash and ordering together.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.view.menu.SystemV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * The class is declared as its own BaseGetWrapper type argument, which is why compareTo below
 * takes a GenericMetadataWrapperV1; the GenericMetadataV1 accessors shown here each read or write
 * a single field.
 */
public class GenericMetadataWrapperV1 extends BaseGetWrapper<GenericMetadataWrapperV1> implements
		GenericMetadataV1 {

    private LocalizedComponentMetadataV1 component;
    private List<SystemV1> availableSystems;
    private List<SystemV1> selectedSystems;
    /**
     * Report types, like the other available/selected pairs below, are kept as two independent
     * lists. Nothing here checks that a selected entry also appears in the available list, and
     * either list may be null, empty or hold duplicates.
     */
    private List<LocalizedMetadataV1> availableReportTypes;
    private List<LocalizedMetadataV1> selectedReportTypes;
    private List<LocalizedMetadataV1> availableTimeIntervals;
    private List<LocalizedMetadataV1> selectedTimeIntervals;
    private List<LocalizedMetadataV1> availableSampling;
    private List<LocalizedMetadataV1> selectedSampling;
    private ObjectSelectionV1 objectSelection;
    private List<LocalizedMetadataV1> availableMetricCategories;
    private List<LocalizedMetadataV1> selectedMetricCategories;
    private List<LocalizedMetadataV1> availableGroupBy;
    private List<LocalizedMetadataV1> selectedGroupBy;
    /**
     * beginTime and endTime are set separately and never compared here, so an end before the
     * begin, or only one of the two being set, is accepted as is.
     */
    private LocalizedCalendar beginTime;
    private LocalizedCalendar endTime;
    private List<LocalizedMetadataV1> availableOrderBy;
    private List<LocalizedMetadataV1> selectedOrderBy;
    /**
     * The boxed Boolean flags (this one, isCompareBySelected and isHiddenExist) start as null
     * rather than false, so a caller that unboxes one into a boolean before it is set gets a
     * NullPointerException.
     */
    private Boolean isPeriodSelected;
    private List<LocalizedMetadataV1> availableObjectSelectionOptions;
    private List<LocalizedMetadataV1> selectedObjectSelectionOptions;
    private String reportDescription;
    private Boolean isCompareBySelected;
    private List<LocalizedMetadataV1> availableCompareByDirection;
    private List<LocalizedMetadataV1> selectedCompareByDirection;
    private List<LocalizedMetadataV1> availableCompareByNumber;
    private List<LocalizedMetadataV1> selectedCompareByNumber;
    private List<LocalizedMetadataV1> availableCompareByMetric;
    private List<LocalizedMetadataV1> selectedCompareByMetric;
    private ScheduleV1 scheduleInfo;
    private Boolean isHiddenExist;
    /**
     * Stays null until setToolTipText supplies a map or addHiddenToolTip creates a HashMap on its
     * first call.
     */
    private Map<String, String> localizedToolTip;
    /**
     * The two primitive support flags, this one and isCompareBySupported, default to false and can
     * never be null, unlike the boxed flags above.
     */
    private boolean isCompareWithSupported;
    private List<LocalizedMetadataV1> availableCompareWithOption;
    private List<LocalizedMetadataV1> selectedCompareWithOption;
    private MetaDataV1 topNBottomN;
    /**
     * A single MetaDataV1 held apart from the availableTimeIntervals and selectedTimeIntervals
     * lists; setting one does not touch the others.
     */
    private MetaDataV1 timeIntervals;
    /**
     * Maps a String key to a list of LocalizedMetadataV2 entries, a type from a different model
     * package than the V1 lists; the caller's own map instance is stored and returned.
     */
    private Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap;
    private boolean isCompareBySupported;

    @Override
    public LocalizedComponentMetadataV1 getComponent() {
        return this.component;
    }

    @Override
    public void setComponent(LocalizedComponentMetadataV1 component) {
        this.component = component;
    }

    @Override
    public List<SystemV1> getAvailableSystems() {
        return availableSystems;
    }

    /**
     * Like every setter here, keeps the caller's list itself rather than a copy, so later changes
     * the caller makes to that list show up through the getter and in equals, hashCode and
     * compareTo.
     */
    @Override
    public void setAvailableSystems(List<SystemV1> availableSystems) {
        this.availableSystems = availableSystems;
    }

    @Override
    public List<SystemV1> getSelectedSystems() {
        return selectedSystems;
    }

    @Override
    public void setSelectedSystems(List<SystemV1> selectedSystems) {
        this.selectedSystems = selectedSystems;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableReportTypes() {
        return availableReportTypes;
    }

    @Override
    public void setAvailableReportTypes(List<LocalizedMetadataV1> availableReportTypes) {
        this.availableReportTypes = availableReportTypes;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedReportTypes() {
        return selectedReportTypes;
    }

    @Override
    public void setSelectedReportTypes(List<LocalizedMetadataV1> selectedReportTypes) {
        this.selectedReportTypes = selectedReportTypes;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableTimeIntervals() {
        return availableTimeIntervals;
    }

    @Override
    public void setAvailableTimeIntervals(
			List<LocalizedMetadataV1> availableTimeIntervals) {
		this.availableTimeIntervals = availableTimeIntervals;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedTimeIntervals() {
		return selectedTimeIntervals;
	}

	@Override
	public void setSelectedTimeIntervals(
			List<LocalizedMetadataV1> selectedTimeIntervals) {
		this.selectedTimeIntervals = selectedTimeIntervals;
	}

	@Override
	public List<LocalizedMetadataV1> getAvailableSampling() {
		return availableSampling;
	}

	@Override
	public void setAvailableSampling(List<LocalizedMetadataV1> availableSampling) {
		this.availableSampling = availableSampling;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedSampling() {
		return selectedSampling;
	}

	@Override
	public void setSelectedSampling(List<LocalizedMetadataV1> selectedSampling) {
		this.selectedSampling = selectedSampling;
	}
	

	@Override
	public ObjectSelectionV1 getObjectSelection() {
		return objectSelection;
	}

	/**
	 * The parameter is named selectedObjects, but it is stored as the single objectSelection value
	 * that getObjectSelection returns.
	 */
	@Override
	public void setObjectSelection(
			ObjectSelectionV1 selectedObjects) {
		this.objectSelection = selectedObjects;
	}
	
    @Override
	public List<LocalizedMetadataV1> getAvailableMetricCategories() {
		return availableMetricCategories;
	}

	@Override
	public void setAvailableMetricCategories(
			List<LocalizedMetadataV1> availableMetricCategories) {
		this.availableMetricCategories = availableMetricCategories;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedMetricCategories() {
		return selectedMetricCategories;
	}

	@Override
	public void setSelectedMetricCategories(
			List<LocalizedMetadataV1> selectedMetricCategories) {
		this.selectedMetricCategories = selectedMetricCategories;
	}

	@Override
	public List<LocalizedMetadataV1> getAvailableGroupBy() {
		return availableGroupBy;
	}

	@Override
	public void setAvailableGroupBy(
			List<LocalizedMetadataV1> availableGroupBy) {
		this.availableGroupBy = availableGroupBy;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedGroupBy() {
		return selectedGroupBy;
	}

	@Override
	public void setSelectedGroupBy(
			List<LocalizedMetadataV1> selectedGroupBy) {
		this.selectedGroupBy = selectedGroupBy;
	}

    @Override
	public LocalizedCalendar getBeginTime() {
		return beginTime;
	}

	@Override
	public void setBeginTime(LocalizedCalendar beginTime) {
		this.beginTime = beginTime;
	}

	@Override
	public LocalizedCalendar getEndTime() {
		return endTime;
	}

	@Override
	public void setEndTime(LocalizedCalendar endTime) {
		this.endTime = endTime;
	}	

	/**
	 * Orders wrappers by their hashCode values, so the order reflects all fields at once rather
	 * than any one of them; for example hashes 5 and -3 give 1, and equal hashes give 0.
	 * Integer.compare yields the sign without subtracting, so extreme hashes such as
	 * Integer.MIN_VALUE against 1 still order correctly. obj must not be null, because its
	 * hashCode is called.
	 */
	@Override
	public int compareTo(GenericMetadataWrapperV1 obj) {
		return Integer.compare(this.hashCode(),obj.hashCode());
	}	

	@Override
	public List<LocalizedMetadataV1> getAvailableOrderBy() {
		return availableOrderBy;
	}

	@Override
	public void setAvailableOrderBy(
			List<LocalizedMetadataV1> availableOrderBy) {
		this.availableOrderBy = availableOrderBy;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedOrderBy() {
		return selectedOrderBy;
	}

	@Override
	public void setSelectedOrderBy(
			List<LocalizedMetadataV1> selectedOrderBy) {
		this.selectedOrderBy = selectedOrderBy;
	}

	@Override
	public Boolean getIsPeriodSelected() {
		return isPeriodSelected;
	}

	@Override
	public void setIsPeriodSelected(Boolean isPeriodSelected) {
		this.isPeriodSelected = isPeriodSelected;
	}

	@Override
	public List<LocalizedMetadataV1> getAvailableObjectSelectionOption() {
		return availableObjectSelectionOptions;
	}

	/**
	 * The singular-named setter writes the plural availableObjectSelectionOptions field, which
	 * getAvailableObjectSelectionOption reads back.
	 */
	@Override
	public void setAvailableObjectSelectionOption(
			List<LocalizedMetadataV1> availableObjectSelectionOption) {
		this.availableObjectSelectionOptions = availableObjectSelectionOption;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedObjectSelectionOption() {
		return selectedObjectSelectionOptions;
	}

	@Override
	public void setSelectedObjectSelectionOption(
			List<LocalizedMetadataV1> selectedObjectSelectionOption) {
		this.selectedObjectSelectionOptions = selectedObjectSelectionOption;
	}

	@Override
	public String getReportDescription() {
		return reportDescription;
	}

	/**
	 * Any string, including null or empty, is stored unchanged; equals compares it with String
	 * equality, so case or whitespace differences make two wrappers unequal.
	 */
	@Override
	public void setReportDescription(String description) {
		this.reportDescription = description;
		
	}
	
	@Override
	public Boolean getIsCompareBySelected() {
		return isCompareBySelected;
	}

	@Override
	public void setIsCompareBySelected(Boolean isCompareBySelected) {
		this.isCompareBySelected = isCompareBySelected;
	}

	@Override
	public List<LocalizedMetadataV1> getAvailableCompareByDirection() {
		return availableCompareByDirection;
	}

	@Override
	public void setAvailableCompareByDirection(
			List<LocalizedMetadataV1> availableCompareByDirection) {
		this.availableCompareByDirection = availableCompareByDirection;		
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedCompareByDirection() {
		return selectedCompareByDirection;
	}

	@Override
	public void setSelectedCompareByDirection(
			List<LocalizedMetadataV1> selectedCompareByDirection) {
		this.selectedCompareByDirection = selectedCompareByDirection;
	}

	@Override
	public List<LocalizedMetadataV1> getAvailableCompareByNumber() {
		return availableCompareByNumber;
	}

	@Override
	public void setAvailableCompareByNumber(
			List<LocalizedMetadataV1> availableCompareByNumber) {
		this.availableCompareByNumber = availableCompareByNumber;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedCompareByNumber() {
		return selectedCompareByNumber;
	}

	@Override
	public void setSelectedCompareByNumber(
			List<LocalizedMetadataV1> selectedCompareByNumber) {
		this.selectedCompareByNumber = selectedCompareByNumber;
	}

	@Override
	public List<LocalizedMetadataV1> getAvailableCompareByMetric() {
		return availableCompareByMetric;
	}

	@Override
	public void setAvailableCompareByMetric(
			List<LocalizedMetadataV1> availableCompareByMetric) {
		this.availableCompareByMetric = availableCompareByMetric;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedCompareByMetric() {
		return selectedCompareByMetric;
	}

	@Override
	public void setSelectedCompareByMetric(
			List<LocalizedMetadataV1> selectedCompareByMetric) {
		this.selectedCompareByMetric = selectedCompareByMetric;		
	}	
	
	@Override
	public ScheduleV1 getScheduleInfo() {
		return scheduleInfo;
	}

	@Override
	public void setScheduleInfo(ScheduleV1 scheduleInfo) {
		this.scheduleInfo = scheduleInfo;
	}

	/**
	 * isHiddenExist is a separate flag that addHiddenToolTip does not set, so it can be null or
	 * false while hidden tooltips are present.
	 */
	@Override
	public Boolean getIsHiddenExist() {		
		return isHiddenExist;
	}
	
	@Override
	public void setIsHiddenExist(Boolean isHiddenExist) {
		this.isHiddenExist = isHiddenExist;		
	}

	/**
	 * Returns the live map, or null if no tooltip has been set or added yet; entries put into the
	 * returned map change this wrapper's equals and hashCode.
	 */
	@Override
	public Map<String, String> getToolTipText() {
		return localizedToolTip;
	}

	/**
	 * Replaces the whole tooltip map with the caller's instance, so that map must accept put
	 * because later addHiddenToolTip calls write into it. Passing null makes the next
	 * addHiddenToolTip start a fresh HashMap.
	 */
	@Override
	public void setToolTipText(Map<String, String> localizedToolTip) {
		this.localizedToolTip = localizedToolTip;

	}
	
	/**
	 * Adds or replaces one tooltip keyed by metricJsonProperty; calling it with ("read", "a") and
	 * then ("read", "b") leaves a single entry, read -> b.
	 */
	@Override
	public void addHiddenToolTip(String metricJsonProperty,
			String toolTipText) {
		// The map is created lazily, so a wrapper that never gets a tooltip keeps localizedToolTip
		// null, which equals treats as different from an empty map.
		if (localizedToolTip == null)
			this.localizedToolTip = new HashMap<String, String>();
		localizedToolTip.put(metricJsonProperty, toolTipText);
	}
	
	/**
	 * Only records the flag; setting it false does not clear availableCompareWithOption or
	 * selectedCompareWithOption.
	 */
	@Override
	public void setCompareWithSupported(boolean compareWithSupported) {
		isCompareWithSupported = compareWithSupported;
	}

	@Override
	public boolean isCompareWithSupported() {
		return isCompareWithSupported;
	}

	/**
	 * Declares the checked BaseException although this body only returns the field, so callers
	 * must still catch or rethrow it; the same holds for getSelectedCompareWithOption.
	 */
	@Override
	public List<LocalizedMetadataV1> getAvailableCompareWithOption()  throws BaseException{
		return availableCompareWithOption;
	}

	@Override
	public void setAvailableCompareWithOption(
			List<LocalizedMetadataV1> availableCompareWithOption) {
		this.availableCompareWithOption = availableCompareWithOption;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedCompareWithOption()  throws BaseException{
		return selectedCompareWithOption;
	}

	@Override
	public void setSelectedCompareWithOption(
			List<LocalizedMetadataV1> selectedCompareWithOption) {
		this.selectedCompareWithOption = selectedCompareWithOption;
	
	}	

	@Override
	public MetaDataV1 getTopNBottomN() {
		return topNBottomN;
	}

	@Override
	public void setTopNBottomN(MetaDataV1 topNBottomN) {
		this.topNBottomN = topNBottomN;
		
	}
	
	@Override
	public MetaDataV1 getTimeIntervals() {
		return timeIntervals;
	}

	@Override
	public void setTimeIntervals(MetaDataV1 timeIntervals) {
		this.timeIntervals = timeIntervals;
	}
	
	@Override
	public Map<String, List<LocalizedMetadataV2>> getTimeIntervalResolutionMap() {
		return timeIntervalResolutionMap;
	}

	@Override
	public void setTimeIntervalResolutionMap(
			Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap) {
		this.timeIntervalResolutionMap = timeIntervalResolutionMap;
		
	}
	
    /**
     * Only records the flag; isCompareBySelected and the compare-by lists are kept separately and
     * are not adjusted when support is switched off.
     */
    @Override
    public void setCompareBySupported (boolean compareBySupported)
    {
    	isCompareBySupported = compareBySupported;    	
    }
    
    @Override
	public boolean isCompareBySupported() {
		return isCompareBySupported;
	}
		
	/**
	 * Two wrappers can be equal only when they are of exactly the same class, so an instance of a
	 * subclass never equals a plain GenericMetadataWrapperV1, even with identical fields.
	 */
	@Override
	public boolean equals (Object obj)
	{
		//null
		if (obj == null)
			return false;
		
		//same instance
		if (obj == this)
			return true;
		
		//different
		if ((obj.getClass() != this.getClass()))
			return false;
		
		GenericMetadataWrapperV1 rhs = (GenericMetadataWrapperV1)obj;
		// Compares every field pairwise: two nulls count as equal, lists and maps use their own
		// equals so list order matters, and any mismatch makes the result false.
		return new EqualsBuilder()
        .append(component, rhs.component)
        .append(availableSystems, rhs.availableSystems)
        .append(selectedSystems, rhs.selectedSystems)		        
        .append(availableReportTypes, rhs.availableReportTypes)
        .append(selectedReportTypes, rhs.selectedReportTypes)
        .append(availableTimeIntervals, rhs.availableTimeIntervals)
        .append(selectedTimeIntervals, rhs.selectedTimeIntervals)
        .append(availableSampling, rhs.availableSampling)
        .append(selectedSampling, rhs.selectedSampling)		        
        .append(objectSelection, rhs.objectSelection)
        .append(availableMetricCategories, rhs.availableMetricCategories)
        .append(selectedMetricCategories, rhs.selectedMetricCategories)
        .append(availableGroupBy, rhs.availableGroupBy)
        .append(selectedGroupBy, rhs.selectedGroupBy)		        
        .append(beginTime, rhs.beginTime)
        .append(endTime, rhs.endTime)
        .append(availableOrderBy, rhs.availableOrderBy)
        .append(selectedOrderBy, rhs.selectedOrderBy)
        .append(isPeriodSelected, rhs.isPeriodSelected)
        .append(availableObjectSelectionOptions, rhs.availableObjectSelectionOptions)
        .append(selectedObjectSelectionOptions, rhs.selectedObjectSelectionOptions)        
        .append(reportDescription, rhs.reportDescription)
        .append(isCompareBySelected, rhs.isCompareBySelected)
        .append(availableCompareByDirection, rhs.availableCompareByDirection)
        .append(selectedCompareByDirection, rhs.selectedCompareByDirection)
        .append(availableCompareByNumber, rhs.availableCompareByNumber)
        .append(selectedCompareByNumber, rhs.selectedCompareByNumber)
        .append(availableCompareByMetric, rhs.availableCompareByMetric)
        .append(selectedCompareByMetric, rhs.selectedCompareByMetric)
        .append(scheduleInfo, rhs.scheduleInfo)
        .append(isHiddenExist, rhs.isHiddenExist)
        .append(localizedToolTip, rhs.localizedToolTip)
        .append(isCompareWithSupported, rhs.isCompareWithSupported)
        .append(availableCompareWithOption, rhs.availableCompareWithOption)
        .append(selectedCompareWithOption, rhs.selectedCompareWithOption)
        .append(topNBottomN, rhs.topNBottomN)
        .append(timeIntervals, rhs.timeIntervals)
        .append(timeIntervalResolutionMap, rhs.timeIntervalResolutionMap)
        .append(isCompareBySupported, rhs.isCompareBySupported)
        .isEquals();
	}
	
	/**
	 * Feeds the fields to Objects.hash in a fixed order, where a null field contributes 0 and each
	 * argument's position changes the result, so reordering or removing entries changes the
	 * ordering compareTo produces. Because every field is settable, changing a wrapper after it is
	 * stored in a HashSet, HashMap key or sorted set leaves it under a stale hash or position.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(
            component,
            availableSystems,
            selectedSystems,
            availableReportTypes,
            selectedReportTypes,
            availableTimeIntervals,
            selectedTimeIntervals,
            availableSampling,
            selectedSampling,
            objectSelection,
            availableMetricCategories,
            selectedMetricCategories,
            availableGroupBy,
            selectedGroupBy,
            beginTime,
            endTime,
            availableOrderBy,
            selectedOrderBy,
            isPeriodSelected,
            availableObjectSelectionOptions,
            selectedObjectSelectionOptions,
            reportDescription,
            isCompareBySelected,
            availableCompareByDirection,
            selectedCompareByDirection,
            availableCompareByNumber,
            selectedCompareByNumber,
            availableCompareByMetric,
            selectedCompareByMetric,
            isHiddenExist,
            localizedToolTip,
            selectedCompareByMetric,
            scheduleInfo,
            isCompareWithSupported,
            availableCompareWithOption,
            selectedCompareWithOption,
            topNBottomN,
            timeIntervals,
            timeIntervalResolutionMap,
            topNBottomN,
            isCompareBySupported
        );
	}

}
