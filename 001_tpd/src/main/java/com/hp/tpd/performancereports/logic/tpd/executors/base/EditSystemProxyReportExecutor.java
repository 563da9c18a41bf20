/*
 * Applies an edit request to an existing system health report template and its per-component
 * internal reports. execute converts the JSON parameters into a wrapper and runs the work as a
 * user operation task through the superclass. executeUpdate then updates general, time and PDF
 * settings, removes, edits or creates internal reports, updates schedule data, writes the report
 * to the cache, and creates or edits its schedule with an audit entry. Each step that changes
 * something posts a localized progress message on the task. All steps mutate the same report
 * object and its two component maps, so the order of steps in executeUpdate matters.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduledReportTask;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.SystemReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleManager;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.ComponentCategoryID;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits one system report in place; each instance holds the request and the report, so it serves a
 * single edit.
 */
public class EditSystemProxyReportExecutor extends UpdateOperationExecutor {

    /**
     * Raw request: converted whole into updateWrapper, and also read directly by key for
     * "internalReports" and "removeInternalReports".
     */
    private JsonActionParameters<ReportTemplateCreateV1> parameters;
    private ComponentInterface componentInstance;
    /**
     * The template being edited; every update step mutates this same instance and updateInCache
     * writes it back.
     */
    private TPDSystemHealthReportTemplate report;
    /**
     * Null until intializeUpdateWrapper runs, from either execute or executeUpdate.
     */
    private SystemReportTemplateCreateWrapperV1 updateWrapper;
    /**
     * Kept here to pass to the helpers that create or edit internal reports.
     */
    private String sessionToken;

