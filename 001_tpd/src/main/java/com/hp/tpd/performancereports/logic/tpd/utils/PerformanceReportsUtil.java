/*
 * Static helpers for the performance reports service. They list the metrics, order-bys, group-bys,
 * time ranges and compare-by values a report may offer, often gated on the storage array's
 * firmware version. They fill query parameters with defaults taken from a saved report template or
 * from a component implementation, and they shape SystemReporter operations and sort their
 * results. Other helpers expand localized messages, add hypermedia links and build pagination.
 * Further helpers create, cache and refresh system reports through REST calls made under a system
 * session. Shared state is the system-report caching flag read once at class load, the client
 * session data store that localization reads, and the SystemReporter caches keyed by chart key.
 */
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
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AOSpaceMovesMetrics;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.CPGSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.CpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsCpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsFpgOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsMemOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsNetOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsSmbOrderBy;
import com.hp.tpd.performancereports.logic.constants.HistogramOrderByBuckets;
import com.hp.tpd.performancereports.logic.constants.NodeCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDCapacityOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.QoSOrderBy;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksOrderBy;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.VVSpaceOrderBy;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RemoteCopyReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.CpuMetrics;
import com.hp.tpd.performancereports.logic.constants.FsCpuMetrics;
import com.hp.tpd.performancereports.logic.constants.FsFpgMetrics;
import com.hp.tpd.performancereports.logic.constants.FsMemMetrics;
import com.hp.tpd.performancereports.logic.constants.FsNetMetrics;
import com.hp.tpd.performancereports.logic.constants.FsNfsMetrics;
import com.hp.tpd.performancereports.logic.constants.FsNfsOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsSmbMetrics;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.PDCapacityMetrics;
import com.hp.tpd.performancereports.logic.constants.PDSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsConstants;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksMetrics;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.VVMetrics;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramDisplayBucket;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.TimeZoneInfoDataWrapperV1;
import com.hp.tpd.share.ErrorsUtil;
import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.templates.TPDAoMovesReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDDemoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsCpuReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsFpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsNetReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSysSpaceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;
import java.net.URI;
import java.util.Calendar;
import java.util.TimeZone;
import javax.ws.rs.core.UriInfo;
import com.hp.tpd.foundation.intercomm.PreferencesCommunicator;
import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateDefaultReportsExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.DeleteReportsExecutor;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.PHPDatetimeV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.CreateDefaultReportWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.tpd.inform.data.base.TPDOverallState;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import org.apache.commons.lang3.StringUtils;
import com.hp.tpd.performancereports.logic.constants.OrderOfObjectsOptions;
import com.hp.tpd.performancereports.logic.constants.PerfDataOptions;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;
import java.util.LinkedList;
import com.hp.tpd.metrics.MetricFactory;
import com.hp.tpd.performancereports.logic.adapters.BaseSRAdapter;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.logic.constants.SsmcSRCacheCategory;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.data.cache.SysReporterCache;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.PaginatorV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.PaginatorDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSrStatStatusV1;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.collections.FilterableCollection;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.templates.TPDDeletedSysPublishedReports;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import javax.annotation.Nonnull;
import javax.ws.rs.core.MultivaluedMap;
import com.google.common.cache.Cache;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ForecastInterface;
import com.hp.tpd.performancereports.logic.constants.PercentilePlotOptions;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.interfaces.MapViewComponents;
import com.hp.tpd.share.web.URIUtil;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.datastore.immutable.IList;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.ws.rs.core.Response;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Static helpers that supply lists of supported metrics, report types, time ranges and ordering
 * options, along with localization, replaceable-tag, histogram bucket and operator parameter logic
 * used when building performance reports.
 */
public class PerformanceReportsUtil {

    private static final Logger logger = Logger.getLogger(PerformanceReportsUtil.class);
    /**
     * Text substituted for any replaceable tag that cannot be resolved. processReplaceables uses
     * it for tags without the p: prefix and for preference tags whose preference has no value.
     */
    private static String ERROR_TEXT = "##ERROR##";

    /**
     * Set once in the static block below from server config and not re-read afterwards. Through
     * getSrCacheCategory it decides whether system reports and the system map view get PERMANENT
     * cache entries, and it gates cacheSystemReports and cacheSystemPerformanceView.
     */
    private static boolean cacheSystemReports;
    /**
     * Divisor between the millisecond timestamps used in this class and the second-based times
     * that SystemReporter operations take. Integer division drops the remainder, so 1999 ms
     * becomes 1 second.
     */
    public static final long MILLISECONDS_SECONDS_FACTOR = 1000;

    static {
        // Defaults to true when the sr.cache.systemReports key is absent from the server
        // configuration.
        cacheSystemReports = ServerConfig.getValueAsBoolean("sr.cache.systemReports", true);
    }
    /**
     * Return reference to TPDStatsManagerIfc
     *
     * @return TPDStatsManagerIfc
     */
    public static TPDStatsManagerIfc getTPDStatsManagerIfc() {
        // The stats manager is resolved through the API singleton on every call; nothing is held
        // in this class.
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

        // API version and locale come from the client session data currently in the store. This is
        // why setLocaleAndSession installs fresh session data before background work that has no
        // incoming request.
        final ApiVersion apiVersion = ClientSessionDataStore.INSTANCE.getSessionData().getApiVersion();
        final String locale = ClientSessionDataStore.INSTANCE.getSessionData().getLocale();
        List<String> messageArgsList = null;
        // An absent or empty argument array is passed to the registry as null rather than as an
        // empty list.
        if (messageArgs != null && messageArgs.length > 0) {
            messageArgsList = Arrays.asList(messageArgs);
        }
        String localizedText = MessageRegistryStore.INSTANCE.getLocalizedMessage(apiVersion, locale, messageId, messageArgsList, defaultText);
        //detect and process message replaceable
        if ( ( localizedText != null) ) {
            // Tags such as %p:name inside the localized text are resolved after the lookup. A null
            // result skips this step and is returned as is.
            localizedText = processReplaceables( localizedText);
        }
        return localizedText;

    }

