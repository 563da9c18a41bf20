// Stand-in for the array client library: System Reporter physical disk capacity row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterPdSpaceCapacity extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double allocated;
    private double free;
    private double failed;
    private double total;

    public double getAllocated() {
        return allocated;
    }

    public void setAllocated(double allocated) {
        this.allocated = allocated;
    }

    public double getFree() {
        return free;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public double getFailed() {
        return failed;
    }

    public void setFailed(double failed) {
        this.failed = failed;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
