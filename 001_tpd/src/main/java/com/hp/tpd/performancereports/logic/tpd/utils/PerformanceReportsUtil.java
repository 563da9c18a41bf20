package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.constants.AOChartDetail;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.HistogramBucketTypes;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.constants.RCVolumeOrderBy;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.chrp.errors.MessageRegistryStore;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.logic.module.ApiVersion;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers that supply lists of supported metrics, report types, time ranges and ordering
 * options, along with localization, replaceable-tag, histogram bucket and operator parameter logic
 * used when building performance reports.
 */
public class PerformanceReportsUtil {

    private static final Logger logger = Logger.getLogger(PerformanceReportsUtil.class);
    /**
     * This text stands in for any tag that cannot be resolved.
     */
    private static String ERROR_TEXT = "##ERROR##";

    private static boolean cacheSystemReports;
    public static final long MILLISECONDS_SECONDS_FACTOR = 1000;

    static {
        // Read once when the class loads, defaulting to true when the key is unset.
        cacheSystemReports = ServerConfig.getValueAsBoolean("sr.cache.systemReports", true);
    }
    /**
     * Return reference to TPDStatsManagerIfc
     *
     * @return TPDStatsManagerIfc
     */
    public static TPDStatsManagerIfc getTPDStatsManagerIfc() {
        return TPDApi.getInstance().getStatsManager();
    }

    /**
     * Provides an internationalized string for messageId This function is a wrapper that provides
     * access to the message provided with given the message Id
     *
     * @param messageId the message id
     * @param defaultText the text used when no message is found
     * @param messageArgs the message args
     * @return messageString the message string
     */

    public static String getLocalizedString(final String messageId, final String defaultText, final String... messageArgs) {

        // Locale and API version come from the current client session, so this needs session data
        // to be available.
        final ApiVersion apiVersion = ClientSessionDataStore.INSTANCE.getSessionData().getApiVersion();
        final String locale = ClientSessionDataStore.INSTANCE.getSessionData().getLocale();
        List<String> messageArgsList = null;
        // An empty varargs array is passed on as null, the same as passing no arguments.
        if (messageArgs != null && messageArgs.length > 0) {
            messageArgsList = Arrays.asList(messageArgs);
        }
        String localizedText = MessageRegistryStore.INSTANCE.getLocalizedMessage(apiVersion, locale, messageId, messageArgsList, defaultText);
        //detect and process message replaceable
        if ( ( localizedText != null) ) {
            localizedText = processReplaceables( localizedText);
        }
        return localizedText;

    }

    /**
     * Joins the localized texts with ", ". An empty list gives "".
     */
    public static String getLocalizedStringMessage(final List<LocalizedMetadataV1> localizedMetadataList) {
        final StringBuilder localizedString = new StringBuilder();
        String seperator = "";
        for (final LocalizedMetadataV1 object : localizedMetadataList) {
            localizedString.append(seperator);
            localizedString.append(object.getLocalizedText());
            seperator = ", ";
        }
        return (localizedString.toString());
    }
    /**
     * Collects the replaceable tags of a template. A word that contains % holds replaceable text in
     * the form %abc or %abc%def, where abc and def are the tag names.
     */
    private static Set<String> getReplaceableTags( final String template) {

        final Set<String> tags = new HashSet<String>();
        // split the template by non-String characters and get all the replaceable texts that has % as prefix.
        final String[] words = template.split("[^0-9a-zA-Z_%:-]");
        for (final String word : words) {
            if (word.contains("%")) {
                // split the word by % and extract the replaceable texts
                final String[] subWords = word.split("%");
                for (final String subWord : subWords) {
                    if (!subWord.isEmpty()) {
                        tags.add(subWord);
                    }
                }
            }
        }
        return tags;
    }

    /**
     * Processes all replaceable tags of the template. Tags that start with "p:" are replaced with
     * the user preference of that name, all other tags with the error text.
     *
     * @param template template to format
     * @return formatted text or error text
     */
    private static String processReplaceables( String template) {
        String localizedText = template;
        // Tags come from a set, so each one is handled once and String.replace swaps every
        // occurrence of it. The order in which tags are processed is unspecified.
        final Set<String> tags = getReplaceableTags(template);
        for (final String tag : tags) {

            // Tags starting with "p:" resolve to user preferences. Every other tag is replaced
            // with ERROR_TEXT.
            if (tag.startsWith("p:")) {
                template = replaceTagWithUserPreference(template, tag);
            } else {
                template = replaceTagWithError(template, tag);
            }
        }
        return template;
    }

