/*
 * Supplies the data behind a system-report standard template through the template-data getters,
 * giving real values for only a few of them and null for the rest. Compare-with support is read
 * from the component interface, using the inherited API object cast to
 * TPDPerformanceReportTemplate, and falls back to false on a BaseException. Report categories and
 * the report-category-to-components map come from SystemHealthReportViewWrapperConstruction; the
 * map is built from the inherited storage array. The PDF configuration is built from fixed
 * defaults: the SUMMARY data type and the SYSTEM_OVERVIEW and CONFIGURATION contents.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.system;

import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.SystemReportPDFContents;
import com.hp.tpd.performancereports.uiview.logic.wrappers.SystemHealthReportViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.ComponentCategoryMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemReportPDFConfiguration;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.SystemStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.List;
import java.util.Map;

/**
 * The Class SystemStandardTemplateDataWrapperV1.
 */
public class SystemStandardTemplateDataWrapperV1 extends StandardTemplateDataWrapperV1 implements SystemStandardTemplateDataV1 {

    /** The Constant logger. */
    private static final Logger logger = Logger.getLogger(SystemStandardTemplateDataWrapperV1.class);

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableReportTypes()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableReportTypes() {
        // Returns null rather than an empty list, so any caller that iterates the result must
        // check for null first; the same holds for every list getter here that returns null.
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedReportTypes()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedReportTypes() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableTimeIntervals()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableTimeIntervals() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedTimeIntervals()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedTimeIntervals() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getBeginTime()
     */
    @Override
    public String getBeginTime() {
        // Both time bounds come back as null strings, so a caller cannot tell an unset begin time
        // from an unset end time by value.
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getEndTime()
     */
    @Override
    public String getEndTime() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getIsPeriodSelected()
     */
    @Override
    public Boolean getIsPeriodSelected() {
        // The boxed Boolean is returned as null; a caller assigning it to a primitive boolean
        // would get a NullPointerException from unboxing.
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedSampling()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedSampling() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableObjectSelectionOption()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableObjectSelectionOption() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedObjectSelectionOption()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedObjectSelectionOption() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableMetricCategories()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableMetricCategories() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedMetricCategories()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedMetricCategories() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableGroupBy()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableGroupBy() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedGroupBy()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedGroupBy() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableOrderBy()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableOrderBy() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedOrderBy()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedOrderBy() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableAccessCounts()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableAccessCounts() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableIOTimeBuckets()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableIOTimeBuckets() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableIOSizeBuckets()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableIOSizeBuckets() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableIOTypes()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableIOTypes() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedAccessCounts()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedAccessCounts() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedMinIOTimeBuckets()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedMinIOTimeBuckets() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedMinIOSizeBuckets()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedMinIOSizeBuckets() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedMaxIOTimeBuckets()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedMaxIOTimeBuckets() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedMaxIOSizeBuckets()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedMaxIOSizeBuckets() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedIOTypes()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedIOTypes() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableCompareByDirection()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByDirection() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getIsCompareBySelected()
     */
    @Override
    public Boolean getIsCompareBySelected() {
        // As with getIsPeriodSelected, this boxed Boolean is null, so callers must null-check
        // before unboxing.
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedCompareByDirection()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByDirection() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableCompareByNumber()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByNumber() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedCompareByNumber()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByNumber() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableCompareByMetric()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByMetric() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getSelectedCompareByMetric()
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByMetric() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1#isCompareWithSupported()
     */
    @Override
    public boolean isCompareWithSupported() {
        // Starting at false means any BaseException from the lookup leaves the answer as not
        // supported. The boxed value is unboxed to the primitive return type at the end.
        Boolean isCompareWithSupported = false;
        try {
            // The cast assumes the inherited API object is a TPDPerformanceReportTemplate; any
            // other type throws ClassCastException, which the catch below does not handle, because
            // it catches only BaseException.
            isCompareWithSupported = getComponentInterface().isCompareWithSupported((TPDPerformanceReportTemplate) super.getApiObject());
        } catch (BaseException ex) {
            // The failure is logged, not rethrown, so callers only ever see false and must read
            // the log to learn why. The template's toString() output is written into the message
            // to identify which template failed.
            logger.errorf("Failed to get compare with support status from template, setting it to not available, template: %s", super.getApiObject().toString());
        }
        return isCompareWithSupported;
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1#getAvailableCompareWithOption()
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableCompareWithOption() {
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareWithOption() {
        return null;
    }

    /**
     * Unlike the list getters, this returns a null MetaDataV1, so callers reading its controls
     * must null-check it first.
     */
    @Override
    public MetaDataV1 getTopNBottomN() {
        return null;
    }

    /**
     * This returns a boxed Boolean that is null, unlike isCompareWithSupported above, which
     * returns a primitive that is false on failure; callers unboxing this result get a
     * NullPointerException.
     */
    @Override
    public Boolean isCompareBySupported() {
        return null;
    }

    @Override
    public List<LocalizedMetadataV1> getSupportedReportCategory() {
        // The same helper feeds the report template wrapper's getSupportedReportCategory, so both
        // views offer the same category list.
        return SystemHealthReportViewWrapperConstruction.getSupportedReportCategoryMetaData();
    }

    /**
     * Retrieve component category mapping to metadata
     * 
     * @return the report category to components map
     * @throws BaseException if the mapping cannot be built
     */
    @Override
    public Map<String, List<ComponentCategoryMetaDataV1>> getComponentCategories() throws BaseException {
        TPDStorageArray tpdStorageArray;
        // The null initial value is always overwritten below; the helper's result is returned as
        // is.
        Map<String, List<ComponentCategoryMetaDataV1>> reportCategoryToComponentsMap = null;

        // The cast requires the inherited storage array to be a TPDStorageArray; another type
        // throws ClassCastException, not BaseException.
        tpdStorageArray = (TPDStorageArray) getTpdStorageArray();
        // A BaseException from building the map is not caught here and passes on to the caller, as
        // the throws clause declares.
        reportCategoryToComponentsMap = SystemHealthReportViewWrapperConstruction.getReportCategoryToComponentsMap(tpdStorageArray);
        return reportCategoryToComponentsMap;
    }

    @Override
    public SystemReportPDFConfiguration getPDFConfiguration() {
        // name() gives the enum constant's declared name, so the default data type is the string
        // "SUMMARY", not a localized label.
        String defaultPerfDataType = PerfDataType.SUMMARY.name();
        // Each call builds a new configuration from the defaults; nothing in the current
        // template's own PDF settings is read here.
        SystemReportPDFConfiguration pdfConfiguration = SystemHealthReportViewWrapperConstruction.updateSystemReportPDFConfiguration(
                defaultPerfDataType,
                getDefaultPDFInludeContents());
        return pdfConfiguration;
    }

    /**
     * Joins the two default content names into one comma-separated string for the PDF
     * configuration.
     */
    private String getDefaultPDFInludeContents() {
        // The result is "SYSTEM_OVERVIEW,CONFIGURATION", joined with a bare comma and no space;
        // adding another default content means appending "," and its name() in the same way.
        String defaultIncludeContents = SystemReportPDFContents.SYSTEM_OVERVIEW.name() + ","
                + SystemReportPDFContents.CONFIGURATION.name();
        return defaultIncludeContents;
    }

}
