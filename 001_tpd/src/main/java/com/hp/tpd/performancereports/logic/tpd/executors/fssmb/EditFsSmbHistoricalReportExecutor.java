/*
 * Supplies the file-share SMB parts of editing a historical performance report by overriding two
 * hooks of EditHistoricalReportExecutor. Defaults come from the same SMB helper the create path
 * calls. A new object selection is applied only when the update request names a selection option.
 * The update wrapper, the report being edited, the array and the request URI are inherited from
 * the base class.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fssmb;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;

public class EditFsSmbHistoricalReportExecutor extends EditHistoricalReportExecutor {

    /**
     * The report passed in is the template being edited; it goes to the base constructor with the
     * update wrapper.
     */
    public EditFsSmbHistoricalReportExecutor(URI reqBaseURI, String sessionToken, ReportTemplateCreateWrapperV1 updateWrapper, TPDPerformanceReportTemplate report) throws BaseException {
        super(reqBaseURI, sessionToken, updateWrapper, report);

    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {

        // This is the same call the create executor makes, so edited and new SMB reports get their
        // defaults the same way.
        ExecutorUtils.updateDefaultFsSmbAtTimeProperties(reportCategory, report);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected Boolean updateObjectSelection() throws BaseException {
        // When the option is null, the stored selection and count stay unchanged.
        if (updateWrapper.getSelectedObjectSelectionOption() == null) {
            // Returning false here means the shared helper is never called for a request without
            // an option.
            return false;
        }
        // The helper's Boolean result is returned unchanged. The casts require an
        // FsReportTemplateCreateWrapperV1 wrapper and a TPDFsReportTemplate report.
        return ExecutorUtils.updateFsHistoricalObjectSelection((FsReportTemplateCreateWrapperV1) updateWrapper, (TPDFsReportTemplate) report, super.reqBaseURI, super.getSessionToken(), super.array);
    }

}
