/*
 * Fills the QoS-specific parts of a historical report template being created. It overrides hooks
 * of CreateHistoricalReportExecutor to supply the default at-time values, the object selection,
 * and the rel and service names. Every hook works on the inherited report and createWrapper
 * fields. The object selection step requires report to hold a TPDQosReportTemplate for its cast to
 * succeed.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.qos;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QoSObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;

import java.net.URI;

public class CreateQoSHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    public CreateQoSHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
                                             final ReportTemplateCreateWrapperV1 aCreateWrapper, ComponentInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, aCreateWrapper, componentInstance);
    }

    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        // Uses the QoS variant of the historical at-time defaults, the same call the QoS edit
        // executor makes.
        ExecutorUtils.updateDefaultQoSHistoricalAtTimeProperties(reportCategory, report);
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        final TPDQosReportTemplate qosReport = (TPDQosReportTemplate) report;

        // The compare-with option is reduced to a boolean flag and passed to ExecutorUtils along
        // with the selection inputs.
        final boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(createWrapper.getCompareWithOption());

        final QoSObjectSelectionCreateV1 qoSObjectSelectionCreate = ExecutorUtils.updateQosObjectSelection(
                createWrapper.getSelectedObjectSelectionOption(),
                createWrapper.getSelectedUIDs(), isCompareWithSystemEnabled);

        // Both the count option and the rules are taken from one computed selection, so they stay
        // consistent with each other.
        qosReport.setNumberOfObjectsSelected(qoSObjectSelectionCreate.getObjectSelectionOption());
        qosReport.setRules(qoSObjectSelectionCreate.getRules());
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // If this check throws, the rel and service names below are never written.
        TemplateUtils.validateReportCategory(createWrapper.getReportCategory());

        report.setRelName("qosviewperformancehistorical");
        report.setServiceName("performancereportsviewqosservice");
    }
}
