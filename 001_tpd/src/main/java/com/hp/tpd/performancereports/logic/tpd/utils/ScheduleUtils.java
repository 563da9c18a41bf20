package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.automation.web.v1.model.ScheduleStatus;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduledReportTask;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.common.ScheduleCommonUtil;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ScheduleCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.tpd.inform.comm.tcl.tracker.TPDUuidTracker;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleManager;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleStore;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;
import com.tpd.inform.datastore.impl.TPDLocalPersistStore;
import com.tpd.inform.util.TPDDirUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleUtils
{

	private static final Logger logger = Logger.getLogger(ScheduleUtils.class);

	/**
	 * Updates Schedule information If a Schdule is not existed then it first creates a new schedule and then it updates schedule information.
	 * 
	 * @param scheduleInfo
	 * @param report
	 * @param tpdStorageArray
	 * @param arrayUserName
	 * @return whether schedule updated or newly created.
	 */
	public static boolean updateScheduleInformation(ScheduleCreateWrapperV1 scheduleInfo, TPDPerformanceReportTemplate report, TPDStorageArray tpdStorageArray,
			String arrayUserName)
	{
		boolean changed = false;

		if (scheduleInfo != null)
		{
			String scheduleTaskUID = report.getScheduleTaskUID();
			String scheduleName = null;
			// A null task UID means the report has no schedule yet, so one is created and linked
			// to the report before the shared update below.
			if (scheduleTaskUID == null)
			{
				/* Create new Schedule */
				TPDReportScheduleTask reportSchedule = new TPDReportScheduleTask();
				setUID(tpdStorageArray, reportSchedule);
				reportSchedule.setReportUID(report.getUID());
				scheduleTaskUID = reportSchedule.getUID();
				report.setScheduleTaskUID(scheduleTaskUID);
				reportSchedule.setCreateUser(arrayUserName);
				// By default set schedule status as Active
				reportSchedule.setScheduleStatus(ScheduleStatus.SCHED_ACTIVE.getStateValue());
				scheduleInfo.setPaused(false);
				scheduleName = scheduleInfo.getName();
				reportSchedule.setAtlasCreated(Calendar.getInstance());
				// The new task must be put in the store before the get below. That get re-reads it
				// by UID for both the new and existing cases.
				TPDDataStore.getInstance().put(reportSchedule);

			}
			else
			{
				// Existing schedules take the new name. If it is null, updateName keeps the
				// current name.
				scheduleName = scheduleInfo.getNewName();
			}

			// Schedule taskUID will not be null always till this point

			TPDReportScheduleTask scheduleTask = (TPDReportScheduleTask) TPDDataStore.getInstance().get(scheduleTaskUID);

			// For a new schedule, the result reflects only these property updates, not the
			// creation itself.
			changed = updateScheduleProperties(scheduleName, scheduleInfo, scheduleTask);

			// The command is refreshed from the report on every update. The report is stored too,
			// because it may now carry a new schedule task UID.
			scheduleTask.setCommand(report.getOnNodeSrCommand());
			TPDDataStore.getInstance().put(scheduleTask);
			TPDDataStore.getInstance().put(report);
		}
		return changed;
	}

	/**
	 * Starts the schedule jobs for the given array UID, if the schedule status is active or suspend.
	 * 
	 * @param arrayUID
	 *            Array UID for which the jobs have to be started
	 */
	public static void checkAndRestartSchedules(String arrayUID)
	{
		IList<TPDReportScheduleTask> tpdBaseObjects = TPDDataStore.getInstance().get(TPDReportScheduleTask.class, arrayUID);

		for (TPDReportScheduleTask reportScheduleTask : tpdBaseObjects)
		{

			ScheduleStatus scheduleStatus = ScheduleStatus.getScheduleStatus(reportScheduleTask.getScheduleStatus());

			// Only active or suspended schedules are restarted. Any other status is skipped.
			if (scheduleStatus != ScheduleStatus.SCHED_ACTIVE && scheduleStatus != ScheduleStatus.SCHED_SUSPEND)
			{
				continue;
			}

			Runnable scheduledRunner = new ScheduledReportTask(reportScheduleTask);

			// A task already present in the schedule store is not scheduled again. Repeated calls
			// therefore do not add duplicate runs.
			if (TPDReportScheduleStore.getInstance().get(reportScheduleTask.getUID()) == null)
			{
				TPDReportScheduleManager.getInstance().createSchedule(reportScheduleTask, scheduledRunner, false);
			}

		}
	}

	/**
	 * Suspends all the active schedules which are associated for the given array
	 * 
	 * @param arrayUID
	 */
	public static void suspendAllSchedules(String arrayUID)
	{
		IList<TPDReportScheduleTask> tpdBaseObjects = TPDDataStore.getInstance().get(TPDReportScheduleTask.class, arrayUID);

		// Every task found for the array is suspended, whatever its current status.
		for (TPDReportScheduleTask reportScheduleTask : tpdBaseObjects)
		{
			TPDReportScheduleManager.getInstance().suspendSchedule(reportScheduleTask);
		}
	}

	/**
	 * Sets UID for the reportScheduleTask
	 * 
	 * @param tpdStorageArray
	 * @param reportScheduleTask
	 */
	public static void setUID(TPDStorageArray tpdStorageArray, TPDReportScheduleTask reportScheduleTask)
	{
		// The ID comes from a persisted counter. The UUID seed joins the current millis and that
		// ID, e.g. "<millis>_42".
		long scheduleId = TPDLocalPersistStore.getInstance().getNextScheduleReportId(TPDReportScheduleTask.class);
		String objectUID = TPDUuidTracker.getInstance().getUUID(reportScheduleTask.getClass(), tpdStorageArray.getParentUID(), System.currentTimeMillis() + "_" + scheduleId);
		reportScheduleTask.setUID(objectUID);
		reportScheduleTask.setID(scheduleId);
		// The array UID and parent UID are both set. Later lookups go by one or the other.
		reportScheduleTask.setArrayUID(tpdStorageArray.getArrayUID());
		reportScheduleTask.setParentUID(tpdStorageArray.getParentUID());
	}

	/**
	 * Updates the schedule properties
	 * 
	 * @param name
	 * @param scheduleInfo
	 * @param reportSchedule
	 * @return true if any of the property is updated in atlas.
	 */
	private static boolean updateScheduleProperties(String name, ScheduleCreateWrapperV1 scheduleInfo, TPDReportScheduleTask reportSchedule)
	{
		boolean propertiesChanged = false;
		boolean nameChanged = updateName(name, reportSchedule);
		boolean statusChanged = updateStatus(scheduleInfo.getStatus(), reportSchedule);
		boolean recurrenceChanged = updateRecurrenceType(scheduleInfo.getType(), reportSchedule);
		boolean minutesChanged = updateMinutes(scheduleInfo.getMinute(), reportSchedule);
		boolean hoursChanged = updateHours(scheduleInfo.getHour(), reportSchedule);
		boolean monthsChanged = updateMonths(scheduleInfo.getMonth(), reportSchedule);
		boolean dayOfMonthChanged = updateDayOfMonth(scheduleInfo.getDayOfMonth(), reportSchedule);
		boolean dayOfWeekChanged = updateDayOfWeek(scheduleInfo.getDayOfWeek(), reportSchedule);
		boolean alertChanged = updateAlert(scheduleInfo.getAlert(), reportSchedule);
		boolean emailNotificationChanged = updateEmailNotification(scheduleInfo.isSendEmailNotification(), reportSchedule);
		boolean resolutionChanged = updateScheduleResolution(scheduleInfo, reportSchedule);

		// A list field counts as changed whenever it is supplied, even if equal. So any non-null
		// minute, hour, month or day list makes this true.
		if (nameChanged || statusChanged || recurrenceChanged || minutesChanged || hoursChanged || monthsChanged || dayOfMonthChanged || dayOfWeekChanged || alertChanged
				|| emailNotificationChanged || resolutionChanged)
		{
			propertiesChanged = true;
		}
		return propertiesChanged;
	}

	/**
	 * Update's schedule name in the report schedule task.
	 * 
	 * @param scheduleName
	 * @param reportSchedule
	 * @return true if name is changed else false.
	 */
	private static boolean updateName(String scheduleName, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		if (scheduleName != null && !scheduleName.equals(reportSchedule.getName()))
		{
			reportSchedule.setName(scheduleName);
			changed = true;
		}
		return changed;
	}

	/**
	 * Updates schedule status in the report schedule task
	 * 
	 * @param scheduleStatus
	 * @param reportSchedule
	 * @return true if status is changed.
	 */
	private static boolean updateStatus(ScheduleStatus scheduleStatus, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		if (scheduleStatus != null && scheduleStatus.getStateValue() != reportSchedule.getScheduleStatus())
		{
			reportSchedule.setScheduleStatus(scheduleStatus.getStateValue());
			changed = true;
		}
		return changed;
	}

	/**
	 * Updates recurrence type in the report schedule object
	 * 
	 * @param type
	 * @param reportSchedule
	 * @return true if type is changed.
	 */
	private static boolean updateRecurrenceType(String type, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		// "now" is never stored as a recurrence type, so a one-off run leaves the saved type
		// untouched.
		if (type != null && !type.equals("now") && !type.equals(reportSchedule.getType()))
		{
			reportSchedule.setType(type);
			changed = true;
		}
		return changed;
	}

	/**
	 * Update minutes property in the report schedule object
	 * 
	 * @param minutes
	 * @param reportSchedule
	 * @return true if minute is changed.
	 */
	private static boolean updateMinutes(List<Integer> minutes, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		if (minutes != null)
		{
			reportSchedule.setMinutes(minutes);
			changed = true;
		}
		return changed;
	}

	/**
	 * updateHours property of schedule object
	 * 
	 * @param hours
	 * @param reportSchedule
	 * @return true if hour is changed
	 */
	private static boolean updateHours(List<Integer> hours, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		if (hours != null)
		{
			reportSchedule.setHours(hours);
			changed = true;
		}
		return changed;
	}

	/**
	 * Updates the months in report schedule object
	 * 
	 * @param months
	 * @param reportSchedule
	 * @return true if month is changed.
	 */
	private static boolean updateMonths(List<Integer> months, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		if (months != null)
		{
			reportSchedule.setMonths(months);
			changed = true;
		}
		return changed;
	}

	/**
	 * Update's DayOfMonth property in the report schedule object
	 * 
	 * @param dayOfMonth
	 * @param reportSchedule
	 * @return true if dayOfMonths are changed.
	 */
	private static boolean updateDayOfMonth(List<Integer> dayOfMonth, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		if (dayOfMonth != null)
		{
			reportSchedule.setDayOfMonths(dayOfMonth);
			changed = true;
		}
		return changed;
	}

	/**
	 * Update's DayOfWeek property in the report schedule object
	 * 
	 * @param dayOfWeek
	 * @param reportSchedule
	 * @return true if dayOfWeek is changed
	 */
	private static boolean updateDayOfWeek(List<Integer> dayOfWeek, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		if (dayOfWeek != null)
		{
			reportSchedule.setDayOfWeek(dayOfWeek);
			changed = true;
		}
		return changed;
	}

	/**
	 * Update's Alert property in the report schedule object
	 * 
	 * @param alert
	 * @param reportSchedule
	 * @return true if alert is changed
	 */
	private static boolean updateAlert(Boolean alert, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		if (alert != null && alert != reportSchedule.isAlert())
		{
			reportSchedule.setAlert(alert);
			changed = true;
		}
		return changed;
	}

	/**
	 * Update's the email notification property
	 * 
	 * @param isSendEmailNotification
	 * @param reportSchedule
	 * @return true if email notification is changed
	 */
	private static boolean updateEmailNotification(Boolean isSendEmailNotification, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		if (isSendEmailNotification != null && isSendEmailNotification != reportSchedule.isSendEmailNotification())
		{
			reportSchedule.setSendEmailNotification(isSendEmailNotification);
			changed = true;
		}
		return changed;
	}

	/**
	 * Update Resolution
	 * 
	 * @param scheduleInfo
	 * @param reportSchedule
	 * @return true if schedule resolution is updated successfully else false
	 */
	private static boolean updateScheduleResolution(ScheduleCreateWrapperV1 scheduleInfo, TPDReportScheduleTask reportSchedule)
	{
		Boolean changed = false;
		String resolution = scheduleInfo.getScheduleResolution();

		if (resolution != null)
		{
			try
			{
				// An unsupported resolution is logged and swallowed. The previous resolution stays
				// in place and the result is false.
				TPDSysReporterResolution scheduleResolution = ValidationUtils.validateResolution(resolution);
				reportSchedule.setScheduleResolution(scheduleResolution.name());
				changed = true;

				List<LocalizedMetadataV1> selectedResolution = ReportSummaryWrapperConstruction
				.getLocalizedSupportedResolution(Arrays.asList(scheduleResolution));
				// Since the supported resolution list has only one Element
				String localizedResolution = selectedResolution.get(0).getLocalizedText();
				reportSchedule.setLocalizedResolution(localizedResolution);
				scheduleInfo.setLocalizedResolution(localizedResolution);
			}
			catch (BaseException be)
			{
				logger.error("Unsupported resolution - ", resolution, ". ErrorMessage - ", be.getMessage());

			}
		}
		return changed;
	}

	/**
	 * gets the schedule name
	 * 
	 * @param reportDetails
	 * @param type
	 * @return Scheduled report's name.
	 * @throws BaseException
	 */
	public static String getSchedulerFileName(SchedulerDetails reportDetails, String type) throws BaseException
	{
		String scheduleDirPath = reportDetails.getDirPath();
		// Hyphens and underscores replace colons so the time is usable in file names, e.g.
		// "Daily_yyyy-MM-dd_HH-mm-ss.pdf".
		String fileName = reportDetails.getSchedulerName() + "_" + getCreationTime(reportDetails.getCreatedTime(), reportDetails.getTimeZone());

		File file = new File(scheduleDirPath);
		if (!file.exists())
		{
			// Side effect: the schedule directory is created if missing. The result of mkdirs is
			// not checked.
			file.mkdirs();
		}
		fileName += "." + type;
		return fileName;
	}

	/**
	 * gets the creation time
	 * 
	 * @param createdTime
	 * @param timeZoneID
	 * @return Creation Time
	 */
	public static String getCreationTime(Calendar createdTime, String timeZoneID)
	{
		// SimpleDateFormat is not thread-safe, so a new instance is made per call.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		// An unknown time zone ID makes TimeZone fall back to GMT rather than fail.
		dateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneID));
		String creationTime = dateFormat.format(createdTime.getTime());
		return creationTime;
	}

	/**
	 * stores the schedule
	 * 
	 * @param reportDetails
	 * @param fileName
	 * @param fileType
	 * @param hasDirectoryAccess
	 * @throws BaseException
	 */
	public static TPDGenScheduleReport storeSchedulers(SchedulerDetails reportDetails, String fileName, String fileType, boolean hasDirectoryAccess) throws BaseException
	{
		// Only builds the record. Nothing is written to the data store here.
		TPDGenScheduleReport schedulerStore = new TPDGenScheduleReport();
		schedulerStore.setReportUID(reportDetails.getReportUID());
		schedulerStore.setSchedulerName(reportDetails.getSchedulerName());
		schedulerStore.setFileTypes(fileType);
		schedulerStore.setDirectoryPath(reportDetails.getDirPath());
		schedulerStore.setName(fileName);
		schedulerStore.setAtlasCreated(reportDetails.getCreatedTime());
		schedulerStore.setArrayUID(reportDetails.getArrayUID());
		schedulerStore.setHasDirectoryAccess(hasDirectoryAccess);
		return schedulerStore;
	}

	/**
	 * @return user preferred time format
	 */
	public static String getUserPrefferedTimeFormat()
	{
		String userDateFormatPreference = UserPreferences.getPreferenceValue("dataformat-datetimeDisplay", "short");
		LocalizedCalendar cal = new LocalizedCalendar(Calendar.getInstance());
		DateFormat formatter = cal.getPreferredDateFormat(userDateFormatPreference);
		// This assumes the preferred format is a SimpleDateFormat. Any other DateFormat throws
		// ClassCastException.
		return ((SimpleDateFormat) formatter).toPattern();
	}

	/**
	 * @return short time format
	 */
	public static String getShortTimeFormat()
	{
		LocalizedCalendar cal = new LocalizedCalendar(Calendar.getInstance());
		DateFormat formatter = cal.getPreferredDateFormat("short");
		return ((SimpleDateFormat) formatter).toPattern();
	}

	/**
	 * @param groupBys
	 * @return localized format of the group by's selected
	 * @throws JSONException
	 */
	public static String getSelectedGroupBys(JSONArray groupBys) throws JSONException
	{
		// Null or empty input yields "" rather than null.
		if (groupBys == null || groupBys.length() == 0)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < groupBys.length(); i++)
		{
			sb.append(groupBys.getJSONObject(i).getString("localizedDisplayName"));
			sb.append(":");
		}
		String strGroupBys = sb.toString();
		// The trailing ':' is dropped, e.g. names "CPU" and "Host" give "CPU:Host".
		return strGroupBys.substring(0, strGroupBys.length() - 1);
	}

	
	/**
	 * Returns the Compared Axis UI Data.
	 * @param genericMetaData
	 * @return localized compare-by text, or null if compare-by is not selected
	 * @throws JSONException
	 */
	public static String getSelectedCompareBy(JSONObject genericMetaData) throws JSONException
	{
		String localizedCompareBy = null;
		// optBoolean gives false when the key is missing, so the result is null unless the flag is
		// present and true.
		Boolean isCompareBySelected = genericMetaData.optBoolean("isCompareBySelected");
		if (isCompareBySelected != null && isCompareBySelected)
		{
			StringBuilder compareByBuilder = new StringBuilder();
			JSONArray compareByDirection = genericMetaData.optJSONArray("selectedCompareByDirection");
			if (compareByDirection != null && compareByDirection.length() > 0)
			{
				// Only the first entry of each array is used. A ',' follows direction and number,
				// so the text can end with ',' when no metric is selected. If nothing is selected,
				// it is "".
				compareByBuilder.append(compareByDirection.getJSONObject(0).getString("localizedDisplayName")).append(",");
			}
			
			JSONArray compareByNumber = genericMetaData.optJSONArray("selectedCompareByNumber");
			if (compareByNumber != null && compareByNumber.length() > 0)
			{
				compareByBuilder.append(compareByNumber.getJSONObject(0).getString("localizedDisplayName")).append(",");
			}
			
			JSONArray compareByMetric = genericMetaData.optJSONArray("selectedCompareByMetric");
			if (compareByMetric != null && compareByMetric.length() > 0)
			{
				compareByBuilder.append(compareByMetric.getJSONObject(0).getString("localizedDisplayName"));
			}
			localizedCompareBy = compareByBuilder.toString();
		}
		return localizedCompareBy;
	}
	
	
	

	/**
	 * @return returns the current locale
	 */
	public static String getLocale()
	{
		Locale localeDefault = Locale.getDefault();
		String locale = "en-US";
		// Any language other than Japanese maps to "en-US".
		if (localeDefault.getLanguage().equals(Locale.ENGLISH.getLanguage()))
		{
			locale = "en-US";
		}
		else if (localeDefault.getLanguage().equals(Locale.JAPANESE.getLanguage()))
		{
			locale = "ja";

		}
		return locale;
	}

	
	/**
	 * Check if the name requested is present
	 * @param tpdStorageArray
	 * @param newName
	 * @return null if name not present else the TPDReportScheduleTask if name present
	 */
	public static TPDReportScheduleTask checkIfScheduleExist(TPDStorageArray tpdStorageArray, String newName)
	{

		TPDReportScheduleTask scheduleExists = null;

		// Schedules are looked up by the array's parent UID. The first exact, case-sensitive name
		// match is returned.
		IList<TPDReportScheduleTask> existingSchedules = TPDDataStore.getInstance().get(TPDReportScheduleTask.class, tpdStorageArray.getParentUID());

		for (TPDReportScheduleTask schedule : existingSchedules)
		{
			if (schedule.getName().equals(newName))
			{
				scheduleExists = schedule;
				break;
			}
		}
		return scheduleExists;

	}
	
	
	
	/**
	 * @return ClientSessionData with needed headers
	 */
	public static ClientSessionData getNewClientSessionData()
	{
		ClientSessionData sessionData = new ClientSessionData();
		sessionData.addHeader("locale", ScheduleUtils.getLocale());
		// Both headers carry the same value from getLocale.
		sessionData.addHeader("formatLocale", ScheduleUtils.getLocale());
		return sessionData;
	}

	
	
	/**
	 * Check for the valid parameters for the schedule fields
	 * @param minutes
	 * @param hours
	 * @param months
	 * @param dayOfWeek
	 * @param dayOfMonth
	 * @throws BaseException
	 */
	public static void checkScheduleParameters(List<Integer> minutes, List<Integer> hours, List<Integer> months, List<Integer> dayOfWeek,
			List<Integer> dayOfMonth) throws BaseException
	{
		// Ranges follow cron-style fields: day of week 0-6, month and day of month 1-based.
		validateRange(minutes, "minute", 0, 59);
		validateRange(hours, "hour", 0, 23);
		validateRange(months, "month", 1, 12);
		validateRange(dayOfWeek, "day of week", 0, 6);
		validateRange(dayOfMonth, "day of month", 1, 31);
	}
	
	
	
	/**
	 * Validates the range of the List<Integer>
	 * 
	 * @param list
	 * @param rangeDescription
	 * @param min
	 * @param max
	 * @throws BaseException
	 */
	private static void validateRange(List<Integer> list, String rangeDescription, int min, int max) throws BaseException
	{
		// A null list is skipped entirely, but a null element is rejected with a 400.
		if (list != null)
		{
			for (Integer i : list)
			{
				if (i == null)
				{
					String errorMessage = String.format("An invalid schedule was given: Must specify %s argument of a schedule", rangeDescription);
					throw new BaseException(errorMessage, 400).setExtendedErrorMessage("PerformanceReports.CreateSchedule.0004",
							new String[] { rangeDescription });

				}
				else if (i != null && i == -99)
				{
					// -99 is accepted as a placeholder value and skips the range check
				}
				else if (i < min || i > max)
				{
					String errorMessage = String.format("An invalid range was given: %s - %s (valid range %s - %s)", rangeDescription, i.toString(),
							Integer.toString(min), Integer.toString(max));
					throw new BaseException(errorMessage, 400).setExtendedErrorMessage("PerformanceReports.CreateSchedule.0002", new String[] {
							rangeDescription, i.toString(), Integer.toString(min), Integer.toString(max) });
				}
			}
		}
	}
	
	
	/**
	 * gets the "No data to display" message
	 * @return no data to display message
	 * @throws BaseException
	 */
	public static String getNodataLocalizedMessage() throws BaseException
	{
		String defaultMsg = "No data to display";
		String localizedMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.NoDataToDisplay", defaultMsg);
		return localizedMessage;
	}
	
	
	/**
	 * @param reportDetails
	 * @param fileName
	 * @param canDirectoryAccess directory can be accessed or not
	 * @return returns the directory path of the file
	 */
	public static String getScheduleReportsPath(SchedulerDetails reportDetails, String fileName, boolean canDirectoryAccess)
	{
		String filePath = null;

		// Precedence is: export path first, then the configured directory (if accessible and the
		// preference is not ""), then the default shared path.
		if (reportDetails.isExportCall())
		{
			filePath = getExportReportsPath();
		}
		else if (canDirectoryAccess && !"".equals(UserPreferences.getPreferenceValue("sr-scheduledreports-directoryPath")))
		{
			filePath = reportDetails.getDirPath();
		}
		else
		{
			// The default path has no trailing separator, so one is added before the file name.
			filePath = getDefaultSharedDirectoryPath() + TPDDirUtil.FILE_SEPARATOR;
		}
		// The resolved directory is written back, so later getDirPath calls see the chosen path.
		reportDetails.setDirPath(filePath);
		String scheduleReportsPath = filePath + fileName;
		return scheduleReportsPath;
	}

	/**
	 * @return exported reports path
	 */
	public static String getExportReportsPath()
	{
		// The path ends with a separator so a file name can be appended directly.
		String exportReportsPath = ScheduleCommonUtil.getSSMCTempDirPath() + "exportedreports" + TPDDirUtil.FILE_SEPARATOR;

		File dirs = new File(exportReportsPath);
		if (!dirs.exists())
		{
			dirs.mkdirs();
		}
		return exportReportsPath;
	}

	public static String getScheduleDirPath()
	{
		String dirPath = UserPreferences.getPreferenceValue("sr-scheduledreports-directoryPath");
		if (dirPath != null && !dirPath.equals(""))
		{
			char lastCharacter = dirPath.charAt(dirPath.length() - 1);
			// Either separator counts as terminating. One is appended only when missing, e.g.
			// "/data/reports" becomes "/data/reports/". Null or "" is returned unchanged.
			if ((lastCharacter != '/') && (lastCharacter != '\\'))
			{
				dirPath += TPDDirUtil.FILE_SEPARATOR;
			}
		}
		return dirPath;
	}

	public static String getDefaultSharedDirectoryPath()
	{
		return TPDDirUtil.DATA_ROOT + TPDDirUtil.FILE_SEPARATOR + "persist" + TPDDirUtil.FILE_SEPARATOR + "scheduledreports";
	}
}
