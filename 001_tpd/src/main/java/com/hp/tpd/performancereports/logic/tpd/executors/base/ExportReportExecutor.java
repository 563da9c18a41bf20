/*
 * Exports the data behind one performance report template to a file, run as an application task.
 * execute() loads the template named by reportUID into the report field, which every later step
 * reads, and then hands the task to the superclass. executeCreate() picks the data link: the
 * template's own relation, or a live-samples relation for real-time reports that are running.
 * processExportWithTaskCheck() polls that link through getReportJSON() until the statistics
 * request finishes. processExportReport() then passes the JSON to the report generator and records
 * a download link and a success message on the task. Failures reach the caller as a BaseException
 * with a localized or report-named message.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.foundation.web.response.ResponseUtil;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduleReportsFactory;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.common.ScheduleLibraryConstants;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.ReportGeneratorIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ExportReportCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDRealTimeState;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;

import java.util.Arrays;
import java.util.List;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Executor class responsible for exporting requested reports, it defines the skeleton of the
 * Export report lifecycle execution.
 */
public class ExportReportExecutor extends CreateOperationExecutor {
    /**
     * UID of the report template; processExportReport() writes it as both the report UID and the
     * scheduler UID of the generated report details.
     */
    private String reportUID;

    /**
     * Request body of the export action, converted in processExportReport() to read the requested
     * file type.
     */
    private JsonActionParameters<ExportReportCreateV1> parameters;
    /**
     * task timeout is 15 min.
     */
    protected Long MAX_TASK_TIMEOUT = 15 * 60 * 1000L;

    /**
     * Null until execute() runs; the subclass stores a system health template in the same field.
     */
    protected TPDPerformanceReportTemplate report;

    /**
     * Constructor.
     *
     * @param uriInfo
     *            information about the current resource
     * @param sessionToken
     *            token for authenticated user session
     * @param systemWWN
     *            uid of the array entity
     * @param reportUID
     *            uid of the Report Template entity
     * @param parameters
     *            action parameters for firing export task
     * @throws BaseException
     *             exception
     */
    public ExportReportExecutor(final UriInfo uriInfo, final String sessionToken, final String systemWWN,
                                final String reportUID, final JsonActionParameters<ExportReportCreateV1> parameters)
        throws BaseException {
        // Only the base URI of the request is passed up; the rest of the UriInfo is not kept.
        super(uriInfo.getBaseUri(), sessionToken, systemWWN);
        this.reportUID = reportUID;
        this.parameters = parameters;
    }

