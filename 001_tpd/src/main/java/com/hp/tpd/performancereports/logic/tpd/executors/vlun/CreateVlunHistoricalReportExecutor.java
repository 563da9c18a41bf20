/*
 * Builds a new VLUN historical report template for a create request, for either the performance or
 * the histogram category. The request's category is validated twice: once when report properties
 * are set, to add histogram properties first, and again when names are chosen, to pick the rel
 * name. Object selection is built by ExecutorUtils from the request's lists and the compare-with
 * flag. The result's hosts, LUN IDs, volumes, volume sets, host sets, ports, VM names, VM hosts
 * and VvolSCs are then copied onto the template, but only when the request carries a selection
 * option. Default at-time properties are delegated by category to ExecutorUtils.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.vlun;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VLUNObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;

import java.net.URI;

// Executor class for VLUN create historical report request
public class CreateVlunHistoricalReportExecutor extends
        CreateHistoricalReportExecutor {

    public CreateVlunHistoricalReportExecutor(URI reqBaseURI, String sessionToken,
            String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
        
    }

    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        ExecutorUtils.updateDefaultVlunHistoricalAtTimeProperties(
                reportCategory, super.report);
    }

    @Override
    protected void setReportProperties() throws BaseException {
        PerformanceReportCategory reportCategory = TemplateUtils
                .validateReportCategory(this.createWrapper.getReportCategory());
        // Histogram properties are created before the base properties are set, so the base step
        // works on a report that already holds them. A performance report skips this step.
        if (reportCategory == PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY) {
            // create histogram related report properties
            super.createHistogramProperties();
        }
        super.setReportProperties();
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        // Update VLUN Object Selection properties
        VlunReportTemplateCreateDataWrapperV1 vlunCreateWrapper = (VlunReportTemplateCreateDataWrapperV1) this.createWrapper;
        TPDVlunReportTemplate vlunReport = (TPDVlunReportTemplate) report;

        // This flag is computed even when no selection option is given, in which case it goes
        // unused.
        boolean isCompareWithSystemEnabled = TemplateUtils
                .getCompareWithSystemEnabled(this.createWrapper
                        .getCompareWithOption());
        // With no selection option, no selection field is set on the template and the builder is
        // never called.
        if (vlunCreateWrapper.getSelectedObjectSelectionOption() != null) {
            VLUNObjectSelectionCreateV1 vlunObjectSelectionCreate = ExecutorUtils.updateVlunObjectSelection(vlunCreateWrapper
                            .getSelectedObjectSelectionOption(),
                    vlunCreateWrapper.getSelectedUIDs(),
                    vlunCreateWrapper.getHosts(),
                    vlunCreateWrapper.getVvSets(),
                    vlunCreateWrapper.getHostSets(),
                    vlunCreateWrapper.getPorts(),
                    vlunCreateWrapper.getVolumes(),
                    vlunCreateWrapper.getVmNames(),
                    vlunCreateWrapper.getVmHosts(),
                    vlunCreateWrapper.getVvolSC(),
                    isCompareWithSystemEnabled);

            // Every selection field comes from the builder's result, and the count field takes the
            // builder's selection option as it stands. The builder's updated flag is not read
            // here.
            vlunReport.setNumberOfObjectsSelected(vlunObjectSelectionCreate
                    .getObjectSelectionOption());
            vlunReport.setHosts(vlunObjectSelectionCreate.getHosts());
            vlunReport.setLunIds(vlunObjectSelectionCreate.getLunIds());
            vlunReport.setVolumes(vlunObjectSelectionCreate.getVolumes());
            vlunReport
                    .setVolumeSets(vlunObjectSelectionCreate.getVvSets());
            vlunReport.setHostSets(vlunObjectSelectionCreate.getHostSets());
            vlunReport.setPorts(vlunObjectSelectionCreate.getPorts());
            vlunReport.setVmNames(vlunObjectSelectionCreate.getVmNames());
            vlunReport.setVmHosts(vlunObjectSelectionCreate.getVmHosts());
            vlunReport.setVvolSCs(vlunObjectSelectionCreate.getVvolSCs());
        }
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        PerformanceReportCategory reportCategory = TemplateUtils
                .validateReportCategory(this.createWrapper.getReportCategory());
        // Only the two known categories get a rel name. For example, HISTOGRAM_REPORT_CATEGORY
        // yields vlunviewhistogramhistorical, while any other value leaves the rel name untouched.
        switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                super.report
                        .setRelName("vlunviewperformancehistorical");
                break;
            case HISTOGRAM_REPORT_CATEGORY:
                super.report
                        .setRelName("vlunviewhistogramhistorical");
                break;
            default:
                break;
        }
        // The service name is the same for both categories and is set even when the switch matched
        // nothing.
        report.setServiceName("performancereportsviewvlunservice");
    }

}