    /**
     * Joins the localized text of each entry with a comma and a space; entries Read and Write give
     * "Read, Write". The separator starts empty so no leading comma appears. An empty list gives
     * an empty string, and a null list throws.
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
        // Every character outside letters, digits, underscore, percent, colon and hyphen breaks
        // words. So "Show %p:rows items" yields the word %p:rows, and the colon of a preference
        // tag survives the split.
        for (final String word : words) {
            if (word.contains("%")) {
                // split the word by % and extract the replaceable texts
                final String[] subWords = word.split("%");
                // Splitting %abc%def on % gives "", "abc" and "def". The empty piece from the
                // leading percent sign is dropped, so the tags are abc and def.
                for (final String subWord : subWords) {
                    if (!subWord.isEmpty()) {
                        tags.add(subWord);
                    }
                }
            }
        }
        // Duplicate tags collapse in the set, and the set's iteration order is unspecified, so
        // callers get tags in no fixed order.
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
        final Set<String> tags = getReplaceableTags(template);
        // Each tag is substituted in turn. String.replace swaps every occurrence of %tag, so a tag
        // used twice in the text is handled by one pass.
        for (final String tag : tags) {

            // The p: prefix marks a user preference; %p:locale, for example, is looked up as the
            // preference named locale.
            if (tag.startsWith("p:")) {
                template = replaceTagWithUserPreference(template, tag);
            } else {
                template = replaceTagWithError(template, tag);
            }
        }
        // Text without tags comes back unchanged.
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
        // Drops the two-character p: prefix to get the preference name.
        final String preferenceName = tag.substring(2);
        // The null default lets a missing preference be told apart, so it can be replaced by the
        // error text.
        String value = UserPreferences.getPreferenceValue(preferenceName, null);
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
        // Every resolution constant is offered, in declaration order. Arrays.asList gives a
        // fixed-size list, so callers cannot add to it.
        return Arrays.asList(TPDSysReporterResolution.values());
    }

    public static List<PerfDataType> getSupportedPerfDataTypes(){
        // Only DETAIL and SUMMARY are offered here. Other PerfDataType constants such as
        // PERCENTILE, which needPerSeriesChartMetaDataAndSeries handles, are left out.
        return Arrays.asList(PerfDataType.SUMMARY, PerfDataType.DETAIL);
    }

    public static List<ReportType> getSupportedReportType() {
        // Every report type in declaration order, as a fixed-size list.
        return Arrays.asList(ReportType.values());
    }

    /**
     * @param report the report template
     * @return List of supported timerange depending on the report category
     */
    public static List<TimeRange> getSupportedTimeRange(TPDPerformanceReportTemplate report) {
        // Eleven ranges from one hour to three months are offered to every category, in ascending
        // order. Only the capacity report category is extended with six and twelve months. The
        // category is read from the template, so report must be non-null.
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

    /**
     * All access-count constants, as a fixed-size list.
     */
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
     * Returns the bucket names sorted by their index value; {A=2, B=0, C=1} gives [B, C, A]. The
     * map's own key order does not matter.
     */
    private static List<String> orderHistogramBuckets(final Map<String, Integer> bucketToIndex) {
        final List<Integer> values = new ArrayList<Integer>(bucketToIndex.values());
        final List<String> orderedKeys = new ArrayList<String>();
        // Sorting the index values first and then finding the key for each value rebuilds key
        // order from index order.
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
        // Service-time bucket names in display order, smallest index first. A new list is built on
        // each call.
        final Map<String, Integer> bucketToIndex = HistogramBucketToIndex.getServiceTimeBucketToIndex();
        return orderHistogramBuckets(bucketToIndex);
    }

    public static List<String> getOrderedHistogramIOSizeBuckets() {
        // IO size bucket names in display order, built the same way as the service-time list.
        final Map<String, Integer> bucketToIndex = HistogramBucketToIndex.getIoSizeBucketToIndex();
        return orderHistogramBuckets(bucketToIndex);
    }

    public static List<String> getHistogramIOTimeBucketsSubList(final String lowBucket, final String highBucket) {
        final List<String> orderHistogramBucket = getOrderedHistogramIOTimeBuckets();
        final List<String> bucketSubList = new ArrayList<String>();
        // Both bucket names must be in the ordered list. The range is inclusive at both ends: with
        // order [a, b, c, d], low b and high c give [b, c]. The result is a view over a list built
        // on each call, so changing it does not affect later calls.
        final int lowBucketIndex = orderHistogramBucket.indexOf(lowBucket);
        final int highBucketIndex = orderHistogramBucket.indexOf(highBucket);
        // subList does not include the element at the last index
        return orderHistogramBucket.subList(lowBucketIndex, highBucketIndex + 1);

    }

    public static List<String> getHistogramIOSizeBucketsSubList(final String lowBucket, final String highBucket) {
        final List<String> orderHistogramBucket = getOrderedHistogramIOSizeBuckets();
        final List<String> bucketSubList = new ArrayList<String>();
        // The same inclusive-range rule as the service-time variant, applied to the ordered IO
        // size buckets.
        final int lowBucketIndex = orderHistogramBucket.indexOf(lowBucket);
        final int highBucketIndex = orderHistogramBucket.indexOf(highBucket);
        // subList does not include the element at the last index
        return orderHistogramBucket.subList(lowBucketIndex, highBucketIndex + 1);
    }


    /**
     * Expands the abstract IO_TIME and IO_SIZE metrics into one concrete metric per requested IO
     * type, then joins them as convertMetricsListToString does. The output follows metric order
     * first, then IO type order. For example, [IO_TIME, IO_SIZE] with [READ, TOTAL] gives
     * IO_READ_TIME, IO_TOTAL_TIME, IO_READ_SIZE, IO_TOTAL_SIZE.
     */
    public static String getViewHistogramMetrics( final List<ReportMetricInterface> metricsList, final List<IOType> ioTypesList) throws BaseException {

        final List<ReportMetricInterface> histogramViewMetricsList = new ArrayList<ReportMetricInterface>();

        for (final ReportMetricInterface metric : metricsList) {

            // Every entry must be a HistogramMetrics, or the cast throws ClassCastException.
            // Already concrete metrics such as IO_READ_TIME fall to the default branch and are
            // dropped from the output.
            switch ((HistogramMetrics) metric) {

                case IO_TIME:
                    for (final IOType ioType : ioTypesList) {

                        // IO types other than READ, WRITE and TOTAL add nothing.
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

    /**
     * Each metric contributes its getMetricEnumName, separated by commas without spaces. An empty
     * list gives an empty string.
     */
    public static String convertMetricsListToString(final List<ReportMetricInterface> metricsList) {

        final StringBuilder metricsSb = new StringBuilder();
        String separator = "";
        for (final ReportMetricInterface metric : metricsList) {
            metricsSb.append(separator);
            metricsSb.append(metric.getMetricEnumName());
            separator = ",";
        }

        return metricsSb.toString();
    }

    /**
     * Applies the common operation settings first. Summary data is then switched on unless the
     * data type is DETAIL. The comparison ignores case, so "detail" also keeps detail data. A null
     * perfDataType leaves summary data off and ignores the options.
     */
    public static void setSysReporterOpParams( TPDStorageArray storageArray, TPDSysReporterOp op, final ReportType reportType, final List<TPDSysReporterGroupbyColumn> groupBy, final TPDSysReporterResolution resolution, final long beginTimeMillis, final long endTimeMillis,
                                              boolean isCompareWithEnabled, String perfDataType, List<String> perfDataTypeOptions) {

        setSysReporterOpParams(storageArray,op, reportType, groupBy, resolution, beginTimeMillis, endTimeMillis, isCompareWithEnabled);
        if(perfDataType != null && !perfDataType.equalsIgnoreCase(PerfDataType.DETAIL.toString())) {
            op.setSummaryData(true);
            op.setPerfDataTypeOptions(perfDataTypeOptions);
        }
    }
    /**
     * Fills a SystemReporter operation with report kind, time window and resolution. A time of -1
     * means not given and leaves that bound unset on the operation. Times arrive in milliseconds
     * and are stored as whole seconds in string form.
     */
    public static void setSysReporterOpParams(TPDStorageArray storageArray, TPDSysReporterOp op, final ReportType reportType, final List<TPDSysReporterGroupbyColumn> groupBy, final TPDSysReporterResolution resolution, final long beginTimeMillis, final long endTimeMillis,
                                              boolean isCompareWithEnabled) {

        // At-time reports carry group-by columns and only an end time; the begin time is not set
        // on this path.
        if (reportType == ReportType.ATTIME) {
            op.setAtTimeReport(true);
            op.setGroupbyColumns(groupBy);

            if (endTimeMillis != -1) {
                // Example: an end time of 1500999 ms becomes "1500".
                op.setEndTimeSeconds(Long.toString(endTimeMillis / MILLISECONDS_SECONDS_FACTOR));
            }

        } else {
            op.setAtTimeReport(false);
            // Vs-time windows need both bounds. If either bound is -1, neither is set.
            if (beginTimeMillis != -1 && endTimeMillis != -1) {
                op.setBeginTimeSeconds(Long.toString(beginTimeMillis / MILLISECONDS_SECONDS_FACTOR));
                String endTimeSeconds = Long.toString(endTimeMillis / MILLISECONDS_SECONDS_FACTOR);
                // Forecast operations mark the end time with a leading plus sign, for example
                // "+1500". isForecastData must already be set on op before this call for the
                // prefix to appear.
                if (op.isForecastData())
                    endTimeSeconds = "+" + endTimeSeconds;
                op.setEndTimeSeconds(endTimeSeconds);
            }
        }

        // An explicit resolution wins. Without one, at-time reports use HIRES, and vs-time reports
        // let ZoomUtil choose from the array, window and compare-with flag, which may see -1
        // bounds when no window was given.
        if (resolution != null) {
            op.setResolution(resolution);
        } else if (reportType == ReportType.ATTIME) {
            op.setResolution(TPDSysReporterResolution.HIRES);
        } else {
            op.setResolution(ZoomUtil.getShowSrResolution(storageArray, beginTimeMillis, endTimeMillis, isCompareWithEnabled));
        }
    }

    /**
     * Only the abstract IO_TIME and IO_SIZE metrics are offered; getViewHistogramMetrics later
     * expands them per IO type.
     */
    public static List<ReportMetricInterface> getSupportedViewHistogramMetrics() {

        final List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(HistogramMetrics.IO_TIME);
        supportedMetrics.add(HistogramMetrics.IO_SIZE);
        return supportedMetrics;

    }

    public static List<ReportMetricInterface> getSupportedViewRCVVMetrics(String arrayUID) {
        // arrayUID must resolve to a storage array in the data store. A miss yields null, and the
        // version check below then throws.
        TPDStorageArray tpdStorageArray = (TPDStorageArray)TPDDataStore.getInstance().get(arrayUID);

        final List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(RCVolumeMetrics.IOPS);
        supportedMetrics.add(RCVolumeMetrics.SERVICE_TIME);
        supportedMetrics.add(RCVolumeMetrics.BANDWIDTH);
        supportedMetrics.add(RCVolumeMetrics.IO_SIZE_KB);
        supportedMetrics.add(RCVolumeMetrics.TOTAL_QLEN);
        supportedMetrics.add(RCVolumeMetrics.AVG_BUSY_PERCENT);
        // RPO is offered only for arrays at version 3.3.1 or later, the same rule
        // getSupportedRCVolumeOrderBy applies to the RPO order-by.
        if(tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1"))) {
            supportedMetrics.add(RCVolumeMetrics.RPO);
        }
        return supportedMetrics;

    }

    /**
     * The six base performance metrics, in a new mutable list, without the RPO metric of the
     * remote copy variant.
     */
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
     * Casts each element without any conversion. Because of type erasure, an element of the wrong
     * type only fails with ClassCastException when the caller later reads it as T.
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
        // Treats the tail of the already sorted list as the top. topN wins when both limits are
        // set, and with neither limit the list is returned untouched. Example: 25 sorted objects
        // with topN 10 keep positions 15 to 24 reversed, so the former last object comes first;
        // bottomN 10 keeps positions 0 to 9 in their order.
        int numberOfObjects = objects.size();

        if (topN != null) { // top N

            // When the list is no longer than topN every object is kept, but the whole list is
            // still reversed.
            if (numberOfObjects >= topN) {
                // subList returns a view, so the reversal below also reorders that range inside
                // the caller's list.
                objects = objects.subList(numberOfObjects - topN, numberOfObjects);
            }
            // reverse the sub-list so that the last object of the list comes first
            Collections.reverse(objects);

        } else if (bottomN != null) { // Bottom N
            // A bottomN larger than the list keeps every object, in the original order.
            if (numberOfObjects >= bottomN) {
                objects = objects.subList(0, bottomN);
            }

        }

        return objects;
    }

    public static List<IOType> getSupportedIOTypes() {
        // All IO types in declaration order, as a fixed-size list.
        return Arrays.asList(IOType.values());
    }

    /**
     * Counts offered by the top/bottom pop-up, as strings. getSupportedCompareByTopNBottomN offers
     * a different set, 5 to 30, depending on the array version.
     */
    public static List<String> getSupportedTopNBottomNForPopUp(){
        final List<String> topNBottomN = new ArrayList<String>();
        topNBottomN.add("10");
        topNBottomN.add("20");
        topNBottomN.add("50");
        topNBottomN.add("100");
        return topNBottomN;
    }

    /**
     * The four time bucket ranges: all, low, high and current. getDefaultHistogramOrderByBucket
     * maps each to a default order-by bucket.
     */
    public static List<HistogramBucketTypes> getSupportedIOTimeBucketType(){
        final List<HistogramBucketTypes> supportedBucket = new ArrayList<HistogramBucketTypes>();
        supportedBucket.add(HistogramBucketTypes.ALL_IO_TIME_BUCKET);
        supportedBucket.add(HistogramBucketTypes.LOW_IO_TIME_BUCKET);
        supportedBucket.add(HistogramBucketTypes.HIGH_IO_TIME_BUCKET);
        supportedBucket.add(HistogramBucketTypes.CURRENT_IO_TIME_BUCKET);
        return supportedBucket;
    }

    /**
     * The four size bucket ranges, matching the time ranges one for one.
     */
    public static List<HistogramBucketTypes> getSupportedIOSizeBucketType(){
        final List<HistogramBucketTypes> supportedBucket = new ArrayList<HistogramBucketTypes>();
        supportedBucket.add(HistogramBucketTypes.ALL_IO_SIZE_BUCKET);
        supportedBucket.add(HistogramBucketTypes.LOW_IO_SIZE_BUCKET);
        supportedBucket.add(HistogramBucketTypes.HIGH_IO_SIZE_BUCKET);
        supportedBucket.add(HistogramBucketTypes.CURRENT_IO_SIZE_BUCKET);
        return supportedBucket;
    }

    /**
     * Ten metric order-bys in read, write and total groups, followed by GROUPING.
     */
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

        // GROUPING, which getPerformanceDefaultOrderBy also returns as the default, is appended
        // last.
        supportedOrderBy.add(PerformanceOrderBy.GROUPING);

        return supportedOrderBy;

    }

    /**
     * Same shape as the performance list. RPO is inserted before GROUPING only for arrays at 3.3.1
     * or later, matching getSupportedViewRCVVMetrics. tpdStorageArray must be non-null because its
     * version is read.
     */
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
        if(tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1"))) {
            supportedOrderBy.add(RCVolumeOrderBy.RPO);
        }
        supportedOrderBy.add(RCVolumeOrderBy.GROUPING);

        return supportedOrderBy;

    }


    /**
     * Histogram views offer only grouping as an order-by here; bucket order-bys come from
     * getDefaultHistogramOrderByBucket instead.
     */
    public static List<OrderByInterface> getSupportedHistogramOrderBy() {
        List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        supportedOrderBy.add(HistogramOrderByBuckets.GROUPING);
        return supportedOrderBy;
    }

    /**
     * Lower-case keys for the pop-up's ordering choice. The template side uses
     * OrderOfObjectsOptions; see getSelectedOrderOfObjectSelection.
     */
    public static List<String> getSupportedOrderOfObjectsOptionsForPopUp() {
        List<String> supportedOrderOfObjectsOption = new ArrayList<String>();
        supportedOrderOfObjectsOption.add("topn");
        supportedOrderOfObjectsOption.add("bottomn");
        return supportedOrderOfObjectsOption;
    }

    /**
     * Adaptive optimization move reports chart only the space-moved metric.
     */
    public static List<ReportMetricInterface> getAoMovesMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(AOSpaceMovesMetrics.SPACE_MOVED);
        return supportedMetrics;
    }

    /**
     * Each default group-by helper returns a new mutable list of column names as strings, so
     * callers may extend the list without affecting later calls.
     */
    public static List<String> getPhysicalDiskDefaultGroupBy() {
        List<String> pdGroupByList = new ArrayList<String>();
        pdGroupByList.add(TPDSysReporterGroupbyColumn.PDID.name());
        return pdGroupByList;
    }

    public static List<String> getFsDefaultGroupBy() {
        List<String> fsGroupByList = new ArrayList<String>();
        fsGroupByList.add(TPDSysReporterGroupbyColumn.NODE.name());
        return fsGroupByList;
    }

    public static List<String> getFsFpgDefaultGroupBy() {
        List<String> fsGroupByList = new ArrayList<String>();
        fsGroupByList.add(TPDSysReporterGroupbyColumn.FPG_NAME.name());
        return fsGroupByList;
    }

    public static List<String> getFsNetDefaultGroupBy() {
        List<String> fsNetGroupByList = new ArrayList<String>();
        fsNetGroupByList.add(TPDSysReporterGroupbyColumn.DEV_NAME.name());
        return fsNetGroupByList;
    }

    public static List<String> getFsMemDefaultGroupBy() {
        List<String> fsMemGroupByList = new ArrayList<String>();
        fsMemGroupByList.add(TPDSysReporterGroupbyColumn.NODE.name());
        return fsMemGroupByList;
    }

    /**
     * Ports group by three columns, in N, S, P order.
     */
    public static List<String> getPortDefaultGroupBy() {
        List<String> portGroupByList = new ArrayList<String>();
        portGroupByList.add(TPDSysReporterGroupbyColumn.PORT_N.name());
        portGroupByList.add(TPDSysReporterGroupbyColumn.PORT_S.name());
        portGroupByList.add(TPDSysReporterGroupbyColumn.PORT_P.name());
        return portGroupByList;
    }

    public static List<String> getVirtualLunDefaultGroupBy() {
        List<String> vlunGroupByList = new ArrayList<String>();
        vlunGroupByList.add(TPDSysReporterGroupbyColumn.HOST_NAME.name());
        return vlunGroupByList;
    }

    /**
     * Returns false only when the list contains one of VM_HOST, VM_NAME, VVOLSC, VVOL_STATE or
     * COMPR and the array is below 3.3.1.215. A null or empty list, or a list of only other
     * columns, returns true without reading the array version.
     */
    public static boolean isArraySupportedForSelectedGroupbys(TPDStorageArray tpdStorageArray,
            List<TPDSysReporterGroupbyColumn> groupbyColumns) {
        boolean isVvolGroupBySupported = true;
        boolean isVvolGroupbyFound = false;
        if (groupbyColumns != null) {
            for (TPDSysReporterGroupbyColumn groupbyColumn : groupbyColumns) {
                if (groupbyColumn == TPDSysReporterGroupbyColumn.VM_HOST
                        || groupbyColumn == TPDSysReporterGroupbyColumn.VM_NAME
                        || groupbyColumn == TPDSysReporterGroupbyColumn.VVOLSC
                        || groupbyColumn == TPDSysReporterGroupbyColumn.VVOL_STATE
                        || groupbyColumn == TPDSysReporterGroupbyColumn.COMPR) {
                    isVvolGroupbyFound = true;
                }
            }
            if (isVvolGroupbyFound) {
                // The version is checked once after the scan, however many of those columns were
                // found.
                if (!tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                    isVvolGroupBySupported = false;
                }
            }
        }
        return isVvolGroupBySupported;
    }

    public static boolean isRealmadridSupportedArray(TPDStorageArray tpdStorageArray) {
        boolean isSupport = true;
        if (!tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
            isSupport = false;
        }
        return isSupport;

    }

    /**
     * True for arrays at 3.2.1 or later.
     */
    public static boolean isShowSRViewSupportedArray(TPDStorageArray tpdStorageArray) {
        boolean isSupported = true;
        if (!tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1"))) {
            isSupported = false;
        }
        return isSupported;
    }

    public static List<String> getVirtualVolumeDefaultGroupBy() {
        List<String> vvGroupByList = new ArrayList<String>();
        vvGroupByList.add(TPDSysReporterGroupbyColumn.VV_NAME.name());
        return vvGroupByList;
    }

    public static List<String> getCpgDefaultGroupBy() {
        List<String> cpggroupByList = new ArrayList<String>();
        cpggroupByList.add(TPDSysReporterGroupbyColumn.CPG_NAME.name());
        return cpggroupByList;
    }

    public static List<String> getSysSpaceDefaultGroupBy() {
        List<String> groupByList = new ArrayList<String>();
        groupByList.add(TPDSysReporterGroupbyColumn.DISK_TYPE.name());
        return groupByList;
    }

    public static List<String> getQosDefaultGroupBy() {
        List<String> qosGroupByList = new ArrayList<String>();
        qosGroupByList.add(TPDSysReporterGroupbyColumn.TARGET_NAME.name());
        return qosGroupByList;
    }

    public static List<String> getNodeDefaultGroupBy() {
        List<String> nodeGroupByList = new ArrayList<String>();
        nodeGroupByList.add(TPDSysReporterGroupbyColumn.NODE.name());
        return nodeGroupByList;
    }

    /**
     * File service CPU charts group by node first, then by CPU.
     */
    public static List<String> getFsCpuDefaultGroupBy() {
        List<String> fsCpuGroupByList = new ArrayList<String>();
        fsCpuGroupByList.add(TPDSysReporterGroupbyColumn.NODE.name());
        fsCpuGroupByList.add(TPDSysReporterGroupbyColumn.CPU.name());
        return fsCpuGroupByList;
    }

    public static List<String> getRCopyLinkDefaultGroupBy() {
        List<String> rCopyLinkDefaultGroupByList = new ArrayList<String>();
        rCopyLinkDefaultGroupByList.add(TPDSysReporterGroupbyColumn.TARGET_NAME.name());
        return rCopyLinkDefaultGroupByList;
    }

    public static List<String> getRCopyVolumesDefaultGroupBy() {
        List<String> rCopyVolumeDefaultGroupByList = new ArrayList<String>();
        rCopyVolumeDefaultGroupByList.add(TPDSysReporterGroupbyColumn.VV_NAME.name());
        return rCopyVolumeDefaultGroupByList;
    }

    /**
     * Each default order-by helper from here returns an enum constant name as a string, mostly
     * GROUPING of the matching order-by enum.
     */
    public static String getPhysicalDiskPerformanceDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    public static String getFsSmbPerformanceDefaultOrderBy() {
        return FsSmbOrderBy.GROUPING.name();
    }

    public static String getFsMemPerformanceDefaultOrderBy() {
        return FsMemOrderBy.GROUPING.name();
    }

    public static String getFsFpgPerformanceDefaultOrderBy() {
        return FsFpgOrderBy.GROUPING.name();
    }

    public static String getFsNfsPerformanceDefaultOrderBy() {
        return FsSmbOrderBy.GROUPING.name();
    }

    public static String getFsNetPerformanceDefaultOrderBy() {
        return FsNetOrderBy.GROUPING.name();
    }

    public static String getPhysicalDiskHistogramDefaultOrderBy() {
        return HistogramOrderByBuckets.GROUPING.name();
    }

    public static String getPhysicalDiskSpaceDefaultOrderBy() {
        return PDSpaceOrderBy.GROUPING.name();
    }

    public static String getPhysicalDiskCapacityDistDefaultOrderBy() {
        return PDCapacityOrderBy.GROUPING.name();
    }

    public static String getPortPerformanceDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    public static String getPerformanceDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    public static String getPortHistogramDefaultOrderBy() {
        return HistogramOrderByBuckets.GROUPING.name();
    }

    public static String getVirtualLunPerformanceDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    public static String getVirtualLunHistogramDefaultOrderBy() {
        return HistogramOrderByBuckets.GROUPING.name();
    }

    public static String getVirtualVolumeDefaultOrderBy() {
        return VVSpaceOrderBy.GROUPING.name();
    }

    public static String getCpgDefaultOrderBy() {
        return CPGSpaceOrderBy.GROUPING.name();
    }

    public static String getSysSpaceDefaultOrderBy() {
        return SystemSpaceOrderBy.GROUPING.name();
    }

    public static String getQosDefaultOrderBy() {
        return QoSOrderBy.GROUPING.name();
    }

    public static String getNodeCacheDefaultOrderBy() {
        return NodeCacheOrderBy.GROUPING.name();
    }

    public static String getNodeAdaptiveFlashCacheDefaultOrderBy() {
        return AdaptiveFlashCacheOrderBy.GROUPING.name();
    }

    public static String getNodeCpuDefaultOrderBy() {
        return CpuOrderBy.GROUPING.name();
    }

    public static String getFsCpuDefaultOrderBy() {
        return FsCpuOrderBy.GROUPING.name();
    }

    public static String getRCopyLinksDefaultOrderBy() {
        return RCopyLinksOrderBy.GROUPING.name();
    }

    public static String getRCopyVolumesDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    /**
     * Remote copy volume statistics default to the local side.
     */
    public static String getRCopyVolumesDefaultStatTypeOrderBy() {
        return RemoteCopyStatType.LOCAL.name();
    }

    /**
     * The component builds the metric list for the template, the selection and the array. Its
     * metric enum class is passed to the wrapper together with that list.
     */
    public static List<LocalizedMetadataV1> getMetricCategories(ComponentInterface componentInterface, TPDPerformanceReportTemplate reportTemplate, String selectedMetrics, TPDStorageArray tpdStorageArray) throws BaseException {
        List<ReportMetricInterface> metricList = componentInterface.getMetricList(reportTemplate, selectedMetrics, tpdStorageArray);
        Class metricClass = componentInterface.getMetricClass(reportTemplate);
        return ReportSummaryWrapperConstruction.getLocalizedMetrics(metricList, metricClass);
    }

    /**
     * Without a selection both LOCAL and REMOTE are localized. A selection is validated first, and
     * an invalid one ends in the validator's exception.
     */
    public static List<LocalizedMetadataV1> getMetricStatType(String selectedMetricStatTypes) throws BaseException {
        List<RemoteCopyStatType> metricStatTypeList = null;
        if (selectedMetricStatTypes == null) {
            metricStatTypeList = Arrays.asList(RemoteCopyStatType.LOCAL, RemoteCopyStatType.REMOTE);
        } else {
            metricStatTypeList = ValidationUtils.validateRemoteCopyStatType(selectedMetricStatTypes);
        }
        return RemoteCopyReportSummaryWrapperConstruction.getLocalizedRCopyVolumeStatType(metricStatTypeList);
    }

    /**
     * The component is resolved from the template's names before any branch is taken, so an
     * unknown component fails even when group-bys were selected.
     */
    public static List<LocalizedMetadataV1> getGroupBys(TPDStorageArray tpdStorageArray,
            TPDPerformanceReportTemplate reportTemplate, String selectedGroupBys) throws BaseException {
        List<TPDSysReporterGroupbyColumn> groupbyColumnList = null;
        ComponentInterface componentInterface = getComponentInterface(reportTemplate);
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        // A selection is validated as at-time group-by columns. Without a selection, the component
        // lists the columns it offers for this array and report category.
        if (selectedGroupBys != null) {
            groupbyColumnList = ValidationUtils.validateGroupBy(selectedGroupBys, ReportType.ATTIME);
        } else {
            groupbyColumnList = componentInterface.getAvailableGroupBy(tpdStorageArray, reportCategory);
        }
        return ReportSummaryWrapperConstruction.getLocalizedGroupBy(groupbyColumnList);
    }

    /**
     * Both objects arrive as base objects and are cast. The first must be a performance report
     * template and the second a storage array.
     */
    public static List<LocalizedMetadataV1> getOrderBys(TPDBaseObject tpdBaseObject, TPDBaseObject tpdStorageArray,
            String selectedOrderBys) throws BaseException {
        TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) tpdBaseObject;
        ComponentInterface componentInterface = getComponentInterface(reportTemplate);
        List<OrderByInterface> orderByList = componentInterface.getViewOrderBy(reportTemplate, selectedOrderBys,
                (TPDStorageArray) tpdStorageArray);
        return ReportSummaryWrapperConstruction.getLocalizedOrderBy(orderByList);
    }

    public static ComponentInterface getComponentInterface(TPDPerformanceReportTemplate reportTemplate)
            throws BaseException {
        return getComponentInterface(reportTemplate.getComponentName(), reportTemplate.getSubComponentName());
    }

    /**
     * Resolves the implementation from a validated component name and an optional sub-component
     * name. A null sub-component name passes null to the instance store.
     */
    public static ComponentInterface getComponentInterface(String componentName, String subComponentName)
            throws BaseException {
        PerformanceReportsSubComponent subComponent = null;
        PerformanceReportsComponent component = TemplateUtils.validateComponentName(componentName);
        if (subComponentName != null) {
            subComponent = TemplateUtils.validateSubComponentName(component, subComponentName);
        }
        return ComponentInstanceStore.getComponentInstance(component, subComponent);
    }

    public static ComponentInterface getComponentInterface(PerformanceComponentSubComponent componentSubComponent)
            throws BaseException {
        return getComponentInterface(componentSubComponent.getComponentName(),
                componentSubComponent.getSubComponentName());
    }

    /**
     * Reads component and subComponentName from the create request. The component name is
     * validated before the sub-component name is read.
     */
    public static ComponentInterface getComponentInterface(JsonActionParameters<ReportTemplateCreateV1> params)
            throws BaseException {
        String componentName = (String) params.getValue("component");
        TemplateUtils.validateComponentName(componentName);
        String subComponentName = (String) params.getValue("subComponentName");
        return getComponentInterface(componentName, subComponentName);
    }

    /**
     * Returns the caller's flag unchanged when the component supports compare-by for this array,
     * category and data type. Otherwise it returns null rather than false.
     */
    public static Boolean getIsCompareBySupported(ComponentInterface componentInterface,
            TPDPerformanceReportTemplate reportTemplate, TPDBaseObject tpdArray, Boolean isCompareBySupported)
            throws BaseException {
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {
            return isCompareBySupported;
        } else {
            return null;
        }
    }

