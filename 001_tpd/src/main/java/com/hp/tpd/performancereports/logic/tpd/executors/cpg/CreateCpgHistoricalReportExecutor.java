/*
 * Creates a CPG historical space report by filling three hooks of the historical create executor:
 * default at-time properties, object selection read from the CPG data wrapper, and fixed rel and
 * service names. Every hook writes into the inherited report field. setRelAndServiceName
 * dereferences that field directly, so report must exist before it runs.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.cpg;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg.CPGReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;

import java.net.URI;

public class CreateCpgHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    public CreateCpgHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        // The CPG edit executor shares this helper, so created and edited reports get the same
        // default at-time values.
        ExecutorUtils.updateDefaultCpgHistoricalAtTimeProperties(reportCategory, report);
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        // The helper's result is discarded here, while the edit executor returns it to its caller.
        ExecutorUtils.updateCpgHistoricalObjectSelection((CPGReportTemplateCreateDataWrapperV1) createWrapper,
                (TPDCpgReportTemplate) report,
                super.array);
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // Validation comes first, so a bad category throws before either name is written.
        TemplateUtils.validateReportCategory(this.createWrapper.getReportCategory());
        this.report.setRelName("cpgviewspacehistorical");
        this.report.setServiceName("performancereportsviewcpgservice");
    }
}
