/*
 * Supplies the file-share SMB parts of creating a historical performance report by overriding
 * three hooks of CreateHistoricalReportExecutor. Default at-time properties and the object
 * selection are handed to shared ExecutorUtils helpers. The rel name and service name are fixed
 * strings, written only after the report category passes validation. The report, array,
 * createWrapper and reqBaseURI used here are fields inherited from the base class.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fssmb;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;

import java.net.URI;

public class CreateFsSmbHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    /**
     * All arguments go unchanged to the base constructor, so any BaseException comes from there.
     */
    public CreateFsSmbHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {

        // The SMB-specific helper receives the inherited report, so the defaults land on the
        // report being built.
        ExecutorUtils.updateDefaultFsSmbAtTimeProperties(reportCategory, report);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected void setObjectSelection() throws BaseException {

        // Both casts require an FsReportTemplateCreateWrapperV1 wrapper and a TPDFsReportTemplate
        // report; any other type throws ClassCastException.
        ExecutorUtils.updateFsHistoricalObjectSelection((FsReportTemplateCreateWrapperV1) createWrapper, (TPDFsReportTemplate) report, reqBaseURI, getSessionToken(), array);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected void setRelAndServiceName() throws BaseException {
        // Validation runs before either name is written, so a category that fails the check leaves
        // both names unset.
        TemplateUtils.validateReportCategory(createWrapper.getReportCategory());
        report.setRelName("fssmbviewperformancehistorical");
        report.setServiceName("performancereportsviewfshareservice");
    }

}
