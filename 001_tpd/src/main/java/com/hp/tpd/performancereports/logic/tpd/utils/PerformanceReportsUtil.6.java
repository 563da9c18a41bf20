package com.hp.tpd.performancereports.logic.tpd.utils;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.HistogramBucketTypes;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.OrderOfObjectsOptions;
import com.hp.tpd.performancereports.logic.constants.PerfDataOptions;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramDisplayBucket;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PerformanceReportsUtil {

    private static final Logger logger = Logger.getLogger(PerformanceReportsUtil.class);

    /**
     * Updates the histogram query parameters from the report templates.
     *
     * @param queryParameters    the queryparamaters for histograms
     *
     * @param reportTemplate     the performance report template
     *
     */
    public static void updateHistogramQueryParamsFromReport(HistogramQueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // Common report fields are filled first. Histogram-only fields are then taken from the
        // template only where the query left them null.
        updateQueryParamsFromReportTemplate(queryParameters, reportTemplate);
        TPDHistogramQueryParameters histQueryParameters = reportTemplate.getHistogramQueryParameters();
        if (histQueryParameters != null) {
            if (queryParameters.getAccessCount() == null) {
                queryParameters.setAccessCount(histQueryParameters.getAccessCount());
            }
            if (queryParameters.getIoTypes() == null) {
                queryParameters.setIoTypes(histQueryParameters.getIoTypes());
            }
            if (queryParameters.getHistogramDisplayBucket() == null) {
                // The display bucket is built from the template's histogram parameters only when
                // the caller gave none.
                HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket(histQueryParameters);
                queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
            }
        }
    }

    /**
     * Updates the Performance query parameters from the report templates.
     *
     * @param queryParameters   the query parameters for performance reoport
     *
     * @param reportTemplate the performance report template
     *
     *
     */
    public static void updateQueryParamsFromReportTemplate(QueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate) throws BaseException {

        // Order matters: report type, begin time and end time must be filled before the
        // custom-time check reads them. The perf data type must be filled before its options are
        // read.
        setReportTypeQueryParam(queryParameters, reportTemplate);
        checkForZoomRequest(queryParameters, reportTemplate);
        setReportCategoryQueryParam(queryParameters, reportTemplate);
        setMetricsQueryParam(queryParameters, reportTemplate);
        setBeginTimeQueryParam(queryParameters, reportTemplate);
        setEndTimeQueryParam(queryParameters, reportTemplate);
        chekAndUpdateIsCustomTime(queryParameters);
        setCompareByQueryParam(queryParameters, reportTemplate);
        setGroupByQueryParam(queryParameters, reportTemplate);
        setOrderByQueryParam(queryParameters, reportTemplate);
        setTopNBottomNQueryParameters(queryParameters, reportTemplate);
        // Not for at-time popup charts
        if (!queryParameters.isAtTimePopUp()) {
            setPerfDataTypeQueryParameters(queryParameters, reportTemplate);
            setPerfDataTypeOptionsQueryParameters(queryParameters, reportTemplate);
        }
    }

    private static void setPerfDataTypeQueryParameters(final QueryParameters queryParameters, final TPDPerformanceReportTemplate reportTemplate) {
        if (queryParameters.getPerfDataType() == null) {
            String perfDataType = reportTemplate.getPerfDataType();
            if (perfDataType != null) {
                queryParameters.setPerfDataType(perfDataType);
            } else {
                // Falls back to DETAIL when neither the query nor the template names a type.
                queryParameters.setPerfDataType(PerfDataType.DETAIL.name());
            }
        }
    }

    private static void setPerfDataTypeOptionsQueryParameters(final QueryParameters queryParameters, final TPDPerformanceReportTemplate reportTemplate) {
        // Template options are copied only for SUMMARY, compared case-insensitively. They
        // overwrite any options already present in the query parameters.
        if (queryParameters.getPerfDataType() != null && queryParameters.getPerfDataType().equalsIgnoreCase(PerfDataType.SUMMARY.name())) {
            queryParameters.setPerfDataOptions(reportTemplate.getPerfDataTypeOptions());
        }
    }

    /**
     * Checks for custom time filter and sets the same in query parameters
     *
     * @param queryParameters The performance query parameters
     */
    private static void chekAndUpdateIsCustomTime(final QueryParameters queryParameters) {
        // Custom time is set only for VSTIME reports, case-insensitive, with both ends of the
        // window present. An existing true value is never cleared.
        if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase(ReportType.VSTIME.name()) && queryParameters.getBeginTime() != null
                && queryParameters.getEndTime() != null) {
            queryParameters.setCustomTime(true);
        }
    }

    /**
     * This method updates the query parameters from system report template object
     *
     * @param queryParameters The system proxy report query parameters
     *
     * @param systemProxyReportTemplate The system health report template object
     */
    public static void updateSystemReportQueryParams(final SystemReportQueryParameters queryParameters,
            final TPDSystemHealthReportTemplate systemProxyReportTemplate) {
        checkForZoomRequest(queryParameters, systemProxyReportTemplate);
        // The template's parent UID is used as the storage array UID.
        setSummaryViewSupportedQueryParam(queryParameters, systemProxyReportTemplate.getParentUID());
    }

    /**
     * Check the version of the array and set the isSummaryViewSupported query parameter for system performance view
     * @param arrayUID The storage array's UID
     */
    private static void setSummaryViewSupportedQueryParam(final SystemReportQueryParameters queryParameters, final String arrayUID) {
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(arrayUID);
        // The flag is only raised for arrays at or above the version threshold. Older arrays leave
        // whatever value the caller set.
        if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
            queryParameters.setSummaryViewSupported(true);
        }
    }

    /**
     * Setting the metrics query parameter for performance charts
     *
     * @param queryParameters The performance query parmaeters
     *
     * @param reportTemplate The performace report template object
     */
    private static void setMetricsQueryParam(final QueryParameters queryParameters, final TPDPerformanceReportTemplate reportTemplate) {
        if (queryParameters.getMetrics() == null) {
            queryParameters.setMetrics(reportTemplate.getMetricTypes());
        }
    }

    /**
     * Setting the start time query parameter for performance charts
     *
     * @param queryParameters The performance query parmaeters
     *
     * @param reportTemplate The performace report template object
     */
    private static void setBeginTimeQueryParam(final QueryParameters queryParameters, final TPDPerformanceReportTemplate reportTemplate) {
        if (queryParameters.getBeginTime() == null) {
            queryParameters.setBeginTime(reportTemplate.getBeginTime());
        }
    }

    /**
     * Setting the end time query parameter for performance charts
     *
     * @param queryParameters The performance query parmaeters
     *
     * @param reportTemplate The performace report template object
     */
    private static void setEndTimeQueryParam(final QueryParameters queryParameters, final TPDPerformanceReportTemplate reportTemplate) {
        if (queryParameters.getEndTime() == null) {
            queryParameters.setEndTime(reportTemplate.getEndTime());
        }
    }

    /**
     * Setting the compare by query parameter fpr performance charts
     *
     * @param queryParameters The performance query parmaeters
     *
     * @param reportTemplate The performace report template object
     */
    private static void setCompareByQueryParam(QueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate) throws BaseException {

        // A null Boolean from the template is treated as not selected.
        if (reportTemplate.getIsCompareBySelected() != null && reportTemplate.getIsCompareBySelected()) {
            if (queryParameters.getCompareBy() == null) {
                queryParameters.setCompareBy(reportTemplate.getCompareByIfSelected());
                String selectedCompareBy = queryParameters.getCompareBy();
                // Takes the text after the last comma as the compare metric, so "TOP,10,X" gives
                // "X". A value with no comma yields the whole string, because lastIndexOf returns
                // -1 and the start becomes 0. A template that marks compare-by as selected but
                // returns a null value fails here with a NullPointerException.
                String compareByMetric = selectedCompareBy.substring((selectedCompareBy.lastIndexOf(",") + 1), (selectedCompareBy.length()));
                queryParameters.setCompareMetric(compareByMetric);
            }
            // Compare-by is marked selected even when the query already carried its own compare-by
            // string; in that case the metric is not recomputed.
            queryParameters.setCompareBySelected(true);
        }
    }

    /**
     * Sets the compareBy query parameter if template is not specified for
     * system performance view
     *
     * @param queryParameters The system performance query parameters
     *
     * @param componentInterface The component object implementor
     *
     * @param tpdStorageArray The tpd storage array object
     */
    private static void setCompareByQueryParam(QueryParameters queryParameters, ComponentInterface componentInterface, TPDStorageArray tpdStorageArray) throws BaseException {
        StringBuilder compareByParams = new StringBuilder();
        String defaultCompareBy = componentInterface.getDefaultCompareBy(queryParameters);
        // Default compare by
        List<String> compareByParamList = Arrays.asList(defaultCompareBy.split(","));
        // User selected compare by
        if (queryParameters.getTopN() != null) {
            compareByParams.append(CompareByDirection.TOP.name()).append(",").append(queryParameters.getTopN());
        } else if (queryParameters.getBottomN() != null) {
            compareByParams.append(CompareByDirection.BOTTOM.name()).append(",").append(queryParameters.getBottomN());
        }
        // The user's choice is present only when topN or bottomN was set. topN wins if both are
        // set, and bottomN is then ignored.
        if (!compareByParams.toString().isEmpty()) {
            // Updating metric
            if (queryParameters.getCompareMetric() != null) {
                compareByParams.append(",").append(queryParameters.getCompareMetric());
            } else {
                compareByParams.append(",").append(compareByParamList.get(2));
                queryParameters.setCompareMetric(compareByParamList.get(2));
            }

        } else {
            // If the default direction is neither TOP nor BOTTOM, neither count is set, but the
            // metric and the whole default string are still applied.
            if (compareByParamList.get(0).equals(CompareByDirection.TOP.name())) {
                queryParameters.setTopN(compareByParamList.get(1));
            } else if (compareByParamList.get(0).equals(CompareByDirection.BOTTOM.name())) {
                queryParameters.setBottomN(compareByParamList.get(1));
            }
            queryParameters.setCompareMetric(compareByParamList.get(2));
            compareByParams.append(defaultCompareBy);
        }

        queryParameters.setCompareBy(compareByParams.toString());
        queryParameters.setCompareBySelected(true);
    }

    /**
     * Setting the report category query parameter performance charts
     *
     * @param queryParameters The performance query parmaeters
     *
     * @param reportTemplate The performace report template object
     */
    private static void setReportCategoryQueryParam(QueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate) {
        if (queryParameters.getReportCategory() == null) {
            queryParameters.setReportCategory(reportTemplate.getReportCategory());
        }
    }

    /**
     * Setting the group by query parameter performance charts
     *
     * @param queryParameters The performance query parmaeters
     *
     * @param reportTemplate The performace report template object
     */
    private static void setGroupByQueryParam(QueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate) {
        if (queryParameters.getGroupBy() == null) {
            queryParameters.setGroupBy(reportTemplate.getGroupBys());
        }
    }

    /**
     * Setting the order by query parameter performance charts
     *
     * @param queryParameters The performance query parmaeters
     *
     * @param reportTemplate The performace report template object
     */
    private static void setOrderByQueryParam(QueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        if (queryParameters.getOrderBy() == null) {
            queryParameters.setOrderBy(reportTemplate.getOrderBy());
        }
    }

    /**
     * Setting the top n/ bottom n query parameters for performance charts
     *
     * @param queryParameters The performance query parmaeters
     *
     * @param reportTemplate The performace report template object
     */
    private static void setTopNBottomNQueryParameters(QueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate) {
        if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
            if (reportTemplate.getTopN() != null) {
                queryParameters.setTopN(reportTemplate.getTopN());
            } else if (reportTemplate.getBottomN() != null) {
                queryParameters.setBottomN(reportTemplate.getBottomN());
            }
        }
        // For viewing all objects, top n has to be empty.
        if (queryParameters.getTopN() != null && queryParameters.getTopN().equalsIgnoreCase("All")) {
            queryParameters.setTopN(null);
        }

    }

    /**
     * Setting the report type query parameter performance charts
     *
     * @param queryParameters The performance query parmaeters
     *
     * @param reportTemplate The performace report template object
     */
    private static void setReportTypeQueryParam(QueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate) {
        if (queryParameters.getReportType() == null) {
            queryParameters.setReportType(reportTemplate.getReportType());
        }
    }

    /**
     * The method updateDefaultValuesToQueryParams sets the default values to the
     * query parameters for performance charts.
     *
     * @param queryParameters   The query parameters to be used while generating
     *                          the report.
     * @param defaultGroupBy    The default group by parameter to be set from
     *                          implementor's classes
     * @param componentInterface The component implmentor object
     * @param tpdStorageArray The storage array object
     */
    public static void updateDefaultValuesToQueryParams(QueryParameters queryParameters, String defaultGroupBy,
            ComponentInterface componentInterface, TPDStorageArray tpdStorageArray) throws BaseException {

        if (queryParameters.getReportType() == null) {
            queryParameters.setReportType(ReportType.VSTIME.name());
        }
        // HIRES is the default only when no resolution and no explicit time window were given. A
        // caller-supplied begin or end time leaves resolution null.
        if (queryParameters.getResolution() == null && queryParameters.getBeginTime() == null && queryParameters.getEndTime() == null) {
            queryParameters.setResolution(TPDSysReporterResolution.HIRES.name());
        }
        if (queryParameters.getMetrics() == null) {
            String metrics = componentInterface.getDefaultVsTimeMetrics();
            queryParameters.setMetrics(metrics);
        }
        if (queryParameters.getTimePeriod() == null) {
            String defaultTimeRange = getDefaultTimeRange(queryParameters);
            queryParameters.setTimePeriod(defaultTimeRange);
        }
        // Custom time is only switched on here, never reset to false.
        if (queryParameters.getBeginTime() != null && queryParameters.getEndTime() != null) {
            queryParameters.setCustomTime(true);
        }
        if (queryParameters.getGroupBy() == null) {
            queryParameters.setGroupBy(defaultGroupBy);
        }
        // The report type cannot be null here because it is defaulted to VSTIME above.
        if (queryParameters.getReportType().equalsIgnoreCase("attime")) {
            queryParameters.setAtTimePopUp(true);

            if (queryParameters.isSystemMapView()) {
                // In system map view the at-time popup always compares objects.
                queryParameters.setCompareBySelected(true);
            }

            if (queryParameters.getOrderBy() == null) {
                String orderBy = componentInterface.getDefaultOrderByForMetric(queryParameters.getMetrics());
                queryParameters.setOrderBy(orderBy);
            }

            if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
                // Default count of 10 when neither topN nor bottomN is given; stored as the string
                // "10".
                String topN = Integer.valueOf(10).toString();
                queryParameters.setTopN(topN);
            }
            // For viewing all objects in the at-time popup, top n and bottom n have to be empty
            if (queryParameters.getTopN() != null && queryParameters.getTopN().equalsIgnoreCase("All")) {
                queryParameters.setTopN(null);
                queryParameters.setBottomN(null);
            }
        }
        // For system map view
        if (!queryParameters.isAtTimePopUp() && queryParameters.isSystemMapView()) {
            setCompareByAndSummaryViewQueryParams(queryParameters, componentInterface, tpdStorageArray);
        }
    }

    /**
     * This method compares if the query parameters are default parameters for system performance view
     * default parameters are ( resoltution -HIRES, timerange - 4hours, groupby - default, orderby - default by metric - default count 5)
     * @param queryParameters The query parameters for system performance
     * @param defaultGroupBy  Default group by object by metric
     * @param defaultOrderBy  Default order by metric
     */
    public static void isQueryParametersDefault(final QueryParameters queryParameters, final String defaultGroupBy, final String defaultOrderBy) throws BaseException {
        try {
            // A null resolution, time period or group by throws a NullPointerException. The catch
            // below turns it into a BaseException, so callers must supply all three. The cache
            // flag is only ever set to true here, never cleared.
            if (queryParameters.getResolution().equals(TPDSysReporterResolution.HIRES.name())
                    && queryParameters.getTimePeriod().equals(TimeRange.FOUR_HOURS.name()) && queryParameters.getGroupBy().equals(defaultGroupBy)) {

                String compareMetric = queryParameters.getCompareMetric();
                String topN = queryParameters.getTopN();
                // Only when topn and aggregationMetric is not null and else condition if any one is present that combination is not default query parameters
                if (topN != null && compareMetric != null) {
                    // Exact string match: only topN "5" together with the default order-by metric
                    // counts as default. A value like "05" does not.
                    if (topN.equals("5") && compareMetric.equals(defaultOrderBy)) {
                        queryParameters.setCacheResult(true);
                    }
                }
            }
        } catch (Exception ex) {
            logger.warnf("Error while deciding the cache category for systems performance view, query parameters: %s, default groupby: %s, default orderby: %s", queryParameters.toString(),
                    defaultGroupBy, defaultOrderBy);
            throw new BaseException("Error while deciding the cache category for systems performance view");
        }
    }

    /**
     * Method to get the default time range for the query parameters.
     *
     * @param queryParameters The query parameters object
     *
     * @returns The default time range to be set.
     */
    private static String getDefaultTimeRange(QueryParameters queryParameters) {
        // The argument is not used; the default is always FOUR_HOURS.
        return TimeRange.FOUR_HOURS.name();
    }

    /**
     * Sets the compare by query para meter,and summary view's query parameters
     * for system map view
     *
     * @param queryParameters The query parameters for performance view
     *
     * @param componentInterface The component impl's object
     *
     * @param tpdStorageArray The StorageArray object
     */
    private static void setCompareByAndSummaryViewQueryParams(final QueryParameters queryParameters, final ComponentInterface componentInterface, final TPDStorageArray tpdStorageArray)
            throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
        // Support is checked for historical data only, against the report category already in the
        // query parameters.
        boolean isCompareBySupported = componentInterface.isCompareBySupportedInSystemPerfView(tpdStorageArray, reportCategory, PerformanceReportDataType.HISTORICAL);
        if (isSummaryViewSupported(tpdStorageArray)) {
            setSummaryViewQueryParams(queryParameters);
        }
        if (isCompareBySupported) {
            setCompareByQueryParam(queryParameters, componentInterface, tpdStorageArray);
        }
    }

    /**
     * Sets the isSummaryViewSupported query param to enable or disable summary view options at system map view
     *
     * @param queryParameters The query parameters for system map view
     */
    private static void setSummaryViewQueryParams(final QueryParameters queryParameters) {
        // The summary view is always enabled here. The type and options are defaulted to SUMMARY
        // and "AVG,MIN,MAX" only when missing.
        queryParameters.setSummaryViewSupported(true);
        if (queryParameters.getPerfDataType() == null) {
            queryParameters.setPerfDataType(PerfDataType.SUMMARY.name());
        }
        if (queryParameters.getPerfDataOptions() == null) {
            String perfDataOptions = getDefaultSummaryPerfDataOptions();
            queryParameters.setPerfDataOptions(perfDataOptions);
        }
    }

    /**
     * Returns the default perf data options for summary view
     *
     * @return a comma separated string
     */
    public static String getDefaultSummaryPerfDataOptions() {
        StringBuilder perfDataOptions = new StringBuilder();
        // Produces "AVG,MIN,MAX".
        perfDataOptions.append(PerfDataOptions.AVG.name()).append(",").append(PerfDataOptions.MIN.name()).append(",").append(PerfDataOptions.MAX.name());
        return perfDataOptions.toString();
    }

    /**
     * Returns TPDDevType corresponding to a device type name
     *
     * @param devType, the device type string
     * @returns The TPDDevType
     */
    public static TPDDevType getTPDDevType(String devType) {
        if (devType != null) {
            for (TPDDevType tpdDevType : TPDDevType.values()) {
                // Case-sensitive exact match on the enum name. Null or unmatched names give
                // UNKNOWN rather than null.
                if (tpdDevType.name().equals(devType)) {
                    return tpdDevType;
                }
            }
        }
        return TPDDevType.UNKNOWN;
    }

    /**
     * Gets the TPDSystemDisk list corresponding to a list of device types
     *
     * @param tpdStorageArray The storage array object
     * @param diskTypes A comma separated string of device types
     *
     * @returns The list of TPDSystemDisks
     */
    public static List<TPDSystemDisk> getTPDSystemDisks(TPDStorageArray tpdStorageArray, String diskTypes) {
        List<TPDSystemDisk> disks = new LinkedList<>();
        if (diskTypes != null) {
            // StringUtils.split drops empty tokens, so "A,,B" yields two types and an empty string
            // yields none. A repeated type adds its disks twice. An unknown name maps to UNKNOWN,
            // and the disks for that type are added.
            List<String> devTypes = Arrays.asList(StringUtils.split(diskTypes, ","));
            for (String devType : devTypes) {
                TPDDevType tpdDevType = getTPDDevType(devType);
                disks.addAll(tpdStorageArray.getDisks(tpdDevType));
            }
        }
        return disks;
    }

    /**
     * Gets the device type corresponding to a PD ID
     *
     * @param arrayUID The storage array's UID
     * @param pdId The PD ID in string format
     *
     * @returns The device type as string
     */
    public static String getDiskType(String arrayUID, String pdId) throws BaseException {
        String diskType = TPDDevType.UNKNOWN.toString();

        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(arrayUID);
        for (TPDDevType tpdDevType : tpdStorageArray.getAvailableDevTypes()) {
            try {
                // The PD ID is parsed inside the loop, so an invalid ID is reported only if the
                // array has at least one device type. If several types contain the ID, the last
                // one wins. If none does, the result is UNKNOWN.
                if (tpdStorageArray.getDiskIDs(tpdDevType).contains(Long.parseLong(pdId))) {
                    diskType = tpdDevType.toString();
                }
            } catch (NumberFormatException nfe) {
                throw new BaseException(pdId + " - Invalid format for PD ID");
            }
        }
        return diskType;
    }

    /**
     * Gets the enumerate value of top n, bottom n , all
     *
     * @param reportTemplate The tpd performance report template object
     *
     * @returns The Enum value of topn, bottom n or all
     */
    public static OrderOfObjectsOptions getSelectedOrderOfObjectSelection(TPDPerformanceReportTemplate reportTemplate) {
        OrderOfObjectsOptions orderOfObjectSelection = null;

        // topN takes precedence over bottomN, and "All" is matched case-insensitively. Returns
        // null when the template has neither.
        if (reportTemplate.getTopN() != null) {
            if (reportTemplate.getTopN().equalsIgnoreCase("All")) {
                orderOfObjectSelection = OrderOfObjectsOptions.ALL;
            } else {
                orderOfObjectSelection = OrderOfObjectsOptions.TOPN;
            }
        } else if (reportTemplate.getBottomN() != null) {
            orderOfObjectSelection = OrderOfObjectsOptions.BOTTOMN;
        }
        return orderOfObjectSelection;
    }

    /**
     * The method updateDefaultHistogramAttimeQueryParams sets the default values
     * to the query parameters for histogram reports.
     *
     * @param queryParameters   The query parameters to be used while generating
     *                          the histogram report.
     * @param tpdHistogramQueryParameters The histogram query parameters of the template
     * @param defaultGroupBy    The default group by parameter to be set from
     *                          implementor's classes
     * @throws BaseException
     */
    public static void updateDefaultHistogramAttimeQueryParams(HistogramQueryParameters queryParameters, TPDHistogramQueryParameters tpdHistogramQueryParameters, String defaultGroupBy)
            throws BaseException {

        if (queryParameters.getGroupBy() == null) {
            queryParameters.setGroupBy(defaultGroupBy);
        }

        if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
            // Same default count as the performance at-time popup: "10" when neither topN nor
            // bottomN is set.
            String topN = Integer.valueOf(10).toString();
            queryParameters.setTopN(topN);
        }

        if (queryParameters.getIoTypes() == null) {
            queryParameters.setIoTypes(IOType.TOTAL.name());
        }
        if (queryParameters.getBucketType() == null) {
            // The bucket type must be settled before the order by, because the default order-by
            // bucket is derived from it.
            String bucketType = getDefaultHistogramBucketType(queryParameters.getMetrics());
            queryParameters.setBucketType(bucketType);
        }
        if (queryParameters.getOrderBy() == null) {
            String orderByBucket = getDefaultHistogramOrderByBucket(queryParameters.getBucketType(), queryParameters.getHighServiceBucket(), queryParameters.getHighSizeBucket());
            queryParameters.setOrderBy(orderByBucket);
        }
        // The template's display bucket is used only if one exists and the query has none. The
        // block below may still replace it.
        if (tpdHistogramQueryParameters != null && queryParameters.getHistogramDisplayBucket() == null) {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket(tpdHistogramQueryParameters);
            queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
        }

        String selectedBucketType = queryParameters.getBucketType();
        // This branch runs for every bucket type except the current IO time bucket; the second
        // test adds no case. The display bucket built here replaces any one set from the template
        // above.
        if (!selectedBucketType.equalsIgnoreCase(HistogramBucketTypes.CURRENT_IO_TIME_BUCKET.name())
                || selectedBucketType.equalsIgnoreCase(HistogramBucketTypes.CURRENT_IO_SIZE_BUCKET.name())) {
            HistogramBucketTypes enumeratedBucketTypes = ValidationUtils.validateHistogramBucketTypes(queryParameters.getBucketType());
            HistogramDisplayBucket histogramDisplayBucket = enumeratedBucketTypes.setDisplayBucket(queryParameters.getLowServiceBucket(), queryParameters.getHighServiceBucket(),
                    queryParameters.getLowSizeBucket(), queryParameters.getHighSizeBucket());
            queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
        }
    }
}
