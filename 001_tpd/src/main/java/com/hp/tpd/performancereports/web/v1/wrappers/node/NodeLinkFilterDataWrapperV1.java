/*
 * Holds six string filter values for a node link on top of FilterDataWrapperV1: node, asic, link
 * name and short name, and the target asic and node. Each value has a plain getter and setter.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.web.v1.model.node.NodeLinkFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;

public class NodeLinkFilterDataWrapperV1 extends FilterDataWrapperV1 implements NodeLinkFilterDataV1 {

    /**
     * All six start null and are stored exactly as given, with no trimming or checking; the class
     * defines no equals or hashCode of its own, so comparison comes from FilterDataWrapperV1 or
     * Object.
     */
    private String nodeId;
    private String asicId;
    private String linkName;
    private String linkShortName;
    private String toAsic;
    private String toNode;

    @Override
    public void setNodeId(final String nodeId) {
        this.nodeId = nodeId;
    }

    @Override
    public String getNodeId() {
        return this.nodeId;
    }

    @Override
    public void setAsicId(final String asicId) {
        this.asicId = asicId;
    }

    @Override
    public String getAsicId() {
        return this.asicId;
    }

    @Override
    public void setToNode(final String toNode) {
        this.toNode = toNode;
    }

    @Override
    public String getToNode() {
        return this.toNode;
    }

    @Override
    public void setToAsic(final String toAsic) {
        this.toAsic = toAsic;
    }

    @Override
    public String getToAsic() {
        return this.toAsic;
    }

    @Override
    public String getLinkName() {
        return this.linkName;
    }

    @Override
    public void setLinkName(final String linkName) {
        this.linkName = linkName;
    }

    @Override
    public void setLinkShortName(final String linkShortName) {
        this.linkShortName = linkShortName;
    }

    @Override
    public String getLinkShortName() {
        return this.linkShortName;
    }
}
