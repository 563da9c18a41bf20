/*
 * Supplies the node cache parts of creating a live performance report through
 * CreateLiveReportExecutor. Live object selection goes to an ExecutorUtils helper along with the
 * node report, the live node wrapper and the array. The naming hook sets the node service and two
 * rel names: one for the latest sample and one, on the live template info, for all samples.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.node;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;

import java.net.URI;

public class CreateNodeCacheLiveReportExecutor extends CreateLiveReportExecutor {

    /**
     * All arguments, including the JSON action parameters, pass unchanged to the base constructor.
     */
    public CreateNodeCacheLiveReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
            ReportTemplateCreateWrapperV1 createWrapper, JsonActionParameters<ReportTemplateCreateV1> parameters,
            ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // The report must be a TPDNodeReportTemplate and the wrapper a
        // NodeLiveReportTemplateCreateWrapperV1, or the casts throw ClassCastException.
        ExecutorUtils.updateNodeLiveObjectSelection((TPDNodeReportTemplate) report,
                (NodeLiveReportTemplateCreateWrapperV1)createWrapper, array);
    }

    @Override
    protected void setRelAndServiceName()  throws BaseException {
        report.setServiceName("performancereportsviewnodeservice");
        // The report's own rel name names the latest-sample view, while the all-samples view is
        // kept separately on the live info below.
        report.setRelName("nodecacheviewperformancerealtimelatest");
        // getLiveReportTemplateInfo() must return non-null here, or this line throws
        // NullPointerException.
        report.getLiveReportTemplateInfo().setRelAllSample("nodecacheviewperformancerealtime");
    }

}