    /**
     * Replaces the tag with user preference for give preference name
     *
     * @param template processes the template
     * @param tag the tag, prefixed with "p:"
     * @return the processed string
     */
    private static String replaceTagWithUserPreference(String template, final String tag) {
        // Strips the "p:" prefix, so "p:units" looks up the preference "units".
        final String preferenceName = tag.substring(2);
        String value = UserPreferences.getPreferenceValue(preferenceName, null);
        // A missing preference is shown as ERROR_TEXT rather than leaving the raw tag in the text.
        if (value == null) {
            value = ERROR_TEXT;
        }
        return template.replace("%" + tag, value);
    }

    /**
     * Replaces the tag with error
     *
     * @param template the template
     * @param tag the tag to replace
     * @return the template with the tag replaced by the error text
     */
    private static String replaceTagWithError(final String template, final String tag) {
        return template.replace("%" + tag, ERROR_TEXT);
    }

    public static List<TPDSysReporterResolution> getSupportedResolution() {
        return Arrays.asList(TPDSysReporterResolution.values());
    }

    public static List<PerfDataType> getSupportedPerfDataTypes(){
        return Arrays.asList(PerfDataType.SUMMARY, PerfDataType.DETAIL);
    }

    public static List<ReportType> getSupportedReportType() {
        return Arrays.asList(ReportType.values());
    }

    /**
     * @param report the report template
     * @return List of supported timerange depending on the report category
     */
    public static List<TimeRange> getSupportedTimeRange(TPDPerformanceReportTemplate report) {
        final List<TimeRange> supportedTimeRange = new ArrayList<TimeRange>();
        supportedTimeRange.add(TimeRange.ONE_HOUR);
        supportedTimeRange.add(TimeRange.THREE_HOURS);
        supportedTimeRange.add(TimeRange.FOUR_HOURS);
        supportedTimeRange.add(TimeRange.SIX_HOURS);
        supportedTimeRange.add(TimeRange.TWELVE_HOURS);
        supportedTimeRange.add(TimeRange.ONE_DAY);
        supportedTimeRange.add(TimeRange.THREE_DAYS);
        supportedTimeRange.add(TimeRange.ONE_WEEK);
        supportedTimeRange.add(TimeRange.TWO_WEEKS);
        supportedTimeRange.add(TimeRange.ONE_MONTH);
        supportedTimeRange.add(TimeRange.THREE_MONTHS);
        // add 6 months,12 months in capacity report category
        if (PerformanceReportCategory.toEnum(report.getReportCategory()).equals(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY)) {
            supportedTimeRange.add(TimeRange.SIX_MONTHS);
            supportedTimeRange.add(TimeRange.TWELVE_MONTHS);
        }
        return supportedTimeRange;
    }

    public static List<AccessCount> getAccessCount() {
        return Arrays.asList(AccessCount.values());
    }

    // IO density metric data could be viewed as NUMBER or PERCENTAGE
    public static List<AccessCount> getIODensityAccessCount() {
        final List<AccessCount> supportedAccessCounts = new ArrayList<AccessCount>();
        supportedAccessCounts.add(AccessCount.NUMBER);
        supportedAccessCounts.add(AccessCount.PERCENTAGE);
        return supportedAccessCounts;
    }

    public static List<AOChartDetail> getAOChartDetails() {
        return Arrays.asList(AOChartDetail.values());
    }

    /**
     * Returns the bucket names sorted by ascending index value, so {"b"=2, "a"=1} gives [a, b].
     */
    private static List<String> orderHistogramBuckets(final Map<String, Integer> bucketToIndex) {
        final List<Integer> values = new ArrayList<Integer>(bucketToIndex.values());
        final List<String> orderedKeys = new ArrayList<String>();
        Collections.sort(values);
        for (final Integer value : values) {
            for (final String key : bucketToIndex.keySet()) {
                if (bucketToIndex.get(key) == value) {
                    orderedKeys.add(key);
                }
            }
        }
        return orderedKeys;
    }

    public static List<String> getOrderedHistogramIOTimeBuckets() {
        final Map<String, Integer> bucketToIndex = HistogramBucketToIndex.getServiceTimeBucketToIndex();
        return orderHistogramBuckets(bucketToIndex);
    }

    public static List<String> getOrderedHistogramIOSizeBuckets() {
        final Map<String, Integer> bucketToIndex = HistogramBucketToIndex.getIoSizeBucketToIndex();
        return orderHistogramBuckets(bucketToIndex);
    }

