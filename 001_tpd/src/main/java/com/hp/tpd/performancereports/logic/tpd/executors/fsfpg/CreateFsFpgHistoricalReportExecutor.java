/*
 * Creates a file-service FPG historical performance report by filling three hooks of the
 * historical create executor: default at-time properties, object selection from the FS FPG
 * wrapper, and fixed rel and service names. As in the FS CPU variant, the selection step also
 * receives the request base URI and session token besides the inherited array.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fsfpg;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg.FsFpgReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsFpgReportTemplate;

import java.net.URI;

public class CreateFsFpgHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    public CreateFsFpgHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        // The FS FPG edit executor calls this same helper, so create and edit apply identical
        // default at-time values.
        ExecutorUtils.updateDefaultFsFpgAtTimeProperties(reportCategory, report);
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        // The casts require an FS FPG wrapper and template. The helper's return value is discarded
        // here, whereas the edit executor returns it.
        ExecutorUtils.updateFsFpgHistoricalObjectSelection((FsFpgReportTemplateCreateWrapperV1) createWrapper,
                (TPDFsFpgReportTemplate) report,
                super.reqBaseURI,
                super.getSessionToken(),
                super.array);
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // Validation runs before the setters, so an invalid category throws with neither name
        // written.
        TemplateUtils.validateReportCategory(this.createWrapper.getReportCategory());
        this.report.setRelName("fsfpgviewperformancehistorical");
        this.report.setServiceName("performancereportsviewfsfpgservice");
    }
}
