/*
 * Builds the metadata that describes the interactive controls of a histogram performance report.
 * For each control (IO type, bucket type, order-by bucket, group-by, resolution, access count,
 * metric, end time) it sets a query key, a localized display name and a list of options with the
 * current choice marked. Two entry points collect these into one HistogramInteractiveMetaDataV1:
 * generateHistogramInteractiveMetaData uses a fixed field order from PerformanceReportsUtil, while
 * constructHistogramInteractiveMetaData builds the field list as it adds each control. Bucket
 * options depend on the selected metric: IO_TIME reads the service bucket bounds and IO_SIZE reads
 * the IO size bucket bounds from the template's histogram query parameters. All methods are static
 * and keep no state, so each call returns newly built objects.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.LocalizedMetadataWrapperV2;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.HistogramBucketTypes;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.HistogramOrderByBuckets;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.MetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramInteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.TimeIntervalResolutionMapMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramInteractiveMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.MetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SysReporterLocalizedCalendar;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unqualified helpers such as setTopNBottomInteractiveMetaData, getLocalizedDisplayName and
 * getTimeIntervalResolutionMapMetaData resolve to the parent class.
 */
public class HistogramInteractiveMetaDataWrapperConstruction extends InteractiveMetaDataWrapperConstruction {

    /**
     * Only the first entry of selectedMetrics drives the bucket-type and order-by controls, so the
     * list must be non-empty and that entry must be a HistogramMetrics, because the bucket helpers
     * cast it. The end-time control is added only when the query carries an end time.
     */
    public static HistogramInteractiveMetaDataV1 generateHistogramInteractiveMetaData(final URI baseUri, final String sessionToken, final String systemWWN,
            final List<ReportMetricInterface> selectedMetrics, List<TPDSysReporterGroupbyColumn> supportedGroupBys,
            TPDPerformanceReportTemplate report,
            HistogramQueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
        HistogramInteractiveMetaDataV1 interactiveMetaData = new HistogramInteractiveMetaDataWrapperV1();

        setTopNBottomInteractiveMetaData(queryParameters, interactiveMetaData);

        // When the request comes from the at-time pop-up, the IO type control stays single-select.
        MetaDataV1 ioTypeMetaData = getIOTypeMetaData(queryParameters.getIoTypes(), queryParameters.isAtTimePopUp());
        interactiveMetaData.setIOTypes(ioTypeMetaData);

        // get(0) throws on an empty metric list. The template's histogram parameters supply the
        // low and high bucket bounds that limit which options are offered.
        MetaDataV1 bucketTypeMetaData = getBucketTypeMetaData(selectedMetrics.get(0),
                report.getHistogramQueryParameters(), queryParameters.getBucketType(), queryParameters.getOrderBy());
        interactiveMetaData.setBucketType(bucketTypeMetaData);

        // Options are built for every bucket type the metric supports, keyed by bucket-type name,
        // so the client holds a list for each type and not only for the one currently selected.
        HistogramMetaDataV1 orderByBucketMetaData = getOrderByBucketMetaData(queryParameters.getBucketType(),
                selectedMetrics.get(0), queryParameters.getOrderBy(), report.getHistogramQueryParameters());
        interactiveMetaData.setOrderByBucket(orderByBucketMetaData);

        MetaDataV1 groupBysMetaData = getGroupBysMetaData(supportedGroupBys, queryParameters.getGroupBy());
        interactiveMetaData.setGroupBys(groupBysMetaData);

        TimeIntervalResolutionMapMetaDataV1 timeIntervalResolutionMap = getTimeIntervalResolutionMapMetaData(
                queryParameters.getResolution(), queryParameters.getTimePeriod(), queryParameters.getReportCategory(), queryParameters.isCustomTime());
        interactiveMetaData.setTimeIntervalResolutionMapMetaData(timeIntervalResolutionMap);

        // End time support for Histogram.
        if (queryParameters.getEndTime() != null) {
            // The end time is converted to epoch seconds in the time zone of the array looked up
            // by systemWWN, while the calendar below is built from tpdStorageArray; Long.valueOf
            // throws if the returned string is not numeric.
            String epochTime = ValidationUtils.validateTime(queryParameters.getEndTime(), SystemUtil.getStorageArray(systemWWN).getTimeZone());
            SysReporterLocalizedCalendar endTimeMetaData = getEndTimeMetaData(Long.valueOf(epochTime), tpdStorageArray);
            interactiveMetaData.setEndTime(endTimeMetaData);
        }

        // The display order here is a fixed list; it does not depend on which controls were filled
        // above.
        List<String> fieldsToBeDisplayed = PerformanceReportsUtil.getHistogramAtimeInteractiveControlsOrder();
        interactiveMetaData.setFieldsToBeDisplayed(fieldsToBeDisplayed);

        return interactiveMetaData;
    }

