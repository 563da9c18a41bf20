/*
 * Converts the raw query-parameter strings of report requests into enum constants, storage-array
 * objects, id lists and time bounds, and throws a BaseException with code 400 (and usually an
 * extended message key) when a value is unknown. Most checks take one of four shapes: a
 * single-value enum lookup where null means the parameter is absent; a list lookup that splits on
 * commas and stops at the first unknown token; a compare-by check that reuses the list lookup and
 * then requires exactly one entry; and an object lookup that resolves names or ids against the
 * array, the data store or a remote service and returns a holder with a found flag and the raw
 * text. The View variants fill in a default metric set when none is given and then call the
 * matching list check. All methods are static and share only the logger, so every call reads the
 * data store, TPDApi managers or communicators afresh.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.objectset.intercomm.ObjectSetCommunicator;
import com.hp.tpd.objectset.web.v1.model.ObjectSetV1;
import com.hp.tpd.performancereports.logic.constants.AOChartDetail;
import com.hp.tpd.performancereports.logic.constants.AORegionIODensityMetrics;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.AOSpaceMovesMetrics;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.CPGSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.CacheMetrics;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CpuMetrics;
import com.hp.tpd.performancereports.logic.constants.CpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.FcoeMetrics;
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
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.IscsiMetrics;
import com.hp.tpd.performancereports.logic.constants.IscsiSessionMetrics;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.NodeCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDCapacityMetrics;
import com.hp.tpd.performancereports.logic.constants.PDCapacityOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.PDSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerfDataOptions;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsConstants;
import com.hp.tpd.performancereports.logic.constants.PortStatsRecordType;
import com.hp.tpd.performancereports.logic.constants.QoSMetrics;
import com.hp.tpd.performancereports.logic.constants.QoSOrderBy;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.constants.RCVolumeOrderBy;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksMetrics;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksOrderBy;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.VVMetrics;
import com.hp.tpd.performancereports.logic.constants.VVSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.ValueType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.RCopyVolumeCompareByData;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.schedulers.SchedulerFileTypes;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.provisioning.intercomm.FileServicesCommunicator;
import com.hp.tpd.provisioning.web.v1.model.fileservice.FileServiceNodeV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDRemoteCopyManagerIfc;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.file.TPDFileStoragePool;
import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.objset.TPDObjectSetType;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDQos;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.rc.TPDRemoteCopy;
import com.tpd.inform.data.rc.TPDRemoteCopyGroup;
import com.tpd.inform.data.rc.TPDRemoteCopyTarget;
import com.tpd.inform.data.rc.op.TPDRemoteCopyMode;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterCompression;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterDiskType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterProvType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterVvolState;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.TPDDataStoreHelper;
import com.tpd.inform.datastore.TPDDataStoreInterface;
import com.tpd.inform.datastore.immutable.IList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Holds only static checks and the logger; nothing is created or cached between calls, so repeated
 * validation of the same text repeats every lookup.
 */
public class ValidationUtils {
    /**
     * Shared by every check; error lines pass the rejected value and the exception message as
     * extra arguments before the matching BaseException is thrown.
     */
    private static final Logger logger = Logger.getLogger(ValidationUtils.class);

    /**
     * A null period returns null, which lets callers fall back to explicit begin and end times;
     * obtainBeginEndTime treats a null period exactly that way. Any other text must equal a
     * TimeRange constant name exactly, case included, because Enum.valueOf is used; a mismatch is
     * logged and rethrown with code 400, key PerformanceReports.0001 and the bad value as its
     * argument.
     */
    @Nullable
    public static TimeRange validatePeriod(String period) throws BaseException {
        TimeRange tr;

        try {
            // Check if the received query params has a matching value in the enum
            if (period == null) {
                return null;
            }

            tr = TimeRange.valueOf(period);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Enum value for period - ", new Object[]{period, ". ErrorMessage - ", iae.getMessage()});
            throw new BaseException("Bad value for time interval - " + period, 400)
                    .setExtendedErrorMessage("PerformanceReports.0001", new String[]{period});
        }

        return tr;
    }

    /**
     * Unlike the period check, a missing report type is an error: null fails with code 400 before
     * any lookup. A present value must match a ReportType constant name exactly, so a lowercase
     * spelling of a valid name still fails, and the failure carries key PerformanceReports.0002.
     */
    public static ReportType validateReportType(String reportType) throws BaseException {
        if (reportType == null) {
            logger.error("Report Type query parameter is missed.");
            throw new BaseException("Report Type query parameter is missed.", 400);
        }

        ReportType report;

        try {
            // Check if the received query params has a matching value in the enum
            report = ReportType.valueOf(reportType);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Enum value for report type - ", new Object[]{reportType, ". ErrorMessage - ", iae.getMessage()});
            throw new BaseException("Bad value for report type - " + reportType, 400)
                    .setExtendedErrorMessage("PerformanceReports.0002", new String[]{reportType});
        }

        return report;
    }

    /**
     * Same contract as validateReportType, resolved against AOReportCategory; null is rejected
     * first, and a bad value reuses message key PerformanceReports.0002 with the rejected text as
     * its argument.
     */
    public static AOReportCategory validateAoReportCategory(String reportCategory) throws BaseException {
        if (reportCategory == null) {
            logger.error("AO Report Category query parameter is missed.");
            throw new BaseException("AO Report Category query parameter is missed.", 400);
        }

        AOReportCategory category;

        try {
            // Check if the received query params has a matching value in the enum
            category = AOReportCategory.valueOf(reportCategory);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Enum value for AO report category - ", new Object[]{reportCategory, ". ErrorMessage - ", iae.getMessage()});
            throw new BaseException("Bad value for AO report category - " + reportCategory, 400)
                    .setExtendedErrorMessage("PerformanceReports.0002", new String[]{reportCategory});
        }

        return category;
    }

