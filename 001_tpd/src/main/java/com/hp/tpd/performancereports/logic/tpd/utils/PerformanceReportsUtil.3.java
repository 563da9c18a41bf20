package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.CPGSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CpuMetrics;
import com.hp.tpd.performancereports.logic.constants.CpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsCpuMetrics;
import com.hp.tpd.performancereports.logic.constants.FsCpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsFpgMetrics;
import com.hp.tpd.performancereports.logic.constants.FsFpgOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsMemMetrics;
import com.hp.tpd.performancereports.logic.constants.FsMemOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsNetMetrics;
import com.hp.tpd.performancereports.logic.constants.FsNetOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsNfsMetrics;
import com.hp.tpd.performancereports.logic.constants.FsNfsOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsSmbMetrics;
import com.hp.tpd.performancereports.logic.constants.FsSmbOrderBy;
import com.hp.tpd.performancereports.logic.constants.HistogramBucketTypes;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.HistogramOrderByBuckets;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.NodeCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDCapacityMetrics;
import com.hp.tpd.performancereports.logic.constants.PDCapacityOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.PDSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsConstants;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.constants.RCVolumeOrderBy;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksMetrics;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksOrderBy;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.VVMetrics;
import com.hp.tpd.performancereports.logic.constants.VVSpaceOrderBy;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramDisplayBucket;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * These are static helpers that supply default order-by and bucket values and the compare-by
 * options offered for an array. Most defaults come from the first metric in a validated,
 * comma-separated metric string.
 */
public class PerformanceReportsUtil {

    private static final Logger logger = Logger.getLogger(PerformanceReportsUtil.class);




    public static List<LocalizedMetadataV1> getCompareByNumber(
            final ComponentInterface componentInterface, final TPDPerformanceReportTemplate reportTemplate, final TPDBaseObject tpdArray,
            String compareBy) throws BaseException {
        // tpdArray is cast to TPDStorageArray, so any other TPDBaseObject type fails with
        // ClassCastException. The category and data type validators may throw BaseException before
        // support is checked.
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {

            // TopNBottomNCompareByNumber
            List<String> numberList = null;
            // A null compareBy falls back to every number this array supports. The result is then
            // the whole 1-15 or 1-32 range rather than a single choice.
            if (compareBy != null) {
                // compareBy is split on commas and only the second field is used, so a value
                // without a comma throws IndexOutOfBoundsException rather than a BaseException.
                // For example, "X,10" passes only "10" to validation against this array.
                numberList = Arrays.asList(ValidationUtils.validateCompareByNumber(Arrays.asList(compareBy.split(",")).get(1), (TPDStorageArray) tpdArray));
            } else {
                numberList = PerformanceReportsUtil.getSupportedCompareByNumber((TPDStorageArray) tpdArray);
            }
            return ReportSummaryWrapperConstruction.getLocalizedTopNBottomN(numberList);
        }
        // Null, not an empty list, signals that this category and data type do not support
        // compare-by. Callers must check for it.
        return null;
    }

    public static List<LocalizedMetadataV1> getCompareByMetric(
            final ComponentInterface componentInterface, final TPDPerformanceReportTemplate reportTemplate, final TPDBaseObject tpdArray,
            final String compreBy) throws BaseException {
        // This uses the same support check as getCompareByNumber. Null is returned when compare-by
        // is not supported.
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {

            // TopNBottomNCompareByMetric -----
            List<ReportMetricInterface> metricList = componentInterface.getCompareByMetricList(reportTemplate, compreBy,
                    (TPDStorageArray) tpdArray);
            // A raw Class is used because the metric enum type differs per component and is only
            // known at runtime.
            @SuppressWarnings("rawtypes")
            Class metricClass = componentInterface.getMetricClass(reportTemplate);
            return ReportSummaryWrapperConstruction.getLocalizedMetrics(metricList, metricClass);
        }
        return null;
    }

