// Stand-in for the array client library: the op that creates or edits a port threshold alert rule
package com.tpd.inform.data.sysreporter.alerts.op;

import java.util.List;

public class TPDCreatePortThresholdAlertOp extends TPDThresholdAlertOp {
    private static final long serialVersionUID = 1L;

    private List<String> ports;
    private List<String> portTypes;

    public List<String> getPorts() {
        return ports;
    }

    public void setPorts(List<String> ports) {
        this.ports = ports;
    }

    public List<String> getPortTypes() {
        return portTypes;
    }

    public void setPortTypes(List<String> portTypes) {
        this.portTypes = portTypes;
    }

    @Override
    protected void addObjectSelectionArgs(List<String> args) {
        addOption(args, "port", ports, "");
        addOption(args, "port_type", portTypes, "");
    }
}