    /**
     * selectedIOTypes is a comma-separated list of keys and must not be null, because
     * getLocalizedIoType splits it. Outside the at-time pop-up, the control becomes multi-select
     * with a localized "all options" label.
     */
    public static MetaDataV1 getIOTypeMetaData(String selectedIOTypes, boolean atTimePopUp) {
        MetaDataV1 ioTypeMetaData = new MetaDataWrapperV1();

        // The query key is set first because both localization lookups below read it back from the
        // object.
        ioTypeMetaData.setQueryKey("ioType");
        if (!atTimePopUp) {
            ioTypeMetaData.setIsMultiSelected(true);
            String multiSelectAllOptionText = getMultiSelectAllOptionsLocalizedText(ioTypeMetaData.getQueryKey());
            ioTypeMetaData.setMultiSelectAllOptionText(multiSelectAllOptionText);
        }

        String localizedDisplayName = getLocalizedDisplayName(ioTypeMetaData.getQueryKey());
        ioTypeMetaData.setLocalizedDisplayName(localizedDisplayName);

        // Every supported IO type is listed; those named in selectedIOTypes are marked as
        // selected.
        List<LocalizedMetadataV2> controls = getLocalizedIoType(selectedIOTypes);

        ioTypeMetaData.setControls(controls);
        return ioTypeMetaData;
    }

    /**
     * The options list comes from getLocalizedBucketType, which marks the entry whose key equals
     * selectedBucketType.
     */
    public static MetaDataV1 getBucketTypeMetaData(MetricInterface selectedMetric,
            TPDHistogramQueryParameters histQueryParameters, String selectedBucketType, String selectedOrderByBucket)
            throws BaseException {
        MetaDataV1 bucketTypeMetaData = new MetaDataWrapperV1();

        bucketTypeMetaData.setQueryKey("bucketType");

        String localizedDisplayName = getLocalizedDisplayName(bucketTypeMetaData.getQueryKey());
        bucketTypeMetaData.setLocalizedDisplayName(localizedDisplayName);

        List<LocalizedMetadataV2> controls = getLocalizedBucketType(selectedMetric, histQueryParameters,
                selectedBucketType, selectedOrderByBucket);
        bucketTypeMetaData.setControls(controls);
        return bucketTypeMetaData;
    }

    /**
     * Unlike the other controls, this one carries a map from bucket-type name to that type's
     * order-by options.
     */
    public static HistogramMetaDataV1 getOrderByBucketMetaData(String selectedBucketType,
            MetricInterface selectedMetric, String selectedOrderByBucket,
            TPDHistogramQueryParameters histQueryParameters) throws BaseException {

        HistogramMetaDataV1 orderByBucketMetaData = new HistogramMetaDataWrapperV1();
        orderByBucketMetaData.setQueryKey("orderBy");

        String localizedDisplayName = getLocalizedDisplayName(orderByBucketMetaData.getQueryKey());
        orderByBucketMetaData.setLocalizedDisplayName(localizedDisplayName);

        Map<String, List<LocalizedMetadataV2>> controls = getLocalizedOrderByBucket(
                selectedBucketType, selectedMetric, selectedOrderByBucket, histQueryParameters);
        orderByBucketMetaData.setOrderByBucketControls(controls);
        return orderByBucketMetaData;
    }

