package com.hp.tpd.performancereports.uiview.web.v1.wrappers.system;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.uiview.logic.wrappers.InteractiveMetaDataWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.SystemHealthReportViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.ComponentCategoryMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.HistogramComponentCategoryMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.PerformanceComponentCategoryMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The Class SystemReportTemplateDataWrapperV1.
 */
public class SystemReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements SystemReportTemplateDataV1 {

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1#getSelectedObjectSelectionOption()
     */
    @Override
    public String getSelectedObjectSelectionOption() {
        // This wrapper never supplies an object selection option, so callers must treat null as
        // absent.
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1#getSelectedObjectSelectionOptionLocalizedName()
     */
    @Override
    public String getSelectedObjectSelectionOptionLocalizedName() {
        // Always null, matching getSelectedObjectSelectionOption above.
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemReportTemplateDataV1#getComponentCategories()
     */
    @Override
    public Map<String, List<SystemReportSummary>> getComponentCategories() throws BaseException {
        TPDSystemHealthReportTemplate sysHealthReportTemplate;
        Map<String, List<ComponentCategoryMetaDataV1>> reportCategoryToComponentsMap;
        Map<String, List<SystemReportSummary>> reportCategoryToComponentSummaryMap = null;

        // The API object must be a TPDSystemHealthReportTemplate; any other type fails here with
        // ClassCastException.
        sysHealthReportTemplate = (TPDSystemHealthReportTemplate) getApiObject();
        reportCategoryToComponentsMap = SystemHealthReportViewWrapperConstruction.constructReportCategoryToComponentsMap(sysHealthReportTemplate);
        reportCategoryToComponentSummaryMap = new HashMap<String, List<SystemReportSummary>>();
        SystemReportSummary systemReportSummary;
        PerformanceReportCategory reportCategory;

        for (Map.Entry<String, List<ComponentCategoryMetaDataV1>> entry : reportCategoryToComponentsMap.entrySet()) {
            // The map key is turned into the enum that drives the switch below. If toEnum gave
            // back null, switching on it would throw NullPointerException.
            reportCategory = PerformanceReportCategory.toEnum(entry.getKey());
            List<SystemReportSummary> systemReportSummaryList = new ArrayList<SystemReportSummary>();
            for (ComponentCategoryMetaDataV1 componentMetadata : entry.getValue()) {
                // Only components marked selected in the template get a summary; unselected ones
                // are skipped entirely.
                if (componentMetadata.isSelected()) {
                    // Reset for each component, so a category the switch does not handle adds null
                    // rather than the previous component's summary.
                    systemReportSummary = null;
                    switch (reportCategory) {
                    case PERFORMANCE_REPORT_CATEGORY:
                        // This cast relies on the category map pairing the performance category
                        // with PerformanceComponentCategoryMetadataV1 entries; a mismatch throws
                        // ClassCastException.
                        PerformanceComponentCategoryMetadataV1 perfComponentCategoryMetadata = (PerformanceComponentCategoryMetadataV1) componentMetadata;
                        systemReportSummary = getPerfComponentMetaDataSummary(perfComponentCategoryMetadata);
                        break;
                    case HISTOGRAM_REPORT_CATEGORY:
                        // The same pairing rule applies here: histogram category entries must be
                        // HistogramComponentCategoryMetadataV1.
                        HistogramComponentCategoryMetadataV1 histComponentCategoryMetadata = (HistogramComponentCategoryMetadataV1) componentMetadata;
                        systemReportSummary = getHistComponentMetaDataSummary(histComponentCategoryMetadata);
                        break;
                    // For any other category, systemReportSummary stays null and that null is
                    // still added to the list below.
                    default:
                        break;
                    }
                    systemReportSummaryList.add(systemReportSummary);
                }
            }
            // A category with no selected component is left out, so every key in the result maps
            // to a non-empty list.
            if (!systemReportSummaryList.isEmpty()) {
                reportCategoryToComponentSummaryMap.put(entry.getKey(), systemReportSummaryList);
            }
        }
        // Never null; the map is empty when nothing is selected in any category.
        return reportCategoryToComponentSummaryMap;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemReportTemplateDataV1#getSupportedReportCategory()
     */
    @Override
    public List<LocalizedMetadataV1> getSupportedReportCategory() {
        return SystemHealthReportViewWrapperConstruction.getSupportedReportCategoryMetaData();
    }

    @Override
    public String getPDFConfigPerfDataType() {
        // Requires the same TPDSystemHealthReportTemplate API object as getComponentCategories.
        TPDSystemHealthReportTemplate systemHealthReportTemplate = (TPDSystemHealthReportTemplate) super.getApiObject();
        // The stored PDF perf data type is turned into metadata so that its selected entry can be
        // read back as localized text.
        MetaDataV1 perfMetaData = InteractiveMetaDataWrapperConstruction.getPerfDataTypeMetaData(systemHealthReportTemplate.getReportPDFConfiguration().getPerDataType());
        return this.getSelectedValue(perfMetaData);
    }

    @Override
    public String getPDFConfigIncludeContents() {
        TPDSystemHealthReportTemplate systemHealthReportTemplate = (TPDSystemHealthReportTemplate) super.getApiObject();
        MetaDataV1 includeContentsMetaData = SystemHealthReportViewWrapperConstruction.getPDFConfigIncludeContentsMetaData(systemHealthReportTemplate
                .getReportPDFConfiguration().getIncludes());

        // This is an empty string, not null, when no include option is selected.
        String selectedIncludeContents = getSelectedValue(includeContentsMetaData);

        // An empty selection is shown as an em dash placeholder, so the PDF settings never display
        // a blank value.
        return (selectedIncludeContents.isEmpty() ? "\u2014" : selectedIncludeContents);
    }

    /**
     * The SystemReportSummary.
     */
    public class SystemReportSummary {
        /** The localized component name. */
        @JsonProperty("localizedComponentName")
        private String localizedComponentName;

        /** The Perf data type. */
        @JsonProperty("perfDataType")
        private String perfDataType;

        /** The objects count. */
        @JsonProperty("topNBottomN")
        private String objectsCount;

        /** The compare metric. */
        @JsonProperty("compareByMetric")
        private String compareMetric;

        /** The group bys. */
        @JsonProperty("groupBy")
        private String groupBys;

        /** The metric types. */
        @JsonProperty("metricType")
        private String metricTypes;

        /** The access count. */
        @JsonProperty("accessCount")
        private String accessCount;

        /** The io types. */
        @JsonProperty("ioType")
        private String ioTypes;

        /** The low service bucket. */
        @JsonProperty("lowServiceBucket")
        private String lowServiceBucket;

        /** The high service bucket. */
        @JsonProperty("highServiceBucket")
        private String highServiceBucket;

        /** The low IO size bucket. */
        @JsonProperty("lowIOSizeBucket")
        private String lowIOSizeBucket;

        /** The high IO size bucket. */
        @JsonProperty("highIOSizeBucket")
        private String highIOSizeBucket;

        /**
         * Gets the localized component name.
         *
         * @return the localized component name
         */
        public String getLocalizedComponentName() {
            return localizedComponentName;
        }

        /**
         * Sets the  localized component name.
         *
         * @param componentName the component category name
         */
        public void setLocalizedComponentName(
                final String componentName) {
            this.localizedComponentName = componentName;
        }

        /**
         * Gets the perf data type.
         *
         * @return the perf data type
         */
        public String getPerfDataType() {
            return perfDataType;
        }

        /**
         * Sets the perf data type.
         *
         * @param perfDataType the perf data type
         */
        public void setPerfDataType(
                final String perfDataType) {
            this.perfDataType = perfDataType;
        }

        /**
         * Gets the objects count.
         *
         * @return the objects count
         */
        public String getObjectsCount() {
            return objectsCount;
        }

        /**
         * Sets the objects count.
         *
         * @param objectsCount the objects count
         */
        public void setObjectsCount(
                final String objectsCount) {
            this.objectsCount = objectsCount;
        }

        /**
         * Gets the compare metric.
         *
         * @return the compare metric
         */
        public String getCompareMetric() {
            return compareMetric;
        }

        /**
         * Sets the compare metric.
         *
         * @param compareMetric the compare metric
         */
        public void setCompareMetric(
                final String compareMetric) {
            this.compareMetric = compareMetric;
        }

        /**
         * Gets the group bys.
         *
         * @return the group bys
         */
        public String getGroupBys() {
            return groupBys;
        }

        /**
         * Sets the group bys.
         *
         * @param groupBys the group bys
         */
        public void setGroupBys(
                final String groupBys) {
            this.groupBys = groupBys;
        }

        /**
         * Gets the metric types.
         *
         * @return the metric types
         */
        public String getMetricTypes() {
            return metricTypes;
        }

        /**
         * Sets the metric types.
         *
         * @param metricTypes the metric types
         */
        public void setMetricTypes(
                final String metricTypes) {
            this.metricTypes = metricTypes;
        }

        /**
         * Gets the access count.
         *
         * @return the access count
         */
        public String getAccessCount() {
            return accessCount;
        }

        /**
         * Sets the access count.
         *
         * @param accessCount the access count
         */
        public void setAccessCount(
                final String accessCount) {
            this.accessCount = accessCount;
        }

        /**
         * Gets the io types.
         *
         * @return the io types
         */
        public String getIoTypes() {
            return ioTypes;
        }

        /**
         * Sets the io types.
         *
         * @param ioTypes the io types
         */
        public void setIoTypes(
                final String ioTypes) {
            this.ioTypes = ioTypes;
        }

        /**
         * Gets the low service bucket.
         *
         * @return the low service bucket
         */
        public String getLowServiceBucket() {
            return lowServiceBucket;
        }

        /**
         * Sets the low service bucket.
         *
         * @param lowServiceBucket the low service bucket
         */
        public void setLowServiceBucket(
                final String lowServiceBucket) {
            this.lowServiceBucket = lowServiceBucket;
        }

        /**
         * Gets the high service bucket.
         *
         * @return the high service bucket
         */
        public String getHighServiceBucket() {
            return highServiceBucket;
        }

        /**
         * Sets the high service bucket.
         *
         * @param highServiceBucket the high service bucket
         */
        public void setHighServiceBucket(
                final String highServiceBucket) {
            this.highServiceBucket = highServiceBucket;
        }

        /**
         * Gets the low IO size bucket.
         *
         * @return the low IO size bucket
         */
        public String getLowIOSizeBucket() {
            return lowIOSizeBucket;
        }

        /**
         * Sets the low IO size bucket.
         *
         * @param lowIOSizeBucket the low IO size bucket
         */
        public void setLowIOSizeBucket(
                final String lowIOSizeBucket) {
            this.lowIOSizeBucket = lowIOSizeBucket;
        }

        /**
         * Gets the high IO size bucket.
         *
         * @return the high IO size bucket
         */
        public String getHighIOSizeBucket() {
            return highIOSizeBucket;
        }

        /**
         * Sets the high IO size bucket.
         *
         * @param highIOSizeBucket the high IO size bucket
         */
        public void setHighIOSizeBucket(
                final String highIOSizeBucket) {
            this.highIOSizeBucket = highIOSizeBucket;
        }

    }

    /**
     * Gets the perf component meta data summary.
     *
     * @param componentMetadata the component category meta data V 1
     * @return the perf component meta data summary
     */
    private SystemReportSummary getPerfComponentMetaDataSummary(
            final PerformanceComponentCategoryMetadataV1 componentMetadata) {

        // SystemReportSummary is a non-static inner class, so each instance created here keeps a
        // reference to this wrapper. Only the performance fields are filled; the histogram fields
        // stay null.
        SystemReportSummary systemReportSummary = new SystemReportSummary();

        systemReportSummary.setLocalizedComponentName(componentMetadata.getLocalizedComponentName());

        // Each getSelectedValue call joins the selected labels with ", " and gives back "" when
        // nothing is selected, so these fields are never null.
        String perfDateType = getSelectedValue(componentMetadata.getPerfDataType());
        systemReportSummary.setPerfDataType(perfDateType);

        // This value is stored as objectsCount but is serialized under the JSON name
        // "topNBottomN".
        String objectsCount = getSelectedValue(componentMetadata.getTopNBottomN());
        systemReportSummary.setObjectsCount(objectsCount);

        // This is stored as compareMetric and serialized under the JSON name "compareByMetric".
        String compareMetric = getSelectedValue(componentMetadata.getCompareMetric());
        systemReportSummary.setCompareMetric(compareMetric);

        String groupBys = getSelectedValue(componentMetadata.getGroupBys());
        systemReportSummary.setGroupBys(groupBys);

        // The metric category selection goes into metricTypes, which is serialized as
        // "metricType".
        String metricTypes = getSelectedValue(componentMetadata.getMetricCategory());
        systemReportSummary.setMetricTypes(metricTypes);

        return systemReportSummary;
    }

    /**
     * Gets the hist component meta data summary.
     *
     * @param componentMetadata the component category meta data V 1
     * @return the hist component meta data summary
     */
    private SystemReportSummary getHistComponentMetaDataSummary(
            final HistogramComponentCategoryMetadataV1 componentMetadata) {

        // Only the histogram fields are filled here; perfDataType, objectsCount, compareMetric and
        // groupBys stay null.
        SystemReportSummary systemReportSummary = new SystemReportSummary();

        systemReportSummary.setLocalizedComponentName(componentMetadata.getLocalizedComponentName());

        // Min and max IO time buckets map to the low and high service bucket fields.
        String lowServiceBucket = getSelectedValue(componentMetadata.getMinIOTimeBuckets());
        systemReportSummary.setLowServiceBucket(lowServiceBucket);

        String highServiceBucket = getSelectedValue(componentMetadata.getMaxIOTimeBuckets());
        systemReportSummary.setHighServiceBucket(highServiceBucket);

        // Min and max IO size buckets map to the low and high IO size bucket fields.
        String lowIOSizeBucket = getSelectedValue(componentMetadata.getMinIOSizeBuckets());
        systemReportSummary.setLowIOSizeBucket(lowIOSizeBucket);

        String highIOSizeBucket = getSelectedValue(componentMetadata.getMaxIOSizeBuckets());
        systemReportSummary.setHighIOSizeBucket(highIOSizeBucket);

        // The IO type selection is stored as ioTypes and serialized under the JSON name "ioType".
        String ioTypes = getSelectedValue(componentMetadata.getIOTypes());
        systemReportSummary.setIoTypes(ioTypes);

        String metricTypes = getSelectedValue(componentMetadata.getMetricCategory());
        systemReportSummary.setMetricTypes(metricTypes);

        String accessCount = getSelectedValue(componentMetadata.getAccessCount());
        systemReportSummary.setAccessCount(accessCount);

        return systemReportSummary;
    }

    /**
     * Gets the selected value: the localized texts of all selected controls, joined by ", ".
     *
     * @param metaData the meta data
     * @return the selected value
     */
    private String getSelectedValue(
            final MetaDataV1 metaData) {
        // metaData and its control list must be non-null, or this line throws
        // NullPointerException. Selected controls keep their list order.
        List<LocalizedMetadataV2> selectedControls = metaData.getControls().stream().filter(control -> control.getSelection()).collect(Collectors.toList());
        StringBuilder selectedValue = new StringBuilder();
        // The delimiter starts empty and becomes ", " after the first item, so the result has no
        // leading separator. For example, controls "Read" (selected), "Write" (not selected) and
        // "Total" (selected) give "Read, Total", and no selected control gives "".
        String delimeter = "";
        for (LocalizedMetadataV2 selectedControl : selectedControls) {
            selectedValue.append(delimeter).append(selectedControl.getLocalizedText());
            delimeter = ", ";
        }
        return selectedValue.toString();
    }

    @Override
    public String getMetricTypes() {
        // Always null at the wrapper level; metric types are reported for each component inside
        // SystemReportSummary.metricTypes instead.
        return null;
    }
}
