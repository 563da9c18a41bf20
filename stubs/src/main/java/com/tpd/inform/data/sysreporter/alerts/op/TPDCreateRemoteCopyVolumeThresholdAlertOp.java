// Stand-in for the array client library: the op that creates or edits a remote copy volume threshold alert rule
package com.tpd.inform.data.sysreporter.alerts.op;

import java.util.List;

public class TPDCreateRemoteCopyVolumeThresholdAlertOp extends TPDThresholdAlertOp {
    private static final long serialVersionUID = 1L;

    private List<String> volumes;
    private List<String> volumeSets;

    public List<String> getVolumes() {
        return volumes;
    }

    public void setVolumes(List<String> volumes) {
        this.volumes = volumes;
    }

    public List<String> getVolumeSets() {
        return volumeSets;
    }

    public void setVolumeSets(List<String> volumeSets) {
        this.volumeSets = volumeSets;
    }

    @Override
    protected void addObjectSelectionArgs(List<String> args) {
        addOption(args, "vv", volumes, "");
        addOption(args, "vv", volumeSets, "set");
    }
}
