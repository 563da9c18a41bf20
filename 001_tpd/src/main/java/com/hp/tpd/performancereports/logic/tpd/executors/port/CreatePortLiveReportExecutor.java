/*
 * Creates a live report template for ports, extending the generic live executor with a port stats
 * record type carried from the request into the live report info. It swaps in a port-specific live
 * info object, sets the port service and rel names, and delegates port selection to ExecutorUtils.
 * updateRealTimeProperties handles a compare-components proxy report. It shares this executor's
 * live info with the proxy, sets the record type on it, applies time settings to the main report
 * and then sets the proxy's rel and service names.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.port;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.PortLiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPortLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;

import java.net.URI;
import java.util.ArrayList;

public class CreatePortLiveReportExecutor extends CreateLiveReportExecutor {

    /**
     * Constructor.
     *
     * @param reqBaseURI        {@link URI}
     * @param sessionToken      {@link String}
     * @param systemWWN         {@link String}
     * @param createWrapper     {@link ReportTemplateCreateWrapperV1}
     * @param parameters        {@link JsonActionParameters}
     * @param componentInstance {@link ComponentInterface}
     * @throws BaseException {@link BaseException}
     */
    public CreatePortLiveReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
                                        ReportTemplateCreateWrapperV1 createWrapper,
                                        JsonActionParameters<ReportTemplateCreateV1> parameters,
                                        ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, componentInstance);
    }

    @Override
    protected void setReportProperties() throws BaseException {
        super.setReportProperties();
        // This runs after the base properties, so the record type lands on the live info already
        // attached to the report.
        setPortStatsRecordType();
    }

    /**
     * Sets the report port stats record type.
     */
    private void setPortStatsRecordType() {
        // The cast succeeds only when the report holds a TPDPortLiveReportTemplateInfo, such as
        // the one createLiveReportInfo returns. The create wrapper must likewise be a
        // PortLiveReportTemplateCreateV1.
        TPDPortLiveReportTemplateInfo portLiveReportTemplateInfo = (TPDPortLiveReportTemplateInfo)report.getLiveReportTemplateInfo();
        portLiveReportTemplateInfo.setPortStatsRecordType(((PortLiveReportTemplateCreateV1)createWrapper).getPortStatsRecordType());
    }

    @Override
    protected TPDLiveReportTemplateInfo createLiveReportInfo() {
        // Returning the port subclass is what lets the record type be stored on the live info.
        return new TPDPortLiveReportTemplateInfo();
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
        // Uses the port-specific helper with the PortLiveReportTemplateCreateV1 request instead of
        // the generic live wrapper.
        ExecutorUtils.updatePortLiveObjectSelection((TPDPortReportTemplate) report,
                                                    (PortLiveReportTemplateCreateV1) createWrapper, super.array);
    }

    @Override
    protected void setRelAndServiceName() {
        report.setServiceName("performancereportsviewportservice");
        report.setRelName("portviewperformancerealtimelatest");
        report.getLiveReportTemplateInfo().setRelAllSample("portviewperformancerealtime");
    }

    @Override
    protected void updateRealTimeProperties(TPDCompareComponentsReportTemplate proxyReport,
                                            ArrayList<Object> internalParams, ReportTemplateCreateV1 createWrapper) throws BaseException {
        // The createWrapper parameter shadows the field of the same name, so the casts here apply
        // to the argument passed in.
        PortLiveReportTemplateCreateV1 portCreateWrapper = (PortLiveReportTemplateCreateV1) createWrapper;
        TPDPortLiveReportTemplateInfo portRealTimeInfo = (TPDPortLiveReportTemplateInfo) this.liveReportTemplateInfo;

        // Assign liveReportTemplateInfo to proxyReport
        proxyReport.setLiveReportTemplateInfo(portRealTimeInfo);
        // Set Port specific live report properties
        portRealTimeInfo.setPortStatsRecordType(portCreateWrapper.getPortStatsRecordType());


        // Time settings go to the main report, not to the proxy.
        ExecutorUtils.updateLiveReportTimeSettings((LiveReportTemplateCreateV1) createWrapper, report);

        proxyReport.setLiveReportTemplateInfo(portRealTimeInfo);
        // The helper sets the proxy's rel and service names after its live info has been assigned.
        ExecutorUtils.setRelAndServiceName(proxyReport);
    }


}