    public static List<String> getHistogramIOTimeBucketsSubList(final String lowBucket, final String highBucket) {
        final List<String> orderHistogramBucket = getOrderedHistogramIOTimeBuckets();
        final List<String> bucketSubList = new ArrayList<String>();
        // Both bounds are inclusive. With ordered buckets [a, b, c, d], low b and high c gives [b,
        // c]. The result is a view backed by the freshly built ordered list.
        final int lowBucketIndex = orderHistogramBucket.indexOf(lowBucket);
        final int highBucketIndex = orderHistogramBucket.indexOf(highBucket);
        // subList does not include the element at the last index
        return orderHistogramBucket.subList(lowBucketIndex, highBucketIndex + 1);

    }

    public static List<String> getHistogramIOSizeBucketsSubList(final String lowBucket, final String highBucket) {
        final List<String> orderHistogramBucket = getOrderedHistogramIOSizeBuckets();
        final List<String> bucketSubList = new ArrayList<String>();
        // Both bounds are inclusive here too, using the IO size ordering.
        final int lowBucketIndex = orderHistogramBucket.indexOf(lowBucket);
        final int highBucketIndex = orderHistogramBucket.indexOf(highBucket);
        // subList does not include the element at the last index
        return orderHistogramBucket.subList(lowBucketIndex, highBucketIndex + 1);
    }


