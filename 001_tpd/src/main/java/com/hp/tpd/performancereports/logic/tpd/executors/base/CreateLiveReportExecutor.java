/*
 * Abstract base for creating real-time reports. It adds live template info, live time settings and
 * live chart options on top of the CreateReportExecutor steps. createActualObject builds a
 * compare-components proxy over internal reports, each given the request's component and
 * sub-component, and then either starts a sampler or marks the reports stopped.
 * createInternalReport instead builds a single report through setReportProperties, setUIDs and
 * storeInCache. Subclasses provide the live object selection and can adjust the proxy through
 * updateRealTimeProperties.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class CreateLiveReportExecutor extends CreateReportExecutor
{
    /**
     * Create Proxy Report request parameters.
     */
    private JsonActionParameters<ReportTemplateCreateV1> parameters;

    /**
     * The liveReportTemplateInfo for real-time report.
     */
    protected TPDLiveReportTemplateInfo liveReportTemplateInfo;

    /**
     * Holds one localized message per successful internal report. executeCreate replays the list
     * to the task.
     */
    private List<String> internalReportMessages = new ArrayList<String>();

    protected CreateLiveReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final ReportTemplateCreateWrapperV1 createWrapper, final JsonActionParameters<ReportTemplateCreateV1> parameters,
            final ComponentInterface componentInstance) throws BaseException
    {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
        this.parameters = parameters;
        // This overridable method is called from the constructor, so an override runs before the
        // subclass's own field initializers and must not depend on them.
        this.liveReportTemplateInfo = this.createLiveReportInfo();
    }

    @Override
    protected void executeCreate() throws Exception
    {
        // Add internal report assert messages to Application Task
        internalReportMessages.stream().forEach(message -> updateApplicationTask(message));
        // Uses the session user resolved by the base constructor. It relies on createActualObject
        // having set report beforehand.
        ExecutorUtils.storeReportInCache(report, super.reqBaseURI, arrayUserName, super.getSessionToken());
        super.waitForRealSINGLEObjectToAppear(TPDPerformanceReportTemplate.class);
    }

    @Override
    protected void createShadowObjects() throws BaseException
    {
        // create shadow object and put into memory database
        this.initShadowObject(shadowReport.createDummySysReporterOp(this.createWrapper.getReportName(), super.array.getArrayUID()),
                null/* no policy uris */, this.shadowReport);

        // create actual object
        try
        {
            this.createActualObject();
            this.shadowReport.setBaseProperties(report);
        } catch (Exception e)
        {
            throw new BaseException("Error creating shadow object: " + this.shadowReport.getUID(), e);
        }
    }

    @Override
    protected void createActualObject() throws Exception
    {
        // Component and sub-component are read once, so that every internal report below inherits
        // the proxy's values.
        String component = (String) parameters.getValue("component");
        Object subComponent = parameters.getValue("subComponentName");
        ArrayList<Object> internalParams = (ArrayList<Object>) parameters.getValue("internalReports");
        List<String> internalReportsUIDs = new ArrayList<String>();
        for (int i = 0; i < internalParams.size(); i++)
        {
            LinkedHashMap<String, Object> paramsMap = (LinkedHashMap) internalParams.get(i);
            try
            {
                // Writes into the request's own internal report map, so the shared parameters are
                // changed in place before being passed to createInternalReport.
                paramsMap.put("component", component);
                paramsMap.put("subComponentName", subComponent);
                CreateOperationExecutor createReportExecutor = ExecutorUtils.createInternalReport(parameters, paramsMap, reqBaseURI,
                        super.getSessionToken());
                // The cast to CreateReportExecutor exposes the report that the internal executor
                // built.
                TPDPerformanceReportTemplate internalReport = ((CreateReportExecutor) createReportExecutor).report;
                internalReportsUIDs.add(internalReport.getUID());

                ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(internalReport);
                String localizedComponentName = componentInterface.getLocalizedComponentName(internalReport);
                String updateMsg = ExecutorUtils.getInternalReportUpdateMsg(paramsMap);
                logger.info("Internal report created Successfully. " + updateMsg);
                String localizedMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.ADD_INTERNAL_REPORT",
                        localizedComponentName + " Component added to report Successfully", localizedComponentName);
                internalReportMessages.add(localizedMessage);
                // A null task UID means no application task exists yet. In that case the message
                // is only stored, and executeCreate posts it later.
                if (super.getTaskUID() != null)
                    super.updateApplicationTask(localizedMessage);
            } catch (Exception e)
            {
                // log error message and continue
                String errorMsg = ExecutorUtils.getInternalReportUpdateMsg(paramsMap);
                // A failure is logged and the loop continues, so the proxy may reference fewer
                // internal reports than were requested.
                logger.error("Unable to create internal report. " + errorMsg);
                logger.error("Reason: " + e.getMessage());
            }
        }

        //Create new proxy report
        this.report = this.componentInstance.getLiveReportInstance((String) parameters.getValue("templateUID"));
        ExecutorUtils.createProxyReport(internalReportsUIDs, (TPDCompareComponentsReportTemplate) this.report, this.componentInstance, (LiveReportTemplateCreateWrapperV1) this.createWrapper, super.array);

        //Use the UID which was given when the object was initialized
        if (this.shadowReport != null && this.shadowReport.getUID() != null)
        {
            this.report.setUID(this.shadowReport.getUID());
            this.report.setID(this.shadowReport.getID());
            this.report.setArrayUID(super.array.getArrayUID());
            this.report.setParentUID(super.array.getParentUID());
        }
        // Runs after the UIDs are fixed and before any sampler is created, so a subclass override
        // can shape the proxy that the sampler and the CLI commands use.
        updateRealTimeProperties((TPDCompareComponentsReportTemplate) this.report, internalParams, this.createWrapper);
        // Any creation type other than SYSTEM, null included, starts a sampler. SYSTEM only marks
        // the reports as stopped.
        if (!CreationType.SYSTEM.toString().equals(this.createWrapper.getCreationType()))
        {
            ExecutorUtils.createSampler((LiveReportTemplateCreateWrapperV1) this.createWrapper,
                    (TPDCompareComponentsReportTemplate) this.report,
                    super.array, ExecutorUtils.buildCliCommands((TPDCompareComponentsReportTemplate) this.report, super.array));
            PerformanceReportsLiveUtils.setAllReportStateToRunning((TPDCompareComponentsReportTemplate) this.report);
        } else
        {
            PerformanceReportsLiveUtils.setAllReportStateToStopped((TPDCompareComponentsReportTemplate) this.report);
        }
    }

    @Override
    protected CacheValidationParams getWaitForObjectValidationParams()
    {
        CacheValidationParams validationParams = new CacheValidationParams(this);
        validationParams.objectNames.add(this.createWrapper.getCreateObject().getName());
        return validationParams;
    }

    @Override
    protected void setReportProperties() throws BaseException
    {
        // The live info must be attached first, because the base setReportProperties calls
        // setRelAndServiceName, which reads getLiveReportTemplateInfo.
        this.setRealTimeProperties();
        super.setReportProperties();
    }

    protected void setRealTimeProperties() throws BaseException
    {
        this.report.setLiveReportTemplateInfo(this.liveReportTemplateInfo);
    }

    protected TPDLiveReportTemplateInfo createLiveReportInfo()
    {
        // The default is an empty info object. Subclasses can override this to supply a prepared
        // one.
        return new TPDLiveReportTemplateInfo();
    }

    @Override
    protected void setReportTimeSettings() throws BaseException
    {
        // The cast requires the wrapper passed to the constructor to be a
        // LiveReportTemplateCreateV1. Otherwise it throws a ClassCastException.
        ExecutorUtils.updateLiveReportTimeSettings((LiveReportTemplateCreateV1) this.createWrapper, this.report);
    }

    @Override
    protected void setReportChartOptions() throws BaseException
    {
        ExecutorUtils.updateLiveReportChartOptions(this.createWrapper, this.report);
    }

    @Override
    public void createDefaultReport() throws Exception
    {
        // Builds the proxy without a shadow or task step. The cache owner comes from the request's
        // "arrayUserName" rather than from the session user.
        createActualObject();
        ExecutorUtils.storeReportInCache(report, super.reqBaseURI, parameters.getValue("arrayUserName").toString(), super.getSessionToken());
    }

    @Override
    public void createInternalReport() throws Exception
    {
        String dataType = (String) this.parameters.getValue("type");
        // An internal report is a plain template of the requested "type". It gets its properties
        // and UIDs (reused from the shadow when it has one) and is then cached.
        this.report = componentInstance.getNewReportTemplateInstance(dataType);
        this.setReportProperties();
        this.setUIDs();
        this.storeInCache();
    }

    protected abstract void setLiveObjectSelection() throws BaseException;

    @Override
    protected void setObjectSelection() throws BaseException
    {
        // The common selected UIDs are set first, and the subclass then adds its live-specific
        // selection.
        this.report.setSelectedUIDs(this.createWrapper.getSelectedUIDs());
        this.setLiveObjectSelection();
    }

    /**
     * Default no-op, so a subclass that does not override it leaves the proxy unchanged.
     */
    protected void updateRealTimeProperties(TPDCompareComponentsReportTemplate proxyReport,
            ArrayList<Object> internalParams, ReportTemplateCreateV1 createWrapper) throws BaseException
    {
    }

    @Override
    protected void setRelAndServiceName() throws BaseException
    {
        this.report.setServiceName("performancereportsviewrealtime");
        this.report.setRelName("performanceviewrealtimelatest");
        // Depends on setRealTimeProperties having attached the live info. Without it,
        // getLiveReportTemplateInfo would return null here.
        this.report.getLiveReportTemplateInfo().setRelAllSample("performanceviewrealtimeall");
    }
}