    public EditSystemProxyReportExecutor(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters,
            TPDSystemHealthReportTemplate report, ComponentInterface componentInstance)
            throws BaseException {
        // The report is dereferenced before any field is set, so a null report fails here.
        super(reqBaseURI, sessionToken, report.getArrayUID());
        this.parameters = parameters;
        this.sessionToken = sessionToken;
        this.componentInstance = componentInstance;
        this.report = report;
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        // The request is converted before the superclass task starts, so a conversion error
        // surfaces before any task is created.
        intializeUpdateWrapper();
        String defaultTaskName = "Update report";
        String localizedTaskName =
                PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskName.UPDATE_REPORT",
                        defaultTaskName);
        // The superclass runs the operation as a user operation task titled with the localized
        // name, with this report as its target.
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 4, report);
    }


    private void intializeUpdateWrapper() throws BaseException {
        updateWrapper = parameters.convert(SystemReportTemplateCreateWrapperV1.class);
    }

    public void executeUpdate() throws Exception {
        // executeUpdate may run without execute having converted the request, so the wrapper is
        // built on demand; later calls reuse it.
        if (updateWrapper == null) {
            intializeUpdateWrapper();
        }
        this.updateGeneralSettings();
        this.updateReportTimeSettings();
        this.updatePDFConfiguration();
        // Internal reports are handled after the settings steps and before schedule handling, with
        // deletions done inside this step first.
        this.updateReportInternalUIDs();
        // Captured before the cache write so the schedule is created or edited only after the
        // updated report is stored.
        boolean scheduleInfoChanged = this.updateScheduleInformation();
        this.updateInCache();
        this.checkAndEditSchedule(scheduleInfoChanged);
    }

    protected Boolean updateScheduleInformation() throws BaseException {

        // The session user name is looked up on each call and passed with the wrapper's schedule
        // data; the helper returns whether that data changed.
        String arrayUserName = SessionCommunicator.getSessionUserName(reqBaseURI, getSessionToken());
        return ScheduleUtils.updateScheduleInformation(updateWrapper.getScheduleInfo(), this.report,
                super.array, arrayUserName);

    }

    private void checkAndEditSchedule(Boolean scheduleInfoChanged) throws Exception {
        // Read after updateScheduleInformation has run, since executeUpdate calls this method
        // afterwards.
        String scheduleTaskUID = this.report.getScheduleTaskUID();
        // Nothing is scheduled or audited when the schedule data is unchanged; a null Boolean here
        // would throw NullPointerException on unboxing.
        if (scheduleInfoChanged) {
            TPDReportScheduleTask scheduleInfo =
                    (TPDReportScheduleTask) TPDDataStore.getInstance().get(scheduleTaskUID);
            String auditAction = "";
            // If the manager already holds a command for this task UID the schedule is edited in
            // place; otherwise a new ScheduledReportTask wraps the task and is registered, and the
            // audit action records which path ran.
            if (TPDReportScheduleManager.getInstance().checkIfReportCommandExists(scheduleInfo.getUID())) {
                String localizedMessage =
                        PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.EDIT_REPORT_SCHEDULER", "", scheduleInfo.getName());
                updateApplicationTask(localizedMessage);

                TPDReportScheduleManager.getInstance().editSchedule(scheduleInfo);
                auditAction = "UPDATE";
            } else {
                String localizedMessage =
                        PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.START_REPORT_SCHEDULER", "", scheduleInfo.getName());
                updateApplicationTask(localizedMessage);
                ScheduledReportTask reportSchedulerCommand =
                        new ScheduledReportTask(scheduleInfo);
                TPDReportScheduleManager.getInstance().createSchedule(scheduleInfo,
                        reportSchedulerCommand, false);
                auditAction = "CREATE";
            }

            // The audit entry names the array, the report's user, the action, the "Report
            // Schedule" target with the task UID, a SUCCESS/INFO outcome and the task's string
            // form.
            String arrayNAME = TPDApi.getInstance().getArrayName(this.report.getArrayUID());
            AuditEntry entry =
                    new AuditEntry(arrayNAME, this.report.getArrayUserName(), this.getSessionToken(),
                            auditAction, "Report Schedule", scheduleInfo.getUID(), "SUCCESS",
                            "INFO", scheduleInfo.toString());
            AuditLogger.log(super.reqBaseURI, super.getSessionToken(), entry);
        }
    }

    protected void updateGeneralSettings() throws BaseException {
        // The helper applies the wrapper's general settings to the report and reports whether any
        // changed; the progress message is posted only in that case.
        boolean reportGeneralSettingsChanged =
                ExecutorUtils.updateReportGeneralSettings(updateWrapper, report);
        if (reportGeneralSettingsChanged) {
            String localizedMessage =
                    PerformanceReportsUtil.getLocalizedString(
                            "PerformanceReports.OperationTaskMessage.GENERAL_SETTINGS", "Updated general settings");
            super.updateApplicationTask(localizedMessage);
        }
    }

    private void updateReportInternalUIDs() throws Exception {
        // Deletions run first so the component maps no longer hold removed reports when the kept
        // and new ones are processed.
        this.deleteInternalReportsIfAny();
        List<String> internalReportUIDs = this.getUpdatedInternalReportUIDS();
        // Replaces the previous list wholesale; its order follows the request's "internalReports"
        // array.
        this.report.setInternalReportUIDs(internalReportUIDs);
    }

    private List<String> getUpdatedInternalReportUIDS() throws BaseException {
        // Each element is expected to be a map with "internalReportUID" and
        // "isInternalReportModified"; a missing array or a missing flag fails with
        // NullPointerException on size or unboxing.
        ArrayList<Object> internalParams =
                (ArrayList<Object>) this.parameters.getValue("internalReports");
        List<String> internalReportsUIDs = new ArrayList<String>();
        for (int i = 0; i < internalParams.size(); i++) {
            LinkedHashMap<String, Object> paramsMap =
                    (LinkedHashMap<String, Object>) internalParams.get(i);
            String internalReportUID = (String) paramsMap.get("internalReportUID");
            boolean isInternalReportModified =
                    (Boolean) paramsMap.get("isInternalReportModified");
            // An entry with a UID must belong to this report (else status 400) and is edited only
            // when flagged; an entry without one creates a new internal report. Example: [{A,
            // modified false}, {no UID}] yields [A, newUID] and edits nothing.
            if (internalReportUID != null) {
                if (!this.isInternalReportOfReport(internalReportUID)) {
                    throw new BaseException("Internal report " + internalReportUID
                            + " is not part of report " + this.report.getName(), 400);
                }
                if (isInternalReportModified) {
                    this.editExistingInternalReport(internalReportUID, paramsMap, this.reqBaseURI,
                            this.sessionToken);
                }
            } else {
                internalReportUID =
                        this.createNewlyAddedInternalReport(parameters, paramsMap, this.reqBaseURI,
                                this.sessionToken);
            }
            internalReportsUIDs.add(internalReportUID);
        }
        return internalReportsUIDs;
    }

    /**
     * Membership is checked against the values of the component-to-internal-report map; a null UID
     * or a null map gives false.
     */
    private boolean isInternalReportOfReport(String internalReportUID) {
        Map<ComponentCategoryID, String> componentToInternalReportMap =
                this.report.getComponentCategoryToInternalReportMap();
        return internalReportUID != null && componentToInternalReportMap != null
                && componentToInternalReportMap.containsValue(internalReportUID);
    }

    private String createNewlyAddedInternalReport(
            JsonActionParameters<ReportTemplateCreateV1> parameters,
            LinkedHashMap<String, Object> paramsMap, URI reqBaseURI, String sessionToken) {
        CreateOperationExecutor createReportExecutor;
        TPDPerformanceReportTemplate internalReport = null;
        try {
            // The helper returns a CreateOperationExecutor, which is cast to CreateReportExecutor
            // to reach the template it created.
            createReportExecutor =
                    ExecutorUtils.createHistoricalInternalReports(parameters, paramsMap,
                            reqBaseURI, sessionToken);
            internalReport = ((CreateReportExecutor) createReportExecutor).report;
            // The new component is entered into both report maps before messages are built, so
            // later membership checks in this edit see it.
            this.updateNewlyAddedComponentCategoriesToMap(internalReport);
            String localizedComponentName =
                    PerformanceReportsUtil.getLocalizedComponentCategoryName(internalReport);
            LocalizedMetadataV1 reportCategory =
                    PerformanceReportsUtil.getLocalizedReportCategoryMetaData(internalReport.getReportCategory());
            String updateMsg = ExecutorUtils.getHistoricalInternalReportUpdateMsg(paramsMap);
            logger.info("Internal report created Successfully. " + updateMsg);
            String localizedMessage =
                    PerformanceReportsUtil
                            .getLocalizedString("PerformanceReports.OperationTaskMessage.SYSTEM_ADD_INTERNAL_REPORT",
                                    localizedComponentName
                                            + reportCategory.getLocalizedText()
                                            + " component added to report Successfully",
                                    localizedComponentName, reportCategory.getLocalizedText());
            super.updateApplicationTask(localizedMessage);
        } catch (Exception e) {
            String errorMsg = ExecutorUtils.getHistoricalInternalReportUpdateMsg(paramsMap);
            logger.error("Unable to create internal report. " + errorMsg);
            if (internalReport == null) {
                throw new IllegalStateException("Unable to create internal report. " + errorMsg, e);
            }
        }
        // Only reached with internalReport set, since the null case rethrows above.
        return internalReport.getUID();
    }

    private void editExistingInternalReport(String internalReportUID,
            LinkedHashMap<String, Object> paramsMap, URI reqBaseURI, String sessionToken)
            throws BaseException {
        String localizedComponentName = null;
        // The template is fetched outside the try, so lookup errors propagate unchanged.
        TPDPerformanceReportTemplate reportTemplate =
                (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(internalReportUID);
        try {
            ExecutorUtils.editHistoricalInternalReports(paramsMap, reqBaseURI, sessionToken,
                    reportTemplate);
            localizedComponentName =
                    PerformanceReportsUtil.getLocalizedComponentCategoryName(reportTemplate);
            LocalizedMetadataV1 reportCategory =
                    PerformanceReportsUtil.getLocalizedReportCategoryMetaData(reportTemplate.getReportCategory());
            String localizedMessage =
                    PerformanceReportsUtil
                            .getLocalizedString("PerformanceReports.OperationTaskMessage.SYSTEM_EDIT_INTERNAL_REPORT",
                                    localizedComponentName
                                            + reportCategory.getLocalizedText()
                                            + " component updated in the report successfully",
                                    localizedComponentName, reportCategory.getLocalizedText());
            super.updateApplicationTask(localizedMessage);
        } catch (Exception e) {
            logger.error("Error in editing existing system report component "
                    + localizedComponentName, new Object[]{e.getMessage()});
            throw new BaseException("Error in editing existing system report component "
                    + localizedComponentName,
                    400);
        }
    }

    private void deleteInternalReportsIfAny() {
        // A single comma-separated string of UIDs; "A,B" gives two removals, each handled on its
        // own.
        String deletedInternalReports =
                (String) this.parameters.getValue("removeInternalReports");
        if (deletedInternalReports != null) {
            for (String reportUID : deletedInternalReports.split(",")) {
                TPDPerformanceReportTemplate internalReport = null;
                // Each UID has its own try, so a UID that fails validation, belongs to another
                // report or fails removal is logged and skipped while the rest, and executeUpdate,
                // continue.
                try {
                    internalReport =
                            (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(
                                    reportUID, "Report Template");
                    if (!this.isInternalReportOfReport(internalReport.getUID())) {
                        throw new BaseException("Internal report " + reportUID
                                + " is not part of report " + this.report.getName(), 400);
                    }
                    String localizedComponentName =
                            PerformanceReportsUtil.getLocalizedComponentCategoryName(internalReport);
                    LocalizedMetadataV1 reportCategory =
                            PerformanceReportsUtil.getLocalizedReportCategoryMetaData(internalReport.getReportCategory());
                    // The maps are updated before the data store removal, so if removal then
                    // throws the maps already no longer reference the component.
                    this.updateDeletedComponentCategoriesToMap(internalReport);
                    TPDDataStore.getInstance().remove(internalReport);
                    logger.info("Successfully removed " + localizedComponentName
                            + " component data from data store on edit " + this.report.getName()
                            + " report.");
                    String localizedMessage =
                            PerformanceReportsUtil
                                    .getLocalizedString("PerformanceReports.OperationTaskMessage.SYSTEM_REMOVE_INTERNAL_REPORT",
                                            localizedComponentName + reportCategory.getLocalizedText()
                                                    + " component removed from report successfully",
                                            localizedComponentName, reportCategory.getLocalizedText());
                    super.updateApplicationTask(localizedMessage);
                } catch (Exception e) {
                    logger.error("Unable to remove internal report object from data store \n"
                            + (internalReport != null ? internalReport.toString() : "")
                            + e.getMessage());
                }
            }
        }
    }

    private void
            updateDeletedComponentCategoriesToMap(TPDPerformanceReportTemplate internalReport) {
        // Both maps are copied and set back through updateSystemReportMaps; the copy is shallow,
        // so its list values are the same list objects as in the map passed in.
        Map<String, List<ComponentCategoryID>> reportCategoryToComponentMap =
                new HashMap<String, List<ComponentCategoryID>>(
                        this.report.getReportCategoryToComponentCategoriesMap());
        Map<ComponentCategoryID, String> componentToInternalReportMap =
                new HashMap<ComponentCategoryID, String>(
                        this.report.getComponentCategoryToInternalReportMap());
        ComponentCategoryID deletedComponentCategoryID = new ComponentCategoryID(internalReport);
        // If the category has no list, get returns null and remove throws;
        // deleteInternalReportsIfAny catches and logs that.
        List<ComponentCategoryID> selectedComponentsList =
                reportCategoryToComponentMap.get(internalReport.getReportCategory());
        selectedComponentsList.remove(deletedComponentCategoryID);
        reportCategoryToComponentMap.put(internalReport.getReportCategory(),
                selectedComponentsList);
        // Drops the component's entry so isInternalReportOfReport no longer accepts this internal
        // report's UID.
        componentToInternalReportMap.remove(deletedComponentCategoryID);
        this.updateSystemReportMaps(reportCategoryToComponentMap, componentToInternalReportMap);
    }

    private void updateSystemReportMaps(
            Map<String, List<ComponentCategoryID>> reportCategoryToComponentMap,
            Map<ComponentCategoryID, String> componentToInternalReportMap) {
        // Both maps are replaced together so the category-to-components and component-to-report
        // views stay in step.
        this.report.setReportCategoryToComponentCategoriesMap(reportCategoryToComponentMap);
        this.report.setComponentCategoryToInternalReportMap(componentToInternalReportMap);
    }

    private void updateNewlyAddedComponentCategoriesToMap(
            TPDPerformanceReportTemplate internalReport) {
        Map<String, List<ComponentCategoryID>> reportCategoryToComponentMap =
                new HashMap<String, List<ComponentCategoryID>>(
                        this.report.getReportCategoryToComponentCategoriesMap());
        Map<ComponentCategoryID, String> componentToInternalReportMap =
                new HashMap<ComponentCategoryID, String>(
                        this.report.getComponentCategoryToInternalReportMap());
        String reportCategory = internalReport.getReportCategory();
        ComponentCategoryID componentCategoryID = new ComponentCategoryID(internalReport);
        // The first component of a category starts a new list; later ones are appended to the
        // existing list, which is shared as noted for deletions.
        if (!reportCategoryToComponentMap.containsKey(reportCategory)) {
            List<ComponentCategoryID> componentCategoryIDS = new ArrayList<ComponentCategoryID>();
            componentCategoryIDS.add(componentCategoryID);
            reportCategoryToComponentMap.put(reportCategory, componentCategoryIDS);
        } else {
            reportCategoryToComponentMap.get(reportCategory).add(componentCategoryID);
        }
        // Keyed by component ID, so a second internal report for the same component replaces the
        // earlier UID in this map.
        componentToInternalReportMap.put(componentCategoryID, internalReport.getUID());
        this.updateSystemReportMaps(reportCategoryToComponentMap, componentToInternalReportMap);
    }

    protected boolean updateReportTimeSettings() throws Exception {
        // Same pattern as general settings; the returned flag is ignored by executeUpdate.
        boolean reportTimeSettingsChanged =
                ExecutorUtils.updateHistoricalReportTimeSettings(this.updateWrapper, this.report);
        if (reportTimeSettingsChanged) {
            String localizedMessage =
                    PerformanceReportsUtil.getLocalizedString(
                            "PerformanceReports.OperationTaskMessage.TIME_SETTINGS",
                            "Updated time settings");
            super.updateApplicationTask(localizedMessage);
        }
        return reportTimeSettingsChanged;
    }

    protected boolean updatePDFConfiguration() throws Exception {
        // The helper applies the wrapper's PDF settings to the report and reports whether any
        // changed; note the argument order differs from the other helpers.
        boolean pdfConfigurationChanged =
                ExecutorUtils.updatePDFConfiguration(this.report, this.updateWrapper);
        if (pdfConfigurationChanged) {
            String localizedMessage =
                    PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.PDF_CONFIGURATION",
                            "Updated PDF configuration");
            super.updateApplicationTask(localizedMessage);
        }
        return pdfConfigurationChanged;
    }

    protected void updateInCache() {
        // Stores the edited report in the cache, or creates its entry, using this request's base
        // URI and session.
        ExecutorUtils.updateOrCreateInCache(this.report, super.reqBaseURI, super.getSessionToken());
    }


}
