// Stand-in for the array client library: a report on ports
package com.tpd.inform.data.sysreporter.templates;

/** The ports it covers, by position or by type. */
public class TPDPortReportTemplate extends TPDPerformanceReportTemplate {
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