    /**
     * Reads report, so execute() must have set it first; it chooses the data link by data type and
     * then delegates polling and file generation.
     */
    @Override
    public void executeCreate() throws Exception {
        SchedulerDetails reportDetails = null;

        try {
            reportDetails = new SchedulerDetails();
            // Turns the template's stored data type string into the enum used to pick between the
            // stored and the live path.
            final PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue(report.getDataType());
            String uri = null;
            // Stored data: the link comes straight from the template's relation name.
            if (!type.equals(PerformanceReportDataType.REAL_TIME)) {
                uri = HypermediaUtil.getLinkRelation(report.getPluginName(), report.getServiceName(),
                    report.getRelName(), "", reqBaseURI, report.getArrayUID(), report.getUID());
                logger.info("Export Report URI for Report: " + report.getName() + "UID: " + report.getUID() + "URI: "
                    + uri);
            } else {
                // Flags the details as live before the running-state check, so the flag is set
                // even when the method stops early.
                reportDetails.setLiveReport(true);
                // ATTIME reports use the template's relation name; other live reports use the
                // all-samples relation from the live info, which may be null and is then filled in
                // below.
                String liveAllRelation = report.getReportType().equals(ReportType.ATTIME.name())
                    ? report.getRelName() : report.getLiveReportTemplateInfo().getRelAllSample();
                final TPDRealTimeState reportState =
                    TemplateUtils.validateLiveReportStateValue(report.getLiveReportTemplateInfo().getReportState());
                // A live report that is not RUNNING exports nothing: the task gets a localized
                // message and the method returns normally, with no exception.
                if (!reportState.equals(TPDRealTimeState.RUNNING)) {
                    final String noLiveDataMessage = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.LIVE_NO_DATA_TO_EXPORT_REPORT",
                        "Real time report is not in Running state to export report data");
                    super.updateApplicationTask(noLiveDataMessage);
                    return;
                }
                // Falls back to the all-samples relation supplied by the report's component
                // interface.
                if (liveAllRelation == null) {
                    final ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
                    liveAllRelation = componentInterface.getLiveAllSamplesRelation();
                }
                uri = HypermediaUtil.getLinkRelation(report.getPluginName(), report.getServiceName(), liveAllRelation, "",
                    reqBaseURI, report.getArrayUID(), report.getUID());
            }
            {
                // Both paths end in the same polling call; the block braces only limit scope.
                processExportWithTaskCheck(uri, super.getSessionToken(), super.getLocale(), reportDetails);
                return;
            }
        } catch (final BaseException e) {

            // Only BaseException is caught here; it is logged and replaced by a new BaseException
            // naming the report, while other exception types pass through unchanged.
            final String errorMsg = new StringBuffer().append("Unable to export report ").append(report.getName())
                .toString();
            final String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskMessage.EXPORT_REPORT_EXCEPTION", errorMsg, report.getName());
            logger.error(e.getMessage());
            throw new BaseException("Unable to export report " + report.getName());
        }
    }

    /**
     * This method will fetch the report data from the given uri.
     *
     * @param uri
     *            export report uri
     * @param sessionToken
     *            user session
     * @param locale
     *            request locale
     * @return JSONObject response returned by rest call
     * @throws Exception
     *             exception
     */
    protected JSONObject getReportJSON(final String uri, final String sessionToken, final String locale)
        throws Exception {
        // Returns the parsed body of a 200 OK reply, or null when the body is null or empty, after
        // calling setApplicationTaskDone(false). Any other status, or a parse error, ends in a
        // BaseException.
        JSONObject json = null;
        try {
            final Response response = InbandRestRequestUtil.get(uri, sessionToken, null, locale);
            // Only the OK status counts as success; every other status, including other 2xx codes,
            // goes to the failure branch.
            if (response.getStatusInfo().equals(Response.Status.OK)) {
                final String data = ResponseUtil.getObjectFromGet(response, String.class);
                if ((data == null) || (data.length() == 0)) {
                    final String errorMsg = new StringBuffer().append("Unable to get report data ").append("reportName=")
                        .append(report.getName()).append("reportUID=").append(report.getUID()).toString();
                    logger.errorf(errorMsg);
                    super.setApplicationTaskDone(false);
                } else {
                    json = new JSONObject(data);
                    logger.debug("Export Report: Retrived report JSON: " + data);
                }
            } else {
                final String s = String.format("Fetch export report data failed with status %s",
                    response.getStatusInfo().toString());
                // This exception is caught by the catch below, so the caller sees the generic
                // localized message; the status text reaches only the log through the logged
                // cause.
                throw new BaseException(PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.OperationTaskMessage.RETRIEVE_EXPORT_REPORT_DATA_EXCEPTION", s,
                    response.getStatusInfo().toString()));
            }
        } catch (final Exception ex) {
            final String errorMsg =
                new StringBuffer().append("Unable to get report data ").append(report.getName()).toString();
            final String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskMessage.EXPORT_REPORT_EXCEPTION", errorMsg, report.getName());
            logger.errorf(errorMsg, ex);
            throw new BaseException(localizedMessage);
        }

        return json;
    }

    /**
     * This method processes the export report request and generates the exported report.
     *
     *
     * @param sessionToken
     *            user session
     * @param locale
     *            request locale
     * @param reportDetails
     *            for holding report specific details
     * @param reportDataList
     *            report data
     * @param report
     *            Report template object
     * @throws JSONException
     *             JSON exception
     * @throws BaseException
     *             base exception
     */
    public void processExportReport(final String sessionToken, final String locale, final SchedulerDetails reportDetails,
                                    final List<JSONObject> reportDataList, final TPDPerformanceReportTemplate report)
        throws JSONException, BaseException {
        // Fills the scheduler details from the array, systemWWN, the template and reportUID, then
        // runs the DR generator. Only the first generated report gets a link and a success
        // message. If the factory returns null or the list is empty, nothing more happens: no
        // message and no exception.
        List<TPDGenScheduleReport> schedulerList = null;
        // The requested file type is passed on unchanged to the generator through the details.
        final ExportReportCreateWrapperV1 exportReportCreate =
            (ExportReportCreateWrapperV1) parameters.convert(ExportReportCreateWrapperV1.class);
        final String fileType = exportReportCreate.getFileType();
        final String dirPath = ScheduleUtils.getExportReportsPath();
        reportDetails.setArrayName(array.getDisplayName());
        reportDetails.setArraySN(array.getSerialNumber());
        reportDetails.setArrayUID(systemWWN);
        reportDetails.setSchedulerName(report.getName());
        reportDetails.setReportUID(reportUID);
        reportDetails.setSchedulerUID(reportUID);
        reportDetails.setExportCall(true);
        reportDetails.setDirPath(dirPath);
        reportDetails.setFileTypes(fileType);

        final ReportGeneratorIfc instance =
            ScheduleReportsFactory.getInstance(ScheduleLibraryConstants.DR);
        if (instance != null) {

            schedulerList =
                instance.generateReport(sessionToken, locale, reportDataList, reportDetails);
            if ((schedulerList != null) && (schedulerList.size() > 0)) {

                final TPDGenScheduleReport exportReport = schedulerList.get(0);
                final StringBuilder fileLinkBuilder = new StringBuilder();
                fileLinkBuilder.append(reqBaseURI.getScheme()).append("://").append(reqBaseURI.getAuthority())
                    .append("/");
                fileLinkBuilder.append("exportedReports/").append(exportReport.getName());
                final String fileLocation = fileLinkBuilder.toString();

                exportReport.setExportFileLocation(fileLocation);
                // Ties the generated report to the details and to this task's UID.
                ScheduleReportsFactory.setUIDs(exportReport, reportDetails, super.getTaskUID());

                final String successMsg = new StringBuffer().append("Successfully exported ").append(report.getName())
                    .append(" report").toString();
                final String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.OperationTaskMessage.EXPORT_REPORT_SUCCESS", successMsg, report.getName());
                super.updateApplicationTask(localizedMessage);
            }
        }
    }

    /**
     * This method will do the multiple export call with max timeout of report creation and individual task timeout
     * based on report process state.
     *
     * @param uri
     *            export report uri
     * @param sessionToken
     *            user session
     * @param locale
     *            request locale
     * @param reportDetails
     *            report details object
     * @throws Exception
     *             exception
     */
    private void processExportWithTaskCheck(final String uri, final String sessionToken, final String locale,
                                            final SchedulerDetails reportDetails)
        throws Exception {

        // Polls until the statistics request is COMPLETED, FAILED, or out of retries.
        // maxRetryCount is 900000 / 1000 = 900, and each retry sleeps 2000 ms, so the sleeps alone
        // can add up to 1,800,000 ms. The existing comment below covers the outcomes after the
        // loop.
        int retryCount = 0;
        final long maxRetryCount = MAX_TASK_TIMEOUT / 1000L;
        try {
            // If the first fetch returns null (an empty body), the method returns without
            // exporting and without an exception.
            JSONObject reportData = getReportJSON(uri, sessionToken, locale);
            if (reportData != null) {
                // A missing srStatStatus key yields a value that matches none of the states, so
                // polling continues until retries run out.
                String srStatStatus = reportData.optString("srStatStatus");
                while ((retryCount < maxRetryCount) && !srStatStatus.equals(SRStatsRequestState.COMPLETED.toString())) {
                    // FAILED stops polling at once; the catch at the end replaces this exception
                    // with the generic localized one.
                    if (srStatStatus.equals(SRStatsRequestState.FAILED.toString())) {
                        final String errorMsg = new StringBuffer().append("Error in report generation task ")
                            .append(report.getName()).toString();
                        final String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                            "PerformanceReports.OperationTaskMessage.EXPORT_REPORT_EXCEPTION", errorMsg,
                            report.getName());
                        logger.errorf(errorMsg);
                        throw new BaseException(localizedMessage);
                    }
                    Thread.sleep(2000);
                    // Re-fetches after each sleep; if this returns null, the next optString call
                    // throws, and the outer catch turns that into the generic BaseException.
                    reportData = getReportJSON(uri, sessionToken, locale);
                    retryCount++;
                    srStatStatus = reportData.optString("srStatStatus");
                }
                // PARTIAL does not end the loop, so a partial export happens only when the retries
                // ran out while the status was PARTIAL. Any other status at that point ends with
                // no export and an error.
                if ((srStatStatus.equals(SRStatsRequestState.COMPLETED.toString()))
                    || (srStatStatus.equals(SRStatsRequestState.PARTIAL.toString()))) {
                    if (srStatStatus.equals(SRStatsRequestState.PARTIAL.toString())) {
                        logger.warnf("Exported report: %s contains partial data due to timeout.",
                            reportDetails.getReportName());
                    }
                    // The generator takes a list, so the single JSON document is wrapped in a
                    // one-element list.
                    processExportReport(sessionToken, locale, reportDetails,
                        Arrays.asList(reportData), this.report);
                } else {
                    final String errorMsg = new StringBuffer().append("Report data not ready for export ")
                        .append(report.getName()).toString();
                    logger.errorf(errorMsg);
                    throw new BaseException(errorMsg);
                }
            }
        } catch (final Exception be) {
            final String errorMsg = new StringBuffer().append("Unable to export report ").append(report.getName())
                .toString();
            final String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskMessage.EXPORT_REPORT_EXCEPTION", errorMsg, report.getName());
            logger.errorf(errorMsg, be);
            throw new BaseException(localizedMessage);
        }
    }

    /**
     * The shadow-object hooks do nothing, and the URI and validation hooks return null, so this
     * executor creates no shadow objects of its own.
     */
    @Override
    protected void createShadowObjects() {
    }

    @Override
    protected void shadowObjectsExtraAfterCreate() {
    }

    @Override
    protected void shadowObjectsExtraBeforeRemove() {
    }

    @Override
    protected String buildShadowObjectURI(final TPDBaseObject shadowObject) throws BaseException {
        return null;
    }

    @Override
    protected CacheValidationParams getWaitForObjectValidationParams() {
        return null;
    }

    /**
     * Must run before the export steps, because it loads and stores the template they read. The
     * cast throws ClassCastException if the UID resolves to another template type. The localized
     * task name embeds the report name.
     */
    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        report =
            (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(
                this.reportUID, "Report Template");
        final String defaultTaskName = new StringBuffer().append("Export Report Task ").append(report.getName())
            .toString();
        final String localizedTaskName = PerformanceReportsUtil.getLocalizedString(
            "PerformanceReports.OperationTaskName.EXPORT_REPORT", defaultTaskName, report.getName());
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 3,
            this.report);
    }
}
