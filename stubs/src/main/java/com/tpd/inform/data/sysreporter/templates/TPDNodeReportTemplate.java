// Stand-in for the array client library: a report on controller nodes (CPU, cache, flash cache, node links)
package com.tpd.inform.data.sysreporter.templates;

/** The nodes it covers and, for a node link, its ASIC and the node and ASIC it leads to. */
public class TPDNodeReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String nodes;
    private String asicId;
    private String toNode;
    private String toAsic;

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }

    public String getAsicId() {
        return asicId;
    }

    public void setAsicId(String asicId) {
        this.asicId = asicId;
    }

    public String getToNode() {
        return toNode;
    }

    public void setToNode(String toNode) {
        this.toNode = toNode;
    }

    public String getToAsic() {
        return toAsic;
    }

    public void setToAsic(String toAsic) {
        this.toAsic = toAsic;
    }
}
