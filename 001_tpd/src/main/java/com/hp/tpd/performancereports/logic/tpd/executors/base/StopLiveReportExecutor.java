/*
 * Stops a live report's real-time sampling as a single user-operation task. `execute` builds the
 * localized task name "Stop report <name>" and hands it to the inherited `execute` with one step
 * and the report. `executeUpdate` does the work only when the report's live state is not already
 * STOPPED. In that case it stops the sampler keyed by the report UID, marks the template STOPPED
 * and writes it to the cache. It then posts a task message that names the caller's remote address
 * and logs an audit entry. Both methods share the report and remote address given at construction.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.realtime.RealTimeFactory;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.sysreporter.TPDRealTimeState;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;

import java.net.URI;

public class StopLiveReportExecutor extends UpdateOperationExecutor {
    protected TPDPerformanceReportTemplate report;
    protected String remoteAddress;

    /**
     * The report's array UID is read before any field is set, so the report must be non-null;
     * `remoteAddress` is used only in the task message.
     */
    public StopLiveReportExecutor(URI reqBaseURI, String sessionToken, String remoteAddress, TPDPerformanceReportTemplate report) throws BaseException {
        super(reqBaseURI, sessionToken, report.getArrayUID());
        this.remoteAddress = remoteAddress;
        this.report = report;
    }

    public void executeUpdate() throws Exception {

        String reportUID = report.getUID();
        TPDLiveReportTemplateInfo liveReportTemplateInfo = report.getLiveReportTemplateInfo();

        // validate the parameter
        TPDRealTimeState state =
                TemplateUtils.validateLiveReportStateValue(liveReportTemplateInfo.getReportState());

        // A report that is already STOPPED produces no sampler call, no cache write, no task
        // message and no audit entry, so a repeated stop does nothing.
        if (!state.equals(TPDRealTimeState.STOPPED)) {

            // The sampler is stopped before the template's state is changed, so an exception here
            // leaves the template and the cache as they were.
            RealTimeFactory.getInstance().stopSampler(reportUID);

            //update live report info
            liveReportTemplateInfo.setReportState(TPDRealTimeState.STOPPED.toString());

            //update the cache
            updateInCache();

            String defaultMessage = String.format("Report stopped from %s", remoteAddress);

            // The remote address goes in both as part of the English default text and as the
            // format argument for the localized key.
            String localizedMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.STOP_REPORT_CLIENT_INFO", defaultMessage, remoteAddress);;
            super.updateApplicationTask(localizedMessage);

            // Add audit entry
            String arrayName = TPDApi.getInstance().getArrayName(report.getArrayUID());
            // The audit user is the report's array user name rather than the session user.
            AuditEntry entry = new AuditEntry(arrayName, report.getArrayUserName(), getSessionToken(),
                    "UPDATE", "Report", report.getUID(),
                    "SUCCESS", "INFO", "Stopped the report");
            AuditLogger.log(super.reqBaseURI, super.getSessionToken(), entry);
        }
    }

    private void updateInCache() {
        ExecutorUtils.updateReportInCache(report);
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        String defaultTaskName = String.format("Stop report %s", report.getName());
        String localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskName.STOP_REPORT", defaultTaskName, report.getName());
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 1, report);

    }
}
