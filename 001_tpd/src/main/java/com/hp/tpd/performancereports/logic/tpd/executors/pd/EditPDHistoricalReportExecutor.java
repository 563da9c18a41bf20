/*
 * Edits an existing disk historical report template. The base edit executor supplies the update
 * wrapper, the report and the array, and calls the two overrides here. One resets category-based
 * at-time defaults through the same ExecutorUtils method the disk create executor uses. The other
 * rebuilds the disk object selection from the wrapper's option, UIDs, disk types and disk speeds.
 * It copies the computed selection onto the report and returns whether ExecutorUtils marked it as
 * updated.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.pd;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;

import java.net.URI;

/**
 * This class performs that task of editing a PD Historical Report.
 * 
 *
 */
public class EditPDHistoricalReportExecutor extends EditHistoricalReportExecutor {

    /**
     * Constructor
     * 
     * @param reqBaseURI - Base URI
     * @param sessionToken - session token
     * @param updateWrapper update report wrapper
     * @param report report
     */
    public EditPDHistoricalReportExecutor(URI reqBaseURI, String sessionToken,
            ReportTemplateCreateWrapperV1 updateWrapper, TPDPerformanceReportTemplate report) throws BaseException {
        super(reqBaseURI, sessionToken, updateWrapper, report);
    }

    /**
     * Updates some default properties for the report based on report category
     * 
     * @param reportCategory - Performance report category
     */
    @Override
    protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
        ExecutorUtils.updateDefaultPDHistoricalAtTimeProperties(reportCategory, report);
    }

    /**
     * Returns false and leaves the report unchanged when no selection option is sent. Otherwise it
     * returns the result's updated flag after writing four selection fields to the report. The
     * wrapper cast throws ClassCastException for a wrapper of another report family.
     */
    @Override
    protected Boolean updateObjectSelection() throws BaseException {

        Boolean isObjectSelectionUpdated = false;
        final PDReportTemplateCreateDataWrapperV1 pdCreateWrapper = (PDReportTemplateCreateDataWrapperV1) updateWrapper;
        // The compare-with-system flag is derived from the wrapper's compare-with option and
        // passed through to ExecutorUtils along with the selection inputs.
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(updateWrapper.getCompareWithOption());
        String selectedObjectSelection = pdCreateWrapper.getSelectedObjectSelectionOption();
        if (selectedObjectSelection != null) {
            // Takes the option already read into a local rather than reading the wrapper again.
            // The call matches the one in the disk create executor, so create and edit build the
            // selection the same way.
            final PDObjectSelectionCreateV1 pdObjectSelectionCreate = ExecutorUtils
                    .updatePDObjectSelection(selectedObjectSelection, pdCreateWrapper.getSelectedUIDs(),
                            pdCreateWrapper.getDiskTypes(), pdCreateWrapper.getDiskSpeeds(), array, isCompareWithSystemEnabled);

            // The report is cast only inside the branch, so a mismatched report type fails only
            // when a selection option is present.
            TPDPhysicalDiskReportTemplate pdReport = (TPDPhysicalDiskReportTemplate) report;
            pdReport.setNumberOfObjectsSelected(pdObjectSelectionCreate.getObjectSelectionOption());
            pdReport.setDiskSpeeds(pdObjectSelectionCreate.getDiskSpeeds());
            pdReport.setDiskTypes(pdObjectSelectionCreate.getDiskTypes());
            // The physical drive list from the result is stored as the report's ids, alongside the
            // count, speeds and types taken from the same result.
            pdReport.setIds(pdObjectSelectionCreate.getPhysicalDrives());
            // Taken from ExecutorUtils rather than computed here. The flag's meaning depends
            // entirely on that utility's comparison.
            isObjectSelectionUpdated = pdObjectSelectionCreate.getUpdated();
        }

        return isObjectSelectionUpdated;
    }
}
