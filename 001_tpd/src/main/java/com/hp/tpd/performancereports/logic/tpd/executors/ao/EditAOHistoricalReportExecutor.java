/*
 * Applies an edit wrapper to an existing AO historical report through the generic historical edit
 * flow. It replaces object selection and chart options with AO-specific handling keyed by the AO
 * category. Each update reports whether it changed anything.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.ao;

import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.AOExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;

/**
 * EditAOHistoricalReportExecutor extends {@link EditHistoricalReportExecutor} to implement update logic for
 * AO historical reports.
 *
 */
public class EditAOHistoricalReportExecutor extends EditHistoricalReportExecutor {

    /**
     * Tells AOExecutorUtils which AO-specific selection and chart rules to apply to the edited
     * report.
     */
    private AOReportCategory aoReportCategory;

    public EditAOHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken,
            final ReportTemplateCreateWrapperV1 updateWrapper, final AOReportCategory aoReportCategory,
            final TPDPerformanceReportTemplate report)
            throws BaseException
    {
        super(reqBaseURI, sessionToken, updateWrapper, report);
        this.aoReportCategory = aoReportCategory;
    }

    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        // no default at time properties to be updated
    }

    @Override
    protected Boolean updateObjectSelection() throws BaseException {
        // The returned flag comes straight from AOExecutorUtils and tells the edit flow whether
        // the selected objects differ from what the report had.
        Boolean objectsChanged = AOExecutorUtils.updateObjectSelection(aoReportCategory, updateWrapper, report,
                super.array);
        return objectsChanged;
    }

    @Override
    protected Boolean updateReportChartOptions() throws BaseException {
        Boolean changed = false;

        // Both updates run before the flags are combined, so the generic options are applied even
        // when the AO ones already changed; the result is true if either reports a change.
        Boolean aoSpecificPropertiesChanged = AOExecutorUtils.updateChartOptions(aoReportCategory, updateWrapper,
                report, super.array);
        Boolean basePropertiesChanged = super.updateReportChartOptions();
        if (aoSpecificPropertiesChanged || basePropertiesChanged) {
            changed = true;
        }

        return changed;
    }
}
