/*
 * Applies an edit request to an existing historical virtual-volume report, using the same default
 * at-time and object-selection utilities as the create path. Unlike creation, the constructor
 * takes the stored report in place of a system identifier and component.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.vv;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;

import java.net.URI;

public class EditVirtualVolumeHistoricalReportExecutor extends EditHistoricalReportExecutor {

    public EditVirtualVolumeHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final ReportTemplateCreateWrapperV1 updateWrapper,
            final TPDPerformanceReportTemplate report) throws BaseException {

        super(reqBaseURI, sessionToken, updateWrapper, report);
    }

    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        ExecutorUtils.updateDefaultVirtualVolumeHistoricalAtTimeProperties(reportCategory, report);
    }

    /**
     * Returns false when no option was sent; otherwise it passes on whatever the shared utility
     * returns, a value the create path ignores.
     */
    @Override
    protected Boolean updateObjectSelection() throws BaseException {
        // When the option is null, the stored selection and count stay unchanged.
        if (updateWrapper.getSelectedObjectSelectionOption() == null) {
            return false;
        }
        // The casts require the update wrapper to be the virtual-volume data wrapper and the
        // report a virtual-volume template.
        return ExecutorUtils.updateVirtualVolumeObjectSelection((VVReportTemplateCreateDataWrapperV1) updateWrapper,
                (TPDVirtualVolumeReportTemplate) report, array);
    }

}
