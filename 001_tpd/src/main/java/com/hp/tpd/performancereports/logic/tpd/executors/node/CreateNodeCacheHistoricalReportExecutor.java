/*
 * Supplies the node cache parts of creating a historical performance report by overriding three
 * hooks of CreateHistoricalReportExecutor. Defaults come from a cache-specific ExecutorUtils
 * helper. When the request names a selection option, the node selection is built from that option,
 * the selected UIDs, the node list and the compare-with-system flag, and its count and nodes are
 * copied into the report. The rel name and node service name are fixed strings, set after the
 * category is validated.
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

public class CreateNodeCacheHistoricalReportExecutor extends CreateHistoricalReportExecutor {

    /**
     * Arguments go unchanged to the base constructor.
     */
    public CreateNodeCacheHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }


    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {

        // The cache default helper receives the inherited report and changes it in place.
        ExecutorUtils.updateDefaultNodeCacheHistoricalAtTimeProperties(reportCategory, report);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected void setObjectSelection() throws BaseException {
        // These casts need a NodeReportTemplateCreateDataWrapperV1 wrapper and a
        // TPDNodeReportTemplate report, or ClassCastException is thrown.
        NodeReportTemplateCreateDataWrapperV1 nodeCreateWrapper = (NodeReportTemplateCreateDataWrapperV1) createWrapper;
        TPDNodeReportTemplate nodeReport = (TPDNodeReportTemplate) report;
        // Handling the Object selections
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(createWrapper.getCompareWithOption());

        // With no selection option, the helper is not called and the report keeps whatever node
        // count and node list it already holds.
        if (nodeCreateWrapper.getSelectedObjectSelectionOption() != null) {
            // The compare flag is worked out before this check, so it is computed even when no
            // option is given.
            NodeObjectSelectionCreateV1 nodeObjectSelectionCreate = ExecutorUtils.updateNodeObjectSelection(nodeCreateWrapper.getSelectedObjectSelectionOption(),
                    nodeCreateWrapper.getSelectedUIDs(), nodeCreateWrapper.getNode(), array, isCompareWithSystemEnabled);
            // The count and node list both come from the one returned selection, so they are set
            // together.
            nodeReport.setNumberOfObjectsSelected(nodeObjectSelectionCreate.getObjectSelectionOption());
            nodeReport.setNodes(nodeObjectSelectionCreate.getNode());
        }
    }

    @Override
    protected void setRelAndServiceName() throws BaseException {
        TemplateUtils.validateReportCategory(createWrapper.getReportCategory());
        // The service name is shared with the other node executors; only the rel name marks this
        // as the cache view.
        report.setRelName("nodeCacheviewperformancehistorical");
        report.setServiceName("performancereportsviewnodeservice");
    }

}
