/*
 * Sets up a virtual-volume live performance report on top of the shared live-report create
 * executor, adding only the live object-selection step. The inherited report, createWrapper and
 * array fields feed that step.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.cmpvv;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;

import java.net.URI;

public class CreateCmpVvLiveReportExecutor extends CreateLiveReportExecutor {

    public CreateCmpVvLiveReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
            ReportTemplateCreateWrapperV1 createWrapper,
            JsonActionParameters<ReportTemplateCreateV1> parameters, ComponentInterface componentInstance) throws BaseException {
        // All six arguments, the JSON action parameters included, pass unchanged to the base
        // constructor, which may throw BaseException.
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // Both casts throw ClassCastException unless the inherited report is a virtual-volume
        // template and the wrapper is a live-template wrapper.
        ExecutorUtils.updateVVLiveObjectSelection((TPDVirtualVolumeReportTemplate) report, (LiveReportTemplateCreateWrapperV1) createWrapper, super.array);
    }

}