    /**
     * Returns one option list per bucket type that the metric supports. In each list, the selected
     * entry is that type's default order-by bucket, or the caller's selectedOrderByBucket for the
     * type matching selectedBucketType. The metric cast throws ClassCastException for
     * non-histogram metrics; a histogram metric other than IO_TIME or IO_SIZE leaves both bounds
     * null when they are passed to getOrderByBucket.
     */
    public static Map<String, List<LocalizedMetadataV2>> getLocalizedOrderByBucket(String selectedBucketType,
            MetricInterface selectedMetric, String selectedOrderByBucket,
            TPDHistogramQueryParameters histQueryParameters) throws BaseException {
        String lowBucket = null;
        String highBucket = null;

        HistogramMetrics histogramMetrics = (HistogramMetrics) selectedMetric;

        if (histogramMetrics.equals(HistogramMetrics.IO_TIME)) {
            lowBucket = histQueryParameters.getLowServiceBucket();
            highBucket = histQueryParameters.getHighServiceBucket();
        } else if (histogramMetrics.equals(HistogramMetrics.IO_SIZE)) {
            lowBucket = histQueryParameters.getLowIOSizeBucket();
            highBucket = histQueryParameters.getHighIOSizeBucket();
        }

        Map<String, List<LocalizedMetadataV2>> orderByBucketMap = new HashMap<String, List<LocalizedMetadataV2>>();

        // The loop runs in the metric's supported bucket-type order, but the resulting HashMap
        // does not keep that order.
        List<HistogramBucketTypes> supportedBucketTypes = histogramMetrics.getSupportedBucketType();

        for (HistogramBucketTypes supportedBucketType : supportedBucketTypes) {
            // The order-by buckets offered for a type are limited by the low and high bounds
            // chosen above for the metric.
            List<HistogramOrderByBuckets> supportedOrderByBucket = supportedBucketType.getOrderByBucket(
                    lowBucket,
                    highBucket);
            List<LocalizedMetadataV1> localizedMetadata = getLocalizedOrderByBucketForPopUp(selectedMetric,
                    supportedOrderByBucket);

            List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<LocalizedMetadataV2>();

            // The default is computed from the bucket-type name and both high bounds, the service
            // and the IO size one, whatever the metric is.
            String defaultSelectedOrderByBucket = PerformanceReportsUtil.getDefaultHistogramOrderByBucket(
                    supportedBucketType.name(), histQueryParameters.getHighServiceBucket(),
                    histQueryParameters.getHighIOSizeBucket());

            // Only the bucket type the user chose takes the requested order-by value. For example,
            // with selectedBucketType equal to one type's name and selectedOrderByBucket set to
            // one of its buckets, that bucket is marked in that type's list, and every other type
            // keeps its default.
            if (supportedBucketType.name().equals(selectedBucketType)) {
                if (!defaultSelectedOrderByBucket.equals(selectedOrderByBucket)) {
                    defaultSelectedOrderByBucket = selectedOrderByBucket;
                }
            }

            for (LocalizedMetadataV1 bucket : localizedMetadata) {
                boolean isSelected = false;
                // Comparison is against the raw bucket key, which getLocalizedMetadatForBucket
                // sets to the enum name, not against the localized text.
                if (defaultSelectedOrderByBucket.equals(bucket.getKey())) {
                    isSelected = true;
                }
                LocalizedMetadataV2 localizedBucket = new LocalizedMetadataWrapperV2(bucket.getKey(),
                        bucket.getLocalizedText(), isSelected);
                localizedMetadataList.add(localizedBucket);
            }
            // Map keys are enum names, so each supported bucket type yields exactly one entry.
            orderByBucketMap.put(supportedBucketType.name(), localizedMetadataList);
        }

        return orderByBucketMap;
    }

