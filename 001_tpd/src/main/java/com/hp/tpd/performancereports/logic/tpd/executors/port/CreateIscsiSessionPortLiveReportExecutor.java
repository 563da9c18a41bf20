/*
 * Builds a live report template for iSCSI session ports through the generic live-report executor,
 * replacing only the object-selection step. Selection is delegated to the same ExecutorUtils
 * helper that the iSCSI port executor uses, with the port report, the live create wrapper and the
 * inherited array. Rel and service names come from the base class, since this class does not
 * override them.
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

public class CreateIscsiSessionPortLiveReportExecutor extends CreateLiveReportExecutor {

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
    public CreateIscsiSessionPortLiveReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
                                                    ReportTemplateCreateWrapperV1 createWrapper,
                                                    JsonActionParameters<ReportTemplateCreateV1> parameters,
                                                    ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // The report must already be a TPDPortReportTemplate and the wrapper a
        // LiveReportTemplateCreateWrapperV1, or the casts throw ClassCastException.
        ExecutorUtils.updateIscsiPortLiveObjectSelection((TPDPortReportTemplate) report,
                (LiveReportTemplateCreateWrapperV1) createWrapper, array);
    }
}
