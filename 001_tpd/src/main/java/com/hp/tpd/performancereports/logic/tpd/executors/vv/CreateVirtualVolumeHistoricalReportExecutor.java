/*
 * Configures a new historical virtual-volume report by filling in the hooks that its base create
 * executor declares. Default at-time properties and object selection are handed to shared utility
 * methods. The report's rel name and service name are fixed to virtual-volume values once the
 * request's category has been validated. The inherited wrapper and report are cast to
 * virtual-volume types, so callers must supply matching instances.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.vv;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;

import java.net.URI;

public class CreateVirtualVolumeHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    public CreateVirtualVolumeHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final ReportTemplateCreateWrapperV1 createWrapper, final ComponentInterface componentInstance) throws BaseException {

        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        ExecutorUtils.updateDefaultVirtualVolumeHistoricalAtTimeProperties(reportCategory, report);
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        // Both casts throw ClassCastException unless the wrapper and report are the virtual-volume
        // subtypes; the boolean the utility returns is ignored here.
        ExecutorUtils.updateVirtualVolumeObjectSelection((VVReportTemplateCreateDataWrapperV1) createWrapper, (TPDVirtualVolumeReportTemplate) report,
                array);
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // Validation runs first, so if it throws, neither name is set on the report.
        TemplateUtils.validateReportCategory(createWrapper.getReportCategory());
        report.setRelName("vvviewspacehistorical");
        report.setServiceName("performancereportsviewvvservice");
    }
}
