/*
 * Fills the remote copy link parts of a live report template being created. It overrides the hooks
 * of CreateLiveReportExecutor for the live object selection and for the rel and service names.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.remotecopy;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyLinkLiveReportCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;

public class CreateRCopyLinkLiveReportExecutor extends CreateLiveReportExecutor {

    public CreateRCopyLinkLiveReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
        final ReportTemplateCreateWrapperV1 aCreateWrapper, JsonActionParameters<ReportTemplateCreateV1> jsonActionParameters,
        ComponentInterface componentInstance) throws BaseException {

        super(reqBaseURI, sessionToken, systemWWN, aCreateWrapper, jsonActionParameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // The casts require a TPDRemoteCopyReportTemplate report and an
        // RCopyLinkLiveReportCreateWrapperV1 wrapper. ExecutorUtils then applies the selection
        // from the wrapper together with the inherited array.
        ExecutorUtils.updateRCopyLinkLiveObjectSelection((TPDRemoteCopyReportTemplate) report, 
                (RCopyLinkLiveReportCreateWrapperV1) createWrapper, array);
    }
    
    @Override
    protected void setRelAndServiceName() throws BaseException {
        report.setServiceName("performancereportsviewremotecopyservice");
        // The rel names the latest-sample resource and relAllSample names the full realtime
        // series. The live info object must already exist, or the call below throws a
        // NullPointerException.
        report.setRelName("rcopylinkviewperformancerealtimelatest");
        report.getLiveReportTemplateInfo().setRelAllSample("rcopylinkviewperformancerealtime");
    }
}
