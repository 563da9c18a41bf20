// Stand-in for the array client library: a standard threshold alert template for controller nodes
package com.tpd.inform.data.sysreporter.alerts.templates;

/** The objects the template selects, each kind as comma-separated names or ids. */
public class TPDControllerNodeAlertTemplate extends TPDAlertTemplate {
    private static final long serialVersionUID = 1L;

    private String nodes;

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }
}