    /**
     * The options come from all supported IO types, not just the selected ones.
     */
    public static List<LocalizedMetadataV2> getLocalizedIoType(String selectedIOType) {

        List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction.getLocalizedIOTypes(
                PerformanceReportsUtil.getSupportedIOTypes());
        // Matching is exact string equality on each comma-separated token. For example, "a,b"
        // gives tokens a and b, but "a, b" gives " b", and the leading space keeps it from
        // matching any key.
        List<String> selectedIOTypesList = Arrays.asList(selectedIOType.split(","));

        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<LocalizedMetadataV2>();

        for (LocalizedMetadataV1 ioType : localizedMetadata) {
            boolean isSelected = false;
            if (selectedIOTypesList.contains(ioType.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localizedIOType = new LocalizedMetadataWrapperV2(ioType.getKey(),
                    ioType.getLocalizedText(), isSelected);
            localizedMetadataList.add(localizedIOType);
        }
        return localizedMetadataList;
    }

    /**
     * Resolves the metric's bucket bounds the same way as getLocalizedOrderByBucket and passes
     * them on, because the CURRENT_* bucket-type labels take these bounds. selectedBucketType must
     * be non-null, since equals is called on it for every option.
     */
    public static List<LocalizedMetadataV2> getLocalizedBucketType(MetricInterface selectedMetric,
            TPDHistogramQueryParameters histQueryParameters, String selectedBucketType, String selectedOrderByBucket)
            throws BaseException {
        String lowBucket = null;
        String highBucket = null;

        HistogramMetrics histogramMetrics = (HistogramMetrics) selectedMetric;

        if (histogramMetrics.equals(HistogramMetrics.IO_TIME)) {
            lowBucket = histQueryParameters.getLowServiceBucket();
            highBucket = histQueryParameters.getHighServiceBucket();
        } else if (histogramMetrics.equals(HistogramMetrics.IO_SIZE)) {
            lowBucket = histQueryParameters.getLowIOSizeBucket();
            highBucket = histQueryParameters.getHighIOSizeBucket();
        }

        // Options follow the metric's supported bucket types in list order.
        List<LocalizedMetadataV1> localizedMetadata = getLocalizedBucketTypeForPopUp(histogramMetrics, lowBucket,
                highBucket, histogramMetrics.getSupportedBucketType(), selectedBucketType, selectedOrderByBucket);

        List<LocalizedMetadataV2> localizedMetadataList = new ArrayList<LocalizedMetadataV2>();

        for (LocalizedMetadataV1 bucketType : localizedMetadata) {
            boolean isSelected = false;
            if (selectedBucketType.equals(bucketType.getKey())) {
                isSelected = true;
            }
            LocalizedMetadataV2 localizedIOType = new LocalizedMetadataWrapperV2(bucketType.getKey(),
                    bucketType.getLocalizedText(), isSelected);
            localizedMetadataList.add(localizedIOType);
        }
        return localizedMetadataList;
    }

    /**
     * Produces one localized entry per bucket type in the given list, keeping its order; an empty
     * list gives an empty result.
     */
    public static List<LocalizedMetadataV1> getLocalizedBucketTypeForPopUp(HistogramMetrics metrics, String lowBucket,
            String highBucket, List<HistogramBucketTypes> supportedbucketTypeList, String selectedBucketType,
            String selectedOrderByBucket) {
        List<LocalizedMetadataV1> localizedBucket = new ArrayList<LocalizedMetadataV1>();
        for (HistogramBucketTypes bucketType : supportedbucketTypeList) {
            localizedBucket.add(getLocalizedMetadataForBucketType(metrics, lowBucket, highBucket, bucketType,
                    selectedBucketType, selectedOrderByBucket));
        }

        return localizedBucket;
    }

    /**
     * Each order-by bucket is localized under the metric's enum name, so the same bucket can get
     * different text for IO_TIME and IO_SIZE.
     */
    private static List<LocalizedMetadataV1> getLocalizedOrderByBucketForPopUp(MetricInterface selectedMetric,
            List<HistogramOrderByBuckets> supportedOrderByBucket) {
        List<LocalizedMetadataV1> localizedBucket = new ArrayList<LocalizedMetadataV1>();

        // Throws ClassCastException if the metric is not a HistogramMetrics.
        HistogramMetrics histogramMetrics = (HistogramMetrics) selectedMetric;

        for (HistogramOrderByBuckets bucket : supportedOrderByBucket) {
            localizedBucket
                    .add(getLocalizedMetadatForBucket(histogramMetrics.name(), bucket.name()));
        }
        return localizedBucket;
    }

    /**
     * The message key is
     * PerformanceReports.ReportSummary.InteractivePopUp.OrderByBucket.<metric>.<bucket>, with the
     * bucket name also passed as the second argument. The returned entry's key is the bucket name,
     * not the text.
     */
    public static LocalizedMetadataV1 getLocalizedMetadatForBucket(String metric, String bucket) {

        String localizedText = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports" + "." +
                        "ReportSummary" + "." +
                        "InteractivePopUp" + "." +
                        "OrderByBucket" + "." +
                        metric + "." +
                        bucket, bucket);
        return new LocalizedMetadataWrapperV1(bucket, localizedText);
    }

    /**
     * The entry key is always the bucket-type name; only the text varies by case.
     */
    public static LocalizedMetadataV1 getLocalizedMetadataForBucketType(HistogramMetrics metrics, String lowBucket,
            String highBucket, HistogramBucketTypes bucketType, String selectedBucketType, String selectedOrderByBucket) {
        String localizedText = null;

        // A null bucketType would throw here, since switching on a null enum throws
        // NullPointerException.
        switch (bucketType) {
            case LOW_IO_SIZE_BUCKET:
            case LOW_IO_TIME_BUCKET:
            case HIGH_IO_SIZE_BUCKET:
            case HIGH_IO_TIME_BUCKET:
            case ALL_IO_TIME_BUCKET:
            case ALL_IO_SIZE_BUCKET:

                // The fixed-range types use a key built only from the bucket-type name and do not
                // use the metric's bounds.
                localizedText = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports" + "." +
                                "ReportSummary" + "." +
                                "InteractivePopUp" + "." +
                                "BucketType" + "." +
                                bucketType.name(), bucketType.name());

                break;
            case CURRENT_IO_SIZE_BUCKET:
            case CURRENT_IO_TIME_BUCKET:
                // For the CURRENT_* types, lowBucket and highBucket are passed as extra arguments
                // to the lookup, the only case where the metric's bounds reach the label.
                localizedText = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports" + "." +
                                "ReportSummary" + "." +
                                "InteractivePopUp" + "." +
                                "BucketType" + "." +
                                bucketType.name(), bucketType.name(), lowBucket,
                        highBucket);
                break;
            // Any other bucket type leaves localizedText null, but an entry is still returned with
            // the enum name as its key.
            default:
                break;
        }

