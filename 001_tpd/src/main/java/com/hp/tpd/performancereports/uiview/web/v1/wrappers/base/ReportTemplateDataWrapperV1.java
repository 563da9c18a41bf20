/*
 * Turns a stored performance report template, the API object held by the base wrapper, into
 * display strings for a report summary view. Most getters cast super.getApiObject() to
 * TPDPerformanceReportTemplate and read one raw field. They then check it through ValidationUtils
 * or TemplateUtils and localize it with ReportSummaryWrapperConstruction and
 * PerformanceReportsUtil. Callers must set the component interface and storage array, and may set
 * the schedule task, before reading, because several getters use them directly. The report type
 * decides which fields appear: at-time reports show order-by, object counts and a specific time,
 * while other reports show period, end time and compare-by; the overridden setters do nothing.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.automation.web.v1.model.ScheduleStatus;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.OrderOfObjectsOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RemoteCopyReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each getter reads the wrapped template again on every call, so nothing is cached; a changed API
 * object shows up on the next read.
 */
public class ReportTemplateDataWrapperV1 extends DeviceGetWrapper implements ReportTemplateDataV1 {
    /**
     * Component-specific support checks: top/bottom N, compare by, compare with and the metric
     * class. getObjectsCount, getSelectedOrderOfObjectOption, getCompareBy and
     * isCompareWithSupported call it without a null check.
     */
    private ComponentInterface componentInterface;
    /**
     * Array used when localizing times, order-bys, group-bys, metric categories and the compare-by
     * support check; getters pass it on as it is, even when it was never set.
     */
    private TPDStorageArray tpdStorageArray;
    private static Logger logger = Logger.getLogger(ReportTemplateDataWrapperV1.class);
    /**
     * Optional schedule that owns this template; while it is null, the schedule name and schedule
     * status both show the dash placeholder.
     */
    private TPDReportScheduleTask reportScheduleTask;

    /**
     * @return the componentInterface
     */
    public ComponentInterface getComponentInterface() {
        return componentInterface;
    }

    /**
     * @param componentInterface the componentInterface to set
     */
    public void setComponentInterface(ComponentInterface componentInterface) {
        this.componentInterface = componentInterface;
    }

    public TPDStorageArray getTpdStorageArray() {
        return tpdStorageArray;
    }

    public void setTpdStorageArray(TPDStorageArray tpdStorageArray) {
        this.tpdStorageArray = tpdStorageArray;
    }

    @Override
    public String getComponentName() {
        // The localization key is this prefix plus "." plus the raw component name, and that raw
        // name is also the fallback text. For example, a component "RC" is looked up under
        // "PerformanceReports.ReportSummary.PerformanceReportsComponent.RC".
        String componentKeyStartText = "PerformanceReports.ReportSummary.PerformanceReportsComponent";
        String component = ((TPDPerformanceReportTemplate) super.getApiObject()).getComponentName();
        return PerformanceReportsUtil.getLocalizedString(componentKeyStartText + "." + component, component);
    }

    @Override
    public void setComponentName(String componentName) {

    }

    @Override
    public String getReportCategory() {
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getReportCategory();
    }

    @Override
    public void setReportCategory(String category) {

    }

    @Override
    public String getTopN() {
        // A null top N returns null so the view can leave the field out; a non-null value starts
        // as the dash, and that dash stays if localization throws.
        String topN = ((TPDPerformanceReportTemplate) super.getApiObject()).getTopN();
        String localizedTopN = null;
        if (topN != null) {
            localizedTopN = "\u2014";
            try {
                List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction.getLocalizedTopNBottomN(Arrays.asList(topN));
                localizedTopN = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
            } catch (Exception ex) {
                logger.error("Failed to localize topN. ErrorMessage - ", ex.getMessage());
            }
        }
        return localizedTopN;
    }

    @Override
    public void setTopN(String topN) {

    }

    @Override
    public String getBottomN() {
        String localizedBottomN = null;
        // Works like getTopN: null when the template has no bottom N, the dash if localizing
        // fails, otherwise the localized bottom N text.
        String bottomN = ((TPDPerformanceReportTemplate) super.getApiObject()).getBottomN();
        if (bottomN != null) {
            localizedBottomN = "\u2014";
            try {
                List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                        .getLocalizedTopNBottomN(Arrays.asList(bottomN));
                localizedBottomN = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
            } catch (Exception e) {
                logger.error("Failed to localize BottomN. ErrorMessage - ", e.getMessage());
            }
        }
        return localizedBottomN;
    }

