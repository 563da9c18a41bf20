/*
 * Supplies the node link parts of creating a live performance report. Only the live object
 * selection is overridden. Every other step, naming included, is left to CreateLiveReportExecutor,
 * because this class sets no rel or service name of its own.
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

public class CreateNodeLinkLiveReportExecutor extends CreateLiveReportExecutor {

    /**
     * All arguments, including the JSON action parameters, pass unchanged to the base constructor.
     */
    public CreateNodeLinkLiveReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, JsonActionParameters<ReportTemplateCreateV1> parameters,
            ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // Only the node report and the live node wrapper reach the link helper; the array is not
        // passed, unlike the cache and CPU live calls. Both casts must hold, or ClassCastException
        // is thrown.
        ExecutorUtils.updateNodeLinkLiveObjectSelection((TPDNodeReportTemplate) report, (NodeLiveReportTemplateCreateWrapperV1)createWrapper);
    }

}
