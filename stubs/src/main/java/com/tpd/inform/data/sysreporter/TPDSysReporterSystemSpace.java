// Stand-in for the array client library: System Reporter system space row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterSystemSpace extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double allocated;
    private double free;
    private double failed;
    private double total;
    private double used;
    private double system;
    private double compaction;
    private double dedup;
    private double overprovisioning;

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

    public double getUsed() {
        return used;
    }

    public void setUsed(double used) {
        this.used = used;
    }

    public double getSystem() {
        return system;
    }

    public void setSystem(double system) {
        this.system = system;
    }

    public double getCompaction() {
        return compaction;
    }

    public void setCompaction(double compaction) {
        this.compaction = compaction;
    }

    public double getDedup() {
        return dedup;
    }

    public void setDedup(double dedup) {
        this.dedup = dedup;
    }

    public double getOverprovisioning() {
        return overprovisioning;
    }

    public void setOverprovisioning(double overprovisioning) {
        this.overprovisioning = overprovisioning;
    }
}
