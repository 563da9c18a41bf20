// Stand-in for the array client library: the op that creates or edits a physical disk threshold alert rule
package com.tpd.inform.data.sysreporter.alerts.op;

import java.util.List;

public class TPDCreatePdThresholdAlertOp extends TPDThresholdAlertOp {
    private static final long serialVersionUID = 1L;

    private List<String> physicalDrives;
    private List<String> diskTypes;
    private List<String> diskSpeeds;

    public List<String> getPhysicalDrives() {
        return physicalDrives;
    }

    public void setPhysicalDrives(List<String> physicalDrives) {
        this.physicalDrives = physicalDrives;
    }

    public List<String> getDiskTypes() {
        return diskTypes;
    }

    public void setDiskTypes(List<String> diskTypes) {
        this.diskTypes = diskTypes;
    }

    public List<String> getDiskSpeeds() {
        return diskSpeeds;
    }

    public void setDiskSpeeds(List<String> diskSpeeds) {
        this.diskSpeeds = diskSpeeds;
    }

    @Override
    protected void addObjectSelectionArgs(List<String> args) {
        addOption(args, "pd", physicalDrives, "");
        addOption(args, "disk_type", diskTypes, "");
        addOption(args, "rpm", diskSpeeds, "");
    }
}
