// Stand-in for the array client library: a node XCB queue (an inter-node link between ASICs)
package com.tpd.inform.data.stats;

import com.tpd.inform.data.base.TPDXlatType;

import java.io.Serializable;

/**
 * A transfer queue from an ASIC of a node to an ASIC of another node, and its queue type.
 */
public class TPDNodeXcbQueue implements Serializable {
    private static final long serialVersionUID = 1L;

    private TPDXlatType queue;
    private int nodeID;
    private int asicID;
    private int linkToNodeID;
    private int linkToAsicID;

    public TPDXlatType getQueue() {
        return queue;
    }

    public void setQueue(TPDXlatType queue) {
        this.queue = queue;
    }

    public int getNodeID() {
        return nodeID;
    }

    public void setNodeID(int nodeID) {
        this.nodeID = nodeID;
    }

    public int getAsicID() {
        return asicID;
    }

    public void setAsicID(int asicID) {
        this.asicID = asicID;
    }

    public int getLinkToNodeID() {
        return linkToNodeID;
    }

    public void setLinkToNodeID(int linkToNodeID) {
        this.linkToNodeID = linkToNodeID;
    }

    public int getLinkToAsicID() {
        return linkToAsicID;
    }

    public void setLinkToAsicID(int linkToAsicID) {
        this.linkToAsicID = linkToAsicID;
    }
}
