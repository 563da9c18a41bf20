/*
 * Fills the remote copy volume parts of a historical report template being created by overriding
 * hooks of CreateHistoricalReportExecutor. It extends the base chart options with volume-specific
 * ones and supplies the volume at-time defaults. It builds a selection from targets, modes,
 * groups, volume sets and UIDs, then sets the rel and service names after validating the category.
 * These hooks rely on createWrapper being a RemoteCopyVolumeReportTemplateCreateWrapperV1 and
 * report a TPDRemoteCopyReportTemplate.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.remotecopy;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.RemoteCopyVolumeReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;

public class CreateRCopyVolumeHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    public CreateRCopyVolumeHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
                                                     final ReportTemplateCreateWrapperV1 aCreateWrapper, ComponentInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, aCreateWrapper, componentInstance);
    }
    
    @Override
    protected void setReportChartOptions() throws BaseException {
        // The base chart options are applied first and the volume-specific ones afterward, so any
        // option set by both ends up with the volume value.
        super.setReportChartOptions();
        ExecutorUtils.updateHistoricalRCopyVolumeSpecificReportChartOptions((RemoteCopyVolumeReportTemplateCreateWrapperV1) createWrapper,
                (TPDRemoteCopyReportTemplate) report);
    }

    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        // Unlike the link executor, this variant receives the report already cast to
        // TPDRemoteCopyReportTemplate.
        ExecutorUtils.updateDefaultRemoteCopyVolumeHistoricalAtTimeProperties(reportCategory, (TPDRemoteCopyReportTemplate) report);
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        final RemoteCopyVolumeReportTemplateCreateWrapperV1 rcvvCreateWrapper =
                (RemoteCopyVolumeReportTemplateCreateWrapperV1) createWrapper;
        final TPDRemoteCopyReportTemplate rcvvReport = (TPDRemoteCopyReportTemplate) report;

        // The compare flag is passed through as the last argument of the volume selection call.
        final boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(createWrapper.getCompareWithOption());

        final RCopyVolumeObjectSelectionCreateV1 rcvvObjectSelectionCreate =
                ExecutorUtils.updateRCopyVolumeObjectSelection(rcvvCreateWrapper.getSelectedObjectSelectionOption(), rcvvCreateWrapper.getSelectedUIDs(),
                        rcvvCreateWrapper.getRcTargets(), rcvvCreateWrapper.getRCModes(), rcvvCreateWrapper.getRCGroups(),
                        rcvvCreateWrapper.getVvSets(), isCompareWithSystemEnabled);

        // Each part of the computed selection is copied onto the report. The stored count,
        // targets, groups, volumes, modes and volume sets therefore all come from one computation.
        rcvvReport.setNumberOfObjectsSelected(rcvvObjectSelectionCreate.getObjectSelectionOption());
        rcvvReport.setTargets(rcvvObjectSelectionCreate.getTargets());
        rcvvReport.setGroups(rcvvObjectSelectionCreate.getGroups());
        rcvvReport.setVolumes(rcvvObjectSelectionCreate.getVolumes());
        rcvvReport.setModes(rcvvObjectSelectionCreate.getModes());
        rcvvReport.setVolumeSets(rcvvObjectSelectionCreate.getVvSets());
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        TemplateUtils.validateReportCategory(createWrapper.getReportCategory());

        // The rel name differs from the link executor's, while the remote copy service name is
        // shared.
        report.setRelName("rcvvviewperformancehistorical");
        report.setServiceName("performancereportsviewremotecopyservice");
    }

}
