// Stand-in for the array client library: a standard threshold alert template for remote copy links
package com.tpd.inform.data.sysreporter.alerts.templates;

/** The objects the template selects, each kind as comma-separated names or ids. */
public class TPDRCopyAlertTemplate extends TPDAlertTemplate {
    private static final long serialVersionUID = 1L;

    private String targets;

    public String getTargets() {
        return targets;
    }

    public void setTargets(String targets) {
        this.targets = targets;
    }
}
