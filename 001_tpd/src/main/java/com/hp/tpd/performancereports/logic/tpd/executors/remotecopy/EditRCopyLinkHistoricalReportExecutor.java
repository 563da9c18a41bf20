/*
 * Applies remote copy link changes to an existing historical report template by overriding hooks
 * of EditHistoricalReportExecutor. When no selection option is given, updateObjectSelection
 * returns false without touching the report. Otherwise it recomputes the count option and targets
 * from the update request and returns the updated flag carried by the computed selection.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.remotecopy;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.RemoteCopyReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCLinkObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;

public class EditRCopyLinkHistoricalReportExecutor extends EditHistoricalReportExecutor {


    public EditRCopyLinkHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final ReportTemplateCreateWrapperV1 aUpdateWrapper,
                                                 final TPDPerformanceReportTemplate aReport) throws BaseException {
        super(reqBaseURI, sessionToken, aUpdateWrapper, aReport);
    }

    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        // Same at-time defaults call as the link create executor, so edited and new link reports
        // with the same category receive matching values.
        ExecutorUtils.updateDefaultRCopyLinksHistoricalAtTimeProperties(reportCategory, report);
    }

    @Override
    protected Boolean updateObjectSelection() throws BaseException {
        // When the option is null, the stored selection and count stay unchanged.
        if (updateWrapper.getSelectedObjectSelectionOption() == null) {
            return false;
        }
        // The casts come after the null check, so an edit without a selection option works with
        // any wrapper and report type.
        final RemoteCopyReportTemplateCreateWrapperV1 rCopyCreateWrapper = (RemoteCopyReportTemplateCreateWrapperV1) updateWrapper;
        final TPDRemoteCopyReportTemplate rCopyReport = (TPDRemoteCopyReportTemplate) report;

        // The selection is computed exactly as in the link create executor, but from
        // updateWrapper.
        final boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(updateWrapper.getCompareWithOption());
        final RCLinkObjectSelectionCreateV1 objectSelectionCreate = ExecutorUtils.updateRCopyLinksObjectSelection(
                rCopyCreateWrapper.getSelectedObjectSelectionOption(),
                rCopyCreateWrapper.getSelectedUIDs(), rCopyCreateWrapper.getRcTargets(), isCompareWithSystemEnabled);

        rCopyReport.setNumberOfObjectsSelected(objectSelectionCreate.getObjectSelectionOption());
        // Only the count option and targets are written here; other report fields keep their
        // stored values.
        rCopyReport.setTargets(objectSelectionCreate.getTarget());

        return objectSelectionCreate.getUpdated();
    }
}
