/*
 * Carries the interactive query metadata a GET returns: grouping, ordering, top/bottom-N, time
 * interval and resolution choices, and the end time as a localized calendar. It also holds display
 * fields, the from/to range as millisecond strings, and metric, forecast and percentile options.
 * Every accessor stores or returns the reference unchanged, with no validation or copying. equals
 * and hashCode cover the same sixteen fields and call nothing inherited from BaseGetWrapper, and
 * compareTo orders by hash value. The histogram subclass builds its own equality and hash on top
 * of these methods.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.TimeIntervalResolutionMapMetaDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * This class represents the response entity for the HTTP method GET Interactive metadata (grouping, time interval) for the queries.
 */
public class InteractiveMetaDataWrapperV1 extends BaseGetWrapper<InteractiveMetaDataWrapperV1> implements InteractiveMetaDataV1 {

    /**
     * Each MetaDataV1 field holds one control's metadata; all sixteen fields feed both equals and
     * hashCode, so a new field must be added to both.
     */
    private MetaDataV1 groupBys;
    private MetaDataV1 orderBy;

    private MetaDataV1 topNBottomN;
    /**
     * The end time is the only field kept as a SysReporterLocalizedCalendar, and that type's own
     * equals and hashCode decide how it compares.
     */
    private SysReporterLocalizedCalendar endTime;
    private MetaDataV1 timeInterval;
    private MetaDataV1 metricCategory;
    /**
     * List equality depends on element order, so the same names in another order make two wrappers
     * unequal.
     */
    private List<String> fieldsToBeDisplayed;
    /**
     * The range bounds are kept as strings, so they compare as text: the same number written
     * differently, such as with a leading zero, does not match.
     */
    private String fromTimeInMilliSec;
    private String toTimeInMilliSec;
    private MetaDataV1 perfDataType;
    private MetaDataV1 mapViewComponent;
    /**
     * Exposed through the accessors ending in MetaData, as is compareByMetric below, so the field
     * names differ from the accessor names.
     */
    private TimeIntervalResolutionMapMetaDataV1 timeIntervalResolutionMap;
    private MetaDataV1 forecastIntervals;
    private MetaDataV1 compareByMetric;
    private MetaDataV1 percentiles;
    private MetaDataV1 percentilePlots;

    @Override
    public MetaDataV1 getPerfDataType() {
        return perfDataType;
    }

    @Override
    public void setPerfDataType(MetaDataV1 perfDataType) {
        this.perfDataType = perfDataType;
    }

    @Override
    public MetaDataV1 getGroupBys() {
        return groupBys;
    }

    @Override
    public void setGroupBys(MetaDataV1 groupBys) {
        this.groupBys = groupBys;
    }

    @Override
    public MetaDataV1 getOrderBy() {
        return orderBy;
    }