        return new LocalizedMetadataWrapperV1(bucketType.name(), localizedText);
    }

    /**
     * Builds fieldsToBeDisplayed in the same order the controls are added, so that list also sets
     * display order. For example, an ATTIME request with metrics and an end time yields
     * resolution, accessCount, ioType, metricType, endTime, while a VSTIME request with a time
     * period puts timeIntervals first. selectedIOTypes is not read; IO type selection comes from
     * queryParameters.getIoTypes().
     */
    public static HistogramInteractiveMetaDataV1 constructHistogramInteractiveMetaData(
            HistogramQueryParameters queryParameters, ComponentInterface componentInterface,
            Class metricClass, List<ReportMetricInterface> selectedMetrics, List<IOType> selectedIOTypes, TPDStorageArray tpdStorageArray) throws BaseException {

        HistogramInteractiveMetaDataV1 interactiveMetaData = new HistogramInteractiveMetaDataWrapperV1();
        List<String> fieldsToBeDisplayed = new ArrayList<String>();

        // The parsed category is passed only to the component's getSupportedMetrics call below.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters
                .getReportCategory());

        // When a time period is present, getReportType must be non-null, because equals is called
        // on it.
        if ((queryParameters.getTimePeriod() != null)
                && (queryParameters.getReportType().equals(ReportType.VSTIME.name()))) {
            MetaDataV1 timeIntervalMetaData = getTimeIntervalMetaData(queryParameters.getReportCategory(),
                    queryParameters.getTimePeriod(), queryParameters.isCustomTime());
            interactiveMetaData.setTimeIntervals(timeIntervalMetaData);

            // Custom from/to values are filled into the same metadata object after the time
            // intervals are set.
            updateCustomFromAndTo(queryParameters, interactiveMetaData);

            fieldsToBeDisplayed.add("timeIntervals");
        }

        TimeIntervalResolutionMapMetaDataV1 timeIntervalResolutionMap = getTimeIntervalResolutionMapMetaData(
                queryParameters.getResolution(), queryParameters.getTimePeriod(), queryParameters.getReportCategory(), queryParameters.isCustomTime());
        interactiveMetaData.setTimeIntervalResolutionMapMetaData(timeIntervalResolutionMap);

        fieldsToBeDisplayed.add("resolution");

        // The supported access counts come from PerformanceReportsUtil, and the current choice
        // comes from the query.
        List<AccessCount> supportedAccessCounts = PerformanceReportsUtil.getAccessCount();
        MetaDataV1 accessCountMetaData = getAccessCountMetaData(queryParameters.getAccessCount(), supportedAccessCounts);
        interactiveMetaData.setAccessCount(accessCountMetaData);

        fieldsToBeDisplayed.add("accessCount");

        MetaDataV1 ioTypeMetaData = getIOTypeMetaData(queryParameters.getIoTypes(), queryParameters
                .isAtTimePopUp());
        interactiveMetaData.setIOTypes(ioTypeMetaData);

        fieldsToBeDisplayed.add("ioType");

        // Only the nullness of selectedMetrics matters here; the metric shown as selected comes
        // from queryParameters.getMetrics(), checked against the component's supported metrics.
        if (selectedMetrics != null) {
            List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportedMetrics(reportCategory,
                    queryParameters, tpdStorageArray);
            MetaDataV1 metricsMetaData = getMetricsMetaData(metricClass, queryParameters.getMetrics(),
                    supportedMetrics);
            interactiveMetaData.setMetricCategory(metricsMetaData);

            fieldsToBeDisplayed.add("metricType");
        }

        //  End time support for Histogram
        if ((queryParameters.getEndTime() != null)
                && (queryParameters.getReportType().equals(ReportType.ATTIME.name()))) {

            // Here the time zone comes from the passed tpdStorageArray, so it must be non-null on
            // this path.
            String epochTime = ValidationUtils.validateTime(queryParameters.getEndTime(), tpdStorageArray.getTimeZone());
            Long endTsecs = Long.valueOf(epochTime);
            SysReporterLocalizedCalendar localizedCalendar = getEndTimeMetaData(endTsecs, tpdStorageArray);

            interactiveMetaData.setEndTime(localizedCalendar);
            fieldsToBeDisplayed.add("endTime");
        }

        // Set last so the list holds every field added above.
        interactiveMetaData.setFieldsToBeDisplayed(fieldsToBeDisplayed);

        return interactiveMetaData;
    }
}
