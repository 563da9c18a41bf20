/*
 * Applies a requested change to a report schedule: suspend, resume, or edit of its name and
 * timing. `execute` validates the request by its status. Suspend requires the current status to be
 * ACTIVE and resume requires SUSPEND. Any other status checks that a new name is unique, or
 * defaults it to the current name, and checks the timing fields. Each path then starts a four-step
 * task. `executeUpdate` copies the requested fields onto the schedule through `ScheduleUtils`. If
 * anything changed, it posts a message, calls suspend, resume or edit on the schedule manager,
 * then stores and audits the task; if nothing changed it raises HTTP 409. The requested changes,
 * the schedule task and the current schedule view are shared between the two methods.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.automation.web.v1.model.ScheduleStatus;
import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.automation.web.v1.wrappers.ScheduleSetWrapperV1;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ScheduleCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.locale.ViewUtils;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleManager;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

/**
 * Executor for updating, suspending or resuming a report schedule.
 */
public class UpdateScheduleReportExecutor extends UpdateOperationExecutor {

	/**
	 * Requested changes; its status selects suspend, resume or edit in both methods.
	 */
	private ScheduleSetWrapperV1 modifyWrapper = null;

	/**
	 * The schedule being changed; its paused flag is set here, and it is stored and audited after
	 * a successful change.
	 */
	private TPDReportScheduleTask reportScheduleTask = null;
	/**
	 * The schedule's current view; it is read only for its status in `execute`.
	 */
	private ScheduleV1 wrapper = null;

	public UpdateScheduleReportExecutor(URI reqBaseURI, String sessionToken,
                                        String systemWWN, ScheduleSetWrapperV1 modifyWrapper,
                                        TPDReportScheduleTask reportScheduleTask,
                                        ScheduleV1 wrapper) throws BaseException {
		super(reqBaseURI, sessionToken, systemWWN);

		this.modifyWrapper = modifyWrapper;
		this.reportScheduleTask = reportScheduleTask;
		this.wrapper = wrapper;
	}

	public void executeUpdate() throws Exception {

		Calendar now = Calendar.getInstance();

		String reportUID = reportScheduleTask.getReportUID();

		// The report is looked up by the task's report UID and cast to a performance report
		// template, so `ScheduleUtils` can compare the requested fields against it.
		TPDBaseObject report = TPDDataStore.getInstance().get(reportUID);
		// The returned flag decides between applying the change and raising the 409 below.
		boolean anyScheduleInfoChanged = ScheduleUtils.updateScheduleInformation(new ScheduleCreateWrapperV1(modifyWrapper), (TPDPerformanceReportTemplate)report, array, null);

		// Handle schedule pause and resume operations
		if (anyScheduleInfoChanged) {
			if (modifyWrapper.getStatus() == ScheduleStatus.SCHED_SUSPEND) {
				String suspendMessage = "Suspending the schedule";
				super.updateApplicationTask(ViewUtils.localizedString(
                    "PerformanceReports.OperationTaskMessage.SUSPENDING_REPORT_SCHEDULER", suspendMessage,
                    new String[] {report.getName()}));

				//update the schedule reportInfo and suspend it
				reportScheduleTask.setPaused(true);
				// The paused flag is set on the task object before it goes to the manager, and the
				// same object is later stored by `updateInCache`.
				TPDReportScheduleManager.getInstance().suspendSchedule(reportScheduleTask);
			} else {
				if (modifyWrapper.getStatus() == ScheduleStatus.SCHED_ACTIVE) {
					String resumeMessage = "Resuming the schedule";
					super.updateApplicationTask(ViewUtils.localizedString(
                        "PerformanceReports.OperationTaskMessage.RESUMING_REPORT_SCHEDULER",
                        resumeMessage, new String[] {report.getName()}));
					reportScheduleTask.setPaused(false);
					TPDReportScheduleManager.getInstance().resumeSchedule(reportScheduleTask);
				} else {
					String editMessage = "Modifying the schedule";
					super.updateApplicationTask(ViewUtils.localizedString(
						"PerformanceReports.OperationTaskMessage.EDIT_REPORT_SCHEDULER", editMessage,
						new String[] {report.getName()}));
					// Every status other than suspend and active lands here as a plain edit.
					TPDReportScheduleManager.getInstance().editSchedule(reportScheduleTask);
				}
			}
			// The cache write and audit happen only after the manager call returns without an
			// exception.
			updateInCache();
		} else {
			// For example, resubmitting identical values yields 409 with code Schedule.0009, and
			// nothing is stored or audited.
			throw new BaseException("Nothing has been changed",
                HttpURLConnection.HTTP_CONFLICT).setExtendedErrorMessage(
                "Schedule.0009",
                new String[] {});
		}
	}