    public static String getDefaultFileShareNfsOrderBy(final String metrics) throws BaseException {
        // The GROUPING value is always overwritten below. It never reaches the caller unless a
        // later line throws.
        String defaultOrderBy = FsNfsOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsNfsMetrics(metrics);
        // Only the first validated metric decides the default order. If the validator ever
        // returned an empty list, get(0) would throw. The cast assumes the validator only yields
        // FsNfsMetrics.
        final FsNfsMetrics nfsMetrics = (FsNfsMetrics) metricList.get(0);
        defaultOrderBy = nfsMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultFileShareSmbOrderBy(final String metrics) throws BaseException {
        String defaultOrderBy = FsSmbOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsSmbMetrics(metrics);
        final FsSmbMetrics smbMetrics = (FsSmbMetrics) metricList.get(0);
        defaultOrderBy = smbMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultFsCpuOrderBy(final String metrics) throws BaseException {
        String defaultOrderBy = FsCpuOrderBy.USAGE_PERCENTAGE.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsCpuMetrics(metrics);
        final FsCpuMetrics cpuMetrics = (FsCpuMetrics) metricList.get(0);
        defaultOrderBy = cpuMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultRCVolumeStatType() {
        final StringBuilder statTypes = new StringBuilder();
        // The result is comma-joined, for example "LOCAL,REMOTE", in the same order as
        // getRCopyVolumeSupportedTarget.
        statTypes.append(RemoteCopyStatType.LOCAL.name()).append(",").append(RemoteCopyStatType.REMOTE.name());
        return statTypes.toString();
    }

    public static String getDefaultPerformanceOrderBy(final String perfMetrics) throws BaseException {
        String defaultOrderBy = PerformanceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validatePerformanceMetrics(perfMetrics);
        final PerformanceMetrics performanceMetrics = (PerformanceMetrics) metricList.get(0);
        defaultOrderBy = performanceMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultRCVolumeOrderBy(final String perfMetrics) throws BaseException {
        String defaultOrderBy = RCVolumeOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateRCVolumeMetrics(perfMetrics);
        final RCVolumeMetrics performanceMetrics = (RCVolumeMetrics) metricList.get(0);
        defaultOrderBy = performanceMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultHistogramOrderBy() {
        // Histogram ordering defaults to GROUPING regardless of metric. Bucket-level ordering is
        // chosen separately.
        String defaultOrderBy = HistogramOrderByBuckets.GROUPING.name();
        return defaultOrderBy;
    }

    public static String getDefaultHistogramOrderByBucket(final String bucketType, final String highServiceBucket, final String highIOSIzeBucket)
            throws BaseException {
        String defaultOrderByBucket = null;
        final HistogramBucketTypes bucketTypes = ValidationUtils.validateHistogramBucketTypes(bucketType);
        // The CURRENT_* types depend on caller-supplied bucket names, while the other types map to
        // fixed buckets. A type not listed here returns null.
        switch (bucketTypes) {
            case ALL_IO_TIME_BUCKET:
                defaultOrderByBucket = HistogramOrderByBuckets.IO_TIME_64ms.name();
                break;
            case LOW_IO_TIME_BUCKET:
                defaultOrderByBucket = HistogramOrderByBuckets.IO_TIME_025ms.name();
                break;
            case HIGH_IO_TIME_BUCKET:
                defaultOrderByBucket = HistogramOrderByBuckets.IO_TIME_16777216ms.name();
                break;
            case CURRENT_IO_TIME_BUCKET:
                defaultOrderByBucket = HistogramOrderByBuckets.getEnumMetricName(highServiceBucket);
                break;
            case ALL_IO_SIZE_BUCKET:
                defaultOrderByBucket = HistogramOrderByBuckets.IO_SIZE_256k.name();
                break;
            case LOW_IO_SIZE_BUCKET:
                defaultOrderByBucket = HistogramOrderByBuckets.IO_SIZE_2k.name();
                break;
            case HIGH_IO_SIZE_BUCKET:
                defaultOrderByBucket = HistogramOrderByBuckets.IO_SIZE_16m.name();
                break;
            case CURRENT_IO_SIZE_BUCKET:
                defaultOrderByBucket = HistogramOrderByBuckets.getEnumMetricName(highIOSIzeBucket);
                break;
        }
        return defaultOrderByBucket;
    }

    public static String getDefaultHistogramBucketType(final String histMetrics) throws BaseException {
        String defaultBucketType = null;
        final List<ReportMetricInterface> metricList = ValidationUtils.validateHistogramMetrics(histMetrics);
        // Any count other than exactly one metric returns null, as does a metric not listed in the
        // switch.
        if (1 == metricList.size()) {
            final HistogramMetrics histogramMetrics = (HistogramMetrics) metricList.get(0);
            switch (histogramMetrics) {
                case IO_TIME:
                case IO_READ_TIME:
                case IO_WRITE_TIME:
                case IO_TOTAL_TIME:
                    defaultBucketType = HistogramBucketTypes.CURRENT_IO_TIME_BUCKET.name();
                    break;
                case IO_SIZE:
                case IO_READ_SIZE:
                case IO_WRITE_SIZE:
                case IO_TOTAL_SIZE:
                    defaultBucketType = HistogramBucketTypes.CURRENT_IO_SIZE_BUCKET.name();
                    break;
            }
        }
        return defaultBucketType;
    }

    public static HistogramDisplayBucket getDefaultHistogramBucketTypes() {
        // These are the fixed default display buckets: two time bounds followed by two size
        // bounds, in constructor argument order.
        final HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket("0.50ms", "64ms", "4k", "256k");
        return histogramDisplayBucket;
    }

    public static String getDefaultCpgOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = CPGSpaceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateCPGMetrics(metric);
        // Unlike most siblings, a single metric is required here. With several metrics the default
        // stays GROUPING instead of following the first metric.
        if (1 == metricList.size()) {
            final CPGMetrics cpgMetric = (CPGMetrics) metricList.get(0);
            defaultOrderBy = cpgMetric.getDefaultOrderBy();
        }
        return defaultOrderBy;
    }

    public static String getDefaultSysSpaceOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = SystemSpaceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateSysSpaceMetrics(metric);
        final SystemSpaceMetrics sysspaceMetric = (SystemSpaceMetrics) metricList.get(0);
        defaultOrderBy = sysspaceMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultVirtualVolumeOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = VVSpaceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateVVMetrics(metric);
        // A single metric is required here too. With several VV metrics the default stays
        // GROUPING.
        if (1 == metricList.size()) {
            final VVMetrics vvMetric = (VVMetrics) metricList.get(0);
            defaultOrderBy = vvMetric.getDefaultOrderBy();
        }
        return defaultOrderBy;
    }

    public static String getDefaultFsFpgOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = FsFpgOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsFpgMetrics(metric);
        final FsFpgMetrics fsFpgMetric = (FsFpgMetrics) metricList.get(0);
        defaultOrderBy = fsFpgMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultFsMemOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = FsMemOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsMemMetrics(metric);
        final FsMemMetrics fsMemMetric = (FsMemMetrics) metricList.get(0);
        defaultOrderBy = fsMemMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultNodeCacheOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = NodeCacheOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateNodeCacheMetrics(metric);
        final NodeCacheMetrics nodeCacheMetric = (NodeCacheMetrics) metricList.get(0);
        defaultOrderBy = nodeCacheMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultNodeAdaptiveFlashCacheOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = AdaptiveFlashCacheOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateAdaptiveFlashCacheMetrics(metric);
        final AdaptiveFlashCacheMetrics nodeCacheMetric = (AdaptiveFlashCacheMetrics) metricList.get(0);
        defaultOrderBy = nodeCacheMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultNodeCpuOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = CpuOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateNodeCpuMetrics(metric);
        final CpuMetrics cpuMetric = (CpuMetrics) metricList.get(0);
        defaultOrderBy = cpuMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultRCLinkOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = RCopyLinksOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateRcopyLinksPerfMetrics(metric);
        final RCopyLinksMetrics rcLinkMetric = (RCopyLinksMetrics) metricList.get(0);
        defaultOrderBy = rcLinkMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultFsNetOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = FsNetOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsNetMetrics(metric);
        final FsNetMetrics fsNetMetric = (FsNetMetrics) metricList.get(0);
        defaultOrderBy = fsNetMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultPhysicalDiskOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = PDSpaceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validatePDSpaceMetrics(metric);
        final PDSpaceMetrics pdSpaceMetric = (PDSpaceMetrics) metricList.get(0);
        defaultOrderBy = pdSpaceMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultPhysicalDiskCapDistOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = PDCapacityOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validatePdCapacityMetrics(metric);
        final PDCapacityMetrics pdSpaceMetric = (PDCapacityMetrics) metricList.get(0);
        defaultOrderBy = pdSpaceMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static List<CompareByDirection> getSupportedCompareByDirection() {
        // This returns every direction in enum declaration order. The list from Arrays.asList is
        // fixed-size, so add or remove throws.
        return Arrays.asList(CompareByDirection.values());
    }

    public static List<RemoteCopyStatType> getRCopyVolumeSupportedTarget() {
        // This is a fixed-size list. Keep it in step with the default stat type string.
        return Arrays.asList(RemoteCopyStatType.LOCAL, RemoteCopyStatType.REMOTE);
    }

    public static List<String> getSupportedCompareByNumber(final TPDStorageArray array) {
        final List<String> supportedCompareByNumber = new ArrayList<String>();
        for (int i = 1; i <= 15; i++) {// 1-15
            supportedCompareByNumber.add(Integer.toString(i));
        }
        // Arrays at or above the version in this check also accept 16-32. For example, an older
        // array yields 15 entries and a newer one yields 32, always as strings in ascending order.
        if (array.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.2.220"))) {
            for (int i = 16; i <= 32; i++) {// 16-32
                supportedCompareByNumber.add(Integer.toString(i));
            }
        }
        return supportedCompareByNumber;
    }

    public static List<String> getSupportedCompareByTopNBottomN(final TPDStorageArray array) {
        final List<String> supportedTopNBottomN = new ArrayList<String>();
        supportedTopNBottomN.add("5");
        supportedTopNBottomN.add("10");
        supportedTopNBottomN.add("15");
        // Top/bottom choices grow from 5, 10, 15 to also include 20, 25, 30 on arrays at or above
        // the same version threshold used for compare-by numbers.
        if (array.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.2.220"))) {
            supportedTopNBottomN.add("20");
            supportedTopNBottomN.add("25");
            supportedTopNBottomN.add("30");
        }
        return supportedTopNBottomN;
    }

    public static void logTimeTakenBySRAdapter(final long startOfCollection,
            final long endOfCollection,
            final Class adapterClass,
            final TPDBaseOp op,
            final TPDStorageArray array) {
        // The message reports this difference in ms, so both timestamps must come from the same
        // millisecond clock with end not before start.
        final Long timeTaken = endOfCollection - startOfCollection;
        // The limit comparison is strict, so a run exactly at the limit is not logged. Logging is
        // at debug level, so it is silent unless that level is on.
        if (timeTaken > PerformanceReportsConstants.ONNODE_SR_TIME_LIMIT_TO_LOG) {
            logger.debugf("Adapter: %s. Array: %s. Time taken by OnNodeSR to collect data for %s is %s ms",
                    new Object[]{adapterClass.getSimpleName(), array.getName(), op, timeTaken});
        }
    }
}
