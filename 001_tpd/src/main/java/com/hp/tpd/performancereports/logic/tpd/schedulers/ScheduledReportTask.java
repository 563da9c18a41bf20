/*
 * Runs one scheduled performance report. It loads the report template named by the schedule, calls
 * the schedule manager's reschedule check, and opens a session for the template's array. It then
 * hands the work to ScheduledReportExecutor and waits a bounded time for the result. Failures are
 * only logged; nothing is rethrown.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers;

import com.hp.tpd.performancereports.logic.tpd.executors.base.ScheduledReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleManager;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskState;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;

/**
 * This class runs a scheduled performance report.
 *
 */
public class ScheduledReportTask implements Runnable {
    private static Logger logger = Logger.getLogger(ScheduledReportTask.class);
    /**
     * 15 * 60 * 1000 = 900,000 ms, the longest run waits for the executor's task to finish.
     */
    private final long MAX_WAIT_TIME_FOR_REPORT_SCHEDULE = 15 * 60 * 1000;

    /**
     * holds the report schedule information
     */
    private TPDReportScheduleTask tpdReportScheduleInfo;

    /**
     * Leaves the schedule unset; setTpdReportScheduleInfo must be called before run.
     */
    public ScheduledReportTask() {
    }

    public ScheduledReportTask(TPDReportScheduleTask tpdReportScheduleInfo) {
        this.tpdReportScheduleInfo = tpdReportScheduleInfo;
    }

    public TPDReportScheduleTask getTpdReportScheduleInfo() {
        return tpdReportScheduleInfo;
    }

    public void setTpdReportScheduleInfo(TPDReportScheduleTask tpdReportScheduleInfo) {
        this.tpdReportScheduleInfo = tpdReportScheduleInfo;
    }

    @Override
    public void run() {

        // The template is read from the store by the schedule's report UID and cast straight to a
        // performance report template.
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(tpdReportScheduleInfo.getReportUID());

        // Called before the report work and outside the try, so it runs even when the execution
        // below fails.
        TPDReportScheduleManager.getInstance().checkAndReScheduleIt(tpdReportScheduleInfo, this);

        try {
            URI baseUri = new URI(ServerConfig.getUrlBase());
            String sessionToken = PerformanceReportsUtil.setLocaleAndSession(report.getArrayUID(), report.getArrayUserName());
            // A null token means no session could be set up for the array's user; the run is
            // skipped with an info message.
            if (sessionToken != null) {
                ScheduledReportExecutor executor = new ScheduledReportExecutor(baseUri, sessionToken, report.getArrayUID(),
                        tpdReportScheduleInfo);

                executor.execute();

                //Sanity check: wait for the task state to be different than TPDTaskState.RUNNING and log potential failures:
                TPDTaskState tpdTaskState = executor.waitForTaskToFinish(MAX_WAIT_TIME_FOR_REPORT_SCHEDULE);
                // Any state other than COMPLETED is only logged as a warning.
                if (!tpdTaskState.equals(TPDTaskState.COMPLETED)) {
                    logger.warnf("Scheduled report task ended with state: %s, failed to schedule the report for %s.", tpdTaskState.toString(),
                            report.getName());
                }
            } else {
                logger.infof("Unable to execute schedule report for reportUID=" + report.getUID() + ", reportName=" +
                        report.getName() + ", due to sessionToken=null");
            }
        } catch (Exception e) {
            // Any exception, including a bad base URL, is logged with the report name and not
            // rethrown.
            logger.warnf("Scheduled report task encountered an exception, failed to schedule the report for %s. Message: %s",
                    report.getName(), e.getMessage());
        }

    }
}
