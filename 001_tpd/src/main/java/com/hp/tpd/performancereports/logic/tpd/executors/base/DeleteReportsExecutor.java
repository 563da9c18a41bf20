/*
 * Deletes performance report templates chosen by UID as one user-operation task. execute builds
 * the task name and a step budget and passes them to the inherited execute, while the
 * executeRemove override routes each UID by the report's creation type. System and published
 * reports may only drop the session user's entry in SystemReporterDBStore. Every other report goes
 * through removeReport, which removes internal reports, any real-time sampler and directory, and
 * the schedule, then the template itself, and writes an audit entry. The data store handle, the
 * uidsDeleted list and the isDeleteSystemReport flag are shared across these calls.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.RemoveOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.SystemReporterDBStore;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.realtime.RealTimeFactory;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleManager;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.TPDDataStoreInterface;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Base Executor class for deleting performance reports
 */
public class DeleteReportsExecutor extends RemoveOperationExecutor {

    /**
     * Shared data store singleton, taken once per executor and used for every lookup and removal
     * below.
     */
    private TPDDataStoreInterface dataStore = TPDDataStore.getInstance();
    /**
     * Collects the UID of each report whose handling returned true, including per-user removals
     * where the template itself stays in the store.
     */
    private List<String> uidsDeleted = new ArrayList<String>();
    /**
     * Stays false unless the five-argument constructor sets it; when true, a system report is
     * fully removed instead of only leaving the user's list.
     */
    private boolean isDeleteSystemReport = false;

    /**
     * Passes "GLOBAL-ALL" as the system identifier and leaves isDeleteSystemReport false, so
     * system reports deleted through this constructor only lose the user's entry.
     */
    public DeleteReportsExecutor(URI reqBaseURI, String sessionToken, List<String> reportUIDs) throws BaseException {
        super(reqBaseURI, sessionToken, "GLOBAL-ALL", reportUIDs);
    }

