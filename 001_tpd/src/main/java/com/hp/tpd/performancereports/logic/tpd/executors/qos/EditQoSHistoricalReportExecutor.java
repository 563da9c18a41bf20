/*
 * Applies QoS-specific changes to an existing historical report template by overriding hooks of
 * EditHistoricalReportExecutor. updateObjectSelection recomputes the selection from the update
 * request only when an option is given, and returns whether the selection changed. The at-time
 * defaults reuse the QoS historical variant.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.qos;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QoSObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;

import java.net.URI;

public class EditQoSHistoricalReportExecutor extends EditHistoricalReportExecutor {


    public EditQoSHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final ReportTemplateCreateWrapperV1 aUpdateWrapper,
                                           final TPDPerformanceReportTemplate aReport) throws BaseException {
        super(reqBaseURI, sessionToken, aUpdateWrapper, aReport);
    }

    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        ExecutorUtils.updateDefaultQoSHistoricalAtTimeProperties(reportCategory, report);
    }

    @Override
    protected Boolean updateObjectSelection() throws BaseException {
        // When the option is null, the stored selection and count stay unchanged.
        if (updateWrapper.getSelectedObjectSelectionOption() == null) {
            return false;
        }
        // Same computation as in the QoS create executor, but driven by updateWrapper, so an edit
        // and a create with equal inputs produce the same count option and rules.
        final boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(updateWrapper.getCompareWithOption());
        final QoSObjectSelectionCreateV1 qoSObjectSelectionCreate = ExecutorUtils.updateQosObjectSelection(
                updateWrapper.getSelectedObjectSelectionOption(),
                updateWrapper.getSelectedUIDs(), isCompareWithSystemEnabled);

        // The cast happens only after the null check, so an edit that carries no selection option
        // never requires a QoS template.
        final TPDQosReportTemplate qosReport = (TPDQosReportTemplate) report;
        qosReport.setNumberOfObjectsSelected(qoSObjectSelectionCreate.getObjectSelectionOption());
        qosReport.setRules(qoSObjectSelectionCreate.getRules());

        // The returned flag is the updated state recorded in the computed selection by
        // ExecutorUtils, not a comparison made here.
        return qoSObjectSelectionCreate.getUpdated();
    }

}
