package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.foundation.intercomm.PreferencesCommunicator;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateDefaultReportsExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.DeleteReportsExecutor;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.PHPDatetimeV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.CreateDefaultReportWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDOverallState;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Helpers for performance reports: metric category maps, localized metric labels, PHP date formats,
 * system report creation and session setup, time range lists, and query zoom handling.
 */
public class PerformanceReportsUtil {
    private static final Logger logger = Logger.getLogger(PerformanceReportsUtil.class);
    /**
	 * Method for getting performance metrics for parent categories of performance metrics in any type of report.
	 *
	 * @return a map which is combination of parent category name and its performance metrics,
	 *         e.g. if parent category is IOPS then metric should be read_IOPS,write_IOPS and total_IOPS.
	 */
	public static Map<String, String> getBasePerfMetricCategoryMetricsMap() {

		// LinkedHashMap keeps the categories in insertion order: IOPS, BANDWIDTH, SERVICE_TIME,
		// IO_SIZE_KB. For example, IOPS maps to "READ_IOPS,WRITE_IOPS,TOTAL_IOPS".
		Map<String, String> map = new LinkedHashMap<String, String>();

		List<String> iopsMetrics = Arrays.asList(PerformanceMetrics.READ_IOPS.name(), PerformanceMetrics.WRITE_IOPS.name(),
				PerformanceMetrics.TOTAL_IOPS.name());

		List<String> bandwidthMetrics = Arrays.asList(PerformanceMetrics.READ_BANDWIDTH.name(), PerformanceMetrics.WRITE_BANDWIDTH.name(),
				PerformanceMetrics.TOTAL_BANDWIDTH.name());

		List<String> svcTimeMetrics = Arrays.asList(PerformanceMetrics.READ_SERVICE_TIME.name(), PerformanceMetrics.WRITE_SERVICE_TIME.name(),
				PerformanceMetrics.TOTAL_SERVICE_TIME.name());

		List<String> ioSizeMetrics = Arrays.asList(PerformanceMetrics.READ_IO_SIZE_KB.name(), PerformanceMetrics.WRITE_IO_SIZE_KB.name(),
				PerformanceMetrics.TOTAL_IO_SIZE_KB.name());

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
		// For metricType IOPS the lookup key is "PerformanceReports.Metrics.IOPS".
		return getLocalizedString("PerformanceReports" + ".Metrics" + "." +metricType, metricType);
	}

