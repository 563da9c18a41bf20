// Stand-in for the array client library: System Reporter node cache (CMP) row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterStatCmp extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double readHitsPsec;
    private double writeHitsPsec;
    private double readMissPsec;
    private double writeMissPsec;
    private double readPsec;
    private double writePsec;
    private double accessPsec;
    private double readHitPercent;
    private double writeHitPercent;
    private double lockBlockPsec;
    private double pageFree;
    private double pageClean;
    private double pageWrite1;
    private double pageWriten;
    private double pageWriteSched;
    private double pageWriting;
    private double pageRecov;
    private double delayAckNL;
    private double delayAckFC10;
    private double delayAckFC15;
    private double delayAckSSD100;
    private double delayAckSSD150;
    private double dirtyPagesNL;
    private double dirtyPagesFC10;
    private double dirtyPagesFC15;
    private double dirtyPagesSSD100;
    private double dirtyPagesSSD150;
    private double maxDirtyPagesNL;
    private double maxDirtyPagesFC10;
    private double maxDirtyPagesFC15;
    private double maxDirtyPagesSSD100;
    private double maxDirtyPagesSSD150;

    public double getReadHitsPsec() {
        return readHitsPsec;
    }

    public void setReadHitsPsec(double readHitsPsec) {
        this.readHitsPsec = readHitsPsec;
    }

    public double getWriteHitsPsec() {
        return writeHitsPsec;
    }

    public void setWriteHitsPsec(double writeHitsPsec) {
        this.writeHitsPsec = writeHitsPsec;
    }

    public double getReadMissPsec() {
        return readMissPsec;
    }

    public void setReadMissPsec(double readMissPsec) {
        this.readMissPsec = readMissPsec;
    }

    public double getWriteMissPsec() {
        return writeMissPsec;
    }

    public void setWriteMissPsec(double writeMissPsec) {
        this.writeMissPsec = writeMissPsec;
    }

    public double getReadPsec() {
        return readPsec;
    }

    public void setReadPsec(double readPsec) {
        this.readPsec = readPsec;
    }

    public double getWritePsec() {
        return writePsec;
    }

    public void setWritePsec(double writePsec) {
        this.writePsec = writePsec;
    }

    public double getAccessPsec() {
        return accessPsec;
    }

    public void setAccessPsec(double accessPsec) {
        this.accessPsec = accessPsec;
    }

    public double getReadHitPercent() {
        return readHitPercent;
    }

    public void setReadHitPercent(double readHitPercent) {
        this.readHitPercent = readHitPercent;
    }

    public double getWriteHitPercent() {
        return writeHitPercent;
    }

    public void setWriteHitPercent(double writeHitPercent) {
        this.writeHitPercent = writeHitPercent;
    }

    public double getLockBlockPsec() {
        return lockBlockPsec;
    }

    public void setLockBlockPsec(double lockBlockPsec) {
        this.lockBlockPsec = lockBlockPsec;
    }

    public double getPageFree() {
        return pageFree;
    }

    public void setPageFree(double pageFree) {
        this.pageFree = pageFree;
    }

    public double getPageClean() {
        return pageClean;
    }

    public void setPageClean(double pageClean) {
        this.pageClean = pageClean;
    }

    public double getPageWrite1() {
        return pageWrite1;
    }

    public void setPageWrite1(double pageWrite1) {
        this.pageWrite1 = pageWrite1;
    }

    public double getPageWriten() {
        return pageWriten;
    }

    public void setPageWriten(double pageWriten) {
        this.pageWriten = pageWriten;
    }

    public double getPageWriteSched() {
        return pageWriteSched;
    }

    public void setPageWriteSched(double pageWriteSched) {
        this.pageWriteSched = pageWriteSched;
    }

    public double getPageWriting() {
        return pageWriting;
    }

    public void setPageWriting(double pageWriting) {
        this.pageWriting = pageWriting;
    }

    public double getPageRecov() {
        return pageRecov;
    }

    public void setPageRecov(double pageRecov) {
        this.pageRecov = pageRecov;
    }

    public double getDelayAckNL() {
        return delayAckNL;
    }

    public void setDelayAckNL(double delayAckNL) {
        this.delayAckNL = delayAckNL;
    }

    public double getDelayAckFC10() {
        return delayAckFC10;
    }

    public void setDelayAckFC10(double delayAckFC10) {
        this.delayAckFC10 = delayAckFC10;
    }

    public double getDelayAckFC15() {
        return delayAckFC15;
    }

    public void setDelayAckFC15(double delayAckFC15) {
        this.delayAckFC15 = delayAckFC15;
    }

    public double getDelayAckSSD100() {
        return delayAckSSD100;
    }

    public void setDelayAckSSD100(double delayAckSSD100) {
        this.delayAckSSD100 = delayAckSSD100;
    }

    public double getDelayAckSSD150() {
        return delayAckSSD150;
    }

    public void setDelayAckSSD150(double delayAckSSD150) {
        this.delayAckSSD150 = delayAckSSD150;
    }

    public double getDirtyPagesNL() {
        return dirtyPagesNL;
    }

    public void setDirtyPagesNL(double dirtyPagesNL) {
        this.dirtyPagesNL = dirtyPagesNL;
    }

    public double getDirtyPagesFC10() {
        return dirtyPagesFC10;
    }

    public void setDirtyPagesFC10(double dirtyPagesFC10) {
        this.dirtyPagesFC10 = dirtyPagesFC10;
    }

    public double getDirtyPagesFC15() {
        return dirtyPagesFC15;
    }

    public void setDirtyPagesFC15(double dirtyPagesFC15) {
        this.dirtyPagesFC15 = dirtyPagesFC15;
    }

    public double getDirtyPagesSSD100() {
        return dirtyPagesSSD100;
    }

    public void setDirtyPagesSSD100(double dirtyPagesSSD100) {
        this.dirtyPagesSSD100 = dirtyPagesSSD100;
    }

    public double getDirtyPagesSSD150() {
        return dirtyPagesSSD150;
    }

    public void setDirtyPagesSSD150(double dirtyPagesSSD150) {
        this.dirtyPagesSSD150 = dirtyPagesSSD150;
    }

    public double getMaxDirtyPagesNL() {
        return maxDirtyPagesNL;
    }

    public void setMaxDirtyPagesNL(double maxDirtyPagesNL) {
        this.maxDirtyPagesNL = maxDirtyPagesNL;
    }

    public double getMaxDirtyPagesFC10() {
        return maxDirtyPagesFC10;
    }

    public void setMaxDirtyPagesFC10(double maxDirtyPagesFC10) {
        this.maxDirtyPagesFC10 = maxDirtyPagesFC10;
    }

    public double getMaxDirtyPagesFC15() {
        return maxDirtyPagesFC15;
    }

    public void setMaxDirtyPagesFC15(double maxDirtyPagesFC15) {
        this.maxDirtyPagesFC15 = maxDirtyPagesFC15;
    }

    public double getMaxDirtyPagesSSD100() {
        return maxDirtyPagesSSD100;
    }

    public void setMaxDirtyPagesSSD100(double maxDirtyPagesSSD100) {
        this.maxDirtyPagesSSD100 = maxDirtyPagesSSD100;
    }

    public double getMaxDirtyPagesSSD150() {
        return maxDirtyPagesSSD150;
    }

    public void setMaxDirtyPagesSSD150(double maxDirtyPagesSSD150) {
        this.maxDirtyPagesSSD150 = maxDirtyPagesSSD150;
    }
}
