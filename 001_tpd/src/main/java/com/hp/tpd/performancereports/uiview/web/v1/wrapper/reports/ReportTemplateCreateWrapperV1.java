package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.share.web.wrappers.base.BaseSystemSetWrapper;
import com.tpd.inform.data.base.op.TPDBaseOp;

/**
 * Report Template Wrapper hold all details of report template creation. This
 * class acts as holder of report template properties and act as bean
 */
public class ReportTemplateCreateWrapperV1 extends BaseSystemSetWrapper implements ReportTemplateCreateV1 {

    /**
     * Every value is kept as the raw string received. Numeric ones such as topN, bottomN,
     * accessCount and the bucket bounds are neither parsed nor range checked in this class.
     */
    private String componentName;

    private String subComponentName;

    private String reportCategory;

    private String template;

    private String dataType;

    private String reportName;

    private String description;

    private String reportType;

    private String resolution;

    private String period;

    private String beginTime;

    private String endTime;

    private String groupByColumns;

    private String metricTypes;

    private String topN;

    private String bottomN;

    private String orderBy;

    /**
     * A Boolean wrapper, so null means "not given" and is distinct from false. Callers unboxing it
     * must handle null.
     */
    private Boolean isCompareBySelected;

    private String compareBy;

    private String accessCount;

    private String lowServiceBucket;

    private String highServiceBucket;

    private String lowIOSizeBucket;

    private String highIOSizeBucket;

    private String ioTypes;

    private String selectedUIDs;

    /**
     * A Boolean wrapper like isCompareBySelected, so it stays null until set.
     */
    private Boolean isPeriodSelected;

    private String selectedOrderOfObjectsOption;

    private String selectedObjectSelectionOption;

    /**
     * Held by reference. The setter stores the given object as is, so later changes made through
     * the caller's reference show up here.
     */
    private ScheduleCreateWrapperV1 scheduleInfo;

    private String compareWithOption;

    private String compareWithSystems;

    private String templateUID;

    private String arrayUserName;

    private String creationType;

    private String arrayVersion;

    private String parentReportUID;

    private String perfDataType;

    private String compareMetric;

    private String componentCategory;

    /**
     * A primitive, so it reads false until set, unlike the Boolean flags above.
     */
    private boolean isInternalReportModified;

    @Override
    public String getArrayVersion() {
        return this.arrayVersion;
    }

    @Override
    public void setArrayVersion(final String arrayVersion) {
        this.arrayVersion = arrayVersion;
    }

    @Override
    public String getPerfDataType() {
        return perfDataType;
    }

    @Override
    public void setPerfDataType(final String perfDataType) {
        this.perfDataType = perfDataType;
    }

    @Override
    public String getCompareMetric() {
        return this.compareMetric;
    }

    @Override
    public void setCompareMetric(final String compareMetric) {
        this.compareMetric = compareMetric;
    }

    @Override
    public String getComponentCategory() {
        return this.componentCategory;
    }

    @Override
    public void setComponentCategory(final String componentCategory) {
        this.componentCategory = componentCategory;
    }

    @Override
    public boolean isInternalReportModified() {
        return this.isInternalReportModified;
    }

    @Override
    public void setIsInternalReportModified(final boolean isInternalReportModified) {
        this.isInternalReportModified = isInternalReportModified;
    }

    @Override
    public String getCreationType() {
        return creationType;
    }

    @Override
    public void setCreationType(final String creationType) {
        this.creationType = creationType;
    }

    /**
     * @return the array user name
     */
    @Override
    public String getArrayUserName() {
        return arrayUserName;
    }

    /**
     * @param arrayUserName
     *            the array user name
     */
    @Override
    public void setArrayUserName(final String arrayUserName) {
        this.arrayUserName = arrayUserName;
    }

    /**
     * @return the componentName
     */
    @Override
    public String getComponentName() {
        return componentName;
    }

    /**
     * @param componentName
     *            the componentName to set
     */
    @Override
    public void setComponentName(final String componentName) {
        this.componentName = componentName;
    }

    /**
     * @return the category
     */
    @Override
    public String getReportCategory() {
        return reportCategory;
    }

    /**
     * @param category
     *            the category to set
     */
    @Override
    public void setReportCategory(final String category) {
        this.reportCategory = category;
    }

    /**
     * @return the template
     */
    @Override
    public String getTemplate() {
        return template;
    }

    /**
     * @param template
     *            the template to set
     */
    @Override
    public void setTemplate(final String template) {
        this.template = template;
    }

