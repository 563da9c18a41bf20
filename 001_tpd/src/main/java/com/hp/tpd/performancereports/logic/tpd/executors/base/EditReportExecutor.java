/*
 * Abstract base for executors that edit a stored performance report. The constructor resolves the
 * report's component interface and marks the task hidden when the report uses the internal
 * template type. execute runs the base update task under a localized name. updateReportProperties
 * applies general, time, object-selection and chart-option changes in that order, posting a
 * localized message for each step that reports a change. Subclasses supply the time,
 * object-selection and chart-option steps, while general settings use the shared ExecutorUtils
 * helper.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;

import java.net.URI;

public abstract class EditReportExecutor extends UpdateOperationExecutor {

    protected ReportTemplateCreateWrapperV1 updateWrapper;

    protected TPDPerformanceReportTemplate report;

    protected ComponentInterface componentInstance;

    protected EditReportExecutor(URI reqBaseURI, String sessionToken, ReportTemplateCreateWrapperV1 updateWrapper,
            TPDPerformanceReportTemplate report) throws BaseException {
        super(reqBaseURI, sessionToken, report.getArrayUID());
        this.updateWrapper = updateWrapper;
        this.report = report;
        // Resolved once here, so subclasses can use componentInstance without looking it up again.
        this.componentInstance = PerformanceReportsUtil.getComponentInterface(report);
        // The hidden flag is true only when the template type equals INTERNAL_TEMPLATE; a null
        // template type counts as not internal.
        this.setHiddenTask(isSystemInternalReport());

    }

    public void executeUpdate() throws Exception {
        // This default does no update work: it only pauses one second and can throw
        // InterruptedException.
        Thread.sleep(1000);
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        String defaultTaskName = "Update report";
        String localizedTaskName = PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.OperationTaskName.UPDATE_REPORT", defaultTaskName);
        // The same localized task name and task type are used for every report edit, with the
        // report passed as the task target.
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 4, report);
    }

    protected void updateReportProperties() throws BaseException {

        // Each step returns a boxed Boolean that is unboxed in the if, so an override returning
        // null throws NullPointerException and stops the remaining steps.
        Boolean reportGeneralSettingsChanged = updateReportGeneralSettings();
        if (reportGeneralSettingsChanged) {
            String defaultMessage = "Updated general settings";
            String localizedMessage = PerformanceReportsUtil
                    .getLocalizedString("PerformanceReports.OperationTaskMessage.GENERAL_SETTINGS", defaultMessage);
            super.updateApplicationTask(localizedMessage);
        }

        Boolean reportTimeSettingsChanged = updateReportTimeSettings();
        if (reportTimeSettingsChanged) {
            String defaultMessage = "Updated time settings";
            String localizedMessage = PerformanceReportsUtil
                    .getLocalizedString("PerformanceReports.OperationTaskMessage.TIME_SETTINGS", defaultMessage);
            super.updateApplicationTask(localizedMessage);
        }

        Boolean reportObjectSelectionChanged = updateObjectSelection();
        if (reportObjectSelectionChanged) {
            String defaultMessage = "Updated object selection";
            String localizedMessage = PerformanceReportsUtil
                    .getLocalizedString("PerformanceReports.OperationTaskMessage.OBJECT_SELECTION", defaultMessage);
            super.updateApplicationTask(localizedMessage);
        }

        Boolean reportChartOptionsChanged = updateReportChartOptions();
        if (reportChartOptionsChanged) {
            String defaultMessage = "Updated chart options";
            String localizedMessage = PerformanceReportsUtil
                    .getLocalizedString("PerformanceReports.OperationTaskMessage.CHART_OPTIONS", defaultMessage);
            super.updateApplicationTask(localizedMessage);
        }
    }

    /**
     * Pushes the current report into the cache through the shared helper, so it belongs after the
     * property updates.
     */
    protected void updateInCache() {
        ExecutorUtils.updateOrCreateInCache(this.report, super.reqBaseURI, super.getSessionToken());
    }

    protected abstract Boolean updateObjectSelection() throws BaseException;

    protected Boolean updateReportGeneralSettings() throws BaseException {
        return ExecutorUtils.updateReportGeneralSettings(this.updateWrapper, this.report);
    }

    protected abstract Boolean updateReportTimeSettings() throws BaseException;

    protected abstract Boolean updateReportChartOptions() throws BaseException;

    private boolean isSystemInternalReport() {
        boolean isSystemInternalReport = false;
        String templateType = report.getTemplateType();
        // The type string is compared with the enum constant's toString value, and matching is
        // case-sensitive.
        if (templateType != null && templateType.equals(ReportTemplateType.INTERNAL_TEMPLATE.toString())) {
            isSystemInternalReport = true;
        }
        return isSystemInternalReport;
    }

}