    /**
     * The compare-by string is comma separated with the direction first, and only that field is
     * read here; "TOP,5,..." gives [TOP]. Without a selection every direction is offered. Returns
     * null when compare-by is unsupported.
     */
    public static List<LocalizedMetadataV1> getCompareByDirection(ComponentInterface componentInterface,
            TPDPerformanceReportTemplate reportTemplate, TPDBaseObject tpdArray, String compareBy)
            throws BaseException {
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {
            List<CompareByDirection> directionList = null;
            if (compareBy != null) {
                directionList = Arrays.asList(
                        ValidationUtils.validateCompareByDirection(Arrays.asList(compareBy.split(",")).get(0)));
            } else {
                directionList = getSupportedCompareByDirection();
            }
            return ReportSummaryWrapperConstruction.getLocalizedCompareByDirection(directionList);
        }
        return null;

    }

    /**
     * Reads the third comma-separated field of compareBy as the remote copy stat type, so a
     * selection needs at least three fields or get(2) throws IndexOutOfBoundsException. Without a
     * selection, LOCAL and REMOTE are both offered. Returns null when compare-by is unsupported.
     */
    public static List<LocalizedMetadataV1> getCompareByTarget(ComponentInterface componentInterface,
            TPDPerformanceReportTemplate reportTemplate, TPDBaseObject tpdArray, String compareBy)
            throws BaseException {
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {
            List<RemoteCopyStatType> targetList = null;
            if (compareBy != null) {
                targetList = ValidationUtils
                        .validateRemoteCopyStatType(Arrays.asList(compareBy.split(",")).get(2));
            } else {
                targetList = getRCopyVolumeSupportedTarget();
            }
            return RemoteCopyReportSummaryWrapperConstruction.getLocalizedRCopyVolumeStatType(targetList);
        }

        return null;
    }




    /**
     * The second comma-separated field is the count, validated against this array. Without a
     * selection the whole list for the array's version is offered: 1 to 15, or 1 to 32 on newer
     * arrays. Returns null when compare-by is unsupported.
     */
    public static List<LocalizedMetadataV1> getCompareByNumber(
            final ComponentInterface componentInterface, final TPDPerformanceReportTemplate reportTemplate, final TPDBaseObject tpdArray,
            String compareBy) throws BaseException {
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {

            // TopNBottomNCompareByNumber
            List<String> numberList = null;
            if (compareBy != null) {
                numberList = Arrays.asList(ValidationUtils.validateCompareByNumber(Arrays.asList(compareBy.split(",")).get(1), (TPDStorageArray) tpdArray));
            } else {
                numberList = PerformanceReportsUtil.getSupportedCompareByNumber((TPDStorageArray) tpdArray);
            }
            return ReportSummaryWrapperConstruction.getLocalizedTopNBottomN(numberList);
        }
        return null;
    }

    /**
     * The component builds the metric list from the raw compare-by string, so parsing is left to
     * getCompareByMetricList. Returns null when compare-by is unsupported.
     */
    public static List<LocalizedMetadataV1> getCompareByMetric(
            final ComponentInterface componentInterface, final TPDPerformanceReportTemplate reportTemplate, final TPDBaseObject tpdArray,
            final String compreBy) throws BaseException {
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {

            // TopNBottomNCompareByMetric -----
            List<ReportMetricInterface> metricList = componentInterface.getCompareByMetricList(reportTemplate, compreBy,
                    (TPDStorageArray) tpdArray);
            @SuppressWarnings("rawtypes")
            Class metricClass = componentInterface.getMetricClass(reportTemplate);
            return ReportSummaryWrapperConstruction.getLocalizedMetrics(metricList, metricClass);
        }
        return null;
    }

    /**
     * The result is the first validated metric's own default order-by, so for metrics "A,B" A's
     * default is used. The metric string must yield at least one metric, or get(0) throws.
     */
    public static String getDefaultFileShareNfsOrderBy(final String metrics) throws BaseException {
        String defaultOrderBy = FsNfsOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsNfsMetrics(metrics);
        final FsNfsMetrics nfsMetrics = (FsNfsMetrics) metricList.get(0);
        defaultOrderBy = nfsMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * Same first-metric rule, applied to SMB metrics.
     */
    public static String getDefaultFileShareSmbOrderBy(final String metrics) throws BaseException {
        String defaultOrderBy = FsSmbOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsSmbMetrics(metrics);
        final FsSmbMetrics smbMetrics = (FsSmbMetrics) metricList.get(0);
        defaultOrderBy = smbMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * Same first-metric rule, applied to file service CPU metrics.
     */
    public static String getDefaultFsCpuOrderBy(final String metrics) throws BaseException {
        String defaultOrderBy = FsCpuOrderBy.USAGE_PERCENTAGE.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsCpuMetrics(metrics);
        final FsCpuMetrics cpuMetrics = (FsCpuMetrics) metricList.get(0);
        defaultOrderBy = cpuMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * Produces "LOCAL,REMOTE".
     */
    public static String getDefaultRCVolumeStatType() {
        final StringBuilder statTypes = new StringBuilder();
        statTypes.append(RemoteCopyStatType.LOCAL.name()).append(",").append(RemoteCopyStatType.REMOTE.name());
        return statTypes.toString();
    }

    /**
     * Same first-metric rule, applied to performance metrics.
     */
    public static String getDefaultPerformanceOrderBy(final String perfMetrics) throws BaseException {
        String defaultOrderBy = PerformanceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validatePerformanceMetrics(perfMetrics);
        final PerformanceMetrics performanceMetrics = (PerformanceMetrics) metricList.get(0);
        defaultOrderBy = performanceMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * Same first-metric rule, applied to remote copy volume metrics.
     */
    public static String getDefaultRCVolumeOrderBy(final String perfMetrics) throws BaseException {
        String defaultOrderBy = RCVolumeOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateRCVolumeMetrics(perfMetrics);
        final RCVolumeMetrics performanceMetrics = (RCVolumeMetrics) metricList.get(0);
        defaultOrderBy = performanceMetrics.getDefaultOrderBy();
        return defaultOrderBy;
    }

    public static String getDefaultHistogramOrderBy() {
        String defaultOrderBy = HistogramOrderByBuckets.GROUPING.name();
        return defaultOrderBy;
    }

    /**
     * Maps the bucket type to the bucket that orders rows. The all, low and high ranges use fixed
     * buckets. The two current ranges use the caller's high service or high size bucket,
     * translated through getEnumMetricName. A bucket type outside the eight listed cases leaves
     * the result null.
     */
    public static String getDefaultHistogramOrderByBucket(final String bucketType, final String highServiceBucket, final String highIOSIzeBucket)
            throws BaseException {
        String defaultOrderByBucket = null;
        final HistogramBucketTypes bucketTypes = ValidationUtils.validateHistogramBucketTypes(bucketType);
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

    /**
     * Answers only for exactly one metric: time metrics map to CURRENT_IO_TIME_BUCKET, and size
     * metrics map to CURRENT_IO_SIZE_BUCKET. Two or more metrics, such as the default
     * IO_TIME,IO_SIZE, give null.
     */
    public static String getDefaultHistogramBucketType(final String histMetrics) throws BaseException {
        String defaultBucketType = null;
        final List<ReportMetricInterface> metricList = ValidationUtils.validateHistogramMetrics(histMetrics);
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

    /**
     * Two fixed time labels followed by two fixed size labels.
     */
    public static HistogramDisplayBucket getDefaultHistogramBucketTypes() {
        final HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket("0.50ms", "64ms", "4k", "256k");
        return histogramDisplayBucket;
    }

    /**
     * Unlike most helpers here, GROUPING is kept unless exactly one metric is given; with exactly
     * one, that metric's default order-by is used.
     */
    public static String getDefaultCpgOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = CPGSpaceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateCPGMetrics(metric);
        if (1 == metricList.size()) {
            final CPGMetrics cpgMetric = (CPGMetrics) metricList.get(0);
            defaultOrderBy = cpgMetric.getDefaultOrderBy();
        }
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to system space metrics; an empty metric list throws.
     */
    public static String getDefaultSysSpaceOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = SystemSpaceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateSysSpaceMetrics(metric);
        final SystemSpaceMetrics sysspaceMetric = (SystemSpaceMetrics) metricList.get(0);
        defaultOrderBy = sysspaceMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * Same exactly-one-metric rule as the CPG helper, applied to virtual volume metrics.
     */
    public static String getDefaultVirtualVolumeOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = VVSpaceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateVVMetrics(metric);
        if (1 == metricList.size()) {
            final VVMetrics vvMetric = (VVMetrics) metricList.get(0);
            defaultOrderBy = vvMetric.getDefaultOrderBy();
        }
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to file provisioning group metrics.
     */
    public static String getDefaultFsFpgOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = FsFpgOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsFpgMetrics(metric);
        final FsFpgMetrics fsFpgMetric = (FsFpgMetrics) metricList.get(0);
        defaultOrderBy = fsFpgMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to file service memory metrics.
     */
    public static String getDefaultFsMemOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = FsMemOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsMemMetrics(metric);
        final FsMemMetrics fsMemMetric = (FsMemMetrics) metricList.get(0);
        defaultOrderBy = fsMemMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to node cache metrics.
     */
    public static String getDefaultNodeCacheOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = NodeCacheOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateNodeCacheMetrics(metric);
        final NodeCacheMetrics nodeCacheMetric = (NodeCacheMetrics) metricList.get(0);
        defaultOrderBy = nodeCacheMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to adaptive flash cache metrics.
     */
    public static String getDefaultNodeAdaptiveFlashCacheOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = AdaptiveFlashCacheOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateAdaptiveFlashCacheMetrics(metric);
        final AdaptiveFlashCacheMetrics nodeCacheMetric = (AdaptiveFlashCacheMetrics) metricList.get(0);
        defaultOrderBy = nodeCacheMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to node CPU metrics.
     */
    public static String getDefaultNodeCpuOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = CpuOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateNodeCpuMetrics(metric);
        final CpuMetrics cpuMetric = (CpuMetrics) metricList.get(0);
        defaultOrderBy = cpuMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to remote copy link metrics.
     */
    public static String getDefaultRCLinkOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = RCopyLinksOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateRcopyLinksPerfMetrics(metric);
        final RCopyLinksMetrics rcLinkMetric = (RCopyLinksMetrics) metricList.get(0);
        defaultOrderBy = rcLinkMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to file service network metrics.
     */
    public static String getDefaultFsNetOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = FsNetOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validateFsNetMetrics(metric);
        final FsNetMetrics fsNetMetric = (FsNetMetrics) metricList.get(0);
        defaultOrderBy = fsNetMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to physical disk space metrics.
     */
    public static String getDefaultPhysicalDiskOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = PDSpaceOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validatePDSpaceMetrics(metric);
        final PDSpaceMetrics pdSpaceMetric = (PDSpaceMetrics) metricList.get(0);
        defaultOrderBy = pdSpaceMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * First-metric rule applied to physical disk capacity distribution metrics.
     */
    public static String getDefaultPhysicalDiskCapDistOrderBy(final String metric) throws BaseException {
        String defaultOrderBy = PDCapacityOrderBy.GROUPING.name();
        final List<ReportMetricInterface> metricList = ValidationUtils.validatePdCapacityMetrics(metric);
        final PDCapacityMetrics pdSpaceMetric = (PDCapacityMetrics) metricList.get(0);
        defaultOrderBy = pdSpaceMetric.getDefaultOrderBy();
        return defaultOrderBy;
    }

    /**
     * Every direction in declaration order, as a fixed-size list.
     */
    public static List<CompareByDirection> getSupportedCompareByDirection() {
        return Arrays.asList(CompareByDirection.values());
    }

    public static List<RemoteCopyStatType> getRCopyVolumeSupportedTarget() {
        return Arrays.asList(RemoteCopyStatType.LOCAL, RemoteCopyStatType.REMOTE);
    }

    public static List<String> getSupportedCompareByNumber(final TPDStorageArray array) {
        final List<String> supportedCompareByNumber = new ArrayList<String>();
        for (int i = 1; i <= 15; i++) {// 1-15
            supportedCompareByNumber.add(Integer.toString(i));
        }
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
        if (array.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.2.220"))) {
            supportedTopNBottomN.add("20");
            supportedTopNBottomN.add("25");
            supportedTopNBottomN.add("30");
        }
        return supportedTopNBottomN;
    }

    /**
     * Both times are taken in milliseconds. Start 1000 and end 6000 gives 5000 ms, which is logged
     * at debug level only if it exceeds ONNODE_SR_TIME_LIMIT_TO_LOG.
     */
    public static void logTimeTakenBySRAdapter(final long startOfCollection,
            final long endOfCollection,
            final Class adapterClass,
            final TPDBaseOp op,
            final TPDStorageArray array) {
        final Long timeTaken = endOfCollection - startOfCollection;
        if (timeTaken > PerformanceReportsConstants.ONNODE_SR_TIME_LIMIT_TO_LOG) {
            logger.debugf("Adapter: %s. Array: %s. Time taken by OnNodeSR to collect data for %s is %s ms",
                    new Object[]{adapterClass.getSimpleName(), array.getName(), op, timeTaken});
        }
    }

    public static void setBeginTimeEndTime(
            ReportType reportType, SystemDataV1 dataForSystem, TPDBaseObject result) {
        // result must be a TPDSysReporterResult; the cast throws otherwise.
        List<TPDBaseObject> statRecords = ((TPDSysReporterResult) result)
                .getRecords();
        // At-time results carry a single instant, which is used as the end time; the begin time
        // stays as it was.
        if (reportType == ReportType.ATTIME) {
            dataForSystem.setEndTime(((TPDSysReporterResult) result)
                    .getAtTime());
        } else if (statRecords != null && !statRecords.isEmpty()) {
            // Records are taken to be in time order: the first record's timestamp becomes the
            // begin time and the last one's the end time. A null or empty record list leaves both
            // unchanged.
            dataForSystem.setBeginTime(((TPDSysReporterData) statRecords.get(0))
                    .getTime().getTime());
            dataForSystem.setEndTime(((TPDSysReporterData) statRecords
                    .get(statRecords.size() - 1)).getTime().getTime());
        }
    }

    public static void setBeginTimeEndTime(
            ReportType reportType, SystemDataV1 dataForSystem, TPDBaseObject result, boolean isCompareBy) {
        // Differs from the overload above in two ways. An at-time value of -1 becomes a null end
        // time. Compare-by results take their times from the first group-by column instead of the
        // record timestamp.
        List<TPDBaseObject> statRecords = ((TPDSysReporterResult) result)
                .getRecords();
        if (reportType == ReportType.ATTIME) {
            long endTime = ((TPDSysReporterResult) result)
                    .getAtTime();
            // -1 marks a missing at-time value
            dataForSystem.setEndTime(endTime == -1 ? null : endTime);
        } else if (statRecords != null && !statRecords.isEmpty()) {
            if(!isCompareBy) {
                dataForSystem.setBeginTime(((TPDSysReporterData) statRecords.get(0))
                        .getTime().getTime());
                dataForSystem.setEndTime(((TPDSysReporterData) statRecords
                        .get(statRecords.size() - 1)).getTime().getTime());
            }
            else {
                // the first group-by column holds the time in seconds
                List<String> beginGroupByValues = ((TPDSysReporterData) statRecords.get(0)).getGroupByColumnValues();
                // Example: a first group-by value of "1200" seconds becomes 1200000 ms. A
                // non-numeric value throws NumberFormatException.
                Long beginTimestamp = Long.parseLong(beginGroupByValues.get(0)) * MILLISECONDS_SECONDS_FACTOR;

                List<String> endGroupByValues = ((TPDSysReporterData) statRecords
                        .get(statRecords.size() - 1)).getGroupByColumnValues();
                Long endTimestamp = Long.parseLong(endGroupByValues.get(0)) * MILLISECONDS_SECONDS_FACTOR;

                dataForSystem.setBeginTime(beginTimestamp);
                dataForSystem.setEndTime(endTimestamp);
            }
        }
    }

    /**
     * Each call builds a new mutable list of the 18 report template classes, so callers such as
     * checkAndUpdateStickObjectForAllReports can append to it without affecting other callers. The
     * casts are unchecked and only name the classes.
     */
    public static <T extends TPDBaseObject> List<Class<T>> getAllReportClasses() {
        List<Class<T>> classesList = new ArrayList<>();
        classesList.add((Class<T>) TPDPhysicalDiskReportTemplate.class);
        classesList.add((Class<T>) TPDPortReportTemplate.class);
        classesList.add((Class<T>) TPDVirtualVolumeReportTemplate.class);
        classesList.add((Class<T>) TPDCpgReportTemplate.class);
        classesList.add((Class<T>) TPDSysSpaceReportTemplate.class);
        classesList.add((Class<T>) TPDNodeReportTemplate.class);
        classesList.add((Class<T>) TPDVlunReportTemplate.class);
        classesList.add((Class<T>) TPDQosReportTemplate.class);
        classesList.add((Class<T>) TPDRemoteCopyReportTemplate.class);
        classesList.add((Class<T>) TPDAoMovesReportTemplate.class);
        classesList.add((Class<T>) TPDRegionIODensityReportTemplate.class);
        classesList.add((Class<T>) TPDFsNetReportTemplate.class);
        classesList.add((Class<T>) TPDFsCpuReportTemplate.class);
        classesList.add((Class<T>) TPDFsReportTemplate.class);
        classesList.add((Class<T>) TPDFsFpgReportTemplate.class);
        classesList.add((Class<T>) TPDCompareComponentsReportTemplate.class);
        classesList.add((Class<T>) TPDDemoReportTemplate.class);
        classesList.add((Class<T>) TPDSystemHealthReportTemplate.class);
        return classesList;
    }

    /**
     * Nine of those classes, in a different order; each call returns a new list.
     */
    public static <T extends TPDBaseObject> List<Class<T>> getDefaultReportClasses() {
        List<Class<T>> classesList = new ArrayList<>();
        classesList.add((Class<T>) TPDPhysicalDiskReportTemplate.class);
        classesList.add((Class<T>) TPDSysSpaceReportTemplate.class);
        classesList.add((Class<T>) TPDPortReportTemplate.class);
        classesList.add((Class<T>) TPDVirtualVolumeReportTemplate.class);
        classesList.add((Class<T>) TPDCpgReportTemplate.class);
        classesList.add((Class<T>) TPDNodeReportTemplate.class);
        classesList.add((Class<T>) TPDVlunReportTemplate.class);
        classesList.add((Class<T>) TPDCompareComponentsReportTemplate.class);
        classesList.add((Class<T>) TPDDemoReportTemplate.class);
        return classesList;
    }




    /**
     * Stores the array's time zone id together with its current UTC offset in minutes. The offset
     * is taken at this moment, so daylight saving time is included.
     */
    public static void setTimeZoneProperties(SystemDataV1 systemDataWrapper, TPDStorageArray tpdStorageArray) {
        Calendar calendar = Calendar.getInstance();
        TimeZone arrayTimeZone = TimeZone.getTimeZone(tpdStorageArray.getTimeZone());
        calendar.setTimeZone(arrayTimeZone);

        // Example: an offset of 19800000 ms divided by 60000 gives "330". An id the JDK does not
        // know is treated by TimeZone.getTimeZone as GMT, which gives "0".
        Long offsetInMinutes = arrayTimeZone.getOffset(calendar.getTimeInMillis())/60000L;
        systemDataWrapper.setTimeZone(new TimeZoneInfoDataWrapperV1(tpdStorageArray.getTimeZone(), offsetInMinutes.toString()));
    }

    public static boolean ssd100Supported(TPDStorageArray tpdStorageArray) {
        return (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.1.3.226")));
    }

    public static boolean nodeCacheFcMetricsConsolidated(TPDStorageArray tpdStorageArray) {
        return (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.46")));
    }

    /**
     * Nothing is added for a null componentData. The filter link asks for available objects from
     * 0, with the count given as the userPreference:datatables-defaultrows placeholder.
     */
    public static void addFilterLinks(UriInfo uriInfo, ComponentDataV1 componentData, String systemUID, String templateUID, boolean needRulesFilter) throws BaseException {
        if (componentData != null) {
            HypermediaUtil.addLinkRelationWithMethod("filter", "performancereports", "filterviewservice",
                    "reportsobjects", "GET",
                    "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0", uriInfo, componentData, systemUID, templateUID);
            // The fba rules link is added only when needRulesFilter is set; it uses the same count
            // placeholder without needAvailable.
            if (needRulesFilter) {
                HypermediaUtil.addLinkRelationWithMethod("fba", "performancereports", "filterviewservice",
                        "reportsrules", "GET",
                        "?count=userPreference:datatables-defaultrows&start=0", uriInfo, componentData, systemUID, templateUID);
            }
        }

    }
    /**
     * For a non-null wrapper the schedule link is always added.
     */
    public static void addScheduleReportLinks(UriInfo uriInfo, GenericMetadataV1 wrapper, String systemWWN, String reportUID)
            throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelation("schedule", "performancereports",
                    "schedulereportviewservice",
                    "scheduleforreport", "", uriInfo, wrapper, systemWWN, reportUID);
            // Remove, modify and edit links follow only when the wrapper carries schedule info
            // with a UID. They are addressed by that schedule UID instead of the report UID.
            if (wrapper.getScheduleInfo() != null && wrapper.getScheduleInfo().getUID() != null) {
                HypermediaUtil.addLinkRelationWithMethod("automation",
                        "scheduleservice", "removeschedule",
                        "DELETE", uriInfo, wrapper, systemWWN, wrapper.getScheduleInfo().getUID());
                HypermediaUtil.addLinkRelationWithMethod("automation",
                        "scheduleservice",
                        "modifyschedule",
                        "POST", uriInfo, wrapper, systemWWN, wrapper.getScheduleInfo().getUID());
                HypermediaUtil.addLinkRelationWithMethod("automation",
                        "scheduleservice", "editschedule",
                        "PUT", uriInfo, wrapper, systemWWN, wrapper.getScheduleInfo().getUID());
            }
        }
    }

    /**
     * Adds the POST export action and the export path link, both addressed by system and report.
     */
    public static void addExportReportLinks(UriInfo uriInfo, GenericMetadataV1 wrapper, String systemWWN, String reportUID)
            throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelationWithMethod("performancereports",
                    "performancereportsexportservice", "exportreport", "POST",
                    uriInfo, wrapper, systemWWN, reportUID);
            HypermediaUtil.addLinkRelation("exportReportPath","performancereports",
                    "performancereportsexportservice", "exportreportpath", "",
                    uriInfo, wrapper, systemWWN, reportUID);
        }

    }

    /**
     * The similar-report link carries no system or report path parameters.
     */
    public static void addCreateSimilarReportLinks(UriInfo uriInfo, GenericMetadataV1 wrapper)
            throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelationWithMethod("similarreport", "performancereports",
                    "performancereportsviewservice",
                    "similarreport",
                    "PUT", "", uriInfo, wrapper);
        }
    }

    /**
     * The visibility link is addressed by the report UID only.
     */
    public static void addMakePublicPrivateLinks(UriInfo uriInfo, GenericMetadataV1 wrapper, String reportUID)
            throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelationWithMethod("changevisibility", "performancereports", "performancereportsviewservice",
                    "changevisibility", "POST", "", uriInfo, wrapper, reportUID);
        }
    }