    /**
     * @return the dataType
     */
    @Override
    public String getReportDataType() {
        // The accessor pair is named ReportDataType while the field is dataType; bindings use the
        // accessor name.
        return dataType;
    }

    /**
     * @param dataType
     *            the dataType to set
     */
    @Override
    public void setReportDataType(final String dataType) {
        this.dataType = dataType;
    }

    /**
     * @return the reportName
     */
    @Override
    public String getReportName() {
        return reportName;
    }

    /**
     * @param reportName
     *            the reportName to set
     */
    @Override
    public void setReportName(final String reportName) {
        this.reportName = reportName;
    }

    /**
     * @return the reportType
     */
    @Override
    public String getReportType() {
        return reportType;
    }

    /**
     * @param reportType
     *            the reportType to set
     */
    @Override
    public void setReportType(final String reportType) {
        this.reportType = reportType;
    }

    /**
     * @return the resolution
     */
    @Override
    public String getResolution() {
        return resolution;
    }

    /**
     * @param resolution
     *            the resolution to set
     */
    @Override
    public void setResolution(final String resolution) {
        this.resolution = resolution;
    }

    /**
     * @return the period
     */
    @Override
    public String getPeriod() {
        return period;
    }

    /**
     * @param period
     *            the period to set
     */
    @Override
    public void setPeriod(final String period) {
        this.period = period;
    }

