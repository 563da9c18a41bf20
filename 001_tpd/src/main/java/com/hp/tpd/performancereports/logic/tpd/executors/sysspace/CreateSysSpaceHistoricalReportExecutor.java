/*
 * Fills in a new system space historical report template for a create request by overriding three
 * hooks of the create historical executor. The hooks set category-based at-time defaults, set
 * object selection from the request, and set the rel and service names. Defaults and selection are
 * delegated to ExecutorUtils, which receives the template held by the base class and, for
 * selection, the base class's array as well.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.sysspace;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.sysspace.SysSpaceReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDSysSpaceReportTemplate;

import java.net.URI;

// Executor class for System Space create historical report request
public class CreateSysSpaceHistoricalReportExecutor extends
        CreateHistoricalReportExecutor {

    public CreateSysSpaceHistoricalReportExecutor(URI reqBaseURI, String sessionToken,
            String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        ExecutorUtils.updateDefaultSysSpaceHistoricalAtTimeProperties(
                reportCategory, super.report);
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        // Update SysSpace Object Selection properties
        ExecutorUtils.updateSysSpaceHistoricalObjectSelection(
                (SysSpaceReportTemplateCreateWrapperV1) this.createWrapper,
                (TPDSysSpaceReportTemplate) super.report, super.array);
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // Only the validation matters here, because the returned category is ignored. If the check
        // throws, neither name below is set.
        TemplateUtils.validateReportCategory(this.createWrapper
                .getReportCategory());
        // Every category gets this same rel name, unlike the VLUN create executor, which picks one
        // per category.
        super.report
                .setRelName("systemspaceviewhistorical");
        super.report
                .setServiceName("performancereportsviewsystemspaceservice");
    }
}
