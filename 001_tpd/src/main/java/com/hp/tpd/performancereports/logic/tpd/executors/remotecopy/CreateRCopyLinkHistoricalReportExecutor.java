/*
 * Fills the remote copy link parts of a historical report template being created by overriding
 * hooks of CreateHistoricalReportExecutor. The object selection hook reads the link targets from a
 * RemoteCopyReportTemplateCreateWrapperV1. It then stores the computed count option and targets on
 * a TPDRemoteCopyReportTemplate. The rel and service names are set only after the report category
 * has been validated.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.remotecopy;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.RemoteCopyReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCLinkObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;

public class CreateRCopyLinkHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    public CreateRCopyLinkHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
                                                   final ReportTemplateCreateWrapperV1 aCreateWrapper, ComponentInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, aCreateWrapper, componentInstance);
    }

    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        // Uses the remote copy link variant of the historical at-time defaults, the same call the
        // link edit executor makes.
        ExecutorUtils.updateDefaultRCopyLinksHistoricalAtTimeProperties(reportCategory, report);
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        // Both casts run before any value is read. A wrapper or report of another type therefore
        // fails with a ClassCastException and leaves report untouched.
        final RemoteCopyReportTemplateCreateWrapperV1 rCopyCreateWrapper = (RemoteCopyReportTemplateCreateWrapperV1) createWrapper;
        final TPDRemoteCopyReportTemplate rCopyReport = (TPDRemoteCopyReportTemplate) report;

        final boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(createWrapper.getCompareWithOption());
        // Unlike the QoS selection, the link selection also takes the requested remote copy
        // targets, and the report is given targets rather than rules.
        final RCLinkObjectSelectionCreateV1 objectSelectionCreate = ExecutorUtils.updateRCopyLinksObjectSelection(
                rCopyCreateWrapper.getSelectedObjectSelectionOption(),
                rCopyCreateWrapper.getSelectedUIDs(), rCopyCreateWrapper.getRcTargets(), isCompareWithSystemEnabled);
        rCopyReport.setNumberOfObjectsSelected(objectSelectionCreate.getObjectSelectionOption());
        rCopyReport.setTargets(objectSelectionCreate.getTarget());
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        TemplateUtils.validateReportCategory(createWrapper.getReportCategory());

        // The service name is shared with the remote copy volume executors; only the rel name
        // tells the link reports apart.
        report.setRelName("rclinksviewperformancehistorical");
        report.setServiceName("performancereportsviewremotecopyservice");
    }
}
