/*
 * Report template request data for nodes, adding one node string to the inherited template fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.node.NodeReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper class for NodeReportTemplateCreateDataV1: the selected nodes of a node report.
 */
public class NodeReportTemplateCreateDataWrapperV1 extends ReportTemplateCreateWrapperV1
        implements NodeReportTemplateCreateDataV1 {

    private String node;

    @Override
    public String getNode() {
        return node;
    }

    /**
     * Takes the node value as a single string, unparsed and unchecked; null is allowed and hashes
     * as part of Objects.hash.
     */
    @Override
    public void setNode(String node) {
        this.node = node;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), node);
    }

    /**
     * Matches only the exact same class, then requires the inherited template fields and node to
     * match. hashCode mixes the same inputs, so equal requests hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj == this) {
            return true;
        } else if (obj.getClass() != this.getClass()) {
            return false;
        } else {
            NodeReportTemplateCreateDataWrapperV1 rhs = (NodeReportTemplateCreateDataWrapperV1) obj;
            return new EqualsBuilder().appendSuper(super.equals(obj)).append(this.node, rhs.node).isEquals();
        }
    }
}