    /**
     * @return the beginTime
     */
    @Override
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * @param beginTime
     *            the beginTime to set
     */
    @Override
    public void setBeginTime(final String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * @return the endTime
     */
    @Override
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    @Override
    public void setEndTime(final String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the groupByColumns
     */
    @Override
    public String getGroupBys() {
        // The accessor pair is named GroupBys while the field is groupByColumns.
        return groupByColumns;
    }

    /**
     * @param groupByColumns
     *            the groupByColumns to set
     */
    @Override
    public void setGroupBys(final String groupByColumns) {
        this.groupByColumns = groupByColumns;
    }

    /**
     * @return the metricTypes
     */
    @Override
    public String getMetricTypes() {
        return metricTypes;
    }

    /**
     * @param metricTypes
     *            the metricTypes to set
     */
    @Override
    public void setMetricTypes(final String metricTypes) {
        this.metricTypes = metricTypes;
    }

    /**
     * @return the topN
     */
    @Override
    public String getTopN() {
        return topN;
    }

    /**
     * @param topN
     *            the topN to set
     */
    @Override
    public void setTopN(final String topN) {
        this.topN = topN;
    }

    /**
     * @return the bottomN
     */
    @Override
    public String getBottomN() {
        return bottomN;
    }

    /**
     * @param bottomN
     *            the bottomN to set
     */
    @Override
    public void setBottomN(final String bottomN) {
        this.bottomN = bottomN;
    }

    /**
     * @return the orderBy
     */
    @Override
    public String getOrderBy() {
        return orderBy;
    }

    /**
     * @param orderBy
     *            the orderBy to set
     */
    @Override
    public void setOrderBy(final String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * @return the compareBy
     */
    @Override
    public String getCompareBy() {
        return compareBy;
    }

    /**
     * @param compareBy
     *            the compareBy to set
     */
    @Override
    public void setCompareBy(final String compareBy) {
        this.compareBy = compareBy;
    }

    /**
     * @return the accessCount
     */
    @Override
    public String getAccessCount() {
        return accessCount;
    }

    /**
     * @param accessCount
     *            the accessCount to set
     */
    @Override
    public void setAccessCount(final String accessCount) {
        this.accessCount = accessCount;
    }

    /**
     * @return the lowServiceBucket
     */
    @Override
    public String getLowServiceBucket() {
        return lowServiceBucket;
    }

    /**
     * @param lowServiceBucket
     *            the lowServiceBucket to set
     */
    @Override
    public void setLowServiceBucket(final String lowServiceBucket) {
        this.lowServiceBucket = lowServiceBucket;
    }

    /**
     * @return the highServiceBucket
     */
    @Override
    public String getHighServiceBucket() {
        return highServiceBucket;
    }

    /**
     * @param highServiceBucket
     *            the highServiceBucket to set
     */
    @Override
    public void setHighServiceBucket(final String highServiceBucket) {
        this.highServiceBucket = highServiceBucket;
    }

    /**
     * @return the lowIOSizeBucket
     */
    @Override
    public String getLowIOSizeBucket() {
        return lowIOSizeBucket;
    }

    /**
     * @param lowIOSizeBucket
     *            the lowIOSizeBucket to set
     */
    @Override
    public void setLowIOSizeBucket(final String lowIOSizeBucket) {
        this.lowIOSizeBucket = lowIOSizeBucket;
    }

    /**
     * @return the highIOSizeBucket
     */
    @Override
    public String getHighIOSizeBucket() {
        return highIOSizeBucket;
    }

    /**
     * @param highIOSizeBucket
     *            the highIOSizeBucket to set
     */
    @Override
    public void setHighIOSizeBucket(final String highIOSizeBucket) {
        this.highIOSizeBucket = highIOSizeBucket;
    }

    /**
     * @return the iOTypes
     */
    @Override
    public String getIOTypes() {
        return ioTypes;
    }

    /**
     * @param iOTypes
     *            the iOTypes to set
     */
    @Override
    public void setIOTypes(final String iOTypes) {
        this.ioTypes = iOTypes;
    }

    /**
     * @return the selectedUIDs
     */
    @Override
    public String getSelectedUIDs() {
        return selectedUIDs;
    }

    /**
     * @param uidList
     *            the selectedUIDs to set
     */
    @Override
    public void setSelectedUIDs(final String uidList) {
        // The argument is stored unchanged as one string; it is not split or checked for duplicate
        // UIDs here.
        this.selectedUIDs = uidList;
    }

    /**
     * @return the description
     */
    @Override
    public String getDescription() {
        return this.description;
    }

    /**
     *
     * @param description
     *            the description value
     */
    @Override
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * @return the sub component name of array
     */
    @Override
    public String getSubComponentName() {

        return this.subComponentName;
    }

    /**
     * @param subComponentName
     *            the sub component name of array
     */
    @Override
    public void setSubComponentName(final String subComponentName) {
        this.subComponentName = subComponentName;
    }

    @Override
    public Boolean getIsPeriodSelected() {
        return this.isPeriodSelected;
    }

    @Override
    public void setIsPeriodSelected(final Boolean isPeriodSelected) {
        this.isPeriodSelected = isPeriodSelected;
    }

    @Override
    public String getSelectedOrderOfObjectsOption() {
        return this.selectedOrderOfObjectsOption;
    }

    @Override
    public void setSelectedOrderOfObjectsOption(final String selectedOrderOfObjectsOption) {
        this.selectedOrderOfObjectsOption = selectedOrderOfObjectsOption;
    }

    @Override
    public String getSelectedObjectSelectionOption() {
        return this.selectedObjectSelectionOption;
    }

    @Override
    public void setSelectedObjectSelectionOption(final String selectedObjectSelectionOption) {
        this.selectedObjectSelectionOption = selectedObjectSelectionOption;
    }

    @Override
    public void setScheduleInfo(final ScheduleCreateWrapperV1 scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    @Override
    public Boolean getIsCompareBySelected() {
        return isCompareBySelected;
    }

    @Override
    public void setIsCompareBySelected(final Boolean isCompareBySelected) {
        this.isCompareBySelected = isCompareBySelected;
    }

    @Override
    public ScheduleCreateWrapperV1 getScheduleInfo() {

        return this.scheduleInfo;
    }

    /**
     * The setter is named setCompareWithEnabled but fills the same field that getCompareWithOption
     * returns, so the two form one property under different names.
     */
    @Override
    public void setCompareWithEnabled(final String compareWithOption) {
        this.compareWithOption = compareWithOption;
    }

    @Override
    public String getCompareWithOption() {
        return this.compareWithOption;
    }

    @Override
    public void setCompareWithSystems(final String compareWithSystems) {
        this.compareWithSystems = compareWithSystems;
    }

    @Override
    public String getCompareWithSystems() {
        return this.compareWithSystems;
    }

    @Override
    public void setTemplateUID(final String templateUID) {
        this.templateUID = templateUID;
    }

    @Override
    public String getTemplateUID() {
        return this.templateUID;
    }

    @Override
    public String getParentReportUID() {
        return this.parentReportUID;
    }

    @Override
    public void setParentReportUID(final String parentReportUID) {
        this.parentReportUID = parentReportUID;
    }

    /**
     * Hashing and equality come entirely from the parent. None of the fields declared in this
     * class take part, so two templates differing only in name, times or metrics compare equal
     * here. Subclasses layer their own fields on this result.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Must stay consistent with hashCode above. Subclasses call this through appendSuper, so
     * changing it changes their equality too.
     */
    @Override
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }

    /**
     * Returns the inherited apiObject, named after the report to create.
     */
    public TPDBaseOp getCreateObject() {
        if (this.apiObject == null) {
            this.apiObject = new TPDBaseOp();
        }
        this.apiObject.setName(this.reportName);
        return this.apiObject;
    }

}
