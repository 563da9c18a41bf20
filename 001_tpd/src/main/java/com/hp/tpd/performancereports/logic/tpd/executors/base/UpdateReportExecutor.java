/*
 * Sets the creation type of each listed report to PUBLIC or PRIVATE as one task. `execute` names
 * the task and starts it. A single UID gives a name with that report's name; any other count gives
 * a name with the count. The step budget is three plus one per UID. `executeUpdate` walks the UIDs
 * and marks system reports, and reports owned by another user, as invalid objects without changing
 * them. Every other report gets the new type, is stored and audited through `updateInCache`, and
 * gets a task message. A failure on one UID is logged at debug level and the loop moves on.
 * `defaultTaskName` is shared and overwritten for each report.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.TPDDataStoreInterface;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

/**
 * Executor for updating the visibility (public or private) of one or more reports.
 */
public class UpdateReportExecutor extends UpdateOperationExecutor {
    private TPDDataStoreInterface dataStore = TPDDataStore.getInstance();
    public List<String> uids = null;
    private boolean makePublic;
    private String loggedInUser;

    private String defaultTaskName;

    public UpdateReportExecutor(final URI reqBaseURI, final String sessionToken, final List<String> reportUIDs, final boolean makePublic) throws BaseException {
        // A fixed scope value is passed where the other executors pass an array UID; each report's
        // array name is looked up per item in `executeUpdate`.
        super(reqBaseURI, sessionToken, "GLOBAL-ALL");
        this.uids = reportUIDs;
        this.makePublic = makePublic;
        // The session user is resolved once here and compared with each report's owner during the
        // loop.
        this.loggedInUser = SessionCommunicator.getSessionUserName(reqBaseURI, sessionToken);
    }

    public void executeUpdate() throws Exception {
        for (String reportUID : uids) {
            // The try sits inside the loop, so a bad UID does not stop the remaining reports; that
            // UID gets no task message, only a debug log line.
            try {

                TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(reportUID, "Report Template");

                String tpdArrayName = TPDApi.getInstance().getArrayName(report.getArrayUID());
                String creationType =
                        makePublic ? CreationType.PUBLIC.toString() : CreationType.PRIVATE.toString();
                String localizedMsg = "";

                defaultTaskName = String.format("Update report (%s)", report.getName());

                // The system-report check comes first, so a system report is rejected with the
                // system error even when the logged-in user owns it.
                if (ValidationUtils.validateSystemReport(report)) {
                    localizedMsg = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.ACCESS_TYPE_SYSTEM_ERROR", defaultTaskName, report.getName());
                    super.setApplicationTaskInvalidObject(localizedMsg);
                    continue;
                } else if (!report.getArrayUserName().equalsIgnoreCase(this.loggedInUser)) {
                    localizedMsg = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.ACCESS_TYPE_PUBLISH_ERROR", defaultTaskName, report.getName());
                    super.setApplicationTaskInvalidObject(localizedMsg);
                    continue;
                }
                // The type is set before `updateInCache`, because that call stores this same
                // report object and audits its `toString`.
                report.setCreationType(creationType);
                updateInCache(report);

                if (!makePublic) {
                    localizedMsg = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.MAKE_PRIVATE", defaultTaskName, report.getName(), tpdArrayName);
                } else {
                    localizedMsg = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.MAKE_PUBLIC", defaultTaskName, report.getName(), tpdArrayName);
                }

                super.updateApplicationTask(localizedMsg);
            } catch (Exception ex) {
                logger.debug("Error updating the report visibility : " + reportUID, ex);
            }
        }
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {

        String localizedTaskName = null;

        // For example, two UIDs give 3 + 2 = 5 steps. An empty list falls into the multi branch
        // with the name "Update report (0)" and 3 steps.
        int maxSteps = 3 + uids.size();  //first tasks steps

        if (uids.size() == 1) {
            // With a single UID the report is resolved here only to put its name in the task
            // title.
            TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(uids.get(0), "Report Template");
            defaultTaskName = String.format("Update report (%s)", report.getName());
            if (!makePublic) {
                localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.MAKE_PRIVATE_SINGLE", defaultTaskName, report.getName());
            } else {
                localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.MAKE_PUBLIC_SINGLE", defaultTaskName, report.getName());
            }
        } else {
            defaultTaskName = String.format("Update report (%s)", Integer.toString(uids.size()));
            if (!makePublic) {
                localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.MAKE_PRIVATE_MULTI", defaultTaskName, Integer.toString(uids.size()));
            } else {
                localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.MAKE_PUBLIC_MULTI", defaultTaskName, Integer.toString(uids.size()));
            }
        }

        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, maxSteps);
    }

    private void updateInCache(TPDPerformanceReportTemplate report) {
        // The modified time is stamped before the put, so the stored report carries it; the audit
        // detail is the full report `toString`.
        report.setAtlasModified(Calendar.getInstance());
        TPDDataStore.getInstance().put(report);
        String name = TPDApi.getInstance().getArrayName(report.getArrayUID());
        AuditEntry entry = new AuditEntry(name, report.getArrayUserName(), this.getSessionToken(),
                "UPDATE", "Report Update", report.getUID(),
                "SUCCESS", "INFO", report.toString());
        AuditLogger.log(super.reqBaseURI, super.getSessionToken(), entry);
    }

}
