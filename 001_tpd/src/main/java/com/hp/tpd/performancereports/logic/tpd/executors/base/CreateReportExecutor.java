/*
 * Abstract base executor that creates a performance report as a user-operation task. The
 * constructor chooses the shadow template: a live instance of the template UID for real-time data,
 * otherwise a new instance of the data type. createShadowObjects registers the shadow, hands the
 * real build to the subclass's createActualObject and copies the result onto the shadow.
 * setReportProperties fixes the order in which report settings are applied, and subclasses supply
 * the time settings, object selection and rel/service names. setUIDs and storeInCache complete a
 * report.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;

public abstract class CreateReportExecutor extends CreateOperationExecutor
{

    /**
     * Create Report request parameters.
     */
    protected ReportTemplateCreateWrapperV1 createWrapper;

    /**
     * User name of the current session.
     */
    protected String arrayUserName;

    /**
     * Report to create.
     */
    protected TPDPerformanceReportTemplate report;

    /**
     * Supplies the template instances for both the shadow and the real report.
     */
    protected ComponentInterface componentInstance;

    /**
     * Empty shadow-report.
     */

    protected TPDPerformanceReportTemplate shadowReport;

    protected CreateReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final ReportTemplateCreateWrapperV1 createWrapper, final ComponentInterface componentInstance) throws BaseException
    {
        super(reqBaseURI, sessionToken, systemWWN, TPDNotificationSubType.SYSTEM_REPORTER_GENERAL);
        this.createWrapper = createWrapper;
        this.componentInstance = componentInstance;

        // Called after super so that getSessionToken returns the token the base executor stored.
        this.arrayUserName = SessionCommunicator.getSessionUserName(reqBaseURI, getSessionToken());
        // getReportDataType must not be null, because calling equals on it would throw. Only the
        // real-time data type uses the template UID.
        if (createWrapper.getReportDataType().equals(PerformanceReportDataType.REAL_TIME.toString()))
        {
            this.shadowReport = componentInstance.getLiveReportInstance(createWrapper.getTemplateUID());
        } else
        {
            this.shadowReport = componentInstance.getNewReportTemplateInstance(createWrapper.getReportDataType());
        }
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException
    {
        // Both the default and the localized task name embed the report name from the wrapper.
        String defaultTaskName = String.format("Create report %s", createWrapper.getReportName());
        String localizedTaskName = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.OperationTaskName.CREATE_REPORT",
                defaultTaskName, createWrapper.getReportName());
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 0);
    }

    protected void setReportProperties() throws BaseException
    {
        // Default properties are applied before every other step, so later steps set their values
        // on top of them.
        ExecutorUtils.setCreateExecutorDefaultProperties(report, createWrapper);
        // Rel and service names are set early. The live subclass relies on its template info
        // already being attached at this point.
        this.setRelAndServiceName();
        this.setReportGeneralSettings();

        this.setReportTimeSettings();
        this.setObjectSelection();
        this.setReportChartOptions();

        // Runs last and copies the license flags and minimum version from the source template or
        // the parent report.
        this.setLicenseAndVersionData();
    }

    private void setSystemReportMetrics()
    {
        // Only non-null values are copied, so missing fields leave the report's existing category
        // and metric unchanged.
        if (null != this.createWrapper.getComponentCategory())
        {
            this.report.setComponentCategory(this.createWrapper.getComponentCategory());
        }
        if (null != this.createWrapper.getCompareMetric())
        {
            this.report.setCompareMetric(this.createWrapper.getCompareMetric());
        }
    }

    protected void setReportGeneralSettings() throws BaseException
    {
        ExecutorUtils.updateReportGeneralSettings(this.createWrapper, this.report);
    }

    protected abstract void setReportTimeSettings() throws BaseException;

    /**
     * Default no-op. Only subclasses with chart settings override it.
     */
    protected void setReportChartOptions() throws BaseException
    {
    }

    protected void setUIDs()
    {
        // Without a shadow UID, fresh UIDs are generated. Otherwise the shadow's UID and ID are
        // reused so the report matches the shadow entry already registered.
        if (shadowReport.getUID() == null)
        {
            ExecutorUtils.setCreateReportUIDs(report, super.array);
        } else
        {
            report.setUID(shadowReport.getUID());
            report.setID(shadowReport.getID());
            report.setArrayUID(super.array.getArrayUID());
            report.setParentUID(super.array.getParentUID());
        }
    }

    @Override
    protected void createShadowObjects() throws BaseException
    {
        // create shadow object and put into memory database
        initShadowObject(shadowReport.createDummySysReporterOp(this.createWrapper.getReportName(), super.array.getArrayUID()),
                null/* no policy uris */, shadowReport);

        // create actual object
        try
        {
            // The subclass fills report here. Any exception is wrapped with the shadow's UID for
            // context.
            this.createActualObject();
            shadowReport.setBaseProperties(report);
        } catch (Exception ex)
        {
            throw new BaseException("Error creating shadow object: " + shadowReport.getUID(), ex);
        }
    }

    protected abstract void createActualObject() throws Exception;

    @Override
    protected String buildShadowObjectURI(TPDBaseObject shadowObject) throws BaseException
    {
        // Uses systemWWN as the array part of the URI instead of the shadow object's array UID.
        return super.buildShadowObjectURI(shadowReport.getPluginName(), shadowReport.getServiceName(), shadowReport.getRelName(), super.systemWWN,
                shadowObject.getUID());
    }

    @Override
    protected void shadowObjectsExtraAfterCreate()
    {
    }

    @Override
    protected void shadowObjectsExtraBeforeRemove()
    {
    }

    protected void storeInCache()
    {
        // Caches the report under the session user captured at construction.
        ExecutorUtils.storeReportInCache(this.report, super.reqBaseURI, this.arrayUserName, super.getSessionToken());
    }

    protected abstract void setObjectSelection() throws BaseException;

    protected abstract void setRelAndServiceName() throws BaseException;

    protected void setLicenseAndVersionData() throws BaseException
    {
        // A template UID takes precedence over a parent report UID. If neither is set, or the
        // lookup returns null, the license and version fields stay untouched.
        if(this.createWrapper.getTemplateUID() != null){
            TPDBaseObject tpdBaseObject = TPDDataStore.getInstance().get(this.createWrapper.getTemplateUID());
            if (tpdBaseObject != null){
               // The cast assumes the stored object is a performance report template. Any other
               // type throws a ClassCastException.
               TPDPerformanceReportTemplate standardTemplate = (TPDPerformanceReportTemplate) tpdBaseObject;
               this.report.setTiedWithSrLicense(standardTemplate.isTiedWithSrLicense());
               this.report.setTiedWithComponentLicense(standardTemplate.isTiedWithComponentLicense());
               this.report.setMinSupporedVersion(standardTemplate.getMinSupporedVersion());
            }
        }else if(this.createWrapper.getParentReportUID() != null){
            TPDBaseObject tpdBaseObject = TPDDataStore.getInstance().get(this.createWrapper.getParentReportUID());
            if (tpdBaseObject != null){
               TPDPerformanceReportTemplate parentReport = (TPDPerformanceReportTemplate) tpdBaseObject;
               this.report.setTiedWithSrLicense(parentReport.isTiedWithSrLicense());
               this.report.setTiedWithComponentLicense(parentReport.isTiedWithComponentLicense());
               this.report.setMinSupporedVersion(parentReport.getMinSupporedVersion());
            }
        }
    }


    /**
     * This method is used for creating a default report
     * @throws Exception
     */
    public abstract void createDefaultReport() throws Exception;

    /**
     * This method is used for creating internal reports
     * @throws Exception .
     */
    public abstract void createInternalReport() throws Exception;

}