    /**
     * The summary link is addressed by system and report, and is skipped for a null wrapper.
     */
    public static void addSummaryLink(UriInfo uriInfo, BaseHypermedia wrapper, String systemWWN, String reportUID) throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelation("summary", "performancereports", "performancereportsviewservice",
                    "reportSummary", "", uriInfo, wrapper, systemWWN, reportUID);
        }
    }

    /**
     * Throws the forbidden error unless one of four conditions holds. The session user matches the
     * report's array user name, ignoring case. Or the report is a system report, or it is public,
     * or it has a component category.
     */
    public static void checkIfReportBelongsToTheUser(URI baseUri, String sessionToken, TPDPerformanceReportTemplate report)
            throws BaseException {
        String loggedInUser = SessionCommunicator.getSessionUserName(
                baseUri, sessionToken);
        if (!loggedInUser.equalsIgnoreCase(report.getArrayUserName())
                && !ValidationUtils.validateSystemReport(report) && !ValidationUtils.validatePublicReport(report) && !isSystemHealthInternalReport(report)) {
            throw ErrorsUtil.reportObjectForbidden();
        }
    }

    /**
     * Any non-null component category counts, whatever its value.
     */
    private static boolean isSystemHealthInternalReport(TPDPerformanceReportTemplate report) {
        if(report.getComponentCategory()!= null) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when compare-with is unsupported for the template, or when the component offers
     * no options.
     */
    public static List<LocalizedMetadataV1> getCompareWithOptions(ComponentInterface componentInterface,
                                                                  TPDPerformanceReportTemplate reportTemplate, String selectedCompareWithOption) throws BaseException {
        List<LocalizedMetadataV1> localizedCompareWithOptions = null;
        if(componentInterface.isCompareWithSupported(reportTemplate)) {
            List<CompareWithOption> compareWithOptionList = componentInterface.getCompareWithOptions(reportTemplate,selectedCompareWithOption);
            if (compareWithOptionList != null) {
                localizedCompareWithOptions = ReportSummaryWrapperConstruction.getLocalizedCompareWithOption(compareWithOptionList);
            }
        }
        return localizedCompareWithOptions;
    }

    /**
     * Adds the link only when compare-with is supported and a wrapper exists.
     */
    public static void addCompareWithSystemLink(UriInfo uriInfo, String systemWWN, String objectUID, BaseHypermedia wrapper, boolean isCompareWithSupported) throws BaseException {
        if(isCompareWithSupported && wrapper != null) {
            HypermediaUtil.addLinkRelationWithMethod("compareWithSystem", "performancereports", "filterviewservice",
                    "reportsCompareWithSystem", "GET", "", uriInfo, wrapper, systemWWN, objectUID);
        }
    }

    /**
     * Validating the component name throws for an unknown name. The live metrics link is added
     * only for the REAL_TIME data type.
     */
    public static void addSupportedMetricsLink(UriInfo uriInfo, String systemWWN, StandardTemplateDataV1 standardTemplateData)
            throws BaseException {
        TemplateUtils.validateComponentName(standardTemplateData.getComponentName());
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue(standardTemplateData.getReportDataType());
        if (type == PerformanceReportDataType.REAL_TIME) {
            HypermediaUtil.addLinkRelationWithMethod("supportedMetrics", "performancereports", "metricsviewservice",
                    "livemetrics", "GET", "", uriInfo, standardTemplateData, systemWWN);
        }
    }

    /**
     * Five links that need no report are always added. The remaining links are added only when
     * reportUID resolves to a template through validateTemplateUID.
     */
    public static void addReportActionLinks(UriInfo uriInfo, String systemWWN, String reportUID, BaseHypermedia wrapper) throws BaseException {
        HypermediaUtil.addLinkRelationWithMethod("validateCreateReport",
                "performancereports", "performancereportsviewservice",
                "validatecreatereport", "POST", "", uriInfo, wrapper);
        HypermediaUtil.addLinkRelationWithMethod("createReport", "performancereports",
                "performancereportsviewservice",
                "createreport", "POST", "", uriInfo, wrapper);
        HypermediaUtil.addLinkRelationWithMethod("performancereports",
                "performancereportsviewservice",
                "similarreport", "PUT", "", uriInfo, wrapper);
        HypermediaUtil.addLinkRelationWithMethod("performancereports",
                "performancereportsviewservice",
                "changevisibility", "PUT", "", uriInfo, wrapper);
        HypermediaUtil.addLinkRelationWithMethod("performancereports",
                "performancereportsviewservice",
                "createdefaultreports", "POST", "", uriInfo, wrapper);
        TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID, "Report");
        if (object != null) {
            TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) object;
            ComponentInterface componentInterface = getComponentInterface(report);
            HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                    "performancereports", "performancereportsviewservice",
                    "validateeditreport", "POST", "", uriInfo, wrapper, reportUID);
            HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports", "performancereportsviewservice",
                    "deletereport", "DELETE", "", uriInfo, wrapper, reportUID);
            // Reset-zoom and live-action links are delegated to the component for this report.
            componentInterface.addResetZoomLink(report, wrapper, uriInfo);
            componentInterface.addLiveActionLinks(report, wrapper, uriInfo);
            HypermediaUtil.addLinkRelationWithMethod("exportreportPDF", "performancereports",
                    "performancereportsexportservice",
                    "exportreport",
                    "POST", "", uriInfo, wrapper, systemWWN, reportUID);

            // no CSV export for historical reports over multiple components
            if(!(report.getComponentName().equals("MULTIPLE") && report.getDataType().equals(PerformanceReportDataType.HISTORICAL.toString()))) {
                HypermediaUtil.addLinkRelationWithMethod("exportreportCSV", "performancereports",
                        "performancereportsexportservice",
                        "exportreport",
                        "POST", "", uriInfo, wrapper, systemWWN, reportUID);
            }

            HypermediaUtil.addLinkRelation("exportReportPath", "performancereports",
                    "performancereportsexportservice",
                    "exportreportpath",
                    "", uriInfo, wrapper, systemWWN, reportUID);

        }

    }

    /**
     * Checks each selected system for access rather than taking it as given.
     */
    public static List<String> getAccessibleSystems(URI baseUri, String sessionToken, String selectedSystems)
            throws BaseException {
        return getAccessibleSystems(baseUri, sessionToken, selectedSystems, false);
    }

    /**
     * A non-empty comma-separated selection is handled item by item. Each WWN is checked for
     * access and mapped to its array UID, unless allConnectedSystems is set, in which case the WWN
     * is taken as given.
     */
    public static List<String> getAccessibleSystems(URI baseUri, String sessionToken, String selectedSystems, boolean allConnectedSystems) throws BaseException {
        List<String> accessibleSystemWWNs = new ArrayList<>();
        if (selectedSystems != null && !selectedSystems.isEmpty()) {
            String systems[] = selectedSystems.split(",");
            for (String systemWWN : systems) {
                try {
                    if(!allConnectedSystems) {
                        accessibleSystemWWNs.add(SystemUtil.getAccessibleSystem(baseUri,
                                sessionToken, systemWWN).getArrayUID());
                    } else {
                        accessibleSystemWWNs.add(systemWWN);
                    }
                } catch (BaseException baseEx) {
                    // A check that fails is logged and that system is skipped, so the result can
                    // be shorter than the selection.
                    logger.warn(baseEx.getLocalizedMessage());
                }
            }
        } else {
            // A null or empty selection defers to SystemUtil.getSystemsToProcess.
            accessibleSystemWWNs.addAll(SystemUtil.getSystemsToProcess(baseUri,
                    sessionToken, selectedSystems));
        }
        return accessibleSystemWWNs;
    }

    /**
     * Collects the real-time components of every component's base instance, obtained with a null
     * sub-component.
     */
    public static List<LocalizedComponentMetadataV1> getAvailableLiveComponents() {
        List<PerformanceReportsComponent> components = Arrays.asList(PerformanceReportsComponent.values());
        List<LocalizedComponentMetadataV1> localizedAvailableComponents = new ArrayList<>();
        for (PerformanceReportsComponent component : components) {
            ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component,null);
            try {
                List<LocalizedComponentMetadataV1> localizedComponents = componentInstance.getRealTimeComponents();
                if (localizedComponents != null) {
                    localizedAvailableComponents.addAll(componentInstance.getRealTimeComponents());
                }
            } catch (BaseException baseEx) {
                // A component whose lookup throws is logged and skipped, so the other components
                // still appear.
                logger.error("Failed to add the component - " + component.name() + " to available components. ErrorMessage - ", new Object[]{baseEx.getMessage()});
            }
        }
        return localizedAvailableComponents;
    }
    /**
	 * Method for getting performance metrics for parent categories of performance metrics in any type of report.
	 *
	 * @return a map which is combination of parent category name and its performance metrics,
	 *         e.g. if parent category is IOPS then metric should be read_IOPS,write_IOPS and total_IOPS.
	 */
	public static Map<String, String> getBasePerfMetricCategoryMetricsMap() {

		// A LinkedHashMap keeps the insertion order IOPS, BANDWIDTH, SERVICE_TIME, IO_SIZE_KB.
		Map<String, String> map = new LinkedHashMap<String, String>();

		List<String> iopsMetrics = Arrays.asList(PerformanceMetrics.READ_IOPS.name(), PerformanceMetrics.WRITE_IOPS.name(),
				PerformanceMetrics.TOTAL_IOPS.name());

		List<String> bandwidthMetrics = Arrays.asList(PerformanceMetrics.READ_BANDWIDTH.name(), PerformanceMetrics.WRITE_BANDWIDTH.name(),
				PerformanceMetrics.TOTAL_BANDWIDTH.name());

		List<String> svcTimeMetrics = Arrays.asList(PerformanceMetrics.READ_SERVICE_TIME.name(), PerformanceMetrics.WRITE_SERVICE_TIME.name(),
				PerformanceMetrics.TOTAL_SERVICE_TIME.name());

		List<String> ioSizeMetrics = Arrays.asList(PerformanceMetrics.READ_IO_SIZE_KB.name(), PerformanceMetrics.WRITE_IO_SIZE_KB.name(),
				PerformanceMetrics.TOTAL_IO_SIZE_KB.name());

		// Each value is a comma-separated list of read, write and total names; IOPS maps to
		// "READ_IOPS,WRITE_IOPS,TOTAL_IOPS".
		map.put(PerformanceMetrics.IOPS.name(), StringUtils.join(iopsMetrics, ','));
		map.put(PerformanceMetrics.BANDWIDTH.name(), StringUtils.join(bandwidthMetrics, ','));
		map.put(PerformanceMetrics.SERVICE_TIME.name(), StringUtils.join(svcTimeMetrics, ','));
		map.put(PerformanceMetrics.IO_SIZE_KB.name(), StringUtils.join(ioSizeMetrics, ','));

		return map;
	}

	/**
	 * Method for getting localized metric text based on locale.
	 *
	 * @param metricType metric for which the localized text is requested.
	 * (e.g IOPS, BANDWIDTH,SERVICE_TIME,IO_SIZE_KB)
	 * @return the localized metric text for any performance metric.
	 */
	public static String getLocalizedMetricText(String metricType) {
		// The key is PerformanceReports.Metrics followed by the metric type, for example
		// PerformanceReports.Metrics.IOPS. The metric type itself is the fallback text.
		return getLocalizedString("PerformanceReports" + ".Metrics" + "." +metricType, metricType);
	}

	/**
	 *  Method for removing individual commands.
	 * @param cliCommands map of commands to their components.
	 * @param component component name.
	 */
	public static void removeIndividualCommands(Map<String,String> cliCommands, String component){
		// Removes every command whose mapped component equals the given one; {a=X, b=Y, c=X} with
		// X leaves {b=Y}. Keys are gathered first and removed afterwards, because removing through
		// the map while iterating its entry set would throw ConcurrentModificationException.
		if(cliCommands.values().contains(component)){
			List<String> commandsToDelte = new ArrayList<String>();
			for(Map.Entry<String,String> command : cliCommands.entrySet()){
				if(command.getValue().equals(component))
					commandsToDelte.add(command.getKey());
			}
			for(String key: commandsToDelte){
				cliCommands.remove(key);
			}
		}
	}

	/**
	 * Method for updating report state.
	 * @param reportUID report UID.
	 * @param overallState overAll state.
	 */
    public static void updateReportStateIfExists(String reportUID, TPDOverallState overallState)throws BaseException {
        // Writes back to the data store only when the state actually changes, so repeating a call
        // with the same state causes no write.
        TPDPerformanceReportTemplate tpdReport = (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(reportUID);
        if (tpdReport != null) {
            if (tpdReport != null) {
                if (!tpdReport.getOverallState().equals(overallState)) {
                    tpdReport.setOverallState(overallState);
                    TPDDataStore.getInstance().put(tpdReport);
                }
            }
        }
        else {
            // An unknown UID is logged and rejected with the forbidden-object error.
            logger.error("Looks like the UID ",reportUID," is either invalid or non existant");
            throw ErrorsUtil.makeObjectForbidden("Report",reportUID);
        }
    }

    /**
     * Method for getting PHP date time format based on locale.
     * @param phpDatetime PHP date time format.
     * @param localeString locale.
     * @return PHP date time format.
     */
	public static PHPDatetimeV1 getPHPDateTimeFormat(PHPDatetimeV1 phpDatetime, String localeString) {
		// Locale.forLanguageTag expects a BCP 47 tag such as zh-CN or de. A null string throws
		// NullPointerException, which the catch below turns into the default formats.
		final Locale loc = Locale.forLanguageTag(localeString);
		try {
			// zh-CN equals Locale.CHINA and SIMPLIFIED_CHINESE, and a bare zh equals
			// Locale.CHINESE. Other Chinese regions, such as zh-TW, fall through to the default
			// formats.
			if (loc.equals(Locale.CHINA) || loc.equals(Locale.CHINESE) || loc.equals(Locale.SIMPLIFIED_CHINESE)) {
				phpDatetime.setChartDatetimePHP("%y-%m-%d %H:%M:%S");
				phpDatetime.setChartDatetimeMilliseconds("%H:%M:%S");
				phpDatetime.setChartDatetimeSeconds("%H:%M:%S");
				phpDatetime.setChartDatetimeMinutes("%H:%M");
				phpDatetime.setChartDatetimeHours("%H:%M");
				phpDatetime.setChartDatetimeDay("%m-%e");
				phpDatetime.setChartDatetimeWeek("%m-%e");
				phpDatetime.setChartDatetimeMonth("%y-%m");
				phpDatetime.setChartDatetimeYear("%y-%m");
			}
			else if (loc.equals(Locale.GERMANY) || loc.equals(Locale.GERMAN)) {
				// Only de and de-DE match; other German regions, such as de-AT, use the default
				// formats.
				phpDatetime.setChartDatetimePHP("%d.%m.%y %H:%M:%S");
				phpDatetime.setChartDatetimeMilliseconds("%H:%M:%S");
				phpDatetime.setChartDatetimeSeconds("%H:%M:%S");
				phpDatetime.setChartDatetimeMinutes("%H:%M");
				phpDatetime.setChartDatetimeHours("%H:%M");
				phpDatetime.setChartDatetimeDay("%d.%m");
				phpDatetime.setChartDatetimeWeek("%d.%m");
				phpDatetime.setChartDatetimeMonth("%m.%y");
				phpDatetime.setChartDatetimeYear("%m.%y");
			}
			else if (loc.equals(Locale.JAPAN) || loc.equals(Locale.JAPANESE)) {
				// Only ja and ja-JP match.
				phpDatetime.setChartDatetimePHP("%y/%m/%d %H:%M:%S");
				phpDatetime.setChartDatetimeMilliseconds("%H:%M:%S");
				phpDatetime.setChartDatetimeSeconds("%H:%M:%S");
				phpDatetime.setChartDatetimeMinutes("%H:%M");
				phpDatetime.setChartDatetimeHours("%H:%M");
				phpDatetime.setChartDatetimeDay("%m/%d");
				phpDatetime.setChartDatetimeWeek("%m/%d");
				phpDatetime.setChartDatetimeMonth("%y/%m");
				phpDatetime.setChartDatetimeYear("%y/%m");
			}
			else if (loc.equals(Locale.KOREA) || loc.equals(Locale.KOREAN)) {
				// Only ko and ko-KR match.
				phpDatetime.setChartDatetimePHP("%y. %m. %d %H:%M:%S");
				phpDatetime.setChartDatetimeMilliseconds("%H:%M:%S");
				phpDatetime.setChartDatetimeSeconds("%H:%M:%S");
				phpDatetime.setChartDatetimeMinutes("%H:%M");
				phpDatetime.setChartDatetimeHours("%H:%M");
				phpDatetime.setChartDatetimeDay("%m. %e");
				phpDatetime.setChartDatetimeWeek("%m. %e");
				phpDatetime.setChartDatetimeMonth("%y. %m");
				phpDatetime.setChartDatetimeYear("%y. %m");
			}
			else if (localeString.equalsIgnoreCase("nl")) {
				// Dutch is matched by the raw string instead of a Locale, so only a bare nl, in
				// any case, qualifies; nl-NL takes the default formats.
				phpDatetime.setChartDatetimePHP("%e-%m-%y %H:%M:%S");
				phpDatetime.setChartDatetimeMilliseconds("%H:%M:%S");
				phpDatetime.setChartDatetimeSeconds("%H:%M:%S");
				phpDatetime.setChartDatetimeMinutes("%H:%M");
				phpDatetime.setChartDatetimeHours("%H:%M");
				phpDatetime.setChartDatetimeDay("%e-%m");
				phpDatetime.setChartDatetimeWeek("%e-%m");
				phpDatetime.setChartDatetimeMonth("%m-%y");
				phpDatetime.setChartDatetimeYear("%m-%y");
			}
			else {
				// The default uses month-first dates and abbreviated month names for the day,
				// week, month and year labels.
				phpDatetime.setChartDatetimePHP("%m/%d/%y %H:%M:%S");
				phpDatetime.setChartDatetimeMilliseconds("%H:%M:%S");
				phpDatetime.setChartDatetimeSeconds("%H:%M:%S");
				phpDatetime.setChartDatetimeMinutes("%H:%M");
				phpDatetime.setChartDatetimeHours("%H:%M");
				phpDatetime.setChartDatetimeDay("%e %b");
				phpDatetime.setChartDatetimeWeek("%e %b");
				phpDatetime.setChartDatetimeMonth("%b %y");
				phpDatetime.setChartDatetimeYear("%b %y");
			}
		}
		catch (Exception e) {
			//fall back to the default format
			phpDatetime.setChartDatetimePHP("%m/%d/%y %H:%M:%S");
			// The fallback sets the same formats as the default branch above.
			phpDatetime.setChartDatetimeMilliseconds("%H:%M:%S");
			phpDatetime.setChartDatetimeSeconds("%H:%M:%S");
			phpDatetime.setChartDatetimeMinutes("%H:%M");
			phpDatetime.setChartDatetimeHours("%H:%M");
			phpDatetime.setChartDatetimeDay("%e %b");
			phpDatetime.setChartDatetimeWeek("%e %b");
			phpDatetime.setChartDatetimeMonth("%b %y");
			phpDatetime.setChartDatetimeYear("%b %y");

		}
		return phpDatetime;
	}

	/**
     * Method that takes care of creating default/system reports.
     * If the existing system generated reports do not match the array version, it removes them and creates new reports.
     * If no reports found, it creates base reports based on array version.
	 * @param arrayUID array UID.
	 */
	public static void checkAndCreateSystemReports(String arrayUID){
		// System reports are owned by the SYSTEM creation type name, which is used here as the
		// user name.
		String systemUserName = CreationType.SYSTEM.toString();
		boolean createSystemReports = false;
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(arrayUID);
		new CreateDefaultReportWrapperV1();
		// The reports already generated for this array decide the path. None means create them. A
		// version mismatch means delete them, then create. A match means nothing is done.
		List<TPDPerformanceReportTemplate> listOfDefaultReports = ReportTemplateFactory.getSystemGeneratedReports(tpdStorageArray);
		logger.infof("SR:Systemreports: count: " + (listOfDefaultReports.size()) + " : array: " + (tpdStorageArray.getName()) + " : arrayVersion: " + (tpdStorageArray.getVersion().toStringWithBuild(false)));
		try {
			URI baseUri = new URI(ServerConfig.getUrlBase());
			//setting up proper locale and session for async request.
			String sessionToken = setLocaleAndSession(arrayUID, systemUserName);
			// Without a session nothing is created or deleted; the attempt is only logged.
			if(sessionToken != null) {
				if (listOfDefaultReports.size() == 0) {
					logger.infof("SR:Systemreports: no system reports found .. for system: " + (tpdStorageArray.getName()) + " : UID:" + (tpdStorageArray.getArrayUID()));
					createSystemReports(baseUri, sessionToken, tpdStorageArray, arrayUID, systemUserName);
				}
				else {
					logger.infof("SR:Systemreports: validating system reports array version..for system: " + (tpdStorageArray.getName()) + " : UID:" + (tpdStorageArray.getArrayUID()));
					// Every existing system report is deleted when the version check fails, not
					// only the mismatched ones.
					if (!ValidationUtils.validateReportArrayVersion(tpdStorageArray, listOfDefaultReports)) {
						List<String> toDeleteReports = new ArrayList<>();
						for (TPDPerformanceReportTemplate template : listOfDefaultReports) {
							toDeleteReports.add(template.getUID());
						}
						logger.infof("SR:Systemreports: deleting old system reports ..for system: " + (tpdStorageArray.getName()) + " : UID:" + (tpdStorageArray.getArrayUID()));
						// The last argument is passed as true. The executor then runs, and this
						// thread waits for its task for up to 180000 ms, three minutes, before
						// recreating.
						DeleteReportsExecutor deleteReportsExecutor = new DeleteReportsExecutor(baseUri, sessionToken, arrayUID, toDeleteReports, true);
						deleteReportsExecutor.execute();
						deleteReportsExecutor.waitForTaskToFinish((long) 180000);
						logger.infof("SR:Systemreports: Old system reports deleted .. for system: " + (tpdStorageArray.getName()) + " : UID:" + (tpdStorageArray.getArrayUID()));
						createSystemReports(baseUri, sessionToken, tpdStorageArray, arrayUID, systemUserName);
					}
				}
			} else {
				logger.infof("SR:Systemreports: Failed to generate system reports for array " + (arrayUID) + " due to sessionToken==null");
			}
		}
		catch (Exception e) {
			// Any failure, including a malformed base URL, is logged and ends the attempt. The
			// finally block logs completion either way.
			logger.errorf("SR:Systemreports: Create System reports errored out for system: " + (arrayUID), e);
		} finally {
			logger.infof("SR:Systemreports: create system report complete... for system " + (tpdStorageArray.getName()) + " : UID:" + (tpdStorageArray.getArrayUID()));
		}
	}

	/**
	 * Method to create system reports.
	 * @param baseUri baseUri.
	 * @param sessionToken sessionToken.
	 * @param tpdStorageArray TPD storage array
	 * @param arrayUID array UID
	 * @param arrUserName arrayUserName
	 */
	public static void createSystemReports(URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray, String arrayUID, String arrUserName) {
		// The array's name and version are read for logging, so tpdStorageArray must be non-null.
		logger.infof("SR:Systemreports: Creating system reports .. for array : " + (tpdStorageArray.getName()) + " : version: " + (tpdStorageArray.getVersion().toString()));
		ReportTemplateFactory.getArrayBasedDefaultTemplates(tpdStorageArray);
		try {
		// The canned template list for this array decides which reports are created.
		List<String> templateList = ReportTemplateFactory.getCannedReportsTemplates(tpdStorageArray);
		logger.infof("SR:Systemreports: count: " + (templateList.size()) + " :  array: " + (tpdStorageArray.getName()));
		CreateDefaultReportsExecutor sysReportsExecutor = new CreateDefaultReportsExecutor(baseUri, sessionToken, arrayUID, templateList, arrUserName, arrUserName);
		// The creation executor is started and not waited on here, unlike the delete executor in
		// checkAndCreateSystemReports.
		sysReportsExecutor.execute();
		}catch (Exception e) {
			logger.errorf("SR:Systemreports: Something went wrong in creating system reports ", e);
		}
	}

	/**
	 * Method to set locale and session.
	 * This is required as per the scheduled task execution and user preferences.
	 * This method re-created the session, clientSessionData from which we can get the user preferences.
	 * @param systemWWN systemArray WWN
	 * @param arrayUserName arrayUserName
	 * @return the session token, or null if the session could not be created
	 */
	public static String setLocaleAndSession(String systemWWN, String arrayUserName){
		// Returns null when the base URL is malformed or session creation fails. Once a token
		// exists, a later failure while loading preferences is logged and the token is still
		// returned.
		String sessionToken = null;
		try {
			URI baseUri = new URI(ServerConfig.getUrlBase());
			String locale = ScheduleUtils.getLocale();
			String purpose = "performance and reports";
			try {
				sessionToken = SessionCommunicator.createSession(baseUri, systemWWN, locale, purpose, true);
			} catch (Exception exp) {
				logger.errorf("Error in creating session for user "+arrayUserName);
				return null;
			}
			ClientSessionData sessionData = ScheduleUtils.getNewClientSessionData();
			// The new session data carries the token in the Authorization header. It replaces the
			// store's current session data, which getLocalizedString reads for API version and
			// locale.
			sessionData.addHeader("Authorization", sessionToken);
			ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
			List<PreferenceWrapperV1> preferences = PreferencesCommunicator.getPreferences(baseUri, arrayUserName);
			Map<String, String> preferencesMap = new HashMap<>();
			// The user's preferences are flattened into a name-to-value map; a later duplicate
			// name overwrites an earlier one.
			for (PreferenceWrapperV1 preference : preferences) {
				preferencesMap.put(preference.getName(), preference.getValue());
			}
			ClientSessionDataStore.INSTANCE.getSessionData().setUserPreferences(preferencesMap);
		} catch (Exception e) {
			logger.errorf("Error in setting locale and session: ",e);
		}
		return sessionToken;
	}

    /**
     * Same base list as the template overload, but a null category skips the capacity check
     * instead of being passed to toEnum.
     */
    public static List<TimeRange> getSupportedTimeRange(String reportCategory, boolean isCustomTime){
        List<TimeRange> supportedTimeRange = new ArrayList<>();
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
        if(reportCategory != null && PerformanceReportCategory.toEnum(reportCategory).equals(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY)) {
            supportedTimeRange.add(TimeRange.SIX_MONTHS);
            supportedTimeRange.add(TimeRange.TWELVE_MONTHS);
        }
        // CUSTOM is appended last, after any capacity ranges, when custom time is allowed.
        if(isCustomTime){
            supportedTimeRange.add(TimeRange.CUSTOM);
        }
        return supportedTimeRange;
    }

    /**
     * Forecast horizons offered, from one month to twelve months, in a new mutable list.
     */
    public static List<TimeRange> getSupportedForecastTimeRange(){
        List<TimeRange> forecastTimeRange = new ArrayList<>();
        forecastTimeRange.add(TimeRange.ONE_MONTH);
        forecastTimeRange.add(TimeRange.THREE_MONTHS);
        forecastTimeRange.add(TimeRange.SIX_MONTHS);
        forecastTimeRange.add(TimeRange.TWELVE_MONTHS);
        return forecastTimeRange;
    }

    /**
     * Method that returns the fixed order for showing the histogram at A time interactive panel.
     * @return the field names in display order
     */
    public static List<String>  getHistogramAtimeInteractiveControlsOrder(){
        // Fixed display order of the at-time histogram controls, from the top/bottom count down to
        // the end time.
        List<String> fieldsToBeDisplayed = new ArrayList<String>();
        fieldsToBeDisplayed.add("topNBottomN");
        fieldsToBeDisplayed.add("ioType");
        fieldsToBeDisplayed.add("bucketType");
        fieldsToBeDisplayed.add("orderByBucket");
        fieldsToBeDisplayed.add("groupBy");
        fieldsToBeDisplayed.add("resolution");
        fieldsToBeDisplayed.add("endTime");
        return fieldsToBeDisplayed;
    }

    /**
     * Returns performance metrics for A vs time in CSV format.
     * @return the list of performance metrics in CSV format.
     */
    public static String getVsTimeDefaultPerformanceMetrics() {
        // Produces "IOPS,SERVICE_TIME,BANDWIDTH".
        StringBuilder metricBuilder = new StringBuilder();
        metricBuilder.append(PerformanceMetrics.IOPS.name()).append(",").append(PerformanceMetrics.SERVICE_TIME.name()).append(",")
                .append(PerformanceMetrics.BANDWIDTH.name());
        return metricBuilder.toString();
    }


    /**
     * Method for processing zoom request and handle defaults.
     * @param queryParameters query parameter
     * @param reportTemplate report template
     */
	public static void checkForZoomRequest(QueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate){
		// A vs-time request with explicit begin and end times is a zoom, so the named time period
		// is cleared and the explicit window is used. The report type comparison ignores case.
		if (queryParameters.getBeginTime() != null && queryParameters.getEndTime() != null && queryParameters.getReportType()!=null && queryParameters.getReportType().equalsIgnoreCase("vstime")) {
			queryParameters.setTimePeriod(null);
		} else{
			// Outside a zoom, resolution and period fall back to the template's values wherever
			// the request left them null.
			if(queryParameters.getResolution() == null){
				queryParameters.setResolution(reportTemplate.getResolution());
			}
			if(queryParameters.getTimePeriod() == null){
				queryParameters.setTimePeriod(reportTemplate.getPeriod());
			}
		}
	}

	/**
	 * Method to handle zoom request in report widget.
	 * @param queryParameters query parameters.
	 */
	public static void checkForZoomRequestInPerfView(QueryParameters queryParameters){
		// Same zoom test as checkForZoomRequest, but without any template defaults.
		if (queryParameters.getBeginTime() != null && queryParameters.getEndTime() != null && queryParameters.getReportType()!=null && queryParameters.getReportType().equalsIgnoreCase("vstime")) {
			queryParameters.setTimePeriod(null);
		}
	}

    /**
     * Updates the histogram query parameters from the report templates.
     *
     * @param queryParameters    the queryparamaters for histograms
     *
     * @param reportTemplate     the performance report template
     *
     */
    public static void updateHistogramQueryParamsFromReport(HistogramQueryParameters queryParameters, TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // Common template defaults are applied first. Histogram-only fields are then filled from
        // the template's histogram parameters wherever the request left them null.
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
                // The display bucket is built from the template's stored histogram parameters.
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

        // Order matters here. Report type is set first because checkForZoomRequest reads it. The
        // zoom check runs before template begin and end times are filled, so only times given in
        // the request count as a zoom. Begin and end times must be in place before
        // chekAndUpdateIsCustomTime tests them.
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
        // Only fills a missing value: the template's data type first, DETAIL when the template has
        // none.
        if (queryParameters.getPerfDataType() == null) {
            String perfDataType = reportTemplate.getPerfDataType();
            if (perfDataType != null) {
                queryParameters.setPerfDataType(perfDataType);
            } else {
                queryParameters.setPerfDataType(PerfDataType.DETAIL.name());
            }
        }
    }

    private static void setPerfDataTypeOptionsQueryParameters(final QueryParameters queryParameters, final TPDPerformanceReportTemplate reportTemplate) {
        // Options are copied only for SUMMARY, ignoring case, and they overwrite any options
        // already on the request.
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
        // Custom time means a vs-time request with both bounds present, including bounds filled
        // from the template just before. The flag is only ever set to true here.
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
        // Applies the zoom and template defaults, then decides summary-view support from the
        // template's parent UID, taken as the array UID.
        checkForZoomRequest(queryParameters, systemProxyReportTemplate);
        setSummaryViewSupportedQueryParam(queryParameters, systemProxyReportTemplate.getParentUID());
    }

    /**
     * Check the version of the array and set the isSummaryViewSupported query parameter for system performance view
     * @param arrayUID The storage array's UID
     */
    private static void setSummaryViewSupportedQueryParam(final SystemReportQueryParameters queryParameters, final String arrayUID) {
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(arrayUID);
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
        // Template metric types are used only when the request names none.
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
        // The template begin time is used only when the request gives none.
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
        // The template end time is used only when the request gives none.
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

        // Runs only when the template has compare-by selected; a null flag counts as not selected.
        if (reportTemplate.getIsCompareBySelected() != null && reportTemplate.getIsCompareBySelected()) {
            if (queryParameters.getCompareBy() == null) {
                queryParameters.setCompareBy(reportTemplate.getCompareByIfSelected());
                String selectedCompareBy = queryParameters.getCompareBy();
                // The compare metric is everything after the last comma; "TOP,5,READ_IOPS" gives
                // READ_IOPS. A string without commas is taken whole, because lastIndexOf returns
                // -1. A request that already has compareBy keeps its own compare metric.
                String compareByMetric = selectedCompareBy.substring((selectedCompareBy.lastIndexOf(",") + 1), (selectedCompareBy.length()));
                queryParameters.setCompareMetric(compareByMetric);
            }
            // The request is marked as compare-by even when it supplied its own compareBy.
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
        // Builds DIRECTION,COUNT,METRIC for the system performance view. The component's default
        // supplies any missing part and must have at least three comma-separated fields.
        StringBuilder compareByParams = new StringBuilder();
        String defaultCompareBy = componentInterface.getDefaultCompareBy(queryParameters);
        // Default compare by
        List<String> compareByParamList = Arrays.asList(defaultCompareBy.split(","));
        // User selected compare by
        if (queryParameters.getTopN() != null) {
            // A top N from the request wins over a bottom N; topN 10 gives "TOP,10".
            compareByParams.append(CompareByDirection.TOP.name()).append(",").append(queryParameters.getTopN());
        } else if (queryParameters.getBottomN() != null) {
            compareByParams.append(CompareByDirection.BOTTOM.name()).append(",").append(queryParameters.getBottomN());
        }
        if (!compareByParams.toString().isEmpty()) {
            // Updating metric
            if (queryParameters.getCompareMetric() != null) {
                compareByParams.append(",").append(queryParameters.getCompareMetric());
            } else {
                // A metric from the request is appended as is. Otherwise the default's third field
                // is used and stored back, so default TOP,5,READ_IOPS with topN 10 gives
                // TOP,10,READ_IOPS.
                compareByParams.append(",").append(compareByParamList.get(2));
                queryParameters.setCompareMetric(compareByParamList.get(2));
            }

        } else {
            // With no count in the request, the default supplies direction, count and metric;
            // TOP,5,READ_IOPS sets topN 5 and metric READ_IOPS. Any compare metric already in the
            // request is overwritten here.
            if (compareByParamList.get(0).equals(CompareByDirection.TOP.name())) {
                queryParameters.setTopN(compareByParamList.get(1));
            } else if (compareByParamList.get(0).equals(CompareByDirection.BOTTOM.name())) {
                queryParameters.setBottomN(compareByParamList.get(1));
            }
            queryParameters.setCompareMetric(compareByParamList.get(2));
            compareByParams.append(defaultCompareBy);
        }

        // The final string replaces any compareBy already on the request.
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
        // The template's report category is used only when the request gives none.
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
        // The template's group-bys are used only when the request gives none.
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
        // The template's order-by is used only when the request gives none.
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
        // Template limits apply only when the request has neither limit, and a template top N wins
        // over a template bottom N.
        if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
            if (reportTemplate.getTopN() != null) {
                queryParameters.setTopN(reportTemplate.getTopN());
            } else if (reportTemplate.getBottomN() != null) {
                queryParameters.setBottomN(reportTemplate.getBottomN());
            }
        }
        // For viewing all objects, top n has to be empty.
        if (queryParameters.getTopN() != null && queryParameters.getTopN().equalsIgnoreCase("All")) {
            // "All", in any case, clears top N so no top limit is applied; bottom N is not touched
            // here.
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
        // The template's report type is used only when the request gives none.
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

        // Defaults for views without a template, each filled only when missing. Order matters,
        // because later steps read the report type, metrics and times set earlier.
        if (queryParameters.getReportType() == null) {
            queryParameters.setReportType(ReportType.VSTIME.name());
        }
        // HIRES is chosen only when no resolution and no explicit times are given.
        if (queryParameters.getResolution() == null && queryParameters.getBeginTime() == null && queryParameters.getEndTime() == null) {
            queryParameters.setResolution(TPDSysReporterResolution.HIRES.name());
        }
        if (queryParameters.getMetrics() == null) {
            String metrics = componentInterface.getDefaultVsTimeMetrics();
            queryParameters.setMetrics(metrics);
        }
        if (queryParameters.getTimePeriod() == null) {
            // The period defaults to FOUR_HOURS even when explicit times were given; custom time
            // is flagged right after.
            String defaultTimeRange = getDefaultTimeRange(queryParameters);
            queryParameters.setTimePeriod(defaultTimeRange);
        }
        if (queryParameters.getBeginTime() != null && queryParameters.getEndTime() != null) {
            queryParameters.setCustomTime(true);
        }
        if (queryParameters.getGroupBy() == null) {
            queryParameters.setGroupBy(defaultGroupBy);
        }
        // Report type cannot be null at this point because of the first step; the comparison
        // ignores case.
        if (queryParameters.getReportType().equalsIgnoreCase("attime")) {
            queryParameters.setAtTimePopUp(true);

            if (queryParameters.isSystemMapView()) {
                queryParameters.setCompareBySelected(true);
            }

            if (queryParameters.getOrderBy() == null) {
                // The default order-by is derived from the metrics chosen above.
                String orderBy = componentInterface.getDefaultOrderByForMetric(queryParameters.getMetrics());
                queryParameters.setOrderBy(orderBy);
            }

            if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
                // Top 10 when the request has neither limit.
                String topN = Integer.valueOf(10).toString();
                queryParameters.setTopN(topN);
            }
            // For viewing all objects in the at-time popup, top n and bottom n have to be empty
            if (queryParameters.getTopN() != null && queryParameters.getTopN().equalsIgnoreCase("All")) {
                // "All" clears both limits so every object is shown.
                queryParameters.setTopN(null);
                queryParameters.setBottomN(null);
            }
        }
        // For system map view
        if (!queryParameters.isAtTimePopUp() && queryParameters.isSystemMapView()) {
            // The at-time flag set above keeps pop-ups out of the map-view summary and compare-by
            // defaults.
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
            // Marks the result cacheable only when the request matches the map-view defaults
            // exactly: HIRES, FOUR_HOURS, the default group-by, top N "5" and the default order-by
            // as compare metric. A null resolution, period or group-by throws NullPointerException
            // inside the try, which is logged and rethrown as BaseException.
            if (queryParameters.getResolution().equals(TPDSysReporterResolution.HIRES.name())
                    && queryParameters.getTimePeriod().equals(TimeRange.FOUR_HOURS.name()) && queryParameters.getGroupBy().equals(defaultGroupBy)) {

                String compareMetric = queryParameters.getCompareMetric();
                String topN = queryParameters.getTopN();
                // Only when topn and aggregationMetric is not null and else condition if any one is present that combination is not default query parameters
                if (topN != null && compareMetric != null) {
                    // The flag is only ever set to true here; top N "10", for example, leaves it
                    // as it was.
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
        // Always FOUR_HOURS; the query parameters are not consulted.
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
        // The category comes from the request, so it must be set before this call.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(queryParameters.getReportCategory());
        // Compare-by support is checked for historical data, whatever data type the request asks
        // for.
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
        // Defaults to SUMMARY data with AVG,MIN,MAX options, each only when missing; the support
        // flag is set either way.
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
        // Produces "AVG,MIN,MAX".
        StringBuilder perfDataOptions = new StringBuilder();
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
        // Matches the enum name exactly and case-sensitively. Null or an unknown name gives
        // UNKNOWN instead of an exception.
        if (devType != null) {
            for (TPDDevType tpdDevType : TPDDevType.values()) {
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
        // StringUtils.split drops empty tokens, so "a,,b" gives two names. Each unknown name maps
        // to UNKNOWN, and that type's disks are added. A repeated name adds its disks twice, and a
        // null string gives an empty list.
        List<TPDSystemDisk> disks = new LinkedList<>();
        if (diskTypes != null) {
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
        // Checks every device type available on the array. If the id appears under several types,
        // the last one checked wins; an id found under none gives UNKNOWN. A non-numeric pdId
        // throws a BaseException, but only if the array has at least one device type to check.
        String diskType = TPDDevType.UNKNOWN.toString();

        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(arrayUID);
        for (TPDDevType tpdDevType : tpdStorageArray.getAvailableDevTypes()) {
            try {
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
        // A top N of "All", in any case, gives ALL; any other top N gives TOPN; otherwise a bottom
        // N gives BOTTOMN, and a template with neither gives null.
        OrderOfObjectsOptions orderOfObjectSelection = null;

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

        // Group-by, top 10 and TOTAL IO type are filled in, each only when missing.
        if (queryParameters.getGroupBy() == null) {
            queryParameters.setGroupBy(defaultGroupBy);
        }

        if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
            String topN = Integer.valueOf(10).toString();
            queryParameters.setTopN(topN);
        }

        if (queryParameters.getIoTypes() == null) {
            queryParameters.setIoTypes(IOType.TOTAL.name());
        }
        // With more than one metric getDefaultHistogramBucketType returns null, so the bucket type
        // can stay null here.
        if (queryParameters.getBucketType() == null) {
            String bucketType = getDefaultHistogramBucketType(queryParameters.getMetrics());
            queryParameters.setBucketType(bucketType);
        }
        if (queryParameters.getOrderBy() == null) {
            // The order-by is derived from the bucket type set just above, using the request's
            // high buckets for the two current ranges.
            String orderByBucket = getDefaultHistogramOrderByBucket(queryParameters.getBucketType(), queryParameters.getHighServiceBucket(), queryParameters.getHighSizeBucket());
            queryParameters.setOrderBy(orderByBucket);
        }
        // The template's stored buckets give the display bucket only when the request has none.
        if (tpdHistogramQueryParameters != null && queryParameters.getHistogramDisplayBucket() == null) {
            HistogramDisplayBucket histogramDisplayBucket = new HistogramDisplayBucket(tpdHistogramQueryParameters);
            queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
        }

        String selectedBucketType = queryParameters.getBucketType();
        if (!selectedBucketType.equalsIgnoreCase(HistogramBucketTypes.CURRENT_IO_TIME_BUCKET.name())
                || selectedBucketType.equalsIgnoreCase(HistogramBucketTypes.CURRENT_IO_SIZE_BUCKET.name())) {
            // The validated bucket type builds a display bucket from the request's low and high
            // service and size buckets, replacing any set above.
            HistogramBucketTypes enumeratedBucketTypes = ValidationUtils.validateHistogramBucketTypes(queryParameters.getBucketType());
            HistogramDisplayBucket histogramDisplayBucket = enumeratedBucketTypes.setDisplayBucket(queryParameters.getLowServiceBucket(), queryParameters.getHighServiceBucket(),
                    queryParameters.getLowSizeBucket(), queryParameters.getHighSizeBucket());
            queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
        }
    }
	
	/**
	 * Clears deleted-report information for each removed user on this system. A malformed base URL
	 * is logged at debug, and baseUri stays null.
	 */
	public static void checkAndRemoveReportsForDeletedUser(String systemWWN, Set<String> removedUsers) {

	    URI baseUri = null;
	    String sessionToken = "";
	    TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
	    
        try {
            baseUri = new URI(ServerConfig.getUrlBase());
        } catch (Exception ex) {
            logger.debugf("Error in url syntax..", ex);
        }
            
        if(removedUsers != null)
        {
            // A failure for one user is logged and the loop continues with the next; a null set
            // does nothing.
            for (String removedUser : removedUsers) {
                try {
                    SystemReporterDBStore.getInstance().clearDeletedReportsInfo(baseUri, sessionToken, tpdStorageArray, removedUser);
                } catch (Exception e) {
                    logger.errorf("Error deleting user preferences for deleted user: " + removedUser + ", systemWWN: " + systemWWN, e);
                }
           }
        }
	}
	
	public static boolean isSummaryViewSupported(TPDStorageArray tpdStorageArray) {
		boolean isSummaryViewSupported = false;
		TPDVersion supportedVersion = TPDCalculateUtil.makeTpdVersion("3.3.1.215");
		if (tpdStorageArray != null && tpdStorageArray.getVersion() != null && tpdStorageArray.getVersion().greaterThanEquals(supportedVersion)) {
			isSummaryViewSupported = true;
		}
		
		return isSummaryViewSupported;
	}
	
	/**
	 * Returns a new result in every case, empty when result is null.
	 */
	@Nonnull
	public static TPDSysReporterResult sortPerfResults(TPDSysReporterOp tpdSysReporterOp, TPDSysReporterResult result,
			Integer topN, Integer bottomN, CompareByData compareByData, String orderBy, boolean isDetailData) {
		TPDSysReporterResult sortedResult = new TPDSysReporterResult();
		if (result != null) {
			// Records are copied into a new list, so sorting does not reorder the input result's
			// own list.
			List<TPDBaseObject> performanceRecords = new CopyOnWriteArrayList<>();
			performanceRecords.addAll(result.getRecords());
			// Summary data, where isDetailData is false, keeps its original order and is not
			// trimmed to top or bottom.
			if (isDetailData) {
				if (!tpdSysReporterOp.isAtTimeReport()) {
					// Vs-time sorting needs only the compare-by flag; a null compareByData counts
					// as disabled.
					boolean isCompareByEnabled = false;
					if(compareByData != null) {
						isCompareByEnabled = compareByData.isCompareByEnabled();
					}
					Collections.sort(performanceRecords, new VsTimeComparator(isCompareByEnabled));
				} else {
					Collections.sort(performanceRecords, new AtTimeComparator(orderBy, tpdSysReporterOp));
					// Top or bottom trimming applies only to at-time detail data, and only when a
					// limit is given.
					if (topN != null || bottomN != null) {
						performanceRecords = getTopOrBottom(performanceRecords, topN, bottomN);
					}
				}
			} 
			sortedResult.setRecords(performanceRecords);
			// The at-time instant is carried over unchanged.
			sortedResult.setAtTime(result.getAtTime());
		}
		return sortedResult;
	}
	
	@Nonnull
	public static TPDSysReporterResult sortSpaceResults(TPDSysReporterOp tpdSysReporterOp, TPDSysReporterResult result,
			ReportType reportType, String orderBy, CompareByData compareByData, Integer topn, Integer bottomn) {
		// Returns a new result, empty when result is null, with the records copied before sorting.
		TPDSysReporterResult sortedResult = new TPDSysReporterResult();
		if (result != null) {
			List<TPDBaseObject> spaceRecords = new CopyOnWriteArrayList<>();
			spaceRecords.addAll(result.getRecords());
			if (reportType == ReportType.VSTIME) {
				// Vs-time sorting reads compareByData without a null check, so callers must pass
				// it for VSTIME. Other report types are sorted at-time and trimmed; with both
				// limits null the list stays whole.
				Collections.sort(spaceRecords, new VsTimeComparator(compareByData.isCompareByEnabled()));

			} else {
				Collections.sort(spaceRecords, new AtTimeComparator(orderBy, tpdSysReporterOp));
				spaceRecords = getTopOrBottom(spaceRecords, topn, bottomn);
			}	
			sortedResult.setRecords(spaceRecords);
			sortedResult.setAtTime(result.getAtTime());
		}	
		return sortedResult;
	}

	@Nonnull
	public static TPDSysReporterResult sortHistResults(TPDSysReporterOp tpdSysReporterOp, TPDSysReporterResult result,
			List<ReportMetricInterface> metrics, Integer topN, Integer bottomN,
			HistogramQueryParameters queryParameters) {
		// Returns a new result, empty when result is null; vs-time results are sorted by time and
		// never trimmed.
		TPDSysReporterResult sortedResult = new TPDSysReporterResult();
		if (result != null) {
			List<TPDBaseObject> histogramRecords = new CopyOnWriteArrayList<>();
			histogramRecords.addAll(result.getRecords());
			if (!tpdSysReporterOp.isAtTimeReport()) {
				Collections.sort(histogramRecords, new VsTimeComparator());
			} else {
				// For at-time results the first metric chooses how the histogram comparator reads
				// rows. The comparator also receives the order-by bucket and the four bucket
				// bounds; metrics must hold at least one entry.
				HistogramMetrics histogramMetrics = (HistogramMetrics) metrics.get(0);
				
				Collections.sort(histogramRecords,
						new AtTimeHistogramComparator(queryParameters.getOrderBy(), tpdSysReporterOp, histogramMetrics,
								queryParameters.getLowServiceBucket(), queryParameters.getHighServiceBucket(),
								queryParameters.getLowSizeBucket(), queryParameters.getHighSizeBucket()));
				histogramRecords = getTopOrBottom(histogramRecords, topN, bottomN);
			}
			sortedResult.setRecords(histogramRecords);
			sortedResult.setAtTime(result.getAtTime());
		}
		return sortedResult;
	}
	
	public static int getScheduleReportRetryCount(TPDPerformanceReportTemplate report) {
		// The same count, 900, for every report; the report argument is not consulted.
		final int SCHEDULE_REPORT_RETRY_COUNT = 900;
		return SCHEDULE_REPORT_RETRY_COUNT;
	}

    @Nonnull
    public static SsmcSrChartKey generateChartKey(TPDStorageArray tpdStorageArray, TimeRange timeRange, BaseSRAdapter srAdapter, List<Long> timeRangeInMsSecs, QueryParameters queryParameters) {
        // The cache category is decided first from the query parameters and becomes part of the
        // key.
        SsmcSRCacheCategory srCacheCategory = getSrCacheCategory(queryParameters);
        
        // For a vs-time view over a named time range, the operation is regenerated and its begin
        // and end seconds are cleared. The key therefore holds the range name instead of absolute
        // times, so the same range requested later maps to the same key. Other requests use the
        // adapter's current operation as is.
        if (timeRange != null  && srAdapter.getReportType().equals(ReportType.VSTIME)) {
            TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) srAdapter.generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);

            tpdSysReporterOp.setBeginTimeSeconds(null);
            tpdSysReporterOp.setEndTimeSeconds(null);

            return new SsmcSrChartKey(tpdSysReporterOp, timeRange, srCacheCategory);
        } else {
            return new SsmcSrChartKey(srAdapter.getSysReporterOp(), srCacheCategory);
        }
    }

    /**
     * Get Cache Category from queryParameters 
     */
	public static SsmcSRCacheCategory getSrCacheCategory(QueryParameters queryParameters) {
		
		// Requests not marked cacheable get TEMPORARY entries. Cacheable ones get PERMANENT when
		// they are a system report or map view and system caching is enabled, and REGULAR
		// otherwise.
		if(!queryParameters.isCacheResult()){
    		return SsmcSRCacheCategory.TEMPORARY;
    	} 
		
    	SsmcSRCacheCategory cacheCategory = SsmcSRCacheCategory.REGULAR;
        if((queryParameters.isSystemReport() || queryParameters.isSystemMapView()) && isSystemReportsCachingEnabled()) {
        	cacheCategory = SsmcSRCacheCategory.PERMANENT;
        }
        
        return cacheCategory;
	}
	
	private static boolean isSystemReportsCachingEnabled() {
		return cacheSystemReports;
	}

    public static void addCacheEntry(SsmcSrChartKey chartKey, TPDStorageArray tpdStorageArray, MetricFactory.NewSRAdapter<TPDStorageArray> srAdapter, SysReporterResult sysReporterResult, String reportUID) {
        // Keys with a named time range get auto-updating chart data; keys for fixed windows do
        // not.
        boolean autoUpdateChartData = false;
        final TPDStatsManagerIfc mgr = TPDApi.getInstance().getStatsManager();
        if (chartKey.getTimeRange() != null) {
            autoUpdateChartData = true;
        }
        final UpdatingValue<TPDBaseObject> updatingValue = createUpdatingValue(srAdapter, mgr, tpdStorageArray, autoUpdateChartData, chartKey);
        addListeners(updatingValue, chartKey, srAdapter);
        // The entry starts RUNNING, and the caller's result is marked RUNNING to match.
        SysReporterCache sysReporterCache = new SysReporterCache(updatingValue, SRStatsRequestState.RUNNING);
        OverAllSysReporterCache.getInstance().add(chartKey, sysReporterCache);
        sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
    }
	
    private static void addListeners(final UpdatingValue<TPDBaseObject> updatingValue, final SsmcSrChartKey chartKey, final MetricFactory.NewSRAdapter<TPDStorageArray> srAdapter) {
        // After expiry without an error, the key's entry is removed from the overall cache. An
        // entry that expired with an exception is left in place.
        final Consumer<UpdatingValue> expiryConsumer = new Consumer<UpdatingValue>() {
            @Override
            public void accept(UpdatingValue updatingValue) {
                if (updatingValue.getException() == null) {
                    updatingValue = null;
                    OverAllSysReporterCache.getInstance().cleanUp(chartKey);
                }
            }
        };

        // After a successful update the refresh interval returns to the adapter's normal frequency
        // in seconds, undoing the interval set on failure.
        final Consumer<UpdatingValue> updateConsumer = new Consumer<UpdatingValue>() {
            @Override
            public void accept(UpdatingValue updatingValue) {
                if (updatingValue.getException() == null) {
                    updatingValue.setUpdateFrequency(((BaseSRAdapter) srAdapter).getUpdateFrequencyInSeconds());
                }
            }
        };
        // On failure the interval switches to the configured failure frequency from
        // getUpdateFrequencyOnFailure.
        final Consumer<UpdatingValue> exceptionConsumer = new Consumer<UpdatingValue>() {
            @Override
            public void accept(UpdatingValue updatingValue) {
                updatingValue.setUpdateFrequency(PerformanceReportsUtil.getUpdateFrequencyOnFailure());
            }
        };

        updatingValue.addExpireListener(expiryConsumer);
        updatingValue.addUpdateListener(updateConsumer);
        updatingValue.addExceptionListener(exceptionConsumer);
    }

    @Nonnull
    private static UpdatingValue<TPDBaseObject> createUpdatingValue(MetricFactory.NewSRAdapter<TPDStorageArray> srAdapter, final TPDStatsManagerIfc mgr, TPDStorageArray tpdStorageArray, boolean autoUpdateChartData, SsmcSrChartKey chartKey) {
        UpdatingValue<TPDBaseObject> updatingValue = null;
        
        // PERMANENT keys get a never-ending updating value, and TEMPORARY and REGULAR keys get a
        // regular one. The key's string form is passed to the adapter with either.
        if(chartKey.getSrCacheCategory().equals(SsmcSRCacheCategory.PERMANENT)) {
        	updatingValue = srAdapter.createNeverEndingUpdatingValue(mgr, tpdStorageArray, autoUpdateChartData, chartKey.toString());
        } else {
        	updatingValue = srAdapter.createUpdatingValue(mgr, tpdStorageArray, autoUpdateChartData, chartKey.toString());
        } 
        return updatingValue;
    }
    
    /**
     * Aggregates per-system states. An empty list gives UNKOWN, and a single entry passes its own
     * state through, whatever it is. With two or more entries: all RUNNING gives RUNNING, all
     * FAILED gives FAILED, only COMPLETED and FAILED gives COMPLETED, and anything else gives
     * PARTIAL. COMPLETED plus FAILED gives COMPLETED; RUNNING plus COMPLETED gives PARTIAL.
     */
    public static void setOverAllStatStatus(OverAllSrStatStatusV1 overAllTask, List<? extends SystemSrStatStatusV1> datalist) throws BaseException {

        int running = 0;
        int completed = 0;
        int failed = 0;
        SRStatsRequestState srStatsRequestState = SRStatsRequestState.UNKOWN;

        if (!datalist.isEmpty()) {

            if (datalist.size() == 1) {
                srStatsRequestState = datalist.get(0).getSrStatStatus();
            } else {

                for (SystemSrStatStatusV1 data : datalist) {
                    switch (data.getSrStatStatus()) {
                        case RUNNING:
                            running++;
                            break;
                        case COMPLETED:
                            completed++;
                            break;
                        case FAILED:
                            failed++;
                            break;
                        default:
                            break;
                    }

                }

                // All-failed is tested before completed-plus-failed, so a list made only of
                // failures reports FAILED.
                if (running == datalist.size()) {
                    srStatsRequestState = SRStatsRequestState.RUNNING;
                } else if (failed == datalist.size()) {
                    srStatsRequestState = SRStatsRequestState.FAILED;
                }

                else if (completed == datalist.size() || (completed + failed == datalist.size())) {
                    srStatsRequestState = SRStatsRequestState.COMPLETED;
                }

                else {
                    srStatsRequestState = SRStatsRequestState.PARTIAL;
                }
            }
        }
        overAllTask.setSrStatStatus(srStatsRequestState);
    }

    /**
     * Start defaults to 0 when the collection has none; count, total and unfiltered total are
     * copied as given.
     */
    public static PaginatorV1 buildPaginationInfo(UriInfo uriInfo, FilterableCollection filteredCollection) {
        PaginatorV1 paginator = new PaginatorDataWrapperV1();
        paginator.setAbsoluteUri(uriInfo.getAbsolutePath().toString());
        paginator.setStart(filteredCollection.getStart() != null ? filteredCollection.getStart() : 0);
        paginator.setCount(filteredCollection.getCount());
        paginator.setTotal(filteredCollection.getTotal());
        paginator.setUnfilteredTotal(filteredCollection.getUnfilteredTotal());

        MultivaluedMap<String, String> queryParamMap = uriInfo.getQueryParameters();
        Map<String, String> map = new HashMap<>();
        for (String key : queryParamMap.keySet()) {
            // Only the first value of each query parameter is kept.
            map.put(key, queryParamMap.get(key).get(0));
        }
        paginator.setFilterParams(map);

        // Setup next page
        int nextStart = paginator.getStart() + paginator.getCount();

        // The next page starts right after this one, and there is none when that start reaches the
        // total. Example: start 0, count 10, total 25 gives count=10&start=10, and start 20 gives
        // no next page because 30 passes 25. A last page shorter than count is trimmed: start 10
        // gives next start 20 with count 5.
        if (nextStart >= paginator.getTotal()) {
            paginator.setNextPageUri(null);
        } else {
            int nextCount = paginator.getCount();

            if (nextStart + paginator.getCount() > paginator.getTotal()) {
                nextCount = paginator.getTotal() - nextStart;
            }
            paginator.setNextPageUri(buildAndSetUri(uriInfo, paginator, nextCount, nextStart, map));
        }
        

        // The previous page goes back by count, clamped at 0, and its count is the gap to the
        // current start. Start 5 with count 10 gives start=0 with count 5.
        if (paginator.getStart() <= 0) {
            paginator.setPrevPageUri(null);
        } else {
            int prevStart = paginator.getStart() - paginator.getCount();

            if (prevStart < 0) {
                prevStart = 0;
            }

            int prevCount = paginator.getStart() - prevStart;
            paginator.setPrevPageUri(buildAndSetUri(uriInfo, paginator, prevCount, prevStart, map));
        }

        return paginator;

    }

    /**
     * Rebuilds the page URI from the absolute path, with the new count and start first. Every
     * other parameter follows, except count and start compared ignoring case, with values appended
     * as stored.
     */
    private static String buildAndSetUri(UriInfo uriInfo, PaginatorV1 paginator, int count, int start, Map<String, String> map) {

        StringBuilder pageUriBuilder = new StringBuilder();

        String amperSand = "&";

        pageUriBuilder.append(uriInfo.getAbsolutePath()).append("?").append("count=").append(count).append(amperSand).append("start=").append(start);

        for (String key : map.keySet()) {
            if (key.equalsIgnoreCase("count") || key.equalsIgnoreCase("start")) {
                continue;
            } else {
                pageUriBuilder.append(amperSand).append(key).append("=").append(map.get(key));
            }
        }

        return pageUriBuilder.toString();

    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T extends TPDBaseObject> void checkAndUpdateStickObjectForAllReports() {
		logger.debugf("Started updating missing stickyObject for all the performance reports ");
    	List<Class<T>> reportTemplateClassList = getAllReportClasses();

    	// getAllReportClasses returns a new list, so adding the deleted published reports class
    	// affects only this pass.
    	reportTemplateClassList.add((Class<T>) TPDDeletedSysPublishedReports.class);

    	for (@SuppressWarnings({ "rawtypes" }) Class cls : reportTemplateClassList) {
    		try {
    			boolean hasChanged = false;
    			Class[] clArr = { cls };
    			// Selects each class's reports by the isStickyObject attribute with the value
    			// false.
    			List<T> reports = (List<T>) TPDDataStore.getInstance().get(clArr, "isStickyObject", false);
    			for (T report : reports) {
    				TPDPerformanceReportTemplate performanceReport = (TPDPerformanceReportTemplate) report;
    				// Every template type other than STANDARD_TEMPLATE and DEFAULT_TEMPLATE is
    				// made sticky.
    				if (!(performanceReport.getTemplateType().equals(ReportTemplateType.STANDARD_TEMPLATE.toString()) || 
    						performanceReport.getTemplateType().equals(ReportTemplateType.DEFAULT_TEMPLATE.toString()))) {
    					performanceReport.setStickyObject(true);
    					logger.debug("Updated stickyObject for performance report: ", report.getName());
    				}
    			}
    			// All fetched reports are written back whenever any were found, including those
    			// the type check left unchanged.
    			if(reports.size() > 0) {
    				TPDDataStore.getInstance().put(reports);
    				logger.debug("Updated stickyObjects for all the performance reports with classs: ", cls);
    			}
    		} catch (Exception e) {
				// A failure for one class is logged, and the remaining classes are still
				// processed.
				logger.errorf("Error updating missing stickyObject for performance reports with class: " + cls, e);
			}
    	}
    	logger.debugf("Completed updating missing stickyObject value for all the performance reports ");
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
   	public static <T extends TPDBaseObject> void checkAndUpdateCreationType() {
   		logger.debugf("Started updating missing creationType value for all the performance reports ");
       	List<Class<T>> reportTemplateClassList = getAllReportClasses();

       	for (@SuppressWarnings({ "rawtypes" }) Class cls : reportTemplateClassList) {
       		try {
       			boolean hasChanged = false;
       			Class[] clArr = { cls };
       			// Reports are selected by the getCreationType attribute with a null value;
       			// cloneList provides the list the loop changes and writes back.
       			List<T> reports = TPDDataStore.getInstance().get(clArr, "getCreationType", null).cloneList();
       			for (T report : reports) {
       				TPDPerformanceReportTemplate performanceReport = (TPDPerformanceReportTemplate) report;
       				// Only CUSTOM_TEMPLATE reports become PRIVATE.
       				if (performanceReport.getTemplateType().equals(ReportTemplateType.CUSTOM_TEMPLATE.toString())) {
       					performanceReport.setCreationType(CreationType.PRIVATE.toString());
       					logger.info("Updated creationType for performance report: ", report.getName());
       					hasChanged = true;
       				}
       			}
       			// The write-back happens only when at least one report changed in this class.
       			if(hasChanged) {
       				TPDDataStore.getInstance().put(reports);
       				logger.info("Updated creationType for all the performance reports with classs: ", cls);
       			}
       		} catch (Exception e) {
   				// A failure for one class is logged, and the remaining classes are still
   				// processed.
   				logger.errorf("Error updating creationType for performance reports with class: " + cls, e);
   			}
       	}
       	logger.debugf("Completed updating missing creationType value for all the performance reports ");
   }
    
    /**
     * True when the array version is at least the metric's minimum supported version. If that
     * comparison throws a BaseException, the stack trace is printed and the metric counts as
     * unsupported.
     */
    public static boolean isSupportedByFirmware(final ReportMetricInterface reportMetricInterface, TPDStorageArray tpdStorageArray) {
		final TPDVersion arrayVersion = tpdStorageArray.getVersion();
		boolean isSupported = false;
		try {
			isSupported = arrayVersion.greaterThanEquals(reportMetricInterface.getMinSupportedVersion());
		} catch (BaseException e) {
			e.printStackTrace();
		}
		return isSupported;
		
	}

    /**
     * This method only adds default parameters if not present and isn't specific to any report type.
     * This forms the common part of default parameters for any contributing plugin forecast.
     *
     * @param queryParams
     * @param componentInterface
     * @throws BaseException
     */
    public static void updateDefaultForecastingQueryParams(QueryParameters queryParams, ForecastInterface componentInterface, TPDStorageArray array) throws BaseException {
        // Forecasts use the capacity category, vs-time and DAILY resolution, overwriting whatever
        // the request held.
        queryParams.setReportCategory(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString());
        queryParams.setReportType(ReportType.VSTIME.name());
        // only daily resolution supported for forecasting capacity
        queryParams.setResolution(TPDSysReporterResolution.DAILY.name());

        long beginTime = 0;
        // Without a period, twelve months of history are used.
        if (queryParams.getTimePeriod() == null) {
            // default 12 months preceding time
            beginTime = TimeRange.TWELVE_MONTHS.getTimePeriodInMS();
        } else {
            // A given period is validated and converted to its length in milliseconds, then
            // cleared, so the explicit begin time below is used instead.
            TimeRange ePeriod = ValidationUtils.validatePeriod(queryParams.getTimePeriod());
            beginTime = ePeriod.getTimePeriodInMS();
            queryParams.setTimePeriod(null);
        }
        long dayStartTimeMillis = PerformanceReportsUtil.getStartOfDayMillis();
        // Begin is midnight today minus the history length, and end is midnight today plus the
        // forecast length. With the defaults that spans twelve months back and three months ahead
        // of today's midnight.
        queryParams.setBeginTime(String.valueOf(dayStartTimeMillis - beginTime));

        long endTime = 0;
        // Without a forecast period, three months are used and stored back on the request.
        if (queryParams.getForecastPeriod() == null) {
            // default 3 months forecast period
            endTime = TimeRange.THREE_MONTHS.getTimePeriodInMS();
            queryParams.setForecastPeriod(TimeRange.THREE_MONTHS.name());
        } else {
            TimeRange ePeriod = ValidationUtils.validatePeriod(queryParams.getForecastPeriod());
            // The forecast period is stored back as the validated enum name.
            queryParams.setForecastPeriod(ePeriod.name());
            endTime = ePeriod.getTimePeriodInMS();
        }
        queryParams.setEndTime(String.valueOf(dayStartTimeMillis + endTime));

        // Default metrics come from the forecasting component for this array.
        if (queryParams.getMetrics() == null) {
            queryParams.setMetrics(componentInterface.getDefaultForecastMetrics(array));
        }
    }

    /**
     * True when the end time lies more than six hours in the future. endtime is milliseconds as a
     * decimal string, and a null or non-numeric value throws NumberFormatException.
     */
    public static boolean isForeCastRequest(String endtime) {
        boolean isForecast = false;
        long endTime = Long.parseLong(endtime);
        long verifyTime = System.currentTimeMillis() + TimeRange.SIX_HOURS.getTimePeriodInMS();
        if (endTime > verifyTime) {
            isForecast = true;
        }
        return isForecast;
    }

    /**
     * Initialize the start time to midnight of the day, to ensure that hours are always zeroed.
     *
     * @return start of the current day in milliseconds
     */
    public static long getStartOfDayMillis() {
        // DateUtils.truncate works in the JVM's default time zone, so this midnight is the
        // server's, not the array's.
        long startDayMillis = DateUtils.truncate(new Date(System.currentTimeMillis()), java.util.Calendar.DATE).getTime();
        return startDayMillis;
    }

    /**
     * This method can be called to update resolution of reports template with unsupported resolution. Currently implemented to update the scheduler resolution only. In addition, it will cache the
     * original resolution if not set in schedule task.
     */
    public static void updateSchedulerResolution() {
        // Only reports with a schedule task are examined. For those whose resolution is not
        // supported by their time period, the resolution is replaced with the first supported one.
        // The schedule task records the earlier resolution when it has none yet.
        List<Class<TPDPerformanceReportTemplate>> reportTemplateClassList = getAllReportClasses();
        reportTemplateClassList.stream().forEach(cls -> {
            IList<TPDPerformanceReportTemplate> reports = TPDDataStore.getInstance().get(cls);
            reports.stream().forEach(report -> {
                String scheduleTaskUID = report.getScheduleTaskUID();
                if (scheduleTaskUID != null) {
                    String currentResolution = report.getResolution();
                    String updatedResolution = getUpdateResolution(report);
                    // update report template resolution
                    if (currentResolution != updatedResolution) {
                        report.setResolution(updatedResolution);
                        // retrieve reports schedule
                        TPDReportScheduleTask tpdScheduleTask = TPDDataStore.getInstance().get(scheduleTaskUID);
                        if (currentResolution != null && tpdScheduleTask != null && tpdScheduleTask.getScheduleResolution() == null) {
                            tpdScheduleTask.setScheduleResolution(currentResolution);
                            // store reports template in database
                            TPDDataStore.getInstance().put(report);
                        }
                    }
                }
            });
        });
    }

    /**
     * Helper method to return updated resolution for given report template
     *
     * @param report - report template
     * @return updated resolution
     */
    private static String getUpdateResolution(TPDPerformanceReportTemplate report) {
        // Keeps the template's resolution when the period or resolution is missing, or when the
        // resolution is among those the period supports. It is also kept when the period name is
        // not a TimeRange constant, which is logged. Example: a period whose supported list is
        // [HOURLY, DAILY] with resolution HIRES gives HOURLY.
        String currentTimePeriod = report.getPeriod();
        String currentResolution = report.getResolution();
        if (currentTimePeriod != null && currentResolution != null) {
            try {
                TimeRange timeRange = TimeRange.valueOf(currentTimePeriod);
                List<TPDSysReporterResolution> supportedResolution = timeRange.getSupportedSamplingResolution();
                // check date type resolution is supported resolution for given
                // time period
                String cResolution = currentResolution;
                // The copy into cResolution gives the lambda an effectively final variable.
                if (!supportedResolution.stream().anyMatch(res -> res.name().equals(cResolution))) {
                    // retrieve first supported resolution for current time range
                    TPDSysReporterResolution newResolution = supportedResolution.get(0);
                    currentResolution = newResolution.name();
                }
            } catch (Exception e) {
                logger.error("Unable to update resolution for " + report.getName() + " report.");
            }
        }
        return currentResolution;
    }

    /**
     * Helper method to trigger caching of system reports, if system reports caching is enabled.
     *
     * @param arrayUID
     *            - Storage array WWN
     */
    public static void cacheSystemReports(String arrayUID) {
        logger.infof("Caching of system generated reports %s for %s", isSystemReportsCachingEnabled() ? "Enabled" : "Disabled",
                SystemUtil.getStorageArray(arrayUID).getName() + ":" + arrayUID);
        // When caching is enabled, only historical system reports are requested. Each is fetched
        // through its own link under a system session, one after another with a pause between
        // them, and the session is logged out at the end.
        if (isSystemReportsCachingEnabled()) {
            List<TPDPerformanceReportTemplate> systemReports =
                    ReportTemplateFactory.getSystemGeneratedReports(SystemUtil.getStorageArray(arrayUID));
            List<TPDPerformanceReportTemplate> historicalSystemReports = new ArrayList<TPDPerformanceReportTemplate>();
            URI reqBaseURI = null;
            if (!systemReports.isEmpty()) {
                String sessionToken = setLocaleAndSession(arrayUID, CreationType.SYSTEM.toString());
                if (sessionToken != null) {
                    historicalSystemReports = systemReports.stream()
                            .filter(systemReport -> systemReport.getDataType().equals(PerformanceReportDataType.HISTORICAL.toString()))
                            .collect(Collectors.toCollection(ArrayList::new));
                    try {
                        reqBaseURI = new URI(ServerConfig.getUrlBase());
                        URI performanceUri = URIUtil.buildServiceURI(reqBaseURI, "performancereports");
                        for (TPDPerformanceReportTemplate systemReport : historicalSystemReports) {
                            cacheReport(systemReport, performanceUri, arrayUID, sessionToken, "System");
                        }
                        // Cleanup session used for caching reports earlier
                        SessionCommunicator.logoutSession(reqBaseURI, sessionToken);
                    } catch (URISyntaxException | BaseException e) {
                        // A malformed base URL, or a BaseException from any report, is logged and
                        // stops the remaining reports.
                        logger.warnf("Unable to cache systems reports, cause: %s", e.getMessage());
                    }
                } else {
                    logger.infof("SR: Unable to cache systems reports, could not create session token");
                }
            } else {
                logger.infof("SR: Unable to cache systems reports, no system reports found");
            }
        }
    }

    /**
     * Helper method to trigger caching of system performance view, if system reports caching is enabled.
     *
     * @param arrayUID - Storage array WWN
     */
    public static void cacheSystemPerformanceView(String arrayUID) {
        logger.infof("Caching of system performance view %s for %s", isSystemReportsCachingEnabled() ? "Enabled" : "Disabled",
                SystemUtil.getStorageArray(arrayUID).getName() + ":" + arrayUID);
        // With caching disabled, the method returns before any session is created.
        if (!isSystemReportsCachingEnabled()) {
            return;
        }
        String sessionToken = setLocaleAndSession(arrayUID, CreationType.SYSTEM.toString());
        List<String> requestURIs = new ArrayList<>();
        URI reqBaseURI = null;
        try {
            if (sessionToken != null) {
                reqBaseURI = new URI(ServerConfig.getUrlBase());
                URIUtil.buildServiceURI(reqBaseURI, "performancereports");
                // The requests use the base URL itself, not the performance service URI.
                requestURIs = getSystemPerfRequestURIs(reqBaseURI.toString(), arrayUID);
                for (String requstURI : requestURIs) {
                    try {
                        cacheSystemPerfView(requstURI, sessionToken);
                    } catch (BaseException e) {
                        // A failure on one URI is logged, and the remaining URIs are still
                        // fetched.
                        logger.warnf("Unable to cache systems performance view for URI " + requstURI + ", cause: %s", e.getMessage());
                    }
                }
                // Cleanup session used for caching reports earlier
                SessionCommunicator.logoutSession(reqBaseURI, sessionToken);
            } else {
                logger.info("SR: unable to cache system performance view since sessionToken=null");
            }
        } catch (URISyntaxException | BaseException e) {
            logger.warnf("Unable to cache systems performance view, cause: %s", e.getMessage());
        }
    }

    /* all possible URIs for caching system perf view */
    private static List<String> getSystemPerfRequestURIs(String perfURI, String arrayUID) throws BaseException {
        // Builds one URI per data type and component, summary URIs first, for the components the
        // performance category supports for system reports. Example:
        // base/rest/index/resource/performanceview?systemWWN=W&category=C&perfDataType=summary.
        List<String> perfDataTypes = new ArrayList<String>();
        perfDataTypes.add("summary");
        perfDataTypes.add("detail");
        List<String> requestURIs = new ArrayList<>();
        List<MapViewComponents> performanceReportCategory = null;
        performanceReportCategory =
                PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.getSystemReportSupportedComponents();

        for (String perfDataType : perfDataTypes) {
            for (MapViewComponents category : performanceReportCategory) {
                requestURIs.add(perfURI + "/rest/index/resource/performanceview?systemWWN=" + arrayUID + "&category=" + category
                        + "&perfDataType=" + perfDataType);
            }
        }
        return requestURIs;
    }

    /**
     * Helper method to trigger the caching for report passed to this method
     *
     * @param report
     * @param performanceUri
     * @param arrayUID
     * @param sessionToken
     * @param reportTemplateType
     * @throws BaseException
     */
    public static void cacheReport(TPDPerformanceReportTemplate report, URI performanceUri, String arrayUID, String sessionToken, String reportTemplateType)
            throws BaseException {
        // build request URI to cache report
        String requestUri =
                HypermediaUtil.getLinkRelation(report.getPluginName(), report.getServiceName(), report.getRelName(), "",
                        performanceUri, arrayUID, report.getUID());
        // Fetches the report's own link, built from its plugin, service and relation names, under
        // the given session.
        Response response = InbandRestRequestUtil.get(requestUri, sessionToken, null, null);
        // A non-OK status is only logged, not thrown, so callers carry on with the next report;
        // the pause afterwards happens either way.
        if (!response.getStatusInfo().equals(Response.Status.OK)) {
            logger.warnf("Failed to cache " + reportTemplateType + " report: %s with UID: %s Status %s", report.toString(), report.getUID(), response.getStatusInfo().toString());
        } else {
            logger.debugf("Initiated caching for " + reportTemplateType + " report %s", report.toString());
        }
        // This is required to avoid heavy load on tpd server
        delay(500, "Failed in introducing delay to avoid stress on server while caching " + reportTemplateType + " reports.");
    }

    /* Helper method for cacheSystemPerformanceView method */
    private static void cacheSystemPerfView(String requstURI, String sessionToken) throws BaseException {
        // The response is discarded; only the pause afterwards is enforced.
        InbandRestRequestUtil.get(requstURI, sessionToken, null, null);
        delay(500, "Failed in introducing delay to avoid stress on server while caching system reports.");
    }

    /**
     * Helper method to introduce thread delay
     * 
     * @param ms - Delay in Milliseconds
     * @param message - Message to log if the delay is interrupted
     */
    public static void delay(int ms, String message) {
        try {
            // An interrupt ends the pause early and is only logged.
            Thread.sleep(ms);
        } catch (InterruptedException ie) {
            logger.warnf(message);
        }
    }

    /**
     * Check if report UID belongs to historical system report
     * 
     * @param reportUID
     * @return true if report UID belongs to historical system report
     */
    public static boolean isHistoricalSystemReport(String reportUID) {
        // True only for an existing report created by SYSTEM whose data type is anything other
        // than REAL_TIME. A null UID or an unknown report gives false.
        boolean historicalSystemReport = false;
        if (reportUID != null) {
            TPDPerformanceReportTemplate report = TPDDataStore.getInstance().get(reportUID);
            if (report != null) {
                String creationType = report.getCreationType();
                if (CreationType.SYSTEM.toString().equals(creationType)
                        && !PerformanceReportDataType.REAL_TIME.name().equals(report.getDataType())) {
                    historicalSystemReport = true;
                }
            }
        }
        return historicalSystemReport;
    }

    /**
     * Check if report UID has compare systems enabled
     * @param reportUID
     * @return true if report UID has compare systems is enabled
     */
    public static boolean isCompareWithEnabled(String reportUID) {
        // True only when the stored report's compare-with option is SYSTEMS. A null UID, an
        // unknown report or a null option gives false.
        boolean compareWith = false;
        if (reportUID != null) {
            TPDPerformanceReportTemplate report = TPDDataStore.getInstance().get(reportUID);
            if (report != null) {
                String compareWithOption = report.getCompareWithOption();
                if (compareWithOption != null && compareWithOption.equals(CompareWithOption.SYSTEMS.name())) {
                    compareWith = true;
                }
            }
        }
        return compareWith;
    }

    /**
     * Returns the corresponding SystemReporter Cache used for data collection.
     * The cache used for data collection depends on the resolution which is one of the following, 
     * <li>{@link TPDSysReporterResolution#HIRES} 
     * <li>{@link TPDSysReporterResolution#HOURLY} 
     * <li>{@link TPDSysReporterResolution#DAILY} 
     * 
     * @param resolution TPDSysReporterResolution
     * @return Cache<SsmcSrChartKey, SysReporterCache>
     */
    @Nonnull
    public static Cache<SsmcSrChartKey, SysReporterCache> getSrCache(TPDSysReporterResolution resolution) {
        // Each resolution has its own cache. A null resolution throws NullPointerException in the
        // switch, and any resolution other than HIRES, HOURLY and DAILY uses the hourly cache.
        Cache<SsmcSrChartKey, SysReporterCache> sysReporterCache;

        switch (resolution) {
        case HIRES:
            sysReporterCache = OverAllSysReporterCache.getInstance().getSrHiresDataCache();
            break;
        case HOURLY:
            sysReporterCache = OverAllSysReporterCache.getInstance().getSrHourlyDataCache();
            break;
        case DAILY:
            sysReporterCache = OverAllSysReporterCache.getInstance().getSrDailyDataCache();
            break;
        default:
            // Default to HOURLY
            sysReporterCache = OverAllSysReporterCache.getInstance().getSrHourlyDataCache();
            break;
        }

        return sysReporterCache;
    }

    public static void setPerfDataOptions(BaseSRAdapter adapter, TPDVersion tpdVersion, List<String> dataTypeOptions, String perfDataType) {
        // Summary is matched with equals against PerfDataType.SUMMARY.toString(), so case must
        // match exactly here, unlike the case-insensitive checks elsewhere.
        boolean isSummary = false;
        if (perfDataType != null) {
            if (perfDataType.equals(PerfDataType.SUMMARY.toString())) {
                isSummary = true;
            }
        }
        // Options are set on the adapter in every case, before the summary decision.
        adapter.setPerfDataOptions(dataTypeOptions);

        // Summary data is restricted to per-group compare-by only when no percentage
        // options are requested and the array version is newer than 3.3.1.224
        String dataTypeOptionsString = StringUtils.join(dataTypeOptions, ",");

        // Any option containing a percent sign keeps full summary data. dataTypeOptions must not
        // be null, because joining null yields null.
        if (!dataTypeOptionsString.contains("%")) {
            if (tpdVersion.greaterThan(TPDCalculateUtil.makeTpdVersion("3.3.1.224")) && isSummary) {
                adapter.setSummaryDataPerGroupOnlyCompareBy();
            }
        }
    }

    /**
     * Get LocalizedMetadata object for Report categories
     * 
     * @param reportCategory - Report Category
     * @return LocalizedMetadataV1 object for Report categories
     */
    public static LocalizedMetadataV1 getLocalizedReportCategoryMetaData(String reportCategory) {
        // Wraps the single category in a set and returns the first localized entry. reportCategory
        // must be non-null, and the wrapper must return at least one entry.
        Set<String> reportCategorySet = Stream.of(reportCategory.toString()).collect(Collectors.toCollection(HashSet::new));
        LocalizedMetadataV1 reportCategoryMetaData =
                ReportSummaryWrapperConstruction.getLocalizedReportCategory(reportCategorySet).get(0);
        return reportCategoryMetaData;
    }

    /**
     * Get component category name for given internalReport
     * 
     * @param internalReport - Internal storage Report
     * @return - Name of component category
     */
    public static String getLocalizedComponentCategoryName(TPDPerformanceReportTemplate internalReport) {
        // The template's component category is mapped to its map-view enum and localized under the
        // enum's simple class name.
        SystemMapViewComponents mapViewComponent = SystemMapViewComponents.toEnum(internalReport.getComponentCategory());
        LocalizedMetadataV1 localizedMetadataV1 =
                ReportSummaryWrapperConstruction.getLocalizedMapViewComponentMetaData(SystemMapViewComponents.class.getSimpleName(), mapViewComponent);
        return localizedMetadataV1.getLocalizedText();
    }

    /**
     * Get default histogram metrics
     * @return histogram metrics string
     */
    public static String getDefaultHistogramMetrics() {
        StringBuilder histogramMetrics = new StringBuilder();
        // Produces "IO_TIME,IO_SIZE".
        histogramMetrics.append(HistogramMetrics.IO_TIME.name()).append(",").append(HistogramMetrics.IO_SIZE.name());
        return histogramMetrics.toString();
    }

    /**
     * @return true or false to control client service invocation to get per series meta data and series
     */
    public static boolean needPerSeriesChartMetaDataAndSeries(QueryParameters queryParameters) {
        // Per-series data is skipped only for PERCENTILE data without compare-by when the plot
        // option is PER_CHART. The plot option comes from the request, or else from the
        // sr-percentilePlot preference, which must then exist for the comparison.
        boolean needPerSeries = true;
        String perfDataType = queryParameters.getPerfDataType();
        if (perfDataType != null) {
            if (perfDataType.equals(PerfDataType.PERCENTILE.toString()) && !queryParameters.isCompareBySelected()) {
                String percentilePlot = queryParameters.getPercentilePlot();
                if(percentilePlot == null){
                    percentilePlot = UserPreferences.getPreferenceValue("sr-percentilePlot");
                }
                if (percentilePlot.equals(PercentilePlotOptions.PER_CHART.name())) {
                    // ONE SERIES FOR ALL IN PER CHART
                    needPerSeries = false;
                }
            }
        }
        return needPerSeries;
    }

    /**
     * Each key becomes key=value, with multiple values joined by commas, and every pair ends with
     * &, including the last. {a=[1,2], b=[x]} gives ?a=1,2&b=x& in the map's key order. An empty
     * map gives an empty string.
     */
    public static String buildQueryParams(MultivaluedMap<String, String> queryParametersMap) {
        StringBuilder uriWithQueryParams = new StringBuilder();
        if (!queryParametersMap.isEmpty()) {
            uriWithQueryParams.append("?");
            Set<String> queryParams = queryParametersMap.keySet();
            for (String queryParam : queryParams) {
                String queryParamValue = StringUtils.join(queryParametersMap.get(queryParam), ",");
                uriWithQueryParams.append(queryParam).append("=").append(queryParamValue).append("&");
            }
        }
        return uriWithQueryParams.toString();
    }

    /**
     * Sets the status of the performance report
     * 
     * @param sysReporterResult
     * @param systemData
     * @param tpdStorageArray
     * @param ex
     * @param srData
     */
    public static void setRequestStatusFailed(SysReporterResult sysReporterResult, SystemDataV1 systemData, TPDStorageArray tpdStorageArray, Exception ex, String srData) {
        // The failure is logged, recorded on systemData together with the array, and the result is
        // marked FAILED.
        logger.errorf(5, "Failed to collect %s from %s. Error message - %s", srData, tpdStorageArray.getDisplayName(), ex.getMessage());
        ErrorMessageUtils.setFailedStatus(systemData, ex, tpdStorageArray);
        sysReporterResult.setSrStatsRequestState(SRStatsRequestState.FAILED);
    }

    public static Integer getUpdateFrequencyOnFailure() {
        // Read from server config on every call, and 900 when sr.cache.hiresUpdateFrequency is
        // absent. It is the refresh interval set after a failed update.
        return ServerConfig.getValueAsInteger("sr.cache.hiresUpdateFrequency", Integer.valueOf(900));
    }
}
