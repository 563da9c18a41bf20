/*
 * Creates one report per standard template UID in a single background task. For each template it
 * validates the UID and resolves the storage array, the component and an optional subcomponent. It
 * then converts the template into create parameters, fills in the array and owner details, and
 * renames the report if the name is taken. Creation itself is delegated to the component's own
 * create executor through createDefaultReport. Failures for one template are logged, and where
 * possible reported on the task, without stopping the loop. Afterwards the source session is
 * logged out when the owner is the SYSTEM user. No shadow objects are used, so those hooks are
 * empty or return null.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.google.common.base.Throwables;
import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CreateDefaultReportsExecutor extends CreateOperationExecutor {

    /**
     * UIDs of the standard templates to instantiate; its size also appears in the task name.
     */
    private List<String> templateList;
    /**
     * Owner of the created reports; the value matching CreationType.SYSTEM selects system mode,
     * which means a DISCOVERY task and a session logout at the end.
     */
    private String arrayUserName;
    private String creationType;

    public CreateDefaultReportsExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final List<String> templateList, final String arrayUserName, final String creationType)
            throws BaseException
    {
        super(reqBaseURI, sessionToken, systemWWN);
        this.templateList = templateList;
        this.arrayUserName = arrayUserName;
        this.creationType = creationType;
    }

    @Override
    protected void executeCreate() {
        try {
            for (String templateUID : templateList) {
                // This try isolates each template, so a bad UID or conversion failure only skips
                // that template.
                try {
                    // A template whose object is not a TPDPerformanceReportTemplate fails the
                    // cast, and the outer catch for this template handles it.
                    TPDPerformanceReportTemplate standardTemplate = (TPDPerformanceReportTemplate) ValidationUtils
                            .validateTemplateUID(templateUID, "Standard report template");
                    logger.debugf("SR:defaultReport: standardTemplate: " + standardTemplate.getName());

                    TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

                    PerformanceReportsComponent component = TemplateUtils
                            .validateComponentName(standardTemplate.getComponentName());
                    PerformanceReportsSubComponent subComponent = null;
                    // With no subcomponent name on the template, subComponent stays null and the
                    // component instance is looked up with null.
                    if (standardTemplate.getSubComponentName() != null) {
                        subComponent = TemplateUtils.validateSubComponentName(component,
                                standardTemplate.getSubComponentName());
                    }
                    ComponentInstanceStore.getComponentInstance(component, subComponent);
                    ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component,
                            subComponent);

                    JsonActionParameters<ReportTemplateCreateV1> createParameters = componentInstance
                            .convertStandardTemplateToCreateWrapper(standardTemplate, tpdStorageArray);

                    // Set the remaining creation parameters
                    createParameters.setParameters("systemWWN", systemWWN);
                    createParameters.setParameters("creationType", creationType);
                    createParameters.setParameters("arrayUserName", arrayUserName);
                    createParameters.setParameters("arrayVersion", tpdStorageArray.getVersion()
                            .toStringWithBuild(false));

                    // The clash check uses this user's reports on the array; the name read here is
                    // the one produced by converting the template.
                    String reportName = (String) createParameters.getValue("reportName");
                    boolean nameExists = TemplateUtils.checkIfReportNameExists(tpdStorageArray, arrayUserName,
                            reportName);
                    if (nameExists) {
                        // The pattern "d-M-yy_h-mm-ss a" gives an unpadded day and month, a
                        // two-digit year, a 12-hour time and a space before the AM/PM marker, so
                        // the new name contains a space.
                        String curretTimeStamp = new SimpleDateFormat("d-M-yy_h-mm-ss a")
                                .format(Calendar.getInstance().getTime());
                        String modifiedReportName = reportName + "_" + curretTimeStamp;
                        createParameters.setParameters("reportName", modifiedReportName);
                        logger.debugf("A report existed with the default name. So the name by append the timestamp to it "
                                + modifiedReportName);
                    }

                    // This inner try separates failures during creation, which also put a failure
                    // message on the task, from the earlier lookup failures, which are only
                    // logged.
                    try {
                        CreateOperationExecutor createReportExecutor = componentInstance
                                .getCreateReportExecutorInstance(reqBaseURI, getSessionToken(), createParameters);
                        ((CreateReportExecutor) createReportExecutor).createDefaultReport();
                        // The success message reads reportName again, so it shows the timestamped
                        // name when a rename happened.
                        updateApplicationTask(PerformanceReportsUtil.getLocalizedString(
                                "PerformanceReports.OperationTaskname.CREATE_DEFAULT_REPORT_SUCCESS",
                                "Default report created",
                                (String)createParameters.getValue("reportName"), standardTemplate.getTemplateName()));
                    } catch (Exception ex) {
                        logger.errorf("Failed to create report from the template %s. Error message %s",
                                standardTemplate.getTemplateName(), Throwables.getStackTraceAsString(ex));
                        updateApplicationTask(PerformanceReportsUtil.getLocalizedString(
                                "PerformanceReports.OperationTaskName.CREATE_DEFAULT_REPORT_FAILED",
                                "Failed to create report based on template", standardTemplate.getTemplateName()));
                    }

                } catch (Exception ex) {
                    // Failures before creation (validation, array lookup, conversion) are logged
                    // with the UID only; nothing is added to the task.
                    logger.errorf("Failed to create report for template with UID %s. Error message %s", templateUID,
                            Throwables.getStackTraceAsString(ex));
                }
            }
        } finally {
            // Runs even if the loop throws. The match here ignores case, whereas execute() uses an
            // exact equals, so a differently cased SYSTEM name gets a USER_OPERATION task yet
            // still triggers the logout.
            if (CreationType.SYSTEM.toString().equalsIgnoreCase(arrayUserName)) {
                try {
                    // The source session token is the one logged out, not the one returned by
                    // getSessionToken().
                    SessionCommunicator.logoutSession(reqBaseURI, getSourceSessionToken());
                } catch (BaseException ex) {
                    logger.error("Failed to logout session. ErrorMessage - ", ex.getMessage());
                }
            }
        }
    }

    /**
     * No shadow objects exist for this batch operation, so the hooks below do nothing or return
     * null.
     */
    @Override
    protected void createShadowObjects() {
    }

    @Override
    protected void shadowObjectsExtraAfterCreate() {
    }

    @Override
    protected void shadowObjectsExtraBeforeRemove() {
    }

    @Override
    protected String buildShadowObjectURI(final TPDBaseObject shadowObject) throws BaseException {
        return null;
    }

    @Override
    protected CacheValidationParams getWaitForObjectValidationParams() {
        return null;
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        final String taskName;
        final String localizedTaskName;
        // The null check keeps a missing user name on the non-system path. For example, 3
        // templates with the SYSTEM user give the fallback name "Create system reports (3)", and
        // the count is also passed to the localizer as a string.
        if (arrayUserName != null && (arrayUserName.equals(CreationType.SYSTEM.toString()))) {
            taskName = String.format("Create system reports (%d)", templateList.size());
            localizedTaskName = PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.OperationTaskName.CREATE_SYSTEM_REPORT", taskName,
                    ((Integer) templateList.size()).toString());
            // A step count of 0 is passed for both task types.
            return super.execute(localizedTaskName, TPDTaskType.DISCOVERY, 0); // Do not show progress in background
        }

        taskName = String.format("Create multiple reports (%d)", templateList.size());
        localizedTaskName = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskName.CREATE_MULTIPLE_REPORT", taskName,
                ((Integer) templateList.size()).toString());
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 0); // Do not show progress in background
    }
}
