/*
 * Fills the remote copy volume parts of a live report template being created by overriding hooks
 * of CreateLiveReportExecutor. createLiveReportInfo supplies a
 * TPDRCopyVolumeLiveReportTemplateInfo. After the base report properties are set, the stat type
 * step casts back to that type and writes the requested stat type into it. The object selection
 * and the rel names also go through the inherited report and createWrapper.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.remotecopy;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDRCopyVolumeLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;

public class CreateRCopyVolumeLiveReportExecutor extends CreateLiveReportExecutor {

    public CreateRCopyVolumeLiveReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
        final ReportTemplateCreateWrapperV1 aCreateWrapper, JsonActionParameters<ReportTemplateCreateV1> jsonActionParameters, ComponentInterface componentInstance)
            throws BaseException {

        super(reqBaseURI, sessionToken, systemWWN, aCreateWrapper, jsonActionParameters, componentInstance);
    }

    @Override
    protected void setLiveObjectSelection() throws BaseException {
       // The casts require a TPDRemoteCopyReportTemplate and an
       // RCopyVolumeLiveReportTemplateCreateWrapperV1. The selection itself is applied by
       // ExecutorUtils with the inherited array.
       ExecutorUtils.updateRCopyVolumeLiveObjectSelection((TPDRemoteCopyReportTemplate) report, 
               (RCopyVolumeLiveReportTemplateCreateWrapperV1) createWrapper, array);   
    }
    
    @Override
    protected void setReportProperties() throws BaseException {
        super.setReportProperties();
        
        // set RCopyVolume stat type
        setRCopyVolumeStatType();
    }
    
    private void setRCopyVolumeStatType() {
        // This cast holds only while createLiveReportInfo returns a
        // TPDRCopyVolumeLiveReportTemplateInfo. Changing that factory makes this step fail with a
        // ClassCastException.
        final TPDRCopyVolumeLiveReportTemplateInfo liveReportTemplateInfo = 
                (TPDRCopyVolumeLiveReportTemplateInfo) report.getLiveReportTemplateInfo();
        
        liveReportTemplateInfo.setRcvvStatsType(((RCopyVolumeLiveReportTemplateCreateWrapperV1) createWrapper).getStatType());
    }
    
    @Override
    protected void setRelAndServiceName() throws BaseException {
        report.setServiceName("performancereportsviewremotecopyservice");
        report.setRelName("rcvvviewperformancerealtimelatest");
        // The rel and relAllSample point at the latest sample and at the full realtime series
        // respectively.
        report.getLiveReportTemplateInfo().setRelAllSample("rcvvviewperformancerealtime");
    }

    @Override
    protected TPDLiveReportTemplateInfo createLiveReportInfo() {
        // Returns a fresh volume-specific info object on each call, so the stat type field exists
        // for setRCopyVolumeStatType to fill.
        return new TPDRCopyVolumeLiveReportTemplateInfo();
    }
}