    public DeleteReportsExecutor(URI reqBaseURI, String sessionToken, String systemWWN, List<String> reportUIDs,
            boolean isDeleteSystemReport) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, reportUIDs);
        this.isDeleteSystemReport = isDeleteSystemReport;
    }

    /**
     * Processes each requested UID independently. Returns false if any removal failed. A UID
     * that no longer resolves is only reported as an invalid object and does not clear the result.
     */
    @Override
    protected boolean executeRemove() throws Exception {

        boolean fullSuccess = true;
        for (String reportUID : deleteUIDs) {

            // The cast assumes every object stored under these UIDs is a performance report
            // template; any other type throws ClassCastException out of executeRemove.
            TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) dataStore.get(reportUID);
            if (report != null) {
                TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(report.getArrayUID());
                // Creation type is compared by the enum's string form; a null creation type skips
                // both special cases and falls through to full removal.
                if (report.getCreationType() != null && report.getCreationType().equals(CreationType.SYSTEM.toString())) {
                    // Either way, continue skips full removal, so a failed per-user delete is
                    // only counted as a failure.
                    if (removeSystemReportForUser(report)) {
                        uidsDeleted.add(report.getUID());
                    } else {
                        fullSuccess = false;
                    }
                    continue;
                }
                // Published reports take the per-user path, which fully removes the template only
                // when the session user is its owner.
                if (report.getCreationType() != null && report.getCreationType().equals(CreationType.PUBLIC.toString())) {
                    if (removePublicReportForUser(report)) {
                        uidsDeleted.add(report.getUID());
                    } else {
                        fullSuccess = false;
                    }
                    continue;
                }
                // Any creation type other than system or public, including null, reaches full
                // removal here.
                if (removeReport(report)) {
                    uidsDeleted.add(report.getUID());
                } else {
                    fullSuccess = false;
                }
            } else {
                String defaultMessage = String.format("The report with UID (%s) no longer exists",
                        reportUID);
                String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.REPORT_NOT_FOUND", defaultMessage, reportUID);
                super.setApplicationTaskInvalidObject(localizedMessage);
            }
        }
        return fullSuccess;
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {

        String localizedTaskName = null;
        // With exactly one UID the task name shows the report name, or the UID if it no longer
        // resolves. Otherwise the name shows the count.
        if (deleteUIDs.size() == 1) {
            TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) dataStore.get(deleteUIDs.get(0));
            String reportName = report != null ? report.getName() : deleteUIDs.get(0);
            String defaultTaskName = String.format("Delete report (%s)",
                    reportName);
            localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskName.DELETE_REPORT",
                    defaultTaskName, reportName);
        } else {
            // With zero or several UIDs the count is shown, so three UIDs give "Delete report
            // (3)".
            String defaultTaskName = String.format("Delete report (%s)",
                    Integer.toString(deleteUIDs.size()));
            localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskName.DELETE_REPORT",
                    defaultTaskName, Integer.toString(deleteUIDs.size()));
        }
        // Three fixed steps plus one per UID, so two UIDs give a budget of 5.
        int maxSteps = 3 + deleteUIDs.size();
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, maxSteps);
    }

    /**
     * Returns true only after the template is removed from the store and the audit entry is
     * logged. TPDException and BaseException become a task message and give false, but other
     * exceptions reach the caller.
     */
    private boolean removeReport(TPDPerformanceReportTemplate report) {

        Boolean success = false;
        String reportUID = report.getUID();
        String name = report.getName();
        String tpdArrayName = TPDApi.getInstance().getArrayName(report.getArrayUID());
        String subStep = String.format("Delete report (%s) on system (%s)", name, tpdArrayName);
        String localizedSubStep = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskMessage.DELETE_REPORT", subStep, name, tpdArrayName);

        super.updateApplicationTask(localizedSubStep);

        try {
            // An unrecognised data type value throws BaseException here, which is caught below, so
            // nothing is removed and false is returned.
            PerformanceReportDataType reportDataType = TemplateUtils.validatePerformanceReportDataTypeValue(report
                    .getDataType());
            if (reportDataType.equals(PerformanceReportDataType.REAL_TIME)) {
                removeRealTimeReport(report);
            } else {
                // Historical reports carry internal reports only when their component name equals
                // MULTIPLE.
                if (report.getComponentName().equals(PerformanceReportsComponent.MULTIPLE.name())) {
                    deleteInternalReports(report);
                }
            }
            // The schedule is deleted before the template leaves the store; a schedule UID that no
            // longer resolves is only logged as a warning and does not fail the removal.
            if (report.getScheduleTaskUID() != null) {
                TPDReportScheduleTask reportScheduleTask = (TPDReportScheduleTask) TPDDataStore
                        .getInstance().get(report.getScheduleTaskUID());
                if (reportScheduleTask != null) {
                    String message = String.format(
                            "Deleting scheduler %s and its associated reports",
                            reportScheduleTask.getName());
                    updateApplicationTask(PerformanceReportsUtil.getLocalizedString(
                            "PerformanceReports.OperationTaskMessage.DELETE_REPORT_SCHEDULER", message,
                            reportScheduleTask.getName()));
                    TPDReportScheduleManager.getInstance().deleteSchedule(reportScheduleTask);
                } else {
                    logger.warnf("10",
                            "Unable to find schedule (%s) for report: %s",
                            report.getScheduleTaskUID(), report.getName());
                }
            }
            // The array user name recorded in the audit entry comes from the template just before
            // it is removed.
            String arrayUserName = report.getArrayUserName();
            dataStore.remove(report);
            AuditEntry entry = new AuditEntry(tpdArrayName, arrayUserName, getSessionToken(), "DELETE",
                    "Report", reportUID, "SUCCESS", "INFO", "Deleted the report");
            AuditLogger.log(super.reqBaseURI, super.getSessionToken(), entry);
            success = true;
        } catch (TPDException tpdEx) {
            super.updateApplicationTaskMessage(tpdEx);
        } catch (BaseException bex) {
            super.updateApplicationTaskMessage(bex.getLocalizedMessage());
        }

        return success;
    }

    /**
     * Validating the component name first means a BaseException stops the removal before anything
     * is deleted. A sampler that cannot be deleted is only logged, and the directory cleanup still
     * runs.
     */
    private void removeRealTimeReport(TPDPerformanceReportTemplate report) throws BaseException {

        TemplateUtils.validateComponentName(report.getComponentName());
        deleteInternalReports(report);
        try {
            RealTimeFactory.getInstance().deleteSampler(report.getUID());
        } catch (TPDException tpdEx) {
            logger.warn(tpdEx.getMessage());
        }
        PerformanceReportsLiveUtils.cleanRealTimeReportDirectory(report.getUID());
    }

    /**
     * The cast requires the report to be a TPDCompareComponentsReportTemplate. Internal UIDs that
     * no longer resolve are skipped without a message, and each removed internal report gets its
     * own audit entry.
     */
    private void deleteInternalReports(TPDPerformanceReportTemplate report) {

        TPDCompareComponentsReportTemplate proxyReport = (TPDCompareComponentsReportTemplate) report;
        for (String internalReportUID : proxyReport.getInternalReportUIDs()) {
            TPDPerformanceReportTemplate internalReport = (TPDPerformanceReportTemplate) dataStore.get(internalReportUID);
            if (internalReport != null) {
                dataStore.remove(internalReport);
                logger.errorf("Deleting an internal report with UID %s(%s)", internalReportUID,
                        report.getUID());
                logger.errorf("Report's properties are %s", internalReport.toString());
                AuditEntry entry = new AuditEntry(arrayName, report.getArrayUserName(), getSessionToken(), "DELETE",
                        "Internal Report", internalReportUID, "SUCCESS", "INFO", "Deleted internal report");
                AuditLogger.log(super.reqBaseURI, super.getSessionToken(), entry);
            }
        }
    }

    /**
     * Unless isDeleteSystemReport is set, only the session user's entry in SystemReporterDBStore
     * is updated and the shared template stays. Any exception is logged and gives false, which
     * executeRemove counts as a failure.
     */
    private boolean removeSystemReportForUser(TPDPerformanceReportTemplate report) {

        Boolean success = false;
        String reportUID = report.getUID();
        String name = report.getName();

        // The storage array supplies the name for the sub-step text and is passed on to the
        // per-user delete in the DB store.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(report.getArrayUID());
        String subStep = String.format("Delete system generated report (%s) on system (%s)", name,
                tpdStorageArray.getName());
        String localizedSubStep = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskMessage.DELETE_REPORT", subStep, name, tpdStorageArray.getName());
        List<String> reportUIDs = new ArrayList<String>();

        super.updateApplicationTask(localizedSubStep);

        try {
            String loggedInUser = SessionCommunicator.getSessionUserName(getReqBaseURI(), getSessionToken());

            // Without the flag only this user's entry goes; with it the whole template goes
            // through removeReport, which affects all users.
            if (!isDeleteSystemReport) {
                success = updateMapDBForDeletedSystemPublishedReport(tpdStorageArray, loggedInUser, reportUID, true);
            } else {
                success = removeReport(report);
            }
        } catch (Exception e) {
            logger.debug("System report deletion failed for report " + reportUID, e);
        }
        return success;
    }

    /**
     * The owner of a published report, meaning the user matching its array user name, deletes the
     * template outright. Any other user only drops their own entry. An exception, such as a failed
     * session user lookup, is logged and gives false.
     */
    private boolean removePublicReportForUser(TPDPerformanceReportTemplate report) {

        Boolean success = false;
        String reportUID = report.getUID();
        String name = report.getName();

        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(report.getArrayUID());
        String subStep = String.format("Delete published report (%s) on system (%s)", name,
                tpdStorageArray.getName());
        String localizedSubStep = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskMessage.DELETE_REPORT", subStep, name, tpdStorageArray.getName());
        List<String> reportUIDs = new ArrayList<String>();

        super.updateApplicationTask(localizedSubStep);

        try {
            String loggedInUser = SessionCommunicator.getSessionUserName(getReqBaseURI(), getSessionToken());

            // The session user name is compared with the report's array user name to tell the
            // owner from other users.
            if (!loggedInUser.equals(report.getArrayUserName())) {
                success = updateMapDBForDeletedSystemPublishedReport(tpdStorageArray, loggedInUser, reportUID,
                        false);
            } else {
                success = removeReport(report);
            }
        } catch (Exception e) {
            logger.errorf("Published report deletion failed for report " + reportUID, e);
        }
        return success;
    }

    /**
     * isSystemReport picks deleteSystemReport or deletePublishedReport. Success means only that
     * the call returned normally; any exception is logged with the user, report UID and array UID
     * and gives false.
     */
    private boolean updateMapDBForDeletedSystemPublishedReport(TPDStorageArray tpdStorageArray,
            String loggedInUser, String reportUID, boolean isSystemReport) {

        boolean success = false;

        try {
            if (isSystemReport)
                SystemReporterDBStore.getInstance().deleteSystemReport(loggedInUser, tpdStorageArray, reportUID,
                        getReqBaseURI(), getSessionToken());
            else
                SystemReporterDBStore.getInstance().deletePublishedReport(loggedInUser, tpdStorageArray,
                        reportUID, getReqBaseURI(), getSessionToken());
            success = true;
        } catch (Exception e) {
            logger.errorf("Error deleting report for user: " + loggedInUser + " reportUID:" + reportUID
                    + " systemWWN: " + tpdStorageArray.getArrayUID(), e);

        }
        return success;
    }
}
