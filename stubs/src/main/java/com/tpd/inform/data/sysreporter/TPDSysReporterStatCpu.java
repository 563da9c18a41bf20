// Stand-in for the array client library: System Reporter node CPU row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterStatCpu extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double userPercent;
    private double sysPercent;
    private double idlePercent;
    private double intrPs;
    private double ctxtPs;

    public double getUserPercent() {
        return userPercent;
    }

    public void setUserPercent(double userPercent) {
        this.userPercent = userPercent;
    }

    public double getSysPercent() {
        return sysPercent;
    }

    public void setSysPercent(double sysPercent) {
        this.sysPercent = sysPercent;
    }

    public double getIdlePercent() {
        return idlePercent;
    }

    public void setIdlePercent(double idlePercent) {
        this.idlePercent = idlePercent;
    }

    public double getIntrPs() {
        return intrPs;
    }

    public void setIntrPs(double intrPs) {
        this.intrPs = intrPs;
    }

    public double getCtxtPs() {
        return ctxtPs;
    }

    public void setCtxtPs(double ctxtPs) {
        this.ctxtPs = ctxtPs;
    }
}
