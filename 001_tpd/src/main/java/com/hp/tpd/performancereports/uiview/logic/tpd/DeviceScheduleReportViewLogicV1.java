/*
 * Serves the scheduled-report table: it lists and fetches schedules for the session user, modifies
 * a schedule, assembles a report template's schedule together with its generated reports, and
 * deletes or downloads generated reports. Read paths first resolve the session user name from the
 * request URI and token, then delegate to a GetScheduleReportApiObjects helper built for that
 * user. Write paths look the schedule task up in TPDDataStore by UID, raise the report-forbidden
 * error when it is absent, and hand the work to an executor whose execute() result becomes the
 * returned ApplicationTaskResponse. No per-request state is kept on the instance.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.web.v1.model.ScheduleSetV1;
import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.automation.web.v1.wrappers.ScheduleSetWrapperV1;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.performancereports.logic.tpd.executors.base.DeleteGeneratedReportsExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.DownloadScheduleReportsExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.UpdateScheduleReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.ScheduleReportViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GeneratedScheduleReportDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ScheduleReportDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GeneratedScheduleReportDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ScheduleReportDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.schedule.ScheduleReportWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class is mainly responsible for scheduled reports table.
 * 
 */
public class DeviceScheduleReportViewLogicV1 implements ScheduleReportViewLogic {

    private final static Logger logger = Logger.getLogger(DeviceScheduleReportViewLogicV1.class);

    /**
     * Lists every schedule visible to the session user across all systems; the user name is
     * resolved first because the helper is built per user.
     */
    @Override
    public List<ScheduleV1> getSchedules(URI reqBaseURI, String sessionToken) throws BaseException {
        String userName = SessionCommunicator.getSessionUserName(reqBaseURI, sessionToken);
        return getApiObjects(userName).getWrappers(reqBaseURI, sessionToken);
    }

    /**
     * Looks a schedule up by UID alone, with no system scope; the cast means a wrapper of another
     * type would raise ClassCastException.
     */
    @Override
    public ScheduleV1 getScheduleByUID(URI reqBaseURI, String sessionToken, String scheduleUID) throws BaseException {
        String userName = SessionCommunicator.getSessionUserName(reqBaseURI, sessionToken);
        return (ScheduleV1) getApiObjects(userName).getWrapperWithUID(reqBaseURI, sessionToken, scheduleUID);
    }

    /**
     * Same listing as above but narrowed to the schedules of one system WWN.
     */
    @Override
    public List<ScheduleV1> getSchedules(URI reqBaseURI, String sessionToken, String systemWWN) throws BaseException {
        String userName = SessionCommunicator.getSessionUserName(reqBaseURI, sessionToken);
        return getApiObjects(userName).getWrappers(reqBaseURI, sessionToken, systemWWN);
    }

    @Override
    public ScheduleV1 getSchedule(URI reqBaseURI, String sessionToken, String systemWWN, String scheduleUID)
            throws BaseException {
        String userName = SessionCommunicator.getSessionUserName(reqBaseURI, sessionToken);
        return (ScheduleV1) getApiObjects(userName).getWrapper(reqBaseURI, sessionToken, systemWWN, scheduleUID);
    }

    @Override
    public ApplicationTaskResponse modifySchedule(URI reqBaseURI, String sessionToken, String systemWWN,
            JsonActionParameters<ScheduleSetV1> parameters, String scheduleUID) throws BaseException {
        // Accessibility of the system is checked before the store is read, so an inaccessible WWN
        // fails before any schedule lookup.
        SessionCommunicator.validateSystemAccessible(reqBaseURI, sessionToken, systemWWN);

        TPDBaseObject tpdBaseObject = TPDDataStore.getInstance().get(scheduleUID);
        // An unknown schedule UID produces the report-forbidden error rather than a not-found
        // error.
        if (tpdBaseObject == null) {
            throw ErrorsUtil.reportObjectForbidden();
        }

        // The cast assumes the UID names a schedule task; any other stored object type raises
        // ClassCastException here.
        TPDReportScheduleTask reportScheduleTask = (TPDReportScheduleTask) tpdBaseObject;

        // The executor receives the raw task, this wrapper of its current values and the requested
        // changes below.
        ScheduleV1 scheduleWrapper = new ScheduleReportWrapperV1(reportScheduleTask);

        ScheduleSetWrapperV1 modifyWrapper = parameters.convert(ScheduleSetWrapperV1.class);

        UpdateScheduleReportExecutor updateScheduleExecutor = new UpdateScheduleReportExecutor(reqBaseURI,
                sessionToken, systemWWN, modifyWrapper, reportScheduleTask, scheduleWrapper);

        return updateScheduleExecutor.execute();
    }

