/*
 * Builds a new VLUN live report template for a create request by overriding the live executor's
 * object selection and naming hooks. Selection is delegated to ExecutorUtils with the request
 * wrapper cast to its VLUN live type, the template and the base class's array.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.vlun;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;

import java.net.URI;

//Executor class for VLUN create live report request
public class CreateVlunLiveReportExecutor extends CreateLiveReportExecutor {

    public CreateVlunLiveReportExecutor(URI reqBaseURI, String sessionToken,
            String systemWWN, ReportTemplateCreateWrapperV1 createWrapper,
            JsonActionParameters<ReportTemplateCreateV1> parameters, ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // Update live VLUNs Object Selection properties
        ExecutorUtils.updateVlunLiveObjectSelection(
                (VlunLiveReportTemplateCreateWrapperV1) this.createWrapper,
                (TPDVlunReportTemplate) super.report, super.array);
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // The template keeps two rel names: the latest-sample rel on the report itself and the
        // all-samples rel on its live template info. getLiveReportTemplateInfo must therefore
        // return an object by the time this runs, or the last call throws NullPointerException.
        super.report
                .setServiceName("performancereportsviewvlunservice");
        super.report.setRelName("vlunviewperformancerealtimelatest");
        super.report.getLiveReportTemplateInfo().setRelAllSample("vlunviewperformancerealtime");
    }

}
