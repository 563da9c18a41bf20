/*
 * Creates a file-service CPU historical performance report by filling three hooks of the
 * historical create executor: default at-time properties, object selection from the FS CPU
 * wrapper, and fixed rel and service names. Unlike the CPG variant, the selection step also
 * receives the request base URI and session token along with the inherited array.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fscpu;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fscpu.FsCpuReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsCpuReportTemplate;

import java.net.URI;

public class CreateFsCpuHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    public CreateFsCpuHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        // The FS CPU edit executor calls this same helper, keeping default at-time values
        // consistent between create and edit.
        ExecutorUtils.updateDefaultFsCpuAtTimeProperties(reportCategory, report);
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        // The casts require an FS CPU wrapper and template. The helper's return value is discarded
        // here, whereas the edit executor returns it.
        ExecutorUtils.updateFsHistoricalObjectSelection((FsCpuReportTemplateCreateWrapperV1) createWrapper,
                (TPDFsCpuReportTemplate) report,
                super.reqBaseURI,
                super.getSessionToken(),
                super.array);
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // Validation runs before the setters, so an invalid category throws with neither name
        // written.
        TemplateUtils.validateReportCategory(this.createWrapper.getReportCategory());
        this.report.setRelName("fscpuviewperformancehistorical");
        this.report.setServiceName("performancereportsviewfscpuservice");
    }
}
