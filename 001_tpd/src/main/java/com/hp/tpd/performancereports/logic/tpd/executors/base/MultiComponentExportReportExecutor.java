package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.constants.SystemHealthReportComponent;
import com.hp.tpd.performancereports.logic.constants.SystemHealthReportResponse;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SystemHealthReportUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportCreateV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

import org.json.JSONObject;

/**
 * Extension class of ExportReportExecutor, it contain components for
 * PDF Generation and defines the skeleton of Export multi component report lifecycle
 * execution and provides concrete implementation.
 */
public class MultiComponentExportReportExecutor extends ExportReportExecutor {
    /**
     * These shadow the parent's private fields and hold the same values, since both come from the
     * same constructor arguments.
     */
    private String reportUID;
    private JsonActionParameters<ExportReportCreateV1> parameters;
    /**
     * Passed unchanged to getAllHealthReportResponse as the wait value for collecting the
     * component responses.
     */
    private static final int MAX_WAIT_TIME = 5;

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
    public MultiComponentExportReportExecutor(final UriInfo uriInfo, final String sessionToken, final String systemWWN,
                                final String reportUID, final JsonActionParameters<ExportReportCreateV1> parameters)
        throws BaseException {
        super(uriInfo, sessionToken, systemWWN, reportUID, parameters);
        this.reportUID = reportUID;
        this.parameters = parameters;
    }

    /**
     * Executes export request for MultiComponentExportReportExecutor
     *
     * @return ApplicationTaskResponse of the export task
     * @throws BaseException
     */
    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        // The cast requires a system health template. The field keeps the parent type, so
        // executeCreate casts again and relies on this assignment having run.
        report =
            (TPDSystemHealthReportTemplate) ValidationUtils.validateTemplateUID(
                this.reportUID, "Report Template");
        final String defaultTaskName = new StringBuffer().append("Export Report Task ").append(report.getName())
            .toString();
        final String localizedTaskName = PerformanceReportsUtil.getLocalizedString(
            "PerformanceReports.OperationTaskName.EXPORT_REPORT", defaultTaskName, report.getName());
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 3,
            this.report);
    }

    /**
     * This method executes child implementation of export report for multiple components in system health report.
     *
     * @throws Exception
     *             exception
     */
    @Override
    public void executeCreate() throws Exception {
        // Unlike the parent, there is no data-type or live-state check. One base URI is built, and
        // the per-component URIs are derived from it.
        SchedulerDetails reportDetails = null;
        try {
            reportDetails = new SchedulerDetails();
            final String uri = HypermediaUtil.getLinkRelation(report.getPluginName(), report.getServiceName(),
                report.getRelName(), "", reqBaseURI, report.getArrayUID(), report.getUID());
            logger.info("System Health Report base URI for Report: " + report.getName() + "UID: " + report.getUID() + "URI: "
                + uri);
            // The base URI and the PDF configuration travel in the details, so the generator can
            // use them for the multi-component report.
            reportDetails.setReqBaseUri(getReqBaseURI());
            reportDetails.setPdfConfiguration(((TPDSystemHealthReportTemplate)report).getReportPDFConfiguration());
            reportDetails.setHealthReport(true);

            //Get all uris for which report generation will be used
            Map<SystemHealthReportComponent, String> restUrisMap = SystemHealthReportUtils.getSystemHealthRestCalls(report, uri);
            //Rest calls made to get all report data
            List<SystemHealthReportResponse> responsesList = SystemHealthReportUtils.getAllHealthReportResponse(
                                                                                        restUrisMap, getSessionToken(),
                                                                                        getLocale(), MAX_WAIT_TIME);
            //Iterating over response list to update application task msg and get the report json
            List<JSONObject> jsonObjectList = new ArrayList<>();
            // Every response updates the task message, success or failure. Components without data
            // are dropped, so the report uses only the components that succeeded. If all fail,
            // generation still runs with an empty list.
            for (SystemHealthReportResponse response : responsesList) {
                final JSONObject reportJson = response.getResponse();
                super.updateApplicationTask(response.getStatusMsg());
                if (reportJson != null)
                    jsonObjectList.add(reportJson);
            }
            //Report generation call as per report type. For system health, it will be multicomponent
            this.processExportReport(getSessionToken(), getLocale(), reportDetails, jsonObjectList, report);
        } catch (final BaseException be) {
            final String errorMsg = new StringBuffer().append("Unable to export System Health report ")
                                        .append(report.getName())
                                        .toString();
            final String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskMessage.EXPORT_REPORT_EXCEPTION", errorMsg, report.getName());
            logger.error(be.getMessage());
            throw new BaseException("Unable to export System Health report " + report.getName());
        }
    }
}
