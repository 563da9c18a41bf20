/*
 * Edits a stored CPG historical report through two hooks of the historical edit executor. One
 * refreshes the default at-time properties; the other rewrites the object selection only when a
 * selection option is sent. The executor is handed the existing report instead of a system WWN and
 * component instance.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.cpg;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg.CPGReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;

public class EditCpgHistoricalReportExecutor extends EditHistoricalReportExecutor {


    public EditCpgHistoricalReportExecutor(URI reqBaseURI, String sessionToken, ReportTemplateCreateWrapperV1 updateWrapper, TPDPerformanceReportTemplate report) throws BaseException {

        super(reqBaseURI, sessionToken, updateWrapper, report);
    }

    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        ExecutorUtils.updateDefaultCpgHistoricalAtTimeProperties(reportCategory, report);
    }

    @Override
    protected Boolean updateObjectSelection() throws BaseException {
        // When the option is null, the stored selection and count stay unchanged.
        if (updateWrapper.getSelectedObjectSelectionOption() == null) {
            // This return happens before any cast, so a request without an option never needs a
            // CPG data wrapper.
            return false;
        }
        // Passes on the helper's own Boolean result, which the CPG create executor ignores.
        return ExecutorUtils.updateCpgHistoricalObjectSelection((CPGReportTemplateCreateDataWrapperV1) this.updateWrapper,
                (TPDCpgReportTemplate) this.report,
                super.array);
    }


}
