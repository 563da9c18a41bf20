// Stand-in for the array client library: the op that creates or edits a node cache threshold alert rule
package com.tpd.inform.data.sysreporter.alerts.op;

import java.util.List;

public class TPDCreateCacheThresholdAlertOp extends TPDThresholdAlertOp {
    private static final long serialVersionUID = 1L;

    private List<String> nodes;

    public List<String> getNodes() {
        return nodes;
    }

    public void setNodes(List<String> nodes) {
        this.nodes = nodes;
    }

    @Override
    protected void addObjectSelectionArgs(List<String> args) {
        addOption(args, "node", nodes, "");
    }
}
