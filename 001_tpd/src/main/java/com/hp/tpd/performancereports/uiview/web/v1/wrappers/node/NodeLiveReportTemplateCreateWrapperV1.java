/*
 * Request body for creating a live node report template, adding node, ASIC id, name and target
 * node and ASIC strings to the base live-template create wrapper. The node accessors required by
 * NodeReportTemplateCreateDataV1 are backed by the nodes field; the other pairs are plain getters
 * and setters with no checks.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.node.NodeReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;

public class NodeLiveReportTemplateCreateWrapperV1 extends LiveReportTemplateCreateWrapperV1
        implements NodeReportTemplateCreateDataV1, LiveReportTemplateCreateV1 {

    /**
     * Backs getNode and setNode despite the plural name; the value is kept as one string exactly
     * as given.
     */
    private String nodes;

    private String asicId;

    private String name;

    private String toAsic;

    private String toNode;

    @Override
    public String getNode() {
        return nodes;
    }

    @Override
    public void setNode(String node) {
        nodes=node;
    }

    public String getToNode() {
        return toNode;
    }

    public void setToNode(String toNode) {
        this.toNode = toNode;
    }

    public String getAsicId() {
        return asicId;
    }

    public void setAsicId(String asicId) {
        this.asicId = asicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToAsic() {
        return toAsic;
    }

    public void setToAsic(String toAsic) {
        this.toAsic = toAsic;
    }
}
