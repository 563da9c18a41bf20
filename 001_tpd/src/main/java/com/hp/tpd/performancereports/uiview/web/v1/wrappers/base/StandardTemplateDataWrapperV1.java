/*
 * Presents a stored performance-report template as the read-only StandardTemplateDataV1 model,
 * pairing each option's full "available" list with the template's current "selected" value so a
 * caller can prefill dropdowns when editing the report. The template is the API object held by
 * DeviceGetWrapper and is cast to TPDPerformanceReportTemplate on every read. The storage array
 * and component interface, set through their two setters, supply system- and component-specific
 * options and must be set before the getters that use them. Raw template values pass through
 * ValidationUtils or TemplateUtils, then ReportSummaryWrapperConstruction turns them into
 * localized metadata. A BaseException is logged and yields null, false or an empty map instead of
 * propagating, and the overridden setters store nothing.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.InteractiveMetaDataWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No result is cached: every getter reads the template again when called, so values follow
 * whatever API object the base wrapper holds at that moment.
 */
public class StandardTemplateDataWrapperV1 extends DeviceGetWrapper
        implements
        StandardTemplateDataV1 {

    /**
     * Held as the base type but cast to TPDStorageArray wherever it is handed to
     * PerformanceReportsUtil or the component interface, so a different subtype makes those
     * getters throw ClassCastException instead of taking the logged BaseException path.
     */
    private TPDBaseObject tpdStorageArray;

    /**
     * Supplies the component-specific rules: object selection options, top N/bottom N, and
     * compare-by and compare-with support. Getters that dereference it directly throw
     * NullPointerException if it was never set, and the BaseException handlers do not catch that.
     */
    private ComponentInterface componentInterface;

    private static final Logger logger = Logger.getLogger(StandardTemplateDataWrapperV1.class);

    public ComponentInterface getComponentInterface() {
        return componentInterface;
    }

    public void setComponentInterface(ComponentInterface componentInterface) {
        this.componentInterface = componentInterface;
    }

    public TPDBaseObject getTpdStorageArray() {
        return tpdStorageArray;
    }

    /**
     * The object stored here is the one later cast to TPDStorageArray. The metric-category getters
     * also read its UID while logging a failure.
     */
    public void setTpdStorageArray(TPDBaseObject tpdStorageArray) {
        this.tpdStorageArray = tpdStorageArray;
    }

    @Override
    public String getComponentName() {

        // Name and type fields are passed straight through from the template, with no validation
        // or localization, unlike the option lists further down.
        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .getComponentName();
    }

    /**
     * The body is empty, because the model is read from the template: a value set here is not
     * kept, and the next get still returns the template's value. The other overridden setters
     * below behave the same way.
     */
    @Override
    public void setComponentName(String componentName) {

    }

    @Override
    public String getSubComponentName() {

        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .getSubComponentName();
    }

    @Override
    public void setSubComponentName(String subComponentName) {

    }

    @Override
    public String getTemplateName() {

        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .getTemplateName();
    }

    @Override
    public void setTemplateName(String templateName) {

    }

    @Override
    public String getReportCategory() {

        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .getReportCategory();
    }

    @Override
    public void setReportCategory(String reportCategory) {

    }

    @Override
    public String getReportDataType() {

        // The model's report data type is the template's data type field.
        // getAvailableObjectSelectionOption parses the same raw string with TemplateUtils, and
        // isCompareBySupported parses it with PerformanceReportDataType.toEnum.
        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .getDataType();
    }

    @Override
    public void setReportDataType(String reportDataType) {

    }

    @Override
    public String getTemplateType() {

        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .getTemplateType();
    }

    @Override
    public void setTemplateType(String templateType) {

    }

    @Override
    public String getDescription() {
        // The description is returned as stored, without localization.
        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .getDescription();
    }

    @Override
    public void setDescription(String description) {

    }

    /**
     * Below we need to ensure the entire list of report types is returned for the purpose of updating the report.
     * This information will be used on caller side for selecting values from
     * the dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableReportTypes() {
        // Does not consult the template, so the result is the same for every template.
        // getSelectedReportTypes, by contrast, reads the template's own report type.
        return ReportSummaryWrapperConstruction.getLocalizedReportType(PerformanceReportsUtil.getSupportedReportType());
    }

    @Override
    public void setAvailableReportTypes(
            List<LocalizedMetadataV1> availableReportTypes) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedReportTypes() {
        List<LocalizedMetadataV1> localizedReportType = null;
        try {
            // Parses the raw stored report type. A BaseException here skips the localization step,
            // so the method logs and returns null.
            ReportType reportType = ValidationUtils.validateReportType(((TPDPerformanceReportTemplate) super
                    .getApiObject())
                    .getReportType());
            // Arrays.asList wraps the single validated value, so the selected list has one entry
            // in the same localized shape as the available list, and the caller can match it
            // against the dropdown.
            localizedReportType = ReportSummaryWrapperConstruction.getLocalizedReportType(Arrays.asList(reportType));
        } catch (BaseException e) {
            // Only the template's toString output and the exception message reach the log; the
            // caller sees just the null result.
            logger.errorf("Missing selected report type in template: %s Exception message: %s", super.getApiObject()
                    .toString(), e
                    .getMessage());
        }

        // Null means the stored value was missing or failed validation, so callers have to
        // tolerate it.
        return localizedReportType;
    }

    @Override
    public void setSelectedReportTypes(
            List<LocalizedMetadataV1> selectedReportTypes) {

    }

    /**
     * Below we need to ensure the entire list of time ranges is returned for the purpose of updating the report. This
     * information will be used on caller side for selecting values from the
     * dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableTimeIntervals() {
        // Unlike report types and sampling, the supported time ranges are computed from the
        // template itself, so the set can differ from one template to another.
        return ReportSummaryWrapperConstruction.getLocalizedTimeInterval(PerformanceReportsUtil
                .getSupportedTimeRange((TPDPerformanceReportTemplate) super.getApiObject()));

    }

    @Override
    public void setAvailableTimeIntervals(
            List<LocalizedMetadataV1> availableTimeIntervals) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedTimeIntervals() {
        List<LocalizedMetadataV1> localizedTimeRange = null;
        try {
            // validatePeriod turns the stored period into a TimeRange. The same
            // validate-then-wrap-in-a-one-element-list pattern is repeated for sampling, object
            // selection and access counts.
            TimeRange timeRange = ValidationUtils.validatePeriod(((TPDPerformanceReportTemplate) super.getApiObject())
                    .getPeriod());
            localizedTimeRange = ReportSummaryWrapperConstruction.getLocalizedTimeInterval(Arrays.asList(timeRange));
        } catch (BaseException e) {
            logger.errorf("Missing selected time interval in template: %s Exception message: %s",
                    super.getApiObject().toString(), e
                            .getMessage());
        }

        return localizedTimeRange;
    }

    @Override
    public void setSelectedTimeIntervals(
            List<LocalizedMetadataV1> selectedTimeIntervals) {

    }

    @Override
    public String getBeginTime() {

        // Begin and end times are the template's raw strings, returned unparsed.
        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .getBeginTime();
    }

    @Override
    public void setBeginTime(String beginTime) {
    }

    @Override
    public String getEndTime() {

        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .getEndTime();
    }

    @Override
    public void setEndTime(String endTime) {

    }

    @Override
    public Boolean getIsPeriodSelected() {

        // Returns the template's own flag directly. It is separate from the validated period that
        // getSelectedTimeIntervals uses.
        return ((TPDPerformanceReportTemplate) super.getApiObject())
                .isPeriodSelected();
    }

    @Override
    public void setIsPeriodSelected(Boolean isPeriodSelected) {

    }

    /**
     * Below we need to ensure the entire list of sampling resolutions is returned for the purpose of updating the
     * report. This information will be used on caller side for selecting values from
     * the dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableSampling() {
        // Template-independent, like the report types list.
        return ReportSummaryWrapperConstruction.getLocalizedSupportedResolution(PerformanceReportsUtil
                .getSupportedResolution());
    }

    @Override
    public void setAvailableSampling(
            List<LocalizedMetadataV1> availableSampling) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedSampling() {
        List<LocalizedMetadataV1> localizedResolution = null;
        try {
            // The stored resolution is validated into a TPDSysReporterResolution before
            // localization. An invalid value is logged together with the template text and gives
            // null.
            TPDSysReporterResolution resolution = ValidationUtils.validateResolution(((TPDPerformanceReportTemplate) super
                    .getApiObject())
                    .getResolution());
            localizedResolution = ReportSummaryWrapperConstruction.getLocalizedSupportedResolution(Arrays
                    .asList(resolution));
        } catch (BaseException e) {
            logger.errorf("Missing selected resolution in template: %s Exception message: %s",
                    super.getApiObject().toString(),
                    e.getMessage());
        }

        return localizedResolution;
    }

    @Override
    public void setSelectedSampling(List<LocalizedMetadataV1> selectedSampling) {

    }

    /**
     * Below we need to ensure the entire list of object selection options is returned for the purpose of updating the
     * report. This information will be used on caller side for selecting
     * values from the dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableObjectSelectionOption() {
        List<LocalizedMetadataV1> localizedAvailableObjectSelectionOption = null;
        try {
            // The object selection choices depend on the data type: the stored data type is
            // validated into a PerformanceReportDataType, and the component interface returns the
            // options for that type. A componentInterface that was never set makes this throw
            // NullPointerException, which the BaseException handler does not catch.
            PerformanceReportDataType reportDataType = TemplateUtils
                    .validatePerformanceReportDataTypeValue(((TPDPerformanceReportTemplate) super
                            .getApiObject())
                            .getDataType());
            localizedAvailableObjectSelectionOption = ReportSummaryWrapperConstruction
                    .getLocalizedObjectSelectionOption(componentInterface
                            .getAvailableObjectSelectionOptions(reportDataType));
        } catch (BaseException e) {
            logger.errorf("Missing available object selection options in template: %s Exception message: %s",
                    super.getApiObject().toString(), e
                            .getMessage());
        }

        return localizedAvailableObjectSelectionOption;
    }

    @Override
    public void setAvailableObjectSelectionOption(
            List<LocalizedMetadataV1> availableObjectSelectionOption) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedObjectSelectionOption() {
        List<LocalizedMetadataV1> localizedSelectedObjectSelectionOption = null;
        try {
            // The template stores the number of objects selected. TemplateUtils maps it to an
            // ObjectSelectionOptions constant, so it can be shown with the same labels as the
            // available list.
            ObjectSelectionOptions objectSelectionOptions = TemplateUtils
                    .validateObjectSelectionOption(((TPDPerformanceReportTemplate) super
                            .getApiObject())
                            .getNumberOfObjectsSelected());
            localizedSelectedObjectSelectionOption = ReportSummaryWrapperConstruction
                    .getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions));
        } catch (BaseException e) {
            logger.errorf("Missing selected object selection option in template: %s Exception message: %s",
                    super.getApiObject().toString(), e
                            .getMessage());
        }

        return localizedSelectedObjectSelectionOption;
    }

    @Override
    public void setSelectedObjectSelectionOption(
            List<LocalizedMetadataV1> selectedObjectSelectionOption) {

    }

    /**
     * Below we need to ensure the entire list of metric categories/types is returned for the purpose of updating the
     * report. This information will be used on caller side for selecting
     * values from the dropdown
     */

    @Override
    public List<LocalizedMetadataV1> getAvailableMetricCategories() {
        List<LocalizedMetadataV1> localizedAvailableMetricTypes = null;
        try {
            // Passing null as the third argument, where the selected variant passes the template's
            // metric types, is the only difference between the available call and the selected
            // call.
            localizedAvailableMetricTypes = PerformanceReportsUtil.getMetricCategories(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(), null, (TPDStorageArray) tpdStorageArray);
        } catch (BaseException e) {
            // This handler calls tpdStorageArray.getUID(), so logging the failure itself needs the
            // storage array to be set.
            logger.errorf("Missing available metric categories/types in template: %s on system %s Exception message: %s",
                    super.getApiObject().toString(), tpdStorageArray.getUID(), e
                            .getMessage());
        }

        return localizedAvailableMetricTypes;
    }

    @Override
    public void setAvailableMetricCategories(
            List<LocalizedMetadataV1> availableMetricCategories) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMetricCategories() {
        List<LocalizedMetadataV1> localizedSelectedMetricTypes = null;
        try {
            // Same call as for the available list, but with the template's stored metric types, so
            // the utility returns only the chosen categories in localized form.
            localizedSelectedMetricTypes = PerformanceReportsUtil.getMetricCategories(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(),
                    ((TPDPerformanceReportTemplate) super.getApiObject()).getMetricTypes(),
                    (TPDStorageArray) tpdStorageArray);
        } catch (BaseException e) {
            logger.errorf("Missing selected metric categories/types in template: %s for system: %s Exception message: %s",
                    super.getApiObject().toString(), tpdStorageArray.getUID(), e
                            .getMessage());
        }

        return localizedSelectedMetricTypes;
    }

    @Override
    public void setSelectedMetricCategories(
            List<LocalizedMetadataV1> selectedMetricCategories) {

    }

    /**
     * Below we need to ensure the entire list of group by's is returned for the purpose of updating the report. This
     * information will be used on caller side for selecting values from the
     * dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableGroupBy() {
        List<LocalizedMetadataV1> localizedAvailableGroupBys = null;
        try {
            // Group-by options need the storage array; passing null as the selection asks for the
            // whole list.
            localizedAvailableGroupBys = PerformanceReportsUtil.getGroupBys((TPDStorageArray) tpdStorageArray,
                    (TPDPerformanceReportTemplate) super.getApiObject(), null);
        } catch (BaseException e) {
            logger.errorf("Missing available group by's in template: %s Exception message: %s",
                    super.getApiObject().toString(), e
                            .getMessage());
        }

        return localizedAvailableGroupBys;
    }

    @Override
    public void setAvailableGroupBy(List<LocalizedMetadataV1> availableGroupBy) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedGroupBy() {
        List<LocalizedMetadataV1> localizedSelectedGroupBy = null;
        // Cast once into a local because the template is used twice in the call below.
        TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) super.getApiObject();
        try {
            localizedSelectedGroupBy = PerformanceReportsUtil.getGroupBys((TPDStorageArray) tpdStorageArray,
                    reportTemplate,
                    reportTemplate.getGroupBys());
        } catch (BaseException e) {
            logger.errorf("Missing selected group by in template: %s Exception message: %s",
                    super.getApiObject().toString(), e
                            .getMessage());
        }

        return localizedSelectedGroupBy;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableOrderBy() {

        List<LocalizedMetadataV1> localizedAvailableOrderBys = null;
        try {
            // Here the API object and the storage array are passed without casting, so this
            // utility accepts the base types. Null again requests the full list.
            localizedAvailableOrderBys = PerformanceReportsUtil.getOrderBys(super.getApiObject(), getTpdStorageArray(),
                    null);
        } catch (BaseException e) {
            // Same log-and-return-null handling as the other list getters.
            logger.errorf("Missing available order by's in template: %s Exception message: %s", super.getApiObject()
                    .toString(), e
                    .getMessage());
        }

        return localizedAvailableOrderBys;
    }

    @Override
    public void setAvailableOrderBy(List<LocalizedMetadataV1> availableOrderBy) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedOrderBy() {
        List<LocalizedMetadataV1> localizedSelectedOrderBy = null;
        try {
            // Passes the template's stored order-by as the selection.
            localizedSelectedOrderBy = PerformanceReportsUtil.getOrderBys(super.getApiObject(), getTpdStorageArray(),
                    ((TPDPerformanceReportTemplate) super.getApiObject()).getOrderBy());
        } catch (BaseException e) {
            logger.errorf("Missing selected order by in template: %s Exception message: %s", super.getApiObject()
                    .toString(), e
                    .getMessage());
        }

        return localizedSelectedOrderBy;
    }

    @Override
    public void setSelectedOrderBy(List<LocalizedMetadataV1> selectedOrderBy) {
    }

    /**
     * Below we need to ensure the entire list of access counts is returned for the purpose of updating the report. This
     * information will be used on caller side for selecting values from the
     * dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableAccessCounts() {
        // toEnum turns the stored category string into a PerformanceReportCategory. Each of the
        // histogram-only option lists below repeats this check.
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum(((TPDPerformanceReportTemplate) super.getApiObject())
                        .getReportCategory());
        // Access counts apply only to histogram reports. For any other category null is returned,
        // and the caller can read that as "no such dropdown".
        if (reportCategory == PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY) {
            return ReportSummaryWrapperConstruction.getLocalizedAccessCounts(PerformanceReportsUtil.getAccessCount());
        }
        return null;
    }

    @Override
    public void setAvailableAccessCounts(List<LocalizedMetadataV1> availableAccessCounts) {

    }

    /**
     * Below we need to ensure the entire list of I/O time buckets is returned for the purpose of updating the report.
     * This information will be used on caller side for selecting values from
     * the dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableIOTimeBuckets() {
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum(((TPDPerformanceReportTemplate) super.getApiObject())
                        .getReportCategory());

        // Same histogram gate. The buckets come from an ordered list, so the dropdown keeps the
        // bucket order.
        if (reportCategory == PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY) {
            return ReportSummaryWrapperConstruction
                    .getLocalizedHistogramIOTimeBuckets(PerformanceReportsUtil.getOrderedHistogramIOTimeBuckets());
        }
        return null;
    }

    @Override
    public void setAvailableIOTimeBuckets(
            List<LocalizedMetadataV1> availableIOTimeBuckets) {

    }

    /**
     * Below we need to ensure the entire list of I/O size buckets is returned for the purpose of updating the report.
     * This information will be used on caller side for selecting values from
     * the dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableIOSizeBuckets() {
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum(((TPDPerformanceReportTemplate) super.getApiObject())
                        .getReportCategory());

        // Gated like the time buckets: only histogram templates get I/O size buckets.
        if (reportCategory == PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY) {
            return ReportSummaryWrapperConstruction
                    .getLocalizedHistogramIOSizeBuckets(PerformanceReportsUtil.getOrderedHistogramIOSizeBuckets());
        }
        return null;
    }

    @Override
    public void setAvailableIOSizeBuckets(
            List<LocalizedMetadataV1> availableIOSizeBuckets) {

    }

    /**
     * Below we need to ensure the entire list of I/O types is returned for the purpose of updating the report. This
     * information will be used on caller side for selecting values from the
     * dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableIOTypes() {
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum(((TPDPerformanceReportTemplate) super
                        .getApiObject()).getReportCategory());

        // I/O types are offered only for histogram templates; any other category gives null.
        if (reportCategory == PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY) {
            return ReportSummaryWrapperConstruction.getLocalizedIOTypes(PerformanceReportsUtil.getSupportedIOTypes());
        }
        return null;
    }

    @Override
    public void setAvailableIOTypes(List<LocalizedMetadataV1> availableIOTypes) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedAccessCounts() {
        List<LocalizedMetadataV1> localizedSelectedAccessCount = null;
        // Histogram settings live in a separate parameters object that can be absent. Without it
        // the selection stays null and nothing is logged.
        TPDHistogramQueryParameters histQuery =
                ((TPDPerformanceReportTemplate) super.getApiObject()).getHistogramQueryParameters();
        if (histQuery != null) {
            AccessCount accessCount = null;
            try {
                // Validates the stored access count into an AccessCount. A BaseException is logged
                // with its message and leaves the result null.
                accessCount = ValidationUtils.validateAccessCount(histQuery.getAccessCount());
                localizedSelectedAccessCount = ReportSummaryWrapperConstruction
                        .getLocalizedAccessCounts(Arrays.asList(accessCount));
            } catch (BaseException e) {
                logger.errorf("Missing Selected access counts in template: %s Exception message: %s", super
                        .getApiObject().toString(), e
                              .getMessage());
            }

        }
        return localizedSelectedAccessCount;
    }

    @Override
    public void setSelectedAccessCounts(
            List<LocalizedMetadataV1> selectedAccessCounts) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMinIOTimeBuckets() {
        TPDHistogramQueryParameters histQuery =
                ((TPDPerformanceReportTemplate) super.getApiObject()).getHistogramQueryParameters();
        if (histQuery != null) {
            // The minimum time bucket is the low service bucket, wrapped as a one-element list.
            // Unlike access counts, it goes to localization without a validation step, so no
            // exception is caught here.
            return ReportSummaryWrapperConstruction.getLocalizedHistogramIOTimeBuckets(Arrays.asList(histQuery
                    .getLowServiceBucket()));
        }
        return null;
    }

    @Override
    public void setSelectedMinIOTimeBuckets(
            List<LocalizedMetadataV1> selectedMinIOTimeBuckets) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMinIOSizeBuckets() {
        TPDHistogramQueryParameters histQuery =
                ((TPDPerformanceReportTemplate) super.getApiObject()).getHistogramQueryParameters();
        if (histQuery != null) {
            // The minimum size is the low I/O size bucket, wrapped and localized the same way.
            return ReportSummaryWrapperConstruction.getLocalizedHistogramIOSizeBuckets(Arrays.asList(histQuery
                    .getLowIOSizeBucket()));
        }
        return null;
    }

    @Override
    public void setSelectedMinIOSizeBuckets(
            List<LocalizedMetadataV1> selectedMinIOSizeBuckets) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMaxIOTimeBuckets() {
        TPDHistogramQueryParameters histQuery =
                ((TPDPerformanceReportTemplate) super.getApiObject()).getHistogramQueryParameters();
        if (histQuery != null) {
            // The maximum time is the high service bucket, the upper bound that pairs with
            // getSelectedMinIOTimeBuckets.
            return ReportSummaryWrapperConstruction.getLocalizedHistogramIOTimeBuckets(Arrays.asList(histQuery
                    .getHighServiceBucket()));
        }
        return null;
    }

    @Override
    public void setSelectedMaxIOTimeBuckets(
            List<LocalizedMetadataV1> selectedMaxIOTimeBuckets) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMaxIOSizeBuckets() {
        TPDHistogramQueryParameters histQuery =
                ((TPDPerformanceReportTemplate) super.getApiObject()).getHistogramQueryParameters();
        if (histQuery != null) {
            // The maximum size is the high I/O size bucket, pairing with
            // getSelectedMinIOSizeBuckets.
            return ReportSummaryWrapperConstruction.getLocalizedHistogramIOSizeBuckets(Arrays.asList(histQuery
                    .getHighIOSizeBucket()));
        }
        return null;
    }

    @Override
    public void setSelectedMaxIOSizeBuckets(
            List<LocalizedMetadataV1> selectedMaxIOSizeBuckets) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedIOTypes() {
        List<LocalizedMetadataV1> localizedSelectedIOTypes = null;
        TPDHistogramQueryParameters histQuery =
                ((TPDPerformanceReportTemplate) super.getApiObject()).getHistogramQueryParameters();
        if (histQuery != null) {
            List<IOType> ioTypeList;
            try {
                // The stored I/O types form a collection, so validateIOTypes returns a list that
                // is localized whole instead of being wrapped. The log message in this handler
                // leaves out the exception text.
                ioTypeList = ValidationUtils.validateIOTypes(histQuery.getIoTypes());
                localizedSelectedIOTypes = ReportSummaryWrapperConstruction.getLocalizedIOTypes(ioTypeList);
            } catch (BaseException e) {
                logger.errorf("Missing selected IO types in template, template: %s", super.getApiObject().toString());
            }
        }

        return localizedSelectedIOTypes;
    }

    @Override
    public void setSelectedIOTypes(List<LocalizedMetadataV1> selectedIOTypes) {

    }

    /**
     * Below we need to ensure the entire list of compare by options is returned for the purpose of updating the report.
     * This information will be used on caller side for selecting values from
     * the dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByDirection() {
        List<LocalizedMetadataV1> localizedAvailableCompareByDirections = null;
        try {
            // Compare-by direction options need both the component interface and the storage
            // array; null asks for every direction.
            localizedAvailableCompareByDirections = PerformanceReportsUtil
                    .getCompareByDirection(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(), getTpdStorageArray(),
                    null);
        } catch (BaseException e) {
            logger.errorf("Missing available compare by directions in template, template: %s", super.getApiObject()
                    .toString());
        }

        return localizedAvailableCompareByDirections;
    }

    @Override
    public void setAvailableCompareByDirection(
            List<LocalizedMetadataV1> availableCompareByDirection) {

    }

    @Override
    public Boolean getIsCompareBySelected() {
        // Starts as false, so a failure reports compare-by as not selected.
        Boolean isCompareBySelected = false;
        try {
            // Combines the template's stored compare-by flag with the component and storage-array
            // support check in getIsCompareBySupported. That result is what the caller sees as
            // selected.
            isCompareBySelected =
                    PerformanceReportsUtil.getIsCompareBySupported(getComponentInterface(),
                            (TPDPerformanceReportTemplate) super.getApiObject(), getTpdStorageArray(),
                            ((TPDPerformanceReportTemplate) super.getApiObject()).getIsCompareBySelected());
        } catch (BaseException e) {
            logger.errorf("Failed to get compare by support status from template, setting it to not available, template: %s",
                    super.getApiObject()
                            .toString());
        }
        return isCompareBySelected;
    }

    @Override
    public void setIsCompareBySelected(Boolean isPeriodSelected) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByDirection() {
        List<LocalizedMetadataV1> localizedSelectedCompareByDirection = null;
        try {
            // The template keeps a single compare-by value. The direction, number and metric
            // getters each pass that same getCompareBy value to a different PerformanceReportsUtil
            // method to build their selected list.
            localizedSelectedCompareByDirection = PerformanceReportsUtil.getCompareByDirection(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(), getTpdStorageArray(),
                    ((TPDPerformanceReportTemplate) super
                            .getApiObject()).getCompareBy());
        } catch (BaseException e) {
            logger.errorf("Missing selected compare by direction in template, template: %s", super.getApiObject()
                    .toString());
        }
        return localizedSelectedCompareByDirection;
    }

    @Override
    public void setSelectedCompareByDirection(
            List<LocalizedMetadataV1> selectedCompareByDirection) {

    }

    /**
     * Below we need to ensure the entire list of compare by options is returned for the purpose of updating the report.
     * This information will be used on caller side for selecting values from
     * the dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByNumber() {
        List<LocalizedMetadataV1> localizedAvailableCompareByNumbers = null;
        try {
            // Same pattern as directions: null asks for the full set of compare-by numbers.
            localizedAvailableCompareByNumbers = PerformanceReportsUtil.getCompareByNumber(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(), getTpdStorageArray(), null);
        } catch (BaseException e) {
            logger.errorf("Missing available compare by numbers in template, template: %s", super.getApiObject()
                    .toString());
        }

        return localizedAvailableCompareByNumbers;
    }

    @Override
    public void setAvailableCompareByNumber(
            List<LocalizedMetadataV1> availableCompareByNumber) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByNumber() {
        List<LocalizedMetadataV1> localizedSelectedCompareByNumber = null;
        try {
            // Selected number, built from the shared stored compare-by value.
            localizedSelectedCompareByNumber = PerformanceReportsUtil.getCompareByNumber(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(), getTpdStorageArray(),
                    ((TPDPerformanceReportTemplate) super
                            .getApiObject()).getCompareBy());
        } catch (BaseException e) {
            logger.errorf("Missing selected compare by number in template, template: %s", super.getApiObject()
                    .toString());
        }
        return localizedSelectedCompareByNumber;
    }

    @Override
    public void setSelectedCompareByNumber(
            List<LocalizedMetadataV1> selectedCompareByNumber) {
    }

    /**
     * Below we need to ensure the entire list of compare by options is returned for the purpose of updating the report.
     * This information will be used on caller side for selecting values from
     * the dropdown
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByMetric() {
        List<LocalizedMetadataV1> localizedAvailableCompareByMetrics = null;
        try {
            // Full set of metrics that compare-by can use for this template and system, requested
            // with a null selection.
            localizedAvailableCompareByMetrics = PerformanceReportsUtil.getCompareByMetric(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(), getTpdStorageArray(), null);
        } catch (BaseException e) {
            logger.errorf("Missing available compare by metrics in template, template: %s", super.getApiObject()
                    .toString());
        }

        return localizedAvailableCompareByMetrics;
    }

    @Override
    public void setAvailableCompareByMetric(
            List<LocalizedMetadataV1> availableCompareByMetric) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByMetric() {
        List<LocalizedMetadataV1> localizedSelectedCompareByMetric = null;
        try {
            // Selected metric, again built from the shared stored compare-by value.
            localizedSelectedCompareByMetric = PerformanceReportsUtil.getCompareByMetric(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(), getTpdStorageArray(),
                    ((TPDPerformanceReportTemplate) super
                            .getApiObject()).getCompareBy());
        } catch (BaseException e) {
            logger.errorf("Missing selected compare by metric in template, template: %s", super.getApiObject()
                    .toString());
        }
        return localizedSelectedCompareByMetric;
    }

    @Override
    public void setSelectedCompareByMetric(
            List<LocalizedMetadataV1> selectedCompareByMetric) {

    }

    @Override
    public boolean isCompareWithSupported() {
        // Defaults to false, so a failure in the component check reports compare-with as
        // unsupported. The Boolean is unboxed to the primitive return type.
        Boolean isCompareWithSupported = false;
        try {
            // Decided by the component from the template alone, without the storage array.
            isCompareWithSupported = getComponentInterface().isCompareWithSupported(
                    (TPDPerformanceReportTemplate)
                            super.getApiObject());
        } catch (BaseException e) {
            logger.errorf("Failed to get compare with support status from template, setting it to not available, template: %s",
                    super.getApiObject().toString());
        }
        return isCompareWithSupported;
    }

    @Override
    public void setCompareWithSupported(boolean compareWithSupported) {

    }

    @Override
    public List<LocalizedMetadataV1> getAvailableCompareWithOption() {
        List<LocalizedMetadataV1> localizedAvailableCompareWithOption = null;
        try {
            // Compare-with options need only the component interface and the template; null asks
            // for all options.
            localizedAvailableCompareWithOption = PerformanceReportsUtil.getCompareWithOptions(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(), null);
        } catch (BaseException e) {
            logger.errorf("Missing available compare with option in template, template: %s", super.getApiObject()
                    .toString());
        }

        return localizedAvailableCompareWithOption;
    }

    @Override
    public void setAvailableCompareWithOption(
            List<LocalizedMetadataV1> availableCompareWithOption) {

    }

    @Override
    public List<LocalizedMetadataV1> getSelectedCompareWithOption() {
        List<LocalizedMetadataV1> localizedSelectedCompareWithOption = null;
        try {
            // The selected option comes from the template's stored compare-with option.
            localizedSelectedCompareWithOption = PerformanceReportsUtil.getCompareWithOptions(getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(), ((TPDPerformanceReportTemplate) super
                            .getApiObject())
                            .getCompareWithOption());
        } catch (BaseException e) {
            logger.errorf("Missing selected compare with option in template, template: %s", super.getApiObject()
                    .toString());
        }
        return localizedSelectedCompareWithOption;
    }

    @Override
    public void setSelectedCompareWithOption(
            List<LocalizedMetadataV1> selectedCompareWithOption) {

    }

    @Override
    public MetaDataV1 getTopNBottomN() {
        // The category decides whether top N/bottom N applies, as reported by the component
        // interface.
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum(((TPDPerformanceReportTemplate) super
                        .getApiObject()).getReportCategory());
        MetaDataV1 topNBottomN = null;
        if (componentInterface.isTopNBottomNSupported(reportCategory)) {
            // A default of 10 items is passed as a string, together with the literal "topn". When
            // the component does not support top N/bottom N for this category, null is returned.
            String topN = Integer.valueOf(10).toString();
            topNBottomN = InteractiveMetaDataWrapperConstruction.getTopNBottomNMetaData(topN, "topn");
        }
        return topNBottomN;
    }

    @Override
    public void setTopNBottomN(MetaDataV1 topNBottomN) {

    }

    /**
     * Below we need to ensure the entire list of time ranges is returned for the purpose of updating the report. This
     * information will be used on caller side for selecting values from the
     * dropdown
     */
    @Override
    public MetaDataV1 getTimeIntervals() {
        // Custom time is fixed to false, so the metadata is built from the template's category and
        // stored period only.
        boolean isCustomTime = false;
        TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) super.getApiObject();
        MetaDataV1 timeIntervals = InteractiveMetaDataWrapperConstruction.getTimeIntervalMetaData(
                reportTemplate.getReportCategory(), reportTemplate.getPeriod(), isCustomTime);
        return timeIntervals;
    }

    @Override
    public void setTimeIntervals(MetaDataV1 timeIntervals) {

    }

    @Override
    public Map<String, List<LocalizedMetadataV2>> getTimeIntervalResolutionMap() {
        boolean isCustomTime = false;
        TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) super.getApiObject();
        // Starts as an empty map, so a BaseException gives the caller an empty map instead of
        // null, unlike the list getters.
        Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap = new HashMap<String, List<LocalizedMetadataV2>>();
        try {
            // Resolution, period and category are taken from the template as stored, without the
            // validation that the selected-list getters apply, and custom time is off as in
            // getTimeIntervals.
            timeIntervalResolutionMap =
                    ReportSummaryWrapperConstruction.getTimeIntervalResolutionMapData(reportTemplate.getResolution(),
                            reportTemplate.getPeriod(), reportTemplate.getReportCategory(), isCustomTime);
        } catch (BaseException e) {
            logger.errorf("Missing report time interval & resolution in template, template: %s", super.getApiObject()
                    .toString());
        }
        return timeIntervalResolutionMap;
    }

    @Override
    public void setTimeIntervalResolutionMap(Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap) {

    }

    /**
     * Stores nothing; isCompareBySupported derives the value on each call.
     */
    @Override
    public void setCompareBySupported(Boolean compareBySupported) {

    }

    @Override
    public Boolean isCompareBySupported() {
        // Defaults to false, so a BaseException means not supported.
        Boolean isCompareBySupported = false;
        try {
            TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) super.getApiObject();
            // Category and data type are both converted from the template's strings, and then the
            // component decides support for this storage array. Unlike getIsCompareBySelected,
            // this ignores the template's own compare-by flag.
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate
                    .getReportCategory());
            PerformanceReportDataType performanceReportDataType = PerformanceReportDataType.toEnum(reportTemplate
                    .getDataType());
            isCompareBySupported = componentInterface.isCompareBySupported((TPDStorageArray) tpdStorageArray,
                    reportCategory, performanceReportDataType);
        } catch (BaseException e) {
            logger.errorf("Failed to get compare-by support status from template, setting it to not supported, template: %s",
                    super.getApiObject().toString());
        }

        return isCompareBySupported;
    }

}