    @Override
    public void setBottomN(String bottomN) {

    }

    @Override
    public String getObjectsCount() {
        // Stays null unless the report is at-time, the component supports top/bottom N for this
        // category, and an order option was resolved.
        String objectsCount = null;
        if (isAtTimeReport()) {
            TPDPerformanceReportTemplate reportTemplate = ((TPDPerformanceReportTemplate) super.getApiObject());
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
            // This is the localized order text. On a localization failure it is the dash rather
            // than null, so the dash can become the prefix here.
            String selectedOrderOfObjectSelection = getSelectedOrderOfObjectOption();
            if (componentInterface.isTopNBottomNSupported(reportCategory) && selectedOrderOfObjectSelection != null) {
                StringBuilder orderAndobjectsCount = new StringBuilder().append(selectedOrderOfObjectSelection);
                // Top N wins unless it equals ALL, ignoring case; bottom N is used only when top N
                // is absent or ALL. Example: order text "Top" and top N "10" give "Top 10"; top N
                // "ALL" with no bottom N gives just "Top".
                if (reportTemplate.getTopN() != null
                        && !reportTemplate.getTopN().equalsIgnoreCase(OrderOfObjectsOptions.ALL.name())) {
                    orderAndobjectsCount.append(" ").append(reportTemplate.getTopN());
                } else if (reportTemplate.getBottomN() != null) {
                    orderAndobjectsCount.append(" ").append(reportTemplate.getBottomN());
                }
                objectsCount = orderAndobjectsCount.toString();
            }
        }
        return objectsCount;
    }

    @Override
    public void setObjectsCount(String objectsCount) {

    }

    @Override
    public String getOrderBy() {
        // No dash default here: a non-at-time report or a failed lookup both return null.
        String localizedOrderBy = null;
        TPDPerformanceReportTemplate reportTemplate = ((TPDPerformanceReportTemplate) super.getApiObject());
        if (isAtTimeReport()) {
            try {
                // Order-by choices are resolved against the template and array, then joined into
                // one localized message.
                List<LocalizedMetadataV1> localizedMetadata = PerformanceReportsUtil.getOrderBys(reportTemplate,
                        getTpdStorageArray(),
                        reportTemplate.getOrderBy());
                localizedOrderBy = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
            } catch (Exception e) {
                logger.error("Failed to localize OrderBy. ErrorMessage - ", e.getMessage());
            }
        }
        return localizedOrderBy;
    }

