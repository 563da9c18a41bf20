/*
 * Builds a live (real-time) report template for FCoE ports by reusing the live-report creation
 * flow of its base executor and overriding only the object-selection step. That step hands the
 * port report, the live create wrapper and the inherited array to the same ExecutorUtils helper
 * that the iSCSI live executors call. Rel and service names are not overridden here, so the base
 * class settings apply.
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

public class CreateFcoePortLiveReportExecutor extends CreateLiveReportExecutor {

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
    public CreateFcoePortLiveReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
                                            ReportTemplateCreateWrapperV1 createWrapper,
                                            JsonActionParameters<ReportTemplateCreateV1> parameters,
                                            ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // Both casts throw ClassCastException unless the report is a TPDPortReportTemplate and the
        // request wrapper is a LiveReportTemplateCreateWrapperV1; array is the inherited field,
        // passed straight through to the helper.
        ExecutorUtils.updateIscsiPortLiveObjectSelection((TPDPortReportTemplate) report,
                (LiveReportTemplateCreateWrapperV1) createWrapper, array);
    }
}
