/*
 * Read view of a node report template whose nodes value comes straight from the wrapped API
 * object; the setter is left empty, so nothing assigned through it is kept.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.node.NodeReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;

public class NodeReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1
        implements NodeReportTemplateDataV1 {

    @Override public String getNodes() {
        // The API object must be a TPDNodeReportTemplate or the cast throws ClassCastException.
        return ((TPDNodeReportTemplate) super.getApiObject()).getNodes();
    }

    // Nodes are always read from the underlying template object.
    @Override public void setNodes(String nodes) {

    }
}
