// Stand-in for the array client library: a report on QoS rules
package com.tpd.inform.data.sysreporter.templates;

/** The QoS rules it covers. */
public class TPDQosReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String rules;

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }
}