    @Override
    public void setOrderBy(MetaDataV1 orderBy) {
        this.orderBy = orderBy;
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
    public TimeIntervalResolutionMapMetaDataV1 getTimeIntervalResolutionMapMetaData() {
        return timeIntervalResolutionMap;
    }

    @Override
    public void setTimeIntervalResolutionMapMetaData(TimeIntervalResolutionMapMetaDataV1 timeIntervalResolutionMap) {
        this.timeIntervalResolutionMap = timeIntervalResolutionMap;
    }

    @Override
    public SysReporterLocalizedCalendar getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(SysReporterLocalizedCalendar endTime) {
        this.endTime = endTime;
    }

    /**
     * Backed by the singular timeInterval field.
     */
    @Override
    public MetaDataV1 getTimeIntervals() {
        return timeInterval;
    }

    @Override
    public void setTimeIntervals(MetaDataV1 timeIntervals) {
        this.timeInterval = timeIntervals;
    }

    @Override
    public MetaDataV1 getMetricCategory() {
        return metricCategory;
    }

    @Override
    public void setMetricCategory(MetaDataV1 metricCategory) {
        this.metricCategory = metricCategory;
    }

    @Override
    public List<String> getFieldsToBeDisplayed() {
        return fieldsToBeDisplayed;
    }

    @Override
    public void setFieldsToBeDisplayed(List<String> fieldsToBeDisplayed) {
        this.fieldsToBeDisplayed = fieldsToBeDisplayed;
    }

    @Override
    public String getFromTimeInMilliSec() {
        return fromTimeInMilliSec;
    }

    @Override
    public void setFromTimeInMilliSec(String fromTimeInMilliSec) {
        this.fromTimeInMilliSec = fromTimeInMilliSec;
    }

    @Override
    public String getToTimeInMilliSec() {
        return toTimeInMilliSec;
    }

    @Override
    public void setToTimeInMilliSec(String toTimeInMilliSec) {
        this.toTimeInMilliSec = toTimeInMilliSec;
    }

    @Override
    public void setMapViewComponent(MetaDataV1 mapViewComponent) {
        this.mapViewComponent = mapViewComponent;
    }

    @Override
    public MetaDataV1 getMapViewComponent() {
        return mapViewComponent;
    }
    
    @Override
    public MetaDataV1 getForecastIntervals() {
        return this.forecastIntervals;
    }
    
    @Override
    public void setForecastIntervals(MetaDataV1 forecastIntervals) {
        this.forecastIntervals = forecastIntervals;
    }

    @Override
    public MetaDataV1 getCompareByMetricMetaData() {
        return this.compareByMetric;
    }

    @Override
    public void setCompareByMetricMetaData(MetaDataV1 compareByMetric) {
        this.compareByMetric = compareByMetric;
    }

    @Override
    public MetaDataV1 getPercentiles() {
        return this.percentiles;
    }

    @Override
    public void setPercentiles(MetaDataV1 percentiles) {
        this.percentiles = percentiles;
    }

    @Override
    public MetaDataV1 getPercentilePlots() {
        return this.percentilePlots;
    }

    @Override
    public void setPercentilePlots(MetaDataV1 percentilePlots) {
        this.percentilePlots = percentilePlots;
    }

    @Override
    public int hashCode() {
        // Leaves out the parent hash, as equals leaves out the parent's state, so equal objects
        // still get equal hashes.
        return Objects.hash(groupBys, orderBy, topNBottomN, endTime, timeInterval, metricCategory, fieldsToBeDisplayed, fromTimeInMilliSec,
            toTimeInMilliSec, perfDataType, mapViewComponent, timeIntervalResolutionMap, forecastIntervals, compareByMetric, percentiles, percentilePlots);
    }

    @Override
    public boolean equals(Object obj) {

        // Null first, then identity, then exact class, so a subclass instance never equals a plain
        // instance even when all sixteen fields match.
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj.getClass() != this.getClass()) {
            return false;
        }

        InteractiveMetaDataWrapperV1 rhs = (InteractiveMetaDataWrapperV1) obj;

        // Compares the sixteen fields in pairs with their own equals, with nulls matching nulls;
        // any single mismatch makes the result false.
        return new EqualsBuilder().append(this.groupBys, rhs.groupBys).append(this.orderBy, rhs.orderBy).append(this.topNBottomN, rhs.topNBottomN)
            .append(this.endTime, rhs.endTime).append(this.timeInterval, rhs.timeInterval).append(this.metricCategory, rhs.metricCategory)
            .append(this.fieldsToBeDisplayed, rhs.fieldsToBeDisplayed).append(this.fromTimeInMilliSec, rhs.fromTimeInMilliSec)
            .append(this.toTimeInMilliSec, rhs.toTimeInMilliSec).append(this.perfDataType, rhs.perfDataType)
            .append(this.mapViewComponent, rhs.mapViewComponent).append(this.timeIntervalResolutionMap, rhs.timeIntervalResolutionMap)
            .append(this.forecastIntervals, rhs.forecastIntervals).append(this.compareByMetric, rhs.compareByMetric).append(this.percentiles, rhs.percentiles)
            .append(this.percentilePlots, rhs.percentilePlots).isEquals();
    }

    @Override
    public int compareTo(InteractiveMetaDataWrapperV1 o) {
        // Orders by hash value only; o must be non-null or its hashCode call throws
        // NullPointerException, and distinct objects that share a hash compare as 0.
        return Integer.compare(this.hashCode(), o.hashCode());
    }
}
