/*
 * Supplies the node adaptive-flash-cache parts of creating a historical performance report by
 * overriding three hooks of CreateHistoricalReportExecutor. Defaults come from a dedicated
 * ExecutorUtils helper. The object selection is built from the node wrapper's chosen option,
 * selected UIDs and node list, plus whether comparison with the whole system is on; the result is
 * then copied into the node report. The rel name and the node service name are fixed strings, set
 * after the category is validated.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.node;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;

import java.net.URI;

public class CreateNodeAdaptiveFlashCacheHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    /**
     * Arguments pass unchanged to the base constructor, which supplies the report and array used
     * by the hooks.
     */
    public CreateNodeAdaptiveFlashCacheHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {

        // This flash-cache default helper is separate from the plain cache and CPU ones, so each
        // report type gets its own defaults.
        ExecutorUtils.updateDefaultNodeAdaptiveFlashCacheHistoricalAtTimeProperties(reportCategory, report);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected void setObjectSelection() throws BaseException {
        // The wrapper must be a NodeReportTemplateCreateDataWrapperV1 and the report a
        // TPDNodeReportTemplate; otherwise these casts throw ClassCastException.
        NodeReportTemplateCreateDataWrapperV1 nodeCreateWrapper = (NodeReportTemplateCreateDataWrapperV1) createWrapper;
        TPDNodeReportTemplate nodeReport = (TPDNodeReportTemplate) report;
        // Handling the Object selections
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(createWrapper.getCompareWithOption());

        // The helper receives the option, the selected UIDs, the node list, the inherited array
        // and the compare flag, and returns the selection to store.
        NodeObjectSelectionCreateV1 nodeObjectSelectionCreate = ExecutorUtils.updateNodeObjectSelection(nodeCreateWrapper.getSelectedObjectSelectionOption(), nodeCreateWrapper.getSelectedUIDs(),
                nodeCreateWrapper.getNode(), array, isCompareWithSystemEnabled);
        // The count and the node list are both read from the one returned object, so they are set
        // from the same result.
        nodeReport.setNumberOfObjectsSelected(nodeObjectSelectionCreate.getObjectSelectionOption());
        nodeReport.setNodes(nodeObjectSelectionCreate.getNode());

    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        TemplateUtils.validateReportCategory(createWrapper.getReportCategory());
        // Only the rel name is specific to flash cache; the service name is the one the other node
        // reports here use.
        report.setRelName("nodeFlashCacheviewperformancehistorical");
        report.setServiceName("performancereportsviewnodeservice");
    }

}
