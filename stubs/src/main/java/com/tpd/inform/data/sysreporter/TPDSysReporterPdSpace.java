// Stand-in for the array client library: System Reporter physical disk chunklet space row
package com.tpd.inform.data.sysreporter;

/**
 * Chunklet counts of the physical disks of one group at one sample, normal and spare, used and available.
 */
public class TPDSysReporterPdSpace extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private long normalUsedOK;
    private long normalUsedFail;
    private long normalAvailClean;
    private long normalAvailDirty;
    private long normalAvailFail;
    private long spareUsedOK;
    private long spareUsedFail;
    private long spareAvailClean;
    private long spareAvailDirty;
    private long spareAvailFail;

    public long getNormalUsedOK() {
        return normalUsedOK;
    }

    public void setNormalUsedOK(long normalUsedOK) {
        this.normalUsedOK = normalUsedOK;
    }

    public long getNormalUsedFail() {
        return normalUsedFail;
    }

    public void setNormalUsedFail(long normalUsedFail) {
        this.normalUsedFail = normalUsedFail;
    }

    public long getNormalAvailClean() {
        return normalAvailClean;
    }

    public void setNormalAvailClean(long normalAvailClean) {
        this.normalAvailClean = normalAvailClean;
    }

    public long getNormalAvailDirty() {
        return normalAvailDirty;
    }

    public void setNormalAvailDirty(long normalAvailDirty) {
        this.normalAvailDirty = normalAvailDirty;
    }

    public long getNormalAvailFail() {
        return normalAvailFail;
    }

    public void setNormalAvailFail(long normalAvailFail) {
        this.normalAvailFail = normalAvailFail;
    }

    public long getSpareUsedOK() {
        return spareUsedOK;
    }

    public void setSpareUsedOK(long spareUsedOK) {
        this.spareUsedOK = spareUsedOK;
    }

    public long getSpareUsedFail() {
        return spareUsedFail;
    }

    public void setSpareUsedFail(long spareUsedFail) {
        this.spareUsedFail = spareUsedFail;
    }

    public long getSpareAvailClean() {
        return spareAvailClean;
    }

    public void setSpareAvailClean(long spareAvailClean) {
        this.spareAvailClean = spareAvailClean;
    }

    public long getSpareAvailDirty() {
        return spareAvailDirty;
    }

    public void setSpareAvailDirty(long spareAvailDirty) {
        this.spareAvailDirty = spareAvailDirty;
    }

    public long getSpareAvailFail() {
        return spareAvailFail;
    }

    public void setSpareAvailFail(long spareAvailFail) {
        this.spareAvailFail = spareAvailFail;
    }
}
