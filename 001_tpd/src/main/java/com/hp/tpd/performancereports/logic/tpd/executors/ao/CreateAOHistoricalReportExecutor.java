/*
 * Creates an AO historical report by specialising the generic historical create flow. The report
 * template comes from the AOComponent for the given AO category, and object selection and chart
 * options are routed through AOExecutorUtils with that category. executeCreate stores the report,
 * attaches schedule information, starts a scheduler when a schedule was set, and then waits for
 * the stored template to appear. componentInstance must be an AOComponent, because both the
 * constructor and createActualObject cast it.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.ao;

import com.hp.tpd.performancereports.logic.components.AOComponent;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.AOExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;

public class CreateAOHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    /**
     * Drives template creation, object selection, chart options, the stored category name and the
     * rel name choice.
     */
    private AOReportCategory aoReportCategory;

    public CreateAOHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final ReportTemplateCreateWrapperV1 createWrapper, final AOReportCategory aoReportCategory,
            final ComponentInterface componentInstance)
            throws BaseException
    {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
        this.aoReportCategory = aoReportCategory;
        // The shadow report is built from the same AO category at construction time, before any
        // creation step runs.
        shadowReport = ((AOComponent)componentInstance).getNewReportTemplateInstance(aoReportCategory);
    }

    /**
     * The base updateDefaultProperties may still set top-N for VSTIME reports before it calls this
     * empty hook.
     */
    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        // no default properties to be updated
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        AOExecutorUtils.updateObjectSelection(aoReportCategory, createWrapper, report, super.array);
    }

    @Override
    protected void executeCreate() throws Exception {
        // The base's storeReportAndStartScheduler is private, so its three steps are repeated
        // here. checkAndStartScheduler must follow addScheduleInformation, because it only starts
        // a schedule when the report carries a schedule task UID.
        super.storeInCache();
        super.addScheduleInformation();
        super.checkAndStartScheduler();
        super.waitForRealSINGLEObjectToAppear(TPDPerformanceReportTemplate.class);
    }

    @Override
    protected void createActualObject() throws BaseException {

        // Unlike the base, the template is chosen by AO category rather than by the wrapper's data
        // type. This override also skips the base handling of a SYSTEM user name and of a null
        // creation type.
        report = ((AOComponent)componentInstance).getNewReportTemplateInstance(aoReportCategory);
        setReportProperties();

        // Seed the uids
        super.setUIDs();

        // Set default properties
        super.updateDefaultProperties();
    }

    @Override
    protected void shadowObjectsExtraAfterCreate() {
        // Not used
    }

    @Override
    protected void shadowObjectsExtraBeforeRemove() {
        // Not used
    }

    @Override
    protected void setReportChartOptions() throws BaseException {
        // AO-specific options are applied first and the generic historical options after, so where
        // both set the same field, the generic value is the one left on the report.
        AOExecutorUtils.updateChartOptions(aoReportCategory, createWrapper, report, super.array);
        super.setReportChartOptions();
    }

    @Override
    protected void setReportProperties() throws BaseException {
        ((TPDAoReportTemplate) report).setAoReportCategory(aoReportCategory.name());
        super.setReportProperties();
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // Only SPACE_MOVED and the two region IO density categories get a rel name; any other
        // category leaves relName as it was, while the service name is set for every category.
        switch (aoReportCategory) {
            case SPACE_MOVED:
                report.setRelName("aoviewmoveshistorical");
                break;
            case REGION_IO_DENSITY:
            case CUMULATIVE_REGION_IO_DENSITY:
                report.setRelName("aoviewregioniodensityhistorical");
                break;
            default:
                break;
        }
        report.setServiceName("performancereportsviewaoservice");
    }
}
