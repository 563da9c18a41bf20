/*
 * Fills the QoS-specific parts of a live report template being created. It overrides the hooks of
 * CreateLiveReportExecutor that set the live object selection and the rel and service names. Both
 * hooks work on the inherited report and createWrapper fields.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.qos;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QosLiveReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;

import java.net.URI;

public class CreateQosLiveReportExecutor extends CreateLiveReportExecutor {

    public CreateQosLiveReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
        final ReportTemplateCreateWrapperV1 aCreateWrapper, JsonActionParameters<ReportTemplateCreateV1> jsonActionParameters, ComponentInterface componentInstance)
            throws BaseException {

        super(reqBaseURI, sessionToken, systemWWN, aCreateWrapper, jsonActionParameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // Delegates to ExecutorUtils together with the inherited array. The casts require report
        // to be a TPDQosReportTemplate and createWrapper to be a
        // QosLiveReportTemplateCreateDataWrapperV1, or a ClassCastException is thrown.
        ExecutorUtils.updateQosLiveObjectSelection((TPDQosReportTemplate) report, 
                (QosLiveReportTemplateCreateDataWrapperV1) createWrapper, array);   
    }
    
    @Override
    protected void setRelAndServiceName() throws BaseException {
        report.setServiceName("performancereportsviewqosservice");
        // The report rel names the latest-sample resource, while the live info's relAllSample
        // names the full realtime series. getLiveReportTemplateInfo must not return null here, or
        // the next call throws a NullPointerException.
        report.setRelName("qosviewperformancerealtimelatest");
        report.getLiveReportTemplateInfo().setRelAllSample("qosviewperformancerealtime");
    }
}
