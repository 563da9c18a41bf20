/*
 * Builds a live report template for iSCSI ports on top of the generic live-report executor,
 * overriding two steps of its flow. One step fixes the service name and the rel names used to
 * fetch the latest sample and all samples. The other delegates port selection to an ExecutorUtils
 * helper shared with the FCoE and iSCSI session executors.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.port;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;

import java.net.URI;

public class CreateIscsiPortLiveReportExecutor extends CreateLiveReportExecutor {

    /**
     * Constructor.
     *
     * @param reqBaseURI
     * @param sessionToken
     * @param systemWWN
     * @param createWrapper
     * @param parameters
     * @param componentInstance
     * @throws BaseException
     */
    public CreateIscsiPortLiveReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
                                             ReportTemplateCreateWrapperV1 createWrapper,
                                             JsonActionParameters<ReportTemplateCreateV1> parameters,
                                             ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // The report queries the port view service. The latest-sample rel goes on the report
        // itself, while the all-samples rel goes on its live info, so getLiveReportTemplateInfo
        // must not return null when this runs.
        report.setServiceName("performancereportsviewportservice");
        report.setRelName("iscsiportviewperformancerealtimelatest");
        report.getLiveReportTemplateInfo().setRelAllSample("iscsiportviewperformancerealtime");
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // The casts require a TPDPortReportTemplate report and a LiveReportTemplateCreateWrapperV1
        // request; otherwise a ClassCastException ends the creation.
        ExecutorUtils.updateIscsiPortLiveObjectSelection((TPDPortReportTemplate) report, (LiveReportTemplateCreateWrapperV1) createWrapper, array);
    }



}
