/*
 * Edits an existing historical port report, reusing the base edit executor and overriding the
 * default at-time properties and the object-selection update. updateObjectSelection checks that
 * the session can reach the system and derives the compare-with-system state. When a selection
 * option is given, it rebuilds the report's selected count, port types and ports through the same
 * ExecutorUtils helper the create executor uses. It returns whether the helper marked the
 * selection as changed.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.port;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.PortReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;

import java.net.URI;

public class EditPortHistoricalReportExecutor extends EditHistoricalReportExecutor {

    /**
     * Constructor.
     *
     * @param reqBaseURI     {@link URI}
     * @param sessionToken   {@link String}
     * @param updateWrapper  {@link ReportTemplateCreateWrapperV1}
     * @param report         {@link TPDPerformanceReportTemplate}
     * @throws BaseException {@link BaseException}
     */
    public EditPortHistoricalReportExecutor(URI reqBaseURI, String sessionToken,
                                            ReportTemplateCreateWrapperV1 updateWrapper,
                                            TPDPerformanceReportTemplate report) throws BaseException {
        super(reqBaseURI, sessionToken, updateWrapper, report);
    }
    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
        // This is the same port default at-time update used at creation, applied here to the
        // report being edited.
        ExecutorUtils.updateDefaultPortHistoricalAtTimeProperties(reportCategory, report);
    }

    @Override
    protected Boolean updateObjectSelection() throws BaseException {

        // Starts as false, so a request without a selection option reports no change.
        Boolean isObjectSelectionUpdated = false;
        PortReportTemplateCreateWrapperV1 portUpdateWrapper =
                (PortReportTemplateCreateWrapperV1) updateWrapper;
        // sanity check that the system is accessible with this session
        SystemUtil.getAccessibleSystem(reqBaseURI, getSessionToken(), systemWWN);
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(
                portUpdateWrapper.getCompareWithOption());

        String selectedObjectSelection = portUpdateWrapper.getSelectedObjectSelectionOption();
        // A null option skips selection entirely and keeps the stored ports.
        if (selectedObjectSelection != null) {
            PortObjectSelectionCreateV1 objectSelectionCreate = ExecutorUtils.updatePortObjectSelection(
                    selectedObjectSelection,
                    portUpdateWrapper.getSelectedUIDs(),
                    portUpdateWrapper.getPortTypes(),
                    this.array, isCompareWithSystemEnabled);
            TPDPortReportTemplate portReport = (TPDPortReportTemplate) report;
            portReport.setNumberOfObjectsSelected(objectSelectionCreate.getObjectSelectionOption());
            portReport.setPortTypes(objectSelectionCreate.getPortTypes());
            portReport.setPorts(objectSelectionCreate.getPorts());
            // The helper decides whether the selection changed, and its flag is returned to the
            // caller.
            isObjectSelectionUpdated = objectSelectionCreate.getUpdated();
        }
        return isObjectSelectionUpdated;
    }
}
