// Stand-in for the array client library: the op that creates or edits a remote copy link threshold alert rule
package com.tpd.inform.data.sysreporter.alerts.op;

import java.util.List;

public class TPDCreateRemoteCopyLinkThresholdAlertOp extends TPDThresholdAlertOp {
    private static final long serialVersionUID = 1L;

    private List<String> targets;

    public List<String> getTargets() {
        return targets;
    }

    public void setTargets(List<String> targets) {
        this.targets = targets;
    }

    @Override
    protected void addObjectSelectionArgs(List<String> args) {
        addOption(args, "target", targets, "");
    }
}
