/*
 * Builds a live virtual-volume report by reusing the base live create executor and overriding only
 * how objects are selected. The constructor passes every argument straight to the base, and the
 * selection hook hands the inherited report, wrapper and array to a shared utility.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.vv;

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

public class CreateVirtualVolumeLiveReportExecutor extends CreateLiveReportExecutor {

    public CreateVirtualVolumeLiveReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final ReportTemplateCreateWrapperV1 createWrapper, final JsonActionParameters<ReportTemplateCreateV1> parameters,
            final ComponentInterface componentInstance) throws BaseException {

        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // The casts throw ClassCastException unless the report is a virtual-volume template and
        // the wrapper a live-report wrapper; unlike the historical selection utility, this one
        // takes the report first.
        ExecutorUtils.updateVVLiveObjectSelection((TPDVirtualVolumeReportTemplate) report,
                (LiveReportTemplateCreateWrapperV1) createWrapper, array);
    }
}
