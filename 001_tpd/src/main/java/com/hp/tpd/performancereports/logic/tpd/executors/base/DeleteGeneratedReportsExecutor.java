/*
 * Deletes generated schedule report files named by a list of UIDs, as a user task. execute names
 * the task after the single report when exactly one UID is given and found, otherwise after the
 * UID count, and starts it with three more steps than UIDs. executeRemove loads the reports from
 * the data store, asks the schedule manager to delete them and posts a localized success or
 * failure message. It returns false when nothing was found, the delete call reports failure, or a
 * TPDException is thrown.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.RemoveOperationExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleManager;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.TPDDataStoreInterface;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.List;

public class DeleteGeneratedReportsExecutor extends RemoveOperationExecutor {

	private TPDDataStoreInterface dataStore;

	public DeleteGeneratedReportsExecutor(URI reqBaseURI, String sessionToken, List<String> generatedFileUIDs) throws BaseException {
		super(reqBaseURI, sessionToken, "GLOBAL-ALL", generatedFileUIDs);
		dataStore = TPDDataStore.getInstance();
	}

	@Override
	protected boolean executeRemove() throws Exception {
		boolean successfullyRemoved = true;
		// Lookup returns only the reports that still exist, so missing UIDs are dropped rather
		// than failing the call.
		IList<TPDGenScheduleReport> tpdGeneratedReports = dataStore.get(deleteUIDs);
		// Only reached when none of the UIDs resolve; the task is marked with an invalid-object
		// message instead of a deletion attempt.
		if(tpdGeneratedReports.isEmpty()){
			successfullyRemoved = false;
			String defaultMessage = String.format("The generated reports no longer exists");
			String localizedMessage =  PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.GENEREATED_REPORT_NOT_FOUND", defaultMessage);
			super.setApplicationTaskInvalidObject(localizedMessage);
		}
		else{
		
			try {
				// A single call deletes the whole found set, and its one boolean decides whether
				// the success or the failure message is posted for all names together.
				boolean isFileDeleted = TPDReportScheduleManager.getInstance().deleteGeneratedReports(tpdGeneratedReports);
				String reportName = buildDeletedReportNames(tpdGeneratedReports);
				String message = "";
				if(isFileDeleted){
					message = String.format("Deleted generated report %s successfully", reportName);
					updateApplicationTask(PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.DELETED_GENERATED_REPORT", message, reportName));
				}
				else{
					message = String.format("Unable to delete generated report %s ", reportName);
					String localizedMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.DELETE_GENERATED_REPORT_FAIL", message, reportName);
					super.updateApplicationTaskMessage(localizedMessage);
					successfullyRemoved = false;
				}
			} catch (TPDException tpdEx) {
				super.updateApplicationTaskMessage(tpdEx);
				successfullyRemoved = false;
			}
		}
		
		return  successfullyRemoved;

	}
	
	
	public ApplicationTaskResponse execute() throws BaseException {
		String localizedTaskName = null;
		// A single UID that is no longer in the store also falls through to the count-based name,
		// for example "Delete (1) generated report".
		TPDGenScheduleReport generatedReport = deleteUIDs.size() == 1 ? (TPDGenScheduleReport) dataStore.get(deleteUIDs.get(0)) : null;
		if (generatedReport != null){
			String defaultTaskName = String.format("Delete generated report (%s)", generatedReport.getName());
			localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskName.DELETE_GENERATED_REPORT", defaultTaskName, generatedReport.getName());
		}
		else{
			String defaultTaskName = String.format("Delete (%s) generated report", Integer.toString(deleteUIDs.size()));
			localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskName.DELETE_GENERATED_REPORTS", defaultTaskName, Integer.toString(deleteUIDs.size()));
		}
		// For example, four UIDs give 3 + 4 = 7 steps.
		int maxSteps = 3 + deleteUIDs.size();
		return (super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, maxSteps));
	}
	
	/**
	 * Joins names with a bare comma, for example "a,b,c"; an empty iterable gives an empty string.
	 */
	private String buildDeletedReportNames(Iterable<TPDGenScheduleReport> tpdGeneratedReports){
		StringBuilder deletedReportNames = new StringBuilder();
		String separator = "";
		for(TPDGenScheduleReport tpdBaseObject : tpdGeneratedReports){
			deletedReportNames.append(separator).append(tpdBaseObject.getName());
			separator = ",";
		}
		return deletedReportNames.toString();
	}
	
	
}
