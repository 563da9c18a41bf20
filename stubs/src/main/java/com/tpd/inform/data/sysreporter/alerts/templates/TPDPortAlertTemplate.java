// Stand-in for the array client library: a standard threshold alert template for ports
package com.tpd.inform.data.sysreporter.alerts.templates;

/** The objects the template selects, each kind as comma-separated names or ids. */
public class TPDPortAlertTemplate extends TPDAlertTemplate {
    private static final long serialVersionUID = 1L;

    private String ports;
    private String portTypes;

    public String getPorts() {
        return ports;
    }

    public void setPorts(String ports) {
        this.ports = ports;
    }

    public String getPortTypes() {
        return portTypes;
    }

    public void setPortTypes(String portTypes) {
        this.portTypes = portTypes;
    }
}
