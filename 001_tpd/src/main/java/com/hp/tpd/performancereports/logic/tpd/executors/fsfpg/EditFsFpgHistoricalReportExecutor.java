/*
 * Edits a stored file-service FPG historical report through two hooks of the historical edit
 * executor. One refreshes the default at-time properties; the other rewrites the object selection
 * only when a selection option is sent, using the request base URI, session token and inherited
 * array.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fsfpg;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg.FsFpgReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsFpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;

public class EditFsFpgHistoricalReportExecutor extends EditHistoricalReportExecutor {


    public EditFsFpgHistoricalReportExecutor(URI reqBaseURI, String sessionToken, ReportTemplateCreateWrapperV1 updateWrapper, TPDPerformanceReportTemplate report) throws BaseException {
        super(reqBaseURI, sessionToken, updateWrapper, report);
    }

    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        ExecutorUtils.updateDefaultFsFpgAtTimeProperties(reportCategory, report);
    }

    @Override
    protected Boolean updateObjectSelection() throws BaseException {
        // When the option is null, the stored selection and count stay unchanged.
        if (updateWrapper.getSelectedObjectSelectionOption() == null) {
            // This return comes before the cast, so a request without an option never needs an FS
            // FPG wrapper.
            return false;
        }
        // Returns the helper's Boolean result directly; the create executor calls the same helper
        // and drops that result.
        return ExecutorUtils.updateFsFpgHistoricalObjectSelection((FsFpgReportTemplateCreateWrapperV1) this.updateWrapper,
                (TPDFsFpgReportTemplate) this.report,
                super.reqBaseURI,
                super.getSessionToken(),
                super.array);
    }
}