	/**
	 *  Method for removing individual commands.
	 * @param cliCommands map of commands to their components.
	 * @param component component name.
	 */
	public static void removeIndividualCommands(Map<String,String> cliCommands, String component){
		if(cliCommands.values().contains(component)){
			List<String> commandsToDelte = new ArrayList<String>();
			// Keys are collected first and removed afterwards, because removing from the map while
			// iterating its entry set would throw ConcurrentModificationException. Every value
			// must be non-null, or equals throws NullPointerException.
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
        // An unknown UID gives null and is reported as a forbidden error, not as a missing one.
        TPDPerformanceReportTemplate tpdReport = (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(reportUID);
        if (tpdReport != null) {
            if (tpdReport != null) {
                // The store is written only when the state actually changes, so repeated calls
                // with the same state cause no writes.
                if (!tpdReport.getOverallState().equals(overallState)) {
                    tpdReport.setOverallState(overallState);
                    TPDDataStore.getInstance().put(tpdReport);
                }
            }
        }
        else {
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
		// A null localeString throws here, before the try, so it reaches the caller instead of
		// falling back. Tags use hyphens, e.g. "zh-CN" equals Locale.CHINA and "zh" equals
		// Locale.CHINESE; Locale.SIMPLIFIED_CHINESE is also zh_CN.
		final Locale loc = Locale.forLanguageTag(localeString);
		try {
			// Matches need the exact language and country, so "de-AT" or "ja-JP-x-foo" fall
			// through to the default formats below.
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
				phpDatetime.setChartDatetimePHP("%m/%d/%y %H:%M:%S");
				phpDatetime.setChartDatetimeMilliseconds("%H:%M:%S");
				phpDatetime.setChartDatetimeSeconds("%H:%M:%S");
				phpDatetime.setChartDatetimeMinutes("%H:%M");
				phpDatetime.setChartDatetimeHours("%H:%M");
				// Format tokens follow strftime: %y is a two-digit year, %e a day without a
				// leading zero, and %b an abbreviated month name.
				phpDatetime.setChartDatetimeDay("%e %b");
				phpDatetime.setChartDatetimeWeek("%e %b");
				phpDatetime.setChartDatetimeMonth("%b %y");
				phpDatetime.setChartDatetimeYear("%b %y");
			}
		}
		catch (Exception e) {
			//fall back to the default format
			phpDatetime.setChartDatetimePHP("%m/%d/%y %H:%M:%S");
			// Keep these in step with the final else branch, so a failure renders the same as an
			// unrecognised locale.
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
		// This is the SYSTEM creation type's string, used as the user name for the session, the
		// preferences lookup and report creation.
		String systemUserName = CreationType.SYSTEM.toString();
		boolean createSystemReports = false;
		// Failures up to this point are not caught and propagate to the caller. Only failures
		// inside the try are logged and swallowed, and the finally block reads the array again.
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(arrayUID);
		new CreateDefaultReportWrapperV1();
		List<TPDPerformanceReportTemplate> listOfDefaultReports = ReportTemplateFactory.getSystemGeneratedReports(tpdStorageArray);
		logger.infof("SR:Systemreports: count: " + (listOfDefaultReports.size()) + " : array: " + (tpdStorageArray.getName()) + " : arrayVersion: " + (tpdStorageArray.getVersion().toStringWithBuild(false)));
		try {
			URI baseUri = new URI(ServerConfig.getUrlBase());
			//setting up proper locale and session for async request.
			String sessionToken = setLocaleAndSession(arrayUID, systemUserName);
			// A null token means nothing is deleted or created for this array.
			if(sessionToken != null) {
				if (listOfDefaultReports.size() == 0) {
					logger.infof("SR:Systemreports: no system reports found .. for system: " + (tpdStorageArray.getName()) + " : UID:" + (tpdStorageArray.getArrayUID()));
					createSystemReports(baseUri, sessionToken, tpdStorageArray, arrayUID, systemUserName);
				}
				else {
					logger.infof("SR:Systemreports: validating system reports array version..for system: " + (tpdStorageArray.getName()) + " : UID:" + (tpdStorageArray.getArrayUID()));
					// Existing reports are replaced only when the version check fails. When it
					// passes, nothing is changed.
					if (!ValidationUtils.validateReportArrayVersion(tpdStorageArray, listOfDefaultReports)) {
						List<String> toDeleteReports = new ArrayList<>();
						for (TPDPerformanceReportTemplate template : listOfDefaultReports) {
							toDeleteReports.add(template.getUID());
						}
						logger.infof("SR:Systemreports: deleting old system reports ..for system: " + (tpdStorageArray.getName()) + " : UID:" + (tpdStorageArray.getArrayUID()));
						DeleteReportsExecutor deleteReportsExecutor = new DeleteReportsExecutor(baseUri, sessionToken, arrayUID, toDeleteReports, true);
						deleteReportsExecutor.execute();
						// The delete must finish before the new set is created, so old and new
						// system reports never exist side by side; the wait is bounded by 180000,
						// and creation then runs regardless of how the wait ended.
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
		logger.infof("SR:Systemreports: Creating system reports .. for array : " + (tpdStorageArray.getName()) + " : version: " + (tpdStorageArray.getVersion().toString()));
		ReportTemplateFactory.getArrayBasedDefaultTemplates(tpdStorageArray);
		try {
		List<String> templateList = ReportTemplateFactory.getCannedReportsTemplates(tpdStorageArray);
		logger.infof("SR:Systemreports: count: " + (templateList.size()) + " :  array: " + (tpdStorageArray.getName()));
		// The same name is passed for both user arguments. The method returns right after execute
		// without waiting, and creation errors are only logged.
		CreateDefaultReportsExecutor sysReportsExecutor = new CreateDefaultReportsExecutor(baseUri, sessionToken, arrayUID, templateList, arrUserName, arrUserName);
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
		String sessionToken = null;
		try {
			URI baseUri = new URI(ServerConfig.getUrlBase());
			String locale = ScheduleUtils.getLocale();
			String purpose = "performance and reports";
			try {
				// Only a failure here makes the method return null. Failures after this point are
				// logged, and the token is still returned, possibly with no user preferences
				// attached.
				sessionToken = SessionCommunicator.createSession(baseUri, systemWWN, locale, purpose, true);
			} catch (Exception exp) {
				logger.errorf("Error in creating session for user "+arrayUserName);
				return null;
			}
			ClientSessionData sessionData = ScheduleUtils.getNewClientSessionData();
			sessionData.addHeader("Authorization", sessionToken);
			// The Authorization header is set and the session data is stored before preferences
			// are fetched; the preferences are then attached to that same stored session data.
			ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
			List<PreferenceWrapperV1> preferences = PreferencesCommunicator.getPreferences(baseUri, arrayUserName);
			Map<String, String> preferencesMap = new HashMap<>();
			for (PreferenceWrapperV1 preference : preferences) {
				// If a preference name repeats, the later value replaces the earlier one.
				preferencesMap.put(preference.getName(), preference.getValue());
			}
			ClientSessionDataStore.INSTANCE.getSessionData().setUserPreferences(preferencesMap);
		} catch (Exception e) {
			logger.errorf("Error in setting locale and session: ",e);
		}
		return sessionToken;
	}

    /**
     * Returns a new list ordered shortest to longest: 11 standard ranges, plus SIX_MONTHS and
     * TWELVE_MONTHS for the capacity category only, and CUSTOM last when requested. For example,
     * capacity with custom time gives 14 entries. A null category gives the standard list.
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
        if(isCustomTime){
            supportedTimeRange.add(TimeRange.CUSTOM);
        }
        return supportedTimeRange;
    }

    /**
     * Forecast ranges start at one month; a new list is built on each call.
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
        // List order is the display order of the interactive controls, so reordering these lines
        // reorders the panel.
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
        StringBuilder metricBuilder = new StringBuilder();
        // Yields "IOPS,SERVICE_TIME,BANDWIDTH", which is not the same order as the category map.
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
		// For a vstime report with an explicit begin and end time, the time period is cleared so
		// the explicit range is used, and resolution is not defaulted. The report type is compared
		// case-insensitively.
		if (queryParameters.getBeginTime() != null && queryParameters.getEndTime() != null && queryParameters.getReportType()!=null && queryParameters.getReportType().equalsIgnoreCase("vstime")) {
			queryParameters.setTimePeriod(null);
		} else{
			// Only missing values are filled from the template; values the caller already set are
			// kept.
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
		// This is the same zoom test as checkForZoomRequest, but with no template defaults
		// applied.
		if (queryParameters.getBeginTime() != null && queryParameters.getEndTime() != null && queryParameters.getReportType()!=null && queryParameters.getReportType().equalsIgnoreCase("vstime")) {
			queryParameters.setTimePeriod(null);
		}
	}
}
