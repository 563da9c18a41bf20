/*
 * Runs one scheduled performance or system-health report as an application task. execute() builds
 * a localized task name and hands the schedule to the base executor, while executeUpdate() does
 * the work. That work starts a periodic keep-alive job for the session and resolves the report
 * template into a field. It then gathers report JSON (one REST response per health component, or a
 * single polled request for other templates), passes it to the report generator and, when the
 * schedule asks for it, e-mails the files. The template field is set at the start of
 * executeUpdate() and every later helper reads it, so those helpers depend on that order.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.foundation.web.response.ResponseUtil;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.performancereports.logic.constants.SystemHealthReportComponent;
import com.hp.tpd.performancereports.logic.constants.SystemHealthReportResponse;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduleReportsFactory;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.common.ScheduleLibraryConstants;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SystemHealthReportUtils;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.ReportGeneratorIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.schedulers.SchedulerFileTypes;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.EmailUtils;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.web.URIUtil;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.util.TPDJobScheduler;
import com.tpd.inform.util.TPDPeriodicJob;
import com.tpd.inform.util.TPDThreadContext;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.mail.MessagingException;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Executor responsible for:
 *
 * 1. Sending requests to retrieve data for the scheduled report
 * 2. Generating the report files through the configured report generator
 * 3. Optionally e-mailing the generated reports
 */
public class ScheduledReportExecutor extends UpdateOperationExecutor {
    /**
     * Schedule definition given at construction; its report UID, resolution, name, array UID, UID
     * and e-mail flag drive every step of a run.
     */
    private TPDReportScheduleTask tpdReportScheduleInfo;
    /**
     * Handle to the keep-alive job started in executeUpdate(); the finally block there cancels it.
     */
    private ScheduledFuture<?> sessionAliveTask;
    private static Logger slogger = Logger.getLogger(ScheduledReportExecutor.class);
    /**
     * Null until executeUpdate() resolves it from the schedule's report UID; getRequestBaseUri,
     * getScheduledData, getReportData, processScheduleReports and updatePDFConfiguration all read
     * it.
     */
    private TPDPerformanceReportTemplate report;
    protected Long MAX_TASK_TIMEOUT = Long.valueOf(900 * 1000);
    /**
     * Wait limit passed to getAllHealthReportResponse for the batch of health-component REST
     * calls.
     */
    private static final int SYSTEM_HEALTH_MAX_WAIT_TIME = 8;

