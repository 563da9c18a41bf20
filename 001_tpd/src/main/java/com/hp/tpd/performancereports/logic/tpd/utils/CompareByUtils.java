/*
 * Decides whether the -compareby option may be used for a storage array and report, and which
 * metrics it may rank on. The base gate only checks that the array version is at least 3.2.2.180.
 * The report-aware overload also requires the PERFORMANCE or CAPACITY category and the HISTORICAL
 * data type. The metric-list methods run that gate and return an empty list when it fails.
 * getPerformanceCompareByMetricList either keeps the single metric named in a
 * "direction,count,metric" string or falls back to the full supported list.
 * isPerformanceOrSpaceCompareByValidVersion records an unsupported version as a failed status
 * instead of throwing it to the caller.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompareByUtils {

    private static final Logger logger = Logger.getLogger(CompareByUtils.class);

    public static boolean isPerformanceOrSpaceCompareBySupported(TPDStorageArray tpdArray,
            PerformanceReportCategory reportCategory, PerformanceReportDataType type) throws BaseException {
        boolean isCompareBySupported = false;
        // The version check runs first; when it fails, reportCategory and type are never
        // inspected.
        if (isPerformanceOrSpaceCompareBySupported(tpdArray)) {
            // system performance is only supported for PERFORMANCE OR CAPACITY
            if (reportCategory.equals(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY)
                    || reportCategory.equals(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY)) {
                // system performance is only supported for HISTORICAL
                if (type.equals(PerformanceReportDataType.HISTORICAL)) {
                    isCompareBySupported = true;
                }
            }

        }
        return isCompareBySupported;
    }

    /**
     * Returns false for a null array or an array with a null version, so callers need no null
     * check of their own.
     */
    public static boolean isPerformanceOrSpaceCompareBySupported(TPDStorageArray tpdArray) throws BaseException {
        boolean isCompareBySupported = false;
        if (tpdArray != null) {
            if (tpdArray.getVersion() != null) {
                if (tpdArray.getVersion()
                        .greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.2.180"))) {
                    isCompareBySupported = true;
                }
            }
        }
        return isCompareBySupported;
    }

    /**
     * Check for Version of system and Compare By option.
     * @param tpdStorageArray
     * @param isCompareBy
     * @param performanceDataForSystem
     * @param cliCommand
     * @return boolean which shows data fetch is required or not
     * @throws BaseException
     */
    public static boolean isPerformanceOrSpaceCompareByValidVersion(TPDStorageArray tpdStorageArray, boolean isCompareBy,
            SystemDataV1 performanceDataForSystem, String cliCommand) throws BaseException {
        // fetchData is set to false only on the unsupported-version path; every other path leaves
        // it true.
        boolean fetchData = true;
        try {
            if (isCompareBy) {
                // throw exception when the version does not support compare by
                if (!isPerformanceOrSpaceCompareBySupported(tpdStorageArray)) {
                    fetchData = false;
                    // This exception is caught just below in the same method, so an unsupported
                    // version never reaches the caller as an exception. The message says "unknown"
                    // when the array or its version is null.
                    throw new TPDException("Current Version "
                            + (tpdStorageArray == null || tpdStorageArray.getVersion() == null ? "unknown"
                                    : tpdStorageArray.getVersion().toStringWithBuildAndPatch(true))
                            + " does not support -compareby option for " + cliCommand + " command");
                } else {
                    fetchData = true;
                }
            } else {
                fetchData = true;
            }
        } catch (TPDException ex) {
            logger.error(ex.getMessage());
            // setFailedStatus marks the SystemDataV1 as FAILED and maps the message to localized
            // text by matching known phrases. This message matches none of them unless cliCommand
            // contains one, so it normally gets the generic "Unable to obtain data" text.
            ErrorMessageUtils.setFailedStatus(performanceDataForSystem, ex, tpdStorageArray);
        }

        // A false result means performanceDataForSystem already carries the failed status and no
        // data should be fetched.
        return fetchData;
    }

    /**
     * Produces "TOP,10,TOTAL_IOPS", in the same direction,count,metric layout that
     * getPerformanceCompareByMetricList reads its metric from.
     */
    public static String getPerformanceDefaultCompareBy() {
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(",");
        compareBy.append("10");
        compareBy.append(",");
        compareBy.append(PerformanceMetrics.TOTAL_IOPS.name());
        return compareBy.toString();
    }

    /**
     * Same layout as the performance default but with a count of 5, giving "TOP,5,TOTAL_IOPS".
     */
    public static String getSystemPerformanceViewDefaultCompareBy() {
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(",");
        compareBy.append("5");
        compareBy.append(",");
        compareBy.append(PerformanceMetrics.TOTAL_IOPS.name());
        return compareBy.toString();
    }

    /**
     * Based on version of array and DataType return performance metrics supported by -comparby
     * @param reportTemplate
     * @param tpdArray
     * @return List<ReportMetricInterface>
     * @throws BaseException
     */
    public static List<ReportMetricInterface> getPerformanceCompareBySupportMetrics(
            TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray) throws BaseException {
        // Starts as an empty list, so an unsupported array or report yields an empty list rather
        // than null.
        List<ReportMetricInterface> supportedCompareByMetrics = new ArrayList<ReportMetricInterface>();
        if (isPerformanceOrSpaceCompareBySupported(tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {
            // Replaces the empty list with a fresh list of the 14 supported performance metrics.
            supportedCompareByMetrics = getSupportedPerformanceCompareByMetrics();
        }
        return supportedCompareByMetrics;
    }

    /**
     * Based on version of array and DataType return metrics supported by -comparby for RC volume
     * @param reportTemplate
     * @param tpdArray
     * @return List<ReportMetricInterface>
     * @throws BaseException
     */
    public static List<ReportMetricInterface> getRCVolumeCompareBySupportMetrics(
            TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> supportedCompareByMetrics = new ArrayList<ReportMetricInterface>();
        if (isPerformanceOrSpaceCompareBySupported(tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {

            // The first 14 entries are the RC volume counterparts of the list in
            // getSupportedPerformanceCompareByMetrics.
            supportedCompareByMetrics.add(RCVolumeMetrics.READ_IOPS);
            supportedCompareByMetrics.add(RCVolumeMetrics.WRITE_IOPS);
            supportedCompareByMetrics.add(RCVolumeMetrics.TOTAL_IOPS);
            supportedCompareByMetrics.add(RCVolumeMetrics.READ_BANDWIDTH);
            supportedCompareByMetrics.add(RCVolumeMetrics.WRITE_BANDWIDTH);
            supportedCompareByMetrics.add(RCVolumeMetrics.TOTAL_BANDWIDTH);
            supportedCompareByMetrics.add(RCVolumeMetrics.READ_SERVICE_TIME);
            supportedCompareByMetrics.add(RCVolumeMetrics.WRITE_SERVICE_TIME);
            supportedCompareByMetrics.add(RCVolumeMetrics.TOTAL_SERVICE_TIME);
            supportedCompareByMetrics.add(RCVolumeMetrics.READ_IO_SIZE_KB);
            supportedCompareByMetrics.add(RCVolumeMetrics.WRITE_IO_SIZE_KB);
            supportedCompareByMetrics.add(RCVolumeMetrics.TOTAL_IO_SIZE_KB);
            supportedCompareByMetrics.add(RCVolumeMetrics.TOTAL_QLEN);
            supportedCompareByMetrics.add(RCVolumeMetrics.AVG_BUSY_PERCENT);
            // tpdArray and its version are non-null here because the gate above returned true. RPO
            // is added only for 3.3.1 and later, making 15 entries.
            if (tpdArray.getVersion()
                    .greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1"))) {
                supportedCompareByMetrics.add(RCVolumeMetrics.RPO);
            }

        }
        return supportedCompareByMetrics;
    }

    /**
     * Builds a new list on each call, so a caller may change its copy without affecting other
     * callers.
     */
    public static List<ReportMetricInterface> getSupportedPerformanceCompareByMetrics() {
        List<ReportMetricInterface> supportedCompareByMetrics = new ArrayList<ReportMetricInterface>();
        supportedCompareByMetrics.add(PerformanceMetrics.READ_IOPS);
        supportedCompareByMetrics.add(PerformanceMetrics.WRITE_IOPS);
        supportedCompareByMetrics.add(PerformanceMetrics.TOTAL_IOPS);
        supportedCompareByMetrics.add(PerformanceMetrics.READ_BANDWIDTH);
        supportedCompareByMetrics.add(PerformanceMetrics.WRITE_BANDWIDTH);
        supportedCompareByMetrics.add(PerformanceMetrics.TOTAL_BANDWIDTH);
        supportedCompareByMetrics.add(PerformanceMetrics.READ_SERVICE_TIME);
        supportedCompareByMetrics.add(PerformanceMetrics.WRITE_SERVICE_TIME);
        supportedCompareByMetrics.add(PerformanceMetrics.TOTAL_SERVICE_TIME);
        supportedCompareByMetrics.add(PerformanceMetrics.READ_IO_SIZE_KB);
        supportedCompareByMetrics.add(PerformanceMetrics.WRITE_IO_SIZE_KB);
        supportedCompareByMetrics.add(PerformanceMetrics.TOTAL_IO_SIZE_KB);
        supportedCompareByMetrics.add(PerformanceMetrics.TOTAL_QLEN);
        supportedCompareByMetrics.add(PerformanceMetrics.AVG_BUSY_PERCENT);

        return supportedCompareByMetrics;
    }

    public static List<ReportMetricInterface> getPerformanceCompareByMetricList(
            TPDPerformanceReportTemplate reportTemplate, String compareBy, TPDStorageArray tpdArray)
            throws BaseException {
        List<ReportMetricInterface> compareByMetricByList = null;
        // The third comma-separated field is the metric name, e.g. "TOTAL_IOPS" from
        // "TOP,10,TOTAL_IOPS". A string with fewer than three fields makes get(2) throw
        // IndexOutOfBoundsException. The validated name is then mapped to a PerformanceMetrics
        // constant for this array and returned as a one-element list.
        if (compareBy != null) {
            // compare by has the values topN/abs, no of values and metric. metric has the metric name
            CompareByInterface metricIfc = ValidationUtils
                    .validatePerformanceCompareByMetric(Arrays.asList(compareBy.split(",")).get(2));
            PerformanceMetrics metric = PerformanceMetrics
                    .toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray), tpdArray);
            compareByMetricByList = new ArrayList<ReportMetricInterface>();
            compareByMetricByList.add(metric);
        } else {
            // With no compareBy string, every supported metric is returned; the list is empty when
            // the gate rejects the array or report.
            compareByMetricByList = CompareByUtils.getPerformanceCompareBySupportMetrics(reportTemplate, tpdArray);
        }
        return compareByMetricByList;
    }

}
