// Stand-in for the array client library: System Reporter file-service CPU row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterFsCpuStats extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double usagePercentage;
    private double ioWaitPercentage;
    private double idlePercentage;

    public double getUsagePercentage() {
        return usagePercentage;
    }

    public void setUsagePercentage(double usagePercentage) {
        this.usagePercentage = usagePercentage;
    }

    public double getIoWaitPercentage() {
        return ioWaitPercentage;
    }

    public void setIoWaitPercentage(double ioWaitPercentage) {
        this.ioWaitPercentage = ioWaitPercentage;
    }

    public double getIdlePercentage() {
        return idlePercentage;
    }

    public void setIdlePercentage(double idlePercentage) {
        this.idlePercentage = idlePercentage;
    }
}
