/*
 * Base for executors that start a live report as a user task. execute() builds a localized task
 * name, and executeUpdate() either creates the sampler through the subclass hook when none exists,
 * or restarts an existing sampler that is not RUNNING. When either path starts the report, every
 * report state is set to running, the cached template is refreshed, the task records the client
 * address and an audit entry is logged. If the sampler exists and is already RUNNING, nothing is
 * changed or logged.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.realtime.RealTimeFactory;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.sysreporter.TPDRealTimeState;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;

import java.net.URI;

public abstract class StartLiveReportExecutor extends UpdateOperationExecutor {
    protected TPDPerformanceReportTemplate report;
    protected String remoteAddress;

    protected StartLiveReportExecutor(URI reqBaseURI, String sessionToken, String remoteAddress,
            TPDPerformanceReportTemplate report) throws BaseException {
        // The array UID comes from the report, so the report must be non-null here.
        super(reqBaseURI, sessionToken, report.getArrayUID());
        this.remoteAddress = remoteAddress;
        this.report = report;
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        String defaultTaskName = String.format("Start report %s", report.getName());
        String localizedTaskName = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskName.START_REPORT", defaultTaskName, report.getName());
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 1,
                report);
    }

    public void executeUpdate() throws Exception {
        Boolean reportStarted = false;
        String reportUID = report.getUID();
        // No sampler for this report UID yet, so the subclass creates it.
        if (!RealTimeFactory.getInstance().checkIfSamplerIsPresent(reportUID)) {
            createUpdateLiveSelfSampler();
            reportStarted = true;
        } else {
            TPDLiveReportTemplateInfo liveReportTemplateInfo = report.getLiveReportTemplateInfo();
            // The stored state string is validated into the enum before the comparison.
            TPDRealTimeState state = TemplateUtils.validateLiveReportStateValue(liveReportTemplateInfo
                    .getReportState());
            if (!state.equals(TPDRealTimeState.RUNNING)) {
                RealTimeFactory.getInstance().startSampler(reportUID);
                // The template's state is updated in memory, and updateInCache below persists it.
                liveReportTemplateInfo.setReportState(TPDRealTimeState.RUNNING.toString());
                reportStarted = true;
            }
        }
        if (reportStarted) {
            // The cast requires the report to be a TPDCompareComponentsReportTemplate; any other
            // type fails here with a ClassCastException.
            PerformanceReportsLiveUtils.setAllReportStateToRunning((TPDCompareComponentsReportTemplate) report);
            updateInCache();
            String defaultMessage = String.format("Report started from %s", remoteAddress);
            String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.OperationTaskMessage.START_REPORT_CLIENT_INFO", defaultMessage, remoteAddress);
            super.updateApplicationTask(localizedMessage);

            // The audit entry records the array name, the report's array user and the session,
            // marking the start as a successful update.
            String arrayName = TPDApi.getInstance().getArrayName(report.getArrayUID());
            AuditEntry entry = new AuditEntry(arrayName, report.getArrayUserName(), getSessionToken(), "UPDATE",
                    "Report", report.getUID(), "SUCCESS", "INFO", "Started the report");
            AuditLogger.log(super.reqBaseURI, super.getSessionToken(), entry);
        }
    }

    private void updateInCache() {
        ExecutorUtils.updateReportInCache(report);
    }

    /**
     * Called only when no sampler exists for this report's UID; a subclass must create and start
     * it.
     */
    protected abstract void createUpdateLiveSelfSampler() throws BaseException;
}
