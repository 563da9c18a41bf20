/*
 * Abstract base for editing historical performance reports. executeUpdate first runs the inherited
 * edit steps, then applies report properties, fills defaults, applies schedule changes and
 * refreshes the cache. It finishes by creating or editing the schedule only when the schedule
 * information changed. Time settings and chart options are delegated to the historical helpers in
 * ExecutorUtils. Subclasses supply the at-time defaults for a report category.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduledReportTask;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleManager;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;

/**
 *
 * Abstract executor for updating historical performance reports
 *
 */
public abstract class EditHistoricalReportExecutor extends EditReportExecutor {

    protected EditHistoricalReportExecutor(URI reqBaseURI, String sessionToken,
                                           ReportTemplateCreateWrapperV1 updateWrapper,
                                           TPDPerformanceReportTemplate report) throws BaseException {

        super(reqBaseURI, sessionToken, updateWrapper, report);
    }

    @Override
    public void executeUpdate() throws Exception {

        super.executeUpdate();

        updateReportProperties();
        updateDefaultProperties();
        // The change flag is captured here and only acted on after updateInCache, so the schedule
        // step runs last.
        boolean scheduleInfoChanged = updateScheduleInformation();

        updateInCache();
        checkAndEditSchedule(scheduleInfoChanged);
    }

    /**
     * Defaults apply only while the component category is null. A VSTIME report whose category
     * supports top-N/bottom-N gets topN "10" and no bottomN, and every VSTIME report then gets the
     * subclass's at-time defaults. An ATTIME report has its begin time cleared. Any other or null
     * report type is left unchanged.
     */
    protected void updateDefaultProperties() throws BaseException {
        if (this.report.getComponentCategory() == null) {
            PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(
                    this.report.getReportCategory());
            if (report.getReportType() != null && report.getReportType().equals(ReportType.VSTIME.name())) {
                if(componentInstance.isTopNBottomNSupported(reportCategory)){
                    String topN = String.valueOf(10);
                    this.report.setTopN(topN);
                    this.report.setBottomN(null);
                }
                updateDefaultAtTimeProperties(reportCategory);
            }
            if (report.getReportType() != null && report.getReportType().equals(ReportType.ATTIME.name())) {
                this.report.setBeginTime(null);
            }
        }
    }

    protected abstract void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory);

    @Override
    protected Boolean updateReportTimeSettings() throws BaseException {
        return ExecutorUtils.updateHistoricalReportTimeSettings(this.updateWrapper, this.report);
    }

    @Override
    protected Boolean updateReportChartOptions() throws BaseException {
        return ExecutorUtils.updateHistoricalReportChartOptions(this.updateWrapper, this.report, this.componentInstance);
    }

    protected Boolean updateScheduleInformation() throws BaseException{
        // The session's user name is passed as the array user for the schedule update.
        String arrayUserName = SessionCommunicator.getSessionUserName(reqBaseURI, getSessionToken());
        return ScheduleUtils.updateScheduleInformation(updateWrapper.getScheduleInfo(), this.report, this.array, arrayUserName);
    }

    /**
     * When the flag is true, a schedule task must be stored under the report's scheduleTaskUID. An
     * existing schedule command is edited and audited as UPDATE. Otherwise a new
     * ScheduledReportTask is registered through createSchedule and audited as CREATE.
     */
    private void checkAndEditSchedule(Boolean scheduleInfoChanged) throws Exception{

        String scheduleTaskUID = this.report.getScheduleTaskUID();
        if(scheduleInfoChanged){
            TPDReportScheduleTask scheduleInfo = (TPDReportScheduleTask)TPDDataStore.getInstance().get(scheduleTaskUID);
            String auditAction = "";
            if(TPDReportScheduleManager.getInstance().checkIfReportCommandExists(scheduleInfo.getUID())){
                updateApplicationTask(PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.EDIT_REPORT_SCHEDULER","",scheduleInfo.getName()));
                TPDReportScheduleManager.getInstance().editSchedule(scheduleInfo);
                auditAction = "UPDATE";
            }else{
                updateApplicationTask(PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.START_REPORT_SCHEDULER","",scheduleInfo.getName()));
            
                ScheduledReportTask reportSchedulerCommand = new ScheduledReportTask(scheduleInfo);
                TPDReportScheduleManager.getInstance().createSchedule(scheduleInfo,reportSchedulerCommand, false);
                auditAction = "CREATE";
            }

            // The array name is resolved only for the audit entry, whose detail field carries the
            // schedule task's string form.
            String arrayNAME = TPDApi.getInstance().getArrayName(this.report.getArrayUID());
            AuditEntry entry = new AuditEntry(arrayNAME, this.report.getArrayUserName(), getSessionToken(), auditAction,
                    "Report Schedule", scheduleInfo.getUID(), "SUCCESS", "INFO", scheduleInfo.toString());
            AuditLogger.log(super.reqBaseURI, super.getSessionToken(), entry);
        }   
    }
}
