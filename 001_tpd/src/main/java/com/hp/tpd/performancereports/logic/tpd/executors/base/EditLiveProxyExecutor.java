/*
 * Applies an edit request to a live comparison report and brings its real-time sampler in line
 * with the edited settings. The request parameters are converted into an update wrapper.
 * executeUpdate then applies general and time settings, deletes removed internal reports and
 * creates new ones, and compares newly built CLI command maps with those the running sampler
 * holds. If no sampler exists one is created; otherwise data for dropped or changed components is
 * removed, and the sampler is updated only when time settings or commands differ. The sampler is
 * then checked and started, report states are set to running, and the cache is refreshed, with
 * each applied change posting a localized message to the application task.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.realtime.RealTimeFactory;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditLiveProxyExecutor extends UpdateOperationExecutor {
    /**
     * Raw request parameters, read in two ways: converted whole into the update wrapper, and
     * looked up by the keys "internalReports", "component", "subComponentName" and
     * "removeInternalReports".
     */
    private JsonActionParameters<ReportTemplateCreateV1> parameters;

    private String sessionToken;

    private ComponentInterface componentInstance;

    private TPDCompareComponentsReportTemplate report;

    /**
     * Null until intializeUpdateWrapper runs, which happens in execute or lazily in executeUpdate.
     */
    private LiveReportTemplateCreateWrapperV1 updateWrapper;

    public EditLiveProxyExecutor(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters, TPDCompareComponentsReportTemplate report,
            ComponentInterface componentInstance) throws BaseException {
        // The report's array UID goes to the base executor, and super.array is read later when CLI
        // commands are built and when a sampler is created.
        super(reqBaseURI, sessionToken, report.getArrayUID());
        this.parameters = parameters;
        this.sessionToken = sessionToken;
        this.componentInstance = componentInstance;
        this.report = report;
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        // The wrapper is converted before the base task runs, so executeUpdate normally finds it
        // already set.
        intializeUpdateWrapper();
        String defaultTaskName = "Update report";
        String localizedTaskName = PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.OperationTaskName.UPDATE_REPORT", defaultTaskName);
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 4, report);
    }

    private void intializeUpdateWrapper() throws BaseException {
        updateWrapper = (LiveReportTemplateCreateWrapperV1) parameters.convert(LiveReportTemplateCreateWrapperV1.class);
    }

    public void executeUpdate() throws Exception {
        if (updateWrapper == null) {
            intializeUpdateWrapper();
        }
        // Order matters: the time-settings flag is captured before the sampler step so a time
        // change forces a sampler update, and internal UIDs are set on the report before the
        // commands are built from that same report.
        updateGeneralSettings();
        boolean isTimeSettingsChanged = updateReportTimeSettings();
        updateReportInternalUIDs();
        createOrUpdateSampler(isTimeSettingsChanged);
        updateInCache();
    }

    /**
     * The new commands are derived from the report as edited; a null existing map means
     * getCurrentRunningCommands found no sampler for the report UID, so a sampler is created
     * instead of updated. In both branches the sampler is then checked and started and the report
     * states are set to running.
     */
    private void createOrUpdateSampler(boolean isTimeSettingsChanged) throws Exception {
        Map<String, String> newCliCommands = buildNewCliCommands();
        Map<String, String> existingCliCommands = getCurrentRunningCommands();
        if (existingCliCommands == null) {
            initiateCreateSampler(newCliCommands);
        } else {
            boolean isSamplerChanges = updateSamplerSettings(newCliCommands, existingCliCommands);
            updateSampler(newCliCommands, isTimeSettingsChanged, isSamplerChanges);
        }
        RealTimeFactory.getInstance().checkAndStartSampler(report.getUID());
        setStateToRunning();
    }

    protected void updateGeneralSettings() throws BaseException {
        boolean reportGeneralSettingsChanged = ExecutorUtils.updateReportGeneralSettings(updateWrapper, report);
        if (reportGeneralSettingsChanged) {
            String defaultMessage = "Updated general settings";
            String localizedMessage = PerformanceReportsUtil
                    .getLocalizedString("PerformanceReports.OperationTaskMessage.GENERAL_SETTINGS", defaultMessage);
            super.updateApplicationTask(localizedMessage);
        }
    }

    /**
     * Removals run first, and the UID list collected afterwards replaces the report's internal
     * UIDs entirely, so only entries listed under "internalReports" remain.
     */
    private void updateReportInternalUIDs() throws Exception {
        deleteInternalReportsIfAny();
        List<String> internalReportUIDs = getInternalReportUIDS();
        report.setInternalReportUIDs(internalReportUIDs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> getInternalReportUIDS() {
        // The request must carry an "internalReports" list whose entries are maps; a null list
        // fails at size().
        final ArrayList<Object> internalParams = (ArrayList) parameters.getValue("internalReports");
        Object component = parameters.getValue("component");
        Object subComponent = parameters.getValue("subComponentName");
        List<String> internalReportsUIDs = new ArrayList<String>();
        for (int i = 0; i < internalParams.size(); i++) {
            LinkedHashMap<String, Object> paramsMap = (LinkedHashMap) internalParams.get(i);
            String internalReportUID = (String) paramsMap.get("internalUID");
            // An entry with an internalUID is an existing report and is kept as is; an entry
            // without one is created as a new internal report.
            if (internalReportUID != null) {
                internalReportsUIDs.add(internalReportUID);
            } else {
                try {
                    // A new entry is forced into the performance report category and inherits the
                    // parent's component and subComponentName only when it lacks its own.
                    paramsMap.put("templateCategory", PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.name());
                    if (paramsMap.get("component") == null) {
                        paramsMap.put("component", component);
                    }
                    if (paramsMap.get("subComponentName") == null) {
                        paramsMap.put("subComponentName", subComponent);
                    }
                    CreateOperationExecutor createReportExecutor = ExecutorUtils.createInternalReport(parameters,
                            paramsMap, reqBaseURI, sessionToken);
                    // The created report is read from the executor's report field, so the result
                    // of createInternalReport must be a CreateReportExecutor.
                    TPDPerformanceReportTemplate internalReport = ((CreateReportExecutor) createReportExecutor).report;
                    internalReportsUIDs.add(internalReport.getUID());
                    ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(internalReport);
                    String localizedComponentName = componentInterface.getLocalizedComponentName(internalReport);
                    String updateMsg = ExecutorUtils.getInternalReportUpdateMsg(paramsMap);
                    logger.info("Internal report created Successfully. " + updateMsg);
                    String defaultMessage = localizedComponentName + " Component added to report Successfully";
                    String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                            "PerformanceReports.OperationTaskMessage.ADD_INTERNAL_REPORT", defaultMessage,
                            localizedComponentName);
                    super.updateApplicationTask(localizedMessage);
                } catch (Exception e) {
                    String errorMsg = ExecutorUtils.getInternalReportUpdateMsg(paramsMap);
                    logger.error("Unable to create internal report. " + errorMsg);
                }
            }
        }
        return internalReportsUIDs;
    }

    private boolean updateSamplerSettings(Map<String, String> newCliCommands,
            Map<String, String> existingCliCommands) throws Exception {
        // Both checks are run before the flags are combined, so data removal for gone components
        // and for changed components always happens.
        boolean isCompDataRemoved = removeComponentDataIfNotExist(newCliCommands, existingCliCommands);
        boolean isCommandsDifferent = seriesCommandChangesForComponents(newCliCommands, existingCliCommands);
        return (isCompDataRemoved || isCommandsDifferent) ? true : false;
    }

    private void deleteInternalReportsIfAny() {
        // The value is a comma-separated UID string; for example "a,b" leads to two lookups and
        // removals, each handled on its own.
        String deletedSeries = (String) parameters.getValue("removeInternalReports");
        if (deletedSeries != null) {
            for (String reportUID : deletedSeries.split(",")) {
                TPDPerformanceReportTemplate internalReport = null;
                try {
                    internalReport = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(reportUID,
                            "Report Template");
                    ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(internalReport);
                    String localizedComponentName = componentInterface.getLocalizedComponentName(internalReport);
                    TPDDataStore.getInstance().remove(internalReport);
                    logger.info("Successfully removed " + localizedComponentName
                            + " component data from data store on edit " + report.getName() + " report.");
                    String defaultMessage = localizedComponentName + " Component removed from report successfully";
                    String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                            "PerformanceReports.OperationTaskMessage.REMOVE_INTERNAL_REPORT", defaultMessage,
                            localizedComponentName);
                    super.updateApplicationTask(localizedMessage);
                } catch (Exception e) {
                    // internalReport is still null when validation failed, so only the exception
                    // message is logged and the next UID is processed.
                    logger.error("Unable to remove internal report object from data store \n"
                            + ((internalReport != null) ? internalReport.toString() : "") + e.getMessage());
                }
            }
        }
    }

    protected boolean updateReportTimeSettings() throws Exception {
        boolean reportTimeSettingsChanged = ExecutorUtils.updateLiveReportTimeSettings(updateWrapper, report);
        if (reportTimeSettingsChanged) {
            String defaultMessage = "Updated time settings";
            String localizedMessage = PerformanceReportsUtil
                    .getLocalizedString("PerformanceReports.OperationTaskMessage.TIME_SETTINGS", defaultMessage);
            super.updateApplicationTask(localizedMessage);
        }
        // The flag is returned so executeUpdate can pass it on and force a sampler update when
        // timing changed.
        return reportTimeSettingsChanged;
    }

    private Map<String, String> buildNewCliCommands() throws Exception {
        return ExecutorUtils.buildCliCommands(this.report, super.array);
    }

    private Map<String, String> getCurrentRunningCommands() throws TPDException {
        // Null is returned when no sampler is present for this report's UID, which callers treat
        // as the signal to create one.
        if (RealTimeFactory.getInstance().checkIfSamplerIsPresent(report.getUID())) {
            return RealTimeFactory.getInstance().getCurrentSamplingCommands(report.getUID());
        }
        return null;
    }

    private boolean removeComponentDataIfNotExist(Map<String, String> newCommands,
            Map<String, String> existingCommands) {
        boolean isCompDataRemoved = false;
        // A component counts as gone when no value in the new command map equals it. For example,
        // existing commands cover A and B and the new ones only A, so B's sampler data is removed
        // and true is returned.
        Set<String> componentList = PerformanceReportsLiveUtils.getUniqueComponents(existingCommands);
        for (String component : componentList) {
            if (!newCommands.containsValue(component)) {
                isCompDataRemoved = true;
                removeSamplerDataForComponent(component);
            }
        }
        return isCompDataRemoved;
    }

    private boolean seriesCommandChangesForComponents(Map<String, String> newCompCommands,
            Map<String, String> existingCompCommands) {
        // Only components in the new map are checked; components that disappeared were handled by
        // removeComponentDataIfNotExist.
        Set<String> componentList = PerformanceReportsLiveUtils.getUniqueComponents(newCompCommands);
        boolean isCommandsDifferent = false;
        for (String component : componentList) {
            Set<String> newCommands = PerformanceReportsLiveUtils.getCommandsForComponent(newCompCommands, component);
            Set<String> existingCommands = PerformanceReportsLiveUtils.getCommandsForComponent(existingCompCommands,
                    component);
            // A component with new commands but none existing counts as a change, but no data is
            // removed because none was sampled for it.
            if (newCommands.size() > 0 && existingCommands.size() == 0) {
                isCommandsDifferent = true;
                continue;
            }
            // When the command set of a component differs, its stored data is removed, because it
            // was sampled under the old commands.
            boolean isCommandsChanged = compareComponentKeys(newCommands, existingCommands);
            if (isCommandsChanged) {
                isCommandsDifferent = true;
                removeSamplerDataForComponent(component);
            }
        }
        return isCommandsDifferent;
    }

    private boolean compareComponentKeys(Set<String> newCommands, Set<String> existingCommands) {
        boolean isDifferentSetOfCommands = false;
        // Mutual containment is set equality regardless of order; for example {x, y} against {x}
        // gives true.
        if (!newCommands.containsAll(existingCommands) || !existingCommands.containsAll(newCommands)) {
            isDifferentSetOfCommands = true;
        }
        return isDifferentSetOfCommands;
    }

    private void removeSamplerDataForComponent(String component) {
        // Failures are logged and swallowed, so reconciliation of the other components continues.
        try {
            RealTimeFactory.getInstance().removeComponentData(report.getUID(), component);
            logger.info("Successfully removed " + component + " component sampler data from Mapdb, on edit "
                    + report.getName() + " report.");
        } catch (Exception e) {
            logger.error("Unable to remove " + component + " component data from Map DB \n" + this.report.toString()
                    + e.getMessage());

        }
    }

    private void updateSampler(Map<String, String> cliCommands, boolean isTimeSettingsChanged, boolean isSamplerChanged)
            throws Exception {

        RealTimeFactory realTimeFactory = RealTimeFactory.getInstance();

        // The polling interval comes from the wrapper as a string; a non-numeric value throws
        // NumberFormatException before any sampler call.
        long polingInterval = Long.parseLong(updateWrapper.getPollingInterval());

        // A time change takes priority and passes true as the last argument, a command-only change
        // passes false, and when neither changed the sampler is left alone and no message is
        // posted.
        if (isTimeSettingsChanged) {
            realTimeFactory.updateSampler(report.getUID(), polingInterval, cliCommands, true);
        } else if (isSamplerChanged) {
            realTimeFactory.updateSampler(report.getUID(), polingInterval, cliCommands, false);
        }
        if (isTimeSettingsChanged || isSamplerChanged) {
            updateApplicationTask();
        }
    }

    private void initiateCreateSampler(Map<String, String> cliCommands) throws Exception {
        // The new sampler is built from the wrapper, the edited report, the base array and the new
        // commands.
        ExecutorUtils.createSampler(this.updateWrapper, this.report, super.array, cliCommands);
        updateApplicationTask();
    }

    private void setStateToRunning() throws Exception {
        PerformanceReportsLiveUtils.setAllReportStateToRunning(this.report);
    }

    private void updateApplicationTask() {
        // The same "Sampler restarted" message is posted both after creating a sampler and after
        // updating one.
        String defaultMessage = "Sampler restarted";
        String localizedMessage = PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.OperationTaskMessage.UPDATE_SAMPLER", defaultMessage);
        super.updateApplicationTask(localizedMessage);
    }

    protected void updateInCache() {
        // This runs last in executeUpdate, so the cached report includes every change made above.
        ExecutorUtils.updateOrCreateInCache(this.report, super.reqBaseURI, super.getSessionToken());
    }

}
