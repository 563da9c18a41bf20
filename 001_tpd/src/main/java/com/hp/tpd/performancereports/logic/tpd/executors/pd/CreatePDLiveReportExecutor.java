package com.hp.tpd.performancereports.logic.tpd.executors.pd;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;

import java.net.URI;

/**
 * This class is the starting place for creating PD Live report.
 * 
 */
public class CreatePDLiveReportExecutor extends CreateLiveReportExecutor {

    /**
     * Constructor.
     * 
     * @param reqBaseURI - Base URI
     * @param sessionToken - token
     * @param systemWWN - system's WWN
     * @param createWrapper - wrapped object containing information necessary for
     *            creating the report.
     * @param parameters - parameters
     * @param componentInstance - component specific implementation
     * @throws BaseException
     */
    public CreatePDLiveReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final ReportTemplateCreateWrapperV1 createWrapper,
            final JsonActionParameters<ReportTemplateCreateV1> parameters,
            ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    /**
     * Requires a TPDPhysicalDiskReportTemplate and a PDLiveReportTemplateCreateWrapperV1.
     * ExecutorUtils writes the selection directly onto the template.
     */
    @Override
    protected void setLiveObjectSelection() throws BaseException {
        ExecutorUtils.updatePDLiveObjectSelection((TPDPhysicalDiskReportTemplate) report,
                (PDLiveReportTemplateCreateWrapperV1) createWrapper, super.array);
        
    }

    /**
     * The live report reads its latest sample from one relation and its full series from another.
     * Both are under the same PD service.
     */
    @Override
    protected void setRelAndServiceName() {
        report.setServiceName("performancereportsviewpdservice");
        report.setRelName("pdviewperformancerealtimelatest");
        // getLiveReportTemplateInfo() must be non-null at this point, or this call throws.
        report.getLiveReportTemplateInfo().setRelAllSample("pdviewperformancerealtime");        
    }
}
