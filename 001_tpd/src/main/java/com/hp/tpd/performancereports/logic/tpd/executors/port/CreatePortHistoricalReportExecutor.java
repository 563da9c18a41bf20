/*
 * Creates a historical port report template by customizing four hooks of the base historical
 * executor: report properties, default at-time properties, object selection, and rel and service
 * names. The report category from the create request drives two of them. A histogram category adds
 * histogram properties before the base properties, and the category also picks the rel name.
 * Object selection turns the requested option, UIDs and port types into the ports stored on the
 * TPDPortReportTemplate, using the inherited array.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.port;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.PortReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;

import java.net.URI;

public class CreatePortHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    public CreatePortHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
                                              ReportTemplateCreateWrapperV1 createWrapper,
                                              ComponentInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    protected void setReportProperties() throws BaseException {
        // Populate Histogram specific properties before calling Parent's setReportProperties() method
        PerformanceReportCategory reportCategory = TemplateUtils.validateReportCategory(createWrapper.getReportCategory());
        // For example, a histogram request runs createHistogramProperties and then the base
        // setReportProperties, while a performance request runs only the latter.
        if (reportCategory == PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY) {
            super.createHistogramProperties();
        }
        super.setReportProperties();
    }

    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        // Port-specific default at-time values are applied to the report according to the
        // category.
        ExecutorUtils.updateDefaultPortHistoricalAtTimeProperties(reportCategory, report);
    }

    @Override
    protected void setObjectSelection() throws BaseException {
        PortReportTemplateCreateWrapperV1 portCreateWrapper =
                (PortReportTemplateCreateWrapperV1) createWrapper;
        // The compare-with-system state is derived from the request option and passed to the
        // selection helper.
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(createWrapper.getCompareWithOption());
        // A null selection option leaves the report's ports, port types and selected count as they
        // were.
        if (portCreateWrapper.getSelectedObjectSelectionOption() != null) {
            PortObjectSelectionCreateV1 objectSelectionCreate = ExecutorUtils.updatePortObjectSelection(
                    portCreateWrapper.getSelectedObjectSelectionOption(),
                    portCreateWrapper.getSelectedUIDs(),
                    portCreateWrapper.getPortTypes(),
                    this.array, isCompareWithSystemEnabled);

            TPDPortReportTemplate portReport = (TPDPortReportTemplate) report;
            // The helper's result, not the raw request, supplies the stored option, port types and
            // ports.
            portReport.setNumberOfObjectsSelected(objectSelectionCreate.getObjectSelectionOption());
            portReport.setPortTypes(objectSelectionCreate.getPortTypes());
            portReport.setPorts(objectSelectionCreate.getPorts());
        }
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        // Depending on report category set Rel and Service Name
        PerformanceReportCategory reportCategory = TemplateUtils.validateReportCategory(createWrapper.getReportCategory());
        // A category other than performance or histogram leaves the rel name untouched, but the
        // service name below is still set.
        switch(reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                report.setRelName("portviewperformancehistorical");
                break;
            case HISTOGRAM_REPORT_CATEGORY:
                report.setRelName("portviewhistogramhistorical");
                break;
            default:
                break;
        }
        report.setServiceName("performancereportsviewportservice");
    }

}
