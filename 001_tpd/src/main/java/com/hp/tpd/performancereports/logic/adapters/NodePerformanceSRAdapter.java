package com.hp.tpd.performancereports.logic.adapters;

import java.util.List;

/**
 * Base class to hold common query parameters for node performance stats data fetches from SR.
 */
public abstract class NodePerformanceSRAdapter extends BaseSRAdapter {

    /**
     * The setter stores the caller's list by reference, and it is passed to the SR op as the node
     * list.
     */
    private List<Integer> nodeIdsList;

    public List<Integer> getNodeIdsList() {
        return nodeIdsList;
    }

    public void setNodeIdsList(List<Integer> nodeIdsList) {
        this.nodeIdsList = nodeIdsList;
    }

}
