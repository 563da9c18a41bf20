package com.hp.tpd.performancereports.logic.tpd.utils;

import com.google.common.cache.Cache;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.BaseSRAdapter;
import com.hp.tpd.performancereports.logic.components.interfaces.ForecastInterface;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.PercentilePlotOptions;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.data.cache.SysReporterCache;
import com.hp.tpd.performancereports.logic.interfaces.MapViewComponents;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.web.URIUtil;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class PerformanceReportsUtil {

    private static final Logger logger = Logger.getLogger(PerformanceReportsUtil.class);

    private static boolean cacheSystemReports;

    /**
     * This method only adds default parameters if not present and isn't specific to any report type.
     * This forms the common part of default parameters for any contributing plugin forecast.
     *
     * @param queryParams
     * @param componentInterface
     * @throws BaseException
     */
    public static void updateDefaultForecastingQueryParams(QueryParameters queryParams, ForecastInterface componentInterface, TPDStorageArray array) throws BaseException {
        queryParams.setReportCategory(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString());
        queryParams.setReportType(ReportType.VSTIME.name());
        // only daily resolution supported for forecasting capacity
        queryParams.setResolution(TPDSysReporterResolution.DAILY.name());

        long beginTime = 0;
        if (queryParams.getTimePeriod() == null) {
            // default 12 months preceding time
            beginTime = TimeRange.TWELVE_MONTHS.getTimePeriodInMS();
        } else {
            TimeRange ePeriod = ValidationUtils.validatePeriod(queryParams.getTimePeriod());
            beginTime = ePeriod.getTimePeriodInMS();
        }
        // Both the begin time and the end time are measured from the same midnight. This keeps the
        // window to whole days, and repeated calls on the same day produce identical parameters.
        // For example, a one-day period of 86,400,000 ms puts the begin time exactly 24 hours
        // before today's midnight.
        long dayStartTimeMillis = PerformanceReportsUtil.getStartOfDayMillis();
        queryParams.setBeginTime(String.valueOf(dayStartTimeMillis - beginTime));

        long endTime = 0;
        if (queryParams.getForecastPeriod() == null) {
            // default 3 months forecast period
            endTime = TimeRange.THREE_MONTHS.getTimePeriodInMS();
            queryParams.setForecastPeriod(TimeRange.THREE_MONTHS.name());
        } else {
            TimeRange ePeriod = ValidationUtils.validatePeriod(queryParams.getForecastPeriod());
            // The forecast period is stored back as the enum name, so later readers always see a
            // TimeRange name.
            queryParams.setForecastPeriod(ePeriod.name());
            endTime = ePeriod.getTimePeriodInMS();
        }
        queryParams.setEndTime(String.valueOf(dayStartTimeMillis + endTime));

        // Metrics supplied by the caller are kept. Only a missing list is replaced with the
        // component's defaults for this array.
        if (queryParams.getMetrics() == null) {
            queryParams.setMetrics(componentInterface.getDefaultForecastMetrics(array));
        }
    }

    public static boolean isForeCastRequest(String endtime) {
        boolean isForecast = false;
        // A null or non-numeric end time makes parseLong throw NumberFormatException.
        long endTime = Long.parseLong(endtime);
        // A request counts as a forecast only when its end lies more than six hours past now, so
        // an end time slightly in the future still counts as historical. For example, with now =
        // 1,000,000 ms and six hours = 21,600,000 ms, the threshold is 22,600,000. An end of
        // 22,600,001 is a forecast and 22,600,000 is not.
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
        // Truncating to Calendar.DATE uses the JVM default time zone, so this is local midnight.
        long startDayMillis = DateUtils.truncate(new Date(System.currentTimeMillis()), java.util.Calendar.DATE).getTime();
        return startDayMillis;
    }

    /**
     * This method can be called to update resolution of reports template with unsupported resolution. Currently implemented to update the scheduler resolution only. In addition, it will cache the
     * original resolution if not set in schedule task.
     */
    public static void updateSchedulerResolution() {
        List<Class<TPDPerformanceReportTemplate>> reportTemplateClassList = getAllReportClasses();
        reportTemplateClassList.stream().forEach(cls -> {
            IList<TPDPerformanceReportTemplate> reports = TPDDataStore.getInstance().get(cls);
            reports.stream().forEach(report -> {
                String scheduleTaskUID = report.getScheduleTaskUID();
                if (scheduleTaskUID != null) {
                    String currentResolution = report.getResolution();
                    // getUpdateResolution hands back the same String it read whenever the
                    // resolution is supported or cannot be checked, so only a substituted value
                    // gets past the check below.
                    String updatedResolution = getUpdateResolution(report);
                    // update report template resolution
                    if (currentResolution != updatedResolution) {
                        report.setResolution(updatedResolution);
                        // retrieve reports schedule
                        TPDReportScheduleTask tpdScheduleTask = TPDDataStore.getInstance().get(scheduleTaskUID);
                        // The template's previous resolution is saved on the schedule task only
                        // once: a schedule that already holds a resolution keeps it. The template
                        // is written to the store only inside this branch, when the task exists
                        // and had no saved resolution.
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
        String currentTimePeriod = report.getPeriod();
        String currentResolution = report.getResolution();
        if (currentTimePeriod != null && currentResolution != null) {
            try {
                // An unknown period name makes valueOf throw, and so does get(0) on an empty
                // supported list. Both are caught, logged, and the template's current resolution
                // is returned unchanged.
                TimeRange timeRange = TimeRange.valueOf(currentTimePeriod);
                List<TPDSysReporterResolution> supportedResolution = timeRange.getSupportedSamplingResolution();
                // check date type resolution is supported resolution for given
                // time period
                String cResolution = currentResolution;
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
        // The array is looked up for this log line before the enabled check, so the lookup happens
        // even when caching is disabled.
        logger.infof("Caching of system generated reports %s for %s", isSystemReportsCachingEnabled() ? "Enabled" : "Disabled",
                SystemUtil.getStorageArray(arrayUID).getName() + ":" + arrayUID);
        if (isSystemReportsCachingEnabled()) {
            List<TPDPerformanceReportTemplate> systemReports =
                    ReportTemplateFactory.getSystemGeneratedReports(SystemUtil.getStorageArray(arrayUID));
            List<TPDPerformanceReportTemplate> historicalSystemReports = new ArrayList<TPDPerformanceReportTemplate>();
            URI reqBaseURI = null;
            if (!systemReports.isEmpty()) {
                String sessionToken = setLocaleAndSession(arrayUID, CreationType.SYSTEM.toString());
                if (sessionToken != null) {
                    // Only historical templates are requested here. Real-time system reports are
                    // filtered out.
                    historicalSystemReports = systemReports.stream()
                            .filter(systemReport -> systemReport.getDataType().equals(PerformanceReportDataType.HISTORICAL.toString()))
                            .collect(Collectors.toCollection(ArrayList::new));
                    try {
                        reqBaseURI = new URI(ServerConfig.getUrlBase());
                        URI performanceUri = URIUtil.buildServiceURI(reqBaseURI, "performancereports");
                        for (TPDPerformanceReportTemplate systemReport : historicalSystemReports) {
                            // Each call sleeps 500 ms after its request, so n reports take at
                            // least n × 0.5 s; 20 reports take at least 10 s. A BaseException from
                            // any report ends the loop for the reports that follow.
                            cacheReport(systemReport, performanceUri, arrayUID, sessionToken, "System");
                        }
                        // Cleanup session used for caching reports earlier
                        SessionCommunicator.logoutSession(reqBaseURI, sessionToken);
                    } catch (URISyntaxException | BaseException e) {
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
        if (!isSystemReportsCachingEnabled()) {
            return;
        }
        // A single session is shared by all requests below and logged out after the loop.
        String sessionToken = setLocaleAndSession(arrayUID, CreationType.SYSTEM.toString());
        List<String> requestURIs = new ArrayList<>();
        URI reqBaseURI = null;
        try {
            if (sessionToken != null) {
                reqBaseURI = new URI(ServerConfig.getUrlBase());
                URIUtil.buildServiceURI(reqBaseURI, "performancereports");
                // One URI is built for each data type and supported component, all summary URIs
                // first and then all detail ones. With 5 components that makes 10 requests, and at
                // 500 ms each they take at least 5 s.
                requestURIs = getSystemPerfRequestURIs(reqBaseURI.toString(), arrayUID);
                for (String requstURI : requestURIs) {
                    try {
                        cacheSystemPerfView(requstURI, sessionToken);
                    } catch (BaseException e) {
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
        // A non-OK status is only logged and never thrown. The delay below applies whether the
        // request succeeded or not.
        Response response = InbandRestRequestUtil.get(requestUri, sessionToken, null, null);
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
        // The response is not inspected. The request only serves to fill the server-side cache.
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
            // An interrupted sleep is logged and the method returns normally, so callers carry on
            // with the next request.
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
        boolean historicalSystemReport = false;
        if (reportUID != null) {
            TPDPerformanceReportTemplate report = TPDDataStore.getInstance().get(reportUID);
            if (report != null) {
                String creationType = report.getCreationType();
                // Any data type other than REAL_TIME, including null, counts as historical once
                // the creation type is SYSTEM.
                if (creationType.equals(CreationType.SYSTEM.toString())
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
        boolean compareWith = false;
        if (reportUID != null) {
            TPDPerformanceReportTemplate report = TPDDataStore.getInstance().get(reportUID);
            if (report != null) {
                String compareWithOption = report.getCompareWithOption();
                // Only an exact match with the SYSTEMS name enables compare-with. A null option
                // means disabled.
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
        Cache<SsmcSrChartKey, SysReporterCache> sysReporterCache;

        // Switching on a null enum throws NullPointerException, so resolution must not be null.
        // Any resolution other than the three listed uses the hourly cache.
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
        boolean isSummary = false;
        if (perfDataType != null) {
            if (perfDataType.equals(PerfDataType.SUMMARY.toString())) {
                isSummary = true;
            }
        }
        // The adapter always receives the options, whatever the summary and version checks below
        // decide.
        adapter.setPerfDataOptions(dataTypeOptions);

        // Summary data is restricted to per-group compare-by only when no percentage
        // options are requested and the array version is newer than 3.3.1.224
        String dataTypeOptionsString = StringUtils.join(dataTypeOptions, ",");

        // A "%" anywhere in the joined options turns the restriction off. For example, ["IOPS",
        // "Busy%"] joins to "IOPS,Busy%", so per-group-only compare-by is not set.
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
        // The lookup takes a one-element set, and get(0) throws if it returns an empty list.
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
        boolean needPerSeries = true;
        String perfDataType = queryParameters.getPerfDataType();
        if (perfDataType != null) {
            // Only a percentile request without compare-by can drop per-series data. When the
            // query names no plot, the user's stored preference decides.
            if (perfDataType.equals(PerfDataType.PERCENTILE.toString()) && !queryParameters.isCompareBySelected()) {
                String percentilePlot = queryParameters.getPercentilePlot();
                if(percentilePlot == null){
                    percentilePlot = UserPreferences.getPreferenceValue("sr-percentilePlot");
                }
                // PER_CHART puts all values into a single series for the chart, so per-series
                // metadata and series are not requested.
                if (percentilePlot.equals(PercentilePlotOptions.PER_CHART.name())) {
                    // ONE SERIES FOR ALL IN PER CHART
                    needPerSeries = false;
                }
            }
        }
        return needPerSeries;
    }

    /**
     * Builds a query string in the map's key iteration order, with multiple values joined by
     * commas. For example, {a:[1,2], b:[x]} gives "?a=1,2&b=x&". An empty map gives "".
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
        logger.errorf(5, "Failed to collect %s from %s. Error message - %s", srData, tpdStorageArray.getDisplayName(), ex.getMessage());
        // The status on systemData is set before the request state is marked FAILED, so a reader
        // that sees FAILED also finds the error status.
        ErrorMessageUtils.setFailedStatus(systemData, ex, tpdStorageArray);
        sysReporterResult.setSrStatsRequestState(SRStatsRequestState.FAILED);
    }

    public static Integer getUpdateFrequencyOnFailure() {
        // Falls back to 900 when the key is absent from the server configuration.
        return ServerConfig.getValueAsInteger("sr.cache.hiresUpdateFrequency", Integer.valueOf(900));
    }
}