    /**
     * Splits on commas and maps each token to a PerformanceMetrics constant, keeping input order
     * and duplicates; null yields an empty list rather than an error. The first unknown token
     * stops the loop with code 400 and key PerformanceReports.0003, so no partial list is
     * returned. String.split drops trailing empty tokens, so "IOPS," gives one entry, while
     * "IOPS,,BANDWIDTH" has an empty middle token that fails the lookup.
     */
    public static List<ReportMetricInterface> validatePerformanceMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        if (metrics != null) {
            for (String metric : Arrays.asList(metrics.split(","))) {
                try {
                    // Check if the received query params has a matching value in the enum
                    PerformanceMetrics pm = PerformanceMetrics.valueOf(metric);
                    enumeratedMetrics.add(pm);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unsupported metric ", new Object[]{metric, " for the component. ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                            .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
                }
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Same splitting rules as validatePerformanceMetrics, resolved against RCVolumeMetrics; null
     * gives an empty list. validateRCVolumeCompareByMetric only calls this with non-null text, and
     * validateViewRCVolumeMetrics supplies defaults first.
     */
    public static List<ReportMetricInterface> validateRCVolumeMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        if (metrics != null) {
            for (String metric : Arrays.asList(metrics.split(","))) {
                try {
                    // Check if the received query params has a matching value in the enum
                    RCVolumeMetrics rcvm = RCVolumeMetrics.valueOf(metric);
                    enumeratedMetrics.add(rcvm);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unsupported metric ", new Object[]{metric, " for the component. ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                            .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
                }
            }
        }
        return enumeratedMetrics;
    }

    // For live view only a single metric is allowed
    public static ReportMetricInterface validateLiveMetric(List<ReportMetricInterface> metrics, String metricsAsString) throws BaseException {
        // Succeeds only when the parsed list holds exactly one metric; a null list and an empty
        // list fail as well as lists of two or more, even though the message speaks of multiple
        // metrics. metricsAsString is used only for the log line and the error text.
        if (metrics != null && metrics.size() == 1) {
            return metrics.get(0);
        } else {
            logger.error("Multiple metrics are not supported for real time report", new Object[]{metricsAsString});
            throw new BaseException("Multiple metrics are not supported for real time report - " + metricsAsString + ".", 400)
                    .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metricsAsString});
        }
    }

    /**
     * When the request names no metrics, the default BYTES,PACKETS,LATENCY is built and sent
     * through the same validator as user input, so defaults and explicit values come back in the
     * same list form. A non-null value, even an empty string, skips the default; an empty string
     * then fails because its single empty token matches no constant.
     */
    public static List<ReportMetricInterface> validateViewFsFpgMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(FsFpgMetrics.BYTES.name()).append(",").append(FsFpgMetrics.PACKETS.name()).append(",").append(FsFpgMetrics.LATENCY
                    .name());
            metrics = metricsSb.toString();
        }
        return validateFsFpgMetrics(metrics);
    }

    /**
     * Defaults to USAGE_PCT,SWAP_PCT,FREE_PCT when null. validateFsMemMetrics calls split directly
     * and needs a non-null argument, so this wrapper is the null-tolerant way in.
     */
    public static List<ReportMetricInterface> validateViewFsMemMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(FsMemMetrics.USAGE_PCT.name()).append(",").append(FsMemMetrics.SWAP_PCT.name()).append(",").append(FsMemMetrics.FREE_PCT
                    .name());
            metrics = metricsSb.toString();
        }
        return validateFsMemMetrics(metrics);
    }

    /**
     * Defaults to IOPS,BANDWIDTH,SERVICE_TIME. validatePerformanceMetrics would accept null itself
     * but return an empty list, so this wrapper is what turns an absent parameter into the three
     * standard metrics.
     */
    public static List<ReportMetricInterface> validateViewPerformanceMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(PerformanceMetrics.IOPS.name()).append(",").append(PerformanceMetrics.BANDWIDTH.name()).append(",").append(PerformanceMetrics.SERVICE_TIME.name());
            metrics = metricsSb.toString();
        }
        return validatePerformanceMetrics(metrics);
    }

    /**
     * Same default trio as the base performance view, but as RCVolumeMetrics names, so the
     * returned entries belong to the remote-copy volume enum.
     */
    public static List<ReportMetricInterface> validateViewRCVolumeMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(RCVolumeMetrics.IOPS.name()).append(",").append(RCVolumeMetrics.BANDWIDTH.name()).append(",").append(RCVolumeMetrics.SERVICE_TIME.name());
            metrics = metricsSb.toString();
        }
        return validateRCVolumeMetrics(metrics);
    }

    /**
     * The only default is CPU_PERCENTAGE, so the string handed on has no comma and yields a
     * one-entry list; validateFsCpuMetrics would otherwise return null for null input.
     */
    public static List<ReportMetricInterface> validateViewFsCpuMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(FsCpuMetrics.CPU_PERCENTAGE.name());
            metrics = metricsSb.toString();
        }
        return validateFsCpuMetrics(metrics);
    }

    /**
     * Defaults to ROUND_TRIP_RESPONSE_TIME then OPERATIONS; the order of the default names is the
     * order of the returned list.
     */
    public static List<ReportMetricInterface> validateViewFsSmbMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(FsSmbMetrics.ROUND_TRIP_RESPONSE_TIME.name()).append(",").append(FsSmbMetrics.OPERATIONS.name());
            metrics = metricsSb.toString();
        }
        return validateFsSmbMetrics(metrics);
    }

    /**
     * Largest default set here: RPC stats, v3 and v4 operation counts, and v3 and v4 read-dir
     * stats, five tokens joined by commas before validation.
     */
    public static List<ReportMetricInterface> validateViewFsNfsMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(FsNfsMetrics.RPC_STATS.name()).append(",").append(FsNfsMetrics.V3_OPERATIONS.name()).append(",").append(FsNfsMetrics.V4_OPERATIONS.name()).append(",").append(FsNfsMetrics.V3_READ_DIR_STATS.name()).append(",").append
                    (FsNfsMetrics.V4_READ_DIR_STATS.name());
            metrics = metricsSb.toString();
        }
        return validateFsNfsMetrics(metrics);
    }

    /**
     * Defaults to BYTES and PACKETS; validateFsNetMetrics needs non-null text, so the default also
     * keeps its split from running on null.
     */
    public static List<ReportMetricInterface> validateViewFsNetMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(FsNetMetrics.BYTES.name()).append(",").append(FsNetMetrics.PACKETS.name());
            metrics = metricsSb.toString();
        }
        return validateFsNetMetrics(metrics);
    }

    /**
     * Defaults to the QoS IOPS, BANDWIDTH and SERVICE_TIME constants, which are distinct from the
     * same-named PerformanceMetrics constants because validateQoSMetrics resolves against
     * QoSMetrics.
     */
    public static List<ReportMetricInterface> validateViewQoSPerformanceMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(QoSMetrics.IOPS.name()).append(",").append(QoSMetrics.BANDWIDTH.name()).append(",")
                    .append(QoSMetrics.SERVICE_TIME.name());
            metrics = metricsSb.toString();
        }
        return validateQoSMetrics(metrics);
    }

    /**
     * Defaults to CHUNKLET_USAGE and TOTAL_SPACE; validatePDSpaceMetrics splits its argument
     * directly, so null must be replaced here first.
     */
    public static List<ReportMetricInterface> validateViewPDSpaceMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(PDSpaceMetrics.CHUNKLET_USAGE.name()).append(",").append(PDSpaceMetrics.TOTAL_SPACE.name());
            metrics = metricsSb.toString();
        }
        return validatePDSpaceMetrics(metrics);
    }

    /**
     * Only DISTRIBUTION by default; validatePdCapacityMetrics does not accept null, so the default
     * keeps its split from receiving one.
     */
    public static List<ReportMetricInterface> validateViewPdCapDistMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(PDCapacityMetrics.DISTRIBUTION.name());
            metrics = metricsSb.toString();
        }
        return validatePdCapacityMetrics(metrics);
    }

    /**
     * Defaults to SPACE_EFFICIENCY, USED_SPACE and VIRTUAL_SIZE, validated as VVMetrics in that
     * order.
     */
    public static List<ReportMetricInterface> validateViewVVSpaceMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(VVMetrics.SPACE_EFFICIENCY.name()).append(",").append(VVMetrics.USED_SPACE.name()).append(",").append(VVMetrics
                    .VIRTUAL_SIZE.name());
            metrics = metricsSb.toString();
        }
        return validateVVMetrics(metrics);
    }

    /**
     * Defaults to CPG_SPACE and TOTAL_VS_GROWTH_SPACE before calling validateCPGMetrics, which
     * requires non-null text.
     */
    public static List<ReportMetricInterface> validateViewCPGMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(CPGMetrics.CPG_SPACE.name()).append(",").append(CPGMetrics.TOTAL_VS_GROWTH_SPACE.name());
            metrics = metricsSb.toString();
        }
        return validateCPGMetrics(metrics);
    }

    /**
     * validateSysSpaceMetrics returns null for null input, so the SPACE_EFFICIENCY default is what
     * guarantees a non-null one-entry list here.
     */
    public static List<ReportMetricInterface> validateViewSysSpaceMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(SystemSpaceMetrics.SPACE_EFFICIENCY.name());
            metrics = metricsSb.toString();
        }
        return validateSysSpaceMetrics(metrics);
    }

    /**
     * Defaults to IO_TIME and IO_SIZE, the two histogram metrics, before the non-null-only
     * validateHistogramMetrics runs.
     */
    public static List<ReportMetricInterface> validateViewHistogramMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(HistogramMetrics.IO_TIME.name()).append(",").append(HistogramMetrics.IO_SIZE.name());
            metrics = metricsSb.toString();
        }
        return validateHistogramMetrics(metrics);
    }

    /**
     * Requires non-null text because split is called directly; validateViewHistogramMetrics is the
     * entry point that handles null. For example "IO_TIME,IO_SIZE" yields two entries in that
     * order, and any unknown token fails with key PerformanceReports.0003.
     */
    public static List<ReportMetricInterface> validateHistogramMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                HistogramMetrics pm = HistogramMetrics.valueOf(metric);
                enumeratedMetrics.add(pm);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the componenet. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Single-value lookup with no null shortcut; an unknown bucket type fails with code 400 and
     * key PerformanceReports.0033, carrying the rejected text.
     */
    public static HistogramBucketTypes validateHistogramBucketTypes(String bucketType) throws BaseException {
        HistogramBucketTypes histogramBucketTypes;
        try {
            histogramBucketTypes = HistogramBucketTypes.valueOf(bucketType);

        } catch (IllegalArgumentException iae) {
            logger.error("unsupported BucketType - ", new Object[]{bucketType, ". ErrorMessage - ", iae.getMessage()});
            throw new BaseException("Bad value for Bucket type - " + bucketType + ".", 400)
                    .setExtendedErrorMessage("PerformanceReports.0033", new String[]{bucketType});
        }
        return histogramBucketTypes;
    }

    /**
     * Non-null comma list of PDSpaceMetrics names; validatePDSpaceCompareByMetric reuses it to
     * reject unknown names before its one-entry test.
     */
    public static List<ReportMetricInterface> validatePDSpaceMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                PDSpaceMetrics pm = PDSpaceMetrics.valueOf(metric);
                enumeratedMetrics.add(pm);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the component. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Non-null comma list of CPGMetrics names, each kept in input order; the first unknown token
     * fails with key PerformanceReports.0003.
     */
    public static List<ReportMetricInterface> validateCPGMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                CPGMetrics cm = CPGMetrics.valueOf(metric);
                enumeratedMetrics.add(cm);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the component. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Non-null comma list of VVMetrics names; also the screening step for
     * validateVVSpaceCompareByMetric.
     */
    public static List<ReportMetricInterface> validateVVMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                VVMetrics vvm = VVMetrics.valueOf(metric);
                enumeratedMetrics.add(vvm);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the component.", " ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Non-null comma list of QoSMetrics names; the compare-by and live-metric QoS checks both call
     * it and then inspect the list size.
     */
    public static List<ReportMetricInterface> validateQoSMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                QoSMetrics qosm = QoSMetrics.valueOf(metric);
                enumeratedMetrics.add(qosm);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the component.", " ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Compare-by accepts exactly one metric. The text first goes through validateQoSMetrics, so an
     * unknown name fails with the usual bad-metric error; only when the split yields one entry is
     * the whole string resolved again with valueOf. For example "IOPS,BANDWIDTH" parses as two
     * metrics and is rejected as multiple, while null skips everything and returns null, meaning
     * no compare-by metric.
     */
    public static CompareByInterface validateQoSCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateQoSMetrics(metric);
            if (metrics.size() == 1) {
                enumeratedMetric = QoSMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * Same one-metric rule for PD space; assigning a PDSpaceMetrics constant to CompareByInterface
     * compiles because that enum implements the interface.
     */
    public static CompareByInterface validatePDSpaceCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validatePDSpaceMetrics(metric);
            if (metrics.size() == 1) {
                enumeratedMetric = PDSpaceMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * One-metric compare-by for virtual-volume space; two valid VVMetrics names in one string fail
     * with code 400 and no extended key.
     */
    public static CompareByInterface validateVVSpaceCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateVVMetrics(metric);
            if (metrics.size() == 1) {
                enumeratedMetric = VVMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * Screens the text through validateNodeCpuMetrics, which tolerates null, though the null test
     * here already returns null before that call.
     */
    public static CompareByInterface validateNodeCpuCompareByMteric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateNodeCpuMetrics(metric);
            if (metrics.size() == 1) {
                enumeratedMetric = CpuMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * One-metric compare-by for CPGs, resolved against CPGMetrics after validateCPGMetrics has
     * rejected unknown names.
     */
    public static CompareByInterface validateCpgCompareByMteric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateCPGMetrics(metric);
            if (metrics.size() == 1) {
                enumeratedMetric = CPGMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * The local is typed NodeCacheMetrics but returned as CompareByInterface, which compiles
     * because that enum implements the interface; otherwise it follows the same one-metric rule.
     */
    public static CompareByInterface validateNodeCacheCompareByMetric(String metric) throws BaseException {
        NodeCacheMetrics nodeCacheMetricEnum = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateNodeCacheMetrics(metric);
            if (metrics.size() == 1) {
                nodeCacheMetricEnum = NodeCacheMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return nodeCacheMetricEnum;
    }

    /**
     * File-service memory compare-by: exactly one FsMemMetrics name, or null for none; more than
     * one fails with code 400.
     */
    public static CompareByInterface validateFsMemCompareByMetric(String metric) throws BaseException {
        FsMemMetrics fsMemMetricEnum = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateFsMemMetrics(metric);
            if (metrics.size() == 1) {
                fsMemMetricEnum = FsMemMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return fsMemMetricEnum;
    }

    /**
     * File-service NFS compare-by, same one-entry rule over FsNfsMetrics.
     */
    public static CompareByInterface validateFsNfsCompareByMetric(String metric) throws BaseException {
        FsNfsMetrics fsNfsMetricEnum = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateFsNfsMetrics(metric);
            if (metrics.size() == 1) {
                fsNfsMetricEnum = FsNfsMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return fsNfsMetricEnum;
    }

    /**
     * PD capacity compare-by, screened by validatePdCapacityMetrics and then resolved once more as
     * a single PDCapacityMetrics constant.
     */
    public static CompareByInterface validatePDCapacityCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validatePdCapacityMetrics(metric);
            if (metrics.size() == 1) {
                enumeratedMetric = PDCapacityMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * The base performance compare-by metric; the local list is named for ports but holds whatever
     * PerformanceMetrics the text names, and must have exactly one.
     */
    public static CompareByInterface validatePerformanceCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> portMetrics = validatePerformanceMetrics(metric);
            if (portMetrics.size() == 1) {
                enumeratedMetric = PerformanceMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    // Validation for Remote copy volume comapare by metric
    public static CompareByInterface validateRCVolumeCompareByMetric(String metric) throws BaseException {
        // Remote-copy volume compare-by metric: one RCVolumeMetrics name, screened through
        // validateRCVolumeMetrics first.
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateRCVolumeMetrics(metric);
            if (metrics.size() == 1) {
                enumeratedMetric = RCVolumeMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    public static List<ReportMetricInterface> validateAdaptiveFlashCacheMetrics(String metrics) throws BaseException {

        // Non-null comma list of AdaptiveFlashCacheMetrics names, kept in input order; the first
        // unknown token fails with key PerformanceReports.0003.
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                AdaptiveFlashCacheMetrics afcm = AdaptiveFlashCacheMetrics.valueOf(metric);
                enumeratedMetrics.add(afcm);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the component.", " ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;

    }

    /**
     * Adaptive flash cache compare-by, same one-metric rule, returning null when the parameter is
     * absent.
     */
    public static CompareByInterface validateAdaptiveFlashCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateAdaptiveFlashCacheMetrics(metric);
            if (metrics.size() == 1) {
                enumeratedMetric = AdaptiveFlashCacheMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * Resets the compare-by flag first, so a reused CompareByData comes back disabled unless this
     * call succeeds fully. Only VSTIME reports with a compareBy value are parsed; the value must
     * split into exactly three comma parts, direction, number and metric, in that order. For
     * example "<direction>,5,<metric>" sets the direction, keeps "5" after a range check against
     * the array version, lets the data object validate the metric, and only then enables
     * compare-by; two or four parts fail with code 400.
     */
    public static CompareByData validateCompareBy(CompareByData compareByData, ReportType reportType, String compareBy, TPDStorageArray array) throws BaseException {
        compareByData.setCompareByEnabled(false);
        if (reportType == ReportType.VSTIME && compareBy != null) {

            List<String> compareByList = Arrays.asList(compareBy.split(","));
            if (compareByList.size() == 3) {
                compareByData.setDirection(validateCompareByDirection(compareByList.get(0)));
                compareByData.setNumber(validateCompareByNumber(compareByList.get(1), array));
                // This call can give BAD value for metric exception
                compareByData.validateAndSetMetric(compareByList.get(2));
                // Enabled last, so an exception from any of the three setters above leaves
                // compare-by off.
                compareByData.setCompareByEnabled(true);
            } else {
                logger.error("Insufficient Compare by parameters.");
                throw new BaseException("Insufficient Compare by parameters.", 400);
            }
        }
        return compareByData;
    }

    /**
     * Remote-copy volume variant with four parts: direction, number, stat type and metric, e.g.
     * "<direction>,10,<stat>,<metric>". It follows the same reset-then-enable pattern, and any
     * other part count fails with code 400. The subtype it receives is returned as CompareByData.
     */
    public static CompareByData validateRCopyVolumeCompareBy(RCopyVolumeCompareByData compareByData, ReportType reportType, String
            compareBy, TPDStorageArray array) throws BaseException {
        compareByData.setCompareByEnabled(false);
        if (reportType == ReportType.VSTIME && compareBy != null) {

            List<String> compareByList = Arrays.asList(compareBy.split(","));
            if (compareByList.size() == 4) {
                compareByData.setDirection(validateCompareByDirection(compareByList.get(0)));
                compareByData.setNumber(validateCompareByNumber(compareByList.get(1), array));
                // This call can give BAD value for metric statType
                compareByData.validateAndSetStatType(compareByList.get(2));
                // This call can give BAD value for metric exception
                compareByData.validateAndSetMetric(compareByList.get(3));
                compareByData.setCompareByEnabled(true);
            } else {
                logger.error("Insufficient Compare by parameters.");
                throw new BaseException("Insufficient Compare by parameters.", 400);
            }
        }
        return compareByData;
    }

    /**
     * Required value: null fails with code 400; otherwise it must equal a CompareByDirection
     * constant name exactly, and a mismatch carries key PerformanceReports.0035.
     */
    public static CompareByDirection validateCompareByDirection(String compareByDirection) throws BaseException {
        if (compareByDirection == null) {
            logger.error("Compare by direction query parameter is missed.");
            throw new BaseException("Compare by direction query parameter is missed.", 400);
        }

        CompareByDirection direction;
        try {
            direction = CompareByDirection.valueOf(compareByDirection);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Enum value for compare by direction - ", new Object[]{compareByDirection, ". ErrorMessage - ", iae.getMessage()});
            throw new BaseException("Bad value for compare by direction - " + compareByDirection, 400)
                    .setExtendedErrorMessage("PerformanceReports.0035", new String[]{compareByDirection});
        }

        return direction;
    }

    public static String validateCompareByNumber(String compareByNumber, TPDStorageArray array) throws BaseException {
        if (compareByNumber == null) {
            logger.error("Compare by number query parameter is missed.");
            throw new BaseException("Compare by number query parameter is missed.", 400);
        }

        try {
            int numericalValue = Integer.parseInt(compareByNumber);
            // greaterThanEquals puts the boundary release itself in the 1-to-32 range; the
            // comparison version is rebuilt from its string on each call.
            if (array.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.2.220"))) {
                if (numericalValue < 1 || numericalValue > 32) {
                    logger.error("Compare by number query parameter should be 1 to 32 for the array version greater than 3.2.2" +
                            ".220");
                    throw new BaseException("Compare by number query parameter should be 1 to 32 for " +
                            "the array version greater than 3.2.2.220", 400);
                }
            } else {
                //Number compare by is valid only between 1 to 15
                if (numericalValue < 1 || numericalValue > 15) {
                    logger.error("Compare by number query parameter should be 1 to 15 for the array version less than 3.2.2" +
                            ".220");
                    throw new BaseException("Compare by number query parameter should be 1 to 15 for " +
                            "the array version less than 3.2.2.220", 400);
                }
            }
        } catch (NumberFormatException nfe) {
            logger.error("Incorrect format for compare by number", new Object[]{compareByNumber, ". ErrorMessage - ", nfe.getMessage()});
            throw new BaseException("Incorrect format for compare by number", 400)
                    .setExtendedErrorMessage("PerformanceReports.0036", new String[]{compareByNumber});
        }

        return compareByNumber;
    }

    /**
     * Older form: group-by is parsed and required only for ATTIME reports; for any other report
     * type it returns an empty list without reading groupBys. Tokens must be exact
     * TPDSysReporterGroupbyColumn names, and the first unknown one fails with key
     * PerformanceReports.0004.
     */
    @Deprecated
    public static List<TPDSysReporterGroupbyColumn> validateGroupBy(String groupBys, ReportType reportType) throws BaseException {
        List<TPDSysReporterGroupbyColumn> enumeratedGroupBys = new ArrayList<>();

        if (ReportType.ATTIME == reportType) {
            if (groupBys == null) {
                logger.error("Group by query parameter is missed.");
                throw new BaseException("Group by query parameter is missed.", 400);
            }

            for (String groupBy : Arrays.asList(groupBys.split(","))) {
                try {
                    // Check if the received query params has a matching value in the enum
                    TPDSysReporterGroupbyColumn grpBy = TPDSysReporterGroupbyColumn.valueOf(groupBy);
                    enumeratedGroupBys.add(grpBy);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unsupported group by - ", new Object[]{groupBy, ". ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for group by - " + groupBy, 400)
                            .setExtendedErrorMessage("PerformanceReports.0004", new String[]{groupBy});
                }
            }
        }
        return enumeratedGroupBys;
    }

    /**
     * Also requires group-by for VSTIME when compare-by is on. Outside those two cases it returns
     * null rather than an empty list, so callers test for null to tell "group-by not applicable"
     * from a parsed result; VSTIME with isCompareBy false returns null even when groupBys was
     * supplied.
     */
    public static List<TPDSysReporterGroupbyColumn> validateGroupBy(String groupBys, ReportType reportType, boolean isCompareBy) throws
            BaseException {
        List<TPDSysReporterGroupbyColumn> enumeratedGroupBys = new ArrayList<>();

        if (ReportType.ATTIME == reportType || (isCompareBy && ReportType.VSTIME == reportType)) {
            if (groupBys == null) {
                logger.error("Group by query parameter is missed.");
                throw new BaseException("Group by query parameter is missed.", 400);
            }

            for (String groupBy : Arrays.asList(groupBys.split(","))) {
                try {
                    // Check if the received query params has a matching value in the enum
                    TPDSysReporterGroupbyColumn grpBy = TPDSysReporterGroupbyColumn.valueOf(groupBy);
                    enumeratedGroupBys.add(grpBy);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unsupported group by - ", new Object[]{groupBy, ". ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for group by - " + groupBy, 400)
                            .setExtendedErrorMessage("PerformanceReports.0004", new String[]{groupBy});
                }
            }
        } else {
            enumeratedGroupBys = null;
        }
        return enumeratedGroupBys;
    }

    /**
     * Report-type-independent form: null means no grouping and yields an empty mutable list;
     * otherwise the same token rules and key PerformanceReports.0004 apply.
     */
    public static List<TPDSysReporterGroupbyColumn> validateGroupBy(String groupBys) throws BaseException {
        List<TPDSysReporterGroupbyColumn> enumeratedGroupBys = new ArrayList<>();

        if (groupBys == null) {
            return enumeratedGroupBys;
        }

        for (String groupBy : Arrays.asList(groupBys.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                TPDSysReporterGroupbyColumn grpBy = TPDSysReporterGroupbyColumn.valueOf(groupBy);
                enumeratedGroupBys.add(grpBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported group by - ", new Object[]{groupBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for group by - " + groupBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0004", new String[]{groupBy});
            }
        }
        return enumeratedGroupBys;
    }

    /**
     * Optional parameter: null gives null; otherwise an exact AccessCount name, with key
     * PerformanceReports.0005 on failure.
     */
    public static AccessCount validateAccessCount(String accessCount) throws BaseException {
        try {
            if (accessCount == null) {
                return null;
            }

            // Check if the received query params has a matching value in the enum
            return AccessCount.valueOf(accessCount);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported AccessCount for histogram data - ", new Object[]{accessCount, ". ErrorMessage - ", iae.getMessage()});
            throw new BaseException("Bad value for access count - " + accessCount, 400)
                    .setExtendedErrorMessage("PerformanceReports.0005", new String[]{accessCount});
        }
    }

    /**
     * Optional resolution: null gives null so the caller can choose its own; a present value must
     * be a TPDSysReporterResolution name, key PerformanceReports.0006.
     */
    public static TPDSysReporterResolution validateResolution(String resolution) throws BaseException {
        try {
            if (resolution == null) {
                return null;
            }
            // Check if the received query params has a matching value in the enum
            return TPDSysReporterResolution.valueOf(resolution);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported resolution - ", new Object[]{resolution, ". ErrorMessage - ", iae.getMessage()});
            throw new BaseException("Bad value for resolution - " + resolution, 400)
                    .setExtendedErrorMessage("PerformanceReports.0006", new String[]{resolution});
        }
    }

    /**
     * Order-by checks share one shape: null means no ordering was requested and returns null, and
     * any other text must name one constant of the component's order-by enum. This one throws code
     * 400 without an extended message key.
     */
    public static OrderByInterface validatePerformanceOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return PerformanceOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported orderBy parameter - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400);
            }
        }
        return null;
    }

    /**
     * Remote-copy volume order-by over RCVolumeOrderBy; like the base performance check it
     * attaches no extended key to its error.
     */
    public static OrderByInterface validateRCVolumeOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return RCVolumeOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported orderBy parameter - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400);
            }
        }
        return null;
    }

    /**
     * Adaptive flash cache order-by; an unknown name fails with key PerformanceReports.0007, the
     * key shared by most order-by checks.
     */
    public static OrderByInterface validateAdaptiveFlashCacheOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return AdaptiveFlashCacheOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported orderBy parameter - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * QoS order-by resolved against QoSOrderBy, null meaning no ordering.
     */
    public static OrderByInterface validateQoSOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return QoSOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported orderBy parameter - ", new Object[]{orderBy, ". ErrorMesage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * PD space order-by over PDSpaceOrderBy, with key PerformanceReports.0007 on an unknown name.
     */
    public static OrderByInterface validatePDSpaceOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return PDSpaceOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported orderBy - ", new Object[]{orderBy, ".ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * Histogram order-by is resolved against HistogramOrderByBuckets, so the accepted names are
     * bucket names of that enum.
     */
    public static OrderByInterface validateHistogramOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return HistogramOrderByBuckets.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported orderBy parameter - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * Valid exactly when HistogramBucketToIndex.getServiceTimeToIndex returns an index for the
     * label; a null index means the label is unknown and fails with key PerformanceReports.0008.
     * Nothing is returned, so callers that need the index look it up again.
     */
    public static void validateServiceBucket(String serviceBucket) throws BaseException {
        if (HistogramBucketToIndex.getServiceTimeToIndex(serviceBucket) == null) {
            logger.error("Unsupported service time - ", new Object[]{serviceBucket});
            throw new BaseException("Bad value for histogram service time - " + serviceBucket, 400)
                    .setExtendedErrorMessage("PerformanceReports.0008", new String[]{serviceBucket});
        }
    }

    /**
     * Same test for I/O size buckets via getIOSizeToIndex; an unmapped label fails with key
     * PerformanceReports.0009.
     */
    public static void validateSizeBucket(String sizeBucket) throws BaseException {
        if (HistogramBucketToIndex.getIOSizeToIndex(sizeBucket) == null) {
            logger.error("Unsupported io size bucket - ", new Object[]{sizeBucket});
            throw new BaseException("Bad value for histogram io size bucket - " + sizeBucket, 400)
                    .setExtendedErrorMessage("PerformanceReports.0009", new String[]{sizeBucket});
        }
    }

    /**
     * Null means no port-type filter and returns null; a present list is built fresh in input
     * order. Unknown types fail with code 400 but carry no extended message key.
     */
    public static List<TPDSysReporterPortType> validatePortTypes(String portTypes) throws BaseException {
        List<TPDSysReporterPortType> enumeratedPortTypes = null;
        if (portTypes != null) {
            enumeratedPortTypes = new ArrayList<>();
            for (String portType : Arrays.asList(portTypes.split(","))) {
                try {
                    TPDSysReporterPortType enumeratedPortType = TPDSysReporterPortType.valueOf(portType);
                    enumeratedPortTypes.add(enumeratedPortType);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unknow port type received - ", new Object[]{portType, ". ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for port type parameter - " + portType, 400);
                }
            }
        }
        return enumeratedPortTypes;
    }

    /**
     * Parses like the other list checks, then rejects any result of more than one entry, so two
     * valid states in one string fail, and so does one state listed twice. Null returns null.
     */
    public static List<TPDSysReporterVvolState> validateVvolStates(String vvolStates) throws BaseException {
        List<TPDSysReporterVvolState> enumeratedVvolStates = null;
        if (vvolStates != null) {
            enumeratedVvolStates = new ArrayList<>();
            for (String vvolState : Arrays.asList(vvolStates.split(","))) {
                try {
                    TPDSysReporterVvolState enumeratedVvolState = TPDSysReporterVvolState.valueOf(vvolState);
                    enumeratedVvolStates.add(enumeratedVvolState);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unknown vvol state received - ", new Object[]{vvolState, ". ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for vvol state parameter - " + vvolState, 400);
                }
            }
            // The size test runs after every token has been resolved, so an unknown state is
            // reported before a too-many-states error.
            if (enumeratedVvolStates.size() > 1) {
                throw new BaseException("More than one state for vvol state parameter - " + vvolStates + "" +
                        ".Vvol state must be either bound or unbound", 400);
            }
        }
        return enumeratedVvolStates;
    }

    /**
     * Optional single compression state: null returns null, an unknown name fails with code 400
     * and no extended key.
     */
    public static TPDSysReporterCompression validateCompression(String compression) throws BaseException {
        TPDSysReporterCompression enumeratedCompressionState = null;
        if (compression != null) {
            try {
                enumeratedCompressionState = TPDSysReporterCompression.valueOf(compression);
            } catch (IllegalArgumentException iae) {
                logger.error("Unknown compression state received - ", new Object[]{compression, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for compression state parameter - " + compression, 400);
            }
        }
        return enumeratedCompressionState;
    }

    /**
     * Normalises a time to epoch milliseconds as a string. Text containing a dash is parsed with
     * the date pattern in the given zone, so the zone decides which instant a wall-clock time
     * means; other text is read as a decimal millisecond count and rounded half up, e.g. "1500.5"
     * becomes 1501 and "1500.4" becomes 1500. Null time returns null. Bad dates fail with key
     * PerformanceReports.0010, bad numbers with 0017.
     */
    public static String validateTime(String time, String timeZone) throws BaseException {
        String returnValue = null;
        // Kept in one local so the parser, the log line and the error arguments all show the same
        // pattern text.
        String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

        if (time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a
            // mistyped zone changes the resulting instant instead of raising an error.
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));

            try {
                // Any dash routes the text to the date parser; plain digits with an optional
                // decimal point take the numeric branch.
                if (time.contains("-")) {
                    calendar.setTime(sdf.parse(time));
                } else {
                    // BigDecimal also accepts exponent notation, so "1.5E3" is read as 1500
                    // milliseconds.
                    BigDecimal bd = new BigDecimal(time);

                    long timeWithoutPeriod = bd.setScale(0,
                            RoundingMode.HALF_UP).longValue();
                    calendar.setTimeInMillis(timeWithoutPeriod);
                }
                // Both branches end with the calendar holding the instant, and getTime().getTime()
                // reads it back as milliseconds since the epoch.
                returnValue = Long.valueOf(calendar.getTime().getTime()).toString();
            } catch (ParseException pe) {
                logger.error("Unsupported date format - ",
                        new Object[]{time, ". Valid format is ", DATE_FORMAT, " ErrorMesssage - ", pe.getMessage()});
                throw new BaseException("Bad value for date format = " + time +
                        ". Valid format is " + DATE_FORMAT, 400)
                        .setExtendedErrorMessage("PerformanceReports.0010", new
                                String[]{time, DATE_FORMAT});
            } catch (NumberFormatException pe) {
                logger.error("Invalid millisecs - ", new Object[]{time, ". ErrorMessage - ", pe.getMessage()});
                throw new BaseException("Invalid millisecs = " + time, 400)
                        .setExtendedErrorMessage("PerformanceReports.0017", new String[]{time});
            }
        }
        return returnValue;
    }

    /**
     * Null returns null so callers can skip the RAID filter; each token must be an exact TPDRaid
     * constant name, with key PerformanceReports.0011 on failure.
     */
    public static List<TPDRaid> validateRaidTypes(String raidTypes) throws BaseException {
        List<TPDRaid> enumeratedRaidTypes = null;
        if (raidTypes != null) {
            enumeratedRaidTypes = new ArrayList<>();

            for (String raidType : Arrays.asList(raidTypes.split(","))) {
                try {
                    TPDRaid enumeratedRaidType = TPDRaid.valueOf(raidType);
                    enumeratedRaidTypes.add(enumeratedRaidType);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unsupported raid type - ", new Object[]{raidType, ". ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for raid type - " + raidType, 400)
                            .setExtendedErrorMessage("PerformanceReports.0011", new String[]{raidType});
                }
            }
        }
        return enumeratedRaidTypes;
    }

    /**
     * Null returns null; each token must name a TPDSysReporterDiskType, and an unknown one fails
     * with key PerformanceReports.PD.0001.
     */
    public static List<TPDSysReporterDiskType> validateDiskTypes(String diskTypes) throws BaseException {
        List<TPDSysReporterDiskType> enumeratedDiskTypes = null;
        if (diskTypes != null) {
            enumeratedDiskTypes = new ArrayList<>();
            for (String diskType : Arrays.asList(diskTypes.split(","))) {
                try {
                    TPDSysReporterDiskType enumeratedDiskType = TPDSysReporterDiskType.valueOf(diskType);
                    enumeratedDiskTypes.add(enumeratedDiskType);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unknow disk type received - ", new Object[]{diskType, ". ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for disk type parameter - " + diskType, 400)
                            .setExtendedErrorMessage("PerformanceReports.PD.0001", new String[]{diskType});
                }
            }
        }
        return enumeratedDiskTypes;
    }

    /**
     * Unlike the RAID and disk-type checks, null yields an empty list, not null. Each token is
     * parsed as an int and wrapped in TPDDevSpeed; "10,15" gives two speeds, while a token with a
     * space such as " 15" fails parseInt with key PerformanceReports.PD.0004. The number is not
     * range-checked here.
     */
    public static List<TPDDevSpeed> validateDiskSpeeds(String diskSpeeds) throws BaseException {
        List<TPDDevSpeed> tpdDevSpeeds = new ArrayList<>();
        if (diskSpeeds != null) {
            for (String diskSpeed : Arrays.asList(diskSpeeds.split(","))) {
                try {
                    TPDDevSpeed tpdDevSpeed = new TPDDevSpeed(Integer.parseInt(diskSpeed));
                    tpdDevSpeeds.add(tpdDevSpeed);
                } catch (NumberFormatException nfe) {
                    logger.error("Unknown disk speed received - ", new Object[]{diskSpeed, ". ErrorMessage - ", nfe.getMessage()});
                    throw new BaseException("Bad value for disk speed parameter - " + diskSpeed, 400)
                            .setExtendedErrorMessage("PerformanceReports.PD.0004", new String[]{diskSpeed});
                }
            }
        }
        return tpdDevSpeeds;
    }

    /**
     * Resolves each named QoS rule under the array's parent UID and groups the rule names by the
     * short description of their target type. Rules r1 and r2 of one supported type and r3 of
     * another give two keys, the first mapping to [r1, r2] in input order. Rules of a type
     * QosUtils does not support are logged and left out; a name the data store cannot find throws
     * object-not-found, so one missing rule fails the whole request. Null input returns an empty
     * map.
     */
    public static Map<String, List<String>> validateQoSRules(TPDStorageArray
                                                                     tpdStorageArray, String qosRuleParams) throws BaseException {
        Map<String, List<String>> qosTypeMap = new HashMap<>();
        if (qosRuleParams != null) {
            for (String qos : Arrays.asList(qosRuleParams.split(","))) {
                TPDQos tpdQos = TPDDataStore.getInstance().getByName(TPDQos.class, tpdStorageArray.getParentUID(), qos);
                if (tpdQos != null) {
                    // The map key is the target type's short description, which is also the value
                    // QosUtils.isSupportedQosRuleType tests.
                    String ruleType = tpdQos.getTargetType().getShortDescription();
                    if (QosUtils.isSupportedQosRuleType(ruleType)) {
                        if (!qosTypeMap.containsKey(ruleType)) {
                            qosTypeMap.put(ruleType, new LinkedList<>());
                        }
                        // The stored name is read back from the rule object rather than copied
                        // from the request token; a rule named twice in the request is added
                        // twice.
                        qosTypeMap.get(ruleType).add(tpdQos.getName());
                    } else {
                        logger.warn("Improper type for the QoS Rule ", new Object[]{qos});
                    }
                } else {
                    logger.error("Could not find QoS Rule by name ", new Object[]{qos});
                    throw ErrorsUtil.makeObjectNotFound("QoS Rule", qos);
                }
            }
        }
        return qosTypeMap;
    }

    /**
     * Matches each requested id against the array's disk list by numeric ID and collects matching
     * disks in request order; the result carries the found flag, the disks and the raw text. Ids
     * are parsed inside the disk loop, so a non-numeric id fails with key
     * PerformanceReports.PD.0002 at its first comparison. When pdIds is null or the array reports
     * no disks, nothing is parsed and the list stays empty.
     */
    public static ValidObjects validatePdIds(String pdIds, TPDStorageArray tpdStorageArray) throws BaseException {
        List<TPDSystemDisk> disksList = new ArrayList<>();
        // Set once any id matches and not cleared between ids, so it tells whether at least one
        // requested disk exists.
        boolean foundPdId = false;
        List<TPDSystemDisk> disks = tpdStorageArray.getDisks();
        if (pdIds != null && disks != null) {
            for (String pdId : Arrays.asList(pdIds.split(","))) {
                for (TPDBaseObject disk : disks) {
                    long diskID = disk.getID();
                    try {
                        if (diskID == Integer.parseInt(pdId)) {
                            foundPdId = true;
                            // The cast succeeds because every element comes from getDisks, whose
                            // list type is TPDSystemDisk; the loop variable is only declared as
                            // the base type.
                            disksList.add((TPDSystemDisk) disk);
                            break;
                        }
                    } catch (NumberFormatException nfe) {
                        logger.error("Bad value for PD ID", new Object[]{pdId, ". ErrorMessage - ", nfe.getMessage()});
                        throw new BaseException("Bad value for PD ID", 400)
                                .setExtendedErrorMessage("PerformanceReports.PD.0002", new String[]{pdId});
                    }
                }
                if (!foundPdId) {
                    logger.warn("Unknow pd id received - ", new Object[]{pdId});
                }
            }
            // An all-miss request only logs here and returns an empty list with the flag false,
            // leaving the decision to reject to the caller.
            if (disksList.size() == 0) {
                logger.error("All PD IDs are not found ", new Object[]{pdIds});
            }
        }
        return new ValidObjects(foundPdId, disksList, pdIds);
    }

    /**
     * CPG space order-by over CPGSpaceOrderBy; null means no ordering, an unknown name fails with
     * key PerformanceReports.0007.
     */
    public static OrderByInterface validateCpgSpaceOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return CPGSpaceOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported orderBy - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * Virtual-volume space order-by over VVSpaceOrderBy, same null and error rules as the CPG
     * variant.
     */
    public static OrderByInterface validateVVSpaceOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return VVSpaceOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported orderBy - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * Returns a two-element list [begin, end] in milliseconds, where -1 marks an open bound and 0
     * means the bound was not set for that report type. For VSTIME a period, when present, wins
     * over explicit times and spans from its start to now; without a period both times must be
     * given together or both omitted. For ATTIME only the end time is read and begin stays 0, and
     * any other report type gets [0, 0].
     */
    public static List<Long> obtainBeginEndTime(TimeRange period, String beginTime, String endTime, ReportType reportType) throws
            BaseException {
        List<Long> times = new ArrayList<>();
        long beginTsecs = 0;
        long endTsecs = 0;
        // For View by time data we require start and end times.
        if (reportType == ReportType.VSTIME) {
            // Example: no period, beginTime "1000" and endTime "2000" give [1000, 2000]; when a
            // period is also given this branch is skipped and the period range is used.
            if (period == null && beginTime != null && endTime != null) {
                // above check is for custom time frame
                beginTsecs = Long.parseLong(beginTime);
                endTsecs = Long.parseLong(endTime);
            } else if (period != null) {
                beginTsecs = period.getStartIfStartNow();
                endTsecs = System.currentTimeMillis();
            }
            // This situation is ok with logic, when no input is the parameters.
            else if (beginTime == null && endTime == null) {
                beginTsecs = -1;
                endTsecs = -1;
            }
            // received some value in the absense of time period or custom begin and
            // end times
            else {
                // Reached when there is no period and exactly one of the two times is present, for
                // example a beginTime with no endTime; key PerformanceReports.0012 carries no
                // arguments.
                logger.error("Either beginTime or endTime is missed from query params.");
                throw new BaseException("Either beginTime or endTime is missed from query params.", 400)
                        .setExtendedErrorMessage("PerformanceReports.0012", new String[]{});
            }
        }
        // For View at time, we don't need start time
        else if (reportType == ReportType.ATTIME) {
            if (endTime != null) {
                endTsecs = Long.parseLong(endTime);
            } else if (endTime == null) {
                // Uses the same -1 marker that VSTIME uses when no times are given.
                endTsecs = -1;
            } else {
                endTsecs = System.currentTimeMillis();
            }
        }

        // Begin is added first and end second; callers read the list by position.
        times.add(beginTsecs);
        times.add(endTsecs);
        return times;
    }

    /**
     * Report-type-free variant that starts both bounds at -1 and fills in whatever is given, with
     * a period taking precedence over explicit times. Unlike the four-argument form, a lone bound
     * is allowed: beginTime "1000" with no end gives [1000, -1], and endTime "2000" alone gives
     * [-1, 2000].
     */
    public static List<Long> obtainBeginEndTime(TimeRange period, String beginTime, String endTime) throws BaseException {
        List<Long> times = new ArrayList<>();
        long beginTsecs = -1;
        long endTsecs = -1;

        if (period != null) {
            beginTsecs = period.getStartIfStartNow();
            endTsecs = System.currentTimeMillis();
        }
        // above check is for custom time frame
        else if (beginTime != null && endTime != null){
            beginTsecs = Long.parseLong(beginTime);
            endTsecs = Long.parseLong(endTime);
        }
        // This is if no user input for times
        else if (beginTime == null && endTime == null){
            beginTsecs = -1;
            endTsecs = -1;
        }
        // Only begin time given, end time left open
        else if (beginTime != null && endTime == null){
            beginTsecs = Long.parseLong(beginTime);
            endTsecs = -1;
        }
        // In this case we will take endtime as the input
        else if (beginTime == null && endTime != null){
            beginTsecs = -1;
            endTsecs = Long.parseLong(endTime);
        }

        times.add(beginTsecs);
        times.add(endTsecs);
        return times;
    }

    //Port
    public static ValidObjects validatePort(String ports, TPDStorageArray tpdStorageArray) throws BaseException {
        // Parses each entry as node:slot:port, so "0:1:2" becomes node 0, slot 1, port 2, builds a
        // TPDLpid and asks the array for that port. An entry whose colon split has a size other
        // than NODE_SLOT_PORT_SIZE, or whose parts are not integers, fails with key
        // PerformanceReports.Port.0001. The lookup result is appended even when the array has no
        // such port, so the list can hold null entries, and the flag becomes true once any entry
        // parses.
        List<TPDPort> tpdPorts = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (ports != null) {
            for (String port : Arrays.asList(ports.split(","))) {
                // A fresh builder per entry keeps node, slot and port values from one entry out of
                // the next.
                TPDLpid.Builder lpidBuilder = TPDLpid.newBuilder();
                List<String> nsp = Arrays.asList(port.split(":"));
                if (nsp.size() != PerformanceReportsConstants.NODE_SLOT_PORT_SIZE) {
                    logger.error("Bad value for port ", new Object[]{nsp});
                    throw new BaseException("Bad value for Port", 400)
                            .setExtendedErrorMessage("PerformanceReports.Port.0001", new String[]{port});
                }
                try {
                    lpidBuilder.setNode(Integer.parseInt(nsp.get(0)));
                    lpidBuilder.setSlot(Integer.parseInt(nsp.get(1)));
                    lpidBuilder.setPort(Integer.parseInt(nsp.get(2)));
                } catch (NumberFormatException e) {
                    logger.error("Bad value for port ", new Object[]{nsp, ". ErrorMessage - ", e.getMessage()});
                    throw new BaseException("Bad value for Port", 400)
                            .setExtendedErrorMessage("PerformanceReports.Port.0001", new String[]{port});
                }
                TPDLpid lpid = lpidBuilder.build();
                TPDPort tpdPort = tpdStorageArray.findPort(lpid);

                if (tpdPort == null) {
                    logger.warn("Received unknown port- ", new Object[]{lpid});
                }
                tpdPorts.add(tpdPort);
                foundAtleastOne = true;
            }
        }
        return new ValidObjects(foundAtleastOne, tpdPorts, ports);
    }

    //Node CPU
    public static List<ReportMetricInterface> validateNodeCpuMetrics(String metrics) throws BaseException {
        // Null returns an empty list; tokens must be CpuMetrics names.
        // validateNodeCpuCompareByMteric and validateViewCpuPerformanceMetrics both route through
        // this check.
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        if (metrics != null) {
            for (String metric : Arrays.asList(metrics.split(","))) {
                try {
                    // Check if the received query params has a matching value in the enum
                    CpuMetrics pm = CpuMetrics.valueOf(metric);
                    enumeratedMetrics.add(pm);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unsupported metric ", new Object[]{metric, " for the component. ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                            .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
                }
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Node CPU order-by over CpuOrderBy; null means no ordering, unknown names fail with key
     * PerformanceReports.0007.
     */
    public static OrderByInterface validateCpuOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return CpuOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported orderBy parameter - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    //File Service for FS SMB
    public static List<ReportMetricInterface> validateFsSmbMetrics(String metrics) throws BaseException {
        // Requires non-null text; validateViewFsSmbMetrics supplies defaults. Errors are logged
        // through errorf with the exception object itself as a format argument instead of its
        // message.
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();
        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                FsSmbMetrics smbMetric = FsSmbMetrics.valueOf(metric);
                enumeratedMetrics.add(smbMetric);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Unsupported metric %s for the component.", new Object[]{metric, iae});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }


    //File Service for FS fsCPU
    public static List<ReportMetricInterface> validateFsCpuMetrics(String metrics) throws BaseException {
        // Returns null, not an empty list, when metrics is null. The view wrapper always passes a
        // string, and validateFsCpuCompareByMetric calls it only with non-null text, so its size
        // test always has a list.
        List<ReportMetricInterface> enumeratedMetrics = null;

        if (metrics != null) {
            enumeratedMetrics = new ArrayList<>();
            for (String metric : Arrays.asList(metrics.split(","))) {
                try {
                    // Check if the received query params has a matching value in the enum
                    FsCpuMetrics cpuMetric = FsCpuMetrics.valueOf(metric);
                    enumeratedMetrics.add(cpuMetric);
                } catch (IllegalArgumentException iae) {
                    logger.errorf("Unsupported metric %s for the component.", new Object[]{metric, iae});
                    throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                            .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
                }
            }
        }
        return enumeratedMetrics;
    }

    //System space
    public static List<ReportMetricInterface> validateSysSpaceMetrics(String metrics) throws BaseException {
        // Same null-returns-null contract as the file-service CPU check, over SystemSpaceMetrics
        // names.
        List<ReportMetricInterface> enumeratedMetrics = null;
        if (metrics != null) {
            enumeratedMetrics = new ArrayList<>();
            for (String metric : Arrays.asList(metrics.split(","))) {
                try {
                    // Check if the received query params has a matching value in the enum
                    SystemSpaceMetrics sysSpaceMetric = SystemSpaceMetrics.valueOf(metric);
                    enumeratedMetrics.add(sysSpaceMetric);
                } catch (IllegalArgumentException iae) {
                    logger.errorf("Unsupported metric %s for the component.", new Object[]{metric, iae});
                    throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                            .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
                }
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Reports whether the array is at version 3.3.1 or later, which the srsysspace command needs.
     * A null array, a missing version or an older version does not throw to the caller: a
     * TPDException is raised and caught at once, logged, and recorded as the failure status on
     * performanceDataForSystem through ErrorMessageUtils, then false is returned. Callers must
     * therefore check the boolean rather than wait for an exception.
     */
    public static boolean isSrsysspaceCommandSupported(TPDStorageArray tpdArray, SystemDataV1 performanceDataForSystem)
            throws BaseException {
        boolean isSrSysCommandSupported = false;
        try {
            if (tpdArray == null || tpdArray.getVersion() == null || !tpdArray.getVersion().greaterThanEquals(TPDCalculateUtil
                    .makeTpdVersion("3.3.1"))) {
                isSrSysCommandSupported = false;
                // Computed with null guards so the message can say null when there is no array or
                // no version.
                String currentVersion = (tpdArray != null && tpdArray.getVersion() != null)
                        ? tpdArray.getVersion().toStringWithBuildAndPatch(true) : null;
                throw new TPDException("Current Version " + currentVersion + " does not support srsysspace command");
            }
            isSrSysCommandSupported = true;
        } catch (TPDException ex) {
            logger.error(ex.getMessage());
            ErrorMessageUtils.setFailedStatus(performanceDataForSystem, ex, tpdArray);
        }
        return isSrSysCommandSupported;
    }


    //File Service for Adding FS FPG report
    public static List<ReportMetricInterface> validateFsFpgMetrics(String metrics) throws BaseException {
        // Requires non-null text; each token must be an FsFpgMetrics name, e.g. the view default
        // "BYTES,PACKETS,LATENCY" gives three entries.
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();
        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                FsFpgMetrics fpgMetrics = FsFpgMetrics.valueOf(metric);
                enumeratedMetrics.add(fpgMetrics);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Unsupported metric %s for the component.", new Object[]{metric, iae});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    //File Service for Adding FS NFS report
    public static List<ReportMetricInterface> validateFsNfsMetrics(String metrics) throws BaseException {
        // Requires non-null text; tokens must be FsNfsMetrics names, and the compare-by NFS check
        // reuses this list to count entries.
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();
        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                FsNfsMetrics nfsmetrics = FsNfsMetrics.valueOf(metric);
                enumeratedMetrics.add(nfsmetrics);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Unsupported metric %s for the component.", new Object[]{metric, iae});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * File-service SMB order-by over FsSmbOrderBy; null returns null, and errors pass the
     * exception object to errorf.
     */
    public static OrderByInterface validateFsSmbOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return FsSmbOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Received an unsupported orderBy parameter - %s ", new Object[]{orderBy, iae});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * File provisioning group order-by over FsFpgOrderBy, with key PerformanceReports.0007 for an
     * unknown name.
     */
    public static OrderByInterface validateFsFpgOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return FsFpgOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Received an unsupported orderBy parameter - %s ", new Object[]{orderBy, iae});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * NFS order-by over FsNfsOrderBy, same null and error rules.
     */
    public static OrderByInterface validateFsNfsOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return FsNfsOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Received an unsupported orderBy parameter - %s ", new Object[]{orderBy, iae});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * File-service CPU order-by over FsCpuOrderBy, same null and error rules.
     */
    public static OrderByInterface validateFsCpuOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return FsCpuOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Received an unsupported orderBy parameter - %s ", new Object[]{orderBy, iae});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * System space order-by over SystemSpaceOrderBy; null means no ordering.
     */
    public static OrderByInterface validateSysSpaceOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return SystemSpaceOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Received an unsupported orderBy parameter - %s ", new Object[]{orderBy, iae});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * One-metric compare-by for file-service CPU; the list check returns a non-null list here
     * because the metric is already known to be non-null.
     */
    public static CompareByInterface validateFsCpuCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> fsCpuMetrics = validateFsCpuMetrics(metric);
            if (fsCpuMetrics.size() == 1) {
                enumeratedMetric = FsCpuMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * One-metric compare-by for system space, screened by validateSysSpaceMetrics and then
     * resolved as a single SystemSpaceMetrics constant.
     */
    public static CompareByInterface validateSysSpaceCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> sysSpaceMetrics = validateSysSpaceMetrics(metric);
            if (sysSpaceMetrics.size() == 1) {
                enumeratedMetric = SystemSpaceMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * One-metric compare-by for SMB, screened by validateFsSmbMetrics before the single valueOf.
     */
    public static CompareByInterface validateFsSmbCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> fsSmbMetrics = validateFsSmbMetrics(metric);
            if (fsSmbMetrics.size() == 1) {
                enumeratedMetric = FsSmbMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * Requires non-null text; tokens must be FsNetMetrics names such as the BYTES and PACKETS
     * defaults.
     */
    public static List<ReportMetricInterface> validateFsNetMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();
        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                FsNetMetrics fsNetMetric = FsNetMetrics.valueOf(metric);
                enumeratedMetrics.add(fsNetMetric);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Unsupported metric %s for the component.", new Object[]{metric, iae});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * File-service network order-by over FsNetOrderBy; null returns null.
     */
    public static OrderByInterface validateFsNetOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return FsNetOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Received an unsupported orderBy parameter - %s ", new Object[]{orderBy, iae});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    // for FS Memory Metrics
    public static List<ReportMetricInterface> validateFsMemMetrics(String metrics) throws BaseException {
        // Requires non-null text; tokens must be FsMemMetrics names, and
        // validateFsMemCompareByMetric reuses this to count entries.
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();
        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                FsMemMetrics fsMemMetric = FsMemMetrics.valueOf(metric);
                enumeratedMetrics.add(fsMemMetric);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Unsupported metric %s for the component.", new Object[]{metric, iae});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * File-service memory order-by over FsMemOrderBy; null returns null.
     */
    public static OrderByInterface validateFsMemOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return FsMemOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.errorf("Received an unsupported orderBy parameter - %s ", new Object[]{orderBy, iae});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    //Node
    public static ValidIntegers validateNodes(String nodes, TPDStorageArray tpdStorageArray) throws BaseException {
        // Resolves comma-separated node ids against the controller nodes the array reports and
        // returns the matched ids, as Integers in request order, inside ValidIntegers. A
        // non-numeric id fails with key PerformanceReports.NODE.0001 at its first comparison. When
        // the found flag is still false after scanning all nodes for an id, object-not-found is
        // thrown. Null nodes or a null node list skip matching and return an empty id list with
        // the flag false.
        List<TPDControllerNode> nodesList = tpdStorageArray.getNodes();
        List<Integer> nodeIdList = new ArrayList<>();
        boolean foundNodeId = false;
        if (nodes != null && nodesList != null) {
            for (String node : Arrays.asList(nodes.split(","))) {
                for (TPDControllerNode arrayNode : nodesList) {
                    long arrayNodeId = arrayNode.getID();
                    try {
                        if (arrayNodeId == Integer.parseInt(node)) {
                            foundNodeId = true;
                            nodeIdList.add(Integer.parseInt(node));
                            break;
                        }
                    } catch (NumberFormatException e) {
                        logger.error("Bad value for node ID ", new Object[]{node, ". ErrorMessage - ", e.getMessage()});
                        throw new BaseException("Bad value for Node ID", 400)
                                .setExtendedErrorMessage("PerformanceReports.NODE.0001", new String[]{node});
                    }
                }
                if (!foundNodeId) {
                    logger.error("Unknown node id received - ", new Object[]{node});
                    throw ErrorsUtil.makeObjectNotFound("Node", node);
                }
            }
        }
        return new ValidIntegers(foundNodeId, nodeIdList, nodes);
    }

    //FsNodes
    public static ValidIntegers validateFsNodes(URI baseUri, String sessionToken, String systemWWN, String nodes) throws BaseException {
        // Fetches the system's file-service nodes from the file-services communicator on every
        // call, before nodes is tested for null, then matches ids the same way as validateNodes.
        // Unmatched ids are only logged as warnings, and a non-numeric id fails with key
        // PerformanceReports.FS.0001.
        List<FileServiceNodeV1> fileServiceNodeList = FileServicesCommunicator.getNodesOnSystem(baseUri, sessionToken, systemWWN);
        List<Integer> nodeIdList = new ArrayList<>();
        boolean foundNodeId = false;
        if (nodes != null) {
            for (String node : Arrays.asList(nodes.split(","))) {
                for (FileServiceNodeV1 fsNode : fileServiceNodeList) {
                    long fsNodeId = fsNode.getNodeId();
                    try {
                        if (fsNodeId == Integer.parseInt(node)) {
                            foundNodeId = true;
                            nodeIdList.add(Integer.parseInt(node));
                            break;
                        }
                    } catch (NumberFormatException e) {
                        logger.error("Bad value for file service node ID ", new Object[]{node, ". ErrorMessage - ", e.getMessage()});
                        throw new BaseException("Bad value for file service Node ID", 400)
                                .setExtendedErrorMessage("PerformanceReports.FS.0001", new String[]{node});
                    }
                }
                if (!foundNodeId) {
                    logger.warn("Unknown file service node id received - ", new Object[]{node});
                }
            }
        }
        return new ValidIntegers(foundNodeId, nodeIdList, nodes);
    }

    //FsFpg
    public static ValidObjects validateFsFpgs(TPDStorageArray tpdStorageArray, String fpgs) throws BaseException {
        // Loads all file storage pools of the array through the file manager once, then matches
        // each requested name against getFspName with an exact, case-sensitive equals; pools
        // without a name are skipped. Unknown names are logged at error level and not added, and
        // null input skips the pool fetch entirely.
        List<TPDFileStoragePool> fsStoragePoolList = new ArrayList<>();
        boolean foundFpgId = false;
        if (fpgs != null) {
            IList<TPDFileStoragePool> tpdFileStoragePoolList = TPDApi.getInstance().getFileManager().getFileStoragePools(tpdStorageArray);
            for (String fpg : Arrays.asList(fpgs.split(","))) {
                for (TPDFileStoragePool fstoragePool : tpdFileStoragePoolList) {
                    String fstorageName = fstoragePool.getFspName();
                    if (fstorageName != null && fstorageName.equals(fpg)) {
                        TPDFileStoragePool tpdFileStoragePoolObj = fstoragePool;
                        if (tpdFileStoragePoolObj != null) {
                            foundFpgId = true;
                            fsStoragePoolList.add(tpdFileStoragePoolObj);
                            break;
                        }
                    }
                }
                if (!foundFpgId) {
                    logger.error("Unknown File Provisioning Group Name received - ", new Object[]{fpg});
                }
            }
        }
        return new ValidObjects(foundFpgId, (List) fsStoragePoolList, fpgs);
    }

    //FsDevices
    public static ValidStrings validateFsDevNames(URI baseUri, String sessionToken, String systemWWN, String devNames) throws
            BaseException {
        // Performs no lookup: non-null text is split on commas and returned with the flag set, so
        // "a,b" gives [a, b]; null gives an empty list and false. The list from Arrays.asList is
        // fixed-size, so callers cannot add or remove entries.
        List<String> devNamesList = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (devNames != null) {
            devNamesList = Arrays.asList(devNames.split(","));
            foundAtleastOne = true;
        }
        return new ValidStrings(foundAtleastOne, devNamesList, devNames);
    }

    /**
     * Requires an exact AOChartDetail name; an unknown name fails with code 400 and key
     * PerformanceReports.AO.0001.
     */
    public static AOChartDetail validateAOChartDetail(String chartDetail) throws BaseException {

        try {
            return AOChartDetail.valueOf(chartDetail);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Chart Detail option - ", new Object[]{chartDetail, ". ErrorMessage - ", iae.getMessage()});
            throw new BaseException("Unsupported chart detail option " + chartDetail, 400)
                    .setExtendedErrorMessage("PerformanceReports.AO.0001", new String[]{chartDetail});
        }
    }

    /**
     * Non-null comma list of AORegionIODensityMetrics names, such as the ACCESS_RATE and SPACE
     * defaults of the view wrapper.
     */
    public static List<ReportMetricInterface> validateRegionIODensityMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();
        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                AORegionIODensityMetrics regionIODensityMetric = AORegionIODensityMetrics.valueOf(metric);
                enumeratedMetrics.add(regionIODensityMetric);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the componenet. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Resolves each id through validateAOConfigurationID. A non-numeric id aborts the whole call
     * with key PerformanceReports.AO.0002, while ids the provisioning manager cannot find come
     * back null and are dropped, so the flag reflects only configurations that exist.
     */
    public static ValidObjects validateAOConfigurationIDs(TPDStorageArray tpdStorageArray, String aoCfgs) throws BaseException {
        List<TPDAOConfiguration> tpdAOCfgs = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (aoCfgs != null) {
            for (String aoCfg : Arrays.asList(aoCfgs.split(","))) {
                TPDAOConfiguration tpdAoConfiguration = validateAOConfigurationID(tpdStorageArray, aoCfg);
                if (tpdAoConfiguration != null) {
                    tpdAOCfgs.add(tpdAoConfiguration);
                    foundAtleastOne = true;
                }
            }
        }
        return new ValidObjects(foundAtleastOne, (List) tpdAOCfgs, aoCfgs);
    }

    /**
     * Parses the id as an int and asks the provisioning manager for that configuration on the
     * array's UID. A configuration not found returns null after a warning, and null input returns
     * null without a lookup.
     */
    public static TPDAOConfiguration validateAOConfigurationID(TPDStorageArray tpdStorageArray, String aoCfg) throws BaseException {
        TPDAOConfiguration tpdAOCfg = null;

        if (aoCfg != null) {
            try {
                tpdAOCfg = TPDApi.getInstance().getProvisioningManager().getAdaptiveOptimizationConfig(tpdStorageArray.getArrayUID(),
                        Integer.parseInt(aoCfg));
                if (tpdAOCfg == null) {
                    logger.warn("AO Configuration ID not found ", new Object[]{aoCfg});
                }
            } catch (NumberFormatException e) {
                logger.error("Bad value for AO confiuration ID. ErrorMessage - ", new Object[]{e.getMessage()});
                throw new BaseException("Bad value for AO confiuration ID", 400)
                        .setExtendedErrorMessage("PerformanceReports.AO.0002", new String[]{aoCfg});
            }
        }
        return tpdAOCfg;
    }

    /**
     * Looks up each CPG by exact name under the array's parent UID; unknown names are logged and
     * skipped, so "cpg1,missing" yields only cpg1 with the flag true. A name listed twice is
     * looked up twice and appears twice.
     */
    public static ValidObjects validateCpg(TPDStorageArray tpdStorageArray, String cpgName) throws BaseException {
        List<TPDCpg> tpdCpgs = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (cpgName != null) {
            for (String cpg : Arrays.asList(cpgName.split(","))) {
                TPDCpg tpdCpg = TPDDataStore.getInstance().getByName(TPDCpg.class, tpdStorageArray.getParentUID(), cpg);
                if (tpdCpg != null) {
                    tpdCpgs.add(tpdCpg);
                    foundAtleastOne = true;
                } else {
                    logger.warn("Could not find CPG by name ", new Object[]{cpg});
                }
            }
        }
        return new ValidObjects(foundAtleastOne, (List) tpdCpgs, cpgName);
    }

    /**
     * Same name lookup for virtual volumes; unknown names are warnings only, and the flag is true
     * once any volume resolves.
     */
    public static ValidObjects validateVirtualVolumes(TPDStorageArray tpdStorageArray, String virtualVolumes) throws BaseException {
        List<TPDVolume> selectedVolumes = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (virtualVolumes != null) {
            for (String volume : Arrays.asList(virtualVolumes.split(","))) {
                TPDVolume tpdVolume = TPDDataStore.getInstance().getByName(TPDVolume.class, tpdStorageArray.getParentUID(), volume);
                if (tpdVolume != null) {
                    selectedVolumes.add(tpdVolume);
                    foundAtleastOne = true;
                } else {
                    logger.warn("Unknown Volume name received - ", new Object[]{volume});
                }
            }
        }
        return new ValidObjects(foundAtleastOne, selectedVolumes, virtualVolumes);
    }

    /**
     * Resolves each VV set by name through ObjectSetCommunicator, a remote call per name that
     * passes the base URI, session token, array UID and the VOLUME object-set type. Sets not found
     * are logged and skipped.
     */
    public static ValidDeviceGetObjects validateVVSet(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray, String
            vvSets) throws BaseException {
        List<ObjectSetV1> validatedVVsets = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (vvSets != null) {
            for (String vvSet : Arrays.asList(vvSets.split(","))) {
                ObjectSetV1 vvObjectSet = ObjectSetCommunicator.getObjectSetByName(baseUri, sessionToken, tpdStorageArray.getArrayUID(), vvSet, WrapperUtil.getObjectSetType(TPDObjectSetType.VOLUME));
                if (vvObjectSet != null) {
                    validatedVVsets.add(vvObjectSet);
                    foundAtleastOne = true;
                } else {
                    logger.warn("Could not find VV Set by name ", new Object[]{vvSet});
                }
            }
        }
        return new ValidDeviceGetObjects(foundAtleastOne, (List) validatedVVsets, vvSets);
    }

    /**
     * Same remote lookup as validateVVSet but with the HOST object-set type, so a VV set name
     * given here is not matched.
     */
    public static ValidDeviceGetObjects validateHostSet(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray, String hostSets) throws BaseException {
        List<ObjectSetV1> validatedHostsets = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (hostSets != null) {
            for (String hostSet : Arrays.asList(hostSets.split(","))) {
                ObjectSetV1 hostObjectSet = ObjectSetCommunicator.getObjectSetByName(baseUri, sessionToken, tpdStorageArray.getArrayUID(), hostSet, WrapperUtil.getObjectSetType(TPDObjectSetType.HOST));
                if (hostObjectSet != null) {
                    validatedHostsets.add(hostObjectSet);
                    foundAtleastOne = true;
                } else {
                    logger.warn("Could not find Host Set by name ", new Object[]{hostSet});
                }
            }
        }
        return new ValidDeviceGetObjects(foundAtleastOne, (List) validatedHostsets, hostSets);
    }

    /**
     * Non-null comma list of CacheMetrics names; the first unknown token fails with key
     * PerformanceReports.0003.
     */
    public static List<ReportMetricInterface> validateCacheMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();
        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                CacheMetrics cm = CacheMetrics.valueOf(metric);
                enumeratedMetrics.add(cm);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the component.", " ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    //Node Cache
    public static List<ReportMetricInterface> validateNodeCacheMetrics(String metrics) throws BaseException {
        // Requires non-null text; tokens must be NodeCacheMetrics names, and
        // validateViewNodeCachePerformanceMetrics supplies ACCESS_COUNTS, HIT_PERCENTAGE and
        // LOCKED_BLOCKS when none are given.
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();
        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                NodeCacheMetrics cm = NodeCacheMetrics.valueOf(metric);
                enumeratedMetrics.add(cm);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the component. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Node cache order-by over NodeCacheOrderBy; null returns null, unknown names fail with key
     * PerformanceReports.0007.
     */
    public static OrderByInterface validateNodeCacheOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return NodeCacheOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported orderBy parameter - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    //TopN
    public static Integer validateTopN(String topN) throws BaseException {
        // Optional count: null returns null, otherwise parseInt, so "10" gives 10. Zero and
        // negative numbers pass; only non-numeric or overflowing text such as "10.5" fails with
        // key PerformanceReports.0014.
        try {
            if (topN != null) {
                return Integer.parseInt(topN);
            } else {
                return null;
            }
        } catch (NumberFormatException nfe) {
            logger.error("Incorrect format for topN", new Object[]{topN, " ErrorMessage - ", nfe.getMessage()});
            throw new BaseException("Incorrect format for topN", 400)
                    .setExtendedErrorMessage("PerformanceReports.0014", new String[]{topN});
        }
    }


    //bottomN
    public static Integer validateBottomN(String bottomN) throws BaseException {
        // Mirror of validateTopN for the bottom count, with key PerformanceReports.0015 for text
        // parseInt rejects.
        try {
            if (bottomN != null) {
                return Integer.parseInt(bottomN);
            } else {
                return null;
            }
        } catch (NumberFormatException nfe) {
            logger.error("Incorrect format for bottomN", new Object[]{bottomN, ". ErrorMessage - ", nfe.getMessage()});
            throw new BaseException("Incorrect format for bottomN", 400)
                    .setExtendedErrorMessage("PerformanceReports.0015", new String[]{bottomN});
        }
    }

    /**
     * Defaults to CPU percentage, interrupts per second and context switches per second before
     * validateNodeCpuMetrics runs; that check would otherwise return an empty list for null.
     */
    public static List<ReportMetricInterface> validateViewCpuPerformanceMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(CpuMetrics.CPU_PERCENTAGE.name()).append(",").append(CpuMetrics.CPU_INTERRUPTS_PER_SECOND.name()).append(",")
                    .append(CpuMetrics.CPU_CONTEXT_SWITCHES_PER_SECOND.name());
            metrics = metricsSb.toString();
        }
        return validateNodeCpuMetrics(metrics);
    }

    /**
     * Defaults to FMP_HIT_PCT, FMP_USED_PCT and CMP_HIT_PCT; validateAdaptiveFlashCacheMetrics
     * needs non-null text.
     */
    public static List<ReportMetricInterface> validateViewNodeAdaptiveFlashCachePerformanceMetrics(String metrics) throws
            BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(AdaptiveFlashCacheMetrics.FMP_HIT_PCT.name()).append(",").append(AdaptiveFlashCacheMetrics.FMP_USED_PCT.name())
                    .append(",").append(AdaptiveFlashCacheMetrics.CMP_HIT_PCT.name());
            metrics = metricsSb.toString();
        }
        return validateAdaptiveFlashCacheMetrics(metrics);
    }

    /**
     * Defaults to ACCESS_COUNTS, HIT_PERCENTAGE and LOCKED_BLOCKS for the node cache view.
     */
    public static List<ReportMetricInterface> validateViewNodeCachePerformanceMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(NodeCacheMetrics.ACCESS_COUNTS.name()).append(",").append(NodeCacheMetrics.HIT_PERCENTAGE.name()).append(",")
                    .append(NodeCacheMetrics.LOCKED_BLOCKS.name());
            metrics = metricsSb.toString();
        }
        return validateNodeCacheMetrics(metrics);
    }

    /**
     * Defaults to THROUGHPUT and HEARTBEAT_RTT before validateRcopyLinksPerfMetrics, which
     * requires non-null text.
     */
    public static List<ReportMetricInterface> validateViewRCopyLinksPerformanceMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsSb = new StringBuilder();
            metricsSb.append(RCopyLinksMetrics.THROUGHPUT.name()).append(",").append(RCopyLinksMetrics.HEARTBEAT_RTT.name());
            metrics = metricsSb.toString();
        }
        return validateRcopyLinksPerfMetrics(metrics);
    }

    /**
     * Defaults to ACCESS_RATE and SPACE for the region I/O density view.
     */
    public static List<ReportMetricInterface> validateViewRegionIODensityMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            StringBuilder metricsBuilder = new StringBuilder();
            metricsBuilder.append(AORegionIODensityMetrics.ACCESS_RATE.name()).append(",").append(AORegionIODensityMetrics.SPACE.name());
            metrics = metricsBuilder.toString();
        }

        return validateRegionIODensityMetrics(metrics);
    }

    /**
     * The default is a single name, so no builder is needed; SPACE_MOVED becomes the whole metrics
     * string.
     */
    public static List<ReportMetricInterface> validateViewSpaceMovedMetrics(String metrics) throws BaseException {
        if (metrics == null) {
            metrics = AOSpaceMovesMetrics.SPACE_MOVED.name();
        }
        return validateSpaceMovedMetrics(metrics);
    }

    /**
     * Non-null comma list of AOSpaceMovesMetrics names; the first unknown token fails with key
     * PerformanceReports.0003.
     */
    public static List<ReportMetricInterface> validateSpaceMovedMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                AOSpaceMovesMetrics aoSpaceMovedMetrics = AOSpaceMovesMetrics.valueOf(metric);
                enumeratedMetrics.add(aoSpaceMovedMetrics);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the componenet. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Parses every VLUN id as a long before any lookup, so one bad id fails the request with code
     * 400 before the data store is read. The ids are then matched to VLUN objects through
     * getMatchingVluns, which also keeps only VLUNs on the named hosts when hosts is given. An
     * empty match is logged but not thrown; the result then carries the flag false and an empty
     * list.
     */
    public static ValidObjects validateVlunIds(TPDStorageArray tpdStorageArray, String lunIds, String hosts) throws BaseException {
        List<TPDVlun> selectedVLUNs = new ArrayList<>();
        boolean foundAtleastOne = false;

        if (lunIds != null) {
            List<Long> ids = new ArrayList<>();
            // Convert lunIds to long for further logic
            for (String lunId : Arrays.asList(lunIds.split(","))) {
                try {
                    ids.add(Long.parseLong(lunId));
                } catch (NumberFormatException nfe) {
                    logger.error("Incorrect format for VLUN id ", new Object[]{lunId, ". ErrorMessage - ", nfe.getMessage()});
                    throw new BaseException("Incorrect format for VLUN Id", 400);
                }
            }

            // If lunId matches in tpddata store also getting the vLUn object so that any further validation can be done on the data
            // itself
            // Also need to consider the scenario when hostname query params is there. In that case the vLUNs collected should also belong
            // to the same hostname
            List<TPDBaseObject> vluns = getMatchingVluns(tpdStorageArray, ids, hosts);
            if (!vluns.isEmpty()) {
                selectedVLUNs = PerformanceReportsUtil.transformCollection(vluns, TPDVlun.class);
                foundAtleastOne = true;
            } else {
                logger.error("Invalid VLUN Id is passed");
            }

        }
        return new ValidObjects(foundAtleastOne, (List) selectedVLUNs, lunIds);
    }

    @Nonnull
    private static List<TPDBaseObject> getMatchingVluns(TPDStorageArray tpdStorageArray, List<Long> ids, String hosts) {
        // Returns a new list in both branches and never null, as the @Nonnull contract states.
        // Host filtering compares each VLUN's host name with the exact tokens of hosts, so "h1,h2"
        // keeps VLUNs on h1 or h2 and drops the rest.
        List<TPDBaseObject> vluns = getActiveVlunByIds(tpdStorageArray.getParentUID(), ids);
        if (hosts == null) {
            return vluns;
        }
        // Make sure if hostname is there the vluns belong to these hosts
        List<TPDBaseObject> matchingVluns = vluns.stream().filter(v -> {
            TPDVlun tpdVlun = (TPDVlun) v;
            return Arrays.asList(hosts.split(",")).contains(tpdVlun.getHostName());
        }).collect(Collectors.toCollection(ArrayList::new));
        return matchingVluns;
    }

    // get vluns which are not inactive
    @Nonnull
    public static List<TPDBaseObject> getActiveVlunByIds(String parentUID, Collection<Long> ids) {
        // Queries the data store once per class returned by getVlunClasses(true, false) and
        // appends each result to one list, so the output is grouped by class in the helper's order
        // rather than following the order of ids. Ids with no matching object contribute nothing.
        Class<?>[] objClasses = TPDDataStoreHelper.getVlunClasses(true, false);
        List<TPDBaseObject> activeVluns = new ArrayList<>();
        for (Class objClass : objClasses) {
            IList byIds = TPDDataStore.getInstance().getByIds(objClass, parentUID, ids);
            byIds.addTo(activeVluns);
        }
        return activeVluns;
    }

    /**
     * Resolves hosts by exact name under the array's parent UID; unknown names are warnings, and
     * the flag is true once any host resolves.
     */
    public static ValidObjects validateHosts(TPDStorageArray tpdStorageArray, String hosts) throws BaseException {
        List<TPDHost> selHosts = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (hosts != null) {
            for (String host : Arrays.asList(hosts.split(","))) {
                TPDHost tpdHost = TPDDataStore.getInstance().getByName(TPDHost.class, tpdStorageArray.getParentUID(), host);
                if (tpdHost != null) {
                    selHosts.add(tpdHost);
                    foundAtleastOne = true;
                } else {
                    logger.warn("Unknown Host name received - ", new Object[]{host});
                }
            }
        }
        return new ValidObjects(foundAtleastOne, selHosts, hosts);
    }

    //vvol VMs
    public static ValidObjects validateVMs(TPDStorageArray tpdStorageArray, String virtualMachines) throws BaseException {
        // Resolves virtual machines by name under the array's parent UID; unknown names are logged
        // and skipped.
        List<TPDVirtualMachine> selectedVMs = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (virtualMachines != null) {
            for (String vm : Arrays.asList(virtualMachines.split(","))) {
                TPDVirtualMachine tpdVirtualMachine = TPDDataStore.getInstance().getByName(TPDVirtualMachine.class, tpdStorageArray
                        .getParentUID(), vm);
                if (tpdVirtualMachine != null) {
                    selectedVMs.add(tpdVirtualMachine);
                    foundAtleastOne = true;
                } else {
                    logger.warn("Unknown vm name received - ", new Object[]{vm});
                }
            }
        }
        return new ValidObjects(foundAtleastOne, (List) selectedVMs, virtualMachines);
    }

    //vvol SCs
    public static ValidObjects validateVvolSCs(TPDStorageArray tpdStorageArray, String storageContainers) throws BaseException {
        // Resolves storage containers by name under the array's parent UID; unknown names are
        // logged and skipped.
        List<TPDStorageContainer> selectedSCs = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (storageContainers != null) {
            for (String sc : Arrays.asList(storageContainers.split(","))) {
                TPDStorageContainer tpdStorageContainer = TPDDataStore.getInstance().getByName(TPDStorageContainer.class, tpdStorageArray
                        .getParentUID(), sc);
                if (tpdStorageContainer != null) {
                    selectedSCs.add(tpdStorageContainer);
                    foundAtleastOne = true;
                } else {
                    logger.warn("Unknown storage container received - ", new Object[]{sc});
                }
            }
        }
        return new ValidObjects(foundAtleastOne, (List) selectedSCs, storageContainers);
    }

    /**
     * Null defaults to a single TOTAL entry, so callers always get at least one I/O type; explicit
     * tokens must name IOType constants, with key PerformanceReports.0020 on failure.
     */
    public static List<IOType> validateIOTypes(String ioTypes) throws BaseException {
        List<IOType> enumeratedIOTypes = new ArrayList<IOType>();

        if (ioTypes == null) {
            enumeratedIOTypes.add(IOType.TOTAL);
        } else {
            for (String ioType : Arrays.asList(ioTypes.split(","))) {
                try {
                    // Check if the received query params has a matching value in the enum
                    IOType tmpIOType = IOType.valueOf(ioType);
                    enumeratedIOTypes.add(tmpIOType);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unsupported IOType ", new Object[]{ioType, " for the componenet.", " ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for IOType - " + ioType + ".", 400)
                            .setExtendedErrorMessage("PerformanceReports.0020", new String[]{ioType});
                }
            }
        }
        return enumeratedIOTypes;
    }


    /**
     * Resolves each mode through TPDRemoteCopyMode.toEnum and treats a null result as an unknown
     * mode, failing with key PerformanceReports.RCVV.0001; null input gives an empty list.
     */
    public static List<TPDRemoteCopyMode> validateRemoteCopyMode(String rcModes) throws BaseException {
        List<TPDRemoteCopyMode> enumeratedRCModes = new ArrayList<>();
        if (rcModes != null) {
            for (String mode : Arrays.asList(rcModes.split(","))) {
                TPDRemoteCopyMode eRCMode = TPDRemoteCopyMode.toEnum(mode);
                if (eRCMode != null) {
                    enumeratedRCModes.add(eRCMode);
                } else {
                    logger.error("Unsupported mode ", new Object[]{mode, " for the component."});
                    throw new BaseException("Bad value for mode  - " + mode + ".", 400)
                            .setExtendedErrorMessage("PerformanceReports.RCVV.0001", new String[]{mode});
                }
            }
        }

        return enumeratedRCModes;
    }

    /**
     * Collects the names of all remote-copy targets on the array, keeps the requested names found
     * there and logs the rest, then fetches the matching target objects through
     * getRemoteCopyTargets. Result order follows the array's target list, not the request, and the
     * flag becomes true when any target is returned.
     */
    @Deprecated
    public static ValidObjects validateRemoteCopyTargets(TPDStorageArray tpdStorageArray, String rcTargetNames) throws BaseException {

        List<TPDRemoteCopyTarget> tpdRemoteCopyTargets = new ArrayList<>();
        List<String> validRCTargets = new ArrayList<>();
        boolean foundAtleastOne = false;

        if (rcTargetNames != null) {

            List<String> targetNames = Arrays.asList(rcTargetNames.split(","));
            List<String> tpdRCTargetNames = new ArrayList<>();
            List<TPDRemoteCopyTarget> tpdBaseObj = getRemoteCopy(tpdStorageArray).getTargets();
            for (TPDRemoteCopyTarget tpdRemoteCopyTarget : tpdBaseObj) {
                tpdRCTargetNames.add(tpdRemoteCopyTarget.getName());
            }
            for (String rcTarget : targetNames) {
                if (tpdRCTargetNames.contains(rcTarget)) {
                    validRCTargets.add(rcTarget);
                } else {
                    logger.warn("Could not find RemoteCopyTarget By Name ", new Object[]{rcTarget});
                }
            }

            List<TPDBaseObject> tpdBaseObjects = getRemoteCopyTargets(tpdStorageArray, validRCTargets);
            for (TPDBaseObject object : tpdBaseObjects) {
                tpdRemoteCopyTargets.add((TPDRemoteCopyTarget) object);
                foundAtleastOne = true;
            }
        }
        return new ValidObjects(foundAtleastOne, (List) tpdRemoteCopyTargets, rcTargetNames);
    }

    /**
     * Screens names against the array's remote-copy groups in the same way, then fetches the
     * objects from the remote-copy manager with the screened names. Unknown names are logged at
     * error level but do not fail the call.
     */
    public static ValidObjects validateRemoteCopyGroups(TPDStorageArray tpdStorageArray, String rcGroupNames) throws BaseException {

        List<TPDRemoteCopyGroup> tpdRemoteCopyGroups = new ArrayList<>();
        List<String> validRCGroups = new ArrayList<>();
        boolean foundAtleastOne = false;
        if (rcGroupNames != null) {
            List<String> groupNames = Arrays.asList(rcGroupNames.split(","));
            List<String> tpdRCGroupNames = new ArrayList<>();
            List<TPDRemoteCopyGroup> tpdBaseObj = getRemoteCopy(tpdStorageArray).getGroups();
            for (TPDRemoteCopyGroup tpdRemoteCopyGroup : tpdBaseObj) {
                tpdRCGroupNames.add(tpdRemoteCopyGroup.getName());
            }
            for (String rcGroup : groupNames) {
                if (tpdRCGroupNames.contains(rcGroup)) {
                    validRCGroups.add(rcGroup);
                } else {
                    logger.error("Could not find RemoteCopyGroup By Name ", new Object[]{rcGroup});
                }
            }
            List<TPDBaseObject> tpdBaseObjects = TPDApi.getInstance().getRemoteCopyManager().getRemoteCopyGroups(tpdStorageArray, validRCGroups);
            for (TPDBaseObject object : tpdBaseObjects) {
                tpdRemoteCopyGroups.add((TPDRemoteCopyGroup) object);
                foundAtleastOne = true;
            }
        }
        return new ValidObjects(foundAtleastOne, (List) tpdRemoteCopyGroups, rcGroupNames);
    }


    /**
     * Required parameter: null fails with code 400. All tokens are converted inside one try, so
     * the first unknown token aborts the loop and the error reports the whole input string, not
     * just the bad token, under key PerformanceReports.RCVV.0002.
     */
    public static List<RemoteCopyStatType> validateRemoteCopyStatType(String remoteCopyMetrics) throws BaseException {
        List<RemoteCopyStatType> enumeratedRCMetrics = new ArrayList<RemoteCopyStatType>();

        if (remoteCopyMetrics == null) {
            logger.error("RC StatType query parameter is missed.");
            throw new BaseException(" RC Metrics query parameter is missed.", 400);
        }

        try {
            for (String metric : Arrays.asList(remoteCopyMetrics.split(","))) {
                RemoteCopyStatType eRCMetric = RemoteCopyStatType.valueOf(metric);
                enumeratedRCMetrics.add(eRCMetric);
            }
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Enum value for remote copy type - ", new Object[]{remoteCopyMetrics, ". ErrorMessage - ", iae.getMessage
                    ()});
            throw new BaseException("Bad value for report type - " + remoteCopyMetrics, 400)
                    .setExtendedErrorMessage("PerformanceReports.RCVV.0002", new String[]{remoteCopyMetrics});
        }

        return enumeratedRCMetrics;
    }

    /**
     * Reuses the list parser, then requires exactly one entry; a value naming two stat types fails
     * with key PerformanceReports.RCVV.0003. Null returns null, meaning no stat-type ordering.
     */
    public static RemoteCopyStatType validateRemoteCopyOrderByStatType(String orderByStatType) throws BaseException {
        if (orderByStatType != null) {
            List<RemoteCopyStatType> eOrderByStatTypes = validateRemoteCopyStatType(orderByStatType);
            if (eOrderByStatTypes.size() != 1) {
                logger.error("Only one value for orderBy statType is allowed. Input Values are : ",
                        new Object[]{orderByStatType});
                throw new BaseException("Only one value for orderBy statType is allowed - " + "Input Values are : " + orderByStatType, 400)
                        .setExtendedErrorMessage("PerformanceReports.RCVV.0003", new String[]{orderByStatType});
            }
            return eOrderByStatTypes.get(0);
        }
        return null;
    }

    /**
     * Null names or an array without remote-copy data yield an empty list; otherwise targets whose
     * name appears in names are kept, in the order the array lists them.
     */
    private static List<TPDBaseObject> getRemoteCopyTargets(TPDStorageArray tpdStorageArray, List<String> names) {
        List<TPDBaseObject> objects = new ArrayList<TPDBaseObject>();
        if (names == null) {
            return objects;
        }
        TPDRemoteCopy rc = getRemoteCopy(tpdStorageArray);
        if (rc == null) {
            return objects;
        }
        List<TPDRemoteCopyTarget> all = rc.getTargets();
        if (all != null) {
            for (TPDRemoteCopyTarget obj : all) {
                if (names.contains(obj.getName())) {
                    objects.add(obj);
                }
            }
        }
        return objects;
    }

    /**
     * Wraps the manager call; nothing is cached, so validateRemoteCopyTargets asks the manager
     * twice within one request.
     */
    private static TPDRemoteCopy getRemoteCopy(TPDStorageArray tpdStorageArray) {
        return TPDApi.getInstance().getRemoteCopyManager().getRemoteCopy(tpdStorageArray);
    }


    /**
     * Checks first through SessionCommunicator that the session may access the system, so a caller
     * without access fails there before any UID lookup. A UID absent from the data store is
     * reported as forbidden rather than not found, with objectType naming the kind of object in
     * the error.
     */
    public static TPDBaseObject validateTemplateUID(String objectUID, String objectType, URI
            baseUri, String sessionToken, String systemWWN) throws BaseException {
        // first validate the system access for this session user.
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);

        TPDBaseObject object = TPDDataStore.getInstance().get(objectUID);
        if (object == null) {
            logger.info("Looks like the UID ", new Object[]{objectUID, " is either invalid or not existant"});
            throw ErrorsUtil.makeObjectForbidden(objectType, objectUID);
        }
        return object;
    }

    /**
     * Looks the UID up in the logged-in user's deleted system report UIDs for this array from
     * SystemReporterDBStore; a null list counts as not deleted.
     */
    private static boolean isDeletedSystemReport(String objectUID, String loggedInUser, TPDStorageArray tpdStorageArray) {
        boolean isDeletedSystemReport = false;
        List<String> deletedSystemReports = SystemReporterDBStore.getInstance().getDeletedSystemReports(loggedInUser, tpdStorageArray);
        if (deletedSystemReports != null && deletedSystemReports.contains(objectUID)) {
            isDeletedSystemReport = true;
        }
        return isDeletedSystemReport;
    }

    /**
     * Same test against the user's deleted published reports; a null list counts as not deleted.
     */
    private static boolean isDeletedPublicReport(String objectUID, String loggedInUser, TPDStorageArray tpdStorageArray) {
        boolean isDeletedPublicReport = false;
        List<String> deletedPublicReports = SystemReporterDBStore.getInstance().getDeletedPublishedReports(loggedInUser, tpdStorageArray);
        if (deletedPublicReports != null && deletedPublicReports.contains(objectUID)) {
            isDeletedPublicReport = true;
        }
        return isDeletedPublicReport;
    }

    /**
     * Same data-store lookup as the five-argument form but with no session access check, and the
     * missing-UID case is logged at error level before the forbidden error.
     */
    public static TPDBaseObject validateTemplateUID(String objectUID, String objectType) throws BaseException {

        TPDBaseObject object = TPDDataStore.getInstance().get(objectUID);
        if (object == null) {
            logger.error("Looks like the UID ", new Object[]{objectUID, " is either invalid or not existant"});
            throw ErrorsUtil.makeObjectForbidden(objectType, objectUID);
        }
        return object;
    }


    /**
     * Resolves each UID through the data store, warning on and skipping missing ones. It fails
     * with code 404 and key PerformanceReports.0021 only when none resolve, so a partly valid list
     * succeeds with the objects found. The cast to T is unchecked, so the element type is whatever
     * the caller declares.
     */
    public static <T extends TPDBaseObject> List<T> validateUIDs(List<String> listOfUIDs) throws BaseException {
        List<T> listOfObjects = new ArrayList<T>();
        TPDDataStoreInterface tpdDataStoreInterface = TPDDataStore.getInstance();
        for (String objectUID : listOfUIDs) {
            TPDBaseObject tpdBaseObject = tpdDataStoreInterface.get(objectUID);

            if (tpdBaseObject != null) {
                listOfObjects.add((T) tpdBaseObject);
            } else {
                logger.warn("UID ", new Object[]{objectUID, " is invalid"});
            }
        }

        if (listOfObjects.size() == 0) {
            logger.error("Invalid UIDs");
            throw new BaseException("Invalid UIDs", 404)
                    .setExtendedErrorMessage("PerformanceReports.0021", new String[]{});
        }
        return listOfObjects;
    }

    /**
     * Walks the candidate objects rather than the UIDs and keeps those whose UID is listed, in
     * candidate order. Each match removes its UID from listOfUIDs, so the caller's list is
     * modified and must support remove; a fixed-size list from Arrays.asList would throw
     * UnsupportedOperationException. The leftover entries are the unmatched UIDs and are logged.
     * UIDs [a, b, c] against objects a and c return both and leave [b]. A null candidate
     * collection returns an empty list without the 404.
     */
    public static <T extends TPDBaseObject, A extends TPDBaseObject> List<T> validateUIDs(List<String> listOfUIDs, Iterable<A>
            tpdBaseObjectList) throws BaseException {
        List<T> listOfObjects = new ArrayList<>();

        if (tpdBaseObjectList == null) {
            return listOfObjects;
        }
        for (TPDBaseObject tpdBaseObject : tpdBaseObjectList) {
            String objectUID = tpdBaseObject.getUID();

            if (listOfUIDs.contains(objectUID)) {
                // add corresponding matched object to list
                listOfObjects.add((T) tpdBaseObject);
                // remove the UID from comparison object list of valid UIDs, so that unmatched UIDs
                // finally identify
                listOfUIDs.remove(objectUID);
            }
        }

        if (listOfObjects.size() == 0) {
            logger.error("Invalid UIDs");
            throw new BaseException("Invalid UIDs", 404)
                    .setExtendedErrorMessage("PerformanceReports.0021", new String[]{});
        }
        if (listOfUIDs.size() > 0) {
            logger.warn("Following UIDs are invalid ", new Object[]{listOfUIDs});
        }
        return listOfObjects;
    }

    /**
     * Remote-copy link order-by over RCopyLinksOrderBy; null returns null, unknown names fail with
     * key PerformanceReports.0007.
     */
    public static OrderByInterface validateRCopyLinksPerfOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return RCopyLinksOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported orderBy parameter - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for RCopy Links performance orderBy parameter - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * One-metric compare-by for remote-copy links, screened by validateRcopyLinksPerfMetrics
     * before the single valueOf.
     */
    public static CompareByInterface validateRCopyLinksCompareByMetric(String metric) throws BaseException {
        CompareByInterface enumeratedMetric = null;
        if (metric != null) {
            List<ReportMetricInterface> metrics = validateRcopyLinksPerfMetrics(metric);
            if (metrics.size() == 1) {
                enumeratedMetric = RCopyLinksMetrics.valueOf(metric);
            } else {
                logger.error("Multiple Compare by metric query parameter is not supported");
                throw new BaseException("Multiple Compare by metric query parameter is not supported", 400);
            }
        }
        return enumeratedMetric;
    }

    /**
     * Non-null comma list of RCopyLinksMetrics names, kept in input order; the first unknown token
     * fails with key PerformanceReports.0003.
     */
    public static List<ReportMetricInterface> validateRcopyLinksPerfMetrics(String metricTypes) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<>();

        for (String metric : Arrays.asList(metricTypes.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                RCopyLinksMetrics perfMetrics = RCopyLinksMetrics.valueOf(metric);
                enumeratedMetrics.add(perfMetrics);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the component. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Builds the acceptable names from the array's remote-copy targets, with the literal "receive"
     * placed once ahead of them when at least one target exists. For targets T1 and T2 the list is
     * [receive, T1, T2], so "receive,T2,X" keeps receive and T2 and logs X. Without remote-copy
     * data nothing is accepted and the flag stays false.
     */
    public static ValidStrings validateTargets(String targets, TPDStorageArray tpdStorageArray) throws BaseException {
        List<String> requestedTargets = new ArrayList<>();
        List<String> availableTargets = new ArrayList<>();
        boolean foundAtleastOne = false;

        if (targets != null) {
            TPDRemoteCopyManagerIfc rcMgr = TPDApi.getInstance().getRemoteCopyManager();

            TPDRemoteCopy rc = rcMgr.getRemoteCopy(tpdStorageArray);

            if (rc != null) {
                List<TPDRemoteCopyTarget> rCopyTargetList = rc.getTargets();
                for (TPDRemoteCopyTarget rCopyTarget : rCopyTargetList) {
                    // The empty test adds "receive" only before the first real target, so it
                    // appears once and only when the array has targets.
                    if (availableTargets.isEmpty()) {
                        availableTargets.add("receive");
                    }
                    availableTargets.add(rCopyTarget.getName());
                }
            }
            for (String target : Arrays.asList(targets.split(","))) {
                if (availableTargets.contains(target)) {
                    requestedTargets.add(target);
                    foundAtleastOne = true;
                } else {
                    logger.warn("Unknown Target name received - ", new Object[]{target});
                }
            }
        }
        return new ValidStrings(foundAtleastOne, requestedTargets, targets);
    }


    /**
     * Non-null comma list of PDCapacityMetrics names; validatePDCapacityCompareByMetric reuses it
     * to count entries.
     */
    public static List<ReportMetricInterface> validatePdCapacityMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<ReportMetricInterface>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                PDCapacityMetrics pcm = PDCapacityMetrics.valueOf(metric);
                enumeratedMetrics.add(pcm);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the component. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * PD capacity distribution order-by over PDCapacityOrderBy; null returns null, unknown names
     * fail with key PerformanceReports.0007.
     */
    public static OrderByInterface validatePDCapDistOrderBy(String orderBy) throws BaseException {
        if (orderBy != null) {
            try {
                return PDCapacityOrderBy.valueOf(orderBy);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported orderBy - ", new Object[]{orderBy, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for pd capacity distribution orderBy - " + orderBy, 400)
                        .setExtendedErrorMessage("PerformanceReports.0007", new String[]{orderBy});
            }
        }
        return null;
    }

    /**
     * Required list: null fails with code 400; each token must name a ValueType, and the first
     * unknown one fails with key PerformanceReports.0032.
     */
    public static List<ValueType> validateValueType(String valueTypes) throws BaseException {
        if (valueTypes == null) {
            logger.error("Value Types is missed.");
            throw new BaseException("Value Types is missed.", 400);
        }

        List<ValueType> enumeratedValueTypes = new ArrayList<>();
        for (String valueType : Arrays.asList(valueTypes.split(","))) {
            try {
                ValueType vtype = ValueType.valueOf(valueType);
                enumeratedValueTypes.add(vtype);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported Enum value for value type - ", new Object[]{valueType, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for value type - " + valueType, 400)
                        .setExtendedErrorMessage("PerformanceReports.0032", new String[]{valueType});
            }
        }
        return enumeratedValueTypes;
    }

    /**
     * Optional: null returns null; a present value must name a PortStatsRecordType, with key
     * PerformanceReports.Port.0002 on failure.
     */
    public static PortStatsRecordType validatePortStatsRecordType(String portStatsRecordType) throws BaseException {
        if (portStatsRecordType != null) {
            try {
                return PortStatsRecordType.valueOf(portStatsRecordType);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported Enum value for port stats record type - ",
                        new Object[]{portStatsRecordType, ".ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for port stats record type - " + portStatsRecordType, 400)
                        .setExtendedErrorMessage("PerformanceReports.Port.0002", new String[]{portStatsRecordType});
            }
        }
        return null;
    }

    /**
     * Rejects an end time later than the moment of the check by comparing the parsed milliseconds
     * with System.currentTimeMillis; null passes, and an end time equal to now passes because the
     * test is strictly greater.
     */
    public static void validateEndTime(String endTime) throws BaseException {
        long currentTime = System.currentTimeMillis();
        if (endTime != null && Long.valueOf(endTime) > currentTime) {
            logger.errorf("EndTime %s is greater than the current time", new Object[]{endTime});
            throw new
                    BaseException("EndTime " + endTime + " is greater than the current time", 400)
                    .setExtendedErrorMessage("PerformanceReports.0039", new String[]{endTime});
        }
    }

    /**
     * Requires non-null text; each token must name a SchedulerFileTypes constant, with key
     * PerformanceReports.Schedule.0001 on failure.
     */
    public static List<SchedulerFileTypes> validateSchedulerFileTypes(String fileTypes) throws BaseException {
        List<SchedulerFileTypes> enumFileTypes = new ArrayList<>();
        for (String fileType : Arrays.asList(fileTypes.split(","))) {
            try {
                SchedulerFileTypes fType = SchedulerFileTypes.valueOf(fileType);
                enumFileTypes.add(fType);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported file type ", new Object[]{fileType, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for file type - " + fileType + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.Schedule.0001", new String[]{fileType});
            }
        }
        return enumFileTypes;
    }

    /**
     * Null returns null so no provisioning filter applies; each token must name a
     * TPDSysReporterProvType, and a failure reuses key PerformanceReports.0032.
     */
    public static List<TPDSysReporterProvType> validateProvTypes(String selectedProvType) throws BaseException {
        List<TPDSysReporterProvType> enumeratedProvTypes = null;
        if (selectedProvType != null) {
            enumeratedProvTypes = new ArrayList<>();
            for (String provType : Arrays.asList(selectedProvType.split(","))) {
                try {
                    TPDSysReporterProvType enumeratedDownloadType = TPDSysReporterProvType.valueOf(provType);
                    enumeratedProvTypes.add(enumeratedDownloadType);
                } catch (IllegalArgumentException iae) {
                    logger.error("Unknow provisioning type received - ", new Object[]{provType, ".ErrorMessage - ", iae.getMessage()});
                    throw new BaseException("Bad value for provisioning type - " + provType, 400)
                            .setExtendedErrorMessage("PerformanceReports.0032", new String[]{provType});
                }
            }
        }
        return enumeratedProvTypes;
    }


    /**
     * Required: null fails with code 400. The value is resolved through ReportTemplateType.toEnum
     * rather than valueOf, so the accepted spellings are those toEnum maps; an
     * IllegalArgumentException from it becomes code 400 with key PerformanceReports.0037.
     */
    public static ReportTemplateType validateReportTemplateType(String templateType) throws BaseException {
        if (templateType == null) {
            logger.error("Template Type query parameter is missed.");
            throw new BaseException("Template Type query parameter is missed.", 400);
        }

        ReportTemplateType reportTemplate;

        try {
            // Check if the received query params has a matching value in the enum
            reportTemplate = ReportTemplateType.toEnum(templateType);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Enum value for template type - ", new Object[]{templateType, ". ErrorMessage - ", iae.getMessage()});
            throw new BaseException("Bad value for template type - " + templateType, 400)
                    .setExtendedErrorMessage("PerformanceReports.0037", new String[]{templateType});
        }

        return reportTemplate;
    }


    /**
     * Maps each system WWN to its filter text. ",,," separates systems and ",," separates a WWN
     * from its filter, so "W1,,a,b,,,W2,,c" gives W1 to "a,b" and W2 to "c", and any other
     * selected system gets null. A lone ",," defines one system's filter. A filter with neither
     * separator is copied to every selected system, and a null filter maps each selected system to
     * null.
     */
    public static Map<String, String> processFiltersBySystems(String selectedSystems, String
            inputFilter) throws BaseException {

        Map<String, String> filtersPerSystem = null;

        if (inputFilter != null) {

            // ",,," is tested before ",," because any string containing ",,," also contains ",,".
            if (inputFilter.contains(",,,")) {
                List<String> perSystemFilter = Arrays.asList(inputFilter.split(",,,"));
                filtersPerSystem = processFilterPerSystem(selectedSystems, perSystemFilter);
            } else if (inputFilter.contains(",,")) {
                // The whole filter is one chunk, e.g. "W1,,a,b" gives W1 to "a,b"; the other
                // selected systems are filled with null by processFilterPerSystem.
                filtersPerSystem = processFilterPerSystem(selectedSystems, Arrays.asList(inputFilter));
            } else {
                filtersPerSystem = new HashMap<>();
                // selectedSystems must be non-null in this branch; a filter like "a,b" is copied
                // unchanged to each WWN in it.
                for (String systemWWN : Arrays.asList(selectedSystems.split(","))) {
                    filtersPerSystem.put(systemWWN, inputFilter);
                }
            }

        } else {
            // A null filter still yields a key for each selected system, so callers can iterate
            // the map to visit every system; null selectedSystems gives an empty map.
            filtersPerSystem = new HashMap<>();
            if (selectedSystems != null) {
                for (String systemWWN : Arrays.asList(selectedSystems.split(","))) {
                    filtersPerSystem.put(systemWWN, inputFilter);
                }
            }
        }

        return filtersPerSystem;
    }

    /**
     * Each chunk must split on ",," into exactly a WWN and a filter; "W1,,a,,b" splits into three
     * parts and fails, as does a chunk with no ",,". A later chunk for the same WWN overwrites an
     * earlier one.
     */
    private static Map<String, String> processFilterPerSystem(String selectedSystems, List<String> inputFiltersPerSystem) throws BaseException {
        Map<String, String> filtersPerSystem = null;

        if (inputFiltersPerSystem != null) {
            filtersPerSystem = new HashMap<>();
            for (String perSystemFilter : inputFiltersPerSystem) {
                List<String> perSystemFilterSplit = Arrays.asList(perSystemFilter.split(",,"));
                if (perSystemFilterSplit.size() == 2) {
                    filtersPerSystem.put(perSystemFilterSplit.get(0), perSystemFilterSplit.get(1));
                } else {
                    logger.error("Invalid format for system wise filter. Received: " + perSystemFilter);
                    throw new BaseException("Invalid format for system wise filter. Valid format is " +
                            "S1'sWWN,,<comma_separated_filter>,,,...", 400);
                }
            }
            // After the named systems, every selected system missing from the map gets a null
            // filter, so the map covers all selected systems plus any extra WWNs named in the
            // filter.
            if (selectedSystems != null) {
                for (String systemWWN : Arrays.asList(selectedSystems.split(","))) {
                    if (!filtersPerSystem.containsKey(systemWWN)) {
                        filtersPerSystem.put(systemWWN, null);
                    }
                }
            }

        }
        return filtersPerSystem;
    }


    /**
     * Non-null comma list of IscsiMetrics names; the log line names the iSCSI port component, the
     * error key is the shared PerformanceReports.0003.
     */
    public static List<ReportMetricInterface> validateIscsiPortMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<ReportMetricInterface>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                // Check if the received query params has a matching value in the enum
                IscsiMetrics im = IscsiMetrics.valueOf(metric);
                enumeratedMetrics.add(im);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the iSCSI port component. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }

    /**
     * Non-null comma list of IscsiSessionMetrics names, with the same shared error key.
     */
    public static List<ReportMetricInterface> validateIscsiSessionPortMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<ReportMetricInterface>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                IscsiSessionMetrics metricEnum = IscsiSessionMetrics.valueOf(metric);
                enumeratedMetrics.add(metricEnum);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the iSCSI Session port component. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }


    /**
     * Non-null comma list of FcoeMetrics names, with the same shared error key.
     */
    public static List<ReportMetricInterface> validateFcoePortMetrics(String metrics) throws BaseException {
        List<ReportMetricInterface> enumeratedMetrics = new ArrayList<ReportMetricInterface>();

        for (String metric : Arrays.asList(metrics.split(","))) {
            try {
                FcoeMetrics metricEnum = FcoeMetrics.valueOf(metric);
                enumeratedMetrics.add(metricEnum);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported metric ", new Object[]{metric, " for the FCoE port component. ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for metric type - " + metric + ".", 400)
                        .setExtendedErrorMessage("PerformanceReports.0003", new String[]{metric});
            }
        }
        return enumeratedMetrics;
    }


    /**
     * Returns the metric only when the text names exactly one. Two or more valid metrics, or null
     * input (which parses to an empty list), return null instead of failing, while an unknown name
     * still throws through validatePerformanceMetrics.
     */
    public static ReportMetricInterface validateBasePerfLiveMetric(String metric) throws BaseException {
        List<ReportMetricInterface> metricEnumList = validatePerformanceMetrics(metric);
        ReportMetricInterface metricEnum = null;
        if (metricEnumList != null && metricEnumList.size() == 1) {
            metricEnum = metricEnumList.get(0);
        }

        return metricEnum;
    }

    /**
     * QoS version of the live-metric check: one QoSMetrics name gives that metric, several give
     * null. validateQoSMetrics splits directly, so the text must be non-null.
     */
    public static ReportMetricInterface validateQosPerfLiveMetric(String metric) throws BaseException {
        List<ReportMetricInterface> metricEnumList = validateQoSMetrics(metric);
        ReportMetricInterface metricEnum = null;
        if (metricEnumList != null && metricEnumList.size() == 1) {
            metricEnum = metricEnumList.get(0);
        }
        return metricEnum;
    }

    /**
     * Joins rules with ",,," so processFiltersBySystems can split them back into per-system
     * chunks: ["a", "b"] gives "a,,,b". An empty list gives an empty string and null gives null.
     */
    public static String processFilterBySystemForQos(List<String> rules) {
        if (rules == null) {
            return null;
        }

        String filterObjectString = "";
        String separator = "";
        for (String rule : rules) {
            // The separator is empty for the first rule and ",,," after it, which places the
            // delimiter only between rules.
            filterObjectString += separator + rule;
            separator = ",,,";
        }
        separator = "";
        return filterObjectString;
    }

    /**
     * True only when the template's creation type string equals CreationType.SYSTEM's toString,
     * case included; a null template or null creation type gives false.
     */
    public static boolean validateSystemReport(TPDPerformanceReportTemplate report) {
        boolean isSystemReport = false;

        if (report == null) {
            isSystemReport = false;
        } else if (report.getCreationType() != null && report.getCreationType().equals(CreationType.SYSTEM.toString())) {
            isSystemReport = true;
        }

        return isSystemReport;
    }

    /**
     * Compares each report's recorded array version with the array's current version string from
     * toStringWithBuild(false) and returns false at the first mismatch. Reports with no recorded
     * version are skipped, and an empty list gives true. Both version strings are logged at info
     * level.
     */
    public static boolean validateReportArrayVersion(TPDStorageArray tpdStorageArray,
                                                     List<TPDPerformanceReportTemplate> reports) {
        boolean isValid = true;
        String currentArrayVersion = tpdStorageArray.getVersion().toStringWithBuild(false);
        logger.infof("SR:Systemreports: Current array version: " + currentArrayVersion + " for system: " + tpdStorageArray.getName() + " :" +
                " UID:" + tpdStorageArray.getArrayUID(), new Object[]{});
        for (TPDPerformanceReportTemplate report : reports) {
            if (report.getArrayVersion() != null && !report.getArrayVersion().equals(currentArrayVersion)) {
                logger.infof("SR:Systemreports: System reports array version: " + report.getArrayVersion() + " for system: " + tpdStorageArray
                        .getName() + " :" +
                        " UID:" + tpdStorageArray.getArrayUID(), new Object[]{});
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    /**
     * Access passes when the template's owner name equals the logged-in user ignoring case, or
     * when the template is a system or a public report; otherwise object-forbidden is thrown with
     * the template UID. report must be non-null.
     */
    public static void validateReportBelongsToUser(TPDPerformanceReportTemplate report, String loggedInUser) throws BaseException {
        if (!report.getArrayUserName().equalsIgnoreCase(loggedInUser) && (!validateSystemReport(report)) && (!validatePublicReport(report))) {
            logger.error("Looks like the UID ", new Object[]{report.getUID(), " does not belong to the logged in user " + loggedInUser});
            throw ErrorsUtil.makeObjectForbidden("Report Template", report.getUID());
        }
    }

    /**
     * True only when the creation type string equals CreationType.PUBLIC's toString; null template
     * or null creation type gives false.
     */
    public static boolean validatePublicReport(TPDPerformanceReportTemplate report) {
        boolean isPublicReport = false;

        if (report == null) {
            isPublicReport = false;
        } else if (report.getCreationType() != null && report.getCreationType().equals(CreationType.PUBLIC.toString())) {
            isPublicReport = true;
        }

        return isPublicReport;
    }


    /**
     * Upper-cases the input before valueOf, so "summary" and "SUMMARY" both resolve to SUMMARY;
     * the returned text is the constant's toString. Null returns null, and an unknown name fails
     * with code 400 and no extended key.
     */
    public static String validateDataType(String perfDataType) throws BaseException {
        if (perfDataType != null) {
            try {
                return PerfDataType.valueOf(perfDataType.toUpperCase()).toString();
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported perfDataType parameter - ",
                        new Object[]{perfDataType, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance dataType parameter - " + perfDataType, 400);
            }
        }

        return null;
    }

    /**
     * Lower-cases the text before toEnum, the opposite case to validateDataType; null returns null
     * and no exception is caught here.
     */
    public static PerfDataType getPerfDataType(String perfDataType) throws BaseException {
        PerfDataType perfDataTypeEnum = null;

        if (perfDataType != null) {
            perfDataType = perfDataType.toLowerCase();
            perfDataTypeEnum = PerfDataType.toEnum(perfDataType);
        }

        return perfDataTypeEnum;
    }

    /**
     * Each trimmed token is either an integer percentile or a named option. Integers go to
     * PercentileUtils.validatePercentileValue and are stored with a percent sign, so " 95" becomes
     * "95%"; other tokens are lower-cased and resolved through PerfDataOptions.toEnum, stored as
     * its toString. Null yields an empty list.
     */
    public static List<String> validateDataTypeOptions(String perfDataOptions) throws BaseException {
        List<String> options = new ArrayList<>();
        if (perfDataOptions != null) {
            for (String perfDataTypeOption : Arrays.asList(perfDataOptions.split(","))) {
                // Trimming lets a list with a space after each comma pass both the integer test
                // and the option lookup.
                perfDataTypeOption = perfDataTypeOption.trim();
                if (isInterger(perfDataTypeOption)) {
                    PercentileUtils.validatePercentileValue(perfDataTypeOption);
                    options.add(perfDataTypeOption + "%");
                } else {
                    try {
                        options.add(PerfDataOptions.toEnum(perfDataTypeOption.toLowerCase()).toString());
                    } catch (IllegalArgumentException iae) {
                        logger.error("Received an unsupported perfDataTypeOption parameter - ",
                                new Object[]{perfDataTypeOption, ". ErrorMessage - ", iae.getMessage()});
                        throw new BaseException("Bad value for performance perfDataTypeOption parameter - " +
                                perfDataTypeOption, 400);
                    }
                }
            }
        }

        return options;
    }

    /**
     * True when Integer.valueOf accepts the text: "-5" and "+7" count as integers, while "3.5", "
     * 5" with a space, an empty string, null and values beyond int range such as "3000000000" do
     * not.
     */
    public static boolean isInterger(String string) {
        boolean isIntergerAll = true;

        try {
            Integer.valueOf(string);
        } catch (NumberFormatException nfe) {
            isIntergerAll = false;
        }
        return isIntergerAll;
    }

    /**
     * Accepts the stored forms produced by validateDataTypeOptions: the text minus its last
     * character is tested as an integer, so "95%" is returned unchanged; anything else is
     * lower-cased and resolved through PerfDataOptions.toEnum. Null returns null.
     */
    public static String validateDataTypeOption(String perfDataOption) throws BaseException {
        String option = null;

        if (perfDataOption != null) {
            try {
                // substring drops the final character, the percent sign in a stored percentile,
                // before the integer test.
                if (isInterger(perfDataOption.substring(0, perfDataOption.length() - 1))) {
                    option = perfDataOption;
                } else {
                    option = PerfDataOptions.toEnum(perfDataOption.toLowerCase()).toString();
                }
            } catch (IllegalArgumentException iae) {
                logger.error("Received an unsupported perfDataTypeOption parameter - ",
                        new Object[]{perfDataOption, ". ErrorMessage - ", iae.getMessage()});
                throw new BaseException("Bad value for performance perfDataTypeOption parameter - " +
                        perfDataOption, 400);
            }
        }
        return option;

    }

    /**
     * Case-insensitive match against SUMMARY's toString; null gives false.
     */
    public static boolean validateSummaryDataType(String perfDataType) {
        boolean isSummaryData = false;

        if (perfDataType != null && perfDataType.equalsIgnoreCase(PerfDataType.SUMMARY.toString())) {
            isSummaryData = true;
        }
        return isSummaryData;
    }

    /**
     * Defaults to true: null counts as detailed, and only a non-null value that differs from
     * DETAIL's toString gives false. The comparison is case-sensitive, unlike
     * validateSummaryDataType.
     */
    public static boolean isDetailedData(String perfDataType) {
        boolean isDetailData = true;
        if (perfDataType != null && !perfDataType.equals(PerfDataType.DETAIL.toString())) {
            isDetailData = false;
        }
        return isDetailData;
    }

    /**
     * Returns the constant's name for a known category and null both for null input and for text
     * that toEnum rejects with IllegalArgumentException; such rejects are only logged, never
     * thrown, so the result cannot tell an unknown category from an absent one.
     */
    public static String validatePerformanceReportCategory(String reportCategory) {
        String category = null;
        try {
            if (reportCategory == null) {
                return category;
            }
            return PerformanceReportCategory.toEnum(reportCategory).name();

        } catch (IllegalArgumentException e) {
            logger.error("Invalid reportCategory " + reportCategory, e);

        }
        return category;
    }
}