	@Override
	public ApplicationTaskResponse execute() throws BaseException {
		// This check comes first because every branch below reads the wrapper's status.
		if (modifyWrapper == null) {
			throw new BaseException("Missing body parameterpaused", 400).setExtendedErrorMessage(
				"Automation.0001", new String[] {"paused"});
		}
		if (modifyWrapper.getStatus() == ScheduleStatus.SCHED_SUSPEND) {
			// For example, suspending a schedule that is already suspended is rejected with 409
			// and Automation.0005 before any task starts.
			if (wrapper.getScheduleStatus() != ScheduleStatus.SCHED_ACTIVE) {
				throw new BaseException("You can not pause a schedule that is not in active state", HttpURLConnection.HTTP_CONFLICT).setExtendedErrorMessage("Automation.0005", new String[0]);
			}
			String defaultName = String.format("Suspend Schedule (%s)", reportScheduleTask.getName());

			return super.execute(ViewUtils.localizedString("OperationTaskName.SUSPEND_SCHEDULE", defaultName, new String[] {reportScheduleTask.getName()}),
                TPDTaskType.USER_OPERATION, 4);
		} else if (modifyWrapper.getStatus() == ScheduleStatus.SCHED_ACTIVE) {
			// Resume is allowed only from SUSPEND; any other current status gives 409 with
			// Automation.0006.
			if (wrapper.getScheduleStatus() != ScheduleStatus.SCHED_SUSPEND) {
				throw new BaseException("You can not resume a schedule that is not in suspend state", HttpURLConnection.HTTP_CONFLICT).setExtendedErrorMessage("Automation.0006", new String[0]);
			}

			String defaultName = String.format("Resume Schedule (%s)", reportScheduleTask.getName());

			return super.execute(ViewUtils.localizedString("OperationTaskName.RESUME_SCHEDULE", defaultName, new String[] {reportScheduleTask.getName()}),
                TPDTaskType.USER_OPERATION, 4);
		} else {

			TPDBaseObject sched = null;

			// The new name is trimmed before comparison. If it matches the current name, the
			// lookup is skipped and `sched` stays null, so renaming to the same name never
			// conflicts.
			if (modifyWrapper != null && StringUtils.isNotEmpty(modifyWrapper.getNewName())) {
				// Check is new name is not the same name.
				if (!modifyWrapper.getNewName().trim().equals(reportScheduleTask.getName())) {
					sched = ScheduleUtils.checkIfScheduleExist(array, modifyWrapper.getNewName().trim());
				}
				if (sched != null) {
					throw new BaseException("schedule name already exists", HttpURLConnection.HTTP_CONFLICT).
                        setExtendedErrorMessage("Schedule.0007",
                            new String[] {modifyWrapper.getNewName(), array.getArrayName()});
				}
			} else {
				// With no new name given, the current name is filled in so the edit keeps it.
				modifyWrapper.setNewName(reportScheduleTask.getName());
			}

			//do individual parameters validation
			ScheduleUtils.checkScheduleParameters(modifyWrapper.getMinute(), modifyWrapper.getHour(), modifyWrapper.getMonth(), modifyWrapper.getDayOfWeek(), modifyWrapper.getDayOfMonth());

			// The timing fields are checked by the call just above before the task is started.
			String defaultName = String.format("Update Schedule (%s)", reportScheduleTask.getName());

			// Only the edit path passes the schedule task to the inherited `execute`; the suspend
			// and resume paths pass no object.
			return super.execute(ViewUtils.localizedString("OperationTaskName.UPDATE_SCHEDULE", defaultName, new String[] {reportScheduleTask.getName()}),
                TPDTaskType.USER_OPERATION, 4, reportScheduleTask);

		}
	}

	private void updateInCache() {
		// The timestamp is set before the put so the stored task carries it; the audit user is the
		// schedule's creator.
		this.reportScheduleTask.setAtlasModified(Calendar.getInstance());
		TPDDataStore.getInstance().put(this.reportScheduleTask);
		String arrayName = TPDApi.getInstance().getArrayName(this.reportScheduleTask.getArrayUID());
		AuditEntry entry = new AuditEntry(arrayName, this.reportScheduleTask.getCreateUser(), this.getSessionToken(),
				"UPDATE", "Report Schedule", this.reportScheduleTask.getUID(),
				"SUCCESS", "INFO", this.reportScheduleTask.toString());
		AuditLogger.log(this.reqBaseURI, this.getSessionToken(), entry);
	}
}