    public static String getViewHistogramMetrics( final List<ReportMetricInterface> metricsList, final List<IOType> ioTypesList) throws BaseException {

        final List<ReportMetricInterface> histogramViewMetricsList = new ArrayList<ReportMetricInterface>();

        for (final ReportMetricInterface metric : metricsList) {

            // Every metric must be a HistogramMetrics, otherwise the cast throws
            // ClassCastException. Only IO_TIME and IO_SIZE are expanded; any other metric adds
            // nothing.
            switch ((HistogramMetrics) metric) {

                case IO_TIME:
                    // Adds one metric per requested IO type, in the order of ioTypesList. For
                    // example, IO_TIME with [READ, TOTAL] gives IO_READ_TIME and then
                    // IO_TOTAL_TIME.
                    for (final IOType ioType : ioTypesList) {

                        switch (ioType) {

                            case READ:
                                histogramViewMetricsList.add(HistogramMetrics.IO_READ_TIME);
                                break;

                            case WRITE:
                                histogramViewMetricsList.add(HistogramMetrics.IO_WRITE_TIME);
                                break;

                            case TOTAL:
                                histogramViewMetricsList.add(HistogramMetrics.IO_TOTAL_TIME);
                                break;

                            default:
                                break;
                        }
                    }
                    break;

                case IO_SIZE:
                    // Same expansion for sizes: IO_SIZE with [WRITE] gives IO_WRITE_SIZE.
                    for (final IOType ioType : ioTypesList) {
                        switch (ioType) {

                            case READ:
                                histogramViewMetricsList.add(HistogramMetrics.IO_READ_SIZE);
                                break;

                            case WRITE:
                                histogramViewMetricsList.add(HistogramMetrics.IO_WRITE_SIZE);
                                break;

                            case TOTAL:
                                histogramViewMetricsList.add(HistogramMetrics.IO_TOTAL_SIZE);
                                break;

                            default:
                                break;
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        return convertMetricsListToString(histogramViewMetricsList);
    }

    public static String convertMetricsListToString(final List<ReportMetricInterface> metricsList) {

        // Names are joined by a comma without a space. An empty list gives "".
        final StringBuilder metricsSb = new StringBuilder();
        String separator = "";
        for (final ReportMetricInterface metric : metricsList) {
            metricsSb.append(separator);
            metricsSb.append(metric.getMetricEnumName());
            separator = ",";
        }

        return metricsSb.toString();
    }

    public static void setSysReporterOpParams( TPDStorageArray storageArray, TPDSysReporterOp op, final ReportType reportType, final List<TPDSysReporterGroupbyColumn> groupBy, final TPDSysReporterResolution resolution, final long btsecs, final long etsecs,
                                              boolean isCompareWithEnabled, String perfDataType, List<String> perfDataTypeOptions) {

        // The base parameters are set first, and summary settings are only added on top of them.
        setSysReporterOpParams(storageArray,op, reportType, groupBy, resolution, btsecs, etsecs, isCompareWithEnabled);
        // A null perfDataType leaves the op's summary flag untouched. Any value other than DETAIL,
        // compared case-insensitively, switches the op to summary data with the given options.
        if(perfDataType != null && !perfDataType.equalsIgnoreCase(PerfDataType.DETAIL.toString())) {
            op.setSummaryData(true);
            op.setPerfDataTypeOptions(perfDataTypeOptions);
        }
    }
    public static void setSysReporterOpParams(TPDStorageArray storageArray, TPDSysReporterOp op, final ReportType reportType, final List<TPDSysReporterGroupbyColumn> groupBy, final TPDSysReporterResolution resolution, final long btsecs, final long etsecs,
                                              boolean isCompareWithEnabled) {

        // An at-time report takes only the end time and the group-by columns; the begin time is
        // never set on this path.
        if (reportType == ReportType.ATTIME) {
            op.setAtTimeReport(true);
            op.setGroupbyColumns(groupBy);

            // -1 marks an unset time. The value is divided by 1000 before it is passed as seconds,
            // so 90500 becomes "90"; integer division drops the remainder.
            if (etsecs != -1) {
                op.setEndTimeSeconds(Long.toString(etsecs / 1000));
            }

        } else {
            op.setAtTimeReport(false);
            // Both times must be set, otherwise neither one is passed to the op.
            if (btsecs != -1 && etsecs != -1) {
                op.setBeginTimeSeconds(Long.toString(btsecs / 1000));
                String etMilliSecs = Long.toString(etsecs / 1000);
                // Forecast ops get the end time with a leading "+", for example "+90".
                // isForecastData is read here, so it must already be set on the op before this
                // call.
                if (op.isForecastData())
                    etMilliSecs = "+" + etMilliSecs;
                op.setEndTimeSeconds(etMilliSecs);
            }
        }

        // An explicit resolution always wins. Without one, at-time reports use HIRES and all
        // others let ZoomUtil choose from the array, the time span and the compare setting; the
        // times passed on may still be -1.
        if (resolution != null) {
            op.setResolution(resolution);
        } else if (reportType == ReportType.ATTIME) {
            op.setResolution(TPDSysReporterResolution.HIRES);
        } else {
            op.setResolution(ZoomUtil.getShowSrResolution(storageArray, btsecs, etsecs, isCompareWithEnabled));
        }
    }

    public static List<ReportMetricInterface> getSupportedViewHistogramMetrics() {

        final List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(HistogramMetrics.IO_TIME);
        supportedMetrics.add(HistogramMetrics.IO_SIZE);
        return supportedMetrics;

    }

    public static List<ReportMetricInterface> getSupportedViewRCVVMetrics(String arrayUID) {
        TPDStorageArray tpdStorageArray = (TPDStorageArray)TPDDataStore.getInstance().get(arrayUID);

        final List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(RCVolumeMetrics.IOPS);
        supportedMetrics.add(RCVolumeMetrics.SERVICE_TIME);
        supportedMetrics.add(RCVolumeMetrics.BANDWIDTH);
        supportedMetrics.add(RCVolumeMetrics.IO_SIZE_KB);
        supportedMetrics.add(RCVolumeMetrics.TOTAL_QLEN);
        supportedMetrics.add(RCVolumeMetrics.AVG_BUSY_PERCENT);
        // RPO is offered only for arrays at version 3.3.1 or later. The UID must resolve to a
        // TPDStorageArray in the data store.
        if(tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1"))) {
            supportedMetrics.add(RCVolumeMetrics.RPO);
        }
        return supportedMetrics;

    }

    public static List<ReportMetricInterface> getSupportedViewPerformanceMetrics() {

        final List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(PerformanceMetrics.IOPS);
        supportedMetrics.add(PerformanceMetrics.SERVICE_TIME);
        supportedMetrics.add(PerformanceMetrics.BANDWIDTH);
        supportedMetrics.add(PerformanceMetrics.IO_SIZE_KB);
        supportedMetrics.add(PerformanceMetrics.TOTAL_QLEN);
        supportedMetrics.add(PerformanceMetrics.AVG_BUSY_PERCENT);
        return supportedMetrics;

    }


    /**
     * The casts are unchecked, so an element of the wrong type passes here and fails only where it
     * is later read as T.
     */
    public static <T> List<T> transformCollection(Iterable c, Class<T> clz) {
        List<T> rtn = new ArrayList<T>();
        for(Object o : c) {
            rtn.add((T)o);
        }
        return rtn;
    }

    // this method returns top or bottom list of objects based on the topN and
    // bottomN.
    public static List<TPDBaseObject> getTopOrBottom(List<TPDBaseObject> objects, final Integer topN, final Integer bottomN) {
        // topN takes precedence when both limits are given. With neither, the list is returned as
        // it is.
        int numberOfObjects = objects.size();

        if (topN != null) { // top N

            // Top N takes the last topN objects and reverses them so that the last one comes
            // first. With fewer objects than topN, the whole list is reversed. The reversal works
            // in place, so that range of the caller's list is reordered as well.
            if (numberOfObjects >= topN) {
                objects = objects.subList(numberOfObjects - topN, numberOfObjects);
            }
            // reverse the sub-list so that the last object of the list comes first
            Collections.reverse(objects);

        } else if (bottomN != null) { // Bottom N
            // Bottom N takes the first bottomN objects in their existing order. With fewer
            // objects, the list is returned unchanged.
            if (numberOfObjects >= bottomN) {
                objects = objects.subList(0, bottomN);
            }

        }

        return objects;
    }

    public static List<IOType> getSupportedIOTypes() {
        return Arrays.asList(IOType.values());
    }

    public static List<String> getSupportedTopNBottomNForPopUp(){
        final List<String> topNBottomN = new ArrayList<String>();
        topNBottomN.add("10");
        topNBottomN.add("20");
        topNBottomN.add("50");
        topNBottomN.add("100");
        return topNBottomN;
    }

    public static List<HistogramBucketTypes> getSupportedIOTimeBucketType(){
        final List<HistogramBucketTypes> supportedBucket = new ArrayList<HistogramBucketTypes>();
        supportedBucket.add(HistogramBucketTypes.ALL_IO_TIME_BUCKET);
        supportedBucket.add(HistogramBucketTypes.LOW_IO_TIME_BUCKET);
        supportedBucket.add(HistogramBucketTypes.HIGH_IO_TIME_BUCKET);
        supportedBucket.add(HistogramBucketTypes.CURRENT_IO_TIME_BUCKET);
        return supportedBucket;
    }

    public static List<HistogramBucketTypes> getSupportedIOSizeBucketType(){
        final List<HistogramBucketTypes> supportedBucket = new ArrayList<HistogramBucketTypes>();
        supportedBucket.add(HistogramBucketTypes.ALL_IO_SIZE_BUCKET);
        supportedBucket.add(HistogramBucketTypes.LOW_IO_SIZE_BUCKET);
        supportedBucket.add(HistogramBucketTypes.HIGH_IO_SIZE_BUCKET);
        supportedBucket.add(HistogramBucketTypes.CURRENT_IO_SIZE_BUCKET);
        return supportedBucket;
    }

    public static List<OrderByInterface> getSupportedPerformanceOrderBy(){
        final List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        supportedOrderBy.add(PerformanceOrderBy.READ_IOPS);
        supportedOrderBy.add(PerformanceOrderBy.WRITE_IOPS);
        supportedOrderBy.add(PerformanceOrderBy.TOTAL_IOPS);
        supportedOrderBy.add(PerformanceOrderBy.READ_BANDWIDTH);
        supportedOrderBy.add(PerformanceOrderBy.WRITE_BANDWIDTH);
        supportedOrderBy.add(PerformanceOrderBy.TOTAL_BANDWIDTH);
        supportedOrderBy.add(PerformanceOrderBy.TOTAL_SERVICE_TIME);
        supportedOrderBy.add(PerformanceOrderBy.TOTAL_IO_SIZE_KB);
        supportedOrderBy.add(PerformanceOrderBy.TOTAL_QLEN);
        supportedOrderBy.add(PerformanceOrderBy.AVG_BUSY_PERCENT);

        supportedOrderBy.add(PerformanceOrderBy.GROUPING);

        return supportedOrderBy;

    }

    public static List<OrderByInterface> getSupportedRCVolumeOrderBy(TPDStorageArray tpdStorageArray){
        final List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        supportedOrderBy.add(RCVolumeOrderBy.READ_IOPS);
        supportedOrderBy.add(RCVolumeOrderBy.WRITE_IOPS);
        supportedOrderBy.add(RCVolumeOrderBy.TOTAL_IOPS);
        supportedOrderBy.add(RCVolumeOrderBy.READ_BANDWIDTH);
        supportedOrderBy.add(RCVolumeOrderBy.WRITE_BANDWIDTH);
        supportedOrderBy.add(RCVolumeOrderBy.TOTAL_BANDWIDTH);
        supportedOrderBy.add(RCVolumeOrderBy.TOTAL_SERVICE_TIME);
        supportedOrderBy.add(RCVolumeOrderBy.TOTAL_IO_SIZE_KB);
        supportedOrderBy.add(RCVolumeOrderBy.TOTAL_QLEN);
        supportedOrderBy.add(RCVolumeOrderBy.AVG_BUSY_PERCENT);
        // RPO ordering follows the same 3.3.1 version rule as the RPO metric. GROUPING is added
        // after it either way.
        if(tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1"))) {
            supportedOrderBy.add(RCVolumeOrderBy.RPO);
        }
        supportedOrderBy.add(RCVolumeOrderBy.GROUPING);

        return supportedOrderBy;

    }
}
