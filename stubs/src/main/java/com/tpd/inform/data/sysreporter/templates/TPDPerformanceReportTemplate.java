// Stand-in for the array client library: a System Reporter report or report template
package com.tpd.inform.data.sysreporter.templates;

import com.tpd.inform.data.array.TPDLicense;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.file.TPDFileStoragePool;
import com.tpd.inform.data.provisioning.TPDQos;
import com.tpd.inform.data.rc.TPDRemoteCopyTarget;
import com.tpd.inform.datastore.TPDDataStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The settings of a saved report (or of a standard template a report is made from): what it
 * shows (component, category, data type, metrics, objects), over which time and at which
 * resolution, how it is charted, where its data is served, and what an array needs for it
 * (version, licences). The component subclasses add their object selections.
 */
public class TPDPerformanceReportTemplate extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String templateName;
    private String templateType;
    private String templateUID;
    private String dataType;
    private String reportCategory;
    private String componentName;
    private String subComponentName;
    private String componentCategory;
    private String creationType;
    private String arrayUserName;
    private String arrayVersion;
    private String ssmcVersion;
    private String description;
    private String reportType;
    private String period;
    private Boolean periodSelected;
    private String beginTime;
    private String endTime;
    private String resolution;
    private String numberOfObjectsSelected;
    private String selectedUIDs;
    private String selectedOrderOfObjectsOption;
    private String metricTypes;
    private String groupBys;
    private String orderBy;
    private String topN;
    private String bottomN;
    private String compareBy;
    private Boolean isCompareBySelected;
    private String compareMetric;
    private String compareWithOption;
    private String systemsToCompareWith;
    private String perfDataType;
    private String perfDataTypeOptions;
    private TPDHistogramQueryParameters histogramQueryParameters;
    private TPDLiveReportTemplateInfo liveReportTemplateInfo;
    private String pluginName;
    private String serviceName;
    private String relName;
    private String scheduleTaskUID;
    private boolean tiedWithSrLicense;
    private boolean tiedWithComponentLicense;
    private String minSupporedVersion;
    private String licenseDecoupledVersion;
    private int usageCount;
    private long lastAccessTime;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateUID() {
        return templateUID;
    }

    public void setTemplateUID(String templateUID) {
        this.templateUID = templateUID;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getReportCategory() {
        return reportCategory;
    }

    public void setReportCategory(String reportCategory) {
        this.reportCategory = reportCategory;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getSubComponentName() {
        return subComponentName;
    }

    public void setSubComponentName(String subComponentName) {
        this.subComponentName = subComponentName;
    }

    public String getComponentCategory() {
        return componentCategory;
    }

    public void setComponentCategory(String componentCategory) {
        this.componentCategory = componentCategory;
    }

    public String getCreationType() {
        return creationType;
    }

    public void setCreationType(String creationType) {
        this.creationType = creationType;
    }

    public String getArrayUserName() {
        return arrayUserName;
    }

    public void setArrayUserName(String arrayUserName) {
        this.arrayUserName = arrayUserName;
    }

    public String getArrayVersion() {
        return arrayVersion;
    }

    public void setArrayVersion(String arrayVersion) {
        this.arrayVersion = arrayVersion;
    }

    public String getSsmcVersion() {
        return ssmcVersion;
    }

    public void setSsmcVersion(String ssmcVersion) {
        this.ssmcVersion = ssmcVersion;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Boolean isPeriodSelected() {
        return periodSelected;
    }

    public void setPeriodSelected(Boolean periodSelected) {
        this.periodSelected = periodSelected;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getNumberOfObjectsSelected() {
        return numberOfObjectsSelected;
    }

    public void setNumberOfObjectsSelected(String numberOfObjectsSelected) {
        this.numberOfObjectsSelected = numberOfObjectsSelected;
    }

    public String getSelectedUIDs() {
        return selectedUIDs;
    }

    public void setSelectedUIDs(String selectedUIDs) {
        this.selectedUIDs = selectedUIDs;
    }

    public String getSelectedOrderOfObjectsOption() {
        return selectedOrderOfObjectsOption;
    }

    public void setSelectedOrderOfObjectsOption(String selectedOrderOfObjectsOption) {
        this.selectedOrderOfObjectsOption = selectedOrderOfObjectsOption;
    }

    public String getMetricTypes() {
        return metricTypes;
    }

    public void setMetricTypes(String metricTypes) {
        this.metricTypes = metricTypes;
    }

    public String getGroupBys() {
        return groupBys;
    }

    public void setGroupBys(String groupBys) {
        this.groupBys = groupBys;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getTopN() {
        return topN;
    }

    public void setTopN(String topN) {
        this.topN = topN;
    }

    public String getBottomN() {
        return bottomN;
    }

    public void setBottomN(String bottomN) {
        this.bottomN = bottomN;
    }

    public String getCompareBy() {
        return compareBy;
    }

    public void setCompareBy(String compareBy) {
        this.compareBy = compareBy;
    }

    public Boolean getIsCompareBySelected() {
        return isCompareBySelected;
    }

    public void setIsCompareBySelected(Boolean isCompareBySelected) {
        this.isCompareBySelected = isCompareBySelected;
    }

    public String getCompareMetric() {
        return compareMetric;
    }

    public void setCompareMetric(String compareMetric) {
        this.compareMetric = compareMetric;
    }

    public String getCompareWithOption() {
        return compareWithOption;
    }

    public void setCompareWithOption(String compareWithOption) {
        this.compareWithOption = compareWithOption;
    }

    public String getSystemsToCompareWith() {
        return systemsToCompareWith;
    }

    public void setSystemsToCompareWith(String systemsToCompareWith) {
        this.systemsToCompareWith = systemsToCompareWith;
    }

    public String getPerfDataType() {
        return perfDataType;
    }

    public void setPerfDataType(String perfDataType) {
        this.perfDataType = perfDataType;
    }

    public String getPerfDataTypeOptions() {
        return perfDataTypeOptions;
    }

    public void setPerfDataTypeOptions(String perfDataTypeOptions) {
        this.perfDataTypeOptions = perfDataTypeOptions;
    }

    public TPDHistogramQueryParameters getHistogramQueryParameters() {
        return histogramQueryParameters;
    }

    public void setHistogramQueryParameters(TPDHistogramQueryParameters histogramQueryParameters) {
        this.histogramQueryParameters = histogramQueryParameters;
    }

    public TPDLiveReportTemplateInfo getLiveReportTemplateInfo() {
        return liveReportTemplateInfo;
    }

    public void setLiveReportTemplateInfo(TPDLiveReportTemplateInfo liveReportTemplateInfo) {
        this.liveReportTemplateInfo = liveReportTemplateInfo;
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRelName() {
        return relName;
    }

    public void setRelName(String relName) {
        this.relName = relName;
    }

    public String getScheduleTaskUID() {
        return scheduleTaskUID;
    }

    public void setScheduleTaskUID(String scheduleTaskUID) {
        this.scheduleTaskUID = scheduleTaskUID;
    }

    public boolean isTiedWithSrLicense() {
        return tiedWithSrLicense;
    }

    public void setTiedWithSrLicense(boolean tiedWithSrLicense) {
        this.tiedWithSrLicense = tiedWithSrLicense;
    }

    public boolean isTiedWithComponentLicense() {
        return tiedWithComponentLicense;
    }

    public void setTiedWithComponentLicense(boolean tiedWithComponentLicense) {
        this.tiedWithComponentLicense = tiedWithComponentLicense;
    }

    public String getMinSupporedVersion() {
        return minSupporedVersion;
    }

    public void setMinSupporedVersion(String minSupporedVersion) {
        this.minSupporedVersion = minSupporedVersion;
    }

    public String getLicenseDecoupledVersion() {
        return licenseDecoupledVersion;
    }

    public void setLicenseDecoupledVersion(String licenseDecoupledVersion) {
        this.licenseDecoupledVersion = licenseDecoupledVersion;
    }





    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    /** The compare-by choice, only when compare-by is selected. */
    public String getCompareByIfSelected() {
        return Boolean.TRUE.equals(isCompareBySelected) ? compareBy : null;
    }

    /**
     * The op that stands for this report's creation while its shadow object is in the store; a
     * report is not created on the array, so the op only names it and its array.
     */
    public TPDBaseOp createDummySysReporterOp(String name, String arrayUID) {
        TPDBaseOp op = new TPDBaseOp();
        op.setName(name);
        op.setArrayUID(arrayUID);
        return op;
    }

    /**
     * Copies from the real report what identifies it and where it is served, so that its shadow
     * stands for it until the real one is stored.
     */
    public void setBaseProperties(TPDPerformanceReportTemplate report) {
        setName(report.getName());
        setArrayUID(report.getArrayUID());
        setParentUID(report.getParentUID());
        setTemplateName(report.getTemplateName());
        setTemplateType(report.getTemplateType());
        setDataType(report.getDataType());
        setReportCategory(report.getReportCategory());
        setComponentName(report.getComponentName());
        setSubComponentName(report.getSubComponentName());
        setCreationType(report.getCreationType());
        setArrayUserName(report.getArrayUserName());
        setDescription(report.getDescription());
        setPluginName(report.getPluginName());
        setServiceName(report.getServiceName());
        setRelName(report.getRelName());
    }

    /**
     * The System Reporter command that produces this report on a node, e.g.
     * {@code srnode_cpu -hourly -btsecs 1500000000 -groupby NODE} for the report's
     * sub-component (or component), resolution, times and group-bys.
     */
    public String getOnNodeSrCommand() {
        List<String> parts = new ArrayList<>();
        String component = subComponentName != null ? subComponentName : componentName;
        parts.add("sr" + (component == null ? "" : component.toLowerCase()));
        if (resolution != null) {
            parts.add("-" + resolution.toLowerCase());
        }
        if (beginTime != null) {
            parts.add("-btsecs " + beginTime);
        }
        if (endTime != null) {
            parts.add("-etsecs " + endTime);
        }
        if (groupBys != null && !groupBys.isEmpty()) {
            parts.add("-groupby " + groupBys);
        }
        return String.join(" ", parts);
    }

    /**
     * Whether the report applies to the array: its version is at least the minimum one; it has
     * the System Reporter licence when the report is tied to it (unless the array is at or above
     * the version from which the report no longer needs it); and when the report is tied to its
     * component's licence, the array holds that component's objects (QoS rules, remote copy
     * targets, file provisioning groups), which only a licensed array can have.
     */
    public boolean isValidTemplate(TPDStorageArray array) {
        if (array == null) {
            return false;
        }
        TPDVersion version = array.getVersion();
        if (minSupporedVersion != null && !atLeast(version, minSupporedVersion)) {
            return false;
        }
        if (tiedWithSrLicense && !(licenseDecoupledVersion != null && atLeast(version, licenseDecoupledVersion))) {
            TPDLicense license = array.getLicense();
            if (license == null || !license.isSREnabled()) {
                return false;
            }
        }
        if (tiedWithComponentLicense && componentName != null) {
            Class<? extends TPDBaseObject> componentClass = componentName.equals("QOS") ? TPDQos.class
                    : componentName.equals("RC") ? TPDRemoteCopyTarget.class
                    : componentName.startsWith("FS_") ? TPDFileStoragePool.class : null;
            return componentClass == null
                    || !TPDDataStore.getInstance().get(componentClass, array.getArrayUID()).isEmpty();
        }
        return true;
    }

    private static boolean atLeast(TPDVersion version, String minimum) {
        return version != null && version.greaterThanEquals(TPDVersion.valueOf(minimum));
    }

    /** A copy of the report that shares nothing with it (its settings objects are copied too). */
    @Override
    public TPDPerformanceReportTemplate clone() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(this);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (TPDPerformanceReportTemplate) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Unable to copy report " + getName(), e);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[uid=" + getUID() + ", name=" + getName() + ", array=" + getArrayUID()
                + ", component=" + componentName + "/" + subComponentName + ", dataType=" + dataType
                + ", category=" + reportCategory + ", templateType=" + templateType + "]";
    }
}