    /**
     * A new helper is built on every call, so nothing is cached between requests; "scheduleReport"
     * is passed through unchanged.
     */
    private GetScheduleReportApiObjects getApiObjects(String userName) {
        return new GetScheduleReportApiObjects(userName, "scheduleReport");
    }

    @Override
    public ScheduleReportDataV1 getScheduleForReport(URI baseUri, String sessionToken, String systemWWN,
            String reportUID) throws BaseException {
        // The template is validated and cast; its schedule task UID is null when the template has
        // no schedule.
        TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(
                reportUID, "Report Template");
        String reportScheduleTaskUID = report.getScheduleTaskUID();
        String userName = SessionCommunicator.getSessionUserName(baseUri, sessionToken);
        // Created up front so a template without a schedule still returns a data object, with
        // neither schedule info nor generated reports set.
        ScheduleReportDataV1 scheduleReportDataWrapper = new ScheduleReportDataWrapperV1();
        if (reportScheduleTaskUID != null) {
            ScheduleV1 scheduleInfoWrapper = (ScheduleV1) getApiObjects(userName).getWrapper(baseUri, sessionToken,
                    systemWWN, reportScheduleTaskUID);
            TPDReportScheduleTask tpdScheduleTask = (TPDReportScheduleTask) scheduleInfoWrapper.getApiObject();
            // The localized resolution is filled only when missing and a raw resolution exists;
            // the validated value goes in as a one-element list and the first localized entry's
            // text is written back onto the wrapped task before the wrapper is attached.
            if (tpdScheduleTask.getLocalizedResolution() == null && tpdScheduleTask.getScheduleResolution() != null) {
                TPDSysReporterResolution scheduleResolution = ValidationUtils.validateResolution(tpdScheduleTask
                        .getScheduleResolution());
                List<LocalizedMetadataV1> resolution = ReportSummaryWrapperConstruction
                        .getLocalizedSupportedResolution(Arrays.asList(scheduleResolution));
                ((TPDReportScheduleTask) scheduleInfoWrapper.getApiObject()).setLocalizedResolution(resolution.get(0)
                        .getLocalizedText());
            }
            scheduleReportDataWrapper.setScheduleInfo(scheduleInfoWrapper);

            // Every generated report stored under the schedule task UID is wrapped in store order;
            // none found gives an empty, non-null list.
            IList<TPDGenScheduleReport> generatedReports = TPDDataStore.getInstance().get(
                    TPDGenScheduleReport.class, reportScheduleTaskUID);
            List<GeneratedScheduleReportDataV1> generatedReportWrapper = new ArrayList<GeneratedScheduleReportDataV1>();
            for (TPDGenScheduleReport tpdBaseObject : generatedReports) {
                generatedReportWrapper.add(new GeneratedScheduleReportDataWrapperV1(tpdBaseObject));
            }
            scheduleReportDataWrapper.setGeneratedReports(generatedReportWrapper);
        }

        return scheduleReportDataWrapper;
    }

    @Override
    public ApplicationTaskResponse deleteGeneratedReport(URI reqBaseURI, String sessionToken, String systemWWN,
            String reportUID, String scheduleUID, String genenratedFileUID) throws BaseException {
        SessionCommunicator.validateSystemAccessible(reqBaseURI, sessionToken, systemWWN);

        // The schedule UID is only checked for existence here; only the generated file UID, as a
        // one-element list, reaches the executor.
        TPDBaseObject tpdBaseObject = TPDDataStore.getInstance().get(scheduleUID);
        if (tpdBaseObject == null) {
            throw ErrorsUtil.reportObjectForbidden();
        }

        DeleteGeneratedReportsExecutor deleteGenReportExec = new DeleteGeneratedReportsExecutor(reqBaseURI,
                sessionToken, Arrays.asList(genenratedFileUID));

        return deleteGenReportExec.execute();
    }

    @Override
    public ApplicationTaskResponse downloadScheduleReport(URI reqBaseURI, String sessionToken, String systemWWN,
            String scheduleUID, String getUID, File file) throws BaseException {
        // A missing schedule gives the report-forbidden error; the cast assumes the object is a
        // schedule task.
        TPDBaseObject tpdBaseObject = TPDDataStore.getInstance().get(scheduleUID);
        if (tpdBaseObject == null) {
            throw ErrorsUtil.reportObjectForbidden();
        }
        TPDReportScheduleTask reportScheduleTask = (TPDReportScheduleTask) tpdBaseObject;

        // The executor receives the schedule UID, the generated-report UID, the task and the
        // target file together.
        DownloadScheduleReportsExecutor downloadScheduleReportExec = new DownloadScheduleReportsExecutor(reqBaseURI,
                sessionToken, systemWWN, scheduleUID, getUID, reportScheduleTask, file);

        return downloadScheduleReportExec.execute();
    }
}
