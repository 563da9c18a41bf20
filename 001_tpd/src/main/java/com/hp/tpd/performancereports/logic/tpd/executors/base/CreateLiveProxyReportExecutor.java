/*
 * Builds a real-time compare-components report that wraps a set of internal reports, each listed
 * in the request's "internalReports" entry. The constructor looks up the session user, creates an
 * empty shadow report of the requested "type" and converts the raw parameters into a live create
 * wrapper. execute starts a user-operation task named after the report. createShadowObjects
 * registers the shadow, builds the internal reports and the proxy, and copies the proxy's
 * properties onto the shadow. executeCreate reads the report and the message list that
 * createShadowObjects fills, so it relies on that step having run first.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreateLiveProxyReportExecutor extends CreateOperationExecutor
{
    /**
     * Create Proxy Report request parameters.
     */
    private JsonActionParameters<ReportTemplateCreateV1> parameters;
    /**
     * Kept apart from the base class copy because it is passed both to internal report creation
     * and to cache storage.
     */
    private String sessionToken;
    /**
     * Report to create.
     */
    private TPDCompareComponentsReportTemplate report;
    /**
     * Empty shadow-report.
     */
    protected TPDCompareComponentsReportTemplate shadowReport;

    /**
     * Source of report template instances, used for both the shadow report and the real proxy
     * report.
     */
    private ComponentInterface componentInstance;

    /**
     * Resolved once in the constructor from the session, and used as the owner when the finished
     * report is cached.
     */
    private String arrayUserName;

    /**
     * Typed view of the same request, produced by converting the parameters. It supplies the
     * report name, the creation type and the name of the object to wait for.
     */
    private LiveReportTemplateCreateWrapperV1 createWrapper;
    /**
     * Gets one localized message for each internal report that was created successfully.
     * executeCreate replays the whole list to the application task.
     */
    private List<String> internalReportMessages = new ArrayList<String>();

    public CreateLiveProxyReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final JsonActionParameters<ReportTemplateCreateV1> parameters, final ComponentInterface componentInstance) throws BaseException
    {
        super(reqBaseURI, sessionToken, systemWWN, TPDNotificationSubType.SYSTEM_REPORTER_GENERAL);
        this.parameters = parameters;
        this.sessionToken = sessionToken;
        this.componentInstance = componentInstance;
        // Reads the token back through the base class after super has stored it.
        this.arrayUserName = SessionCommunicator.getSessionUserName(reqBaseURI, super.getSessionToken());
        String dataType = (String) parameters.getValue("type");
        // The cast assumes the component returns a compare-components template for this data type.
        // The shadow is built up front so that its UID can be reused by the real report later.
        this.shadowReport = (TPDCompareComponentsReportTemplate) componentInstance.getNewReportTemplateInstance(dataType);
        // Converted during construction so that createShadowObjects and
        // getWaitForObjectValidationParams can read the wrapper without converting again.
        this.intializeCreateWrapper();
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException
    {
        // If "reportName" is absent, getValue returns null and the toString call throws a
        // NullPointerException before any task is started.
        String reportName = parameters.getValue("reportName").toString();
        String defaultTaskName = String.format("Create report %s", reportName);
        String localizedTaskName = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskName.CREATE_REPORT",
                defaultTaskName, reportName);
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 0);

    }

    private void intializeCreateWrapper() throws BaseException
    {
        createWrapper = (LiveReportTemplateCreateWrapperV1) parameters.convert(LiveReportTemplateCreateWrapperV1.class);
    }

    @Override
    protected void executeCreate() throws Exception
    {
        // Add internal report assert messages to Application Task
        internalReportMessages.stream().forEach(message -> super.updateApplicationTask(message));
        // The report is only non-null here if createActualObject has already run. It is cached
        // under the session user and token captured at construction.
        ExecutorUtils.storeReportInCache(report, super.reqBaseURI, arrayUserName, sessionToken);
        // Blocks until a real report object of this class shows up, which finishes the create
        // operation.
        super.waitForRealSINGLEObjectToAppear(TPDPerformanceReportTemplate.class);
    }

    @Override
    protected void createShadowObjects() throws BaseException
    {
        // create shadow object and put into memory database
        this.initShadowObject(this.shadowReport.createDummySysReporterOp(this.createWrapper.getReportName(), super.array.getArrayUID()),
                null/* no policy uris */, this.shadowReport);

        // create actual object
        try
        {
            // Fills this.report. Failures of individual internal reports are caught inside, so
            // only failures at the proxy level reach the catch below.
            this.createActualObject();
            // Copies the built report's properties onto the shadow so that the registered shadow
            // reflects what was created.
            this.shadowReport.setBaseProperties(report);
        } catch (Exception ex)
        {
            throw new BaseException("Error creating shadow object: " + this.shadowReport.getUID(), ex);
        }
    }

    private void createActualObject() throws Exception
    {
        // Unchecked cast. If "internalReports" is missing, the null list makes size() throw, and
        // that surfaces as the BaseException in createShadowObjects.
        ArrayList<Object> internalParams = (ArrayList<Object>) parameters.getValue("internalReports");
        List<String> internalReportsUIDs = new ArrayList<String>();
        for (int i = 0; i < internalParams.size(); i++)
        {
            // Each entry holds one internal report's parameters, in the map form produced by JSON
            // parsing.
            LinkedHashMap<String, Object> paramsMap = (LinkedHashMap) internalParams.get(i);
            try
            {
                // The returned executor is cast to CreateReportExecutor so that its report field,
                // holding the new internal report, can be read.
                CreateOperationExecutor createReportExecutor = ExecutorUtils.createInternalReport(parameters, paramsMap, reqBaseURI,
                        sessionToken);
                TPDPerformanceReportTemplate internalReport = ((CreateReportExecutor) createReportExecutor).report;
                // Only successful internal reports reach this line. If all of them fail, the proxy
                // is built over an empty UID list.
                internalReportsUIDs.add(internalReport.getUID());

                ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(internalReport);
                String localizedComponentName = componentInterface.getLocalizedComponentName(internalReport);
                String updateMsg = ExecutorUtils.getInternalReportUpdateMsg(paramsMap);
                logger.info("Internal report created Successfully. " + updateMsg);
                String localizedMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.ADD_INTERNAL_REPORT",
                        localizedComponentName + " Component added to report Successfully", localizedComponentName);
                internalReportMessages.add(localizedMessage);
            } catch (Exception e)
            {
                // log error message and continue
                String errorMsg = ExecutorUtils.getInternalReportUpdateMsg(paramsMap);
                // A failing internal report is logged and skipped rather than aborting the proxy.
                // For example, with three entries and one failure, the proxy references two UIDs
                // and records two messages.
                logger.error("Unable to create internal report. " + errorMsg);
                logger.error("Reason: " + e.getMessage());
            }
        }
        // Create new proxy report
        String dataType = (String) parameters.getValue("type");
        // A fresh template instance, separate from the shadow, becomes the real proxy report.
        this.report = (TPDCompareComponentsReportTemplate) componentInstance.getNewReportTemplateInstance(dataType);
        ExecutorUtils.createProxyReport(internalReportsUIDs, this.report, componentInstance, createWrapper, super.array);

        // Use the UID which was given when the object was initialized
        if (this.shadowReport != null && this.shadowReport.getUID() != null)
        {
            // Reuses the shadow's UID and ID so the real report matches the shadow registered
            // earlier. When the shadow has no UID, the values set by createProxyReport are left as
            // they are.
            this.report.setUID(this.shadowReport.getUID());
            this.report.setID(this.shadowReport.getID());
            this.report.setArrayUID(super.array.getArrayUID());
            this.report.setParentUID(super.array.getParentUID());
        }
        // Build cli command
        Map<String, String> commandsToExecute = ExecutorUtils.buildCliCommands(this.report, super.array);
        // Any creation type other than SYSTEM, including null, creates a sampler and marks every
        // report as running. SYSTEM creates no sampler and marks the reports as stopped.
        if (!CreationType.SYSTEM.toString().equals(createWrapper.getCreationType()))
        {
            // Create sampler for proxy report
            ExecutorUtils.createSampler(createWrapper, this.report, super.array, commandsToExecute);
            PerformanceReportsLiveUtils.setAllReportStateToRunning(this.report);
        } else
        {
            // Show 'Not Running' status
            PerformanceReportsLiveUtils.setAllReportStateToStopped(this.report);
        }
    }

    /**
     * Intentional no-op hook. No extra shadow work is needed after creation.
     */
    @Override
    protected void shadowObjectsExtraAfterCreate()
    {
    }

    @Override
    protected void shadowObjectsExtraBeforeRemove()
    {
    }

    @Override
    protected void setShadowRelAndServiceName() throws BaseException
    {
        // Points the shadow at the real-time "latest" relation so that its URI below is built
        // under the real-time service.
        this.shadowReport.setServiceName("performancereportsviewrealtime");
        this.shadowReport.setRelName("performanceviewrealtimelatest");
    }

    @Override
    protected String buildShadowObjectURI(TPDBaseObject shadowObject) throws BaseException
    {
        // Uses the shadow object's own array UID as the array part of the URI.
        return super.buildShadowObjectURI(this.shadowReport.getPluginName(), this.shadowReport.getServiceName(), this.shadowReport.getRelName(),
                shadowObject.getArrayUID(), shadowObject.getUID());
    }

    @Override
    protected CacheValidationParams getWaitForObjectValidationParams()
    {
        CacheValidationParams validationParams = new CacheValidationParams(this);
        // The wait validates against the name of the object being created, taken from the wrapper.
        validationParams.objectNames.add(this.createWrapper.getCreateObject().getName());
        return validationParams;
    }

}
