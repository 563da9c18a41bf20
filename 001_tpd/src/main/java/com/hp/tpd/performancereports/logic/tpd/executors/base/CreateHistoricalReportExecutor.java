/*
 * Abstract base for creating historical performance reports. It builds the template from the
 * component for the wrapper's data type and sets properties, UIDs and defaults. It then stores the
 * report, attaches schedule information, and starts and audits a scheduler when a schedule task
 * UID is present. Subclasses supply updateDefaultAtTimeProperties. There are three entry paths:
 * executeCreate does the full flow and waits for the object by name, createDefaultReport builds
 * and schedules without waiting, and createInternalReport only builds and caches, with no defaults
 * or schedule.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduledReportTask;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleManager;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;

/*
 * CreateHistoricalReportExecutor is an abstract class that serves as a base class for historical reports
 */
public abstract class CreateHistoricalReportExecutor extends CreateReportExecutor {

    protected CreateHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final ReportTemplateCreateWrapperV1 createWrapper, final ComponentInterface componentInstance)
            throws BaseException
    {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    protected void executeCreate() throws Exception {
        this.storeReportAndStartScheduler();

        super.waitForRealSINGLEObjectToAppear(TPDPerformanceReportTemplate.class);
    }

    @Override
    protected void createActualObject() throws BaseException {

        report = componentInstance.getNewReportTemplateInstance(createWrapper.getReportDataType());

        // The SYSTEM user name is copied into arrayUserName, which addScheduleInformation later
        // passes to ScheduleUtils; for any other user the field keeps its inherited value.
        if (CreationType.SYSTEM.toString().equals(createWrapper.getArrayUserName())) {
            // Internal system report is being created
            arrayUserName = createWrapper.getArrayUserName();
        }

        // A null creation type is replaced before setReportProperties runs.
        if (createWrapper.getCreationType() == null) {
            // default creation type is private
            createWrapper.setCreationType("private");
        }
        // Order: properties first, then UIDs, then defaults, which depend on the wrapper's
        // category and report type.
        this.setReportProperties();

        // Seed the uids
        this.setUIDs();

        // Set default properties
        this.updateDefaultProperties();
    }

    @Override
    protected CacheValidationParams getWaitForObjectValidationParams() {
        CacheValidationParams validationParams = new CacheValidationParams(this);
        // The wait for the stored report matches on the name taken from the wrapper's create
        // object.
        validationParams.objectNames.add(createWrapper.getCreateObject().getName());
        return validationParams;
    }

    protected void createHistogramProperties() {
        // HistogramQueryParameters will be created so that it won't be null
        final TPDHistogramQueryParameters histogramParameters = new TPDHistogramQueryParameters();
        report.setHistogramQueryParameters(histogramParameters);
    }

    protected void updateDefaultProperties() throws BaseException {

        // The category is resolved for every report, even though it is used only in the VSTIME
        // branch.
        final PerformanceReportCategory reportCategory = TemplateUtils.validateReportCategory(createWrapper
                .getReportCategory());

        // Defaults apply only when the report type is VSTIME; a null or other type leaves the
        // report as built. For VSTIME, topN is set to "10" and bottomN is cleared when the
        // category supports it, and the subclass hook runs in either case.
        if (createWrapper.getReportType() != null && createWrapper.getReportType().equals(ReportType.VSTIME.name())) {
            if (componentInstance.isTopNBottomNSupported(reportCategory)) {
                final String topN = String.valueOf(10);
                // By default a newly created report shows the top 10 objects.
                report.setTopN(topN);
                report.setBottomN(null);
            }

            this.updateDefaultAtTimeProperties(reportCategory);
        }
    }

    /**
     * Called only for VSTIME reports, after any top-N default has been applied.
     */
    protected abstract void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory);

    @Override
    protected void setReportTimeSettings() throws BaseException {
        ExecutorUtils.updateHistoricalReportTimeSettings(createWrapper, report);
    }

    @Override
    protected void setReportChartOptions() throws BaseException {
        ExecutorUtils.updateHistoricalReportChartOptions(createWrapper, report, componentInstance);
    }

    protected void addScheduleInformation() throws BaseException {

        ScheduleUtils.updateScheduleInformation(createWrapper.getScheduleInfo(), report, array, arrayUserName);
    }

    protected void checkAndStartScheduler() throws BaseException {
        // A null UID means no schedule was attached, so nothing is started or audited.
        String scheduleTaskUID = report.getScheduleTaskUID();
        if (scheduleTaskUID != null) {
            // Start the schedule by creating the schedule command and adding it
            TPDReportScheduleTask scheduleInfo = (TPDReportScheduleTask) TPDDataStore.getInstance().get(scheduleTaskUID);

            updateApplicationTask(PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.OperationTaskMessage.START_REPORT_SCHEDULER", "", scheduleInfo.getName()));

            // The command wraps the schedule task read from the data store and is registered with
            // the schedule manager together with that task.
            ScheduledReportTask reportSchedulerCommand = new ScheduledReportTask(scheduleInfo);
            TPDReportScheduleManager.getInstance().createSchedule(scheduleInfo, reportSchedulerCommand, false);

            // Audit the schedule
            final String arrayName = TPDApi.getInstance().getArrayName(report.getArrayUID());
            // The audit entry records a successful CREATE of a "Report Schedule" under the
            // schedule's UID, with the array name resolved from the report's array UID and the
            // schedule's string form as details.
            final AuditEntry entry = new AuditEntry(arrayName, report.getArrayUserName(), this.getSessionToken(),
                    "CREATE", "Report Schedule", scheduleInfo.getUID(), "SUCCESS",
                    "INFO", scheduleInfo.toString());
            AuditLogger.log(super.reqBaseURI, super.getSessionToken(), entry);
        }
    }

    @Override
    public void createDefaultReport() throws Exception {
        // Used by CreateDefaultReportsExecutor; unlike executeCreate, it does not wait for the
        // object to appear.
        createActualObject();
        this.storeReportAndStartScheduler();
    }

    @Override
    public void createInternalReport() throws Exception {
        // The internal path takes the template from the wrapper's data type and skips the
        // defaults, the schedule and the wait.
        final String dataType = createWrapper.getReportDataType();
        report = componentInstance.getNewReportTemplateInstance(dataType);
        setReportProperties();
        this.setUIDs();
        this.storeInCache();
    }

    /**
     * Shared by executeCreate and createDefaultReport. checkAndStartScheduler reads the report's
     * schedule task UID, so it runs after addScheduleInformation has updated the report.
     */
    private void storeReportAndStartScheduler() throws Exception {
        this.storeInCache();
        this.addScheduleInformation();
        this.checkAndStartScheduler();
    }
}
