/*
 * Reports a failed download of a scheduled report as a user-operation task. execute names the task
 * and passes a budget of four steps and the schedule task to the inherited execute. executeUpdate
 * always throws a BaseException wrapping a localized "network path not accessible" message that
 * names the file path.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.task.TPDTaskType;

import java.io.File;
import java.net.URI;

public class DownloadScheduleReportsExecutor extends UpdateOperationExecutor {

    File file = null;
    String scheduleUID = null;
    String getUID=null;
    private TPDReportScheduleTask reportScheduleTask = null;
   
    public DownloadScheduleReportsExecutor(URI reqBaseURI, String sessionToken,
            String systemWWN, String scheduleUID, String getUID, TPDReportScheduleTask reportScheduleTask, File file) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN);
        this.scheduleUID = scheduleUID;
        this.file = file;
        this.reportScheduleTask = reportScheduleTask;
        this.getUID = getUID;
    }

    
    @Override
    public void executeUpdate() throws Exception {
    	// The file must be non-null here, since its path appears in both the default text and the
    	// localized message.
    	String downloadError = "Network path not accessible. Unable to download file from \"" + file.getPath() + "\" location.";
    	BaseException baseExp = new BaseException(new TPDException(PerformanceReportsUtil
                .getLocalizedString(
                        "PerformanceReports.Schedule.downloadFailed",
                        downloadError , file.getPath())
                ));
    	// The throw is this method's only outcome, so the update step never completes normally.
    	throw baseExp;
    }


    @Override
    public ApplicationTaskResponse execute() throws BaseException {

        // The task name is fixed to the failure text, because this executor exists only to report
        // a download that could not be made.
        String defaultTaskName = "Download Failed";
        String localizedTaskName = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskName.DOWNLOAD_REPORT",
                defaultTaskName);
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 4,reportScheduleTask);
    }
}