    /**
     * Only stores the schedule; no request is made until executeUpdate() runs.
     */
    public ScheduledReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
            TPDReportScheduleTask tpdReportScheduleInfo) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN);
        this.tpdReportScheduleInfo = tpdReportScheduleInfo;
    }

    public void executeUpdate() throws Exception {
        try {
            // Started before any data request so the session token stays in use while data polling
            // and report generation run; each run of the job reads the session context.
            sessionAliveTask = TPDJobScheduler.getInstance().schedulePeriodicWithDelay(new SessionAliveJob(reqBaseURI,
                    getSessionToken(), "Schedule: " + tpdReportScheduleInfo.getName()));

            // The validated template is cast to TPDPerformanceReportTemplate, so a template of
            // another type fails here with a ClassCastException, before any data request.
            report = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(
                    tpdReportScheduleInfo.getReportUID(), "Report Template");

            List<JSONObject> reportDataList = getScheduledData();
            // For health reports the list is empty when every component returned null JSON, and
            // then nothing is generated or mailed.
            if (reportDataList != null && !reportDataList.isEmpty()) {
                // optString gives an empty string when the first data object has no arrayUserName
                // key.
                String arrayUserName = reportDataList.get(0).optString("arrayUserName");

                List<TPDGenScheduleReport> genScheduleReports = processScheduleReports(reportDataList);
                // A null list from processScheduleReports (no generator found) skips mail, but an
                // empty list still reaches sendEmail.
                if (genScheduleReports != null && tpdReportScheduleInfo.isSendEmailNotification()) {
                    sendEmail(genScheduleReports, arrayUserName);
                }
            }

        } finally {
            // cancel(true) also interrupts the job if it is mid-run; this runs on success and on
            // failure alike.
            sessionAliveTask.cancel(true);
            try {
                // A logout failure is only logged, so it cannot replace an exception already
                // thrown from the try block.
                SessionCommunicator.logoutSession(reqBaseURI, getSourceSessionToken());
            } catch (BaseException ex) {
                logger.error("Failed to logout session. ErrorMessage - ", ex.getMessage());
            }
        }
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        // For a schedule named Daily the fallback name is "Scheduled Task Daily", used when no
        // localized string exists.
        String defaultTaskName = new StringBuffer().append("Scheduled Task ").append(tpdReportScheduleInfo.getName())
                .toString();
        String localizedTaskName = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskName.EXECUTE_SCHEDULER", defaultTaskName,
                tpdReportScheduleInfo.getName());
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 3,
                tpdReportScheduleInfo);
    }

    /**
     * Chooses the data source by template type; the returned list is never null, but for health
     * reports it can be empty.
     */
    private List<JSONObject> getScheduledData() throws Exception {
        List<JSONObject> reportDataList = null;
        String reqBaseUri = getRequestBaseUri();

        if (report instanceof TPDSystemHealthReportTemplate) {
            // One REST URI per health component, built from the template and the base request URI.
            Map<SystemHealthReportComponent, String> restUrisMap = SystemHealthReportUtils
                    .getSystemHealthRestCalls(report, reqBaseUri);

            List<SystemHealthReportResponse> responsesList = SystemHealthReportUtils.getAllHealthReportResponse(
                    restUrisMap, getSessionToken(), getLocale(), SYSTEM_HEALTH_MAX_WAIT_TIME);

            List<JSONObject> jsonObjectList = new ArrayList<JSONObject>();
            for (SystemHealthReportResponse response : responsesList) {
                JSONObject reportJson = response.getResponse();
                // Each component's status message goes to the task even when that component's JSON
                // is null, so per-component outcomes stay visible.
                super.updateApplicationTask(response.getStatusMsg());
                if (reportJson != null) {
                    jsonObjectList.add(reportJson);
                }
            }
            reportDataList = jsonObjectList;
        } else {
            // Non-health reports yield a one-element list holding the last polled response from
            // getReportData.
            reportDataList = Arrays.asList(getReportData(reqBaseUri));
        }

        return reportDataList;
    }

    /**
     * Builds the report's REST link under the performance-reports service; the query always
     * carries isScheduleReportsCall=true and, when the schedule has a valid resolution R, becomes
     * ?isScheduleReportsCall=true&resolution=R.
     */
    private String getRequestBaseUri() throws BaseException {
        final String BASE_REST_PATH = "/performancereports/REST";
        URI reportsUri = URIUtil.buildServiceURI(reqBaseURI, BASE_REST_PATH);
        String query = "?isScheduleReportsCall=true";

        query = updateSchedulerResolution(query);
        String uri = HypermediaUtil.getLinkRelation(report.getPluginName(), report.getServiceName(),
                report.getRelName(), query, reportsUri, report.getArrayUID(), report.getUID());
        return uri;
    }

    /**
     * Makes a first GET, then polls the same URI every 2 seconds until the stats request reports
     * COMPLETED, reports FAILED (which throws), or the deadline passes.
     */
    private JSONObject getReportData(String reqBaseUri) throws Exception {
        MultivaluedMap<String, String> headers = new MultivaluedHashMap<String, String>();
        headers.putSingle("username", report.getArrayUserName());

        Response response = InbandRestRequestUtil.get(reqBaseUri, getSessionToken(), null, getLocale(), headers);
        // A non-OK first response ends the run with a localized BaseException naming the HTTP
        // status.
        if (!response.getStatusInfo().equals(Response.Status.OK)) {
            String defaultText = String.format("Fetch report data failed with status %s", response.getStatusInfo()
                    .toString());
            String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.OperationTaskMessage.RETRIEVE_REPORT_DATA_EXCEPTION", defaultText, response
                            .getStatusInfo().toString());

            throw new BaseException(localizedMessage);
        }
        String localizedMessage = null;
        JSONObject jsonResponseObj = null;
        JSONObject getResponseJSON = null;
        // Deadline is now plus retry count times 1,000,000 ms; for a retry count of 3 that adds
        // 3,000,000 ms.
        long timeoutInMs = System.currentTimeMillis()
                + (PerformanceReportsUtil.getScheduleReportRetryCount(report) * 1000 * 1000);
        String srStatStatus;
        String data = ResponseUtil.getObjectFromGet(response, String.class);
        jsonResponseObj = new JSONObject(data);
        // getString throws JSONException if the key is absent; since the do-while body runs at
        // least once, this first value is replaced before the loop condition reads it.
        srStatStatus = jsonResponseObj.getString("srStatStatus");

        // Poll until the SR stats are completed or the retry window elapses
        do {
            // The 2-second wait comes before every fetch, including the first poll.
            Thread.sleep(2000L);
            getResponseJSON = getScheduledReportData(reqBaseUri, report);
            srStatStatus = getResponseJSON.getString("srStatStatus");
            // Only FAILED aborts the poll; any other status that is not COMPLETED keeps polling
            // until the deadline.
            if (srStatStatus.equals(SRStatsRequestState.FAILED.name())) {
                String defaultText = null;
                // Only the first element of the data array is inspected; a missing array or
                // element throws JSONException.
                JSONObject reportData = getResponseJSON.getJSONArray("data").getJSONObject(0);
                String localizedRequestExceedErrorMessage = PerformanceReportsUtil.getLocalizedString(
						"PerformanceReports.0041",
						"Too many records requested.Use filtering options to narrow request.");
        		/*
        		 * Check whether SR failed because too many records were
        		 * requested, and report that reason separately.
				 */
                if (reportData.has("errorMessage") && (reportData.get("errorMessage") != null)
						&& (reportData.get("errorMessage").toString().equals(localizedRequestExceedErrorMessage))) {
                    // Chosen only when errorMessage exactly equals the localized too-many-records
                    // text; any other message takes the generic branch below.
                    defaultText = String.format("Failed to schedule report for: %s. Reason - %s", report.getName(), "Too many records requested.Use filtering options to narrow request.");
                    localizedMessage = PerformanceReportsUtil.getLocalizedString(
                            "PerformanceReports.OperationTaskMessage.SCHEDULED_REPORT_REQUEST_EXCEED_ONNODE_LIMIT_FAILURE", defaultText, report.getName());

				} else {

					defaultText = String
							.format("Failed to schedule report for: %s. Reason - SR stat status: %s", report.getName(),
									srStatStatus);
					localizedMessage = PerformanceReportsUtil.getLocalizedString(
					        "PerformanceReports.OperationTaskMessage.SCHEDULED_REPORT_DATA_FAILURE", defaultText,
					        report.getName(), SRStatsRequestState.valueOf(srStatStatus).getLocalizedString());
				}
				logger.errorf(defaultText);
				throw new BaseException(localizedMessage);
            }
        } while ((!srStatStatus.equals(SRStatsRequestState.COMPLETED.name())) && (System.currentTimeMillis() < timeoutInMs));

        /**
		 * If report is partial then log a warning and continue report generation.
		 */
		if (srStatStatus.equals(SRStatsRequestState.PARTIAL.name())) {
            // PARTIAL reaches this point only when the deadline passed with that status, since
            // only COMPLETED ends the loop early; generation then continues with the partial data.
            logger.warnf(
                    "Scheduled report: %s with schedule task UID: %s contains partial data as data could not be completely fetched.",
                    report.getName(), report.getScheduleTaskUID());
        }
		
        localizedMessage = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskMessage.RETRIEVE_REPORT_DATA", "Fetched report data");
        super.updateApplicationTask(localizedMessage);
        // Returns the last polled JSON, not the first response; after a timeout its status may
        // still be something other than COMPLETED.
        return getResponseJSON;
    }

	/**
	 * Fetches the report data from the provided URI as JSON.
	 */
	private JSONObject getScheduledReportData(String uri, TPDPerformanceReportTemplate report) throws BaseException,
			JSONException {

		// Single GET used by each poll; a non-OK status throws a localized BaseException, and
		// malformed JSON throws JSONException.
		JSONObject reportDataJSON = null;
		MultivaluedMap<String, String> headers = new MultivaluedHashMap<String, String>();
		headers.putSingle("username", report.getArrayUserName());
		Response response = InbandRestRequestUtil.get(uri, getSessionToken(), null, getLocale(), headers);
		if (!response.getStatusInfo().equals(Response.Status.OK)) {
            String defaultText = String.format("Fetch report data failed with status %s", response.getStatusInfo()
                    .toString());
            String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.OperationTaskMessage.RETRIEVE_REPORT_DATA_EXCEPTION", defaultText, response
                            .getStatusInfo().toString());

			throw new BaseException(localizedMessage);
		} else {
			String data = ResponseUtil.getObjectFromGet(response, String.class);
			reportDataJSON = new JSONObject(data);
		}
		return reportDataJSON;

	}

    /**
     * The resolution is appended only when validateResolution returns non-null; otherwise the
     * query is returned unchanged.
     */
    private String updateSchedulerResolution(String query) throws BaseException {
        TPDSysReporterResolution resolution = ValidationUtils
                .validateResolution(tpdReportScheduleInfo.getScheduleResolution());
        if (resolution != null) {
            query = query + "&resolution=" + resolution.name();
        }
        return query;
    }

    /**
     * Checks the first data object's state, fills SchedulerDetails from the schedule and template,
     * and runs the generator; returns null when the factory has no generator.
     */
    private List<TPDGenScheduleReport> processScheduleReports(List<JSONObject> reportDataList) throws JSONException,
            BaseException {
        List<TPDGenScheduleReport> schedulerList = null;
        logger.info("Schedule report creation started");

        // Runs before the try block, so its BaseException reaches the caller unwrapped, unlike
        // generation failures below.
        checkReportStatus(reportDataList.get(0));

        try {
            // Schedule directory plus array name, serial and UIDs tell the generator where and for
            // what to write files.
            String dirPath = ScheduleUtils.getScheduleDirPath();
            SchedulerDetails reportDetails = new SchedulerDetails();
            reportDetails.setArrayName(TPDApi.getInstance().getArrayName(tpdReportScheduleInfo.getArrayUID()));
            reportDetails.setArraySN(TPDApi.getInstance().getArraySerial(tpdReportScheduleInfo.getArrayUID()));
            reportDetails.setArrayUID(tpdReportScheduleInfo.getArrayUID());
            reportDetails.setSchedulerName(tpdReportScheduleInfo.getName());
            reportDetails.setReportUID(tpdReportScheduleInfo.getReportUID());
            reportDetails.setSchedulerUID(tpdReportScheduleInfo.getUID());
            reportDetails.setDirPath(dirPath);
            reportDetails.setReqBaseUri(reqBaseURI);

            if (report instanceof TPDSystemHealthReportTemplate) {
                reportDetails.setHealthReport(true);
            } else {
                reportDetails.setHealthReport(false);
            }

            // Must follow setHealthReport, as both depend on the same template type and this sets
            // the file types the generator uses.
            updatePDFConfiguration(reportDetails);

            ReportGeneratorIfc instance = ScheduleReportsFactory.getInstance(ScheduleLibraryConstants.DR);
            if (instance != null) {
                schedulerList = instance.generateReport(getSessionToken(), getLocale(), reportDataList, reportDetails);
                String genReportDirectoryPath = "";
                // The first report's directory is used for the message; with no reports it stays
                // empty.
                if (schedulerList.size() > 0) {
                    genReportDirectoryPath = schedulerList.get(0).getDirectoryPath();
                }

                // Constructing file names seperated with commas
                StringBuffer sb = new StringBuffer();
                for (TPDGenScheduleReport genScheduleReport : schedulerList) {
                    sb.append(genScheduleReport.getName());
                    sb.append(", ");
                }

                // Strips the trailing ", " from the joined names: with reports a.pdf and b.csv the
                // buffer holds "a.pdf, b.csv, " and becomes "a.pdf, b.csv"; an empty list gives
                // "".
                String fileNames = sb.length() >= 2 ? sb.toString().substring(0, sb.toString().length() - 2) : "";
                String successMsg = String.format("Successfully generated reports in %s", genReportDirectoryPath);
                String localizedMsg = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.SCHEDULE_REPORT_CREATE_SUCCESS", successMsg,
                        genReportDirectoryPath, fileNames);
                super.updateApplicationTask(localizedMsg);
            }

            logger.info("All the configured schedule reports are generated succesfully");
        } catch (BaseException be) {
            // A BaseException from generation is replaced by a generic localized message; its own
            // text only reaches the log.
            String errorMsg = "Unable to create schedule reports";
            String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.OperationTaskMessage.SCHEDULE_REPORT_CREATE_EXCEPTION", errorMsg);

            logger.error(be.getMessage());
            throw new BaseException(localizedMessage);
        }
        return schedulerList;
    }

    /**
     * Health reports always produce PDF with the template's PDF settings; other reports use the
     * format preference, defaulting to "PDF,CSV".
     */
    private void updatePDFConfiguration(SchedulerDetails reportDetails) {
        if (report instanceof TPDSystemHealthReportTemplate) {
            reportDetails.setPdfConfiguration(((TPDSystemHealthReportTemplate) report).getReportPDFConfiguration());
            reportDetails.setFileTypes(SchedulerFileTypes.PDF.name());
        } else {
            reportDetails.setFileTypes(UserPreferences.getPreferenceValue("sr-scheduledreports-format",
                    "PDF,CSV"));
        }
    }

    /**
     * Mails every generated file in one message to the comma-separated recipient preference, using
     * the array user name passed in.
     */
    private void sendEmail(List<TPDGenScheduleReport> genScheduleReports, String userName) throws Exception {
        String smtpHostServer = UserPreferences.getPreferenceValue("sr-scheduledreports-smtpserver");
        String port = UserPreferences.getPreferenceValue("sr-scheduledreports-smtpport");
        String mailIds = UserPreferences.getPreferenceValue("sr-scheduledreports-emails");
        String fromAddress = UserPreferences.getPreferenceValue("sr-scheduledreports-fromaddress");

        // Only a null preference falls back to the server config value; an empty string is kept as
        // the sender.
        if (fromAddress == null) {
            fromAddress = ServerConfig.getValue("sr.fromAddress", "sr@example.com");
        }

        // Host, port and recipient list must all be non-empty; otherwise the task only records
        // that mail is not configured.
        if (smtpHostServer != null && !smtpHostServer.isEmpty() && port != null && !port.isEmpty()
                && mailIds != null && !mailIds.isEmpty()) {
            try {
                StringBuilder subject = new StringBuilder();
                // One report gives the singular prefix, several the plural one, and an empty list
                // no prefix; names follow joined by commas, then " for schedule " and the schedule
                // name.
                if (genScheduleReports.size() > 1) {
                    subject.append("SSMC SR Generated reports: ");
                } else if (genScheduleReports.size() == 1) {
                    subject.append("SSMC SR Generated report: ");
                }
                String separator = "";
                List<String> reportFilePathList = new ArrayList<String>();
                for (TPDGenScheduleReport genScheduleReport : genScheduleReports) {
                    String reportFilePath = genScheduleReport.getFilePath();
                    subject.append(separator).append(genScheduleReport.getName().toString());
                    separator = ",";
                    reportFilePathList.add(reportFilePath);
                }

                subject.append(" for schedule ").append(tpdReportScheduleInfo.getName());

                // Recipients are split on commas without trimming, and attachments are the
                // generated files' paths in list order.
                EmailUtils.sendEmail(userName, smtpHostServer, port, fromAddress, Arrays.asList(mailIds.split(",")),
                        subject.toString(), null,
                        reportFilePathList.toArray(new String[reportFilePathList.size()]));

                String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.EMAIL_REPORT", "Successfully sent email");
                super.updateApplicationTask(localizedMessage);
            } catch (MessagingException e) {
                String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.EMAIL_EXCEPTION",
                        "Unable to send email. Reason: " + e.getMessage(), e.getMessage());
                super.updateApplicationTask(localizedMessage);
                e.printStackTrace();
                logger.errorf("Unable to send email. Reason: %s", e.getMessage());
            }
        } else {
            // Missing mail settings are reported, not thrown; report generation has already
            // succeeded at this point.
            String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.OperationTaskMessage.CONFIGURE_EMAIL",
                    "Preferences required to send email are not configured");
            super.updateApplicationTask(localizedMessage);
            logger.error("Preferences required to send email are not configured");
        }
    }

    /**
     * Passes silently when there is no data array, no first element or an empty state; any other
     * state not mapping to NORMAL throws with the entry's errorMessage.
     */
    private void checkReportStatus(JSONObject reportsViewData) throws JSONException, BaseException {
        JSONArray dataArray = reportsViewData.optJSONArray("data");
        JSONObject data = (dataArray != null) ? dataArray.optJSONObject(0) : null;
        if (data != null) {
            String state = data.optString("state");
            if (!state.isEmpty() && OverallState.getState(state) != OverallState.NORMAL) {
                String errorMsg = data.optString("errorMessage");
                logger.error(errorMsg);
                throw new BaseException(errorMsg);
            }
        }
    }

    /**
     * Periodic job that keeps the schedule's session alive; it holds its own copies of the URI and
     * token.
     */
    private static class SessionAliveJob extends TPDPeriodicJob {

        private URI reqBaseUri;
        private String sessionToken;
        private String name;

        private SessionAliveJob(URI reqBaseUri, String sessionToken, String name) {
            this.reqBaseUri = reqBaseUri;
            this.sessionToken = sessionToken;
            this.name = name;
        }

        public int getInterval() {
            // Fires one minute before the session timeout so each refresh lands before expiry; a
            // 30-minute timeout gives a 29-minute interval.
            return ServerConfig.getSessionTimeoutMinutes() - 1;
        }

        public TimeUnit getIntervalUnits() {
            return TimeUnit.MINUTES;
        }

        public String getThreadName() {
            return "SessionAliveJob for " + name;
        }

        /**
         * Leaves the thread context unchanged.
         */
        protected TPDThreadContext updateThreadContext(TPDThreadContext context) {
            return context;
        }

        /**
         * Fetching the session context is what keeps the session in use; failures are only logged.
         */
        public void _run() {
            try {
                SessionCommunicator.getSessionContext(reqBaseUri, sessionToken);
            } catch (BaseException e) {
                slogger.errorf("Exception thrown while trying to get the sessionContext", e);
            }
        }
    }
}