    /**
     * True only when the stored report type equals ATTIME ignoring case; a null type counts as not
     * at-time. Most getters below branch on this.
     */
    private boolean isAtTimeReport() {
        TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) super.getApiObject();
        boolean isAtTimeReport = false;
        if (reportTemplate.getReportType() != null &&
                reportTemplate.getReportType().equalsIgnoreCase(ReportType.ATTIME.name())) {
            isAtTimeReport = true;
        }
        return isAtTimeReport;
    }

    @Override
    public void setOrderBy(String orderBy) {

    }

    @Override
    public String getCompareBy() {
        // Starts from the dash and is then replaced by the disabled text when that applies. If a
        // later step throws BaseException, whichever of the two was set is returned.
        String localizedCompareBy = "\u2014";
        try {
            TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) super.getApiObject();
            localizedCompareBy = getLocalizedCompareByDisabledString(report);
            // The full text is built only for a selected (TRUE, not null) compare-by on a
            // non-at-time report that has a stored compare-by value.
            if (report.getIsCompareBySelected() != null && report.getIsCompareBySelected() && !isAtTimeReport()
                    && report.getCompareByIfSelected() != null) {
                // The stored value is comma-separated: part 0 is the direction and part 1 is the
                // number, checked against the array found by the template's array UID. Part 2, the
                // remote copy stat type, is read only for RC volume reports. Only BaseException is
                // caught, so other runtime exceptions reach the caller.
                String compareBy = report.getCompareByIfSelected();
                List<CompareByDirection> selectedCompareByDirection = Arrays.asList(
                        ValidationUtils.validateCompareByDirection(Arrays.asList(compareBy.split(",")).get(0)));
                List<String> selectedCompareByNumber = Arrays.asList(
                        ValidationUtils.validateCompareByNumber(Arrays.asList(compareBy.split(",")).get(1),
                                SystemUtil.getStorageArray(report.getArrayUID())));

                List<RemoteCopyStatType> selectedCompareByTarget = null;
                // The target part is read only when both the component and the sub-component match
                // their RC constants; for every other report it stays null and the output has
                // three parts.
                if (report.getComponentName().equals(PerformanceReportsComponent.RC.name())
                        && report.getSubComponentName().equals(PerformanceReportsSubComponent.RC_VOLUME.name())) {
                    selectedCompareByTarget = ValidationUtils
                            .validateRemoteCopyStatType(
                                    Arrays.asList(compareBy.split(",")).get(2));
                }
                // Metrics come from the whole compare-by string, filtered by what this component
                // supports on the template's array.
                List<ReportMetricInterface> selectedCompareByMetric = ReportSummaryWrapperConstruction
                        .getSupportedCompareByMetric(
                                componentInterface,
                                report,
                                compareBy,
                                report.getArrayUID());
                String localizedCompareByDirection = PerformanceReportsUtil
                        .getLocalizedStringMessage(ReportSummaryWrapperConstruction
                                .getLocalizedCompareByDirection(selectedCompareByDirection));
                String localizedCompareByNumber = PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction
                        .getLocalizedTopNBottomN(selectedCompareByNumber));
                String localizedCompareByMetric = PerformanceReportsUtil
                        .getLocalizedStringMessage(ReportSummaryWrapperConstruction.getLocalizedMetrics(
                                selectedCompareByMetric, componentInterface.getMetricClass(report)));
                // Parts are joined with ", " in a fixed order: direction, number, optional remote
                // copy target, metric. For example, three localized parts d, n, m give "d, n, m",
                // and an RC volume report adds its target between n and m.
                StringBuilder compareByBuilder = new StringBuilder();
                if (selectedCompareByTarget != null) {
                    compareByBuilder.append(localizedCompareByDirection).append(", ").append(localizedCompareByNumber)
                            .append(", ").append(PerformanceReportsUtil.getLocalizedStringMessage(
                                    RemoteCopyReportSummaryWrapperConstruction
                                            .getLocalizedRCopyVolumeStatType(selectedCompareByTarget)))
                            .append(", ").append(localizedCompareByMetric);
                } else {
                    compareByBuilder.append(localizedCompareByDirection).append(", ").append(localizedCompareByNumber)
                            .append(", ")
                            .append(localizedCompareByMetric);
                }
                localizedCompareBy = compareByBuilder.toString();
            }
        } catch (BaseException ex) {
            logger.error("Failed to localize compare by. ErrorMessage - ", ex.getMessage());
        }
        return localizedCompareBy;
    }

    /**
     * Returns localized "Disabled" only when compare-by is supported for this array, category and
     * data type and the template's compare-by flag is null. An explicit FALSE flag, or no support,
     * keeps the dash.
     */
    private String getLocalizedCompareByDisabledString(TPDPerformanceReportTemplate reportTemplate)
            throws BaseException {
        String localizedCompareBy = "\u2014";
        PerformanceReportCategory reportCategory = PerformanceReportCategory
                .toEnum(reportTemplate.getReportCategory());
        PerformanceReportDataType performanceReportDataType = PerformanceReportDataType
                .toEnum(reportTemplate.getDataType());
        boolean isCompareBySupported = componentInterface.isCompareBySupported(tpdStorageArray, reportCategory,
                performanceReportDataType);
        if (isCompareBySupported && reportTemplate.getIsCompareBySelected() == null) {

            // The key is "PerformanceReports.Summary.CompareBy.DISABLED", with "Disabled" as the
            // fallback text.
            localizedCompareBy = PerformanceReportsUtil
                    .getLocalizedString((new StringBuilder())
                            .append("PerformanceReports").append(".").append("Summary").append(".")
                            .append("CompareBy").append(".")
                            .append("DISABLED").toString(), "Disabled");
        }
        return localizedCompareBy;
    }

    @Override
    public void setCompareBy(String compareBy) {

    }

    @Override
    public String getAccessCount() {
        // Null when the template has no histogram parameters. Otherwise the raw access count is
        // validated into an AccessCount before localizing, and a validation failure leaves the
        // dash.
        String localizedAccessCount = null;
        TPDHistogramQueryParameters histQuery = ((TPDPerformanceReportTemplate) super.getApiObject())
                .getHistogramQueryParameters();
        if (histQuery != null) {
            try {
                localizedAccessCount = "\u2014";
                AccessCount accessCount = ValidationUtils.validateAccessCount(histQuery.getAccessCount());
                List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                        .getLocalizedAccessCounts(Arrays.asList(accessCount));
                localizedAccessCount = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
            } catch (Exception e) {
                logger.error("Failed to localize Access count. ErrorMessage - ", e.getMessage());
            }
        }
        return localizedAccessCount;
    }

    @Override
    public void setAccessCount(String accessCount) {

    }

    @Override
    public String getLowServiceBucket() {
        // Null without histogram parameters. The bucket value is localized without a validation
        // step, and no try block surrounds it, so exceptions from localizing reach the caller.
        String localizedLowServiceBucket = null;
        TPDHistogramQueryParameters histQuery = ((TPDPerformanceReportTemplate) super.getApiObject())
                .getHistogramQueryParameters();
        if (histQuery != null) {
            localizedLowServiceBucket = "\u2014";
            List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                    .getLocalizedHistogramIOTimeBuckets(Arrays.asList(histQuery.getLowServiceBucket()));
            localizedLowServiceBucket = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        }
        return localizedLowServiceBucket;
    }

    @Override
    public void setLowServiceBucket(String lowServiceBucket) {

    }

    @Override
    public String getHighServiceBucket() {
        // Same flow as the low service bucket but for the high bound: null without histogram
        // parameters, exceptions not caught.
        String localizedHighServiceBucket = null;
        TPDHistogramQueryParameters histQuery = ((TPDPerformanceReportTemplate) super.getApiObject())
                .getHistogramQueryParameters();
        if (histQuery != null) {
            localizedHighServiceBucket = "\u2014";
            List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                    .getLocalizedHistogramIOTimeBuckets(Arrays.asList(histQuery.getHighServiceBucket()));
            localizedHighServiceBucket = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        }
        return localizedHighServiceBucket;
    }

    @Override
    public void setHighServiceBucket(String highServiceBucket) {

    }

    @Override
    public String getLowIOSizeBucket() {
        // IO size buckets follow the service-bucket pattern but use the size-bucket localizer; no
        // exception is caught here either.
        String localizedLowSizeBucket = null;
        TPDHistogramQueryParameters histQuery = ((TPDPerformanceReportTemplate) super.getApiObject())
                .getHistogramQueryParameters();
        if (histQuery != null) {
            localizedLowSizeBucket = "\u2014";
            List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                    .getLocalizedHistogramIOSizeBuckets(Arrays.asList(histQuery.getLowIOSizeBucket()));
            localizedLowSizeBucket = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        }
        return localizedLowSizeBucket;
    }

    @Override
    public void setLowIOSizeBucket(String lowIOSizeBucket) {

    }

    @Override
    public String getHighIOSizeBucket() {
        // Upper IO size bound; null without histogram parameters, otherwise the localized bucket.
        String localizedHighSizeBucket = null;
        TPDHistogramQueryParameters histQuery = ((TPDPerformanceReportTemplate) super.getApiObject())
                .getHistogramQueryParameters();
        if (histQuery != null) {
            localizedHighSizeBucket = "\u2014";
            List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                    .getLocalizedHistogramIOSizeBuckets(Arrays.asList(histQuery.getHighIOSizeBucket()));
            localizedHighSizeBucket = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        }
        return localizedHighSizeBucket;
    }

    @Override
    public void setHighIOSizeBucket(String highIOSizeBucket) {

    }

    @Override
    public String getIOTypes() {
        // The stored IO types are validated into a list of IOType before localizing. A validation
        // or localization error is logged and leaves the dash.
        String localizedIOType = null;
        TPDHistogramQueryParameters histQuery = ((TPDPerformanceReportTemplate) super.getApiObject())
                .getHistogramQueryParameters();
        if (histQuery != null) {
            localizedIOType = "\u2014";
            try {
                List<IOType> ioTypeList = ValidationUtils.validateIOTypes(histQuery.getIoTypes());
                List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                        .getLocalizedIOTypes(ioTypeList);
                localizedIOType = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
            } catch (Exception e) {
                logger.error("Failed to localize IO type. ErrorMessage - ", e.getMessage());
            }
        }
        return localizedIOType;

    }

    @Override
    public void setIOTypes(String ioTypes) {

    }

    @Override
    public String getReportType() {
        // Always returns text: the localized report type, or the dash if validation or
        // localization fails.
        String localizedReportType = "\u2014";
        try {
            ReportType reportType = ValidationUtils.validateReportType(((TPDPerformanceReportTemplate) super.getApiObject())
                    .getReportType());
            List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                    .getLocalizedReportType(Arrays.asList(reportType));
            localizedReportType = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        } catch (Exception e) {
            logger.error("Failed to localize Report type. ErrorMessage - ", e.getMessage());
        }
        return localizedReportType;
    }

    @Override
    public void setReportType(String reportType) {

    }

    @Override
    public String getResolution() {
        // Always returns text: the validated resolution localized, or the dash on any failure.
        String localizedResolution = "\u2014";
        try {

            TPDSysReporterResolution resolution = ValidationUtils
                    .validateResolution(((TPDPerformanceReportTemplate) super.getApiObject()).getResolution());
            List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                    .getLocalizedSupportedResolution(Arrays.asList(resolution));
            localizedResolution = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        } catch (Exception e) {
            logger.error("Failed to localize Resolution. ErrorMessage - ", e.getMessage());
        }
        return localizedResolution;
    }

    @Override
    public void setResolution(String resolution) {

    }

    @Override
    public String getPeriod() {
        // Only non-at-time reports have a period. A null validated range stays null, and an
        // exception before the dash is assigned also leaves null.
        String localizedPeriod = null;
        if (!isAtTimeReport()) {
            try {
                TimeRange timeRange = ValidationUtils
                        .validatePeriod(((TPDPerformanceReportTemplate) super.getApiObject()).getPeriod());
                if (timeRange != null) {
                    localizedPeriod = "\u2014";
                    List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                            .getLocalizedTimeInterval(Arrays.asList(timeRange));
                    localizedPeriod = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
                }
            } catch (Exception e) {
                logger.error("Failed to localize Time interval. ErrorMessage - ", e.getMessage());
            }
        }
        return localizedPeriod;
    }

    @Override
    public void setPeriod(String period) {

    }

    @Override
    public String getGroupBys() {
        // The field appears when compare-by is selected (the flag must be TRUE) or the report is
        // at-time. && binds tighter than ||, so the null check guards only the flag test.
        String localizedGroupBys = null;
        TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) super.getApiObject();
        if (isCompareBySelected() != null && isCompareBySelected() || isAtTimeReport()) {
            try {
                List<LocalizedMetadataV1> localizedMetadata = PerformanceReportsUtil.getGroupBys(tpdStorageArray,
                        reportTemplate,
                        reportTemplate.getGroupBys());
                localizedGroupBys = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
            } catch (Exception e) {
                logger.error("Failed to localize GroupBys. ErrorMessage - ", e.getMessage());
            }

        }
        return localizedGroupBys;
    }

    @Override
    public void setGroupBys(String groupBys) {

    }

    @Override
    public String getMetricTypes() {
        // Metric categories depend on the component interface, the template and the array; any
        // failure returns the dash.
        String localizedMetricTypes = "\u2014";
        try {
            List<LocalizedMetadataV1> localizedMetadata = PerformanceReportsUtil.getMetricCategories(
                    getComponentInterface(),
                    (TPDPerformanceReportTemplate) super.getApiObject(),
                    ((TPDPerformanceReportTemplate) super.getApiObject()).getMetricTypes(), tpdStorageArray);
            localizedMetricTypes = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        } catch (Exception e) {
            logger.error("Failed to localize Metric types. ErrorMessage - ", e.getMessage());
        }
        return localizedMetricTypes;
    }

    @Override
    public void setMetricTypes(String metricTypes) {

    }

    @Override
    public String getTemplate() {
        // Raw template type, not localized.
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getTemplateType();
    }

    @Override
    public void setTemplate(String template) {

    }

    @Override
    public String getReportDataType() {
        // Raw data type string; getLocalizedCompareByDisabledString converts this same field to
        // PerformanceReportDataType.
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getDataType();
    }

    @Override
    public void setReportDataType(String dataType) {

    }

    public String getPluginName() {
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getPluginName();
    }

    public void setPluginName(String pluginName) {

    }

    public String getServiceName() {
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getServiceName();
    }

    public void setServiceName(String serviceName) {

    }

    public String getRelName() {
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getRelName();
    }

    public void setRelName(String relName) {

    }

    @Override
    public String getBeginTime() {
        // Shown for all report types; null when there is no begin time. The dash is kept only when
        // getLocalizedTime throws.
        String localizedBeginTime = null;
        String beginTime = ((TPDPerformanceReportTemplate) super.getApiObject()).getBeginTime();
        try {
            if (beginTime != null) {
                localizedBeginTime = "\u2014";
                localizedBeginTime = ReportSummaryWrapperConstruction.getLocalizedTime(tpdStorageArray, beginTime);
            }
        } catch (Exception e) {
            logger.error("Failed to localize Begin time. ErrorMessage - ", e.getMessage());
        }
        return localizedBeginTime;

    }

    @Override
    public void setBeginTime(String beginTime) {

    }

    @Override
    public String getEndTime() {
        // End time is shown only for non-at-time reports. At-time reports expose the same stored
        // field through getSpecificTime, so exactly one of the two is non-null.
        String localizedEndTime = null;
        TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) super.getApiObject();
        if (!isAtTimeReport()) {
            try {
                if (reportTemplate.getEndTime() != null) {
                    localizedEndTime = "\u2014";
                    localizedEndTime = ReportSummaryWrapperConstruction.getLocalizedTime(tpdStorageArray,
                            reportTemplate.getEndTime());
                }
            } catch (Exception e) {
                logger.error("Failed to localize End time. ErrorMessage - ", e.getMessage());
            }
        }
        return localizedEndTime;
    }

    @Override
    public void setEndTime(String endTime) {

    }

    @Override
    public String getSpecificTime() {
        // At-time counterpart of getEndTime: it localizes the template's end time field, which
        // at-time reports use as their single point in time.
        String localizedEndTime = null;
        TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) super.getApiObject();
        if (isAtTimeReport()) {
            String endTime = ((TPDPerformanceReportTemplate) super.getApiObject()).getEndTime();
            try {
                if (endTime != null) {
                    localizedEndTime = "\u2014";
                    localizedEndTime = ReportSummaryWrapperConstruction.getLocalizedTime(tpdStorageArray, endTime);
                }
            } catch (Exception e) {
                logger.error("Failed to localize End time. ErrorMessage - ", e.getMessage());
            }
        }
        return localizedEndTime;
    }

    @Override
    public void setSpecificTime(String specificTime) {

    }

    @Override
    public String getSelectedObjectSelectionOption() {
        // Returns the enum name, not localized text, of the validated object selection option, or
        // the dash if validation fails.
        String objectSelectionOption = "\u2014";
        try {
            ObjectSelectionOptions objectSelectionOptions = TemplateUtils
                    .validateObjectSelectionOption(((TPDPerformanceReportTemplate) super.getApiObject())
                            .getNumberOfObjectsSelected());
            objectSelectionOption = objectSelectionOptions.name();
        } catch (Exception e) {
            logger.error("Failed to retrive selected Object selection option. ErrorMessage - ", e.getMessage());
        }
        return objectSelectionOption;
    }

    @Override
    public void setSelectedObjectSelectionOption(String selectedObjectSelectionOption) {

    }

    @Override
    public String getSelectedObjectSelectionOptionLocalizedName() {
        // Same validation as getSelectedObjectSelectionOption, but returns the localized label
        // instead of the enum name.
        String localizedObjectSelection = "\u2014";
        try {
            ObjectSelectionOptions objectSelectionOptions = TemplateUtils
                    .validateObjectSelectionOption(((TPDPerformanceReportTemplate) super.getApiObject())
                            .getNumberOfObjectsSelected());
            List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                    .getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions));
            localizedObjectSelection = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        } catch (Exception e) {
            logger.error("Failed to retrive selected Object selection option/localized Name. ErrorMessage - ",
                    e.getMessage());
        }
        return localizedObjectSelection;
    }

    @Override
    public void setSelectedObjectSelectionOptionLocalizedName(String selectedObjectSelectionOptionLocalizedName) {

    }

    public String getCategory() {
        // Fixed category string for every instance, independent of the template.
        return "sr-reports";
    }

    @Override
    public String getArrayUserName() {
        // Templates whose creation type is SYSTEM, ignoring case, hide the user name behind the
        // dash.
        if (CreationType.SYSTEM.toString().equalsIgnoreCase(getCreationType())) {
            return "\u2014";
        }
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getArrayUserName();
    }

    @Override
    public void setArrayUserName(String arrayUserName) {

    }

    @Override
    public String getScheduleStatus() {
        String localizedScheduleStatus = "\u2014";
        if (reportScheduleTask != null) {
            // The raw schedule status string is mapped to a ScheduleStatus, and that status
            // supplies its own localized text.
            ScheduleStatus schedStatus = ScheduleStatus.getScheduleStatus(reportScheduleTask.getScheduleStatus());
            localizedScheduleStatus = schedStatus.getLocalizedString();
        }
        return localizedScheduleStatus;
    }

    @Override
    public void setScheduleStatus(String scheduleStatus) {

    }

    @Override
    public String getScheduleName() {
        String scheduleName = "\u2014";
        if (reportScheduleTask != null) {
            scheduleName = reportScheduleTask.getName();
        }
        return scheduleName;
    }

    @Override
    public void setScheduleName(String scheduleName) {

    }

    @Override
    public String getObjectSelectionOption() {
        // Raw stored value; the two getters above validate this same field before using it.
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getNumberOfObjectsSelected();
    }

    @Override
    public String getDescription() {
        String description = ((TPDPerformanceReportTemplate) super.getApiObject()).getDescription();
        // Both null and empty descriptions show the dash.
        if (description == null || description.isEmpty()) {
            description = "\u2014";
        }
        return description;
    }

    @Override
    public Boolean isPeriodSelected() {
        return ((TPDPerformanceReportTemplate) super.getApiObject()).isPeriodSelected();
    }

    @Override
    public Boolean isCompareBySelected() {
        // May return null; callers here treat null as not selected.
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getIsCompareBySelected();
    }

    @Override
    public String getSelectedOrderOfObjectOption() {
        // Null when the component does not support top/bottom N for this category; the dash when
        // it is supported but resolving or localizing the option fails.
        String localizedOrderOfOption = null;
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) super.getApiObject();
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());

        try {
            if (componentInterface.isTopNBottomNSupported(reportCategory)) {
                localizedOrderOfOption = "\u2014";
                // The option (top, bottom or all) is derived from the template's stored top and
                // bottom values.
                OrderOfObjectsOptions selectedOrderOfOjectsOption = PerformanceReportsUtil
                        .getSelectedOrderOfObjectSelection(report);
                List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                        .getLocalizedOrderOfObjectsOptions(Arrays.asList(selectedOrderOfOjectsOption));
                localizedOrderOfOption = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
            }
        } catch (Exception ex) {
            logger.error("Failed to localize Order of Option (top, bottom, all). ErrorMessage - ", ex.getMessage());
        }
        return localizedOrderOfOption;
    }

    @Override
    public void setCompareWithSupported(boolean compareWithSupported) {

    }

    @Override
    public boolean isCompareWithSupported() {
        // Any BaseException from the support check counts as unsupported. The three compare-with
        // getters below call this again each time.
        boolean isCompareWithSupported = false;
        try {
            isCompareWithSupported = componentInterface.isCompareWithSupported((TPDPerformanceReportTemplate) super
                    .getApiObject());
        } catch (BaseException ex) {
            logger.error("Failed to check compare with support. ErrorMessage - ", ex.getLocalizedMessage());
        }
        return isCompareWithSupported;
    }

    @Override
    public void setCompareWithOption(String compareWithOption) {

    }

    @Override
    public String getCompareWithOption() {
        // The dash when compare-with is unsupported, when the lookup fails, or when the lookup
        // returns no entries.
        String localizedCompareWithOption = "\u2014";
        if (isCompareWithSupported()) {
            try {
                String compareWithOption = ((TPDPerformanceReportTemplate) super.getApiObject()).getCompareWithOption();
                List<LocalizedMetadataV1> localizedMetadata = null;
                // A missing option is looked up as NONE, so a template that supports compare-with
                // but has no stored option still shows NONE's localized text.
                if (compareWithOption != null) {
                    localizedMetadata = PerformanceReportsUtil.getCompareWithOptions(componentInterface,
                            ((TPDPerformanceReportTemplate) super.getApiObject()), compareWithOption);
                } else {
                    localizedMetadata = PerformanceReportsUtil.getCompareWithOptions(componentInterface,
                            ((TPDPerformanceReportTemplate) super.getApiObject()), CompareWithOption.NONE.name());
                }
                // Only the first matching entry's text is used.
                if (localizedMetadata != null && !localizedMetadata.isEmpty()) {
                    localizedCompareWithOption = localizedMetadata.get(0).getLocalizedText();
                }
            } catch (BaseException baseEx) {
                logger.error("Failed to localize compare with option. ErrorMessage - ", baseEx.getMessage());
            }
        }
        return localizedCompareWithOption;
    }

    @Override
    public void setCompareWithSystems(List<LocalizedMetadataV1> compareWithSystems) {

    }

    @Override
    public List<LocalizedMetadataV1> getCompareWithSystems() {
        // Null when compare-with is unsupported or no systems are stored; otherwise a list that
        // may be empty.
        List<LocalizedMetadataV1> localizedCompareWithSystem = null;
        if (isCompareWithSupported()) {
            String compareWithSystem = ((TPDPerformanceReportTemplate) super.getApiObject()).getSystemsToCompareWith();
            if (compareWithSystem != null) {
                localizedCompareWithSystem = new ArrayList<>();
                // The stored value is a comma-separated list of system WWNs. Each WWN is resolved
                // to an array, and ones that do not resolve are skipped. For example, two stored
                // WWNs where only the first resolves give one entry: that WWN paired with its
                // array's display name.
                for (String systemWWN : Arrays.asList(compareWithSystem.split(","))) {
                    TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);
                    if (array != null) {
                        localizedCompareWithSystem.add(new LocalizedMetadataWrapperV1(systemWWN, array.getDisplayName()));
                    }
                }
            }
        }
        return localizedCompareWithSystem;
    }

    @Override
    public String getUnLocalizedCompareWithOption() {
        // Raw compare-with option, for callers that need the unlocalized value.
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getCompareWithOption();
    }

    @Override
    public String getCreationType() {
        return ((TPDPerformanceReportTemplate) super.getApiObject()).getCreationType();
    }

    @Override
    public void setCreationType(String creationType) {

    }

    @Override
    public String getLocalizedCreationType() {
        String creationType = ((TPDPerformanceReportTemplate) super.getApiObject()).getCreationType();
        // SYSTEM and PUBLIC are matched ignoring case; any other value, including null, is shown
        // as PRIVATE.
        if (CreationType.SYSTEM.toString().equalsIgnoreCase(creationType)) {
            return PerformanceReportsUtil.getLocalizedString("PerformanceReports.ReportSummary.ObjectValues.SYSTEM",
                    CreationType.SYSTEM.toString());
        } else if (CreationType.PUBLIC.toString().equalsIgnoreCase(creationType)) {
            return PerformanceReportsUtil.getLocalizedString("PerformanceReports.ReportSummary.ObjectValues.PUBLIC",
                    CreationType.PUBLIC.toString());
        }
        return PerformanceReportsUtil.getLocalizedString("PerformanceReports.ReportSummary.ObjectValues.PRIVATE",
                CreationType.PRIVATE.toString());
    }

    @Override
    public String getLocalizedArrayUserName() {
        // Unlike getArrayUserName, this compares the user name itself, not the creation type,
        // against SYSTEM before hiding it.
        String arrayUserName = ((TPDPerformanceReportTemplate) super.getApiObject()).getArrayUserName();
        if (CreationType.SYSTEM.toString().equalsIgnoreCase(arrayUserName)) {
            return "\u2014";
        }
        return arrayUserName;
    }

    @Override
    public Boolean isCompareWithOptionSelected() {
        // True only when compare-with is supported and the stored option equals SYSTEMS exactly;
        // this comparison is case-sensitive, unlike the others in this class.
        Boolean isCompareWithSelected = false;
        if (isCompareWithSupported()) {
            String compareWithOption = ((TPDPerformanceReportTemplate) super.getApiObject()).getCompareWithOption();
            if (compareWithOption != null && compareWithOption.equals(CompareWithOption.SYSTEMS.name())) {
                isCompareWithSelected = true;
            }
        }
        return isCompareWithSelected;
    }

    /**
     * Feeds getScheduleName and getScheduleStatus. Passing null makes both show the dash.
     */
    public void setReportScheduleTask(TPDReportScheduleTask reportScheduleTask) {
        this.reportScheduleTask = reportScheduleTask;
    }
}
