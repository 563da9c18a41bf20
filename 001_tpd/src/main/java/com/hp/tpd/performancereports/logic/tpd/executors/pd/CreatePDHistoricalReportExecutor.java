/*
 * Builds a new historical disk report template from a creation wrapper. The base create executor
 * drives the flow and calls the overrides here. These set category-specific properties, reset
 * at-time defaults, apply the disk object selection, and choose the relation and service names
 * that say where the report's data is read from. Each override re-reads the report category or
 * casts the shared wrapper and report fields to their disk-specific types. The wrapper must
 * therefore be the disk creation wrapper and the report a physical disk template.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.pd;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;

import java.net.URI;

/**
 * This class is the starting place for creating Disk reports.
 * 
 *
 */
public class CreatePDHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    /**
     * Constructor
     * 
     * @param reqBaseURI - Base URI
     * @param sessionToken - session token
     * @param systemWWN - System WWN
     * @param createWrapper wrapper for report creation
     * @param componentInstance component instance
     */
    public CreatePDHistoricalReportExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final ReportTemplateCreateWrapperV1 createWrapper, final ComponentInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    /**
     * Sets the disk-specific properties first and then delegates to the base implementation, so
     * the base step runs after the category-specific values are in place.
     */
    @Override
    protected void setReportProperties() throws BaseException {

        // Validates the wrapper's category string into an enum. setRelAndServiceName validates it
        // again independently, so both methods decide on the same input.
        final PerformanceReportCategory reportCategory = TemplateUtils.validateReportCategory(createWrapper
                .getReportCategory());
        PDReportTemplateCreateDataWrapperV1 createPDWrapper = (PDReportTemplateCreateDataWrapperV1) createWrapper;
        TPDPhysicalDiskReportTemplate pdReport = (TPDPhysicalDiskReportTemplate) report;
        
        switch (reportCategory) {
        case HISTOGRAM_REPORT_CATEGORY:
            // Histogram reports get the histogram properties built by the base class. Other
            // categories skip them.
            super.createHistogramProperties();
            break;
        case CAPACITY_REPORT_CATEGORY:
            // A capacity report keeps whatever capacity the template already had when the wrapper
            // sends none. For example, a null capacity in the request leaves the existing value
            // unchanged.
            if (createPDWrapper.getCapacity() != null) {
                pdReport.setCapacity(createPDWrapper.getCapacity());
            }
            break;
        // Performance reports and any other category need no extra property here and fall through
        // to the base call.
        default:
            break;
        }

        super.setReportProperties();
    }
    
    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        ExecutorUtils.updateDefaultPDHistoricalAtTimeProperties(reportCategory, report);
    }
    
    /**
     * Unlike the edit executors, this returns nothing and reports no change flag. A null selection
     * option leaves all four selection fields on the new report unset.
     */
    @Override
    protected void setObjectSelection() throws BaseException {

        PDReportTemplateCreateDataWrapperV1 pdCreateWrapper = (PDReportTemplateCreateDataWrapperV1) createWrapper;
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(createWrapper.getCompareWithOption());
        if (pdCreateWrapper.getSelectedObjectSelectionOption() != null) {
            // ExecutorUtils combines the selection option, selected UIDs, disk types, disk speeds,
            // inherited array and compare-with-system flag into one selection result.
            PDObjectSelectionCreateV1 pdObjectSelectionCreate = ExecutorUtils.updatePDObjectSelection(pdCreateWrapper.getSelectedObjectSelectionOption(), pdCreateWrapper.getSelectedUIDs(), pdCreateWrapper.getDiskTypes(), pdCreateWrapper.getDiskSpeeds(), array, isCompareWithSystemEnabled);
            TPDPhysicalDiskReportTemplate pdReport = (TPDPhysicalDiskReportTemplate) report;
            // Copies the object count, speeds, types and the physical drive list into ids, so the
            // report holds the filtered selection from the result rather than the raw request
            // values.
            pdReport.setNumberOfObjectsSelected(pdObjectSelectionCreate.getObjectSelectionOption());
            pdReport.setDiskSpeeds(pdObjectSelectionCreate.getDiskSpeeds());
            pdReport.setDiskTypes(pdObjectSelectionCreate.getDiskTypes());
            pdReport.setIds(pdObjectSelectionCreate.getPhysicalDrives());
        }
    }
    
    /**
     * Set Relation name and service name for report object.
     * 
     * @throws BaseException
     */
    @Override
    protected void setRelAndServiceName() throws BaseException {

        // Maps each category to a relation name. For example, CAPACITY_REPORT_CATEGORY gives
        // "pdviewspacehistorical" and PERFORMANCE_REPORT_CATEGORY gives
        // "pdviewperformancehistorical".
        final PerformanceReportCategory reportCategory = TemplateUtils.validateReportCategory(createWrapper
                .getReportCategory());

        TPDPhysicalDiskReportTemplate pdReport = (TPDPhysicalDiskReportTemplate) report;
        switch (reportCategory) {
        case HISTOGRAM_REPORT_CATEGORY:
            pdReport.setRelName("pdviewhistogramhistorical");
            break;
        case CAPACITY_REPORT_CATEGORY:
            pdReport.setRelName("pdviewspacehistorical");
            break;
        case PERFORMANCE_REPORT_CATEGORY:
            pdReport.setRelName("pdviewperformancehistorical");
            break;
        // Any other category leaves the relation name as it was, though the service name below is
        // still set.
        default:
            break;
        }
        // Set after the switch, so every category, including the default case, uses the same disk
        // service name.
        report.setServiceName("performancereportsviewpdservice");
    }
}
